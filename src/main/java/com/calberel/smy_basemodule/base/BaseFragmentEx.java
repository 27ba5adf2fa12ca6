/*
 * Base fragment that inflates a data-binding layout, binds the subclass's view model to it and
 * handles shared chrome and cleanup. onAttach keeps the context and onCreate calls initParam.
 * onCreateView inflates or reuses the binding, sets the view model variable, styles the common
 * toolbar, wires the back button and registers with EventBus when isEventBusOn is true.
 * onActivityCreated then runs initView once per fresh inflation. onDestroyView only clears
 * subscriptions, while onDestroy disposes the view model, unbinds, dismisses the loading dialog
 * and unregisters from EventBus.
 */
package com.calberel.smy_basemodule.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.calberel.smy_basemodule.R;
import com.calberel.smy_basemodule.languagelib.MultiLanguageUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.UmengUtils;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_comlibrary.utils.DialogUtils;
import com.calberel.smy_comlibrary.utils.JLog;
import com.calberel.uiframework.base.IBaseFragmentEx;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragmentEx<V extends ViewDataBinding, VM extends BaseViewModel> extends IBaseFragmentEx {
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    protected Context mContext;

    /**
     * Binding variable id taken from initVariableId; refreshLayout uses it again to rebind the
     * same view model.
     */
    protected int viewModelId;
    private ProgressDialog dialog;
    /**
     * Set to true whenever a binding is inflated and reset by onActivityCreated after initView, so
     * initView runs once per inflation. When lazy() is true and the binding is kept, a re-created
     * view does not run it again.
     */
    protected boolean isFirstInit = false;

    /**
     * Must return a positive layout id; onCreateView throws otherwise.
     */
    public abstract
    @LayoutRes
    int initContentView();

    public abstract int initVariableId();

    protected abstract void initView();

    protected abstract VM getViewModel();

    /**
     * Defaults to true: the binding is inflated once and its root is reused when the view is
     * re-created. Returning false inflates a new binding each time.
     */
    protected boolean lazy()//参数控制是否懒加载
    {
        return true;
    };


    /**
     * Builds the dialog on first use and reuses it afterwards. Any exception from building or
     * showing it is caught and only logged.
     */
    protected void showDialog() {
        try {
            if (dialog == null) {
                dialog = DialogUtils.getProgressDialog(mContext, StringUtils.getString(mContext, R.string.loadstate_loading));
            }
            dialog.show();
        } catch (Exception e) {
            JLog.e("页面销毁了,不能操作对话框");
        }
    }

    protected Toolbar mCommonToolbar;
    protected LinearLayout mLlyBack;
    protected TextView mToolBarTitle;

    protected VM viewModel;
    protected V binding;

    protected void initData() {
    }

    ;

    public void onEvent(@NonNull MessageEvent messageEvent) {
    }

    ;

    public void initParam() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls setConfiguration on a new MultiLanguageUtil every time a view is created, not just
        // once per fragment.
        new MultiLanguageUtil(getContext()).setConfiguration();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The view model is disposed rather than cleared, so its composite accepts no further
        // work. The field is nulled so that refreshLayout finds no model.
        if (viewModel != null) {
            viewModel.dispose();
            viewModel = null;
        }
        if (binding != null) {
            binding.unbind();
        }
        dissDialog();
        // Matches the registration done in onCreateView. isRegistered is checked first because the
        // fragment may have been destroyed before it ever registered.
        if (isEventBusOn()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    protected boolean isEventBusOn() {
        return false;
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A layout id of 0 or less fails here, before any inflation happens.
        if (initContentView() <=0) {
            throw new RuntimeException("Please set the layout id");
        }

        if (lazy()) {
            //初始化binding,判断binding是否被创建，只创建一次
            if (null == binding) {
                binding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
                isFirstInit = true;
            }

            // A reused root may still be attached to the previous container. It is detached here,
            // because returning a view that already has a parent would fail when it is added
            // again.
            ViewGroup viewGroup = (ViewGroup) binding.getRoot().getParent();
            if (viewGroup != null) {
                viewGroup.removeView(binding.getRoot());
            }
        } else {
            isFirstInit = true;
            binding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        }
        viewModelId = initVariableId();
        viewModel = getViewModel();
        // When getViewModel returns null, the binding gets neither the variable nor a lifecycle
        // owner.
        if (viewModel != null) {
            binding.setVariable(viewModelId, viewModel);
            binding.setLifecycleOwner(this);
        }
        // The toolbar and back button are looked up by fixed ids; a layout without them simply
        // skips the related setup.
        mCommonToolbar = binding.getRoot().findViewById(R.id.common_toolbar);
        mLlyBack = binding.getRoot().findViewById(R.id.lly_back);
        if (mCommonToolbar != null) {
            // Only when this is enabled is the title view looked up and initToolBar called;
            // otherwise mToolBarTitle stays null.
            if (isImmersionBarEnabled()) {
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.titleBar(mCommonToolbar, false);
                immersionBar.transparentStatusBar();
                immersionBar.statusBarDarkFont(true, 1.0f);
                immersionBar.navigationBarColor(R.color.common_white);
                immersionBar.keyboardEnable(true);
                immersionBar.init();
                mToolBarTitle = mCommonToolbar.findViewById(R.id.tv_title);
                initToolBar();
            }
        }

        if (mLlyBack != null) {
            mLlyBack.setOnClickListener(view -> {
                // Finishes the host activity. requireNonNull throws if the fragment is no longer
                // attached when the button is clicked.
                Objects.requireNonNull(getActivity()).finish();
            });
        }

        // Registers only if not already registered, since with lazy reuse onCreateView can run
        // again for the same fragment instance.
        if (isEventBusOn()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        return binding.getRoot();
    }

    protected void initToolBar() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so initView sees a bound layout and the view model already set.
        if (isFirstInit) {
            initView();
            isFirstInit = false;
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared, not disposed: the fragment and a kept binding outlive the view, and work added
        // after the view is re-created must keep running.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengUtils.onResumeToFragment(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the host activity to the inherited hideSoftInputFromWindow before the pause is
        // reported to Umeng.
        hideSoftInputFromWindow(getActivity());
        UmengUtils.onPauseToFragment(getContext());
    }

    protected void dissDialog() {
        // The dialog is dropped only when it was showing; a dialog that was created but is hidden
        // is kept for the next showDialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Sets the same view model again under viewModelId. Does nothing once onDestroy has nulled the
     * view model.
     */
    public void refreshLayout() {
        if (viewModel != null) {
            binding.setVariable(viewModelId, viewModel);
        }
    }

    public boolean isBackPressed() {
        return false;
    }

    /**
     * Uses titleBarMarginTop on the view, whereas openImmersionBarTitleBar below uses titleBar.
     * Both set a white navigation bar, keyboard handling and the chosen status bar font colour.
     */
    protected void openImmersionBar(View view, boolean isFontBlack) {
        if (view != null) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.titleBarMarginTop(view);
            immersionBar.keyboardEnable(true);
            immersionBar.statusBarDarkFont(isFontBlack);
            immersionBar.navigationBarColor(android.R.color.white);
            immersionBar.init();
        }
    }

    protected void openImmersionBarTitleBar(View view, boolean isFontBlack) {
        if (view != null) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.titleBar(view);
            immersionBar.keyboardEnable(true);
            immersionBar.statusBarDarkFont(isFontBlack);
            immersionBar.navigationBarColor(android.R.color.white);
            immersionBar.init();
        }
    }

    /**
     * Horizontal spacing: every item gets space on its left, the first item twice that, and the
     * item at list.size()-1 gets twice space on its right. With space 10 and three items the
     * offsets are left 20, then left 10, then left 10 and right 20. A one-item list gets 20 on
     * both sides, and a null list gives every item only 10 on the left.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        List list;

        public SpaceItemDecoration(int space, List list) {
            this.space = space;
            this.list = list;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            outRect.left = space;

            if (list != null) {
                // Compares the item's position with the size of the list that was passed in, so
                // that list must match what the adapter shows for the last item to be found.
                if (parent.getChildPosition(view) == list.size() - 1) {
                    outRect.right = space * 2;
                }
                if (parent.getChildPosition(view) == 0) {
                    outRect.left = space * 2;
                }
            }
        }
    }
}
