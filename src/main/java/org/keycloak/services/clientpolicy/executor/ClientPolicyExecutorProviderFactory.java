/*
 * Factory contract for client policy executors: besides creating providers, each factory supplies
 * help text and the configuration properties it accepts.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.provider.ProviderFactory;

public interface ClientPolicyExecutorProviderFactory extends ProviderFactory<ClientPolicyExecutorProvider> {

    String getHelpText();

    List<ProviderConfigProperty> getConfigProperties();
}
