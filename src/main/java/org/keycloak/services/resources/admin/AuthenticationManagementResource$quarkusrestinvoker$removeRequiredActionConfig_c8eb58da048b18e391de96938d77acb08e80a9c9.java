/*
 * Lets the REST layer call removeRequiredActionConfig on an AuthenticationManagementResource,
 * casting parameters[0] to String, which throws ClassCastException on a wrong type, and returning
 * null.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$removeRequiredActionConfig_c8eb58da048b18e391de96938d77acb08e80a9c9 implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         ( (AuthenticationManagementResource ) instance).removeRequiredActionConfig((java.lang.String) parameters[0]);
         return null;
     } 


 }
