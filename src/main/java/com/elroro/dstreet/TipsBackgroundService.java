/*
 * Shows an incoming trading tip as a full-width card drawn over other apps, with a ringtone,
 * vibration, screen wake-up and a foreground notification. onCreate inflates and attaches the
 * overlay, starts the alert effects and stores the card's views in fields. onStartCommand then
 * parses the "notificationResponse" JSON extra, fills those views, posts a notification built from
 * the same data, and reports the tip id to the server through TipsDeliverHistory. Android runs
 * onCreate before the first onStartCommand, so the view fields are set before they are written.
 * Wake locks, the ringtone and the overlay stay in fields until onDestroy releases them, and the
 * view and dismiss buttons stop the service.
 */
package com.elroro.dstreet;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.elroro.dstreet.Activity.MainActivity;
import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.api.AppContext;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.manager.SocketManager;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.model.request.TipsDeliverHistoryRequest;
import com.elroro.dstreet.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started service only; one instance holds one overlay card, and each later start command rewrites
 * that card with the newest tip.
 */
public class TipsBackgroundService extends Service {


    /**
     * Window manager that holds the overlay; set in onCreate and used both by the drag handler and
     * by onDestroy to remove the card.
     */
    private WindowManager mWindowManager;

    /**
     * Binding is not supported, so the service runs only through startService-style starts.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Set only by turnOnScreen; onDestroy releases mWakeLock when it is non-null.
     */
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Partial wake lock, acquired in onCreate only when the screen was off; null otherwise, which
     * onDestroy checks before releasing.
     */
    private PowerManager.WakeLock wl;


    /**
     * Root of the inflated overlay layout; every card view below is looked up from it.
     */
    private View mFloatingView;

    /**
     * Card views, null until onCreate assigns them from mFloatingView; onStartCommand writes text
     * and visibility into them for each tip.
     */
    TextView tvTGT, tvScripname, tvSL, tvPlan, tvSegment, tvremark, tvExitLevel;
    TextView tvview, tvdismiss, tvprofitloss, tvamount, btntipssendername, tvBuySell, tvEntryLevel;
    TextView tvstrike, tvtype, tvexpiry, tvQuntity, tvDate, tvTips, tvTipsType;
    /**
     * Started in onCreate and stopped by either card button or by onDestroy, whichever comes
     * first.
     */
    Ringtone ringtone;
    LinearLayout linearremark, lineartips;

    /**
     * Joins the strings with commas and no trailing comma, e.g. ["A","B"] gives "A,B" and ["A"]
     * gives "A"; an empty list gives an empty string.
     */
    public  static String convert(List<String> name) {

        StringBuilder sb = new StringBuilder();
        for (String st: name) {
            sb.append(st).append(',');
        }
        // Drops the comma added after the last element; skipped for an empty list, where the
        // builder is empty and deleting index -1 would throw.
        if (name.size() != 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Posts a notification titled with the script name and showing maintext, then promotes the
     * service to foreground with that same notification id.
     */
    private void startMyOwnForeground(String Scripname, String maintext) {
        // nextInt(8999) yields 0..8998, so the id falls in 1000..9998; it is both the
        // PendingIntent request code and the notification id, so separate tips usually get
        // separate notifications.
        int uniqueId = new Random().nextInt(9999 - 1000) + 1000;

    String NOTIFICATION_CHANNEL_ID = "com.example.simpleapp";
        String channelName = "My Background Service";
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity; the random request code keeps each
        // PendingIntent distinct.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, uniqueId, intent, PendingIntent.FLAG_IMMUTABLE);

        // Notification channels exist only from Android O, and the channel must be registered
        // before a notification is posted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            manager.createNotificationChannel(chan);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        notificationBuilder
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(Scripname)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(maintext))
                .setContentText(maintext)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE);

        // The same builder is built twice, once for notify and once for startForeground, both
        // under uniqueId.
        manager.notify(uniqueId, notificationBuilder.build());

        startForeground(uniqueId, notificationBuilder.build());
    }


