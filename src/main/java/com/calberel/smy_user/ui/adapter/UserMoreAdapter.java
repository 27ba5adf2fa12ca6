/*
 * Builds the fixed six-entry menu as a RecyclerView list. The constructor fills the titles, the
 * icons sit in a parallel array, and each POSITION_ constant indexes both, so all three must keep
 * the same order. A row click switches on its position: three rows open a web page from APIURL,
 * and three navigate by router path to the feedback, downloads and settings pages.
 */
package com.calberel.smy_user.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.smy_basemodule.base.APIURL;
import com.calberel.smy_basemodule.ui.WebActivity;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_user.R;

import java.util.ArrayList;

public class UserMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;

    public UserMoreAdapter(Activity activity) {
        this.activity = activity;
        // Field initializers run before this constructor body, so texts already exists here even
        // though it is declared below.
        texts.add(StringUtils.getString(activity, R.string.title_faq));
        texts.add(StringUtils.getString(activity, R.string.title_policy));
        texts.add(StringUtils.getString(activity, R.string.title_feedback));
        texts.add(StringUtils.getString(activity, R.string.title_downloads));
        texts.add(StringUtils.getString(activity, R.string.title_setting));
        texts.add(StringUtils.getString(activity, R.string.title_about_us));
    }

    /**
     * Indexed by position alongside texts; a new menu entry needs an icon, a title and a POSITION_
     * constant in matching slots.
     */
    private int[] icons = {R.mipmap.icon_faq, R.mipmap.icon_policy, R.mipmap.icon_feedback, R.mipmap.icon_cache, R.mipmap.icon_setting, R.mipmap.icon_about_us};
    private ArrayList<String> texts = new ArrayList<>();

    final int POSITION_FAQ = 0;
    final int POSITION_POLICY = 1;
    final int POSITION_FEEDBACK = 2;
    final int POSITION_CACHE = 3;
    final int POSITION_SETTING = 4;
    final int POSITION_ABOUT_US = 5;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.user_more_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Both lookups use the same position, so icons and texts must be the same length; each
        // holds six entries.
        viewHolder.ivIcon.setImageResource(icons[position]);
        viewHolder.tvTitle.setText(texts.get(position));
        // The listener captures the position given to this bind, and every rebind of the row
        // replaces the listener.
        viewHolder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (position) {
                    case POSITION_FAQ:
                        WebActivity.open(activity, "", APIURL.getUrl_FAQ(), 0);
                        break;
                    case POSITION_POLICY:
                        WebActivity.open(activity, "", APIURL.getUrl_POLICY(), 0);
                        break;
                    case POSITION_ABOUT_US:
                        WebActivity.open(activity, "", APIURL.getUrl_ABOUT_US(), 0);
                        break;
                    case POSITION_FEEDBACK:
                        // Router paths must match the @Route on the target activity; the feedback
                        // and settings paths match the pages in this module.
                        AppRouter.getInstance().build("/user/FeedbackActivity").navigation(activity);
                        break;
                    case POSITION_CACHE:
                        AppRouter.getInstance().build("/user/DownLoadActivity").navigation(activity);
                        break;
                    case POSITION_SETTING:
                        AppRouter.getInstance().build("/user/SettingActivity").navigation(activity);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (texts == null) {
            return 0;
        }
        // The count is the number of titles added in the constructor, which is six.
        return texts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        LinearLayout layoutMain;

        public ViewHolder(View view) {
            super(view);

            ivIcon = view.findViewById(R.id.ivIcon);
            tvTitle = view.findViewById(R.id.tvTitle);
            layoutMain = view.findViewById(R.id.layoutMain);
        }
    }
}
