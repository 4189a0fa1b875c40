// Stand-in for the call backend (the maker's server, which can't be had) and GCM's sending side: it keeps
// registrations, queues and prints each push per registration token, and relays signaling over a
// WebSocket. Settings (system properties): backend.port, backend.wsPort, backend.wsUrl,
// backend.iceServers, backend.videoWidth, backend.videoHeight.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public final class CallBackend {
    /** Client ID to GCM registration token. */
    public static final Map<String, String> devices = new ConcurrentHashMap<>();
    private static final Map<String, List<Map<String, String>>> pushes = new HashMap<>();
    private static final int wsPort = Integer.getInteger("backend.wsPort", 8089);
    private static HttpServer http;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Call backend on " + http.getAddress() + ", signaling on port " + wsPort);
    }

    /** Starts the backend once per process. */
    public static synchronized void start() throws Exception {
        if (http != null)
            return;
        Relay relay = new Relay();
        relay.setReuseAddr(true);
        relay.start();
        relay.started.await();
        http = HttpServer.create(new InetSocketAddress("localhost", Integer.getInteger("backend.port", 8080)), 0);
        http.createContext("/_ah/api/registration/v1/", CallBackend::handle);
        http.start();
    }

    /** Hands over, once, what GCM holds for a registration token, in order. */
    public static synchronized List<Map<String, String>> takePushes(String token) {
        List<Map<String, String>> taken = pushes.remove(token);
        return taken == null ? new ArrayList<>() : taken;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String[] call = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length()).split("/");
        String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
        int status = auth == null || !auth.startsWith("Bearer ") ? 401 : serve(call, body);
        System.out.println(exchange.getRequestURI() + " -> " + status);
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    private static int serve(String[] call, String body) {
        if (call[0].equals("registerDevice")) {
            JsonObject record = JsonParser.parseString(body).getAsJsonObject();
            devices.put(record.get("id").getAsString(), record.get("regId").getAsString());
            return 204;
        }
        if (call.length < 3 || !devices.containsKey(call[1]) || !devices.containsKey(call[2]))
            return 404;
        if (call[0].equals("initiateCall")) {
            push(call[2], "INCOMING_CALL", call[1], null, false);
        } else if (call[0].equals("callResponse")) {
            push(call[2], "CALL_RESPONSE", call[1], call[3], true);
            if (Boolean.parseBoolean(call[3]))
                push(call[1], "CALL_RESPONSE", call[2], call[3], false);
        } else {
            return 404;
        }
        return 204;
    }

    /**
     * The push is queued in memory under the device's registration token and printed. Unlike GCM,
     * which delivers to the device itself, nothing arrives until takePushes is called, and a
     * restart loses the queue.
     */
    private static synchronized void push(String clientId, String type, String remoteId, String answered, boolean initiator) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("type", type);
        data.put("remoteId", remoteId);
        if (answered != null)
            data.put("answered", answered);
        if (Boolean.parseBoolean(answered)) {
            data.put("videoWidth", System.getProperty("backend.videoWidth", "640"));
            data.put("videoHeight", System.getProperty("backend.videoHeight", "480"));
            data.put("wsUrl", System.getProperty("backend.wsUrl", "ws://localhost:" + wsPort));
            data.put("iceServers", System.getProperty("backend.iceServers", "[{\"urls\":\"stun:localhost:3478\",\"username\":\"\",\"credential\":\"\"}]"));
            data.put("initiator", Boolean.toString(initiator));
        }
        String token = devices.get(clientId);
        pushes.computeIfAbsent(token, k -> new ArrayList<>()).add(data);
        System.out.println("GCM push to " + clientId + " (" + token + "): " + data);
    }

    /** Signaling relay: holds the messages for a client until it registers. */
    private static final class Relay extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        private final Map<String, WebSocket> clients = new HashMap<>();
        private final Map<String, List<String>> held = new HashMap<>();

        Relay() {
            super(new InetSocketAddress("localhost", wsPort));
        }

        @Override
        public synchronized void onMessage(WebSocket conn, String text) {
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            if (frame.get("cmd").getAsString().equals("register")) {
                String id = frame.get("clientid").getAsString();
                clients.put(id, conn);
                held.getOrDefault(id, new ArrayList<>()).forEach(conn::send);
                held.remove(id);
                return;
            }
            String to = frame.get("to").getAsString();
            String msg = frame.get("msg").getAsString();
            WebSocket target = clients.get(to);
            if (target != null && target.isOpen())
                target.send(msg);
            else
                held.computeIfAbsent(to, k -> new ArrayList<>()).add(msg);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
            clients.values().remove(conn);
        }

        @Override
        public void onError(WebSocket conn, Exception e) {
            e.printStackTrace();
            started.countDown();
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
