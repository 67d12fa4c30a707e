/*
 * Copies each view from the activity's layout onto the matching activity field and hooks up its
 * clicks. inject repeats one sequence: find the required view in source by id, cast it to the
 * field's declared type, and store it on target. For the close icon and the show-project label it
 * also installs a listener that passes the tapped view to target.onClick, where the view id picks
 * the action. reset undoes the field side by setting every field that inject assigned back to
 * null.
 */
package com.melnevex.glkf.ui.stores.detailed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnevex.glkf.R;

public class StoresDetailedActivity$$ViewInjector<T extends StoresDetailedActivity> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for every lookup, so each cast and listener setup must happen
   * before the next lookup overwrites it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView never returns null: a missing id stops injection with an error that quotes
    // this description. Every id below must therefore exist in the layout the activity set.
    view = finder.findRequiredView(source, R.id.iv_cloase, "field 'iv_cloase' and method 'onClick'");
    target.iv_cloase = finder.castView(view, R.id.iv_cloase, "field 'iv_cloase'");
    // DebouncingOnClickListener ignores taps that follow an accepted one too quickly, so a rapid
    // double tap on the close icon reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // castView types the result by the field, here a RadioGroup; the activity later gives this
    // group to its tab adapter.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_mdmc, "field 'tv_mdmc'");
    target.tv_mdmc = finder.castView(view, R.id.tv_mdmc, "field 'tv_mdmc'");
    view = finder.findRequiredView(source, R.id.tv_ssgs, "field 'tv_ssgs'");
    target.tv_ssgs = finder.castView(view, R.id.tv_ssgs, "field 'tv_ssgs'");
    view = finder.findRequiredView(source, R.id.tv_fwqy, "field 'tv_fwqy'");
    target.tv_fwqy = finder.castView(view, R.id.tv_fwqy, "field 'tv_fwqy'");
    view = finder.findRequiredView(source, R.id.tv_mddz, "field 'tv_mddz'");
    target.tv_mddz = finder.castView(view, R.id.tv_mddz, "field 'tv_mddz'");
    view = finder.findRequiredView(source, R.id.tv_lsqk, "field 'tv_lsqk'");
    target.tv_lsqk = finder.castView(view, R.id.tv_lsqk, "field 'tv_lsqk'");
    view = finder.findRequiredView(source, R.id.tv_jjrs, "field 'tv_jjrs'");
    target.tv_jjrs = finder.castView(view, R.id.tv_jjrs, "field 'tv_jjrs'");
    view = finder.findRequiredView(source, R.id.tv_kzqd, "field 'tv_kzqd'");
    target.tv_kzqd = finder.castView(view, R.id.tv_kzqd, "field 'tv_kzqd'");
    view = finder.findRequiredView(source, R.id.tv_kjxy, "field 'tv_kjxy'");
    target.tv_kjxy = finder.castView(view, R.id.tv_kjxy, "field 'tv_kjxy'");
    view = finder.findRequiredView(source, R.id.tv_sffp, "field 'tv_sffp'");
    target.tv_sffp = finder.castView(view, R.id.tv_sffp, "field 'tv_sffp'");
    view = finder.findRequiredView(source, R.id.tv_xsp, "field 'tv_xsp'");
    target.tv_xsp = finder.castView(view, R.id.tv_xsp, "field 'tv_xsp'");
    view = finder.findRequiredView(source, R.id.tv_hzxm, "field 'tv_hzxm'");
    target.tv_hzxm = finder.castView(view, R.id.tv_hzxm, "field 'tv_hzxm'");
    view = finder.findRequiredView(source, R.id.tv_ljbbs, "field 'tv_ljbbs'");
    target.tv_ljbbs = finder.castView(view, R.id.tv_ljbbs, "field 'tv_ljbbs'");
    view = finder.findRequiredView(source, R.id.tv_ljdks, "field 'tv_ljdks'");
    target.tv_ljdks = finder.castView(view, R.id.tv_ljdks, "field 'tv_ljdks'");
    view = finder.findRequiredView(source, R.id.tv_ljrcs, "field 'tv_ljrcs'");
    target.tv_ljrcs = finder.castView(view, R.id.tv_ljrcs, "field 'tv_ljrcs'");
    view = finder.findRequiredView(source, R.id.tv_ljqys, "field 'tv_ljqys'");
    target.tv_ljqys = finder.castView(view, R.id.tv_ljqys, "field 'tv_ljqys'");
    // Same pattern as the close icon: both listeners call the one onClick, and the activity tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_show_project, "field 'tv_show_project' and method 'onClick'");
    target.tv_show_project = finder.castView(view, R.id.tv_show_project, "field 'tv_show_project'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Lists exactly the fields that inject assigned; the click listeners stay on the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.iv_cloase = null;
    target.tv_title = null;
    target.radioGroup = null;
    target.tv_mdmc = null;
    target.tv_ssgs = null;
    target.tv_fwqy = null;
    target.tv_mddz = null;
    target.tv_lsqk = null;
    target.tv_jjrs = null;
    target.tv_kzqd = null;
    target.tv_kjxy = null;
    target.tv_sffp = null;
    target.tv_xsp = null;
    target.tv_hzxm = null;
    target.tv_ljbbs = null;
    target.tv_ljdks = null;
    target.tv_ljrcs = null;
    target.tv_ljqys = null;
    target.tv_show_project = null;
  }
}
