/*
 * Binds DestinationsDTO rows into item_slidebar_cityselect2 views, keeping a Holder on each row's
 * tag and the row's DTO on its name view. The adapter itself is each row's click listener and
 * reads the DTO back through that chain when a row is tapped.
 */
package com.calberel.smy_destination.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calberel.smy_basemodule.eventbus.EventIds;
import com.calberel.smy_basemodule.imageload.GlideWrapper;
import com.calberel.smy_basemodule.model.dto.DestinationsDTO;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_destination.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * This is the list-row form of the city picker; it differs from the grid adapter in layout and
 * round image, and posts the same CITY_SELECT event.
 */
public class CitySelectItemAdapter extends BaseAdapter implements View.OnClickListener {

    private Activity activity;
    /**
     * Must be non-null: unlike the grid adapter, getCount calls size on it without a check.
     */
    private List<DestinationsDTO> cityBean;
    /**
     * Only stored by the constructor; no shown code reads it.
     */
    private String form = "zhanlan"; //博物馆界面，还是展览界面
    boolean fromMuseum = false;

    public CitySelectItemAdapter(Activity activity, List<DestinationsDTO> list,
                                 String from) {
        super();
        this.activity = activity;
        this.cityBean = list;
        this.form = from;
    }

    public int getCount() {

        return
                cityBean.size();
    }

    /**
     * Returns the position itself; callers wanting the city read it from the tvName tag.
     */
    public Object getItem(int position) {

        return position;
    }

    public long getItemId(int position) {

        return position;
    }

    public View getView(int i, View view, ViewGroup parent) {
        CitySelectItemAdapter.Holder holder;
        if (view == null) {
            holder = new CitySelectItemAdapter.Holder();
            // Inflated with a null parent, so root layout_ attributes are not applied from a
            // parent.
            view = LayoutInflater
                    .from(activity)
                    .inflate(R.layout.item_slidebar_cityselect2, null);
            holder.tvName = view.findViewById(R.id.tvName);
            holder.ivCity = view.findViewById(R.id.ivCity);
        } else {
            holder = (Holder) view.getTag();
        }
        DestinationsDTO cityInfo = cityBean.get(i);
        holder.tvName.setText(cityInfo.getName());
        // The DTO stored here, together with the Holder tag set on the row below, is what onClick
        // uses to find the tapped city.
        holder.tvName.setTag(cityInfo);
        view.setTag(holder);
        view.setOnClickListener(this);
        // An image load is started only when pic is non-null; loadRoundImage clips it round
        // instead of giving it rounded corners.
        if (cityInfo.getPic() != null) {
            GlideWrapper.loadRoundImage(cityInfo.getPic(), holder.ivCity);
        }


        return view;

    }

    public class Holder {
        public TextView tvName;
        ImageView ivCity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is the row root, which getView tagged with its Holder.
        CitySelectItemAdapter.Holder holder = (CitySelectItemAdapter.Holder) view.getTag();
        DestinationsDTO cityDto = (DestinationsDTO) holder.tvName.getTag();
        EventBus.getDefault().post(new MessageEvent(EventIds.Destination.CITY_SELECT, cityDto));
    }

    public boolean isFromMuseum() {
        return fromMuseum;
    }

    public void setFromMuseum(boolean fromMuseum) {
        this.fromMuseum = fromMuseum;
    }
}
