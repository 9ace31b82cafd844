package org.keycloak.provider;

import java.util.List;

/**
 * A provider factory that the admin console configures: its help text and configuration properties.
 */
public interface ConfiguredProvider {

    String getHelpText();

    List<ProviderConfigProperty> getConfigProperties();
}
