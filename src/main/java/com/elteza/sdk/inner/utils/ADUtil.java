/*
 * Wraps a third-party ad SDK in a lazily created shared instance that plays rewarded videos and
 * passes their playback events to a MyxADListener. initAD runs the SDK's init and then its start.
 * Only when start succeeds is isInitSuccess set and each configured placement set up, with the
 * reward ad loaded at that point. showRewardAd either shows an ad that is already ready, or sets
 * needShowRewardAd and reloads so that a load callback shows the ad once it arrives. The SDK
 * callbacks read the listener, the loaded ad and the pending flag from fields at the moment each
 * event fires.
 */
package com.elteza.sdk.inner.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.ad.NGRewardVideoAd;
import cn.sirius.nga.config.AdPlacement;
import cn.sirius.nga.config.NGAdConfig;

import com.elteza.sdk.inner.platform.MyxADListener;
import com.elteza.sdk.inner.platform.MyxBannerADListener;
import com.elteza.sdk.inner.platform.MyxInterstADListener;

public class ADUtil {
    private final String TAG = "ADUtil";
    private Context mContext;
    public String interstID;//插屏广告ID
    public String bannerID;//banner广告ID
    public String rewardID;//激励广告ID

    /**
     * Set only inside the SDK start success callback, and read by showRewardAd to refuse showing
     * before then.
     */
    private boolean isInitSuccess = false;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static ADUtil getInstance() {
        if (instance == null) {
            instance = new ADUtil();
        }
        return instance;
    }

    public static ADUtil instance;

    /**
     * Holds the listener from the latest showRewardAd call; the interaction callbacks built in
     * loadRewardAd read this field when an event fires, so a newer call redirects all later
     * events.
     */
    private MyxADListener myxADListener;
    private int orientation = 1;//广告方向，默认是竖屏
    boolean GAME_IS_PORTRAIT = false;//游戏方向，默认是横屏

    /**
     * IDs start empty, which the start callback treats as not configured; they are read only when
     * SDK start succeeds, so callers must assign them before then.
     */
    public ADUtil() {
        interstID = "";
        bannerID = "";
        rewardID = "";
    }

