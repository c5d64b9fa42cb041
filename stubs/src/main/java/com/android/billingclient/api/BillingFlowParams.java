// Stand-in for Play Billing's BillingFlowParams: the products a purchase flow is for.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class BillingFlowParams {
    public final ArrayList<ProductDetailsParams> a;

    BillingFlowParams(Builder builder) {
        this.a = builder.a;
    }

    public static final class Builder {
        public ArrayList<ProductDetailsParams> a = new ArrayList<>();

        /**
         * This builds with an empty product list, where Play Billing's build() throws.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(this);
        }
    }

    /** One product of the flow and, for a subscription, its offer token. */
    public static final class ProductDetailsParams {
        public final d_2 a;
        public final String b;

        ProductDetailsParams(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {
            public d_2 a;
            /** Offer token. */
            public String b;

            public Builder setProductDetails(d_2 productDetails) {
                this.a = productDetails;
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(this);
            }
        }
    }
}
