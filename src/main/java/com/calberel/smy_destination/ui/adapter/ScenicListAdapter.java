/*
 * Binds DestinationsDTO scenic spots into cards in a RecyclerView. Each card is sized from the
 * screen width and the static DestinationFragment.cur_mode: 0 gives one full-width column, and any
 * other value gives half-width cards in pairs. In pair mode, both names of a pair are measured so
 * the two cards get the same number of name lines. The last row gets extra bottom margin, tags
 * come from TagUtil, and a tap opens ScenicIntroActivity with the spot id. The item list is held
 * by reference and swapped by setData.
 */
package com.calberel.smy_destination.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.smy_basemodule.imageload.GlideWrapper;
import com.calberel.smy_basemodule.model.dto.DestinationsDTO;
import com.calberel.smy_basemodule.utils.DisplayUtil;
import com.calberel.smy_basemodule.utils.TagUtil;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_destination.R;
import com.calberel.smy_destination.ui.fragment.DestinationFragment;

import java.util.List;

public class ScenicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    List<DestinationsDTO> items;
    /**
     * Built from the activity and used by dealTag to add one view per tag into a card's llTags.
     */
    TagUtil util;
    public ScenicListAdapter(Activity act, List<DestinationsDTO> items) {
        activity = act;
        this.items = items;
        util = new TagUtil(act);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one view type, so every holder is a BigViewHolder, which the cast in
        // onBindViewHolder relies on.
        View view = LayoutInflater.from(activity).inflate(R.layout.dest_item_big_scenic_list, parent, false);
        BigViewHolder bigViewHolder = new BigViewHolder(view);
        return bigViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        BigViewHolder viewHolder = (BigViewHolder) holder;
        DestinationsDTO bean = items.get(position);

        // Card width comes from the screen width less 20dp on each side, halved in two-column
        // mode. Example: at 1080px with dip2px(20) equal to 60, single mode gives 960 and
        // two-column mode gives 480.
        DisplayMetrics dm = DisplayUtil.getScreenMetrics(activity);
        int screenWidth = dm.widthPixels;
        int ivWidth = screenWidth;
        if (DestinationFragment.cur_mode == 0) {
            ivWidth = ivWidth - DisplayUtil.dip2px(activity, 20) * 2;
            viewHolder.layoutMain.setLayoutParams(new LinearLayout.LayoutParams(ivWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            ivWidth = (ivWidth - DisplayUtil.dip2px(activity, 20) * 2) / 2;
            viewHolder.layoutMain.setLayoutParams(new LinearLayout.LayoutParams(ivWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        }


        // The cover is 168dp tall in single mode and 81dp tall in two-column mode.
        if (DestinationFragment.cur_mode == 0) {
            int height = DisplayUtil.dip2px(activity, 168);
            viewHolder.ivCover.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        } else {
            int height = DisplayUtil.dip2px(activity, 81);
            viewHolder.ivCover.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }


        // The name may use the card width less 10dp per side. Example: 480 - 2*30 = 420.
        int nameMaxWidth = ivWidth - DisplayUtil.dip2px(activity, 10) * 2;
        TextPaint textPaint = viewHolder.ivName.getPaint();
        // Name text is set to 13sp, and the paint is synced to that pixel size so measureText
        // matches what is drawn.
        viewHolder.ivName.setTextSize(13);
        textPaint.setTextSize(viewHolder.ivName.getTextSize());
        int textWidth = (int) textPaint.measureText(bean.getName());

        String info = "" + ivWidth;
        String info1 = "" + textWidth;
        String info2 = "" + screenWidth;
        viewHolder.ivName.setText(bean.getName());

        if (DestinationFragment.cur_mode == 0) {
            viewHolder.ivName.setLines(1);
        } else {

            // two-column mode: both names in a row get the same line count
            viewHolder.ivName.setMaxLines(2);
            // Pairs are (0,1), (2,3) and so on; an even position looks ahead and an odd one looks
            // back. If either name in the pair is wider than nameMaxWidth, this card gets 2 lines;
            // otherwise it gets 1. Example: with a limit of 420, widths 300 and 500 give both
            // cards 2 lines. An even last item with no partner gets no setLines call, only the
            // two-line maximum set above.
            if (position % 2 == 0) {

                if (position + 1 < items.size()) {


                    //下一个需要的宽度
                    int nextTextWidth = (int) textPaint.measureText(items.get(position + 1).getName());

                    if (nextTextWidth > nameMaxWidth) {

                        viewHolder.ivName.setLines(2);
                    } else {
                        if (textWidth > nameMaxWidth) {
                            info1 = bean.getName();
                            viewHolder.ivName.setLines(2);
                        } else {
                            info1 = bean.getName();
                            viewHolder.ivName.setLines(1);
                        }
                    }
                }

            } else {


                if (position - 1 >= 0) {

                    //上一个需要的宽度
                    int previousTextWidth = (int) textPaint.measureText(items.get(position - 1).getName());
                    if (previousTextWidth > nameMaxWidth) {
                        viewHolder.ivName.setLines(2);
                    } else {

                        if (textWidth > nameMaxWidth) {
                            info1 = bean.getName();
                            viewHolder.ivName.setLines(2);
                        } else {

                            info1 = bean.getName();

                            String info4 = bean.getName() + "width";
                            String info6 = textWidth + ":" + nameMaxWidth;
                            info2 = viewHolder.ivName.getMeasuredWidth() + "";

                            viewHolder.ivName.setLines(1);
                        }
                    }
                }
            }


        }

        String nameText = "";
        if (textWidth > nameMaxWidth) {
            nameText = bean.getName();
        } else {
            nameText = bean.getName();
        }

        // Only the top corners are rounded, with radius argument 8.
        GlideWrapper.loadTopRounddedCornersImage(bean.getPic(), viewHolder.ivCover, 8);
        viewHolder.ivArea.setText(bean.getCity_name());

        // Holders are recycled, so old tag views are removed before the new item's tags are added.
        viewHolder.llTags.removeAllViews();

        List<String> tagList = bean.getCate_name();
        dealTag(viewHolder.llTags, tagList);
        // A new listener is made on every bind and captures this bean; the id is passed to the
        // route as a String.
        viewHolder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.getInstance().build("/home/ScenicIntroActivity")
                        .withString("id", bean.getId() + "")
                        .navigation(activity);
            }
        });

        // A 44dp bottom margin goes on the last row. In single mode that is the last item. In
        // two-column mode it is the last item for an odd count (size 5 gives position 4) and the
        // last two for an even count (size 6 gives 4 and 5). Every other card is reset to 0
        // because holders are reused. The cast assumes the card has margin layout params.
        if (DestinationFragment.cur_mode == 0) {
            if (position == items.size() - 1) {
                ((ViewGroup.MarginLayoutParams) viewHolder.layoutCard.getLayoutParams()).setMargins(0, 0, 0, DisplayUtil.dip2px(activity,44));
                viewHolder.layoutCard.requestLayout();
            } else {
                ((ViewGroup.MarginLayoutParams) viewHolder.layoutCard.getLayoutParams()).setMargins(0, 0, 0, 0);
                viewHolder.layoutCard.requestLayout();
            }

        } else {

            if (items.size() % 2 != 0) {

                if (position == items.size() - 1) {
                    ((ViewGroup.MarginLayoutParams) viewHolder.layoutCard.getLayoutParams()).setMargins(0, 0, 0, DisplayUtil.dip2px(activity,44));
                    viewHolder.layoutCard.requestLayout();
                } else {
                    ((ViewGroup.MarginLayoutParams) viewHolder.layoutCard.getLayoutParams()).setMargins(0, 0, 0, 0);
                    viewHolder.layoutCard.requestLayout();
                }

            } else {
                if (items.size() >= 2) {

                    if (position == items.size() - 1 || position == items.size() - 2) {
                        ((ViewGroup.MarginLayoutParams) viewHolder.layoutCard.getLayoutParams()).setMargins(0, 0, 0, DisplayUtil.dip2px(activity,44));
                        viewHolder.layoutCard.requestLayout();
                    } else {
                        ((ViewGroup.MarginLayoutParams) viewHolder.layoutCard.getLayoutParams()).setMargins(0, 0, 0, 0);
                        viewHolder.layoutCard.requestLayout();
                    }

                }
            }

        }
    }


    //获取文字宽度
    private int getTextWidth(Paint paint, String str) {
        // Returns the width of the glyphs' drawn bounds from getTextBounds, which can be narrower
        // than the advance width measureText reports; an empty string gives 0.
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.width();
    }

    private void dealTag(LinearLayout llTags, List<String> tagList) {
        // A null or empty tag list makes the row INVISIBLE rather than GONE, so the row keeps its
        // space and cards keep the same height.
        if (tagList == null || tagList.size() <= 0) {
            llTags.setVisibility(View.INVISIBLE);
        } else {
            llTags.setVisibility(View.VISIBLE);

            for (int i = 0; i < tagList.size(); i++) {
                // Each tag is passed with the container to TagUtil.setTextView, once per tag and
                // in list order.
                util.setTextView(tagList.get(i), llTags);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Only the reference is replaced; callers must notify the adapter themselves for the
     * RecyclerView to rebind.
     */
    public void setData(List<DestinationsDTO> relate) {
        this.items = relate;
    }


    /**
     * Looks up the card's views once per inflated card so that binding does not repeat
     * findViewById.
     */
    public class BigViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCover;
        LinearLayout llTags;
        TextView ivName;
        TextView ivArea;
        LinearLayout layoutMain;
        CardView layoutCard;

        public BigViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            llTags = itemView.findViewById(R.id.llTags);
            ivName = itemView.findViewById(R.id.ivName);
            ivArea = itemView.findViewById(R.id.ivArea);
            layoutMain = itemView.findViewById(R.id.layoutMain);
            layoutCard = itemView.findViewById(R.id.layoutCard);
        }
    }
}
