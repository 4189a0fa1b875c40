package com.daltalor.callapi;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import unnamed.CallResponseTask;
import unnamed.InitiateCallTask;
import unnamed.RegisterTask;

/**
 * Main entry point to start a web rtc video call
 */
public class CallService {
    /**
     * Lazily created on first call to getDefaultInstance and kept for the life of the process.
     */
    private static CallService instance;

    /**
     * @return function returns instance of this service
     */
    public static CallService getDefaultInstance() {
        // Check and create are not synchronized, so two threads calling at once on first use can
        // each build their own instance.
        if (instance == null)
            instance = new CallService();

        return instance;
    }

    /**
     * The callService argument is never read. Returns the cached email, else the first
     * "com.google" account's name (which is then cached), else null when the device has no such
     * account.
     */
    public static String getUserEmail(CallService callService, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String email = prefs.getString("USER_EMAIL", null);
        if (email == null) {
            // Only reached on a cache miss, so once an email is stored the account list is not
            // read again, even if that account is later removed.
            Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
            Account account = null;
            if (accounts.length > 0) {
                account = accounts[0];
            }
            if (account == null) {
                return null;
            } else {
                // This writes through the default preferences of the passed context, while the
                // read above goes through the application context. Both name the same default
                // preferences file.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString("USER_EMAIL", account.name);
                // commit writes synchronously, so the email is stored before this method returns.
                editor.commit();
                email = account.name;
            }
        }

        return email;
    }

    /**
     * The user ID is read now and passed to the task, so a null ID (never registered) travels into
     * the task as null.
     */
    public void callResponse(String remoteId, boolean answered, Context context, Callback callback) {
        String userId = getUserId(context);
        (new CallResponseTask(this, answered, callback, userId, remoteId,context)).execute();
    }

    /**
     * Returns null until "USER_ID" has been stored in the default preferences.
     */
    public String getUserId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return prefs.getString("USER_ID", null);
    }

    /**
     * Start a call between current user and remoteId
     *
     * @param remoteId ID of remote user to call
     */
    public void initiateCall(String remoteId, Context context, Callback callback) {
        String userId = getUserId(context);
        (new InitiateCallTask(this, userId, remoteId, context, callback)).execute();
    }

    /**
     * Registers current user to server with a callId
     *
     * @param id        ID of current user
     * @param projectID Google GCM project id
     * @param callback  callback for success or failure
     */
    public void register(String id, String projectID, Context context, Callback callback) {
        (new RegisterTask(this, context, id, projectID, callback)).execute();
    }

    /**
     * Starts a call once a remote user has answered
     */
    public void start(String remoteId, Context context, Callback callback) {
        // Set only by the GCM listener when a CALL_RESPONSE arrives with answered true. Without it
        // the call settings in CallActivity's static fields have not been filled in.
        if (CallActivity.callNegotiated) {
            Intent intent = new Intent(context, CallActivity.class);
            // Client IDs are prefixed with the package name, e.g. package "a.b" and user "42" give
            // "a.b.42". The GCM listener strips this same prefix from incoming remoteIds.
            String signalingClientId = context.getPackageName() + "." + getUserId(context);
            String remoteClientId = context.getPackageName() + "." + remoteId;

            intent.putExtra("com.daltalor.wrtc.CLIENT_ID", signalingClientId);
            intent.putExtra("com.daltalor.wrtc.REMOTE_CLIENT_ID", remoteClientId);
            // Needed because the context may not be an Activity, and starting an activity from
            // outside one requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
            // Cleared once used, so each negotiated answer starts at most one CallActivity. A
            // second start() without a fresh answer reports an error.
            CallActivity.callNegotiated = false;
            callback.onSuccess();
        } else {
            callback.onError(new Exception("Call was not negotiated"));
        }
    }

    /**
     * Callbacks for asynchronous call operations. Each operation calls exactly one of these.
     */
    public interface CallbackInterface {
        void onSuccess();

        void onError(Exception e);
    }

    /**
     * Used to implement callbacks for success and error
     */
    abstract static public class Callback implements CallbackInterface {
    }
}
