package org.keycloak.sessions;

import org.keycloak.provider.Provider;

/**
 * Encodes the route of the node that owns an authentication session into the session id cookie, for load
 * balancers with sticky sessions.
 */
public interface StickySessionEncoderProvider extends Provider {

    String encodeSessionId(String sessionId);

    /**
     * The session id without the route.
     */
    String decodeSessionId(String encodedSessionId);

    boolean shouldAttachRoute();
}
