package org.keycloak.services;

import java.net.URI;

import jakarta.ws.rs.core.UriBuilder;

/**
 * The public URLs of a realm, from the root URI of the server.
 */
public final class Urls {

    private Urls() {
    }

    /**
     * The issuer of the realm's tokens, {@code <root>/realms/<realm>}.
     */
    public static String realmIssuer(URI baseUri, String realmName) {
        return realmBase(baseUri).path("{realm}").build(realmName).toString();
    }

    public static UriBuilder realmBase(URI baseUri) {
        return UriBuilder.fromUri(baseUri).path("realms");
    }

    public static URI accountBase(URI baseUri, String realmName) {
        return realmBase(baseUri).path("{realm}/account").build(realmName);
    }

    /**
     * The broker endpoint of an identity provider, /realms/{realm}/broker/{alias}/endpoint: the redirect URI sent to it.
     */
    public static URI identityProviderAuthnResponse(URI baseUri, String providerAlias, String realmName) {
        return realmBase(baseUri).path("{realm}/broker/{alias}/endpoint").build(realmName, providerAlias);
    }

    /**
     * The start of a login at an identity provider, /realms/{realm}/broker/{alias}/login.
     */
    public static URI identityProviderAuthnRequest(URI baseUri, String providerAlias, String realmName) {
        return realmBase(baseUri).path("{realm}/broker/{alias}/login").build(realmName, providerAlias);
    }
}