    /**
     * The context is cast to Activity here and when an ad is shown, so it must be an Activity; it
     * is also kept for creating the ad loader.
     */
    public void initAD(Context context, final String appId, boolean isPortrait) {
        mContext = context;
        GAME_IS_PORTRAIT = isPortrait;
        NGAdSdk.init((Activity) context, new NGAdConfig.Builder()
                .setAppId(appId)
                .build(), new NGAdSdk.Callback() {
            @Override
            public void success() {
                Log.d(TAG, "initAdSdk:InitSuccess");
                // Start runs only after init succeeds; a failure at either stage is only logged,
                // leaving isInitSuccess false so showRewardAd reports failure.
                NGAdSdk.start(new NGAdSdk.Callback() {
                    @Override
                    public void success() {
                        Log.i(TAG, "success: " + NGAdSdk.isSdkReady());
                        isInitSuccess = true;
                        // An ID counts as set unless it is empty or the literal text "null", e.g.
                        // rewardID "null" skips reward loading entirely.
                        if (!(TextUtils.isEmpty(interstID) || interstID.equals("null"))) {
                            initInterst();
                        }
                        if (!(TextUtils.isEmpty(bannerID) || bannerID.equals("null"))) {
                            initBannerAd();
                        }
                        if (!(TextUtils.isEmpty(rewardID) || rewardID.equals("null"))) {
                            initRewardAd(appId);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i(TAG, "fail: " + "code = " + code + " msg = " + msg);
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                Log.d(TAG, "initAdSdk:" + code + " msg:" + msg);
            }
        });

    }

    private void initInterst() {

    }

    private void initBannerAd() {

    }

    private void initRewardAd(String appId) {
        // Orientation must be set before loadRewardAd, which reads it into the placement: a
        // portrait game gives 1, any other gives 2.
        if (GAME_IS_PORTRAIT) {
            orientation = 1;
        } else {
            orientation = 2;
        }
        loadRewardAd();
    }

    private NGRewardVideoAd mNGRewardVideoAd;
    /**
     * True while a show was requested but no ready ad existed; a load callback that finds a ready
     * ad shows it and clears the flag.
     */
    private boolean needShowRewardAd = false;
    private NGRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;


    public void showInterstitialAd(MyxInterstADListener listener) {

    }


    public void showBannerAd(Activity context, int location, MyxBannerADListener bannerADListener) {

    }

    private void realShowRewardAd(MyxADListener myxADListener) {

    }


    public void showRewardAd(MyxADListener listener) {
        myxADListener = listener;
        if (!isInitSuccess) {
            if (myxADListener != null) {
                myxADListener.onAdFailedToLoad("广告初始化失败");
            }
            return;
        }
        // Stays null until a load callback delivers an ad, so it is still null while the first
        // load is running or after it failed; a fresh load is started for a later request.
        if (mNGRewardVideoAd == null) {
            if (myxADListener != null) {
                myxADListener.onAdFailedToLoad("广告初始化失败");
            }
            loadRewardAd();
            return;
        }
        // The interaction listener is attached again before showing because each load replaces
        // mRewardVideoAdInteractionListener.
        mNGRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        if (mNGRewardVideoAd.getMediationManager() != null && mNGRewardVideoAd.getMediationManager().isReady()) {
            needShowRewardAd = false;
            mNGRewardVideoAd.showRewardVideoAd((Activity) mContext);
        } else {
            // The request is remembered and a fresh load started; the ad then shows from
            // onRewardVideoAdLoad or onRewardVideoCached.
            needShowRewardAd = true;
            loadRewardAd();
        }
    }

    private void loadRewardAd() {
        // Each call builds a new loader and a new interaction listener, which replaces the field.
        NGAdBase mNGAdNative = NGAdSdk.getAdManager().createAdNative(mContext);
        AdPlacement adPlacement = new AdPlacement.Builder()
                .setCodeId(rewardID)
                .setOrientation(orientation)
                .build();
        // Maps SDK events to Myx callbacks. A skip is only logged. A reward is forwarded only when
        // isRewardValid is true, and errors and rewards pass empty strings.
        mRewardVideoAdInteractionListener = new NGRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                if (myxADListener != null) {
                    myxADListener.onAdStartToPlay();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "onAdVideoBarClick");
                if (myxADListener != null)
                    myxADListener.onAdClicked();
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose");
                if (myxADListener != null)
                    myxADListener.onAdToClosed();
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete");
                if (myxADListener != null)
                    myxADListener.onAdPlayEnd();
            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError");
                if (myxADListener != null)
                    myxADListener.onAdFailedToPlay("");
                Log.d(TAG, "onErrorAd code:");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.d(TAG, "onRewardArrived");
                if (myxADListener != null && isRewardValid)
                    myxADListener.onAdToReward("");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "onSkippedVideo");
            }

        };
        mNGAdNative.loadRewardVideoAd(adPlacement, new NGAdBase.RewardVideoAdListener() {

            // Errors are only logged and needShowRewardAd keeps its value, so a later successful
            // load still serves a pending show request.
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onErrorAd code:" + code + " msg:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(NGRewardVideoAd rewardVideoAd) {
                mNGRewardVideoAd = rewardVideoAd;
                if (needShowRewardAd && mNGRewardVideoAd.getMediationManager() != null && mNGRewardVideoAd.getMediationManager().isReady()) {
                    needShowRewardAd = false;
                    mNGRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
                    mNGRewardVideoAd.showRewardVideoAd((Activity) mContext);
                }
            }

            @Override
            public void onRewardVideoCached(NGRewardVideoAd rewardVideoAd) {
                mNGRewardVideoAd = rewardVideoAd;
                if (needShowRewardAd && mNGRewardVideoAd.getMediationManager() != null && mNGRewardVideoAd.getMediationManager().isReady()) {
                    needShowRewardAd = false;
                    mNGRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
                    mNGRewardVideoAd.showRewardVideoAd((Activity) mContext);
                }
            }
        });
    }

    /**
     * Destroys only the mediation manager of the most recently loaded ad, and leaves the field
     * set.
     */
    public void onDestroy() {
        if (mNGRewardVideoAd != null && mNGRewardVideoAd.getMediationManager() != null) {
            mNGRewardVideoAd.getMediationManager().destroy();
        }

    }
}
