package org.keycloak.services.resources;

import java.util.Base64;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.idm.PublishedRealmRepresentation;
import org.keycloak.services.Urls;

/**
 * The public information of a realm at /realms/{realm}: its name and public key.
 */
public class PublicRealmResource {

    private final KeycloakSession session;

    public PublicRealmResource(KeycloakSession session) {
        this.session = session;
    }

    @OPTIONS
    public Response accountPreflight() {
        return Response.ok().header("Access-Control-Allow-Methods", "GET, OPTIONS").build();
    }

    /**
     * The realm's name, the public key of its active RS256 key (the base64 of its X.509 SubjectPublicKeyInfo), the
     * URLs of its token and account services and its not-before time.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public PublishedRealmRepresentation getRealm() {
        RealmModel realm = session.getContext().getRealm();
        String issuer = Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName());
        PublishedRealmRepresentation rep = new PublishedRealmRepresentation();
        rep.setRealm(realm.getName());
        rep.setTokenServiceUrl(issuer + "/protocol/openid-connect");
        rep.setAccountServiceUrl(Urls.accountBase(OIDCHttpRequest.getBaseUri(), realm.getName()).toString());
        KeyWrapper key = session.keys().getActiveKey(realm, KeyUse.SIG, Algorithm.RS256);
        if (key != null && key.getPublicKey() != null) {
            rep.setPublicKeyPem(Base64.getEncoder().encodeToString(key.getPublicKey().getEncoded()));
        }
        rep.setNotBefore(realm.getNotBefore());
        return rep;
    }
}
