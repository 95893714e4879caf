/*
 * Finds a method by name, return type and argument types with looser matching than
 * Class.getMethod, then calls it reflectively. The invoke and invokeStatic helpers get argument
 * types from Types.getObjectTypes and search only methods declared on the given class. They make
 * the matched method accessible before calling it.
 */
package net.zenvevik.core.reflect;

import java.lang.reflect.Method;

public final class Methods {

    /**
     * declared picks declared methods of this class only (any access) over public methods
     * including inherited ones. A null returnType matches any return type. A null entry in
     * parameterTypes stands for a null argument and matches any non-primitive parameter.
     */
    public static Method findMatchingMethod(Class<?> clazz, boolean declared, String name,
                                    Class<?> returnType, Class<?>... parameterTypes) {

        // The first match in array order wins, and the order of these arrays is not specified.
        Method[] methods = declared ? clazz.getDeclaredMethods() : clazz.getMethods();
        for (Method method : methods) {
            if (!method.getName().equals(name)) continue;
            if (returnType != null && !returnType.isAssignableFrom(method.getReturnType())) continue;

            Class<?>[] methodTypes = method.getParameterTypes();
            if (methodTypes.length != parameterTypes.length) continue;

            boolean match = true;
            for (int i = 0; i < methodTypes.length; ++i) {
                // A given type matches a parameter it is assignable to. It also matches a
                // primitive parameter when Types.toPrimitiveType of the given type is that same
                // primitive.
                if (parameterTypes[i] == null) {
                    if (methodTypes[i].isPrimitive()) {
                        match = false;
                        break;
                    }
                } else if (!(methodTypes[i].isPrimitive()
                        && methodTypes[i] == Types.toPrimitiveType(parameterTypes[i]))
                        && !methodTypes[i].isAssignableFrom(parameterTypes[i])) {
                    match = false;
                    break;
                }
            }

            if (match) {
                return method;
            }
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T invoke(Object object, String methodName, T defaultValue, Object... args) {
        // Searches only the object's runtime class, so a method declared only on a superclass is
        // not found.
        return invoke(object.getClass(), object, methodName, defaultValue,
                Types.getObjectTypes(args), args);
    }

    public static Object invokeStatic(Class<?> clazz, String methodName, Object... args) {
        // The null receiver is used to call a static method, and null is returned when no method
        // matches.
        return invoke(clazz, null, methodName, null, Types.getObjectTypes(args), args);
    }

    @SuppressWarnings("unchecked")
    public static <T> T invoke(Class<?> clazz, Object object, String methodName,
                             T defaultValue, Class<?>[] types, Object... args) {
        try {
            Method method = findMatchingMethod(clazz, true, methodName,
                    null, types);
            // defaultValue is returned when no method matches.
            if (method == null) {
                return defaultValue;
            }
            method.setAccessible(true);
            return (T) method.invoke(object, args);
        } catch (Exception e) {
            // Any failure, including an exception thrown by the target method itself, comes back
            // wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
