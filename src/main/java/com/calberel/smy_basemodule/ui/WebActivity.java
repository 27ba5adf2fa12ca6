/*
 * Shows a web page in a WebView, opened through the /basic/WebActivity route with url, title and
 * open-type extras that the generated injector copies into mTitle, mUrl and openType. initView
 * configures the WebView, installs the script bridge and both clients, and wires the close
 * buttons. initData picks its behavior by openType and loads the URL through jumpSmy. The
 * WebViewClient catches every navigation and sends custom schemes to the clipboard, the handler,
 * share parsing or the app store. Page file-upload requests open a camera or gallery chooser;
 * onActivityResult answers them through the stored mUploadMessage callback.
 */
package com.calberel.smy_basemodule.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.calberel.smy_basemodule.R;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.base.BaseViewModel;
import com.calberel.smy_basemodule.databinding.ActivityWebviewBinding;
import com.calberel.smy_basemodule.model.ShareApp;
import com.calberel.smy_basemodule.model.ShareInfoAll;
import com.calberel.smy_basemodule.utils.DialogUtil;
import com.calberel.smy_basemodule.utils.NetUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Route(path = "/basic/WebActivity")
public class WebActivity extends BaseActivityEx<ActivityWebviewBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * Request code that links the chooser started in onShowFileChooser to the branch of
     * onActivityResult that answers the page.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Intent extra key for the open type; open() writes it and the injector reads the same key
     * into openType.
     */
    public static final String OPENTYPE = "OPENTYPE";
    public static final int TYPE_GOOGLE = 1;
    private Activity activity;

    private String telephone;
    private DisplayMetrics metrics;
    /**
     * 购物车
     */
    public static int OPENTYPE_CART = 1;
    public static int OPENTYPE_CLOSE = 3;
    /**
     * 植物专辑
     */
    public static int OPENTYPE_PLANT = 7;

    public static int OPENTYPE_STRATEGY = 6;  //从景区攻略打开
    public static int OPENTYPE_BOWEN = 8;

    // mCameraPhotoPath是这次选择照片时指定的照片存储地址，等用户做成照片后，
