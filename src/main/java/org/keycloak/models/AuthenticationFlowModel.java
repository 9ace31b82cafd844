/*
 * Describes one authentication flow as a mutable bean with an id, alias, description and the
 * provider type that runs it. Two flags, topLevel and builtIn, tell whether the flow stands alone
 * and whether it ships with the server.
 */
package org.keycloak.models;

public class AuthenticationFlowModel {

    private String id;
    private String alias;
    private String description;
    private String providerId;
    /**
     * Both flags are primitives, so a new model starts with topLevel false and builtIn false until
     * the setters change them.
     */
    private boolean topLevel;
    private boolean builtIn;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * {@code basic-flow}, {@code form-flow} or {@code client-flow}.
     */
    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public boolean isTopLevel() {
        return topLevel;
    }

    public void setTopLevel(boolean topLevel) {
        this.topLevel = topLevel;
    }

    public boolean isBuiltIn() {
        return builtIn;
    }

    public void setBuiltIn(boolean builtIn) {
        this.builtIn = builtIn;
    }
}
