/*
 * Says what something is used by: a UsedByType kind plus a list of names. The setter stores the
 * list it is given, not a copy, and both fields start as null.
 */
package org.keycloak.admin.ui.rest.model;

import java.util.List;

public class UsedBy {

    private UsedByType type;
    private List<String> values;

    public UsedByType getType() {
        return type;
    }

    public void setType(UsedByType type) {
        this.type = type;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public enum UsedByType {
        SPECIFIC_CLIENTS,
        SPECIFIC_PROVIDERS,
        DEFAULT
    }
}
