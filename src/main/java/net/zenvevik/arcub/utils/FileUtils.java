/*
 * Reads a named file from the app's assets into a String through Files.readString. Any IOException
 * is rethrown unchecked.
 */
package net.zenvevik.arcub.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import net.zenvevik.core.io.Files;

public class FileUtils {

    public static String readFile(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            String content = Files.readString(inputStream);
            inputStream.close();
            return content;
        } catch (IOException exception) {
            // Callers need no try/catch, and a missing asset surfaces as a RuntimeException that
            // carries the IOException as its cause.
            throw new RuntimeException(exception);
        }
    }


}
