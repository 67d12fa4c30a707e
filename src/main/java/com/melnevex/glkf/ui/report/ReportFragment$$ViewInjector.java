/*
 * Binds the report fragment's title TextView and WebView by resource id in inject, which fails
 * through ButterKnife when either view is missing. reset clears both fields so the fragment keeps
 * no view references.
 */
package com.melnevex.glkf.ui.report;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnevex.glkf.R;

public class ReportFragment$$ViewInjector<T extends ReportFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  /**
   * Call when the view is torn down; both fields then stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.webview = null;
  }
}
