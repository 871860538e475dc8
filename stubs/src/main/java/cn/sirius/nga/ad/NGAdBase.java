/* Stand-in for the ad SDK's loader: loads a reward ad at once when the SDK is ready. */
package cn.sirius.nga.ad;

import android.text.TextUtils;
import android.util.Log;

import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.config.AdPlacement;

public class NGAdBase {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(NGRewardVideoAd ad);

        void onRewardVideoCached(NGRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdPlacement placement, RewardVideoAdListener listener) {
        Log.d("NGAdBase", "loadRewardVideoAd codeId=" + placement.getCodeId()
                + " orientation=" + placement.getOrientation());
        if (!NGAdSdk.isSdkReady()) {
            listener.onError(3, "sdk is not ready");
            return;
        }
        if (TextUtils.isEmpty(placement.getCodeId())) {
            listener.onError(4, "code id is empty");
            return;
        }
        NGRewardVideoAd ad = new NGRewardVideoAd();
        listener.onRewardVideoAdLoad(ad);
        ad.loaded = true;
        listener.onRewardVideoCached(ad);
    }
}
