package com.elroro.dstreet.model.request;

/**
 * Body of ContactInfo. Nothing sends it; only the Contact type is named.
 */
public class SendContactRequest {

    public static class Contact {
    }
}
