package org.keycloak.models;

import org.keycloak.TokenCategory;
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

    /**
     * The token encoded, then encrypted for the client of the context as a nested JWT when the client asks for
     * encrypted tokens of its kind (ID tokens: id.token.encrypted.response.alg and .enc).
     */
    String encodeAndEncrypt(JsonWebToken token);

    /**
     * The content as a compact JWE with the client's public encryption key, with the key management algorithm of the
     * client attribute algAttribute (and the content encryption of encAttribute, A128CBC-HS256 by default); null when
     * the client does not set algAttribute.
     */
    String encryptForClient(ClientModel client, String algAttribute, String encAttribute, byte[] content, String contentType);

    /**
     * The signature algorithm of tokens of the category for the client of the context: the client's choice, else the
     * realm default, RS256.
     */
    String signatureAlgorithm(TokenCategory category);
}
