/*
 * Declares the JSON endpoints of the main server as one nested Retrofit interface, MainApi, which
 * ServiceGenerator.createService can turn into a client. Every method posts a body wrapped in
 * ServerRequest and returns an Observable of ServerResponse. Composing that Observable with
 * RetrofitTransformer turns a response whose return value is false into an error and moves the
 * work to the io scheduler. Paths have no leading slash, so Retrofit appends them to the path of
 * the base URL. The Observable return types need an RxJava 2 call adapter on the Retrofit
 * instance, and each subscription sends a new request.
 */
package com.elroro.dstreet.api;

import com.elroro.dstreet.Instamojo.GetOrderIDRequest;
import com.elroro.dstreet.Instamojo.GetOrderIDResponse;
import com.elroro.dstreet.model.request.ChangeNumberRequest;
import com.elroro.dstreet.model.request.ChangePassRequest;
import com.elroro.dstreet.model.request.ChangePwdRequest;
import com.elroro.dstreet.model.request.ChatRequest;
import com.elroro.dstreet.model.request.FilterRequest;
import com.elroro.dstreet.model.request.ForgotPassRequest;
import com.elroro.dstreet.model.request.LoginRequest;
import com.elroro.dstreet.model.request.MessageListRequest;
import com.elroro.dstreet.model.request.MyApproveTipsRequest;
import com.elroro.dstreet.model.request.NotradeRequest;
import com.elroro.dstreet.model.request.OtherLoginRequest;
import com.elroro.dstreet.model.request.OtpVerify;
import com.elroro.dstreet.model.request.RegisterRequest;
import com.elroro.dstreet.model.request.ScripNameRequest;
import com.elroro.dstreet.model.request.SegmentListRequest;
import com.elroro.dstreet.model.request.SegmentWiseRequest;
import com.elroro.dstreet.model.request.SendContactRequest;
import com.elroro.dstreet.model.request.SendPaymentRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.model.request.TipsDeliverHistoryRequest;
import com.elroro.dstreet.model.request.TipsListRequest;
import com.elroro.dstreet.model.request.TradeCalculationRequest;
import com.elroro.dstreet.model.request.UpdateUserProfileRequest;
import com.elroro.dstreet.model.response.CalculationListResponse;
import com.elroro.dstreet.model.response.CallRequestResponse;
import com.elroro.dstreet.model.response.ChatResponse;
import com.elroro.dstreet.model.response.CompanyNameResponse;
import com.elroro.dstreet.model.response.ForgotPassResponse;
import com.elroro.dstreet.model.response.LoginResponse;
import com.elroro.dstreet.model.response.MessageListResponse;
import com.elroro.dstreet.model.response.MyApproveTipsListResponseNew;
import com.elroro.dstreet.model.response.MyRelationshipManagerResponse;
import com.elroro.dstreet.model.response.MyServiceResponse;
import com.elroro.dstreet.model.response.SegmentListResponse;
import com.elroro.dstreet.model.response.ServerResponse;
import com.elroro.dstreet.model.response.TipsCountResponse;
import com.elroro.dstreet.model.response.TipsListResponse;
import com.elroro.dstreet.model.response.TipsListResponseNew;
import com.elroro.dstreet.model.response.TradeCalculationResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Holds only MainApi; the outer class has no members of its own.
 */
public class RestInterface {
    /* Methods with request parameter in JSON format */
    public interface MainApi {
        /**
         * The registration reply reuses RegisterRequest as its payload type, so the server's reply
         * fields map onto the request model.
         */
        @Headers("Content-Type: application/json")
        @POST("Register")
        Observable<ServerResponse<RegisterRequest>> getRegister(@Body ServerRequest<RegisterRequest> request);

        /**
         * Today's performance comes back as a single TipsListResponseNew. PastPerformance,
         * FilterTips and MonthlyTips return lists of TipsListResponse instead.
         */
        @Headers("Content-Type: application/json")
        @POST("ToDayPerformanceNew")
        Observable<ServerResponse<TipsListResponseNew>> getTips(@Body ServerRequest<TipsListRequest> request);

