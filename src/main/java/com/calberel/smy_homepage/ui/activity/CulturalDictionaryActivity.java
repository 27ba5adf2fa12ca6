/*
 * Shows a list of Knowledge items passed in the "knowledge" intent extra. Before display, each
 * item is run through ScenicDetailManager.cutNetDataToLocalData for the first item's scenic id,
 * and any exception is ignored. The same list feeds the adapter, the title count, the spacing
 * decoration and the click handler, so positions line up across all four. Tapping an item opens
 * CulturalDictionaryDetailsActivity with that item under "item", using a shared-element transition
 * on API 21 and above.
 */
package com.calberel.smy_homepage.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.base.BaseViewModel;
import com.calberel.smy_basemodule.model.Knowledge;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_comlibrary.utils.SizeUtils;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.adapter.CulturalDictionaryLIstAdapter;
import com.calberel.smy_homepage.databinding.HomeCulturalDictionaryBinding;
import com.calberel.smy_homepage.helper.ScenicDetailManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/CulturalDictionaryActivity")
public class CulturalDictionaryActivity extends BaseActivityEx<HomeCulturalDictionaryBinding, BaseViewModel> {

    ArrayList<Knowledge> knowledge;
    CulturalDictionaryLIstAdapter mCulturalDictionaryLIstAdapter;

    @Override
    protected void initView() {
        super.initView();
        // The extra may be absent; dealKnowledge and SpaceItemDecoration both check for null.
        knowledge = getIntent().getParcelableArrayListExtra("knowledge");
        // Runs before the adapter receives the list, so localisation is attempted on every item
        // before display.
        dealKnowledge();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                (this, LinearLayoutManager.VERTICAL, false);
        // Gets the same list reference as the adapter, so its first and last positions match the
        // displayed rows.
        binding.rvList.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10), knowledge));
        binding.rvList.setLayoutManager(linearLayoutManager);
        mCulturalDictionaryLIstAdapter = new CulturalDictionaryLIstAdapter();
        binding.rvList.setAdapter(mCulturalDictionaryLIstAdapter);
        binding.rvList.setNestedScrollingEnabled(true);
        // The title shows the localised label followed by the item count, for example "(3)" for
        // three items.
        binding.tvTitleLeft.setText(StringUtils.getString(mContext, R.string.home_cultural_dictionary) + "(" + knowledge.size() + ")");
        mCulturalDictionaryLIstAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityOptions activityOptions = null;
            // makeSceneTransitionAnimation needs API 21. Below that, activityOptions stays null
            // and the else branch starts the activity without options.
            if (Build.VERSION.SDK_INT >= 21) {
                // Pairs the tapped row's imgbg view with the transition name "image".
                activityOptions = ActivityOptions.makeSceneTransitionAnimation
                        (this, view.findViewById(R.id.imgbg), "image");
            }
            Intent intent = new Intent(this, CulturalDictionaryDetailsActivity.class);
            Bundle bundle = new Bundle();
            // The adapter was given this same list, so the adapter position indexes it directly.
            bundle.putParcelable("item", knowledge.get(position));
            intent.putExtras(bundle);
            if (activityOptions != null) {
                startActivity(intent, activityOptions.toBundle());
            } else {
                startActivity(intent);
            }
        });
        mCulturalDictionaryLIstAdapter.setNewData(knowledge);
        mCulturalDictionaryLIstAdapter.notifyDataSetChanged();
    }

    private void dealKnowledge() {
        try {
            if (knowledge != null && knowledge.size() > 0) {
                // Both constructor arguments take the first item's scenic id, so every item is
                // localised under that one scenic.
                int scenicId = knowledge.get(0).getScenic_id();
                ScenicDetailManager detailManager = new ScenicDetailManager(this, scenicId, scenicId);
                // The loop variable shadows the field, so inside the loop "knowledge" is the
                // single element, not the list.
                for (Knowledge knowledge : knowledge) {
                    detailManager.cutNetDataToLocalData(knowledge);
                }
            }
        } catch (Exception e) {
            // 忽略本地化过程中的异常
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.home_cultural_dictionary;
    }

    @Override
    protected int initVariableId() {
        return 0;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    /**
     * Adds space above the first row and below the last row only; rows in between get no offset.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;
        List list;

        public SpaceItemDecoration(int space, List list) {
            this.space = space;
            this.list = list;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (list == null){
                return;
            }
            // With five items, only position 4 gets the bottom space. With a single item, position
            // 0 is both first and last, so it gets top and bottom space.
            if (parent.getChildPosition(view) == list.size() - 1) {
                outRect.bottom = space;
            }
            if (parent.getChildPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }
}
