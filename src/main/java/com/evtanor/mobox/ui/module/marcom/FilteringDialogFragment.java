/*
 * Shows a title-less filter dialog for a document list, with six file-type icons that toggle a
 * type filter and three buttons that choose a sort order. The starting types and sort come from
 * the fragment arguments set by newInstance. Every change goes straight to the hosting activity
 * through FilteringDialogListener, so there is no confirm step and cancel only closes the dialog.
 * Clicks keep the type list holding either the picked types or, when none are picked, the single
 * DEFAULT entry that means no filter. The icon tints and sort button backgrounds are redrawn to
 * match that state.
 */
package com.evtanor.mobox.ui.module.marcom;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Window;

import com.evtanor.mobox.R;
import com.evtanor.mobox.databinding.DialogFilteringBinding;
import com.evtanor.mobox.utils.Extension;

import java.util.ArrayList;
import java.util.List;

public class FilteringDialogFragment extends DialogFragment {

    /**
     * The hosting activity, set in onAttach; every click handler calls it, so the dialog needs a
     * host that implements the interface.
     */
    private FilteringDialogListener mListener;
    /**
     * Working filter state; after each change it is passed to the listener as this same list
     * object, not as a copy.
     */
    private List<Extension.DocumentType> documentTypesList = new ArrayList<>();
    private static final String SORT_DEFAULT = "default";
    private static final String SORT_MODIFIED = "modified"; 
    private static final String SORT_ALPHA = "alpha";
    /**
     * Replaced in onCreate by the argument value, which may be null; setInitialSortTypeButtonTint
     * maps null back to SORT_DEFAULT.
     */
    private String sortBy = "default";
    /**
     * Backgrounds of the three sort buttons, captured in onCreateDialog before any tint call,
     * because setSortTypeButtonTint recolours them in place.
     */
    private Drawable backgroundDefault;
    private Drawable backgroundAlpha;
    private Drawable backgroundModified;
    private static final String SORT = "sort";
    private static final String TYPE = "typeList";
    private DialogFilteringBinding mBinding;

