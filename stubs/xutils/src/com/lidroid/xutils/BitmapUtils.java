// Stand-in for the xUtils library (com.lidroid.xutils), written for this app from its calls.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** Shows pictures from URLs: fetched and decoded off the main thread, set on the main thread. */
public class BitmapUtils {
    /** The URL each view last asked for, so a late picture does not replace a newer one. */
    private static final Map<ImageView, String> WANTED = Collections.synchronizedMap(new WeakHashMap<>());

    /** The context is not needed by this stand-in. */
    public BitmapUtils(Context context) {
    }

    /** Shows the picture at url in view; a null or empty url, or a failed fetch, leaves it as it is. */
    public void display(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        WANTED.put(view, url);
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            Bitmap bitmap = fetch(url);
            if (bitmap != null) {
                main.post(() -> {
                    if (url.equals(WANTED.get(view))) {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        }, "xutils-bitmap");
        thread.setDaemon(true);
        thread.start();
    }

    private static Bitmap fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = HttpUtils.open(url);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
