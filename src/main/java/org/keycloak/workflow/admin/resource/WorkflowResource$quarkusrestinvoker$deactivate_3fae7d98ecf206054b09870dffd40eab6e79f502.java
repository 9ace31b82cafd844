/*
 * Lets the endpoint layer call WorkflowResource.deactivate through EndpointInvoker. parameters[0]
 * must be a ResourceType and parameters[1] a String, or the casts throw ClassCastException.
 */
package org.keycloak.workflow.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.models.workflow.ResourceType;

public class WorkflowResource$quarkusrestinvoker$deactivate_3fae7d98ecf206054b09870dffd40eab6e79f502 implements EndpointInvoker {
    @Override
public Object invoke(Object target, Object[] parameters) {

        ((WorkflowResource) target).deactivate((ResourceType) parameters[0], (String) parameters[1]);
        return null;
        
    }
}
