/*
 * Hosts the three-tab home screen plus a mini audio-player bar. initView first restores the last
 * played audio from AudioMMKV into the bar, then builds the tabs, asks for permissions and wires
 * listeners. initListener also creates the VersionManager that initData uses to check for updates.
 * AudioEvents from EventBus keep the bar current, and the knowledge field they set is read back by
 * the play button and by taps on the bar. A MessageEvent with id 30002 switches to the
 * destinations tab and passes its payload on as event 30003.
 */
package com.calberel.chinago.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calberel.chinago.R;
import com.calberel.chinago.databinding.ActivityMainBinding;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioEvent;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioPlayManager;
import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.eventbus.EventIds;
import com.calberel.smy_basemodule.factory.BasicFactory;
import com.calberel.smy_basemodule.manager.VersionManager;
import com.calberel.smy_basemodule.mmkv.AudioMMKV;
import com.calberel.smy_basemodule.model.Knowledge;
import com.calberel.smy_basemodule.model.dto.DestinationsDTO;
import com.calberel.smy_basemodule.utils.AppUtil;
import com.calberel.smy_basemodule.utils.PermissionUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.data.SharedPreference;
import com.calberel.smy_basemodule.viewmodel.BasicViewModel;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_destination.ui.fragment.DestinationFragment;
import com.calberel.smy_homepage.ui.fragment.HomeFragment;
import com.calberel.smy_user.ui.fragment.MoreFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivityEx<ActivityMainBinding, BasicViewModel> {
    /**
     * Knowledge item of the audio most recently shown in the bar; set only in updatePlayUI and
     * null until knowledge-type audio has been shown.
     */
    private Knowledge knowledge;

    /**
     * Its length sets the tab count, and each index must match mFragment and the titles in
     * getHomeTabItem.
     */
    private int[] homeTabIcons = new int[]{
            R.drawable.ic_home,
            R.drawable.ic_destinations,
            R.drawable.ic_more};

    /**
     * Written in updatePlayUI with the type of the audio the bar is showing.
     */
    private int cur_audio_type = -1;//音频类型

    /**
     * Created in initListener; initData calls checkUpdate on it, so initListener must run first.
     */
    public VersionManager versionManager;

    /**
     * Fragment class per tab, created by the tab host when its tab is shown.
     */
    private Class[] mFragment = new Class[]{
            HomeFragment.class,
            DestinationFragment.class,
            MoreFragment.class};


    @Override
    protected void initView() {
        super.initView();
        // Runs before the listeners exist, so the restored bar is drawn in its paused state.
        setLastPlayAudio();
        binding.tvDetail.setText(StringUtils.getString(mContext, R.string.txt_detail));
        openImmersionBarTitleBar(binding.toolbar, true);
        initTabHost();
        PermissionUtil.getPermission(this);
        initListener();
    }

    private void initListener() {
        // Built here rather than in initData because initData depends on it.
        versionManager = new VersionManager(this, mViewModel);
        versionManager.setIsfirst(true);

        binding.audioPlayButton.initPlaying(AudioPlayButton.TYPE_DETAIL_BTN, "");
        binding.layoutAudioInfo.setOnClickListener(view -> onAudioBarClick());
        binding.tvDetail.setOnClickListener(view -> onAudioBarClick());

        // Toggles playback of the last played audio. For knowledge audio a new bean is built from
        // the knowledge field; for any other type the stored bean is replayed. The loading state
        // is shown before the play call.
        binding.audioPlayButton.setOnClickListener(v -> {
            ExplainAudioBean lastPlayedObj = SharedPreference.getLastPlayedVoice();
            if (lastPlayedObj == null) {
                return;
            }
            if (lastPlayedObj.getType() == ExplainAudioBean.KNOWLEDGE_TYPE) {
                ExplainAudioBean explainAudioBean = AudioPlayManager.getPreKnowledgeAudio(knowledge);
                if (explainAudioBean == null) {
                    return;
                }

                binding.audioPlayButton.update(AudioEvent.PLAY_LOADING, "", 0, 0);
                AudioPlayManager.playAudio(this, explainAudioBean, "toggle");
            } else {
                if (lastPlayedObj == null) {
                    return;
                }
                binding.audioPlayButton.update(AudioEvent.PLAY_LOADING, "", 0, 0);
                AudioPlayManager.playAudio(this, lastPlayedObj, "toggle");
            }

        });

        // An empty listener still makes the bar clickable, so taps on it are taken by the bar and
        // do not reach views beneath it.
        binding.cltplay.setOnClickListener(view -> {

        });
    }

    /**
     * Opens the detail screen for the last played audio. Knowledge audio opens the dictionary
     * detail with the Knowledge item, but only once one is known. Other audio opens the spot
     * player with the parent id as a string, e.g. 12 becomes "12".
     */
    private void onAudioBarClick(){
        ExplainAudioBean lastPlayedVoice = SharedPreference.getLastPlayedVoice();
        if (lastPlayedVoice != null) {
            if (lastPlayedVoice.getType() == ExplainAudioBean.KNOWLEDGE_TYPE) {
                if (knowledge != null) {
                    AppRouter.getInstance().build("/home/CulturalDictionaryDetailsActivity")
                            .withParcelable("item", knowledge).navigation(mContext);
                }
            } else {
                AppRouter.getInstance().build("/home/SpotPlayActivity").withString("id", lastPlayedVoice.getParentId() + "").navigation(mContext);
            }
        }
    }

    private void initTabHost() {
        // Fragments go into android.R.id.tabcontent through the support FragmentManager.
        binding.tabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        binding.tabhost.getTabWidget().setDividerDrawable(null);
        for (int i = 0; i < homeTabIcons.length; i++) {
            // Tab tags are the index as text ("0", "1", "2"), the same strings passed to
            // onTabChanged elsewhere.
            TabHost.TabSpec tabSpec = binding.tabhost.newTabSpec(i + "").setIndicator(getHomeTabItem(i));
            binding.tabhost.addTab(tabSpec, mFragment[i], null);

        }
        binding.tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
            }
        });

        // Replaces the default click on the first tab. From another tab it switches to home. On
        // home, a click counted as a fast double click by AppUtil posts HOMEFRAGMENTTOP.
        binding.tabhost.getTabWidget().getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.tabhost.getCurrentTab() != 0) {
                    binding.tabhost.setCurrentTab(0);
                    binding.tabhost.onTabChanged("0");
                } else {
                    if (AppUtil.isFastDoubleClick()) {
                        EventBus.getDefault().post(new MessageEvent(EventIds.Main.HOMEFRAGMENTTOP));
                    }
                }
            }
        });

    }

    /**
     * Builds one tab indicator; the titles are in the same order as homeTabIcons, so one index
     * picks the matching icon and title.
     */
    private View getHomeTabItem(int i) {
        String[] tabTitles = {
                StringUtils.getString(mContext, R.string.title_home),
                StringUtils.getString(mContext, R.string.title_destination),
                StringUtils.getString(mContext, R.string.title_more)
        };

        View view = getLayoutInflater().inflate(R.layout.home_tab_item, null);

        ImageView imageView = view.findViewById(R.id.img_tab_pic);
        imageView.setImageResource(homeTabIcons[i]);

        TextView text = view.findViewById(R.id.img_tab_text);
        text.setText(tabTitles[i]);
        return view;
    }


    @Override
    protected BasicViewModel getViewModel() {
        // Obtained through ViewModelProviders with BasicFactory, so it is scoped to this activity
        // and survives configuration changes.
        return ViewModelProviders.of(this, BasicFactory.get(mContext)).get(BasicViewModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 【音频】播放事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventMainThread(AudioEvent audioEvent) {
        // The bar is shown on any audio event, even one whose bean turns out to be null.
        if (binding.cltplay.getVisibility() == View.GONE) {
            binding.cltplay.setVisibility(View.VISIBLE);
        }
        // Exceptions while updating are printed rather than thrown, so a bad event does not crash
        // the screen.
        try {
            ExplainAudioBean explainAudioBean = audioEvent.getExplainAudioBean();
            if (audioEvent == null || explainAudioBean == null) {
                return;
            }
            updatePlayUI(explainAudioBean, audioEvent.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Knowledge audio takes its name and category from the embedded Knowledge and stores that item
     * for the play button and bar. Other audio takes its name and scenic name from the bean.
     */
    private void updatePlayUI(ExplainAudioBean explainAudioBean, int code) {
        updatePlayTool(code, explainAudioBean);
        if (explainAudioBean.getType() == ExplainAudioBean.KNOWLEDGE_TYPE) {
            cur_audio_type = ExplainAudioBean.KNOWLEDGE_TYPE;
            knowledge = explainAudioBean.getKnowledge();
            binding.tvName.setText(knowledge.getName());
            binding.tvScenicName.setText(knowledge.getCate_name());
        } else {
            cur_audio_type = ExplainAudioBean.SCENIC_TYPE;
            binding.tvName.setText(explainAudioBean.getName());
            binding.tvScenicName.setText(explainAudioBean.getScenic_name());
        }
    }


    public void updatePlayTool(int PlayState, ExplainAudioBean bean) {
        if (binding.audioPlayButton != null) {
            // Passes the play state with the bean's icon, position and duration to the button.
            binding.audioPlayButton.update(PlayState, bean.getIconUrl(), bean.getPosition(), bean.getDuration());
        }
    }

    @Override
    public void initData() {
        // Runs after initView, by which time initListener has created versionManager.
        versionManager.checkUpdate();
    }

    @Override
    protected boolean isEventBusOn() {
        // The activity's opt-in for EventBus, which both @Subscribe handlers here need.
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(final MessageEvent event) {
        // After 200 ms the destinations tab (index 1) becomes current. After 400 ms the same
        // DestinationsDTO goes out as event 30003, so the tab switch has already happened.
        if (event.getEventId() == 30002) {
            // 切换到目的地
            binding.tabhost.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding.tabhost.getCurrentTab() != 1) {
                        binding.tabhost.setCurrentTab(1);
                        binding.tabhost.onTabChanged("1");
                    }
                }
            }, 200);

            binding.tabhost.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Expects the 30002 payload to be a DestinationsDTO; any other type throws
                    // ClassCastException inside this runnable.
                    DestinationsDTO destinationsDTO = (DestinationsDTO) event.getEventObj();
                    EventBus.getDefault().post(new MessageEvent(30003, destinationsDTO));
                }
            }, 400);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * @Description: 设置最后一次播放的信息
     */
    private void setLastPlayAudio() {
        try {

            // Reads the stored JSON under the key "lastplay". A null or empty value leaves
            // audioData_saved unchanged.
            String audioObjDataJson = (String) AudioMMKV.get().getObject("lastplay");
            if (audioObjDataJson != null && !audioObjDataJson.equals("")) {
                SharedPreference.audioData_saved = audioObjDataJson;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when reading fails, so the bar is always set to shown or hidden.
        updateFromStart();

    }

    /**
     * @Description: 若之前有播放过音频，更新音频控件
     */
    private void updateFromStart() {
        // With no last played audio the bar is hidden. Otherwise the audio is recorded as the
        // previous bean, the bar is shown, and it is drawn in PLAY_PAUSE.
        try {
            ExplainAudioBean lastPlayedObj = SharedPreference.getLastPlayedVoice();
            if (lastPlayedObj == null) {
                binding.cltplay.setVisibility(View.GONE);
            } else {
                SharedPreference.setPreExplainAudioBean(lastPlayedObj);
                binding.cltplay.setVisibility(View.VISIBLE);
                updatePlayUI(lastPlayedObj, AudioEvent.PLAY_PAUSE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int initVariableId() {
        return 0;
    }
}
