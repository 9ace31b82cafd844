/*
 * Three strategy constants held by policies and resource servers, serialized by name.
 */
package org.keycloak.representations.idm.authorization;

public enum DecisionStrategy {
    AFFIRMATIVE,
    UNANIMOUS,
    CONSENSUS
}
