/*
 * Gives typed access to the views of the activity_main layout: a container, a toolbar, a tab strip
 * and a pager, held as final fields. The static factories either inflate that layout or attach to
 * a root that is already inflated. The data-binding runtime picks the concrete subclass and
 * resolves the views. Overloads without a component argument pass DataBindingUtil's default
 * component and forward to the component-taking versions.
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

import com.evtanor.mobox.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final LinearLayout mainActivityContainer;

  public final Toolbar mainToolbar;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Only subclasses call this, with views already found in the inflated tree, so each field is set
   * once and keeps the same view for the life of the binding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainActivityContainer, Toolbar mainToolbar, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainActivityContainer = mainActivityContainer;
    this.mainToolbar = mainToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to build the layout params, and the caller must
    // add the returned root view to the parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent means the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are dropped until the caller adds the view somewhere.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(View view, Object component) {
    // The view must be the root of an inflated activity_main layout; the runtime returns a generic
    // binding, which is narrowed here by cast.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
