/*
 * Observes the runtime StartupEvent so that, at startup, the data source bean with a fixed
 * identifier is instantiated when it is active. The constructor loads the event type by name
 * through the thread context class loader. notify() looks the bean up, skips it if inactive, and
 * otherwise gets its client proxy from the container. Calling arc_contextualInstance on that proxy
 * makes the context produce the real instance.
 */
package io.agroal.api;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;

import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

/**
 * @see io.agroal.api.AgroalDataSource
 */
public class AgroalDataSource_Observer_Synthetic_ubUSlEqLpURmYJpwHA_2ZVmKrbQ implements InjectableObserverMethod {
    private final Type observedType;
    private Supplier declaringProviderSupplier;
    private final Map params = Collections.emptyMap();

    public AgroalDataSource_Observer_Synthetic_ubUSlEqLpURmYJpwHA_2ZVmKrbQ() {
        try {
            // Passing false loads the class without running its static initializer; a missing
            // class makes construction of the observer fail through rethrow.
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false, Thread.currentThread().getContextClassLoader());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Type getObservedType() {
        return this.observedType;
    }

    @Override
    public Class<?> getBeanClass() {
        return AgroalDataSource.class;
    }

    @Override
    public void notify(EventContext eventContext) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean("83v3mgZs1bc75ou7lAXNtJCAcLA");
        // An inactive bean is left alone, so startup neither creates it nor raises an error.
        if (bean.isActive()) {
            ((ClientProxy)container.instance(bean).get()).arc_contextualInstance();
        }
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        return null;
    }

    @Override
    public String toString() {
        return "Synthetic observer [id=83v3mgZs1bc75ou7lAXNtJCAcLA]";
    }

    /**
     * E is inferred as an unchecked type at each call site, so checked throwables escape unwrapped
     * and undeclared. It never returns normally; the RuntimeException return type only lets
     * callers write throw rethrow(e).
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E)e;
    }
}
