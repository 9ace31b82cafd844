/*
 * Serves the signed-in user's identity provider links through AccountAuth, which checks the
 * account roles and supplies the realm, user, client and session. The listing joins the realm's
 * enabled providers with the user's federated identities by alias, and toRepresentation turns each
 * into a map, ordered by the number that guiOrder parses. Building a link URL checks the provider
 * and derives a nonce-bound hash. Removal refuses to take away the user's last way to sign in.
 */
package org.keycloak.services.resources.account;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.keycloak.broker.provider.IdentityProvider;
import org.keycloak.broker.social.SocialIdentityProviderFactory;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.models.AccountRoles;
import org.keycloak.models.FederatedIdentityModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.credential.PasswordCredentialModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.Urls;

/**
 * The identity provider links of the signed-in user at /realms/{realm}/account/linked-accounts: the realm's enabled
 * identity providers with the user's link to each, the URL that links one (the broker's client-initiated account
 * linking), and the removal of a link.
 */
public class LinkedAccountsResource {

    private final KeycloakSession session;
    private final AccountAuth auth;

    public LinkedAccountsResource(KeycloakSession session, AccountAuth auth) {
        this.session = session;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response linkedAccounts(@QueryParam("linked") Boolean linked, @QueryParam("search") String search,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResults) {
        auth.requireOneOf(AccountRoles.MANAGE_ACCOUNT, AccountRoles.VIEW_PROFILE);
        RealmModel realm = auth.getRealm();
        // Indexed by provider alias so each provider finds its link directly; the LinkedHashMap
        // keeps the store's order, and a second link with the same alias would replace the first.
        Map<String, FederatedIdentityModel> links = new LinkedHashMap<>();
        session.users().getFederatedIdentitiesStream(realm, auth.getUser())
                .forEach(link -> links.put(link.getIdentityProvider(), link));
        // Sort is by guiOrder, then alias: with a at "2", b without the key and c at "x", b and c
        // both count as 0 and come first in alias order, then a.
        Stream<Map<String, Object>> accounts = realm.getIdentityProvidersStream().filter(IdentityProviderModel::isEnabled)
                .sorted(Comparator.comparing((IdentityProviderModel idp) -> guiOrder(idp)).thenComparing(IdentityProviderModel::getAlias))
                .map(idp -> toRepresentation(idp, links.get(idp.getAlias())))
                .filter(account -> linked == null || linked == (Boolean) account.get("connected"))
                .filter(account -> search == null || ((String) account.get("displayName")).toLowerCase()
                        .contains(search.replace("*", "").toLowerCase()));
        // Paging applies after both filters, so first and max count matching providers only.
        if (firstResult != null) {
            accounts = accounts.skip(firstResult);
        }
        if (maxResults != null) {
            accounts = accounts.limit(maxResults);
        }
        return Response.ok(accounts.toList()).build();
    }

    /**
     * The URL of the broker's account linking for the provider, with its nonce and hash (the account console's client
     * and the user session of the request), back to redirectUri.
     */
    @GET
    @Path("/{providerAlias}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response buildLinkedAccountURI(@PathParam("providerAlias") String providerAlias,
            @QueryParam("redirectUri") String redirectUri) {
        auth.require(AccountRoles.MANAGE_ACCOUNT);
        // An unknown provider is reported as 404 before a missing redirectUri is reported as 400.
        if (auth.getRealm().getIdentityProviderByAlias(providerAlias) == null) {
            throw new NotFoundException("Identity provider not found");
        }
        if (redirectUri == null) {
            throw new BadRequestException("Invalid redirect uri");
        }
        String clientId = auth.getClient().getClientId();
        String nonce = UUID.randomUUID().toString();
        String hash;
        try {
            // The hash binds the nonce to the user session, the client id and the provider alias.
            // It is SHA-256 over their concatenation in that order, encoded as URL-safe Base64
            // without padding, which gives 43 characters.
            hash = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(
                    (nonce + auth.getSession().getId() + clientId + providerAlias).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // The path is the request's realm base URL, then the realm name, broker, the alias and
        // link; the nonce and hash are also returned in the body beside the URI.
        String uri = UriBuilder.fromUri(Urls.realmBase(OIDCHttpRequest.getBaseUri()).path(auth.getRealm().getName())
                .path("broker").path(providerAlias).path("link").build())
                .queryParam("client_id", clientId).queryParam("redirect_uri", redirectUri)
                .queryParam("nonce", nonce).queryParam("hash", hash).build().toString();
        return Response.ok(Map.of("accountLinkUri", uri, "nonce", nonce, "hash", hash)).build();
    }

    /**
     * Removes the user's link to the provider, unless it is the last way the user can sign in.
     */
    @DELETE
    @Path("/{providerAlias}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response removeLinkedAccount(@PathParam("providerAlias") String providerAlias) {
        auth.require(AccountRoles.MANAGE_ACCOUNT);
        RealmModel realm = auth.getRealm();
        UserModel user = auth.getUser();
        if (realm.getIdentityProviderByAlias(providerAlias) == null) {
            throw new NotFoundException("Identity provider not found");
        }
        // A known provider the user has no link to gives 400, not 404.
        if (session.users().getFederatedIdentity(realm, user, providerAlias) == null) {
            throw new BadRequestException("Federated identity not found");
        }
        // Refused only when all three hold: the user has no federation link, this is their only
        // federated identity, and no password is set; e.g. a user with one linked provider and a
        // password may still remove it.
        if (user.getFederationLink() == null
                && session.users().getFederatedIdentitiesStream(realm, user).count() == 1
                && !user.credentialManager().isConfiguredFor(PasswordCredentialModel.TYPE)) {
            throw new BadRequestException("You can't remove last federated identity as you don't have a password set.");
        }
        session.users().removeFederatedIdentity(realm, user, providerAlias);
        // The event is recorded only after the removal, with the requesting client and the
        // provider alias as detail.
        new EventBuilder(realm, session).event(EventType.REMOVE_FEDERATED_IDENTITY).user(user)
                .client(auth.getClient()).detail("identity_provider", providerAlias).success();
        return Response.noContent().build();
    }

    /**
     * Builds the JSON map of one provider; connected and linkedUsername come from link, which is
     * null when the user has no link to it.
     */
    private Map<String, Object> toRepresentation(IdentityProviderModel idp, FederatedIdentityModel link) {
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("connected", link != null);
        // social is true when the factory registered for the provider id is a
        // SocialIdentityProviderFactory, and false when it is another kind or none is found.
        rep.put("social", session.getKeycloakSessionFactory().getProviderFactory(
                IdentityProvider.class, idp.getProviderId()) instanceof SocialIdentityProviderFactory);
        rep.put("providerAlias", idp.getAlias());
        rep.put("providerName", idp.getProviderId());
        rep.put("displayName", idp.getDisplayName() != null ? idp.getDisplayName() : idp.getAlias());
        // guiOrder here is the raw config string, null when unset, unlike the parsed value used
        // for sorting.
        rep.put("guiOrder", idp.getConfig().get("guiOrder"));
        if (link != null) {
            rep.put("linkedUsername", link.getUserName());
        }
        return rep;
    }

    /**
     * A missing or non-numeric guiOrder counts as 0, so such providers sort together with those
     * set to "0".
     */
    private static int guiOrder(IdentityProviderModel idp) {
        try {
            return Integer.parseInt(idp.getConfig().getOrDefault("guiOrder", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
