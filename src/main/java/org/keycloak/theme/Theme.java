package org.keycloak.theme;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Properties;

/**
 * One type of a theme (login, account, admin, email, welcome or common): its templates, resources, messages and
 * theme.properties, with the names of the theme it extends (parent) and of the theme it imports.
 */
public interface Theme {

    enum Type {
        LOGIN, ACCOUNT, ADMIN, EMAIL, WELCOME, COMMON
    }

    String getName();

    String getParentName();

    String getImportName();

    Type getType();

    URL getTemplate(String name) throws IOException;

    InputStream getResourceAsStream(String path) throws IOException;

    default Properties getMessages(Locale locale) throws IOException {
        return getMessages("messages", locale);
    }

    Properties getMessages(String baseBundlename, Locale locale) throws IOException;

    Properties getProperties() throws IOException;
}
