/*
 * Keeps the recorded map of interface names to implementation class names in a static field that
 * setServices replaces as a whole, without copying. findInstances serves an interface from that
 * map, building new instances each time, and falls back to the classpath for interfaces the map
 * does not list.
 */
package org.keycloak.quarkus.runtime.storage.legacy.liquibase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import liquibase.exception.ServiceNotFoundException;
import liquibase.servicelocator.StandardServiceLocator;

/**
 * Gives Liquibase the implementations of its services that the build recorded, instead of scanning the classpath;
 * services the build did not record come from the classpath as usual.
 */
public class FastServiceLocator extends StandardServiceLocator {

    private static Map<String, List<String>> services = new HashMap<>();

    public static void setServices(Map<String, List<String>> recorded) {
        services = recorded;
    }

    @Override
    public int getPriority() {
        // Ranks one above StandardServiceLocator, so this locator takes precedence over it.
        return super.getPriority() + 1;
    }

    @Override
    public <T> List<T> findInstances(Class<T> interfaceType) throws ServiceNotFoundException {
        List<String> classNames = services.get(interfaceType.getName());
        // A missing key falls back to scanning. A present but empty list returns no instances
        // without any scan.
        if (classNames == null) {
            return super.findInstances(interfaceType);
        }
        List<T> instances = new ArrayList<>();
        for (String className : classNames) {
            try {
                // Loads each class through the thread's context class loader and calls its
                // no-argument constructor. A class that does not implement the interface fails the
                // cast with ClassCastException.
                instances.add(interfaceType.cast(Class.forName(className, true, Thread.currentThread().getContextClassLoader())
                        .getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                // One class that cannot be created fails the whole lookup, not just that entry.
                throw new ServiceNotFoundException("Could not create " + className + ": " + e.getMessage());
            }
        }
        return instances;
    }
}
