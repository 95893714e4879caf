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
        // Granted at install on a device; the SDK's command cache needs it to watch the network.
        shadowOf(this).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        try {
            // The command cache the SDK may still be building in the background is dropped
            // unclosed, as a new process would not have it.
            Field queue = Parse.class.getDeclaredField("eventuallyQueue");
            queue.setAccessible(true);
            // Cleared before destroy runs, so destroy finds no queue to close.
            queue.set(null, null);
            Method destroy = Parse.class.getDeclaredMethod("destroy");
            destroy.setAccessible(true);
            // destroy is private and static, hence the null target.
            destroy.invoke(null);
            Field resolver = ViewModelResolver.class.getDeclaredField("DEFAULT_INSTANCE");
            resolver.setAccessible(true);
            // With no default instance, App builds a fresh view-model container.
            resolver.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed field or method stops the run here rather than leaving an earlier test's
            // state in place.
            throw new IllegalStateException(e);
        }
        // Called last, so App sets Parse and the container up on the cleared state.
        super.onCreate();
    }
}
