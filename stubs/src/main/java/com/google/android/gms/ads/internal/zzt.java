// Stand-in for the ads library's service registry (zzt): holds the app settings, whose e is the
// cached settings string.
package com.google.android.gms.ads.internal;

public final class zzt {
    private static final zzt instance = new zzt();
    private final Store store = new Store();

    public static zzt zzo() {
        return instance;
    }

    public Store c() {
        return store;
    }

    public static final class Store {
        private final Settings settings = new Settings();

        public Settings zzh() {
            return settings;
        }
    }

    public static final class Settings {
        public String e;
    }
}
