/*
 * Stand-in for the app's API server, which can't be had here: answers remote/getCity,
 * remote/getDistrictByCity and remote/getMenu under /akt/api/, by GET or by POST, computing each
 * answer from the request's params and the data file stubs/servers/cities.json, in the JSON that
 * ResultBean and CityAreaResult read. A missing parentId gives status "0"; any other path a 404.
 */
package com.tortavio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {

    private static HttpServer server;

    /** Starts the server on 127.0.0.1:port once for this process. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        JsonObject data = JsonParser.parseReader(new FileReader("stubs/servers/cities.json")).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/akt/api/remote/", exchange -> answer(exchange, data));
        server.start();
    }

    private static void answer(HttpExchange exchange, JsonObject data) throws IOException {
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath();
        JsonObject result = new JsonObject();
        result.addProperty("status", "1");
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "getCity":
                result.add("t", select(data.getAsJsonArray("areas"), "type", params.get("type")));
                break;
            case "getDistrictByCity":
                if (params.get("parentId") == null) {
                    result.addProperty("status", "0");
                } else {
                    result.add("t", select(data.getAsJsonArray("areas"), "parentId", params.get("parentId")));
                }
                break;
            case "getMenu":
                result.add("t", data.get("menu"));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = result.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonArray select(JsonArray areas, String key, String value) {
        JsonArray selected = new JsonArray();
        for (JsonElement area : areas) {
            JsonElement field = area.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) selected.add(area);
        }
        return selected;
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return params;
    }
}
