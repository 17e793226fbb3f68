/*
 * Process-wide registry that creates each repository class lazily by reflection, then returns the
 * same instance to every caller.
 */
package com.q1.sdk.common.data.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one instance per repository class.
 */
public class CacheFactory {

    private static final Map<Class<?>, Object> sRepositories = new HashMap<>();

    public static synchronized <T> T obtainRepository(Class<T> clazz) {
        Object repository = sRepositories.get(clazz);
        if (repository == null) {
            try {
                // Needs a no-argument constructor. On failure nothing is stored, so a later call
                // tries again.
                repository = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
            }
            sRepositories.put(clazz, repository);
        }
        return clazz.cast(repository);
    }
}
