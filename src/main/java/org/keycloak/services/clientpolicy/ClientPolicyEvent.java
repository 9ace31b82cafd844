package org.keycloak.services.clientpolicy;

/**
 * The points of a client's life and requests where the client policies run.
 */
public enum ClientPolicyEvent {

    REGISTER,
    REGISTERED,
    UPDATE,
    UPDATED,
    VIEW,
    UNREGISTER,
    AUTHORIZATION_REQUEST,
    PUSHED_AUTHORIZATION_REQUEST,
    TOKEN_REQUEST,
    SERVICE_ACCOUNT_TOKEN_REQUEST,
    TOKEN_REFRESH,
    TOKEN_REVOKE,
    TOKEN_INTROSPECT,
    USERINFO_REQUEST,
    LOGOUT_REQUEST,
    RESOURCE_OWNER_PASSWORD_CREDENTIALS_REQUEST,
    SAML_AUTHN_REQUEST,
    SAML_LOGOUT_REQUEST;

    /**
     * The event of a token request of the grant type.
     */
    public static ClientPolicyEvent ofGrantType(String grantType) {
        return switch (grantType) {
            case "refresh_token" -> TOKEN_REFRESH;
            case "client_credentials" -> SERVICE_ACCOUNT_TOKEN_REQUEST;
            case "password" -> RESOURCE_OWNER_PASSWORD_CREDENTIALS_REQUEST;
            default -> TOKEN_REQUEST;
        };
    }
}
