/*
 * Invoker that calls getScheduledSteps on a WorkflowsResource with parameters[0], the resource-id
 * path value, cast to String, and returns the list.
 */
package org.keycloak.workflow.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class WorkflowsResource$quarkusrestinvoker$getScheduledSteps_00fa451945bc259e57e4af281b172e7febfae30c implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((WorkflowsResource) instance).getScheduledSteps((java.lang.String) parameters[0]);
    }
}
