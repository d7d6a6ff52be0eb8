/*
 * Binds one performance row for each item of the list passed to setPosts, starting from an empty
 * list. Each bind colours the buy/sell label and the amount from case-insensitive text checks.
 * Every number is formatted through plain, so a null value shows as a dash instead of failing.
 */
package com.elroro.dstreet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroro.dstreet.R;
import com.elroro.dstreet.model.response.MyApproveTipsListResponseNew;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Trade performance rows: one approved trade each, with scrip, buy/sell, entry/exit, quantity and
 * the profit or loss with its amount.
 */
public class MyperformanceListAdapter extends RecyclerView.Adapter<MyperformanceListAdapter.Holder> {

    private Context context;
    private List<MyApproveTipsListResponseNew> posts = new ArrayList<>();

    public MyperformanceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list without a notify call, so the caller refreshes the view.
     */
    public void setPosts(List<MyApproveTipsListResponseNew> posts) {
        this.posts = posts;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.list_item_performance, parent, false));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        MyApproveTipsListResponseNew p = posts.get(position);
        h.tvScripname.setText(p.getTipsName());
        h.tvBuySell.setText(p.getNewBuySell());
        // Only BUY, in any case, is green; SELL, any other text or null is red.
        h.tvBuySell.setBackgroundColor(context.getResources().getColor("BUY".equalsIgnoreCase(p.getNewBuySell()) ? R.color.colorGreen : R.color.colorRed));
        h.tvEntryExit.setText("Entry : " + plain(p.getNewEntryPrice()) + "   Exit : " + plain(p.getNewExitPrice()));
        h.tvQuantity.setText("Quantity : " + plain(p.getNewQuantity()));
        h.tvProfitLoss.setText(p.getNewProfitloss());
        h.tvAmount.setText(context.getString(R.string.Rs) + plain(p.getNewFinalAmount()));
        // Only LOSS turns the amount red; PROFIT, other outcomes and null stay green.
        h.tvAmount.setTextColor(context.getResources().getColor("LOSS".equalsIgnoreCase(p.getNewProfitloss()) ? R.color.colorRed : R.color.colorGreen));
    }

    private static String plain(BigDecimal value) {
        // Drops trailing zeros and avoids exponent notation: 120.50 gives 120.5, and 1500.00,
        // which stripTrailingZeros makes 1.5E+3, still prints as 1500.
        return value == null ? "-" : value.stripTrailingZeros().toPlainString();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvScripname, tvBuySell, tvEntryExit, tvQuantity, tvProfitLoss, tvAmount;

        Holder(View v) {
            super(v);
            tvScripname = v.findViewById(R.id.tvScripname);
            tvBuySell = v.findViewById(R.id.tvBuySell);
            tvEntryExit = v.findViewById(R.id.tvEntryExit);
            tvQuantity = v.findViewById(R.id.tvQuantity);
            tvProfitLoss = v.findViewById(R.id.tvProfitLoss);
            tvAmount = v.findViewById(R.id.tvAmount);
        }
    }
}
