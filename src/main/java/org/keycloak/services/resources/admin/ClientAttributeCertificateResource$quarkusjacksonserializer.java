/*
 * Writes a ClientAttributeCertificateResource as a JSON object with at most one field, its key
 * info, read through getKeyInfo and emitted with Jackson's POJO handling.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

import org.keycloak.representations.idm.CertificateRepresentation;

public class ClientAttributeCertificateResource$quarkusjacksonserializer extends StdSerializer {
    public  ClientAttributeCertificateResource$quarkusjacksonserializer() {
        super(ClientAttributeCertificateResource.class);
    }

    @Override
     public void serialize(Object obj, JsonGenerator gen, SerializerProvider provider) throws IOException {
         final org.keycloak.services.resources.admin.ClientAttributeCertificateResource bean = (org.keycloak.services.resources.admin.ClientAttributeCertificateResource) obj;
         // Decodes the inclusion rule in effect for this object; a keyInfo the rule rejects is
         // skipped, which leaves an empty object {}.
         JacksonMapperUtil.SerializationInclude serializationInclude = JacksonMapperUtil.SerializationInclude.decode(obj, provider);
         gen.writeStartObject();
         final CertificateRepresentation keyInfo_ = bean.getKeyInfo();
         if(serializationInclude.shouldSerialize(keyInfo_)) {
             gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.keyInfo);
             // writePOJO hands the nested CertificateRepresentation to whichever serializer the
             // generator's codec finds for its type.
             gen.writePOJO(keyInfo_);
         }
         gen.writeEndObject();
     } 


 }
