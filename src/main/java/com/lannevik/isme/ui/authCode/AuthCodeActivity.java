/*
 * Lists a user's auth codes in a pull to refresh list with paging, and lets each row change a
 * code's status. The activity acts as the view for AuthCodePresenter, as the refresh listener for
 * the list and as the adapter's status listener. Each refresh or load more sets pageNo and
 * isRefreshing before it sends a list request. showAuthCodeList then reads isRefreshing to decide
 * whether the page replaces or extends authCodeItems.
 */
package com.lannevik.isme.ui.authCode;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevik.isme.R;
import com.lannevik.isme.adapter.AuthCodeAdapter;
import com.lannevik.isme.base.BaseActivity;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.request.AuthCodeListReqBean;
import com.lannevik.isme.bean.request.AuthCodeManageReqBean;
import com.lannevik.isme.bean.response.AuthCodeOpreRespBean;
import com.lannevik.isme.bean.response.AuthCodeRespBean;
import com.lannevik.isme.ui.authCode.mvp.AuthCodeContract;
import com.lannevik.isme.ui.authCode.mvp.presenter.AuthCodePresenter;
import com.lannevik.isme.widget.DividerItemDecoration;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

import java.util.ArrayList;
import java.util.List;

public class AuthCodeActivity extends BaseActivity implements AuthCodeAdapter.OnAuthCheckedListener, AuthCodeContract.AuthCodeView, PullToRefreshRecycleView.OnRefreshListener {
    private AuthCodePresenter presenter;
    @BindView(R.id.prrcv_auth_code_list)
    PullToRefreshRecycleView prrcv_auth_code_list;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private Context context;
    private AuthCodeAdapter adapter;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    private ArrayList<AuthCodeRespBean.AuthCodeItem> authCodeItems = new ArrayList<>();
    @BindView(R.id.btn_no_data_submit)
    Button btnNoDataSubmit;
    @BindView(R.id.lienar_no_data)
    LinearLayout lienarNoData;

    /**
     * Page requested last; starts at 1 and goes out as a string, so page 3 is sent as "3".
     */
    private int pageNo = 1;
    /**
     * True when the pending list result should replace the shown items, false when it should be
     * appended; set by onRefresh and onLoadMore before each request.
     */
    private boolean isRefreshing = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_code;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.context = this;
        initToolbar(mToolbar, R.string.auth_code);
        tvDesc.setText("暂无授权码");
        btnNoDataSubmit.setVisibility(View.GONE);
        prrcv_auth_code_list.addItemDecoration(new DividerItemDecoration(context, LinearLayout.HORIZONTAL, 1, 0xffececec));

        prrcv_auth_code_list.setOnRefreshListener(this);

        adapter = new AuthCodeAdapter(context, authCodeItems);
        prrcv_auth_code_list.setAdapter(adapter);
        adapter.setListener(this);

        // The initial load runs with the field defaults, pageNo 1 and isRefreshing true, so the
        // first page fills an empty list.
        presenter = new AuthCodePresenter(this);
        presenter.requestAuthCodeList(new SecretRequestBean(new AuthCodeListReqBean("1004", "13000000000", pageNo + "")));

    }


    @Override
    public void onRefresh() {
        isRefreshing = true;
        // Resetting to page 1 lets a refresh discard any pages loaded so far.
        pageNo = 1;
        presenter.requestAuthCodeList(new SecretRequestBean(new AuthCodeListReqBean("1004", "13000000000", pageNo + "")));
    }

    @Override
    public void onLoadMore() {
        isRefreshing = false;
        // Advances to the next page before the request, for example from 2 to 3 after two pages
        // are shown.
        pageNo += 1;
        presenter.requestAuthCodeList(new SecretRequestBean(new AuthCodeListReqBean("1004", "13000000000", pageNo + "")));
    }


    @Override
    public void showAuthCodeList(AuthCodeRespBean authCodeList) {
        // The refresh indicator is stopped for every result, whether or not items arrived.
        prrcv_auth_code_list.setRefreshing(false);
        // A null response turns off load more; on a refresh it also hides the list and shows the
        // no data view.
        if (authCodeList == null) {
            prrcv_auth_code_list.setLoadMoreEnabled(false);
            if (isRefreshing) {
                lienarNoData.setVisibility(View.VISIBLE);
                prrcv_auth_code_list.setVisibility(View.GONE);
            }

        } else {
            List<AuthCodeRespBean.AuthCodeItem> authItems = authCodeList.getAuthCodeList();
            if (authItems != null && authItems.size() > 0) {
                lienarNoData.setVisibility(View.GONE);
                prrcv_auth_code_list.setVisibility(View.VISIBLE);
                // a short page means there is nothing more to load
                if (authItems.size() < 10) {
                    prrcv_auth_code_list.setLoadMoreEnabled(false);
                } else {
                    prrcv_auth_code_list.setLoadMoreEnabled(true);
                }
                if (isRefreshing) {
                    // Only a refresh drops the old rows, so a load more result is appended after
                    // the pages already shown.
                    authCodeItems.clear();
                }
                authCodeItems.addAll(authCodeList.getAuthCodeList());
                // Redraws the rows from the adapter after authCodeItems changed.
                prrcv_auth_code_list.getAdapter().notifyDataSetChanged();
            } else {
                // An empty or missing item list ends paging. A refresh shows the no data view; a
                // load more keeps the items already listed.
                prrcv_auth_code_list.setLoadMoreEnabled(false);
                if (isRefreshing) {
                    lienarNoData.setVisibility(View.VISIBLE);
                    prrcv_auth_code_list.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void showOperationResult(AuthCodeOpreRespBean result) {

    }

    /**
     * Called by the adapter when a row's status is changed; sends a manage request for that code
     * rather than updating the list locally.
     */
    @Override
    public void onAuthStatusChanged(int status, String authCode) {
        // status is sent as its decimal string, for example 1 becomes "1".
        presenter.manageAuthCode(new SecretRequestBean(new AuthCodeManageReqBean("1005", authCode, status + "")));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }
}
