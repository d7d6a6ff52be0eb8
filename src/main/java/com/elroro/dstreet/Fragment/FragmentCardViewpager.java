/*
 * Shows one tip as a card: it inflates the card layout, binds its views with ButterKnife, then
 * fills them from the TipsListResponse read back out of the fragment arguments. All filling runs
 * inside one try block in onViewCreated, so the first exception stops it and the views not yet
 * reached keep their layout defaults. The outcome value picks the colours, the amount format and
 * whether the result row is shown. The segment and scrip name decide which of strike, type and
 * expiry stay visible.
 */
package com.elroro.dstreet.Fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elroro.dstreet.R;
import com.elroro.dstreet.model.response.TipsListResponse;

import java.text.DecimalFormat;

/**
 * One card in a pager of tips, filled from the TipsListResponse given to the one-argument
 * constructor and in the arguments under ARG_TIP, so that a card the framework recreates with the
 * no-arg constructor is filled the same.
 */
public class FragmentCardViewpager extends Fragment {

    /**
     * Bundle key for an int that is only written to the log at the end of onViewCreated; when it
     * is absent, getInt returns 0.
     */
    public static final String ARG_OBJECT = "object";
    public static final String ARG_TIP = "tip";
    @BindView(R.id.tvQuntity)
    TextView tvQuntity;
    @BindView(R.id.tvExitLevel)
    TextView tvExitLevel;

    @BindView(R.id.tvqty)
    TextView tvqty;
    TipsListResponse tipsListResponse;

    /**
     * The tip stored here is replaced in onViewCreated by the one in the arguments, so callers
     * must still put it under ARG_TIP.
     */
    public FragmentCardViewpager(TipsListResponse tip) {
        tipsListResponse = tip;
    }

