/*
 * Binds the close icon, result list and search field of ProjectSearchActivity by id when the
 * activity calls ButterKnife.inject. Close-icon clicks go to its onClick, and reset sets the three
 * fields back to null.
 */
package com.melnevex.glkf.ui.project.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnevex.glkf.R;
import com.melnevex.glkf.widget.ClearEditText;

public class ProjectSearchActivity$$ViewInjector<T extends ProjectSearchActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description if the id is missing from the activity's
        // layout, so these three ids must stay in activity_project_search.
        view = finder.findRequiredView(source, R.id.iv_cloase, "field 'iv_cloase' and method 'onClick'");
        target.iv_cloase = finder.castView(view, R.id.iv_cloase, "field 'iv_cloase'");
        // Debounced, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_stores, "field 'rv_stores'");
        target.rv_stores = finder.castView(view, R.id.rv_stores, "field 'rv_stores'");
        view = finder.findRequiredView(source, R.id.mClearEditText, "field 'mClearEditText'");
        target.mClearEditText = finder.castView(view, R.id.mClearEditText, "field 'mClearEditText'");
    }

    @Override
    public void reset(T target) {
        target.iv_cloase = null;
        target.rv_stores = null;
        target.mClearEditText = null;
    }

}
