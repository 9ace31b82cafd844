/*
 * Calls WorkflowResource.update with parameters[0] cast to a WorkflowRepresentation, the only
 * argument read. Null is returned because any result of update is dropped.
 */
package org.keycloak.workflow.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.workflows.WorkflowRepresentation;

public class WorkflowResource$quarkusrestinvoker$update_f94bb4ac12700ddaf6725da2be57b228af6346d3 implements EndpointInvoker {
    @Override
public Object invoke(Object target, Object[] parameters) {

        ((WorkflowResource) target).update((WorkflowRepresentation) parameters[0]);
        return null;
        
    }
}
