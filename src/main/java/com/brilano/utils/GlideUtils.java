/*
 * Loads images into ImageViews through Glide, each overload choosing its own placeholder, sizing
 * and transformation. Each method returns early when the view is null or ContextExtKt.isValid
 * rejects its context. The url overloads, except the three-argument displayAvatar, also return
 * early when the url is empty. Four overloads turn a url without "http" into a full address by
 * prefixing the value of HostSetting.url and adding a slash when the path does not start with one.
 * Every load uses DiskCacheStrategy.RESOURCE, which caches the decoded, transformed image on disk,
 * and cross-fades in.
 */
package com.brilano.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.brilano.base.HostSetting;
import com.brilano.base.R;

public class GlideUtils {

    /**
     * override asks Glide to decode at the view's measured width and height at call time, rather
     * than sizing from the view's layout.
     */
    public static void displayImage(ImageView imageView, String url) {
        if (imageView == null || StringUtils.isEmpty(url) || !ContextExtKt.isValid(imageView.getContext())) {
            return;
        }
        // A url containing "http" anywhere is used unchanged; otherwise it is a path on the image
        // host. For example, "a/b.jpg" becomes the host plus "/a/b.jpg", and "/a/b.jpg" gets no
        // extra slash. charAt(0) relies on the empty check above.
        if (!url.contains("http")) {
            if (url.charAt(0) == '\\' || url.charAt(0) == '/') {
                url = StringUtils.getStringBuilder().append(HostSetting.url("https://img.example")).append(url).toString();
            } else {
                url = StringUtils.getStringBuilder().append(HostSetting.url("https://img.example")).append("/").append(url).toString();
            }
        }
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView.getContext()).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.app_default_placeholder)
                .override(imageView.getMeasuredWidth(), imageView.getMeasuredHeight())
                .apply(requestOptions)
                .into(imageView);
    }


    /**
     * The url is loaded as given, with no host prefix. placeholderResId is a drawable resource ID
     * used as the placeholder.
     */
    public static void displayImage(ImageView imageView, String url, int placeholderResId) {
        if (imageView == null || StringUtils.isEmpty(url) || !ContextExtKt.isValid(imageView.getContext())) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView.getContext()).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .placeholder(placeholderResId)
                .into(imageView);
    }

    public static void displayImage(ImageView imageView, int radius, String url) {
        if (imageView == null || StringUtils.isEmpty(url) || !ContextExtKt.isValid(imageView.getContext())) {
            return;
        }
        if (!url.contains("http")) {
            if (url.charAt(0) == '\\' || url.charAt(0) == '/') {
                url = StringUtils.getStringBuilder().append(HostSetting.url("https://img.example")).append(url).toString();
            } else {
                url = StringUtils.getStringBuilder().append(HostSetting.url("https://img.example")).append("/").append(url).toString();
            }
        }
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap.
        // radius is passed through DisplayUtil.dip2px with the view's context before
        // RoundedCorners uses it as a pixel size.
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(imageView.getContext(), radius)));
        // bitmapTransform puts the transformation into the options, and apply adds it to the
        // request; placeholder and transition are set on the request itself.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(multi).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView.getContext()).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.app_video_placeholder)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Takes a drawable resource ID rather than a url, so no empty check or host prefixing applies
     * and no placeholder is set.
     */
    public static void displayImage(ImageView imageView, int resId) {
        if (imageView == null || !ContextExtKt.isValid(imageView.getContext())) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView.getContext()).load(resId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * The url is not checked for empty here. When the context is rejected, placeholderResId is set
     * directly unless it is 0, which is not a resource ID.
     */
    public static void displayAvatar(ImageView imageView, String url, int placeholderResId) {
        if (imageView == null || !ContextExtKt.isValid(imageView.getContext())) {
            if (imageView != null && placeholderResId != 0) {
                imageView.setImageResource(placeholderResId);
            }
            return;
        }
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // url goes to Glide unchanged, with no host prefix and no empty check.
        Glide.with(imageView.getContext()).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .placeholder(placeholderResId)
                .into(imageView);
    }

    /**
     * This overload returns without loading when ContextExtKt.isValid rejects the view's context.
     */
    public static void displayAvatar(ImageView imageView, String url) {
        if (imageView == null || StringUtils.isEmpty(url) || !ContextExtKt.isValid(imageView.getContext())) {
            return;
        }
        if (!url.contains("http")) {
            if (url.charAt(0) == '\\' || url.charAt(0) == '/') {
                url = StringUtils.getStringBuilder().append(HostSetting.url("https://img.example")).append(url).toString();
            } else {
                url = StringUtils.getStringBuilder().append(HostSetting.url("https://img.example")).append("/").append(url).toString();
            }
        }
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Unlike the three-argument overload, the placeholder here is always icon_default_avatar.
        Glide.with(imageView.getContext()).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .placeholder(R.drawable.icon_default_avatar)
                .into(imageView);
    }

    /**
     * Differs from the two-argument displayImage only in not calling override, so Glide sizes the
     * image from the view instead of its measured size at call time.
     */
    public static void displayOriginImage(ImageView imageView, String url) {
        if (imageView == null || StringUtils.isEmpty(url) || !ContextExtKt.isValid(imageView.getContext())) {
            return;
        }
        if (!url.contains("http")) {
            if (url.charAt(0) == '\\' || url.charAt(0) == '/') {
                url = StringUtils.getStringBuilder().append(HostSetting.url("https://img.example")).append(url).toString();
            } else {
                url = StringUtils.getStringBuilder().append(HostSetting.url("https://img.example")).append("/").append(url).toString();
            }
        }
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView.getContext()).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.app_default_placeholder)
                .apply(requestOptions)
                .into(imageView);
    }


    public static void clearMemory() {
    }

    public static void clearMemory(ImageView imageView) {
    }

}
