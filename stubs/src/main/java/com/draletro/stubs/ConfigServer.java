/*
 * Stand-in for the plugin config and download server (grey environment, port 38098): the config
 * url answers the version, url and md5 of the APK it serves, the md5 computed from the file, and
 * the url serves that APK. It speaks TLS with the key that the stubs build makes with keytool;
 * the tests' JVM trusts that key's certificate through javax.net.ssl.trustStore.
 */
package com.draletro.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ConfigServer implements Closeable {
    public static final int PORT = 38098;
    public static final String HOST = "beta-08-api-cfg.cloud-config.example";
    public static final String CONFIG_PATH = "/v1/config/limit/34/litesdkloader";
    public static final String APK_PATH = "/plugin/lightplay-sdk-plugin-release.apk";

    private final HttpsServer server;
    private final File apk;
    private final String version;
    public final AtomicInteger configRequests = new AtomicInteger();
    public final AtomicInteger downloads = new AtomicInteger();
    /** Query string of the last config request. */
    public volatile String lastQuery;
    /** Set by a caller to send the APK with its last byte changed, as a damaged transfer would. */
    public volatile boolean damageDownloads;

    public ConfigServer(File apk, String version) throws IOException {
        this.apk = apk;
        this.version = version;
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext(CONFIG_PATH, this::config);
        server.createContext(APK_PATH, this::download);
        server.start();
    }

    private void config(HttpExchange exchange) throws IOException {
        configRequests.incrementAndGet();
        lastQuery = exchange.getRequestURI().getRawQuery();
        String body = "{\"ret\":{\"code\":0},\"body\":{\"version\":\"" + version + "\",\"url\":\"https://"
                + HOST + ":" + PORT + APK_PATH + "\",\"md5\":\"" + md5(Files.readAllBytes(apk.toPath())) + "\"}}";
        send(exchange, body.getBytes(StandardCharsets.UTF_8));
    }

    private void download(HttpExchange exchange) throws IOException {
        downloads.incrementAndGet();
        byte[] bytes = Files.readAllBytes(apk.toPath());
        if (damageDownloads) {
            bytes[bytes.length - 1] ^= 1;
        }
        send(exchange, bytes);
    }

    /** TLS over the key in /stubs/config-server.p12 (password "stubpass"). */
    private static SSLContext tls() throws IOException {
        try (InputStream in = ConfigServer.class.getResourceAsStream("/stubs/config-server.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "stubpass".toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "stubpass".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
