/*
 * Builds a home screen with a header and three destination sections. The header shows either a
 * muted autoplaying video or an image carousel, chosen from the first ad item of the response.
 * initView shows skeleton placeholders and sets up the video player, header size, scroll and swipe
 * listeners and the observer on viewModel.dappRefresh. It then calls initAdapter before initData,
 * so the adapters the observer writes to exist before a refresh is requested. On SUCCESS the
 * observer clears the placeholders, picks video or banner, and replaces the data in all three
 * adapters. The flag SwipeRefreshLayoutsetEnabled is shared by the banner and list listeners, so
 * pull-to-refresh is allowed only when the vertical list is scrolled to its top.
 */
package com.calberel.smy_homepage.ui.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd2.JZExoPlayer;
import cn.jzvd2.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioEvent;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.base.BaseFragmentEx;
import com.calberel.smy_basemodule.eventbus.EventIds;
import com.calberel.smy_basemodule.imageload.GlideImageLoader;
import com.calberel.smy_basemodule.model.dto.DestinationsDTO;
import com.calberel.smy_basemodule.ui.WebActivity;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_comlibrary.utils.SizeUtils;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.adapter.AllDestinationsAdapter;
import com.calberel.smy_homepage.adapter.HotDestinationsAdapter;
import com.calberel.smy_homepage.adapter.TopDestinationsAdapter;
import com.calberel.smy_homepage.databinding.HomeFragmentHomeBinding;
import com.calberel.smy_homepage.dto.AllDestinationsDTO;
import com.calberel.smy_homepage.dto.HomeDTO;
import com.calberel.smy_homepage.helper.CommonHelper;
import com.calberel.smy_homepage.helper.PlaceholderHelper;
import com.calberel.smy_homepage.viewmodel.HomeFactory;
import com.calberel.smy_homepage.viewmodel.HomeVIewModel;
import com.calberel.uiframework.broccoli.Broccoli;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds the home_fragment_home layout through HomeFragmentHomeBinding and takes its data from
 * HomeVIewModel, which HomeFactory supplies through getViewModel.
 */
public class HomeFragment extends BaseFragmentEx<HomeFragmentHomeBinding, HomeVIewModel> {

    String pic;
    /**
     * Current data of the hot, top and all sections. Each SUCCESS replaces these references with
     * the lists from the new response.
     */
    List<DestinationsDTO> mHotDestinationsDTO = new ArrayList<>();
    List<DestinationsDTO> mTopDestinationsDTO = new ArrayList<>();
    List<DestinationsDTO> mAllDestinationsDTO = new ArrayList<>();

    private boolean isLoadingMoreHot = false;
    private boolean isLoadingMoreTop = false;
    private boolean isLoadingMoreAll = false;

    private HotDestinationsAdapter mHotDestinationsAdapter;
    private TopDestinationsAdapter mTopDestinationsAdapter;
    private AllDestinationsAdapter mAllDestinationsAdapter;
    /**
     * Page counters that initData resets to 1. page_rvAll also picks the row pattern in
     * getInformationList and sets the range of items that LoadMorervAll generates.
     */
    int page_rvHot = 1;
    int page_rvTop = 1;
    int page_rvAll = 1;
    /**
     * The video URL last passed to loadMedia. Empty means no video has been loaded, and onResume
     * and onPause then leave the player alone. A matching value makes loadMedia return early.
     */
    String vod = "";
    boolean loadMediaSta = true;
    /**
     * Cleared by the first successful response that holds at least one hot city.
     */
    public boolean isFirst = true;
    /**
     * Loading view inflated in initAdapter and removed as a footer in LoadMorervAll.
     */
    View footView;

    /**
     * True only while the vertical list's first visible child starts at or below its top edge. The
     * banner and horizontal-list listeners re-enable pull-to-refresh only when it is set.
     */
    boolean SwipeRefreshLayoutsetEnabled = true;
    /**
     * Page size for LoadMorervAll: page n produces items numbered 21n+1 through 21n+21, so 21
     * items each time.
     */
    int datacount = 21;

    /**
     * Shimmer placeholders shown over the section titles and the header area until the first
     * SUCCESS clears them.
     */
    private Broccoli mBroccoli;

