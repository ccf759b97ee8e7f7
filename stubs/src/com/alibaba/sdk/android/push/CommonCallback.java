// Stand-in for the Alibaba cloud push SDK (com.alibaba.sdk.android.push), which no registry serves here:
// the callback each push-service call reports to.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
