// Stand-in for Play Billing's in-app billing service interface (i2_2): the calls the client code makes.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface i2_2 {
    /** Buy intent. */
    Bundle N(int apiVersion, String packageName, String sku, String type, Bundle extras) throws RemoteException;

    /** Consume with extras. */
    Bundle e2(String packageName, String purchaseToken, Bundle extras) throws RemoteException;

    /** Consume. */
    int Z(String packageName, String purchaseToken) throws RemoteException;

    /** Acknowledge. */
    Bundle X(String packageName, String purchaseToken, Bundle extras) throws RemoteException;

    /** Purchase history page. */
    Bundle w1(String packageName, String type, String continuationToken) throws RemoteException;
}
