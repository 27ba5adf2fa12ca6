/*
 * Runs a three-page swipe-through intro that ends with a button into the main screen. initView
 * builds the ordered list of GuideModel pages and then initGuidePage hands that list to the
 * ConvenientBanner, whose holder creator wraps each inflated page in a LocalImageHolderView. Each
 * holder copies one model's two images and two texts into its views. Only the holder at position 2
 * shows the enter button, which routes to the main screen and finishes this activity.
 */
package com.calberel.chinago.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.calberel.chinago.R;
import com.calberel.chinago.databinding.GuideActivityBinding;
import com.calberel.chinago.model.GuideModel;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.base.BaseViewModel;
import com.calberel.smy_comlibrary.arouter.AppRouter;

import java.util.ArrayList;

/**
 * LauncherActivity opens this screen by this route string, so changing it breaks that navigation.
 */
@Route(path = "/main/GuideActivity")
public class GuideActivity extends BaseActivityEx<GuideActivityBinding, BaseViewModel> {

    /**
     * Pages in display order; filled in initView before initGuidePage reads it, and a page's index
     * here is the layout position checked in updateUI.
     */
    private ArrayList<GuideModel> arrayList;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.guide_activity;
    }

    @Override
    protected int initVariableId() {
        return 0;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 隐藏标题、状态
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        arrayList = new ArrayList<>();
        // Adding order fixes page order; the third entry lands at position 2, the only page that
        // gets the enter button.
        arrayList.add(new GuideModel(R.mipmap.guideonebg_pic, R.mipmap.guideonebg, getString(R.string.guide_one_title), getString(R.string.guide_one_intro)));
        arrayList.add(new GuideModel(R.mipmap.guidetwobg_pic, R.mipmap.guidetwobg, getString(R.string.guide_two_title), getString(R.string.guide_two_intro)));
        arrayList.add(new GuideModel(R.mipmap.guidethreebg_pic, R.mipmap.guidethreebg, getString(R.string.guide_three_title), getString(R.string.guide_three_intro)));
        // Must come after the list is filled, since setPages receives this list.
        initGuidePage();

    }

    private void initGuidePage() {
        ConvenientBanner guide_banner = binding.banner;
        // The banner asks getLayoutId for the page layout, inflates it, and passes each inflated
        // view to createHolder.
        guide_banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_guide_page;
            }
        }, arrayList);

        // The first drawable is the unselected dot, the second the dot for the current page.
        guide_banner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused}); //设置小圆点
        guide_banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        guide_banner.setPointViewVisible(true);
        // With looping off, swiping stops at the last page, which carries the enter button.
        guide_banner.setCanLoop(false);
        guide_banner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

    }

    /**
     * Inner rather than static so the button handler can call the activity's finish().
     */
    public class LocalImageHolderView extends Holder<GuideModel> {

        private ImageView iv_guide_page, imgtop;
        private TextView tvbt, tvintro, tvtitle;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // Looks up and caches the page's views once per holder, so updateUI does no lookups.
            iv_guide_page = itemView.findViewById(R.id.iv_guide_page);
            imgtop = itemView.findViewById(R.id.imgtop);
            tvbt = itemView.findViewById(R.id.tvbt);
            tvintro = itemView.findViewById(R.id.tvintro);
            tvtitle = itemView.findViewById(R.id.tvtitle);

        }

        @Override
        public void updateUI(GuideModel data) {
            // getPicBg fills the full-page image and getPic the top image.
            iv_guide_page.setImageResource(data.getPicBg());
            imgtop.setImageResource(data.getPic());
            tvintro.setText(data.getIntro());
            tvtitle.setText(data.getTitle());
            // Only the third page shows the enter button; a recycled holder hides it on the others.
            if (getLayoutPosition() == 2) {
                tvbt.setVisibility(View.VISIBLE);
                tvbt.setOnClickListener(v -> {
                    // The guide is finished after routing, so Back from the main screen does not
                    // come back to it.
                    AppRouter.getInstance().build("/main/MainActivity").navigation(mContext);
                    finish();
                });
            } else {
                tvbt.setVisibility(View.GONE);
            }

        }
    }
}
