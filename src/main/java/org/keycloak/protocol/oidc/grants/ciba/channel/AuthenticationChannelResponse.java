package org.keycloak.protocol.oidc.grants.ciba.channel;

/**
 * The answer of the authentication device at the CIBA callback endpoint: {"status": "SUCCEED"|"UNAUTHORIZED"|"CANCELLED"}.
 */
public class AuthenticationChannelResponse {

    public enum Status {
        SUCCEED, UNAUTHORIZED, CANCELLED
    }

    private Status status;

    public AuthenticationChannelResponse() {
    }

    public AuthenticationChannelResponse(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
