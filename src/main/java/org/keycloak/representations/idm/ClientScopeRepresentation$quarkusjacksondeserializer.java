/*
 * Builds a ClientScopeRepresentation from JSON: it reads the whole object into a JsonNode tree,
 * then walks its fields and sends each known name to the matching setter. Text properties are read
 * with asText. attributes becomes a HashMap of String to String and protocolMappers becomes an
 * ArrayList of ProtocolMapperRepresentation, both converted through the deserialization context.
 * Unknown names and JSON null values are skipped, so those properties keep whatever the new
 * instance starts with.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClientScopeRepresentation$quarkusjacksondeserializer extends StdDeserializer {

    public ClientScopeRepresentation$quarkusjacksondeserializer() {
        super(ClientScopeRepresentation.class);
    }

    @Override
    public Object deserialize(final JsonParser jsonParser,
                              final DeserializationContext deserializationContext) throws IOException,
                                                                                          JacksonException {

      // Reading the full tree takes the whole object off the parser before any setter runs. A root
      // node that is not an object has no fields, so the result comes back unpopulated.
      final JsonNode node = jsonParser.getCodec().readTree(jsonParser);
      final ClientScopeRepresentation result = new ClientScopeRepresentation();
      
      for(final Iterator<Map.Entry<String,JsonNode>> it = node.fields(); it.hasNext();) {
          final Map.Entry<String,JsonNode> entry = it.next();
          final JsonNode jsn = entry.getValue();

          // null JSON values leave the property unset
          if (!jsn.isNull()){
              final Object key = entry.getKey();
              // Names must match exactly, including case. Unmatched keys fall through the switch
              // without error, so unknown properties are ignored rather than rejected.
              switch ((String)key) {
                  case "attributes" :
                      // The conversion targets a String-to-String map. Values Jackson cannot
                      // coerce to String make readTreeAsValue throw, and that aborts the whole
                      // deserialization.
                      Map attributes = deserializationContext.readTreeAsValue(
                          jsn,
                          deserializationContext.getTypeFactory()
                              .constructMapType(HashMap.class, String.class, String.class));
                      result.setAttributes(attributes);
                      break;
                  // asText gives the text form of scalar nodes, e.g. "id": 42 is stored as "42",
                  // while an object or array node yields an empty string.
                  case "description" : result.setDescription(jsn!=null?jsn.asText():null); break;
                  case "id" : result.setId(jsn!=null?jsn.asText():null); break;
                  case "name" : result.setName(jsn!=null?jsn.asText():null); break;
                  case "protocol" : result.setProtocol(jsn!=null?jsn.asText():null); break;
                  case "protocolMappers" :
                      List protocolMappers = deserializationContext.readTreeAsValue(
                          jsn,
                          deserializationContext.getTypeFactory()
                              .constructCollectionType(ArrayList.class, ProtocolMapperRepresentation.class));
                      result.setProtocolMappers(protocolMappers);
                      break;
              }
          }
      }
      return result;
    }
}
