/*
 * Lists, page by page, the shop orders waiting to ship, in a CustomListView with pull-to-refresh
 * and load-more. Each fetch posts the supplier id, the staff id when the role is 1, the page
 * number and PAGE_SIZE. When Constants.isSelect is set, these go into the shared Constants.params,
 * so filters placed there elsewhere are sent too. Responses append their page to mList, which the
 * adapter shows. Load-more stops when the adapter count reaches totalCount or when the server
 * reports no data. onCreate itself sends no request: fetching starts with Select, onRefresh or
 * onLoadMore, and the static instance lets other code call Select.
 */
package com.bc.hygys.ui.shoporder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.adapter.ShopOrderAdapter;
import com.bc.hygys.api.OrderApi;
import com.bc.hygys.application.Constants;
import com.bc.hygys.model.DataPage;
import com.bc.hygys.model.ShopOrder;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.util.CommonMethod;
import com.bc.hygys.widget.CustomListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单界面
 */
public class OrderWaitingActivity extends BaseActivity implements CustomListView.OnRefreshListener,
        CustomListView.OnLoadMoreListener {
    private CustomListView clv;
    ArrayList<ShopOrder> mList;// ShopOrder列表
    ShopOrderAdapter adapter;// ShopOrder 列表
    /**
     * Set in onCreate and not reset anywhere in this class.
     */
    public static OrderWaitingActivity instance = null;
    /**
     * Pages are numbered from 1; onLoadMore raises this before fetching, and httpOnError lowers it
     * again after a failed later page.
     */
    private int currentPage = 1;// 页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_base);
        instance = this;
        mrequestQueue = Volley.newRequestQueue(this);
        initView();
    }

    /**
     * Starts over from page 1 with an empty list, the same as onRefresh.
     */
    public void Select() {
        currentPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getOrderShop();
    }


    /**
     * 初始化控件
     */
    private void initView() {

        clv = (CustomListView) findViewById(R.id.clv);

        clv.setOnRefreshListener(this);
        clv.setOnLoadListener(this);
        mList = new ArrayList<>();
        adapter = new ShopOrderAdapter(this, mList);
        clv.setAdapter(adapter);

        clv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position is one ahead of the mList index, so position 1 opens mList.get(0).
                long shopOrderId = adapter.getmList().get(position - 1)
                        .getShopOrderId();
                Intent intent = new Intent(OrderWaitingActivity.this,
                        ShopOrderDetailActivity.class);
                // The id is passed as a String under the key "ShopOrderId".
                intent.putExtra("ShopOrderId", shopOrderId + "");
                startActivity(intent);
            }
        });
    }

    /**
     * 请求Http获取
     */
    private void getOrderShop() {
        Map<String, String> params = null;
        if (!Constants.isSelect) {
            params = new HashMap<>();
        } else {
            // The shared map is written to directly, so the supplier and paging keys added below
            // stay in Constants.params for later requests.
            params = Constants.params;
        }

        params.put("supplierId", Constants.getSupplier(this).getSupplierId() + "");
        // 角色为员工时按员工Id查询
        if (Constants.getSupplier(this).getRole() == 1) {
            params.put("supplierStaffId", Constants.getSupplier(this).getSupplierStaffId() + "");
        }
        params.put("pageNo", currentPage + "");
        params.put("pageSize", PAGE_SIZE + "");

        httpPostRequest(this, mrequestQueue, OrderApi.getListShopOrderToShipUrl(), params,
                OrderApi.API_LIST_SHOP_ORDER_TO_SHIP);
    }

    @Override
    protected void httpOnError(com.bc.hygys.model.Error error, int requestCode) {
        // Called on errors as well as on success, so the list view is updated either way.
        CommonMethod.onLoad(clv);
        if (error.getErrorId() == com.bc.hygys.model.Error.ERROR_NO_DATA) {
            clv.onNoLoadMore();// 清除加载更多
        }
        // A failed page is asked for again by the next load-more.
        if (currentPage > 1) currentPage--;
    }

    @Override
    protected void httpOnResponse(String jsonString, int requestCode) {
        if (requestCode == OrderApi.API_LIST_SHOP_ORDER_TO_SHIP) {
            Gson gson = new Gson();
            Type type = new TypeToken<DataPage<ShopOrder>>() {
            }.getType();
            DataPage<ShopOrder> dataPage = gson.fromJson(jsonString, type);
            List<ShopOrder> list = dataPage.getData();
            // The page is appended; refresh and Select clear the list first, so page 1 replaces
            // the old rows.
            mList.addAll(list);
            adapter.notifyDataSetChanged();

            CommonMethod.onLoad(clv);
            // Example: with totalCount 25 and a page size of 10, the third page brings the count
            // to 25 and load-more is turned off.
            if (adapter.getCount() == dataPage.getTotalCount()) {
                clv.onNoLoadMore();// 清除加载更多
            }
        }
    }

    @Override
    public void onLoadMore() {// 加载更多
        // The page is raised before the request; if it fails, httpOnError lowers it so the same
        // page is asked for again.
        currentPage++;// 当前页加一
        getOrderShop();

    }

    @Override
    public void onRefresh() {// 下拉刷新
        currentPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getOrderShop();
    }

}
