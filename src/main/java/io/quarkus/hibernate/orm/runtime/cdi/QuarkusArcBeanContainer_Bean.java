/*
 * Defines the CDI bean for QuarkusArcBeanContainer at Singleton scope: it declares the types the
 * bean is exposed under, creates instances by constructing the container and injecting a
 * BeanManager from a BeanManagerProvider, and destroys them by calling the instance's own destroy.
 * get(CreationalContext) hands lookups to the active Singleton context, which calls create when it
 * has no instance yet. The constructor fills the type set and the provider supplier once, and
 * neither changes afterwards. Bean identity comes from one fixed identifier string, which
 * getIdentifier and equals share.
 */
package io.quarkus.hibernate.orm.runtime.cdi;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.UncaughtExceptions;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

/*
 * io.quarkus.hibernate.orm.runtime.cdi.QuarkusArcBeanContainer
 */
public class QuarkusArcBeanContainer_Bean implements InjectableBean, Supplier {

    /**
     * Filled in the constructor through Class.forName without initializing the classes, using the
     * thread context class loader; getTypes returns this same set.
     */
    private final Set types;
    private final Supplier injectProviderSupplier;

    public QuarkusArcBeanContainer_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            BeanManagerProvider injectProvider = new BeanManagerProvider();
            // Wrapping one provider in a FixedValueSupplier means every doCreate call gets the
            // same BeanManagerProvider.
            this.injectProviderSupplier = new FixedValueSupplier(injectProvider);

            types = Sets.of(Class.forName(
                    "org.hibernate.resource.beans.container.spi.AbstractCdiBeanContainer", false, cl),
                    Class.forName("org.hibernate.resource.beans.container.spi.BeanContainer", false, cl),
                    Class.forName("io.quarkus.hibernate.orm.runtime.cdi.QuarkusArcBeanContainer", false, cl),
                    Class.forName("org.hibernate.service.spi.Stoppable", false, cl),
                    Class.forName("org.hibernate.resource.beans.container.internal.CdiBasedBeanContainer", false, cl),
                    Object.class);

        } catch (Throwable t1) {
            // Any failure, such as a ClassNotFoundException for one of the listed types, is
            // rethrown as-is through sneakyThrow, so construction fails with the original
            // throwable.
            throw sneakyThrow(t1);
        }

    }

    @Override
    public String getIdentifier() {
        // equals compares against this same string, so any InjectableBean that returns it counts
        // as equal to this one.
        return "_yrJBECQf6lW_0ixzOyM42s3FVM";
    }

    @Override
    public Object get() {
        // The Supplier view hands out the bean definition itself.
        return this;
    }

    /**
     * ClientProxy.unwrap makes destroy run on the underlying instance rather than on a proxy.
     * Releasing ctx afterwards frees what was created under it, including the child context from
     * doCreate. If destroy throws, release is skipped.
     */
    private void doDestroy(QuarkusArcBeanContainer instance, CreationalContext ctx) {
        ((QuarkusArcBeanContainer) ClientProxy.unwrap(instance)).destroy();
        ctx.release();
    }

    public void destroy(QuarkusArcBeanContainer instance, CreationalContext creationalContext) {
        try {
            doDestroy(instance, creationalContext);
        } catch (Throwable t1) {
            Logger logger = UncaughtExceptions.LOGGER;
            // With debug enabled the error is logged with its stack trace; otherwise only the
            // message and the throwable's toString are logged. Either way the exception is
            // swallowed.
            if (logger.isDebugEnabled()) {
                logger.error(
                        "Error occurred while destroying instance of CLASS bean [types=[io.quarkus.hibernate.orm.runtime.cdi.QuarkusArcBeanContainer, java.lang.Object, org.hibernate.resource.beans.container.internal.CdiBasedBeanContainer, org.hibernate.resource.beans.container.spi.AbstractCdiBeanContainer, org.hibernate.resource.beans.container.spi.BeanContainer, org.hibernate.service.spi.Stoppable], qualifiers=[@Any, @Default], target=io.quarkus.hibernate.orm.runtime.cdi.QuarkusArcBeanContainer]",
                        t1);
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(
                        "Error occurred while destroying instance of CLASS bean [types=[io.quarkus.hibernate.orm.runtime.cdi.QuarkusArcBeanContainer, java.lang.Object, org.hibernate.resource.beans.container.internal.CdiBasedBeanContainer, org.hibernate.resource.beans.container.spi.AbstractCdiBeanContainer, org.hibernate.resource.beans.container.spi.BeanContainer, org.hibernate.service.spi.Stoppable], qualifiers=[@Any, @Default], target=io.quarkus.hibernate.orm.runtime.cdi.QuarkusArcBeanContainer]")
                        .append(": ").append(t1);
                logger.error(sb2.toString());
            }

        }
    }

    @Override
    public void destroy(Object instance, CreationalContext creationalContext) {
        // An instance of another type fails this cast before the try in destroy, so that
        // ClassCastException propagates instead of being logged.
        destroy((QuarkusArcBeanContainer) instance, creationalContext);
    }

    private QuarkusArcBeanContainer doCreate(CreationalContext ctx) {
        try {
            QuarkusArcBeanContainer beanInstance = new QuarkusArcBeanContainer();
            try {
                InjectableReferenceProvider injectProvider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
                // The child context is registered under ctx, so the BeanManager reference is tied
                // to the lifetime of the bean's creational context.
                CreationalContextImpl<BeanManager> childCtx = CreationalContextImpl.child(injectProvider, ctx);
                beanInstance.beanManager = (BeanManager) injectProvider.get(childCtx);
                return beanInstance;
            } catch (RuntimeException e) {
                // Adds the injection point to the message. The outer catch then rethrows this
                // wrapper unchanged.
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.spi.BeanManager io.quarkus.hibernate.orm.runtime.cdi.QuarkusArcBeanContainer.beanManager",
                        e);
            }
        } catch (Throwable t1) {
            throw sneakyThrow(t1);
        }
    }

    @Override
    public QuarkusArcBeanContainer create(CreationalContext ctx) {
        try {
            try {
                return doCreate(ctx);
            } catch (Exception e) {
                // Runtime exceptions pass through untouched. Checked ones can still arrive because
                // doCreate throws them via sneakyThrow, and they are wrapped in CreationException.
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                throw new CreationException(e);

            }
        } catch (Throwable t1) {
            throw sneakyThrow(t1);
        }
    }

    @Override
    public QuarkusArcBeanContainer get(CreationalContext creationalContext) {
        // The Singleton context returns its existing instance or calls create with a fresh
        // CreationalContextImpl. The caller's creationalContext is ignored.
        return (QuarkusArcBeanContainer) ((Context) Arc.container().getActiveContext(Singleton.class)).get((Contextual) this,
                new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return QuarkusArcBeanContainer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Returns true for the same object, false for null or non-InjectableBean values, and
        // otherwise compares identifiers.
        return this == other ? true
                : null == other ? false
                        : other instanceof InjectableBean
                                ? "_yrJBECQf6lW_0ixzOyM42s3FVM".equals(((InjectableBean) other).getIdentifier())
                                : false;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, because equal beans share this class.
        return -755215528;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased, so t is thrown unchanged without declaring checked exceptions.
        // The RuntimeException return type lets callers write throw sneakyThrow(t) to end their
        // control flow.
        throw (T) t;
    }

}
