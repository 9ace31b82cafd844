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

    /** Level of authentication (step-up): the level asked (client note), reached (auth and client session note). */
    public static final String REQUESTED_LEVEL_OF_AUTHENTICATION = "requested-level-of-authentication";
    public static final String LEVEL_OF_AUTHENTICATION = "level-of-authentication";
    /** The levels reached and when (epoch seconds), as JSON: auth note, then user session note. */
    public static final String LOA_MAP = "loa-map";
    /** The executions completed and when (epoch seconds), as JSON: user session note, read by the AMR mapper. */
    public static final String AUTHENTICATORS_COMPLETED = "authenticators-completed";
    /** Authenticator config: the amr reference value of the execution and how long (seconds) it counts. */
    public static final String AUTHENTICATION_EXECUTION_REFERENCE_VALUE = "default.reference.value";
    public static final String AUTHENTICATION_EXECUTION_REFERENCE_MAX_AGE = "default.reference.maxAge";
    public static final int NO_LOA = -1;
    public static final int MINIMUM_LOA = 0;
    /** Realm and client attribute: the JSON map of acr values to levels of authentication. */
    public static final String ACR_LOA_MAP = "acr.loa.map";
    public static final String DEFAULT_ACR_VALUES = "default.acr.values";
    public static final String MINIMUM_ACR_VALUE = "minimum.acr.value";

    /** Application-initiated action: the required action the client asked for, and how it ended. */
    public static final String KC_ACTION = "kc_action";
    public static final String KC_ACTION_STATUS = "kc_action_status";
    /** What follows the alias in {@code kc_action=alias:parameter} (the credential id of delete_credential). */
    public static final String KC_ACTION_PARAMETER = "kc_action_parameter";
    public static final String AUTH_BASE_URL_PROP = "${authBaseUrl}";
    public static final String AUTH_ADMIN_URL_PROP = "${authAdminUrl}";
    /** Session attribute: the access tokens of the request are lightweight (use-lightweight-access-token executor). */
    public static final String USE_LIGHTWEIGHT_ACCESS_TOKEN_ENABLED = "client.use.lightweight.access.token.enabled";

    private Constants() {
    }
}
