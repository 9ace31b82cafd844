package org.keycloak.representations;

/**
 * The refresh token of a user session: the grant of the access token it renews, of type "Refresh" (or "Offline").
 */
public class RefreshToken extends AccessToken {
}
