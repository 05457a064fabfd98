/*
 * A yes/no confirmation dialog with a title and message supplied by the caller. Yes opens
 * MyDocsActivity for the My Docs module, and No only dismisses the dialog. newInstance stores the
 * title and body in the fragment arguments and onCreateDialog reads them from there, so they
 * survive when the system recreates the fragment. The button listeners run inside the fragment, so
 * getContext and startActivity use the host it is attached to.
 */
package com.evtanor.mobox.ui.module.my_docs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.evtanor.mobox.R;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.module.Module;

public class OpenMyDocsDialog extends DialogFragment {

    private static final String ARG_TITLE = "Title";
    private static final String ARG_BODY = "Message";

    public static OpenMyDocsDialog newInstance(String title, String body) {

        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_BODY, body);

        OpenMyDocsDialog fragment = new OpenMyDocsDialog();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setTitle(getArguments().getString(ARG_TITLE))
                .setMessage(getArguments().getString(ARG_BODY))
                .setPositiveButton(R.string.action_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Open MyDocs activity
                        Intent intent = new Intent(getContext(), MyDocsActivity.class);
                        // Looks up the module by the id "MyDocs" first and then "My Docs". If
                        // neither exists, null is placed in the extra.
                        Module myDocsModule = DatabaseHelper.getModuleDao().getById("MyDocs");
                        if(myDocsModule == null){
                            myDocsModule = DatabaseHelper.getModuleDao().getById("My Docs");
                        }
                        // MyDocsActivity receives the module as the "Module" extra of this intent.
                        intent.putExtra("Module", myDocsModule);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.action_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }
}
