package org.keycloak.services.clientregistration.policy;

/**
 * A client registration policy refuses the request; the message is the detail the caller reads.
 */
public class ClientRegistrationPolicyException extends Exception {

    public ClientRegistrationPolicyException(String message) {
        super(message);
    }
}
