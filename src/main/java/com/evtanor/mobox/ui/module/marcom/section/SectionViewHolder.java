/*
 * Binds a section header row by putting the section name into the title, or a localized
 * placeholder when the name is missing.
 */
package com.evtanor.mobox.ui.module.marcom.section;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.evtanor.mobox.R;
import com.evtanor.mobox.databinding.ItemSectionBinding;
import com.evtanor.mobox.ui.base.BaseViewHolder;

public class SectionViewHolder extends BaseViewHolder<SectionViewModel> {

    private ItemSectionBinding mBinding;

    public SectionViewHolder(final View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(final SectionViewModel item) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one falls back to
        // the section_unassigned text.
        String sectionName = !TextUtils.isEmpty(item.getName()) ? item.getName() : mBinding.getRoot().getContext().getString(R.string.section_unassigned);
        mBinding.sectionTitle.setText(sectionName);
    }
}
