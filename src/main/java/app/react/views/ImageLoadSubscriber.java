/*
 * Pipeline subscriber that shows a decoded image in one ImageView. The viewManager is stored but
 * not used in the code shown.
 */
package app.react.views;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.lanvinex.flyapp.view.image.ImageViewmanager;

import javax.annotation.Nullable;

/**
 * Puts a copy of each bitmap decoded by the image pipeline into the given ImageView.
 */
public class ImageLoadSubscriber extends BaseBitmapDataSubscriber  {

    public final ImageViewmanager viewManager ;
    public final ImageView imageView ;

    public ImageLoadSubscriber(ImageViewmanager viewManager, ImageView imageView) {
        this.viewManager = viewManager ;
        this.imageView = imageView ;
    }

    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
        // The pipeline releases its bitmap after this callback returns, so an immutable copy is
        // handed to the view. A null result clears the image.
        imageView.setImageBitmap(bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false));
    }

    /**
     * A failed load leaves the view's current image unchanged.
     */
    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

    }
}
