/*
 * Shows the supplier's personal center: an account balance fetched from the server, the installed
 * version name, and rows that open profile, statistics, scanning, feedback, balance history, help,
 * download and about screens or start an update check. onCreate wires the views, then requests the
 * account through httpGetRequest tagged with API_SUPPLIER_ACOUNT. The reply comes back through
 * httpOnResponse or httpOnError, which match that tag to fill the balance. The update check runs
 * through the Umeng update agent, and its listener decides what the user sees.
 */
package com.bc.hygys.ui.maintabs;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.api.BaseApi;
import com.bc.hygys.application.Constants;
import com.bc.hygys.model.SupplierAccount;
import com.bc.hygys.model.VersionInfo;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.ui.personal.CaptureActivity;
import com.bc.hygys.ui.shoporder.OrderStatisticsActivity;
import com.bc.hygys.ui.supplier.AboutUsActivity;
import com.bc.hygys.ui.supplier.AccountHistoryActivity;
import com.bc.hygys.ui.supplier.DownLoadAppActivity;
import com.bc.hygys.ui.supplier.FeedBackActivity;
import com.bc.hygys.ui.supplier.HelpfulActivity;
import com.bc.hygys.ui.supplier.PersonInformationActivity;
import com.bc.hygys.ui.supplier.ProductStatisticsActivity;
import com.bc.hygys.util.ActivityStack;
import com.bc.hygys.util.ToastUtil;
import com.google.gson.Gson;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.text.DecimalFormat;

public class PersonCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in initView and handed to httpGetRequest, so initView has to run before
     * getSupplierAccount.
     */
    RequestQueue mrequestQueue;
    RelativeLayout basedata;
    RelativeLayout orderstatistics;
    RelativeLayout goodsstatistics;
    RelativeLayout feedback;
    RelativeLayout account_balance;
    RelativeLayout versionrecord;
    RelativeLayout helpful;
    RelativeLayout about_us;
    TextView balance;
    TextView centerTV;
    RelativeLayout rightIV;
    RelativeLayout rlScanProduct;
    RelativeLayout rlDownLoadForApp;
    private double mVersionCode = 0.0;
    private VersionInfo mVersionInfo;
    TextView tvVersionNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().pushActivity(this);
        setContentView(R.layout.activity_person_center);

        initView();
        getSupplierAccount();
        getVersionNumber();
    }

    private void initView() {
        mrequestQueue = Volley.newRequestQueue(this);
        balance = (TextView) findViewById(R.id.person_center_balance);
        centerTV = (TextView) findViewById(R.id.centerTv);
        centerTV.setText("个人中心");
        basedata = (RelativeLayout) findViewById(R.id.rl_basedata);
        basedata.setOnClickListener(this);

        orderstatistics = (RelativeLayout) findViewById(R.id.rl_Order_statistics);
        orderstatistics.setOnClickListener(this);

        goodsstatistics = (RelativeLayout) findViewById(R.id.rl_goods_statistics);
        goodsstatistics.setOnClickListener(this);

        feedback = (RelativeLayout) findViewById(R.id.rl_feed_back);
        feedback.setOnClickListener(this);

        account_balance = (RelativeLayout) findViewById(R.id.rl_account_balance);
        account_balance.setOnClickListener(this);

        versionrecord = (RelativeLayout) findViewById(R.id.rl_version_record);
        versionrecord.setOnClickListener(this);

        helpful = (RelativeLayout) findViewById(R.id.rl_helpful);
        helpful.setOnClickListener(this);

        about_us = (RelativeLayout) findViewById(R.id.rl_about_us);
        about_us.setOnClickListener(this);
        rlDownLoadForApp = (RelativeLayout) findViewById(R.id.rlDownLoadForApp);
        rlDownLoadForApp.setOnClickListener(this);

        rlScanProduct = (RelativeLayout) findViewById(R.id.rlScanProduct);
        rlScanProduct.setOnClickListener(this);
        tvVersionNumber = (TextView) findViewById(R.id.tvVersionNumber);
    }


    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_basedata:
                intent = new Intent(PersonCenterActivity.this, PersonInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_Order_statistics:
                intent = new Intent(PersonCenterActivity.this, OrderStatisticsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_goods_statistics:
                intent = new Intent(PersonCenterActivity.this, ProductStatisticsActivity.class);
                startActivity(intent);
                break;
            case R.id.rlScanProduct:
                intent = new Intent(PersonCenterActivity.this, CaptureActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_feed_back:
                intent = new Intent(PersonCenterActivity.this, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_account_balance:
                intent = new Intent(PersonCenterActivity.this, AccountHistoryActivity.class);
                // Passes the balance text as currently shown, so if the account reply has not
                // arrived yet it carries whatever the view held.
                intent.putExtra("account", balance.getText().toString());
                startActivity(intent);

                break;
            case R.id.rl_version_record:
                getVersion();
                 break;
            case R.id.rl_helpful:
                intent = new Intent(PersonCenterActivity.this, HelpfulActivity.class);
                startActivity(intent);
                break;
            case R.id.rlDownLoadForApp:
                intent = new Intent(PersonCenterActivity.this, DownLoadAppActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_about_us:
                intent = new Intent(PersonCenterActivity.this, AboutUsActivity.class);
                startActivity(intent);
                break;
        }
    }
    private void getVersion() {
        // Auto popup is off so the listener below chooses between the update dialog and the toast.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {

                // Status codes other than 0 and 1 show nothing.
                switch (updateStatus) {
                    case 0: // has update
                        UmengUpdateAgent.showUpdateDialog(PersonCenterActivity.this, updateInfo);
                        break;
                    case 1: // has no update
                        ToastUtil.showShort(PersonCenterActivity.this, "已经是最新版本了");
                        break;
                }
            }
        });
        // Runs the check right away, when the user taps the version row.
        UmengUpdateAgent.forceUpdate(this);

    }

    @Override
    protected void httpOnResponse(String data, int actionId) {
        switch (actionId) {
            case BaseApi.API_SUPPLIER_ACOUNT: // 获取供应商账户
                // The pattern always gives two decimals and at least one integer digit.
                DecimalFormat df = new DecimalFormat("######0.00");

                SupplierAccount supplierAccount = new Gson().fromJson(data,SupplierAccount.class);
                // The balance is multiplied by 0.01 before formatting, e.g. 12345 shows as 123.45
                // and 5 as 0.05.
                balance.setText(df.format(supplierAccount.getAccountBalance() * 0.01)+"");
                break;

        }
    }

    @Override
    protected void httpOnError(com.bc.hygys.model.Error error, int actionId) {
        switch (actionId) {
            case BaseApi.API_SUPPLIER_ACOUNT:
                // A failed account request shows a zero balance rather than leaving the field as
                // it was.
                balance.setText("0.00");
                break;

        }
    }

    // 获取供应商账户
    private void getSupplierAccount() {
        // Needs a stored supplier, whose id goes into the URL built by BaseApi.
        String url = BaseApi.getSupplierAccountUrl(Constants.getSupplier(this).getSupplierId());
        httpGetRequest(mrequestQueue, url, BaseApi.API_SUPPLIER_ACOUNT);
    }
    /**
     * 获取当前版本号
     */
    private void getVersionNumber() {
        // Shows the installed versionName with a V_ prefix, e.g. 1.2 becomes V_1.2; if the lookup
        // throws, the trace is printed and the text stays unchanged.
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String version = packInfo.versionName;
            tvVersionNumber.setText("V_"+version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
