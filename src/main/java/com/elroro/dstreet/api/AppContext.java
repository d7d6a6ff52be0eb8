/*
 * Holds process-wide session state: the Android context, a Preferences store built from it, the
 * current user and chat type, network and location flags, and two shared id sets. Values read
 * through Preferences, such as the token and login state, persist; everything else lives only in
 * memory. setContext must run before getAccessToken, setAccessToken or isLoggedIn, because pref
 * stays null until then.
 */
package com.elroro.dstreet.api;

import android.content.Context;

import com.elroro.dstreet.utils.Preferences;

import java.util.HashSet;
import java.util.Set;

public final class AppContext {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static AppContext sInstance;
    private Context context;
    private Preferences pref;
    private String currentUserId, chatType;
    /**
     * volatile covers only the field reference. getSentIds and getOnlineUser return these same
     * HashSet objects, so every caller adds to and reads one shared set.
     */
    private volatile Set<String> sentIds = new HashSet<>();
    private volatile Set<String> onlineUser = new HashSet<>();
    private boolean isInternetConnected,isFromChat;
    /**
     * Package-private, and 0.0 until setLatitude or setLongitude is called.
     */
    double latitude,longitude;
    String city;
    private String invitationLink;

    private AppContext() {}

    public static AppContext getInstance() {
        if (sInstance == null) {
            sInstance = new AppContext();
        }
        return sInstance;
    }


    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getChatType() {
        return chatType;
    }

    public void setCurrentUserChatType(String chatType) {
        this.chatType = chatType;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Builds a new Preferences on every call, so a later call rebinds token and login lookups to
     * the new context.
     */
    public void setContext(Context context) {
        this.context = context;
        this.pref = new Preferences(context);
    }

    public Preferences getPreference() {
        return pref;
    }

    public Preferences setPreference() {
        return pref;
    }



    public String getAccessToken() {
        return pref.getString("pref_token");
    }

    public void setAccessToken(String accessToken) {
        pref.putString("pref_token", accessToken);
    }

    /**
     * True when the value stored under pref_userid differs from the empty string. Nothing in this
     * class writes that key.
     */
    public boolean isLoggedIn() {
        return !pref.getString("pref_userid").equals("");
    }


    public Set<String> getSentIds() {
        return sentIds;
    }

    public Set<String> getOnlineUser() {
        return onlineUser;
    }

    public boolean isInternetConnected() {
        return isInternetConnected;
    }

    public void setInternetConnected(boolean internetConnected) {
        isInternetConnected = internetConnected;
    }

    public boolean isFromChat() {
        return isFromChat;
    }

    public void setFromChat(boolean fromChat) {
        isFromChat = fromChat;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the empty string when no city was set, whereas getInvitationLink can return null.
     */
    public String getCity() {
        return city != null ? city : "";
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getInvitationLink() {
        return invitationLink;
    }

    public void setInvitationLink(String invitationLink) {
        this.invitationLink = invitationLink;
    }


}
