// Stand-in for Play Billing's ProductDetails (obfuscated d_2): read from the store's product JSON,
// as the library does.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    private final String json;
    /** Product id. */
    public final String c;
    /** Product type, "inapp" or "subs". */
    public final String d;
    /** Subscription offers; null for a one-time product. */
    public final List<d_3> h;
    private final a_2 oneTime;

    public d_2(String json) throws JSONException {
        this.json = json;
        JSONObject object = new JSONObject(json);
        // Here a missing id or type throws JSONException and an empty one is accepted. Play
        // Billing reads both with optString and throws IllegalArgumentException when either is
        // empty.
        c = object.getString("productId");
        d = object.getString("type");
        JSONObject oneTimeObject = object.optJSONObject("oneTimePurchaseOfferDetails");
        oneTime = oneTimeObject == null ? null : new a_2(oneTimeObject);
        JSONArray offers = object.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            h = null;
        } else {
            h = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                h.add(new d_3(offers.getJSONObject(i)));
            }
        }
    }

    /** One-time purchase offer; null for a subscription. */
    public a_2 a() {
        return oneTime;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && json.equals(((d_2) other).json);
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }

    /** One-time purchase offer. */
    public static final class a_2 {
        /** Formatted price. */
        public final String a;

        a_2(JSONObject object) {
            a = object.optString("formattedPrice");
        }
    }

    /** One pricing phase of a subscription offer. */
    public static final class b_2 {
        /** Formatted price. */
        public final String a;

        b_2(JSONObject object) {
            a = object.optString("formattedPrice");
        }
    }

    /** The pricing phases of a subscription offer. */
    public static final class c_2 {
        public final List<b_2> a = new ArrayList<>();

        c_2(JSONArray phases) throws JSONException {
            for (int i = 0; i < phases.length(); i++) {
                a.add(new b_2(phases.getJSONObject(i)));
            }
        }
    }

    /** A subscription offer. */
    public static final class d_3 {
        /** Offer token. */
        public final String a;
        public final c_2 b;

        d_3(JSONObject object) throws JSONException {
            a = object.getString("offerIdToken");
            b = new c_2(object.getJSONArray("pricingPhases"));
        }
    }
}
