/*
 * Lists the spots of one scenic area, each row with a play button, and keeps the rows in step with
 * a shared audio player. Tapping a row marks it selected and listened, opens the spot play screen
 * and starts its first broadcast point. Tapping the button starts that spot or toggles the current
 * one. Player state arrives as AudioEvent posts on the main thread and is matched to this list by
 * the parentId and buildingId given to init. audioSpotId links clicks, events and binding: the row
 * with that id is drawn as playing, and its button receives position and duration updates.
 */
package com.calberel.smy_homepage.adapter;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioEvent;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioPlayManager;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioService;
import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;
import com.calberel.smy_basemodule.imageload.GlideWrapper;
import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.utils.SizeUtils;
import com.calberel.smy_homepage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListGuideAdapter extends BaseQuickAdapter<ScenicSpotsBean, BaseViewHolder> {
    boolean isplay;
    int audioSpotId_old;
    int playStatus;
    int audioSpotId;
    /**
     * The button of the row last bound as playing; updatePlayTool writes player progress to it.
     */
    AudioPlayButton onClickaudioPlayer;
    int countryId;
    int parentId;
    int buildingId;
    Activity activity;
    String scenicName;
    /**
     * Stays null until init, and events are ignored while it is null.
     */
    private ScenicDetailBean scenicDetailBean;


    public ListGuideAdapter(Activity activity) {
        super(R.layout.list_guide_item);
        this.activity =  activity;
        EventBus.getDefault().register(this);
    }

    /**
     * Must be called before rows are tapped, because clicks read scenicDetailBean and these ids.
     */
    public void init(int countryId, int parentId, int buildingId, String scenicName, ScenicDetailBean scenicDetailBean) {
        this.countryId = countryId;
        this.parentId = parentId;
        this.buildingId = buildingId;
        this.scenicName = scenicName;
        this.scenicDetailBean = scenicDetailBean;
    }

    /**
     * Selects only the row whose id matches and adds it to the listened set. Other rows are
     * unselected, but their listened flag is left as it was, so earlier spots stay marked.
     */
    private void clData(boolean ischeck, int id) {
        for (int i = 0; i <getData().size() ; i++) {
            if (id == getData().get(i).getId()) {
                getData().get(i).setListion(true);
                getData().get(i).setCheck(true);
            } else {
                getData().get(i).setCheck(false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenicSpotsBean item) {
        // Keeps this holder out of RecyclerView's recycled pool.
        helper.setIsRecyclable(false);

       // Spots with a null or empty broadcast point list throw here, and the name is simply left
       // unset.
       try {
           helper.setText(R.id.tvname, item.getBroadcast_points().get(0).getName());
       } catch (Exception e) {
           e.printStackTrace();
       }
        AudioPlayButton audioPlayButton = helper.getView(R.id.audioPlayButton);

        ConstraintLayout cltParent = helper.getView(R.id.cltParent);


        if (item.isCheck()) {
            helper.setBackgroundColor(R.id.cltParent, activity.getResources().getColor(R.color.color_1A5b7ff0));
        } else {
            helper.setBackgroundColor(R.id.cltParent, activity.getResources().getColor(R.color.common_white));
        }

        // A spot that was listened to but is no longer selected gets a distinct text colour; the
        // selected row uses the default colour.
        if (item.isListion() && !item.isCheck()) {
            helper.setTextColor(R.id.tvname, activity.getResources().getColor(R.color.color_8E58A3));
        } else {
            helper.setTextColor(R.id.tvname, activity.getResources().getColor(R.color.color_333333));
        }
        audioPlayButton.initPlaying(AudioPlayButton.TYPE_DETAIL_BTN, item.getIcon_url());

        // Looks up the bound item by adapter position and compares its id with the spot currently
        // known to be playing.
        if (getData().get(helper.getAdapterPosition()).getId() == audioSpotId) {
            onClickaudioPlayer = audioPlayButton;
            audioPlayButton.update(AudioEvent.PLAY_PLAYING, "", 0, 0);
        } else {
            audioPlayButton.update(AudioEvent.PLAY_PAUSE, "", 0, 0);
        }

        cltParent.setOnClickListener(view -> {
            clData(item.isCheck(), item.getId());
            // Both outcomes open the same screen; playback is started only when this spot is not
            // the one already playing.
            if (AudioService.mMediaPlayer != null && AudioService.mMediaPlayer.isPlaying() && audioSpotId == item.getId()) {
                AppRouter.getInstance().build("/home/SpotPlayActivity").withString("id", "" + scenicDetailBean.getId()).navigation(mContext);
                return;
            }
            AppRouter.getInstance().build("/home/SpotPlayActivity").withString("id", "" + scenicDetailBean.getId()).navigation(mContext);
            // A spot without broadcast points has nothing to play.
            if (item.getBroadcast_points().isEmpty()) {
                return;
            }

            audioPlayButton.update(AudioEvent.PLAY_LOADING, "", 0, 0);
            AudioPlayManager.play(activity, "play", countryId, parentId, buildingId, scenicName, item.getBroadcast_points().get(0));
            audioSpotId = item.getId();
            // Rebinds every row so that only the new audioSpotId row shows as playing.
            notifyDataSetChanged();
        });

        audioPlayButton.setOnClickListener(view -> {
            // A spot without broadcast points has nothing to play.
            if (item.getBroadcast_points().isEmpty()) {
                return;
            }
            clData(item.isCheck(), item.getId());
            // Same spot: the button shows pause with the current position and duration if it was
            // playing, otherwise loading. The manager is then asked to toggle. Any other spot
            // starts from its first broadcast point.
            if (AudioService.mMediaPlayer != null && audioSpotId == item.getId()) {
                //如果点击的是当前景点
                ExplainAudioBean preAudio = AudioPlayManager.getPreAudio(activity, parentId, buildingId, scenicDetailBean, scenicDetailBean);
                if (playStatus == AudioEvent.PLAY_PLAYING) {
                    playStatus = AudioEvent.PLAY_PAUSE;
                    audioPlayButton.update(playStatus, "", AudioService.mMediaPlayer.getCurrentPosition(), AudioService.mMediaPlayer.getDuration());
                } else {
                    playStatus = AudioEvent.PLAY_LOADING;
                    audioPlayButton.update(playStatus, "", 0, 0);
                }
                AudioPlayManager.playAudio(activity, preAudio, "toggle");
            } else {
                playStatus = AudioEvent.PLAY_LOADING;
                audioPlayButton.update(playStatus, "", 0, 0);
                AudioPlayManager.play(activity, "play", countryId, parentId, buildingId, scenicName, item.getBroadcast_points().get(0));
                audioSpotId = item.getId();
            }
            notifyDataSetChanged();
        });


       if(item.getBroadcast_points().size()>0 && item.getBroadcast_points().get(0) != null &&item.getBroadcast_points().get(0).getIcon_url() != null){
           //图片
           GlideWrapper.loadRounddedCornersImage(item.getBroadcast_points().get(0).getIcon_url(),helper.getView(R.id.imgbg), SizeUtils.dp2px(4));
       }

    }


    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioEvent audioEvent) {
        // playStatus and audioSpotId are taken from every event, including events for another
        // parent or building, before the filter below.
        playStatus = audioEvent.getCode();
        int parentId = audioEvent.getExplainAudioBean().getParentId();
        int buildingId = audioEvent.getExplainAudioBean().getBuildingId();
        audioSpotId = audioEvent.getExplainAudioBean().getSpotId();
        if (scenicDetailBean == null || parentId != this.parentId ||
                buildingId != this.buildingId) {
            return;
        }


        // The list refreshes once per spot, on the second PLAYING event. For example, the first
        // PLAYING event for spot 7 only records 7 in audioSpotId_old and clears isplay. The next
        // one refreshes the list and sets isplay, and later events do not refresh it again.
        if (playStatus == AudioEvent.PLAY_PLAYING) {
            // 同一景点首次进入播放状态时刷新一次列表
            clData(true, audioSpotId);
            if (audioSpotId_old == audioSpotId) {
                if (!isplay) {
                    notifyDataSetChanged();
                    isplay = true;
                }
            } else {
                isplay = false;
                audioSpotId_old = audioSpotId;
            }

        }

        updatePlayTool(audioEvent.getCode(), audioEvent.getExplainAudioBean());

    }


    /**
     * Does nothing until some row has been bound as the playing one.
     */
    public void updatePlayTool(int status, ExplainAudioBean explainAudioBean) {
        if (onClickaudioPlayer != null) {
            onClickaudioPlayer.update(status, explainAudioBean.getIconUrl(), explainAudioBean.getPosition(), explainAudioBean.getDuration());
        }
    }

}
