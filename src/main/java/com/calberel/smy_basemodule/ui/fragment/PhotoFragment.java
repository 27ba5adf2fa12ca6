/*
 * Shows one picture in a gesture-enabled image view, one fragment per picture. newInstance stores
 * the PicBean in the fragment arguments, onCreate reads it back, and onCreateView picks the image
 * source and loads it through GlideWrapper. Tapping the image closes the host activity.
 */
package com.calberel.smy_basemodule.ui.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calberel.smy_basemodule.R;
import com.calberel.smy_basemodule.imageload.GlideWrapper;
import com.calberel.smy_basemodule.model.PicBean;
import com.calberel.uiframework.widget.gustureimageview.GestureImageView;

public class PhotoFragment extends Fragment {

    public static final String PIC_BEAN_KEY = "pics";
    private DisplayMetrics mertrics;
    private int mImageWidth = 0;

    private PicBean picBean;

    /**
     * Passing the bean through the arguments bundle lets it be restored when the system recreates
     * the fragment.
     */
    public static PhotoFragment newInstance(PicBean picBean) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PIC_BEAN_KEY, picBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been built by newInstance; without arguments this
        // dereferences null.
        picBean = (PicBean) getArguments().getSerializable(PIC_BEAN_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photo_details, null);
        GestureImageView photoView = rootView
                .findViewById(R.id.gi_photo);

        // A nonzero drawable resource takes priority over any URL.
        if (picBean.getPic_res() != 0) {
            GlideWrapper.loadImage(picBean.getPic_res(), photoView);
        } else {
            // A null or empty pic_url falls back to img_url, so pic_url "" with img_url "a.gif"
            // loads "a.gif".
            String url = (picBean.getPic_url() == null || picBean.getPic_url().equals("")) ? picBean.getImg_url() : picBean.getPic_url();
            if (url.startsWith("file://")) {
                GlideWrapper.loadImageGIF(url, photoView);
            } else {
                GlideWrapper.loadImageGIF(url, photoView);
            }
        }
        photoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
