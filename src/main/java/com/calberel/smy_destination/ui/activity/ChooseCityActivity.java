/*
 * Shows a city chooser. It requests the city list through DestinationViewModel and, on success,
 * builds a sectioned list with a txt_hot section first and the sorted keys after it. A side
 * SlideBar jumps the list to the section of the touched label. The fields letters, listKey and
 * slidebarKey are rebuilt together by init and read by the SlideBar listener, so a letter's index
 * in letters plus one is its list row. The page closes itself when any city adapter posts
 * CITY_SELECT on the EventBus.
 */
package com.calberel.smy_destination.ui.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.calberel.smy_basemodule.eventbus.EventIds;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.model.CityInfoBean2;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_basemodule.view.LoadingDialog;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_destination.R;
import com.calberel.smy_destination.databinding.DestActivityChooseCityBinding;
import com.calberel.smy_destination.ui.adapter.SlidebarAdapter;
import com.calberel.smy_destination.viewmodel.DestinationFactory;
import com.calberel.smy_destination.viewmodel.DestinationViewModel;
import com.calberel.smy_destination.widget.SlideBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 博物馆选择城市的页面
 */
@Route(path = "/destination/ChooseCityActivity")
public class ChooseCityActivity extends BaseActivityEx<DestActivityChooseCityBinding, DestinationViewModel> {

