package org.keycloak.authentication;

/**
 * Why an authentication flow failed.
 */
public enum AuthenticationFlowError {
    EXPIRED_CODE,
    INVALID_CLIENT_SESSION,
    INVALID_USER,
    INVALID_CREDENTIALS,
    CREDENTIAL_SETUP_REQUIRED,
    USER_DISABLED,
    USER_CONFLICT,
    USER_TEMPORARILY_DISABLED,
    INTERNAL_ERROR,
    UNKNOWN_USER,
    UNKNOWN_CLIENT,
    ACCESS_DENIED,
    GENERIC_AUTHENTICATION_ERROR
}
