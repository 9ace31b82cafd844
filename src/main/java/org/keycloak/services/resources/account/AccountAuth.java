/*
 * Holds the caller of the account API and answers role questions about that caller. A role counts
 * only when two things hold: the token lists it under the account client's clientId, and the user
 * holds that client role at the time of the check. A role revoked after the token was issued
 * therefore no longer passes. requireOneOf and require turn a failed check into 403.
 */
package org.keycloak.services.resources.account;

import java.util.Arrays;

import jakarta.ws.rs.ForbiddenException;

import org.keycloak.models.ClientModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.representations.AccessToken;

/**
 * The caller of the account REST API: the user of a bearer token issued for the {@code account} audience, and the
 * roles of the {@code account} client the token carries.
 */
public class AccountAuth {

    private final RealmModel realm;
    private final AccessToken token;
    private final UserModel user;
    private final UserSessionModel userSession;
    private final ClientModel client;
    /**
     * Its clientId keys the token's resource access, and its roles are the ones checked. client is
     * the calling client.
     */
    private final ClientModel accountClient;

    public AccountAuth(RealmModel realm, AccessToken token, UserModel user, UserSessionModel userSession,
            ClientModel client, ClientModel accountClient) {
        this.realm = realm;
        this.token = token;
        this.user = user;
        this.userSession = userSession;
        this.client = client;
        this.accountClient = accountClient;
    }

    public RealmModel getRealm() {
        return realm;
    }

    public AccessToken getToken() {
        return token;
    }

    public UserModel getUser() {
        return user;
    }

    public UserSessionModel getSession() {
        return userSession;
    }

    public ClientModel getClient() {
        return client;
    }

    public boolean hasClientRole(String role) {
        // A token listing role r for the account client passes only if that client has a role
        // named r and user.hasRole confirms it. A missing map, entry or role list gives false.
        AccessToken.Access access = token.getResourceAccess() == null ? null
                : token.getResourceAccess().get(accountClient.getClientId());
        return access != null && access.getRoles() != null && access.getRoles().contains(role)
                && accountClient.getRole(role) != null && user.hasRole(accountClient.getRole(role));
    }

    /**
     * 403 unless the token carries one of the roles.
     */
    public void requireOneOf(String... roles) {
        // With no roles given, noneMatch is true, so the call always throws 403.
        if (Arrays.stream(roles).noneMatch(this::hasClientRole)) {
            throw new ForbiddenException();
        }
    }

    public void require(String role) {
        requireOneOf(role);
    }
}
