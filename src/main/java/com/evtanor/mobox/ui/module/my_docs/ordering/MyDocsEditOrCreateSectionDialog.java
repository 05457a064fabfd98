/*
 * Builds one dialog that either names a new section or renames an existing one, depending on
 * whether newInstance received a section. The section travels in the fragment arguments. Its
 * presence decides the title, the button label and the hint. On confirm it also decides whether a
 * rename event or a new-section event is posted on the default EventBus.
 */
package com.evtanor.mobox.ui.module.my_docs.ordering;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtanor.mobox.R;
import com.evtanor.mobox.data.event.mydocs.MyDocsNewSectionEvent;
import com.evtanor.mobox.data.event.mydocs.MyDocsUpdateSectionEvent;
import com.evtanor.mobox.data.model.my_docs.MyDocsSection;

import org.greenrobot.eventbus.EventBus;

/**
 * Contain like a "pop-up" to create a new Section or rename an existing one.
 */
public class MyDocsEditOrCreateSectionDialog extends DialogFragment {

    private static final String ARG_SECTION = "Section";

    public static MyDocsEditOrCreateSectionDialog newInstance(MyDocsSection section) {

        Bundle args = new Bundle();
        args.putSerializable(ARG_SECTION, section);
        MyDocsEditOrCreateSectionDialog fragment = new MyDocsEditOrCreateSectionDialog();
        // Arguments are left unset for a null section, so a null getArguments() later is what
        // marks create mode; a dialog built with the plain constructor behaves the same way.
        if (section != null) {
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_my_docs_new_section, null);
        EditText title = dialogView.findViewById(R.id.section_title);
        TextView hint = dialogView.findViewById(R.id.section_title_hint);
        MyDocsSection section = null;
        if (getArguments() != null) {
            section = (MyDocsSection) getArguments().getSerializable(ARG_SECTION);
            if (section != null) {
                // The hint formats the current name into its text, so the user sees which section
                // is being renamed.
                hint.setText(String.format(getString(R.string.mydocs_rename_section_hint), section.getName()));
            }
        }

        return new AlertDialog.Builder(getActivity())
                .setTitle(section == null ? R.string.mydocs_new_section_dialog_title : R.string.mydocs_rename_section)
                .setView(dialogView)
                .setPositiveButton(section == null ? R.string.action_create : R.string.action_rename, (dialog, id) -> {
                    // A name that is empty after trimming posts nothing; the trimmed text, not the
                    // raw one, is what the section receives.
                    if (!TextUtils.isEmpty(title.getText().toString().trim())) {
                        String sectionName = title.getText().toString().trim();
                        if (getArguments() != null) {
                            // The local section variable is assigned twice, so it is not
                            // effectively final and the lambda cannot capture it; the section is
                            // read from the arguments again instead and renamed before being
                            // posted in the update event.
                            MyDocsSection updatedSection = (MyDocsSection) getArguments().getSerializable(ARG_SECTION);
                            updatedSection.setName(sectionName);
                            EventBus.getDefault().post(new MyDocsUpdateSectionEvent(updatedSection));
                        } else {
                            MyDocsSection newSection = new MyDocsSection(sectionName);
                            EventBus.getDefault().post(new MyDocsNewSectionEvent(newSection));
                        }

                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.action_cancel, (dialog, id) -> {
                    dialog.dismiss();
                })
                .create();
    }
}
