/*
 * Stands in for the request-body reader wherever it is injected, forwarding each public reader
 * method, toString included, to the real application-scoped instance. That instance is fetched
 * again from the bean's context on every call. Because the proxy extends the reader class, it fits
 * any injection point that expects the reader. Through ClientProxy it also exposes the bean and
 * the current instance.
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

/**
 * @see FullyFeaturedServerJacksonMessageBodyReader
 */
public class FullyFeaturedServerJacksonMessageBodyReader_ClientProxy extends FullyFeaturedServerJacksonMessageBodyReader
        implements
        ClientProxy {

    /**
     * Null only while the superclass constructor runs, since the constructor below calls getScope
     * on it right after assigning it.
     */
    private final InjectableBean bean;
    /**
     * The first context the container lists for the bean's scope, chosen once here.
     */
    private final InjectableContext context;

    /**
     * Looks up the bean and its context once, so each forwarded call only has to ask the context
     * for the instance.
     */
    public FullyFeaturedServerJacksonMessageBodyReader_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Nothing is cached in the proxy. Each call asks the application context, which holds the one
     * current instance of this bean.
     */
    private FullyFeaturedServerJacksonMessageBodyReader arc$delegate() {
        return (FullyFeaturedServerJacksonMessageBodyReader) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // If a method is called from the superclass constructor, bean is not yet set and the
        // superclass implementation answers. Once construction ends, every call goes to the
        // delegate.
        if (bean != null) {
            return arc$delegate().isReadable(type, genericType, annotations, mediaType);
        }
        return super.isReadable(type, genericType, annotations, mediaType);
    }

    /**
     * Forwards like the others, except that the delegate's version is reached reflectively through
     * AbstractJsonMessageBodyReader. The Boolean that comes back is unboxed.
     */
    public boolean isReadable(MediaType mediaType, Class<?> type) {
        if (bean != null) {
            // the overridden method is not accessible from here, so the delegate is invoked reflectively
            return ((Boolean) Reflections.invokeMethod(AbstractJsonMessageBodyReader.class,
                    "isReadable", new Class[] { MediaType.class, Class.class }, arc$delegate(),
                    new Object[] { mediaType, type }))
                            .booleanValue();
        }
        return super.isReadable(mediaType, type);
    }

    /**
     * Reads the entity from the given stream on the delegate; IOException and
     * WebApplicationException from the delegate propagate as they are.
     */
    public Object readFrom(Class<Object> type, Type genericType, Annotation[] annotations, MediaType mediaType,
            MultivaluedMap<String, String> httpHeaders, InputStream entityStream)
            throws IOException, WebApplicationException {
        if (bean != null) {
            return arc$delegate().readFrom(type, genericType, annotations, mediaType, httpHeaders, entityStream);
        }
        return super.readFrom(type, genericType, annotations, mediaType, httpHeaders, entityStream);
    }

    public boolean isReadable(Class<?> type, Type genericType, ResteasyReactiveResourceInfo lazyMethod,
            MediaType mediaType) {
        if (bean != null) {
            return arc$delegate().isReadable(type, genericType, lazyMethod, mediaType);
        }
        return super.isReadable(type, genericType, lazyMethod, mediaType);
    }

    /**
     * Returns the ObjectReader of the current instance, so callers see the real reader's
     * configuration rather than state inherited by the proxy.
     */
    public ObjectReader getEffectiveReader() {
        if (bean != null) {
            return arc$delegate().getEffectiveReader();
        }
        return super.getEffectiveReader();
    }

    /**
     * Forwarding toString makes the proxy print as the instance behind it.
     */
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    /**
     * Read path that takes its input from the server request context instead of a stream and
     * header map.
     */
    public Object readFrom(Class<Object> type, Type genericType, MediaType mediaType, ServerRequestContext requestContext)
            throws WebApplicationException, IOException {
        if (bean != null) {
            return arc$delegate().readFrom(type, genericType, mediaType, requestContext);
        }
        return super.readFrom(type, genericType, mediaType, requestContext);
    }
}
