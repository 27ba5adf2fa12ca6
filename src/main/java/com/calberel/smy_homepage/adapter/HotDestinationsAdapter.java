/*
 * Binds hot destinations into a row of cards, each with a name and a rounded image. As in the
 * other list, a Broccoli placeholder is attached once per item view and kept in a map, and content
 * is filled only after setIsload(false) and a rebind. Margins depend on position: the first card
 * gets 20dp on the left, the last 20dp on the right, and every other side 5dp. Adjacent cards are
 * therefore 10dp apart, and the outer edges get 20dp.
 */
package com.calberel.smy_homepage.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calberel.smy_basemodule.imageload.GlideWrapper;
import com.calberel.smy_basemodule.model.dto.DestinationsDTO;
import com.calberel.smy_comlibrary.utils.SizeUtils;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.helper.PlaceholderHelper;
import com.calberel.uiframework.broccoli.Broccoli;

import java.util.HashMap;
import java.util.Map;

public class HotDestinationsAdapter extends BaseQuickAdapter<DestinationsDTO, BaseViewHolder> {
    /**
     * One Broccoli per item view object, created on its first bind and never removed.
     */
    private Map<View, Broccoli> mViewPlaceholderManager = new HashMap<>();

    public boolean isIsload() {
        return isload;
    }

    /**
     * Only stores the flag; the adapter must be notified for rows to be rebound without
     * placeholders.
     */
    public void setIsload(boolean isload) {
        this.isload = isload;
    }

    /**
     * Starts true, so the first binds show only placeholders.
     */
    private boolean isload =true;

    public HotDestinationsAdapter() {
        super(R.layout.home_hotdestinations_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DestinationsDTO item) {
        // Reuses the Broccoli already made for this view, so placeholder setup happens once per
        // view.
        Broccoli broccoli = mViewPlaceholderManager.get(helper.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mViewPlaceholderManager.put(helper.itemView, broccoli);
            broccoli.removeAllPlaceholders();
            //view加入占位动画
            broccoli.addPlaceholder(PlaceholderHelper.getParameterAda(helper.getView(R.id.view)));
            broccoli.show();
        }
        LinearLayout cltParent= helper.getView(R.id.cltParent);
        // The cast requires cltParent to be the item's root view, whose params come from the
        // RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cltParent.getLayoutParams();
        // Margins are set on every bind because reused views keep the margins of the position they
        // last held.
        if(helper.getAdapterPosition()==0){
            layoutParams.setMargins(SizeUtils.dp2px(20),0,SizeUtils.dp2px(5),0);
        }else if(helper.getAdapterPosition()==(getItemCount() - 1)&& item.getId()==getData().get(getItemCount() - 1).getId()){
            layoutParams.setMargins(SizeUtils.dp2px(5),0,SizeUtils.dp2px(20),0);
        }else{
            layoutParams.setMargins(SizeUtils.dp2px(5),0,SizeUtils.dp2px(5),0);
        }
        // The margins above apply while loading too, so placeholder cards are spaced like real
        // ones.
        if(isIsload()){
            //加载中，仅显示占位
        }else {
            helper.setVisible(R.id.view,false);
            // Clears the placeholder animation before real content is shown in its place.
            broccoli.removeAllPlaceholders();
            //名称
            helper.setText(R.id.tvname,item.getName());
            //图片
            GlideWrapper.loadRounddedCornersImage(item.getPic(), helper.getView(R.id.imgbg), SizeUtils.dp2px(8));
        }

    }
}
