/*
 * Implements the artifact store. buildArtifact packs a 44-byte artifact: a 2-byte type code, a
 * 2-byte endpoint index, the 20-byte SHA-1 of the issuer and 20 random handle bytes. It
 * Base64-encodes the artifact and stores the message and client ID under it in the session's
 * single-use store. resolveArtifact checks the client and then removes the entry, so an artifact
 * yields its message at most once.
 */
package org.keycloak.protocol.saml;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

import org.keycloak.models.KeycloakSession;

/**
 * SAML 2.0 type 0x0004 artifacts: type code, endpoint index 0, the SHA-1 of the issuer as source ID and a random
 * message handle; the message waits in the single-use store until resolved.
 */
public class DefaultSamlArtifactResolver implements ArtifactResolver {

    /**
     * Keys of the note map stored under each artifact; the build and resolve methods must use the
     * same two.
     */
    private static final String MESSAGE_NOTE = "saml.artifact.message";
    private static final String CLIENT_NOTE = "saml.artifact.client";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public String buildArtifact(KeycloakSession session, String issuer, String clientId, String message, int lifespan) {
        byte[] handle = new byte[20];
        RANDOM.nextBytes(handle);
        byte[] sourceId;
        try {
            sourceId = MessageDigest.getInstance("SHA-1").digest(issuer.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // 2 + 2 + 20 + 20 = 44, so the puts fill the buffer exactly and array() returns the whole
        // artifact.
        String artifact = Base64.getEncoder().encodeToString(ByteBuffer.allocate(44).put((byte) 0).put((byte) 4)
                .put((byte) 0).put((byte) 0).put(sourceId).put(handle).array());
        session.singleUseObjects().put(artifact, lifespan, Map.of(MESSAGE_NOTE, message, CLIENT_NOTE, clientId));
        return artifact;
    }

    @Override
    public String resolveArtifact(KeycloakSession session, String clientId, String artifact) {
        Map<String, String> notes = session.singleUseObjects().get(artifact);
        // A call from another client gets null without removing the entry, so the client it was
        // issued to can still resolve it.
        if (notes == null || !clientId.equals(notes.get(CLIENT_NOTE))) {
            return null;
        }
        // The remove, not the get, decides the outcome: if another call removed the entry in
        // between, this call gets null.
        notes = session.singleUseObjects().remove(artifact);
        return notes == null ? null : notes.get(MESSAGE_NOTE);
    }

    @Override
    public void close() {
    }
}
