/*
 * Links a user id and a user name to an identity provider name as three independent strings, each
 * null until set and never checked against the others.
 */
package org.keycloak.representations.idm;

public class FederatedIdentityRepresentation {

    private String identityProvider;
    private String userId;
    private String userName;

    public String getIdentityProvider() {
        return identityProvider;
    }

    public void setIdentityProvider(String identityProvider) {
        this.identityProvider = identityProvider;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
