/*
 * Factory type for LoginFormsProvider, which LoginFormsSpi names as its factory class.
 */
package org.keycloak.forms.login;

import org.keycloak.provider.ProviderFactory;

public interface LoginFormsProviderFactory extends ProviderFactory<LoginFormsProvider> {
}
