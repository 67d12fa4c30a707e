/*
 * Binds the views of an inflated stores layout to the fields of a StoresFragment and sends clicks
 * on twelve of those views to its single onClick method. inject looks up each view by resource id
 * in source, casts it to the field's type and stores it, and for clickable views also attaches a
 * listener. reset undoes only the field part by nulling every field inject assigned, leaving the
 * listeners on the views. The quoted descriptions only feed error messages, naming the field or
 * method whose view is absent or has the wrong type.
 */
package com.melnevex.glkf.ui.stores;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnevex.glkf.R;

/**
 * Bounded on StoresFragment so it can write that class's package-private fields, which are
 * reachable because this class sits in the same package.
 */
public class StoresFragment$$ViewInjector<T extends com.melnevex.glkf.ui.stores.StoresFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup, and each block reads it right after
        // findRequiredView sets it, so the find, cast and listener steps within a block must stay
        // together and in this order.
        View view;
        // findRequiredView throws with this description in its message when source has no view
        // with the id, so a layout missing any of these ids fails here rather than leaving a null
        // field. Steps run in order, so fields bound before a failing lookup stay set.
        view = finder.findRequiredView(source, R.id.tmap_parent, "field 'mapParentView'");
        // castView converts to the field's declared type, here FrameLayout; a view of an
        // incompatible class makes it throw with the same description.
        target.mapParentView = finder.castView(view, R.id.tmap_parent, "field 'mapParentView'");
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
        target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
        // The description names both the field and the method because this one view serves both
        // bindings, so a lookup failure points at either.
        view = finder.findRequiredView(source, R.id.iv_map_bt, "field 'iv_map_bt' and method 'onClick'");
        target.iv_map_bt = finder.castView(view, R.id.iv_map_bt, "field 'iv_map_bt'");
        // The debouncing listener drops further clicks until it re-enables itself through a post
        // to the main thread, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // Every click reaches the one onClick, which tells views apart by getId. The
                // listener captures target, so it keeps calling the fragment even after reset.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_list_bt, "field 'iv_list_bt' and method 'onClick'");
        target.iv_list_bt = finder.castView(view, R.id.iv_list_bt, "field 'iv_list_bt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_municipal, "field 'tv_municipal' and method 'onClick'");
        target.tv_municipal = finder.castView(view, R.id.tv_municipal, "field 'tv_municipal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_region, "field 'tv_region' and method 'onClick'");
        target.tv_region = finder.castView(view, R.id.tv_region, "field 'tv_region'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // No click binding for this RecyclerView; it only gets a field.
        view = finder.findRequiredView(source, R.id.rv_municipal, "field 'rv_municipal'");
        target.rv_municipal = finder.castView(view, R.id.rv_municipal, "field 'rv_municipal'");
        view = finder.findRequiredView(source, R.id.rv_region, "field 'rv_region'");
        target.rv_region = finder.castView(view, R.id.rv_region, "field 'rv_region'");
        view = finder.findRequiredView(source, R.id.layout_list, "field 'layout_list'");
        target.layout_list = finder.castView(view, R.id.layout_list, "field 'layout_list'");
        view = finder.findRequiredView(source, R.id.tv_municipal_list, "field 'tv_municipal_list' and method 'onClick'");
        target.tv_municipal_list = finder.castView(view, R.id.tv_municipal_list, "field 'tv_municipal_list'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_region_list, "field 'tv_region_list' and method 'onClick'");
        target.tv_region_list = finder.castView(view, R.id.tv_region_list, "field 'tv_region_list'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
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
        view = finder.findRequiredView(source, R.id.fragment_select, "field 'fgSelect'");
        target.fgSelect = finder.castView(view, R.id.fragment_select, "field 'fgSelect'");
        view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
        target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_office_list, "field 'tv_office_list' and method 'onClick'");
        target.tv_office_list = finder.castView(view, R.id.tv_office_list, "field 'tv_office_list'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_kjxy1, "field 'cb_kjxy1'");
        target.cb_kjxy1 = finder.castView(view, R.id.cb_kjxy1, "field 'cb_kjxy1'");
        view = finder.findRequiredView(source, R.id.cb_kjxy2, "field 'cb_kjxy2'");
        target.cb_kjxy2 = finder.castView(view, R.id.cb_kjxy2, "field 'cb_kjxy2'");
        // The id rb_ssfp1 fills the field cb_ssfp1, and the description uses the field name, so a
        // failure message says cb_ssfp1 rather than the id. The xsp and hzxm pairs below follow
        // the same pattern.
        view = finder.findRequiredView(source, R.id.rb_ssfp1, "field 'cb_ssfp1'");
        target.cb_ssfp1 = finder.castView(view, R.id.rb_ssfp1, "field 'cb_ssfp1'");
        view = finder.findRequiredView(source, R.id.rb_ssfp2, "field 'cb_ssfp2'");
        target.cb_ssfp2 = finder.castView(view, R.id.rb_ssfp2, "field 'cb_ssfp2'");
        view = finder.findRequiredView(source, R.id.rb_xsp1, "field 'cb_xsp1'");
        target.cb_xsp1 = finder.castView(view, R.id.rb_xsp1, "field 'cb_xsp1'");
        view = finder.findRequiredView(source, R.id.rb_xsp2, "field 'cb_xsp2'");
        target.cb_xsp2 = finder.castView(view, R.id.rb_xsp2, "field 'cb_xsp2'");
        view = finder.findRequiredView(source, R.id.rb_hzxm1, "field 'cb_hzxm1'");
        target.cb_hzxm1 = finder.castView(view, R.id.rb_hzxm1, "field 'cb_hzxm1'");
        view = finder.findRequiredView(source, R.id.rb_hzxm2, "field 'cb_hzxm2'");
        target.cb_hzxm2 = finder.castView(view, R.id.rb_hzxm2, "field 'cb_hzxm2'");
        // Here the id and the field share the rb_ prefix.
        view = finder.findRequiredView(source, R.id.rb_jyfw1, "field 'rb_jyfw1'");
        target.rb_jyfw1 = finder.castView(view, R.id.rb_jyfw1, "field 'rb_jyfw1'");
        view = finder.findRequiredView(source, R.id.rb_jyfw2, "field 'rb_jyfw2'");
        target.rb_jyfw2 = finder.castView(view, R.id.rb_jyfw2, "field 'rb_jyfw2'");
        view = finder.findRequiredView(source, R.id.rb_jyfw3, "field 'rb_jyfw3'");
        target.rb_jyfw3 = finder.castView(view, R.id.rb_jyfw3, "field 'rb_jyfw3'");
        view = finder.findRequiredView(source, R.id.rb_jyfw4, "field 'rb_jyfw4'");
        target.rb_jyfw4 = finder.castView(view, R.id.rb_jyfw4, "field 'rb_jyfw4'");
        view = finder.findRequiredView(source, R.id.rb_jyfw5, "field 'rb_jyfw5'");
        target.rb_jyfw5 = finder.castView(view, R.id.rb_jyfw5, "field 'rb_jyfw5'");
        view = finder.findRequiredView(source, R.id.rb_jyfw6, "field 'rb_jyfw6'");
        target.rb_jyfw6 = finder.castView(view, R.id.rb_jyfw6, "field 'rb_jyfw6'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
        // btn_select_ok, btn_select_reset and tv_show_black get a listener but no field, so reset
        // has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.btn_select_ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_select_reset, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_show_black, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; views keep their listeners, so a view still attached and
     * clicked would call onClick on target.
     */
    @Override
    public void reset(T target) {
        // After this, fragment code that reads any of these fields gets null.
        target.mapParentView = null;
        target.iv_bg = null;
        target.iv_map_bt = null;
        target.iv_list_bt = null;
        target.tv_municipal = null;
        target.tv_region = null;
        target.rv_municipal = null;
        target.rv_region = null;
        target.layout_list = null;
        target.tv_municipal_list = null;
        target.tv_region_list = null;
        target.tv_title = null;
        target.rv_municipal_list = null;
        target.rv_region_list = null;
        target.sortListView = null;
        target.sideBar = null;
        target.dialog = null;
        target.fgSelect = null;
        target.tvSelect = null;
        target.tv_office_list = null;
        target.cb_kjxy1 = null;
        target.cb_kjxy2 = null;
        target.cb_ssfp1 = null;
        target.cb_ssfp2 = null;
        target.cb_xsp1 = null;
        target.cb_xsp2 = null;
        target.cb_hzxm1 = null;
        target.cb_hzxm2 = null;
        target.rb_jyfw1 = null;
        target.rb_jyfw2 = null;
        target.rb_jyfw3 = null;
        target.rb_jyfw4 = null;
        target.rb_jyfw5 = null;
        target.rb_jyfw6 = null;
        target.tv_number = null;
    }
}
