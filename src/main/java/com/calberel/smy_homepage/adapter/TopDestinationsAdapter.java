/*
 * Binds destination cards that show skeleton placeholders until data is ready. Each item view gets
 * one Broccoli placeholder, created on its first bind and kept in a map keyed by that view. While
 * isload is true, binding only sets the card margins and leaves the placeholder showing. Once the
 * caller sets isload to false and rebinds, the placeholder is removed and the city, title, image
 * and up to three category tags are filled in.
 */
package com.calberel.smy_homepage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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

public class TopDestinationsAdapter extends BaseQuickAdapter<DestinationsDTO, BaseViewHolder> {

    /**
     * Keyed by item view, so reused holders share their view's placeholder and the map grows only
     * with the number of distinct item views.
     */
    private Map<View, Broccoli> mViewPlaceholderManager = new HashMap<>();

    /**
     * Starts true, so the first binds show placeholders only.
     */
    private boolean isload = true;

    public TopDestinationsAdapter() {
        super(R.layout.home_topdestinations_item);
    }

    public boolean isIsload() {
        return isload;
    }

    public void setIsload(boolean isload) {
        this.isload = isload;
    }

    @Override
    protected void convert(BaseViewHolder helper, DestinationsDTO item) {


        // The placeholder is shown only when it is created, so it appears at most once per item
        // view.
        Broccoli broccoli = mViewPlaceholderManager.get(helper.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mViewPlaceholderManager.put(helper.itemView, broccoli);
            broccoli.removeAllPlaceholders();
            broccoli.addPlaceholder(PlaceholderHelper.getParameterAda(helper.getView(R.id.view)));
            broccoli.show();
        }

        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) helper.getView(R.id.gvParent).getLayoutParams();
        // Edge margins: the last card gets 20dp on the right, the first gets 20dp on the left, and
        // other sides get 5dp, with a 20dp bottom margin on every card. With a single item only
        // the position-0 branch applies, giving 20dp left and 5dp right.
        if (getData().size() >1 && helper.getAdapterPosition() == getItemCount() - 1 && item.getId() == getData().get(getItemCount() - 1).getId()) {
            lp.setMargins(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(20),  SizeUtils.dp2px(20));
        } else {
            if (helper.getAdapterPosition() == 0) {
                lp.setMargins(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(5),  SizeUtils.dp2px(20));
            } else {
                lp.setMargins(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5),  SizeUtils.dp2px(20));
            }

        }


        // Returning here leaves text, image and tags untouched while loading.
        if (isIsload()) {
            return;
        }

        helper.setVisible(R.id.view, false);
        // Once cleared, a view's placeholder does not come back even if isload is set to true
        // again, because show() runs only on creation.
        broccoli.removeAllPlaceholders();

        //城市
        helper.setText(R.id.tvcitiname, item.getCity_name());
        //标题
        helper.setText(R.id.tvtitle, item.getName());
        //图片
        ImageView imgbg = helper.getView(R.id.imgbg);
        GlideWrapper.loadImage(item.getPic(), imgbg);

        // Tags are hidden before the loop so a reused card with fewer categories does not keep
        // stale tags.
        helper.setVisible(R.id.tvtagtwo, false);
        helper.setVisible(R.id.tvtagthree, false);

        //有标签
        CardView gvParent = helper.getView(R.id.gvParent);
        TextView tvtagone = helper.getView(R.id.tvtagone);
        TextView tvtagtwo = helper.getView(R.id.tvtagtwo);

        tvtagone.setVisibility(View.INVISIBLE);

        // Only the first three categories are shown and the rest are ignored; an empty list leaves
        // every tag hidden.
        for (int i = 0; i < item.getCate_name().size(); i++) {
            if (i == 0) {
                helper.setText(R.id.tvtagone, item.getCate_name().get(i));
                helper.setVisible(R.id.tvtagone, true);
            } else if (i == 1) {
                helper.setText(R.id.tvtagtwo, item.getCate_name().get(i));
                helper.setVisible(R.id.tvtagtwo, true);
            } else if (i == 2) {
                helper.setText(R.id.tvtagthree, item.getCate_name().get(i));
                helper.setVisible(R.id.tvtagthree, true);
            }
        }
    }
}
