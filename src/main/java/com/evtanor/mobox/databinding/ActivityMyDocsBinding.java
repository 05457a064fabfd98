/*
 * Gives typed access to the views of the activity_my_docs layout: a floating add button, an app
 * bar, the root container, a recycler list and a toolbar. The static factories either inflate that
 * layout or attach to a root already inflated from it. Both rely on the data-binding runtime to
 * create the concrete subclass that resolves the views. Overloads that omit a component use
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtanor.mobox.R;

/**
 * Every exposed view is a public final field, so callers read them directly and they stay fixed
 * once the binding is built.
 */
public abstract class ActivityMyDocsBinding extends ViewDataBinding {
  public final FloatingActionButton addButton;

  public final AppBarLayout appBarLayout2;

  public final ConstraintLayout mydocsActivityContainer;

  public final RecyclerView mydocsRecyclerView;

  public final Toolbar mydocsToolbar;

  /**
   * Only the concrete subclass calls this, passing views already found in the tree, with the root
   * container as the third argument.
   */
  protected ActivityMyDocsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, AppBarLayout appBarLayout2,
      ConstraintLayout mydocsActivityContainer, RecyclerView mydocsRecyclerView,
      Toolbar mydocsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.appBarLayout2 = appBarLayout2;
    this.mydocsActivityContainer = mydocsActivityContainer;
    this.mydocsRecyclerView = mydocsRecyclerView;
    this.mydocsToolbar = mydocsToolbar;
  }

  public static ActivityMyDocsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDocsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.activity_my_docs; with attachToRoot true the new view joins root,
    // otherwise root only provides layout params and the caller adds the view later.
    return ViewDataBinding.<ActivityMyDocsBinding>inflateInternal(inflater, R.layout.activity_my_docs, root, attachToRoot, component);
  }

  public static ActivityMyDocsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDocsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing no parent means the root's layout_* attributes have nothing to build layout params
    // against and are dropped until the view is placed.
    return ViewDataBinding.<ActivityMyDocsBinding>inflateInternal(inflater, R.layout.activity_my_docs, null, false, component);
  }

  public static ActivityMyDocsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDocsBinding bind(View view, Object component) {
    // Expects the root view of an activity_my_docs inflation; the runtime returns a generic
    // binding that this cast narrows.
    return (ActivityMyDocsBinding)bind(component, view, R.layout.activity_my_docs);
  }
}
