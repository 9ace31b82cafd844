/*
 * A single object serves as both factory and provider and resolves templates, static resources and
 * message bundles against fixed classpath prefixes. It uses the class loader that init captured,
 * so no lookup may run before init. Templates and resources return the first match, while messages
 * merge every match.
 */
package org.keycloak.quarkus.runtime.themes;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;
import java.util.Properties;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.theme.ThemeResourceProvider;
import org.keycloak.theme.ThemeResourceProviderFactory;

/**
 * Theme resources of extension JARs: theme-resources/templates, theme-resources/resources and
 * theme-resources/messages on the classpath.
 */
public class FlatClasspathThemeResourceProviderFactory implements ThemeResourceProviderFactory, ThemeResourceProvider {

    private static final String THEME_RESOURCES_TEMPLATES = "theme-resources/templates/";
    private static final String THEME_RESOURCES_RESOURCES = "theme-resources/resources/";
    private static final String THEME_RESOURCES_MESSAGES = "theme-resources/messages/";

    /**
     * Captured in init from the thread that initializes the factory, then used for every lookup.
     */
    private ClassLoader classLoader;

    @Override
    public ThemeResourceProvider create(KeycloakSession session) {
        return this;
    }

    @Override
    public URL getTemplate(String name) {
        // A missing template yields null.
        return classLoader.getResource(THEME_RESOURCES_TEMPLATES + name);
    }

    @Override
    public InputStream getResourceAsStream(String path) {
        // Any path containing "..", such as "../x" or "a..b.css", is refused with null, the same
        // answer as for a missing resource.
        if (path.contains("..")) {
            return null;
        }
        return classLoader.getResourceAsStream(THEME_RESOURCES_RESOURCES + path);
    }

    @Override
    public Properties getMessages(String baseBundlename, Locale locale) throws IOException {
        Properties messages = new Properties();
        if (locale == null) {
            return messages;
        }
        // Locale.toString gives names such as messages_de_DE.properties. There is no fallback to
        // the language-only file.
        String name = THEME_RESOURCES_MESSAGES + baseBundlename + "_" + locale + ".properties";
        // Every JAR that carries the bundle is loaded in classpath order, and a key loaded later
        // replaces an earlier one.
        for (URL url : Collections.list(classLoader.getResources(name))) {
            try (InputStream in = url.openStream()) {
                messages.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
        return messages;
    }

    @Override
    public void init(Config.Scope config) {
        classLoader = Thread.currentThread().getContextClassLoader();
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "flat-classpath";
    }
}
