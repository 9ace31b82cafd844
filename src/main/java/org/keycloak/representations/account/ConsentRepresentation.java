/*
 * Plain bean holding one consent, made of the granted scopes and two timestamps, which are read
 * and written only through its getters and setters.
 */
package org.keycloak.representations.account;

import java.util.List;

public class ConsentRepresentation {

    private List<ConsentScopeRepresentation> grantedScopes;
    /**
     * Both dates are primitive longs, so they read as 0 until set, while the scope list stays null
     * until set.
     */
    private long createdDate;
    private long lastUpdatedDate;

    public List<ConsentScopeRepresentation> getGrantedScopes() {
        return grantedScopes;
    }

    public void setGrantedScopes(List<ConsentScopeRepresentation> grantedScopes) {
        this.grantedScopes = grantedScopes;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(long lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }
}
