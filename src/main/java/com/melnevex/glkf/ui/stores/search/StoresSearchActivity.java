/*
 * Searches stores as the user types: every non-empty text change sends the text as the keyword to
 * a StoresSearchPresenter, with all other filters left blank. Each successful result replaces the
 * list's adapter with a new StoresItemAdapter. Tapping a row opens StoresDetailedActivity for that
 * store and closes the search screen. The progress callbacks are empty here, so searching shows no
 * dialog.
 */
package com.melnevex.glkf.ui.stores.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melnevex.glkf.R;
import com.melnevex.glkf.adapter.StoresItemAdapter;
import com.melnevex.glkf.base.BaseActivity;
import com.melnevex.glkf.bean.StoresBean;
import com.melnevex.glkf.bean.StoresHttpResult;
import com.melnevex.glkf.ui.stores.detailed.StoresDetailedActivity;
import com.melnevex.glkf.utils.ToastUtils;
import com.melnevex.glkf.widget.ClearEditText;

import java.util.List;

public class StoresSearchActivity extends BaseActivity implements StoresSearchContract.IStoresView {

    @InjectView(R.id.iv_cloase)
    ImageView iv_cloase;
    @InjectView(R.id.rv_stores)
    RecyclerView rv_stores;
    @InjectView(R.id.mClearEditText)
    ClearEditText mClearEditText;
    private StoresSearchPresenter storesPresenter;
    // the item listener reads the current adapter's data, so it is added only once
    private boolean itemClickListenerAdded;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stores_search);
        ButterKnife.inject(this);
        storesPresenter = new StoresSearchPresenter(this);
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field sends no request, so the list from the last search stays on
                // screen.
                if (!"".equals(s.toString())) {

                    // Only the keyword is filled, and the seven other filters are sent as empty
                    // strings. Typing "abc" one letter at a time sends three requests, for "a",
                    // "ab" and "abc".
                    storesPresenter.storeCityList("", "", s.toString(), "", "", "", "", "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.iv_cloase})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_cloase:
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showInfo(String info) {
        ToastUtils.toastMessage(this, info);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.toastMessage(this, msg);
    }

    @Override
    public void showStoreCityList(StoresHttpResult storesHttpResult) {
        List<StoresBean> list = storesHttpResult.getList();
        // A null list leaves the current adapter in place. An empty list still replaces it with an
        // empty one.
        if (list != null) {
            // A fresh layout manager and a fresh adapter are set on every result, so no adapter
            // state carries over between searches.
            rv_stores.setLayoutManager(new LinearLayoutManager(this));
            rv_stores.setAdapter(new StoresItemAdapter(list));
            if (!itemClickListenerAdded) {
                itemClickListenerAdded = true;
                rv_stores.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // Reading the data from the adapter passed in, rather than from the list
                        // captured above, keeps position i pointing into whichever result is
                        // currently shown.
                        List<StoresBean> mDatas = baseQuickAdapter.getData();
                        final StoresBean storesBean = mDatas.get(i);
                        // The detail screen receives the id under "storesId" and the name under
                        // "storesName". finish then removes the search screen from the back stack.
                        startActivity(new Intent(StoresSearchActivity.this, StoresDetailedActivity.class)
                                .putExtra("storesId", storesBean.getStoreId())
                                .putExtra("storesName", storesBean.getStoreName()));
                        finish();
                    }
                });
            }
        }
    }
}
