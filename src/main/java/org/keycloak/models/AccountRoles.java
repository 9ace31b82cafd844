/*
 * Collects the role names of the account client as string constants. DEFAULT groups the two roles
 * view-profile and manage-account into one array.
 */
package org.keycloak.models;

/**
 * The client roles of the {@code account} client.
 */
public final class AccountRoles {

    public static final String VIEW_PROFILE = "view-profile";
    public static final String MANAGE_ACCOUNT = "manage-account";
    public static final String MANAGE_ACCOUNT_LINKS = "manage-account-links";
    public static final String VIEW_APPLICATIONS = "view-applications";
    public static final String VIEW_CONSENT = "view-consent";
    public static final String MANAGE_CONSENT = "manage-consent";
    public static final String DELETE_ACCOUNT = "delete-account";
    public static final String VIEW_GROUPS = "view-groups";

    public static final String[] DEFAULT = {VIEW_PROFILE, MANAGE_ACCOUNT};

    /**
     * A private constructor means the class holds constants only and is never instantiated.
     */
    private AccountRoles() {
    }
}
