// Stand-in for Play Billing's Purchase: the purchase JSON the store signed and its signature.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class Purchase {
    /** Original JSON. */
    public final String a;
    /** Signature of the JSON. */
    public final String b;
    public final JSONObject c;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.a = originalJson;
        this.b = signature;
        this.c = new JSONObject(originalJson);
    }

    /** Purchase token. */
    public String a() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** Product ids. */
    public ArrayList<String> b() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Purchase && a.equals(((Purchase) other).a) && b.equals(((Purchase) other).b);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
