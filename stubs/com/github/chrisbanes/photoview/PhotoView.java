// Stand-in for PhotoView (not served by any registry): an ImageView whose attacher keeps no zoom,
// so update() has nothing to recompute.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private final Attacher attacher = new Attacher();

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Attacher getAttacher() {
        return attacher;
    }

    public static class Attacher {

        public void update() {
        }
    }
}
