/*
 * Declares the binder interface, an extension of IInterface, that each task in this package calls
 * through the bridge's service field. Calls that return data take a BundleCallback instead of
 * returning a value. Activities and other objects cross the interface wrapped in ObjectHandle.
 * Lifecycle and setter calls carry a long time value taken from the task.
 */
package app.measurement.frontend;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcl;

import wrapper.ObjectHandle;

public interface MeasurementService extends IInterface {
    public void getSessionId(BundleCallback callback) throws RemoteException;

    /**
     * ActivityEventTask calls this in mode 0 with its Bundle and timestamp.
     */
    public void setConsent(Bundle consent, long timestamp) throws RemoteException;

    public void getCachedAppInstanceId(BundleCallback callback) throws RemoteException;

    /**
     * LogDataCollectionErrorTask calls this with the payload in the first handle and null wrapped
     * in the other two.
     */
    public void logDataCollectionError(String message, ObjectHandle<?> originBundle, ObjectHandle<?> event, ObjectHandle<?> eventParams) throws RemoteException;

    public void onActivityStarted(ObjectHandle<?> originActivity, long timestamp) throws RemoteException;

    public void getAppInstanceId(BundleCallback callback) throws RemoteException;

    public void setSessionDuration(String duration, long timestamp) throws RemoteException;

    public void setUserPropertyInternal(String origin, String name, ObjectHandle<?> value, boolean overwrite, long timestamp) throws RemoteException;

    public void onActivityDestroyed(ObjectHandle<?> originActivity, long timestamp) throws RemoteException;

    public void onActivityStopped(ObjectHandle<?> originActivity, long timestamp) throws RemoteException;

    public void onActivityCreated(ObjectHandle<?> originActivity, Bundle bundle, long timestamp) throws RemoteException;

    public void getSessionData(Bundle params, BundleCallback callback, long timestamp) throws RemoteException;

    /**
     * Called while onActivitySaveInstanceState waits up to 50 ms on the same callback for a Bundle
     * to merge into the saved state.
     */
    public void getCurrentScreenName(ObjectHandle<?> originActivity, BundleCallback callback, long timestamp) throws RemoteException;

    public void onActivityPaused(ObjectHandle<?> originActivity, long timestamp) throws RemoteException;

    public void getConditionalUserProperties(String name, String data, BundleCallback callback) throws RemoteException;

    public void setUserId(String duration, long timestamp) throws RemoteException;

    public void getUserProperties(String origin, String duration, boolean includeInternal, BundleCallback callback) throws RemoteException;

    public void getGmpAppId(BundleCallback callback) throws RemoteException;

    public void logEvent(String origin, String name, Bundle params, boolean includeParams, boolean isClick, long timestamp) throws RemoteException;

    /**
     * Takes the zzcl type that EventParcelCreator rebuilds from a Parcel.
     */
    public void performAction(ObjectHandle<?> originActivity, zzcl event, long timestamp) throws RemoteException;

    /**
     * ActivityDestroyedTask calls this in mode 0 with its Bundle and timestamp.
     */
    public void setDefaultEventParameters(Bundle defaultEventParameters, long timestamp) throws RemoteException;

    public void onActivityResumed(ObjectHandle<?> originActivity, long timestamp) throws RemoteException;

    public void getMaxUserProperties(String origin, BundleCallback callback) throws RemoteException;

    public void getTestFlag(BundleCallback callback) throws RemoteException;

    public void logEventInternal(String origin, Bundle params, String name) throws RemoteException;

    public void setCurrentScreen(ObjectHandle<?> originActivity, String name, String origin, long timestamp) throws RemoteException;
}
