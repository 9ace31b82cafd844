package org.keycloak.models;

import org.keycloak.credential.CredentialInput;
import org.keycloak.models.credential.PasswordCredentialModel;

/**
 * A raw credential value given for checking or storing, e.g. a password typed at login or set by an admin.
 */
public class UserCredentialModel implements CredentialInput {

    private final String credentialId;
    private final String type;
    private final String challengeResponse;

    public UserCredentialModel(String credentialId, String type, String challengeResponse) {
        this.credentialId = credentialId;
        this.type = type;
        this.challengeResponse = challengeResponse;
    }

    public static UserCredentialModel password(String password) {
        return new UserCredentialModel("", PasswordCredentialModel.TYPE, password);
    }

    @Override
    public String getCredentialId() {
        return credentialId;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getChallengeResponse() {
        return challengeResponse;
    }
}
