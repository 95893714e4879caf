package net.zenvevik.arcub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.parse.Parse;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.zenvevik.app.viewmodel.ViewModelResolver;

/**
 * App as a new process starts it: Robolectric keeps static state from one test to the next, so
 * Parse and the view-model container are cleared before App sets them up again.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        // Granted at install on a device; without it Parse.destroy fails on the SDK's command cache.
        shadowOf(this).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        try {
            Method destroy = Parse.class.getDeclaredMethod("destroy");
            destroy.setAccessible(true);
            destroy.invoke(null);
            Field resolver = ViewModelResolver.class.getDeclaredField("DEFAULT_INSTANCE");
            resolver.setAccessible(true);
            resolver.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
