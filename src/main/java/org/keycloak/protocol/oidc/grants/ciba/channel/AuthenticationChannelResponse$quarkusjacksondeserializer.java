/*
 * Builds an AuthenticationChannelResponse from JSON by reading the whole object into a tree and
 * copying known fields onto a new instance made with the no-arg constructor. Only the "status" key
 * is mapped. Every other key is skipped without error.
 */
package org.keycloak.protocol.oidc.grants.ciba.channel;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class AuthenticationChannelResponse$quarkusjacksondeserializer extends StdDeserializer {

    public AuthenticationChannelResponse$quarkusjacksondeserializer() {
        super(AuthenticationChannelResponse.class);
    }

    @Override
    public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
        ObjectCodec codec = p.getCodec();
        JsonNode tree = codec.readTree(p);
        AuthenticationChannelResponse result = new AuthenticationChannelResponse();

        for (Iterator<Map.Entry<String, JsonNode>> it = tree.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> entry = it.next();
            JsonNode fieldValue = entry.getValue();
            // A JSON null leaves the field at its constructor default rather than reaching the
            // enum lookup below.
            if (fieldValue.isNull()) { continue; }
            String key = entry.getKey();
            switch(key) {
                case "status":
                    // Enum.valueOf needs the exact constant name, case included, and throws
                    // IllegalArgumentException for any other text.
                    result.setStatus(AuthenticationChannelResponse.Status.valueOf(fieldValue.asText()));
                    break;
            }
        }

        return result;
    }

}
