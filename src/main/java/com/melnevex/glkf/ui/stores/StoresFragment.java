/*
 * Shows stores on a Baidu map and in a letter-indexed list, narrowed by city, region and a panel
 * of paired checkboxes. The presenter fetches data, and its callbacks showCityData,
 * showAcyStoreByLatLng and showStoreCityList fill the pickers, the list, the count label and the
 * clustered markers. A viewport query runs when the map settles after a user move; a city query
 * runs on a city or region pick, on filter OK and once in onMapLoaded. cityId, areaId and the five
 * filter strings feed every city query; flag decides whether a finished map move issues a viewport
 * query, and areaFlag whether a city result recentres the map. onCreateView must inject views
 * before the four init steps run.
 */
package com.melnevex.glkf.ui.stores;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melnevex.glkf.R;
import com.melnevex.glkf.adapter.MunicipalItemAdapter;
import com.melnevex.glkf.adapter.RegionItemAdapter;
import com.melnevex.glkf.adapter.SortAdapter;
import com.melnevex.glkf.base.BaseActivity;
import com.melnevex.glkf.bean.CityHttpResult;
import com.melnevex.glkf.bean.CityHttpResult.MunicipalBean;
import com.melnevex.glkf.bean.SortModel;
import com.melnevex.glkf.bean.StoresBean;
import com.melnevex.glkf.bean.StoresHttpResult;
import com.melnevex.glkf.ui.stores.detailed.StoresDetailedActivity;
import com.melnevex.glkf.ui.stores.search.StoresSearchActivity;
import com.melnevex.glkf.utils.CharacterParser;
import com.melnevex.glkf.utils.Length;
import com.melnevex.glkf.utils.MyUtils;
import com.melnevex.glkf.utils.PinyinComparator;
import com.melnevex.glkf.utils.ToastUtils;
import com.melnevex.glkf.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 门店
 */

