/*
 * Interface through which code in one unit of work reaches the server: providers looked up by SPI
 * class, by id or by component, named session attributes, the transaction manager, and shortcut
 * accessors for the main stores and managers. It extends AutoCloseable, so a session can sit in
 * try-with-resources, and getKeycloakSessionFactory leads back to the factory whose create method
 * makes sessions.
 */
package org.keycloak.models;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.keycloak.component.ComponentModel;
import org.keycloak.provider.InvalidationHandler;
import org.keycloak.provider.Provider;
import org.keycloak.services.clientpolicy.ClientPolicyManager;
import org.keycloak.sessions.AuthenticationSessionProvider;
import org.keycloak.vault.VaultTranscriber;

/**
 * One unit of work on the server (usually one request): gives the providers, the context and the transaction.
 */
public interface KeycloakSession extends AutoCloseable {

    KeycloakContext getContext();

    KeycloakTransactionManager getTransactionManager();

    <T extends Provider> T getProvider(Class<T> clazz);

    <T extends Provider> T getProvider(Class<T> clazz, String id);

    <T extends Provider> T getProvider(Class<T> clazz, ComponentModel componentModel);

    <T extends Provider> T getComponentProvider(Class<T> clazz, String componentId);

    <T extends Provider> T getComponentProvider(Class<T> clazz, String componentId,
            Function<KeycloakSessionFactory, ComponentModel> modelGetter);

    <T extends Provider> Set<String> listProviderIds(Class<T> clazz);

    <T extends Provider> Set<T> getAllProviders(Class<T> clazz);

    Class<? extends Provider> getProviderClass(String providerClassName);

    /**
     * Attributes are stored by name as plain Objects; the overloads below take a Class or a
     * default value to give a typed result, and getAttributes returns them all as a map.
     */
    Object getAttribute(String attribute);

    <T> T getAttribute(String attribute, Class<T> clazz);

    <T> T getAttributeOrDefault(String attribute, T defaultValue);

    Object removeAttribute(String attribute);

    void setAttribute(String name, Object value);

    Map<String, Object> getAttributes();

    /**
     * params is a varargs list, so the number and kinds of values depend on the object type being
     * invalidated.
     */
    void invalidate(InvalidationHandler.InvalidableObjectType type, Object... params);

    void enlistForClose(Provider provider);

    KeycloakSessionFactory getKeycloakSessionFactory();

    RealmProvider realms();

    ClientProvider clients();

    ClientScopeProvider clientScopes();

    GroupProvider groups();

    RoleProvider roles();

    UserProvider users();

    UserSessionProvider sessions();

    AuthenticationSessionProvider authenticationSessions();

    SingleUseObjectProvider singleUseObjects();

    UserLoginFailureProvider loginFailures();

    IdentityProviderStorageProvider identityProviders();

    KeyManager keys();

    ThemeManager theme();

    TokenManager tokens();

    VaultTranscriber vault();

    ClientPolicyManager clientPolicy();

    boolean isClosed();

    /**
     * Redeclared without throws Exception, so callers of close, including try-with-resources, need
     * not catch a checked exception.
     */
    @Override
    void close();
}
