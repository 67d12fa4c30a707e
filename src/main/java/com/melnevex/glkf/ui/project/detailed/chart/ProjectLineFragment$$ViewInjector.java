/*
 * Binds a ProjectLineFragment's lc_chart and tv_decrib fields to the views with those ids found
 * through source. findRequiredView fails, naming the field, when an id is absent, and castView
 * then gives the view the field's type.
 */
package com.melnevex.glkf.ui.project.detailed.chart;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.melnevex.glkf.R;

public class ProjectLineFragment$$ViewInjector<T extends ProjectLineFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lc_chart, "field 'lc_chart'");
    target.lc_chart = finder.castView(view, R.id.lc_chart, "field 'lc_chart'");
    view = finder.findRequiredView(source, R.id.tv_decrib, "field 'tv_decrib'");
    target.tv_decrib = finder.castView(view, R.id.tv_decrib, "field 'tv_decrib'");
  }

  /**
   * Nulls both fields, dropping the fragment's hold on the views that inject bound.
   */
  @Override public void reset(T target) {
    target.lc_chart = null;
    target.tv_decrib = null;
  }
}
