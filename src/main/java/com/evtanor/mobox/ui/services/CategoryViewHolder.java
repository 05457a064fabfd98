/*
 * Binds one Category to a list row. The row has a border sized for the large-tile or normal
 * setting, a title that is shown or cleared, a background color and a nested grid of module tiles.
 * The grid's modules come from the database, filtered by the signed-in user's roles and selected
 * market, and each bind installs a new ModuleAdapter for them. Column width follows the same tile
 * setting as the border, so tile size and grid columns change together.
 */
package com.evtanor.mobox.ui.services;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.evtanor.mobox.App;
import com.evtanor.mobox.R;
import com.evtanor.mobox.business.security.SecurityManager;
import com.evtanor.mobox.business.settings.AppSettingsManager;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.module.Category;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.databinding.ItemCategoryBinding;
import com.evtanor.mobox.ui.base.BaseViewHolder;
import com.evtanor.mobox.utils.GridAutofitLayoutManager;
import com.evtanor.mobox.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CategoryViewHolder extends BaseViewHolder<Category> {
    private ItemCategoryBinding mBinding;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(Category category) {

        if (category != null) {

            // The border view can be absent from the bound layout, in which case resizing is
            // skipped and the rest of the bind still runs.
            if (mBinding.categoryBorder != null) {
                if (AppSettingsManager.getInstance().isLargeTiles()) {
                    // The cast expects the border's parent to be a LinearLayout. Width and height
                    // are set explicitly in both branches, so a recycled row never keeps the other
                    // mode's size.
                    LinearLayout.LayoutParams layoutparams =(LinearLayout.LayoutParams)mBinding.categoryBorder.getLayoutParams();
                    layoutparams.width = getDimens(R.dimen.module_width_large_tiles);
                    layoutparams.height = getDimens(R.dimen.module_height_large_tiles);
                    mBinding.categoryBorder.setLayoutParams(layoutparams);
                } else {
                    LinearLayout.LayoutParams layoutparams =(LinearLayout.LayoutParams)mBinding.categoryBorder.getLayoutParams();
                    layoutparams.width = getDimens(R.dimen.module_width);
                    layoutparams.height = getDimens(R.dimen.module_height);
                    mBinding.categoryBorder.setLayoutParams(layoutparams);
                }
            }

            category.initModules();

            // When the name is hidden the title is cleared, so a recycled holder shows no earlier
            // category's title.
            if (!category.getHideName()) {
                mBinding.categoryTitle.setText(category.getTitle());
                mBinding.categoryTitle.setTypeface(category.getFont());
                mBinding.categoryTitle.setTextSize(category.getTextSize());
            } else {
                mBinding.categoryTitle.setText("");
            }

            // The category's color value is turned into a drawable color through Utils against the
            // application context.
            int color = Utils.getColorForCategory(App.getInstance().getContext(), category.getColor());
            mBinding.categoryContainer.setBackgroundColor(color);

            mBinding.modulesRecycle.setHasFixedSize(true);
            // Large tiles use ref_200 as the column width and normal tiles use
            // module_width_plus_margin. GridAutofitLayoutManager fits as many columns of that
            // pixel width as the row allows.
            int width = getModuleColumnWidth();
            mBinding.modulesRecycle.setLayoutManager(new GridAutofitLayoutManager(App.getInstance().getContext(), width));

            List<String> userRolesList = new ArrayList<>();
            // Roles are copied into a fresh list before being handed to the query.
            userRolesList.addAll(SecurityManager.getInstance().getUserRoles());

            String selectedMarketCode = SecurityManager.getInstance().getSelectedMarket();
            // Only modules allowed for these roles and this market are returned. An empty result
            // gives an empty grid.
            List<Module> modules = DatabaseHelper.getModuleDao().getAuthorizedModules(category, userRolesList, selectedMarketCode);

            mBinding.modulesRecycle.setAdapter(new ModuleAdapter(modules));
        }
    }

    /**
     * Returns a pixel size, read from resources on each call, matching the current tile setting.
     */
    private int getModuleColumnWidth() {
        if (AppSettingsManager.getInstance().isLargeTiles()) {
            return App.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ref_200);
        } else {
            return App.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.module_width_plus_margin);
        }
    }

    private int getDimens(int dimens) {
        return App.getInstance().getContext().getResources().getDimensionPixelSize(dimens);
    }

    /**
     * Gives callers direct access to the row's views.
     */
    public ItemCategoryBinding getBinding() {
        return mBinding;
    }
}
