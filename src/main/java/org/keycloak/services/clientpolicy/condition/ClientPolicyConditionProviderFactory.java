/*
 * Factory type of conditions, adding help text and configuration properties that describe each
 * condition to administrators.
 */
package org.keycloak.services.clientpolicy.condition;

import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.provider.ProviderFactory;

public interface ClientPolicyConditionProviderFactory extends ProviderFactory<ClientPolicyConditionProvider> {

    String getHelpText();

    List<ProviderConfigProperty> getConfigProperties();
}
