/*
 * Reads one theme from a directory on disk. The constructor loads theme.properties once, and
 * parent and import come from it. Templates, resources and messages are looked up as files under
 * the theme directory on each call.
 */
package org.keycloak.theme;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;

/**
 * A theme in the themes directory: &lt;dir&gt;/&lt;name&gt;/&lt;type&gt;/.
 */
public class FolderTheme implements Theme {

    private final File themeDir;
    private final File resourcesDir;
    private final String name;
    private final Type type;
    private final Properties properties = new Properties();

    public FolderTheme(File themeDir, String name, Type type) throws IOException {
        this.themeDir = themeDir;
        this.resourcesDir = new File(themeDir, "resources");
        this.name = name;
        this.type = type;
        // A missing theme.properties leaves the properties empty, so the theme has no parent and
        // no import.
        File propertiesFile = new File(themeDir, "theme.properties");
        if (propertiesFile.isFile()) {
            try (InputStream in = new FileInputStream(propertiesFile)) {
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getParentName() {
        return properties.getProperty("parent");
    }

    @Override
    public String getImportName() {
        return properties.getProperty("import");
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public URL getTemplate(String name) throws IOException {
        // Templates are files directly in the theme directory; a missing file gives null.
        File file = new File(themeDir, name);
        return file.isFile() ? file.toURI().toURL() : null;
    }

    @Override
    public InputStream getResourceAsStream(String path) throws IOException {
        File file = new File(resourcesDir, path);
        // Canonical paths resolve ".." and links, so a path that leaves the resources directory
        // returns null. Example: "css/login.css" opens resources/css/login.css, while
        // "../theme.properties" resolves outside it and is refused. The added separator also
        // refuses a sibling directory such as "resources2".
        if (!file.getCanonicalPath().startsWith(resourcesDir.getCanonicalPath() + File.separator) || !file.isFile()) {
            return null;
        }
        // The caller owns the returned stream and must close it.
        return new FileInputStream(file);
    }

    @Override
    public Properties getMessages(String baseBundlename, Locale locale) throws IOException {
        Properties messages = new Properties();
        // Without a locale an empty set is returned. The file name uses Locale.toString, for
        // example "messages_de_DE.properties", with no fallback to a shorter locale.
        if (locale == null) {
            return messages;
        }
        File file = new File(themeDir, "messages" + File.separator + baseBundlename + "_" + locale + ".properties");
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                messages.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
        return messages;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }
}
