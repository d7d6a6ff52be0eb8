/*
 * Talks to the stub server over real HTTP with OkHttp, sending each event as a JSON envelope
 * string and reading each reply into a Gson JsonObject. The one test walks a single mobile number
 * through the unverified, verified and logged-in states, and ends with a repeated Register.
 */
package com.elroro.dstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/** Register → OTP → login through the stub server's HTTP interface, as the app sends them. */
public class StubServerTest {
    private final OkHttpClient http = new OkHttpClient();

    /**
     * Data is pasted in as raw JSON text, so callers must pass a valid JSON object. The server
     * takes the event from the URL path, not from EventName.
     */
    private JsonObject post(String event, String data) throws Exception {
        String body = "{\"EventName\":\"" + event + "\",\"Token\":\"\",\"Data\":" + data + "}";
        Request request = new Request.Builder().url("http://localhost:8080/api/" + event)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        return new Gson().fromJson(http.newCall(request).execute().body().string(), JsonObject.class);
    }

    @Test
    public void registerOtpLoginRoundTrip() throws Exception {
        StubServer server = StubServer.start();
        // nanoTime % 100000 is zero-padded to five digits, so a value ending in 1234 gives
        // 9000001234. A new number per run keeps an earlier user on the same long-lived server
        // from matching.
        String mobile = String.format("90000%05d", System.nanoTime() % 100000);
        String creds = "\"MobileNo\":\"" + mobile + "\",\"Password\":\"pass123\"";
        JsonObject reg = post("Register", "{" + creds + ",\"UserName\":\"Meera Shah\",\"Segment\":[\"CASH\",\"OPTION\"]}");
        assertEquals(200, reg.get("ReturnCode").getAsInt());
        String uid = reg.getAsJsonObject("Data").get("_id").getAsString();
        // Register leaves the user unverified, and Login refuses unverified users.
        assertEquals("Invalid Login Detail..", post("Login", "{" + creds + "}").get("ReturnMsg").getAsString());

        String otp = server.lastOtp(mobile);
        assertNotNull(otp);
        String verify = "{\"UserId\":\"" + uid + "\",\"Otp\":\"" + otp + "\"}";
        assertEquals(true, post("OtpVerify", verify).get("ReturnValue").getAsBoolean());
        // The first OtpVerify used up the code, so the same request now fails.
        assertEquals("Invalid OTP", post("OtpVerify", verify).get("ReturnMsg").getAsString());

        JsonObject login = post("Login", "{" + creds + "}");
        assertEquals(true, login.get("ReturnValue").getAsBoolean());
        assertEquals(uid, login.getAsJsonObject("Data").get("_id").getAsString());
        assertEquals("[\"CASH\",\"OPTION\"]", login.getAsJsonObject("Data").get("Segment").toString());
        // Once the number is verified, Register answers code 300 instead of sending a new OTP.
        assertEquals(300, post("Register", "{" + creds + "}").get("ReturnCode").getAsInt());
    }
}
