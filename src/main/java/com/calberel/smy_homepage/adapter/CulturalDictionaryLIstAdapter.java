/*
 * Binds Knowledge items into a list row showing the item's name and an image with 8dp rounded
 * corners. Before loading, it resizes the image so its width fills the row and its height equals
 * the screen width less 80dp, recomputed on each bind.
 */
package com.calberel.smy_homepage.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.imageload.GlideWrapper;
import com.calberel.smy_basemodule.model.Knowledge;
import com.calberel.smy_basemodule.utils.DisplayUtil;
import com.calberel.smy_comlibrary.utils.SizeUtils;
import com.calberel.smy_homepage.R;

public class CulturalDictionaryLIstAdapter extends BaseQuickAdapter<Knowledge, BaseViewHolder> {

    public CulturalDictionaryLIstAdapter() {
        super(R.layout.cultural_dictionary_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Knowledge item) {
        helper.setText(R.id.tvname, item.getName());
        // Screen width minus 40dp on each side; e.g. a 1080px screen at density 3 gives 1080 - 2 ×
        // 120 = 840px.
        final int imageWidth = DisplayUtil.getScreenMetrics(BaseApplication.app).widthPixels- DisplayUtil.dip2px(BaseApplication.app, 40F)*2;
        // The computed value sets the height, and the parent of imgbg must be a LinearLayout for
        // these params to apply.
        LinearLayout.LayoutParams imgparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageWidth);
        helper.getView(R.id.imgbg).setLayoutParams(imgparams);

        GlideWrapper.loadRounddedCornersImage(item.getPic(), helper.getView(R.id.imgbg), SizeUtils.dp2px(8));
    }
}
