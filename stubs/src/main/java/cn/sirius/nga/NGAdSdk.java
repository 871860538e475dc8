/* Stand-in for the ad SDK's entry point: init and start keep a ready flag, all on the calling thread. */
package cn.sirius.nga;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.config.NGAdConfig;

public class NGAdSdk {
    private static boolean initialized;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static class AdManager {
        public NGAdBase createAdNative(Context context) {
            return new NGAdBase();
        }
    }

    public static void init(Activity activity, NGAdConfig config, Callback callback) {
        initialized = false;
        ready = false;
        if (TextUtils.isEmpty(config.getAppId())) {
            callback.fail(1, "app id is empty");
            return;
        }
        initialized = true;
        callback.success();
    }

    public static void start(Callback callback) {
        if (!initialized) {
            callback.fail(2, "sdk is not initialized");
            return;
        }
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static AdManager getAdManager() {
        return new AdManager();
    }
}
