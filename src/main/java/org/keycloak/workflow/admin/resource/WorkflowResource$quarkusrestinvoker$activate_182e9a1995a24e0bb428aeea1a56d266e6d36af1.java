/*
 * Lets the endpoint layer call WorkflowResource.activate through EndpointInvoker, unpacking
 * positional arguments as a ResourceType and two Strings.
 */
package org.keycloak.workflow.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.models.workflow.ResourceType;

public class WorkflowResource$quarkusrestinvoker$activate_182e9a1995a24e0bb428aeea1a56d266e6d36af1 implements EndpointInvoker {
    @Override
public Object invoke(Object target, Object[] parameters) {

        ((WorkflowResource) target).activate((ResourceType) parameters[0], (String) parameters[1],
                (String) parameters[2]);
        // Any result of activate is discarded and null is returned.
        return null;
        
    }
}
