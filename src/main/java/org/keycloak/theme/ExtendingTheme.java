/*
 * Wraps the ordered list that DefaultThemeManager builds, with the selected theme at index 0.
 * Name, parent, import and type all come from that first theme, so the list must not be empty.
 * Lookups walk the list front to back and stop at the first hit, while merges walk it back to
 * front so the front entries are written last. Merged properties are computed on first use and
 * then kept.
 */
package org.keycloak.theme;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

/**
 * A theme with the themes it imports and extends: templates and resources come from the first theme of the chain
 * that has them (then from the theme resource providers), messages and properties of a theme override those of the
 * themes after it.
 */
public class ExtendingTheme implements Theme {

    private final List<Theme> themes;
    private final Set<ThemeResourceProvider> themeResourceProviders;
    private Properties properties;

    public ExtendingTheme(List<Theme> themes, Set<ThemeResourceProvider> themeResourceProviders) {
        this.themes = themes;
        this.themeResourceProviders = themeResourceProviders;
    }

    @Override
    public String getName() {
        return themes.get(0).getName();
    }

    @Override
    public String getParentName() {
        return themes.get(0).getParentName();
    }

    @Override
    public String getImportName() {
        return themes.get(0).getImportName();
    }

    @Override
    public Type getType() {
        return themes.get(0).getType();
    }

    @Override
    public URL getTemplate(String name) throws IOException {
        // Front to back: a template in the selected theme hides a template of the same name in its
        // imports and parents.
        for (Theme theme : themes) {
            URL template = theme.getTemplate(name);
            if (template != null) {
                return template;
            }
        }
        // Resource providers are asked only after every theme has missed, in the iteration order
        // of the set.
        for (ThemeResourceProvider provider : themeResourceProviders) {
            URL template = provider.getTemplate(name);
            if (template != null) {
                return template;
            }
        }
        return null;
    }

    @Override
    public InputStream getResourceAsStream(String path) throws IOException {
        for (Theme theme : themes) {
            InputStream resource = theme.getResourceAsStream(path);
            if (resource != null) {
                return resource;
            }
        }
        for (ThemeResourceProvider provider : themeResourceProviders) {
            InputStream resource = provider.getResourceAsStream(path);
            if (resource != null) {
                return resource;
            }
        }
        return null;
    }

    @Override
    public Properties getMessages(String baseBundlename, Locale locale) throws IOException {
        // Provider messages go in first, so any theme can override them.
        Properties messages = new Properties();
        for (ThemeResourceProvider provider : themeResourceProviders) {
            messages.putAll(provider.getMessages(baseBundlename, locale));
        }
        // Back to front: for a key defined in both the selected theme and its parent, the selected
        // theme's value is put last and kept.
        for (int i = themes.size() - 1; i >= 0; i--) {
            messages.putAll(themes.get(i).getMessages(baseBundlename, locale));
        }
        return messages;
    }

    @Override
    public Properties getProperties() throws IOException {
        // Built once and cached; later changes to the underlying themes' properties are not seen
        // here.
        if (properties == null) {
            Properties merged = new Properties();
            for (int i = themes.size() - 1; i >= 0; i--) {
                merged.putAll(themes.get(i).getProperties());
            }
            properties = merged;
        }
        return properties;
    }
}
