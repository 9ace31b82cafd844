/*
 * Holds one user's consent to one client: the client, the granted client scopes and two optional
 * timestamps. Scopes are added one at a time, read back as the live set, and tested by id.
 */
package org.keycloak.models;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The consent a user gave to a client: the client scopes granted on the consent screen.
 */
public class UserConsentModel {

    private final ClientModel client;
    /**
     * LinkedHashSet keeps scopes in the order they were granted and drops an add that equals a
     * scope already present.
     */
    private final Set<ClientScopeModel> clientScopes = new LinkedHashSet<>();
    /**
     * Both timestamps are boxed, so they stay null until their setters are called.
     */
    private Long createdDate;
    private Long lastUpdatedDate;

    public UserConsentModel(ClientModel client) {
        this.client = client;
    }

    public ClientModel getClient() {
        return client;
    }

    public void addGrantedClientScope(ClientScopeModel clientScope) {
        clientScopes.add(clientScope);
    }

    public Set<ClientScopeModel> getGrantedClientScopes() {
        // Returns the internal set itself, not a copy, so changes made through it change this
        // consent.
        return clientScopes;
    }

    public boolean isClientScopeGranted(ClientScopeModel clientScope) {
        // Compares ids instead of object identity, so another instance of the same scope counts as
        // granted. A stored scope with a null id makes this throw NullPointerException.
        return clientScopes.stream().anyMatch(s -> s.getId().equals(clientScope.getId()));
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(Long lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }
}
