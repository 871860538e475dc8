/* Stand-in for the ad SDK's reward ad: showing plays it through its events and uses it up. */
package cn.sirius.nga.ad;

import android.app.Activity;
import android.os.Bundle;

public class NGRewardVideoAd {
    boolean loaded;
    private boolean used;

    private RewardAdInteractionListener listener;
    private final MediationManager mediationManager = new MediationManager();

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public class MediationManager {
        public boolean isReady() {
            return loaded && !used;
        }

        public void destroy() {
            used = true;
        }
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public void showRewardVideoAd(Activity activity) {
        if (!mediationManager.isReady() || activity == null || activity.isFinishing()) {
            listener.onVideoError();
            return;
        }
        used = true;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardArrived(true, 0, new Bundle());
        listener.onAdClose();
    }
}
