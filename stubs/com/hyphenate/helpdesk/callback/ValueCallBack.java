// Stand-in for the Hyphenate helpdesk SDK: callback that hands back a value.
package com.hyphenate.helpdesk.callback;

public interface ValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
