/*
 * Binds a list of destination rows, each an AllDestinationsDTO carrying one or two DestinationsDTO
 * entries, into either a single-card layout (type 0) or a left/right pair layout (type 1). While
 * the isload flag is true, convert only gives each item view a Broccoli placeholder animation,
 * kept in a map keyed by that view so one is built per view. After setIsload(false) the caller
 * must trigger a rebind; convert then clears the placeholders and fills title, city, image and up
 * to three category tags. Click listeners route to "/home/ScenicIntroActivity" with the entry's
 * id, and only the last row gets an extra bottom margin.
 */
package com.calberel.smy_homepage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calberel.smy_basemodule.imageload.GlideWrapper;
import com.calberel.smy_basemodule.model.dto.DestinationsDTO;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.utils.SizeUtils;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.dto.AllDestinationsDTO;
import com.calberel.smy_homepage.helper.PlaceholderHelper;
import com.calberel.uiframework.broccoli.Broccoli;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declared over MultiItemEntity, but convert casts every item to AllDestinationsDTO, so any other
 * entity type in the data fails at bind time.
 */
public class AllDestinationsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Holds one Broccoli per item view object; entries are added on the first bind of a view and
     * never removed, so the map grows with the number of distinct row views created.
     */
    private Map<View, Broccoli> mViewPlaceholderManager = new HashMap<>();

    /**
     * Starts true, so the first binds draw only placeholders until the flag is switched off.
     */
    private boolean isload =true;

    public boolean isIsload() {
        return isload;
    }

    /**
     * Only stores the flag; rows already on screen keep their current look until the adapter is
     * notified and convert runs again.
     */
    public void setIsload(boolean isload) {
        this.isload = isload;
    }

    public AllDestinationsAdapter() {
        super(new ArrayList<>());
        //0：单条布局 1：左右两条布局
        addItemType(0, R.layout.home_alldestinations_item_one);
        // These type numbers must match what each AllDestinationsDTO reports as its item type, or
        // the wrong layout is inflated for it.
        addItemType(1, R.layout.home_alldestinations_item_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // A row view bound before reuses its Broccoli, so the placeholder setup below runs once
        // per view, not once per bind.
        Broccoli broccoli = mViewPlaceholderManager.get(helper.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mViewPlaceholderManager.put(helper.itemView, broccoli);
            broccoli.removeAllPlaceholders();
            //加入占位动画
            broccoli.addPlaceholder(PlaceholderHelper.getParameterAda(helper.getView(R.id.view)));
            broccoli.addPlaceholder(PlaceholderHelper.getParameterAda(helper.getView(R.id.viewright)));
            broccoli.show();
        }
        // While loading, a bind leaves the view exactly as the placeholder setup above left it.
        if(isIsload()){
            //加载中，仅显示占位
        }else{
            helper.setVisible(R.id.view,false);
            broccoli.removeAllPlaceholders();
            // The cast is why every item must be an AllDestinationsDTO.
            AllDestinationsDTO allDTO =(AllDestinationsDTO) item;
            // The list must hold at least one entry: both layouts read list.get(0), which throws
            // on an empty list.
            List<DestinationsDTO> list = allDTO.getList();
            //隐藏第二、三个标签
            helper.setVisible(R.id.tvtagtwo,false);
            helper.setVisible(R.id.tvtagthree,false);
            CardView gvParent = helper.getView(R.id.gvParent);
            TextView tvone = helper.getView(R.id.tvtagone);
            TextView tvtwo = helper.getView(R.id.tvtagtwo);
            ConstraintLayout cltParent = helper.getView(R.id.cltParent);
            // Only the last row gets a 44dp bottom margin. Other rows reset it, as a recycled view
            // may still have it from a bind at the last position.
            if(helper.getLayoutPosition()==getData().size()-1) {
                // Example with 5 rows: only layout position 4 gets the 44dp margin; positions 0 to
                // 3 take the else branch.
                ConstraintLayout.MarginLayoutParams cltlp = (ConstraintLayout.MarginLayoutParams) cltParent.getLayoutParams();
                //设置下边距
                cltlp.setMargins(0, 0, 0, SizeUtils.dp2px(44));
                cltParent.requestLayout();
            } else {
                ((ConstraintLayout.MarginLayoutParams) cltParent.getLayoutParams()).bottomMargin = 0;
            }
            // Any view type other than 0 or 1 gets only the resets above and no content.
            switch (helper.getItemViewType()) {
                case 1:
                    /**左侧布局相关设置*/
                    DestinationsDTO destinationsLEFT = list.get(0);
                    //标题名称
                    helper.setText(R.id.tvtitle, destinationsLEFT.getName());
                    //城市名称
                    helper.setText(R.id.tvcitiname, destinationsLEFT.getCity_name());
                    //图片
                    GlideWrapper.loadImage(destinationsLEFT.getPic(), helper.getView(R.id.imgbg));
                    /**右侧布局相关设置*/
                    FrameLayout gvleft = helper.getView(R.id.gvleft);
                    FrameLayout gvRight = helper.getView(R.id.gvRight);
                    //先隐藏右侧布局
                    gvRight.setVisibility(View.INVISIBLE);
                    // Resets the left tags because this reused view may still show tags from
                    // another row; a row with no categories then shows no tags.
                    helper.setText(R.id.tvtagone, "");
                    tvone.setVisibility(View.INVISIBLE);
                    helper.setVisible(R.id.tvtagtwo,false);
                    helper.setVisible(R.id.tvtagthree,false);
                    // Only the first three categories are shown: with 5 names, indices 3 and 4 are
                    // ignored; with 1, only the first tag becomes visible.
                    for(int i=0;i<destinationsLEFT.getCate_name().size();i++){
                        if(i==0){
                            helper.setText(R.id.tvtagone, destinationsLEFT.getCate_name().get(i));
                            helper.setVisible(R.id.tvtagone,true);
                        }else if(i==1){
                            helper.setText(R.id.tvtagtwo, destinationsLEFT.getCate_name().get(i));
                            helper.setVisible(R.id.tvtagtwo,true);
                        }
                        else if(i==2){
                            helper.setText(R.id.tvtagthree, destinationsLEFT.getCate_name().get(i));
                            helper.setVisible(R.id.tvtagthree,true);
                        }
                    }
                    /**左侧布局点击事件跳转详情页*/
                    gvleft.setOnClickListener(v -> {
                        // The lambda captures this bind's left entry, so a click opens the entry
                        // shown now, passing its id as a string built by concatenation.
                        AppRouter.getInstance()
                                .build("/home/ScenicIntroActivity")
                                .withString("id",""+destinationsLEFT.getId())
                                .navigation(mContext);
                    });
                    //如果包含两条数据 则设置右侧数据
                    if (list.size() > 1) {
                        TextView tvtwoRight = helper.getView(R.id.tvtagtworight);
                        TextView tvthreeRight = helper.getView(R.id.tvtagthreeright);
                        // The right card always takes the second entry; any entries after index 1
                        // are not shown.
                        DestinationsDTO destinationsBeanRIGHT = list.get(1);
                        /**右侧布局点击事件跳转详情页*/
                        gvRight.setOnClickListener(v -> {
                            AppRouter.getInstance()
                                    .build("/home/ScenicIntroActivity")
                                    .withString("id",""+destinationsBeanRIGHT.getId())
                                    .navigation(mContext);
                        });
                        //显示右侧布局
                        gvRight.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tvtitleright, destinationsBeanRIGHT.getName());
                        helper.setText(R.id.tvcitinameright, destinationsBeanRIGHT.getCity_name());
                        GlideWrapper.loadImage(destinationsBeanRIGHT.getPic(), helper.getView(R.id.imgbgright));
                        TextView tvoneRight = helper.getView(R.id.tvtagoneright);
                        // The right tags get the same reset-then-fill treatment as the left ones,
                        // for the same reason of reuse.
                        tvoneRight.setVisibility(View.INVISIBLE);
                        helper.setVisible(R.id.tvtagtworight,false);
                        helper.setVisible(R.id.tvtagthreeright,false);
                        // Same three-tag cap as on the left: extra category names beyond index 2
                        // are dropped.
                        for(int i=0;i<destinationsBeanRIGHT.getCate_name().size();i++){
                            if(i==0){
                                helper.setText(R.id.tvtagoneright, destinationsBeanRIGHT.getCate_name().get(i));
                                helper.setVisible(R.id.tvtagoneright,true);
                            }else if(i==1){
                                helper.setText(R.id.tvtagtworight, destinationsBeanRIGHT.getCate_name().get(i));
                                helper.setVisible(R.id.tvtagtworight,true);
                            }
                            else if(i==2){
                                helper.setText(R.id.tvtagthreeright, destinationsBeanRIGHT.getCate_name().get(i));
                                helper.setVisible(R.id.tvtagthreeright,true);
                            }
                        }
                    }
                    break;
                // In the single layout the second and third tags were already hidden by the shared
                // reset before the switch, so only the first needs hiding here.
                case 0:
                    /**单条布局相关设置*/
                    DestinationsDTO destinationsleft = list.get(0);
                    //标题名称
                    helper.setText(R.id.tvtitle, destinationsleft.getName());
                    //城市名称
                    helper.setText(R.id.tvcitiname, destinationsleft.getCity_name());
                    //图片
                    GlideWrapper.loadImage(destinationsleft.getPic(), helper.getView(R.id.imgbg));
                    //先隐藏第一个标签
                    TextView tvoneLeft = helper.getView(R.id.tvtagone);
                    tvoneLeft.setVisibility(View.INVISIBLE);
                    // An empty category list leaves all three tags hidden.
                    for(int i=0;i<destinationsleft.getCate_name().size();i++){
                        if(i==0){
                            helper.setText(R.id.tvtagone, destinationsleft.getCate_name().get(i));
                            helper.setVisible(R.id.tvtagone,true);
                        }else if(i==1){
                            helper.setText(R.id.tvtagtwo, destinationsleft.getCate_name().get(i));
                            helper.setVisible(R.id.tvtagtwo,true);
                        }
                        else if(i==2){
                            helper.setText(R.id.tvtagthree, destinationsleft.getCate_name().get(i));
                            helper.setVisible(R.id.tvtagthree,true);
                        }
                    }
                    /**点击事件跳转详情页*/
                    cltParent.setOnClickListener(v -> {
                        AppRouter.getInstance()
                                .build("/home/ScenicIntroActivity")
                                .withString("id",""+destinationsleft.getId())
                                .navigation(mContext);
                    });
                    break;
            }
        }

    }
}
