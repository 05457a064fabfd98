/*
 * Shows a non-cancelable dialog that lists the user's markets from SecurityManager as radio
 * buttons, with the currently selected market pre-checked. The list is copied in onCreate, the
 * buttons are built in onCreateDialog, and onStart disables the validate button until the user
 * changes the checked button. Validating stores the chosen market in SecurityManager, reports it
 * to analytics when tracking is enabled, and then calls the optional MarketCallback.
 */
package com.evtanor.mobox.ui.market;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evtanor.mobox.R;
import com.evtanor.mobox.business.security.MarketCallback;
import com.evtanor.mobox.business.security.SecurityManager;
import com.evtanor.mobox.data.analytics.AnalyticsManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MarketDialog extends DialogFragment {

    private final String TAG = getClass().getSimpleName();

    private AlertDialog mMarketDialog;
    private List<String> mMarketList;
    private RadioGroup mRadioGroup;
    private MarketCallback mCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A private copy, so the radio button ids assigned below keep indexing the same entries
        // for the life of the dialog.
        mMarketList = new ArrayList<>();
        mMarketList.addAll(SecurityManager.getInstance().getUserMarkets());
        setCancelable(false);
    }

    /**
     * Optional; when it is null, validation still stores the market but notifies nobody.
     */
    public void setOnValidateListener(MarketCallback callback) {
        mCallback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_markets, null);
        mRadioGroup = dialogView.findViewById(R.id.rg_dialog_markets);

        int index = 0;
        for (String market : mMarketList) {
            RadioButton radioButton = new RadioButton(getActivity());
            radioButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // A null result means the market key did not resolve to display text, so the raw key
            // is shown instead.
            String resolvedString = Utils.getString(getActivity(), market);

            if (resolvedString != null) {
                radioButton.setText(resolvedString);
            } else {
                radioButton.setText(market);
            }

            // Each button's id equals its index in mMarketList, which lets the validate handler
            // look the market up directly with the checked id. For example, the third market gets
            // id 2.
            radioButton.setId(index++);
            radioButton.setChecked(market.equals(SecurityManager.getInstance().getSelectedMarket()));
            mRadioGroup.addView(radioButton);
        }

        builder.setView(dialogView)
                .setTitle(getActivity().getResources().getString(R.string.dialog_market_title))
                .setOnCancelListener((DialogInterface dialog) -> {
                    // On cancel the first market becomes the selection; this needs mMarketList to
                    // be non-empty, since get(0) throws otherwise.
                    SecurityManager.getInstance().setSelectedMarket(mMarketList.get(0));
                    dialog.dismiss();
                })
                .setPositiveButton(getActivity().getResources().getString(R.string.dialog_market_validate), (DialogInterface dialog, int id) -> {
                    int checkedId = mRadioGroup.getCheckedRadioButtonId();

                    // The validate button is enabled only after a check change, so checkedId here
                    // is a real button id and therefore an index into mMarketList.
                    SecurityManager.getInstance().setSelectedMarket(mMarketList.get(checkedId));

                    if (AnalyticsManagerFactory.isTrackingEnabled()) {
                        AnalyticsManager analyticsManager = AnalyticsManagerFactory.get();
                        Map<String, Object> contextData = analyticsManager.getDefaultAnalyticsContext();
                        contextData.put("language.name", mMarketList.get(checkedId));
                        analyticsManager.trackAction("Language Popover", contextData);
                    }

                    if (mCallback != null) {
                        mCallback.onValidation();
                    }
                });

        mMarketDialog = builder.create();

        return mMarketDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Dialog buttons exist only once the dialog is shown, which is why this runs in onStart
        // rather than in onCreateDialog. The market pre-checked earlier does not enable the
        // button, because that check happened before this listener was set.
        mMarketDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

        mRadioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            mMarketDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
        });
    }
}
