// Stand-in for RichText (com.zzhoujay.richtext), which no registry here serves: only the members this
// app calls. fromHtml(html).into(textView) renders the HTML with android.text.Html, makes its links
// clickable, and loads its <img> pictures on background threads (kept in the cache folder given to
// initCacheDir), scaled to the TextView's width; recycle() stops all loading.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RichText {

    private static final String TAG = "RichText";
    private static final int TIMEOUT_MS = 15_000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static File sCacheDir;
    private static ExecutorService sExecutor;

    private final WeakReference<TextView> mTarget;

    private RichText(TextView target) {
        mTarget = new WeakReference<>(target);
    }

    /** Pictures are kept under {@code <context cache dir>/richText}. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
        }
        sCacheDir = dir;
    }

    /** Stops every picture still loading; later renders start a new loader. */
    public static synchronized void recycle() {
        if (sExecutor != null) {
            sExecutor.shutdownNow();
            sExecutor = null;
        }
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String html) {
        return new RichTextConfig.RichTextConfigBuild(html);
    }

    private static synchronized ExecutorService executor() {
        if (sExecutor == null) {
            sExecutor = Executors.newFixedThreadPool(2);
        }
        return sExecutor;
    }

    static RichText render(String html, TextView textView) {
        RichText richText = new RichText(textView);
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY,
                richText::loadImage, null);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanned);
        return richText;
    }

    /** Html's image getter: an empty picture now, filled in once the file is loaded. */
    private Drawable loadImage(String source) {
        PendingDrawable drawable = new PendingDrawable();
        if (source == null || source.isEmpty()) return drawable;
        String url = source.startsWith("//") ? "https:" + source : source;
        TextView textView = mTarget.get();
        if (textView == null) return drawable;
        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (maxWidth <= 0) {
            maxWidth = textView.getResources().getDisplayMetrics().widthPixels;
        }
        final int width = maxWidth;
        final android.content.res.Resources resources = textView.getResources();
        executor().execute(() -> {
            try {
                Bitmap bitmap = decode(fetch(url), width);
                if (bitmap == null) return;
                MAIN.post(() -> {
                    TextView view = mTarget.get();
                    if (view == null) return;
                    int w = Math.min(width, bitmap.getWidth());
                    int h = Math.round(bitmap.getHeight() * (w / (float) bitmap.getWidth()));
                    drawable.setInner(new BitmapDrawable(resources, bitmap), w, h);
                    // Setting the same text again lays it out with the picture's real size.
                    view.setText(view.getText());
                });
            } catch (IOException e) {
                Log.w(TAG, "cannot load " + url, e);
            }
        });
        return drawable;
    }

    /** The picture's file, downloaded into the cache folder on first use. */
    private static File fetch(String url) throws IOException {
        File dir = sCacheDir != null ? sCacheDir : new File(System.getProperty("java.io.tmpdir"), "richText");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
        if (file.isFile() && file.length() > 0) return file;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            File part = new File(dir, file.getName() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) throw new IOException("cannot store " + file);
            return file;
        } finally {
            connection.disconnect();
        }
    }

    /** Decodes [file], sampled down so it is not much wider than [maxWidth]. */
    private static Bitmap decode(File file, int maxWidth) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /** Stands in the text for a picture until it is loaded. */
    private static final class PendingDrawable extends Drawable {
        private Drawable mInner;

        void setInner(Drawable inner, int width, int height) {
            mInner = inner;
            inner.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            if (mInner != null) mInner.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
            if (mInner != null) mInner.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (mInner != null) mInner.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
