/*
 * Binds scenic points into list rows that show a name and an icon. Checked items get the primary
 * text colour and a tinted background, and unchecked ones are greyed. Row taps go to the
 * OnClickListener given at construction, with the row's adapter position; the adapter itself never
 * changes an item's check state.
 */
package com.calberel.smy_homepage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calberel.smy_basemodule.imageload.GlideWrapper;
import com.calberel.smy_basemodule.model.MarkersBean;
import com.calberel.smy_homepage.R;

public class InterestAdapter extends BaseQuickAdapter<MarkersBean.ScenicPoint, BaseViewHolder> {
    Context context;
    OnClickListener mOnClickListener;

    public interface OnClickListener {
        void OnClickListener(int position);
    }


    public InterestAdapter(Context context,  OnClickListener mOnClickListener) {
        super(R.layout.list_interest_item);
        this.context = context;
        this.mOnClickListener = mOnClickListener;

    }

    @Override
    protected void convert(BaseViewHolder helper, MarkersBean.ScenicPoint item) {
        helper.setText(R.id.tvname, item.getName());

        LinearLayout lltParent = helper.getView(R.id.lltParent);
        // The position is read when the click happens, not when the row is bound, so it reflects
        // any moves made since binding.
        lltParent.setOnClickListener(view -> {
            mOnClickListener.OnClickListener(helper.getAdapterPosition());
        });

        // Both branches set text and background colours because holders are reused; setting only
        // one state would leave a reused row with the colours of its previous item.
        if (item.isCheck()) {
            helper.setTextColor(R.id.tvname, context.getResources().getColor(R.color.colorPrimary));
            helper.setBackgroundColor(R.id.lltParent, context.getResources().getColor(R.color.color_265b7ff0));
        } else {
            helper.setTextColor(R.id.tvname, context.getResources().getColor(R.color.color_C0C0C0));
           helper.setBackgroundColor(R.id.lltParent, context.getResources().getColor(R.color.common_white));
        }
        ImageView imgIcon = helper.getView(R.id.imgIcon);
        GlideWrapper.loadImage(item.getIcon(), imgIcon);
    }
}
