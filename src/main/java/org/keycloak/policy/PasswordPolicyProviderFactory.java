package org.keycloak.policy;

import org.keycloak.provider.ProviderFactory;

public interface PasswordPolicyProviderFactory extends ProviderFactory<PasswordPolicyProvider> {

    String getDisplayName();

    /**
     * {@link PasswordPolicyProvider#INT_CONFIG_TYPE}, {@link PasswordPolicyProvider#STRING_CONFIG_TYPE}, or null
     * when the rule takes no value.
     */
    String getConfigType();

    String getDefaultConfigValue();

    /**
     * Whether the policy may hold the rule more than once.
     */
    boolean isMultiplSupported();
}
