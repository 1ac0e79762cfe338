/*
 * Downloads a URL to a file using one shared OkHttpClient and reports progress, success or failure
 * through an OnDownloadListener. get creates the single instance on first use. download enqueues
 * the call, so every listener method runs on an OkHttp background thread, not the caller's thread.
 */
package com.brilano.module.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }


    public void download(String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is reported as an IOException carrying the status code. The
                // response is closed first because its body is never read.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed(new IOException("Unexpected response code " + response.code()));
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                // A missing target directory is created here. If mkdirs cannot create it, opening
                // the FileOutputStream below throws, and the error goes to onDownloadFailed.
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                } else if (!dir.isDirectory() && dir.canWrite()) {
                    // a plain file is in the way of the target directory
                    dir.delete();
                    dir.mkdirs();
                }
                File file = new File(dir, destFileName);
                try {
                    long total = 0;
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and in that case no
                    // progress is reported.
                    final long contentLength = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        total += len;
                        if (contentLength > 0) {
                            // Progress is the share of bytes received so far: 1024 of 4096 bytes
                            // gives 0.25, reported as 25. A report follows every chunk, so the
                            // same percentage can be sent several times.
                            float progress = (total * 1.0f) / (float) contentLength;
                            listener.onDownloading((int) (progress * 100));
                        }
                    }
                    fos.flush();
                    // Success is reported before the finally block closes the streams.
                    listener.onDownloadSuccess(file);

                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    // Close failures are swallowed so they cannot replace the outcome already
                    // reported.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ex) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ex) {
                        }
                    }
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

}
