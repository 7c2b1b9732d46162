// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server that stands in for the app's backend, on 127.0.0.1 only. It speaks the
 * wire format of StudyApi (form bodies, token/uid/sid headers, the returnCode envelope), keeps its
 * data in memory (seeded from standin-data.json on the class path) and serves the h5 pages and
 * images the app links to. The app finds it through the system property "solnenia.server"
 * (ServerConfig), e.g. -Dsolnenia.server=http://127.0.0.1:18080/.
 */
public final class StandInServer {

    private static final int DEFAULT_PORT = 18080;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Routes routes;
    private final boolean log;

    private StandInServer(HttpServer http, ExecutorService pool, Store store, boolean log) {
        this.http = http;
        this.pool = pool;
        this.store = store;
        this.routes = Routes.table();
        this.log = log;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with fresh seed data. */
    public static StandInServer start(int port) {
        return start(port, Boolean.getBoolean("solnenia.server.log"));
    }

    private static StandInServer start(int port, boolean log) {
        try {
            Store store = Store.load();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            });
            StandInServer server = new StandInServer(http, pool, store, log);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server on port " + port, e);
        }
    }

    /** "http://127.0.0.1:PORT/" — the value for the solnenia.server system property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StandInServer server = start(port, true);
        System.out.println(server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            path = path.replaceAll("/{2,}", "/");
            String method = ex.getRequestMethod().toUpperCase();

            Route route = routes.find(path);
            if (route == null) {
                if (!StaticFiles.serve(ex, path, store)) {
                    Wire.sendText(ex, 404, "text/plain;charset=utf-8", "Not Found: /" + path);
                }
                return;
            }
            if (!route.method.equals(method)) {
                Wire.sendText(ex, 405, "text/plain;charset=utf-8", "Method Not Allowed: " + method + " /" + path);
                return;
            }
            Call call = Wire.read(ex, path, store);
            List<String[]> vars = route.match(path);
            for (String[] v : vars) call.putPathVar(v[0], v[1]);

            String json;
            synchronized (store) {
                json = answer(route, call);
            }
            if (log) System.out.println("[stand-in] " + method + " /" + path + " " + call.params() + " -> " + abbreviate(json));
            Wire.sendJson(ex, json);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            try {
                Wire.sendText(ex, 500, "text/plain;charset=utf-8", "Internal Server Error");
            } catch (IOException ignored) {
                // connection already gone
            }
        } finally {
            ex.close();
        }
    }

    private static String answer(Route route, Call call) {
        try {
            Object result = route.endpoint.handle(call);
            if (result instanceof Call.Message) {
                Call.Message m = (Call.Message) result;
                return Wire.envelope(200, m.msg, m.data);
            }
            return Wire.envelope(200, "请求成功", result);
        } catch (ApiError e) {
            return Wire.envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Wire.envelope(500, "服务器繁忙，请稍后再试", null);
        }
    }

    private static String abbreviate(String s) {
        return s.length() <= 300 ? s : s.substring(0, 300) + "...";
    }
}
