/*
 * Providers are looked up through the session factory and cached in this session under a key built
 * from the provider class name and either the factory id or the component id, so each is created
 * at most once per session. Each cached provider, plus any enlisted one, is closed in reverse
 * order when the session closes. The session also holds named attributes, a context and a
 * transaction manager, and creates its key, theme, token and vault managers lazily on first use.
 * Store accessors such as realms and users all delegate to the session's one DatastoreProvider.
 * close settles the active transaction before it closes providers.
 */
package org.keycloak.services;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.jboss.logging.Logger;
import org.keycloak.component.ComponentFactory;
import org.keycloak.component.ComponentModel;
import org.keycloak.jose.jws.DefaultTokenManager;
import org.keycloak.keys.DefaultKeyManager;
import org.keycloak.models.ClientProvider;
import org.keycloak.models.ClientScopeProvider;
import org.keycloak.models.GroupProvider;
import org.keycloak.models.IdentityProviderStorageProvider;
import org.keycloak.models.KeyManager;
import org.keycloak.models.KeycloakContext;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.KeycloakTransactionManager;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RealmProvider;
import org.keycloak.models.RoleProvider;
import org.keycloak.models.SingleUseObjectProvider;
import org.keycloak.models.ThemeManager;
import org.keycloak.models.TokenManager;
import org.keycloak.models.UserLoginFailureProvider;
import org.keycloak.models.UserProvider;
import org.keycloak.models.UserSessionProvider;
import org.keycloak.provider.InvalidationHandler;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.services.clientpolicy.ClientPolicyManager;
import org.keycloak.sessions.AuthenticationSessionProvider;
import org.keycloak.storage.DatastoreProvider;
import org.keycloak.theme.DefaultThemeManager;
import org.keycloak.vault.DefaultVaultTranscriber;
import org.keycloak.vault.VaultTranscriber;

/**
 * A session on the providers of the session factory: creates each provider once, closes them all with the session.
 */
public class DefaultKeycloakSession implements KeycloakSession {

    private static final Logger logger = Logger.getLogger(DefaultKeycloakSession.class);

    private final KeycloakSessionFactory factory;
    /**
     * Cache of created providers; keys look like class::factoryId, or
     * class::component::componentId for component providers.
     */
    private final Map<String, Provider> providers = new HashMap<>();
    /**
     * Providers to close, kept in creation or enlistment order; adding one that is already present
     * keeps its first position.
     */
    private final Set<Provider> closable = new LinkedHashSet<>();
    /**
     * Free-form values scoped to this session, keyed by name.
     */
    private final Map<String, Object> attributes = new HashMap<>();
    private final DefaultKeycloakTransactionManager transactionManager;
    private final KeycloakContext context = new DefaultKeycloakContext();
    /**
     * These managers are created on the first call to their accessors and then kept; they are not
     * enlisted for close.
     */
    private KeyManager keyManager;
    private ThemeManager themeManager;
    private TokenManager tokenManager;
    private VaultTranscriber vaultTranscriber;
    /**
     * Set at the end of close, after which further close calls do nothing.
     */
    private boolean closed;

    public DefaultKeycloakSession(KeycloakSessionFactory factory) {
        this.factory = factory;
        // Created together with the session and bound to it, so it exists before any provider is
        // requested.
        this.transactionManager = new DefaultKeycloakTransactionManager(this);
    }

    @Override
    public KeycloakContext getContext() {
        return context;
    }

    @Override
    public KeycloakTransactionManager getTransactionManager() {
        return transactionManager;
    }

    @Override
    public <T extends Provider> T getProvider(Class<T> clazz) {
        // Null when the session factory has no provider factory for the class, or none with that
        // id.
        ProviderFactory<T> providerFactory = factory.getProviderFactory(clazz);
        return providerFactory == null ? null : getProvider(clazz, providerFactory);
    }

