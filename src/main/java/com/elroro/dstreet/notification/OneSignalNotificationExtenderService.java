/*
 * Does the same parsing and dispatch as the received handler, but inside OneSignal's extender
 * service, before a notification is shown. The body JSON's EventName and Data go to
 * ResponseHandler unless Utils.getlastdata returns true for Data's CreateDate.
 */
package com.elroro.dstreet.notification;

import android.util.Log;

import com.elroro.dstreet.manager.ResponseHandler;
import com.elroro.dstreet.utils.Utils;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSignalNotificationExtenderService extends NotificationExtenderService {

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult result) {
        Log.e("OnesignalExtenderServi",""+result.payload.additionalData);
        if (result.payload.body != null) {
            JSONObject dataObject = null;
            try {
                Log.e("NOtificationfrom","onesignal"+result.payload.body);
                dataObject = new JSONObject(result.payload.body);
                // A missing Data, CreateDate or EventName key throws JSONException, which is
                // caught below, so nothing is dispatched.
                JSONObject object = new JSONObject(dataObject.get("Data").toString());
                String lastdate = object.get("CreateDate").toString();
                if(Utils.getlastdata(lastdate)){
                    return true;
                }
                ResponseHandler.getInstance().onHandleEvent(dataObject.get("EventName").toString(),
                        dataObject.get("Data").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Every path returns true, whether the event was skipped, dispatched or failed to parse,
        // which tells OneSignal not to display the notification itself.
        return true;
    }
}
