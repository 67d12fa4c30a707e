package com.melnevex.glkf.ui.project.detailed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnevex.glkf.R;

public class ProjectDetailedDianActivity$$ViewInjector<T extends ProjectDetailedDianActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_cloase, "field 'iv_cloase' and method 'onClick'");
    target.iv_cloase = (android.widget.ImageView) finder.castView(view, R.id.iv_cloase, "field 'iv_cloase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (android.widget.TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = (android.widget.RadioGroup) finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = (View) finder.findRequiredView(source, R.id.tv_xmxz, "field 'tv_xmxz'");
    target.tv_xmxz = (android.widget.TextView) finder.castView(view, R.id.tv_xmxz, "field 'tv_xmxz'");
    view = (View) finder.findRequiredView(source, R.id.tv_xmmc, "field 'tv_xmmc'");
    target.tv_xmmc = (android.widget.TextView) finder.castView(view, R.id.tv_xmmc, "field 'tv_xmmc'");
    view = (View) finder.findRequiredView(source, R.id.tv_xmdz, "field 'tv_xmdz'");
    target.tv_xmdz = (android.widget.TextView) finder.castView(view, R.id.tv_xmdz, "field 'tv_xmdz'");
    view = (View) finder.findRequiredView(source, R.id.tv_sssyb, "field 'tv_sssyb'");
    target.tv_sssyb = (android.widget.TextView) finder.castView(view, R.id.tv_sssyb, "field 'tv_sssyb'");
    view = (View) finder.findRequiredView(source, R.id.tv_acjl, "field 'tv_acjl'");
    target.tv_acjl = (android.widget.TextView) finder.castView(view, R.id.tv_acjl, "field 'tv_acjl'");
    view = (View) finder.findRequiredView(source, R.id.tv_kfs, "field 'tv_kfs'");
    target.tv_kfs = (android.widget.TextView) finder.castView(view, R.id.tv_kfs, "field 'tv_kfs'");
    view = (View) finder.findRequiredView(source, R.id.tv_wtqx, "field 'tv_wtqx'");
    target.tv_wtqx = (android.widget.TextView) finder.castView(view, R.id.tv_wtqx, "field 'tv_wtqx'");
    view = (View) finder.findRequiredView(source, R.id.tv_hzzj, "field 'tv_hzzj'");
    target.tv_hzzj = (android.widget.TextView) finder.castView(view, R.id.tv_hzzj, "field 'tv_hzzj'");
    view = (View) finder.findRequiredView(source, R.id.tv_rcbshj, "field 'tv_rcbshj'");
    target.tv_rcbshj = (android.widget.TextView) finder.castView(view, R.id.tv_rcbshj, "field 'tv_rcbshj'");
    view = (View) finder.findRequiredView(source, R.id.tv_scjehj, "field 'tv_scjehj'");
    target.tv_scjehj = (android.widget.TextView) finder.castView(view, R.id.tv_scjehj, "field 'tv_scjehj'");
    view = (View) finder.findRequiredView(source, R.id.tv_kfsbtze, "field 'tv_kfsbtze'");
    target.tv_kfsbtze = (android.widget.TextView) finder.castView(view, R.id.tv_kfsbtze, "field 'tv_kfsbtze'");
    view = (View) finder.findRequiredView(source, R.id.tv_qzsrhj, "field 'tv_qzsrhj'");
    target.tv_qzsrhj = (android.widget.TextView) finder.castView(view, R.id.tv_qzsrhj, "field 'tv_qzsrhj'");
    view = (View) finder.findRequiredView(source, R.id.tv_yfyhj, "field 'tv_yfyhj'");
    target.tv_yfyhj = (android.widget.TextView) finder.castView(view, R.id.tv_yfyhj, "field 'tv_yfyhj'");
    view = (View) finder.findRequiredView(source, R.id.tv_jsrhj, "field 'tv_jsrhj'");
    target.tv_jsrhj = (android.widget.TextView) finder.castView(view, R.id.tv_jsrhj, "field 'tv_jsrhj'");
    view = (View) finder.findRequiredView(source, R.id.tv_dsms, "field 'tv_dsms'");
    target.tv_dsms = (android.widget.TextView) finder.castView(view, R.id.tv_dsms, "field 'tv_dsms'");
    view = (View) finder.findRequiredView(source, R.id.tv_show_project, "field 'tv_show_project' and method 'onClick'");
    target.tv_show_project = (android.widget.TextView) finder.castView(view, R.id.tv_show_project, "field 'tv_show_project'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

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
