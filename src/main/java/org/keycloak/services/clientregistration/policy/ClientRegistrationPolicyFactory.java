/*
 * Builds registration policy instances per component model and lists the settings an admin can
 * configure for each policy type.
 */
package org.keycloak.services.clientregistration.policy;

import java.util.List;

import org.keycloak.component.ComponentFactory;
import org.keycloak.provider.ProviderConfigProperty;

public interface ClientRegistrationPolicyFactory extends ComponentFactory<ClientRegistrationPolicy, ClientRegistrationPolicy> {

    List<ProviderConfigProperty> getConfigProperties();
}
