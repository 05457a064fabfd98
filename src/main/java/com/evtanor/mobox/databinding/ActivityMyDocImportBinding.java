/*
 * Gives typed access to the views of the activity_my_doc_import layout: an app bar with its
 * toolbar, a decline button, an import button and a warning text. The static factories inflate
 * that layout or attach to an existing root. Both defer to the data-binding runtime, which builds
 * the concrete subclass. Overloads without a component pass DataBindingUtil's default component
 * and forward to the deprecated overloads that accept one.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evtanor.mobox.R;

/**
 * The root view of this layout has no field here; only its five named children are exposed.
 */
public abstract class ActivityMyDocImportBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final Button btDecline;

  public final Button btImport;

  public final Toolbar importToolbar;

  public final TextView warningTv;

  /**
   * Called by the concrete subclass with views already resolved; each field is assigned once and
   * is final.
   */
  protected ActivityMyDocImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button btDecline, Button btImport, Toolbar importToolbar,
      TextView warningTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btDecline = btDecline;
    this.btImport = btImport;
    this.importToolbar = importToolbar;
    this.warningTv = warningTv;
  }

  public static ActivityMyDocImportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDocImportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.activity_my_doc_import and binds the result; attachToRoot decides whether
    // the view is added to root or root only supplies layout params.
    return ViewDataBinding.<ActivityMyDocImportBinding>inflateInternal(inflater, R.layout.activity_my_doc_import, root, attachToRoot, component);
  }

  public static ActivityMyDocImportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDocImportBinding inflate(LayoutInflater inflater,
      Object component) {
    // Without a parent, the root's layout_* attributes cannot be turned into layout params, so
    // they are lost until the caller places the view.
    return ViewDataBinding.<ActivityMyDocImportBinding>inflateInternal(inflater, R.layout.activity_my_doc_import, null, false, component);
  }

  public static ActivityMyDocImportBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDocImportBinding bind(View view, Object component) {
    // Valid only for the root view of this layout's inflation; the runtime's generic binding is
    // narrowed to this type by the cast.
    return (ActivityMyDocImportBinding)bind(component, view, R.layout.activity_my_doc_import);
  }
}
