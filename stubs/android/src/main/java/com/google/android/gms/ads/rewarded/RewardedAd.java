// Stand-in for Google Mobile Ads' RewardedAd: loads at once; showing opens a plain placeholder dialog and grants
// REWARD_AMOUNT credits.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    public static final int REWARD_AMOUNT = 1;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd() {
    }

    /**
     * Always loads, whatever the unit id, and never calls onAdFailedToLoad.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        new AlertDialog.Builder(activity).setMessage("Rewarded ad")
                .setOnDismissListener(dialog -> {
                    if (callback != null) callback.onAdDismissedFullScreenContent();
                }).show();
        if (callback != null) callback.onAdShowedFullScreenContent();
        // The reward is granted as soon as the dialog opens, before dismissal. A real rewarded ad
        // grants it after watching.
        listener.onUserEarnedReward(new RewardItem() {
            public int getAmount() {
                return REWARD_AMOUNT;
            }

            public String getType() {
                return "credits";
            }
        });
    }
}
