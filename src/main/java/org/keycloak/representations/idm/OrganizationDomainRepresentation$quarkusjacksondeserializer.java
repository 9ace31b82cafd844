/*
 * Builds an OrganizationDomainRepresentation from JSON by first reading the whole input into a
 * tree and then copying recognised keys onto a new instance. Only name and verified are
 * recognised, and other keys are ignored without error. Keys whose value is JSON null are skipped,
 * so the instance keeps its defaults for them.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class OrganizationDomainRepresentation$quarkusjacksondeserializer extends StdDeserializer {

    public OrganizationDomainRepresentation$quarkusjacksondeserializer() {
        super(OrganizationDomainRepresentation.class);
    }

    @Override
    public Object deserialize(JsonParser parser, DeserializationContext context) throws IOException, JacksonException {
         ObjectCodec codec = parser.getCodec();
         // readTree relies on the parser carrying a codec, and it consumes the entire object
         // before any field is applied.
         JsonNode node = codec.readTree(parser);
         OrganizationDomainRepresentation deserialized = new OrganizationDomainRepresentation();
         Iterator<Map.Entry<String, JsonNode>> iterator = node.fields();
         while(iterator.hasNext()) {
             Map.Entry<String, JsonNode> field = iterator.next();
             JsonNode value = field.getValue();
             if(value.isNull()) {
                 continue;
             }
             switch(field.getKey()) {
                 case "name":
                    // asText gives the text of a string node and the textual form of a scalar,
                    // e.g. the number 5 becomes "5".
                    String name = (value != null) ? value.asText() : null;
                    deserialized.setName(name);
                    break;
                 case "verified":
                     // asBoolean converts leniently: true or 1 yields true, while "yes", 0 or an
                     // object yields false.
                     boolean verified = (value != null) ? value.asBoolean() : false;
                     deserialized.setVerified(verified);
             }
         }
         return deserialized;
    }

}
