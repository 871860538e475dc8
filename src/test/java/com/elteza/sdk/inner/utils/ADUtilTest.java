/*
 * Checks ADUtil's rewarded-video flow against the stubbed ad SDK under Robolectric. Each test
 * resets the ADUtil singleton, sets a reward id, calls initAD, then shows ads into an Events
 * listener and compares the recorded event sequence. The stub does init, start, load and show on
 * the calling thread, so the events are recorded by the time showRewardAd returns. Load attempts
 * are counted through the log line the stub loader writes, and that line's orientation value shows
 * which orientation initAD passed on.
 */
package com.elteza.sdk.inner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elteza.sdk.inner.platform.MyxADListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ADUtilTest {
    /**
     * The order follows the stub's show: onAdShow, onVideoComplete, onRewardArrived, then
     * onAdClose, which ADUtil is expected to turn into start, end, reward and closed. The stub
     * never fires a click.
     */
    private static final List<String> PLAYED = Arrays.asList("start", "end", "reward:", "closed");
    /**
     * A refused show gives only this one load failure, carrying ADUtil's own message, and no play
     * events.
     */
    private static final List<String> REFUSED = Arrays.asList("failedToLoad:广告初始化失败");

    private Activity activity;

    @Before
    public void setUp() {
        // The singleton lives in a static field, so clearing it keeps one test's rewardID or
        // loaded ad from reaching the next test.
        ADUtil.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * rewardID must be set before initAD, because initAD already sends the first load request with
     * it.
     */
    private ADUtil init(String rewardID, String appId, boolean isPortrait) {
        ADUtil adUtil = ADUtil.getInstance();
        adUtil.rewardID = rewardID;
        adUtil.initAD(activity, appId, isPortrait);
        return adUtil;
    }

    /**
     * The stub loader logs one line under this tag on every loadRewardVideoAd call, including
     * calls that then fail, so this counts load attempts.
     */
    private static int loads() {
        return ShadowLog.getLogsForTag("NGAdBase").size();
    }

    @Test
    public void setUpAndPlay() {
        Events events = new Events();
        init("reward1", "app1", false).showRewardAd(events);
        assertEquals(PLAYED, events);
    }

    @Test
    public void playAgainReloadsAndSendsEventsToTheNewerListener() {
        ADUtil adUtil = init("reward1", "app1", false);
        Events first = new Events();
        Events second = new Events();
        adUtil.showRewardAd(first);
        adUtil.showRewardAd(second);
        assertEquals(PLAYED, first);
        assertEquals(PLAYED, second);
        // There are two attempts: the one from initAD, and one more so the second show has an
        // unused ad. A stub ad can be shown only once.
        assertEquals(2, loads());
    }

    @Test
    public void showWithoutALoadedAdStartsALoadForTheNextShow() {
        // An empty reward id makes the first load fail in the stub with "code id is empty". The id
        // is set afterwards, so the load started by the refused show succeeds and serves the
        // second show.
        ADUtil adUtil = init("", "app1", false);
        adUtil.rewardID = "reward1";
        Events first = new Events();
        adUtil.showRewardAd(first);
        assertEquals(REFUSED, first);
        Events second = new Events();
        adUtil.showRewardAd(second);
        assertEquals(PLAYED, second);
    }

    @Test
    public void releaseThenShowLoadsAnew() {
        ADUtil adUtil = init("reward1", "app1", false);
        adUtil.onDestroy();
        Events events = new Events();
        adUtil.showRewardAd(events);
        assertEquals(PLAYED, events);
        assertEquals(2, loads());
    }

    @Test
    public void showIsRefusedWithoutStartOrRewardID() {
        Events beforeInit = new Events();
        ADUtil.getInstance().showRewardAd(beforeInit);
        assertEquals(REFUSED, beforeInit);
        // Each pair is rewardID then appId. An empty appId fails the stub's init and an empty
        // rewardID fails its load. The literal text null is expected to be refused too, even
        // though the stub's empty check alone would let it through.
        String[][] setups = {{"reward1", ""}, {"", "app1"}, {"null", "app1"}};
        for (String[] setup : setups) {
            // Reset for each case so every setup runs its own initAD on a new instance.
            ADUtil.instance = null;
            Events events = new Events();
            init(setup[0], setup[1], false).showRewardAd(events);
            assertEquals(REFUSED, events);
        }
    }

    @Test
    public void finishingActivityFailsToPlay() {
        ADUtil adUtil = init("reward1", "app1", false);
        // finish marks the activity as finishing, so the stub's show reports onVideoError. The
        // test expects this as failedToPlay with no message and no other event.
        activity.finish();
        Events events = new Events();
        adUtil.showRewardAd(events);
        assertEquals(Arrays.asList("failedToPlay:"), events);
    }

    @Test
    public void orientationFollowsTheGame() {
        init("reward1", "app1", true);
        // Reset so the second initAD runs on a new instance and logs its own load.
        ADUtil.instance = null;
        init("reward1", "app1", false);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NGAdBase");
        // A portrait game is expected to load with orientation 1, and a landscape game with
        // orientation 2.
        assertTrue(logs.get(0).msg.endsWith("orientation=1"));
        assertTrue(logs.get(1).msg.endsWith("orientation=2"));
    }

    /**
     * Records each callback as a short string. Being a List, it compares to PLAYED and REFUSED
     * element by element in assertEquals.
     */
    private static class Events extends ArrayList<String> implements MyxADListener {
        public void onAdFailedToLoad(String msg) { add("failedToLoad:" + msg); }
        public void onAdStartToPlay() { add("start"); }
        public void onAdClicked() { add("clicked"); }
        public void onAdToClosed() { add("closed"); }
        public void onAdPlayEnd() { add("end"); }
        public void onAdFailedToPlay(String msg) { add("failedToPlay:" + msg); }
        public void onAdToReward(String msg) { add("reward:" + msg); }
    }
}
