package org.keycloak.protocol.oidc.endpoints;

import java.io.IOException;
import java.io.InputStream;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.services.resources.ThemeResource;
import org.keycloak.theme.Theme;

/**
 * The HTML pages the OIDC endpoints serve in iframes, from the resources of the realm's login theme.
 */
public class IframeUtil {

    /**
     * The page, cached by the browser when asked for with the current resources version, else not cached.
     */
    public static Response returnIframeFromResources(String fileName, String version, KeycloakSession session) {
        try {
            InputStream resource = session.theme().getTheme(Theme.Type.LOGIN).getResourceAsStream(fileName);
            if (resource == null) {
                throw new NotFoundException("Could not find " + fileName);
            }
            byte[] content;
            try (InputStream in = resource) {
                content = in.readAllBytes();
            }
            Response.ResponseBuilder response = Response.ok(content, MediaType.TEXT_HTML_TYPE.withCharset("utf-8"));
            response.header("Cache-Control", ThemeResource.RESOURCES_VERSION.equals(version) ? "max-age=2592000" : "no-cache");
            return response.build();
        } catch (IOException e) {
            throw new NotFoundException("Could not read " + fileName);
        }
    }
}
