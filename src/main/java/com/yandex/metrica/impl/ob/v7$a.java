/*
 * Wraps an r7 as an nm: a casts the key to String and returns z0.a(...).c(...), built from r7's b
 * and c fields.
 */
package com.yandex.metrica.impl.ob;

class v7$a implements nm {
    final r7 val$a;

    @Override
    public Object a(Object key) {
        return z0.a((String) key, Ul.b(val$a.b.a())).c(val$a.c.a);
    }

    public v7$a(v7 outer, r7 source) {
        val$a = source;
    }
}
