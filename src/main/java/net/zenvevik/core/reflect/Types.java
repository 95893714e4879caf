package net.zenvevik.core.reflect;

import java.util.HashMap;
import java.util.Map;

public final class Types {

    private static final Map<Class<?>, Class<?>> primitiveTypes = new HashMap<>();

    static {
        primitiveTypes.put(Boolean.class, boolean.class);
        primitiveTypes.put(Byte.class, byte.class);
        primitiveTypes.put(Character.class, char.class);
        primitiveTypes.put(Short.class, short.class);
        primitiveTypes.put(Integer.class, int.class);
        primitiveTypes.put(Long.class, long.class);
        primitiveTypes.put(Float.class, float.class);
        primitiveTypes.put(Double.class, double.class);
        // Void maps to void, so void.class counts as a primitive type here.
        primitiveTypes.put(Void.class, void.class);
    }

    /**
     * The primitive type of a wrapper class, e.g. int for Integer; a primitive type is returned as
     * it is, any other class gives null.
     */
    public static Class<?> toPrimitiveType(Class<?> type) {
        // type must not be null; a null type throws here.
        if (type.isPrimitive()) {
            return type;
        }
        return primitiveTypes.get(type);
    }

    /**
     * The runtime classes of the objects, with null for a null object.
     */
    public static Class<?>[] getObjectTypes(Object... objects) {
        Class<?>[] types = new Class<?>[objects.length];
        for (int i = 0; i < objects.length; ++i) {
            // A null entry gives null at the same index, so the array lines up with the arguments.
            types[i] = objects[i] != null ? objects[i].getClass() : null;
        }
        return types;
    }
}
