// Stand-in for Google sign-in (Google Play services).
package com.google.android.gms.auth;

/**
 * Holds no Intent for the user to resolve, unlike Play services.
 */
public class UserRecoverableAuthException extends GoogleAuthException {
    public UserRecoverableAuthException(String message) {
        super(message);
    }
}
