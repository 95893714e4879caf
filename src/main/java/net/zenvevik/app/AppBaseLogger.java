/*
 * Forwards d, i and v messages to Logger under the "AppBase" tag, but only while the static flag
 * is true; the flag starts false, so nothing is logged until setEnabled(true) is called.
 */
package net.zenvevik.app;

import net.zenvevik.core.util.Logger;

public class AppBaseLogger
{
    private static final String TAG = "AppBase";

    private static boolean ENABLED = false;

    public static void setEnabled(boolean enabled)
    {
        ENABLED = enabled;
    }

    public static void d(Object... msg)
    {
        if (ENABLED) Logger.tag(TAG).d(msg);
    }

    public static void i(Object... msg)
    {
        if (ENABLED) Logger.tag(TAG).i(msg);
    }

    public static void v(Object... msg)
    {
        if (ENABLED) Logger.tag(TAG).v(msg);
    }
}
