/*
 * Static helpers read the HTTP request that RESTEasy Reactive's CurrentRequestManager holds for
 * the call being served. The two form readers first check the Content-Type. They then use form
 * data the framework has already parsed, if any. Otherwise they parse the raw body themselves:
 * URL-encoded pairs are decoded as UTF-8, and multipart bodies are split on their boundary. Query
 * parameters, headers, method and base URI come straight from the request context, and the client
 * address comes from the underlying Vert.x request.
 */
package org.keycloak.protocol.oidc.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.vertx.core.http.HttpServerRequest;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.jboss.resteasy.reactive.server.core.multipart.FormData;
import org.jboss.resteasy.reactive.server.multipart.FormValue;

/**
 * The current HTTP request as the OpenID Connect endpoints read it: its form parameters
 * ({@code application/x-www-form-urlencoded}, decoded as UTF-8), headers, base URI and client address.
 */
public final class OIDCHttpRequest {

    /**
     * Only static methods are offered, so no instances are made.
     */
    private OIDCHttpRequest() {
    }

    /**
     * Returns an empty map, never null, when the Content-Type is missing or is not a URL-encoded
     * form.
     */
    public static MultivaluedMap<String, String> getDecodedFormParameters() {
        ResteasyReactiveRequestContext request = CurrentRequestManager.get();
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        MediaType type = request.getHttpHeaders().getMediaType();
        // isCompatible compares only type and subtype, so a header such as
        // application/x-www-form-urlencoded;charset=UTF-8 still passes.
        if (type == null || !MediaType.APPLICATION_FORM_URLENCODED_TYPE.isCompatible(type)) {
            return params;
        }
        // When the framework has already parsed the form, its values are copied and the body is
        // left alone; every value of a repeated name is kept, in order.
        FormData formData = request.getFormData();
        if (formData != null) {
            for (String name : formData) {
                formData.get(name).forEach(value -> params.add(name, value.getValue()));
            }
            return params;
        }
        byte[] body;
        try (InputStream in = request.getInputStream()) {
            body = in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // readAllBytes uses up the body stream, so a new stream over the same bytes is put back
        // for any later reader of the request.
        request.setInputStream(new ByteArrayInputStream(body));
        // A URL-encoded body is ASCII, because multibyte characters arrive percent-encoded; they
        // only become UTF-8 text in the decode calls below.
        String form = new String(body, StandardCharsets.US_ASCII);
        // Empty pieces, such as those from a=1&&b=2 or a trailing &, are skipped.
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Splits at the first '=': a=b=c gives name a with value b=c, and a bare flag gives
            // name flag with an empty value. URLDecoder also turns + into a space.
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.add(name, value);
        }
        return params;
    }

    /**
     * The parts of a {@code multipart/form-data} request by name (the first of each name), as bytes.
     */
    public static Map<String, byte[]> getMultipartFormParts() {
        ResteasyReactiveRequestContext request = CurrentRequestManager.get();
        Map<String, byte[]> parts = new HashMap<>();
        MediaType type = request.getHttpHeaders().getMediaType();
        // Any other Content-Type, or none, yields an empty map.
        if (type == null || !MediaType.MULTIPART_FORM_DATA_TYPE.isCompatible(type)) {
            return parts;
        }
        try {
            FormData formData = request.getFormData();
            if (formData != null) {
                for (String name : formData) {
                    // Only the first value of each name is kept; a file item is read fully into
                    // memory.
                    FormValue value = formData.getFirst(name);
                    if (value.isFileItem()) {
                        try (InputStream in = value.getFileItem().getInputStream()) {
                            parts.put(name, in.readAllBytes());
                        }
                    } else {
                        parts.put(name, value.getValue().getBytes(StandardCharsets.UTF_8));
                    }
                }
                return parts;
            }
            String body;
            try (InputStream in = request.getInputStream()) {
                // ISO-8859-1 maps each byte to one char and back, so binary part contents survive
                // the string handling, and the getBytes below returns the original bytes.
                body = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            }
            // For boundary XyZ the delimiter is --XyZ. Splitting on it leaves the preamble, then
            // each part with its CRLF-separated headers, then the closing -- tail.
            String delimiter = "--" + type.getParameters().get("boundary");
            for (String part : body.split(Pattern.quote(delimiter))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                // Skips pieces that have no blank line ending their headers, and pieces whose
                // name="..." appears only in the content; the preamble and the tail are skipped
                // this way.
                if (headersEnd < 0 || !name.find() || name.start() > headersEnd) {
                    continue;
                }
                String content = part.substring(headersEnd + 4);
                // The CRLF just before the next delimiter belongs to the delimiter, not to the
                // content.
                content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                // putIfAbsent keeps the first part of a repeated name, matching getFirst above.
                parts.putIfAbsent(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
            return parts;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static MultivaluedMap<String, String> getQueryParameters() {
        return CurrentRequestManager.get().getUriInfo().getQueryParameters();
    }

    public static HttpHeaders getHttpHeaders() {
        return CurrentRequestManager.get().getHttpHeaders();
    }

    public static String getMethod() {
        return CurrentRequestManager.get().getMethod();
    }

    /**
     * The root URI of the server as the request reached it, e.g. {@code http://localhost:8080/}.
     */
    public static URI getBaseUri() {
        return CurrentRequestManager.get().getUriInfo().getBaseUri();
    }

    public static String getRemoteAddress() {
        // Returns null when the server request is not a Vert.x request or has no remote address;
        // otherwise only the host is returned, without the port.
        HttpServerRequest request = CurrentRequestManager.get().serverRequest().unwrap(HttpServerRequest.class);
        return request == null || request.remoteAddress() == null ? null : request.remoteAddress().host();
    }
}
