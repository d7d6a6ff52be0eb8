/*
 * Wraps a Retrofit Observable so that failures reach subscribers as RuntimeExceptions with
 * readable messages and a ServerResponse whose return value is false becomes an error. Work runs
 * on the io scheduler and results are delivered on the Android main thread. init must be called
 * once with a Context before any instance is built, or the constructor throws.
 */
package com.elroro.dstreet.api;

import android.content.Context;
import android.util.Log;

import com.elroro.dstreet.R;
import com.elroro.dstreet.model.response.ServerResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class RetrofitTransformer<T> implements ObservableTransformer<T, T> {

    /**
     * Static, so one init call configures every instance; only the application context is kept.
     */
    private  static Context appContext;
    private static String serverError;
    private static String networkError;

    public  static void init(Context context) {
        appContext = context.getApplicationContext();
        networkError = context.getString(R.string.msg_network_error);
        serverError = context.getString(R.string.msg_server_error);

    }

    public RetrofitTransformer() {
        checkInitialization();
    }

    private void checkInitialization() {
        if (appContext == null) {
            throw new RuntimeException("RetrofitTransformer is not initialized");
        }
    }

    public String getNetworkError() {
        return networkError;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // Order matters here. The error mapping sits above doOnNext, so an error thrown for a
        // false return value skips the mapping and carries the server's return message unchanged.
        // An IOException, such as a timeout, becomes the msg_network_error text with the original
        // kept as cause; other errors keep their localized message.
        return upstream
                .onErrorResumeNext((Throwable throwable) -> Observable.create(subscriber -> {
                    Log.e("intenetcheck","first");
                    String errorMessage;
                    if (throwable instanceof IOException) {
                        errorMessage = networkError;
                    } else {
                        errorMessage = throwable.getLocalizedMessage();
                        Log.e("Service error:-> "," Occur :-> ",throwable);
                    }
                    subscriber.onError(new RuntimeException(errorMessage,throwable));
                }))
                .doOnNext(t -> {
                    Log.e("intenetcheck","Second");
                    if (t instanceof ServerResponse) {
                        ServerResponse<?> restResponse = (ServerResponse<?>) t;
                        if (!restResponse.isReturnValue()) {
                            throw new RuntimeException(restResponse.getReturnMsg());
                        }
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