    /**
     * Replaced by a new adapter on every successful init, not updated in place.
     */
    private SlidebarAdapter slidebarAdapter;
    /**
     * Non-null keys of sorted_city in natural String order; the SlideBar listener searches this
     * list to find a section's row.
     */
    private List<String> letters = new ArrayList<>();
    /**
     * Section order given to SlidebarAdapter: the txt_hot label first, then every entry of
     * letters.
     */
    private List<String> listKey = new ArrayList<>();
    /**
     * Labels drawn on the SlideBar, kept in the same order as listKey so bar labels and list
     * sections line up.
     */
    private List<String> slidebarKey = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // The activity is registered here so it can close itself when a city adapter posts event
        // CITY_SELECT.
        EventBus.getDefault().register(this);
        openImmersionBarTitleBar(binding.toolbar, true);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initListener();
        initSlideBar();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.dest_activity_choose_city;
    }

    @Override
    protected int initVariableId() {
        return 0;
    }

    @Override
    protected DestinationViewModel getViewModel() {
        // The view model is scoped to this activity and built through DestinationFactory with the
        // activity context.
        return ViewModelProviders.of(this, DestinationFactory.get(mContext)).get(DestinationViewModel.class);
    }

    private void initListener() {
        // SUCCESS hides the retry text, dismisses the dialog and builds the list. ERROR dismisses
        // the dialog, toasts the message and shows the retry text. Any other status is ignored,
        // and a null resource makes requireNonNull throw.
        mViewModel.cityListRefresh.observe(this, resource -> {
            switch (Objects.requireNonNull(resource).status) {
                case SUCCESS:
                    binding.tvRefresh.setVisibility(View.GONE);
                    LoadingDialog.DDismiss();
                    // init dereferences this data at once, so a SUCCESS resource must carry data
                    // with a sorted_city.
                    init(mViewModel.cityListRefresh.getValue().data);
                    break;
                case ERROR:
                    LoadingDialog.DDismiss();
                    // The toast is guarded so that a failure while showing the message cannot stop
                    // tvRefresh from becoming visible below.
                    try {
                        ToastUtil.showLongToast(mViewModel.cityListRefresh.getValue().message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.tvRefresh.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;

            }
        });

        // A retry repeats the whole load: it shows the dialog again and requests the list again.
        binding.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }


    @Override
    protected void initData() {
        // The dialog opened here is closed only by the observer, on SUCCESS or ERROR.
        LoadingDialog.DShow(this);
        mViewModel.getCityList();
    }

    /**
     * An asset-based source for the same list. It reads test_data.json line by line, joins the
     * lines without separators (harmless for JSON), and feeds the result through Gson into init.
     */
    private void loadTestData() {

        try {
            InputStream is = getResources().getAssets().open("test_data.json");
            try {
                StringBuilder sb = new StringBuilder();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
                parseJSONWithGSON(sb.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseJSONWithGSON(String jsonData) {
        Gson gson = new Gson();
        // Gson fills CityInfoBean2 by matching field names in the JSON.
        CityInfoBean2 citysInfo = gson.fromJson(jsonData, CityInfoBean2.class);
        init(citysInfo);
    }

    /**
     * Rebuilds all three key lists from scratch so that a retry never duplicates sections. On an
     * empty map it returns after clearing them, leaving the old adapter and bar on screen.
     * Example: keys {B, A} give letters [A, B], and listKey and slidebarKey both become [hot, A,
     * B].
     */
    private void init(CityInfoBean2 citysInfo) {
        letters.clear();
        listKey.clear();
        slidebarKey.clear();
        Map mapCitys = new HashMap<>();
        Map map = citysInfo.getSorted_city().getItems();

        if (map == null || map.size() == 0) {
            return;
        }
        Set<String> keys = map.keySet();
        //动态新增包含的key

        for (String key : keys) {
            // A HashMap may hold one null key; it is skipped so it never becomes a section or a
            // bar label.
            if (key != null) {
                letters.add(key);
                mapCitys.put(key, map.get(key));
            }
        }

        // Natural String order puts uppercase before lowercase, so "B" sorts ahead of "a".
        Collections.sort(letters);

        listKey.add(StringUtils.getString(mContext, R.string.txt_hot));

        // If hot_citys is absent, the exception is swallowed. The hot label is still added to both
        // key lists, but mapCitys holds no entry for it.
        try {
            mapCitys.put(StringUtils.getString(mContext, R.string.txt_hot), citysInfo.getHot_citys().getItems());
        } catch (Exception e) {
            e.printStackTrace();
        }

        slidebarKey.add(StringUtils.getString(mContext, R.string.txt_hot));

        listKey.addAll(letters);
        slidebarKey.addAll(letters);
        // The adapter takes listKey for section order and mapCitys for each section's cities; the
        // raw map is cast to HashMap.
        slidebarAdapter = new SlidebarAdapter(this, listKey, (HashMap) mapCitys, "");

        slidebarAdapter.setFromMuseum(true);
        binding.list.setAdapter(slidebarAdapter);
        binding.slideBar.setLetters(slidebarKey);
        // Forces the bar to redraw with the new labels.
        binding.slideBar.invalidate();
    }

    private void initSlideBar() {


        binding.slideBar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListenner() {

            @Override
            public void onTouchLetterChange(boolean isTouched, String letter) {
                // While a finger is down, the touched label is shown enlarged over the list;
                // lifting the finger hides it.
                if (isTouched) {
                    binding.curLetter.setVisibility(View.VISIBLE);
                    binding.curLetter.setText(letter);
                    // The hot label always maps to row 0 and is drawn at 30dip, because it is
                    // longer than the single-key labels drawn at 50dip.
                    if (letter != null && letter.equals(StringUtils.getString(mContext, R.string.txt_hot))) {
                        binding.list.setSelection(0);
                        binding.curLetter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f);
                    } else {
                        int position = 0;

                        binding.curLetter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50f);
                        // Finds the touched label in letters. If it reaches the last index without
                        // a match, it returns without scrolling. Example: with letters [A, B, C],
                        // touching B stops at i=1 and selects row 2.
                        for (int i = 0; i < letters.size(); i++) {
                            if (letters.get(i).equals(letter)) {
                                position = i;
                                break;
                            } else {
                                if ((letters.size() - 1) == i) {
                                    return;
                                }
                            }
                        }
                        try {
                            // the hot section occupies the first list row
                            binding.list.setSelection(position + 1);
                        } catch (Exception e) {

                        }
                    }

                } else {
                    binding.curLetter.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 选中城市后关闭页面
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(MessageEvent event) {
        // Runs on the main thread; events with any other id fall through with no effect.
        switch (event.getEventId()) {


            // CITY_SELECT is the event both city adapters post when a city is tapped, so the chooser
            // closes after any selection.
            case EventIds.Destination.CITY_SELECT:
                finish();
                break;
        }
    }
}
