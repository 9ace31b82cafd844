/*
 * Holds one authentication entry as the admin console lists it: id, alias, builtIn flag, usedBy
 * and description. Authentication$quarkusjacksonserializer turns it into JSON through these
 * getters.
 */
package org.keycloak.admin.ui.rest.model;

public class Authentication {

    private String id;
    private String alias;
    /**
     * A primitive, so it reads false until set and is never null.
     */
    private boolean builtIn;
    private UsedBy usedBy;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isBuiltIn() {
        return builtIn;
    }

    public void setBuiltIn(boolean builtIn) {
        this.builtIn = builtIn;
    }

    public UsedBy getUsedBy() {
        return usedBy;
    }

    public void setUsedBy(UsedBy usedBy) {
        this.usedBy = usedBy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
