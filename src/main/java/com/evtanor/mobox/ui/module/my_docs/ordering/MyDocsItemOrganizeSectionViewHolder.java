/*
 * Binds a section row in the organize list. It shows the section's name, or the unassigned label
 * when the name is null or empty, and switches text and background colours by the section's hidden
 * flag.
 */
package com.evtanor.mobox.ui.module.my_docs.ordering;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanor.mobox.R;
import com.evtanor.mobox.ui.base.ASimpleRecyclerAdapter;

public class MyDocsItemOrganizeSectionViewHolder extends AMyDocsItemOrderingViewHolder {

    ImageView mCollapseButton;

    TextView mSectionTitle;

    public MyDocsItemOrganizeSectionViewHolder(ASimpleRecyclerAdapter adapter, View itemView) {
        super(adapter, itemView);

        mCollapseButton = itemView.findViewById(R.id.sectionCollapseButton);
        mSectionTitle = itemView.findViewById(R.id.sectionTitle);
    }

    @Override
    public void update(MyDocsItemViewModel docsSection) {
        Context context = itemView.getContext();

        mSectionTitle.setText(
                TextUtils.isEmpty(docsSection.getName()) ? mSectionTitle.getContext().getString(R.string.section_unassigned)
                        : docsSection.getName());

        // Hidden sections get grey text on a light grey background; visible ones get black text on
        // a grey background, so the two states swap which grey is used where.
        mSectionTitle.setTextColor(
                docsSection.isHidden() ? ContextCompat.getColor(context, R.color.grey)
                        : ContextCompat.getColor(context, R.color.black));

        itemView.setBackgroundResource(
                docsSection.isHidden() ? R.color.lightGrey
                        : R.color.grey);
    }

}
