package org.keycloak.validate;

import org.keycloak.models.KeycloakSession;
import org.keycloak.provider.ProviderFactory;

public interface ValidatorFactory extends ProviderFactory<Validator> {

    /**
     * Checks the configuration of the validator, e.g. before a user profile configuration using it is saved.
     */
    default ValidationResult validateConfig(KeycloakSession session, ValidatorConfig config) {
        return ValidationResult.OK;
    }
}
