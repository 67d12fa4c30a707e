/*
 * Binds ProjectInStoreActivity's views: it looks up the close icon, the title and the list by id,
 * casts them into the activity's fields, and routes close-icon clicks to onClick through a
 * debouncing listener. ButterKnife.inject calls inject after setContentView, and reset clears the
 * fields again.
 */
package com.melnevex.glkf.ui.stores.hzxm;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnevex.glkf.R;

public class ProjectInStoreActivity$$ViewInjector<T extends ProjectInStoreActivity> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the layout lacks this id, so the
        // layout must contain all three views.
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
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.rv_hzxm, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv_hzxm, "field 'mRv'");
    }

    @Override public void reset(T target) {
        target.iv_cloase = null;
        target.tv_title = null;
        target.mRv = null;
    }
}
