/*
 * Serializes a ClientPoliciesResource as {} because it has no properties to write, and then
 * applies Jackson's empty-bean rule: it returns quietly when FAIL_ON_EMPTY_BEANS is disabled and
 * otherwise throws InvalidDefinitionException naming this type.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.SimpleType;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ClientPoliciesResource$quarkusjacksonserializer extends StdSerializer {
    public  ClientPoliciesResource$quarkusjacksonserializer() {
        super(ClientPoliciesResource.class);
    }

    @Override
     public void serialize(Object obj, JsonGenerator gen, SerializerProvider provider) throws IOException {
         final org.keycloak.services.resources.admin.ClientPoliciesResource bean = (org.keycloak.services.resources.admin.ClientPoliciesResource) obj;
         // The result is not kept; with no properties there is nothing for the inclusion rule to
         // filter.
         JacksonMapperUtil.SerializationInclude.decode(obj, provider);
         gen.writeStartObject();
         // Both braces are written before the check, so a failing call still leaves {} in the
         // generator's output.
         gen.writeEndObject();
         // Returning here is the only way to finish without an exception; since the feature is on
         // by default in Jackson, the mapper must disable it for that.
         if (!provider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
             return;
         }
         // no properties to write: fail like Jackson's default for empty beans
         throw InvalidDefinitionException.from(gen,
                 "No serializer found for class org.keycloak.services.resources.admin.ClientPoliciesResource and no properties discovered to create BeanSerializer (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)",
                 SimpleType.constructUnsafe(ClientPoliciesResource.class));
     } 


 }
