/*
 * Singleton that turns Retrofit interfaces into clients and runs their Calls, reporting
 * asynchronous outcomes to a RestServiceListener keyed by request code. retrofit is
 * field-injected, so instances must come from the injector through getInstance; a directly
 * constructed instance has a null retrofit.
 */
package com.elroro.dstreet.api;

import com.elroro.dstreet.Appcomponent.Injector;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@Singleton
public class ServiceGenerator {

    @Inject
    Retrofit retrofit;

    @Inject
    ServiceGenerator() {
    }

    /**
     * The application component's ServiceGenerator, with retrofit injected.
     */
    public static ServiceGenerator getInstance() {
        return Injector.INSTANCE.appComponent().serviceGenerator();
    }


    /**
     * Pass an interface such as RestInterface.MainApi or MyBackendService; Retrofit builds a proxy
     * whose methods produce requests.
     */
    public <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    /**
     * Method to call API
     */
    public <T> void callAPI(final Call<T> api, final int requestCode, final RestServiceListener callbackContext) {
        api.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Retrofit leaves body null for non-2xx replies, so those arrive as failures
                // carrying the HTTP status. For example, a 500 reply gives code 500 with the
                // inappropriate-response text.
                if (response.body() != null) {
                    // An exception from the listener's success handler is only printed;
                    // onServiceFailure is not called for it.
                    try {
                        callbackContext.onServiceSuccess(requestCode, response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ServiceException exception = new ServiceException(response.code(), ServiceErrorConstants.INAPPROPRIATE_RESPONSE_ERROR);
                    callbackContext.onServiceFailure(requestCode, exception);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable throwable) {
                // Reached when no reply arrives at all. An IOException, such as no network or a
                // timeout, maps to code 4 and anything else to code 5, both with the throwable's
                // message.
                if (throwable instanceof IOException) {

                    ServiceException exception = new ServiceException(ServiceErrorConstants.NETWORK_ERROR_CODE, throwable.getMessage());
                    callbackContext.onServiceFailure(requestCode, exception);
                } else {
                    ServiceException exception = new ServiceException(ServiceErrorConstants.UNKNOWN_ERROR_CODE, throwable.getMessage());
                    callbackContext.onServiceFailure(requestCode, exception);
                }
            }
        });
    }

    /**
     * Blocks the calling thread until the response arrives and returns it whether or not the
     * status is 2xx.
     */
    public <T> Response<T> callAPI(final Call<T> api) throws IOException {

        return api.execute();
    }

    private static final int CONNECTION_TIMEOUT = 120;
    private static final int READ_TIMEOUT = 120;
    private static final int Write_TIMEOUT = 120;

}
