/*
 * Static wrapper over Fresco. It initializes the library, binds URLs, URIs or controllers to
 * SimpleDraweeView instances, builds controllers that autoplay animations, and clears or shuts
 * down the pipeline caches. One of the two init methods must run before the others, because every
 * other call goes through Fresco's static state. Each method that takes a view does nothing when
 * the view is null. The singleton returned by getInstance has no state of its own, since all
 * helpers are static.
 */
package com.lanvinex.flyapp.util;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoader {
    private static ImageLoader instance;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public static void initFresco(Context context) {
        Fresco.initialize(context);
    }

    public static void initFrescoWithConfig(Context context) {
        final ImagePipelineConfig config = buildImageConfig(context);
        Fresco.initialize(context, config);
    }

    /**
     * No builder options are set, so initFrescoWithConfig ends up with the default settings, as
     * initFresco does.
     */
    private static ImagePipelineConfig buildImageConfig(Context context) {
        final ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .build();
        return config;
    }

    public static void loadImage(String url, SimpleDraweeView draweeView) {
        if (draweeView != null) {
            draweeView.setImageURI(Uri.parse(url));
        }
    }

    public static void setControllerFromBuilder(SimpleDraweeView draweeView, PipelineDraweeControllerBuilder builder) {
        if (draweeView != null) {
            draweeView.setController(builder.build());
        }
    }

    /**
     * setImageURI installs a controller, which the next line replaces, so the view ends up showing
     * whatever the given controller was built for.
     */
    public static void loadImageWithController(String url, SimpleDraweeView draweeView,
            PipelineDraweeController controller) {
        if (draweeView != null && controller != null) {
            draweeView.setImageURI(Uri.parse(url));
            draweeView.setController(controller);
        }
    }

    /**
     * Builds a new controller on each call; animated images start playing once loaded.
     */
    public static void loadUri(Uri uri, SimpleDraweeView draweeView) {
        if (draweeView != null) {
            PipelineDraweeController normalDraweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            draweeView.setController(normalDraweeController);
        }
    }

    public static void setController(SimpleDraweeView draweeView, PipelineDraweeController controller) {
        if (draweeView != null && controller != null) {
            draweeView.setController(controller);
        }
    }

    /**
     * Returns a controller for later use with setController or loadImageWithController; the cast
     * narrows the builder's return type.
     */
    public static PipelineDraweeController buildController(String url) {
        return (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true)
                .build();
    }

    /**
     * Unlike buildController, the URI goes through an ImageRequest built with default options
     * before the controller is made.
     */
    public static PipelineDraweeController buildRequestController(String url) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .build();
        PipelineDraweeController normalDraweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();
        return normalDraweeController;
    }

    /**
     * Removes the entries for this URI from the pipeline's memory and disk caches.
     */
    public static void evictFromCache2(Uri uri) {
        Fresco.getImagePipeline().evictFromCache(uri);
    }

    public static void clearMemoryCache() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    public static void clearAllCaches() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
    }

    /**
     * After this, Fresco must be initialized again before any other method here can be used.
     */
    public static void shutDown() {
        Fresco.shutDown();
    }

}
