/*
 * Writes a CertificateRepresentation as a JSON object holding up to five string properties:
 * certificate, jwks, kid, privateKey and publicKey, in that order. The value is cast and the
 * inclusion setting is resolved once. Each getter's result is then written with writeString only
 * when INCLUDE.shouldSerialize accepts it. jwks is written as a plain string, so any JSON text it
 * holds appears escaped inside a string rather than as a nested object.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class CertificateRepresentation$quarkusjacksonserializer
    extends StdSerializer
{
    public CertificateRepresentation$quarkusjacksonserializer() {
        super(CertificateRepresentation.class);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider)
        throws IOException {
        CertificateRepresentation _object = (CertificateRepresentation) object;
        // Resolved once from the object and provider, so all five properties share one rule; a
        // property it rejects is left out entirely rather than written as null.
        JacksonMapperUtil.SerializationInclude INCLUDE = JacksonMapperUtil.SerializationInclude.decode(object, serializerProvider);
        jsonGenerator.writeStartObject();
        {
            String o = _object.getCertificate();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.certificate);
                jsonGenerator.writeString(o);
            }
        }
        {
            String o = _object.getJwks();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.jwks);
                jsonGenerator.writeString(o);
            }
        }
        {
            String o = _object.getKid();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.kid);
                jsonGenerator.writeString(o);
            }
        }
        {
            String o = _object.getPrivateKey();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.privateKey);
                // privateKey is gated only by INCLUDE, like the other four, so whether it appears
                // depends just on the getter's value and the inclusion setting.
                jsonGenerator.writeString(o);
            }
        }
        {
            String o = _object.getPublicKey();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.publicKey);
                jsonGenerator.writeString(o);
            }
        }
        jsonGenerator.writeEndObject();
    }
}
