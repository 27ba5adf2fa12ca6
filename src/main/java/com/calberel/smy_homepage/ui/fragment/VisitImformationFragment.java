/*
 * Shows the introduction page for one scenic spot, built from a ScenicDetailAllDataDTO cached in
 * ScenicMMKV under the spot's id. initView puts placeholder shimmers over the views, wires the
 * click handlers and then calls initData, which fills text, styled labels, clickable website and
 * phone links, the nearby-spot list, the video header and the intro HTML. mScenicDetailAllDataDTO
 * is shared state: while it is null, most tap handlers do nothing. Intro audio is started and
 * paused through AudioPlayManager, and AudioEvent messages from the bus keep the icon animation
 * and the remaining-time label in step. A sticky MessageEvent with the AudioGuideFragment id
 * reruns initData to reload from the cache.
 */
package com.calberel.smy_homepage.ui.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd2.Jzvd;

import com.bumptech.glide.Glide;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioEvent;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioPlayManager;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioService;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.base.BaseFragmentEx;
import com.calberel.smy_basemodule.eventbus.EventIds;
import com.calberel.smy_basemodule.imageload.GlideWrapper;
import com.calberel.smy_basemodule.mmkv.ScenicMMKV;
import com.calberel.smy_basemodule.model.PicBean;
import com.calberel.smy_basemodule.model.dto.DestinationsDTO;
import com.calberel.smy_basemodule.ui.WebActivity;
import com.calberel.smy_basemodule.utils.DateUtil;
import com.calberel.smy_basemodule.utils.DisplayUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.adapter.TopDestinationsAdapter;
import com.calberel.smy_homepage.databinding.HomeVisitImformationBinding;
import com.calberel.smy_homepage.dto.ScenicDetailAllDataDTO;
import com.calberel.smy_homepage.helper.PlaceholderHelper;
import com.calberel.smy_homepage.helper.ScenicDetailManager;
import com.calberel.smy_homepage.ui.activity.PhotoDetailActivity;
import com.calberel.smy_homepage.viewmodel.ScenicIntroFactory;
import com.calberel.smy_homepage.viewmodel.ScenicIntroVIewModel;
import com.calberel.uiframework.broccoli.Broccoli;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds the home_visit_imformation layout through HomeVisitImformationBinding, with
 * ScenicIntroVIewModel supplied by getViewModel.
 */
public class VisitImformationFragment extends BaseFragmentEx<HomeVisitImformationBinding, ScenicIntroVIewModel>
{

    /**
     * Created in initView and cleared in initData once cached data is found; if the cache has no
     * entry, the placeholders stay on screen.
     */
    private Broccoli mBroccoli;
    /**
     * Read from the fragment arguments that newInstance wrote, then used as the ScenicMMKV key
     * after string concatenation.
     */
    private int mId;
    /**
     * Stays null until initData finds a cache entry; the click handlers check it so taps before
     * loading do nothing.
     */
    private ScenicDetailAllDataDTO mScenicDetailAllDataDTO;
    /**
     * Starts empty and is replaced by the nearby_scenic items in initData.
     */
    List<DestinationsDTO> mTopDestinationsDTO = new ArrayList<>();
    private TopDestinationsAdapter mTopDestinationsAdapter;
    /**
     * True while the audio icon animation runs; the audio tap handler reads it to choose between
     * play and pause, and startAnimation uses it to avoid restarting.
     */
    private boolean isPlaying = false;
    /**
     * One StyleSpan instance, created in initView, reused for the bold label part of every styled
     * line.
     */
    private StyleSpan span;
    /**
     * Updated by the scroll listener, which is only installed on API 23 and up; on older devices
     * it stays 0.
     */
    private int mScrollY;
    /**
     * Scroll position saved by showAllIntro and restored by showLimitView when the intro
     * collapses.
     */
    int srHeight;
    /**
     * Image list for PhotoDetailActivity; initData refills it so it holds only the cover.
     */
    private List<PicBean> pics = new ArrayList<>();

