/*
 * Stand-in for AppMetrica's native crash record (r7): b, the crash metadata (a() gives the API key
 * it is reported under), and c, the environment it happened in (a, as a string).
 */
package com.yandex.metrica.impl.ob;

public final class r7 {
    public final Metadata b;
    public final Environment c;

    public r7(Metadata b, Environment c) {
        this.b = b;
        this.c = c;
    }

    public static final class Metadata {
        public final String apiKey;

        public Metadata(String apiKey) {
            this.apiKey = apiKey;
        }

        public String a() {
            return apiKey;
        }
    }

    public static final class Environment {
        public final String a;

        public Environment(String a) {
            this.a = a;
        }
    }
}
