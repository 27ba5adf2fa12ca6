/*
 * Shows a vertical list through UserMoreAdapter, plus two extra actions: a debug dialog opened by
 * tapping a text view repeatedly in debug builds, and a test button. The test button reads a
 * bundled JSON asset, parses it with Gson into a ScenicZip and hands it to a new
 * SmdownloadManager. initView wires both click listeners and then calls initData, which builds the
 * list. The tap counter is shared between the click listener and onPause, so all the taps have to
 * happen while the screen stays in front. Event bus registration is switched on, and sticky
 * MessageEvents arrive on the main thread.
 */
package com.calberel.smy_user.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.calberel.smy_basemodule.base.BaseFragmentEx;
import com.calberel.smy_basemodule.base.BaseViewModel;
import com.calberel.smy_basemodule.download.SmdownloadManager;
import com.calberel.smy_basemodule.download.bean.ScenicZip;
import com.calberel.smy_basemodule.view.DebugDialog;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_comlibrary.utils.AppUtils;
import com.calberel.smy_user.R;
import com.calberel.smy_user.databinding.UserFragmentMoreBinding;
import com.calberel.smy_user.ui.adapter.UserMoreAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreFragment extends BaseFragmentEx<UserFragmentMoreBinding, BaseViewModel> {

    UserMoreAdapter adapter;

    /**
     * Tap counter for the debug dialog. The check is count > 5, so taps one to five raise it to 5
     * and the sixth tap opens the dialog.
     */
    int count = 0;

    @Override
    protected void initView() {
        binding.tvmoer.setOnClickListener((v) -> {
            // In release builds the taps are ignored and the counter never moves.
            if (!AppUtils.isAppDebug()) {
                return;
            }
            count++;
            if (count > 5) {
                //弹出debug界面

                DebugDialog.DShow(getActivity(), mContext);
                // Reset so the next dialog needs another six taps.
                count = 0;
            }

        });
        initData();

        binding.tvTestDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScenicZip testData = getTestData();
                SmdownloadManager mSmdownloadManager = new SmdownloadManager(getActivity());
                mSmdownloadManager.downloadZip("download", testData);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen throws away any partial tap sequence.
        count = 0;
    }
    /**
     * Reads the whole asset line by line into one string. readLine drops line breaks, which JSON
     * does not need. A failure to open or to read the asset returns the empty string.
     */
    private String getTestJsonString() {
        String json = "";
        try {
            InputStream is = this.getResources().getAssets().open("test_download_data_szs.json");
            try {
                StringBuilder stringBuilder = new StringBuilder();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String str;
                while ((str = br.readLine()) != null) {
                    stringBuilder.append(str);
                }
                return stringBuilder.toString();
            } catch (IOException e) {
                e.printStackTrace();
                return json;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
    }
    private ScenicZip getTestData(){
        String json = getTestJsonString();
        Gson gson = new Gson();
        // Gson fills the ScenicZip fields that match the JSON keys.
        ScenicZip scenicZip = gson.fromJson(json, ScenicZip.class);
        return scenicZip;
    }

    @Override
    public int initContentView() {
        return R.layout.user_fragment_more;
    }


    @Override
    public int initVariableId() {
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onEvent(MessageEvent event) {
        event.getEventId();
    }

    @Override
    protected void initData() {

        refreshList();
    }


    /**
     * Builds a new adapter on each call, replacing any adapter the list already had.
     */
    private void refreshList() {

        adapter = new UserMoreAdapter(getActivity());
        binding.rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rvMain.setAdapter(adapter);

    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean isEventBusOn() {
        // Returning true registers the fragment on the event bus so onEvent is called.
        return true;
    }
}
