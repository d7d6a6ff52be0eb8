package com.elroro.dstreet.api;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Singleton
public class ServiceManager {
    ServiceGenerator serviceGenerator;

    @Inject
    ServiceManager(ServiceGenerator serviceGenerator) {

        this.serviceGenerator = serviceGenerator;
    }

    /**
     * The file is read when the request body is written, not here.
     */
    public static RequestBody createRequestBody(File requestFile) {
        return RequestBody.create(MediaType.parse("image/*"), requestFile);
    }

    public static RequestBody createRequestBody(String string) {
        return RequestBody.create(MediaType.parse("Text/plain"), string);
    }
}
