package org.keycloak.broker.provider;

import jakarta.ws.rs.core.Response;

import org.keycloak.events.EventBuilder;
import org.keycloak.models.FederatedIdentityModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.provider.Provider;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * A configured identity provider of a realm (OpenID Connect, SAML, social) that users can log in with.
 */
public interface IdentityProvider<C extends IdentityProviderModel> extends Provider {

    /** Auth/user session note: the alias of the identity provider the user logged in with. */
    String EXTERNAL_IDENTITY_PROVIDER = "EXTERNAL_IDENTITY_PROVIDER";
    /** Context data / user session note: the access token the identity provider gave. */
    String FEDERATED_ACCESS_TOKEN = "FEDERATED_ACCESS_TOKEN";

    /**
     * What the endpoint of a provider (its {@link #callback} object) calls once the identity provider answered.
     */
    interface AuthenticationCallback {

        /**
         * The authentication session the encoded state of {@link IdentityBrokerState} names, or an exception when it
         * is gone or does not match.
         */
        AuthenticationSessionModel getAndVerifyAuthenticationSession(String encodedCode);

        /**
         * The identity provider authenticated the user: logs him in (linked user), or runs the first broker login.
         */
        Response authenticated(BrokeredIdentityContext context);

        /**
         * The user cancelled the login at the identity provider.
         */
        Response cancelled(IdentityProviderModel idpConfig);

        /**
         * The identity provider answered with an error (message is a message key or text).
         */
        Response error(IdentityProviderModel idpConfig, String message);

        /**
         * Starts the login at the identity provider again.
         */
        Response retryLogin(IdentityProvider<?> identityProvider, AuthenticationSessionModel authSession);
    }

    C getConfig();

    /**
     * Before the user is looked up: the provider and its mappers may change the brokered identity (e.g. the username).
     */
    void preprocessFederatedIdentity(KeycloakSession session, RealmModel realm, BrokeredIdentityContext context);

    /**
     * The login through the provider ended; the provider may keep notes of it in the authentication session.
     */
    void authenticationFinished(AuthenticationSessionModel authSession, BrokeredIdentityContext context);

    /**
     * A user was created for the brokered identity.
     */
    void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, BrokeredIdentityContext context);

    /**
     * A linked user logged in again through the provider.
     */
    void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, BrokeredIdentityContext context);

    /**
     * The JAX-RS resource of /realms/{realm}/broker/{alias}/endpoint that receives the answers of the provider.
     */
    Object callback(RealmModel realm, AuthenticationCallback callback, EventBuilder event);

    /**
     * The redirect (or page) that starts the login at the provider.
     */
    Response performLogin(AuthenticationRequest request);

    /**
     * The answer of /broker/{alias}/token: the stored token of the link.
     */
    Response retrieveToken(KeycloakSession session, FederatedIdentityModel identity);

    /**
     * The user session ends in Keycloak without a browser: ends the session at the provider when it can.
     */
    void backchannelLogout(KeycloakSession session, UserSessionModel userSession, RealmModel realm);

    /**
     * The user session ends in Keycloak in the browser: the redirect to the provider's logout, or null when there is
     * nothing to do there.
     */
    Response keycloakInitiatedBrowserLogout(KeycloakSession session, UserSessionModel userSession, RealmModel realm);

    /**
     * The description of the broker for the provider (SAML SP metadata, OIDC config), in the format asked for.
     */
    Response export(RealmModel realm, String format);

    /**
     * Whether the mapper may be used with this provider.
     */
    default boolean isMapperSupported(IdentityProviderMapper mapper) {
        java.util.List<String> types = java.util.Arrays.asList(mapper.getCompatibleProviders());
        return types.contains(IdentityProviderMapper.ANY_PROVIDER) || types.contains(getConfig().getProviderId());
    }

    /**
     * Reloads the keys of the provider (a JWKS cache).
     */
    default boolean reloadKeys() {
        return false;
    }
}
