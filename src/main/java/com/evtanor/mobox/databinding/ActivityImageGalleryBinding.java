/*
 * Abstract binding for the activity_image_gallery layout that exposes its toolbar, gallery
 * ViewPager and page indicator as final fields. The static inflate overloads create the layout,
 * and the bind overloads wrap a view already inflated from it. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take a binding component. A
 * subclass such as ActivityImageGalleryBindingImpl passes in the located views.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtanor.mobox.R;

public abstract class ActivityImageGalleryBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager galleryViewPager;
    @NonNull
    public final TextView pageIndicator;
    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount is the number of observable fields the base class tracks for change
     * listeners; the gallery subclass passes 0.
     */
    protected ActivityImageGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ViewPager galleryViewPager, TextView pageIndicator, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryViewPager = galleryViewPager;
        this.pageIndicator = pageIndicator;
        this.toolbar = toolbar;
    }

    //region Inflate & Bind
    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root, as with LayoutInflater.
        return ViewDataBinding.<ActivityImageGalleryBinding>inflateInternal(inflater, R.layout.activity_image_gallery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ActivityImageGalleryBinding>inflateInternal(inflater, R.layout.activity_image_gallery, null, false, bindingComponent);
    }

    public static ActivityImageGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageGalleryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root of an activity_image_gallery layout; the base result is cast
        // to this type.
        return (ActivityImageGalleryBinding)bind(bindingComponent, view, R.layout.activity_image_gallery);
    }
    //endregion
}
