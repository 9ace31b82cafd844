/*
 * Calls WorkflowResource.toRepresentation with parameters[0] cast to Boolean and returns its
 * result unchanged as the endpoint's result.
 */
package org.keycloak.workflow.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class WorkflowResource$quarkusrestinvoker$toRepresentation_77241cd62bdf1cf330061a971b4056000b76f960 implements EndpointInvoker {
    @Override
public Object invoke(Object target, Object[] parameters) {

        return ((WorkflowResource) target).toRepresentation((Boolean) parameters[0]);
        
    }
}
