/*
 * Shows the service categories the user is authorized for in a one-column RecyclerView, and opens
 * a module's screen when the module is clicked. Each new view gets its own ServicesPresenter,
 * which loads categories and calls back through ServicesMvpView. Bus events reach the presenter,
 * which passes image, tile and click updates on to these methods. The adapter must exist before
 * loadServices runs, because showServices writes into it.
 */
package com.evtanor.mobox.ui.services;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtanor.mobox.R;
import com.evtanor.mobox.data.analytics.AnalyticsManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.data.model.module.Category;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.databinding.FragmentServicesBinding;
import com.evtanor.mobox.ui.base.BaseFragment;
import com.evtanor.mobox.ui.module.app_link.AppLinkActivity;
import com.evtanor.mobox.ui.module.marcom.MarcomActivity;
import com.evtanor.mobox.ui.module.my_docs.MyDocsActivity;
import com.evtanor.mobox.ui.module.web_link.WebLinkActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServicesFragment extends BaseFragment implements ServicesMvpView {

    private static final String TAG = ServicesFragment.class.getSimpleName();

    /**
     * With a span of one, the GridLayoutManager lays the categories out as a single column.
     */
    private static final Integer SPAN_COUNT = 1;                                        // Number of columns in services

    private FragmentServicesBinding mBinding;                                           // Binding data class

    private ServicesPresenter mPresenter;

    private RecyclerView.LayoutManager mLayoutManager;                                  // For grid

    private CategoryAdapter mAdapter;                                                   // Main adapter

    public static ServicesFragment newInstance() {
        return new ServicesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The presenter is created and attached here rather than in onCreate, so each new view
        // gets a new presenter; onDestroyView detaches it.
        mPresenter = new ServicesPresenter();
        mPresenter.attachView(this);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_services, container, false);

        // Declares that the list's own size does not depend on its items, so changes to the items
        // do not resize the RecyclerView itself.
        mBinding.categoryRecycle.setHasFixedSize(true);

        mLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        mBinding.categoryRecycle.setLayoutManager(mLayoutManager);

        // Starts empty. loadServices below fills it through showServices, so the adapter must be
        // set first.
        mAdapter = new CategoryAdapter(new ArrayList<>());
        mBinding.categoryRecycle.setAdapter(mAdapter);

        mPresenter.loadServices();

        // One action is tracked per role from getReportRoles, which returns the user's roles that
        // some shown module also lists. Each action gets its own default context map with that
        // role added.
        if (AnalyticsManagerFactory.isTrackingEnabled()) {
            AnalyticsManager amgr = AnalyticsManagerFactory.get();
            for (String role : mPresenter.getReportRoles()) {
                Map<String, Object> ctx = amgr.getDefaultAnalyticsContext();
                ctx.put("app.role", role);
                amgr.trackAction("Role used for account", ctx);
            }
        }

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    /**
     * Starts the given activity with the module attached as an extra under the key "Module".
     */
    public void openModule(Class className, Module module) {
        Intent intent = new Intent(getContext(), className);
        intent.putExtra("Module", module);
        startActivity(intent);
    }

    /**
     * Called from presenter when there are authorized services
     *
     * @param results - a list of authorized services (categories)
     */
    @Override
    public void showServices(List<Category> results) {
        // Replaces the adapter's whole list and rebinds every row, so an empty list clears the
        // screen.
        mAdapter.setObjectList(results);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored to the fragment's root view from getView.
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void reloadImages() {
        // Rebinds all rows with the current data, without replacing the list.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshLargeTiles() {
        // Does nothing if the adapter has not yet been created in onCreateView.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onModuleClick(Module module) {
        // Navigate to the activity matching the clicked module's template

        if (module != null) {

            // A switch on a String throws NullPointerException if getTemplate returns null. A null
            // module is already skipped above.
            switch (module.getTemplate()) {
                case "WebLink": {
                    openModule(WebLinkActivity.class, module);
                    break;
                }
                case "Marcom": {
                    openModule(MarcomActivity.class, module);
                    break;
                }
                case "AppLink": {
                    openModule(AppLinkActivity.class, module);
                    break;
                }
                case "MyDocs": {
                    openModule(MyDocsActivity.class, module);
                    break;
                }
                // Any other template only shows a snackbar naming it; for example, a template
                // "Video" shows "Module: Video".
                default: {
                    showMessage("Module: " + module.getTemplate());
                    break;
                }
            }

        }

    }

}
