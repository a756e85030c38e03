// Stand-in for Play Billing's BillingClient (SKU-details API): connects at once, lists the requested SKUs from the
// catalogue file skus.json beside this class, reports earlierPurchases (none by default) and answers every purchase
// with purchaseAnswer, whose default is "the user cancelled". Only test code replaces these two. Acknowledged purchase
// tokens are recorded in acknowledgedTokens.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import org.json.JSONArray;

public final class BillingClient {
    public static BiConsumer<SkuDetails, PurchasesUpdatedListener> purchaseAnswer =
            (skuDetails, listener) -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
    public static final List<Purchase> earlierPurchases = new ArrayList<>();
    public static final List<String> acknowledgedTokens = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        // Copied at call time, so changes to earlierPurchases after this call do not alter the
        // posted answer.
        List<Purchase> purchases = new ArrayList<>(earlierPurchases);
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        try (InputStream in = BillingClient.class.getResourceAsStream("skus.json")) {
            JSONArray catalogue = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < catalogue.length(); i++) {
                SkuDetails skuDetails = new SkuDetails(catalogue.getJSONObject(i).toString());
                if (params.getSkusList().contains(skuDetails.getSku()) && params.getSkuType().equals(skuDetails.getType())) {
                    found.add(skuDetails);
                }
            }
        } catch (Exception e) {
            // A missing resource, bad JSON or an unset type all end here as ERROR with a null
            // list.
            main.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.ERROR), null));
            return;
        }
        main.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Shows no purchase screen and ignores the activity. The answer reaches the listener later
        // on the main thread.
        main.post(() -> purchaseAnswer.accept(params.getSkuDetails(), listener));
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Any token, empty or repeated, is recorded and answered OK. Play Billing checks it.
        acknowledgedTokens.add(params.getPurchaseToken());
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds without a listener or enablePendingPurchases. Play Billing's build throws in both
         * cases.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }
}
