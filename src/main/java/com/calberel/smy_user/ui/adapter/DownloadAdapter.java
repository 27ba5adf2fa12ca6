/*
 * Feeds a list of downloaded scenic zips, one MyDownloadItem row per entry of the bean's result
 * list. Each bind gives the row its position, the list size, the current check mode, the data and
 * the shared check callback. It also records in positionMap the position at which each scenic id
 * was first drawn. setListBean swaps the data and clears that map.
 */
package com.calberel.smy_user.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calberel.smy_basemodule.download.bean.DownloadListBean;
import com.calberel.smy_basemodule.download.bean.ScenicZip;
import com.calberel.smy_user.ui.item.MyDownloadItem;

import java.util.HashMap;
import java.util.Map;

public class DownloadAdapter extends BaseAdapter {
    private DownloadListBean listBean;
    private Activity activity;
    private MyDownloadItem.IItemCheck iItemCheck;

    private boolean check = false;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public DownloadAdapter(Activity activity) {
        this.activity = activity;
    }

    public Map<Integer, Integer> getPositionMap() {
        return positionMap;
    }

    public void setPositionMap(Map<Integer, Integer> positionMap) {
        this.positionMap = positionMap;
    }

    /**
     * Maps a scenic id to the first list position at which a row for it was bound, and holds only
     * rows that have been drawn. For ids [7, 9, 7], once all are drawn, it holds {7=0, 9=1}.
     */
    public Map<Integer,Integer>positionMap = new HashMap<>();

    public void setiItemCheck(MyDownloadItem.IItemCheck iItemCheck) {
        this.iItemCheck = iItemCheck;
    }

    public void setListBean(DownloadListBean listBean) {
        this.listBean = listBean;
        positionMap.clear();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null bean, a null result list and an empty list all count as zero rows, so getView is
        // never reached for them.
        if (null == listBean || null == listBean.getResult() || listBean.getResult().size() < 1) {
            return 0;
        }
        return listBean.getResult().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyDownloadItem item;
        // Only a new row gets the check mode through its constructor; new and recycled rows then
        // go through the same binding below.
        if (null == convertView) {
            item = new MyDownloadItem(activity,check);
            convertView = item;
        }
        ScenicZip scenicZip = listBean.getResult().get(position);
        if(   !positionMap.containsKey(scenicZip.getScenicId())){
            positionMap.put(scenicZip.getScenicId(),position);
        }


        convertView.setId(position);
        item = ((MyDownloadItem) convertView);
        item.setPosition(position);
        item.setSize(listBean.getResult().size());
        // Recycled rows are given the current check mode too.
        item.setCheck(check);
        item.initData(scenicZip);
        item.setiItemCheck(iItemCheck);
        return convertView;
    }

    public DownloadListBean getListBean() {
        return listBean;
    }
}
