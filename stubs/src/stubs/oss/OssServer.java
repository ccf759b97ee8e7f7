// Stand-in for the Aliyun OSS object store that OssClient uploads to, which cannot be had here.
// It keeps the objects that the real OSS SDK puts (by URL path, which is the object key for the
// bucket's own domain that HostApplication routes here as an HTTP proxy) and serves them back on
// GET, so an upload succeeds and the public URL it returns loads.
package stubs.oss;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the body of each PUT in memory, keyed by the URL path without its leading slash. It serves
 * those bodies back on GET and HEAD with their stored Content-Type and an MD5 ETag, and removes
 * them on DELETE. Missing keys and other methods get an OSS-style XML error.
 */
public final class OssServer {
    private final HttpServer mServer;
    private final Map<String, byte[]> mObjects = new ConcurrentHashMap<>();
    private final Map<String, String> mTypes = new ConcurrentHashMap<>();

    private OssServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public static OssServer start(int port) throws IOException {
        return new OssServer(port);
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The object stored under the path (the object key), or null. */
    public byte[] get(String path) {
        return mObjects.get(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().substring(1);
        String method = exchange.getRequestMethod();
        try {
            if ("PUT".equals(method)) {
                byte[] body = exchange.getRequestBody().readAllBytes();
                mObjects.put(path, body);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                mTypes.put(path, type == null ? "application/octet-stream" : type);
                exchange.getResponseHeaders().add("ETag", "\"" + md5Hex(body) + "\"");
                exchange.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
                exchange.sendResponseHeaders(200, -1);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                byte[] body = mObjects.get(path);
                if (body == null) {
                    error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
                    return;
                }
                exchange.getResponseHeaders().add("Content-Type", mTypes.get(path));
                exchange.getResponseHeaders().add("ETag", "\"" + md5Hex(body) + "\"");
                if ("HEAD".equals(method)) {
                    exchange.sendResponseHeaders(200, -1);
                } else {
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
            } else if ("DELETE".equals(method)) {
                mObjects.remove(path);
                mTypes.remove(path);
                exchange.sendResponseHeaders(204, -1);
            } else {
                error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed.");
            }
        } finally {
            exchange.close();
        }
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        // Every error carries the fixed RequestId 0 and the loopback address as HostId, whereas
        // OSS reports a distinct id for each request.
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>"
                + message + "</Message><RequestId>0</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes("UTF-8");
        exchange.getResponseHeaders().add("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }

    private static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
