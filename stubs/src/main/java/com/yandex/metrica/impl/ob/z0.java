/*
 * Stand-in for AppMetrica's crash report maker (z0): a() makes the report of a native crash of
 * this session, b() of one from a previous session; c() sets the report's environment.
 */
package com.yandex.metrica.impl.ob;

public final class z0 {
    public final boolean previousSession;
    public final String value;
    public final Ul logger;
    public String environment;

    public z0(boolean previousSession, String value, Ul logger) {
        this.previousSession = previousSession;
        this.value = value;
        this.logger = logger;
    }

    public static z0 a(String value, Ul logger) {
        return new z0(false, value, logger);
    }

    public static z0 b(String value, Ul logger) {
        return new z0(true, value, logger);
    }

    public z0 c(String environment) {
        this.environment = environment;
        return this;
    }
}
