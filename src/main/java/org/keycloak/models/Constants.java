package org.keycloak.models;

public final class Constants {

    public static final String ADMIN_CONSOLE_CLIENT_ID = "security-admin-console";
    public static final String ADMIN_CLI_CLIENT_ID = "admin-cli";
    public static final String ACCOUNT_MANAGEMENT_CLIENT_ID = "account";
    public static final String ACCOUNT_CONSOLE_CLIENT_ID = "account-console";
    public static final String BROKER_SERVICE_CLIENT_ID = "broker";
    public static final String REALM_MANAGEMENT_CLIENT_ID = "realm-management";

    public static final String OFFLINE_ACCESS_ROLE = "offline_access";
    public static final String AUTHZ_UMA_AUTHORIZATION = "uma_authorization";
    public static final String DEFAULT_ROLES_ROLE_PREFIX = "default-roles";
    public static final String READ_TOKEN_ROLE = "read-token";

    public static final String INSTALLED_APP_URN = "urn:ietf:wg:oauth:2.0:oob";
    public static final String AUTH_BASE_URL_PROP = "${authBaseUrl}";
    public static final String AUTH_ADMIN_URL_PROP = "${authAdminUrl}";

    private Constants() {
    }
}