    /**
     * Renders one tip from the intent's JSON extra into the overlay and the notification, then
     * reports its delivery; returns the default start mode from Service.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart by the system can deliver a null intent; in that case no tip is rendered and
        // nothing is reported.
        if (intent != null) {
            Log.e("Servicealled","onStartCommand");
            Gson gson = new Gson();
            // Declared outside the try so the catch block can still read the tip's "_id" once
            // parsing has got this far.
            JSONObject obj = null;
            try {
                // Malformed JSON throws JSONException and lands in the catch below before obj is
                // set, so no delivery is reported.
                JSONObject payload = new JSONObject(intent.getStringExtra("notificationResponse"));

                // The tip arrives either wrapped under "Data", whose value is re-parsed from its
                // string form, or as the payload itself.
                if(payload.has("Data")) {
                    obj = new JSONObject(payload.get("Data").toString());
                }else{
                    obj=payload;
                }

                // Optional keys fall back to an empty string because JSONObject.get throws on a
                // missing key; a JSON null value reads as the text "null".
                final String buysell = obj.has("BuySell")?obj.get("BuySell").toString():"";
                final String Scripname = obj.has("Scripname")?obj.get("Scripname").toString():"";
                final String Segment = obj.has("Segment")?obj.get("Segment").toString():"";
                final String StrikePrice = obj.has("StrikePrice")?obj.get("StrikePrice").toString():"";
                final String Type = (obj.has("Type")?obj.get("Type").toString().toUpperCase():"");
                final String ExpiryDate = obj.has("ExpiryDate")?obj.get("ExpiryDate").toString():"";
                final String EnterylevelTips = obj.has("EnterylevelTips")?obj.get("EnterylevelTips").toString():"";
                final String Entrylevel = obj.has("Entrylevel")?obj.get("Entrylevel").toString():"";
                final String EndEntrylevel = obj.has("EndEntrylevel")?obj.get("EndEntrylevel").toString():"";
                // TGT has no presence check, so a tip without it throws here and goes straight to
                // the catch block.
                String TGT = "TGT : " + obj.get("TGT").toString();

                // Later targets are appended only when present and not the text "null"; e.g. TGT
                // 100, TGT2 110, TGT3 null gives "TGT : 100-110".
                if(obj.has("TGT2") && !obj.get("TGT2").toString().equalsIgnoreCase("null")){
                    TGT=TGT+"-"+obj.get("TGT2");
                }

                if(obj.has("TGT3") && !obj.get("TGT3").toString().equalsIgnoreCase("null")){
                    TGT=TGT+"-"+obj.get("TGT3");
                }
                // Keeps the filtered target text for the card, because TGT is rebuilt below for
                // the notification.
                final String tgts =TGT;

                // Notification text uses the targets without the "null" filtering above
                if(obj.has("TGT")) {
                    TGT = "TGT : " + obj.get("TGT").toString();
                }else{
                    TGT="";
                }

                // With the same example, the notification text gets "TGT : 100-110-null", since
                // only presence is checked here.
                if(obj.has("TGT2")) {
                    TGT = TGT + "-" + obj.get("TGT2").toString();
                }

                if(obj.has("TGT3")) {
                    TGT = TGT + "-" + obj.get("TGT3").toString();
                }

                // SL stays empty when the key is absent, so nothing is shown for it on the card or
                // in the notification.
                String SL = "";
                if(obj.has("SL")) {
                    SL = "SL : " + obj.get("SL").toString();
                }

                String TipsSendBy  ="ADMIN";
                if(obj.has("TipsSendBy")) {
                    // The suffix keeps this string non-empty, as does the default when the key is
                    // absent. The sender badge reads its first character.
                    TipsSendBy = obj.get("TipsSendBy").toString()+"ADMIN";
                }

                // EnterylevelTips is read again without a presence check, so a missing key throws
                // even though the default above was empty; "BETWEEN" shows a range, e.g. "BETWEEN
                // 100-105".
                if (obj.get("EnterylevelTips").toString().equalsIgnoreCase("BETWEEN")) {
                    tvEntryLevel.setText(EnterylevelTips + " " + Entrylevel + "-" + EndEntrylevel);
                } else {
                    tvEntryLevel.setText(EnterylevelTips + " " + Entrylevel);
                }

                // TipsType is required in the same way; only "Positional Call", in any letter
                // case, shows the label.
                if(obj.get("TipsType").toString().equalsIgnoreCase("Positional Call")){
                    tvTipsType.setVisibility(View.VISIBLE);
                }else{
                    tvTipsType.setVisibility(View.GONE);
                }

                // These parts feed only the notification text and stay empty unless a segment
                // branch below sets them.
                String strikep="",tipexpiry="",tipstype="",segmentFuture="FUTURE",segmentOption="OPTION";


                if (Segment.contains("CASH")) {

                }

                // INDEX is tested first, so an index tip is classed by its script name rather than
                // by FUTURE or OPTION in the segment; if the name has neither word, all three
                // parts stay empty.
                if (Segment.contains(("INDEX"))) {

                    if (Scripname.contains(segmentFuture)) {
                        tipexpiry = "Expiry : " + ExpiryDate;
                    }else if (Scripname.contains(segmentOption)) {
                        strikep="Strike : " + StrikePrice;
                        tipstype="Type : " + Type;
                        tipexpiry = "Expiry : " + ExpiryDate;
                    }

                }else if (Segment.contains((segmentFuture))) {
                    tipexpiry = "Expiry : " + ExpiryDate;
                } else if (Segment.contains((segmentOption))) {
                    strikep="Strike : " + StrikePrice;
                    tipstype="Type : " + Type;
                    tipexpiry = "Expiry : " + ExpiryDate;
                } else if (Segment.contains("MCX")) {
                    tipexpiry = "Expiry : " + ExpiryDate;
                }

                // Takes the text after the last space in the script name, or the whole name when
                // there is no space, since lastIndexOf returns -1 and substring(0) keeps
                // everything.
                String symbol = "<b>" + Scripname.substring(Scripname.lastIndexOf(" ") + 1) + "</b> ";

                // Reads the entry level back from tvEntryLevel, so the entry text must be set
                // above before this line runs.
                String maintext =buysell+" "+ Scripname.substring(Scripname.lastIndexOf(" ") + 1) +" IN "+ Segment + " " +tvEntryLevel.getText().toString() + "\n " + TGT + " " + SL + " " + strikep +" "+tipstype+" "+tipexpiry;


                // From Android O the tip notification becomes the foreground notification; older
                // versions use id 1 with an empty Notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startMyOwnForeground(Scripname,maintext);
                } else {
                    startForeground(1, new Notification());
                }
                Log.e("JSONDATA", "" + obj);

                // Quantity is read from "Quntity" when present, otherwise from "Quantity"; when
                // neither key exists, the get call throws.
                if (!obj.has("Quntity")) {
                    tvQuntity.setText("Quntity : " + obj.get("Quantity").toString());
                } else {
                    tvQuntity.setText("Quntity : " + obj.get("Quntity").toString());
                }

                tvTGT.setText(tgts);
                tvexpiry.setText("Expiry : " + ExpiryDate);
                tvtype.setText("Type : " + Type);
                tvstrike.setText("Strike : " + StrikePrice);
                // The text before the first "-", or the whole name when it has none.
                String companyname = Scripname.split("-")[0];

                // fromHtml renders the bold symbol, e.g. "<b>XYZ</b> - ABC" shows XYZ in bold
                // followed by the text before the first dash.
                tvScripname.setText(Html.fromHtml(symbol + "- " + companyname));
                tvSL.setText(SL);
                btntipssendername.setText( TipsSendBy.substring(0,1));
                tvBuySell.setText(buysell);

                new TypeToken<List<String>>() {}.getType();

                // Any value other than BUY, in any letter case and including an empty one, gets
                // the red background.
                if(!buysell.equalsIgnoreCase("BUY")){
                    tvBuySell.setBackgroundColor(getResources().getColor(R.color.colorRed));

                }else{
                    tvBuySell.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                }



                // Profitloss is required; its text "null" means the call is still open and hides
                // the result section.
                if (obj.get("Profitloss").toString().equalsIgnoreCase("null")) {
                    lineartips.setVisibility(View.GONE);
                } else {
                    lineartips.setVisibility(View.VISIBLE);
                    if (obj.get("Profitloss").toString().equalsIgnoreCase("profit")) {
                        tvprofitloss.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                        tvprofitloss.setTextColor(getResources().getColor(R.color.white));
                        tvprofitloss.setText("Profit Booked");
                    } else if (obj.get("Profitloss").toString().equalsIgnoreCase("LOSS")) {
                        tvprofitloss.setBackgroundColor(getResources().getColor(R.color.white));
                        tvprofitloss.setTextColor(getResources().getColor(R.color.colorRed));
                        tvprofitloss.setText("Loss Booked");
                    } else if (obj.get("Profitloss").toString().equalsIgnoreCase("NO PROFIT/NO LOSS")) {
                        tvprofitloss.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                        tvprofitloss.setTextColor(getResources().getColor(R.color.white));
                        tvprofitloss.setText("NO PROFIT/NO LOSS");
                        tvamount.setText(getResources().getString(R.string.Rs) + "0");
                    } else if (obj.get("Profitloss").toString().equalsIgnoreCase("CALL NOT ACTIVATED")) {
                        tvprofitloss.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                        tvprofitloss.setTextColor(getResources().getColor(R.color.white));
                        tvprofitloss.setText("CALL NOT ACTIVATED");
                    } else {
                        tvprofitloss.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                        tvprofitloss.setTextColor(getResources().getColor(R.color.white));
                        tvprofitloss.setText("NO PROFIT/NO LOSS");
                        tvamount.setText(getResources().getString(R.string.Rs) + "0");
                        lineartips.setVisibility(View.GONE);
                    }
                    // ExitPrice and FinalAmount are required once a result exists; the amount text
                    // overwrites the zero amount set by the branches above.
                    tvExitLevel.setText("Exit Level : " + obj.get("ExitPrice").toString());
                    tvamount.setText("Amount : Rs." + obj.get("FinalAmount").toString());
                    tvremark.setVisibility(View.GONE);
                    // Replaces the range text shown earlier with the plain entry level; maintext
                    // already holds the earlier text, so the notification keeps it.
                    tvEntryLevel.setText("Entry Level :" + Entrylevel);



                }

                // The remark row shows only when the key exists and its value is not the text
                // "null".
                if (!obj.has("Remark")) {
                    tvremark.setVisibility(View.GONE);
                    linearremark.setVisibility(View.GONE);
                } else {
                    if(!obj.get("Remark").toString().equalsIgnoreCase("null")) {
                        tvremark.setText(obj.get("Remark").toString());
                        tvremark.setVisibility(View.VISIBLE);
                        linearremark.setVisibility(View.VISIBLE);
                    }else{
                        tvremark.setVisibility(View.GONE);
                        linearremark.setVisibility(View.GONE);
                    }
                }


                // Hides the derivative fields for cash tips; the chain below repeats the hiding in
                // its final branch when no other segment word matches.
                if (Segment.contains("CASH")) {
                    tvstrike.setVisibility(View.GONE);
                    tvtype.setVisibility(View.GONE);
                    tvexpiry.setVisibility(View.GONE);
                }

                // Follows the same branch order as the notification text, so the card shows the
                // same fields the notification lists; for an index tip whose name has neither
                // word, the three views keep their previous visibility.
                if (Segment.contains(("INDEX"))) {

                    if (Scripname.contains(segmentFuture)) {
                        tvstrike.setVisibility(View.GONE);
                        tvtype.setVisibility(View.GONE);
                        tvexpiry.setVisibility(View.VISIBLE);
                    }else if (Scripname.contains(segmentOption)) {
                        tvstrike.setVisibility(View.VISIBLE);
                        tvtype.setVisibility(View.VISIBLE);
                        tvexpiry.setVisibility(View.VISIBLE);
                    }

                }else if (Segment.contains(segmentFuture)) {
                    tvstrike.setVisibility(View.GONE);
                    tvtype.setVisibility(View.GONE);
                    tvexpiry.setVisibility(View.VISIBLE);
                } else if (Segment.contains(segmentOption)) {
                    tvstrike.setVisibility(View.VISIBLE);
                    tvtype.setVisibility(View.VISIBLE);
                    tvexpiry.setVisibility(View.VISIBLE);
                } else if (Segment.contains("MCX")) {
                    tvstrike.setVisibility(View.GONE);
                    tvtype.setVisibility(View.GONE);
                    tvexpiry.setVisibility(View.VISIBLE);
                }else{
                    tvstrike.setVisibility(View.GONE);
                    tvtype.setVisibility(View.GONE);
                    tvexpiry.setVisibility(View.GONE);
                }

                tvSegment.setText("Segment : " + Segment);
                // Removes every "00:00:00" substring, so a midnight timestamp shows only its date
                // part.
                tvDate.setText(obj.get("UpdateDate").toString().replace("00:00:00", ""));
                // Delivery is reported only after every field has rendered without an exception;
                // the catch covers the other case.
                TipsDeliverHistory(obj.getString("_id"));

            } catch (JSONException e) {
                // Shows the parse error on screen, then still reports delivery when obj was parsed
                // and has an "_id", so a tip with a missing field is recorded too.
                Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                if (obj != null) {
                    try {
                        TipsDeliverHistory(obj.getString("_id"));
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }


        // For a started service the default is a sticky restart, which is why a later null intent
        // is possible.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Wakes the display with a bright wake lock, held in mWakeLock until onDestroy releases it.
     */
    public void turnOnScreen() {

        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and acquire() without
        // a timeout holds it until release.
        mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        Log.v("ProximityActivity", "ON!");
        mWakeLock = mPowerManager.newWakeLock((PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "tag");
        mWakeLock.acquire();

    }

    /**
     * The tip id is sent together with the stored user id. The request runs
     * on a new thread, results arrive on the main thread, and errors are only printed.
     */
    public void TipsDeliverHistory(String tipId) {

        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);
        ServerRequest<TipsDeliverHistoryRequest> serverRequest = new ServerRequest<>();
        TipsDeliverHistoryRequest deliverHistoryRequest = new TipsDeliverHistoryRequest();
        deliverHistoryRequest.setTipsId(tipId);
        // The user id comes from the app's stored preference "pref_userid".
        deliverHistoryRequest.setUserId(AppContext.getInstance().getPreference().getString("pref_userid"));
        serverRequest.setData(deliverHistoryRequest);
        Log.e("usereventcountrequest", "" + JsonUtils.toJson(serverRequest));

        // The Disposable is kept in the subscription field, replacing any earlier one, and the
        // call goes through the shared Retrofit transformer.
        subscription = mainApi.getTipsDeliverHistory(serverRequest)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success is only logged; a false return value or missing data is silently
                    // ignored.
                    if (response.isReturnValue() && response.getData() != null) {
                        Log.e("usereventcount", "" + String.valueOf(response));


                    }
                }, throwable -> {
                    System.out.println(throwable.getLocalizedMessage());
                });

    }

    /**
     * Sets up the foreground notification, alert effects and overlay before the first
     * onStartCommand fills in the tip.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Starts the shared socket connection if it is not already connected.
        if (!SocketManager.getInstance().isConnected()) {
            SocketManager.getInstance().connect();
        }
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent because the window manager, not a view hierarchy, attaches it.
        mFloatingView = inflater.inflate(R.layout.layout_floating_widget, null);




        Log.e("Servicealled","oncreate");

        // Channel "DSS" has its sound turned off, since the ringtone below plays the alert.
        final String id = "DSS";
        final NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT);
            chan.setDescription(id);
            chan.setSound(null, null);
            nm.createNotificationChannel(chan);
            Notification notification = new Notification.Builder(this, id)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("Welcome to D-Street")
                    .setSmallIcon(R.drawable.bubble_default_icon)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .build();
            // Foreground with id 1 right away; onStartCommand later calls startForeground again
            // with the tip notification.
            startForeground(1, notification);
        }else{
             new NotificationCompat.Builder(this, id)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("Welcome to D-Street")
                    .setSmallIcon(R.drawable.bubble_default_icon)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .build();
        }

        // Wakes the display before the ringtone and vibration start.
        turnOnScreen();

        try {
            // Any exception here, such as a null ringtone, is printed and the service carries on
            // without sound.
            Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            ringtone = RingtoneManager.getRingtone(getApplicationContext(), ringtoneUri);
            if (!ringtone.isPlaying()) {
                ringtone.play();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first timing is a delay, so this gives 1 s wait, 1 s buzz, 1 s pause, 1 s buzz, 1 s
        // pause, 5 s in all, matching the 5000 ms used before Android O.
        long[] pattern = {1000, 1000, 1000, 1000, 1000};

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
        } else {
            vibrator.vibrate(5000);
        }

        boolean isScreenOn = false; // true if screen on

        int apiVersion = Build.VERSION.SDK_INT;
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // isInteractive exists from API 20; older versions use isScreenOn.
        if (apiVersion >= Build.VERSION_CODES.KITKAT_WATCH) {
            isScreenOn = pm.isInteractive();
        } else {
            isScreenOn = pm.isScreenOn();
        }

        if (!isScreenOn) {
            // Keeps the CPU running while the screen is off, until onDestroy releases it.
            wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");
            wl.acquire();
        }


        // Android O and later require TYPE_APPLICATION_OVERLAY for windows drawn over other apps;
        // addView fails without the draw-over-apps permission.
        int LAYOUT_FLAG;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // Full width and content height; the flags keep the screen on, show the card over the lock
        // screen, turn the screen on and dismiss the keyguard.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                PixelFormat.TRANSLUCENT);

        // Forces full brightness while the card is shown; with CENTER gravity, x and y are offsets
        // of 100 px from the centre.
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        params.gravity = Gravity.CENTER;
        params.x = 100;
        params.y = 100;

        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mWindowManager.addView(mFloatingView, params);


        // These lookups fill the fields that onStartCommand writes, so they must finish before any
        // tip is rendered.
        tvQuntity = mFloatingView.findViewById(R.id.tvQuntity);
        tvTGT = mFloatingView.findViewById(R.id.tvTGT);
        tvScripname = mFloatingView.findViewById(R.id.tvScripname);
        tvSL = mFloatingView.findViewById(R.id.tvSL);
        tvBuySell = mFloatingView.findViewById(R.id.tvBuySell);
        tvEntryLevel = mFloatingView.findViewById(R.id.tvEntryLevel);
        tvPlan = mFloatingView.findViewById(R.id.tvPlan);
        tvSegment = mFloatingView.findViewById(R.id.tvSegment);
        tvremark = mFloatingView.findViewById(R.id.tvremark);
        tvview = mFloatingView.findViewById(R.id.tvview);
        tvdismiss = mFloatingView.findViewById(R.id.tvdismiss);

        lineartips = mFloatingView.findViewById(R.id.lineartips);
        tvprofitloss = mFloatingView.findViewById(R.id.tvprofitloss);


        tvExitLevel = mFloatingView.findViewById(R.id.tvExitLevel);
        tvamount = mFloatingView.findViewById(R.id.tvamount);
        btntipssendername = mFloatingView.findViewById(R.id.btntipssendername);
        tvexpiry = mFloatingView.findViewById(R.id.tvexpiry);
        tvtype = mFloatingView.findViewById(R.id.tvtype);
        tvstrike = mFloatingView.findViewById(R.id.tvstrike);
        tvDate = mFloatingView.findViewById(R.id.tvDate);
        tvTips = mFloatingView.findViewById(R.id.tvTips);
        linearremark = mFloatingView.findViewById(R.id.linearremark);
        tvTipsType = mFloatingView.findViewById(R.id.tvTipsType);


        // Opens MainActivity in a new task, which is required when starting an activity from a
        // service, then stops the sound and the service.
        tvview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.CATEGORY_LAUNCHER);
                i.setClassName("com.elroro.dstreet", "com.elroro.dstreet.Activity.MainActivity");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);

                if (ringtone != null) {
                    ringtone.stop();
                }
                stopSelf();
            }
        });

        // Dismiss only stops the sound and the service; onDestroy then removes the card.
        tvdismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ringtone != null) {
                    ringtone.stop();
                }
                stopSelf();
            }
        });


        // Drags the card: DOWN records the start position, and MOVE adds the finger's offset; e.g.
        // params.x 100 with a touch at raw x 300 moved to 350 gives x 150.
        mFloatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;
            private long startClickTime;
            private static final int MAX_CLICK_DURATION = 200;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        startClickTime = Calendar.getInstance().getTimeInMillis();
                        return true;
                    case MotionEvent.ACTION_UP:
                        int Xdiff = (int) (event.getRawX() - initialTouchX);
                        int Ydiff = (int) (event.getRawY() - initialTouchY);
                        // A release within 10 px of the press is treated as a tap.
                        if (Xdiff < 10 && Ydiff < 10) {
                            isViewCollapsed();
                        }
                        long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        mWindowManager.updateViewLayout(mFloatingView, params);
                        return true;
                }
                // Other actions, such as cancel, are not consumed.
                return false;
            }
        });
    }

    /**
     * True only when the overlay view has not been inflated.
     */
    private boolean isViewCollapsed() {

        return mFloatingView == null;
    }

    /**
     * Releases everything the service acquired: the ringtone, both wake locks and the overlay
     * window.
     */
    @Override
    public void onDestroy() {
        Log.e("Destroy","Destroy");
        super.onDestroy();

        if (ringtone != null) {
            ringtone.stop();
        }
        if (mWakeLock != null) {
            mWakeLock.release();
        }
        if (wl != null) {
            wl.release();
        }

        // removeView needs the view to be attached; addView in onCreate attached it.
        if (mFloatingView != null) {
            mWindowManager.removeView(mFloatingView);
        }
    }

    /**
     * Holds the most recent delivery report call started by TipsDeliverHistory.
     */
    Disposable subscription;


}
