package org.keycloak.authentication;

import org.keycloak.provider.ConfiguredProvider;

/**
 * What the admin console shows of an authenticator, form action or client authenticator factory.
 */
public interface ConfigurableAuthenticatorFactory extends ConfiguredProvider {

    String getDisplayType();

    /**
     * The credential type the authenticator works with (e.g. {@code password}, {@code otp}), or null.
     */
    String getReferenceCategory();

    boolean isConfigurable();

    /**
     * Whether the user may set the authenticator up himself when it is not configured for him yet.
     */
    boolean isUserSetupAllowed();
}
