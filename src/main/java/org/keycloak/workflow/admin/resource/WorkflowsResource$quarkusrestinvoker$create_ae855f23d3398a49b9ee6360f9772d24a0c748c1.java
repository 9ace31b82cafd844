/*
 * Invoker that dispatches create by casting the target to WorkflowsResource and its only argument
 * to WorkflowRepresentation, then returning the resulting Response.
 */
package org.keycloak.workflow.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class WorkflowsResource$quarkusrestinvoker$create_ae855f23d3398a49b9ee6360f9772d24a0c748c1 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((WorkflowsResource) instance).create((org.keycloak.representations.workflows.WorkflowRepresentation) parameters[0]);
    }
}
