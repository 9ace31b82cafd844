/*
 * Models a WebAuthn credential as a mutable map that backs every getter and is serialized as the
 * credential data JSON. create fills the map from typed arguments and writes it.
 * createFromCredentialModel parses stored JSON into the map and copies the other CredentialModel
 * fields. updateCounter changes the map and writes it again, keeping the stored string in step
 * with what the getters return. The secret data written by create is always "{}".
 */
package org.keycloak.models.credential;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.keycloak.credential.CredentialModel;

/**
 * A WebAuthn credential (type {@code webauthn} or {@code webauthn-passwordless}): the credential data holds the
 * authenticator's AAGUID, the credential id and the COSE public key (standard Base64), the signature counter, the
 * attestation statement format and the transports; the secret data is empty.
 */
public class WebAuthnCredentialModel extends CredentialModel {

    public static final String TYPE_TWOFACTOR = "webauthn";
    public static final String TYPE_PASSWORDLESS = "webauthn-passwordless";

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * The getters read from this map. Any change to it must be followed by
     * setCredentialData(write(data)), as updateCounter does; otherwise the stored JSON and the
     * getters disagree.
     */
    private final Map<String, Object> data;

    private WebAuthnCredentialModel(Map<String, Object> data) {
        this.data = data;
    }

    public static WebAuthnCredentialModel create(String type, String userLabel, String aaguid, String credentialId,
            String credentialPublicKey, long counter, String attestationStatementFormat, Set<String> transports) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("aaguid", aaguid);
        data.put("credentialId", credentialId);
        data.put("counter", counter);
        // The key is written with a null value, so the JSON contains "attestationStatement":null.
        data.put("attestationStatement", null);
        data.put("credentialPublicKey", credentialPublicKey);
        data.put("attestationStatementFormat", attestationStatementFormat);
        // Null transports become an empty set, which is serialized as [].
        data.put("transports", transports == null ? Collections.emptySet() : transports);
        WebAuthnCredentialModel model = new WebAuthnCredentialModel(data);
        model.setType(type);
        model.setUserLabel(userLabel);
        // New credentials are stamped with the current epoch milliseconds. Parsed credentials
        // instead keep the date from the source model.
        model.setCreatedDate(System.currentTimeMillis());
        model.setCredentialData(write(data));
        model.setSecretData("{}");
        return model;
    }

    public static WebAuthnCredentialModel createFromCredentialModel(CredentialModel credentialModel) {
        WebAuthnCredentialModel model;
        try {
            // Parsing gives JSON arrays as Lists and numbers as Integer or Long, which is why the
            // getters below convert types. Malformed JSON is rethrown as UncheckedIOException.
            model = new WebAuthnCredentialModel(MAPPER.readValue(credentialModel.getCredentialData(),
                    new TypeReference<LinkedHashMap<String, Object>>() {
                    }));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        model.setId(credentialModel.getId());
        model.setType(credentialModel.getType());
        model.setUserLabel(credentialModel.getUserLabel());
        model.setCreatedDate(credentialModel.getCreatedDate());
        model.setCredentialData(credentialModel.getCredentialData());
        model.setSecretData(credentialModel.getSecretData());
        return model;
    }

    public String getAaguid() {
        return (String) data.get("aaguid");
    }

    public String getCredentialId() {
        return (String) data.get("credentialId");
    }

    public String getCredentialPublicKey() {
        return (String) data.get("credentialPublicKey");
    }

    public long getCounter() {
        // After parsing, a small counter comes back as Integer, so it is read through Number. A
        // missing or null counter returns 0.
        return data.get("counter") == null ? 0 : ((Number) data.get("counter")).longValue();
    }

    public String getAttestationStatementFormat() {
        return (String) data.get("attestationStatementFormat");
    }

    public Set<String> getTransports() {
        Object transports = data.get("transports");
        // After parsing, transports is a List. It is rebuilt as an ordered set, so
        // ["usb","nfc","usb"] becomes {usb, nfc}.
        return transports == null ? Collections.emptySet() : ((Collection<?>) transports).stream().map(String::valueOf)
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    public void updateCounter(long counter) {
        // The map is updated first and then re-serialized, so both getCounter and the stored
        // credential data show the new value.
        data.put("counter", counter);
        setCredentialData(write(data));
    }

    private static String write(Map<String, Object> data) {
        try {
            return MAPPER.writeValueAsString(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
