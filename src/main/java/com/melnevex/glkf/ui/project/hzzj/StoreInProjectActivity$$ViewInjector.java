/*
 * Binds the three views of StoreInProjectActivity by resource id and sends clicks on the close
 * icon to its onClick. The activity's ButterKnife.inject(this) call runs inject right after
 * setContentView, and reset sets the same fields back to null.
 */
package com.melnevex.glkf.ui.project.hzzj;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnevex.glkf.R;

public class StoreInProjectActivity$$ViewInjector<T extends StoreInProjectActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
            // findRequiredView fails with the quoted description if the id is absent from the
            // inflated layout, so every id used here must stay in activity_hzxm.
            view = finder.findRequiredView(source, R.id.iv_cloase, "field 'iv_cloase' and method 'onClick'");
        target.iv_cloase = finder.castView(view, R.id.iv_cloase, "field 'iv_cloase'");
        // The debouncing listener drops rapid repeat clicks, so a double tap on the close icon
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.rv_hzxm, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv_hzxm, "field 'mRv'");
    }

    @Override
    public void reset(T target) {
        target.iv_cloase = null;
        target.tv_title = null;
        target.mRv = null;
    }

}
