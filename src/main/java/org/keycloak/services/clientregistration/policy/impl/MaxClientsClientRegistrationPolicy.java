/*
 * Caps how many clients a realm may hold when a new client is registered. Only beforeRegister
 * acts: it compares the realm's current client count with the configured limit. Updates, views and
 * deletes pass.
 */
package org.keycloak.services.clientregistration.policy.impl;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicyException;

/**
 * No new client once the realm has {@code max-clients} clients.
 */
public class MaxClientsClientRegistrationPolicy implements ClientRegistrationPolicy {

    protected final KeycloakSession session;
    protected final ComponentModel componentModel;

    public MaxClientsClientRegistrationPolicy(KeycloakSession session, ComponentModel componentModel) {
        this.session = session;
        this.componentModel = componentModel;
    }

    @Override
    public void beforeRegister(ClientRepresentation client) throws ClientRegistrationPolicyException {
        RealmModel realm = session.getContext().getRealm();
        String configured = componentModel.get(MaxClientsClientRegistrationPolicyFactory.MAX_CLIENTS);
        // A missing setting falls back to 200. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException, which is not a ClientRegistrationPolicyException.
        int max = configured == null ? MaxClientsClientRegistrationPolicyFactory.DEFAULT_MAX_CLIENTS : Integer.parseInt(configured);
        // The count is taken before the new client exists, counting every client in the realm.
        // With a limit of 200, a realm with 199 clients may register one more, while 200 is
        // refused.
        if (realm.getClientsCount() >= max) {
            throw new ClientRegistrationPolicyException("It's allowed to have max " + max + " clients per realm");
        }
    }

    @Override
    public void afterRegister(ClientRepresentation client, ClientModel clientModel) {
    }

    @Override
    public void beforeUpdate(ClientRepresentation client, ClientModel clientModel) {
    }

    @Override
    public void beforeView(ClientModel clientModel) {
    }

    @Override
    public void beforeDelete(ClientModel clientModel) {
    }

    @Override
    public void close() {
    }
}
