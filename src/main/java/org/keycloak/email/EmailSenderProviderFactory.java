/*
 * Factory type through which the e-mail sender SPI finds its providers.
 */
package org.keycloak.email;

import org.keycloak.provider.ProviderFactory;

public interface EmailSenderProviderFactory extends ProviderFactory<EmailSenderProvider> {
}
