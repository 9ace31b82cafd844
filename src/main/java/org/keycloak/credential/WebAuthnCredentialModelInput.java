package org.keycloak.credential;

import com.webauthn4j.data.AuthenticationRequest;
import com.webauthn4j.server.ServerProperty;

/**
 * A WebAuthn assertion to check against the user's stored WebAuthn credential of the same credential id: the
 * assertion as the browser posted it, and what the server expects (origins, RP id, challenge, user verification).
 * Once valid, {@link #getCredentialId()} is the id of the stored credential.
 */
public class WebAuthnCredentialModelInput implements CredentialInput {

    private final String credentialType;
    private final AuthenticationRequest authenticationRequest;
    private final ServerProperty serverProperty;
    private final boolean userVerificationRequired;
    private String credentialDBId;

    public WebAuthnCredentialModelInput(String credentialType, AuthenticationRequest authenticationRequest,
            ServerProperty serverProperty, boolean userVerificationRequired) {
        this.credentialType = credentialType;
        this.authenticationRequest = authenticationRequest;
        this.serverProperty = serverProperty;
        this.userVerificationRequired = userVerificationRequired;
    }

    public AuthenticationRequest getAuthenticationRequest() {
        return authenticationRequest;
    }

    public ServerProperty getServerProperty() {
        return serverProperty;
    }

    public boolean isUserVerificationRequired() {
        return userVerificationRequired;
    }

    void setCredentialDBId(String credentialDBId) {
        this.credentialDBId = credentialDBId;
    }

    @Override
    public String getCredentialId() {
        return credentialDBId;
    }

    @Override
    public String getType() {
        return credentialType;
    }

    @Override
    public String getChallengeResponse() {
        return null;
    }
}
