/*
 * Serialises an AccountCredentialResource for Jackson as an empty JSON object, since no properties
 * are written, and then applies Jackson's empty-bean rule. The StdSerializer constructor registers
 * it for the AccountCredentialResource class, and serialize does all the work for each value.
 */
package org.keycloak.services.resources.account;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.SimpleType;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class AccountCredentialResource$quarkusjacksonserializer
   extends
     StdSerializer
{

    public AccountCredentialResource$quarkusjacksonserializer() {
        super(AccountCredentialResource.class);
    }

    public void serialize(Object value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        try {
            // The cast makes a value of any other class fail with ClassCastException before
            // anything is written.
            AccountCredentialResource resource = (AccountCredentialResource) value;
            JacksonMapperUtil.SerializationInclude.decode(value, provider);
            // The resource has no properties, so only an empty object is written
            generator.writeStartObject();
            generator.writeEndObject();
            // With FAIL_ON_EMPTY_BEANS off the empty object is the whole output; with it on, an
            // InvalidDefinitionException is thrown after the empty object has already gone to the
            // generator.
            if (!provider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS))
                return;
            throw InvalidDefinitionException.from(generator, "No serializer found for class org.keycloak.services.resources.account.AccountCredentialResource and no properties discovered to create BeanSerializer (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)", SimpleType.constructUnsafe(AccountCredentialResource.class));
        } catch (Throwable throwable) {
            // IOException and other checked failures leave serialize unwrapped.
            throw rethrow(throwable);
        }
    }

    // Throws any throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

}
