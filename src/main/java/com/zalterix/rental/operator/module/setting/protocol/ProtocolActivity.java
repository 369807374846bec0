/*
 * Lists agreements and opens the tapped one in a web screen. initUI builds the title bar, the list
 * and its adapter; initData asks the presenter to load, and the presenter hands the loaded list
 * back through showProtocols, which fills the adapter.
 */
package com.zalterix.rental.operator.module.setting.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.web.WebActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.ProtocolBean;

import java.util.List;

/**
 * 协议规则：the agreements the server gives; a tap opens one in the web page.
 */
public class ProtocolActivity extends AppBaseActivity<ProtocolPresenter> implements ProtocolView {

    /**
     * Created in initUI and used by showProtocols, so the list must not arrive before the UI is
     * set up.
     */
    private ProtocolAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProtocolActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected ProtocolPresenter createPresenter() {
        return new ProtocolPresenter();
    }

    @Override
    protected void initUI(View rootView) {
        CommonTitleBar title = findViewById(R.id.title);
        // Only the left title-bar button reacts, closing the screen; any other action is ignored.
        title.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_protocol);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProtocolAdapter();
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The position indexes the adapter's current list, so the bean is the tapped row; its
            // title and url go to the web screen.
            ProtocolBean bean = adapter.getItem(position);
            WebActivity.start(this, bean.getTitle(), bean.getUrl());
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.loadProtocols();
    }

    @Override
    public void showProtocols(List<ProtocolBean> protocols) {
        adapter.setList(protocols);
    }
}
