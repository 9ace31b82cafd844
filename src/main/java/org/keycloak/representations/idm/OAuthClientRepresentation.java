/*
 * Declares no members of its own, so it holds exactly what ApplicationRepresentation holds.
 */
package org.keycloak.representations.idm;

public class OAuthClientRepresentation extends ApplicationRepresentation {
}
