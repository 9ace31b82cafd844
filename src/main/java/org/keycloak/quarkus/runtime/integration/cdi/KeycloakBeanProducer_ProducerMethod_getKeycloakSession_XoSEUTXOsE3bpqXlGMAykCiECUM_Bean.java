/*
 * Registers the KeycloakSession returned by KeycloakBeanProducer.getKeycloakSession as a
 * request-scoped bean. On creation, the bean resolves the producer through its supplier, unwraps
 * the producer's client proxy to the real instance and calls getKeycloakSession. On destruction,
 * it resolves the producer the same way and passes the session to dispose. Injection points
 * receive one shared client proxy, so the request context decides which session a call reaches.
 * AutoCloseable is among the bean types, so the session can also be injected under that type.
 */
package org.keycloak.quarkus.runtime.integration.cdi;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.UncaughtExceptions;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.jboss.logging.Logger;
import org.keycloak.models.KeycloakBeanProducer_ProducerMethod_getKeycloakSession_XoSEUTXOsE3bpqXlGMAykCiECUM_ClientProxy;
import org.keycloak.models.KeycloakSession;

public class KeycloakBeanProducer_ProducerMethod_getKeycloakSession_XoSEUTXOsE3bpqXlGMAykCiECUM_Bean implements InjectableBean<KeycloakSession>, Supplier {

    @Override
    public String getIdentifier() {
        return "XngXc17Yi_Qr6flNVnwU7hitjd0";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Any failure from destroyInstance is logged and swallowed, so destroy never propagates an
     * exception to its caller.
     */
    public void destroy(KeycloakSession instance, CreationalContext<KeycloakSession> creationalContext) {
        try {
            destroyInstance(instance, creationalContext);
        } catch (Throwable t) {
            Logger logger = UncaughtExceptions.LOGGER;
            // With debug enabled, the throwable goes to the logger and keeps its stack trace.
            // Otherwise only its toString is appended, giving a one-line error.
            if (logger.isDebugEnabled()) {
                logger.error(
                        "Error occurred while destroying instance of PRODUCER METHOD bean [types=[java.lang.AutoCloseable, java.lang.Object, org.keycloak.models.KeycloakSession], qualifiers=[@Any, @Default], target=org.keycloak.models.KeycloakSession getKeycloakSession(), declaringBean=org.keycloak.quarkus.runtime.integration.cdi.KeycloakBeanProducer]",
                        t);
            } else {
                // Create a new message that also contains the exception message
                StringBuilder message = new StringBuilder()
                        .append(
                                "Error occurred while destroying instance of PRODUCER METHOD bean [types=[java.lang.AutoCloseable, java.lang.Object, org.keycloak.models.KeycloakSession], qualifiers=[@Any, @Default], target=org.keycloak.models.KeycloakSession getKeycloakSession(), declaringBean=org.keycloak.quarkus.runtime.integration.cdi.KeycloakBeanProducer]")
                        .append(": ").append(t);
                logger.error(message.toString());
            }
        }
    }

    /**
     * Built once on first use and then reused; the volatile field below publishes it to other
     * threads.
     */
    private KeycloakBeanProducer_ProducerMethod_getKeycloakSession_XoSEUTXOsE3bpqXlGMAykCiECUM_ClientProxy proxy() {
        KeycloakBeanProducer_ProducerMethod_getKeycloakSession_XoSEUTXOsE3bpqXlGMAykCiECUM_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KeycloakBeanProducer_ProducerMethod_getKeycloakSession_XoSEUTXOsE3bpqXlGMAykCiECUM_ClientProxy(getIdentifier());
            this.proxy = proxy;
        }
        return proxy;
    }

