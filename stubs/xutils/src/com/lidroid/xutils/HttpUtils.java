// Stand-in for the xUtils library (com.lidroid.xutils), written for this app from its calls.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Runs each request on its own background thread with HttpURLConnection (so the JVM's proxy
 * settings apply) and posts every callback to the main thread, in order.
 */
public class HttpUtils {
    private static final int TIMEOUT_MS = 15000;

    /** Sends params form-encoded in UTF-8 and hands the reply's UTF-8 text to callBack. */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
            RequestCallBack<String> callBack) {
        // Unlike xUtils, whose send and download each return an HttpHandler that can cancel the
        // request, this stub returns nothing, so a started request cannot be stopped.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callBack::onStart);
        runInBackground(() -> {
            HttpURLConnection connection = null;
            try {
                byte[] body = (params == null ? "" : params.toFormBody()).getBytes(StandardCharsets.UTF_8);
                connection = open(url);
                connection.setRequestMethod(method.name());
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int status = connection.getResponseCode();
                if (status / 100 != 2) {
                    fail(main, callBack, status, "HTTP " + status + " " + connection.getResponseMessage());
                    return;
                }
                String text;
                try (InputStream in = connection.getInputStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                main.post(() -> callBack.onSuccess(new ResponseInfo<>(text)));
            } catch (IOException | RuntimeException e) {
                fail(main, callBack, 0, String.valueOf(e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    /** GETs url into the file target (making its folders), reporting progress with onLoading. */
    public void download(String url, String target, RequestCallBack<File> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callBack::onStart);
        runInBackground(() -> {
            HttpURLConnection connection = null;
            try {
                connection = open(url);
                int status = connection.getResponseCode();
                if (status / 100 != 2) {
                    fail(main, callBack, status, "HTTP " + status + " " + connection.getResponseMessage());
                    return;
                }
                File file = new File(target);
                File folder = file.getParentFile();
                if (folder != null) {
                    folder.mkdirs();
                }
                long total = connection.getContentLengthLong();
                long current = 0;
                try (InputStream in = connection.getInputStream();
                        OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        current += n;
                        long done = current;
                        // This stub posts onLoading after every buffer read (up to 8192 bytes).
                        // xUtils limits these updates to the callback's rate, which is one second
                        // by default.
                        main.post(() -> callBack.onLoading(total, done, false));
                    }
                }
                main.post(() -> callBack.onSuccess(new ResponseInfo<>(file)));
            } catch (IOException | RuntimeException e) {
                fail(main, callBack, 0, String.valueOf(e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    /** A connection to url with this stand-in's timeouts; BitmapUtils fetches through it too. */
    static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }

    private static void fail(Handler main, RequestCallBack<?> callBack, int code, String message) {
        main.post(() -> callBack.onFailure(new HttpException(code, message), message));
    }

    private static void runInBackground(Runnable work) {
        Thread thread = new Thread(work, "xutils-http");
        thread.setDaemon(true);
        thread.start();
    }
}
