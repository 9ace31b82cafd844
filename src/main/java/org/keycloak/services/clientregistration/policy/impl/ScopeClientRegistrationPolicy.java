package org.keycloak.services.clientregistration.policy.impl;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy;

public class ScopeClientRegistrationPolicy implements ClientRegistrationPolicy {

    protected final KeycloakSession session;
    protected final ComponentModel componentModel;

    public ScopeClientRegistrationPolicy(KeycloakSession session, ComponentModel componentModel) {
        this.session = session;
        this.componentModel = componentModel;
    }

    @Override
    public void close() {
    }
}
