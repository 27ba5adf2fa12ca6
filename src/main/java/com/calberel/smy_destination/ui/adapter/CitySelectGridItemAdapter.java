/*
 * Binds a list of DestinationsDTO into item_grid_city cells and reuses each inflated cell through
 * a Holder kept as the cell's tag. Each bind also stores the cell's DTO on its name view and makes
 * the adapter the cell's click listener. onClick then gets the Holder from the tapped cell, reads
 * the DTO from its name view and posts it.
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
 * This adapter is a grid of city cells; tapping a cell posts MessageEvent CITY_SELECT carrying the
 * tapped DestinationsDTO.
 */
public class CitySelectGridItemAdapter extends BaseAdapter implements View.OnClickListener {

    private Activity activity;
    /**
     * Kept by reference; a null list is allowed, and getCount then reports 0.
     */
    private List<DestinationsDTO> cityBean;
    boolean fromMuseum = false;
    private String form = "zhanlan";

    public CitySelectGridItemAdapter(Activity activity, List<DestinationsDTO> list,
                                     String form) {
        super();
        this.activity = activity;
        this.cityBean = list;
        this.form = form;
    }

    public int getCount() {

        if (cityBean == null) {
            return 0;
        }
        return cityBean.size();
    }

    /**
     * Returns the position, not the DTO; the DTO for a cell is reached through the tag on
     * holder.tvName.
     */
    public Object getItem(int position) {

        return position;
    }

    public long getItemId(int position) {

        return position;
    }

    public View getView(int i, View view, ViewGroup parent) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            // Inflated with a null parent, so any layout_ attributes on the item's root are not
            // applied from a parent.
            view = LayoutInflater
                    .from(activity)
                    .inflate(R.layout.item_grid_city, null);
            holder.tvName = view.findViewById(R.id.tvName);
            holder.ivCity = view.findViewById(R.id.ivCity);
        } else {
            holder = (Holder) view.getTag();
        }


        // The position is always below getCount, so the list is non-null here.
        DestinationsDTO cityInfo = cityBean.get(i);

        holder.tvName.setText(cityInfo.getName());
        // This tag is what onClick reads to know which city was tapped.
        holder.tvName.setTag(cityInfo);

        // When pic is null no load happens, and a recycled cell's previous image is cleared.
        if (cityInfo.getPic() != null) {
            // The third argument, 16, is the corner radius passed to GlideWrapper.
            GlideWrapper.loadRounddedCornersImage(cityInfo.getPic(), holder.ivCity, 16);
        } else {
            GlideWrapper.getGlide().clear(holder.ivCity);
        }


        // The tag is set on every bind, so both newly inflated and recycled cells carry their
        // Holder for the next reuse and for onClick.
        view.setTag(holder);


        // One listener, the adapter itself, serves every cell; the view tells it which cell was
        // tapped.
        view.setOnClickListener(this);
        return view;

    }

    public class Holder {
        public TextView tvName;
        ImageView ivCity;
    }

    @Override
    public void onClick(View view) {
        // The view passed in is the cell root, whose tag was set to the Holder in getView.
        Holder holder = (Holder) view.getTag();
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
