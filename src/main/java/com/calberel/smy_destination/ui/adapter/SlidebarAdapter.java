/*
 * Builds a grouped city picker: each row is one key from cityKey, and its entries come from
 * sorted_city under that key. The row whose key equals the localized "hot" string shows its
 * entries in a nested grid, with both dividers hidden. Any other key with a non-empty list shows
 * them in a nested list. Each bind creates a fresh child adapter and hands it form and the current
 * fromMuseum value, so the flag must be set before rows are drawn.
 */
package com.calberel.smy_destination.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calberel.smy_basemodule.model.dto.DestinationsDTO;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_destination.R;
import com.calberel.uiframework.widget.NoScrollGridView;
import com.calberel.uiframework.widget.NoScrollListview;

import java.util.HashMap;
import java.util.List;

public class SlidebarAdapter extends BaseAdapter {
   
	private Activity activity;
	/**
	 * Copied into each nested adapter when its row is bound, so a change reaches only rows bound
	 * after it, or all rows after notifyDataSetChanged.
	 */
	boolean fromMuseum = false;

	// Holder类
	class Holder {
		public TextView tv_name;
		public ImageView iv_location;
		public NoScrollGridView gridView;
		public NoScrollListview listview;
		public View dividerLetter, dividerBottom;
	}

	private LinearLayout ll_location_city;
	private TextView tv_city_name;
	private ImageView iv_refresh;

	/**
	 * Sets the row count and order; each key is also the lookup key into sorted_city and the
	 * header text.
	 */
	private List<String> cityKey;
	private HashMap<String, List<DestinationsDTO>> sorted_city;
	private String form;

	public SlidebarAdapter(Activity activity, List<String> cityKey,
			HashMap<String, List<DestinationsDTO>> sorted_city,String form) {
		super();
		this.activity = activity;
		this.cityKey = cityKey;
		this.sorted_city = sorted_city;
		this.form=form;
	}

	@Override
	public int getCount() {
		return cityKey.size();
	}

	@Override
	public Object getItem(int position) {
		return cityKey.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	// 创建视图
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Recycling: a new row inflates the layout and caches its views in a Holder kept in the
		// tag, and a reused row reads that Holder back.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.dest_item_slidebar_cityselect1, null);
			holder.tv_name = convertView.findViewById(R.id.tv_name);
			holder.iv_location = convertView.findViewById(R.id.iv_location);
			holder.gridView = convertView.findViewById(R.id.gv_list);
			holder.listview = convertView.findViewById(R.id.list);
			holder.dividerLetter = convertView.findViewById(R.id.dividerLetter);
			holder.dividerBottom = convertView.findViewById(R.id.dividerBottom);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.tv_name.setText(cityKey.get(position));

		// Compares against the localized string on every bind, so the "hot" row is found by its
		// display text, not by position; the same test is repeated below.
		if (cityKey.get(position).equals(StringUtils.getString(activity,R.string.txt_hot))) {

			holder.dividerLetter.setVisibility(View.GONE);
			holder.dividerBottom.setVisibility(View.GONE);

		} else {

			holder.dividerLetter.setVisibility(View.VISIBLE);
			holder.dividerBottom.setVisibility(View.VISIBLE);
		}

		// Everything optional is hidden first because a recycled row keeps the last row's
		// visibility. A key that is neither "hot" nor has entries therefore shows only its header.
		holder.iv_location.setVisibility(View.GONE);

		holder.gridView.setVisibility(View.GONE);
		holder.listview.setVisibility(View.GONE);
		if (cityKey.get(position).equals(StringUtils.getString(activity,R.string.txt_hot))) {

			holder.gridView.setVisibility(View.VISIBLE);
			holder.listview.setVisibility(View.GONE);
			
			// The "hot" branch does not check the map, so a missing "hot" key hands the grid
			// adapter a null list.
			CitySelectGridItemAdapter cityGridItemAdapter = new CitySelectGridItemAdapter(activity,
					sorted_city.get(cityKey.get(position)),form);

			cityGridItemAdapter.setFromMuseum(fromMuseum);
			holder.gridView.setAdapter(cityGridItemAdapter);
			cityGridItemAdapter.notifyDataSetChanged();

		} else if (sorted_city.get(cityKey.get(position)) != null
				&& sorted_city.get(cityKey.get(position)).size() > 0) {

			holder.gridView.setVisibility(View.GONE);
			holder.listview.setVisibility(View.VISIBLE);
			
			// Built anew on every bind instead of updating the old adapter, so scrolling back to a
			// row rebuilds its nested list.
			CitySelectItemAdapter cityItemAdapter = new CitySelectItemAdapter(activity,
					sorted_city.get(cityKey.get(position)),form);

			cityItemAdapter.setFromMuseum(fromMuseum);

			holder.listview.setAdapter(cityItemAdapter);
			cityItemAdapter.notifyDataSetChanged();
		}

		return convertView;
	}

	public boolean isFromMuseum() {
		return fromMuseum;
	}

	public void setFromMuseum(boolean fromMuseum) {
		this.fromMuseum = fromMuseum;
	}
}