    @BindView(R.id.tvTGT)
    TextView tvTGT;
    @BindView(R.id.tvScripname)
    TextView tvScripname;
    @BindView(R.id.tvSL)
    TextView tvSL;
    @BindView(R.id.tvBuySell)
    TextView tvBuySell;
    @BindView(R.id.tvprofitloss)
    TextView tvprofitloss;
    @BindView(R.id.tvEntryLevel)
    TextView tvEntryLevel;
    @BindView(R.id.tvPlan)
    TextView tvPlan;
    @BindView(R.id.tvstrike)
    TextView tvstrike;
    @BindView(R.id.tvtype)
    TextView tvtype;
    @BindView(R.id.tvexpiry)
    TextView tvexpiry;
    @BindView(R.id.tvSegment)
    TextView tvSegment;
    @BindView(R.id.tvremark)
    TextView tvremark;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvamount)
    TextView tvamount;
    @BindView(R.id.lineartips)
    LinearLayout lineartips;
    @BindView(R.id.btntipssendername)
    TextView btntipssendername;

    /**
     * Needed because the framework recreates fragments with the no-argument constructor; such an
     * instance depends entirely on its arguments.
     */
    public FragmentCardViewpager() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(
                R.layout.list_item_tips_expire, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Arguments must carry the tip under ARG_TIP and an int under ARG_OBJECT. They are read
        // outside the try block, so a missing bundle throws outside its catch.
        Bundle args = getArguments();
        tipsListResponse = (TipsListResponse) args.getSerializable(ARG_TIP);
        // Binding must follow inflation, since it looks the views up in the view passed in. The
        // returned Unbinder is discarded.
        ButterKnife.bind(this, view);
        try {
            // stripTrailingZeros with toPlainString turns 150.00 into "150" without scientific
            // notation; stripTrailingZeros alone would print 1.5E+2.
            tvQuntity.setText("Quntity : " + tipsListResponse.getQuntity().stripTrailingZeros().toPlainString());
            // Extra targets are appended with a dash and no zero stripping, e.g. TGT 120.50, TGT2
            // 125, TGT3 130 gives "TGT : 120.5-125-130".
            String tgts = "";
            if (tipsListResponse.getTGT2() != null) {
                tgts = tgts + "-" + tipsListResponse.getTGT2();
            }
            if (tipsListResponse.getTGT3() != null) {
                tgts = tgts + "-" + tipsListResponse.getTGT3();
            }
            tvTGT.setText("TGT : " + tipsListResponse.getTGT().stripTrailingZeros().toPlainString() + tgts);
            // Scrip name is shown as "<b>last word</b> - text before the first dash" (the whole name
            // when it has none)
            String companyname = tipsListResponse.getScripname().split("-")[0];
            // lastIndexOf returns -1 when there is no space, and +1 makes it 0, so the whole name
            // is bolded. For example, "ACME-EQ XYZ" renders as "<b>XYZ</b> - ACME".
            String symbol = "<b>" + tipsListResponse.getScripname().substring(tipsListResponse.getScripname().lastIndexOf(" ")+1) + "</b> ";
            tvScripname.setText(Html.fromHtml(symbol + "- " + companyname));
            tvSL.setText("SL : " + tipsListResponse.getSL().stripTrailingZeros().toPlainString());
            tvBuySell.setText(tipsListResponse.getBuySell());
            // Any value other than BUY, in any case and including SELL, gets the red background.
            if (tipsListResponse.getBuySell().equalsIgnoreCase("BUY")) {
                tvBuySell.setBackgroundColor(getActivity().getResources().getColor(R.color.colorGreen));
            } else {
                tvBuySell.setBackgroundColor(getActivity().getResources().getColor(R.color.colorRed));
            }
            // A null outcome hides the result row. Any non-null outcome shows it, unless the value
            // matches none of the known labels, in which case the else branch below hides it
            // again.
            if (tipsListResponse.getProfitloss() != null) {
                lineartips.setVisibility(View.VISIBLE);
                if (tipsListResponse.getProfitloss().equalsIgnoreCase("profit")) {

                    tvprofitloss.setBackgroundColor(getActivity().getResources().getColor(R.color.colorGreen));
                    tvprofitloss.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvprofitloss.setText("Profit Booked");
                    // Only the profit branch makes the amount bold; the loss branch leaves
                    // whatever typeface the view already has.
                    tvamount.setTypeface(null, Typeface.BOLD);
                    // The pattern groups by thousands and drops decimals, so 1234567.8 becomes
                    // "1,234,568" under DecimalFormat's default half-even rounding.
                    DecimalFormat formatter = new DecimalFormat("#,###,###");
                    String yourFormattedString = formatter.format(tipsListResponse.getFinalAmount());
                    tvamount.setText(getActivity().getResources().getString(R.string.Rs)+ yourFormattedString);

                } else if(tipsListResponse.getProfitloss().equalsIgnoreCase("LOSS")){
                    tvprofitloss.setBackgroundColor(getResources().getColor(R.color.white));
                    tvprofitloss.setTextColor(getResources().getColor(R.color.colorRed));
                    tvprofitloss.setText("Loss Booked");
                    DecimalFormat formatter = new DecimalFormat("#,###,###");
                    String yourFormattedString = formatter.format(tipsListResponse.getFinalAmount());
                    tvamount.setText(getResources().getString(R.string.Rs)+ yourFormattedString);

                }
                else if(tipsListResponse.getProfitloss().equalsIgnoreCase("NO PROFIT/NO LOSS")){
                    tvprofitloss.setBackgroundColor(getActivity().getResources().getColor(R.color.colorGreen));
                    tvprofitloss.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvprofitloss.setText("NO PROFIT/NO LOSS");
                    // A flat result always shows 0, whatever the final amount holds.
                    tvamount.setText(getResources().getString(R.string.Rs)+"0");
                }
                else if(tipsListResponse.getProfitloss().equalsIgnoreCase("CALL NOT ACTIVATED")){
                    tvprofitloss.setBackgroundColor(getActivity().getResources().getColor(R.color.colorGreen));
                    tvprofitloss.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvprofitloss.setText("CALL NOT ACTIVATED");
                    // INVISIBLE rather than GONE keeps the amount's space in the layout.
                    tvamount.setVisibility(View.INVISIBLE);
                }
                else {
                    tvprofitloss.setBackgroundColor(getActivity().getResources().getColor(R.color.colorGreen));
                    tvprofitloss.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvprofitloss.setText("NO PROFIT/NO LOSS");
                    // The raw amount is shown here without grouping. The whole row is then hidden
                    // anyway.
                    tvamount.setText(getActivity().getResources().getString(R.string.Rs) + tipsListResponse.getFinalAmount());
                    tvamount.setTypeface(null, Typeface.NORMAL);
                    lineartips.setVisibility(View.GONE);
                }
                // The exit level is only set when an outcome exists. The remark is hidden in that
                // case, even though its text is still assigned further down.
                tvExitLevel.setText("Exit Level : " + tipsListResponse.getExitPrice().stripTrailingZeros().toPlainString());
                tvremark.setVisibility(View.GONE);
            } else {
                lineartips.setVisibility(View.GONE);
            }

            // Black text is applied on every path, including when there is no outcome.
            tvamount.setTextColor(getActivity().getResources().getColor(R.color.black));

            // "BETWEEN" shows a range such as "BETWEEN 100-105". The end level is appended without
            // zero stripping.
            if(tipsListResponse.getEnterylevelTips().equalsIgnoreCase("BETWEEN")){
                tvEntryLevel.setText(tipsListResponse.getEnterylevelTips() + " " + tipsListResponse.getEntrylevel().stripTrailingZeros().toPlainString()+ "-"+ tipsListResponse.getEndEntrylevel());
            }
            else {
                tvEntryLevel.setText(tipsListResponse.getEnterylevelTips() + " " + tipsListResponse.getEntrylevel().stripTrailingZeros().toPlainString());
            }

            tvSegment.setText("Segment : " + tipsListResponse.getSegment());
            tvremark.setText("Remark : "+tipsListResponse.getRemark());
            // This hiding is overwritten by the chain below, because each of its branches sets all
            // three views. The one exception is an INDEX segment whose scrip name has neither
            // FUTURE nor OPTION; there the earlier visibility is kept.
            if (tipsListResponse.getSegment().contains("CASH")) {
                tvstrike.setVisibility(View.GONE);
                tvtype.setVisibility(View.GONE);
                tvexpiry.setVisibility(View.GONE);
            }
            tvexpiry.setText("Expiry : " + tipsListResponse.getExpiryDate());
            tvtype.setText("Type : " + tipsListResponse.getType());
            // The texts are set even for hidden views. A null strike price throws into the catch,
            // and the sender initial and date are then never filled.
            tvstrike.setText("Strike : " + tipsListResponse.getStrikePrice().stripTrailingZeros().toPlainString());
            // INDEX is tested before FUTURE and OPTION. A segment containing INDEX is therefore
            // decided by the scrip name, not by the later segment checks.
            if (tipsListResponse.getSegment().contains("INDEX")) {
                if (tipsListResponse.getScripname().contains("FUTURE")) {
                    tvstrike.setVisibility(View.GONE);
                    tvtype.setVisibility(View.GONE);
                    tvexpiry.setVisibility(View.VISIBLE);
                } else if (tipsListResponse.getScripname().contains("OPTION")) {
                    tvstrike.setVisibility(View.VISIBLE);
                    tvtype.setVisibility(View.VISIBLE);
                    tvexpiry.setVisibility(View.VISIBLE);
                }
            } else if (tipsListResponse.getSegment().contains("FUTURE")) {
                tvstrike.setVisibility(View.GONE);
                tvtype.setVisibility(View.GONE);
                tvexpiry.setVisibility(View.VISIBLE);
            } else if (tipsListResponse.getSegment().contains("OPTION")) {
                tvstrike.setVisibility(View.VISIBLE);
                tvtype.setVisibility(View.VISIBLE);
                tvexpiry.setVisibility(View.VISIBLE);
            } else if (tipsListResponse.getSegment().contains("MCX")) {
                    tvstrike.setVisibility(View.GONE);
                    tvtype.setVisibility(View.GONE);
                    tvexpiry.setVisibility(View.VISIBLE);
                }
            else {
                tvstrike.setVisibility(View.GONE);
                tvtype.setVisibility(View.GONE);
                tvexpiry.setVisibility(View.GONE);
            }
            // Shows only the first character of the sender. An empty name throws
            // StringIndexOutOfBoundsException into the catch.
            btntipssendername.setText(tipsListResponse.getTipsSendBy().substring(0, 1));
            // Removes a midnight time part from the shown date; any other time of day stays in the
            // text.
            if (tipsListResponse.getUpdateDate() != null)
                tvDate.setText(tipsListResponse.getUpdateDate().replace("00:00:00",""));
            else
                tvDate.setVisibility(View.GONE);

        } catch (Exception e){
            // Exceptions are logged and swallowed, so a bad tip leaves a partly filled card
            // instead of crashing.
            Log.e("Error",""+e.toString());
        }

        // Runs after the try block and reads the same bundle. With no ARG_OBJECT entry it logs 0.
        Log.e("ARRRRRRRR----", "" + Integer.toString(args.getInt(ARG_OBJECT)));
    }
}