    private void destroyInstance(KeycloakSession instance, CreationalContext<KeycloakSession> creationalContext) {
        Supplier<InjectableReferenceProvider<KeycloakBeanProducer>> declaringProviderSupplier = this.declaringProviderSupplier;
        InjectableReferenceProvider<KeycloakBeanProducer> provider = declaringProviderSupplier.get();
        // A fresh creational context with no owning bean tracks any dependents created while
        // looking up the producer.
        io.quarkus.arc.impl.CreationalContextImpl<KeycloakBeanProducer> ctxDeclaringProduceInstance = new io.quarkus.arc.impl.CreationalContextImpl<>(null);
        // The cast assumes the provider hands out a client proxy, as KeycloakBeanProducer_Bean.get
        // does. arc_contextualInstance unwraps it so dispose runs on the current real producer.
        KeycloakBeanProducer declaringBean = (KeycloakBeanProducer) ((ClientProxy) provider.get(ctxDeclaringProduceInstance)).arc_contextualInstance();

        // Invoke the disposer method
        declaringBean.dispose(instance);

        // Both contexts are released only if dispose returns normally. If dispose throws, destroy
        // logs the error and skips these releases.
        ctxDeclaringProduceInstance.release();
        creationalContext.release();
    }

    private volatile KeycloakBeanProducer_ProducerMethod_getKeycloakSession_XoSEUTXOsE3bpqXlGMAykCiECUM_ClientProxy proxy;

    private KeycloakSession createInstance(CreationalContext<KeycloakSession> creationalContext) {
        // This context is owned by this bean, so dependents created during the producer lookup are
        // tracked against it rather than against the caller's context.
        io.quarkus.arc.impl.CreationalContextImpl<KeycloakSession> ctx = new io.quarkus.arc.impl.CreationalContextImpl<>(this);
        Supplier<InjectableReferenceProvider<KeycloakBeanProducer>> declaringProviderSupplier = this.declaringProviderSupplier;
        InjectableReferenceProvider<KeycloakBeanProducer> provider = declaringProviderSupplier.get();
        KeycloakBeanProducer declaringBean = (KeycloakBeanProducer) ((ClientProxy) provider.get((CreationalContext) ctx)).arc_contextualInstance();

        KeycloakSession result = declaringBean.getKeycloakSession();
        // A normal-scoped bean is reached through a proxy that needs a real instance to forward
        // to, so null is rejected. IllegalProductException is a RuntimeException and leaves create
        // unchanged.
        if (result == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: org.keycloak.quarkus.runtime.integration.cdi.KeycloakBeanProducer.getKeycloakSession()");
        }

        return result;
    }

    @Override
    public KeycloakSession create(CreationalContext<KeycloakSession> creationalContext) {
        try {
            return createInstance(creationalContext);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    @Override
    public KeycloakSession get(CreationalContext<KeycloakSession> creationalContext) {
        // Returns the shared proxy, never a new session; the request context decides when create
        // is called.
        return (KeycloakSession) proxy();
    }

    private final Set<Type> types;

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        // Request scope gives each request its own session, made on first use and passed to
        // destroy when that request's context ends.
        return RequestScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        // The bean class is the declaring producer; getImplementationClass reports the produced
        // KeycloakSession type.
        return KeycloakBeanProducer.class;
    }

    @Override
    public InjectableBean<?> getDeclaringBean() {
        // The supplier must yield an InjectableBean, as the cast here requires.
        return (InjectableBean<?>) this.declaringProviderSupplier.get();
    }

    @Override
    public Class<?> getImplementationClass() {
        return KeycloakSession.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    private final Supplier<InjectableReferenceProvider<KeycloakBeanProducer>> declaringProviderSupplier;

    public KeycloakBeanProducer_ProducerMethod_getKeycloakSession_XoSEUTXOsE3bpqXlGMAykCiECUM_Bean(Supplier<InjectableReferenceProvider<KeycloakBeanProducer>> declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The supplier is stored but not called here, so the producer is resolved only when a
            // session is created or destroyed. Load failures are rethrown unwrapped.
            this.types = Sets.of(AutoCloseable.class,Class.forName("org.keycloak.models.KeycloakSession", false, cl),Object.class);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            return this.getIdentifier().equals(((InjectableBean<?>) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed value, so hashing never depends on object identity.
        return -1496801756;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable as it is, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
