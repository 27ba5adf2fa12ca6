/*
 * Shows a spot's introduction as HTML in a WebView and drives a compact audio control, talking to
 * the rest of the screen only through EventBus. The back-to-top button and the three audio buttons
 * post sticky MessageEvents that carry an event id and a SpotPlayActivity2 constant; none of them
 * touches a player directly. Incoming sticky events, handled on the main thread, either redraw the
 * audio button from an AudioUpdateBean or store and render new intro HTML. The WebView never
 * follows a link tapped inside the page; jumpSmy turns matching knowledge links into a route to
 * the dictionary detail screen.
 */
package com.calberel.smy_homepage.ui.fragment;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProviders;

import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;
import com.calberel.smy_basemodule.base.BaseFragmentEx;
import com.calberel.smy_basemodule.eventbus.EventIds;
import com.calberel.smy_basemodule.model.AudioUpdateBean;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.databinding.FragmentSpotPlay2Binding;
import com.calberel.smy_homepage.ui.activity.SpotPlayActivity2;
import com.calberel.smy_homepage.viewmodel.ScenicIntroFactory;
import com.calberel.smy_homepage.viewmodel.ScenicIntroVIewModel;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpotPlayFragment2 extends BaseFragmentEx<FragmentSpotPlay2Binding, ScenicIntroVIewModel> {
    PointF downP = new PointF();
    PointF curP = new PointF();
    String intro;

    @Override
    protected void initView() {
        // The button starts in the detail style with an empty string; its real state arrives later
        // through SpotPlayTopAudioUpdateEvent in onEvent.
        binding.audioPlayButton.initPlaying(AudioPlayButton.TYPE_DETAIL_BTN, "");
        initWebview();
        initListener();
    }

    private void initListener() {
        binding.tvBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted sticky, so a subscriber that registers after the tap still receives it;
                // EventBus keeps one sticky event per class, so the next sticky MessageEvent of
                // any id replaces this one.
                EventBus.getDefault().postSticky(new MessageEvent(EventIds.Main.SpotPlayBackToTopEvent, ""));
            }
        });

        binding.ivPre15sTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same event id as the skip-forward and play buttons; only the payload constant
                // tells the three requests apart.
                EventBus.getDefault().postSticky(new MessageEvent(EventIds.Main.SpotPlayAudioPlayEvent, SpotPlayActivity2.PRE_15));
            }
        });

        binding.ivNext15sTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new MessageEvent(EventIds.Main.SpotPlayAudioPlayEvent, SpotPlayActivity2.NEXT_15));
            }
        });

        binding.audioPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new MessageEvent(EventIds.Main.SpotPlayAudioPlayEvent, SpotPlayActivity2.playClick));
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_spot_play2;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected ScenicIntroVIewModel getViewModel() {
        // The factory builds the view model from mContext, and the provider scopes it to this
        // fragment, so it outlives configuration changes.
        return ViewModelProviders.of(this, ScenicIntroFactory.get(mContext)).get(ScenicIntroVIewModel.class);

    }

    private void initWebview() {
        binding.webview.getSettings().setDefaultTextEncodingName("UTF-8");

        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                Uri uri = Uri.parse(url);
                jumpSmy(uri);

                // Returning true keeps the WebView on the intro for every link, including links
                // that jumpSmy ignores.
                return true;
            }
        });
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        WindowManager mWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);

    }

    /**
     * 跳转到文化词典详情页
     */
    private void jumpSmy(Uri uri) {

        // Only hierarchical knowledge links with an id and a first path segment of "detail" open
        // the dictionary; others (a mail link, one without host or path) are ignored.
        if (uri != null && uri.isHierarchical() && uri.getQueryParameter("id") != null
                && "knowledge".equals(uri.getHost())
                && !uri.getPathSegments().isEmpty()
                && uri.getPathSegments().get(0).equals("detail")) {
            String id = uri.getQueryParameter("id");
            AppRouter.getInstance().build("/home/CulturalDictionaryDetailsActivity")
                    .withString("id", id)
                    .navigation(mContext);
        }
    }

    public void refreshIntroData(String info) {
        try {
            // The intro arrives URL-encoded, e.g. "%3Cb%3Ehi%3C%2Fb%3E" becomes "<b>hi</b>", and
            // '+' also decodes to a space. A malformed escape throws, is only logged below, and
            // leaves the previous page on screen.
            info = URLDecoder.decode((info), "UTF-8");
            binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // With a null base URL the page resolves against about:blank, so relative links and
            // image paths in the HTML have no origin.
            binding.webview.loadDataWithBaseURL(null,
                    info, "text/html;charset=utf-8", "utf-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sticky, so the last intro or audio state posted before this fragment registered is delivered
     * as soon as it does.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent mixedPlayInfo) {
        switch (mixedPlayInfo.getEventId()) {

            case EventIds.Main.SpotPlayTopAudioUpdateEvent:
                // The cast assumes that every sender of this id attaches an AudioUpdateBean.
                AudioUpdateBean updateBean = (AudioUpdateBean) mixedPlayInfo.getEventObj();
                binding.audioPlayButton.update(updateBean.getPlayStatus(), updateBean.getImageUrl(), updateBean.getProgress(), updateBean.getDuration());
                break;
            case EventIds.Main.refreshIntroEvent:

                // intro keeps the still-encoded string as received; only the decoded copy is
                // rendered.
                intro = mixedPlayInfo.getStr();
                refreshIntroData(intro);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isEventBusOn() {
        return true;
    }

}
