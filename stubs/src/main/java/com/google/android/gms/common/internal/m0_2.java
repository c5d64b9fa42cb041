/*
 * Stand-in for Play services' GmsClient service connection (m0_2): the connection type that
 * ServiceConnectionTracker binds without recording.
 */
package com.google.android.gms.common.internal;

import android.content.ServiceConnection;

public abstract class m0_2 implements ServiceConnection {
}
