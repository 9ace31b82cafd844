/*
 * Stands in for a KeycloakSession bean, so callers can keep one long-lived reference while each
 * call reaches the instance that belongs to the context active at that moment. The constructor
 * looks up the bean and its scope's context in the Quarkus ArC container once. After that,
 * delegate() asks that context for the current contextual instance on every call. Each
 * KeycloakSession method forwards its arguments to that instance and returns its result unchanged.
 * The bean and context fields are set once and shared by all calls; the proxy holds no other
 * state, so which session a call reaches depends only on the context when the call is made.
 */
package org.keycloak.models;

import io.quarkus.arc.ClientProxy;

import java.util.function.Function;

import org.keycloak.component.ComponentModel;
import org.keycloak.provider.Provider;

/**
 * This class is a Client Proxy for a Bean (InjectableBean)
 */
public class KeycloakBeanProducer_ProducerMethod_getKeycloakSession_XoSEUTXOsE3bpqXlGMAykCiECUM_ClientProxy implements ClientProxy, KeycloakSession {

    /**
     * Bean descriptor resolved from the identifier given to the constructor; arc_bean() returns it
     * as-is.
     */
    private final io.quarkus.arc.InjectableBean bean;

    /**
     * Context for the bean's scope, fixed at construction and reused by every delegate() call.
     */
    private final io.quarkus.arc.InjectableContext context;

    public KeycloakBeanProducer_ProducerMethod_getKeycloakSession_XoSEUTXOsE3bpqXlGMAykCiECUM_ClientProxy(java.lang.String beanIdentifier) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanIdentifier);
        // Takes element 0 of the list of contexts registered for the bean's scope, so a scope with
        // several contexts only ever reaches the first one. An empty list throws
        // IndexOutOfBoundsException here.
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * @return the contextual instance associated with the underlying bean and the current context
     */
    private KeycloakSession delegate() {
        io.quarkus.arc.InjectableBean bean = this.bean;
        io.quarkus.arc.InjectableContext context = this.context;
        // The proxy caches nothing: every forwarding method comes through here, so a proxy held
        // across requests reaches the session of whichever context is current when each method
        // runs.
        return (KeycloakSession) io.quarkus.arc.impl.ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Returns the resolved delegate, not the proxy itself.
        return delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    public void invalidate(org.keycloak.provider.InvalidationHandler.InvalidableObjectType type, java.lang.Object[] params) {
        delegate().invalidate(type, params);
    }

    public org.keycloak.models.KeycloakTransactionManager getTransactionManager() {
        return delegate().getTransactionManager();
    }

    public org.keycloak.models.KeyManager keys() {
        return delegate().keys();
    }

    public org.keycloak.models.KeycloakSessionFactory getKeycloakSessionFactory() {
        return delegate().getKeycloakSessionFactory();
    }

    public org.keycloak.models.UserProvider users() {
        return delegate().users();
    }

    public <T extends Provider> T getProvider(Class<T> clazz) {
        // The cast only restates the generic type the delegate already returns; no conversion
        // takes place, and the other generic forwarders work the same way.
        return (T) delegate().getProvider(clazz);
    }

    public org.keycloak.models.SingleUseObjectProvider singleUseObjects() {
        return delegate().singleUseObjects();
    }

    public org.keycloak.models.ClientScopeProvider clientScopes() {
        return delegate().clientScopes();
    }

    public boolean isClosed() {
        return delegate().isClosed();
    }

    public org.keycloak.models.UserLoginFailureProvider loginFailures() {
        return delegate().loginFailures();
    }

    public org.keycloak.models.UserSessionProvider sessions() {
        return delegate().sessions();
    }

    public <T extends Provider> T getComponentProvider(Class<T> clazz, String componentId) {
        return (T) delegate().getComponentProvider(clazz, componentId);
    }

    public org.keycloak.services.clientpolicy.ClientPolicyManager clientPolicy() {
        return delegate().clientPolicy();
    }

    public org.keycloak.models.RealmProvider realms() {
        return delegate().realms();
    }

    public <T> T getAttribute(String name, Class<T> clazz) {
        return (T) delegate().getAttribute(name, clazz);
    }

    public org.keycloak.models.KeycloakContext getContext() {
        return delegate().getContext();
    }

    public org.keycloak.sessions.AuthenticationSessionProvider authenticationSessions() {
        return delegate().authenticationSessions();
    }

    public <T> T getAttributeOrDefault(String name, T defaultValue) {
        return (T) delegate().getAttributeOrDefault(name, defaultValue);
    }

    public java.lang.Object removeAttribute(String name) {
        return delegate().removeAttribute(name);
    }

    public org.keycloak.models.GroupProvider groups() {
        return delegate().groups();
    }

    public void enlistForClose(org.keycloak.provider.Provider provider) {
        delegate().enlistForClose(provider);
    }

    public org.keycloak.vault.VaultTranscriber vault() {
        return delegate().vault();
    }

    public <T extends Provider> T getComponentProvider(Class<T> clazz, String componentId, Function<KeycloakSessionFactory, ComponentModel> modelGetter) {
        return (T) delegate().getComponentProvider(clazz, componentId, modelGetter);
    }

    public Class<? extends Provider> getProviderClass(String providerClassName) {
        return delegate().getProviderClass(providerClassName);
    }

    public org.keycloak.models.IdentityProviderStorageProvider identityProviders() {
        return delegate().identityProviders();
    }

    /**
     * The set comes straight from the delegate; the proxy does not copy or wrap it.
     */
    public <T extends Provider> java.util.Set<T> getAllProviders(Class<T> clazz) {
        return delegate().getAllProviders(clazz);
    }

    public org.keycloak.models.TokenManager tokens() {
        return delegate().tokens();
    }

    public java.util.Map<String, java.lang.Object> getAttributes() {
        return delegate().getAttributes();
    }

    public <T extends Provider> java.util.Set<String> listProviderIds(Class<T> clazz) {
        return delegate().listProviderIds(clazz);
    }

    public <T extends Provider> T getProvider(Class<T> clazz, ComponentModel componentModel) {
        return (T) delegate().getProvider(clazz, componentModel);
    }

    public org.keycloak.models.ThemeManager theme() {
        return delegate().theme();
    }

    public void setAttribute(String name, java.lang.Object value) {
        delegate().setAttribute(name, value);
    }

    /**
     * Closes the session currently resolved by delegate(); the proxy itself has nothing to release
     * and stays usable for later calls.
     */
    public void close() {
        delegate().close();
    }

    /**
     * Forwards too, so printing the proxy shows the current session's text rather than anything
     * about the proxy.
     */
    public String toString() {
        return delegate().toString();
    }

    public java.lang.Object getAttribute(String name) {
        return delegate().getAttribute(name);
    }

    public org.keycloak.models.RoleProvider roles() {
        return delegate().roles();
    }

    public org.keycloak.models.ClientProvider clients() {
        return delegate().clients();
    }

    public <T extends Provider> T getProvider(Class<T> clazz, String id) {
        // Passes the class and id through unchanged; choosing among providers of that class is
        // left to the delegate.
        return (T) delegate().getProvider(clazz, id);
    }

}
