/*
 * Lets the endpoint layer call WorkflowResource.delete through EndpointInvoker. The parameters
 * array is ignored, and null is always returned.
 */
package org.keycloak.workflow.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class WorkflowResource$quarkusrestinvoker$delete_f29b5a054165f24fede5b78c599650475e2f7133 implements EndpointInvoker {
    @Override
public Object invoke(Object target, Object[] parameters) {

        ((WorkflowResource) target).delete();
        return null;
        
    }
}
