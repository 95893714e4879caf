/*
 * Test-side access to the local Parse server. call() is the single HTTP primitive, and create,
 * find and clear build on it. pointer, date and geoPoint return the typed JSON field shapes that
 * the server expects in object bodies. stopServer and startServer run shell commands to take the
 * server down or bring it back, and waitUntil polls a condition while it drains the Robolectric
 * main looper. The class keeps no mutable state.
 */
package net.zenvevik.arcub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The local Parse server (server/start.sh) seen from the tests: REST calls with the master key to
 * seed and read data, and a wait that runs the main looper, where the SDK's callbacks arrive.
 */
public final class Backend {

    /**
     * Ends with a slash, so the paths passed to call() start without one.
     */
    static final String SERVER = "http://127.0.0.1:1337/parse/";
    /**
     * clear() deletes the classes in this order.
     */
    private static final String[] CLASSES = {"Event", "EventCategory", "Address", "ExtendedMap",
            "MapItem", "PhotoGallery", "FbShare", "_Installation"};

    private Backend() {
    }

    /**
     * A null body sends no request body. Any status of 400 or more becomes an IOException that
     * carries the method, path, status and response text. Otherwise the reply must parse as a JSON
     * object, or JSONException is thrown.
     */
    static JSONObject call(String method, String path, JSONObject body) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-Parse-Application-Id", "arcub-local");
        connection.setRequestProperty("X-Parse-Master-Key", "arcub-master-key");
        connection.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reading the response code sends the request and waits for the reply.
        int status = connection.getResponseCode();
        // getInputStream throws for error statuses, so the error stream is read in that case.
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        String text = bytes.toString(StandardCharsets.UTF_8);
        if (status >= 400) {
            throw new IOException(method + " " + path + ": " + status + " " + text);
        }
        return new JSONObject(text);
    }

    /** Creates an object with the master key and returns its id. */
    static String create(String className, JSONObject fields) throws Exception {
        return call("POST", "classes/" + className, fields).getString("objectId");
    }

    static JSONArray find(String className) throws Exception {
        // Returns at most 1000 objects of the class, as the limit parameter asks.
        return call("GET", "classes/" + className + "?limit=1000", null).getJSONArray("results");
    }

    /** Deletes every object of the app's classes, installations included. */
    static void clear() throws Exception {
        for (String className : CLASSES) {
            JSONArray results = find(className);
            for (int i = 0; i < results.length(); i++) {
                // Objects are deleted one request at a time by objectId.
                call("DELETE", "classes/" + className + "/" + results.getJSONObject(i).getString("objectId"), null);
            }
        }
    }

    static JSONObject pointer(String className, String id) throws JSONException {
        return new JSONObject().put("__type", "Pointer").put("className", className).put("objectId", id);
    }

    static JSONObject date(long millis) throws JSONException {
        // Instant.toString gives ISO-8601 text in UTC ending in Z, which is the form the iso field
        // takes.
        return new JSONObject().put("__type", "Date").put("iso", java.time.Instant.ofEpochMilli(millis).toString());
    }

    static JSONObject geoPoint(double latitude, double longitude) throws JSONException {
        return new JSONObject().put("__type", "GeoPoint").put("latitude", latitude).put("longitude", longitude);
    }

    /** Stops parse-server alone (PostgreSQL stays up), as a server that is down. */
    static void stopServer() throws Exception {
        // After the kill, it polls the health endpoint with a one-second timeout every 0.2 seconds
        // and returns only once the server stops answering.
        shell("kill $(cat server/.data/parse-server.pid); while curl -sf -m 1 " + SERVER + "health >/dev/null; do sleep 0.2; done");
    }

    static void startServer() throws Exception {
        shell("bash server/start.sh");
    }

    private static void shell(String command) throws Exception {
        // inheritIO sends the command's output to the test's console; a nonzero exit is raised as
        // an IOException naming the command.
        Process process = new ProcessBuilder("bash", "-c", command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IOException("failed: " + command);
        }
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The 20000 millisecond deadline is fixed when the method is called.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Drains queued main-thread tasks before each check, so callbacks posted to the main
            // looper can make the condition true.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so it still passes if it became true
            // during the last idle.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The 20 millisecond pause gives background network threads time to post their
                // results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
