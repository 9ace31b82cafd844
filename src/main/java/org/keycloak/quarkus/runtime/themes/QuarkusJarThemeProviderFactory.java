/*
 * Loads classpath themes by feeding the theme lists held by the Quarkus session factory into the
 * inherited loader. The constructor fixes the id jar and the class loader. init reads no settings,
 * and postInit does the loading once the session factory exists.
 */
package org.keycloak.quarkus.runtime.themes;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.quarkus.runtime.integration.QuarkusKeycloakSessionFactory;
import org.keycloak.theme.ClasspathThemeProviderFactory;

/**
 * The classpath themes that the build found (the themes list recorded by the session-factory step).
 */
public class QuarkusJarThemeProviderFactory extends ClasspathThemeProviderFactory {

    public QuarkusJarThemeProviderFactory() {
        // The context class loader is captured when the factory is constructed, from whichever
        // thread constructs it.
        super("jar", Thread.currentThread().getContextClassLoader());
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
        // With any other session factory type no themes are loaded; each entry of getThemes is
        // cast to ThemesRepresentation, so an entry of another type throws ClassCastException.
        if (factory instanceof QuarkusKeycloakSessionFactory) {
            for (Object themes : ((QuarkusKeycloakSessionFactory) factory).getThemes()) {
                loadThemes((ThemesRepresentation) themes);
            }
        }
    }
}
