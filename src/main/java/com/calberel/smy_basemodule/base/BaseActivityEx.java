/*
 * Base activity that ties a data-binding layout to a view model and sets up common screen chrome.
 * onCreate applies the saved language, registers the activity with the app activity manager,
 * inflates the subclass layout, binds the view model and styles the status bar, an optional
 * toolbar and a back button. It then calls the subclass hooks initView, initParam and initData in
 * that order. Subclasses also get a shared progress dialog, dialog-fragment helpers and a
 * CompositeDisposable, which onDestroy disposes along with the view model and the EventBus
 * registration. The static curActivity, set on each resume, is used by the install-permission flow
 * to open system settings.
 */
package com.calberel.smy_basemodule.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.calberel.smy_basemodule.R;
import com.calberel.smy_basemodule.languagelib.MultiLanguageUtil;
import com.calberel.smy_basemodule.manager.VersionManager;
import com.calberel.smy_basemodule.utils.AppUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.UmengUtils;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_comlibrary.utils.AndroidBug5497Workaround;
import com.calberel.smy_comlibrary.utils.DialogUtils;
import com.calberel.smy_comlibrary.utils.JLog;
import com.calberel.smy_comlibrary.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：底层基Activity封装
 */
@ParallaxBack(edge = ParallaxBack.Edge.LEFT, edgeMode = ParallaxBack.EdgeMode.EDGE
        , layout = ParallaxBack.Layout.PARALLAX)
