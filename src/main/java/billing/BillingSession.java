/*
 * Keeps the app's premium entitlement in step with the purchases a billing client reports. The
 * constructor passes this session to the client. After setup finishes with result 0, it sends
 * product lists built from u3_2.h and u3_2.i to client.f and queries owned "inapp" and "subs"
 * purchases; a disconnect or failed setup posts a retry on the main thread with a growing delay.
 * processPurchases drops pending and unverified purchases, consumes or acknowledges those that
 * need it, and collects the rest in ownedPurchases. refreshEntitlements then tells the
 * BillingCallback and stores the owned product ids, but only once both purchase queries have
 * answered.
 */
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.ki;
import com.google.android.gms.internal.ads.u3_2;
import com.google.android.gms.internal.play_billing.u_2;

import payments.AppConfig;
import billing.client.ConsumePurchaseCallable;
import billing.client.FailedResultRunnable;
import billing.client.MultiTaskCallable;
import billing.client.BillingStateListener;
import billing.client.TaskRunnable;
import billing.client.PurchaseToken;
import store.ConsumeCallback;
import billing.client.g_2;
import billing.client.PurchasesResponseListener;
import billing.client.j_2;
import billing.client.k_2;
import billing.client.EventLogger;
import billing.client.AcknowledgeRequest;
import store.PurchaseManager;
import app.billing.PurchaseConsumeListener;
import prefs.AppPreferences;
import security.Security;

