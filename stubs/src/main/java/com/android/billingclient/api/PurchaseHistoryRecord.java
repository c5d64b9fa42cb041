// Stand-in for Play Billing's PurchaseHistoryRecord: only named as a list element type.
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
}
