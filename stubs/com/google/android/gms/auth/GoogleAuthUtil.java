// Stand-in for Google sign-in (Google Play services): a "com.google" account on the device gets a
// token, kept until cleared; no account, no token.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class GoogleAuthUtil {
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        // Never throws UserRecoverableAuthException, which Play services uses to ask for consent.
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (account.name.equals(accountName))
                return tokens.computeIfAbsent(accountName + " " + scope, k -> UUID.randomUUID().toString());
        }
        throw new GoogleAuthException("No Google account " + accountName);
    }

    public static void clearToken(Context context, String token) {
        tokens.values().remove(token);
    }
}
