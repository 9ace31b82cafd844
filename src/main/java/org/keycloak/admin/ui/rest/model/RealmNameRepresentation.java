/*
 * Carries a realm's name and display name for the realm list; UIRealmsResource fills both from the
 * realm.
 */
package org.keycloak.admin.ui.rest.model;

public class RealmNameRepresentation {

    private String name;
    private String displayName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
