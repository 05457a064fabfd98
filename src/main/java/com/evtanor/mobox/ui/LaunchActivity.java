/*
 * Shows the launch image and, each time the activity starts, routes the user to the next screen. A
 * user who is not logged in goes to LoginActivity. Otherwise the token is refreshed through
 * SecurityManager's asynchronous callback. After a successful refresh, or a failed one while the
 * session is still valid, the user goes to MainActivity. Before that, if the user has more than
 * one market and none is selected, the first market is selected automatically.
 */
package com.evtanor.mobox.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.evtanor.mobox.App;
import com.evtanor.mobox.R;
import com.evtanor.mobox.business.security.SecurityCallback;
import com.evtanor.mobox.business.security.SecurityManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.databinding.ActivityLaunchBinding;
import com.evtanor.mobox.ui.base.BaseActivity;
import com.evtanor.mobox.ui.login.LoginActivity;
import com.evtanor.mobox.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends BaseActivity {
    private static final String TAG = "LaunchActivity";
    private static final boolean SECURITY_ENABLED = true;
    private ActivityLaunchBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_launch);
        Picasso.with(App.getInstance().getContext())
                .load(R.drawable.im_launch)
                .fit()
                .centerInside()
                .into(mBinding.launchImage);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Routing runs in onStart rather than onCreate, so it repeats whenever this activity
        // becomes visible again, not only on first creation.
        startApp();
    }

    /**
     * Launch MobileApp by checking whether the user is already logged in or not, display the appropriate screen accordingly
     */
    public void startApp() {
        if (AnalyticsManagerFactory.isTrackingEnabled()) {
            AnalyticsManagerFactory.get().trackAction("App launches", null);
        }
        if (!SecurityManager.getInstance().isUserLoggedIn()) {
            startActivity(LoginActivity.class);
        } else {
            // The result arrives later through the callback, so nothing after this call can depend
            // on the refresh having finished.
            SecurityManager.getInstance().refreshToken(new SecurityCallback() {
                @Override
                public void onSuccess() {
                    //If more than one market, Select the default market automatically.
                    if (SecurityManager.getInstance().getUserMarkets().size() > 1) {
                        if (SecurityManager.getInstance().getSelectedMarket() == null) {
                            // Copying into a list gives an indexable first element. Which market
                            // counts as first follows the iteration order of the collection
                            // SecurityManager returns.
                            List<String> userMarkets = new ArrayList<>(SecurityManager.getInstance().getUserMarkets());
                            SecurityManager.getInstance().setSelectedMarket(userMarkets.get(0));
                        }
                    }
                    startActivity(MainActivity.class);
                }

                @Override
                public void onFail(String errorMsg) {
                    Log.e(TAG, errorMsg);
                    // A failed refresh alone does not force a new login. Only an invalid session
                    // sends the user back to LoginActivity.
                    if (SecurityManager.getInstance().isSessionValid()) {
                        //If more than one market, Select the default market automatically.
                        if (SecurityManager.getInstance().getUserMarkets().size() > 1) {
                            if (SecurityManager.getInstance().getSelectedMarket() == null) {
                                List<String> userMarkets = new ArrayList<>(SecurityManager.getInstance().getUserMarkets());
                                SecurityManager.getInstance().setSelectedMarket(userMarkets.get(0));
                            }
                        }
                        startActivity(MainActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
            });
        }
    }

    /**
     * Start the Activity
     * @param cls Activity class to start
     */
    private void startActivity(Class<?> cls){
        // This activity is not finished here, so it stays on the back stack beneath the started
        // screen.
        final Intent intent = new Intent(this, cls);
        startActivity(intent);
    }
}
