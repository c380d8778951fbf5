// Stand-in for the app's server, written for this project (not the product's server). A small
// HTTP server reached as the JVM's HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=port()),
// so the app's URLs stay as written: it answers www.carhire.example and www.carrental.example on
// one port, routing by path: POST /android.aspx (form parameters, t = the action, JSON replies),
// GET /img/*.png (solid-colour pictures), GET /apk/CarRental.apk (the update) and GET /jsz/*.jpg
// (uploaded licence photos).
package com.torvetor.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {
    private static final Set<String> HOSTS =
            Set.of("www.carhire.example", "www.carrental.example", "127.0.0.1", "localhost");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend = new Backend();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Points this JVM's HTTP proxy (http.proxyHost/http.proxyPort) at the stand-in. */
    public StubServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    /** The newest app version: app_banben_return offers the update when it is above bb. */
    public void setLatestVersion(int version) { backend.setLatest(version); }

    public int latestVersion() { return backend.latest(); }

    /** The last SMS code yonghu_zhuce_yzm gave that phone, or null. */
    public String codeFor(String phone) { return backend.codeFor(phone); }

    /** Feedback kept so far: {con, shouji, time}. */
    public List<Map<String, Object>> feedback() { return backend.feedback(); }

    /** Company rental requests kept so far: {type, time, chengshi, dizhi, xuqiu, xingming, shouji}. */
    public List<Map<String, Object>> requests() { return backend.requests(); }

    /** Sets an order's zhuangtai (the stand-in books orders as 预约中); false when there is none. */
    public boolean setOrderStatus(String dingdanhao, String status) { return backend.setOrderStatus(dingdanhao, status); }

    /** java StubServer [port, default 8080] [newest version, default the seed's] */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        if (args.length > 1) s.setLatestVersion(Integer.parseInt(args[1]));
        System.out.println("StubServer listening on 127.0.0.1:" + s.port() + " (newest app version "
                + s.latestVersion() + "); use it as the HTTP proxy");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            if (host != null) host = host.replaceFirst(":\\d+$", "");
            String path = uri.getPath() == null ? "" : uri.getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (host != null && !HOSTS.contains(host)) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such host: " + host).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/android.aspx")) {
                Map<String, String> p = new HashMap<>();
                form(uri.getRawQuery(), p);
                form(new String(body, StandardCharsets.UTF_8), p);
                Object reply = backend.handle(p.get("t"), p);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(0x404040 | (path.hashCode() & 0xbfbfbf), 120, 80));
            } else if (path.equals(Backend.APK_PATH)) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else {
                byte[] photo = backend.photo(path);
                if (photo == null) send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/jpeg", photo);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Adds the pairs of a form-encoded UTF-8 string (a=1&b=2) to p. */
    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The update "APK": a zip-like header and 64 KiB of filler, enough for progress reports. */
    private static byte[] apk() {
        byte[] b = new byte[64 * 1024];
        byte[] head = "PK\u0003\u0004 stand-in update for com.torvetor.app".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, b, 0, head.length);
        return b;
    }

    /** A w x h PNG of one RGB colour, written by hand (signature, IHDR, IDAT, IEND). */
    static byte[] png(int rgb, int w, int h) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + 3 * w]; // filter byte 0, then the pixels
            for (int x = 0; x < w; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[] {(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream i = new DataOutputStream(ihdr);
        i.writeInt(w);
        i.writeInt(h);
        i.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
