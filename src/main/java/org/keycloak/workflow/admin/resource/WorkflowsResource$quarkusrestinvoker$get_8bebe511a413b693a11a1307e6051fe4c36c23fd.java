/*
 * Invoker for the get locator: it passes the id path value as a String and returns the
 * WorkflowResource it yields.
 */
package org.keycloak.workflow.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class WorkflowsResource$quarkusrestinvoker$get_8bebe511a413b693a11a1307e6051fe4c36c23fd implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((WorkflowsResource) instance).get((java.lang.String) parameters[0]);
    }
}