// 会存储在这个地址下，如果用户过了很久才返回数据，当前时间Android系统
// 回收了此地址，导致没有相片新的返回。因此这里记录这个先期地址。
    private String mCameraPhotoPath = null;
    // "ids":"1,2"
    private String ids;
    private int SHOW_TYPE;

    public int opentype = OPENTYPE_CART;

    ShareInfoAll shareInfoAll;

    FrameLayout layout_share_plant;

    TextView tv_share;
    private String product_no;
    private String out_trade_no;
    private String price = "0.1";

    /**
     * Static, so every instance shares it: the payment and charge bridge calls set it and
     * onDestroy clears it.
     */
    public static boolean isPayFromWeb = false;

    /**
     * Pending page file-chooser callback; it is answered once, with the picked Uris or null, then
     * cleared so the next request can be stored.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    private int obj_type;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption onceLocationOption;
    private float walletMoney = 0.0f;
    private long size = 0;

    private String coupon_id;
    private String mId;
    private String mShort_note;
    private String mImgUrl;
    private ShareApp mShareApp;
    private DialogUtil mDialogUtil;

    @Autowired(name = "title")
    String mTitle;

    @Autowired(name = "url")
    String mUrl;

    /**
     * Filled from the OPENTYPE extra; it stays 0 when the extra is absent, and initData then hides
     * the share icon.
     */
    @Autowired(name = "OPENTYPE")
    int openType;

    public static void open(Activity activity, String title, String url, int openType) {
        AppRouter.getInstance().build("/basic/WebActivity")
                .withString("url", url)
                .withString("title", title)
                .withInt(WebActivity.OPENTYPE, openType)
                .navigation(activity);
    }

    @SuppressLint({"JavascriptInterface"})
    @Override
    protected void initData() {
        // Type 1 (the same value as OPENTYPE_CART) starts a single high-accuracy location fix and
        // hides the share icon; any other type reads the image_url, short_note and id extras
        // instead, which stay null if absent.
        if (openType == 1) {
            this.getIntent().getExtras();
            // 初始化AMapLocationClient
            locationClient = new AMapLocationClient(this);

            //初始化定位参数
            onceLocationOption = new AMapLocationClientOption();
//获取一次定位结果
            onceLocationOption.setOnceLocation(true);
//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            onceLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(onceLocationOption);
//启动定位
            locationClient.startLocation();


            findViewById(R.id.iv_share).setVisibility(View.INVISIBLE);

        } else {
            mImgUrl = getIntent().getStringExtra("image_url");
            mShort_note = getIntent().getStringExtra("short_note");
            mId = getIntent().getStringExtra("id");

        }
        // A null or empty title keeps the layout's text; onPageFinished later replaces it with the
        // page's own title anyway.
        if (mTitle != null && !mTitle.equals("")) {
            binding.tvTitle.setText(mTitle);
        }
        if (openType == OPENTYPE_BOWEN) {
            binding.tvTitle.setVisibility(View.INVISIBLE);
        }

        if (openType == 0) {
            findViewById(R.id.iv_share).setVisibility(View.INVISIBLE);
        }

        // The page is always loaded through jumpSmy, which may add a token query.
        jumpSmy(Uri.parse(mUrl));

    }

    private void jumpSmy(Uri uri) {
        if (uri == null) {
            return;
        }
        String id = uri.getQueryParameter("id");
        String album_id = uri.getQueryParameter("album_id");
        String url = uri.getQueryParameter("url");
        String host = uri.getHost();
        List<String> pathSegments = uri.getPathSegments();
        if (host.equals("h5") && pathSegments.get(0).equals("go")) {
            binding.webView.loadUrl(mUrl + "?access_token=1");
            return;
        }

        binding.webView.loadUrl(mUrl);
    }

    @Override
    protected void initView() {
        // Kept so the WebViewClient can reach the clipboard service through an Activity.
        activity = this;
        openImmersionBarTitleBar(binding.toolbar,true);
        View activityRootView = findViewById(R.id.activityRoot);
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        binding.ivExit.setOnClickListener(this);
        binding.ivCha.setOnClickListener(this);
        initWebview();


        mDialogUtil = new DialogUtil(activity);

    }

    private void initWebview() {
        WebSettings webSettings = binding.webView.getSettings();
        // Several settings are written twice below; the later call wins, so app cache ends
        // enabled, layout ends SINGLE_COLUMN and overview mode stays on.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(false);

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);//是否可以缩放，默认true
        webSettings.setBuiltInZoomControls(true);//是否显示缩放按钮，默认false
        webSettings.setUseWideViewPort(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Lets media start without a tap; the check matches the API level used for this setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // Remote debugging of page content is switched on only in debug builds on KitKat and
        // later.
        if (AppUtils.isAppDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //调试用，允许远程调试
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Exposes DemoJavaScriptInterface to page scripts as smyBridge; bridge calls arrive on a
        // WebView background thread, which is why each bridge method posts its work to
        // runOnUiThread.
        binding.webView.addJavascriptInterface(new DemoJavaScriptInterface(), "smyBridge");

        binding.webView.setWebChromeClient(new WebChromeClient() {
            // Reports progress twice: the window progress takes 0 to 10000, so the 0 to 100 value
            // is multiplied by 100 (45 becomes 4500), while the bar takes the raw value and is
            // hidden once it reaches 100.
            @Override
            public void onProgressChanged(WebView view, int progress) {
                //设置进度
                WebActivity.this.setProgress(progress * 100);
                binding.progressBar.setProgress(progress);
                if (progress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, progress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A chooser request that is still waiting is answered with null first, so that
                // page gets a result before the new callback replaces it.
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }

                mUploadMessage = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // If an app handles image capture but the target file cannot be created, the
                // camera intent is dropped and only the gallery picker is offered.
                if (takePictureIntent.resolveActivity(WebActivity.this.getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The file: prefix lets onActivityResult parse the path as a Uri, and
                        // strip it off again to read the file length.
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                // Gallery picker for images that allows several selections; it becomes the
                // chooser's main intent, with the camera intent, if kept, listed as an extra
                // initial option.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                // The result comes back through onActivityResult with INPUT_FILE_REQUEST_CODE;
                // returning true tells the WebView that this activity will answer the callback.
                startActivityForResult(Intent.createChooser(chooserIntent, "Select images"), INPUT_FILE_REQUEST_CODE);

                return true;
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once each page finishes, its own title replaces the one passed in the intent.
                mTitle = view.getTitle();
                binding.tvTitle.setText(view.getTitle());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(view, sslErrorHandler, sslError);
                // Any certificate error cancels that load instead of proceeding with it.
                sslErrorHandler.cancel();//SSL证书错误时取消加载
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // On a load error the progress bar is hidden, except for open type 1, where it is
                // left as is.
                if (openType != 1) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    WebActivity.this.startActivity(intent);
                    return true;
                } else if (url.startsWith("calberel://")) {
                    // Copies a fixed text and shows a toast; 1.5 seconds later message 11 makes
                    // the handler open a fixed package's launcher screen.
                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
                    clipboardManager.setText("service-account");
                    ToastUtil.showLongToast(R.string.copy_succeed);
                    Message msg = new Message();
                    msg.what = 11;
                    handler.sendMessageDelayed(msg, 1500);
                } else if (url.startsWith("tel:")) {
                    // The handler's case 22 copies the text after the four-character tel: prefix,
                    // so tel:123 puts 123 on the clipboard.
                    Message msg = new Message();
                    msg.what = 22;
                    msg.obj = url;
                    handler.sendMessage(msg);
                    return true;
                }  else if (url.equals("phonesignin://www.app.example")) {
                    return true;
                } else if (url.contains("authshare://type=")) {
                    if (url.contains("share_url=")) {
                        String[] split = url.split("&&&");
                        mShareApp = new ShareApp();
                        for (String s : split) {
                            try {
                                s = URLDecoder.decode(s, "utf-8");//解码防止传过来的url带有"&、%、#"符号
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // Keys are tested in this order, so a piece that contains share_url=
                            // is taken as the share URL even if it also contains another key.
                            if (s.contains("share_url=")) {
                                int index = s.indexOf("=");
                                mShareApp.setShare_url(s.substring(index + 1));
                            } else if (s.contains("after_open_url=")) {
                                int index = s.indexOf("=");
                                mShareApp.setAfter_open_url(s.substring(index + 1));
                            } else if (s.contains("share_title=")) {
                                int index = s.indexOf("=");
                                mShareApp.setShare_title(s.substring(index + 1));
                            } else if (s.contains("share_content=")) {
                                int index = s.lastIndexOf("=");
                                mShareApp.setShare_content(s.substring(index + 1));
                            } else if (s.contains("logo=")) {
                                int index = s.indexOf("=");
                                mShareApp.setLogo(s.substring(index + 1));
                            } else if (s.contains("type=")) {
                                int index = s.indexOf("=");
                                mShareApp.setType(s.substring(index + 1));
                            }
                        }
                    }
                } else if (url.contains("scenicinfo://scenic_id=")) {
                    String s1 = url.substring(url.indexOf("=") + 1, url.indexOf("&intro_pic_id"));
                    String intro_id = url.substring(url.lastIndexOf("=") + 1);
                } else if (url.contains("openapp://package=")) {
                    String packageName = url.substring(url.lastIndexOf("openapp://package=") + "openapp://package=".length());
                    goToMarket(packageName);
                } else if (url.contains("smy://")) {
                    // smy:// 链接不在此处理
                } else if (url.contains("http://") || url.contains("https://")) {
                    // webView here is the callback parameter, the view this client is attached to.
                    webView.loadUrl(url);
                }
                return true;
            }
        });
    }

    /**
     * Builds a prefix like JPEG_yyyyMMdd_HHmmss_; createTempFile adds a unique part between it and
     * .jpg in the public Pictures directory, and its IOException makes the chooser drop the camera
     * option.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName /* prefix */, ".jpg" /* suffix */, storageDir /* directory */);
        return imageFile;
    }

    @SuppressLint("JavascriptInterface")
    final class DemoJavaScriptInterface {

        @JavascriptInterface
        public void setTitle(final String callbackString) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                }
            });
        }

        @JavascriptInterface
        public void login(final String callbackString) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    Gson gson = new Gson();
                }
            });
        }

        @JavascriptInterface
        public void payment(final String callbackString) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    // Sets the shared static flag, which onDestroy clears again.
                    isPayFromWeb = true;
                    Gson gson = new Gson();
                }
            });
        }

        @JavascriptInterface
        public void charge(final String callbackString) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    isPayFromWeb = true;
                    Gson gson = new Gson();
                }
            });
        }

        @JavascriptInterface
        public void share(final String callbackString) {
            runOnUiThread(() -> new Gson());
        }

        @JavascriptInterface
        public void pushToScenic(final String callbackString) {
            runOnUiThread(() -> new Gson());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back arrow: steps back in page history when there is one and finishes otherwise; for
        // open type 1, finish is requested before that check.
        if (id == R.id.iv_exit) {
            if (openType == 1) {
                finish();
            }
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.iv_cha) {
            finish();
        } else if (id == R.id.tv_reload) {
            // Reload reuses the URL first passed in, not the current page, and only while a
            // network is connected; otherwise it hides the web view and the bar and shows a toast.
            if (mUrl != null && NetUtils.isConnected()) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.VISIBLE);
                binding.webView.loadUrl(mUrl);
            } else {
                ToastUtil.showLongToast(R.string.network_unusable);
                binding.webView.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 重写返回键实现 H5 页面返回上一页功能
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks page history first and falls back to the default behavior only when
        // there is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁定位客户端，同时销毁本地定位服务。
        if (locationClient != null) {
            // Only open type 1 creates the location client, hence the null check.
            locationClient.onDestroy();
        }
        // Clears the static payment flag that other instances share.
        isPayFromWeb = false;
        binding.webView.destroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private void goToMarket(String packageName) {
        // Without a store app, startActivity throws ActivityNotFoundException, which is answered
        // with a toast instead of a crash.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showLongToast("Couldn't launch the market !");
        }
    }

    /**
     * Created while the activity is constructed, so it runs on that thread's looper; the
     * WebViewClient sends it messages 11 and 22.
     */
    private Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                case 22:
                    // 复制电话号码到剪贴板
                    ClipboardManager clipboardManager = (ClipboardManager) WebActivity.this.getSystemService(CLIPBOARD_SERVICE);
                    clipboardManager.setText(msg.obj.toString().substring(4));
                    ToastUtil.showLongToast("复制电话成功");
                    break;
                case 11:
                    Intent intent = new Intent();
                    // Opens a fixed package's launcher activity in a new task; if that package is
                    // missing the exception is swallowed and only the copied text remains.
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    try {
                        WebActivity.this.startActivityForResult(intent, 0);
                    } catch (ActivityNotFoundException e) {
                        // 未安装时只保留已复制的内容
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * @param requestCode 之前传入的(代表某个Activity返回的)
     * @param resultCode  RESULT_OK-代表操作成功,而RESULT_CANCELED-代表操作失败
     * @param intent      返回(上个Activity返回的)intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handles only a chooser result with RESULT_OK while a callback is pending; every other
        // case falls through to the end, where a pending callback gets null.
        if (requestCode == INPUT_FILE_REQUEST_CODE && mUploadMessage != null && resultCode == Activity.RESULT_OK) {
            // 根据拍照文件大小判断：不为0说明这次操作是用的摄像头，否则是从相册选择的
            try {
                // 去掉path中的"file:"
                String path = mCameraPhotoPath.replace("file:", "");
                File file = new File(path);
                // A non-zero length of the camera target file marks a camera capture; a null path
                // throws and is ignored.
                this.size = file.length();
            } catch (Exception e) {
            }

            if (intent != null || mCameraPhotoPath != null) {
                Integer count = 1;
                ClipData cd = null;
                try {
                    cd = intent.getClipData();
                } catch (Exception e) {
                }
                if (cd == null && intent != null) {
                    if (intent.getDataString() != null) {
                        count = intent.getDataString().length();
                    }
                } else if (cd != null) {
                    // Multiple picks arrive as ClipData, and the result array is sized to its item
                    // count.
                    count = cd.getItemCount();
                }
                Uri[] results = new Uri[count];
                if (resultCode == Activity.RESULT_OK) {
                    // A camera capture yields one Uri from the stored path; a gallery pick yields
                    // either the single data Uri or each ClipData item in order.
                    if (size != 0) {// 如果用摄像头
                        if (mCameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                        }
                    } else {
                        if (intent.getClipData() == null) {// 如果是一张图片，则进入这里
                            results = new Uri[]{Uri.parse(intent.getDataString())};
                        } else {// 如果是多张图片，则进入这里
                            for (int i = 0; i < cd.getItemCount(); i++) {
                                Uri uri = cd.getItemAt(i).getUri();
                                results[i] = uri;
                            }
                        }
                    }
                }
                try {
                    // The callback is answered once and cleared, so the next onShowFileChooser can
                    // store a fresh one.
                    mUploadMessage.onReceiveValue(results);
                    mUploadMessage = null;
                } catch (Exception e) {
                }
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other outcome, such as a cancelled chooser, answers the pending page request with
        // null so the page is not left waiting.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    //是否已安装
    private boolean isInstallByread(String packageName) {
        // Checks for a directory named after the package under the app data root.
        return new File("/data/data/" + packageName).exists();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout whose generated binding class provides the binding fields used throughout this
        // activity.
        return R.layout.activity_webview;
    }

    @Override
    protected int initVariableId() {
        return 0;
    }


    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void finish() {
        // Removes all views from the window's decor view before the normal finish runs.
        ViewGroup view = (ViewGroup) this.getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }
}
