/*
 * Stand-in for AppMetrica's native crash reporter (v7), the outer class of v7$a and v7$b, which
 * turn a crash dump into a report for a crash of this session and of a previous one.
 */
package com.yandex.metrica.impl.ob;

public class v7 {
}
