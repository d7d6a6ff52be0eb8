/*
 * Retrofit endpoints for payment orders, order status and refunds. Each method returns an
 * unexecuted Call, which ServiceGenerator.callAPI can enqueue or execute.
 */
package com.elroro.dstreet.Instamojo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyBackendService {

    /**
     * The leading slash in each path resolves it from the host root, so any path on the base URL
     * is dropped. The refund call sends its fields as query parameters with no body.
     */
    @POST("/refund")
    Call<ResponseBody> refundAmount(@Query("env") String env,
                                    @Query("transaction_id") String transactionId,
                                    @Query("amount") String amount);

    @POST("/order")
    Call<GetOrderIDResponse> createOrder(@Body GetOrderIDRequest getOrderIDRequest);

    @GET("/status")
    Call<GatewayOrderStatus> orderStatus(@Query("env") String env,
                                         @Query("order_id") String orderId,
                                         @Query("transaction_id") String transactionId);
}
