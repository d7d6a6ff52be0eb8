/*
 * Shows trading tips in a RecyclerView and records the user's trade or not-trade choice for each
 * one. onBindViewHolder fills the display fields inside one try block, so a failing getter is
 * logged and leaves the rest of that row's fields as the holder last had them. The radio state is
 * then always rebuilt from myStatus. A radio tap goes through sendStatus, which posts the choice
 * and, on success, stores it on the tip in memory so later binds show it without a reload.
 */
package com.elroro.dstreet.Adapter;

import android.app.Activity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.AppContext;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.model.request.NotradeRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.model.response.TipsListResponse;
import com.elroro.dstreet.utils.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

/**
 * Dashboard tips: each row is filled like a FragmentCardViewpager card, plus the user's own
 * trade / not-trade choice, which is sent to the server as NotTradeReason.
 */
public class TipsListAdapter extends RecyclerView.Adapter<TipsListAdapter.TipsHolder> {

    private Activity activity;
    private List<TipsListResponse> tips;

    public TipsListAdapter(Activity activity, List<TipsListResponse> tips) {
        this.activity = activity;
        this.tips = tips;
    }

    @Override
    public TipsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TipsHolder(LayoutInflater.from(activity).inflate(R.layout.list_item_tips, parent, false));
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    @Override
    public void onBindViewHolder(TipsHolder h, int position) {
        TipsListResponse tip = tips.get(position);
        // Any null value or bad string below throws, stops filling this row's fields and is
        // logged; the radio setup after the block still runs.
        try {
            h.tvQuntity.setText("Quntity : " + tip.getQuntity().stripTrailingZeros().toPlainString());
            String tgts = "";
            // Extra targets are appended only when present: TGT 100, TGT2 110 and no TGT3 show TGT
            // : 100-110.
            if (tip.getTGT2() != null) tgts = tgts + "-" + tip.getTGT2();
            if (tip.getTGT3() != null) tgts = tgts + "-" + tip.getTGT3();
            h.tvTGT.setText("TGT : " + tip.getTGT().stripTrailingZeros().toPlainString() + tgts);
            String name = tip.getScripname();
            // The last word of the name is shown in bold, followed by the part before the first
            // hyphen: ABC-EQ CASH shows a bold CASH, then - ABC.
            h.tvScripname.setText(Html.fromHtml("<b>" + name.substring(name.lastIndexOf(" ") + 1) + "</b> - " + name.split("-")[0]));
            h.tvSL.setText("SL : " + tip.getSL().stripTrailingZeros().toPlainString());
            h.tvBuySell.setText(tip.getBuySell());
            h.tvBuySell.setBackgroundColor(color(tip.getBuySell().equalsIgnoreCase("BUY") ? R.color.colorGreen : R.color.colorRed));
            String pl = tip.getProfitloss();
            // A tip with an outcome shows the result row and hides the remark; a tip without one
            // shows only the remark.
            h.lineartips.setVisibility(pl != null ? View.VISIBLE : View.GONE);
            h.tvremark.setVisibility(pl != null ? View.GONE : View.VISIBLE);
            if (pl != null) {
                boolean loss = pl.equalsIgnoreCase("LOSS");
                h.tvprofitloss.setBackgroundColor(color(loss ? R.color.white : R.color.colorGreen));
                h.tvprofitloss.setTextColor(color(loss ? R.color.colorRed : R.color.white));
                // Outcomes other than PROFIT and LOSS are shown uppercased, e.g. call not
                // activated becomes CALL NOT ACTIVATED.
                h.tvprofitloss.setText(pl.equalsIgnoreCase("PROFIT") ? "Profit Booked" : loss ? "Loss Booked" : pl.toUpperCase());
                // #,###,### groups digits by threes and keeps no decimals, e.g. 12345.6 shows
                // 12,346.
                h.tvamount.setText(activity.getString(R.string.Rs) + new DecimalFormat("#,###,###").format(tip.getFinalAmount()));
                // INVISIBLE rather than GONE keeps the amount's space in the layout when the call
                // never activated.
                h.tvamount.setVisibility(pl.equalsIgnoreCase("CALL NOT ACTIVATED") ? View.INVISIBLE : View.VISIBLE);
                h.tvExitLevel.setText("Exit Level : " + tip.getExitPrice().stripTrailingZeros().toPlainString());
            }
            // Only BETWEEN appends the end level: BETWEEN with 100 and 105 shows BETWEEN 100-105,
            // while ABOVE with 100 shows ABOVE 100.
            h.tvEntryLevel.setText(tip.getEnterylevelTips() + " " + tip.getEntrylevel().stripTrailingZeros().toPlainString()
                    + (tip.getEnterylevelTips().equalsIgnoreCase("BETWEEN") ? "-" + tip.getEndEntrylevel() : ""));
            String segment = tip.getSegment();
            h.tvSegment.setText("Segment : " + segment);
            h.tvremark.setText("Remark : " + tip.getRemark());
            h.tvTipsType.setText(tip.getTipsType());
            // Strike and type show for options only, expiry for every derivative.
            boolean index = segment.contains("INDEX");
            // Worked cases: segment INDEX with OPTION in the name shows strike, type and expiry;
            // segment MCX shows expiry only; segment CASH shows none of them.
            boolean option = index ? name.contains("OPTION") : segment.contains("OPTION");
            boolean expiry = option || (index ? name.contains("FUTURE") : segment.contains("FUTURE") || segment.contains("MCX"));
            h.tvstrike.setVisibility(option ? View.VISIBLE : View.GONE);
            h.tvtype.setVisibility(option ? View.VISIBLE : View.GONE);
            h.tvexpiry.setVisibility(expiry ? View.VISIBLE : View.GONE);
            h.tvexpiry.setText("Expiry : " + tip.getExpiryDate());
            h.tvtype.setText("Type : " + tip.getType());
            h.tvstrike.setText("Strike : " + tip.getStrikePrice().stripTrailingZeros().toPlainString());
            // Shows the sender's first character; an empty sender throws and is caught by the
            // block's handler.
            h.btntipssendername.setText(tip.getTipsSendBy().substring(0, 1));
            h.tvDate.setVisibility(tip.getUpdateDate() != null ? View.VISIBLE : View.GONE);
            // Removes a 00:00:00 time so only the date part remains.
            if (tip.getUpdateDate() != null) h.tvDate.setText(tip.getUpdateDate().replace("00:00:00", ""));
        } catch (Exception e) {
            Log.e("Error", "" + e.toString());
        }

        // The radio state is rebuilt from the tip on every bind because holders are recycled;
        // clearCheck first drops any check left from the row this holder showed before.
        String status = myStatus(tip, AppContext.getInstance().getPreference().getString("pref_userid"));
        h.radiogrouptrade.clearCheck();
        h.radiotrade.setChecked(status.equalsIgnoreCase("Trade"));
        h.radionottrade.setChecked(status.equalsIgnoreCase("NotTrade"));
        // Trade is sent at once with an empty reason. The listeners are set again on every bind so
        // they act on the tip now shown in this holder.
        h.radiotrade.setOnClickListener(v -> sendStatus(tip, "Trade", ""));
        h.radionottrade.setOnClickListener(v -> {
            EditText reason = new EditText(activity);
            reason.setHint("Reason");
            new AlertDialog.Builder(activity)
                    .setTitle("Why are you not trading this tip?")
                    .setView(reason)
                    .setPositiveButton("Submit", (d, w) -> sendStatus(tip, "NotTrade", reason.getText().toString()))
                    .setNegativeButton("Cancel", (d, w) -> notifyDataSetChanged())
                    .show();
        });
    }

