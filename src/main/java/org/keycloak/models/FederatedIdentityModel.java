package org.keycloak.models;

/**
 * The link of a user to his account at an identity provider: the provider alias, the user's id and name there and
 * the provider's token when the provider stores tokens.
 */
public class FederatedIdentityModel {

    private final String identityProvider;
    private final String userId;
    private final String userName;
    private String token;

    public FederatedIdentityModel(String identityProvider, String userId, String userName) {
        this(identityProvider, userId, userName, null);
    }

    public FederatedIdentityModel(String identityProvider, String userId, String userName, String token) {
        this.identityProvider = identityProvider;
        this.userId = userId;
        this.userName = userName;
        this.token = token;
    }

    public FederatedIdentityModel(FederatedIdentityModel original, String userName) {
        this(original.identityProvider, original.userId, userName, original.token);
    }

    public String getIdentityProvider() {
        return identityProvider;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
