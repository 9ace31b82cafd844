/*
 * Holds every provider factory of the server and serves them to sessions. init walks the recorded
 * SPI, provider type, id and class maps, reuses pre-configured factories or instantiates new ones,
 * and initialises each with its config scope. It then picks each provider type's default id and
 * runs postInit in dependency order. The lookup maps are filled only in init, so lookups made
 * before it find nothing. The recorder sets the static instance through which the request filter
 * reaches the factory. close closes every factory and logs a runtime failure instead of
 * propagating it.
 */
package org.keycloak.quarkus.runtime.integration;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.jboss.logging.Logger;
import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.InvalidationHandler;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;
import org.keycloak.services.DefaultKeycloakSession;

/**
 * The session factory of the server, built from the SPIs and factory classes that the build recorded.
 */
public class QuarkusKeycloakSessionFactory implements KeycloakSessionFactory {

    private static final Logger logger = Logger.getLogger(QuarkusKeycloakSessionFactory.class);

    /**
     * Null until setInstance runs.
     */
    private static QuarkusKeycloakSessionFactory instance;

    public static QuarkusKeycloakSessionFactory getInstance() {
        return instance;
    }

    public static void setInstance(QuarkusKeycloakSessionFactory factory) {
        instance = factory;
    }

    private final Map<Spi, Map<Class<? extends Provider>, Map<String, Class<? extends ProviderFactory>>>> factoryClasses;
    private final Map<Class<? extends Provider>, String> defaultProviders;
    private final Map<String, ProviderFactory> preConfiguredProviders;
    private final List<?> themes;
    /**
     * Keyed by provider class so getSpi can answer for a provider type; insertion order follows
     * the recorded SPIs.
     */
    private final Map<Class<? extends Provider>, Spi> spis = new LinkedHashMap<>();
    private final Map<Class<? extends Provider>, Map<String, ProviderFactory>> factoriesByProvider = new HashMap<>();
    /**
     * Maps each provider type to its chosen default id; a type with no resolvable default has no
     * entry here.
     */
    private final Map<Class<? extends Provider>, String> provider = new HashMap<>();
    /**
     * Set at the start of init and zero before it.
     */
    private long serverStartupTimestamp;

    public QuarkusKeycloakSessionFactory(Map<Spi, Map<Class<? extends Provider>, Map<String, Class<? extends ProviderFactory>>>> factories,
            Map<Class<? extends Provider>, String> defaultProviders, Map<String, ProviderFactory> preConfiguredProviders,
            List<?> themes) {
        this.factoryClasses = factories;
        this.defaultProviders = defaultProviders;
        this.preConfiguredProviders = preConfiguredProviders;
        this.themes = themes;
    }

    public List<?> getThemes() {
        return themes;
    }

    /**
     * Creates and initialises every factory, picks the default provider of each SPI, then runs postInit.
     */
    public void init() {
        serverStartupTimestamp = System.currentTimeMillis();
        List<ProviderFactory> all = new ArrayList<>();
        for (Map.Entry<Spi, Map<Class<? extends Provider>, Map<String, Class<? extends ProviderFactory>>>> bySpi : factoryClasses.entrySet()) {
            Spi spi = bySpi.getKey();
            // A disabled SPI is skipped entirely: none of its factories are created, and the
            // lookups see nothing of it.
            if (!spi.isEnabled()) {
                continue;
            }
            spis.put(spi.getProviderClass(), spi);
            for (Map.Entry<Class<? extends Provider>, Map<String, Class<? extends ProviderFactory>>> byProvider : bySpi.getValue().entrySet()) {
                // computeIfAbsent merges the factories when two SPIs record the same provider
                // class.
                Map<String, ProviderFactory> factories = factoriesByProvider.computeIfAbsent(byProvider.getKey(), k -> new HashMap<>());
                for (Map.Entry<String, Class<? extends ProviderFactory>> byId : byProvider.getValue().entrySet()) {
                    // A pre-configured instance registered under the same id replaces creating a
                    // new one, and it is still initialised below.
                    ProviderFactory factory = preConfiguredProviders.get(byId.getKey());
                    if (factory == null) {
                        factory = newInstance(byId.getValue());
                    }
                    // The scope and the map key use the factory's own getId, not the recorded id,
                    // so a later factory with an equal id replaces the earlier one in the map
                    // while both stay in the list and both get postInit.
                    factory.init(Config.scope(spi.getName(), factory.getId()));
                    factories.put(factory.getId(), factory);
                    all.add(factory);
                }
            }
        }
        for (Map.Entry<Class<? extends Provider>, Map<String, ProviderFactory>> e : factoriesByProvider.entrySet()) {
            String id = defaultProvider(e.getKey(), e.getValue());
            if (id != null) {
                provider.put(e.getKey(), id);
            }
        }
        for (ProviderFactory factory : postInitOrder(all)) {
            factory.postInit(this);
        }
    }