    /**
     * The list is cast to ArrayList so it can be stored as a Serializable argument, so callers
     * must pass an ArrayList or the cast throws ClassCastException. Arguments outlive fragment
     * recreation, which is why onCreate reads them back instead of relying on fields.
     */
    public static FilteringDialogFragment newInstance(List<Extension.DocumentType> documentTypeList, String chosenSort) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE, (ArrayList<Extension.DocumentType>)documentTypeList);
        args.putString(SORT, chosenSort);
        FilteringDialogFragment fragment = new FilteringDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sortBy = getArguments().getString(SORT);
        documentTypesList = (ArrayList<Extension.DocumentType>) getArguments().getSerializable(TYPE);
    }

    /**
     * Greys all six icons; reset uses it because the type list then holds no real type.
     */
    public void setDefaultDocumentTypeImageTints() {
        mBinding.fileWord.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkGrey)));
        mBinding.fileExcel.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkGrey)));
        mBinding.fileImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkGrey)));
        mBinding.fileVideo.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkGrey)));
        mBinding.filePdf.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkGrey)));
        mBinding.filePowerPoint.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkGrey)));
    }

    /**
     * Selected types get the primary colour and unselected ones dark grey. DEFAULT, and any other
     * value without a case, leaves every icon unchanged.
     */
    public void setDocumentTypeImageTint(Extension.DocumentType type, boolean isSelected) {
        switch (type) {
            case DOCUMENT:
                if (isSelected) {
                    mBinding.fileWord.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColor)));
                } else {
                    mBinding.fileWord.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkGrey)));
                }
                break;
            case SPREADSHEET:
                if (isSelected) {
                    mBinding.fileExcel.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColor)));
                } else {
                    mBinding.fileExcel.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkGrey)));
                }
                break;
            case IMAGE:
                if (isSelected) {
                    mBinding.fileImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColor)));
                } else {
                    mBinding.fileImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkGrey)));
                }
                break;
            case VIDEO:
                if (isSelected) {
                    mBinding.fileVideo.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColor)));
                } else {
                    mBinding.fileVideo.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkGrey)));
                }
                break;
            case PDF:
                if (isSelected) {
                    mBinding.filePdf.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColor)));
                } else {
                    mBinding.filePdf.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkGrey)));
                }
                break;
            case PRESENTATION:
                if (isSelected) {
                    mBinding.filePowerPoint.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColor)));
                } else {
                    mBinding.filePowerPoint.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkGrey)));
                }
                break;
        }
    }

    /**
     * Highlights each type in the starting list; icons not in it keep the tint the layout gives
     * them.
     */
    public void setDocumentTypeImageTints() {
        for (Extension.DocumentType type : documentTypesList) {
            setDocumentTypeImageTint(type, true);
        }
    }

    /**
     * The backgrounds are cast to GradientDrawable, so the layout must give the sort buttons shape
     * backgrounds. Exactly one button gets the primary colour, and is selected so that its text
     * turns light.
     */
    public void setSortTypeButtonTint(String sortBy) {
        // A value matching none of the three constants changes nothing, and a null value would
        // throw on the switch, which is why the first call goes through
        // setInitialSortTypeButtonTint.
        switch (sortBy) {
            case SORT_DEFAULT:
                ((GradientDrawable) backgroundDefault).setColor(ContextCompat.getColor(getContext(), R.color.primaryColor));
                ((GradientDrawable) backgroundAlpha).setColor(ContextCompat.getColor(getContext(), R.color.transparent));
                ((GradientDrawable) backgroundModified).setColor(ContextCompat.getColor(getContext(), R.color.transparent));
                mBinding.sortDefault.setSelected(true);
                mBinding.sortAlphabet.setSelected(false);
                mBinding.sortModified.setSelected(false);
                break;
            case SORT_ALPHA:
                ((GradientDrawable) backgroundAlpha).setColor(ContextCompat.getColor(getContext(), R.color.primaryColor));
                ((GradientDrawable) backgroundDefault).setColor(ContextCompat.getColor(getContext(), R.color.transparent));
                ((GradientDrawable) backgroundModified).setColor(ContextCompat.getColor(getContext(), R.color.transparent));
                mBinding.sortDefault.setSelected(false);
                mBinding.sortAlphabet.setSelected(true);
                mBinding.sortModified.setSelected(false);
                break;
            case SORT_MODIFIED:
                ((GradientDrawable) backgroundModified).setColor(ContextCompat.getColor(getContext(), R.color.primaryColor));
                ((GradientDrawable) backgroundAlpha).setColor(ContextCompat.getColor(getContext(), R.color.transparent));
                ((GradientDrawable) backgroundDefault).setColor(ContextCompat.getColor(getContext(), R.color.transparent));
                mBinding.sortDefault.setSelected(false);
                mBinding.sortAlphabet.setSelected(false);
                mBinding.sortModified.setSelected(true);
                break;
        }
    }

    private void setInitialSortTypeButtonTint() {
        if (sortBy == null) {
            sortBy = SORT_DEFAULT;
        }
        setSortTypeButtonTint(sortBy);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The root view is handed to the AlertDialog as its content, so no parent is given when
        // inflating.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_filtering, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        
        AlertDialog dialog = builder.setView(mBinding.getRoot()).create();
        // Window features must be requested before the dialog sets up its content, so this comes
        // straight after create and before the dialog is shown.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
        backgroundDefault = mBinding.sortDefault.getBackground();
        backgroundAlpha= mBinding.sortAlphabet.getBackground();
        backgroundModified = mBinding.sortModified.getBackground();

        // The initial tints need both the parsed arguments and the captured backgrounds, so they
        // run only after both are in place.
        setDocumentTypeImageTints();
        setInitialSortTypeButtonTint();
        mBinding.cancel.setOnClickListener(v -> dialog.dismiss());

        mBinding.reset.setOnClickListener(v -> {
            // Reset restores the no-filter state: the list becomes just DEFAULT and the sort
            // returns to SORT_DEFAULT. The listener hears both changes before the icons and sort
            // buttons are redrawn.
            documentTypesList.clear();
            documentTypesList.add(Extension.DocumentType.DEFAULT);
            mListener.onChooseDocumentType(documentTypesList);
            sortBy = SORT_DEFAULT;
            mListener.onSortFiles(sortBy);
            setDefaultDocumentTypeImageTints();
            setSortTypeButtonTint(sortBy);
        });

        // Each sort button records its value, tells the listener at once and then moves the
        // highlight to itself.
        mBinding.sortDefault.setOnClickListener(v -> {
            sortBy = SORT_DEFAULT;
            mListener.onSortFiles(sortBy);
            setSortTypeButtonTint(sortBy);
        });

        mBinding.sortAlphabet.setOnClickListener(v -> {
            sortBy = SORT_ALPHA;
            mListener.onSortFiles(sortBy);
            setSortTypeButtonTint(sortBy);
        });

        mBinding.sortModified.setOnClickListener(v -> {
            sortBy = SORT_MODIFIED;
            mListener.onSortFiles(sortBy);
            setSortTypeButtonTint(sortBy);
        });
        
        mBinding.fileWord.setOnClickListener(v -> onClickDocumentType(Extension.DocumentType.DOCUMENT));
        mBinding.fileExcel.setOnClickListener(v -> onClickDocumentType(Extension.DocumentType.SPREADSHEET));
        mBinding.fileImage.setOnClickListener(v -> onClickDocumentType(Extension.DocumentType.IMAGE));
        mBinding.fileVideo.setOnClickListener(v -> onClickDocumentType(Extension.DocumentType.VIDEO));
        mBinding.filePdf.setOnClickListener(v -> onClickDocumentType(Extension.DocumentType.PDF));
        mBinding.filePowerPoint.setOnClickListener(v -> onClickDocumentType(Extension.DocumentType.PRESENTATION));

        return dialog;
    }

    /**
     * Toggles one type in the filter. Adding a real type removes DEFAULT, and removing the last
     * real type puts DEFAULT back, so the list is not left empty. For example, starting from
     * [DEFAULT], clicking PDF gives [PDF]; clicking PDF again empties the list, which then becomes
     * [DEFAULT].
     */
    public void onClickDocumentType(Extension.DocumentType documentType) {
        if (documentTypesList.contains(documentType)) {
            documentTypesList.remove(documentType);
            setDocumentTypeImageTint(documentType, false);
        } else {
            documentTypesList.add(documentType);
            documentTypesList.remove(Extension.DocumentType.DEFAULT);
            setDocumentTypeImageTint(documentType, true);
        }
        if (documentTypesList.isEmpty()) {
            documentTypesList.add(Extension.DocumentType.DEFAULT);
        }
        // The listener is told on every click and receives the whole current list.
        mListener.onChooseDocumentType(documentTypesList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement FilteringDialogListener; otherwise this cast fails
            // and a ClassCastException naming the context is thrown while the dialog attaches.
            mListener = (FilteringDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement FilteringDialogListener ");
        }
    }

    /**
     * Callbacks to the host: the current type list after each type change or reset, and one of the
     * sort constants after each sort choice or reset.
     */
    public interface FilteringDialogListener {
        void onChooseDocumentType(List<Extension.DocumentType> types);

        void onSortFiles (String sortBy);
    }
}
