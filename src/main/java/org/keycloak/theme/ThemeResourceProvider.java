package org.keycloak.theme;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Properties;

import org.keycloak.provider.Provider;

/**
 * Templates, resources and messages that extensions add to every theme.
 */
public interface ThemeResourceProvider extends Provider {

    URL getTemplate(String name) throws IOException;

    InputStream getResourceAsStream(String path) throws IOException;

    Properties getMessages(String baseBundlename, Locale locale) throws IOException;
}
