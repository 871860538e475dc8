/*
 * Runs a rewarded video through ADUtil inside a Robolectric activity and prints every event the
 * game receives. It shows once before setup, twice after setup, then releases.
 */
package com.elteza.sdk.example;

import android.app.Activity;

import com.elteza.sdk.inner.platform.MyxADListener;
import com.elteza.sdk.inner.utils.ADUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A game's part: plays a rewarded video twice and prints each event. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdExample {
    @Test
    public void run() {
        // A set-up Robolectric activity gives initAD a live activity to show the ad in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sends android.util.Log output to standard out, so the stub loader's log lines print
        // alongside the game's own lines.
        ShadowLog.stream = System.out;
        MyxADListener listener = new MyxADListener() {
            public void onAdFailedToLoad(String msg) { System.out.println("game: failed to load " + msg); }
            public void onAdStartToPlay() { System.out.println("game: start to play"); }
            public void onAdClicked() { System.out.println("game: clicked"); }
            public void onAdToClosed() { System.out.println("game: closed"); }
            public void onAdPlayEnd() { System.out.println("game: play end"); }
            public void onAdFailedToPlay(String msg) { System.out.println("game: failed to play " + msg); }
            public void onAdToReward(String msg) { System.out.println("game: reward " + msg); }
        };
        ADUtil adUtil = ADUtil.getInstance();
        // No reward id or started SDK exists yet, so ADUtilTest expects a single onAdFailedToLoad
        // here and no play.
        adUtil.showRewardAd(listener);
        // Set before initAD, because initAD already sends the first load request with this id.
        adUtil.rewardID = "reward-1";
        adUtil.initAD(activity, "app-1", false);
        adUtil.showRewardAd(listener);
        // The second show still plays, because a fresh ad is loaded after the first one is used
        // up.
        adUtil.showRewardAd(listener);
        // After onDestroy, ADUtilTest expects a later show to start a new load rather than fail.
        adUtil.onDestroy();
    }
}
