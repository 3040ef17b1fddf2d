/*
 * Shows a reduced personal center with an order statistics row, a version row that runs an
 * on-demand update check, and a log-off button. The installed version name is filled in when the
 * views are built. Log-off clears the saved supplier and returns to the login screen.
 */
package com.bc.hygys.ui.maintabs;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bc.hygys.R;
import com.bc.hygys.application.Constants;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.ui.shoporder.OrderStatisticsActivity;
import com.bc.hygys.ui.supplier.LoginActivity;
import com.bc.hygys.util.ToastUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class StaffActivity extends BaseActivity implements View.OnClickListener {
    private Button btnLogOff;
    private RelativeLayout rlOrderStatistics, rlVersion;
    private TextView tvVersionNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff);

        initView();
    }

    private void initView() {
        // The top bar is set up before its center title is written.
        initTopbar();
        tvCenter.setText("个人中心");
        btnLogOff = (Button) findViewById(R.id.btnLogOff);
        btnLogOff.setOnClickListener(this);
        rlVersion=(RelativeLayout) findViewById(R.id.rlVersion);
        rlVersion.setOnClickListener(this);
        rlOrderStatistics = (RelativeLayout) findViewById(R.id.rlOrderStatistics);
        rlOrderStatistics.setOnClickListener(this);
        tvVersionNumber = (TextView) findViewById(R.id.tvVersionNumber);
        getVersionNumber();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.rlOrderStatistics:
                intent = new Intent(StaffActivity.this, OrderStatisticsActivity.class);
                startActivity(intent);
                break;
            case R.id.rlVersion:
                getVersion();
                break;
            case R.id.btnLogOff:
                // Saving a null supplier drops the stored login; finish removes this screen so
                // Back from the login screen does not return here.
                Constants.saveSupplier(this,null);
                intent = new Intent(StaffActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;

        }
    }

    /**
     * 获取当前版本号
     */
    private void getVersionNumber() {
        // Same V_-prefixed version display as the personal center; a failed lookup only prints the
        // trace.
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String version = packInfo.versionName;
            tvVersionNumber.setText("V_"+version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getVersion() {
        // Auto popup is off so the listener shows the dialog for status 0, a toast for status 1,
        // and nothing for any other status.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {

                switch (updateStatus) {
                    case 0: // has update
                        UmengUpdateAgent.showUpdateDialog(StaffActivity.this, updateInfo);
                        break;
                    case 1: // has no update
                        ToastUtil.showShort(StaffActivity.this, "已经是最新版本了");
                        break;
                }
            }
        });
        // Runs the check at once when the version row is tapped.
        UmengUpdateAgent.forceUpdate(this);

    }
}
