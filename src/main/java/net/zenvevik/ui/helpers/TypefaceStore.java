/*
 * Loads typefaces from the app's assets and keeps one instance per asset name in a process-wide
 * map, so text views can take their font from an XML attribute. Names are resolved under a base
 * directory. An empty or missing name gives the default typeface, which is null until
 * setDefaultTypeface is called.
 */
package net.zenvevik.ui.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;

import net.zenvevik.core.util.Strings;
import net.zenvevik.ui.R;

public final class TypefaceStore {
    private static final HashMap<String, Typeface> cache = new HashMap<>();
    private static String baseDirectory = "fonts";
    private static Typeface defaultTypeface;

    public static Typeface get(Context context, String asset) {
        if (Strings.isNullOrEmpty(asset)) {
            return defaultTypeface;
        }

        // Check and insert run under one lock, so two threads cannot both load the same asset; if
        // loading throws, nothing is cached.
        synchronized (cache) {
            if (!cache.containsKey(asset)) {
                cache.put(asset, getFromAssets(context, asset));
            }
            return cache.get(asset);
        }
    }

    public static void setBaseDirectory(String baseDirectory) {
        TypefaceStore.baseDirectory = baseDirectory;
    }

    public static void setDefaultTypeface(Context context, String typefaceName) {
        // The default is not cached by name and uses the base directory as it stands when this is
        // called.
        defaultTypeface = getFromAssets(context, typefaceName);
    }

    private static Typeface getFromAssets(Context context, String typefaceName) {
        // For example, base directory fonts and name Title.ttf give fonts/Title.ttf; a null base
        // uses the name as given.
        String path = baseDirectory != null
                ? String.format(Locale.US, "%s/%s", baseDirectory, typefaceName)
                : typefaceName;
        return Typeface.createFromAsset(context.getAssets(), path);
    }

    public static void setFromAttributes(TextView textView, AttributeSet attrs, int defStyle) {
        if (textView.isInEditMode()) {
            return;
        }

        TypedArray typedArray = textView.getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontView, defStyle, 0);
        String typefaceName = typedArray.getString(R.styleable.CustomFontView_typefaceName);
        typedArray.recycle();

        // The view keeps its current typeface when no name is set and no default exists.
        Typeface typeface = TypefaceStore.get(textView.getContext(), typefaceName);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }
}
