/*
 * Shows one scenic spot's introduction as two tabbed pages, visit information and audio guide,
 * with a bottom bar for the last played audio. The routed "id" keys the work: the cache check,
 * both fragments, and the detail request sent through the view model, whose LiveData result sets
 * the title and keeps the returned data. The audio bar is first drawn from the stored last-played
 * voice, then redrawn by each AudioEvent from the EventBus. The knowledge field set during that
 * drawing is what the bar's click handlers later open or replay.
 */
package com.calberel.smy_homepage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioEvent;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioPlayManager;
import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.eventbus.EventIds;
import com.calberel.smy_basemodule.mmkv.ScenicMMKV;
import com.calberel.smy_basemodule.model.Knowledge;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_basemodule.utils.data.SharedPreference;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.databinding.HomeScenicIntroBinding;
import com.calberel.smy_homepage.dto.ScenicDetailAllDataDTO;
import com.calberel.smy_homepage.helper.DataHandle;
import com.calberel.smy_homepage.ui.fragment.AudioGuideFragment;
import com.calberel.smy_homepage.ui.fragment.VisitImformationFragment;
import com.calberel.smy_homepage.viewmodel.ScenicIntroFactory;
import com.calberel.smy_homepage.viewmodel.ScenicIntroVIewModel;
import com.calberel.uiframework.adapter.CommonFragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/ScenicIntroActivity")
public class ScenicIntroActivity extends BaseActivityEx<HomeScenicIntroBinding, ScenicIntroVIewModel> {

