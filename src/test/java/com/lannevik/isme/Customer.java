/*
 * Drives the test backend over plain HTTP, outside the app, to set up a signed-in user and that
 * user's orders. The constructor asks for an SMS code (1001) and logs in with the code the server
 * reports (1002), keeping the token. call then adds that token to every later request. signIn
 * hands the token to the app by storing it in preferences. paid builds an order with unpaid and
 * then marks it paid on the server, asserting whether the face check passed.
 */
package com.lannevik.isme;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannevik.isme.server.BackendServer;
import com.lannevik.isme.utils.PreferencesUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;

/**
 * A user of the backend stand-in, logged in through its HTTP API, who makes orders as the order
 * screens would: photo upload (1018), order and prepay (1011), WeChat's notification (markPaid).
 */
final class Customer {
    static final String NAME = "张三";
    static final String ID_CARD = "110101199003071234";

    final String phone;
    final String token;
    private final BackendServer server;

    Customer(BackendServer server, String phone) {
        this.server = server;
        this.phone = phone;
        call("1001", null, "phone", phone);
        // Needs the 1001 call first, so that the server holds a code for this phone to return
        // through lastSmsCode.
        token = call("1002", null, "phone", phone, "dynaCode", server.lastSmsCode(phone), "loginType", "1")
                .get("token").getAsString();
    }

    /** Starts the app past login as this user. */
    Customer signIn(Context context) {
        PreferencesUtils.putString(context, "token", token);
        return this;
    }

    /** An unpaid order; a photo with the face text passes the face check once paid. */
    String unpaid(int type, boolean face) {
        // The photo goes base64-encoded in the body's image field, not in data. The reply's
        // imageId then ties the photo to the order.
        String image = call("1018", Base64.getEncoder().encodeToString(jpeg(face ? NAME + "|" + ID_CARD : null))).get("imageId").getAsString();
        // Every value is sent as a string, the report type included, and the phone field is sent
        // empty.
        return call("1011", null, "reportType", "" + type, "name", NAME, "idCard", ID_CARD, "phone", "",
                "ip", "127.0.0.1", "imageId", image).get("orderId").getAsString();
    }

    /**
     * A small JPEG that carries the text in a comment segment (what the stand-in's OCR and face
     * check read); with null, a photo without one.
     */
    static byte[] jpeg(String comment) {
        try {
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", image);
            byte[] b = image.toByteArray();
            if (comment == null) {
                return b;
            }
            // Bytes 4 and 5 hold the big-endian length of the first segment, a length that counts
            // its own two bytes. So at is the offset just past that segment: a length of 16 gives
            // 20.
            int at = 4 + ((b[4] & 0xFF) << 8 | (b[5] & 0xFF));   // after SOI and the JFIF segment
            byte[] text = comment.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(b, 0, at);
            // 0xFF 0xFE opens a JPEG comment segment. Its two-byte length counts itself, hence the
            // text length plus 2, high byte first. The field holds at most 65535, which limits the
            // text to 65533 bytes.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) ((text.length + 2) >> 8), (byte) (text.length + 2)});
            out.write(text);
            out.write(b, at, b.length - at);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A paid order whose report is made (face check passed) or not (order abnormal). */
    String paid(int type, boolean face) {
        String orderNo = unpaid(type, face);
        // markPaid returns whether a report was made, and that must match the face flag.
        assertEquals(face, server.markPaid(orderNo));
        return orderNo;
    }

    /** The data of a search.do reply, failing on anything but success. */
    JsonObject call(String tradeCode, String image, String... keyValues) {
        JsonObject data = new JsonObject();
        data.addProperty("tradeCode", tradeCode);
        // keyValues alternates names and values. An odd count throws at the last name.
        for (int i = 0; i < keyValues.length; i += 2) {
            data.addProperty(keyValues[i], keyValues[i + 1]);
        }
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.add("data", data);
        if (image != null) {
            body.addProperty("image", image);
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "search.do").openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP error status makes getInputStream throw an IOException, which is rethrown
            // below as UncheckedIOException.
            try (InputStream in = http.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(reply.toString(), "000000", reply.get("rspCod").getAsString());
                return reply.getAsJsonObject("data");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
