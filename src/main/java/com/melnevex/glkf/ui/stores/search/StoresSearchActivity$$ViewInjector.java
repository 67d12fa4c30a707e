/*
 * Binds StoresSearchActivity's views. The close icon, the store list and the ClearEditText are
 * found by id and cast into the activity's fields. Close-icon clicks reach onClick through a
 * DebouncingOnClickListener, which drops repeated clicks that arrive in quick succession. reset
 * nulls the three fields.
 */
package com.melnevex.glkf.ui.stores.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnevex.glkf.R;

public class StoresSearchActivity$$ViewInjector<T extends StoresSearchActivity> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description when the id is missing from the inflated
        // layout, so activity_stores_search must contain all three views.
        view = finder.findRequiredView(source, R.id.iv_cloase, "field 'iv_cloase' and method 'onClick'");
        target.iv_cloase = finder.castView(view, R.id.iv_cloase, "field 'iv_cloase'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.rv_stores, "field 'rv_stores'");
        target.rv_stores = finder.castView(view, R.id.rv_stores, "field 'rv_stores'");
        view = finder.findRequiredView(source, R.id.mClearEditText, "field 'mClearEditText'");
        target.mClearEditText = finder.castView(view, R.id.mClearEditText, "field 'mClearEditText'");
    }

    @Override public void reset(T target) {
        target.iv_cloase = null;
        target.rv_stores = null;
        target.mClearEditText = null;
    }
}
