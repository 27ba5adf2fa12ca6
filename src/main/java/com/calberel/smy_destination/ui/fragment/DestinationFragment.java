/*
 * Hosts the destination tabs: it requests the city menu through the view model and turns each
 * named menu entry into one ScenicListFragment page. Success hides the refresh button and rebuilds
 * the pages. An error shows the refresh button only when no menu was loaded before, and toasts the
 * message. The mode button flips the static cur_mode and posts a sticky CHANGE_MODE event, which
 * the child pages answer by re-reading cur_mode. A CITY_SELECT2 event stores the chosen id in
 * cur_id and jumps to its tab, or reloads the menu when none is loaded yet.
 */
package com.calberel.smy_destination.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.flyco.tablayout_lu.SlidingTabLayout;
import com.calberel.smy_basemodule.eventbus.EventIds;
import com.calberel.smy_basemodule.base.BaseFragmentEx;
import com.calberel.smy_basemodule.model.dto.DestinationsDTO;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_basemodule.view.LoadingDialog;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_destination.R;
import com.calberel.smy_destination.databinding.DestFragmentDestinationBinding;
import com.calberel.smy_destination.viewmodel.DestinationFactory;
import com.calberel.smy_destination.viewmodel.DestinationViewModel;
import com.calberel.uiframework.widget.adapter.PagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DestinationFragment extends BaseFragmentEx<DestFragmentDestinationBinding,DestinationViewModel> {
    List<String> titles =new ArrayList<>();
    List<Fragment> fragments =new ArrayList<>();
    PagerAdapter pagerAdapter;
    /**
     * Static, so it is shared with ScenicListFragment, which reads it directly to choose its
     * layout manager. It keeps its value across fragment instances.
     */
    public static int cur_mode;//0列表 1宫格
    /**
     * Starts at 0, so until a selection arrives, a menu entry whose id is 0 sets cur_pos.
     */
    int cur_id;//当前景点id
    /**
     * A tab index that counts named entries only; it is not reset when the pages are rebuilt.
     */
    int cur_pos=0;//当前景点index
    /**
     * The full menu, unnamed entries included; it is replaced only when a non-null list arrives.
     */
    List<DestinationsDTO> destinationDTOS =new ArrayList<>();
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);//订阅mEventBus
        viewModel.destinationRefresh.observe(this, destinationResponseResource -> {
            // Only SUCCESS and ERROR are handled; any other status leaves the screen as it is.
            switch (Objects.requireNonNull(destinationResponseResource).status){
                case SUCCESS:
                    binding.tvChooseCity.setVisibility(View.VISIBLE);
                    binding.tvRefresh.setVisibility(View.GONE);
                    LoadingDialog.DDismiss();
                    initPageFragment(viewModel.destinationRefresh.getValue().data.getCity_menu().getItems());
                    break;
                case ERROR:
                    // A menu kept by the view model means tabs already exist, so only the dialog
                    // and the toast are needed then.
                    if(viewModel.mDestinationResponse_getCityMenu==null)
                     binding.tvRefresh.setVisibility(View.VISIBLE);
                    LoadingDialog.DDismiss();
                   // If reading the value or its message throws, the stack trace is printed and no
                   // toast is shown.
                   try {
                       ToastUtil.showLongToast(viewModel.destinationRefresh.getValue().message);
                   }catch (Exception e){
                       e.printStackTrace();
                   }

                    break;
            }
        });

        binding.tvChooseCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            AppRouter.getInstance().build("/destination/ChooseCityActivity").navigation(getActivity());
            }
        });
        // The request is sent after the observer above is attached, and the loading dialog it
        // opens is closed by either result branch.
        initData();
        binding.ivMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mode 0 is the list (mode1 icon) and mode 1 the grid (mode2 icon); the field is
                // changed before the event is posted because receivers read it.
                if (cur_mode==0){
                    cur_mode=1;
                    binding.ivMode.setImageResource(R.mipmap.mode2);
                }else {
                    cur_mode=0;
                    binding.ivMode.setImageResource(R.mipmap.mode1);
                }
                changeMode();
            }
        });
        binding.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        binding.tvDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView() {
        return R.layout.dest_fragment_destination;
    }

    @Override
    protected DestinationViewModel getViewModel() {
        return ViewModelProviders.of(this, DestinationFactory.get(mContext)).get(DestinationViewModel.class);
    }

    @Override
    protected void initData() {
        LoadingDialog.DShow(getActivity());
        viewModel.getCityMenu();
    }
    private void initPageFragment(List<DestinationsDTO> list){
        // Tabs and pages are rebuilt from scratch on every success, and a new PagerAdapter
        // replaces the old one.
        titles.clear();
        fragments.clear();
        if(list!=null) {
            destinationDTOS.clear();
            destinationDTOS.addAll(list);
        }
        for(int i=0;list!=null&&i<list.size();i++){
            DestinationsDTO destinationsDTO=list.get(i);
            // Entries without a name get no tab, so the "position" argument and cur_pos count
            // tabs (titles), not entries of the full list.
            if (destinationsDTO.getName()==null)continue;
                titles.add(destinationsDTO.getName());
                Fragment fragment=new ScenicListFragment();
                Bundle bundle=new Bundle();
                bundle.putString("id",destinationsDTO.getId()+"");
                bundle.putInt("position",titles.size()-1);
                fragment.setArguments(bundle);
                fragments.add(fragment);
                if (destinationsDTO.getId()==cur_id){
                    // Example: entries [id 5 named, id 7 unnamed, id 9 named] with cur_id 9 give
                    // titles of size 2, so cur_pos becomes 1.
                    cur_pos=titles.size()-1;
                }
        }
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(),getActivity(),fragments,titles);
        pagerAdapter=adapter;
        binding.viewPager.setAdapter(adapter);
        // Keeps every page alive, so each page runs initView once. Only the page at position 0
        // loads by itself there; the others load when selected.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.commonTabLayout.setSnapOnTabClick(true);
        binding.commonTabLayout.setViewPager(binding.viewPager);
        binding.commonTabLayout.setListener(new SlidingTabLayout.Listener(){


            @Override
            public void onPageSelected(int position) {
               // loadFirstData sends a request only while the page's list is empty, so selecting
               // an already filled tab again does not reload it.
               ScenicListFragment scenicListFragment= (ScenicListFragment)pagerAdapter.getItem(position);
               if (scenicListFragment!=null){
                   scenicListFragment.loadFirstData();
               }
            }
        });

        // Page 0 is already current after setViewPager, so the jump is needed only for other tabs.
        if(cur_pos!=0) {
            binding.viewPager.setCurrentItem(cur_pos,false);
        }

    }

    /**
     * Walks the stored menu with the same skip-unnamed rule as initPageFragment, so the result
     * matches the tab order. If no id matches, cur_pos keeps its old value.
     */
    private void getCurPosition(){//获取景点类型选中index
        if(destinationDTOS!=null) {
            int tab = -1; // entries without a name have no tab
            for (int i = 0; i < destinationDTOS.size(); i++) {
                DestinationsDTO destinationsDTO = destinationDTOS.get(i);
                if (destinationsDTO.getName() == null) continue;
                tab++;
                if (destinationsDTO.getId() == cur_id) {
                    cur_pos = tab;
                }
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    private void changeMode(){
        // Sticky, so a page that subscribes later still gets the latest mode change on
        // registration; ScenicListFragment subscribes with sticky = true.
        EventBus.getDefault().postSticky(new MessageEvent(EventIds.Destination.CHANGE_MODE, ""));
    }
    //Description:接受eventbus消息  sticky = true表示粘性事件 普通事件 sticky = false
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = false)
    public void onEvent(MessageEvent event) {
        // CITY_SELECT2 carries a DestinationsDTO; a wrong payload type throws ClassCastException, which
        // the catch below absorbs.
        if (event.getEventId() == EventIds.Destination.CITY_SELECT2) {
          try {
              DestinationsDTO destinationsDTO=(DestinationsDTO) event.getEventObj();
              cur_id=destinationsDTO.getId();//景点id
          // With a menu present, the tab is chosen at once. Otherwise the new request's success
          // runs initPageFragment, which picks cur_pos from cur_id.
          if (destinationDTOS!=null&&destinationDTOS.size()>0) {
              //景点列表不为空 选中对应景点
              getCurPosition();
              binding.viewPager.setCurrentItem(cur_pos,false);
          }else {//景点列表为空，重新请求网络
              initData();
          }
          }catch (Exception e){
              e.printStackTrace();
          }
        }
    }
}
