/*
 * Shows a supplier's order statistics: counts and amounts for all, finished, unfinished and
 * returned orders. onCreate creates the request queue, sets up the views and sends one GET for the
 * supplier, narrowed to the staff member when the role is 1. The response with the matching
 * request code is parsed by Gson into statSupplierOrder, and setData writes it into the TextViews.
 * Each amount is split in two: addBreak drops the last two digits and groups the rest with commas,
 * and Remainder gives those last two digits, shown after a dot. Tapping the right top-bar text
 * opens StatisticSearchActivity.
 */
package com.bc.hygys.ui.shoporder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.api.OrderApi;
import com.bc.hygys.application.Constants;
import com.bc.hygys.model.StatSupplierOrder;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.ui.supplier.StatisticSearchActivity;
import com.bc.hygys.util.LogUtil;
import com.bc.hygys.util.StringUtils;
import com.google.gson.Gson;

import java.text.DecimalFormat;

/**
 * 订单展示
 */

public class OrderStatisticsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled only from the response with request code OrderApi.API_STAT_SUPPLIER_ORDER. setData reads it without a null check,
     * so setData must not run before a response arrives.
     */
    StatSupplierOrder statSupplierOrder;
    /**
     * Right-hand text of the top bar; its click is handled in onClick.
     */
    TextView selection;
    // 订单数量，订单总额，完结订单数量，完结订单总额，未完结订单数量，未完结订单总额，退货订单数量，退货订单总额
    TextView tvOrderNum, tvOrderAmount, tvFinishedOrderNum, tvFinishedOrderAmount,
            tvUnfinishedOrderNum, tvUnfinishedOrderAmount, tvReturnOrderNum, tvReturnOrderAmount;
    // 总额的最后两位
    TextView tvFinishedOrderAmountRemainder, tvOrderAmountRemainder, tvUnfinishedOrderAmountRemainder, tvReturnOrderAmountRemainder;
    // 角色员工Id
    private int SupplierStaffId = -99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_statistics);
        // The queue must exist before getData, which passes it to httpGetRequest.
        mrequestQueue = Volley.newRequestQueue(this);
        initTopbar();
        // Views are looked up before the request is sent, so setData finds them bound.
        initView();
        getData();
    }

    /**
     * init view and event
     */
    private void initView() {
        tvCenter.setText("订单统计");
        selection = (TextView) findViewById(R.id.rightTv);
        selection.setOnClickListener(this);
        reback.setVisibility(View.VISIBLE);
        // 订单数量
        tvOrderNum = (TextView) findViewById(R.id.tvOrderNum);
        // 订单总额
        tvOrderAmount = (TextView) findViewById(R.id.tvOrderAmount);
        // 完结订单数量
        tvFinishedOrderNum = (TextView) findViewById(R.id.tvFinishedOrderNum);
        // 完结订单总额
        tvFinishedOrderAmount = (TextView) findViewById(R.id.tvFinishedOrderAmount);
        // 未完结订单数量
        tvUnfinishedOrderNum = (TextView) findViewById(R.id.tvUnfinishedOrderNum);
        // 未完结订单总额
        tvUnfinishedOrderAmount = (TextView) findViewById(R.id.tvUnfinishedOrderAmount);
        // 退货订单数量
        tvReturnOrderNum = (TextView) findViewById(R.id.tvReturnOrderNum);
        // 退货订单总额
        tvReturnOrderAmount = (TextView) findViewById(R.id.tvReturnOrderAmount);
        tvOrderAmountRemainder = (TextView) findViewById(R.id.tvOrderAmountRemainder);
        tvFinishedOrderAmountRemainder = (TextView) findViewById(R.id.tvFinishedOrderAmountRemainder);
        tvUnfinishedOrderAmountRemainder = (TextView) findViewById(R.id.tvUnfinishedOrderAmountRemainder);
        tvReturnOrderAmountRemainder = (TextView) findViewById(R.id.tvReturnOrderAmountRemainder);
    }

    private void getData() {
        // Only role 1 replaces the initial -99 with the staff id; for any other role, -99 goes
        // into the URL as it stands.
        if (Constants.getSupplier(this).getRole() == 1) {
            SupplierStaffId = Constants.getSupplier(this).getSupplierStaffId();
        }
        // The request code OrderApi.API_STAT_SUPPLIER_ORDER must match the check in httpOnResponse, or the result is ignored.
        httpGetRequest(mrequestQueue, OrderApi.getStatSupplierOrderUrl(Constants.getSupplier(this).getSupplierId(), SupplierStaffId),
                OrderApi.API_STAT_SUPPLIER_ORDER);
    }

    /**
     * 绑定数据
     */
    private void setData() {
        // Each value is turned into a string with + "" before the blank check, and the same string
        // form is what is displayed.
        if (!StringUtils.isBlank(statSupplierOrder.getOrderNum() + "")) {
            tvOrderNum.setText(statSupplierOrder.getOrderNum() + "");

        }
        if (!StringUtils.isBlank(statSupplierOrder.getOrderAmount() + "")) {
            // Example: an amount of 123456 becomes "123456", addBreak drops "56" and shows
            // "1,234", and the "56" is shown separately by tvOrderAmountRemainder.
            tvOrderAmount.setText(addBreak(statSupplierOrder.getOrderAmount() + ""));

        }
        if (!StringUtils.isBlank(statSupplierOrder.getOrderAmount() + "")) {
            tvOrderAmount.setText(addBreak(statSupplierOrder.getOrderAmount() + ""));

        }
        if (!StringUtils.isBlank(statSupplierOrder.getFinishedOrderNum() + "")) {
            tvFinishedOrderNum.setText(statSupplierOrder.getFinishedOrderNum() + "");

        }
        if (!StringUtils.isBlank(statSupplierOrder.getFinishedOrderAmount() + "")) {
            tvFinishedOrderAmount.setText(addBreak(statSupplierOrder.getFinishedOrderAmount() + ""));

        }
        if (!StringUtils.isBlank(statSupplierOrder.getUnfinishedOrderNum() + "")) {
            tvUnfinishedOrderNum.setText(statSupplierOrder.getUnfinishedOrderNum() + "");

        }
        if (!StringUtils.isBlank(statSupplierOrder.getUnfinishedOrderAmount() + "")) {
            tvUnfinishedOrderAmount.setText(addBreak(statSupplierOrder.getUnfinishedOrderAmount() + ""));


        }
        if (!StringUtils.isBlank(statSupplierOrder.getReturnOrderNum() + "")) {
            tvReturnOrderNum.setText(statSupplierOrder.getReturnOrderNum() + "");

        }
        if (!StringUtils.isBlank(statSupplierOrder.getReturnOrderAmount() + "")) {
            tvReturnOrderAmount.setText(addBreak(statSupplierOrder.getReturnOrderAmount() + ""));


        }
        if (!StringUtils.isBlank(statSupplierOrder.getFinishedOrderAmount() + "")) {
            // Remainder supplies the digits after the dot, e.g. "5" gives ".05" and "123456" gives
            // ".56".
            tvFinishedOrderAmountRemainder.setText("." + Remainder(statSupplierOrder.getFinishedOrderAmount() + ""));
        }

        if (!StringUtils.isBlank(statSupplierOrder.getReturnOrderAmount() + "")) {
            tvReturnOrderAmountRemainder.setText("." + Remainder(statSupplierOrder.getReturnOrderAmount() + ""));
        }
        if (!StringUtils.isBlank(statSupplierOrder.getUnfinishedOrderAmount() + "")) {
            tvUnfinishedOrderAmountRemainder.setText("." + Remainder(statSupplierOrder.getUnfinishedOrderAmount() + ""));
        }
        if (!StringUtils.isBlank(statSupplierOrder.getOrderAmount() + "")) {
            tvOrderAmountRemainder.setText("." + Remainder(statSupplierOrder.getOrderAmount() + ""));
        }
    }

    @Override
    protected void httpOnResponse(String jsonString, int requestCode) {
        if (requestCode == OrderApi.API_STAT_SUPPLIER_ORDER) {
            LogUtil.e("STAT_SUPPLIER_ORDER" + jsonString);
            Gson gson = new Gson();
            // Gson maps JSON fields onto StatSupplierOrder by name; each new response replaces the
            // previous object.
            statSupplierOrder = gson.fromJson(jsonString, StatSupplierOrder.class);
            setData();
        }
    }

    /**
     * @param num 总额
     * @return 总额截取剩下的字符
     */
    private String addBreak(String num) {
        LogUtil.e("addbreak" + num);
        String number = "";
        // Values of one or two characters have no part before the last two digits, so "0" is
        // shown; with Remainder, "7" reads as 0 and .07.
        if (num.length() < 3) {
            number = "0";
        } else {

            // Drops the last two characters; these are shown by Remainder instead.
            String formatNum = num.substring(0, num.length() - 2);
            // The pattern groups digits in threes with the default locale's separator, e.g.
            // 1234567 becomes "1,234,567".
            DecimalFormat df = new DecimalFormat(
                    "##,###,###");
            // A string that is not a number makes parseDouble throw NumberFormatException.
            number = df.format(Double.parseDouble(formatNum));

        }

        return number;
    }

    /**
     * @param snum 总额
     * @return 总额的最后两位
     */
    private String Remainder(String snum) {
        // One character is padded to two, e.g. "5" becomes "05"; exactly two is kept; longer
        // strings keep their last two, e.g. "123456" gives "56".
        if (snum.length() == 1) {
            snum = "0" + snum;
        } else
            if (snum.length() != 2) {
                snum = snum.substring(snum.length() - 2, snum.length());

            }

        return snum;

    }

    @Override
    public void onClick(View v) {
        // Only the top bar's right text has an action; any other id does nothing.
        switch (v.getId()) {
            case R.id.rightTv:
                Intent dropdownIntent = new Intent(this,
                        StatisticSearchActivity.class);
                startActivity(dropdownIntent);
                break;

            default:
                break;
        }

    }
}
