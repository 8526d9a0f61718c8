/*
 * Serves a settings body from a local HttpServer, points MyApplication's private url field at it
 * and reruns onCreate. It then polls the log until the expected line appears and asserts the
 * static ContFiles fields. The first test covers a body listing two packages; the second covers a
 * server error that must leave the fields untouched.
 */
package com.beldevex.freediamondsandelitepass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** MyApplication's fetch of the ad settings, served by a loopback server. */
public class AppSettingsTest extends ScreenTest {

    private HttpServer server;

    @After
    public void restore() {
        // ContFiles fields are static and outlive a test, so they go back to the values the
        // failure test expects as untouched.
        server.stop(0);
        ContFiles.admode = "";
        ContFiles.startupid = ContFiles.facebook_inter1 = ContFiles.facebook_inter2 = ContFiles.facebook_inter3 = "123";
        ContFiles.native_banner = ContFiles.facebook_native = "123";
    }

    /**
     * Each field gets the shared value plus its own suffix, so an assertion shows which JSON key
     * landed in which field.
     */
    private static String entry(String pkg, String value) {
        return "{\"Package\":\"" + pkg + "\",\"admode\":\"" + value + "\",\"startappid\":\"" + value + "-s\","
                + "\"facebook_inter1\":\"" + value + "-1\",\"facebook_inter2\":\"" + value + "-2\",\"facebook_inter3\":\""
                + value + "-3\",\"native_banner\":\"" + value + "-b\",\"facebook_native\":\"" + value + "-n\"}";
    }

    /** Serves the body once with the status, points the app at it, restarts it and waits for the log line. */
    private void fetch(int status, String body, String tag, String logged) throws Exception {
        // Port 0 on loopback lets the system pick a free port, which is read back below for the
        // URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ads.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // url is private, so reflection sets it before onCreate is called again to trigger a fresh
        // fetch.
        Field url = MyApplication.class.getDeclaredField("url");
        url.setAccessible(true);
        url.set(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/ads.json");
        app.onCreate();
        // Polls up to 200 times, 25 ms apart, about 5 s in all, running the main looper each time
        // so anything posted to the main thread gets to log.
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag(tag).stream().noneMatch(l -> l.msg.contains(logged)); i++) {
            Thread.sleep(25);
            idleFor(0);
        }
        assertTrue(ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(logged)));
    }

    @Test
    public void onlyThisPackagesEntryFillsTheSettings() throws Exception {
        // The other package's "startapp" entry comes second; the assertions prove it does not
        // overwrite the app's own values.
        fetch(200, "{\"data\":[" + entry(app.getPackageName(), "facebook") + "," + entry("com.other.app", "startapp") + "]}",
                "RESPONSE", "data");
        assertEquals("facebook", ContFiles.admode);
        assertEquals("facebook-s", ContFiles.startupid);
        assertEquals("facebook-1", ContFiles.facebook_inter1);
        assertEquals("facebook-2", ContFiles.facebook_inter2);
        assertEquals("facebook-3", ContFiles.facebook_inter3);
        assertEquals("facebook-b", ContFiles.native_banner);
        assertEquals("facebook-n", ContFiles.facebook_native);
    }

    @Test
    public void aFailedFetchLeavesTheSettingsAsTheyWere() throws Exception {
        // A 500 status must produce a "ServerError" log line and leave admode and startupid
        // unchanged.
        fetch(500, entry(app.getPackageName(), "facebook"), "FilterApplication", "ServerError");
        assertEquals("", ContFiles.admode);
        assertEquals("123", ContFiles.startupid);
    }
}
