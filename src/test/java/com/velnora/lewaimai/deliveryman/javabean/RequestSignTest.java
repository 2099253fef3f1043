/*
 * Checks the sign that NormalRequest and NormalIDRequest put into a request's parameters by
 * recomputing it. expectedSign sorts the key=value pairs, joins them with '&', appends the
 * password hash and takes the upper-case MD5. The login test also checks the plain fields, a
 * five-character nonce and a ten-digit timestamp near the current second; the second test shows
 * that another id or password yields another sign.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestSignTest {
    private static final String URL = "https://api.delivery.example/login";

    /** The sign the server checks: upper-case MD5 of the sorted key=value pairs joined by '&', then the password hash. */
    private static String expectedSign(String password, String... pairs) throws Exception {
        List<String> sorted = new ArrayList<>();
        Collections.addAll(sorted, pairs);
        Collections.sort(sorted);
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((String.join("&", sorted) + password).getBytes(StandardCharsets.UTF_8));
        // BigInteger drops leading zero bytes, so %032X pads back to 32 hex digits: a digest
        // starting 0x0A prints as 0A…, not A….
        return String.format("%032X", new BigInteger(1, digest));
    }

    @Test
    public void loginRequestCarriesTheSignedFields() throws Exception {
        HashMap<String, String> params = NormalRequest.loginRequest("rider1", "hash", URL, "android");

        assertEquals("rider1", params.get("username"));
        assertEquals("android", params.get("phoneType"));
        assertEquals(5, params.get("nonce").length());
        assertTrue(params.get("timestamp").matches("\\d{10}"));
        long now = System.currentTimeMillis() / 1000;
        // A ten-digit timestamp is whole seconds since the epoch, and it must lie within 5 s of
        // now.
        assertTrue(Math.abs(now - Long.parseLong(params.get("timestamp"))) < 5);
        // The pairs include isOem=0 and admin_id=1, which the request adds without being given
        // them; the order listed here does not matter because expectedSign sorts.
        assertEquals(expectedSign("hash", "url=" + URL, "phoneType=android", "isOem=0", "admin_id=1",
                "nonce=" + params.get("nonce"), "timestamp=" + params.get("timestamp"), "username=rider1"),
                params.get("sign"));
    }

    @Test
    public void aChangedFieldChangesTheSign() throws Exception {
        HashMap<String, String> params = NormalIDRequest.NormalIDRequest("rider1", "hash", URL, "42");
        String nonce = params.get("nonce");
        String timestamp = params.get("timestamp");
        String[] common = {"url=" + URL, "isOem=0", "admin_id=1", "nonce=" + nonce,
                "timestamp=" + timestamp, "username=rider1"};

        assertEquals("42", params.get("id"));
        assertEquals(expectedSign("hash", append(common, "id=42")), params.get("sign"));
        // An id of 43 or a password of "other" would sign differently, so the sign depends on both
        // the id field and the password.
        assertNotEquals(expectedSign("hash", append(common, "id=43")), params.get("sign"));
        assertNotEquals(expectedSign("other", append(common, "id=42")), params.get("sign"));
    }

    private static String[] append(String[] pairs, String pair) {
        String[] all = new String[pairs.length + 1];
        System.arraycopy(pairs, 0, all, 0, pairs.length);
        all[pairs.length] = pair;
        return all;
    }
}
