/*
 * Binds each annotated view field of a ProjectDetailedDianActivity to its view in the layout, and
 * wires the close icon and the show-project text to the activity's one onClick handler. inject
 * looks up each id in source, casts the view to the field's type and stores it on the target.
 * reset nulls the same fields so the activity no longer holds its views. inject needs the layout
 * to be in place already, because every lookup is a required one.
 */
package com.melnevex.glkf.ui.project.detailed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnevex.glkf.R;

public class ProjectDetailedDianActivity$$ViewInjector<T extends ProjectDetailedDianActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is not in source, so a layout without one of these ids
   * fails here instead of leaving a field null. The description string names the field, and the
   * method where there is one, for that error.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. Only for the two clickable views is it used again after
    // the cast, to attach a listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_cloase, "field 'iv_cloase' and method 'onClick'");
    target.iv_cloase = finder.castView(view, R.id.iv_cloase, "field 'iv_cloase'");
    // DebouncingOnClickListener drops a second click that comes before the first has been handled,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // target is final so the anonymous listener can capture it. Both clickable views share
          // this handler, which tells them apart by view id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_xmxz, "field 'tv_xmxz'");
    target.tv_xmxz = finder.castView(view, R.id.tv_xmxz, "field 'tv_xmxz'");
    view = finder.findRequiredView(source, R.id.tv_xmmc, "field 'tv_xmmc'");
    target.tv_xmmc = finder.castView(view, R.id.tv_xmmc, "field 'tv_xmmc'");
    view = finder.findRequiredView(source, R.id.tv_xmdz, "field 'tv_xmdz'");
    target.tv_xmdz = finder.castView(view, R.id.tv_xmdz, "field 'tv_xmdz'");
    view = finder.findRequiredView(source, R.id.tv_sssyb, "field 'tv_sssyb'");
    target.tv_sssyb = finder.castView(view, R.id.tv_sssyb, "field 'tv_sssyb'");
    view = finder.findRequiredView(source, R.id.tv_acjl, "field 'tv_acjl'");
    target.tv_acjl = finder.castView(view, R.id.tv_acjl, "field 'tv_acjl'");
    view = finder.findRequiredView(source, R.id.tv_kfs, "field 'tv_kfs'");
    target.tv_kfs = finder.castView(view, R.id.tv_kfs, "field 'tv_kfs'");
    view = finder.findRequiredView(source, R.id.tv_wtqx, "field 'tv_wtqx'");
    target.tv_wtqx = finder.castView(view, R.id.tv_wtqx, "field 'tv_wtqx'");
    view = finder.findRequiredView(source, R.id.tv_hzzj, "field 'tv_hzzj'");
    target.tv_hzzj = finder.castView(view, R.id.tv_hzzj, "field 'tv_hzzj'");
    view = finder.findRequiredView(source, R.id.tv_rcbshj, "field 'tv_rcbshj'");
    target.tv_rcbshj = finder.castView(view, R.id.tv_rcbshj, "field 'tv_rcbshj'");
    view = finder.findRequiredView(source, R.id.tv_scjehj, "field 'tv_scjehj'");
    target.tv_scjehj = finder.castView(view, R.id.tv_scjehj, "field 'tv_scjehj'");
    view = finder.findRequiredView(source, R.id.tv_kfsbtze, "field 'tv_kfsbtze'");
    target.tv_kfsbtze = finder.castView(view, R.id.tv_kfsbtze, "field 'tv_kfsbtze'");
    view = finder.findRequiredView(source, R.id.tv_qzsrhj, "field 'tv_qzsrhj'");
    target.tv_qzsrhj = finder.castView(view, R.id.tv_qzsrhj, "field 'tv_qzsrhj'");
    view = finder.findRequiredView(source, R.id.tv_yfyhj, "field 'tv_yfyhj'");
    target.tv_yfyhj = finder.castView(view, R.id.tv_yfyhj, "field 'tv_yfyhj'");
    view = finder.findRequiredView(source, R.id.tv_jsrhj, "field 'tv_jsrhj'");
    target.tv_jsrhj = finder.castView(view, R.id.tv_jsrhj, "field 'tv_jsrhj'");
    view = finder.findRequiredView(source, R.id.tv_dsms, "field 'tv_dsms'");
    target.tv_dsms = finder.castView(view, R.id.tv_dsms, "field 'tv_dsms'");
    // The description names both the field and onClick because this view feeds the field and the
    // click listener.
    view = finder.findRequiredView(source, R.id.tv_show_project, "field 'tv_show_project' and method 'onClick'");
    target.tv_show_project = finder.castView(view, R.id.tv_show_project, "field 'tv_show_project'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears each field that inject set, so the views can be released together with their layout.
   */
  @Override
  public void reset(T target) {
    target.iv_cloase = null;
    target.tv_title = null;
    target.radioGroup = null;
    target.tv_xmxz = null;
    target.tv_xmmc = null;
    target.tv_xmdz = null;
    target.tv_sssyb = null;
    target.tv_acjl = null;
    target.tv_kfs = null;
    target.tv_wtqx = null;
    target.tv_hzzj = null;
    target.tv_rcbshj = null;
    target.tv_scjehj = null;
    target.tv_kfsbtze = null;
    target.tv_qzsrhj = null;
    target.tv_yfyhj = null;
    target.tv_jsrhj = null;
    target.tv_dsms = null;
    target.tv_show_project = null;
  }
}
