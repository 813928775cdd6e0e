// Stand-in for JsBridge: a WebView with named Java handlers the page can call and calls into the page.
// Page -> Java: window.WebViewJavascriptBridge.callHandler(name, data, cb), carried by a JS interface.
// Java -> page: callHandler evaluates JS through loadUrl("javascript:...").
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String JS_NAME = "AndroidJsBridge";
    private static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},c={},n=0;window.WebViewJavascriptBridge={"
            + "registerHandler:function(k,f){h[k]=f;},"
            + "callHandler:function(k,d,f){var id='js'+(++n);if(f)c[id]=f;" + JS_NAME + ".send(k||'',d==null?'':String(d),id);},"
            + "_handleMessageFromNative:function(m){if(m.responseId){var f=c[m.responseId];delete c[m.responseId];if(f)f(m.data);return;}"
            + "var f=h[m.handlerName];if(f)f(m.data,function(r){" + JS_NAME + ".respond(m.callbackId,r==null?'':String(r));});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})()";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> mCallbacks = new HashMap<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private BridgeHandler mDefaultHandler = new DefaultHandler();
    private int mNextId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // JsBridge carries page messages through a special URL that its client intercepts in
        // shouldOverrideUrlLoading, while this stub carries them through a JavaScript interface.
        addJavascriptInterface(new JsEnd(), JS_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            mHandlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler; its answer comes back to function. */
    public void callHandler(String handlerName, String data, CallBackFunction function) {
        String id = "java" + (++mNextId);
        if (function != null) {
            mCallbacks.put(id, function);
        }
        sendToPage(message("handlerName", handlerName, "data", data, "callbackId", id));
    }

    void injectBridge() {
        loadUrl(BRIDGE_JS);
    }

    /**
     * Unlike JsBridge, which queues messages sent before the page has finished loading, this stub
     * evaluates them at once. Until injectBridge has run, the guard in the script makes the page
     * drop the message, and its callback never fires.
     */
    private void sendToPage(JSONObject msg) {
        loadUrl("javascript:window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative(" + msg + ");");
    }

    private static JSONObject message(String... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) {
                o.put(kv[i], kv[i + 1]);
            }
        } catch (Exception ignored) {
            // keys are never null
        }
        return o;
    }

    /** Entry points the page calls; WebView calls them off the main thread. */
    public final class JsEnd {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            mMain.post(() -> {
                BridgeHandler handler = mHandlers.get(handlerName);
                if (handler == null) {
                    handler = mDefaultHandler;
                }
                if (handler != null) {
                    handler.handler(data, response -> sendToPage(message("responseId", callbackId, "data", response)));
                }
            });
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            mMain.post(() -> {
                CallBackFunction f = mCallbacks.remove(callbackId);
                if (f != null) {
                    f.onCallBack(data);
                }
            });
        }
    }
}
