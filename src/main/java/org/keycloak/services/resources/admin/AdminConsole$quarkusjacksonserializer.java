/*
 * Writes an AdminConsole to JSON as an object with up to two fields, indexHtmlRedirect and then
 * mainPage, each holding the Response from the matching getter. Each field is written only when
 * the decoded inclusion rules accept its value. A FreeMarkerException from getMainPage is rethrown
 * as an IOException. By that time the start object, and possibly the first field, are already in
 * the generator.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import jakarta.ws.rs.core.Response;

import java.io.IOException;

import org.keycloak.theme.FreeMarkerException;

public class AdminConsole$quarkusjacksonserializer extends StdSerializer {

    public AdminConsole$quarkusjacksonserializer() {
        super(AdminConsole.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator generator, SerializerProvider serializerProvider) throws IOException {
        AdminConsole bean = (AdminConsole)value;
        JacksonMapperUtil.SerializationInclude SI = JacksonMapperUtil.SerializationInclude.decode(value, serializerProvider);
        generator.writeStartObject();
        // The getter call order fixes the field order in the output: indexHtmlRedirect is written
        // before mainPage is even fetched.
        Response indexHtmlRedirect = bean.getIndexHtmlRedirect();
        if (SI.shouldSerialize(indexHtmlRedirect)) {
            generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.indexHtmlRedirect);
            generator.writePOJO(indexHtmlRedirect);
        }
        Response mainPage;
        // Among checked exceptions serialize may throw only IOException, so a FreeMarkerException
        // is wrapped with the original kept as cause.
        try {
            mainPage = bean.getMainPage();
        } catch (FreeMarkerException e) {
            throw new IOException(e);
        }
        if (SI.shouldSerialize(mainPage)) {
            generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.mainPage);
            generator.writePOJO(mainPage);
        }
        generator.writeEndObject();
    }
}
