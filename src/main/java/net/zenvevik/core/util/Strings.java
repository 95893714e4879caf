package net.zenvevik.core.util;


public final class Strings {

    public static boolean isNullOrEmpty(CharSequence value) {
        // Works for any CharSequence, not only String.
        return value == null || value.length() == 0;
    }

    /**
     * The value, or defaultValue when the value is null or empty.
     */
    public static String valueOrDefault(String value, String defaultValue) {
        return isNullOrEmpty(value) ? defaultValue : value;
    }

    /**
     * Upper-cases the first character and leaves the rest as it is; null or empty is returned as
     * it is.
     */
    public static String capitalize(String value) {
        if (isNullOrEmpty(value)) {
            return value;
        }
        // Only one UTF-16 unit is changed, so a first character outside the BMP stays as it is.
        return Character.toUpperCase(value.charAt(0)) + value.substring(1);
    }
}
