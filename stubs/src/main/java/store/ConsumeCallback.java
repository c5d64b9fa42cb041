// Stand-in for Play Billing's ConsumeResponseListener.
package store;

public interface ConsumeCallback {
    void onResult(com.android.billingclient.api.c_2 billingResult);
}
