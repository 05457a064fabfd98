/*
 * Holds the five buttons of the document item action dialog as final fields. It offers static
 * factories that either inflate dialog_my_docs_item_action or bind a view already inflated from
 * it. Factories without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which do the work. A concrete subclass supplies the buttons through the protected
 * constructor.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evtanor.mobox.R;

public abstract class DialogMyDocsItemActionBinding extends ViewDataBinding {
    public final Button delete;
    public final Button duplicate;
    public final Button hide;
    public final Button rename;
    public final Button show;

    /**
     * All five parameters are Buttons, so a wrong order compiles and silently swaps actions. The
     * order must be delete, duplicate, hide, rename, show.
     */
    protected DialogMyDocsItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            Button delete, Button duplicate, Button hide,
                                            Button rename, Button show) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.duplicate = duplicate;
        this.hide = hide;
        this.rename = rename;
        this.show = show;
    }

    public static DialogMyDocsItemActionBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root. Otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMyDocsItemActionBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot,
                                                        Object component) {
        return ViewDataBinding.<DialogMyDocsItemActionBinding>inflateInternal(inflater, R.layout.dialog_my_docs_item_action, root, attachToRoot, component);
    }

    public static DialogMyDocsItemActionBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, leaving the caller to attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMyDocsItemActionBinding inflate(LayoutInflater inflater,
                                                        Object component) {
        return ViewDataBinding.<DialogMyDocsItemActionBinding>inflateInternal(inflater, R.layout.dialog_my_docs_item_action, null, false, component);
    }

    public static DialogMyDocsItemActionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMyDocsItemActionBinding bind(View view, Object component) {
        // The cast is valid only when view was inflated from dialog_my_docs_item_action.
        return (DialogMyDocsItemActionBinding) bind(component, view, R.layout.dialog_my_docs_item_action);
    }
}
