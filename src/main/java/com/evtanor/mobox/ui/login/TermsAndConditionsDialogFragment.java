/*
 * Dialog that shows the terms with accept and decline buttons. Either button posts a
 * TermsAndConditionsClickEvent carrying the user's choice on the default EventBus and then closes
 * the dialog. LoginActivity's onEvent subscribes to that event, so the dialog needs no reference
 * to the activity.
 */
package com.evtanor.mobox.ui.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.evtanor.mobox.R;
import com.evtanor.mobox.data.event.login.TermsAndConditionsClickEvent;
import com.evtanor.mobox.databinding.FragmentTermsAndConditionsDialogBinding;

import org.greenrobot.eventbus.EventBus;

public class TermsAndConditionsDialogFragment extends DialogFragment implements View.OnClickListener {
    private FragmentTermsAndConditionsDialogBinding mBinding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because AlertDialog supplies the container. The binding is then
        // recovered from the root view.
        View dialogView = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_terms_and_conditions_dialog, null, false).getRoot();
        mBinding = DataBindingUtil.getBinding(dialogView);
        mBinding.btAccept.setOnClickListener(this);
        mBinding.btDecline.setOnClickListener(this);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        // requestFeature is called before the dialog is shown, as the window requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Defaults to false, so a click from any other view id counts as a decline.
        boolean accepted = false;
        switch (view.getId()) {
            case R.id.bt_accept:
                accepted = true;
                break;
            case R.id.bt_decline:
                accepted = false;
                break;
        }
        // The event is posted before dismissing, so subscribers get the choice even though the
        // dialog then closes.
        EventBus.getDefault().post(new TermsAndConditionsClickEvent(accepted));
        dismiss();
    }

}
