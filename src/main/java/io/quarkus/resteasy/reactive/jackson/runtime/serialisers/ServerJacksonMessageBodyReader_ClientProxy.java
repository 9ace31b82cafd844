/*
 * Stands in for the application-scoped ServerJacksonMessageBodyReader: it subclasses the reader,
 * and each overridden method fetches the current contextual instance and forwards the call to it.
 * The constructor resolves the bean by identifier and takes the first context registered for its
 * scope; both stay fixed for the proxy's life. Every forwarding method falls back to the inherited
 * implementation when bean is null. That can only happen while the superclass constructor runs,
 * before bean is assigned.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.serialisers;

import com.fasterxml.jackson.databind.ObjectReader;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.arc.impl.Reflections;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.jboss.resteasy.reactive.common.providers.serialisers.AbstractJsonMessageBodyReader;
import org.jboss.resteasy.reactive.server.spi.ResteasyReactiveResourceInfo;
import org.jboss.resteasy.reactive.server.spi.ServerRequestContext;

public class ServerJacksonMessageBodyReader_ClientProxy extends ServerJacksonMessageBodyReader implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public ServerJacksonMessageBodyReader_ClientProxy(String identifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(identifier);
        // Takes the first context for the scope; an empty list makes this throw
        // IndexOutOfBoundsException.
        this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
    }

    private ServerJacksonMessageBodyReader arc$delegate() {
        InjectableBean bean = this.bean;
        // The instance is looked up anew on every call, so the proxy keeps no reference to it.
        return (ServerJacksonMessageBodyReader)ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public boolean isReadable(Class type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return this.bean != null ? this.arc$delegate().isReadable(type, genericType, annotations, mediaType) : super.isReadable(type, genericType, annotations, mediaType);
    }

    public boolean isReadable(MediaType mediaType, Class type) {
        if (this.bean != null) {
            ServerJacksonMessageBodyReader delegate = this.arc$delegate();
            Object[] args = new Object[]{mediaType, type};
            // The superclass method is protected, so the delegate is invoked reflectively
            return (Boolean)Reflections.invokeMethod(AbstractJsonMessageBodyReader.class, "isReadable", new Class[]{MediaType.class, Class.class}, delegate, args);
        } else {
            return super.isReadable(mediaType, type);
        }
    }

    public Object readFrom(Class type, Type genericType, Annotation[] annotations, MediaType mediaType, MultivaluedMap headers, InputStream entityStream) throws IOException, WebApplicationException {
        // The entity stream goes to the delegate as received; the proxy neither reads nor wraps
        // it.
        return this.bean != null ? this.arc$delegate().readFrom(type, genericType, annotations, mediaType, headers, entityStream) : super.readFrom(type, genericType, annotations, mediaType, headers, entityStream);
    }

    public boolean isReadable(Class type, Type genericType, ResteasyReactiveResourceInfo info, MediaType mediaType) {
        return this.bean != null ? this.arc$delegate().isReadable(type, genericType, info, mediaType) : super.isReadable(type, genericType, info, mediaType);
    }

    public ObjectReader getEffectiveReader() {
        return this.bean != null ? this.arc$delegate().getEffectiveReader() : super.getEffectiveReader();
    }

    public String toString() {
        // toString is forwarded too, so logging a proxy prints the contextual instance's text.
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }

    public Object readFrom(Class type, Type genericType, MediaType mediaType, ServerRequestContext requestContext) throws WebApplicationException, IOException {
        // This server-side read path takes the request context and is forwarded the same way as
        // the JAX-RS readFrom overload.
        return this.bean != null ? this.arc$delegate().readFrom(type, genericType, mediaType, requestContext) : super.readFrom(type, genericType, mediaType, requestContext);
    }
}