import java.io.IOException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class BillingSession implements j_2, BillingStateListener, g_2 {

    /**
     * May be null; then a granted entitlement is only noted in pendingReport, and a lost one is
     * not reported at all.
     */
    public BillingCallback callback;
    /**
     * Verified purchases, not pending and needing no acknowledge step, held without duplicates.
     * Nothing in this class removes entries, so a purchase stays counted once added.
     */
    public final ArrayList ownedPurchases = new ArrayList();
    /**
     * Filled by b on a successful response, skipping details already held by equals.
     */
    public final ArrayList<com.android.billingclient.api.d_2> skuDetailsList = new ArrayList();
    /**
     * Set to true when refreshEntitlements finds premium while callback is null; it is never reset
     * here.
     */
    public boolean pendingReport = false;
    /**
     * Bound to the main looper, so reconnect attempts always run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onBillingServiceDisconnected() {
        // Marks the session disconnected first, then posts a reconnect with the current backoff
        // delay.
        connected = false;
        scheduleReconnect();
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.c_2 billingResult, List<Purchase> purchases) {
        // A non-zero result or a null list is ignored, so a failed purchase flow changes nothing
        // here.
        if (billingResult.a == 0 && purchases != null)
            processPurchases(purchases);
    }

    public com.android.billingclient.api.a_2 billingClient;
    public boolean connected = false;
    /**
     * Both flags are cleared at the start of queryPurchases and set by their own query's response.
     * Until both are true, refreshEntitlements is held back, so a half-answered query cannot
     * report premium as lost.
     */
    public boolean inappQueried = false, subsQueried = false;
    /**
     * Delay before the next reconnect, in milliseconds; reset to 1000 after a successful setup.
     */
    public long retryDelayMs = 1000L;
    /**
     * Holds purchases already sent for consuming, so a purchase reported again by this session is
     * not consumed twice.
     */
    public final HashSet consumingTokens = new HashSet();
    public static volatile BillingSession instance;


    public BillingSession(Context context) {
        // A null context fails at once with IllegalArgumentException, before any client is made.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            // The session is passed both to the client constructor and to billingClient.g; the
            // reconnect runnable repeats the g call.
            this.billingClient = new com.android.billingclient.api.a_2(context, this);
            this.billingClient.g(this);
        }
    }

    public final void refreshEntitlements() {
        // premium becomes true when any owned purchase lists one of the three product ids. This
        // check does not filter by purchase state.
        boolean premium = false;
        List purchasesResult = this.ownedPurchases;
        Iterator purchaseIterator = purchasesResult.iterator();

        while (purchaseIterator.hasNext()) {
            Purchase purchase = (Purchase) purchaseIterator.next();
            if (purchase.b().contains("sub_unlimited_weekly") || purchase.b().contains("sub_unlimited_yearly")
                    || purchase.b().contains("unlimited_one_time")) {
                premium = true;
            }
        }


        // The callback hears the result on every refresh, not only when the entitlement changes,
        // so its two methods must cope with repeated calls.
        if(!premium) {
            if (this.callback != null) {
                this.callback.onEntitlementLost();
            }
        }else{
            if (this.callback != null) {
                this.callback.onEntitlementGranted();
            } else {
                // Remembered until a listener is attached
                this.pendingReport = true;
            }
        }
        // The shared product list in AppConfig is rebuilt from scratch, so products no longer
        // owned drop out of it.
        ArrayList productsOwned = AppConfig.getInstance().purchases;
        productsOwned.clear();
        Iterator ownedIterator = this.ownedPurchases.iterator();

        // The nested loops skip purchases whose JSON purchaseState is 4 and purchases listing no
        // product ids, and add every other id once. For example, a purchase listing id A and
        // another listing A and B leave two entries. The save runs when the owned purchases run
        // out, which is the only way out of the loop.
        while(true) {
            Purchase purchase;
            int purchaseState1;
            Iterator productIterator;
            String s;
            do {
                do {
                    if (!ownedIterator.hasNext()) {
                        AppPreferences.getInstance().savePurchases(productsOwned);
                        return;
                    }

                    purchase = (Purchase)ownedIterator.next();
                    if (purchase.c.optInt("purchaseState", 1) != 4) {
                        purchaseState1 = 1;
                    } else {
                        purchaseState1 = 2;
                    }
                } while(purchaseState1 != 1);

                productIterator = purchase.b().iterator();
            } while(!productIterator.hasNext());

            while (productIterator.hasNext()) {
                s = (String)productIterator.next();
                if (!productsOwned.contains(s)) {
                    productsOwned.add(s);
                }
            }
        }
    }

    // Product details response callback
    public final void b(com.android.billingclient.api.c_2 billingResult, ArrayList skuDetailsList) {
        // Codes -1 and 2 to 6 are logged as errors, 1 as info, and any unlisted code through
        // Log.wtf; only 0 can change skuDetailsList.
        int responseCode = billingResult.a;
        switch (responseCode) {
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                Log.e("BillingManager", "onSkuDetailsResponse: " + responseCode + " " + billingResult.b);
                break;
            case 0:
                Log.i("BillingManager", "onSkuDetailsResponse: " + responseCode + " " + billingResult.b);
                // An empty list on success is only logged and leaves skuDetailsList as it was.
                if (skuDetailsList.isEmpty()) {
                    Log.e("BillingManager", "onSkuDetailsResponse: Found null or empty SkuDetails. Check to see if the SKUs you requested are correctly published in the Google Play Console.");
                } else {
                    Iterator detailsIterator = skuDetailsList.iterator();

                    while (detailsIterator.hasNext()) {
                        com.android.billingclient.api.d_2 skuDetails = (com.android.billingclient.api.d_2) detailsIterator.next();
                        // Details already held are skipped, so a repeated setup after a reconnect
                        // does not duplicate entries.
                        if (!this.skuDetailsList.contains(skuDetails)) {
                            this.skuDetailsList.add(skuDetails);
                        }
                    }
                }
                break;
            case 1:
                Log.i("BillingManager", "onSkuDetailsResponse: " + responseCode + " " + billingResult.b);
                break;
            default:
                Log.wtf("BillingManager", "onSkuDetailsResponse: " + responseCode + " " + billingResult.b);
        }

    }

    public final void processPurchases(List<Purchase> purchasesResult) {
        if (purchasesResult != null) {
            // An empty result still counts. Once both queries have answered, it triggers a
            // refresh, which reports the entitlement as lost if ownedPurchases holds no premium
            // product.
            if (purchasesResult.size() == 0) {
                if (this.inappQueried && this.subsQueried) {
                    this.refreshEntitlements();
                    return;
                }
            } else {
                for (Purchase purchase : purchasesResult) {
                    int purchaseState1;
                    // A JSON purchase state of 4 marks a pending purchase
                    if (purchase.c.optInt("purchaseState", 1) != 4) {
                        purchaseState1 = 1;
                    } else {
                        purchaseState1 = 2;
                    }
                    if (purchaseState1 != 1) {
                        continue;
                    }

                    // Verification needs the purchase's JSON, its signature and the embedded key
                    // all non-empty. If Security.generatePublicKey throws IOException, verified
                    // stays false, and an unverified purchase is skipped without entering
                    // ownedPurchases.
                    boolean verified = false;
                    String originalJson = purchase.a;
                    String signature = purchase.b;
                    String key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlfK6+7tV9H7nfHuVSyPZeFF48fMShb6/N23B8VyY5H7n8t57dpxvdJrnF+obFaVeT6ISM8iWcssWqb68WBinGn2TdB8Mt/5r+FdE45YXSjAO1jb9pnLH10wsS4F85I9hweW0MPBta7sc5Mt0YjxTjy+QgAnSuFG2BlMrREdLi+le/1HvjbniDixs/p3Ne5Y9vONi5S4A3bAQQ3tzpKALklqPBeYJRly/vCz8FFHKTslDaf/be3+YDBgcyKvJCNA+ItblpV4syYOuDsdpHz0vwbIL68/VAEDqcMh7Ho7YR06N9GPMG+BskMk319L8l7ueQQyvDgZBjXl0r641p0SfdQIDAQAB";
                    if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(signature)) {
                        try {
                            PublicKey publicKey = Security.generatePublicKey(key);
                            verified = Security.verify(publicKey, originalJson, signature);
                        } catch (IOException e) {
                            Log.e("IABUtil/Security", "Error generating PublicKey from encoded key: " + e.getMessage());
                        }
                    } else {
                        Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
                    }

                    if (!verified) {
                        continue;
                    }

                    // consumablesfound ends non-zero when some id of purchase.b() is in u3_2.j and
                    // no id outside it follows a matching one. With ids [x in u3_2.j, y not in
                    // it], the loop breaks with 0 and the purchase goes on to the acknowledge
                    // check.
                    int consumablesfound = 0;
                    Iterator productIterator = purchase.b().iterator();

                    while (productIterator.hasNext()) {
                        String s = (String) productIterator.next();
                        if (Arrays.asList(u3_2.j).contains(s)) {
                            consumablesfound = 1;
                        } else if (consumablesfound != 0) {
                            consumablesfound = 0;
                            break;
                        }
                    }

                    // Consumable products are consumed instead of acknowledged
                    if (consumablesfound != 0) {
                        if (this.consumingTokens.contains(purchase)) {
                            continue;
                        }

                        this.consumingTokens.add(purchase);
                        com.android.billingclient.api.a_2 client = this.billingClient;
                        String purchaseToken = purchase.a();
                        // A purchase without a token throws IllegalArgumentException out of
                        // processPurchases, so any later purchases in the list go unprocessed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        PurchaseToken params = new PurchaseToken();
                        params.token = purchaseToken;
                        ConsumeCallback listener = new PurchaseConsumeListener(this, purchase);
                        // When client.b() is false, the listener gets g_2.l at once, so it hears a
                        // result even when no consume request is made.
                        if (!client.b()) {
                            client.f.log(ki.l(2, 4, com.android.billingclient.api.g_2.l));
                            listener.onResult(com.android.billingclient.api.g_2.l);
                        } else {
                            // If client.l returns null, the result of client.j() is logged and
                            // given straight to the listener.
                            if (client.l(
                                    (new ConsumePurchaseCallable(client, params, listener)),
                                    30000L, new FailedResultRunnable(
                                            client, params, listener), client.h()) == null) {
                                com.android.billingclient.api.c_2 billingResult = client.j();
                                EventLogger logger = client.f;
                                logger.log(ki.l(25, 4, billingResult));
                                listener.onResult(billingResult);
                            }

                        }
                        // Consumable purchases never enter ownedPurchases on this path, and this
                        // iteration skips the refresh below.
                        continue;
                    }
                    // A missing "acknowledged" value reads as true, so only purchases that state
                    // false go through the acknowledge request; the rest are added to
                    // ownedPurchases directly.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        com.android.billingclient.api.a_2 client = this.billingClient;
                        AcknowledgeRequest params;
                        PurchaseManager.AcknowledgeCallback listener;
                        String purchaseToken = purchase.a();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        params = new AcknowledgeRequest();
                        params.purchaseToken = purchaseToken;
                        // Only a result of 0 adds the purchase and refreshes. After a failed
                        // acknowledge, the purchase stays out of ownedPurchases until it is
                        // reported again.
                        listener = new PurchaseManager.AcknowledgeCallback() {
                            public final void onResult(com.android.billingclient.api.c_2 acknowledgePurchaseResponseResult) {

                                if (acknowledgePurchaseResponseResult.a == 0) {
                                    if (!ownedPurchases.contains(purchase)) {
                                        ownedPurchases.add(purchase);
                                    }

                                    if (inappQueried && subsQueried) {
                                        refreshEntitlements();
                                    }

                                }
                            }

                        };

                        // These checks run in order, and each ends in an immediate listener call:
                        // client.b() false, an empty token, or the client's l flag false, each
                        // logging its own event.
                        if (!client.b()) {
                            client.f.log(ki.l(2, 3, com.android.billingclient.api.g_2.l));
                            listener.onResult(com.android.billingclient.api.g_2.l);
                        } else if (TextUtils.isEmpty(params.purchaseToken)) {
                            u_2.e("BillingClient", "Please provide a valid purchase token.");
                            client.f.log(ki.l(26, 3, com.android.billingclient.api.g_2.i));
                            listener.onResult(com.android.billingclient.api.g_2.i);
                        } else if (!client.l) {
                            client.f.log(ki.l(27, 3, com.android.billingclient.api.g_2.b));
                            listener.onResult(com.android.billingclient.api.g_2.b);
                        } else {
                            // Same fallback as the consume path: a null return from client.l hands
                            // the result of client.j() to the listener.
                            if (client.l(
                                    new MultiTaskCallable(0, client, params, listener),
                                    30000L, new TaskRunnable(
                                            client, 0, listener), client.h()) == null) {
                                com.android.billingclient.api.c_2 billingResult = client.j();
                                EventLogger logger = client.f;
                                logger.log(ki.l(25, 3, billingResult));
                                listener.onResult(billingResult);
                            }

                        }
                        // For an unacknowledged purchase the refresh happens in its acknowledge
                        // callback, so this iteration skips the one below.
                        continue;
                    } else if (!this.ownedPurchases.contains(purchase)) {
                        this.ownedPurchases.add(purchase);
                    }

                    // Refreshing after each purchase means one batch can make the callback hear
                    // several reports.
                    if (this.inappQueried && this.subsQueried) {
                        this.refreshEntitlements();
                    }
                }
            }
        } else if (this.inappQueried && this.subsQueried) {
            // A null list with both queries answered still refreshes, the same as an empty one.
            this.refreshEntitlements();
        }

    }

    public final void queryPurchases() {
        // Both flags drop before either query goes out, so refreshEntitlements waits until the
        // "inapp" and "subs" responses have both come back, in either order.
        this.inappQueried = false;
        this.subsQueried = false;
        com.android.billingclient.api.a_2 client = this.billingClient;
        k_2 queryParams;
        String skuType;
        PurchasesResponseListener responseListener;
        queryParams = new k_2();
        queryParams.a = "inapp";
        skuType = queryParams.a;
        responseListener = new PurchasesResponseListener() {
            @Override
            public final void onQueryPurchasesResponse(com.android.billingclient.api.c_2 billingResult, List<Purchase> purchases) {
                // Set even when the query fails, so later processPurchases calls can still
                // refresh; a failed response triggers no refresh itself.
                inappQueried = true;
                if (billingResult.a != 0) {
                    Log.e("BillingManager", "Problem getting purchases: " + billingResult.b);
                } else {
                    processPurchases(purchases);
                }
            }
        };


        client.m(skuType, responseListener);

        client = this.billingClient;
        queryParams = new k_2();
        queryParams.a = "subs";
        skuType = queryParams.a;
        responseListener = new PurchasesResponseListener() {
            @Override
            public final void onQueryPurchasesResponse(com.android.billingclient.api.c_2 billingResult, List<Purchase> purchases) {
                // Same rule as the "inapp" response: the flag is set whether or not the query
                // succeeded.
                subsQueried = true;
                if (billingResult.a != 0) {
                    Log.e("BillingManager", "Problem getting subscriptions: " + billingResult.b);
                } else {
                    processPurchases(purchases);
                }
            }
        };

        client.m(skuType, responseListener);

    }

    public final void scheduleReconnect() {
        // The retry uses the delay current when it is posted; the doubling below applies to the
        // next call only. Delays run 1000, 2000, 4000 and so on up to 512000 ms, and every attempt
        // after those ten waits 900000 ms until setup succeeds.
        mainHandler.postDelayed(new Runnable() {
            public final void run() {
                if (billingClient != null) {
                    try {
                        billingClient.g(BillingSession.this);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                        // A SecurityException while reconnecting posts one more attempt at the
                        // next, larger delay.
                        scheduleReconnect();
                    }

                }

            }
        }, retryDelayMs);
        // Exponential backoff, capped at 15 minutes
        this.retryDelayMs = Math.min((long) 2 * this.retryDelayMs, (long) 900000);
    }

    @Override
    public void onBillingSetupFinished(com.android.billingclient.api.c_2 billingResult) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // Success resets the backoff, so a later disconnect starts again at 1000 ms.
            this.retryDelayMs = 1000L;
            this.connected = true;
            // u3_2.h is requested with type "inapp" and u3_2.i with "subs"; an empty array skips
            // its call to client.f.
            List inAppSkus = Arrays.asList(u3_2.h);
            List subscriptionSkus = Arrays.asList(u3_2.i);


            if (!inAppSkus.isEmpty()) {

                ArrayList productList = new ArrayList();

                for (Object skuObject : inAppSkus) {
                    String sku = (String) skuObject;
                    com.android.billingclient.api.e_2.b_2.a_2 productBuilder = new com.android.billingclient.api.e_2.b_2.a_2();
                    productBuilder.a = sku;
                    productBuilder.b = "inapp";
                    com.android.billingclient.api.e_2.b_2 product = productBuilder.a();
                    productList.add(product);
                }

                com.android.billingclient.api.e_2.a_2 paramsBuilder = new com.android.billingclient.api.e_2.a_2();
                paramsBuilder.a(productList);
                com.android.billingclient.api.e_2 params = new com.android.billingclient.api.e_2(paramsBuilder);
                com.android.billingclient.api.a_2 client = this.billingClient;
                client.f(params, this);

            }

            if (!subscriptionSkus.isEmpty()) {

                ArrayList productList = new ArrayList();

                for (Object skuObject : subscriptionSkus) {
                    String sku = (String) skuObject;
                    com.android.billingclient.api.e_2.b_2.a_2 productBuilder = new com.android.billingclient.api.e_2.b_2.a_2();
                    productBuilder.a = sku;
                    productBuilder.b = "subs";
                    com.android.billingclient.api.e_2.b_2 product = productBuilder.a();
                    productList.add(product);
                }

                com.android.billingclient.api.e_2.a_2 paramsBuilder = new com.android.billingclient.api.e_2.a_2();
                paramsBuilder.a(productList);
                com.android.billingclient.api.e_2 params = new com.android.billingclient.api.e_2(paramsBuilder);
                com.android.billingclient.api.a_2 client = this.billingClient;
                client.f(params, this);


            }

            // Purchases are queried on every successful setup, including each reconnect, after the
            // product lists have been passed to client.f.
            this.queryPurchases();
        } else {
            // Any non-zero setup result, not only a lost connection, is retried with the backoff.
            this.scheduleReconnect();
        }

    }

}
