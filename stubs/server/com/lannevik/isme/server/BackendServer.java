// Backend stand-in for the app's server (stubs/server): the HTTP server, its start command and the calls tests make (SMS read-back, payment and refund notifications, app version).
package com.lannevik.isme.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in: the app's backend as a small HTTP server on this machine (JDK
 * com.sun.net.httpserver + Gson). POST /search.do answers every trade code the app sends, from
 * state kept in memory (see Store); GET serves the sample and protocol pages, the activity page,
 * the short-link page, the message banner and the update package that the replies point to.
 * Tests start it in-process on a free port; {@link #main} starts it for the start command. What
 * a device or a payment network would do is a method here: {@link #lastSmsCode} reads the SMS
 * the server "sent", {@link #markPaid} and {@link #markRefunded} are WeChat's notifications, {@link #announce} is an
 * operator's campaign message.
 */
public final class BackendServer {
    private static final Pattern DOWNLOAD = Pattern.compile("/download/isme-(\\d+)\\.apk");

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Store store;
    private final Gson gson = new Gson();

    private BackendServer(HttpServer http) {
        this.http = http;
        this.store = new Store(baseUrl());
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(
                    HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/", the base URL the app's ApiClient takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to the phone (login or report form), or null. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /**
     * WeChat's payment notification: the unpaid order becomes paid and its report is made. Returns
     * false when the face check of the order's photo failed, which leaves the order abnormal.
     */
    public boolean markPaid(String orderNo) {
        return store.markPaid(orderNo);
    }

    /** The refund notification: a refund in progress (status 3) becomes refunded (4). */
    public void markRefunded(String orderNo) {
        store.markRefunded(orderNo);
    }

    /** The version the update check (1021) replies; forced makes declining it close the app. */
    public void setVersion(int versionNo, boolean forced, String promptingMsg) {
        store.setVersion(versionNo, forced, promptingMsg);
    }

    public void setVersion(int versionNo, boolean forced) {
        store.setVersion(versionNo, forced, null);
    }

    /** The user's newest order (what WeChat's notification names when it is paid), or null. */
    public String lastOrderNo(String phone) {
        return store.lastOrderNo(phone);
    }

    /** The authorisation code of a paid order's report, as its owner reads it in the report. */
    public String authCode(String orderNo) {
        return store.authCode(orderNo);
    }

    /** An operator's campaign message to the user of this phone (the activity tab). */
    public void announce(String phone, String title, String content) {
        store.announce(phone, title, content);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("POST".equals(method) && "/search.do".equals(path)) {
                JsonObject reply;
                try (InputStream in = ex.getRequestBody()) {
                    JsonElement body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    reply = body.isJsonObject() ? store.handle(body.getAsJsonObject())
                            : Store.envelope(Store.BAD_REQUEST, "请求格式错误", null);
                } catch (JsonParseException e) {
                    reply = Store.envelope(Store.BAD_REQUEST, "请求格式错误", null);
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method)) {
                get(ex, path);
            } else {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        String html = null;
        Matcher download = DOWNLOAD.matcher(path);
        if ("/".equals(path)) {
            html = Pages.home(baseUrl());
        } else if (path.matches("/page/sample/[123]")) {
            html = Pages.sample(path.charAt(path.length() - 1) - '0');
        } else if ("/page/protocol".equals(path)) {
            html = Pages.protocol();
        } else if ("/page/activity".equals(path)) {
            html = Pages.activity();
        } else if (path.startsWith("/r/")) {
            String code = path.substring(3);
            html = Pages.shortLink(code, store.knowsCode(code));
        } else if ("/img/banner.png".equals(path)) {
            send(ex, 200, "image/png", Pages.banner());
            return;
        } else if (download.matches()) {
            send(ex, 200, "application/vnd.android.package-archive",
                    Pages.updatePackage(Integer.parseInt(download.group(1))));
            return;
        }
        if (html == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server on the port given (default 8080) and prints its base URL. */
    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }
}
