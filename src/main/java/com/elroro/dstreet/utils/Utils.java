package com.elroro.dstreet.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import com.elroro.dstreet.api.AppContext;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers: analytics events, device facts for the login/register DeviceInfo, network
 * state, the progress dialog, and the server's dates ("yyyy-MM-dd HH:mm:ss").
 */
public class Utils {

    private static ProgressDialog progressDialog;

    public static void AddFireBaseEvent(String event) {
        FirebaseAnalytics.getInstance(AppContext.getInstance().getContext()).logEvent(event, null);
    }

    public static void AddFireBaseEventWithValue(String event, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.VALUE, value);
        FirebaseAnalytics.getInstance(AppContext.getInstance().getContext()).logEvent(event, bundle);
    }

    /**
     * Records a call-back request from the login screen's exit popup under FreeTrial/<new key>.
     */
    public static void AddFireBaseFreeTrial(String name, String mobile) {
        Map<String, Object> request = new HashMap<>();
        request.put("Name", name);
        request.put("MobileNo", mobile);
        request.put("CreateDate", dateFormat().format(new Date()));
        FirebaseDatabase.getInstance().getReference().child("FreeTrial").push().setValue(request);
    }

    public static String getPhoneModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOSInString() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * The first IPv4 address of a network interface that is not loopback, or "" when there is none.
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void ProgressDialog(Context context, String message) {
        ProgressDialogDismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void ProgressDialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * The local day of a CreateDate, e.g. "01 May 2024"; an unparsable value comes back unchanged.
     */
    public static String returndatefromdatetime(String createDate) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(dateFormat().parse(createDate));
        } catch (Exception e) {
            return createDate;
        }
    }

    /**
     * The same push can arrive through the socket and through OneSignal. Answers true (already
     * handled: drop it) when CreateDate is not newer than the newest one handled so far, otherwise
     * remembers it and answers false. A CreateDate that can't be read is never dropped.
     */
    public static synchronized boolean getlastdata(String CreateDate) {
        long date;
        try {
            date = dateFormat().parse(CreateDate).getTime();
        } catch (ParseException e) {
            return false;
        }
        Preferences pref = AppContext.getInstance().getPreference();
        String last = pref.getString("pref_lastdate");
        if (!last.isEmpty() && date <= Long.parseLong(last)) {
            return true;
        }
        pref.putString("pref_lastdate", String.valueOf(date));
        return false;
    }

    private static SimpleDateFormat dateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    }
}
