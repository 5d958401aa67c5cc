// Stand-in for the SDK's backend (a game's server, not rebuilt here): a JDK HttpServer on 127.0.0.1 that
// keeps accounts by phone and answers from the request's params and its own state.
package com.pridevio.stubs;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves every path from one local HttpServer: handle decodes the form body, counts the hit, then
 * replies code 1 with "server error" for paths in failing, code 1 with any String from answer, or
 * code 0 wrapping its data. Login creates an account by mobile on first use or checks the
 * password; auth sets isauth by uid; other paths return the static fields or echo params. start
 * resets the state except lastUid.
 */
public class StandInServer {
    public static final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    public static final Map<String, Integer> hits = new ConcurrentHashMap<>();
    public static final Set<String> failing = ConcurrentHashMap.newKeySet();
    public static volatile int authtype, noticeState, clicking, remainTime, isReg;
    public static volatile String heartbeatMsg;
    private static HttpServer server;
    private static int lastUid = 1000;

    // Starts once; each call clears the state
    public static synchronized void start(int port) throws IOException {
        accounts.clear();
        hits.clear();
        failing.clear();
        authtype = 3;
        noticeState = clicking = remainTime = isReg = 0;
        heartbeatMsg = "";
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        hits.merge(path, 1, Integer::sum);
        Object data = failing.contains(path) ? "server error" : answer(path, params);
        byte[] bytes = new Gson().toJson(data instanceof String ? Map.of("code", 1, "msg", data) : Map.of("code", 0, "msg", "ok", "data", data)).getBytes(UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    // A String answers code 1 with it as the message
    private static synchronized Object answer(String path, Map<String, String> params) {
        switch (path) {
            case "user/login":
                Map<String, Object> account = accounts.get(params.get("mobile"));
                int first = 0;
                if (account == null) {
                    String uid = String.valueOf(++lastUid);
                    account = new HashMap<>(params);
                    account.putAll(Map.of("uid", uid, "username", "yl" + uid, "sign", Integer.toHexString((uid + params.get("password")).hashCode()),
                            "zone", params.get("gameid"), "reg_cppfid", params.get("pkgid"), "isauth", 0));
                    accounts.put(params.get("mobile"), account);
                    first = 1;
                } else if (!account.get("password").equals(params.get("password"))) {
                    return "密码错误";
                }
                Map<String, Object> user = new HashMap<>(account);
                user.put("isfst", first);
                return user;
            case "user/auth":
                for (Map<String, Object> known : accounts.values()) {
                    if (known.get("uid").equals(params.get("uid"))) {
                        known.put("isauth", 1);
                        return known;
                    }
                }
                return "no such user";
            case "package/detail":
                return Map.of("authtype", authtype, "after_notice", Map.of("text", "http://localhost/notice", "state", noticeState, "close", 1, "close_time", 5));
            case "currency":
            case "report/media":
                return Map.of("isReg", isReg);
            case "heartbeat":
            case "report/heartbeat":
                return Map.of("clicking", clicking, "remain_time", remainTime, "msg", heartbeatMsg);
            default:
                return params;
        }
    }
}
