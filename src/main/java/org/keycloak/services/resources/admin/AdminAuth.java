package org.keycloak.services.resources.admin;

import org.keycloak.models.ClientModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.representations.AccessToken;

/**
 * Who calls the admin API: the realm the token was issued by, the verified token, its user and the client it was
 * issued to.
 */
public class AdminAuth {

    private final RealmModel realm;
    private final AccessToken token;
    private final UserModel user;
    private final ClientModel client;

    public AdminAuth(RealmModel realm, AccessToken token, UserModel user, ClientModel client) {
        this.realm = realm;
        this.token = token;
        this.user = user;
        this.client = client;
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

    public ClientModel getClient() {
        return client;
    }
}