    @Override
    public int initContentView() {
        return R.layout.home_fragment_home;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The four placeholders stay visible until clearAllPlaceholders runs in the SUCCESS
        // branch. ERROR leaves them in place.
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholders(PlaceholderHelper.getParameter(binding.viewBro),
                PlaceholderHelper.getParameter(binding.tvrmcs),
                PlaceholderHelper.getParameter(binding.tvRmjq),
                PlaceholderHelper.getParameter(binding.tvQbjq));
        mBroccoli.show();

        // Releases any Jzvd video still playing and makes ExoPlayer the playback backend before
        // the header player is set up.
        Jzvd.releaseAllVideos();
        Jzvd.setMediaInterface(new JZExoPlayer());

        binding.tvrmcs.setText(StringUtils.getString(mContext, R.string.home_hot_destinations));
        binding.tvHotMore.setText(StringUtils.getString(mContext, R.string.txt_more));
        binding.tvRmjq.setText(StringUtils.getString(mContext, R.string.home_top_attractions));
        binding.tvQbjq.setText(StringUtils.getString(mContext, R.string.home_all_attractions));
        // Gives the header an aspect ratio of 100:56 at full screen width, using integer math. For
        // example, a width of 1080 gives 1080*56/100 = 604 px high.
        LinearLayout.LayoutParams cltBannerdm= (LinearLayout.LayoutParams) binding.cltBanner.getLayoutParams();
        cltBannerdm.height=BaseApplication.width*56/100;
        cltBannerdm.width=BaseApplication.width;
        binding.cltBanner.setLayoutParams(cltBannerdm);

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the sticky
        // title bars are never shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // The title bar appears once the scroll position reaches the top of the hot
                    // section. The second bar appears 25dp before the all section reaches the top.
                    if (scrollY >= binding.lltHot.getTop()){//热门城市有多高
                        binding.viewTitle.setVisibility(View.VISIBLE);
                    }else {
                        binding.viewTitle.setVisibility(View.GONE);
                    }
                    if ( scrollY >= binding.lltAll.getTop()-SizeUtils.dp2px(25)) {
                        binding.viewTitleAll.setVisibility(View.VISIBLE);
                    } else {
                        binding.viewTitleAll.setVisibility(View.GONE);
                    }
                }
            });

        }
        binding.banner.setImageLoader(new GlideImageLoader());
        // Opens the ad item at the tapped banner index in a WebActivity. This relies on the images
        // from CommonHelper.getBannerUrl being in the same order as the ad items.
        binding.banner.setOnBannerListener(position -> {
            if(viewModel.dappRefresh.getValue()!=null){
                WebActivity.open(getActivity(), "", viewModel.dappRefresh.getValue().data.getAd().getItems().get(position).getUrl(),0);

            }
        });
        //禁止viewPage滑动时候禁止上下滑动
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Swiping the banner away from its first page disables pull-to-refresh, so a sideways
            // drag does not start a refresh. A refresh already running is left alone.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position > 0 && !binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Re-enables refresh only if the vertical list is at its top. Otherwise the banner
                // could switch refresh back on in the middle of the page.
                if (SwipeRefreshLayoutsetEnabled) {
                    binding.swipeRefreshLayout.setEnabled(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (SwipeRefreshLayoutsetEnabled) {
                    binding.swipeRefreshLayout.setEnabled(true);
                }
            }


        });
        // Stretches the video thumbnail to fill the whole header area.
        binding.jzTOp.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        binding.jzTOpview.setOnClickListener(v -> {

            // A tap does nothing when the first ad item has no video URL.
            if (StringUtils.isEmpty(viewModel.dappRefresh.getValue().data.getAd().getItems().get(0).getVod()))
                return;

            // Tapping the header opens the full player only while the inline player is playing.
            // Otherwise the tap does nothing.
            if (binding.jzTOp.currentState == Jzvd.CURRENT_STATE_PLAYING) {
                AppRouter.getInstance().build("/home/VideoplayerActivity")
                        .withString("vod", viewModel.dappRefresh.getValue().data.getAd().getItems().get(0).getVod())
                        .withString("pic", viewModel.dappRefresh.getValue().data.getAd().getItems().get(0).getPic())
                        .withString("title", viewModel.dappRefresh.getValue().data.getAd().getItems().get(0).getTitle())
                        .navigation(getActivity());
            }

        });
        // Static Jzvd settings, which apply to every Jzvd player in the process and not only to
        // this header.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        Jzvd.SAVE_PROGRESS = true;
        Jzvd.setVideoImageDisplayType(1);
        viewModel.dappRefresh.observe(this, new Observer<Resource<HomeDTO>>() {
            @Override
            public void onChanged(Resource<HomeDTO> homeDTOResource) {
                // Only ERROR and SUCCESS change the UI. Any other status leaves the spinner and
                // placeholders as they are.
                switch (homeDTOResource.status) {
                    case ERROR:
                        binding.swipeRefreshLayout.setRefreshing(false);
                        break;
                    case SUCCESS:
                        binding.viewBro.setVisibility(View.GONE);
                        binding.tvHotMore.setVisibility(View.VISIBLE);

                        mBroccoli.clearAllPlaceholders();
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // The first ad item decides the header. A non-empty vod shows the video
                        // player and hides the banner. Otherwise the banner cycles every 3000 ms
                        // through all ad images.
                        if (viewModel.dappRefresh.getValue().data.getAd() != null) {
                            if (!StringUtils.isEmpty(viewModel.dappRefresh.getValue().data.getAd().getItems().get(0).getVod())) {
                                // loadMedia returns early for an unchanged vod, so a
                                // pull-to-refresh with the same video does not restart playback.
                                loadMedia(viewModel.dappRefresh.getValue().data.getAd().getItems().get(0).getPic(), viewModel.dappRefresh.getValue().data.getAd().getItems().get(0).getVod());
                                binding.banner.setVisibility(View.GONE);
                                binding.jzTOp.setVisibility(View.VISIBLE);
                                binding.jzTOpview.setVisibility(View.VISIBLE);

                            } else {
                                binding.banner.setVisibility(View.VISIBLE);
                                binding.jzTOp.setVisibility(View.GONE);
                                binding.jzTOpview.setVisibility(View.GONE);
                                List<String> listpic = CommonHelper.getBannerUrl(viewModel.dappRefresh.getValue().data.getAd());
                                binding.banner.setImages(listpic);
                                binding.banner.setDelayTime(3000);
                                binding.banner.start();
                            }

                        }
                        // Clearing here empties the previous response's lists, which the adapters
                        // still hold until setNewData replaces them below.
                        mHotDestinationsDTO.clear();
                        mTopDestinationsDTO.clear();
                        mAllDestinationsDTO.clear();


                        mHotDestinationsDTO = viewModel.dappRefresh.getValue().data.getHot_city().getItems();
                        mTopDestinationsDTO = viewModel.dappRefresh.getValue().data.getHot_scenic().getItems();

                        if (isFirst) {
                            if (mHotDestinationsDTO.size() > 0) {
                                isFirst = false;
                            }
                        }
                        // All three adapters get setIsload(false) before their data is replaced,
                        // so each new list is set after that call.
                        mHotDestinationsAdapter.setIsload(false);
                        mTopDestinationsAdapter.setIsload(false);
                        mAllDestinationsAdapter.setIsload(false);
                        mHotDestinationsAdapter.setNewData(mHotDestinationsDTO);
                        mHotDestinationsAdapter.notifyDataSetChanged();
                        mTopDestinationsAdapter.setNewData(mTopDestinationsDTO);
                        mTopDestinationsAdapter.notifyDataSetChanged();
                        // Promoted scenic spots are grouped into single and pair rows. page_rvAll
                        // is 1 after initData, so the first row is a single.
                        mAllDestinationsDTO = viewModel.dappRefresh.getValue().data.getPromote_scenic().getItems();

                        List<MultiItemEntity> list = getInformationList(mAllDestinationsDTO, 0);
                        mAllDestinationsAdapter.setNewData(list);
                        mAllDestinationsAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Moves the refresh spinner's start and end positions. A pull of 200 px is needed to
        // trigger a refresh.
        binding.swipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        binding.swipeRefreshLayout.setProgressViewEndTarget(true, 180);
        binding.swipeRefreshLayout.setColorSchemeColors(
                Color.BLACK,
                Color.GREEN,
                Color.RED,
                Color.YELLOW,
                Color.BLUE);
        binding.swipeRefreshLayout.setDistanceToTriggerSync(200);
        // A pull-to-refresh goes through initData, so it resets every page counter just as the
        // first load does.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // Shows the spinner at once. Both the ERROR and SUCCESS branches turn it off.
        binding.swipeRefreshLayout.setRefreshing(true);
        // initAdapter must run before initData, because the observer calls setIsload and
        // setNewData on the adapters.
        initAdapter();
        initData();
    }
    /**
     * Sets up two horizontal lists (hot, top) and one vertical grouped list (all). Each gets three
     * blank skeleton items, a click handler and scroll listeners that coordinate with
     * pull-to-refresh.
     */
    private void initAdapter() {
        //Hot===============================================================================================================
        LinearLayoutManager HotmLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.rvHot.setLayoutManager(HotmLinearLayoutManager);

        mHotDestinationsAdapter = new HotDestinationsAdapter();
        binding.rvHot.setAdapter(mHotDestinationsAdapter);

        // The same DTO is added three times with city id 0, so each section shows three skeleton
        // cells before real data arrives. The top and all sections reuse this list.
        List<DestinationsDTO> list = new ArrayList<>();
        DestinationsDTO destinationsDTO = new DestinationsDTO();
        destinationsDTO.setCity_id(0);
        list.add(destinationsDTO);
        list.add(destinationsDTO);
        list.add(destinationsDTO);
        mHotDestinationsAdapter.setNewData(list);
        // Selecting a hot city posts a CITY_SELECT MessageEvent carrying the item on the default
        // EventBus. This fragment does not open a screen itself.
        mHotDestinationsAdapter.setOnItemClickListener((adapter, view, position) -> {
            DestinationsDTO item = (DestinationsDTO) adapter.getItem(position);
            EventBus.getDefault().post(new MessageEvent(EventIds.Destination.CITY_SELECT, item));
        });

        binding.rvHot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While a horizontal list is being dragged or flung, refresh is disabled. On IDLE
                // it is re-enabled only if no refresh is running and the vertical list is at its
                // top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!binding.swipeRefreshLayout.isRefreshing()) {
                        if (SwipeRefreshLayoutsetEnabled) {
                            binding.swipeRefreshLayout.setEnabled(true);
                        }
                    }
                } else {
                    if (!binding.swipeRefreshLayout.isRefreshing()) {
                        binding.swipeRefreshLayout.setEnabled(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The threshold is half the item count, using integer division. For example, with
                // 7 items the condition holds once position 3 or later is visible, and the flag
                // changes only while scrolling toward the end (dx > 0).
                if (HotmLinearLayoutManager.findLastVisibleItemPosition() >= HotmLinearLayoutManager.getItemCount() / 2) {
                    if (dx > 0)
                        isLoadingMoreHot = !isLoadingMoreHot;
                }
            }
        });

        // "More" opens the city chooser through the router.
        binding.tvHotMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.getInstance().build("/destination/ChooseCityActivity")
                        .navigation(getActivity());
            }
        });

        //Top===============================================================================================================
        LinearLayoutManager TopmLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.rvTop.setLayoutManager(TopmLinearLayoutManager);

        mTopDestinationsAdapter = new TopDestinationsAdapter();
        binding.rvTop.setAdapter(mTopDestinationsAdapter);
        mTopDestinationsAdapter.setNewData(list);
        // Opens the scenic intro screen, passing the item id as a string. For a skeleton item this
        // is the default id of a blank DTO.
        mTopDestinationsAdapter.setOnItemClickListener((adapter, view, position) -> {
            DestinationsDTO item = (DestinationsDTO) adapter.getItem(position);
            AppRouter.getInstance().build("/home/ScenicIntroActivity")
                    .withString("id", item.getId() + "").navigation(mContext);
        });

        binding.rvTop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!binding.swipeRefreshLayout.isRefreshing()) {
                        if (SwipeRefreshLayoutsetEnabled) {
                            binding.swipeRefreshLayout.setEnabled(true);
                        }
                    }
                } else {
                    if (!binding.swipeRefreshLayout.isRefreshing()) {
                        binding.swipeRefreshLayout.setEnabled(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (TopmLinearLayoutManager.findLastVisibleItemPosition() >= TopmLinearLayoutManager.getItemCount() / 2) {
                    if (dx > 0)
                        isLoadingMoreTop = !isLoadingMoreTop;
                }
            }
        });


        //All===============================================================================================================
        LinearLayoutManager AllmLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.rvAll.setLayoutManager(AllmLinearLayoutManager);
        mAllDestinationsAdapter = new AllDestinationsAdapter();
        // Inflated with no parent, so it can be attached later as an adapter footer.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.common_loading_view, null);
        binding.rvAll.setAdapter(mAllDestinationsAdapter);

        binding.rvAll.setNestedScrollingEnabled(true);
        // The three skeleton items become one single row and one pair row under the page-1
        // pattern.
        List<MultiItemEntity> listall = getInformationList(list, 0);
        mAllDestinationsAdapter.setNewData(listall);
        //binding.rvAll添加滑动事件
        binding.rvAll.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The list counts as at its top when its first attached child starts at or below
                // the top edge. With no children, top is 0, so refresh stays enabled.
                View topView = recyclerView.getChildAt(0);//获取可视的第一个view
                int top = topView != null ? topView.getTop() : 0;//获取与该view的顶部的偏移量
                if (top >= 0) {
                    // The flag is stored as well as applied, so the banner and horizontal
                    // listeners do not re-enable refresh while this list is scrolled down.
                    SwipeRefreshLayoutsetEnabled = true;
                    binding.swipeRefreshLayout.setEnabled(true);
                } else {
                    SwipeRefreshLayoutsetEnabled = false;
                    binding.swipeRefreshLayout.setEnabled(false);
                }

                int lastItem = AllmLinearLayoutManager.findLastVisibleItemPosition();
                int itemCount = AllmLinearLayoutManager.getItemCount();

                if (itemCount == 0) return;

                // Matches when the very last item is visible while scrolling down. For example,
                // with 10 items lastItem must be 9.
                if (lastItem > itemCount - 2 && dy > 0) {
                    if (!isLoadingMoreAll) {
                    }
                }
            }
        });

        mAllDestinationsAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }
    /**
     * 加载视频流
     * @param url
     */
    private void loadMedia(String url, String vod) {

        // The vod field starts empty, so the first non-empty URL always loads. Calling again with
        // the same URL keeps the current playback.
        if (this.vod.equals(vod)) return;

        this.vod = vod;

        // The player receives the URL returned by the application's proxy for vod, not vod itself.
        String proxyUrl = BaseApplication.getProxy(getActivity()).getProxyUrl(vod);
        // Sets up the player with an empty title, loads the thumbnail with Glide, and fixes
        // fullscreen to landscape and normal mode to portrait before starting muted playback.
        binding.jzTOp.setUp(proxyUrl, "", 0);
        Glide.with(this).load(url).into(binding.jzTOp.thumbImageView);
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        binding.jzTOp.startVideoNoSound();

        binding.jzTOp.onEvent(0);


    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes muted header playback only if a video was loaded earlier.
        if (!StringUtils.isEmpty(vod))
            binding.jzTOp.startVideoNoSound();
    }

    /**
     * 加载更多All
     */
    private void LoadMorervAll() {
        List<DestinationsDTO> list = new ArrayList<>();
        // With page_rvAll at 1, i runs from 22 to 42, which is 21 items. testdata ignores i, so
        // every generated item is a blank DTO.
        for (int i = datacount * page_rvAll + 1; i <= datacount + datacount * page_rvAll; i++) { // 模拟数据
            DestinationsDTO news = testdata(i);
            list.add(news);
        }
        // Rows are grouped using the current value of page_rvAll, before the increment below.
        List<MultiItemEntity> listall = getInformationList(list, mAllDestinationsDTO.size());
        mAllDestinationsAdapter.addData(listall);
        mAllDestinationsAdapter.notifyDataSetChanged();
        // Removes the loading footer and clears isLoadingMoreAll. This happens only when footView
        // has been inflated.
        if (footView != null) {

            mAllDestinationsAdapter.removeFooterView(footView);
            isLoadingMoreAll = false;
        }
        // Advances the page after appending, so the next call generates the following range of 21.
        page_rvAll++;
    }

    @Override
    protected HomeVIewModel getViewModel() {
        // Scoped to this fragment, so the ViewModel and its dappRefresh data live as long as the
        // fragment.
        return ViewModelProviders.of(this, HomeFactory.get(mContext)).get(HomeVIewModel.class);
    }

    @Override
    protected void initData() {
        super.initData();
        // Resetting the pages first makes the next SUCCESS group the all section with the page-1
        // pattern.
        page_rvTop = 1;
        page_rvHot = 1;
        page_rvAll = 1;

        viewModel.onRefreshDapp();
    }

    /**
     * Groups items in threes, into rows of type 0 holding one item and type 1 holding up to two.
     * On page 1 each group starts with a single, so 5 items become [0], [1,2], [3], [4]. On other
     * pages each group starts with a pair, so 5 items become [0,1], [2], [3,4]. A null or empty
     * input gives a new empty list.
     */
    public List<MultiItemEntity> getInformationList(List<DestinationsDTO> itemArrayList, int count) {
        if (itemArrayList == null || itemArrayList.size() == 0) {
            return new ArrayList<>();
        }
        List<MultiItemEntity> arrayList = new ArrayList<>();
        List<DestinationsDTO> pairList = new ArrayList<>();
        if (page_rvAll == 1) {
            for (int i = 0; i < itemArrayList.size(); i++) {
                if (i % 3 == 0) {
                    List<DestinationsDTO> singleList = new ArrayList<>();
                    AllDestinationsDTO three = new AllDestinationsDTO(0);
                    singleList.add(itemArrayList.get(i));
                    three.setList(singleList);
                    arrayList.add(three);
                    // A fresh pair list begins after each single, so the next pair row starts
                    // empty.
                    pairList = new ArrayList<>();
                } else if (i % 3 == 1 || i % 3 == 2) {
                    AllDestinationsDTO two = new AllDestinationsDTO(1);
                    pairList.add(itemArrayList.get(i));
                    // A trailing item that is not the end of a full group still gets its own row.
                    // For example, 5 items on page 1 end with a pair row holding only item 4.
                    if (i == itemArrayList.size() - 1) {
                        two.setList(pairList);
                        arrayList.add(two);
                    } else if (i % 3 == 2) {
                        two.setList(pairList);
                        arrayList.add(two);
                    }
                }
            }
        } else {
            for (int i = 0; i < itemArrayList.size(); i++) {
                if (i % 3 == 0 || i % 3 == 1) {
                    AllDestinationsDTO two = new AllDestinationsDTO(1);
                    pairList.add(itemArrayList.get(i));
                    if (i == itemArrayList.size() - 1) {
                        two.setList(pairList);
                        arrayList.add(two);
                    } else if (i % 3 == 1) {
                        two.setList(pairList);
                        arrayList.add(two);
                    }
                } else {
                    List<DestinationsDTO> singleList = new ArrayList<>();
                    AllDestinationsDTO three = new AllDestinationsDTO(0);
                    singleList.add(itemArrayList.get(i));
                    three.setList(singleList);
                    arrayList.add(three);
                    pairList = new ArrayList<>();
                }
            }
        }

        return arrayList;
    }

    /**
     * Returns a new DTO with default fields no matter what i is.
     */
    private DestinationsDTO testdata(int i) {
        return new DestinationsDTO();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment pauses the header video through Jzvd, but only when a video was
        // loaded.
        loadMediaSta = true;
        if (!StringUtils.isEmpty(vod))
            binding.jzTOp.goOnPlayOnPause();
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioEvent event) {
    }

    @Override
    protected boolean isEventBusOn() {
        return true;
    }

    @Override
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

        // The HOMEFRAGMENTTOP event scrolls the page back to its top. Any other event id is
        // ignored here.
        if (event.getEventId() == EventIds.Main.HOMEFRAGMENTTOP) {

            binding.scrollView.fullScroll(View.FOCUS_UP);
        }
    }

}
