/*
 * Shows the actions for one MyDocs item passed in the arguments. Sections get show or hide and,
 * when named, rename and delete; any other item gets duplicate and delete. Each action posts an
 * event on the default EventBus, or opens the rename dialog. Show and hide also write a section's
 * hidden flag through the section DAO before posting. Every action then dismisses this dialog.
 */
package com.evtanor.mobox.ui.module.my_docs.ordering;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtanor.mobox.R;
import com.evtanor.mobox.data.analytics.AnalyticsManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.data.dao.MyDocsSectionDao;
import com.evtanor.mobox.data.event.mydocs.MyDocsDeleteEvent;
import com.evtanor.mobox.data.event.mydocs.MyDocsDuplicateFileEvent;
import com.evtanor.mobox.data.event.mydocs.MyDocsHideSectionEvent;
import com.evtanor.mobox.data.event.mydocs.MyDocsShowSectionEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.BaseItem;
import com.evtanor.mobox.data.model.my_docs.MyDocsFile;
import com.evtanor.mobox.data.model.my_docs.MyDocsSection;
import com.evtanor.mobox.databinding.DialogMyDocsItemActionBinding;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Contain like a "pop-up" with the actions available on a file or section from "MyDoc".
 */
public class MyDocsItemActionDialogFragment extends DialogFragment {
    private static final String ARG_ITEM = "FileItem";

    public static MyDocsItemActionDialogFragment newInstance(BaseItem item) {

        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM, item);
        MyDocsItemActionDialogFragment fragment = new MyDocsItemActionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogMyDocsItemActionBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_my_docs_item_action, container, false);

        BaseItem item = (BaseItem) getArguments().getSerializable(ARG_ITEM);

        if (item instanceof MyDocsSection) {
            MyDocsSection section = (MyDocsSection) item;
            // Exactly one of show and hide is made visible, chosen by the current hidden flag, so
            // the user is offered the opposite of the current state.
            binding.show.setVisibility(item.isHidden() ? View.VISIBLE : View.GONE);
            binding.hide.setVisibility(!item.isHidden() ? View.VISIBLE : View.GONE);
            // Rename and delete are only made visible here for a section whose name is not empty.
            if (!TextUtils.isEmpty(section.getName())) {
                binding.rename.setVisibility(View.VISIBLE);
                binding.delete.setVisibility(View.VISIBLE);
            }
        } else {
            binding.duplicate.setVisibility(View.VISIBLE);
            binding.delete.setVisibility(View.VISIBLE);
        }

        // This handler casts to MyDocsFile and the rename handler casts to MyDocsSection; the code
        // above makes duplicate visible for non-section items and rename for sections.
        binding.duplicate.setOnClickListener(view -> {
            EventBus.getDefault().post(new MyDocsDuplicateFileEvent((MyDocsFile) item));
            dismiss();
        });

        binding.rename.setOnClickListener(view -> {
            MyDocsEditOrCreateSectionDialog dialog = MyDocsEditOrCreateSectionDialog.newInstance((MyDocsSection) item);
            // The rename dialog is shown through getFragmentManager rather than this fragment's
            // child manager, so dismissing this dialog right after does not take the rename dialog
            // with it.
            dialog.show(getFragmentManager(), "mydocs_section_rename");
            dismiss();
        });

        binding.show.setOnClickListener(view -> {
            // The hidden flag is set on any item, but only a section is persisted and announced;
            // for other items the change stays on this object.
            item.setHidden(false);
            if (item instanceof MyDocsSection) {
                MyDocsSectionDao dao = DatabaseHelper.getMyDocsSectionDao();
                dao.createOrUpdate((MyDocsSection) item);
                EventBus.getDefault().post(new MyDocsShowSectionEvent((MyDocsSection) item));
            }
            dismiss();
        });

        binding.hide.setOnClickListener(view -> {
            item.setHidden(true);
            if (item instanceof MyDocsSection) {
                MyDocsSectionDao dao = DatabaseHelper.getMyDocsSectionDao();
                dao.createOrUpdate((MyDocsSection) item);
                EventBus.getDefault().post(new MyDocsHideSectionEvent((MyDocsSection) item));
            }
            dismiss();
        });

        binding.delete.setOnClickListener(view -> {
            // Annalytics dataCollection (If tracking enable)
            if (AnalyticsManagerFactory.isTrackingEnabled()) {
                AnalyticsManager analyticsManager = AnalyticsManagerFactory.get();
                Map<String, Object> contextData = analyticsManager.getDefaultAnalyticsContext();
                contextData.put("module.name", "MyDocs");
                contextData.put("file.name", item.getName());
                analyticsManager.trackAction("Delete files", contextData);
            }
            // The delete itself is left to whatever handles MyDocsDeleteEvent; nothing is removed
            // here.
            EventBus.getDefault().post(new MyDocsDeleteEvent(item));
            dismiss();
        });

        return binding.getRoot();
    }
}
