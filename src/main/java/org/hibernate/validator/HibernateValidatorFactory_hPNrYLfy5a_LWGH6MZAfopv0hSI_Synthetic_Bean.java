/*
 * Registers a singleton-scoped bean whose instance is a HibernateValidatorFactory built by a
 * function looked up at runtime in ArcRecorder.syntheticBeanProviders. The constructor prepares
 * ten Instance lookups for collaborators, such as the parameter name provider, clock provider,
 * message interpolator and validator factory customizers, and records the bean's types and
 * qualifiers. On create, each lookup is resolved under a child creational context. The results are
 * keyed by type and qualifiers in a SyntheticCreationalContext that the function receives. get
 * goes through the active Singleton context, so creation runs once per container and later calls
 * return the stored instance; destroy disposes of it and only logs failures.
 */
package org.hibernate.validator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.BeanDestroyer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.inject.Named_ArcAnnotationLiteral;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Acts both as the bean's metadata (types, qualifiers, scope, kind) and as its factory.
 * Implementing Supplier with get() returning this lets the bean object itself be handed wherever a
 * supplier of the bean is expected.
 */
public class HibernateValidatorFactory_hPNrYLfy5a_LWGH6MZAfopv0hSI_Synthetic_Bean
        implements InjectableBean, Supplier {

    /**
     * Bean types this bean satisfies, fixed in the constructor: HibernateValidatorFactory,
     * ValidatorFactory and Object. Injection points asking for any of these can resolve to this
     * bean.
     */
    private final Set types;

    private final Set qualifiers;

    private final Supplier injectProviderSupplier3;

    private final Supplier injectProviderSupplier10;

    private final Supplier injectProviderSupplier6;

    private final Supplier injectProviderSupplier7;

    private final Supplier injectProviderSupplier9;

    private final Supplier injectProviderSupplier4;

    /**
     * Each injectProviderSupplierN wraps one InstanceProvider in a FixedValueSupplier, so every
     * get() returns the same provider object built once in the constructor. The number in the name
     * does not follow the field order: supplier 1 is ParameterNameProvider and supplier 10 is
     * ConstraintValidatorFactory.
     */
    private final Supplier injectProviderSupplier1;

    private final Supplier injectProviderSupplier2;

    private final Supplier injectProviderSupplier5;

    private final Supplier injectProviderSupplier8;

    /**
     * Parameters passed to the creation function and the destroyer. Here this is always the empty
     * map, so neither receives configuration values through it.
     */
    private final Map params;

    /**
     * Resolves every class by name through the thread context class loader and passes false for
     * initialize, so static initializers of those classes do not run here. A
     * ClassNotFoundException or any other Throwable leaves the bean unconstructed and escapes
     * unchecked.
     */
    public HibernateValidatorFactory_hPNrYLfy5a_LWGH6MZAfopv0hSI_Synthetic_Bean() {
        try {
            // Captured once, but only the types set below uses this local; the Instance lookups
            // call getContextClassLoader again, which yields the same loader unless it changes
            // mid-constructor.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Builds the parameterized type Instance<ParameterNameProvider> with a null owner
            // type. The remaining arguments to InstanceProvider are passed the same way for all
            // ten lookups: default qualifiers, an empty annotation set and -1 as the position.
            injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                    false, Thread.currentThread().getContextClassLoader()),
                    new Type[] {
                            Class.forName("jakarta.validation.ParameterNameProvider",
                                    false, Thread.currentThread().getContextClassLoader())
                    },
                    null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    null,
                    Set.of(),
                    null,
                    -1,
                    false));
            injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                    false, Thread.currentThread().getContextClassLoader()),
                    new Type[] {
                            Class.forName("org.hibernate.validator.spi.properties.GetterPropertySelectionStrategy",
                                    false, Thread.currentThread().getContextClassLoader())
                    },
                    null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    null,
                    Set.of(),
                    null,
                    -1,
                    false));
            // A mutable set holding only the Named literal. It replaces
            // Qualifiers.IP_DEFAULT_QUALIFIERS for the locale resolver lookup, so only beans
            // carrying that name match.
            Set localeResolverQualifiers = new HashSet<>();
            localeResolverQualifiers.add(new Named_ArcAnnotationLiteral("locale-resolver-wrapper"));
            // Same pattern as the other lookups but with localeResolverQualifiers. An unnamed
            // LocaleResolversWrapper bean would not be selected by this Instance.
            injectProviderSupplier3 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                    false, Thread.currentThread().getContextClassLoader()),
                    new Type[] {
                            Class.forName("io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper",
                                    false, Thread.currentThread().getContextClassLoader())
                    },
                    null),
                    localeResolverQualifiers,
                    null,
                    Set.of(),
                    null,
                    -1,
                    false));
            injectProviderSupplier4 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                    false, Thread.currentThread().getContextClassLoader()),
                    new Type[] {
                            Class.forName("org.hibernate.validator.spi.scripting.ScriptEvaluatorFactory",
                                    false, Thread.currentThread().getContextClassLoader())
                    },
                    null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    null,
                    Set.of(),
                    null,
                    -1,
                    false));
            injectProviderSupplier5 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                    false, Thread.currentThread().getContextClassLoader()),
                    new Type[] {
                            Class.forName("jakarta.validation.ClockProvider",
                                    false, Thread.currentThread().getContextClassLoader())
                    },
                    null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    null,
                    Set.of(),
                    null,
                    -1,
                    false));
            injectProviderSupplier6 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                    false, Thread.currentThread().getContextClassLoader()),
                    new Type[] {
                            Class.forName("jakarta.validation.MessageInterpolator",
                                    false, Thread.currentThread().getContextClassLoader())
                    },
                    null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    null,
                    Set.of(),
                    null,
                    -1,
                    false));
            injectProviderSupplier7 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                    false, Thread.currentThread().getContextClassLoader()),
                    new Type[] {
                            Class.forName("jakarta.validation.TraversableResolver",
                                    false, Thread.currentThread().getContextClassLoader())
                    },
                    null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    null,
                    Set.of(),
                    null,
                    -1,
                    false));
            injectProviderSupplier8 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                    false, Thread.currentThread().getContextClassLoader()),
                    new Type[] {
                            Class.forName("org.hibernate.validator.spi.nodenameprovider.PropertyNodeNameProvider",
                                    false, Thread.currentThread().getContextClassLoader())
                    },
                    null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    null,
                    Set.of(),
                    null,
                    -1,
                    false));
            injectProviderSupplier9 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                    false, Thread.currentThread().getContextClassLoader()),
                    new Type[] {
                            Class.forName("io.quarkus.hibernate.validator.ValidatorFactoryCustomizer",
                                    false, Thread.currentThread().getContextClassLoader())
                    },
                    null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    null,
                    Set.of(),
                    null,
                    -1,
                    false));
            injectProviderSupplier10 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                    false, Thread.currentThread().getContextClassLoader()),
                    new Type[] {
                            Class.forName("jakarta.validation.ConstraintValidatorFactory",
                                    false, Thread.currentThread().getContextClassLoader())
                    },
                    null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    null,
                    Set.of(),
                    null,
                    -1,
                    false));
            // The types are loaded with the captured classLoader. Object.class is listed directly
            // because it needs no lookup.
            types = Sets.of(Class.forName("org.hibernate.validator.HibernateValidatorFactory",
                    false, classLoader),
                    Class.forName("jakarta.validation.ValidatorFactory",
                            false, classLoader),
                    Object.class);
            // Default and Any are shared literal singletons. The Named literal is created once
            // here and reused for the bean's whole life.
            qualifiers = Sets.of(Default.Literal.INSTANCE,
                    Any.Literal.INSTANCE,
                    new Named_ArcAnnotationLiteral("quarkus-hibernate-validator-factory"));
            // No parameters are configured for this bean, so an immutable empty map is shared with
            // doCreate and doDestroy.
            params = Collections.emptyMap();
        } catch (Throwable undeclared$) {
            // rethrow$ rethrows the original Throwable unchanged. The throw keyword only tells the
            // compiler that this path ends, because rethrow$ never actually returns.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String getIdentifier() {
        // Stable identifier used by equals, by the error messages in doCreate, and by the
        // container to tell beans apart. Changing it changes equality with any other
        // InjectableBean reporting the old value.
        return "hPNrYLfy5a_LWGH6MZAfopv0hSI";
    }

    @Override
    public Object get() {
        // Returns the bean object itself rather than a bean instance. Callers wanting a
        // HibernateValidatorFactory must use get(CreationalContext) or create.
        return this;
    }

    private void doDestroy(HibernateValidatorFactory instance,
            CreationalContext creationalContext) {
        // Disposal is delegated to Arc's AutoCloseableDestroyer together with the params map.
        // Closing the factory instance is therefore left to that destroyer, not written out in
        // this class.
        new BeanDestroyer.AutoCloseableDestroyer().destroy(instance, creationalContext, this.params);
    }

    public void destroy(HibernateValidatorFactory instance,
            CreationalContext creationalContext) {
        try {
            // Every Throwable thrown while disposing is caught below and logged, never rethrown,
            // so a failing close cannot stop the container from destroying other beans.
            doDestroy(instance, creationalContext);
        } catch (Throwable e) {
            // With debug enabled, the throwable is passed to the logger so the full stack trace is
            // recorded. Otherwise only its toString is appended to the message, keeping the log to
            // a single line. Both branches log at error level.
            if (UncaughtExceptions.LOGGER.isDebugEnabled()) {
                UncaughtExceptions.LOGGER.error(
                        "Error occurred while destroying instance of SYNTHETIC bean [types=[jakarta.validation.ValidatorFactory, java.lang.Object, org.hibernate.validator.HibernateValidatorFactory], qualifiers=[@Any, @Default, @Named(\"quarkus-hibernate-validator-factory\")], target=n/a]",
                        e);
            } else {
                // Builds "<fixed description>: <exception toString>". For example, an
                // IllegalStateException with message "closed" would yield the description followed
                // by ": java.lang.IllegalStateException: closed".
                StringBuilder builder = new StringBuilder();
                builder.append(
                        "Error occurred while destroying instance of SYNTHETIC bean [types=[jakarta.validation.ValidatorFactory, java.lang.Object, org.hibernate.validator.HibernateValidatorFactory], qualifiers=[@Any, @Default, @Named(\"quarkus-hibernate-validator-factory\")], target=n/a]");
                builder.append(": ").append(e);
                UncaughtExceptions.LOGGER.error(builder.toString());
            }
        }
    }

    @Override
    public void destroy(Object instance, CreationalContext creationalContext) {
        // Entry point from the generic InjectableBean contract. The cast throws ClassCastException
        // before any disposal if an instance of another type is passed.
        destroy((HibernateValidatorFactory) instance, creationalContext);
    }

    private HibernateValidatorFactory doCreate(CreationalContext creationalContext) {
        try {
            // Collects one resolved Instance object per injection point, keyed by
            // TypeAndQualifiers, so the creation function can look each one up by its required
            // type and qualifiers.
            Map injectionPoints = new HashMap();
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            try {
                // The key uses a null qualifier array for default-qualified points. The value
                // comes from the provider's get under CreationalContextImpl.child, so any
                // dependent objects it creates are tied to this bean's creational context and
                // released with it.
                injectionPoints.put(
                        new TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                                false, classLoader),
                                new Type[] { Class.forName("jakarta.validation.ParameterNameProvider",
                                        false, classLoader) }, null), null),
                        ((InjectableReferenceProvider) injectProviderSupplier1.get())
                                .get(CreationalContextImpl.child((InjectableReferenceProvider) injectProviderSupplier1.get(),
                                        creationalContext)));
            } catch (RuntimeException e) {
                // Runtime failures while resolving a lookup are wrapped with the bean identifier,
                // so the cause names this bean. A checked ClassNotFoundException from
                // Class.forName is not caught here; it reaches the outer Throwable handler
                // instead.
                throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", e);
            }
            try {
                injectionPoints.put(
                        new TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                                false, classLoader),
                                new Type[] {
                                        Class.forName(
                                                "org.hibernate.validator.spi.properties.GetterPropertySelectionStrategy",
                                                false, classLoader)
                                },
                                null),
                                null),
                        ((InjectableReferenceProvider) injectProviderSupplier2.get())
                                .get(CreationalContextImpl.child((InjectableReferenceProvider) injectProviderSupplier2.get(),
                                        creationalContext)));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", e);
            }
            try {
                // This key must carry the same @Named("locale-resolver-wrapper") literal used in
                // the constructor. A key with null qualifiers would not match a lookup that asks
                // for the named wrapper.
                injectionPoints.put(
                        new TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                                false, classLoader),
                                new Type[] {
                                        Class.forName(
                                                "io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper",
                                                false, classLoader)
                                },
                                null),
                                new Annotation[] {
                                        new Named_ArcAnnotationLiteral("locale-resolver-wrapper")
                                }),
                        ((InjectableReferenceProvider) injectProviderSupplier3.get())
                                .get(CreationalContextImpl.child((InjectableReferenceProvider) injectProviderSupplier3.get(),
                                        creationalContext)));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", e);
            }
            try {
                injectionPoints.put(
                        new TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                                false, classLoader),
                                new Type[] {
                                        Class.forName(
                                                "org.hibernate.validator.spi.scripting.ScriptEvaluatorFactory",
                                                false, classLoader)
                                },
                                null),
                                null),
                        ((InjectableReferenceProvider) injectProviderSupplier4.get())
                                .get(CreationalContextImpl.child((InjectableReferenceProvider) injectProviderSupplier4.get(),
                                        creationalContext)));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", e);
            }
            try {
                injectionPoints.put(
                        new TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                                false, classLoader),
                                new Type[] {
                                        Class.forName("jakarta.validation.ClockProvider",
                                                false, classLoader)
                                },
                                null),
                                null),
                        ((InjectableReferenceProvider) injectProviderSupplier5.get())
                                .get(CreationalContextImpl.child((InjectableReferenceProvider) injectProviderSupplier5.get(),
                                        creationalContext)));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", e);
            }
            try {
                injectionPoints.put(
                        new TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                                false, classLoader),
                                new Type[] {
                                        Class.forName("jakarta.validation.MessageInterpolator",
                                                false, classLoader)
                                },
                                null),
                                null),
                        ((InjectableReferenceProvider) injectProviderSupplier6.get())
                                .get(CreationalContextImpl.child((InjectableReferenceProvider) injectProviderSupplier6.get(),
                                        creationalContext)));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", e);
            }
            try {
                injectionPoints.put(
                        new TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                                false, classLoader),
                                new Type[] {
                                        Class.forName(
                                                "jakarta.validation.TraversableResolver",
                                                false, classLoader)
                                },
                                null),
                                null),
                        ((InjectableReferenceProvider) injectProviderSupplier7.get())
                                .get(CreationalContextImpl.child((InjectableReferenceProvider) injectProviderSupplier7.get(),
                                        creationalContext)));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", e);
            }
            try {
                injectionPoints.put(
                        new TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                                false, classLoader),
                                new Type[] {
                                        Class.forName(
                                                "org.hibernate.validator.spi.nodenameprovider.PropertyNodeNameProvider",
                                                false, classLoader)
                                },
                                null),
                                null),
                        ((InjectableReferenceProvider) injectProviderSupplier8.get())
                                .get(CreationalContextImpl.child((InjectableReferenceProvider) injectProviderSupplier8.get(),
                                        creationalContext)));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", e);
            }
            try {
                injectionPoints.put(
                        new TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                                false, classLoader),
                                new Type[] {
                                        Class.forName(
                                                "io.quarkus.hibernate.validator.ValidatorFactoryCustomizer",
                                                false, classLoader)
                                },
                                null),
                                null),
                        ((InjectableReferenceProvider) injectProviderSupplier9.get())
                                .get(CreationalContextImpl.child((InjectableReferenceProvider) injectProviderSupplier9.get(),
                                        creationalContext)));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", e);
            }
            try {
                injectionPoints.put(
                        new TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                                false, classLoader),
                                new Type[] {
                                        Class.forName(
                                                "jakarta.validation.ConstraintValidatorFactory",
                                                false, classLoader)
                                },
                                null),
                                null),
                        ((InjectableReferenceProvider) injectProviderSupplier10.get())
                                .get(CreationalContextImpl.child((InjectableReferenceProvider) injectProviderSupplier10.get(),
                                        creationalContext)));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", e);
            }

            // All ten lookups are resolved before the context is built, so the creation function
            // sees a complete map. If any lookup fails, the function is never called.
            SyntheticCreationalContextImpl synthCtx = new SyntheticCreationalContextImpl(creationalContext, params,
                    injectionPoints);
            try {
                // Any Exception from the creation function, including a RuntimeException, is
                // turned into a CreationException. Errors pass through to the outer handler
                // untouched.
                return createSynthetic(synthCtx);
            } catch (Exception e) {
                // Message format is "Error creating synthetic bean [<identifier>]: <exception
                // toString>", keeping the original exception as the cause.
                String message = new StringBuilder().append("Error creating synthetic bean [").append(getIdentifier())
                        .append("]: ").append(e.toString()).toString();
                throw new CreationException(message, e);
            }
        } catch (Throwable undeclared$) {
            // Everything thrown in doCreate, checked or not, is rethrown as is without being
            // declared. This is why create still has to handle checked exceptions.
            throw rethrow$(undeclared$);
        }
    }

    private HibernateValidatorFactory createSynthetic(SyntheticCreationalContext context) {
        // The creation logic is a Function stored in a static map under a fixed key. That entry
        // must be registered before the first creation, because this method only reads it.
        Function function = (Function) ArcRecorder.syntheticBeanProviders
                .get("org_hibernate_validator_HibernateValidatorFactory_0a13438860acd148012034c1912c5ef4d51b8873");
        // When the entry is present, the function receives the synthetic context, with its params
        // and injection point map, and its result is cast to HibernateValidatorFactory. A result
        // of another type fails with ClassCastException.
        if (function != null) {
            return (HibernateValidatorFactory) function.apply(context);
        }
        // Reached when no function has been registered under the key yet, for example if the bean
        // is requested before the recorder has run. The message includes the key to help find the
        // missing registration.
        throw new CreationException(
                "Synthetic bean instance for org.hibernate.validator.HibernateValidatorFactory not initialized yet: org_hibernate_validator_HibernateValidatorFactory_0a13438860acd148012034c1912c5ef4d51b8873");
    }

    @Override
    public HibernateValidatorFactory create(CreationalContext creationalContext) {
        try {
            // Adds no logic of its own; it normalizes the exceptions that doCreate may throw
            // without declaring them.
            return doCreate(creationalContext);
        } catch (Exception e) {
            // RuntimeExceptions, including CreationException, are rethrown unchanged, so the
            // messages built in doCreate reach the caller intact.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            // Only checked exceptions that escaped doCreate without being declared get here; they
            // are wrapped so the caller sees an unchecked CreationException.
            throw new CreationException(e);
        }
    }

    @Override
    public HibernateValidatorFactory get(CreationalContext creationalContext) {
        // The passed creationalContext is ignored. Instances are always obtained through the
        // container's Singleton context, so the bean's lifecycle belongs to that context and not
        // to the caller.
        ArcContainer container = Arc.container();
        // Looks up the currently active context for the Singleton scope, the same scope that
        // getScope reports.
        Context contextInstance = container.getActiveContext(Singleton.class);
        // The context returns its stored instance if it has one; otherwise it calls create with a
        // fresh CreationalContextImpl owned by this bean. The first call therefore builds the
        // factory, and every later call returns that same object.
        return (HibernateValidatorFactory) contextInstance.get(this,
                new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        // Returns the set built in the constructor directly, so every caller sees the same three
        // types.
        return types;
    }

    @Override
    public Class getScope() {
        // Must agree with the context used in get; a mismatch would store instances in one context
        // while reporting another scope.
        return Singleton.class;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getBeanClass() {
        return HibernateValidatorFactory.class;
    }

    @Override
    public Class getImplementationClass() {
        return HibernateValidatorFactory.class;
    }

    @Override
    public Kind getKind() {
        // Marks the bean as synthetic: it has no bean class with injectable members, and its
        // instance comes from the registered function.
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference short-circuits to true before any identifier comparison.
        if (this == obj) {
            return true;
        }

        if (obj != null) {
            if (obj instanceof InjectableBean) {
                // Equality depends only on the identifier. Two objects of this class are equal,
                // and so is any InjectableBean whose getIdentifier returns the same string.
                // Non-beans and null are never equal.
                return "hPNrYLfy5a_LWGH6MZAfopv0hSI".equals(((InjectableBean) obj).getIdentifier());
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed value keeps hashCode consistent with equals for all instances of this class,
        // since they all share one identifier and are therefore equal to one another.
        return -651501208;
    }

    @Override
    public String toString() {
        // Delegates to Arc's shared formatting, so this bean prints the same way as other beans in
        // container messages.
        return Beans.toString(this);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because generic types are erased, this cast performs no check at runtime, and the
        // original throwable is thrown unchanged. The declared RuntimeException return type is
        // never produced; it lets callers write throw rethrow$(x).
        throw (T) thrown;
    }
}
