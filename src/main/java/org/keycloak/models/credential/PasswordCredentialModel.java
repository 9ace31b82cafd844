/*
 * Maps a password credential to and from the two JSON strings a CredentialModel carries.
 * createFromValues takes the typed values and writes credential data (iterations, algorithm,
 * parameters) and secret data (hash, Base64 salt, empty parameters). createFromCredentialModel
 * parses both strings back into typed fields and copies the id, type, label, creation date and the
 * original JSON onto the new model. Both paths share one static ObjectMapper through write and
 * read, and the typed fields are fixed once the constructor runs.
 */
package org.keycloak.models.credential;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.keycloak.credential.CredentialModel;

/**
 * A password credential: the hash algorithm and its parameters in the credential data, the hash and salt in the
 * secret data, both JSON as the credential table stores them.
 */
public class PasswordCredentialModel extends CredentialModel {

    public static final String TYPE = "password";
    public static final String PASSWORD_HISTORY = "password-history";

    /**
     * Every instance shares this one mapper for both serializing and parsing. It is never
     * reconfigured after construction.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final String algorithm;
    private final int hashIterations;
    private final Map<String, List<String>> additionalParameters;
    private final String value;
    private final byte[] salt;

    private PasswordCredentialModel(String algorithm, int hashIterations, Map<String, List<String>> additionalParameters,
            String value, byte[] salt) {
        this.algorithm = algorithm;
        this.hashIterations = hashIterations;
        // A null parameter map is replaced with an empty, immutable map. This means
        // getAdditionalParameters never returns null, and the credential data gets {} instead of
        // null.
        this.additionalParameters = additionalParameters == null ? Collections.emptyMap() : additionalParameters;
        this.value = value;
        this.salt = salt;
    }

    public static PasswordCredentialModel createFromValues(String algorithm, byte[] salt, int hashIterations, String encodedPassword) {
        // Passing null parameters ends up as an empty map in the constructor.
        return createFromValues(algorithm, salt, hashIterations, null, encodedPassword);
    }

    public static PasswordCredentialModel createFromValues(String algorithm, byte[] salt, int hashIterations,
            Map<String, List<String>> additionalParameters, String encodedPassword) {
        PasswordCredentialModel model = new PasswordCredentialModel(algorithm, hashIterations, additionalParameters, encodedPassword, salt);
        // LinkedHashMap keeps insertion order, so with 27500 iterations the JSON begins
        // {"hashIterations":27500,"algorithm":...}.
        Map<String, Object> credentialData = new LinkedHashMap<>();
        credentialData.put("hashIterations", hashIterations);
        credentialData.put("algorithm", algorithm);
        // This reads the normalized field instead of the argument, so a null argument is written
        // as {}.
        credentialData.put("additionalParameters", model.additionalParameters);
        Map<String, Object> secretData = new LinkedHashMap<>();
        secretData.put("value", encodedPassword);
        // The salt uses standard Base64; the bytes {1,2,3} become "AQID". A null salt is written
        // as JSON null.
        secretData.put("salt", salt == null ? null : Base64.getEncoder().encodeToString(salt));
        // The secret data always carries an empty parameter map. The parameters that were passed
        // in appear only in the credential data.
        secretData.put("additionalParameters", Collections.emptyMap());
        model.setType(TYPE);
        model.setCredentialData(write(credentialData));
        model.setSecretData(write(secretData));
        return model;
    }

    @SuppressWarnings("unchecked")
    public static PasswordCredentialModel createFromCredentialModel(CredentialModel credentialModel) {
        // When either string is null, read returns an empty map, so the missing fields come out
        // null (or -1 for iterations) and no exception is thrown. Malformed JSON throws
        // UncheckedIOException.
        Map<String, Object> credentialData = read(credentialModel.getCredentialData());
        Map<String, Object> secretData = read(credentialModel.getSecretData());
        // Jackson may turn a JSON number into Integer, Long or BigInteger, so the value is cast to
        // Number. A missing value becomes -1.
        Number iterations = (Number) credentialData.get("hashIterations");
        String salt = (String) secretData.get("salt");
        PasswordCredentialModel model = new PasswordCredentialModel((String) credentialData.get("algorithm"),
                iterations == null ? -1 : iterations.intValue(),
                (Map<String, List<String>>) credentialData.get("additionalParameters"), (String) secretData.get("value"),
                salt == null ? null : Base64.getDecoder().decode(salt));
        model.setId(credentialModel.getId());
        model.setType(credentialModel.getType());
        model.setUserLabel(credentialModel.getUserLabel());
        model.setCreatedDate(credentialModel.getCreatedDate());
        // The original strings are reused as they are, not re-serialized from the parsed fields.
        // Keys this class does not read are therefore kept.
        model.setCredentialData(credentialModel.getCredentialData());
        model.setSecretData(credentialModel.getSecretData());
        return model;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public int getHashIterations() {
        return hashIterations;
    }

    public Map<String, List<String>> getAdditionalParameters() {
        return additionalParameters;
    }

    public String getValue() {
        return value;
    }

    /**
     * This returns the field itself, so changing the array changes this model's salt.
     */
    public byte[] getSalt() {
        return salt;
    }

    private static String write(Map<String, Object> data) {
        try {
            return MAPPER.writeValueAsString(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Jackson's checked IOException is wrapped in UncheckedIOException, which lets the static
     * factories call this without declaring it.
     */
    private static Map<String, Object> read(String json) {
        if (json == null) {
            return Collections.emptyMap();
        }
        try {
            return MAPPER.readValue(json, new TypeReference<Map<String, Object>>() {
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
