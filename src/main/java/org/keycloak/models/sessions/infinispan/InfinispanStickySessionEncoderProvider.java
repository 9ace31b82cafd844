/*
 * Adds a route suffix to session ids, or strips it, for load balancers that use sticky sessions.
 */
package org.keycloak.models.sessions.infinispan;

import org.keycloak.sessions.StickySessionEncoderProvider;

/**
 * Appends ".&lt;route&gt;" to the session id; the route is the node name (jboss.node.name), none on a single node.
 */
public class InfinispanStickySessionEncoderProvider implements StickySessionEncoderProvider {

    private final boolean shouldAttachRoute;
    private final String route;

    public InfinispanStickySessionEncoderProvider(boolean shouldAttachRoute, String route) {
        this.shouldAttachRoute = shouldAttachRoute;
        this.route = route;
    }

    @Override
    public String encodeSessionId(String sessionId) {
        // Example: with route "node1", id "abc" becomes "abc.node1". When attaching is off, or the
        // route is null or empty, "abc" is returned unchanged.
        if (!shouldAttachRoute || route == null || route.isEmpty()) {
            return sessionId;
        }
        return sessionId + "." + route;
    }

    @Override
    public String decodeSessionId(String encodedSessionId) {
        if (encodedSessionId == null) {
            return null;
        }
        // Cuts at the first dot, so "abc.node1" decodes to "abc". An id without a dot is returned
        // as is, and an id that itself contains a dot loses everything after that dot.
        int index = encodedSessionId.indexOf('.');
        return index == -1 ? encodedSessionId : encodedSessionId.substring(0, index);
    }

    @Override
    public boolean shouldAttachRoute() {
        return shouldAttachRoute;
    }

    @Override
    public void close() {
    }
}
