/*
 * Names the admin API roles as string constants, in groups of top-level, view, manage and query
 * roles plus impersonation. ALL_REALM_ROLES gathers the per-realm management roles into one array.
 */
package org.keycloak.models;

/**
 * The roles of the admin API: client roles of {@code realm-management} in each realm, and of the
 * {@code <realm>-realm} clients plus the {@code admin} and {@code create-realm} realm roles in the master realm.
 */
public final class AdminRoles {

    /**
     * ADMIN, REALM_ADMIN and CREATE_REALM are kept out of ALL_REALM_ROLES, so iterating that array
     * never yields them.
     */
    public static final String ADMIN = "admin";
    public static final String REALM_ADMIN = "realm-admin";
    public static final String CREATE_REALM = "create-realm";
    public static final String CREATE_CLIENT = "create-client";

    public static final String VIEW_REALM = "view-realm";
    public static final String VIEW_USERS = "view-users";
    public static final String VIEW_CLIENTS = "view-clients";
    public static final String VIEW_EVENTS = "view-events";
    public static final String VIEW_IDENTITY_PROVIDERS = "view-identity-providers";
    public static final String VIEW_AUTHORIZATION = "view-authorization";

    public static final String MANAGE_REALM = "manage-realm";
    public static final String MANAGE_USERS = "manage-users";
    public static final String MANAGE_CLIENTS = "manage-clients";
    public static final String MANAGE_EVENTS = "manage-events";
    public static final String MANAGE_IDENTITY_PROVIDERS = "manage-identity-providers";
    public static final String MANAGE_AUTHORIZATION = "manage-authorization";

    /**
     * Query roles come after the view and manage roles and are the last group inside
     * ALL_REALM_ROLES.
     */
    public static final String QUERY_USERS = "query-users";
    public static final String QUERY_CLIENTS = "query-clients";
    public static final String QUERY_REALMS = "query-realms";
    public static final String QUERY_GROUPS = "query-groups";

    /**
     * IMPERSONATION is not listed in ALL_REALM_ROLES, so code iterating that array skips it.
     */
    public static final String IMPERSONATION = "impersonation";

    /**
     * Holds 17 names: CREATE_CLIENT, then six view roles, six manage roles and four query roles.
     * Adding a new per-realm role constant does not put it here; the array has to be extended by
     * hand.
     */
    public static final String[] ALL_REALM_ROLES = {CREATE_CLIENT, VIEW_REALM, VIEW_USERS, VIEW_CLIENTS, VIEW_EVENTS,
            VIEW_IDENTITY_PROVIDERS, VIEW_AUTHORIZATION, MANAGE_REALM, MANAGE_USERS, MANAGE_CLIENTS, MANAGE_EVENTS,
            MANAGE_IDENTITY_PROVIDERS, MANAGE_AUTHORIZATION, QUERY_USERS, QUERY_CLIENTS, QUERY_REALMS, QUERY_GROUPS};

    private AdminRoles() {
    }
}
