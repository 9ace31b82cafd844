/*
 * Serves themes laid out as <dir>/<name>/<type> under one directory and checks the disk on every
 * call instead of caching; a null directory means there are no themes.
 */
package org.keycloak.theme;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Themes of the themes directory; they take precedence over the classpath themes.
 */
public class FolderThemeProvider implements ThemeProvider {

    private final File themesDir;

    public FolderThemeProvider(File themesDir) {
        this.themesDir = themesDir;
    }

    @Override
    public int getProviderPriority() {
        // DefaultThemeManager sorts providers by this value, highest first, so 100 is searched
        // before the classpath factory's 0.
        return 100;
    }

    @Override
    public Theme getTheme(String name, Theme.Type type) throws IOException {
        if (themesDir == null) {
            return null;
        }
        File themeDir = getThemeDir(name, type);
        // Returns a new FolderTheme on each call, so theme.properties is read again every time.
        return themeDir.isDirectory() ? new FolderTheme(themeDir, name, type) : null;
    }

    @Override
    public Set<String> nameSet(Theme.Type type) {
        Set<String> names = new HashSet<>();
        File[] dirs = themesDir == null ? null : themesDir.listFiles(File::isDirectory);
        if (dirs != null) {
            for (File dir : dirs) {
                // A theme is listed for a type only when it has a subdirectory named after the
                // lower-case type, for example "custom/login" for LOGIN.
                if (new File(dir, type.name().toLowerCase()).isDirectory()) {
                    names.add(dir.getName());
                }
            }
        }
        return names;
    }

    @Override
    public boolean hasTheme(String name, Theme.Type type) {
        return themesDir != null && getThemeDir(name, type).isDirectory();
    }

    private File getThemeDir(String name, Theme.Type type) {
        return new File(themesDir, name + File.separator + type.name().toLowerCase());
    }

    @Override
    public void close() {
    }
}
