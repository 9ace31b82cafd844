/*
 * Discovers the themes packaged with a class loader and serves them as a theme provider. init
 * reads every keycloak-themes.json the class loader can see and builds one ClassLoaderTheme for
 * each listed name and type, and create hands this same object to every session. The lookups only
 * read the map that init filled, so init must run first; before it, every lookup finds nothing.
 * Its priority of 0 ranks it below providers with a higher value when DefaultThemeManager
 * searches.
 */
package org.keycloak.theme;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

/**
 * Themes packaged on the classpath: each JAR lists its themes and their types in META-INF/keycloak-themes.json.
 */
public class ClasspathThemeProviderFactory implements ThemeProviderFactory, ThemeProvider {

    public static final String KEYCLOAK_THEMES_JSON = "META-INF/keycloak-themes.json";

    /**
     * Keyed by type, then by theme name; each theme object is built once at init and shared by all
     * sessions.
     */
    private final Map<Theme.Type, Map<String, Theme>> themes = new HashMap<>();
    private final String id;
    private final ClassLoader classLoader;

    public ClasspathThemeProviderFactory(String id, ClassLoader classLoader) {
        this.id = id;
        this.classLoader = classLoader;
    }

    @Override
    public ThemeProvider create(KeycloakSession session) {
        return this;
    }

    @Override
    public void init(Config.Scope config) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            // getResources returns every resource with this name on the class loader's path, not
            // just the first one found.
            for (URL url : Collections.list(classLoader.getResources(KEYCLOAK_THEMES_JSON))) {
                try (InputStream in = url.openStream()) {
                    loadThemes(mapper.readValue(in, ThemesRepresentation.class));
                }
            }
        } catch (IOException e) {
            // Any read or parse failure ends init with an UncheckedIOException; themes loaded
            // before the failure stay in the map.
            throw new UncheckedIOException("Failed to read " + KEYCLOAK_THEMES_JSON, e);
        }
    }

    protected void loadThemes(ThemesRepresentation representation) {
        // A file without a themes array adds nothing.
        if (representation.getThemes() == null) {
            return;
        }
        for (ThemeRepresentation theme : representation.getThemes()) {
            for (String type : theme.getTypes()) {
                // Type names are matched in any case, so "login" becomes LOGIN; an unknown name
                // throws IllegalArgumentException and ends init.
                Theme.Type themeType = Theme.Type.valueOf(type.toUpperCase());
                try {
                    // A name and type listed again, in this file or in a later one, replaces the
                    // earlier entry, so the last file read wins.
                    themes.computeIfAbsent(themeType, t -> new HashMap<>())
                            .put(theme.getName(), new ClassLoaderTheme(theme.getName(), themeType, classLoader));
                } catch (IOException e) {
                    throw new UncheckedIOException("Failed to load theme " + theme.getName() + " (" + type + ")", e);
                }
            }
        }
    }

    @Override
    public int getProviderPriority() {
        return 0;
    }

    @Override
    public Theme getTheme(String name, Theme.Type type) {
        // getOrDefault with an empty map means a type with no themes gives null here, an empty set
        // from nameSet and false from hasTheme, instead of a NullPointerException.
        return themes.getOrDefault(type, Map.of()).get(name);
    }

    @Override
    public Set<String> nameSet(Theme.Type type) {
        return themes.getOrDefault(type, Map.of()).keySet();
    }

    @Override
    public boolean hasTheme(String name, Theme.Type type) {
        return themes.getOrDefault(type, Map.of()).containsKey(name);
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Jackson binds the JSON file to these classes through their setters; the file has the shape
     * {"themes":[{"name":"...","types":["login","account"]}]}.
     */
    public static class ThemesRepresentation {

        private ThemeRepresentation[] themes;

        public ThemeRepresentation[] getThemes() {
            return themes;
        }

        public void setThemes(ThemeRepresentation[] themes) {
            this.themes = themes;
        }
    }

    public static class ThemeRepresentation {

        private String name;
        private String[] types;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String[] getTypes() {
            return types;
        }

        public void setTypes(String[] types) {
            this.types = types;
        }
    }
}
