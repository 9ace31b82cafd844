/*
 * Keeps dynamically registered clients disabled. afterRegister switches the stored client off once
 * it exists, and beforeUpdate refuses an update that would turn a disabled client on. The other
 * hooks accept everything.
 */
package org.keycloak.services.clientregistration.policy.impl;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicyException;

/**
 * A registered client starts disabled; it may not be enabled through the registration service.
 */
public class ClientDisabledClientRegistrationPolicy implements ClientRegistrationPolicy {

    protected final KeycloakSession session;
    protected final ComponentModel componentModel;

    public ClientDisabledClientRegistrationPolicy(KeycloakSession session, ComponentModel componentModel) {
        this.session = session;
        this.componentModel = componentModel;
    }

    @Override
    public void beforeRegister(ClientRepresentation client) {
    }

    @Override
    public void afterRegister(ClientRepresentation client, ClientModel clientModel) {
        // Running after creation overrides whatever enabled value the request carried.
        clientModel.setEnabled(false);
    }

    @Override
    public void beforeUpdate(ClientRepresentation client, ClientModel clientModel) throws ClientRegistrationPolicyException {
        // An enabled value of null or false passes. True passes when the client is already
        // enabled. True against a disabled client is refused. For example, a disabled client
        // updated with "enabled": true fails.
        if (client.isEnabled() != null && client.isEnabled() && !clientModel.isEnabled()) {
            throw new ClientRegistrationPolicyException("Not permitted to enable client");
        }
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
