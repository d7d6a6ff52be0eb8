/*
 * Builds throwaway Retrofit interfaces from the app's injected Retrofit, changing only the base
 * URL, and aims them at the stub server or an unused port to force each outcome. call() clears
 * both result fields and starts the request with request code 7. It then idles the main looper
 * until the listener fills one field and checks the code before the test reads the result.
 */
package com.elroro.dstreet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** ServiceGenerator.callAPI hands each outcome of a call to the listener, tagged with the request code. */
@RunWith(RobolectricTestRunner.class)
public class CallApiTest {
    /**
     * appInfoAsList expects a JSON array where AppInfo answers with an object, so conversion
     * fails. missing is a GET for a path that has no uploaded file, which the server answers with
     * 404.
     */
    interface Api {
        @POST("AppInfo")
        Call<JsonObject> appInfo(@Body JsonObject request);

        @POST("AppInfo")
        Call<List<String>> appInfoAsList(@Body JsonObject request);

        @GET("no-such-file")
        Call<JsonObject> missing();
    }

    Object success;
    ServiceException failure;
    int code;

    void call(Call<?> call) {
        // Clearing both fields keeps a result left from the previous call from ending waitFor
        // early.
        success = null;
        failure = null;
        Injector.INSTANCE.appComponent().serviceGenerator().callAPI(call, 7, new RestServiceListener() {
            @Override
            public void onServiceSuccess(int requestCode, Object response) {
                code = requestCode;
                success = response;
            }

            @Override
            public void onServiceFailure(int requestCode, ServiceException errorReason) {
                code = requestCode;
                failure = errorReason;
            }
        });
        TestSupport.waitFor(() -> success != null || failure != null);
        assertEquals(7, code);
    }

    Api api(String baseUrl) {
        return Injector.INSTANCE.appComponent().retrofit().newBuilder().baseUrl(baseUrl).build().create(Api.class);
    }

    @Test
    public void eachOutcomeTakesItsPath() {
        TestSupport.server();
        Api stub = api("http://localhost:8080/api/");
        // An empty Data map finds no user, so the server replies with a User Not Found envelope
        // under HTTP 200, which still counts as success.
        call(stub.appInfo(new JsonObject()));
        assertTrue(((JsonObject) success).has("ReturnValue"));

        call(stub.missing());
        assertEquals(404, failure.getCode());
        assertEquals("Inappropriate response from server.", failure.getMessage());

        // The test expects nothing to answer on port 1, so the connection fails.
        call(api("http://localhost:1/").missing());
        assertEquals(ServiceErrorConstants.NETWORK_ERROR_CODE, failure.getCode());

        call(stub.appInfoAsList(new JsonObject()));
        assertEquals(ServiceErrorConstants.UNKNOWN_ERROR_CODE, failure.getCode());

        call(ServiceGenerator.getInstance().createService(Api.class).appInfo(new JsonObject())); // the generator as a caller gets it
        assertTrue(((JsonObject) success).has("ReturnValue"));
    }
}
