/*
 * Loads images into ImageViews through Glide, optionally with rounded corners from
 * GlideRoundTransform, which paints the source bitmap through a clamped BitmapShader into a
 * rounded rectangle. The URL loaders skip Glide when the URL is null or empty, and then show the
 * placeholder resource only if it is non-zero. Rounded loads run CenterCrop and then the rounding
 * transform, so corners are cut after the bitmap has been cropped to the view. buildRoundRequest
 * supplies those transforms and also serves as a rounded fallback request for the placeholder
 * itself. loadBitmap is the only blocking method: it waits on Glide's future and returns null on
 * an empty URL or a caught failure.
 */
package app.image;

import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;
import java.util.concurrent.ExecutionException;

public class ImageLoader {

    /**
     * A Glide transformation whose identity is its pixel radius: equals, hashCode and the disk
     * cache key all use ownRadius, so two instances built with the same dp on the same device
     * share cached results.
     */
    public static class GlideRoundTransform extends BitmapTransformation {

        /**
         * Static and shared: constructing any GlideRoundTransform updates it. Each instance
         * also keeps its own radius, which transform() uses.
         */
        public static float radius = 0f;

        /**
         * Pixel radius captured at construction; later constructions change the static radius but
         * not this, so a queued request keeps its own corner size.
         */
        private final float ownRadius;

        public GlideRoundTransform(Context context,int dp) {
            super();
            // Converts dp to pixels with the system display density, e.g. dp 15 at density 3.0
            // gives 45 px; the density comes from Resources.getSystem().
            radius = Resources.getSystem().getDisplayMetrics().density * dp;
            ownRadius = radius;

        }


        /**
         * Uses the static radius, which is the value set by the most recently constructed
         * instance, or 0 if none has been built.
         */
        public static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            return roundCrop(pool, source, radius);
        }

        /**
         * Output has the same size as the source, not outWidth/outHeight; a null source gives
         * null.
         */
        private static Bitmap roundCrop(BitmapPool pool, Bitmap source, float radius) {
            if (source == null) return null;

            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            // Falls back to a fresh bitmap when the pool yields none.
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP tiling with a rect equal to the source bounds maps the source onto the result
            // pixel for pixel; only the area outside the corner arcs is not painted.
            paint.setShader(new BitmapShader(source,
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP));
            // Anti-aliasing smooths the curved corner edges.
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Uses ownRadius rather than the static field; outWidth and outHeight are not read,
            // because in this class's callers a CenterCrop runs first and sizes the bitmap.
            return roundCrop(pool, toTransform, ownRadius);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The key is the class name plus the radius text, e.g.
            // "app.image.ImageLoader$GlideRoundTransform45.0", so it changes whenever the output
            // would.
            messageDigest.update((getClass().getName() + ownRadius).getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            // Compares only the radius, matching hashCode and the cache key, so Glide can treat
            // equal radii as the same transformation.
            return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).ownRadius == ownRadius;
        }

        @Override
        public int hashCode() {
            return getClass().getName().hashCode() * 31 + Float.floatToIntBits(ownRadius);
        }
    }


    /**
     * dp radius used by the overloads that take none; it is public and mutable, so changing it
     * affects every later call.
     */
    public  static int defaultRadius  =  15;
    /**
     * Cancels any pending Glide load for this view and releases what it holds.
     */
    public static void clear(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    public static void loadRoundImage(Context context, ImageView imageView, String imgUrl) {
        loadRoundImage(context,imageView,imgUrl,0,defaultRadius);
    }

    /**
     * On an empty URL the view keeps its current image when resourceId is 0. Otherwise apply
     * copies the CenterCrop and rounding options from the round request onto the URL load, and
     * resourceId is shown while loading and on error.
     */
    public static void loadRoundImage(Context context, ImageView imageView, String imgUrl, @DrawableRes int resourceId,int radius) {
        if (TextUtils.isEmpty(imgUrl)) {
            if (imageView != null) {
                if (resourceId != 0) {
                    imageView.setImageResource(resourceId);
                }
            }
            return;
        }

        RequestBuilder<Drawable> request;
        request = Glide.with(context).load(imgUrl).apply(buildRoundRequest(context,resourceId,radius))
                .placeholder(resourceId).error(resourceId);
        request.into(imageView);
    }

    public static void loadRoundImageWithPlaceholder(Context context, ImageView imageView, String imgUrl, @DrawableRes int placeholder) {
        loadRoundImage(context, imageView, imgUrl, placeholder, defaultRadius);
    }

    /**
     * Has no empty-URL check, and reads imageView.getContext(), so imageView must be non-null. On
     * failure, error(RequestBuilder) starts the round request for the placeholder, so the fallback
     * also appears rounded.
     */
    public static void loadRoundThumbnailImage(Context context, ImageView imageView, String imgUrl, @DrawableRes int placeholder, int radius) {

        RequestBuilder<Drawable> fullRquestBuilder = Glide.with(context).load(imgUrl).apply(new RequestOptions()
                .placeholder(placeholder).error(placeholder).centerCrop().transform(new CenterCrop(), new GlideRoundTransform(imageView.getContext(), radius)));

        RequestBuilder<Drawable> errorRequestBuilder = buildRoundRequest(imageView.getContext(), placeholder, radius);

        fullRquestBuilder.error(errorRequestBuilder).into(imageView);
    }

    /**
     * The Integer goes to Glide's load(Integer) overload, which takes it as a resource id.
     */
    public static void loadImageFromResource(Context context, ImageView imageView, @RawRes @DrawableRes Integer imgUrl) {
        Glide.with(context).load(imgUrl).into(imageView);
    }


    /**
     * Blocks until Glide has decoded the image at width by height, so call it from a background
     * thread.
     */
    public static Bitmap loadBitmap(Context context, String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        try {
            return Glide.with(context).asBitmap().load(url).submit(width, height).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Both caught failures end here and yield null.
        return null;
    }

    /**
     * Passes placeholder 0, so an empty URL leaves the view unchanged.
     */
    public static void loadImage(Context context, ImageView imageView, String imgUrl) {
        loadImageWithPlaceholder(context, imageView, imgUrl, 0);
    }

    /**
     * The placeholder is used only for an empty URL; the Glide request itself sets no placeholder
     * or error image.
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String imgUrl, @DrawableRes int placeholder) {
        if (TextUtils.isEmpty(imgUrl)) {
            if (imageView != null) {
                if (placeholder != 0) {
                    imageView.setImageResource(placeholder);
                }
            }
            return;
        }
        Glide.with(context).asDrawable().load(imgUrl).into(imageView);
    }

    public static void loadImageFromResourceId(Context context, ImageView imageView, @RawRes @DrawableRes int resourceId) {
        // Integer.valueOf selects the resource-id overload of load.
        Glide.with(context).asDrawable().load(Integer.valueOf(resourceId)).into(imageView);
    }


    /**
     * Loads the placeholder drawable with CenterCrop and then rounding at radius dp; callers use
     * it as an error fallback or as an options source through apply.
     */
    public static RequestBuilder<Drawable> buildRoundRequest(Context context,@DrawableRes int placeholder,int radius) {
        return Glide.with(context).load(Integer.valueOf(placeholder)).apply(new RequestOptions().centerCrop()
                .transform(new CenterCrop(), new GlideRoundTransform(context, radius)));
    }

}
