/*
 * Supplies the theme provider that reads themes from a directory on disk. init resolves the
 * directory once: the dir setting of this provider wins, otherwise the kc.home.dir system property
 * with a themes subfolder appended, otherwise null. It builds a single FolderThemeProvider from
 * that directory, and create hands the same instance to every session, so init must run before
 * create.
 */
package org.keycloak.quarkus.runtime.themes;

import java.io.File;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.theme.FolderThemeProvider;
import org.keycloak.theme.ThemeProvider;
import org.keycloak.theme.ThemeProviderFactory;

/**
 * Themes of the themes directory, by default the themes folder of the server home (kc.home.dir).
 */
public class QuarkusFolderThemeProviderFactory implements ThemeProviderFactory {

    /**
     * Built in init and shared by every session; it stays null until init runs, so create returns
     * null before then.
     */
    private FolderThemeProvider themeProvider;

    @Override
    public ThemeProvider create(KeycloakSession session) {
        return themeProvider;
    }

    @Override
    public void init(Config.Scope config) {
        String dir = config.get("dir");
        if (dir == null) {
            String homeDir = System.getProperty("kc.home.dir");
            // For example, kc.home.dir set to /opt/kc with a / separator gives /opt/kc/themes;
            // with neither setting present dir stays null.
            dir = homeDir == null ? null : homeDir + File.separator + "themes";
        }
        // getAbsoluteFile resolves a relative dir against the working directory, so the provider
        // gets a fixed path.
        themeProvider = new FolderThemeProvider(dir == null ? null : new File(dir).getAbsoluteFile());
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "folder";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        // Declares dir as the only string setting, with no default value, matching the key that
        // init reads.
        return List.of(new ProviderConfigProperty("dir", "Directory",
                "Directory of the themes; by default the themes folder of the server home.", ProviderConfigProperty.STRING_TYPE, null));
    }
}
