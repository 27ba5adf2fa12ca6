/*
 * Builds one large scenic-list row: the constructor inflates the row layout into this LinearLayout
 * and finds its cover image, and setData keeps a non-null bean, ignoring null.
 */
package com.calberel.smy_destination.ui.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calberel.smy_basemodule.model.ScenicBean;
import com.calberel.smy_destination.R;

public class ScenicListItemBig extends LinearLayout {

    Activity activity;
    ViewGroup parent;

    ImageView ivCover;

    ScenicBean bean;

    public ScenicListItemBig(Activity activity, ViewGroup parent) {
        super(activity);
        this.activity = activity;
        this.parent = parent;

        initView();
    }

    private void initView() {
        // With attachToRoot false, parent only supplies layout params, and addView makes the row a
        // child of this view.
        addView(LayoutInflater.from(activity).inflate(R.layout.dest_item_big_scenic_list, parent, false));

        ivCover = findViewById(R.id.ivCover);

    }

    public void setData(ScenicBean bean) {
        if (bean != null) {
            this.bean = bean;

            bean.getCover_url();
        }
    }
}
