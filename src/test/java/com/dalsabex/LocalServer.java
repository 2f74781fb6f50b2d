package com.dalsabex;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/** An HTTP server on this machine's loopback that serves one body at any path, in slow chunks. */
public class LocalServer implements AutoCloseable {
    private final HttpServer server;

    public LocalServer(final byte[] body, final long pauseMillisPerChunk) throws IOException {
        // Port 0 lets the system pick a free port; url() reads back the port it picked.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The length is sent so the client knows the total and can report progress.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // 16 KB per chunk with a pause after each gives a cancel time to land mid-body;
                // 100000 bytes go as six full chunks plus 1696.
                for (int i = 0; i < body.length; i += 16384) {
                    out.write(body, i, Math.min(16384, body.length - i));
                    out.flush();
                    Thread.sleep(pauseMillisPerChunk);
                }
            } catch (InterruptedException | IOException e) {
                // the client went away, as a cancelled download does
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }
}
