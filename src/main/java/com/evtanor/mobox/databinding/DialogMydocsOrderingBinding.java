/*
 * Exposes the views of the document ordering dialog, including its RecyclerView, progress bar and
 * action texts, as final typed fields. It provides static factories that inflate
 * dialog_mydocs_ordering or bind an existing view of it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call the base's
 * inflateInternal or bind. A concrete subclass looks up the views and hands them to the protected
 * constructor, which assigns each field once.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

public abstract class DialogMydocsOrderingBinding extends ViewDataBinding {
    public final TextView actionNewSection;
    public final RelativeLayout bottomLayout;
    public final TextView cancelAction;
    public final RecyclerView mydocItemOrderRecycler;
    public final ProgressBar progressDuplicate;
    public final TextView saveAction;
    public final RelativeLayout topLayout;

    /**
     * Parameters are in alphabetical field order. The three TextViews and the two RelativeLayouts
     * share types, so a subclass that misorders them still compiles but wires the wrong views.
     */
    protected DialogMydocsOrderingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView actionNewSection, RelativeLayout bottomLayout,
                                          TextView cancelAction, RecyclerView mydocItemOrderRecycler,
                                          ProgressBar progressDuplicate, TextView saveAction,
                                          RelativeLayout topLayout) {
        // _localFieldCount sizes the base's tracking of observable fields. The subclass in this
        // package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionNewSection = actionNewSection;
        this.bottomLayout = bottomLayout;
        this.cancelAction = cancelAction;
        this.mydocItemOrderRecycler = mydocItemOrderRecycler;
        this.progressDuplicate = progressDuplicate;
        this.saveAction = saveAction;
        this.topLayout = topLayout;
    }

    public static DialogMydocsOrderingBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as with LayoutInflater: true adds the new view to root, and false
        // uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMydocsOrderingBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot,
                                                 Object component) {
        // The explicit type argument lets inflateInternal return this binding type for the
        // dialog_mydocs_ordering layout.
        return ViewDataBinding.<DialogMydocsOrderingBinding>inflateInternal(inflater, R.layout.dialog_mydocs_ordering, root, attachToRoot, component);
    }

    public static DialogMydocsOrderingBinding inflate(LayoutInflater inflater) {
        // Inflates detached from any parent. The caller adds the root view where needed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMydocsOrderingBinding inflate(LayoutInflater inflater,
                                                 Object component) {
        return ViewDataBinding.<DialogMydocsOrderingBinding>inflateInternal(inflater, R.layout.dialog_mydocs_ordering, null, false, component);
    }

    public static DialogMydocsOrderingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMydocsOrderingBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from dialog_mydocs_ordering.
        return (DialogMydocsOrderingBinding)bind(component, view, R.layout.dialog_mydocs_ordering);
    }
}
