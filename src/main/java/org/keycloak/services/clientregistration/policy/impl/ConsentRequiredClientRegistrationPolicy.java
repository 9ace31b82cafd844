/*
 * Forces consent for dynamically registered clients. afterRegister sets consentRequired on the
 * stored client, and beforeUpdate refuses an update that explicitly sets it to false. The other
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
 * A registered client requires consent; it may not be switched off through the registration service.
 */
public class ConsentRequiredClientRegistrationPolicy implements ClientRegistrationPolicy {

    protected final KeycloakSession session;
    protected final ComponentModel componentModel;

    public ConsentRequiredClientRegistrationPolicy(KeycloakSession session, ComponentModel componentModel) {
        this.session = session;
        this.componentModel = componentModel;
    }

    @Override
    public void beforeRegister(ClientRepresentation client) {
    }

    @Override
    public void afterRegister(ClientRepresentation client, ClientModel clientModel) {
        // Set after creation, this overrides any consentRequired value the request carried.
        clientModel.setConsentRequired(true);
    }

    @Override
    public void beforeUpdate(ClientRepresentation client, ClientModel clientModel) throws ClientRegistrationPolicyException {
        // Omitting the field (null) or sending true passes. Sending false is refused whatever the
        // client currently has.
        if (client.isConsentRequired() != null && !client.isConsentRequired()) {
            throw new ClientRegistrationPolicyException("Not permitted to update consentRequired to false");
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
