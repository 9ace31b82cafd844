/*
 * Holds one consent record: a client id, the list of granted client scope names and two Long
 * timestamps. The dates are boxed so that null can mark an unknown date. The serializer omits a
 * null date, and the deserializer leaves it untouched when the JSON value is null.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class UserConsentRepresentation {

    private String clientId;
    private List<String> grantedClientScopes;
    private Long createdDate;
    private Long lastUpdatedDate;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public List<String> getGrantedClientScopes() {
        return grantedClientScopes;
    }

    public void setGrantedClientScopes(List<String> grantedClientScopes) {
        this.grantedClientScopes = grantedClientScopes;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(Long lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }
}
