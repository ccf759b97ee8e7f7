// Stand-in for the Alibaba cloud push SDK (com.alibaba.sdk.android.push), which no registry serves here.
// The push service is a server that sends to devices; this plain stand-in keeps the registration and the
// account bound to this device (an account binds once the device is registered), and answers each call
// through its callback at once.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {

    private static final LocalCloudPushService sService = new LocalCloudPushService();

    public static void init(Context context) {
        sService.mInitialized = true;
    }

    public static CloudPushService getCloudPushService() {
        return sService;
    }

    public static class LocalCloudPushService implements CloudPushService {
        private boolean mInitialized;
        private boolean mRegistered;
        private String mAccount;

        /** The account bound to this device, or null when none is. */
        public String getAccount() {
            return mAccount;
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            if (!mInitialized) {
                callback.onFailed("-1", "push service not initialized");
                return;
            }
            mRegistered = true;
            callback.onSuccess("success");
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            if (!mRegistered) {
                callback.onFailed("-1", "device not registered");
                return;
            }
            mAccount = account;
            callback.onSuccess(account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            mAccount = null;
            callback.onSuccess("success");
        }
    }
}
