// Stand-in for Google sign-in (Google Play services).
package com.google.android.gms.auth;

/**
 * Carries no connection status code, unlike Play services.
 */
public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
    public GooglePlayServicesAvailabilityException(String message) {
        super(message);
    }
}
