/*
 * Reports whether Class.forName can load the named class, which also initializes it.
 */
package net.zenvevik.core.reflect;

public final class Classes {

    public static boolean classExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
