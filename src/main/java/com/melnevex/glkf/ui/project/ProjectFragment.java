/*
 * Shows projects on a Baidu map and in an alphabetically indexed list, filtered by city and
 * district, office, and project type. onCreateView binds the views, creates the ProjectPresenter,
 * which starts the city and office requests, then sets up the pinyin list, the map with location
 * tracking and marker clustering, and the type pickers. The presenter answers through the
 * IProjectView methods: city and office results fill the dropdown RecyclerViews, and project
 * results refill the sorted list and the cluster markers. The filter fields cityId, agentId,
 * officeId and projectType are shared by every dropdown handler and sent with each query. The flag
 * field decides whether a finished map move triggers a new query for the visible area.
 */
package com.melnevex.glkf.ui.project;

import android.content.Context;
import android.content.Intent;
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
import com.melnevex.glkf.adapter.CityAdapter;
import com.melnevex.glkf.adapter.OfficeItemAdapter;
import com.melnevex.glkf.adapter.RegionAdapter;
import com.melnevex.glkf.adapter.SortAdapter;
import com.melnevex.glkf.adapter.TextAdapter;
import com.melnevex.glkf.base.BaseActivity;
import com.melnevex.glkf.base.OfficeBean;
import com.melnevex.glkf.bean.CityHttpResult;
import com.melnevex.glkf.bean.ProjectBean;
import com.melnevex.glkf.bean.ProjectHttpResult;
import com.melnevex.glkf.bean.SortModel;
import com.melnevex.glkf.ui.project.detailed.ProjectDetailedActivity;
import com.melnevex.glkf.ui.project.detailed.ProjectDetailedDianActivity;
import com.melnevex.glkf.ui.project.search.ProjectSearchActivity;
import com.melnevex.glkf.utils.CharacterParser;
import com.melnevex.glkf.utils.L;
import com.melnevex.glkf.utils.MyUtils;
import com.melnevex.glkf.utils.PinyinComparator;
import com.melnevex.glkf.utils.ToastUtils;
import com.melnevex.glkf.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProjectFragment extends Fragment implements ProjectContract.IProjectView, ClusterManager.OnMapStatusChangeListener, BaiduMap.OnMapLoadedCallback {
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_municipal)
    TextView tv_municipal;
    /**
     * The view with id tv_region is held as tv_office; it is the header for the office picker
     * mRvOffice.
     */
    @InjectView(R.id.tv_region)
    TextView tv_office;
    @InjectView(R.id.rv_municipal)
    RecyclerView rv_municipal;
    @InjectView(R.id.rv_region)
    RecyclerView rv_region;
    @InjectView(R.id.iv_bg)
    ImageView iv_bg;
    @InjectView(R.id.layout_list)
    LinearLayout layout_list;
    @InjectView(R.id.rv_municipal_list)
    RecyclerView rv_municipal_list;
    @InjectView(R.id.rv_region_list)
    RecyclerView rv_region_list;
    @InjectView(R.id.tv_municipal_list)
    TextView tv_municipal_list;
    @InjectView(R.id.tv_region_list)
    TextView tv_office_list;

    @InjectView(R.id.iv_map_bt)
    ImageView iv_map_bt;
    @InjectView(R.id.iv_list_bt)
    ImageView iv_list_bt;
    @InjectView(R.id.tmap_parent)
    FrameLayout mapParentView;
    @InjectView(R.id.sortListView)
    ListView sortListView;
    @InjectView(R.id.sideBar)
    SideBar sideBar;
    @InjectView(R.id.dialog)
    TextView dialog;
    @InjectView(R.id.tv_agent)
    TextView mTvAgent;
    @InjectView(R.id.rv_agent)
    RecyclerView mRvAgent;
    @InjectView(R.id.rv_office)
    RecyclerView mRvOffice;
    @InjectView(R.id.rv_region_office_list)
    RecyclerView mRvOfficeList;
    @InjectView(R.id.rv_region_agent_list)
    RecyclerView mRvAgentList;
    @InjectView(R.id.tv_agent_list)
    TextView mTvAgentList;
    @InjectView(R.id.tv_number)
    TextView tvNumber;

    /**
     * Shared by setOnitemClick and setOnitemClickList; whichever of them ran last owns this field.
     */
    private RegionAdapter mAdapterRegion;
    /**
     * List-mode city adapter; each city click highlights the same position in both mAdapter and
     * mAdapter2 so the two modes stay in step.
     */
    private CityAdapter mAdapter2;
    private CityAdapter mAdapter;
    private SortAdapter adapter;
    /**
     * Backs sortListView and is replaced wholesale by setDataList, so a row position in the list
     * indexes this same sorted list.
     */
    private List<SortModel> sourceDateList = new ArrayList<SortModel>();
    private CharacterParser characterParser;
    private ProjectPresenter projectPresenter;
    private PinyinComparator pinyinComparator;
    private BaseActivity activity;
    /**
     * Filter state sent with every area and viewport query; "0" is the all-value, matching the
     * "全部" entries placed at index 0 of the district, office and type pickers.
     */
    private String cityId = "3";
    /**
     * Holds the chosen district id from the region pickers, reset to "0" whenever a new city is
     * picked.
     */
    private String agentId = "0";
    private String officeId = "0";
    private String projectType = "0";
    BaiduMap mBaiduMap;
    SupportMapFragment mMapFragment;
    MapView mMapView;
    LocationClient mLocClient;
    public MyLocationListener myListener = new MyLocationListener();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    boolean isFirstLoc = true; // 是否首次定位
    private ClusterManager<MyItem> mClusterManager;
    /**
     * Assigned in onMapLoaded to a MapStatus built with no settings.
     */
    MapStatus ms;
    /**
     * True lets the next finished map move query projects in the visible bounds; a map touch sets
     * it, and each filter choice clears it so the camera move from a filtered result does not
     * replace that result with a viewport query.
     */
    private boolean flag = true;
    /**
     * False until the first showProjectByArea reply has been handled; that first reply fills only
     * the list, later ones also recenter the map and redraw markers.
     */
    private boolean areaFlag = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project, container, false);
        // Binding must come first, since every init step below touches injected view fields.
        ButterKnife.inject(this, view);
        // init runs before the other setup steps because they use activity as their Context and
        // call projectPresenter.
        init();
        initListView();
        initMap();
        initAgent();
        return view;
    }

    /**
     * Fills the map-mode picker mRvAgent and the list-mode picker mRvAgentList with the same four
     * labels; picking row i writes i as a string to projectType, mirrors the label onto both
     * headers, hides that picker and reruns the area query.
     */
    private void initAgent() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("电商");
        list.add("代理");
        list.add("分销");
        mRvAgent.setLayoutManager(new LinearLayoutManager(activity));
        mRvAgent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                mTvAgent.setText(list.get(i));
                mTvAgentList.setText(list.get(i));
                MyUtils.setVisibleGone(mRvAgent, View.INVISIBLE);
                // Row index maps straight to the type code, e.g. the third row (i == 2, "代理")
                // sends projectType "2".
                if (i == 0) {
                    projectType = "0";
                } else if (i == 1) {
                    projectType = "1";
                } else if (i == 2) {
                    projectType = "2";
                } else if (i == 3) {
                    projectType = "3";
                }
                flag = false;
                // Query order is district, city, office, type, using whatever the other pickers
                // last set.
                projectPresenter.projectByArea(agentId, cityId, officeId, projectType);
            }
        });
        mRvAgent.setAdapter(new TextAdapter(list));
        mRvAgentList.setLayoutManager(new LinearLayoutManager(activity));
        mRvAgentList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                mTvAgentList.setText(list.get(i));
                mTvAgent.setText(list.get(i));
                MyUtils.setVisibleGone(mRvAgentList, View.INVISIBLE);
                if (i == 0) {
                    projectType = "0";
                } else if (i == 1) {
                    projectType = "1";
                } else if (i == 2) {
                    projectType = "2";
                } else if (i == 3) {
                    projectType = "3";
                }
                flag = false;
                projectPresenter.projectByArea(agentId, cityId, officeId, projectType);
            }
        });
        mRvAgentList.setAdapter(new TextAdapter(list));

    }

    /**
     * The cast requires the host to be a BaseActivity, whose dialog methods back showProgress and
     * hideProgress; the two presenter calls answer later through showCityData and showOfficeList.
     */
    private void init() {
        activity = (BaseActivity) getActivity();
        projectPresenter = new ProjectPresenter(this);
        projectPresenter.cityList();
        projectPresenter.officeList();
    }

    /**
     * Each header toggles its own dropdown and hides the other three of its mode, so after a click
     * at most one dropdown per mode is open.
     */
    @OnClick({R.id.tv_title, R.id.tv_municipal, R.id.tv_agent, R.id.tv_region, R.id.iv_list_bt, R.id.iv_map_bt, R.id.tv_municipal_list, R.id.tv_region_list, R.id.tv_agent_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title://搜索
                startActivity(new Intent(activity, ProjectSearchActivity.class));
                break;
            case R.id.tv_municipal://市
                if (rv_municipal.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_municipal, View.INVISIBLE);
                } else {
                    MyUtils.setVisibleGone(rv_municipal, View.VISIBLE);
                }
                if (rv_region.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_region, View.INVISIBLE);
                }
                if (mRvOffice.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(mRvOffice, View.INVISIBLE);
                }
                // The type picker is hidden with GONE here while the others use INVISIBLE, so only
                // it gives up its layout space.
                if (mRvAgent.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(mRvAgent, View.GONE);
                }
                break;
            case R.id.tv_region://区域
                if (mRvOffice.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(mRvOffice, View.INVISIBLE);
                } else {
                    MyUtils.setVisibleGone(mRvOffice, View.VISIBLE);
                }
                if (rv_municipal.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_municipal, View.INVISIBLE);
                }
                if (rv_region.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_region, View.INVISIBLE);
                }
                if (mRvAgent.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(mRvAgent, View.GONE);
                }
                break;
            case R.id.tv_agent://全部
                if (mRvAgent.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(mRvAgent, View.GONE);
                } else {
                    MyUtils.setVisibleGone(mRvAgent, View.VISIBLE);
                }
                if (rv_municipal.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_municipal, View.INVISIBLE);
                }
                if (mRvOffice.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(mRvOffice, View.INVISIBLE);
                }
                if (rv_region.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_region, View.INVISIBLE);
                }
                break;
            // Map mode and list mode share the same filter fields; switching only swaps which
            // container is shown.
            case R.id.iv_list_bt://切换列表
                MyUtils.setVisibleGone(layout_list, View.VISIBLE);
                MyUtils.setVisibleGone(mapParentView, View.GONE);
                break;
            case R.id.iv_map_bt://切换地图
                MyUtils.setVisibleGone(layout_list, View.GONE);
                MyUtils.setVisibleGone(mapParentView, View.VISIBLE);
                // Only the list-mode district picker is closed here; the other list-mode pickers
                // keep whatever visibility they had.
                MyUtils.setVisibleGone(rv_region_list, View.INVISIBLE);

                break;
            case R.id.tv_municipal_list://市list
                if (rv_municipal_list.getVisibility() == View.VISIBLE) { //显示
                    MyUtils.setVisibleGone(rv_municipal_list, View.INVISIBLE);
                } else {
                    MyUtils.setVisibleGone(rv_municipal_list, View.VISIBLE);
                }
                if (rv_region_list.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_region_list, View.INVISIBLE);
                }
                if (mRvOfficeList.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(mRvOfficeList, View.INVISIBLE);
                }
                if (mRvAgentList.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(mRvAgentList, View.INVISIBLE);
                }
                break;
            case R.id.tv_region_list://区域List
                if (mRvOfficeList.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(mRvOfficeList, View.INVISIBLE);
                } else {
                    MyUtils.setVisibleGone(mRvOfficeList, View.VISIBLE);
                }
                if (rv_municipal_list.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_municipal_list, View.INVISIBLE);
                }
                if (rv_region_list.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_region_list, View.INVISIBLE);
                }
                if (mRvAgentList.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(mRvAgentList, View.INVISIBLE);
                }
                break;
            case R.id.tv_agent_list://全部
                if (mRvAgentList.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(mRvAgentList, View.INVISIBLE);
                } else {
                    MyUtils.setVisibleGone(mRvAgentList, View.VISIBLE);
                }
                if (rv_municipal_list.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_municipal_list, View.INVISIBLE);
                }
                if (rv_region_list.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(rv_region_list, View.INVISIBLE);
                }
                if (mRvOfficeList.getVisibility() == View.VISIBLE) {
                    MyUtils.setVisibleGone(mRvOfficeList, View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * The map comes from the SupportMapFragment declared in the layout as bmapView and found
     * through the child fragment manager, so the layout must already be inflated when this runs.
     */
    private void initMap() {
        mMapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.bmapView);
        mMapView = mMapFragment.getMapView();
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch on the map re-enables viewport queries in onMapStatusChangeFinish.
                flag = true;
            }
        });
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(activity);
        mLocClient.registerLocationListener(myListener); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates are requested in bd09ll so fixes line up with the Baidu map's own coordinate
        // system.
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        // A location fix is requested every 10000 ms, or 10 s. Only the first fix moves the
        // camera; see isFirstLoc.
        option.setScanSpan(10000);
        //需要地址信息
        option.setIsNeedAddress(true);
        //设置是否使用gps
        option.setOpenGps(true);
        //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(false);
        //需要位置描述
        option.setIsNeedLocationDescribe(true);
        //需要周边POI列表
        option.setIsNeedLocationPoiList(true);
        //设置是否在stop的时候杀死定位进程
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocClient.setLocOption(option);
        // The client keeps requesting fixes from here until onDestroy stops it.
        mLocClient.start();
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        mBaiduMap.setOnMapLoadedCallback(this);

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        // The fragment is given to ClusterManager as its map-status listener, while ClusterManager
        // itself is registered on the map below for status changes and marker clicks.
        mClusterManager = new ClusterManager<>(this, activity, mBaiduMap);
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);

        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                // Reports how many projects are grouped, e.g. a cluster of 5 shows "有5个点".
                Toast.makeText(activity, "有" + cluster.getSize() + "个点", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                // Project type picks the detail screen: "1" and "3" open
                // ProjectDetailedDianActivity, "2" opens ProjectDetailedActivity, and any other
                // type only shows the toast; both extras are passed as the bean's strings.
                ProjectBean projectBean = item.getmBean();
                Toast.makeText(activity, projectBean.getProjectName(), Toast.LENGTH_SHORT).show();
                L.i("--------------------------要跳转了" + projectBean.getProjectType());
                if ("1".equals(projectBean.getProjectType())) {
                    startActivity(new Intent(activity, ProjectDetailedDianActivity.class).putExtra("projectId", projectBean.getProjectId()).putExtra("projectType", projectBean.getProjectType()));
                } else if ("2".equals(projectBean.getProjectType())) {
                    startActivity(new Intent(activity, ProjectDetailedActivity.class).putExtra("projectId", projectBean.getProjectId()).putExtra("projectType", projectBean.getProjectType()));
                } else if ("3".equals(projectBean.getProjectType())) {
                    startActivity(new Intent(activity, ProjectDetailedDianActivity.class).putExtra("projectId", projectBean.getProjectId()).putExtra("projectType", projectBean.getProjectType()));
                }


                return false;
            }
        });

    }

    /**
     * Only the first non-null fix is used: it places the my-location dot and centers the map there
     * at zoom 13; later fixes, arriving every 10 s, return without changing anything.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            if (isFirstLoc) {
                isFirstLoc = false;
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(0).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(13.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {

        }
    }

    /**
     * Wires the A–Z side bar to sortListView and sets how a list row opens its project.
     */
    public void initListView() {
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (adapter != null) {
                    // The adapter gives the first row whose sort letter matches, or -1 when no row
                    // has that letter, in which case the list stays where it is.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        sortListView.setSelection(position);
                    }
                }
            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes sourceDateList, the same sorted list handed to the adapter, so
                // it matches the tapped row.
                String projectId = sourceDateList.get(position).getProjectId();
                String projectType = sourceDateList.get(position).getProjectType();
                L.i("--------------------------要跳转了" + projectType);
                // Same type-to-screen mapping as the map marker click in initMap.
                if ("1".equals(projectType)) {
                    startActivity(new Intent(activity, ProjectDetailedDianActivity.class).putExtra("projectId", projectId).putExtra("projectType", projectType));
                } else if ("2".equals(projectType)) {
                    startActivity(new Intent(activity, ProjectDetailedActivity.class).putExtra("projectId", projectId).putExtra("projectType", projectType));
                } else if ("3".equals(projectType)) {
                    startActivity(new Intent(activity, ProjectDetailedDianActivity.class).putExtra("projectId", projectId).putExtra("projectType", projectType));
                }

            }
        });

    }

    @Override
    public Context getCurContext() {
        return activity;
    }

    @Override
    public void showProgress() {
        // Progress and messages are all delegated to the host BaseActivity.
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

    @Override
    public void showCityData(CityHttpResult cityHttpResult) {
        // The same list feeds the map-mode and list-mode city pickers so their selections can
        // mirror each other by position.
        List<CityHttpResult.MunicipalBean> list = cityHttpResult.getList();
        // The click handler set up here uses mAdapter2, which the next call creates; a click can
        // only come after both calls have run.
        initRecyclerView(list);
        initRecyclerViewList(list);
    }

    /**
     * Map-mode city picker: a city with no districts is applied at once with district "0", while a
     * city with districts opens rv_region and waits for a district choice.
     */
    private void initRecyclerView(List<CityHttpResult.MunicipalBean> list) {
        mAdapter = new CityAdapter(activity);
        rv_municipal.setLayoutManager(new LinearLayoutManager(activity));//市
        rv_region.setLayoutManager(new LinearLayoutManager(activity));//区

        mAdapter.setMlist(list);

        mAdapter.setTextOnClickListener(new CityAdapter.TextOnClickListener() {
            @Override
            public void onTextClick(int position) {
                final CityHttpResult.MunicipalBean municipalBean = list.get(position);
                mAdapter.setPosition(position);
                mAdapter.notifyDataSetChanged();
                mAdapter2.setPosition(position);
                mAdapter2.notifyDataSetChanged();
                // Rebuilds the district picker for the clicked city before its list size is read.
                setOnitemClick(municipalBean.getList());
                // Empty district lists are left empty by setOnitemClick, so size 0 here means the
                // city has no districts.
                if (municipalBean.getList().size() == 0) {
                    MyUtils.setTextView(tv_municipal, municipalBean.getName());
                    MyUtils.setTextView(tv_municipal_list, municipalBean.getName());
                    MyUtils.setVisibleGone(rv_municipal, View.INVISIBLE);
                    cityId = municipalBean.getId();
                    projectPresenter.projectByArea("0", cityId, officeId, projectType);//项目列表
                } else {
                    MyUtils.setTextView(tv_municipal, municipalBean.getName());
                    MyUtils.setTextView(tv_municipal_list, municipalBean.getName());
                    MyUtils.setVisibleGone(rv_region, View.VISIBLE);

                }
                // cityId is set in both branches, and agentId resets to "0" so a district from the
                // previous city does not carry over.
                cityId = municipalBean.getId();
                agentId = "0";
                flag = false;
            }
        });
        if (list != null) {
            rv_municipal.setAdapter(mAdapter);
            // Before any city is picked, the district picker already shows the first city's
            // districts.
            if (list.size() > 0) setOnitemClick(list.get(0).getList());
        }
    }

    /**
     * Prepends a "全部" entry with id "0" unless one is already first, so index 0 always means all
     * districts; e.g. [A, B] becomes [全部, A, B]. The list is changed in place, so a second call
     * with the same city's list does not add another entry. A null list becomes a new list holding
     * only 全部, and an empty list stays empty.
     */
    private void setOnitemClick(List<CityHttpResult.MunicipalBean.RegionBean> mDatas) {
        mAdapterRegion = new RegionAdapter(activity);
        if (mDatas == null) {
            mDatas = new ArrayList<>();
            mDatas.add(0, new CityHttpResult.MunicipalBean.RegionBean("0", "全部"));
        }
        if (mDatas != null && mDatas.size() > 0 && !"0".equals(mDatas.get(0).getId())) {
            mDatas.add(0, new CityHttpResult.MunicipalBean.RegionBean("0", "全部"));
        }
        mAdapterRegion.setMlist(mDatas);
        rv_region.setAdapter(mAdapterRegion);
        final List<CityHttpResult.MunicipalBean.RegionBean> finalMDatas = mDatas;
        mAdapterRegion.setTextOnClickListener(new RegionAdapter.TextOnClickListener() {
            @Override
            public void onTextClick(int position) {

                mAdapterRegion.setPosition(position);
                mAdapterRegion.notifyDataSetChanged();
                // Picking 全部 at position 0 keeps the city name in both headers; any other district
                // replaces it.
                if (position != 0) {
                    MyUtils.setTextView(tv_municipal, finalMDatas.get(position).getName());
                    MyUtils.setTextView(tv_municipal_list, finalMDatas.get(position).getName());
                }
                MyUtils.setVisibleGone(rv_municipal, View.INVISIBLE);
                MyUtils.setVisibleGone(rv_region, View.INVISIBLE);
                flag = false;
                // agentId receives the district id, "0" for 全部, and the query runs with the cityId
                // set by the earlier city click.
                agentId = finalMDatas.get(position).getId();
                projectPresenter.projectByArea(agentId, cityId, officeId, projectType);//项目列表
            }
        });

    }

    /**
     * List-mode twin of initRecyclerView: it drives rv_municipal_list and rv_region_list and
     * highlights the same position in mAdapter.
     */
    private void initRecyclerViewList(List<CityHttpResult.MunicipalBean> list) {
        mAdapter2 = new CityAdapter(activity);
        rv_municipal_list.setLayoutManager(new LinearLayoutManager(activity));//市
        rv_region_list.setLayoutManager(new LinearLayoutManager(activity));//区
        mAdapter2.setMlist(list);

        mAdapter2.setTextOnClickListener(new CityAdapter.TextOnClickListener() {
            @Override
            public void onTextClick(int position) {
                mAdapter2.setPosition(position);
                mAdapter2.notifyDataSetChanged();
                mAdapter.setPosition(position);
                mAdapter.notifyDataSetChanged();
                // Rebuilds the list-mode district picker before the size check, with the same 全部
                // handling as the map-mode path.
                setOnitemClickList(list.get(position).getList());

                if (list.get(position).getList().size() == 0) { //二级联动为空
                    MyUtils.setVisibleGone(rv_municipal_list, View.INVISIBLE);
                    MyUtils.setTextView(tv_municipal_list, list.get(position).getName());
                    MyUtils.setTextView(tv_municipal, list.get(position).getName());
                    cityId = list.get(position).getId();
                    projectPresenter.projectByArea("0", cityId, officeId, projectType);//项目列表
                } else {
                    MyUtils.setVisibleGone(rv_region_list, View.VISIBLE);
                    MyUtils.setTextView(tv_municipal_list, list.get(position).getName());
                    MyUtils.setTextView(tv_municipal, list.get(position).getName());
                }
                // As in map mode, cityId is set in both branches and the district filter resets to
                // "0".
                cityId = list.get(position).getId();
                agentId = "0";
                flag = false;
            }
        });
        if (list != null) {
            rv_municipal_list.setAdapter(mAdapter2);
            if (list.size() > 0) setOnitemClickList(list.get(0).getList());
        }
    }

    /**
     * List-mode twin of setOnitemClick with the same 全部 prepending; here both list-mode pickers
     * close with GONE rather than INVISIBLE.
     */
    private void setOnitemClickList(List<CityHttpResult.MunicipalBean.RegionBean> mDatas) {
        mAdapterRegion = new RegionAdapter(activity);
        if (mDatas == null) {
            mDatas = new ArrayList<>();
            mDatas.add(0, new CityHttpResult.MunicipalBean.RegionBean("0", "全部"));
        }
        if (mDatas != null && mDatas.size() > 0 && !"0".equals(mDatas.get(0).getId())) {
            mDatas.add(0, new CityHttpResult.MunicipalBean.RegionBean("0", "全部"));
        }
        mAdapterRegion.setMlist(mDatas);
        rv_region_list.setAdapter(mAdapterRegion);
        final List<CityHttpResult.MunicipalBean.RegionBean> finalMDatas = mDatas;
        mAdapterRegion.setTextOnClickListener(new RegionAdapter.TextOnClickListener() {
            @Override
            public void onTextClick(int position) {
                if (position != 0) {
                    MyUtils.setTextView(tv_municipal_list, finalMDatas.get(position).getName());
                    MyUtils.setTextView(tv_municipal, finalMDatas.get(position).getName());
                }
                MyUtils.setVisibleGone(rv_municipal_list, View.GONE);
                MyUtils.setVisibleGone(rv_region_list, View.GONE);
                flag = false;
                // The id picked in list mode feeds the same agentId filter that map mode uses.
                agentId = finalMDatas.get(position).getId();
                projectPresenter.projectByArea(agentId, cityId, officeId, projectType);//项目列表
            }
        });
    }

    @Override
    public void showProjectByLatLng(ProjectHttpResult projectHttpResult) {
        // The header shows returned count over total, e.g. 12 results with allCount 40 gives "12 /
        // 共40个项目".
        int size = projectHttpResult.getList() == null ? 0 : projectHttpResult.getList().size();
        tvNumber.setText(size + " / 共" + projectHttpResult.allCount + "个项目");
        List<ProjectBean> list = projectHttpResult.getList();
        setDataList(list);
        // Markers are redrawn only for a non-empty result, so an empty viewport reply clears the
        // list but leaves the previous markers on the map.
        if (list != null && list.size() > 0) addMarkers(list);

    }

    @Override
    public void showProjectByArea(ProjectHttpResult projectHttpResult) {
        // Always refreshes the list and the count; from the second reply on it also centers the
        // map on the first project and redraws the markers.
        final List<ProjectBean> list = projectHttpResult.getList();
        int size = list == null ? 0 : list.size();
        tvNumber.setText(size + " / 共" + projectHttpResult.allCount + "个项目");
        setDataList(list);
        if (areaFlag) {
            if (list != null && list.size() > 0) {
                LatLng ll;
                ProjectBean projectBean = list.get(0);
                // Empty lat or lng strings skip parsing and use a fixed fallback point, the same
                // one MyItem uses.
                if (!"".equals(projectBean.getLat()) && !"".equals(projectBean.getLng())) {
                    ll = new LatLng(Double.parseDouble(projectBean.getLat()), Double.parseDouble(projectBean.getLng()));
                } else {
                    L.i("-------------=====经纬度为空");
                    ll = new LatLng(30.91780283558321, 30.91780283558321);
                }
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll);
                // This camera move also ends in onMapStatusChangeFinish; a filter choice has just
                // cleared flag, so it does not start a viewport query.
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            if (list != null && list.size() > 0) addMarkers(list);
        }
        areaFlag = true;
    }

    @Override
    public void showOfficeList(OfficeBean officeBean) {
        // Prepends 全部 with id "0" unless it is already first, so choosing index 0 sends officeId
        // "0".
        if (officeBean != null && officeBean.getList().size() > 0 && !("0".equals(officeBean.getList().get(0).getId()))) {
            officeBean.getList().add(0, new OfficeBean.ListBean("0", "全部"));
        }
        mRvOffice.setLayoutManager(new LinearLayoutManager(activity));//项目工作室二级
        // Both office pickers get adapters over the same list, so row i means the same office in
        // either mode.
        mRvOffice.setAdapter(new OfficeItemAdapter(officeBean.getList()));
        mRvOffice.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MyUtils.setTextView(tv_office, officeBean.getList().get(i).getName());
                MyUtils.setTextView(tv_office_list, officeBean.getList().get(i).getName());
                MyUtils.setVisibleGone(mRvOffice, View.INVISIBLE);
                // officeId keeps the current district, city and type, and the query reuses all of
                // them.
                officeId = officeBean.getList().get(i).getId();
                flag = false;
                projectPresenter.projectByArea(agentId, cityId, officeId, projectType);//项目列表
            }
        });
        mRvOfficeList.setLayoutManager(new LinearLayoutManager(activity));//项目工作室二级
        mRvOfficeList.setAdapter(new OfficeItemAdapter(officeBean.getList()));
        mRvOfficeList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MyUtils.setTextView(tv_office, officeBean.getList().get(i).getName());
                MyUtils.setTextView(tv_office_list, officeBean.getList().get(i).getName());
                MyUtils.setVisibleGone(mRvOfficeList, View.INVISIBLE);
                officeId = officeBean.getList().get(i).getId();

                flag = false;
                projectPresenter.projectByArea(agentId, cityId, officeId, projectType);//项目列表

            }
        });


    }

    /**
     * Copies the project fields shown in the list from each ProjectBean into a SortModel, adds
     * sort letters, sorts by PinyinComparator and installs a fresh SortAdapter; null or empty
     * input installs an adapter over a new empty list so the old rows disappear.
     */
    private void setDataList(List<ProjectBean> lists) {
        if (lists != null && lists.size() > 0) {
            List<SortModel> models = new ArrayList<>();
            for (int i = 0; i < lists.size(); i++) {
                ProjectBean projectBean = lists.get(i);
                SortModel bean = new SortModel();
                bean.setProjectName(projectBean.getProjectName());
                bean.setProjectId(projectBean.getProjectId());
                bean.setOfficeName(projectBean.getOfficeName());
                bean.setOfficeId(projectBean.getOfficeId());
                bean.setProjectType(projectBean.getProjectType());
                models.add(bean);
            }
            sourceDateList = filledData(models);
            //根据a-z进行排序源数据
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
     * 为ListView填充数据
     */
    private List<SortModel> filledData(List<SortModel> list) {
        // Each model's sort letter is the uppercased first letter of the project name's pinyin,
        // e.g. pinyin starting with "b" gives "B"; a first character outside A–Z, or any exception
        // such as an empty pinyin, gives "#".
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < list.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setProjectName(list.get(i).getProjectName());
            sortModel.setProjectId(list.get(i).getProjectId());
            sortModel.setOfficeName(list.get(i).getOfficeName());
            sortModel.setOfficeId(list.get(i).getOfficeId());
            sortModel.setProjectType(list.get(i).getProjectType());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(list.get(i).getProjectName());
            try {
                String sortString = pinyin.substring(0, 1).toUpperCase();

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


    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    /**
     * Clears the old items first so earlier results do not stay on the map, then adds one MyItem
     * per project and reclusters.
     */
    private void addMarkers(List<ProjectBean> list) {
        mClusterManager.clearItems();
        List<MyItem> items = new ArrayList<>();
        for (ProjectBean obj : list) {
            items.add(new MyItem(obj));
        }
        mClusterManager.addItems(items);
        mClusterManager.cluster();
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Runs after every finished camera move; only while flag is true does it reset the city
        // header to "区域" and fetch projects in the new visible bounds.
        if (flag) {
            MyUtils.setTextView(tv_municipal, "区域");
            projectByLatLng(cityId);
        }
    }

    @Override
    public void onMapLoaded() {
        // Built with no settings, this status is the start of the first camera move once the map
        // is ready.
        ms = new MapStatus.Builder().build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        // First data load: the viewport query uses the current filters, while the area query sends
        // "0" for district, office and type; the first area reply finds areaFlag false and fills
        // only the list.
        projectByLatLng(cityId);
        projectPresenter.projectByArea("0", cityId, "0", "0");//项目列表
    }

    /**
     * Converts the screen's top-right (width, 0) and bottom-left (0, height) into map coordinates
     * and sends them as southwest then northeast lat/lng strings; e.g. a 1080×1920 view uses
     * points (1080, 0) and (0, 1920). Before layout the width and height are 0, and both corners
     * come from the same point.
     */
    private void projectByLatLng(String cityId) {
        int width = mMapView.getWidth();
        int height = mMapView.getHeight();

        Projection projection = mBaiduMap.getProjection();
        LatLng northeast = projection.fromScreenLocation(new Point(width, 0));//右上角
        LatLng southwest = projection.fromScreenLocation(new Point(0, height));//左下角
        projectPresenter.projectByLatLng(southwest.latitude + "", southwest.longitude + "", northeast.latitude + "", northeast.longitude + "", cityId, officeId, projectType);
    }


    @Override
    public void onPause() {
        mapParentView.setVisibility(View.GONE);
        // The map fragment's view is detached while paused and put back in onResume.
        mapParentView.removeView(mMapFragment.getView());
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapParentView.setVisibility(View.VISIBLE);
        View mapView = mMapFragment.getView();
        // The view is added only when it is not already inside mapParentView, so resuming twice
        // does not add it twice.
        if (mapView.getParent() != mapParentView) {
            mapParentView.addView(mapView);
        }
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        super.onDestroy();
    }

    /**
     * Cluster item for one project: its position is parsed once in the constructor, and its marker
     * is drawn from the map_item layout.
     */
    public class MyItem implements ClusterItem {

        private LatLng mPosition;
        private ProjectBean mBean;

        public ProjectBean getmBean() {
            return mBean;
        }

        public MyItem(ProjectBean obj) {
            mBean = obj;
            // Empty lat or lng strings use the same fixed fallback point as showProjectByArea
            // instead of parsing.
            if (!("".equals(obj.getLat())) && !("".equals(obj.getLng()))) {
                mPosition = new LatLng(Double.parseDouble(obj.getLat()), Double.parseDouble(obj.getLng()));
            } else {
                L.i("-------------=====经纬度为空");
                mPosition = new LatLng(30.91780283558321, 30.91780283558321);
            }
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }


        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // Inflates a fresh marker view on each call, filled with the project name and a type
            // icon: red for "1", blue for "2", green for "3", none for any other type.
            View view = LayoutInflater.from(activity).inflate(R.layout.map_item, null, false);
            TextView viewById = (TextView) view.findViewById(R.id.tv_name);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_map_tuli);

            if (mBean != null) {
                MyUtils.setTextView(viewById, mBean.getProjectName());
                if ("1".equals(mBean.getProjectType())) {//红色
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.map_tuli_red));
                } else if ("2".equals(mBean.getProjectType())) {//蓝色
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.map_tuli_blue));
                } else if ("3".equals(mBean.getProjectType())) {//绿色
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.map_tuli_green));
                }
            }
            // fromView turns the inflated view into the marker's bitmap.
            return BitmapDescriptorFactory.fromView(view);
        }


    }


}
