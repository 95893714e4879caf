package android.databinding;

import android.view.View;

/**
 * Resource lookups for bindings that pick a resource at run time.
 */
public class DynamicUtil {

    /**
     * Delegates to the same lookup that the generated bindings reach through ViewDataBinding.
     */
    public static int getColorFromResource(View view, int resourceId) {
        return ViewDataBinding.getColorFromResource(view, resourceId);
    }
}
