/*
 * Serves a realm's localization texts as a key-to-text map per locale. Reads need any admin role,
 * and writes need manage-realm rights. Each handler runs its permission check before it reads or
 * changes the texts through the RealmModel, so a denied request changes nothing. The multipart
 * upload parses a JSON file and passes the resulting map to the JSON create-or-update handler, so
 * both write paths share the same null handling and storage call.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Localization texts of a realm, at /admin/realms/{realm}/localization.
 */
public class RealmLocalizationResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    /**
     * Permission evaluator for this realm; every handler asks it first.
     */
    private final AdminPermissionEvaluator auth;

    public RealmLocalizationResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<String> getRealmLocalizationLocales() {
        auth.requireAnyAdminRole();
        // Lists the locales that have texts, in natural string order: keys fr, de and en come back
        // as de, en, fr.
        return realm.getRealmLocalizationTexts().keySet().stream().sorted().toList().stream();
    }

    @Path("/{locale}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> getRealmLocalizationTexts(@PathParam("locale") String locale,
            @QueryParam("useRealmDefaultLocaleFallback") Boolean useFallback) {
        auth.requireAnyAdminRole();
        Map<String, String> texts = new HashMap<>();
        // The default locale's texts go in only when the flag is true and the realm has a default
        // locale set; a missing flag counts as false.
        if (useFallback != null && useFallback && realm.getDefaultLocale() != null) {
            texts.putAll(realm.getRealmLocalizationTextsByLocale(realm.getDefaultLocale()));
        }
        // The requested locale goes in second so its texts override the default ones key by key: a
        // default of {a=1, b=2} with a locale of {b=3} gives {a=1, b=3}.
        texts.putAll(realm.getRealmLocalizationTextsByLocale(locale));
        return texts;
    }

    @Path("/{locale}")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void createOrUpdateRealmLocalizationTexts(@PathParam("locale") String locale,
            Map<String, String> localizationTexts) {
        auth.realm().requireManageRealm();
        // A missing body is a no-op rather than an error.
        if (localizationTexts != null) {
            realm.createOrUpdateRealmLocalizationTexts(locale, localizationTexts);
        }
    }

    @Path("/{locale}")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public void createOrUpdateRealmLocalizationTextsFromFile(@PathParam("locale") String locale) {
        auth.realm().requireManageRealm();
        // Takes the multipart part named file as raw bytes; without it the request is answered
        // with 400 before any parsing.
        byte[] file = OIDCHttpRequest.getMultipartFormParts().get("file");
        if (file == null) {
            throw AdminResponses.badRequest("file is missing");
        }
        try {
            // Parses the bytes as a flat JSON object of strings and reuses the JSON handler, which
            // runs the manage-realm check again. Jackson's parse and mapping errors are
            // IOExceptions, so malformed content becomes a 400 carrying the parser message.
            createOrUpdateRealmLocalizationTexts(locale, new ObjectMapper().readValue(file, new TypeReference<Map<String, String>>() {
            }));
        } catch (IOException e) {
            throw AdminResponses.badRequest("Could not read the localization texts: " + e.getMessage());
        }
    }

    @Path("/{locale}")
    @DELETE
    public void deleteRealmLocalizationTexts(@PathParam("locale") String locale) {
        auth.realm().requireManageRealm();
        // A false result means the locale had no texts to remove, which is answered with 404.
        if (!realm.removeRealmLocalizationTexts(locale)) {
            throw new NotFoundException("No localization texts for locale " + locale + " found.");
        }
    }

    @Path("/{locale}/{key}")
    @GET
    public String getRealmLocalizationText(@PathParam("locale") String locale, @PathParam("key") String key) {
        auth.requireAnyAdminRole();
        // A key that is missing from the locale's map gives null here and then 404.
        String text = realm.getRealmLocalizationTextsByLocale(locale).get(key);
        if (text == null) {
            throw new NotFoundException("Localization text not found");
        }
        return text;
    }

    @Path("/{locale}/{key}")
    @PUT
    @Consumes(MediaType.TEXT_PLAIN)
    public void saveRealmLocalizationText(@PathParam("locale") String locale, @PathParam("key") String key, String text) {
        auth.realm().requireManageRealm();
        // Stores a single key. A null body is saved as the empty string, because Map.of rejects
        // null values.
        realm.createOrUpdateRealmLocalizationTexts(locale, Map.of(key, text == null ? "" : text));
    }

    @Path("/{locale}/{key}")
    @DELETE
    public void deleteRealmLocalizationText(@PathParam("locale") String locale, @PathParam("key") String key) {
        auth.realm().requireManageRealm();
        if (!realm.removeRealmLocalizationText(locale, key)) {
            throw new NotFoundException("Localization text not found");
        }
    }
}
