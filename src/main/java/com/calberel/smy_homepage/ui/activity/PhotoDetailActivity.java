/*
 * Shows a list of pictures full screen, one per page, in a horizontal pager built in code. open()
 * packs the list and start index into the intent. onCreate reads them back, preferring a non-empty
 * "photos_res" list over "photos", and hands each page to a new PhotoFragment through the inner
 * state adapter, which reads the shared pics field. A touch listener watches drags and shows a
 * toast on release when the user pulls past the first or last page. onDestroy clears and drops the
 * list, after which the adapter reports zero pages.
 */
package com.calberel.smy_homepage.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.barlibrary.ImmersionBar;
import com.calberel.smy_basemodule.model.PicBean;
import com.calberel.smy_basemodule.ui.fragment.PhotoFragment;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_homepage.R;

import java.io.Serializable;
import java.util.List;

public class PhotoDetailActivity extends AppCompatActivity {
    private List<PicBean> pics;
    private ViewPager mViewPager;
    private int position;
    private PhotoPagerAdapter mPhotoAdapter;
    /**
     * Set during a drag that pushes past either end of the list; text holds the message the toast
     * shows on release.
     */
    private boolean isShow = false;
    private String text = "";
    /**
     * Current X and gesture-start X of a drag, in pixels; the sign of their difference gives the
     * drag direction.
     */
    float x,startX=0;
    private boolean isFirst = true;
    private Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar config = ImmersionBar.with(this);
        config.reset();
        config.statusBarColor(R.color.transparent);
        config.transparentStatusBar();
        config.fullScreen(true);
        config.init();
        activity = this;
        mViewPager = new ViewPager(activity);
        // The state adapter adds each page fragment into its container by the container's id, so
        // the pager built in code needs one before setAdapter.
        mViewPager.setId(R.id.vp_photoFragment);
        Intent in = getIntent();
        pics = (List<PicBean>) in.getSerializableExtra("photos");
        List<PicBean> picResBeans = (List<PicBean>) in.getSerializableExtra("photos_res");
        // A non-empty "photos_res" list replaces "photos"; an empty or absent one leaves "photos"
        // in use.
        if(picResBeans!=null&&picResBeans.size()>0){
            pics = picResBeans;
        }
        position = in.getIntExtra("position",0);
        setContentView(mViewPager);
        mPhotoAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPhotoAdapter);
        // An out-of-range start index, say 5 for three pictures, leaves the pager on page 0.
        if(position<pics.size()){
            mViewPager.setCurrentItem(position);
        }
        mViewPager.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // startX is taken from the first MOVE of each gesture, not from DOWN, and
                        // is reset on UP or CANCEL.
                        if(isFirst){
                            startX = event.getX();
                            isFirst = false;
                        }
                        x = event.getX();
                        // Example: on page 0, startX 100 and x 160 give +60, a rightward pull past
                        // the first picture; on the last page a negative difference is a pull past
                        // the end. Once set, the flag stays set until UP or CANCEL.
                        if(mViewPager.getCurrentItem()==0&&(x-startX)>0) {
                            isShow = true;
                            text = StringUtils.getString(activity,R.string.is_first);
                        }else if(mViewPager.getCurrentItem()==pics.size()-1&&(x-startX)<0) {
                            isShow = true;
                            text = StringUtils.getString(activity,R.string.is_end);
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        if(isShow){
                            ToastUtil.showLongToast(text);
                            isShow = false;
                        }
                        isFirst = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture shows no toast and leaves nothing for the next one.
                        isShow = false;
                        isFirst = true;
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the pager, so swiping still works alongside
                // this check.
                return false;
            }
        });


        System.gc();
    }


    @Override
    protected void onDestroy() {
        System.gc();
        mPhotoAdapter = null;
        mViewPager = null;
        pics.clear();
        pics = null;
        super.onDestroy();
    }

    /**
     * 外部跳转实例
     **/
    public static void open(Activity activity, List<PicBean> pics, int position) {
        Intent in = new Intent(activity, PhotoDetailActivity.class);
        in.putExtra("photos", (Serializable) pics);
        in.putExtra("position", position);
        activity.startActivity(in);
    }
    /**
     * getItem builds a fresh PhotoFragment from pics for each position it is asked for.
     */
    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return PhotoFragment.newInstance(pics.get(position));
        }

        @Override
        public int getCount() {
            return pics == null ? 0 : pics.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
