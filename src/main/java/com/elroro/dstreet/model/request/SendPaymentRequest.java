package com.elroro.dstreet.model.request;

/**
 * Body of PaymentSuccess. Nothing sends it, so it has no fields.
 */
public class SendPaymentRequest {
}
