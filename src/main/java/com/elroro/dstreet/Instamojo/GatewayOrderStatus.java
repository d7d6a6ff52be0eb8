package com.elroro.dstreet.Instamojo;

/**
 * Reply of MyBackendService.orderStatus. Nothing reads it, so it has no fields.
 */
public class GatewayOrderStatus {
}
