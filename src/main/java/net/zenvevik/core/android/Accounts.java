/*
 * Returns the name of the first account whose type is com.google among those AccountManager lists,
 * or null if none has that type. It first checks the GET_ACCOUNTS permission through
 * App.hasPermissions.
 */
package net.zenvevik.core.android;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public final class Accounts {

    public static String getGoogleAccount(Context context) {
        // When the grant is missing, the call fails with a SecurityException instead of returning
        // null.
        if (!App.hasPermissions(context, Manifest.permission.GET_ACCOUNTS)) {
            throw new SecurityException("Call requires GET_ACCOUNTS permission");
        }

        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        Account[] accounts = accountManager.getAccounts();

        for (Account account : accounts) {
            if (account.type.equals("com.google")) {
                return account.name;
            }
        }

        return null;
    }

}
