/*
 * Adapts the framework's generic call to SessionsResource.clientSessions by casting the five
 * positional arguments to client id, session type, search text, first index and page size.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SessionsResource$quarkusrestinvoker$clientSessions_b25884770ea0cdbeb83588856c5ebc57131ed6da implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((SessionsResource) instance).clientSessions((java.lang.String) parameters[0], (org.keycloak.admin.ui.rest.model.SessionType) parameters[1], (java.lang.String) parameters[2], (java.lang.Integer) parameters[3], (java.lang.Integer) parameters[4]);
    }
}
