package com.lannevik.isme;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * What another device or the user's earlier sessions did, sent straight to the backend stand-in's
 * HTTP API: log in by SMS, order a report with a face photo, pay it (WeChat's notification).
 */
final class StandInCalls {
    private StandInCalls() {
    }

    /** search.do with the trade code and string fields given as pairs; returns the reply's data. */
    static JsonObject call(String token, String image, String... codeAndFields) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("tradeCode", codeAndFields[0]);
        for (int i = 1; i < codeAndFields.length; i += 2) {
            data.addProperty(codeAndFields[i], codeAndFields[i + 1]);
        }
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.add("data", data);
        if (image != null) {
            body.addProperty("image", image);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestBase.server.baseUrl() + "search.do").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!"000000".equals(reply.get("rspCod").getAsString())) {
                throw new AssertionError(codeAndFields[0] + ": " + reply);
            }
            return reply.getAsJsonObject("data");
        }
    }

    /** Logs the phone in by SMS code and returns the session token. */
    static String login(String phone) throws Exception {
        call(null, null, "1001", "phone", phone);
        return call(null, null, "1002", "phone", phone, "dynaCode", AppTestBase.server.lastSmsCode(phone))
                .get("token").getAsString();
    }

    /** Orders a report of type 1 with a matching face photo; returns the order number. */
    static String order(String token, String name, String idCard) throws Exception {
        String imageId = call(token, photo(name + "|" + idCard), "1018").get("imageId").getAsString();
        return call(token, null, "1011", "reportType", "1", "name", name, "idCard", idCard, "imageId", imageId)
                .get("orderId").getAsString();
    }

    /** A JPEG whose comment segment carries the text the face check reads. */
    static String photo(String comment) {
        byte[] text = comment.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        jpeg.write(0xFF);
        jpeg.write(0xD8);
        jpeg.write(0xFF);
        jpeg.write(0xFE);
        jpeg.write((text.length + 2) >> 8);
        jpeg.write(text.length + 2);
        jpeg.write(text, 0, text.length);
        jpeg.write(0xFF);
        jpeg.write(0xD9);
        return Base64.getEncoder().encodeToString(jpeg.toByteArray());
    }
}
