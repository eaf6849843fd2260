/*
 * Stand-in for the game server (sign-in and order service), run in-process by the tests and
 * LaunchApp on the port of the config's serverUrl. JSON POST /login: device id and server fields ->
 * a uid, the same one again for the same device; /heartbeat: uid -> ok, an error for an unknown uid;
 * /order: uid and charge -> a new order id, none for an unknown uid.
 */

package com.gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class GameServer {
    private static HttpServer server;
    private static final Map<String, String> uids = new ConcurrentHashMap<>();
    private static final AtomicInteger counter = new AtomicInteger(10000);

    public static synchronized void start(String serverUrl) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(serverUrl).getPort()), 0);
            server.createContext("/", GameServer::handle);
            server.start();
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JSONObject out = new JSONObject();
        try {
            JSONObject in = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String uid = in.optString("uid");
            boolean known = uids.containsValue(uid);
            switch (exchange.getRequestURI().getPath()) {
                case "/login":
                    String deviceId = in.optString("deviceId");
                    if (!deviceId.isEmpty()) {
                        out.put("uid", uids.computeIfAbsent(deviceId, d -> String.valueOf(counter.incrementAndGet())));
                    }
                    break;
                case "/heartbeat":
                    out.put("code", known ? 0 : 1).put("msg", known ? "ok" : "未知用户");
                    break;
                case "/order":
                    if (known) {
                        out.put("orderId", "ORD" + counter.incrementAndGet()).put("chargeIndex", in.opt("chargeIndex"));
                    } else {
                        out.put("code", 1).put("msg", "未知用户");
                    }
                    break;
                default:
                    out.put("code", 404);
            }
        } catch (Exception e) {
            out = new JSONObject();
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
