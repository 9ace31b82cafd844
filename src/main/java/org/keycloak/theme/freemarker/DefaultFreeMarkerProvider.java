/*
 * Renders a named template of a theme into a string. Each theme's FreeMarker configuration is
 * built on first use. It is stored under a type/name key in a map the factory shares with every
 * provider, so later renders reuse its template cache. Templates are fetched from the URLs the
 * theme returns. I/O and template errors are wrapped in FreeMarkerException.
 */
package org.keycloak.theme.freemarker;

import java.io.IOException;
import java.io.StringWriter;
import java.net.URL;
import java.util.Map;

import freemarker.cache.URLTemplateLoader;
import freemarker.core.HTMLOutputFormat;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import org.keycloak.theme.FreeMarkerException;
import org.keycloak.theme.Theme;

/**
 * Renders the templates of a theme; the output is HTML, so values are escaped unless a template says otherwise.
 * The configuration of each theme (and its template cache) is kept by the factory.
 */
public class DefaultFreeMarkerProvider implements FreeMarkerProvider {

    /**
     * This is the factory's map, passed in as a ConcurrentHashMap and shared by all providers it
     * creates.
     */
    private final Map<String, Configuration> configurations;

    public DefaultFreeMarkerProvider(Map<String, Configuration> configurations) {
        this.configurations = configurations;
    }

    @Override
    public String processTemplate(Object data, String templateName, Theme theme) throws FreeMarkerException {
        try {
            Template template = configuration(theme).getTemplate(templateName);
            StringWriter out = new StringWriter();
            template.process(data, out);
            return out.toString();
        } catch (IOException | TemplateException e) {
            throw new FreeMarkerException("Failed to process template " + templateName, e);
        }
    }

    private Configuration configuration(Theme theme) {
        // Example: a login theme named base gives the key LOGIN/base, since the enum prints its
        // constant name.
        String key = theme.getType() + "/" + theme.getName();
        Configuration configuration = configurations.get(key);
        // Only the first render of a theme builds its configuration; afterwards the stored one is
        // returned.
        if (configuration == null) {
            configuration = new Configuration(Configuration.VERSION_2_3_32);
            configuration.setDefaultEncoding("UTF-8");
            configuration.setOutputFormat(HTMLOutputFormat.INSTANCE);
            // Output stays HTML whatever the template's file extension. Locale-suffixed variants
            // of a template name are not searched for.
            configuration.setRecognizeStandardFileExtensions(false);
            configuration.setLocalizedLookup(false);
            // Each configuration loads only through its own theme, so names resolve the way
            // Theme.getTemplate resolves them.
            configuration.setTemplateLoader(new ThemeTemplateLoader(theme));
            configurations.put(key, configuration);
        }
        return configuration;
    }

    @Override
    public void close() {
    }

    private static class ThemeTemplateLoader extends URLTemplateLoader {

        private final Theme theme;

        ThemeTemplateLoader(Theme theme) {
            this.theme = theme;
        }

        @Override
        protected URL getURL(String name) {
            try {
                return theme.getTemplate(name);
            } catch (IOException e) {
                // A failed lookup becomes null. FreeMarker treats null as template not found, so
                // getTemplate throws and processTemplate wraps the error.
                return null;
            }
        }
    }
}
