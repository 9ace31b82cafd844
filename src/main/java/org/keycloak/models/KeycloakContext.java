package org.keycloak.models;

/**
 * What the current session works on: the realm and client of the request.
 */
public interface KeycloakContext {

    RealmModel getRealm();

    void setRealm(RealmModel realm);

    ClientModel getClient();

    void setClient(ClientModel client);
}
