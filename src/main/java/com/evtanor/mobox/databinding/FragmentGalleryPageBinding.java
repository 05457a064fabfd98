/*
 * Exposes the single PhotoView of the gallery page layout as a final field. It offers static
 * factories to inflate fragment_gallery_page or bind an existing view of it. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call the
 * base's inflateInternal or bind with this layout id. A subclass supplies the PhotoView through
 * the protected constructor.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.evtanor.mobox.R;

public abstract class FragmentGalleryPageBinding extends ViewDataBinding {
    public final PhotoView photoView;

    protected FragmentGalleryPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         PhotoView photoView) {
        // _localFieldCount is the number of observable fields the base tracks. The subclass in
        // this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

    public static FragmentGalleryPageBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides, as with LayoutInflater, whether the inflated view is added to root
        // or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGalleryPageBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot,
                                                     Object component) {
        return ViewDataBinding.<FragmentGalleryPageBinding>inflateInternal(inflater, R.layout.fragment_gallery_page, root, attachToRoot, component);
    }

    public static FragmentGalleryPageBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, leaving the caller to attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGalleryPageBinding inflate(LayoutInflater inflater,
                                                     Object component) {
        return ViewDataBinding.<FragmentGalleryPageBinding>inflateInternal(inflater, R.layout.fragment_gallery_page, null, false, component);
    }

    public static FragmentGalleryPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGalleryPageBinding bind(View view, Object component) {
        // The cast is valid only when view was inflated from fragment_gallery_page.
        return (FragmentGalleryPageBinding)bind(component, view, R.layout.fragment_gallery_page);
    }
}
