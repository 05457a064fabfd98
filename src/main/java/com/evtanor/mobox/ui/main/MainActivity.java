/*
 * Hosts the app's main two-tab screen: a data-bound layout supplies the toolbar, a ViewPager
 * filled by MainPagerAdapter, and a TabLayout tied to that pager. Tab selections are reported to
 * analytics when tracking is enabled. Choosing the tab titled with the settings string publishes a
 * LoadAndSyncModuleEvent. A MarketChangeEvent delivered through the event bus swaps in a new
 * adapter, so both pages are rebuilt.
 */
package com.evtanor.mobox.ui.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.evtanor.mobox.R;
import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.data.analytics.AnalyticsManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.data.event.download.LoadAndSyncModuleEvent;
import com.evtanor.mobox.data.event.market.MarketChangeEvent;
import com.evtanor.mobox.databinding.ActivityMainBinding;
import com.evtanor.mobox.ui.base.BaseActivity;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    
    private static final String TAG = "MainActivity";
    
    private ActivityMainBinding mBinding;
    private Toolbar mToolbar;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        
        mToolbar = mBinding.mainToolbar;
        setSupportActionBar(mToolbar);
        
        // The adapter must be in place before setupWithViewPager below, which builds the tabs from
        // the adapter's page titles.
        mBinding.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
        
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (AnalyticsManagerFactory.isTrackingEnabled()) {
                    AnalyticsManager analyticsManager = AnalyticsManagerFactory.get();
                    Map<String, Object> contextData = analyticsManager.getDefaultAnalyticsContext();
                    contextData.put("tab.name", tab.getText());
                    analyticsManager.trackAction("Tab selected", contextData);
                }
                
                // Matches by visible title rather than by position; this works because
                // MainPagerAdapter gives every page past the first the same settings string as its
                // title.
                if (tab.getText().equals(getString(R.string.settings_title))) {
                    EventManager.publishEvent(TAG, new LoadAndSyncModuleEvent());
                }
            }
            
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                
            }
        
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            
            }
        });
        
        // Called after the selection listener is added, so the tabs this creates are already
        // observed.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        
    }

    @Override
    public void onBackPressed() {
        // Closes this activity and every activity beneath it in the task that shares its affinity,
        // instead of returning to an earlier screen.
        finishAffinity();
    }

    @Subscribe
    public void onEvent(MarketChangeEvent event) {
        Log.d(TAG, "Received event " + event.getName());
        // A fresh adapter drops the old fragments, so both pages are created again from scratch.
        mBinding.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
    }
    
}