        @Headers("Content-Type: application/json")
        @POST("PastPerformance")
        Observable<ServerResponse<List<TipsListResponse>>> getPastTips(@Body ServerRequest<TipsListRequest> request);

        @Headers("Content-Type: application/json")
        @POST("Login")
        Observable<ServerResponse<LoginResponse>> getLogin(@Body ServerRequest<LoginRequest> request);

        @Headers("Content-Type: application/json")
        @POST("ChangeMobileNo")
        Observable<ServerResponse<ForgotPassResponse>> ChangeMobileNo(@Body ServerRequest<ChangeNumberRequest> request);
        /**
         * Posts to AppInfo but parses the payload as LoginResponse, the same type the Login
         * endpoint returns.
         */
        @Headers("Content-Type: application/json")
        @POST("AppInfo")
        Observable<ServerResponse<LoginResponse>> getOtherLogin(@Body ServerRequest<OtherLoginRequest> request);

        /**
         * Dashboard counts reuse OtherLoginRequest as the body and arrive as a list of
         * TipsCountResponse. The path is sent exactly as written.
         */
        @Headers("Content-Type: application/json")
        @POST("Tipscounte")
        Observable<ServerResponse<List<TipsCountResponse>>> getDashboardData(@Body ServerRequest<OtherLoginRequest> request);

        /**
         * OTP verification returns the same RegisterRequest payload as registration.
         */
        @Headers("Content-Type: application/json")
        @POST("OtpVerify")
        Observable<ServerResponse<RegisterRequest>> getOtpVeify(@Body ServerRequest<OtpVerify> request);

        @Headers("Content-Type: application/json")
        @POST("UserForgotPassword")
        Observable<ServerResponse<ForgotPassResponse>> getforgotpass(@Body ServerRequest<ForgotPassRequest> request);

        /**
         * Shares the UserChangePassword path with getChangePwd below. The two differ only in the
         * body model and in the payload type used to read the reply, so a caller picks the one
         * whose request model it builds.
         */
        @Headers("Content-Type: application/json")
        @POST("UserChangePassword")
        Observable<ServerResponse<ForgotPassResponse>> getchangepass(@Body ServerRequest<ChangePassRequest> request);

        @Headers("Content-Type: application/json")
        @POST("MessageList")
        Observable<ServerResponse<List<MessageListResponse>>> getMessageList(@Body ServerRequest<MessageListRequest> request);

        /**
         * MessageListRequest is the body for this call, for UserDetails and ServiceExpire3x, and
         * for MessageList itself.
         */
        @Headers("Content-Type: application/json")
        @POST("MyRelationshipManager")
        Observable<ServerResponse<MyRelationshipManagerResponse>> getMyRelationshipManager(@Body ServerRequest<MessageListRequest> request);

        @Headers("Content-Type: application/json")
        @POST("UserDetails")
        Observable<ServerResponse<MyServiceResponse>> getUserDetails(@Body ServerRequest<MessageListRequest> request);

        /**
         * The payload is typed as an org.json JSONObject, as is sendContactInfo's; the other
         * untyped endpoints use a Gson JsonObject.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceExpire3x")
        Observable<ServerResponse<JSONObject>> getServiceExpire3x(@Body ServerRequest<MessageListRequest> request);


        /**
         * Chat history is requested with a ChangePassRequest body and arrives as a list, while
         * sendSupportChat returns a single ChatResponse.
         */
        @Headers("Content-Type: application/json")
        @POST("MyChat")
        Observable<ServerResponse<List<ChatResponse>>> getmymessage(@Body ServerRequest<ChangePassRequest> request);

        @Headers("Content-Type: application/json")
        @POST("SupportChat")
        Observable<ServerResponse<ChatResponse>> sendSupportChat(@Body ServerRequest<ChatRequest> request);

        /**
         * Reuses UpdateUserProfileRequest as its body, the same model UpdateUserPrifile takes.
         */
        @Headers("Content-Type: application/json")
        @POST("CallRequest")
        Observable<ServerResponse<CallRequestResponse>> CallRequest(@Body ServerRequest<UpdateUserProfileRequest> request);

