package org.keycloak.theme;

import java.io.IOException;
import java.util.Set;

import org.keycloak.provider.Provider;

/**
 * A source of themes (the classpath, the themes directory); with several sources, the higher priority wins.
 */
public interface ThemeProvider extends Provider {

    int getProviderPriority();

    Theme getTheme(String name, Theme.Type type) throws IOException;

    Set<String> nameSet(Theme.Type type);

    boolean hasTheme(String name, Theme.Type type);
}
