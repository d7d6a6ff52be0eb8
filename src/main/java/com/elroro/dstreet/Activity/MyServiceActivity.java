/*
 * Fetches the user's plan details and profit and loss figures with a "UserDetails" request and
 * writes them into the form fields. onCreate sets up the toolbar back arrow and calls
 * loadUserDetails once. The success callback reads the first user row for plan, validity and
 * service state, and maps each server code to a display label. It then takes the PROFIT and LOSS
 * rows from the tips data, shows each amount and shows their difference. Amounts are formatted
 * with a DecimalFormat and prefixed with the Rs string resource.
 */
package com.elroro.dstreet.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.model.request.MessageListRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.model.response.MyServiceResponse;
import com.elroro.dstreet.utils.JsonUtils;
import com.elroro.dstreet.utils.PermissionUtils;
import com.cetting.base.widget.DTextView;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyServiceActivity extends BaseActivity {

    private static final int REQUEST_PICK_PHOTO = 1116;
    private static final String TAG = "LoginActivity";


    public static int MY_IGNORE_OPTIMIZATION_REQUEST = 1001;

    public static List<String> SegmentSelected = new ArrayList<>();


    @BindView(R.id.tvservicetype)
    EditText tvservicetype;
    @BindView(R.id.tvservice)
    EditText tvservice;
    @BindView(R.id.tvplan)
    EditText tvplan;
    @BindView(R.id.tvexpire)
    EditText tvexpire;
    @BindView(R.id.totalprofit)
    DTextView totalprofit;
    @BindView(R.id.totalloss)
    DTextView totalloss;
    @BindView(R.id.btn_purchase_plan)
    Button btn_purchase_plan;
    @BindView(R.id.textnetprofitloss)
    DTextView textnetprofitloss;
    @BindView(R.id.txtnetamount)
    DTextView txtnetamount;


    @BindView(R.id.inputexpire)
    TextInputLayout inputexpire;
    PermissionUtils permissionUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myservice);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        permissionUtils=new PermissionUtils(MyServiceActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.getNavigationIcon().setTint(getResources().getColor(R.color.whiteCardColor));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadUserDetails();
    }





    public void loadUserDetails() {
        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);
        ServerRequest<MessageListRequest> serverRequest = new ServerRequest<MessageListRequest>();
        MessageListRequest messageListRequest = new MessageListRequest();
        // MessageListRequest is reused with only the user id set; the event name picks the user
        // details operation.
        messageListRequest.setUserId(pref.getString("pref_userid"));
        serverRequest.setEventName("UserDetails");
        serverRequest.setData(messageListRequest);
        logUtils.LOGE("Request :-> " + JsonUtils.toJson(messageListRequest));
        subscriptions.add(mainApi.getUserDetails(serverRequest)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .subscribe(response -> {

                    // Every branch below reads get(0), so the reply must hold at least one user
                    // row. A null plan shows "Not Activated".
                    if (response.getData().getUserData().get(0).getPlan()!= null) {
                        tvplan.setText(response.getData().getUserData().get(0).getPlan());
                    } else {
                        tvplan.setText("Not Activated");
                    }
                    // Validity chooses the service type label and the expiry line, compared
                    // without case. Null or empty shows "Not Activated" and hides the expiry
                    // field. "Based On Profit" shows the remaining profit count, and "3X" shows
                    // the pending amount after the Rs prefix. "Custom" shows the expiry date from
                    // the reply, and any other value falls back to the expiry date saved in
                    // preferences.
                    if (response.getData().getUserData().get(0).getValidity()!= null) {

                        if (response.getData().getUserData().get(0).getValidity().equalsIgnoreCase("")) {
                            tvservicetype.setText("Not Activated");
                            inputexpire.setVisibility(View.GONE);
                        } else if (response.getData().getUserData().get(0).getValidity().equalsIgnoreCase("Based On Profit")) {
                            tvservicetype.setText("Based On Profit");
                            tvexpire.setText("Profit Remaining : "+response.getData().getUserData().get(0).getProfitCount());
                        } else if (response.getData().getUserData().get(0).getValidity().equalsIgnoreCase("3X")) {
                            tvservicetype.setText("3X");
                            tvexpire.setText("Profit Remaining : " + getResources().getString(R.string.Rs)+response.getData().getUserData().get(0).getPendingAMT());
                        } else  if (response.getData().getUserData().get(0).getValidity().equalsIgnoreCase("Custom")) {
                            tvservicetype.setText("Based On Validity");
                            tvexpire.setText("Expire On : "+response.getData().getUserData().get(0).getExpireDate());
                        } else {
                            tvservicetype.setText("Based On Validty");
                            tvexpire.setText(pref.getString("pref_ExpireDate"));
                        }
                    } else {
                        tvservicetype.setText("Not Activated");
                        inputexpire.setVisibility(View.GONE);
                    }
                    // Service codes map without case: start becomes Running, pause becomes Pause
                    // and stop becomes Expired. Any other text is shown as received, and null
                    // shows "Not Activated".
                    if (response.getData().getUserData().get(0).getService() != null) {
                        if (response.getData().getUserData().get(0).getService().equalsIgnoreCase("start")) {
                            tvservice.setText("Running");

                        } else if (response.getData().getUserData().get(0).getService().equalsIgnoreCase("pause")) {
                            tvservice.setText("Pause");


                        } else if (response.getData().getUserData().get(0).getService().equalsIgnoreCase("stop")) {
                            tvservice.setText("Expired");


                        } else {
                            tvservice.setText(response.getData().getUserData().get(0).getService());


                        }
                    } else {
                        tvservice.setText("Not Activated");
                    }

                // Both totals start at zero, so a missing PROFIT or LOSS row counts as 0 in the
                // net figure.
                Double profittotal = 0.0;
                Double losstotal  = 0.0;
                // With no tips rows the whole block is skipped, so the profit, loss and net views
                // keep whatever text the layout gave them.
                if (response.getData().getTipsData().size() > 0){
                    for (int i=0;i< response.getData().getTipsData().size();i++){
                        // A matching row overwrites the total rather than adding to it, so with
                        // two PROFIT rows only the later amount counts.
                        if (response.getData().getTipsData().get(i).getId().equalsIgnoreCase("PROFIT")){
                            // The pattern groups by three digits and shows no fraction, so
                            // 1234567.4 becomes 1,234,567. Halves round to the even neighbour, so
                            // 2.5 becomes 2.
                            DecimalFormat formatter = new DecimalFormat("#,##,###");
                            profittotal = response.getData().getTipsData().get(i).getAmount().doubleValue();
                            String yourFormattedString = formatter.format(response.getData().getTipsData().get(i).getAmount());
                            totalprofit.setText( getResources().getString(R.string.Rs)+yourFormattedString);
                        }else if (response.getData().getTipsData().get(i).getId().equalsIgnoreCase("LOSS")){
                            losstotal =response.getData().getTipsData().get(i).getAmount().doubleValue();
                            DecimalFormat formatter = new DecimalFormat("#,##,###");
                            String yourFormattedString = formatter.format(response.getData().getTipsData().get(i).getAmount());
                            totalloss.setText(getResources().getString(R.string.Rs)+yourFormattedString);
                        }
                    }
                    // For example, PROFIT 5000 and LOSS 1500 give 3500, shown as "Net Profit" with
                    // 3,500. PROFIT 1000 and LOSS 4000 give -3000, which reaches the "Net Loss"
                    // branch and formats with a leading minus as -3,000.
                    Double netprofitloss = profittotal - losstotal;
                    DecimalFormat formatter = new DecimalFormat("#,##,###");
                    String yourFormattedString = formatter.format(netprofitloss);
                    // Exactly zero takes this branch and shows a literal 0 instead of the
                    // formatted value.
                    if (netprofitloss==0.0 && netprofitloss==0.0){
                        textnetprofitloss.setText("No Profit/No Loss");
                        txtnetamount.setText(getResources().getString(R.string.Rs)+"0");
                    }else if (netprofitloss > 0.0) {
                        textnetprofitloss.setText("Net Profit");
                        txtnetamount.setText(getResources().getString(R.string.Rs)+yourFormattedString);
                    }else {
                        textnetprofitloss.setText("Net Loss");
                        txtnetamount.setText(getResources().getString(R.string.Rs)+yourFormattedString);
                    }
                }
                Log.e("Response", "" + response.getData().getUserData().get(0).getService());
                }, throwable -> {
                    // The error path only prints the message, so the fields keep their earlier
                    // text.
                    runOnUiThread(() -> {
                        System.out.println(throwable.getLocalizedMessage());
                    });
                    throwable.printStackTrace();
                }, () -> subscriptions.clear()));
    }
}