    /**
     * Set from the "id" intent extra by the ARouter injector; initView and initData read it, so it
     * must be set before they run.
     */
    @Autowired(name = "id")
    String id;
    /**
     * True when no cached object exists for this id, which makes a successful load post a sticky
     * event for the audio guide.
     */
    boolean isFirst = false;
    private CommonFragmentPageAdapter mPageAdapter;
    private List<String> mTabs = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private ScenicDetailAllDataDTO mScenicDetailAllDataDTO;
    ConstraintLayout cltplay;
    LinearLayout layoutAudioInfo;
    AudioPlayButton audioPlayButton;
    TextView tvName,tvScenicName,tvDetail;
    /**
     * Type of the audio last drawn in the bar, -1 until updatePlayUI runs.
     */
    int cur_audio_type = -1;
    /**
     * Set only when knowledge-type audio is drawn in updatePlayUI; it stays null until then and
     * keeps its value when other audio follows.
     */
    Knowledge knowledge;
    View darkBar;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.home_scenic_intro;
    }

    @Override
    protected void initView() {
        cltplay = findViewById(R.id.cltplay);
        layoutAudioInfo = findViewById(R.id.layoutAudioInfo);
        audioPlayButton = findViewById(R.id.audioPlayButton);
        tvName = findViewById(R.id.tvName);
        tvScenicName = findViewById(R.id.tvScenicName);
        tvDetail = findViewById(R.id.tvDetail);
        darkBar =  findViewById(R.id.darkBar);
        darkBar.setVisibility(View.VISIBLE);
        audioPlayButton.initPlaying(AudioPlayButton.TYPE_DETAIL_BTN,"");
        tvDetail.setOnClickListener(v -> {
            onAudioBarClick();
        });
        layoutAudioInfo.setOnClickListener(v -> {
            onAudioBarClick();
        });

        audioPlayButton.setOnClickListener(v -> {
            // The stored last-played voice picks the branch: knowledge audio is rebuilt from the
            // current knowledge field, and any other type is replayed as stored. Both show the
            // loading state before asking the manager to toggle playback.
            ExplainAudioBean explainAudioBean = SharedPreference.getLastPlayedVoice();
            if (explainAudioBean == null)
                return;
            if (explainAudioBean.getType() == ExplainAudioBean.KNOWLEDGE_TYPE) {
                explainAudioBean = AudioPlayManager.getPreKnowledgeAudio(knowledge);
                if (explainAudioBean == null)
                    return;
                audioPlayButton.update(AudioEvent.PLAY_LOADING, "", 0, 0);
                AudioPlayManager.playAudio(curActivity, explainAudioBean, "toggle");
            } else {
                if (explainAudioBean == null)
                    return;
                audioPlayButton.update(AudioEvent.PLAY_LOADING, "", 0, 0);
                AudioPlayManager.playAudio(curActivity, explainAudioBean, "toggle");
            }
        });

        mTabs.add(StringUtils.getString(mContext, R.string.home_visit_imformation));
        mTabs.add(StringUtils.getString(mContext, R.string.home_audio_guide));

        // A missing cached object for this id marks the first visit.
        if(ScenicMMKV.get().getObject(id)==null){
            isFirst = true;
        }
        // Fragment order matches the tab titles added above, visit information first.
        mFragments.add(VisitImformationFragment.newInstance(id));
        mFragments.add(AudioGuideFragment.newInstance(id));
        mPageAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(),
                mFragments, mTabs);
        binding.vpScenic.setAdapter(mPageAdapter);
        binding.tbScenic.setViewPager(binding.vpScenic);
        mViewModel.mScenicDetailAllDataDTO.observe(this,scenicDetailAllDataDTOResource -> {
            // requireNonNull throws on a null resource; only ERROR and SUCCESS are handled, and
            // any other status leaves the screen unchanged.
            switch (Objects.requireNonNull(scenicDetailAllDataDTOResource).status) {
                case ERROR:
                    ToastUtil.showLongToast(scenicDetailAllDataDTOResource.getMessage());
                    break;
                case SUCCESS:
                    binding.tvTitleLeft.setText(scenicDetailAllDataDTOResource.data.getScenic_detail().getName());
                    mScenicDetailAllDataDTO = scenicDetailAllDataDTOResource.data;

                    if(isFirst){
                        // Posted sticky so the audio guide fragment receives it even if it
                        // subscribes after the post.
                        EventBus.getDefault().postSticky(new MessageEvent(EventIds.Main.AudioGuideFragment,id));
                    }
                    break;

            }
        });
        // Draws the audio bar from stored state right away, before any AudioEvent arrives.
        updateFromStart();
    }

    /**
     * Replaces the scenic detail with its decrypted form and saves it as the last scenic. It reads
     * mScenicDetailAllDataDTO, so a SUCCESS result must have set that field first.
     */
    private void decryptCoordinate()  {
        mScenicDetailAllDataDTO.setScenic_detail(DataHandle.decryptData(mScenicDetailAllDataDTO.getScenic_detail()));
        SharedPreference.setLastScenic(mScenicDetailAllDataDTO.getScenic_detail());
    }

    private void onAudioBarClick() {
        ExplainAudioBean explainAudioBean = SharedPreference.getLastPlayedVoice();
        if (explainAudioBean == null)
            return;
        // Knowledge audio opens the dictionary detail page only once updatePlayUI has set
        // knowledge; other audio opens the spot player with the parent id turned into a string.
        if (explainAudioBean.getType() == ExplainAudioBean.KNOWLEDGE_TYPE) {
           if(knowledge!=null){
               AppRouter.getInstance().build("/home/CulturalDictionaryDetailsActivity").withParcelable("item",knowledge).navigation(mContext);
           }
        } else {
            AppRouter.getInstance().build("/home/SpotPlayActivity").withString("id",explainAudioBean.getParentId()+"").navigation(mContext);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getScenicDetail(id);
    }


    @Override
    protected ScenicIntroVIewModel getViewModel() {
        return ViewModelProviders.of(this, ScenicIntroFactory.get(mContext)).get(ScenicIntroVIewModel.class);

    }

    @Override
    protected int initVariableId() {
        return 0;
    }

    @Override
    protected boolean isEventBusOn() {
        return true;
    }


    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioEvent event) {
        try {
            // The bar is made visible on any AudioEvent before the bean is checked, so an event
            // without audio still shows it.
            if (cltplay.getVisibility() == View.GONE) {
                cltplay.setVisibility(View.VISIBLE);
            }
            ExplainAudioBean audioBean = event.getExplainAudioBean();

            if (event == null || audioBean == null)
                return;
            updatePlayUI(audioBean, event.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updatePlayUI(final ExplainAudioBean explainAudioBean, int code) {
        updatePlayTool(code, explainAudioBean);
        // Knowledge audio takes its labels from the Knowledge object, name and category; other
        // audio takes them from the bean's own name and scenic name.
        if (explainAudioBean.getType() == ExplainAudioBean.KNOWLEDGE_TYPE) {
            cur_audio_type =   ExplainAudioBean.KNOWLEDGE_TYPE;
            knowledge = explainAudioBean.getKnowledge();
            tvName.setText(knowledge.getName());
           tvScenicName.setText(knowledge.getCate_name());
        } else {
            cur_audio_type =   ExplainAudioBean.SCENIC_TYPE;
            tvName.setText(explainAudioBean.getName());
            tvScenicName.setText(explainAudioBean.getScenic_name());
        }
    }


    public void updatePlayTool(int code, ExplainAudioBean explainAudioBean) {
        // The button's icon, progress position and duration come straight from the bean; nothing
        // is drawn if the button view is not yet bound.
        if (null != audioPlayButton) {
            audioPlayButton.update(code, explainAudioBean.getIconUrl(), explainAudioBean.getPosition(), explainAudioBean.getDuration());
        }
    }



    /**
     * 显示上次播放的音频，没有则隐藏整个播放工具条
     */
    private void updateFromStart() {
        try {
            ExplainAudioBean preAudio = SharedPreference.getLastPlayedVoice();
            if (preAudio == null) {
                cltplay.setVisibility(View.GONE);
            } else {
                SharedPreference.setPreExplainAudioBean(preAudio);
                cltplay.setVisibility(View.VISIBLE);
                // Passing PLAY_PAUSE draws the restored audio as paused. For knowledge audio this
                // also sets knowledge, so taps on the bar work before any AudioEvent.
                updatePlayUI(preAudio, AudioEvent.PLAY_PAUSE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
