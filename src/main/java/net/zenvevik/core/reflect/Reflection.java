/*
 * Looks up a field or method by its exact name and parameter types and makes it accessible. It
 * returns null instead of throwing when the member does not exist.
 */
package net.zenvevik.core.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class Reflection {

    public static Field getAccessibleField(Class<?> clazz, boolean declared, String name) {
        try {
            // With declared set, only this class is searched, at any access level. Otherwise the
            // search covers public members, including inherited ones.
            Field field = declared ? clazz.getDeclaredField(name) : clazz.getField(name);
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    public static Method getAccessibleMethod(Class<?> clazz, boolean declared, String name,
                                             Class<?>... parameterTypes) {
        try {
            Method method = declared ? clazz.getDeclaredMethod(name, parameterTypes)
                    : clazz.getMethod(name, parameterTypes);
            // The same null-on-missing rule applies, and parameter types must match exactly.
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }

            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
