/*
 * Factory type through which the e-mail template SPI finds its providers.
 */
package org.keycloak.email;

import org.keycloak.provider.ProviderFactory;

public interface EmailTemplateProviderFactory extends ProviderFactory<EmailTemplateProvider> {
}
