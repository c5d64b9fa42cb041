// Stand-in for Play Billing's QueryProductDetailsParams (obfuscated e_2): the products to ask about.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public final List<b_2> a;

    /**
     * This takes an empty or mixed-type product list, where Play Billing's build() throws.
     */
    public e_2(a_2 builder) {
        this.a = builder.products;
    }

    /** Builder. */
    public static final class a_2 {
        private List<b_2> products = new ArrayList<>();

        /** setProductList. */
        public a_2 a(List<b_2> products) {
            this.products = new ArrayList<>(products);
            return this;
        }
    }

    /** One product: id and type. */
    public static final class b_2 {
        public final String a;
        public final String b;

        b_2(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        /** Builder: a product id, b product type. */
        public static final class a_2 {
            public String a;
            public String b;

            public b_2 a() {
                return new b_2(this);
            }
        }
    }
}