    private String defaultProvider(Class<? extends Provider> providerClass, Map<String, ProviderFactory> factories) {
        Spi spi = spis.get(providerClass);
        // Resolution order is the SPI's configured provider option, then the build's recorded
        // default, then the only factory, then the highest positive order(); an id that is not
        // among the factories is passed over. For example, with first at order 0 and second at
        // order 10 and nothing configured, second is chosen; with both at 0, null.
        String configured = spi == null ? null : Config.getProvider(spi.getName());
        if (configured != null && factories.containsKey(configured)) {
            return configured;
        }
        String recorded = defaultProviders.get(providerClass);
        if (recorded != null && factories.containsKey(recorded)) {
            return recorded;
        }
        if (factories.size() == 1) {
            return factories.keySet().iterator().next();
        }
        return factories.values().stream().filter(f -> f.order() > 0)
                .max(Comparator.comparingInt(ProviderFactory::order)).map(ProviderFactory::getId).orElse(null);
    }

    // Factories that others depend on are post-initialised first; otherwise the higher order() goes first.
    private List<ProviderFactory> postInitOrder(List<ProviderFactory> all) {
        List<ProviderFactory> ordered = new ArrayList<>();
        List<ProviderFactory> pending = new ArrayList<>(all);
        // The stable descending sort means that among factories ready in the same pass, a higher
        // order() goes first.
        pending.sort(Comparator.comparingInt((ProviderFactory f) -> f.order()).reversed());
        while (!pending.isEmpty()) {
            boolean progress = false;
            // The loop iterates over a copy because pending shrinks inside it.
            for (ProviderFactory factory : new ArrayList<>(pending)) {
                Set<Class<? extends ProviderFactory>> deps = ((ProviderFactory<?>) factory).dependsOn();
                // A dependency is met when a factory of that class, or a subclass, is already
                // ordered or none is pending; a class with no factory at all counts as met.
                boolean ready = deps.stream().allMatch(d -> ordered.stream().anyMatch(d::isInstance)
                        || pending.stream().noneMatch(d::isInstance));
                if (ready) {
                    ordered.add(factory);
                    pending.remove(factory);
                    progress = true;
                }
            }
            // A pass without progress means the rest form or await a cycle; they are appended in
            // sorted order, so postInit still reaches all of them.
            if (!progress) {
                logger.warnf("Cyclic provider factory dependencies: %s", pending);
                ordered.addAll(pending);
                break;
            }
        }
        return ordered;
    }

    private static ProviderFactory newInstance(Class<? extends ProviderFactory> factoryClass) {
        try {
            // Any reflective failure, including a missing no-arg constructor, stops init with the
            // class name.
            return factoryClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create provider factory " + factoryClass.getName(), e);
        }
    }

    @Override
    public KeycloakSession create() {
        // Each call builds a new session bound to this factory; the request filter calls it once
        // per request.
        return new DefaultKeycloakSession(this);
    }

    @Override
    public Set<Spi> getSpis() {
        // Set.copyOf returns an unmodifiable snapshot.
        return Set.copyOf(spis.values());
    }

    @Override
    public Spi getSpi(Class<? extends Provider> providerClass) {
        return spis.get(providerClass);
    }

    @Override
    public <T extends Provider> ProviderFactory<T> getProviderFactory(Class<T> clazz) {
        String id = provider.get(clazz);
        return id == null ? null : getProviderFactory(clazz, id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Provider> ProviderFactory<T> getProviderFactory(Class<T> clazz, String id) {
        Map<String, ProviderFactory> factories = factoriesByProvider.get(clazz);
        return factories == null ? null : factories.get(id);
    }

    @Override
    public Stream<ProviderFactory> getProviderFactoriesStream(Class<? extends Provider> clazz) {
        Map<String, ProviderFactory> factories = factoriesByProvider.get(clazz);
        return factories == null ? Stream.empty() : factories.values().stream();
    }

    @Override
    public long getServerStartupTimestamp() {
        return serverStartupTimestamp;
    }

    @Override
    public void invalidate(KeycloakSession session, InvalidableObjectType type, Object... params) {
        // Every factory that implements InvalidationHandler receives the event, in HashMap order.
        factoriesByProvider.values().stream().flatMap(m -> m.values().stream())
                .filter(InvalidationHandler.class::isInstance)
                .forEach(f -> ((InvalidationHandler) f).invalidate(session, type, params));
    }

    @Override
    public void close() {
        // Each factory gets close even if an earlier one throws a RuntimeException; other
        // throwables still propagate, and the maps stay filled.
        factoriesByProvider.values().stream().flatMap(m -> m.values().stream()).forEach(f -> {
            try {
                f.close();
            } catch (RuntimeException e) {
                logger.warn("Exception while closing provider factory " + f.getId(), e);
            }
        });
    }
}
