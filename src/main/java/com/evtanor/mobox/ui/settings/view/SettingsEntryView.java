/*
 * Shows one settings row made of a title, a value and an optional trailing button icon; the XML
 * attributes entryTitle, entryValue and entryButton set them when the view is inflated from a
 * layout, and the setters change them at run time.
 */
package com.evtanor.mobox.ui.settings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evtanor.mobox.R;
import com.evtanor.mobox.databinding.ViewSettingsEntryBinding;

public class SettingsEntryView extends RelativeLayout {
    private ViewSettingsEntryBinding mBinding;

    /**
     * Created from code, the row keeps the layout's own text and icon visibility until the setters
     * are called.
     */
    public SettingsEntryView(Context context) {
        super(context);
        init(context);
    }

    public SettingsEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // The reads are wrapped so the TypedArray is recycled even if one of them throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SettingsEntryView, 0, 0);

        try {

            mBinding.tvEntryTitle.setText(a.getText(R.styleable.SettingsEntryView_entryTitle));
            mBinding.tvEntryValue.setText(a.getText(R.styleable.SettingsEntryView_entryValue));
            // The button icon stays hidden unless the attribute is explicitly true.
            if (a.getBoolean(R.styleable.SettingsEntryView_entryButton, false)) {//false is default value
                mBinding.ivEntryButton.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivEntryButton.setVisibility(View.GONE);
            }
        } finally {
            a.recycle();
        }
    }


    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is attached to this view, so init must run before any binding field is
        // touched.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_settings_entry, this, true);
    }

    public void setTitle(String str) {
        mBinding.tvEntryTitle.setText(str);
    }

    public void setValue(String str) {
        mBinding.tvEntryValue.setText(str);
    }

    public void setIsEntryButton(boolean isEntryButton) {
        if (isEntryButton) {
            mBinding.ivEntryButton.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivEntryButton.setVisibility(View.GONE);
        }
    }
}