public abstract class BaseActivityEx<V extends ViewDataBinding, VM extends BaseViewModel>
        extends AppCompatActivity implements DialogInterface.OnKeyListener {

    protected final String TAG = getClass().getSimpleName();
    protected V binding;
    protected VM mViewModel;
    protected LinearLayout llyBack;
    protected int viewModelId;
    /**
     * Collects subscriptions added through addDisposable; onDestroy disposes them all at once.
     */
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Single progress dialog shared by both showDialog overloads; dissDialog nulls it, so the next
     * show builds a new one.
     */
    protected ProgressDialog mDialog;
    private InputMethodManager mInputMethodManager;
    /**
     * Static reference to the most recently resumed activity of this type; onResume sets it and
     * nothing here clears it.
     */
    public static Activity curActivity;

    protected Context mContext;
    /**
     * Bundle passed to onCreate, kept so the subclass hooks without parameters can still read it.
     */
    public Bundle savedInstanceState;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the language configuration before any resources are loaded.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
    }
    /**
     * 子类布局layoutId 注入
     * @return
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * variableId 注入
     *
     * @return
     */
    protected abstract int initVariableId();

    /**
     * ViewModel 注入
     * @return
     */
    protected abstract VM getViewModel();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the language and Utils are set up before the layout is inflated, the
        // layout and view model exist before the subclass hooks run, and EventBus registration
        // comes last, so no event is delivered before initData has run.
        new MultiLanguageUtil(this).setConfiguration();
        mContext = this;
        this.savedInstanceState=savedInstanceState;
        Utils.init(this);
        AppRouter.getInstance().inject(this);
        AppActivityManager.getInstance().pushOneActivity(this);
        initViewDataBinding(savedInstanceState);
        initView();//绑定视图
        initParam();//参数
        initData();
        // isEventBusOn must return the same value here and in onDestroy, or registration and
        // unregistration get out of step.
        if (isEventBusOn()) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * 将视图绑定和viewmodel绑定
     */
    private void initViewDataBinding(Bundle savedInstanceState) {
        // initContentView gives the layout id; getViewModel may return null, and then no binding
        // variable or lifecycle owner is set.
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        mViewModel = getViewModel();
        if (mViewModel != null) {
            binding.setVariable(viewModelId, mViewModel);
            binding.setLifecycleOwner(this);

        }
        // The toolbar is looked up by a shared id. Only when it exists and immersion is enabled is
        // the status bar made transparent with dark text and padded for the toolbar; otherwise
        // only keyboard handling is set up.
        mCommonToolbar = findViewById(R.id.common_toolbar);
        //初始化toolbar.
        if (mCommonToolbar != null && isImmersionBarEnabled()) {
            ImmersionBar.with(this)
                    .titleBar(mCommonToolbar, false)
                    .transparentStatusBar()  //透明状态栏，不写默认透明色
                    .statusBarDarkFont(true, 1f)
                    .navigationBarColor(R.color.common_white)
                    .keyboardEnable(true)
                    .init();
            mToolBarTitle = mCommonToolbar.findViewById(R.id.tv_title);
            //设置标题
            if (mToolBarTitle != null) {
                // initToolBar runs only when the toolbar has a tv_title child.
                initToolBar();
            }
            setSupportActionBar(mCommonToolbar);
        } else {
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .init();
        }
        // A layout with an lly_back view gets a back button that finishes the activity with no
        // further code.
        llyBack = findViewById(R.id.lly_back);
        if (llyBack!=null){
            llyBack.setOnClickListener(v -> finish());
        }
        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * Re-binds the current view model to the layout variable, for example after mViewModel was
     * replaced.
     */
    public void refreshLayout() {
        if (mViewModel != null)
            binding.setVariable(viewModelId, mViewModel);
    }

    /**
     * Subclasses override this to return true to be registered with the default EventBus in
     * onCreate.
     */
    protected boolean isEventBusOn() {
        return false;
    }

    public void onEvent(MessageEvent event) {
    }

    protected void showDialog() {

        try {
            // The dialog is created lazily; showing it after the activity is gone throws, which is
            // caught and logged.
            if (mDialog == null) {
                mDialog = DialogUtils.getProgressDialog(this, StringUtils.getString(mContext, R.string.loadstate_loading));
            }
            mDialog.show();
        } catch (Exception e) {
            JLog.e("页面销毁了,不能操作对话框");

        }
    }

    protected void showDialog(String msg) {

        try {
            // An existing dialog is reused, so msg only takes effect when no dialog is held yet.
            if (mDialog == null) {
                mDialog = DialogUtils.getProgressDialog(this, msg);
            }
            mDialog.show();
        } catch (Exception e) {
            JLog.e("页面销毁了,不能操作对话框");

        }
    }

    protected void dissDialog() {
        // Only a showing dialog is dismissed and dropped; a hidden one is kept for reuse.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .init();
        }
    }

    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 是书沉浸式某个布局
     *
     * @param layout
     * @param myIsDarkFont
     */
    protected void openImmersionBarTitleBar(View layout, boolean myIsDarkFont) {
        if (layout != null) {
            ImmersionBar.with(this).titleBar(layout)
                    .keyboardEnable(true)
                    .statusBarDarkFont(myIsDarkFont)  //如果是true,必须状态栏显示为黑色，false 状态栏为白色
                    .navigationBarColor(android.R.color.white)
                    .init();
        }
    }

    /**
     * 是否允许滑动退出
     */
    public void openParallaxBack(boolean openParallaxBack) {
        if (openParallaxBack) {
            ParallaxHelper.enableParallaxBack(this);
        } else {
            ParallaxHelper.disableParallaxBack(this);

        }
    }
    @Override
    protected void onDestroy() {
        // Teardown unregisters events, disposes subscriptions, the immersion bar, the input method
        // references and the view model, and dismisses the dialog, all before super.onDestroy.
        if (isEventBusOn()) {
            EventBus.getDefault().unregister(this);
        }
        mCompositeDisposable.dispose();
        mInputMethodManager = null;
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).destroy();
        }
        fixInputMethodManagerLeak(this);
        if (mViewModel != null) {
            mViewModel.dispose();
        }
        dissDialog();
        super.onDestroy();
    }

    /**
     * 初始化参数
     */
    protected void initParam() {
    }

    protected void initView() {

    }

    /**
     * 当前Activity title
     */
    protected TextView mToolBarTitle;
    protected Toolbar mCommonToolbar;
    protected MenuItem menuItem;
    /**
     * 初始化toolbar.
     */
    protected void initToolBar() {

    }

    /**
     * 如果需要显示更多的菜单就调用这个方法
     */
    protected boolean showMoreMenuItem() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * 加载数据
     */
    protected void initData() {
    }

    protected void showDialogFragment(DialogFragment dialogFragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment already shown under the same tag is removed in the same transaction before
        // the new dialog is shown; the back stack entry lets back dismiss the dialog.
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragmentByTag != null) {
            fragmentTransaction.remove(fragmentByTag);
        }
        fragmentTransaction.addToBackStack(null);

        dialogFragment.show(fragmentTransaction, tag);
    }

    protected void dismissDialogFragment(String tag) {
        // The fragment found under tag must be a DialogFragment; any other fragment type under
        // that tag makes the cast fail.
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragmentByTag != null) {
            ((DialogFragment) fragmentByTag).dismiss();
        }
    }


    /**
     * @param disposable 添加进去
     */
    public void addDisposable(Disposable disposable) {

        mCompositeDisposable.add(disposable);
    }

    @Override
    public void finish() {
        // The keyboard is hidden after finishing, using whatever view still has focus.
        super.finish();
        hideSoftKeyBoard();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {

        //当前获得焦点的view
        View localView = getCurrentFocus();
        // The service is fetched lazily and cached; onDestroy clears the cache.
        if (mInputMethodManager == null)
            mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (localView != null && mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Uses reflection to null fields of the app-wide InputMethodManager that still hold a view of
     * destContext, so they no longer reach the destroyed activity. Fields are checked in order.
     * The first one holding a view from another context stops the loop, since the manager is then
     * in use by another window. Missing fields are only logged.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f;
        Object obj_get;
        for (String param : arr) {
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null); // 置空，破坏掉path to
                        // gc节点
                    } else {
                        // determine InputMethodManager occupy

                        return;
                    }
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面加入统计

        hideSoftInputFromWindow(this);
        // Hides the keyboard when leaving the screen and reports the pause to analytics via
        // UmengUtils.
        UmengUtils.onPauseToActivity(this);
    }

    /**
     * @param activity
     */
    protected void hideSoftInputFromWindow(Activity activity) {
        // Sets the window's soft input mode so the keyboard stays hidden when the window gets
        // focus again.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // As a dialog key listener, the first back press while the progress dialog shows dismisses
        // it, clears the view model and consumes the key; repeats and other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
                if (mViewModel != null) {
                    mViewModel.clear();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 222, a grant installs the APK at VersionManager.apkPath, and a denial
        // opens the unknown-sources settings page for this package from curActivity with request
        // code 333.
        if (requestCode == 222) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限通过
                AppUtil.install(this, new File(VersionManager.apkPath));//安装应用
            } else {
                //权限拒绝
                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);

                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                curActivity.startActivityForResult(intent, 333);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings page with code 333 tries the install again, whatever the
        // result code.
        if (requestCode == 333) {
            AppUtil.install(this, new File(VersionManager.apkPath));//安装应用
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this activity as curActivity for the permission flow and reports the resume to
        // analytics.
        curActivity = this;
        //页面统计
        UmengUtils.onResumeToActivity(this);
    }
}
