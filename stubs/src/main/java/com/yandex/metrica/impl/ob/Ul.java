/*
 * Stand-in for AppMetrica's per-API-key logger lookup (Ul.b): the logger a report is made with.
 */
package com.yandex.metrica.impl.ob;

public final class Ul {
    public final String apiKey;

    public Ul(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Ul b(String apiKey) {
        return new Ul(apiKey);
    }
}
