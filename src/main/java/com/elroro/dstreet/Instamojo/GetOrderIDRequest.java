package com.elroro.dstreet.Instamojo;

/**
 * Body of the payment order calls. Nothing builds one, so it has no fields.
 */
public class GetOrderIDRequest {
}
