/*
 * Supplies the picture library's ImageEngine with Glide-backed loading through one shared
 * instance. Each method first asks ActivityCompatHelper whether the context can still take a
 * request, then works through Glide's request manager for that context. Album covers and grid
 * thumbnails use fixed center-cropped sizes with a placeholder and full disk caching. The other
 * loaders either pass the URL straight through or use bounds given by the caller. pauseRequests
 * and resumeRequests forward to Glide for the given context.
 */
package com.brilano.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brilano.common.R;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * 图片加载引擎 Glide实现
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * The holder class is initialised only on the first createGlideEngine call, and JVM class
     * initialisation creates the instance once even when several threads call at the same time.
     */
    private static final class InstanceHolder {
        static final GlideImageEngine instance = new GlideImageEngine();
    }

    private GlideImageEngine() {}

    public static GlideImageEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // No request is started when assertValidRequest(context) returns false. The same check
        // guards every method in this class.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Covers are decoded as Bitmap. sizeMultiplier halves the 180x180 override, so Glide loads
        // about 90x90 pixels, center-cropped, with the placeholder shown until the load finishes.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.ps_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells load at the full 200x200 override with no multiplier, and decode as Glide's
        // default drawable rather than a Bitmap.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(200, 200)
                .placeholder(R.drawable.ps_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // No options are applied, so there is no crop, size override, placeholder or disk-cache
        // choice here, and Glide's defaults decide each of them.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The caller's maxWidth and maxHeight become the exact override size. Unlike the cover and
        // grid loaders, no placeholder is set.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(maxWidth, maxHeight)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pauses only the requests held by Glide's request manager for this context.
        // resumeRequests restarts them.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

}
