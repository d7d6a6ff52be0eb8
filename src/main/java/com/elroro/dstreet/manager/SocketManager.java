/*
 * Keeps the app's Socket.IO connection. connect builds the socket, sends a SocketRegister request
 * once connected, and forwards the Data of each "res" message to ResponseHandler.onHandleEvent.
 * emit adds token and unique id to any payload and sends it while connected; with network but no
 * socket it hands the event to ServiceCallManager. Replies to "req" go to
 * ResponseHandler.emitHandleEvent, which stores the socket id returned by getSocketId. closeSocket
 * clears the field, so isConnected reports false until connect runs again.
 */
package com.elroro.dstreet.manager;

import android.util.Log;

import com.elroro.dstreet.Constants;
import com.elroro.dstreet.api.AppContext;
import com.elroro.dstreet.enc.Aes;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.model.request.SocketRegisterRequest;
import com.elroro.dstreet.utils.JsonUtils;
import com.elroro.dstreet.utils.LogUtils;
import com.elroro.dstreet.utils.Utils;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketManager {
    private Socket mSocket;
    private static SocketManager sInstance;

    private LogUtils logUtils;

    Aes aes = new Aes();

    /**
     * The constructor is private, so this lazily created instance is the only one.
     */
    public static SocketManager getInstance() {
        if (sInstance == null) {
            sInstance = new SocketManager();
        }
        return sInstance;
    }

    private SocketManager() {
        logUtils = new LogUtils(SocketManager.class);

    }

    /**
     * Each call builds a new socket, assigns it to mSocket and attaches the listeners below to
     * that new socket.
     */
    public void connect() {
        Log.e("Connect", "connect");

        try {
            mSocket = IO.socket(Constants.SOCKET_URL);
        } catch (URISyntaxException e) {
            // A malformed SOCKET_URL surfaces as an unchecked exception to whoever called connect.
            throw new RuntimeException(e);
        }

        mSocket.connect();
        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.e("Socket Connected", "Socket Connected Successfully");
                // The registration carries the access token and the stored user id inside Data;
                // emit then adds top-level Token and UniqueId, the latter read from a different
                // preference key.
                ServerRequest<SocketRegisterRequest> socketRegisterRequest = new ServerRequest<SocketRegisterRequest>();
                socketRegisterRequest.setEventName("SocketRegister");
                SocketRegisterRequest socketreq = new SocketRegisterRequest();
                socketreq.setToken(AppContext.getInstance().getAccessToken());
                socketreq.setUniqueId(AppContext.getInstance().getPreference().getString("pref_userid"));
                socketreq.setAppVersion("1.0.38");
                socketRegisterRequest.setData(socketreq);
                logUtils.LOGE("Socket Register");
                // A null ack selects emit's default acknowledgement path, which routes the reply
                // to emitHandleEvent and so records the socket id.
                emit("req", socketRegisterRequest, null);
            }
        });


        mSocket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.e("Socket DisConnected", "Socket DisConnected Successfully");
            }
        });
        mSocket.on("res", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.e("notificationservice", "Socket Message " + args[0].toString());
                try {
                    JSONObject reader = new JSONObject(args[0].toString());
                    Log.e("NOtificationfrom", "Socket" + reader);
                    // Data is turned to text and parsed again, so CreateDate is read whether the
                    // server sends Data as a nested object or as a JSON string.
                    String date = new JSONObject(reader.get("Data").toString()).get("CreateDate").toString();
                    boolean isMessageDateTrue = Utils.getlastdata(date);
                    // When Utils.getlastdata returns true for that CreateDate, the message is
                    // dropped; a missing EventName, Data or CreateDate throws and lands in the
                    // catch.
                    if (isMessageDateTrue) return;
                    // Only the Data part is passed on, as the OneSignal handlers do.
                    ResponseHandler.getInstance().onHandleEvent(reader.getString("EventName"), reader.get("Data").toString());
                } catch (Exception e) {

                    e.printStackTrace();
                    logUtils.LOGE("Error on socket ", e);
                }

            }
        });


        // Connection errors, general errors and timeouts are only logged; nothing here reconnects
        // or resets mSocket.
        mSocket.on(Socket.EVENT_CONNECT_ERROR, args -> {
            Log.e("Sockererror", "" + args.toString());
            logSocketFailure();
        });
        mSocket.on(Socket.EVENT_ERROR, args -> {
            Log.e("Sockererror111", "" + args.toString());
            logSocketFailure();
        });
        mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, args -> {
            Log.e("Sockererror222", "" + args.toString());
            logSocketFailure();
        });

    }

    public void emit(final String event, Object data, final Ack ack) {
        JSONObject obj = null;
        try {
            // A String must hold JSON object text, and any other object is serialised with
            // JsonUtils before parsing; a conversion failure is only printed.
            if (data instanceof JSONObject) {
                obj = (JSONObject) data;
            } else if (data instanceof String) {
                obj = new JSONObject((String) data);
            } else {
                obj = new JSONObject(JsonUtils.toJson(data));
            }
            // Token and UniqueId overwrite any same-named keys already in the payload.
            obj.put("Token", AppContext.getInstance().getAccessToken());
            obj.put("UniqueId", AppContext.getInstance().getPreference().getString("pref_user_uniqueid"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final JSONObject requestObj = obj;
        if (Utils.isNetworkConnected(AppContext.getInstance().getContext())) {
            if (isConnected()) {
                Log.e("**Socket Called in emit", "");
                Log.e("********** " + requestObj.optString("EventName") + " **********\n", "");
                // A caller-supplied ack gets the server reply directly, and emitHandleEvent is not
                // involved.
                if (ack != null) {
                    mSocket.emit(event, requestObj, ack);
                } else {
                    mSocket.emit(event, requestObj, new Ack() {
                        @Override
                        public void call(Object... args) {
                            Log.e("Register Socket Ack ", "" + JsonUtils.toJson(args[0]));
                            try {
                                String response = null;

                                // Only replies to the "req" event are forwarded, using the reply's
                                // own EventName to pick the handler.
                                if (event.equals("req")) {
                                    try {
                                        response = args[0].toString();
                                        new Aes();
                                        Log.e("on Emit ", "" + response);
                                        JSONObject obj = new JSONObject(response);
                                        ResponseHandler.getInstance().emitHandleEvent(obj.getString("EventName"), response);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        logUtils.LOGE("Error response Socket " + response);
                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {

                logUtils.LOGE("********** API Called in emit**********");
                logUtils.LOGE("********** " + requestObj.optString("EventName") + " **********\n" + JsonUtils.toJson(data));
                // The original data is passed, not requestObj, so the added Token and UniqueId do
                // not reach ServiceCallManager.
                ServiceCallManager.getInstance().onCallApi(requestObj.optString("EventName"), data);
            }
        } else {
            // Without network nothing is sent or queued; the payload is only converted and
            // discarded.
            try {
                if (data instanceof JSONObject) {
                    JSONObject noInternetObj = (JSONObject) data;
                } else {
                    new JSONObject(JsonUtils.toJson(data));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Package-private so ResponseHandler.emitSocketRegister can set it; null until a registration
     * acknowledgement reports success.
     */
    String socketId;

    public Socket getSocket() {
        return mSocket;
    }

    public String getSocketId() {
        return socketId;
    }

    /**
     * False both before the first connect and after closeSocket has cleared mSocket.
     */
    public boolean isConnected() {
        if (mSocket != null) {
            return mSocket.connected();
        }
        return false;
    }

    private void logSocketFailure() {
        Log.e("Socket failed", "Socket connection failed");
    }

    /**
     * After this, emit with network available goes to ServiceCallManager until connect creates a
     * new socket.
     */
    public void closeSocket() {
        if (mSocket != null) {
            Log.e("Closing socket", "Socket connection failed");
            mSocket.close();
            mSocket.disconnect();
            mSocket = null;
        }
    }

}
