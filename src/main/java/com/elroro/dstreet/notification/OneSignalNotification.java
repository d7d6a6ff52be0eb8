/*
 * Handles OneSignal notifications as they arrive. The body is parsed as JSON, and its Data
 * object's CreateDate is checked with Utils.getlastdata. Unless that check returns true, the
 * EventName and the Data string go to the shared ResponseHandler.
 */
package com.elroro.dstreet.notification;

import android.util.Log;

import com.elroro.dstreet.manager.ResponseHandler;
import com.elroro.dstreet.utils.Utils;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSignalNotification implements OneSignal.NotificationReceivedHandler {
    @Override
    public void notificationReceived(OSNotification result) {


        if (result.payload.body != null) {
            JSONObject dataObject = null;
            try {
                Log.e("NOtificationfrom","onesignal"+result.payload.body);
                dataObject = new JSONObject(result.payload.body);
                // Data is read back through toString, so it may arrive as a nested object or as a
                // JSON string. A missing key or bad JSON throws JSONException, which is only
                // logged, and no event is dispatched.
                JSONObject object = new JSONObject(dataObject.get("Data").toString());
                String lastdate = object.get("CreateDate").toString();
                if(Utils.getlastdata(lastdate)){
                    return;
                }
                ResponseHandler.getInstance().onHandleEvent(dataObject.get("EventName").toString(),
                        dataObject.get("Data").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
