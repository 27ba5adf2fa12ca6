/*
 * Shows the scenic spots of one destination id passed in arguments, fetched from the view model 20
 * per page and appended to items, which is the same list the ScenicListAdapter shows.
 * Pull-to-refresh clears the list and asks for page 1. Scrolling near the end asks for the next
 * page, guarded by isLoadingData and isNoMore. The layout is linear or a two-column grid per
 * DestinationFragment.cur_mode, and is reapplied on CHANGE_MODE events. Only the page at position
 * 0 loads in initView; the others wait for loadFirstData, which the parent calls on tab selection.
 */
package com.calberel.smy_destination.ui.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberel.smy_basemodule.eventbus.EventIds;
import com.calberel.smy_basemodule.base.BaseFragmentEx;
import com.calberel.smy_basemodule.model.DestinationResponse;
import com.calberel.smy_basemodule.model.dto.DestinationsDTO;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_destination.R;
import com.calberel.smy_destination.databinding.DestFragmentScenicListBinding;
import com.calberel.smy_destination.ui.adapter.ScenicListAdapter;
import com.calberel.smy_destination.viewmodel.DestinationFactory;
import com.calberel.smy_destination.viewmodel.DestinationViewModel;
import com.calberel.smy_destination.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScenicListFragment extends BaseFragmentEx<DestFragmentScenicListBinding,DestinationViewModel> {
    ScenicListAdapter adapter;
    GridItemDecoration gridItemDecoration;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    String id="";
    /**
     * The adapter holds this same list object, so it must only be mutated in place, followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter on the old one.
     */
    List<DestinationsDTO> items=new ArrayList<>();
    /**
     * Number of the next page to request; -1 once the last page has arrived.
     */
    private int page=1;
    private int page_size=20;
    boolean isLoadingData=false;
    boolean isNoMore=false;
    /**
     * Stays -1 without arguments, so such a page never loads on its own.
     */
    int position=-1;//在当前adapter数组中的位置

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);//订阅mEventBus
        linearLayoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        gridLayoutManager=new GridLayoutManager(getActivity(),2);
        viewModel.destinationRefresh.observe(this, destinationResponseResource -> {
            switch (Objects.requireNonNull(destinationResponseResource).status){
                case SUCCESS:
                    isLoadingData=false;
                     // Ends the spinner that initSwipeLayout turned on; ERROR does the same below.
                     binding.swipeRefreshLayout.setRefreshing(false);
                    // Example: total_pages 3. Successes move page from 1 to 2, 3 and then 4; at 4
                    // >= 3 + 1 paging stops with page = -1. A null response also stops paging.
                    page++;
                    DestinationResponse destinationResponse = viewModel.destinationRefresh.getValue().data;
                    //判断是否全部加载完毕
                    if(destinationResponse==null||page >=destinationResponse.getScenic_list().getPagination().getTotal_pages()+1){
                        //全部加载完毕
                        page=-1;
                        //设置不再加载更多，以免无意义上拉刷新多次
                        isNoMore=true;
                    }
                    //增加数据
                    List<DestinationsDTO> itemList = destinationResponse==null?null:destinationResponse.getScenic_list().getItems();
                    if (itemList!=null&&itemList.size()>0) {
                        this.items.addAll(itemList);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case ERROR:
                    isLoadingData=false;
                    binding.swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        });
        gridItemDecoration=new GridItemDecoration(20);
        initRecyclerView();
        initSwipeLayout();
        // Only the first tab loads here; the parent's onPageSelected covers the others through
        // loadFirstData.
        if (position==0){//第一次加载只加载第一个数据
            loadFirstData();
        }
    }

    private void initSwipeLayout() {

        //设置下拉列表偏移  true整个背景出现上拉刷新控件核重要属性 false 就没有整个背景。
        binding.swipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        // 设置下拉进度的结束位置
        binding.swipeRefreshLayout.setProgressViewEndTarget(true, 180);
        // 设置下拉进度的主题颜色
        binding.swipeRefreshLayout.setColorSchemeColors(Color.BLUE);
        //设置手指在屏幕下拉多少距离会触发下拉刷新
        binding.swipeRefreshLayout.setDistanceToTriggerSync(200);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // The spinner starts on and is switched off only by a SUCCESS or ERROR result.
        binding.swipeRefreshLayout.setRefreshing(true);
    }


    @Override
    public int initContentView() {
        return R.layout.dest_fragment_scenic_list;
    }

    @Override
    protected DestinationViewModel getViewModel() {
        return ViewModelProviders.of(this, DestinationFactory.get(mContext)).get(DestinationViewModel.class);
    }

    private void initRecyclerView(){
        // The layout manager is set before the adapter so the first layout already matches the
        // current mode.
        refreshListMode();
        adapter=new ScenicListAdapter(getActivity(),items);
        binding.rvMain.setAdapter(adapter);
        binding.rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try{
                    int lastVisibleItemPosition;
                    // Queries the same manager that refreshListMode attached for this mode; the
                    // other one is not attached and has no positions.
                    if (DestinationFragment.cur_mode==0) {
                        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    }else {
                        lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                    }
                // Fires when the last visible index is within the last two items, e.g. index 18 or
                // 19 of 20. On an empty list, -1 >= -2 also fires, and the flags in onLoadMore
                // decide.
                if(lastVisibleItemPosition >= items.size() -2){
                    //判断加到底部了
                    onLoadMore();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        binding.rvMain.setHasFixedSize(true);
    }
    @Override
    protected void initData() {
        super.initData();
        // The list is cleared and shown empty before the request, and page and isNoMore are reset.
        // isLoadingData then blocks onLoadMore until a result arrives.
        if(this.items!=null) {
            this.items.clear();
            adapter.notifyDataSetChanged();
        }
        this.page=1;
        this.isNoMore=false;
        isLoadingData=true;
        // Page 1 is requested explicitly; the success handler then moves page to 2 for the next
        // load.
        viewModel.getScenicList(id,1,page_size);
    }
    //加载第一个数据
    public void loadFirstData(){
        if(this.items==null) {
            this.items=new ArrayList<>();
        }
        // An empty list means nothing has loaded yet; a page whose result was empty also reloads
        // each time it is selected.
        if(this.items.size()==0){//第一次加载first
            initData();
        }
    }

    private void onLoadMore(){
        //下一页尚且存在并且不在加载数据即开始加载下一页
        if(!isNoMore&&!isLoadingData){
            if(page!=-1){
                isLoadingData=true;
        //加载更多数据
         viewModel.getScenicList(id,page,page_size);
        }
      }
    }

    @Override
    public void initParam() {
        getPassedArguments();
    }
    //接收上一个fragment传入的参数
    public void getPassedArguments(){
        Bundle bundle=getArguments();
        if(bundle!=null) {
            // id defaults to "0" when the key is missing, and stays "" without a bundle; position
            // is 0 when the key is missing.
            this.id=bundle.getString("id","0");
            this.position=bundle.getInt("position");
        }
    }

    //Description:接受eventbus消息  sticky = true表示粘性事件 普通事件 sticky = false
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEvent(MessageEvent event) {
        // Registration in initView delivers the latest sticky CHANGE_MODE at once. Setting the
        // adapter again after swapping the layout manager lays the items out anew.
        if (event.getEventId() == EventIds.Destination.CHANGE_MODE) {
            refreshListMode();
            binding.rvMain.setAdapter(adapter);
        }
    }
    private void refreshListMode(){
        if (DestinationFragment.cur_mode==0){
            binding.rvMain.setLayoutManager(linearLayoutManager);//垂直列表
        }else {
            binding.rvMain.setLayoutManager(gridLayoutManager);//垂直宫格
        }
    }



    /**
     * Puts the same horizontal gap on both sides of every item and leaves top and bottom at their
     * default.
     */
    public class SpaceItemDecoration3 extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration3(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = outRect.left = space;
        }
    }
}
