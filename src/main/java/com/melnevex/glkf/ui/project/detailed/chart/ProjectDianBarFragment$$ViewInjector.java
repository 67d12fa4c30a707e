/*
 * Binds a ProjectDianBarFragment's two view fields for ButterKnife. inject finds the required
 * views R.id.bc_chart and R.id.tv_decrib in the source and casts them into bc_chart and
 * tv_describ. reset sets both fields back to null. The quoted text only names the field in the
 * error raised when a view is missing.
 */
package com.melnevex.glkf.ui.project.detailed.chart;

import android.view.View;

import butterknife.ButterKnife;

import com.melnevex.glkf.R;

public class ProjectDianBarFragment$$ViewInjector<T extends ProjectDianBarFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bc_chart, "field 'bc_chart'");
    target.bc_chart = finder.castView(view, R.id.bc_chart, "field 'bc_chart'");
    view = finder.findRequiredView(source, R.id.tv_decrib, "field 'tv_describ'");
    target.tv_describ = finder.castView(view, R.id.tv_decrib, "field 'tv_describ'");
  }

  @Override public void reset(T target) {
    target.bc_chart = null;
    target.tv_describ = null;
  }
}
