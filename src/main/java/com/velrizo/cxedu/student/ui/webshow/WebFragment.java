/*
 * Hosts a bridge-enabled WebView page under a top bar, a progress bar and a pull-to-refresh
 * layout. A host creates it through newInstance; onCreateView copies the arguments into fields,
 * and initView then wires the title bar, WebView and refresh layout before loading the URL. The
 * two inner clients feed page events back into the UI: page titles go to the top bar, progress
 * goes to the progress bar, and a finished page ends any refresh and toggles the close button.
 * Optional callbacks pass progress, titles and load completion on to the host. goBack walks the
 * WebView history until the starting URL is reached and then finishes the activity.
 */
package com.velrizo.cxedu.student.ui.webshow;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseFragment;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

/**
 * @description webview base fragment
 */
public class WebFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.webProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.webRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.webBridgeView)
    BridgeWebView mBridgeWebView;

    /**
     * Added to the top bar beside the back icon and hidden at first; onPageFinished shows it only
     * while isCanGoBack is true, and it finishes the activity without walking the history.
     */
    private QMUIAlphaButton mCloseButton;
    /**
     * Paired with mJavaInterfaceName and read only in initWebView, so setJavaInterface must be
     * called before the view is initialised to have any effect.
     */
    private Object mJavaInterface;
    private String mJavaInterfaceName;


    private boolean isShowTitleBar = true;   //是否显示标题栏
    private boolean isWebTitle = true;       //标题栏是否使用网页标题
    private boolean isShowProgress = true;   //是否显示进度条
    private boolean isRefresh = true;        //是否支持刷新
    private String defTitle = "";            //默认标题
    private String url = "";                 //加载地址

    /**
     * -1 means "keep the layout's drawable"; any other value is used as a drawable resource id in
     * initWebView.
     */
    private int mProgressBackground = -1;

    private ProgressChangedCallback progressChangedCallback = null;
    private ReceivedTitleCallBack mReceivedTitleCallBack = null;
    private LoadFinishCallback loadFinishCallback = null;

    /**
     * Packs the options into fragment arguments so they survive recreation; isShowProgress and the
     * progress background are not part of them and keep their field values.
     */
    public static WebFragment newInstance(String url, boolean isShowTitleBar, boolean isWebTitle, String defTitle, boolean isRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isShowTitleBar", isShowTitleBar);
        bundle.putBoolean("isWebTitle", isWebTitle);
        bundle.putBoolean("isRefresh", isRefresh);
        bundle.putString("defTitle", defTitle);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read here rather than in a constructor so that a fragment recreated by
        // the system gets the same values back.
        url = getArguments().getString("url");
        isShowTitleBar = getArguments().getBoolean("isShowTitleBar");
        isWebTitle = getArguments().getBoolean("isWebTitle");
        isRefresh = getArguments().getBoolean("isRefresh");
        defTitle = getArguments().getString("defTitle");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The order matters: initWebView must install the clients and settings before loadUrl at
        // the end, and the title bar buttons must exist before initView changes the bar's
        // visibility or title.
        initTitleBar();
        initWebView();
        initRefreshLayout();
        if (!isShowTitleBar) {
            mTopBar.setVisibility(View.GONE);
        }
        // With isWebTitle false, MyWebChromeClient ignores page titles, so this fixed title stays
        // in place.
        if (!isWebTitle) {
            mTopBar.setTitle(defTitle);
        }
        mBridgeWebView.loadUrl(url);
    }


    private void initTitleBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> goBack());
        mCloseButton = mTopBar.addLeftTextButton(R.string.close, ResourceHelper.getColor(mContext, R.color.colorBlack));
        mCloseButton.setVisibility(View.GONE);
        mCloseButton.setPadding(0, mCloseButton.getPaddingTop(), mCloseButton.getPaddingRight(), mCloseButton.getPaddingBottom());
        // The cast assumes the top bar lays out its buttons with RelativeLayout params and throws
        // ClassCastException if it does not.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCloseButton.getLayoutParams();
        layoutParams.leftMargin = 0;
        mCloseButton.setOnClickListener(v -> getActivity().finish());
    }

    private void initRefreshLayout() {
        //初始化刷新控件
        mRefreshLayout.setEnableRefresh(isRefresh);          //开启刷新
        mRefreshLayout.setEnableAutoLoadMore(false);    //关闭自动加载更多
        mRefreshLayout.setEnableLoadMore(false);        //关闭加载更多
        mRefreshLayout.setOnRefreshListener(this);      //设置刷新监听
        MaterialHeader materialHeader = new MaterialHeader(mContext);
        mRefreshLayout.setRefreshHeader(materialHeader);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Reads mProgressBackground at view setup, so setProgressBarBackground only takes effect
        // when it is called before initView.
        if (mProgressBackground != -1) {
            mProgressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, mProgressBackground));
        }
        mBridgeWebView.setWebChromeClient(new MyWebChromeClient());
        mBridgeWebView.setDefaultHandler(new DefaultHandler());
        // The bridge client needs the same BridgeWebView so that it can deliver JS bridge
        // messages; DefaultHandler answers bridge calls that have no registered name.
        mBridgeWebView.setWebViewClient(new MyBridgeWebViewClient(mBridgeWebView));
        WebSettings webSettings = mBridgeWebView.getSettings();
        //设置webview
        //设置webview的缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //项目是否允许JavaScript跟web进行通信
        webSettings.setJavaScriptEnabled(true);
        //开启file域访问权限
        webSettings.setAllowFileAccess(true);
        //switch support multy window
        webSettings.setSupportMultipleWindows(true);
        //开启webview缓存 DomStorage 方式
        webSettings.setDomStorageEnabled(true);
        // 添加js交互接口类，并起别名
        mBridgeWebView.addJavascriptInterface(mJavaInterface, mJavaInterfaceName);
        // 5.0以上不允许安全页面加载非 https 内容
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 on, an HTTPS page that tries to load HTTP sub-resources has them
            // blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * Javascript Interface
     *
     * @param object
     * @param name
     */
    public void setJavaInterface(Object object, String name) {
        this.mJavaInterface = object;
        this.mJavaInterfaceName = name;
    }


    /**
     * set progress bar background
     *
     * @param background
     */
    public void setProgressBarBackground(int background) {
        this.mProgressBackground = background;
    }


    /**
     * register Js Func
     *
     * @param name
     * @param handler
     */
    public void registerFunc(String name, BridgeHandler handler) {
        // Uses the bound WebView, so this must be called after view binding; a call made earlier
        // meets a null field.
        mBridgeWebView.registerHandler(name, handler);
    }

    /**
     * register Js Func
     *
     * @param name
     */
    public void registerFunc(String name) {
        // Registers a handler that ignores its data and always replies with an empty string, so
        // page code that awaits a reply still gets one.
        mBridgeWebView.registerHandler(name, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
            }
        });
    }


    /**
     * Js Func
     *
     * @param name
     * @param data
     * @param function
     */
    public void execJsFunc(String name, String data, CallBackFunction function) {
        mBridgeWebView.callHandler(name, data, function);
    }

    /**
     * Js Func
     *
     * @param name
     * @param data
     */
    public void execJsFunc(String name, String data) {
        // Passes a callback that discards the page's reply, for calls whose result is not needed.
        mBridgeWebView.callHandler(name, data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    /**
     * Js Func
     *
     * @param name
     */
    public void execJsFunc(String name) {
        // Sends an empty string as the data and discards the reply.
        mBridgeWebView.callHandler(name, "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }


    /**
     * reload
     */
    public void reload() {
        // An empty url means there is nothing to reload, so the user gets a failure toast instead.
        if (mBridgeWebView != null && !TextUtils.isEmpty(url)) {
            mBridgeWebView.reload();
            if (isShowProgress) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(R.string.notice_load_failed);
        }

    }

    /**
     * 加载新Url
     */
    public void reload(String newUrl) {
        // A different or empty URL is loaded fresh and becomes the new starting URL for
        // isCanGoBack; the same non-empty URL is only reloaded. For example, with url "a" a call
        // to reload("b") loads "b", while reload("a") reloads the current page.
        if (TextUtils.isEmpty(newUrl) || !newUrl.equals(url)) {
            this.url = newUrl;
            if (mBridgeWebView != null) {
                mBridgeWebView.loadUrl(newUrl);
                if (isShowProgress) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (mBridgeWebView != null) {
                mBridgeWebView.reload();
                if (isShowProgress) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * goBack
     */
    public void goBack() {
        // Back first steps through page history; once the history is at the starting URL it closes
        // the whole activity.
        if (isCanGoBack()) {
            mBridgeWebView.goBack();
        } else {
            getActivity().finish();
        }
    }


    /**
     * Sets progress changed callback.
     *
     * @param progressChangedCallback the progress changed callback
     */
    public void setProgressChangedCallback(ProgressChangedCallback progressChangedCallback) {
        this.progressChangedCallback = progressChangedCallback;
    }

    /**
     * Sets received title call back.
     *
     * @param callBack the call back
     */
    public void setReceivedTitleCallBack(ReceivedTitleCallBack callBack) {
        this.mReceivedTitleCallBack = callBack;
    }

    /**
     * Sets load finish callback.
     *
     * @param loadFinishCallback the load finish callback
     */
    public void setLoadFinishCallback(LoadFinishCallback loadFinishCallback) {
        this.loadFinishCallback = loadFinishCallback;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reload();
        // The 3000 ms delay acts as a fallback end to the refresh; onPageFinished ends it sooner
        // when the page finishes loading first.
        refreshLayout.finishRefresh(3000);
    }


    /**
     * @return true if the web view can go back and the current page is not the initial url
     */
    public boolean isCanGoBack() {
        WebBackForwardList backForwardList = mBridgeWebView.copyBackForwardList();
        WebHistoryItem item = backForwardList.getCurrentItem();
        // An empty history gives "", which never equals a non-empty url.
        String currentUrl = item != null ? item.getOriginalUrl() : "";

        // The extra URL check stops back navigation at the starting page even if history exists
        // before it. For example, starting at A and moving to B gives true; once back on A it
        // gives false, and goBack then finishes the activity.
        return null != mBridgeWebView && mBridgeWebView.canGoBack() && !currentUrl.equals(url);
    }

    //==============================================================================================
    //接口
    //==============================================================================================

    /**
     * Progress Changed Callback to Activity
     */
    public interface ProgressChangedCallback {
        void onProgressChanged(int progress);
    }

    /**
     * Received Title Callback to Activity
     */
    public interface ReceivedTitleCallBack {
        void onReceivedTitle(WebView view, String title);
    }

    /**
     * Load Finish Callback to Activity
     */
    public interface LoadFinishCallback {
        void onLoadFinished();
    }


    //==============================================================================================
    //Web  Event  Inner Class
    //==============================================================================================

    /**
     * webView 常用监听
     */
    private class MyBridgeWebViewClient extends BridgeWebViewClient {

        public MyBridgeWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends a pull-to-refresh as soon as the page is done, ahead of the delayed finish set
            // in onRefresh.
            if (null != mRefreshLayout && mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh();
            }
            mProgressBar.setVisibility(View.GONE);
            // Resetting to 0 means the next load's bar starts from empty instead of from the last
            // value of 100.
            mProgressBar.setProgress(0);
            if (loadFinishCallback != null) {
                loadFinishCallback.onLoadFinished();
            }
            // Re-evaluated after every page load, so the close button appears only once the user
            // has moved away from the starting URL.
            mCloseButton.setVisibility(isCanGoBack() ? View.VISIBLE : View.GONE);

        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }


        @Override
        @RequiresApi(api = 21)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Routes the API 21+ overload to the string version so that both paths follow the same
            // rules.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL the bridge base class claims is finished here; every other URL is loaded into
            // this same WebView, and returning true keeps the system from opening it elsewhere.
            if (super.shouldOverrideUrlLoading(view, url)) return true;
            view.loadUrl(url);
            return true;
        }

        @Override
        @Nullable
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        //证书错误时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load rather than continuing with the insecure
            // connection.
            handler.cancel();
        }

    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // Empty titles are ignored, and page titles only replace the top bar title when
            // isWebTitle is set.
            if (!TextUtils.isEmpty(title) && isWebTitle) {
                //如果标题长度不小于15，显示时取前12个字，后面加省略号
                if (title.length() >= 15) {
                    title = title.substring(0, 12) + "...";
                }
                if (mReceivedTitleCallBack != null) {
                    mReceivedTitleCallBack.onReceivedTitle(view, title);
                }
                mTopBar.setTitle(title);
            }

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (isShowProgress) {
                // Values outside 0 to 100 are kept off the bar, but the host callback below still
                // receives them unchanged.
                if (newProgress >= 0 && newProgress <= 100) {
                    mProgressBar.setProgress(newProgress);//进度条
                }
            }
            //回调
            if (progressChangedCallback != null) {
                progressChangedCallback.onProgressChanged(newProgress);
            }
        }
    }


}
