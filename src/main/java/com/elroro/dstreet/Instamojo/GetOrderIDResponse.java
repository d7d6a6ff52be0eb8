package com.elroro.dstreet.Instamojo;

/**
 * Reply of the payment order calls. Nothing reads it, so it has no fields.
 */
public class GetOrderIDResponse {
}
