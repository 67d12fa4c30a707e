/*
 * Binds the views of a ProjectFragment's layout to its fields and wires their clicks through
 * ButterKnife's Finder. inject looks up each view by resource id in the given source, casts it to
 * the field's declared type and assigns it. For nine of those views it also attaches a
 * DebouncingOnClickListener that forwards to target.onClick, so all of them share one dispatch
 * method that switches on the view id. reset puts every bound field back to null. inject must run
 * before the fragment reads any of these fields, and after reset they stay null until the next
 * inject.
 */
package com.melnevex.glkf.ui.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnevex.glkf.R;
import com.melnevex.glkf.widget.SideBar;

/**
 * The type parameter lets the same injector serve ProjectFragment or any subclass, since it only
 * assigns fields declared on ProjectFragment.
 */
public class ProjectFragment$$ViewInjector<T extends ProjectFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is missing from source, so every id listed here must exist
   * in the inflated layout; the string argument only names the field in that failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tmap_parent, "field 'mapParentView'");
    target.mapParentView = finder.castView(view, R.id.tmap_parent, "field 'mapParentView'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    // The single local view is reused for every lookup, so each listener has to be attached right
    // after its own lookup, before view is reassigned to the next id.
    view = finder.findRequiredView(source, R.id.iv_map_bt, "field 'iv_map_bt' and method 'onClick'");
    target.iv_map_bt = finder.castView(view, R.id.iv_map_bt, "field 'iv_map_bt'");
    // DebouncingOnClickListener filters clicks that arrive in quick succession before calling
    // doClick, so a rapid double tap reaches target.onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_list_bt, "field 'iv_list_bt' and method 'onClick'");
    target.iv_list_bt = finder.castView(view, R.id.iv_list_bt, "field 'iv_list_bt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_municipal, "field 'tv_municipal' and method 'onClick'");
    target.tv_municipal = finder.castView(view, R.id.tv_municipal, "field 'tv_municipal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The layout id tv_region is bound to the field tv_office; id and field names differ, so
    // renaming one does not rename the other.
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tv_office' and method 'onClick'");
    target.tv_office = finder.castView(view, R.id.tv_region, "field 'tv_office'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_municipal, "field 'rv_municipal'");
    target.rv_municipal = finder.castView(view, R.id.rv_municipal, "field 'rv_municipal'");
    view = finder.findRequiredView(source, R.id.rv_region, "field 'rv_region'");
    target.rv_region = finder.castView(view, R.id.rv_region, "field 'rv_region'");
    view = finder.findRequiredView(source, R.id.layout_list, "field 'layout_list'");
    target.layout_list = finder.castView(view, R.id.layout_list, "field 'layout_list'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_municipal_list, "field 'tv_municipal_list' and method 'onClick'");
    target.tv_municipal_list = finder.castView(view, R.id.tv_municipal_list, "field 'tv_municipal_list'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Like tv_region above, the id tv_region_list feeds a field named tv_office_list.
    view = finder.findRequiredView(source, R.id.tv_region_list, "field 'tv_office_list' and method 'onClick'");
    target.tv_office_list = finder.castView(view, R.id.tv_region_list, "field 'tv_office_list'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_municipal_list, "field 'rv_municipal_list'");
    target.rv_municipal_list = finder.castView(view, R.id.rv_municipal_list, "field 'rv_municipal_list'");
    view = finder.findRequiredView(source, R.id.rv_region_list, "field 'rv_region_list'");
    target.rv_region_list = finder.castView(view, R.id.rv_region_list, "field 'rv_region_list'");
    view = finder.findRequiredView(source, R.id.sortListView, "field 'sortListView'");
    target.sortListView = finder.castView(view, R.id.sortListView, "field 'sortListView'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sideBar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    // The agent header and its list-mode twin at tv_agent_list both forward to the same onClick,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_agent, "field 'mTvAgent' and method 'onClick'");
    target.mTvAgent = finder.castView(view, R.id.tv_agent, "field 'mTvAgent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_agent, "field 'mRvAgent'");
    target.mRvAgent = finder.castView(view, R.id.rv_agent, "field 'mRvAgent'");
    view = finder.findRequiredView(source, R.id.rv_office, "field 'mRvOffice'");
    target.mRvOffice = finder.castView(view, R.id.rv_office, "field 'mRvOffice'");
    view = finder.findRequiredView(source, R.id.rv_region_office_list, "field 'mRvOfficeList'");
    target.mRvOfficeList = finder.castView(view, R.id.rv_region_office_list, "field 'mRvOfficeList'");
    view = finder.findRequiredView(source, R.id.rv_region_agent_list, "field 'mRvAgentList'");
    target.mRvAgentList = finder.castView(view, R.id.rv_region_agent_list, "field 'mRvAgentList'");
    view = finder.findRequiredView(source, R.id.tv_agent_list, "field 'mTvAgentList' and method 'onClick'");
    target.mTvAgentList = finder.castView(view, R.id.tv_agent_list, "field 'mTvAgentList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
  }

  /**
   * Clears each field set by inject so the fragment drops its references to the old view
   * hierarchy; listeners already attached to those views are not removed here.
   */
  @Override public void reset(T target) {
    target.mapParentView = null;
    target.iv_bg = null;
    target.iv_map_bt = null;
    target.iv_list_bt = null;
    target.tv_municipal = null;
    target.tv_office = null;
    target.rv_municipal = null;
    target.rv_region = null;
    target.layout_list = null;
    target.tv_title = null;
    target.tv_municipal_list = null;
    target.tv_office_list = null;
    target.rv_municipal_list = null;
    target.rv_region_list = null;
    target.sortListView = null;
    target.sideBar = null;
    target.dialog = null;
    target.mTvAgent = null;
    target.mRvAgent = null;
    target.mRvOffice = null;
    target.mRvOfficeList = null;
    target.mRvAgentList = null;
    target.mTvAgentList = null;
    target.tvNumber = null;
  }
}
