package org.keycloak.theme.freemarker;

import org.keycloak.provider.Provider;
import org.keycloak.theme.FreeMarkerException;
import org.keycloak.theme.Theme;

public interface FreeMarkerProvider extends Provider {

    /**
     * The output of the theme's template (looked up through the theme's parents and imports) for the data.
     */
    String processTemplate(Object data, String templateName, Theme theme) throws FreeMarkerException;
}