public class StoresFragment extends Fragment implements StoresContract.IStoresView, ClusterManager.OnMapStatusChangeListener,
    BaiduMap.OnMapLoadedCallback {

    /**
     * Taken from the MapView in initMap; used for markers, projection and camera moves.
     */
    BaiduMap mBaiduMap;
    /**
     * Created and started in initMap, stopped in onDestroy.
     */
    LocationClient mLocClient;
    /**
     * Container for the map fragment's view; onPause removes that view and onResume puts it back.
     * iv_list_bt hides this and shows layout_list, iv_map_bt does the reverse.
     */
    @InjectView(R.id.tmap_parent)
    FrameLayout mapParentView;
    @InjectView(R.id.iv_bg)
    ImageView iv_bg;
    @InjectView(R.id.iv_map_bt)
    ImageView iv_map_bt;
    @InjectView(R.id.iv_list_bt)
    ImageView iv_list_bt;
    @InjectView(R.id.tv_municipal)
    TextView tv_municipal;
    @InjectView(R.id.tv_region)
    TextView tv_region;
    /**
     * City and region dropdowns opened by tv_municipal and tv_region and filled by
     * initRecyclerView.
     */
    @InjectView(R.id.rv_municipal)
    RecyclerView rv_municipal;
    @InjectView(R.id.rv_region)
    RecyclerView rv_region;
    @InjectView(R.id.layout_list)
    LinearLayout layout_list;
    @InjectView(R.id.tv_municipal_list)
    TextView tv_municipal_list;
    @InjectView(R.id.tv_region_list)
    TextView tv_region_list;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    /**
     * A second dropdown pair, filled by initRecyclerViewList and opened by tv_municipal_list and
     * tv_region_list.
     */
    @InjectView(R.id.rv_municipal_list)
    RecyclerView rv_municipal_list;
    @InjectView(R.id.rv_region_list)
    RecyclerView rv_region_list;

    /**
     * Letter-sorted store rows from sourceDateList via SortAdapter; sideBar jumps within it.
     */
    @InjectView(R.id.sortListView)
    ListView sortListView;
    @InjectView(R.id.sideBar)
    SideBar sideBar;
    /**
     * Handed to sideBar.setTextView in initListView.
     */
    @InjectView(R.id.dialog)
    TextView dialog;
    /**
     * Filter panel, opened by tv_select or tv_office_list and closed by tv_show_black,
     * btn_select_ok or any dropdown label.
     */
    @InjectView(R.id.fragment_select)
    FrameLayout fgSelect;
    @InjectView(R.id.tv_select)
    TextView tvSelect;
    @InjectView(R.id.tv_office_list)
    TextView tv_office_list;
    /**
     * The kjxy, ssfp, xsp and hzxm boxes come in pairs that initListener makes mutually exclusive
     * and btnOk turns into query strings.
     */
    @InjectView(R.id.cb_kjxy1)
    CheckBox cb_kjxy1;
    @InjectView(R.id.cb_kjxy2)
    CheckBox cb_kjxy2;
    @InjectView(R.id.rb_ssfp1)
    CheckBox cb_ssfp1;
    @InjectView(R.id.rb_ssfp2)
    CheckBox cb_ssfp2;
    @InjectView(R.id.rb_xsp1)
    CheckBox cb_xsp1;
    @InjectView(R.id.rb_xsp2)
    CheckBox cb_xsp2;
    @InjectView(R.id.rb_hzxm1)
    CheckBox cb_hzxm1;
    @InjectView(R.id.rb_hzxm2)
    CheckBox cb_hzxm2;
    /**
     * Six business-scope boxes; each adds or removes its code "1" to "6" in checkList.
     */
    @InjectView(R.id.rb_jyfw1)
    CheckBox rb_jyfw1;
    @InjectView(R.id.rb_jyfw2)
    CheckBox rb_jyfw2;
    @InjectView(R.id.rb_jyfw3)
    CheckBox rb_jyfw3;
    @InjectView(R.id.rb_jyfw4)
    CheckBox rb_jyfw4;
    @InjectView(R.id.rb_jyfw5)
    CheckBox rb_jyfw5;
    @InjectView(R.id.rb_jyfw6)
    CheckBox rb_jyfw6;
    /**
     * Count label set by both result callbacks; it is hidden while the filter panel is open.
     */
    @InjectView(R.id.tv_number)
    TextView tv_number;


    /**
     * Found by id bmapView in the child fragment manager in initMap.
     */
    SupportMapFragment mMapFragment;
    MapView mMapView;
    private BaseActivity activity;
    private StoresPresenter storesPresenter;
    private SortAdapter adapter;
    /**
     * Start as null and are sent as such with city queries until btnOk or btnReset first assigns
     * them.
     */
    private String frameworkAgreement,brandStrategy,screenInstall,projectJoin,buinessScope;
    /**
     * Rows in the order the adapter shows them; list clicks index into this list, so it must be
     * the same object handed to SortAdapter.
     */
    private List<SortModel> sourceDateList = new ArrayList<>();
    /**
     * Business-scope codes in the order their boxes were checked; btnOk joins them.
     */
    private List<String> checkList = new ArrayList<>();
    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;
    /**
     * City sent with every query until a city pick replaces it.
     */
    private String cityId = "3";
    /**
     * "0" asks for all regions, the same id carried by the inserted 全部 entry.
     */
    private String areaId = "0";
    /**
     * Groups the store markers that addMarkers supplies.
     */
    private ClusterManager<MyItem> mClusterManager;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    public MyLocationListener myListener = new MyLocationListener();
    /**
     * Cleared by the first non-null fix in MyLocationListener.
     */
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * flag true lets the next finished map move run a viewport query; map touches set it, and
     * picks and filter OK clear it. areaFlag stays false until the first city result, which
     * therefore never recentres the map.
     */
    private boolean flag =true,areaFlag=false;

    /**
     * Must run before initMap and initListener, since both read activity and storesPresenter. The
     * city list request starts here, before the map exists.
     */
    private void init() {
        // The cast throws ClassCastException unless the host is a BaseActivity; showProgress and
        // hideProgress depend on it.
        activity = (BaseActivity) getActivity();
        storesPresenter = new StoresPresenter(this);
        // The reply reaches showCityData, which builds both dropdown pairs.
        storesPresenter.cityList();
    }

    /**
     * Dropdowns and the filter panel are kept apart: opening one closes the others and turns the
     * panel triggers' red text back to black.
     */
    @OnClick({R.id.iv_map_bt, R.id.iv_list_bt, R.id.tv_municipal, R.id.tv_region,R.id.tv_show_black,R.id.btn_select_reset,R.id.btn_select_ok, R.id.tv_municipal_list, R.id.tv_region_list,R.id.tv_select,R.id.tv_office_list, R.id.tv_title})
    public void onClick(View view) {

        switch (view.getId()) {
            // Only hides the panel; the trigger text colours are left as they are.
            case R.id.tv_show_black:
                MyUtils.setVisibleGone2(fgSelect, View.GONE);
                break;
            case R.id.btn_select_reset:
                btnReset();
                break;
            case R.id.btn_select_ok:
                btnOk();
                // Cleared after the city query so the next finished map move does not issue a
                // viewport query.
                flag = false;
                tv_number.setVisibility(View.VISIBLE);
                break;
            // Tapping the title opens StoresSearchActivity.
            case R.id.tv_title:
                startActivity(new Intent(activity, StoresSearchActivity.class));
                break;
            case R.id.tv_municipal:
                if (rv_municipal.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_municipal, View.INVISIBLE);
                } else {
                    MyUtils.setVisibleGone(rv_municipal, View.VISIBLE);
                }
                if (rv_region.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_region, View.INVISIBLE);
                }
                if (fgSelect.getVisibility() == View.VISIBLE) {
                    fgSelect.setVisibility(View.GONE);
                    tv_office_list.setTextColor(Color.BLACK);
                    tvSelect.setTextColor(Color.BLACK);
                }
                // The count is hidden only while the panel is open, so closing the panel here
                // shows it again.
                if (tv_number.getVisibility() == View.INVISIBLE) {
                    tv_number.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_region:
                if (rv_region.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_region, View.INVISIBLE);
                } else {
                    MyUtils.setVisibleGone(rv_region, View.VISIBLE);
                }
                if (rv_municipal.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_municipal, View.INVISIBLE);
                }
                if (fgSelect.getVisibility() == View.VISIBLE) {
                    fgSelect.setVisibility(View.GONE);
                    tv_office_list.setTextColor(Color.BLACK);
                    tvSelect.setTextColor(Color.BLACK);
                }
                if (tv_number.getVisibility() == View.INVISIBLE) {
                    tv_number.setVisibility(View.VISIBLE);
                }
                break;
            // Switches to the list layout and hides the map container.
            case R.id.iv_list_bt:
                MyUtils.setVisibleGone(layout_list, View.VISIBLE);
                MyUtils.setVisibleGone(mapParentView, View.GONE);
                if (fgSelect.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone2(fgSelect, View.GONE);
                    tvSelect.setTextColor(Color.BLACK);
                    tv_office_list.setTextColor(Color.BLACK);
                }
                break;
            case R.id.iv_map_bt:
                MyUtils.setVisibleGone(layout_list, View.GONE);
                MyUtils.setVisibleGone(mapParentView, View.VISIBLE);
                if (fgSelect.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone2(fgSelect, View.GONE);
                    tv_office_list.setTextColor(Color.BLACK);
                    tvSelect.setTextColor(Color.BLACK);
                }
                // The count label is always shown on returning to the map.
                tv_number.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_municipal_list:
                if (rv_municipal_list.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_municipal_list, View.INVISIBLE);
                } else {
                    MyUtils.setVisibleGone(rv_municipal_list, View.VISIBLE);
                }
                if (rv_region_list.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_region_list, View.INVISIBLE);
                }
                if (fgSelect.getVisibility() == View.VISIBLE) {
                    fgSelect.setVisibility(View.GONE);
                    tv_office_list.setTextColor(Color.BLACK);
                }
                if (tv_number.getVisibility() == View.INVISIBLE) {
                    tv_number.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_region_list:
                if (rv_region_list.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_region_list, View.INVISIBLE);
                } else {
                    MyUtils.setVisibleGone(rv_region_list, View.VISIBLE);
                }
                if (rv_municipal_list.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_municipal_list, View.INVISIBLE);
                }
                if (fgSelect.getVisibility() == View.VISIBLE) {
                    fgSelect.setVisibility(View.GONE);
                    tv_office_list.setTextColor(Color.BLACK);
                    tvSelect.setTextColor(Color.BLACK);
                }
                if (tv_number.getVisibility() == View.INVISIBLE) {
                    tv_number.setVisibility(View.VISIBLE);
                }
                break;
            // Opens the same panel as tv_select but pads it 40 dp from the top instead of 5 dp,
            // and it closes rv_municipal_list and rv_region_list where tv_select closes
            // rv_municipal and rv_region.
            case R.id.tv_office_list:
                if (fgSelect.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone2(fgSelect, View.GONE);
                    tv_office_list.setTextColor(Color.BLACK);
                    tv_number.setVisibility(View.VISIBLE);
                } else {
                    fgSelect.setPadding(0, new Length().Dp2Px(activity, 40), 0, 0);
                    MyUtils.setVisibleGone2(fgSelect, View.VISIBLE);
                    // Red marks the label whose panel is open.
                    tv_office_list.setTextColor(Color.RED);
                    tv_number.setVisibility(View.INVISIBLE);
                }
                if (rv_municipal_list.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_municipal_list, View.INVISIBLE);
                }
                if (rv_region_list.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_region_list, View.INVISIBLE);
                }
                break;
            case R.id.tv_select:
                if (fgSelect.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone2(fgSelect, View.GONE);
                    tvSelect.setTextColor(Color.BLACK);
                    tv_office_list.setTextColor(Color.BLACK);
                    tv_number.setVisibility(View.VISIBLE);
                } else {
                    MyUtils.setVisibleGone2(fgSelect, View.VISIBLE);
                    fgSelect.setPadding(0, new Length().Dp2Px(activity, 5), 0, 0);
                    tvSelect.setTextColor(Color.RED);
                    tv_number.setVisibility(View.INVISIBLE);
                }
                if (rv_municipal.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_municipal, View.INVISIBLE);
                }
                if (rv_region.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_region, View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * Turns the filter checkboxes into query strings. Each pair is mutually exclusive (see
     * initListener), so at most one branch per pair applies. An empty string means no filter on
     * that field. The project pair is inverted: the first box sends "1".
     */
    private void btnOk(){

        if (cb_kjxy1.isChecked()){
            frameworkAgreement="0";
        }else if (cb_kjxy2.isChecked()){
            frameworkAgreement ="1";
        }else {
            frameworkAgreement = "";
        }
        if (cb_ssfp1.isChecked()){
            brandStrategy="0";
        }else if (cb_ssfp2.isChecked()){
            brandStrategy = "1";
        }else {
            brandStrategy = "";
        }
        if (cb_xsp1.isChecked()){
            screenInstall="0";
        }else if (cb_xsp2.isChecked()){
            screenInstall = "1";
        }else {
            screenInstall = "";
        }
        if (cb_hzxm1.isChecked()){
            projectJoin ="1";
        }else if (cb_hzxm2.isChecked()){
            projectJoin = "0";
        }else {
            projectJoin = "";
        }
        // Example: checking boxes 2, 5 then 1 leaves ["2","5","1"], joined to "2,5,1" with no
        // comma after the last code.
        if (checkList.size() == 0){
            buinessScope ="";
        }else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < checkList.size(); i++) {
                if (i  == checkList.size() - 1){
                    builder.append(checkList.get(i));
                }else {
                    builder.append(checkList.get(i)+",");
                }
            }
            buinessScope = builder.toString();
        }
        // The panel is closed before the query; the reply goes to showStoreCityList with the
        // current areaId and cityId.
        MyUtils.setVisibleGone(fgSelect, View.GONE);
        tv_office_list.setTextColor(Color.BLACK);
        tvSelect.setTextColor(Color.BLACK);
        storesPresenter.storeCityList(areaId,cityId,"",frameworkAgreement,brandStrategy,screenInstall,projectJoin,buinessScope);

    }
    /**
     * Sends no query and leaves the panel open; the next OK or pick queries without filters.
     * Unchecking the rb_jyfw boxes fires their listeners, which remove each code from checkList,
     * so that list empties as well.
     */
    private void btnReset(){
        cb_kjxy1.setChecked(false);
        cb_kjxy2.setChecked(false);
        cb_ssfp1.setChecked(false);
        cb_ssfp2.setChecked(false);
        cb_xsp1.setChecked(false);
        cb_xsp2.setChecked(false);
        cb_hzxm1.setChecked(false);
        cb_hzxm2.setChecked(false);
        rb_jyfw1.setChecked(false);
        rb_jyfw2.setChecked(false);
        rb_jyfw3.setChecked(false);
        rb_jyfw4.setChecked(false);
        rb_jyfw5.setChecked(false);
        rb_jyfw6.setChecked(false);
        frameworkAgreement="";
        brandStrategy="";
        screenInstall="";
        projectJoin="";
        buinessScope="";
    }

    /**
     * Needs activity from init. The child map fragment must already exist in the inflated layout,
     * since its MapView is read at once.
     */
    private void initMap() {
        mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.bmapView);
        mMapView = mMapFragment.getMapView();
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap = mMapView.getMap();
        // Any touch marks the coming move as user-driven, so onMapStatusChangeFinish issues a
        // viewport query for it.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                flag = true;
            }
        });
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(activity);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        // bd09ll returns coordinates in Baidu's own lat/lng system, which the map uses, so fixes
        // go onto the map unconverted.
        option.setCoorType("bd09ll");
        // Requests a location fix every 10000 ms. Only the first fix moves the map (see
        // MyLocationListener).
        option.setScanSpan(10000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要周边poi
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocClient.setLocOption(option);
        // Fixes start arriving at myListener from here.
        mLocClient.start();
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        // The cluster manager takes this fragment as its status listener and is installed as the
        // map's status and marker-click listener, so map moves reach onMapStatusChangeFinish
        // through it.
        mClusterManager = new ClusterManager<>(this, activity, mBaiduMap);
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                // Shows the store count of the tapped cluster, e.g. 有5个点.
                Toast.makeText(activity, "有" + cluster.getSize() + "个点", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                // Opens the detail page with the same storesId and storesName extras a list tap
                // sends.
                StoresBean storesBean = item.getmBean();
                Toast.makeText(activity, storesBean.getStoreName(), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(activity, StoresDetailedActivity.class).putExtra("storesId", storesBean.getStoreId()).putExtra("storesName", storesBean.getStoreName()));
                return false;
            }
        });

    }

    /**
     * 定位监听，首次定位时把地图移到当前位置
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * Drops null fixes and any fix before initMap has set mMapView. Only the first fix sets
         * my-location data and centres the map at zoom 16; the fixes that keep arriving every 10
         * seconds change nothing.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mMapView == null) {
                return;
            }
            if (isFirstLoc) {
                isFirstLoc = false;
                // The accuracy circle uses the fix's radius; direction 0 points the marker north.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(0).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(16.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            }
        }

        /**
         * Empty; POI fixes are not used.
         */
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Must run after injection. adapter stays null until the first result, so letter touches
     * before then do nothing.
     */
    public void initListView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (adapter != null) {
                    // Returns the first row with that letter, or -1 when none; touching "K" with
                    // no K rows leaves the scroll unchanged.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        sortListView.setSelection(position);
                    }
                }
            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position matches sourceDateList because the adapter shows that same sorted list;
                // projectId carries the storeId set in setDataList.
                SortModel sortModel = sourceDateList.get(position);
                startActivity(new Intent(activity, StoresDetailedActivity.class).putExtra("storesId", sortModel.getProjectId()).putExtra("storesName", sortModel.getProjectName()));
            }
        });
    }

    /**
     * Always installs a new adapter, so a null or empty result clears the list rather than leaving
     * old rows. sourceDateList is replaced together with the adapter, which keeps row clicks
     * aligned.
     */
    private void setDataList(List<StoresBean> lists) {
        if (lists != null && lists.size() > 0) {
            List<SortModel> models = new ArrayList<>();
            for (int i = 0; i < lists.size(); i++) {
                StoresBean storesBean = lists.get(i);
                SortModel bean = new SortModel();
                //名字
                bean.setProjectName(storesBean.getStoreName());
                //门店id
                bean.setProjectId(storesBean.getStoreId());
                //部门名称和id
                bean.setOfficeName("");
                bean.setOfficeId("");
                models.add(bean);
            }
            sourceDateList = filledData(models);
            // Sorted in place; the adapter then receives this same sorted list.
            Collections.sort(sourceDateList, pinyinComparator);
            adapter = new SortAdapter(activity, sourceDateList, sortListView);
            sortListView.setAdapter(adapter);
        } else {
            sourceDateList = new ArrayList<>();
            adapter = new SortAdapter(activity, sourceDateList, sortListView);
            sortListView.setAdapter(adapter);
        }

    }


    /**
     * Returns a new list copying name and id and adding a sort letter. Example: a pinyin string
     * starting "b" gives "B", one starting "1" gives "#".
     */
    private List<SortModel> filledData(List<SortModel> list) {
        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SortModel sortModel = new SortModel();
            //名字
            sortModel.setProjectName(list.get(i).getProjectName());

            //门店id
            sortModel.setProjectId(list.get(i).getProjectId());
            //部门名称和id
            sortModel.setOfficeName("");
            sortModel.setOfficeId("");
            // 汉字转换成拼音
            String s = characterParser.HanyuToPinyin(list.get(i).getProjectName());
            String sortString = "";
            try {
                // A null pinyin string throws NullPointerException and an empty one
                // StringIndexOutOfBoundsException; both land in the catch and get "#".
                sortString = s.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
            } catch (Exception e) {
                e.printStackTrace();
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }


    /**
     * Returns the host activity, which is null before init runs.
     */
    @Override
    public Context getCurContext() {
        return activity;
    }

    @Override
    public void showProgress() {
        // Delegates the loading dialog to BaseActivity.
        activity.showDialog();
    }

    @Override
    public void hideProgress() {
        activity.hideDialog();
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.toastMessage(activity, info);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.toastMessage(activity, msg);
    }

    /**
     * 地图可视范围内门店
     * @param cityId
     */
    private void storesByLatLng(String cityId) {
        // Pixel size of the map; (x, 0) is the top-right corner and (0, y) the bottom-left. A
        // 1080×1600 map converts points (1080, 0) and (0, 1600), then sends bottom-left lat and
        // lng, top-right lat and lng, and cityId; the reply goes to showAcyStoreByLatLng.
        int x = mMapView.getWidth();
        int y = mMapView.getHeight();
        // The projection reflects the current map state, so the bounds follow the latest move.
        Projection projection = mBaiduMap.getProjection();

        LatLng latLng1 = projection.fromScreenLocation(new Point(x, 0));
        LatLng latLng2 = projection.fromScreenLocation(new Point(0, y));
        storesPresenter.acyStoreByLatLng(latLng2.latitude + "", latLng2.longitude + "", latLng1.latitude + "", latLng1.longitude + "", cityId);
    }

    @Override
    public void showCityData(CityHttpResult cityHttpResult) {
        // Both dropdown pairs get the same list object, so their region lists are shared too.
        List<MunicipalBean> list = cityHttpResult.getList();
        initRecyclerView(list);
        initRecyclerViewList(list);
    }

    /**
     * The click listener goes on before any adapter; with a null list no adapter is set. The
     * region dropdown starts with the first city's regions, and cityId is not changed here.
     */
    private void initRecyclerView(final List<MunicipalBean> list) {
        rv_municipal.setLayoutManager(new LinearLayoutManager(activity));
        rv_region.setLayoutManager(new LinearLayoutManager(activity));
        //为RecyclerView定义点击监听。
        rv_municipal.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i indexes the captured city list, which is the list the adapter shows.
                MunicipalBean municipalBean = list.get(i);
                //再让adapter更新加载子类表数据
                setOnitemClick(municipalBean.getList());

                MyUtils.setVisibleGone(rv_municipal, View.INVISIBLE);
                MyUtils.setTextView(tv_municipal, municipalBean.getName());
                // Both label sets are updated so the two layouts show the same choice.
                MyUtils.setTextView(tv_region, "区域");
                //list
                MyUtils.setTextView(tv_municipal_list, municipalBean.getName());
                MyUtils.setTextView(tv_region_list, "区域");

                // Picking a city resets areaId to "0" (all regions), as the region label is reset
                // to 区域.
                cityId = municipalBean.getId();
                areaId = "0";
                // Cleared so the move showStoreCityList may make does not trigger a viewport
                // query.
                flag = false;
                storesPresenter.storeCityList(areaId, cityId, "",frameworkAgreement,brandStrategy,screenInstall,projectJoin,buinessScope);
            }

        });

        if (list != null) {
            rv_municipal.setAdapter(new MunicipalItemAdapter(list));
            if (list.size() > 0) {
                setOnitemClick(list.get(0).getList());
            }
        }

    }


    /**
     * Ensures row 0 is 全部 with id "0": null becomes [全部], [A, B] becomes [全部, A, B], and an empty
     * non-null list stays empty. The city's own list is modified, and the id check stops a second
     * 全部 on a repeat pick.
     */
    private void setOnitemClick(List<MunicipalBean.RegionBean> mDatas) {


        //如果后台没有传区域则默认加上一个【全部】
        if (mDatas == null) {
            mDatas = new ArrayList<>();
            mDatas.add(0, new MunicipalBean.RegionBean("0", "全部"));
        }
        //如果第一子项不为 0 则默认加上一个【全部】
        if (mDatas != null && mDatas.size() > 0) {
            if (!"0".equals(mDatas.get(0).getId())) {
                mDatas.add(0, new MunicipalBean.RegionBean("0", "全部"));
            }
        }
        // A new adapter replaces the previous city's region rows.
        rv_region.setAdapter(new RegionItemAdapter(mDatas));
        //为RecyclerView定义点击监听。
        rv_region.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Rows are read from the adapter, so the click sees the current city's regions
                // rather than a captured list.
                List<MunicipalBean.RegionBean> mDatas = baseQuickAdapter.getData();
                MyUtils.setVisibleGone(rv_region, View.INVISIBLE);
                MyUtils.setTextView(tv_region, mDatas.get(i).getName());
                MyUtils.setTextView(tv_region_list, mDatas.get(i).getName());
                flag = false;
                // Picking 全部 sets areaId to "0".
                areaId = mDatas.get(i).getId();
                storesPresenter.storeCityList(areaId, cityId, "",frameworkAgreement,brandStrategy,screenInstall,projectJoin,buinessScope);
            }
        });
    }

    /**
     * Same wiring as initRecyclerView for the second pair; a pick here also updates tv_municipal
     * and tv_region, so both label sets agree.
     */
    private void initRecyclerViewList(final List<MunicipalBean> list) {
        rv_municipal_list.setLayoutManager(new LinearLayoutManager(activity));
        rv_region_list.setLayoutManager(new LinearLayoutManager(activity));
        //为RecyclerView定义点击监听。
        rv_municipal_list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MunicipalBean municipalBean = list.get(i);
                //再让adapter更新加载子类表数据
                setOnitemClickList(municipalBean.getList());

                MyUtils.setVisibleGone(rv_municipal_list, View.INVISIBLE);
                MyUtils.setTextView(tv_municipal, municipalBean.getName());
                MyUtils.setTextView(tv_region, "区域");

                MyUtils.setTextView(tv_municipal_list, municipalBean.getName());
                MyUtils.setTextView(tv_region_list, "区域");

                cityId = municipalBean.getId();
                areaId = "0";
                flag = false;
                storesPresenter.storeCityList(areaId, cityId, "",frameworkAgreement,brandStrategy,screenInstall,projectJoin,buinessScope);
            }

        });

        if (list != null) {
            rv_municipal_list.setAdapter(new MunicipalItemAdapter(list));
            if (list.size() > 0) {
                setOnitemClickList(list.get(0).getList());
            }
        }
    }

    /**
     * Same rules as setOnitemClick. Both receive the same region list objects, so whichever runs
     * first inserts 全部, and the other sees id "0" and adds nothing.
     */
    private void setOnitemClickList(List<MunicipalBean.RegionBean> mDatas) {
        //如果后台没有传区域则默认加上一个【全部】
        if (mDatas == null) {
            mDatas = new ArrayList<>();
            mDatas.add(0, new MunicipalBean.RegionBean("0", "全部"));
        }
        //如果第一子项不为 0 则默认加上一个【全部】
        if (mDatas != null && mDatas.size() > 0) {
            if (!"0".equals(mDatas.get(0).getId())) {
                mDatas.add(0, new MunicipalBean.RegionBean("0", "全部"));
            }
        }
        rv_region_list.setAdapter(new RegionItemAdapter(mDatas));
        //为RecyclerView定义点击监听。
        rv_region_list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<MunicipalBean.RegionBean> mDatas = baseQuickAdapter.getData();
                MyUtils.setVisibleGone(rv_region_list, View.INVISIBLE);
                MyUtils.setTextView(tv_region, mDatas.get(i).getName());
                MyUtils.setTextView(tv_region_list, mDatas.get(i).getName());
                flag = false;
                areaId = mDatas.get(i).getId();
                storesPresenter.storeCityList(areaId, cityId, "",frameworkAgreement,brandStrategy,screenInstall,projectJoin,buinessScope);
            }
        });
    }

    @Override
    public void showAcyStoreByLatLng(StoresHttpResult storesHttpResult) {
        // Viewport results fill the count, list and markers.
        List<StoresBean> list = storesHttpResult.getList();
        // Shows returned count against the total, e.g. 12 / 共340个门店; a result without a list counts
        // as 0.
        tv_number.setText((list == null ? 0 : list.size()) +" / 共"+ storesHttpResult.allCount + "个门店");
        setDataList(list);
        // Markers are rebuilt only when stores came back; an empty result updates count and list
        // but leaves the previous markers.
        if (list != null && list.size() > 0) {
            addMarkers(list);
        }
    }

    @Override
    public void showStoreCityList(StoresHttpResult storesHttpResult) {
        // City results update count and list but leave the markers alone.
        tv_number.setText((storesHttpResult.getList() == null ? 0 : storesHttpResult.getList().size()) +" / 共"+ storesHttpResult.allCount + "个门店");
        List<StoresBean> list = storesHttpResult.getList();
        setDataList(list);
        // Skipped on the first result (from onMapLoaded). Later results recentre the map on the
        // first store; the result stands until the user touches the map.
        if (areaFlag&&list != null && list.size() > 0){
            StoresBean storesBean = list.get(0);
            // Centres on the first store; only target is set, so the zoom stays as it is.
            LatLng ll = new LatLng(storesBean.getLat(),storesBean.getLng());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
        // Set after the check, so only the first result is skipped.
        areaFlag=true;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    private void addMarkers(List<StoresBean> list) {
        // Old items are cleared so new markers replace rather than add to them; cluster() regroups
        // the new set.
        mClusterManager.clearItems();
        List<MyItem> items = new ArrayList<>();
        for (StoresBean obj : list)
            items.add(new MyItem(obj));
        mClusterManager.addItems(items);
        mClusterManager.cluster();
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Loads the viewport only when it was moved by the user, not after a filter-driven move.
        if (flag){
            storesByLatLng(cityId);
        }
    }

    /**
     * Wraps a store as a cluster item; its position is fixed at construction from the store's lat
     * and lng.
     */
    public class MyItem implements ClusterItem {
        private LatLng mPosition;
        private StoresBean mBean;

        public StoresBean getmBean() {
            return mBean;
        }

        public MyItem(StoresBean bean) {
            this.mBean = bean;
            mPosition = new LatLng(bean.getLat(), bean.getLng());
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // The marker image is rendered from the map_item layout showing the store name,
            // inflated afresh on each call.
            View view = LayoutInflater.from(activity).inflate(R.layout.map_item, null, false);
            TextView viewById = (TextView) view.findViewById(R.id.tv_name);
            if (mBean != null) {
                MyUtils.setTextView(viewById, mBean.getStoreName());
            }
            return BitmapDescriptorFactory.fromView(view);
        }

    }

    /**
     * Viewport and city queries both run once the map has a size; before that, getWidth and
     * getHeight in storesByLatLng could be 0. The city query is sent with region "0".
     */
    @Override
    public void onMapLoaded() {
//        设置MapStatus
         ms = new MapStatus.Builder()
             .build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        storesByLatLng(cityId);
        // areaFlag is still false here, so this result fills list and count without moving the
        // map.
        storesPresenter.storeCityList("0", cityId, "",frameworkAgreement,brandStrategy,screenInstall,projectJoin,buinessScope);
    }

    @Override
    public void onPause() {
        // The map fragment's view is detached, and the MapView is paused in step with the
        // fragment.
        mapParentView.setVisibility(View.GONE);
        mapParentView.removeView(mMapFragment.getView());
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapParentView.setVisibility(View.VISIBLE);
        // addView throws IllegalStateException on a view that already has a parent, so it is
        // skipped while the view is still inside mapParentView.
        if (mMapFragment.getView().getParent() != mapParentView) {
            mapParentView.addView(mMapFragment.getView());
        }
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops the updates started in initMap and turns off the location layer; initMap must have
        // run, or mLocClient is null.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        super.onDestroy();
    }

    /**
     * Built in onMapLoaded.
     */
    MapStatus ms;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain every id the injector needs, or inject throws.
        View view = inflater.inflate(R.layout.fragment_stores, container, false);
        // Injection comes first because every init step reads the bound fields.
        ButterKnife.inject(this, view);
        init();
        initListView();
        initMap();
        initListener();
        return view;
    }

    /**
     * Checking one box of a pair unchecks its partner; unchecking does nothing, so both may be
     * clear. Example: with cb_kjxy1 checked, checking cb_kjxy2 unchecks cb_kjxy1, whose listener
     * then gets false and returns.
     */
    private void  initListener(){
        cb_kjxy1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    if (cb_kjxy2.isChecked()){
                        cb_kjxy2.setChecked(false);
                    }
                }
            }
        });
        cb_kjxy2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    if (cb_kjxy1.isChecked()){
                        cb_kjxy1.setChecked(false);
                    }
                }
            }
        });
        cb_ssfp1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    if (cb_ssfp2.isChecked()){
                        cb_ssfp2.setChecked(false);
                    }
                }
            }
        });
        cb_ssfp2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    if (cb_ssfp1.isChecked()){
                        cb_ssfp1.setChecked(false);
                    }
                }
            }
        });
        cb_xsp1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    if (cb_xsp2.isChecked()){
                        cb_xsp2.setChecked(false);
                    }
                }
            }
        });
        cb_xsp2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    if (cb_xsp1.isChecked()){
                        cb_xsp1.setChecked(false);
                    }
                }
            }
        });

        cb_xsp1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    if (cb_xsp2.isChecked()){
                        cb_xsp2.setChecked(false);
                    }
                }
            }
        });
        cb_xsp2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    if (cb_xsp1.isChecked()){
                        cb_xsp1.setChecked(false);
                    }
                }
            }
        });
        cb_hzxm1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    if (cb_hzxm2.isChecked()){
                        cb_hzxm2.setChecked(false);
                    }
                }
            }
        });
        cb_hzxm2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    if (cb_hzxm1.isChecked()){
                        cb_hzxm1.setChecked(false);
                    }
                }
            }
        });
        rb_jyfw1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The argument is a String, so remove takes the object and drops the first
                    // "1", not index 1.
                    checkList.add("1");
                }else{
                    checkList.remove("1");
                }
            }
        });

        rb_jyfw2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkList.add("2");
                }else{
                    checkList.remove("2");
                }
            }
        });
        rb_jyfw3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkList.add("3");
                }else{
                    checkList.remove("3");
                }
            }
        });
        rb_jyfw4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkList.add("4");
                }else{
                    checkList.remove("4");
                }
            }
        });
        rb_jyfw5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkList.add("5");
                }else{
                    checkList.remove("5");
                }
            }
        });
        rb_jyfw6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkList.add("6");
                }else{
                    checkList.remove("6");
                }
            }
        });
    }
}