        /**
         * Retrofit sends the path character for character, so the route string must stay exactly
         * as written to reach the same endpoint.
         */
        @Headers("Content-Type: application/json")
        @POST("UpdateUserPrifile")
        Observable<ServerResponse<LoginResponse>> UpdateUserProfile(@Body ServerRequest<UpdateUserProfileRequest> request);

        /**
         * The segment list and calculation info endpoints share SegmentListRequest as their body.
         */
        @Headers("Content-Type: application/json")
        @POST("SegmentFullList")
        Observable<ServerResponse<List<SegmentListResponse>>> getSegment(@Body ServerRequest<SegmentListRequest> request);

        @Headers("Content-Type: application/json")
        @POST("CalculationInfo")
        Observable<ServerResponse<List<CalculationListResponse>>> getCalculationInfo(@Body ServerRequest<SegmentListRequest> request);

        @Headers("Content-Type: application/json")
        @POST("ContactInfo")
        Observable<ServerResponse<JSONObject>> sendContactInfo(@Body ServerRequest<SendContactRequest> request);

        @Headers("Content-Type: application/json")
        @POST("TradeCalculation")
        Observable<ServerResponse<TradeCalculationResponse>> getTradeCalculation(@Body ServerRequest<TradeCalculationRequest> request);

        /**
         * Scrip names arrive as a list of CompanyNameResponse.
         */
        @Headers("Content-Type: application/json")
        @POST("GetScripName")
        Observable<ServerResponse<List<CompanyNameResponse>>> GetScripName(@Body ServerRequest<ScripNameRequest> request);

        @Headers("Content-Type: application/json")
        @POST("UserChangePassword")
        Observable<ServerResponse<JsonObject>> getChangePwd(@Body ServerRequest<ChangePwdRequest> request);

        /**
         * This endpoint and the next return a Gson JsonObject payload, which callers read field by
         * field rather than as a typed model.
         */
        @Headers("Content-Type: application/json")
        @POST("NotTradeReason")
        Observable<ServerResponse<JsonObject>> getNotTradeReason(@Body ServerRequest<NotradeRequest> request);

        @Headers("Content-Type: application/json")
        @POST("TipsDeliverHistory")
        Observable<ServerResponse<JsonObject>> getTipsDeliverHistory(@Body ServerRequest<TipsDeliverHistoryRequest> request);

        /**
         * Takes the same GetOrderIDRequest as MyBackendService.createOrder, but here it is wrapped
         * in ServerRequest and posted to PaymentOrderId on this server's base URL.
         */
        @Headers("Content-Type: application/json")
        @POST("PaymentOrderId")
        Observable<ServerResponse<GetOrderIDResponse>> createOrder(@Body ServerRequest<GetOrderIDRequest> GetOrderIDRequestServerRequest);

        /**
         * Sends the payment result back as a SendPaymentRequest; the reply payload is an untyped
         * JsonObject.
         */
        @Headers("Content-Type: application/json")
        @POST("PaymentSuccess")
        Observable<ServerResponse<JsonObject>> PaymentSuccess(@Body ServerRequest<SendPaymentRequest> request);

        /**
         * Approved tips use the newer MyApproveTipsListResponseNew list type.
         */
        @Headers("Content-Type: application/json")
        @POST("MyApproveTipsNew")
        Observable<ServerResponse<List<MyApproveTipsListResponseNew>>> getMyApproveTips(@Body ServerRequest<MyApproveTipsRequest> request);

        @Headers("Content-Type: application/json")
        @POST("FilterTips")
        Observable<ServerResponse<List<TipsListResponse>>> getFilterTips(@Body ServerRequest<FilterRequest> request);

        /**
         * Monthly tips take a SegmentWiseRequest body but share TipsListResponse with past and
         * filtered tips.
         */
        @Headers("Content-Type: application/json")
        @POST("MonthlyTips")
        Observable<ServerResponse<List<TipsListResponse>>> getMonthlyTips(@Body ServerRequest<SegmentWiseRequest> request);
    }

}
