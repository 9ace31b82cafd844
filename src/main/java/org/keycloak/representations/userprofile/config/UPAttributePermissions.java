/*
 * Two sets of strings read from the view and edit keys. Either set stays null until it is set, and
 * this class checks no membership.
 */
package org.keycloak.representations.userprofile.config;

import java.util.Set;

public class UPAttributePermissions {

    private Set<String> view;
    private Set<String> edit;

    public Set<String> getView() {
        return view;
    }

    public void setView(Set<String> view) {
        this.view = view;
    }

    public Set<String> getEdit() {
        return edit;
    }

    public void setEdit(Set<String> edit) {
        this.edit = edit;
    }
}
