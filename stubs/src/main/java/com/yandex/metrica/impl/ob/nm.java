/*
 * Stand-in for AppMetrica's internal one-argument function (nm): maps a key to a value.
 */
package com.yandex.metrica.impl.ob;

public interface nm {
    Object a(Object key);
}
