/*
 * Lists a scenic area's guide spots, with an introduction entry first, and offers a switch to the
 * map guide for the same area. initData parses the route id and takes the area's ScenicDetailBean
 * from offline files when FileUtil finds them, else from the MMKV cache under the id, else asks
 * the view model for it. The view model's SUCCESS result is handled by the observer that initView
 * attaches through initListner. Both paths end in refresh, which takes the ids from the bean,
 * hands the bean to the adapter, prepends the intro entry to the bean's spot list and shows that
 * list.
 */
package com.calberel.smy_homepage.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioPlayManager;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.mmkv.ScenicMMKV;
import com.calberel.smy_basemodule.model.MarkersBean;
import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_basemodule.model.dto.DestinationsDTO;
import com.calberel.smy_basemodule.utils.FileUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_basemodule.view.LoadingDialog;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.adapter.ListGuideAdapter;
import com.calberel.smy_homepage.databinding.HomeListGuideBinding;
import com.calberel.smy_homepage.dto.ScenicDetailAllDataDTO;
import com.calberel.smy_homepage.helper.ScenicDetailManager;
import com.calberel.smy_homepage.viewmodel.ScenicIntroFactory;
import com.calberel.smy_homepage.viewmodel.ScenicIntroVIewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/ListGuideActivity")
public class ListGuideActivity extends BaseActivityEx<HomeListGuideBinding, ScenicIntroVIewModel> {

    /**
     * Area id from the route; parsed as an int in initData, used as the MMKV key and the network
     * argument, and passed on to the map guide.
     */
    @Autowired(name = "id")
    String id;

    /**
     * Created once, and only on the offline path, by initScenicManager.
     */
    ScenicDetailManager scenicDetailManager;

    private List<DestinationsDTO> list=new ArrayList<>();

    ListGuideAdapter mListGuideAdapter;

    /**
     * The bean's own markers; addIntroMarker inserts into their spot list, which the adapter then
     * shows.
     */
    private MarkersBean markers;

    /**
     * Both start as the parsed route id and are replaced by the bean's id in refresh.
     */
    private int parentId;
    private int buildingId;
    private ScenicDetailBean mScenicDetailBean;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.home_list_guide;
    }

    @Override
    protected int initVariableId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.tvLbdlms.setText(StringUtils.getString(mContext, R.string.home_now_you_have_selected_the_auto_navigation_mode));
        binding.tvWzz.setText(StringUtils.getString(mContext, R.string.home_i_m_on_site));

        binding.lltMapGuide.setOnClickListener((view -> {
            // The route's id is the area's id, so a tap works before the data has loaded.
            AppRouter.getInstance().build("/home/MapGuideActivity").withString("id",id).navigation(mContext);
            // Closing this screen means Back from the map does not return to the list.
            finish();
        }));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvList.setLayoutManager(linearLayoutManager);
        mListGuideAdapter = new ListGuideAdapter(this);
        binding.rvList.setAdapter(mListGuideAdapter);
        binding.rvList.setNestedScrollingEnabled(true);
        initListner();
    }
    private void initListner() {
        // Handles the network path: SUCCESS stores the bean and renders, while ERROR only shows
        // the message and leaves the list empty.
        mViewModel.mScenicDetailAllDataDTO.observe(this, (resource) -> {
            switch (Objects.requireNonNull(resource).status) {
                case LOADING:
                    // 显示loading
                    LoadingDialog.DShow(this);
                    break;
                case SUCCESS:
                    // 隐藏loading
                    LoadingDialog.DDismiss();
                    mScenicDetailBean = resource.data.getScenic_detail();
                    refresh();
                    break;
                case ERROR:
                    // 隐藏loading
                    LoadingDialog.DDismiss();
                    ToastUtil.showLongToast(resource.getMessage());
                    break;
                default:
                    break;
            }
        });
    }
    @Override
    protected void initData() {
        // id must be a decimal integer string; for example, "105" gives 105 for both ids.
        parentId = Integer.parseInt(id);
        buildingId = parentId;
        // Offline files win over the cache, and the cache over the network; only the network path
        // returns early and renders later from the observer.
        if(FileUtil.checkFile(parentId)){
            initScenicManager(parentId, buildingId);
            mScenicDetailBean = scenicDetailManager.loadScenicDetailData();
        }else{
            if(ScenicMMKV.get().getObject(id)!=null){
                ScenicDetailAllDataDTO scenicAllDataDTO = (ScenicDetailAllDataDTO) ScenicMMKV.get().getObject(id);
                mScenicDetailBean = scenicAllDataDTO.getScenic_detail();
            }else{
                mViewModel.getScenicDetail(id);
                return;
            }
        }
        refresh();

    }
    @Override
    protected void onResume() {
        super.onResume();


    }

    private void initScenicManager(int parentId, int buildingId) {
        if(scenicDetailManager==null){
            scenicDetailManager = new ScenicDetailManager(this,  parentId,  buildingId);
        }
    }

    private void refresh() {
        // Ids now follow the bean, which may differ from the route id when the data came from the
        // cache or the network.
        parentId = mScenicDetailBean.getId();
        buildingId = mScenicDetailBean.getId();

        mListGuideAdapter.init(mScenicDetailBean.getCountry().getId(),parentId,buildingId,mScenicDetailBean.getName(),mScenicDetailBean);
        markers = mScenicDetailBean.getMarkers();
        addIntroMarker();
        // The count includes the intro entry; for example, seven spots plus the intro show
        // "Name(8)".
        binding.tvTitleLeft.setText(mScenicDetailBean.getName() + "(" + markers.getSpots().size() + ")");
        mListGuideAdapter.setNewData(markers.getSpots());
        mListGuideAdapter.notifyDataSetChanged();
    }

    private void addIntroMarker() {
        // The intro entry carries the area's id and a single broadcast point holding the area's
        // intro audio.
        ScenicSpotsBean scenicSpotsBean=new ScenicSpotsBean();

        scenicSpotsBean.setId(mScenicDetailBean.getId());
        scenicSpotsBean.getBroadcast_points().add(AudioPlayManager.getIntroAudioBroadcast(ListGuideActivity.this,mScenicDetailBean));

        // Adds to the bean's own spot list, once: a refresh on the same bean (LiveData delivers it
        // again after recreation) finds the entry, which has the area's id, already first.
        if (markers.getSpots().isEmpty() || markers.getSpots().get(0).getId() != mScenicDetailBean.getId()) {
            markers.getSpots().add(0,scenicSpotsBean);
        }
    }

    @Override
    protected boolean isEventBusOn() {
        return true;
    }
    /**
     * Sticky MessageEvents arrive on the main thread; the switch has no cases, so each one is
     * received and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onEvent(MessageEvent event) {
        switch (event.getEventId()) {

        }
    }
    @Override
    protected ScenicIntroVIewModel getViewModel() {
        return ViewModelProviders.of(this, ScenicIntroFactory.get(mContext)).get(ScenicIntroVIewModel.class);
    }
}
