/*
 * Stand-in for the app's HTTP API server (the real one cannot be had): a small JDK HttpServer on
 * 127.0.0.1 that answers every path of AuthApi, ControlApi, FileApi and CommonApi under /app-api/
 * in the app's BaseResponse shape ({"code":0,"msg":"","data":...}). The logic lives in ApiState;
 * this class parses requests (query, form, JSON and multipart bodies) and writes the answers.
 *
 * In-process (tests): ApiServer server = new ApiServer("tcp://127.0.0.1:" + brokerPort); server.start();
 *   then point the app at server.baseUrl(); server.state holds the accounts, codes, orders and logs.
 * Standalone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.server.ApiServer
 *   -Dexec.arguments=--port,8080,--mqtt,tcp://127.0.0.1:1883 (options as main() lists them)
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.ResponseBody;

public final class ApiServer {
    public static final String DEFAULT_MQTT = "tcp://127.0.0.1:1883";
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** One parsed request: its parameters come from the query string and the body alike. */
    public static final class Request {
        public final String path;
        public final Map<String, List<String>> headers;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Part> files = new LinkedHashMap<>();
        public final String contentType;
        public final byte[] body;

        Request(String path, Map<String, List<String>> headers, String contentType, byte[] body) {
            this.path = path;
            this.headers = headers;
            this.contentType = contentType;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** A file part of a multipart body. */
    public static final class Part {
        public final String fileName;
        public final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** What a handler answers: a status, a content type and the bytes. */
    public static final class Answer {
        final int status;
        final String contentType;
        final byte[] bytes;

        public Answer(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final ApiState state;
    /** Every request received, in order (tests read headers and bodies from it). */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;

    public ApiServer(String mqttBroker) throws IOException {
        this(0, mqttBroker, Paths.get(DEFAULT_SEED));
    }

    public ApiServer(int port, String mqttBroker, Path seed) throws IOException {
        this.requestedPort = port;
        JsonObject seedData = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        this.state = new ApiState(seedData, mqttBroker, this::baseUrl);
    }

    public synchronized ApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The server address the app takes as its base URL (it appends app-api/ itself). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Last request whose path (after /app-api/) is the given one, or null. */
    public Request lastRequest(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(path)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Request request = parse(exchange);
            requests.add(request);
            answer = state.handle(request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = ApiState.json(500, ApiState.failure(500, "系统异常：" + e));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, answer.bytes.length == 0 ? -1 : answer.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.bytes);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        String path = rawPath.startsWith("/app-api/") ? rawPath.substring("/app-api/".length()) : rawPath.substring(1);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        Request request = new Request(path, exchange.getRequestHeaders(), contentType, body);
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(request.bodyText());
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        request.params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(request.bodyText(), request.params);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(contentType, body, request);
        }
        return request;
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body into plain fields (params) and file parts (files). */
    private static void parseMultipart(String contentType, byte[] body, Request request) throws IOException {
        try (MultipartReader reader = new MultipartReader(ResponseBody.create(body, MediaType.get(contentType)))) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                String disposition = part.headers().get("Content-Disposition");
                String name = attribute(disposition, "name");
                String fileName = attribute(disposition, "filename");
                byte[] content = part.body().readByteArray();
                if (name != null && fileName != null) {
                    request.files.put(name, new Part(fileName, content));
                } else if (name != null) {
                    request.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static String attribute(String disposition, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(disposition == null ? "" : disposition);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Standalone start: --port N (default 8080), --mqtt URI (default tcp://127.0.0.1:1883), --seed file. */
    public static void main(String[] args) throws IOException {
        int port = 8080;
        String mqtt = DEFAULT_MQTT;
        String seed = DEFAULT_SEED;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--mqtt": mqtt = args[i + 1]; break;
                case "--seed": seed = args[i + 1]; break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        ApiServer server = new ApiServer(port, mqtt, Paths.get(seed)).start();
        System.out.println("API server stand-in at " + server.baseUrl() + " (MQTT broker " + mqtt + ")");
    }
}
