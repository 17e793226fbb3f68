/*
 * Finds a public static method by name and by whether each runtime argument fits its parameters,
 * then invokes it. reflect wraps the class, and method does the search, with accepts and box
 * deciding the fit.
 */
package com.q1.common.util;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Calls a class's static methods by name: reflect(clazz).method(name, args...).
 */
public class ReflectUtils {

    private final Class<?> mClass;

    private ReflectUtils(Class<?> clazz) {
        mClass = clazz;
    }

    public static ReflectUtils reflect(Class<?> clazz) {
        return new ReflectUtils(clazz);
    }

    /**
     * Invokes the static method whose parameters take the arguments, boxed primitives included.
     */
    public Object method(String name, Object... args) throws ReflectiveOperationException {
        // getMethods includes inherited public methods. The first one that accepts the arguments
        // wins; if none does, NoSuchMethodException is thrown.
        for (Method method : mClass.getMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
                    && accepts(method.getParameterTypes(), args)) {
                // Exceptions thrown by the invoked method arrive wrapped in
                // InvocationTargetException, itself a ReflectiveOperationException.
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(mClass.getName() + "." + name);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? box(types[i]) : types[i];
            // A null argument fits any reference parameter but no primitive one. Otherwise the
            // exact boxed type must match, so an Integer fits int but not long.
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> primitive) {
        if (primitive == int.class) return Integer.class;
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == long.class) return Long.class;
        if (primitive == double.class) return Double.class;
        if (primitive == float.class) return Float.class;
        if (primitive == short.class) return Short.class;
        if (primitive == byte.class) return Byte.class;
        // Every primitive not tested above falls through to Character, which covers char.
        return Character.class;
    }
}
