/*
 * Stands in for the response writer wherever it is injected, passing writeResponse, getSize,
 * writeTo and toString to the real application-scoped instance. Each call fetches that instance
 * from the bean's context again, so the proxy holds no writer state of its own.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.serialisers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.jboss.resteasy.reactive.server.spi.ResteasyReactiveResourceInfo;
import org.jboss.resteasy.reactive.server.spi.ServerRequestContext;

/**
 * @see FullyFeaturedServerJacksonMessageBodyWriter
 */
public class FullyFeaturedServerJacksonMessageBodyWriter_ClientProxy extends FullyFeaturedServerJacksonMessageBodyWriter
        implements
        ClientProxy {

    /**
     * Set right after the superclass constructor finishes; until then it is null, and calls fall
     * back to the superclass code.
     */
    private final InjectableBean bean;
    /**
     * The first context the container returns for the bean's scope.
     */
    private final InjectableContext context;

    /**
     * Finds the bean by identifier and picks its context once. getScope is called on the bean
     * straight away, so construction cannot finish with bean null.
     */
    public FullyFeaturedServerJacksonMessageBodyWriter_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Returns the current instance held by the application context; the proxy itself stores none.
     */
    private FullyFeaturedServerJacksonMessageBodyWriter arc$delegate() {
        return (FullyFeaturedServerJacksonMessageBodyWriter) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * Writes the response through the server request context on the delegate, and returns right
     * after so that the superclass path is not run as well.
     */
    public void writeResponse(Object o, Type genericType, ServerRequestContext requestContext)
            throws WebApplicationException, IOException {
        if (bean != null) {
            arc$delegate().writeResponse(o, genericType, requestContext);
            return;
        }
        super.writeResponse(o, genericType, requestContext);
    }

    /**
     * Returns the delegate's size answer unchanged.
     */
    public long getSize(Object o, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        if (bean != null) {
            return arc$delegate().getSize(o, type, genericType, annotations, mediaType);
        }
        return super.getSize(o, type, genericType, annotations, mediaType);
    }

    /**
     * Writes to the given output stream on the delegate; exceptions from the delegate propagate.
     */
    public void writeTo(Object o, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
            MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream)
            throws IOException, WebApplicationException {
        if (bean != null) {
            arc$delegate().writeTo(o, type, genericType, annotations, mediaType, httpHeaders, entityStream);
            return;
        }
        super.writeTo(o, type, genericType, annotations, mediaType, httpHeaders, entityStream);
    }

    /**
     * The proxy prints as the instance behind it.
     */
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

}
