/*
 * Holds the array of JWK entries that make up a JSON Web Key Set.
 */
package org.keycloak.jose.jwk;

public class JSONWebKeySet {

    private JWK[] keys;

    public JWK[] getKeys() {
        return keys;
    }

    public void setKeys(JWK[] keys) {
        this.keys = keys;
    }
}