    @Override
    public int initContentView()
    {
        return R.layout.home_visit_imformation;
    }

    @Override
    public int initVariableId()
    {
        // No binding variable id is returned here; initData sets the binding's data directly
        // through setMViewModel.
        return 0;
    }

    @Override
    protected boolean isEventBusOn()
    {
        // The two @Subscribe handlers below depend on this returning true.
        return true;
    }

    public static VisitImformationFragment newInstance(String id)
    {
        VisitImformationFragment fragment = new VisitImformationFragment();
        Bundle bundle = new Bundle();
        // Integer.parseInt throws NumberFormatException if id is null or not a whole number, so
        // callers must pass a numeric string such as "42".
        bundle.putInt("id", Integer.parseInt(id));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView()
    {
        // Shimmer placeholders over the text, web and bottom views until initData runs
        // clearAllPlaceholders.
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholders(PlaceholderHelper.getParameter(binding.tvOne),
                PlaceholderHelper.getParameter(binding.tvScenicName),
                PlaceholderHelper.getParameter(binding.tvTwo),
                PlaceholderHelper.getParameter(binding.tvtycy),
                PlaceholderHelper.getParameter(binding.webview),
                PlaceholderHelper.getParameter(binding.tvDz),
                PlaceholderHelper.getParameter(binding.lltBott),
                PlaceholderHelper.getParameter(binding.tvNxq),
                PlaceholderHelper.getParameter(binding.tvJj));
        // INVISIBLE rather than GONE keeps the layout space; initData makes both visible once data
        // exists.
        binding.tvCheckAll.setVisibility(View.INVISIBLE);
        binding.layoutAudio.setVisibility(View.INVISIBLE);
        mBroccoli.show();
        // These Jzvd settings are static, so they apply to every Jzvd player in the process and
        // not only to this fragment.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        //全局设置标识 已经wifi确认框
        Jzvd.SAVE_PROGRESS = true;
        //全局设置标识  记录上次播放进度
        Jzvd.setVideoImageDisplayType(1);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.cltBanner.getLayoutParams();
        // Banner height is 56% of screen width. Multiplying before dividing keeps precision; for
        // example, a width of 1080 gives 60480 / 100 = 604 px with integer division.
        params.height = BaseApplication.width * 56 / 100;
        params.width = BaseApplication.width;
        binding.cltBanner.setLayoutParams(params);
        binding.tvJj.setText(StringUtils.getString(mContext, R.string.home_introduction));
        binding.tvCkdt.setText(StringUtils.getString(mContext, R.string.home_view_map));
        binding.tvDz.setText(StringUtils.getString(mContext, R.string.home_location));
        binding.tvNxq.setText(StringUtils.getString(mContext, R.string.home_you_might_also_like));
        // Throws if the fragment was created without arguments, so create it through newInstance.
        mId = getArguments().getInt("id");
        span = new StyleSpan(Typeface.BOLD);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.rvTop.setLayoutManager(layoutManager);
        mTopDestinationsAdapter = new TopDestinationsAdapter();
        binding.rvTop.setAdapter(mTopDestinationsAdapter);
        // Three copies of one DestinationsDTO with city_id 0 fill the row before real data
        // arrives; initData swaps them out with setNewData.
        List<DestinationsDTO> mlist = new ArrayList<>();
        DestinationsDTO mDestinationsDTO = new DestinationsDTO();
        mDestinationsDTO.setCity_id(0);
        mlist.add(mDestinationsDTO);
        mlist.add(mDestinationsDTO);
        mlist.add(mDestinationsDTO);
        mTopDestinationsAdapter.setNewData(mlist);
        mTopDestinationsAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            // Ignores taps on the placeholder items until cached data is loaded.
            if (mScenicDetailAllDataDTO == null)
                return;
            DestinationsDTO item = (DestinationsDTO) adapter.getItem(position);
            // The id is passed as a string, matching the String parameter of newInstance.
            AppRouter.getInstance().build("/home/ScenicIntroActivity")
                    .withString("id", item.getId() + "")
                    .navigation(mContext);
        });
        // Both views run the same expand and collapse toggle.
        binding.viewOck.setOnClickListener(v -> checkAll());
        binding.lltCheckAll.setOnClickListener(v -> checkAll());
        binding.layoutAudio.setOnClickListener(view ->
        {
            if (mScenicDetailAllDataDTO == null)
                return;
            // explainAudioBean is null when the spot has no intro audio, and then the tap does
            // nothing. The animation changes first so the icon reacts at once; later AudioEvent
            // messages bring it back in line with the player.
            if (explainAudioBean != null)
            {
                if (!isPlaying)
                {
                    startAnimation();
                    playAudio();
                } else
                {
                    stopAnimation();
                    pauseAudio();
                }
            }
        });
        binding.jzTOpview.setOnClickListener(view ->
        {
            // Only opens the player route when the detail has a vods entry, and passes its url,
            // cover and name as extras.
            if (mScenicDetailAllDataDTO.getScenic_detail().getVods() != null)
            {
                AppRouter.getInstance().build("/home/VideoplayerActivity")
                        .withString("vod", mScenicDetailAllDataDTO.getScenic_detail().getVods().getVod_url())
                        .withString("pic", mScenicDetailAllDataDTO.getScenic_detail().getVods().getPic_url())
                        .withString("title", mScenicDetailAllDataDTO.getScenic_detail().getVods().getName())
                        .navigation(getActivity());
            }
        });
        binding.imgfm.setOnClickListener(view ->
        {
            // pics stays empty until initData adds the cover, so an early tap does nothing.
            if (pics.size() == 0)
            {
                return;
            }
            PhotoDetailActivity.open(getActivity(), pics, 0);
        });

