/*
 * Stand-in for Google Mobile Ads' InitializationStatus: handed to the completion listener; no
 * adapters exist, so it carries nothing.
 */
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
