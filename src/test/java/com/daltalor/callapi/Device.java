/*
 * Helpers that play the phone around the library. They add Google accounts, register users, hand
 * pushes to MyGcmListenerService as GCM would, and wait for asynchronous results while idling the
 * main looper.
 */
package com.daltalor.callapi;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.iid.InstanceID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import backend.CallBackend;

/** The phone around the library, for the tests and the example: its account, GCM, the main looper. */
final class Device {
    static final String PROJECT = "1234";
    /**
     * A client ID is this prefix plus the user ID, as BackendTask.clientId builds it.
     */
    static final String PREFIX = "com.daltalor.callapi.";

    static final class Result extends CallService.Callback {
        /**
         * Null until a callback arrives, which is what await polls for.
         */
        Boolean succeeded;
        Exception error;

        public void onSuccess() {
            succeeded = true;
        }

        public void onError(Exception e) {
            succeeded = false;
            error = e;
        }

        Result await() {
            waitFor(() -> succeeded != null);
            return this;
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Polls every 10 ms for up to 10 seconds and idles the main looper each round, so posted work
     * such as onPostExecute and runOnUiThread bodies can run; on timeout it throws AssertionError.
     */
    static void waitFor(BooleanSupplier condition) {
        for (long end = System.nanoTime() + 10_000_000_000L; !condition.getAsBoolean(); LockSupport.parkNanos(10_000_000)) {
            if (System.nanoTime() > end)
                throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void addAccount(String email) {
        shadowOf(AccountManager.get(app())).addAccount(new Account(email, "com.google"));
    }

    /** Signs in and registers userId through CallService; returns this device's GCM token. */
    static String register(String userId) throws Exception {
        addAccount(userId + "@example.com");
        Result result = new Result();
        CallService.getDefaultInstance().register(userId, PROJECT, app(), result);
        if (!result.await().succeeded)
            throw result.error;
        // Asks InstanceID again for the token RegisterTask sent; callers rely on the same token
        // coming back.
        return InstanceID.getInstance(app()).getToken(PROJECT, "GCM", null);
    }

    /** Delivers a push as GCM does: MyGcmListenerService started with the push's data as extras. */
    static void deliver(Map<String, String> push) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", PROJECT);
        // Each entry becomes a string extra, the way GCM delivers data fields.
        push.forEach(intent::putExtra);
        Robolectric.buildService(MyGcmListenerService.class, intent).create().startCommand(0, 1);
    }

    static void deliverAll(String token) {
        // Delivers every queued push for the token in order and removes it from the backend.
        CallBackend.takePushes(token).forEach(Device::deliver);
    }
}
