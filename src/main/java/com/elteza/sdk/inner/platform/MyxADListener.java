package com.elteza.sdk.inner.platform;

/**
 * Receives the events of a rewarded video that ADUtil plays.
 */
public interface MyxADListener {
    void onAdFailedToLoad(String msg);

    void onAdStartToPlay();

    void onAdClicked();

    void onAdToClosed();

    void onAdPlayEnd();

    void onAdFailedToPlay(String msg);

    void onAdToReward(String msg);
}
