/*
 * Declares the typed view fields of the filtering dialog layout and the static ways to get a
 * binding for it: inflate the layout with or without a parent, or bind a view that is already
 * inflated. The fields are final and set once, by the constructor a concrete subclass calls after
 * finding the views. Overloads without a component argument pass DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one. Every path uses the single
 * resource R.layout.dialog_filtering.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

public abstract class DialogFilteringBinding extends ViewDataBinding {
    public final TextView cancel;
    public final View divider;
    public final TextView documentText;
    public final ImageButton fileExcel;
    public final ImageButton fileImage;
    public final ImageButton filePdf;
    public final ImageButton filePowerPoint;
    public final ImageButton fileVideo;
    public final ImageButton fileWord;
    public final TextView filters;
    public final TextView reset;
    public final Button sortAlphabet;
    public final Button sortDefault;
    public final LinearLayout sortLayout;
    public final Button sortModified;
    public final TextView sortText;
    public final RelativeLayout topLayout;

    /**
     * The views come in this parameter order, not in layout order. A subclass must pass each one
     * in its matching position, because views of the same type can be swapped without any compile
     * error: the six ImageButtons, the three sort Buttons and the several TextViews.
     */
    protected DialogFilteringBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView cancel, View divider, TextView documentText, ImageButton fileExcel,
                                     ImageButton fileImage, ImageButton filePdf, ImageButton filePowerPoint,
                                     ImageButton fileVideo, ImageButton fileWord, TextView filters, TextView reset,
                                     Button sortAlphabet, Button sortDefault, LinearLayout sortLayout,
                                     Button sortModified, TextView sortText, RelativeLayout topLayout) {
        // _localFieldCount is the number of observable fields the base tracks. The subclass in
        // this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.divider = divider;
        this.documentText = documentText;
        this.fileExcel = fileExcel;
        this.fileImage = fileImage;
        this.filePdf = filePdf;
        this.filePowerPoint = filePowerPoint;
        this.fileVideo = fileVideo;
        this.fileWord = fileWord;
        this.filters = filters;
        this.reset = reset;
        this.sortAlphabet = sortAlphabet;
        this.sortDefault = sortDefault;
        this.sortLayout = sortLayout;
        this.sortModified = sortModified;
        this.sortText = sortText;
        this.topLayout = topLayout;
    }

    /**
     * attachToRoot works as it does with LayoutInflater. When true, the new view is added to root.
     * When false, root only supplies layout parameters.
     */
    public static DialogFilteringBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFilteringBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot,
                                                Object component) {
        // The type argument fixes the return type. The cast holds only because the layout id is
        // always dialog_filtering.
        return ViewDataBinding.<DialogFilteringBinding>inflateInternal(inflater, R.layout.dialog_filtering, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to place the root view.
     */
    public static DialogFilteringBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFilteringBinding inflate(LayoutInflater inflater,
                                                Object component) {
        return ViewDataBinding.<DialogFilteringBinding>inflateInternal(inflater, R.layout.dialog_filtering, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogFilteringBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFilteringBinding bind(View view, Object component) {
        // The cast relies on view belonging to dialog_filtering. The layout id goes to the base
        // bind so it can build the binding for that layout.
        return (DialogFilteringBinding)bind(component, view, R.layout.dialog_filtering);
    }
}
