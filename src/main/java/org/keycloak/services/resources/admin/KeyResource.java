/*
 * Reports the realm's keys to admins with view rights. getKeyMetadata reads the key stream once
 * into a list, derives the active kid for each algorithm from that list, and converts each key
 * through toRepresentation. Both parts of the response therefore describe the same snapshot.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.security.cert.CertificateEncodingException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.keycloak.crypto.KeyWrapper;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.KeysMetadataRepresentation;
import org.keycloak.representations.idm.KeysMetadataRepresentation.KeyMetadataRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * The keys of a realm, at /admin/realms/{realm}/keys.
 */
public class KeyResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public KeyResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    /**
     * The keys of the realm's key providers, highest priority first, and for each algorithm the kid of the active key
     * used to sign or encrypt.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public KeysMetadataRepresentation getKeyMetadata() {
        auth.realm().requireViewRealm();
        // The stream is collected to a list because it is walked twice, once for the active map
        // and once for the key list.
        List<KeyWrapper> keys = session.keys().getKeysStream(realm).toList();
        Map<String, String> active = new HashMap<>();
        for (KeyWrapper key : keys) {
            if (key.getStatus() != null && key.getStatus().isActive() && key.getAlgorithm() != null) {
                // putIfAbsent keeps the first active key in stream order. With active RS256 keys a
                // then b, active maps RS256 to a. Keys with no status or algorithm are left out
                // here but still listed.
                active.putIfAbsent(key.getAlgorithm(), key.getKid());
            }
        }
        KeysMetadataRepresentation rep = new KeysMetadataRepresentation();
        rep.setActive(active);
        rep.setKeys(keys.stream().map(KeyResource::toRepresentation).toList());
        return rep;
    }

    private static KeyMetadataRepresentation toRepresentation(KeyWrapper key) {
        KeyMetadataRepresentation rep = new KeyMetadataRepresentation();
        rep.setProviderId(key.getProviderId());
        rep.setProviderPriority(key.getProviderPriority());
        rep.setKid(key.getKid());
        // A missing status stays null instead of failing on name().
        rep.setStatus(key.getStatus() == null ? null : key.getStatus().name());
        rep.setType(key.getType());
        rep.setAlgorithm(key.getAlgorithm());
        rep.setUse(key.getUse());
        // The public key is only included when present, as Base64 of its encoded form.
        if (key.getPublicKey() != null) {
            rep.setPublicKey(Base64.getEncoder().encodeToString(key.getPublicKey().getEncoded()));
        }
        // A certificate adds its Base64 DER form and validTo, its notAfter in epoch milliseconds.
        // An encoding failure aborts the whole response as an IllegalStateException.
        if (key.getCertificate() != null) {
            try {
                rep.setCertificate(Base64.getEncoder().encodeToString(key.getCertificate().getEncoded()));
            } catch (CertificateEncodingException e) {
                throw new IllegalStateException("Failed to encode the certificate of key " + key.getKid(), e);
            }
            rep.setValidTo(key.getCertificate().getNotAfter().getTime());
        }
        return rep;
    }
}
