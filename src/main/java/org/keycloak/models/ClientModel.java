/*
 * Exposes a client to providers through accessors, whatever store backs it. The interface also
 * inherits the scope and role container contracts. Collections such as web origins and redirect
 * URIs are reached through a whole-set setter or through single add and remove calls. Client
 * scopes are linked as either default or optional, and getClientScopes returns one kind at a time.
 */
package org.keycloak.models;

import java.util.Map;
import java.util.Set;

/**
 * A Client as the providers see it, whatever stores it.
 */
public interface ClientModel extends ClientScopeModel, RoleContainerModel {

    /**
     * A string constant naming a public key entry for the client.
     */
    String PUBLIC_KEY = "publicKey";

    /**
     * The client has two identifiers: getId is what ClientProvider.getClientById looks up, while
     * getClientId is what getClientByClientId looks up.
     */
    String getId();

    String getClientId();

    void setClientId(String clientId);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean isAlwaysDisplayInConsole();

    void setAlwaysDisplayInConsole(boolean alwaysDisplayInConsole);

    boolean isSurrogateAuthRequired();

    void setSurrogateAuthRequired(boolean surrogateAuthRequired);

    /**
     * Web origins can be replaced as a whole set or changed one entry at a time with addWebOrigin
     * and removeWebOrigin.
     */
    Set<String> getWebOrigins();

    void setWebOrigins(Set<String> webOrigins);

    void addWebOrigin(String webOrigin);

    void removeWebOrigin(String webOrigin);

    /**
     * Redirect URIs follow the same pattern: a whole-set setter alongside single-entry add and
     * remove.
     */
    Set<String> getRedirectUris();

    void setRedirectUris(Set<String> redirectUris);

    void addRedirectUri(String redirectUri);

    void removeRedirectUri(String redirectUri);

    String getManagementUrl();

    void setManagementUrl(String url);

    String getRootUrl();

    void setRootUrl(String url);

    String getBaseUrl();

    void setBaseUrl(String url);

    boolean isBearerOnly();

    void setBearerOnly(boolean only);

    int getNodeReRegistrationTimeout();

    void setNodeReRegistrationTimeout(int timeout);

    String getClientAuthenticatorType();

    void setClientAuthenticatorType(String clientAuthenticatorType);

    /**
     * The secret can be checked through validateSecret without reading it through getSecret.
     */
    boolean validateSecret(String secret);

    String getSecret();

    void setSecret(String secret);

    String getRegistrationToken();

    void setRegistrationToken(String registrationToken);

    /**
     * Keys are binding names and values are flow ids, matching the binding and flowId arguments of
     * setAuthenticationFlowBindingOverride.
     */
    Map<String, String> getAuthenticationFlowBindingOverrides();

    /**
     * Returns the flow id for one binding; removeAuthenticationFlowBindingOverride deletes that
     * entry.
     */
    String getAuthenticationFlowBindingOverride(String binding);

    void setAuthenticationFlowBindingOverride(String binding, String flowId);

    void removeAuthenticationFlowBindingOverride(String binding);

    boolean isFrontchannelLogout();

    void setFrontchannelLogout(boolean flag);

    boolean isFullScopeAllowed();

    void setFullScopeAllowed(boolean value);

    boolean isPublicClient();

    void setPublicClient(boolean flag);

    boolean isConsentRequired();

    void setConsentRequired(boolean consentRequired);

    boolean isStandardFlowEnabled();

    void setStandardFlowEnabled(boolean standardFlowEnabled);

    boolean isImplicitFlowEnabled();

    void setImplicitFlowEnabled(boolean implicitFlowEnabled);

    boolean isDirectAccessGrantsEnabled();

    void setDirectAccessGrantsEnabled(boolean directAccessGrantsEnabled);

    boolean isServiceAccountsEnabled();

    void setServiceAccountsEnabled(boolean serviceAccountsEnabled);

    int getNotBefore();

    void setNotBefore(int notBefore);

    /**
     * Maps node host to registration time, as recorded by registerNode(nodeHost, registrationTime)
     * and dropped by unregisterNode.
     */
    Map<String, Integer> getRegisteredNodes();

    void registerNode(String nodeHost, int registrationTime);

    void unregisterNode(String nodeHost);

    /**
     * Links the client scope to the client as a default scope (always applied) or an optional one (applied when requested).
     */
    void addClientScope(ClientScopeModel clientScope, boolean defaultScope);

    /**
     * Bulk form of addClientScope: every scope in the set is linked with the same defaultScope
     * flag.
     */
    void addClientScopes(Set<ClientScopeModel> clientScopes, boolean defaultScope);

    void removeClientScope(ClientScopeModel clientScope);

    /**
     * The default or the optional client scopes of the client of its protocol, by name.
     */
    Map<String, ClientScopeModel> getClientScopes(boolean defaultScope);
}
