/*
 * Checks SecurityManager sign-in against local HTTP servers on loopback. The first test runs
 * StandInServer, fed from stubs/users.txt and stubs/bucket, and checks the markets, roles and
 * session state after a good password, then the message after a wrong one. The second test records
 * what a bare HttpServer receives on the token path. Both set the mobox.standin system property to
 * the server's address, then clear it and stop the server in finally so no later test sees either.
 * signIn turns the asynchronous callback into a returned string by pumping the main looper.
 */
package com.evtanor.mobox.business.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.TreeSet;

import standin.SignInStandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SecurityManagerTest {

    @Test
    public void signInAgainstStandIn() throws Exception {
        HttpServer server = StandInServer.start(0, new File("stubs/users.txt"), new File("stubs/bucket"));
        // Port 0 was passed to start, so the port actually bound is read back from the server's
        // address.
        System.setProperty("mobox.standin", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            SecurityManager manager = SecurityManager.getInstance();
            assertEquals("success", signIn(manager, "multi", "multi123"));
            assertEquals(new TreeSet<>(Arrays.asList("de_DE", "fr_FR", "sv_SE")), manager.getUserMarkets());
            assertEquals(new TreeSet<>(Arrays.asList("sales")), manager.getUserRoles());
            assertTrue(manager.isUserLoggedIn() && manager.isSessionValid());

            // The same singleton manager is reused; the server's error text reaches onFail and
            // comes back prefixed with "fail: ".
            assertEquals("fail: Invalid username or password", signIn(manager, "multi", "wrong"));
        } finally {
            System.clearProperty("mobox.standin");
            server.stop(0);
        }
    }

    @Test
    public void credentialsGoInTheBodyNotTheAddress() throws Exception {
        // Slot 0 receives the raw query string of the request and slot 1 its body; an array lets
        // the lambda write them.
        String[] seen = new String[2];
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(SignInStandIn.TOKEN_PATH, exchange -> {
            seen[0] = exchange.getRequestURI().getRawQuery();
            seen[1] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Answers 400 with no body (length -1), so the sign-in fails; only the captured
            // request matters here.
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("mobox.standin", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            signIn(SecurityManager.getInstance(), "multi", "multi123");
            // getRawQuery returns null when the URI has no query at all, so neither user name nor
            // password was put in the address.
            assertEquals(null, seen[0]);
            assertTrue(seen[1], seen[1].contains("username=multi") && seen[1].contains("password=multi123"));
        } finally {
            System.clearProperty("mobox.standin");
            server.stop(0);
        }
    }

    /**
     * Starts authenticate, then polls up to 500 times, sleeping 10 ms and running due main-looper
     * tasks each time (about 5 s). It returns "success", "fail: " plus the message, or null if no
     * callback came in time.
     */
    private static String signIn(SecurityManager manager, String user, String password) throws InterruptedException {
        String[] result = new String[1];
        manager.authenticate(user, password, new SecurityCallback() {
            @Override
            public void onSuccess() {
                result[0] = "success";
            }

            @Override
            public void onFail(String errorMsg) {
                result[0] = "fail: " + errorMsg;
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return result[0];
    }
}
