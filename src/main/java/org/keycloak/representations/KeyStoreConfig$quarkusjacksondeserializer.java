/*
 * Builds a KeyStoreConfig from JSON by first reading the whole input into a tree, then walking its
 * fields and calling the matching setter for each recognised key. JSON nulls are skipped, so the
 * bean keeps whatever its no-argument constructor set, and unrecognised keys are ignored without
 * error.
 */
package org.keycloak.representations;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.util.Iterator;
import java.util.Map;

public class KeyStoreConfig$quarkusjacksondeserializer extends StdDeserializer {
    public KeyStoreConfig$quarkusjacksondeserializer(){
        super(KeyStoreConfig.class);
    }
    public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws 
    java.io.IOException, com.fasterxml.jackson.core.JacksonException {
        // Reading the full tree first lets keys arrive in any order; a non-object root has no
        // fields, which yields an unpopulated bean.
        JsonNode root = (JsonNode) jp.getCodec().readTree(jp);
        KeyStoreConfig bean = new KeyStoreConfig();
        Iterator<Map.Entry<String, JsonNode>> it = root.fields();
        while(it.hasNext()) {
            Map.Entry thisAttr = (Map.Entry)it.next();
            JsonNode value = (JsonNode) thisAttr.getValue();
            // Skipping here means an explicit null never overwrites a default, the same as a
            // missing key.
            if(value.isNull()) continue;
            String key = (String)thisAttr.getKey();
            // There is no default branch, so misspelled or extra keys are dropped silently.
            switch(key) {
            case "validity":
                // asInt coerces rather than validates: the text "42" becomes 42, while "abc"
                // becomes 0 and is still stored.
                bean.setValidity(value != null
                    ? Integer.valueOf(value.asInt())
                    : null);
                break;
            case "realmAlias":
                bean.setRealmAlias(value != null
                    ? value.asText()
                    : null);
                break;
            case "format":
                bean.setFormat(value != null
                    ? value.asText()
                    : null);
                break;
            case "storePassword":
                bean.setStorePassword(value != null
                    ? value.asText()
                    : null);
                break;
            case "keySize":
                bean.setKeySize(value != null
                    ? Integer.valueOf(value.asInt())
                    : null);
                break;
            case "keyPassword":
                bean.setKeyPassword(value != null
                    ? value.asText()
                    : null);
                break;
            case "keyAlias":
                bean.setKeyAlias(value != null
                    ? value.asText()
                    : null);
                break;
            case "realmCertificate":
                // The text "true" reads as true, while "yes" reads as false.
                bean.setRealmCertificate(value != null
                    ? Boolean.valueOf(value.asBoolean())
                    : null);
                break;
            }
        }
        return bean;
    }
}
