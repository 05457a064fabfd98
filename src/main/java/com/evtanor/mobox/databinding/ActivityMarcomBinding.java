/*
 * Gives typed access to the views of the activity_marcom layout: a container, an empty-state text,
 * a loading panel with a progress bar, tabs, a toolbar and a pager. The static factories inflate
 * that layout or attach to an existing root. Both go through the data-binding runtime, which
 * creates the concrete subclass that fills these fields. Component-free overloads supply
 * DataBindingUtil's default component and forward to the deprecated component-taking overloads.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

/**
 * All seven fields are final and public, so callers reach views directly instead of by
 * findViewById, and the set of views is fixed at construction.
 */
public abstract class ActivityMarcomBinding extends ViewDataBinding {
  public final LinearLayout marcomActivityContainer;

  public final TextView marcomEmptyView;

  public final RelativeLayout marcomLoadingView;

  public final ProgressBar marcomProgress;

  public final TabLayout marcomTabs;

  public final Toolbar marcomToolbar;

  public final ViewPager marcomViewpager;

  /**
   * Parameters follow field order, not the slot order used when the tree was mapped; the subclass
   * does the reordering, so a new view must be added to both places consistently.
   */
  protected ActivityMarcomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout marcomActivityContainer, TextView marcomEmptyView,
      RelativeLayout marcomLoadingView, ProgressBar marcomProgress, TabLayout marcomTabs,
      Toolbar marcomToolbar, ViewPager marcomViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marcomActivityContainer = marcomActivityContainer;
    this.marcomEmptyView = marcomEmptyView;
    this.marcomLoadingView = marcomLoadingView;
    this.marcomProgress = marcomProgress;
    this.marcomTabs = marcomTabs;
    this.marcomToolbar = marcomToolbar;
    this.marcomViewpager = marcomViewpager;
  }

  public static ActivityMarcomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarcomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.activity_marcom and binds it; when attachToRoot is true the new view is
    // added to root, otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityMarcomBinding>inflateInternal(inflater, R.layout.activity_marcom, root, attachToRoot, component);
  }

  public static ActivityMarcomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarcomBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and no attach, the returned root is detached and its layout_* attributes are
    // not applied until it is placed in a parent.
    return ViewDataBinding.<ActivityMarcomBinding>inflateInternal(inflater, R.layout.activity_marcom, null, false, component);
  }

  public static ActivityMarcomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarcomBinding bind(View view, Object component) {
    // Works only on the root view of an activity_marcom inflation; the generic result from the
    // runtime is narrowed by this cast.
    return (ActivityMarcomBinding)bind(component, view, R.layout.activity_marcom);
  }
}