        // View.setOnScrollChangeListener exists only from API 23 (M). Below that, mScrollY stays 0
        // and collapsing the intro scrolls back to the top.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    mScrollY = scrollY;
                }
            });
        }
        // Runs last so every view, adapter and listener already exists when the data is filled in.
        initData();
    }

    /**
     * Toggles between the full and the limited intro. showAllInfo starts false, so the first tap
     * expands.
     */
    private void checkAll()
    {
        if (mScenicDetailAllDataDTO == null)
            return;

        if (!showAllInfo)
        {
            showAllInfo = true;
            showAllIntro();
        } else
        {
            showAllInfo = false;
            showLimitIntro();
        }
    }

    boolean showAllInfo;

    ExplainAudioBean explainAudioBean;

    /**
     * Uses the same bean as pauseAudio and differs only in the command string, sent through
     * BaseActivityEx.curActivity.
     */
    public void playAudio()
    {
        if (explainAudioBean != null)
            AudioPlayManager.playAudio(BaseActivityEx.curActivity, explainAudioBean, "play");
    }

    public void pauseAudio()
    {
        if (explainAudioBean != null)
            AudioPlayManager.playAudio(BaseActivityEx.curActivity, explainAudioBean, "stop");
    }

    @Override
    protected void initData()
    {
        // The cache key is the id as a string; for example, id 42 is looked up as "42". On a miss
        // the method returns early, leaving the placeholders and the hidden controls as they are.
        mScenicDetailAllDataDTO = (ScenicDetailAllDataDTO) ScenicMMKV.get().getObject(mId + "");
        //Cut off local resources
        if (mScenicDetailAllDataDTO == null) return;
        // The detail is passed through ScenicDetailManager and replaced with its result. On any
        // exception the trace is printed and the cached detail is used unchanged.
        try
        {
            ScenicDetailManager scenicDetailManager = new ScenicDetailManager(getActivity(), mScenicDetailAllDataDTO.getScenic_detail().getId(), 0);
            mScenicDetailAllDataDTO.setScenic_detail(scenicDetailManager.cutNetDataToLocalData(mScenicDetailAllDataDTO.getScenic_detail()));
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        binding.tvCheckAll.setVisibility(View.VISIBLE);
        binding.layoutAudio.setVisibility(View.VISIBLE);
        // Placeholders are removed only after a cache entry is confirmed, so the real views are
        // never shown empty.
        mBroccoli.clearAllPlaceholders();
        if (StringUtils.isEmpty(mScenicDetailAllDataDTO.getScenic_detail().getTh_name()))
        {
            binding.tvScenicName.setVisibility(View.GONE);
        }
        // Both the parent id and the building id of the audio bean are set to the scenic id.
        explainAudioBean = AudioPlayManager.getIntroAudioWithIntroText(getActivity(), mScenicDetailAllDataDTO.getScenic_detail());
        if (explainAudioBean != null)
        {
            explainAudioBean.setParentId(mScenicDetailAllDataDTO.getScenic_detail().getId());
            explainAudioBean.setBuildingId(mScenicDetailAllDataDTO.getScenic_detail().getId());
        }
        binding.setMViewModel(mScenicDetailAllDataDTO.getScenic_detail());
        // Shows the city name and the country name joined by ".".
        binding.tvtycy.setText(mScenicDetailAllDataDTO.getScenic_detail().getCity().getName() + "." + mScenicDetailAllDataDTO.getScenic_detail().getCountry_name());
        GlideWrapper.loadImage(mScenicDetailAllDataDTO.getScenic_detail().getIntro_pic_id(), binding.imgfm);
        PicBean p = new PicBean();
        p.setPic_url(mScenicDetailAllDataDTO.getScenic_detail().getIntro_pic_id());
        p.setImg_url(mScenicDetailAllDataDTO.getScenic_detail().getIntro_pic_id());
        // The list holds only the cover; the cover tap opens the viewer at index 0.
        pics.clear();
        pics.add(p);
        // Label and value line: the shared bold span and a dark color cover the label up to length
        // − 1, which leaves its last character unstyled, and a lighter color starts at the label
        // length. For example, with a label of 8 characters, the bold span covers indices 0–6. A
        // null value is concatenated as "null", but the isEmpty check below hides the view in that
        // case.
        SpannableString sp = new SpannableString(StringUtils.getString(mContext, R.string.home_traffic_information) + mScenicDetailAllDataDTO.getScenic_detail().getInfo().getTraffic_line());
        sp.setSpan(span, 0, StringUtils.getString(mContext, R.string.home_traffic_information).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, StringUtils.getString(mContext, R.string.home_traffic_information).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), StringUtils.getString(mContext, R.string.home_traffic_information).length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTI.setText(sp);
        if (TextUtils.isEmpty(mScenicDetailAllDataDTO.getScenic_detail().getInfo().getTraffic_line()))
        {
            binding.tvTI.setVisibility(View.GONE);
        }
        // Same label and value styling as the traffic line, using the business time.
        SpannableString openingHours = new SpannableString(StringUtils.getString(mContext, R.string.home_opening_hours) + mScenicDetailAllDataDTO.getScenic_detail().getInfo().getBusiness_time());
        openingHours.setSpan(span, 0, StringUtils.getString(mContext, R.string.home_opening_hours).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        openingHours.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, StringUtils.getString(mContext, R.string.home_opening_hours).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        openingHours.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), StringUtils.getString(mContext, R.string.home_opening_hours).length(), openingHours.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvOH.setText(openingHours);
        if (TextUtils.isEmpty(mScenicDetailAllDataDTO.getScenic_detail().getInfo().getBusiness_time()))
        {
            binding.tvOH.setVisibility(View.GONE);
        }
        // Same pattern, using the normal price; an empty or null price hides the row.
        SpannableString admissionFee = new SpannableString(StringUtils.getString(mContext, R.string.home_admission_fee) + mScenicDetailAllDataDTO.getScenic_detail().getNormal_price());
        admissionFee.setSpan(span, 0, StringUtils.getString(mContext, R.string.home_admission_fee).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        admissionFee.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, StringUtils.getString(mContext, R.string.home_admission_fee).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        admissionFee.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), StringUtils.getString(mContext, R.string.home_admission_fee).length(), admissionFee.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAF.setText(admissionFee);
        if (TextUtils.isEmpty(mScenicDetailAllDataDTO.getScenic_detail().getNormal_price()))
        {
            binding.tvAF.setVisibility(View.GONE);
        }
        // Both methods first reset their TextView to "" and then append, so running initData again
        // does not duplicate the links.
        tvWeb();
        tvPN();
        mTopDestinationsDTO = mScenicDetailAllDataDTO.getNearby_scenic().getItems();
        // A null or empty nearby list hides tvNxq; the adapter still gets the list through
        // setNewData below.
        if (mTopDestinationsDTO == null || mTopDestinationsDTO.size() == 0)
        {
            binding.tvNxq.setVisibility(View.GONE);
        }
        mTopDestinationsAdapter.setIsload(false);
        mTopDestinationsAdapter.setNewData(mTopDestinationsDTO);
        mTopDestinationsAdapter.notifyDataSetChanged();
        // The video header is used only when both vods and its url are present; otherwise the
        // overlay view is hidden and the imgfm cover stays visible.
        if (mScenicDetailAllDataDTO.getScenic_detail().getVods() != null && mScenicDetailAllDataDTO.getScenic_detail().getVods().getVod_url() != null)
        {
            loadMedia();
        } else
        {
            binding.jzTOpview.setVisibility(View.GONE);
        }

        refreshIntroData(mScenicDetailAllDataDTO.getScenic_detail().getIntro_for_homepage());
    }

    /**
     * Decodes the URL-encoded intro as UTF-8, which also turns '+' into a space, and loads it as
     * HTML with no base URL and no cache. A null or malformed string throws inside the try block,
     * so the WebView is left unchanged.
     */
    public void refreshIntroData(String introStr)
    {
        try
        {
            String mHtmlData = URLDecoder.decode(introStr, "UTF-8");
            binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            binding.webview.loadDataWithBaseURL(null, mHtmlData, "text/html;charset=utf-8", "utf-8", null);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the website line: a styled label followed by each comma-separated URL as its own
     * clickable span that opens WebActivity. For example, "a.com,b.com" gives the label, "a.com",
     * ",", "b.com".
     */
    private void tvWeb()
    {
        binding.tvWB.setText("");
        SpannableString sp;
        String website = "";
        if (mScenicDetailAllDataDTO.getScenic_detail().getInfo().getWebsite() != null)
        {
            website = mScenicDetailAllDataDTO.getScenic_detail().getInfo().getWebsite();
        }
        sp = new SpannableString(StringUtils.getString(mContext, R.string.home_website));
        sp.setSpan(span, 0, StringUtils.getString(mContext, R.string.home_website).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new UnderlineSpan(), StringUtils.getString(mContext, R.string.home_website).length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, StringUtils.getString(mContext, R.string.home_website).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Hidden when empty, but the loop below still runs once, because splitting "" yields one
        // empty element.
        if (TextUtils.isEmpty(website))
        {
            binding.tvWB.setVisibility(View.GONE);
        }
        binding.tvWB.append(sp);
        String[] strs = website.split(",");
        for (int i = 0; i < strs.length; i++)
        {
            SpannableString specials = new SpannableString(strs[i]);
            // Copied into a final variable so the anonymous span can open the URL for its own
            // position.
            final int num = i;
            specials.setSpan(new ClickableSpan()
            {
                @Override
                public void onClick(@NonNull View view)
                {
                    WebActivity.open(getActivity(), "", strs[num], 0);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds)
                {
                    // super sets the default link look, including the underline; the color is then
                    // replaced with colorAccent.
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.colorAccent));
                }
            }, 0, specials.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvWB.append(specials);
            // Separators go only between items, so none follows the last URL.
            if (i != strs.length - 1)
            {
                SpannableString separator = new SpannableString(",");
                separator.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, separator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvWB.append(separator);
            }
        }

        // Without LinkMovementMethod the ClickableSpans would draw but would not receive taps.
        binding.tvWB.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the phone line the same way as tvWeb; each comma-separated number is a clickable span
     * that opens the dialer.
     */
    private void tvPN()
    {
        binding.tvPN.setText("");
        SpannableString sp;
        String number = "";
        if (mScenicDetailAllDataDTO.getScenic_detail().getInfo().getTel() != null)
        {
            number = mScenicDetailAllDataDTO.getScenic_detail().getInfo().getTel();
        }
        sp = new SpannableString(StringUtils.getString(mContext, R.string.home_phone_no));
        sp.setSpan(span, 0, StringUtils.getString(mContext, R.string.home_phone_no).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, StringUtils.getString(mContext, R.string.home_phone_no).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(number))
        {
            Drawable drawable = getResources().getDrawable(R.mipmap.phone);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set from
            // the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvPN.setCompoundDrawables(null, null, drawable, null);
        } else
        {
            binding.tvPN.setVisibility(View.GONE);
        }
        binding.tvPN.append(sp);
        String[] strs = number.split(",");
        for (int i = 0; i < strs.length; i++)
        {
            SpannableString specials = new SpannableString(strs[i]);
            final int num = i;
            specials.setSpan(new ClickableSpan()
            {
                @Override
                public void onClick(@NonNull View view)
                {
                    callPhone(strs[num]);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds)
                {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.color_999999));
                }
            }, 0, specials.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvPN.append(specials);
            if (i != strs.length - 1)
            {
                SpannableString separator = new SpannableString(",");
                separator.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), 0, separator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvPN.append(separator);
            }
        }
        binding.tvPN.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     */
    private void callPhone(String mobile)
    {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Saves the current scroll position before expanding, so showLimitView can return there later.
     */
    private void showAllIntro()
    {
        srHeight = mScrollY;
        binding.tvCheckAll.setText(StringUtils.getString(mContext, R.string.home_sq));
        Drawable drawable = getResources().getDrawable(R.mipmap.shouqi);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvCheckAll.setCompoundDrawables(null, null, drawable, null);
        showAllIntroView();
    }

    /**
     * Replaces the layoutIntro params with a new MATCH_PARENT-wide set and hides
     * viewGredientWhite, which showLimitView shows again.
     */
    private void showAllIntroView()
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(getActivity(), LinearLayout.LayoutParams.WRAP_CONTENT));
        binding.layoutIntro.setLayoutParams(params);
        binding.viewGredientWhite.setVisibility(View.GONE);
    }

    private void showLimitIntro()
    {
        binding.tvCheckAll.setText(StringUtils.getString(mContext, R.string.home_show_more));
        Drawable drawable = getResources().getDrawable(R.mipmap.zhankai);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvCheckAll.setCompoundDrawables(null, null, drawable, null);
        showLimitView();
    }

    /**
     * Limits layoutIntro to 80 dp converted to pixels, then scrolls back to the position saved
     * when it was expanded.
     */
    private void showLimitView()
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(getActivity(), 80));
        binding.layoutIntro.setLayoutParams(params);
        binding.viewGredientWhite.setVisibility(View.VISIBLE);
        binding.scrollView.scrollTo(0, srHeight);
    }

    /**
     * Sticky, so an AudioGuideFragment event posted before this fragment subscribed is still
     * delivered, and data is reloaded from the cache.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event)
    {
        int eventId = event.getEventId();
        switch (eventId)
        {
            case EventIds.Main.AudioGuideFragment:
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * Plays the video through the url returned by BaseApplication's proxy, loads the cover into
     * the player's thumbnail with Glide, hides the imgfm cover and starts playback with no sound.
     */
    private void loadMedia()
    {
        String proxyUrl = BaseApplication.getProxy(getActivity()).getProxyUrl(mScenicDetailAllDataDTO.getScenic_detail().getVods().getVod_url());
        //设置播放地址
        binding.jzTOp.setUp(proxyUrl, "", 0);
        //设置首帧显示封面
        Glide.with(this).load(mScenicDetailAllDataDTO.getScenic_detail().getVods().getPic_url()).into(binding.jzTOp.thumbImageView);
        binding.jzTOp.setVisibility(View.VISIBLE);
        binding.jzTOpview.setVisibility(View.VISIBLE);
        binding.imgfm.setVisibility(View.GONE);
        // 设置全局默认竖屏显示
        binding.jzTOp.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        binding.jzTOp.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        binding.jzTOp.startVideoNoSound();
        binding.jzTOp.onEvent(0);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Hands the lifecycle to the Jzvd player so playback pauses here and continues in
        // onResume.
        binding.jzTOp.goOnPlayOnPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        binding.jzTOp.goOnPlayOnResume();

        // AudioService.mMediaPlayer is static and can be null if no audio has been created yet, so
        // it is checked before reading isPlaying.
        if (AudioService.mMediaPlayer != null)
        {
            isPlayingYP = AudioService.mMediaPlayer.isPlaying();
        }
    }

    /**
     * Only written in onResume.
     */
    boolean isPlayingYP;

    @Override
    protected ScenicIntroVIewModel getViewModel()
    {
        // The ScenicIntroFactory gives ViewModelProviders the ViewModel scoped to this fragment.
        ScenicIntroFactory factory = ScenicIntroFactory.get(mContext);
        return ViewModelProviders.of(this, factory).get(ScenicIntroVIewModel.class);
    }

    public void startAnimation()
    {
        // Returns early so a PLAY_PLAYING event arriving during playback does not reset the
        // running animation.
        if (isPlaying)
        {
            return;
        }
        isPlaying = true;
        binding.ivAudio.setImageResource(R.drawable.audio_anim_drawable);
        // This cast needs audio_anim_drawable to inflate to an AnimationDrawable.
        AnimationDrawable anim = (AnimationDrawable) binding.ivAudio.getDrawable();
        anim.start();
    }

    public void stopAnimation()
    {
        isPlaying = false;
        Drawable tmpD = binding.ivAudio.getDrawable();
        // The drawable may already be the still audio_gif3 image, so it is only stopped when it is
        // an AnimationDrawable.
        if (tmpD != null && tmpD instanceof AnimationDrawable)
        {
            AnimationDrawable anim = (AnimationDrawable) binding.ivAudio.getDrawable();
            if (anim != null)
            {
                anim.stop();
            }
        }
        // Restores the still icon after stopping.
        binding.ivAudio.setImageResource(R.mipmap.audio_gif3);
        binding.ivAudio.postInvalidate();
    }

    /**
     * Events for a different broadcast id mean other audio is playing, so the label goes back to
     * the cached audio time and the animation stops. When explainAudioBean is null the comparison
     * throws, the catch block prints it, and the event is ignored.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioEvent event)
    {
        try
        {
            if (event.getExplainAudioBean().getBroadcastId() != explainAudioBean.getBroadcastId())
            {
                binding.tvTime.setText(mScenicDetailAllDataDTO.getScenic_detail().getInfo().getAudio_time());
                stopAnimation();
                return;
            }

            String msg = event.getCode() + "";
            int current = AudioService.mMediaPlayer.getCurrentPosition();
            int total = AudioService.mMediaPlayer.getDuration();

            String curStr = current + "";
            String totalStr = total + "";

            // Shows the remaining time only when the duration is over 1000 ms, which skips unknown
            // (-1) or very short durations. For example, total 90000 and current 30000 pass 60000
            // ms to getHHMMSS2.
            if (total > 1000)
            {
                String naozhuTime = DateUtil.getHHMMSS2(total - current);
                binding.tvTime.setText(naozhuTime);
            }

            // Maps player codes to the icon: playing starts the animation, pause stops it, and end
            // also restores the cached audio time label.
            if (event.getCode() == AudioEvent.PLAY_PLAYING)
            {
                startAnimation();
            } else if (event.getCode() == AudioEvent.PLAY_PAUSE)
            {
                stopAnimation();
            } else if (event.getCode() == AudioEvent.PLAY_END)
            {
                binding.tvTime.setText(mScenicDetailAllDataDTO.getScenic_detail().getInfo().getAudio_time());
                stopAnimation();
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