    /**
     * The status this user gave the tip ("Trade" or "NotTrade"), or "" when none.
     */
    public static String myStatus(TipsListResponse tip, String userId) {
        if (tip.getMyStatus() != null) {
            for (TipsListResponse.Mystatus s : tip.getMyStatus()) {
                if (userId.equals(s.getUserId())) return s.getStatus();
            }
        }
        return "";
    }

    /**
     * Each call creates its own service, and its subscription is not kept. Success replaces the
     * tip's whole status list with this user's single entry, with no rebind since the tapped radio
     * is already checked. Failure rebinds all rows so the radios fall back to the stored status.
     */
    private void sendStatus(TipsListResponse tip, String status, String reason) {
        String userId = AppContext.getInstance().getPreference().getString("pref_userid");
        RestInterface.MainApi mainApi = Injector.INSTANCE.appComponent().serviceGenerator().createService(RestInterface.MainApi.class);
        ServerRequest<NotradeRequest> serverRequest = new ServerRequest<>();
        NotradeRequest notradeRequest = new NotradeRequest();
        notradeRequest.setUserId(userId);
        notradeRequest.setTipsId(tip.getId());
        notradeRequest.setStatus(status);
        notradeRequest.setReason(reason);
        serverRequest.setEventName("NotTradeReason");
        serverRequest.setData(notradeRequest);
        Log.e("request", JsonUtils.toJson(serverRequest));
        mainApi.getNotTradeReason(serverRequest)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    TipsListResponse.Mystatus mystatus = new TipsListResponse.Mystatus();
                    mystatus.setUserId(userId);
                    mystatus.setStatus(status);
                    mystatus.setReason(reason);
                    tip.setMyStatus(Collections.singletonList(mystatus));
                }, throwable -> {
                    Log.e("NotTradeReason", "" + throwable.getLocalizedMessage());
                    notifyDataSetChanged();
                });
    }

    private int color(int id) {
        return activity.getResources().getColor(id);
    }

    /**
     * Its views are attached by ButterKnife.bind in the constructor, from the inflated
     * list_item_tips row.
     */
    public static class TipsHolder extends RecyclerView.ViewHolder {
        TextView tvQuntity;
        RadioGroup radiogrouptrade;
        RadioButton radiotrade;
        RadioButton radionottrade;
        TextView tvExitLevel;
        TextView tvStatus;
        TextView tvqty;
        TextView tvTGT;
        TextView tvScripname;
        TextView tvSL;
        TextView tvBuySell;
        TextView tvprofitloss;
        TextView tvEntryLevel;
        TextView tvPlan;
        LinearLayout linearremark;
        TextView tvstrike;
        TextView tvtype;
        TextView tvexpiry;
        TextView tvSegment;
        TextView tvremark;
        TextView tvDate;
        TextView tvamount;
        LinearLayout lineartips;
        TextView btntipssendername;
        TextView tvpositionaltype;
        TextView tvTipsType;

        TipsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
