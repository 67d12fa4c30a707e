/*
 * Binds ProjectDetailedActivity's view fields for ButterKnife. inject looks up each id in source
 * through the finder, casts the view and assigns it to the matching field on target. It also
 * attaches a click listener to the close icon that forwards to target.onClick. reset clears the
 * same fields. The ids and field names here must match the activity's @InjectView and @OnClick
 * annotations, and every id must exist in the layout the activity inflated.
 */
package com.melnevex.glkf.ui.project.detailed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnevex.glkf.R;

public class ProjectDetailedActivity$$ViewInjector<T extends ProjectDetailedActivity> implements ButterKnife.Injector<T> {
    /**
     * The finder's required lookup fails when an id is missing. The description string names the
     * field, and the method where there is one, for that failure.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The click listener must therefore be attached
        // while view still holds the iv_cloase lookup, before it is reassigned on the following
        // lines.
        View view;
        view = finder.findRequiredView(source, R.id.iv_cloase, "field 'iv_cloase' and method 'onClick'");
        target.iv_cloase = finder.castView(view, R.id.iv_cloase, "field 'iv_cloase'");
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // calls onClick once. target is final so that the anonymous listener can capture it.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.onClick(p0);
              }
            });
        // The remaining views are only assigned to fields and get no listeners.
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
        view = finder.findRequiredView(source, R.id.tv_dlfbl, "field 'tv_dlfbl'");
        target.tv_dlfbl = finder.castView(view, R.id.tv_dlfbl, "field 'tv_dlfbl'");
        view = finder.findRequiredView(source, R.id.tv_lcdlfl, "field 'tv_lcdlfl'");
        target.tv_lcdlfl = finder.castView(view, R.id.tv_lcdlfl, "field 'tv_lcdlfl'");
        view = finder.findRequiredView(source, R.id.tv_ljqyts, "field 'tv_ljqyts'");
        target.tv_ljqyts = finder.castView(view, R.id.tv_ljqyts, "field 'tv_ljqyts'");
        view = finder.findRequiredView(source, R.id.tv_ljqymj, "field 'tv_ljqymj'");
        target.tv_ljqymj = finder.castView(view, R.id.tv_ljqymj, "field 'tv_ljqymj'");
        view = finder.findRequiredView(source, R.id.tv_ljqyje, "field 'tv_ljqyje'");
        target.tv_ljqyje = finder.castView(view, R.id.tv_ljqyje, "field 'tv_ljqyje'");
        view = finder.findRequiredView(source, R.id.tv_ljqzsr, "field 'tv_ljqzsr'");
        target.tv_ljqzsr = finder.castView(view, R.id.tv_ljqzsr, "field 'tv_ljqzsr'");
      }

  /**
   * Nulls every field set in inject. The click listener already attached to the close view is not
   * removed here.
   */
  @Override public void reset(T target) {
    target.iv_cloase = null;
    target.tv_title = null;
    target.radioGroup = null;
    target.tv_xmxz = null;
    target.tv_xmmc = null;
    target.tv_xmdz = null;
    target.tv_sssyb = null;
    target.tv_acjl = null;
    target.tv_kfs = null;
    target.tv_dlfbl = null;
    target.tv_lcdlfl = null;
    target.tv_ljqyts = null;
    target.tv_ljqymj = null;
    target.tv_ljqyje = null;
    target.tv_ljqzsr = null;
  }
}
