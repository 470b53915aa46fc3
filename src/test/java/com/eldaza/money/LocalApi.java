package com.eldaza.money;

import android.os.Looper;

import com.eldaza.money.data.remote.RemoteApi;
import com.eldaza.money.server.ApiServer;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import app.data.DataModule;
import app.util2.EmailSuffixes;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: an HTTP endpoint on 127.0.0.1 that keeps the JSON body of each API call by path
 * and answers with an empty Result (code 0); the app's RemoteApi is rebuilt on its address.
 */
public final class LocalApi implements AutoCloseable {

    public final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final HttpServer server;

    public LocalApi() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.put(exchange.getRequestURI().getPath(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        pointAppAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Rebuilds the app's RemoteApi on baseUrl, as App does on its configured host. */
    public static void pointAppAt(String baseUrl) throws Exception {
        EmailSuffixes.emptySuffix = baseUrl;
        Field field = App.class.getDeclaredField("remoteRepository");
        field.setAccessible(true);
        field.set(App.getInstance(), new RemoteApi(new DataModule().createRetrofit()));
    }

    /** Starts the stand-in of the app's server and points the app at it. */
    public static ApiServer server() throws Exception {
        ApiServer server = new ApiServer();
        pointAppAt(server.url);
        return server;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
