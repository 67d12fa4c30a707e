/*
 * Binds the two views of a StoresLineFragment, the line chart and the description text, by looking
 * each up by id in the inflated view. reset sets both fields back to null.
 */
package com.melnevex.glkf.ui.stores.detailed.chart;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.melnevex.glkf.R;

public class StoresLineFragment$$ViewInjector<T extends StoresLineFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing lc_chart or tv_decrib id in the layout is reported using the field description
    // passed here.
    view = finder.findRequiredView(source, R.id.lc_chart, "field 'lc_chart'");
    target.lc_chart = finder.castView(view, R.id.lc_chart, "field 'lc_chart'");
    view = finder.findRequiredView(source, R.id.tv_decrib, "field 'tv_decrib'");
    target.tv_decrib = finder.castView(view, R.id.tv_decrib, "field 'tv_decrib'");
  }

  @Override
  public void reset(T target) {
    target.lc_chart = null;
    target.tv_decrib = null;
  }
}
