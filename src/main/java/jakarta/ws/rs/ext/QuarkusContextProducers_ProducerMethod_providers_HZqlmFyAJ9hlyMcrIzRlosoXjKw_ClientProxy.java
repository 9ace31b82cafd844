/*
 * Implements Providers by forwarding each lookup of readers, writers, resolvers and exception
 * mappers to the bean's current instance. The constructor captures the bean and the first context
 * of its scope. delegate() resolves the instance through
 * ClientProxies.getApplicationScopedDelegate on every call. All four lookups and toString return
 * the delegate's answer as is, so a null result from the delegate reaches the caller unchanged.
 */
package jakarta.ws.rs.ext;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.core.MediaType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class QuarkusContextProducers_ProducerMethod_providers_HZqlmFyAJ9hlyMcrIzRlosoXjKw_ClientProxy implements ClientProxy, Providers {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Resolution happens once here; an unknown identifier makes getScope throw a
     * NullPointerException, and a scope without contexts makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public QuarkusContextProducers_ProducerMethod_providers_HZqlmFyAJ9hlyMcrIzRlosoXjKw_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private Providers delegate() {
        return (Providers) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public <T> ContextResolver<T> getContextResolver(Class<T> arg0, MediaType arg1) {
        return delegate().getContextResolver(arg0, arg1);
    }

    @Override
    public <T extends Throwable> ExceptionMapper<T> getExceptionMapper(Class<T> arg0) {
        return delegate().getExceptionMapper(arg0);
    }

    /**
     * The annotation array and the generic type are handed over as the same objects, without being
     * copied or checked here.
     */
    @Override
    public <T> MessageBodyReader<T> getMessageBodyReader(Class<T> arg0, Type arg1, Annotation[] arg2, MediaType arg3) {
        return delegate().getMessageBodyReader(arg0, arg1, arg2, arg3);
    }

    @Override
    public <T> MessageBodyWriter<T> getMessageBodyWriter(Class<T> arg0, Type arg1, Annotation[] arg2, MediaType arg3) {
        return delegate().getMessageBodyWriter(arg0, arg1, arg2, arg3);
    }

    @Override
    public String toString() {
        return delegate().toString();
    }
}
