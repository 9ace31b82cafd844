/*
 * Client validation provider that holds no state, so closing it releases nothing.
 */
package org.keycloak.validation;

public class DefaultClientValidationProvider implements ClientValidationProvider {

    @Override
    public void close() {
    }
}
