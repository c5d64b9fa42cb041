/*
 * Does the same as v7$a, but routes the String key and converted r7 value through z0.b.
 */
package com.yandex.metrica.impl.ob;

class v7$b implements nm {
    final r7 val$a;

    @Override
    public Object a(Object key) {
        return z0.b((String) key, Ul.b(val$a.b.a())).c(val$a.c.a);
    }

    public v7$b(v7 outer, r7 source) {
        val$a = source;
    }
}
