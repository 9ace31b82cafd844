package org.keycloak.models;

import org.keycloak.representations.JsonWebToken;

/**
 * Signs, encrypts and decodes the tokens of the server.
 */
public interface TokenManager {

    /**
     * The token as a compact JWS signed with the realm's active key of the algorithm of its kind (the client's choice
     * for access and ID tokens, else the realm default, RS256; HS512 for the server's internal tokens).
     */
    String encode(JsonWebToken token);

    /**
     * The token of a compact JWS whose signature verifies with the realm key it names; null when it does not.
     */
    <T extends JsonWebToken> T decode(String token, Class<T> clazz);
}
