/*
 * Gives typed access to the views of the activity_web_link layout: a progress ring, the root
 * container, an address text and a toolbar. Four image views are named back, forward, home and
 * refresh, and there is a WebView. The static factories inflate that layout or attach to an
 * existing root through the data-binding runtime, which creates the concrete subclass that fills
 * the fields. Overloads without a component supply DataBindingUtil's default component and forward
 * to the deprecated component-taking ones.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtanor.mobox.R;

/**
 * Nine views are exposed as public final fields, fixed once the subclass constructor has passed
 * them in.
 */
public abstract class ActivityWebLinkBinding extends ViewDataBinding {
  public final ProgressBar newsProgressRing;

  public final LinearLayout weblinkActivityContainer;

  public final TextView weblinkAddressBar;

  public final Toolbar weblinkAppbar;

  public final ImageView weblinkBackButton;

  public final ImageView weblinkForwardButton;

  public final ImageView weblinkHomeButton;

  public final ImageView weblinkRefreshButton;

  public final WebView weblinkWebview;

  /**
   * Parameters match field order; the concrete subclass supplies each view after the inflated tree
   * has been mapped, so each field gets one assignment and never changes.
   */
  protected ActivityWebLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar newsProgressRing, LinearLayout weblinkActivityContainer,
      TextView weblinkAddressBar, Toolbar weblinkAppbar, ImageView weblinkBackButton,
      ImageView weblinkForwardButton, ImageView weblinkHomeButton, ImageView weblinkRefreshButton,
      WebView weblinkWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsProgressRing = newsProgressRing;
    this.weblinkActivityContainer = weblinkActivityContainer;
    this.weblinkAddressBar = weblinkAddressBar;
    this.weblinkAppbar = weblinkAppbar;
    this.weblinkBackButton = weblinkBackButton;
    this.weblinkForwardButton = weblinkForwardButton;
    this.weblinkHomeButton = weblinkHomeButton;
    this.weblinkRefreshButton = weblinkRefreshButton;
    this.weblinkWebview = weblinkWebview;
  }

  public static ActivityWebLinkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component, so the binding is
    // created the same way as through the deprecated path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebLinkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.activity_web_link and binds it; attachToRoot chooses whether the view is
    // added to root or root only supplies layout params.
    return ViewDataBinding.<ActivityWebLinkBinding>inflateInternal(inflater, R.layout.activity_web_link, root, attachToRoot, component);
  }

  public static ActivityWebLinkBinding inflate(LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebLinkBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent the root's layout_* attributes have nothing to form layout params
    // against, so they are not applied until the caller places the view.
    return ViewDataBinding.<ActivityWebLinkBinding>inflateInternal(inflater, R.layout.activity_web_link, null, false, component);
  }

  public static ActivityWebLinkBinding bind(View view) {
    // Uses the default component, so this binds the same way as the deprecated two-argument
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebLinkBinding bind(View view, Object component) {
    // The view must be the root of an activity_web_link inflation; the generic binding from the
    // runtime is narrowed to this type by the cast.
    return (ActivityWebLinkBinding)bind(component, view, R.layout.activity_web_link);
  }
}
