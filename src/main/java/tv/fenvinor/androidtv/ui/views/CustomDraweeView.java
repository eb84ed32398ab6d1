/*
 * Rebuilds the Fresco controller only when the requested image differs from the last one or has
 * not finished loading, so binding the same image again keeps the current controller.
 * setAndBuildController first compares the request's postprocessor and then its source URI with
 * the values kept from earlier calls. When it rebuilds, it attaches an ImageLoadListener made from
 * this view, the handler and the overlay view.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;

/**
 * Custom implementation of {@link SimpleDraweeView} to control image loading.
 *
 */
public class CustomDraweeView extends SimpleDraweeView {

    private Uri lastSourceUri;

    private Postprocessor postprocessor;

    boolean imageLoaded;

    public CustomDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public CustomDraweeView(Context context) {
        super(context);
    }

    public CustomDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setAndBuildController(AbstractDraweeControllerBuilder builder, Handler layoutThread, View overlayView) {
        boolean needToUpdate = false;
        // A builder that has no ImageRequest, or whose request is null, cannot be compared, so it
        // always rebuilds.
        if (builder != null && builder.getImageRequest() instanceof ImageRequest) {

            ImageRequest request = (ImageRequest) builder.getImageRequest();
            if (request != null) {
                Postprocessor oldPostprocessor = postprocessor;
                Postprocessor newPostprocessor = request.getPostprocessor();
                // Postprocessors are compared by reference, so a new instance that does the same
                // work still forces a rebuild. The URI is checked only when the postprocessor is
                // unchanged.
                if (oldPostprocessor != newPostprocessor) {
                    postprocessor = newPostprocessor;
                    needToUpdate = true;
                } else {
                    Uri sourceUri = request.getSourceUri();
                    // A null URI always rebuilds. Example: two calls with the same URI and the
                    // same postprocessor skip the second call only if imageLoaded is true at that
                    // point.
                    if (sourceUri == null || !sourceUri.equals(lastSourceUri)) {
                        lastSourceUri = sourceUri;
                        needToUpdate = true;
                    } else if (!imageLoaded) {
                        needToUpdate = true;
                    }
                }
            } else {
                needToUpdate = true;
            }
        } else {
            needToUpdate = true;
        }
        // This is false after a rebuild, because the new controller has not loaded yet. A skipped
        // call leaves it true.
        imageLoaded = !needToUpdate;
        if (needToUpdate) {
            // Precondition: builder is not null, since a null builder also takes this branch and
            // reaches this call.
            builder.setControllerListener(new ImageLoadListener(this, layoutThread, overlayView));
            super.setController(builder.build());
        }
    }
}
