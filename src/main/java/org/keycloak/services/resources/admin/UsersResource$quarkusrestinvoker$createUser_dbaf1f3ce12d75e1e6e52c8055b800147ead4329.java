/*
 * Lets the REST framework call UsersResource.createUser through EndpointInvoker, casting the
 * instance and the first parameter, the user representation.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UsersResource$quarkusrestinvoker$createUser_dbaf1f3ce12d75e1e6e52c8055b800147ead4329 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((UsersResource) instance).createUser((org.keycloak.representations.idm.UserRepresentation) parameters[0]);
    }
}