    @Override
    public <T extends Provider> T getProvider(Class<T> clazz, String id) {
        ProviderFactory<T> providerFactory = factory.getProviderFactory(clazz, id);
        return providerFactory == null ? null : getProvider(clazz, providerFactory);
    }

    @SuppressWarnings("unchecked")
    private <T extends Provider> T getProvider(Class<T> clazz, ProviderFactory<T> providerFactory) {
        // For example, ScriptingProvider with factory id default is cached under
        // org.keycloak.scripting.ScriptingProvider::default, so a second call with the same class
        // and id returns the same instance.
        String key = clazz.getName() + "::" + providerFactory.getId();
        T provider = (T) providers.get(key);
        if (provider == null) {
            provider = providerFactory.create(this);
            // A null from the factory is not cached, so the factory is asked again on the next
            // call.
            if (provider != null) {
                providers.put(key, provider);
                closable.add(provider);
            }
        }
        return provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Provider> T getProvider(Class<T> clazz, ComponentModel componentModel) {
        // Keyed by component id, so two components backed by the same provider factory get
        // separate instances.
        String key = clazz.getName() + "::component::" + componentModel.getId();
        T provider = (T) providers.get(key);
        if (provider == null) {
            ProviderFactory<T> providerFactory = factory.getProviderFactory(clazz, componentModel.getProviderId());
            // An unknown provider id, or a factory that cannot build from a component model, gives
            // null and nothing is cached.
            if (!(providerFactory instanceof ComponentFactory)) {
                return null;
            }
            provider = ((ComponentFactory<T, ?>) providerFactory).create(this, componentModel);
            providers.put(key, provider);
            closable.add(provider);
        }
        return provider;
    }

    @Override
    public <T extends Provider> T getComponentProvider(Class<T> clazz, String componentId) {
        // The component is resolved in the context's realm, so a realm must be set first.
        RealmModel realm = context.getRealm();
        if (realm == null) {
            throw new IllegalArgumentException("Realm not set in the context.");
        }
        return getComponentProvider(clazz, componentId, f -> realm.getComponent(componentId));
    }

    @Override
    public <T extends Provider> T getComponentProvider(Class<T> clazz, String componentId,
            Function<KeycloakSessionFactory, ComponentModel> modelGetter) {
        // The getter receives the session factory; a null model gives a null provider.
        ComponentModel model = modelGetter.apply(factory);
        return model == null ? null : getProvider(clazz, model);
    }

    @Override
    public <T extends Provider> Set<String> listProviderIds(Class<T> clazz) {
        // Ids of every registered factory for the class; no provider is created.
        return factory.getProviderFactoriesStream(clazz).map(ProviderFactory::getId).collect(Collectors.toSet());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Provider> Set<T> getAllProviders(Class<T> clazz) {
        Set<T> all = new HashSet<>();
        // Each provider is created through the cache, so all of them are enlisted for close with
        // this session; factories that return null are left out.
        factory.getProviderFactoriesStream(clazz).forEach(f -> {
            T provider = getProvider(clazz, (ProviderFactory<T>) f);
            if (provider != null) {
                all.add(provider);
            }
        });
        return all;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<? extends Provider> getProviderClass(String providerClassName) {
        // The first SPI whose provider class has exactly this name, or null if none does.
        return factory.getSpis().stream().map(spi -> spi.getProviderClass())
                .filter(c -> c.getName().equals(providerClassName))
                .findFirst().orElse(null);
    }

    @Override
    public Object getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    @Override
    public <T> T getAttribute(String attribute, Class<T> clazz) {
        Object value = attributes.get(attribute);
        // Null when the attribute is absent or of another type.
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAttributeOrDefault(String attribute, T defaultValue) {
        // No type check happens here: a value of another type fails only where the caller uses it
        // as T, and a null value gives the default.
        T value = (T) attributes.get(attribute);
        return value == null ? defaultValue : value;
    }

    @Override
    public Object removeAttribute(String attribute) {
        return attributes.remove(attribute);
    }

    @Override
    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    @Override
    public Map<String, Object> getAttributes() {
        // A read-only view, so later attribute changes show through it.
        return Collections.unmodifiableMap(attributes);
    }

    @Override
    public void invalidate(InvalidationHandler.InvalidableObjectType type, Object... params) {
        // The factory invalidates first, then each provider already created in this session that
        // handles invalidation; providers not yet created are skipped.
        factory.invalidate(this, type, params);
        providers.values().stream().filter(InvalidationHandler.class::isInstance)
                .forEach(p -> ((InvalidationHandler) p).invalidate(this, type, params));
    }

    @Override
    public void enlistForClose(Provider provider) {
        // Adds a provider created elsewhere to those closed with the session; one already enlisted
        // keeps its place.
        closable.add(provider);
    }

    @Override
    public KeycloakSessionFactory getKeycloakSessionFactory() {
        return factory;
    }

    private DatastoreProvider datastore() {
        // Every store accessor below goes through this cached provider; with no DatastoreProvider
        // factory, getProvider gives null and the accessors throw NullPointerException.
        return getProvider(DatastoreProvider.class);
    }

    @Override
    public RealmProvider realms() {
        return datastore().realms();
    }

    @Override
    public ClientProvider clients() {
        return datastore().clients();
    }

    @Override
    public ClientScopeProvider clientScopes() {
        return datastore().clientScopes();
    }

    @Override
    public GroupProvider groups() {
        return datastore().groups();
    }

    @Override
    public RoleProvider roles() {
        return datastore().roles();
    }

    @Override
    public UserProvider users() {
        return datastore().users();
    }

    @Override
    public UserSessionProvider sessions() {
        return datastore().userSessions();
    }

    @Override
    public AuthenticationSessionProvider authenticationSessions() {
        return datastore().authSessions();
    }

    @Override
    public SingleUseObjectProvider singleUseObjects() {
        return datastore().singleUseObjects();
    }

    @Override
    public UserLoginFailureProvider loginFailures() {
        return datastore().loginFailures();
    }

    @Override
    public IdentityProviderStorageProvider identityProviders() {
        return datastore().identityProviders();
    }

    @Override
    public KeyManager keys() {
        // Created on first use and reused for the rest of the session.
        return keyManager == null ? keyManager = new DefaultKeyManager(this) : keyManager;
    }

    @Override
    public ThemeManager theme() {
        return themeManager == null ? themeManager = new DefaultThemeManager(this) : themeManager;
    }

    @Override
    public TokenManager tokens() {
        return tokenManager == null ? tokenManager = new DefaultTokenManager(this) : tokenManager;
    }

    @Override
    public VaultTranscriber vault() {
        return vaultTranscriber == null ? vaultTranscriber = new DefaultVaultTranscriber(this) : vaultTranscriber;
    }

    @Override
    public ClientPolicyManager clientPolicy() {
        // Cached like any other provider, so it is closed with the session.
        return getProvider(ClientPolicyManager.class);
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // A repeated close returns at once.
        if (closed) {
            return;
        }
        try {
            // An active transaction is rolled back when marked rollback-only and committed
            // otherwise; an inactive one is left alone.
            if (transactionManager.isActive()) {
                if (transactionManager.getRollbackOnly()) {
                    transactionManager.rollback();
                } else {
                    transactionManager.commit();
                }
            }
        } finally {
            // Providers are closed even when commit or rollback throws; that exception still
            // propagates after the closing is done.
            LinkedList<Provider> toClose = new LinkedList<>(closable);
            // Providers close in reverse order: if A was created before B, B closes first.
            // Iterating over a copy keeps a close call that enlists more providers from disturbing
            // the loop.
            toClose.descendingIterator().forEachRemaining(p -> {
                try {
                    p.close();
                } catch (RuntimeException e) {
                    logger.warn("Exception while closing provider " + p.getClass().getName(), e);
                }
            });
            // The session is marked closed even when the transaction step failed.
            closed = true;
        }
    }
}
