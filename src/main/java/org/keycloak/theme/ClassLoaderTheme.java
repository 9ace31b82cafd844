/*
 * Reads one theme through a class loader. The constructor fixes the template, resource and message
 * roots from the name and type and loads theme.properties once; each lookup then asks the class
 * loader under the matching root. Parent and import names come from those loaded properties, so
 * without theme.properties the theme has neither.
 */
package org.keycloak.theme;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;

/**
 * A theme packaged on the classpath under theme/&lt;name&gt;/&lt;type&gt;/.
 */
public class ClassLoaderTheme implements Theme {

    private final String name;
    private final Type type;
    private final ClassLoader classLoader;
    private final String templateRoot;
    private final String resourceRoot;
    private final String messageRoot;
    private final Properties properties = new Properties();

    public ClassLoaderTheme(String name, Type type, ClassLoader classLoader) throws IOException {
        this.name = name;
        this.type = type;
        this.classLoader = classLoader;
        // Example: name "keycloak" and type LOGIN give "theme/keycloak/login/", with resources
        // under ".../resources/" and messages under ".../messages/".
        this.templateRoot = "theme/" + name + "/" + type.name().toLowerCase() + "/";
        this.resourceRoot = templateRoot + "resources/";
        this.messageRoot = templateRoot + "messages/";
        URL url = classLoader.getResource(templateRoot + "theme.properties");
        // A missing theme.properties is not an error; the properties simply stay empty.
        if (url != null) {
            try (InputStream in = url.openStream()) {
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
    public URL getTemplate(String name) {
        // Looked up directly under the theme root, beside theme.properties.
        return classLoader.getResource(templateRoot + name);
    }

    @Override
    public InputStream getResourceAsStream(String path) {
        // Any path holding ".." returns null, even when the dots are only part of a file name such
        // as "a..b.css".
        if (path.contains("..")) {
            return null;
        }
        return classLoader.getResourceAsStream(resourceRoot + path);
    }

    @Override
    public Properties getMessages(String baseBundlename, Locale locale) throws IOException {
        Properties messages = new Properties();
        // Without a locale no file is read, and an empty set is returned.
        if (locale == null) {
            return messages;
        }
        // The file name uses Locale.toString: bundle "messages" with Locale.GERMANY reads
        // "messages/messages_de_DE.properties". There is no fallback to "de" or to a file without
        // a locale.
        URL url = classLoader.getResource(messageRoot + baseBundlename + "_" + locale + ".properties");
        if (url != null) {
            try (InputStream in = url.openStream()) {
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
