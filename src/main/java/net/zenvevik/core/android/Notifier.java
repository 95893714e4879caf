/*
 * Shows short messages to the user. Toasts are built from several values joined by spaces, the
 * alert has a single OK button, and the prompt runs a callback only when OK is pressed. Toasts use
 * the application context, while dialogs use the context passed in.
 */
package net.zenvevik.core.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import net.zenvevik.core.functions.Action0;

public class Notifier {

    private static String buildMessage(Object... msg)
    {
        // msg must hold at least one item. Each value is turned into text, so ("Saved", 3,
        // "files") gives "Saved 3 files" and a null item prints as null.
        String message = String.valueOf(msg[0]);
        for (int i = 1; i < msg.length; ++i)
        {
            message += " " + msg[i];
        }
        return message;
    }

    public static Toast toast(Context context, Object... msg) {
        String message = buildMessage(msg);

        // The toast is tied to the application context, not to the component that asked for it.
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public static Toast toastLong(Context context, Object... msg) {
        String message = buildMessage(msg);

        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.show();
        return toast;
    }

    public static void alert(final Context context, final String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The OK button has a null listener, so both OK and back only close the dialog.
		builder.setCancelable(true)
			.setNeutralButton("OK", null)
			.setMessage(message)
		;
		AlertDialog dialog = builder.create();
		dialog.show();
    }

    public static void prompt(final Context context, final String message, final Action0 callback) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCancelable(true)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Closes the dialog before running the callback. Cancel and back run nothing.
					dialog.cancel();
					callback.run();
				}
			})
			.setNegativeButton("Cancel",null)
		;
		builder.setMessage(message);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
