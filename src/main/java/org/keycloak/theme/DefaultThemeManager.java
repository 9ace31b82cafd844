/*
 * Resolves a theme name and type into one ExtendingTheme. The name comes from the session's
 * ThemeSelectorProvider unless the caller gives one. Each name is searched across all theme
 * providers in order of priority, and an unknown name falls back to the built-in default for the
 * type. The chosen theme, its import, then each parent with its own import are collected in that
 * order, and ExtendingTheme uses that order to let earlier themes win.
 */
package org.keycloak.theme;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.jboss.logging.Logger;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ThemeManager;

public class DefaultThemeManager implements ThemeManager {

    private static final Logger logger = Logger.getLogger(DefaultThemeManager.class);

    private final KeycloakSession session;

    public DefaultThemeManager(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public Theme getTheme(Theme.Type type) throws IOException {
        return getTheme(session.getProvider(ThemeSelectorProvider.class).getThemeName(type), type);
    }

    @Override
    public Theme getTheme(String name, Theme.Type type) throws IOException {
        // A null name skips the search and goes straight to the default without a warning. When
        // even the default is missing, the result is null rather than an exception.
        Theme theme = name == null ? null : findTheme(name, type);
        if (theme == null) {
            String defaultName = DefaultThemeSelectorProvider.defaultThemeName(type);
            if (name != null) {
                logger.warnf("Theme %s of type %s not found, using %s", name, type, defaultName);
            }
            theme = findTheme(defaultName, type);
            if (theme == null) {
                return null;
            }
        }
        // Example: theme A that imports B and has parent P gives [A, B, P, P's import, P's parent,
        // ...]. An import therefore ranks just below the theme that names it and above that
        // theme's parent.
        List<Theme> themes = new ArrayList<>();
        themes.add(theme);
        addImport(themes, theme);
        for (String parentName = theme.getParentName(); parentName != null; ) {
            Theme parent = findTheme(parentName, type);
            // A missing parent stops the walk, and the themes found so far are still used.
            if (parent == null) {
                logger.warnf("Parent theme %s of %s (%s) not found", parentName, theme.getName(), type);
                break;
            }
            themes.add(parent);
            addImport(themes, parent);
            parentName = parent.getParentName();
        }
        return new ExtendingTheme(themes, session.getAllProviders(ThemeResourceProvider.class));
    }

    // import=<type>/<name>, e.g. common/keycloak
    private void addImport(List<Theme> themes, Theme theme) throws IOException {
        String importName = theme.getImportName();
        if (importName == null || importName.isBlank()) {
            return;
        }
        // The limit of 2 keeps everything after the first slash as the name, so "a/b/c" is name
        // "b/c" of type "a". A value without a slash is logged and ignored, and an unknown type
        // name throws IllegalArgumentException.
        String[] parts = importName.trim().split("/", 2);
        if (parts.length != 2) {
            logger.warnf("Invalid import %s of theme %s", importName, theme.getName());
            return;
        }
        Theme imported = findTheme(parts[1], Theme.Type.valueOf(parts[0].toUpperCase()));
        // An import that no provider has is dropped without a warning.
        if (imported != null) {
            themes.add(imported);
        }
    }

    private Theme findTheme(String name, Theme.Type type) throws IOException {
        // Providers are sorted on each call, highest priority first. With the folder provider at
        // 100 and the classpath factory at 0, a folder theme hides a classpath theme of the same
        // name and type.
        List<ThemeProvider> providers = session.getAllProviders(ThemeProvider.class).stream()
                .sorted(Comparator.comparingInt(ThemeProvider::getProviderPriority).reversed())
                .collect(Collectors.toList());
        for (ThemeProvider provider : providers) {
            if (provider.hasTheme(name, type)) {
                return provider.getTheme(name, type);
            }
        }
        return null;
    }
}
