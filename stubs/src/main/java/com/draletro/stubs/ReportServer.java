/*
 * Stand-in for the error report server (port 18094): keeps the body of each report posted to it
 * for its caller to read and answers 200.
 */
package com.draletro.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportServer implements Closeable {
    public static final int PORT = 18094;

    private final HttpServer server;
    public final List<String> bodies = new CopyOnWriteArrayList<>();

    public ReportServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/v1/client/report", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            ConfigServer.send(exchange, "{\"ret\":{\"code\":0}}".getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
