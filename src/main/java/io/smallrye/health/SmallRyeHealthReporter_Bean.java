/*
 * Defines how the container builds and hands out the SmallRyeHealthReporter bean. The constructor
 * sets up one supplier per injected field, once. These cover Instance lookups of HealthCheck and
 * AsyncHealthCheck beans narrowed by qualifier, HealthStatusChangeEvent emitters, the bean
 * manager, content filters, and a factory supplier passed in by the caller. create builds a new
 * reporter, fills every field from its provider inside a child creational context, then calls
 * postConstruct. get(CreationalContext) returns a lazily built client proxy rather than a
 * reporter, matching the application scope. Equality rests on a fixed identifier string, so any
 * InjectableBean reporting that identifier counts as equal.
 */
package io.smallrye.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.health.api.Wellness_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Default_ArcAnnotationLiteral;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.literal.InjectLiteral;
import jakarta.enterprise.inject.spi.BeanManager;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.health.Liveness_ArcAnnotationLiteral;
import org.eclipse.microprofile.health.Readiness_ArcAnnotationLiteral;
import org.eclipse.microprofile.health.Startup_ArcAnnotationLiteral;

/**
 * Implements Supplier as well as InjectableBean, and get() hands back this object, so the bean
 * definition can itself be passed wherever a Supplier of it is expected.
 */
public class SmallRyeHealthReporter_Bean implements InjectableBean, Supplier {
	/**
	 * Bean types, filled once in the constructor with SmallRyeHealthReporter and Object, and
	 * returned as is by getTypes.
	 */
	private final Set types;
	/**
	 * Built on first use by proxy(); volatile so a proxy written by one thread is seen fully built
	 * by others reading the field without a lock.
	 */
	private volatile SmallRyeHealthReporter_ClientProxy proxy;
	/**
	 * Each provider field holds a FixedValueSupplier around a provider built in the constructor,
	 * except asyncHealthCheckFactoryProvider, which is the supplier given to the constructor;
	 * doCreate casts each get() result to InjectableReferenceProvider.
	 */
	private final Supplier allAsyncHealthChecksProvider;
	private final Supplier asyncLivenessChecksProvider;
	private final Supplier healthContentFiltersProvider;
	private final Supplier asyncStartupChecksProvider;
	private final Supplier wellnessEventProvider;
	private final Supplier asyncWellnessChecksProvider;
	private final Supplier readinessChecksProvider;
	private final Supplier startupEventProvider;
	private final Supplier allHealthChecksProvider;
	private final Supplier asyncHealthCheckFactoryProvider;
	private final Supplier livenessChecksProvider;
	private final Supplier readinessEventProvider;
	private final Supplier healthEventProvider;
	private final Supplier asyncReadinessChecksProvider;
	private final Supplier beanManagerProvider;
	private final Supplier livenessEventProvider;
	private final Supplier startupChecksProvider;
	private final Supplier wellnessChecksProvider;

	/**
	 * Check-then-set without locking: the field is read once into a local, so the null test and
	 * the return use the same value even if another thread writes the field meanwhile.
	 */
	private SmallRyeHealthReporter_ClientProxy proxy() {
		SmallRyeHealthReporter_ClientProxy proxy = this.proxy;
		if (proxy == null) {
			// The proxy is given the same identifier string that getIdentifier returns and equals
			// compares.
			proxy = new SmallRyeHealthReporter_ClientProxy("tU9uQTc-JBRNPlFglBPEHSNymeU");
			this.proxy = proxy;
		}
		return proxy;
	}

	/**
	 * Only the factory supplier comes from outside; the other seventeen providers are built here,
	 * each from a type, a qualifier set and, for events, an injection point.
	 */
	public SmallRyeHealthReporter_Bean(Supplier asyncHealthCheckFactoryProvider) {
		try {
			// Captured once but used only for the bean types near the end; every other lookup
			// below asks the thread for its context loader again.
			ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

			// @Any makes this Instance match every AsyncHealthCheck bean whatever its qualifiers,
			// unlike the later async lookups that narrow to one qualifier.
			Set qualifiers = new HashSet();
			qualifiers.add(Any.Literal.INSTANCE);
			Type[] typeArguments = new Type[1];
			// Passing false to Class.forName loads the class without running its static
			// initializers; a missing class throws ClassNotFoundException, which the catch at the
			// end rethrows unchanged.
			typeArguments[0] = (Type) Class.forName("io.smallrye.health.api.AsyncHealthCheck",
				false, Thread.currentThread().getContextClassLoader());
			Class rawType = Class.forName("jakarta.enterprise.inject.Instance", false,
					Thread.currentThread().getContextClassLoader());
			// Builds the type Instance<AsyncHealthCheck>; the owner type is null because Instance
			// is a top-level interface.
			ParameterizedTypeImpl parameterizedType = new ParameterizedTypeImpl((Type) rawType,
				typeArguments, (Type) null);
			InstanceProvider instanceProvider = new InstanceProvider((Type) parameterizedType, qualifiers, null,
					Set.of(), null, -1, false);
			// Wrapping in FixedValueSupplier gives every provider field the same Supplier shape as
			// the factory parameter, so doCreate treats all eighteen alike.
			this.allAsyncHealthChecksProvider = (Supplier) (new FixedValueSupplier(
					instanceProvider));

			// Same pattern as above but for HealthCheck with @Any, giving allHealthChecks every
			// synchronous check regardless of kind.
			qualifiers = new HashSet();
			qualifiers.add(Any.Literal.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("org.eclipse.microprofile.health.HealthCheck",
				false, Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.inject.Instance", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType,
				typeArguments, (Type) null);
			instanceProvider = new InstanceProvider((Type) parameterizedType,
					qualifiers, null, Set.of(), null, -1, false);
			this.allHealthChecksProvider = (Supplier) (new FixedValueSupplier(
					instanceProvider));
			// Stored without a null check; a null supplier would first fail in doCreate, where the
			// resulting NullPointerException is caught and wrapped with the
			// asyncHealthCheckFactory message.
			this.asyncHealthCheckFactoryProvider = asyncHealthCheckFactoryProvider;

			// @Liveness replaces @Any, so this Instance yields only async checks carrying that
			// qualifier; the readiness, startup and wellness blocks below follow the same shape.
			qualifiers = new HashSet();
			qualifiers.add(Liveness_ArcAnnotationLiteral.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("io.smallrye.health.api.AsyncHealthCheck",
				false, Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.inject.Instance", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType, typeArguments,
					(Type) null);
			instanceProvider = new InstanceProvider((Type) parameterizedType,
					qualifiers, null, Set.of(), null, -1, false);
			this.asyncLivenessChecksProvider = (Supplier) (new FixedValueSupplier(
					instanceProvider));

			qualifiers = new HashSet();
			qualifiers.add(Readiness_ArcAnnotationLiteral.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("io.smallrye.health.api.AsyncHealthCheck",
				false, Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.inject.Instance", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType, typeArguments,
					(Type) null);
			instanceProvider = new InstanceProvider((Type) parameterizedType, qualifiers,
					null, Set.of(), null, -1, false);
			this.asyncReadinessChecksProvider = (Supplier) (new FixedValueSupplier(
					instanceProvider));

			// Startup-qualified async checks, built exactly like the liveness and readiness blocks
			// above.
			qualifiers = new HashSet();
			qualifiers.add(Startup_ArcAnnotationLiteral.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("io.smallrye.health.api.AsyncHealthCheck", false,
					Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.inject.Instance", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType, typeArguments,
					(Type) null);
			instanceProvider = new InstanceProvider((Type) parameterizedType, qualifiers, null,
					Set.of(), null, -1, false);
			this.asyncStartupChecksProvider = (Supplier) (new FixedValueSupplier(
					instanceProvider));

			// Wellness-qualified async checks; the qualifier literal comes from the smallrye api
			// package, not from the MicroProfile one used for the other three kinds.
			qualifiers = new HashSet();
			qualifiers.add(Wellness_ArcAnnotationLiteral.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("io.smallrye.health.api.AsyncHealthCheck", false,
					Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.inject.Instance", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType, typeArguments,
					(Type) null);
			instanceProvider = new InstanceProvider((Type) parameterizedType, qualifiers, null,
					Set.of(), null, -1, false);
			this.asyncWellnessChecksProvider = (Supplier) (new FixedValueSupplier(
					instanceProvider));

			// The bean manager provider needs no type, qualifier or injection point, unlike every
			// other provider here.
			BeanManagerProvider beanManagerReferenceProvider = new BeanManagerProvider();
			this.beanManagerProvider = (Supplier) (new FixedValueSupplier(beanManagerReferenceProvider));

			// @Any again, so every HealthContentFilter bean is reachable through
			// healthContentFilters.
			qualifiers = new HashSet();
			qualifiers.add(Any.Literal.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("io.smallrye.health.api.HealthContentFilter",
				false, Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.inject.Instance", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType, typeArguments,
					(Type) null);
			instanceProvider = new InstanceProvider((Type) parameterizedType, qualifiers, null,
					Set.of(), null, -1, false);
			this.healthContentFiltersProvider = (Supplier) (new FixedValueSupplier(
					instanceProvider));

			// Event providers differ from the Instance lookups: each gets an InjectionPointImpl
			// describing the reporter field it will fill, built from the field's type, qualifiers
			// and annotations.
			qualifiers = new HashSet();
			qualifiers.add(Default.Literal.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent",
				false, Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.event.Event", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType, typeArguments,
					(Type) null);
			// Mirrors the annotations on the healthEvent field, @Inject and @Default; it is a
			// HashSet, so the order of the adds does not matter.
			Set annotations = new HashSet();
			annotations.add(InjectLiteral.INSTANCE);
			annotations.add(Default_ArcAnnotationLiteral.INSTANCE);
			// Looks the field up by name, so renaming healthEvent in SmallRyeHealthReporter means
			// changing this string too, or the injection point will not describe the real field.
			Field field = Reflections.findField(SmallRyeHealthReporter.class,
					"healthEvent");
			// Required type and declared type are the same Event<HealthStatusChangeEvent>, and
			// this bean is passed as the bean that owns the injection point.
			InjectionPointImpl injectionPoint = new InjectionPointImpl((Type) parameterizedType,
					(Type) parameterizedType, qualifiers, this, annotations, field, -1, false);
			EventProvider eventProvider = new EventProvider((Type) parameterizedType, qualifiers,
					injectionPoint);
			this.healthEventProvider = (Supplier) (new FixedValueSupplier(
					eventProvider));

			// Synchronous HealthCheck beans qualified @Liveness, for the livenessChecks field.
			qualifiers = new HashSet();
			qualifiers.add(Liveness_ArcAnnotationLiteral.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("org.eclipse.microprofile.health.HealthCheck",
				false, Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.inject.Instance", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType, typeArguments,
					(Type) null);
			instanceProvider = new InstanceProvider((Type) parameterizedType, qualifiers, null,
					Set.of(), null, -1, false);
			this.livenessChecksProvider = (Supplier) (new FixedValueSupplier(
					instanceProvider));

			// With @Liveness as the event qualifier, events sent through livenessEvent carry that
			// qualifier, so observers can select them apart from the default-qualified
			// healthEvent.
			qualifiers = new HashSet();
			qualifiers.add(Liveness_ArcAnnotationLiteral.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent",
				false, Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.event.Event", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType, typeArguments,
					(Type) null);
			// The @Liveness and @Inject literals added in the opposite order from the healthEvent
			// block; as a set the result is the same.
			annotations = new HashSet();
			annotations.add(Liveness_ArcAnnotationLiteral.INSTANCE);
			annotations.add(InjectLiteral.INSTANCE);
			field = Reflections.findField(SmallRyeHealthReporter.class,
					"livenessEvent");
			injectionPoint = new InjectionPointImpl((Type) parameterizedType, (Type) parameterizedType, qualifiers,
					this, annotations, field, -1, false);
			eventProvider = new EventProvider((Type) parameterizedType, qualifiers, injectionPoint);
			this.livenessEventProvider = (Supplier) (new FixedValueSupplier(
					eventProvider));

			// Readiness-qualified synchronous checks, followed by the matching readiness event
			// block.
			qualifiers = new HashSet();
			qualifiers.add(Readiness_ArcAnnotationLiteral.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("org.eclipse.microprofile.health.HealthCheck",
				false, Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.inject.Instance", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType, typeArguments,
					(Type) null);
			instanceProvider = new InstanceProvider((Type) parameterizedType, qualifiers, null,
					Set.of(), null, -1, false);
			this.readinessChecksProvider = (Supplier) (new FixedValueSupplier(
					instanceProvider));

			qualifiers = new HashSet();
			qualifiers.add(Readiness_ArcAnnotationLiteral.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent",
				false, Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.event.Event", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType, typeArguments,
					(Type) null);
			annotations = new HashSet();
			annotations.add(InjectLiteral.INSTANCE);
			annotations.add(Readiness_ArcAnnotationLiteral.INSTANCE);
			// The field name must match readinessEvent in SmallRyeHealthReporter, as with the
			// other findField lookups.
			field = Reflections.findField(SmallRyeHealthReporter.class,
					"readinessEvent");
			injectionPoint = new InjectionPointImpl((Type) parameterizedType, (Type) parameterizedType, qualifiers,
					this, annotations, field, -1, false);
			eventProvider = new EventProvider((Type) parameterizedType, qualifiers, injectionPoint);
			this.readinessEventProvider = (Supplier) (new FixedValueSupplier(
					eventProvider));

			// Startup-qualified synchronous checks and then the startup event, same shape as
			// liveness and readiness.
			qualifiers = new HashSet();
			qualifiers.add(Startup_ArcAnnotationLiteral.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("org.eclipse.microprofile.health.HealthCheck",
				false, Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.inject.Instance", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType, typeArguments,
					(Type) null);
			instanceProvider = new InstanceProvider((Type) parameterizedType, qualifiers, null,
					Set.of(), null, -1, false);
			this.startupChecksProvider = (Supplier) (new FixedValueSupplier(
					instanceProvider));

			qualifiers = new HashSet();
			qualifiers.add(Startup_ArcAnnotationLiteral.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent",
				false, Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.event.Event", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType, typeArguments,
					(Type) null);
			annotations = new HashSet();
			annotations.add(Startup_ArcAnnotationLiteral.INSTANCE);
			annotations.add(InjectLiteral.INSTANCE);
			field = Reflections.findField(SmallRyeHealthReporter.class,
					"startupEvent");
			injectionPoint = new InjectionPointImpl((Type) parameterizedType, (Type) parameterizedType, qualifiers,
					this, annotations, field, -1, false);
			eventProvider = new EventProvider((Type) parameterizedType, qualifiers, injectionPoint);
			this.startupEventProvider = (Supplier) (new FixedValueSupplier(
					eventProvider));

			// Wellness-qualified synchronous checks, the last Instance lookup before the wellness
			// event.
			qualifiers = new HashSet();
			qualifiers.add(Wellness_ArcAnnotationLiteral.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("org.eclipse.microprofile.health.HealthCheck",
				false, Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.inject.Instance", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType, typeArguments,
					(Type) null);
			instanceProvider = new InstanceProvider((Type) parameterizedType, qualifiers, null,
					Set.of(), null, -1, false);
			this.wellnessChecksProvider = (Supplier) (new FixedValueSupplier(
					instanceProvider));

			qualifiers = new HashSet();
			qualifiers.add(Wellness_ArcAnnotationLiteral.INSTANCE);
			typeArguments = new Type[1];
			typeArguments[0] = (Type) Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent",
				false, Thread.currentThread().getContextClassLoader());
			rawType = Class.forName("jakarta.enterprise.event.Event", false,
					Thread.currentThread().getContextClassLoader());
			parameterizedType = new ParameterizedTypeImpl((Type) rawType, typeArguments,
					(Type) null);
			annotations = new HashSet();
			annotations.add(InjectLiteral.INSTANCE);
			annotations.add(Wellness_ArcAnnotationLiteral.INSTANCE);
			field = Reflections.findField(SmallRyeHealthReporter.class,
					"wellnessEvent");
			injectionPoint = new InjectionPointImpl((Type) parameterizedType, (Type) parameterizedType, qualifiers,
					this, annotations, field, -1, false);
			eventProvider = new EventProvider((Type) parameterizedType, qualifiers, injectionPoint);
			this.wellnessEventProvider = (Supplier) (new FixedValueSupplier(
					eventProvider));

			// The bean is exposed as SmallRyeHealthReporter and Object only, loaded through the
			// class loader captured at the start.
			Object[] beanTypes = new Object[]{Class.forName(
				"io.smallrye.health.SmallRyeHealthReporter", false, contextClassLoader), Object.class};
			this.types = (Set) Sets.of(beanTypes);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The same string is handed to the proxy and compared in equals; changing it in one place and
	 * not the others breaks bean identity.
	 */
	@Override
	public String getIdentifier() {
		return "tU9uQTc-JBRNPlFglBPEHSNymeU";
	}

	@Override
	public Object get() {
		return this;
	}

	/**
	 * Builds the reporter with its no-arg constructor, then sets its eighteen fields in order,
	 * then calls postConstruct. If any provider throws a RuntimeException, it is wrapped in one
	 * naming the field's type and the field, and the half-filled reporter is dropped.
	 */
	private SmallRyeHealthReporter doCreate(CreationalContext context) {
		SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();

		try {
			// Each dependency is resolved inside its own child of the caller's creational context,
			// created from that provider.
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.allAsyncHealthChecksProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.allAsyncHealthChecks = (Instance) provider.get(childContext);
		} catch (RuntimeException e) {
			// The message spells out the injected type and the target field, so a failure points
			// at the exact injection that broke; the original exception stays as the cause.
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.allAsyncHealthChecks",
				e);
		}

		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.allHealthChecksProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.allHealthChecks = (Instance) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.allHealthChecks",
				e);
		}

		// A null factory supplier would throw NullPointerException on get() here, which this catch
		// turns into the asyncHealthCheckFactory error.
		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.asyncHealthCheckFactoryProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.asyncHealthCheckFactory = (AsyncHealthCheckFactory) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting io.smallrye.health.AsyncHealthCheckFactory io.smallrye.health.SmallRyeHealthReporter.asyncHealthCheckFactory",
				e);
		}

		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.asyncLivenessChecksProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.asyncLivenessChecks = (Instance) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncLivenessChecks",
				e);
		}

		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.asyncReadinessChecksProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.asyncReadinessChecks = (Instance) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncReadinessChecks",
				e);
		}

		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.asyncStartupChecksProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.asyncStartupChecks = (Instance) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncStartupChecks",
				e);
		}

		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.asyncWellnessChecksProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.asyncWellnessChecks = (Instance) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncWellnessChecks",
				e);
		}

		// The bean manager is resolved through the same provider and child-context steps as every
		// other field.
		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.beanManagerProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.beanManager = (BeanManager) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.inject.spi.BeanManager io.smallrye.health.SmallRyeHealthReporter.beanManager",
				e);
		}

		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.healthContentFiltersProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.healthContentFilters = (Instance) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.HealthContentFilter> io.smallrye.health.SmallRyeHealthReporter.healthContentFilters",
				e);
		}

		// The Event comes from the EventProvider built with the healthEvent injection point, so it
		// fires with the @Default qualifier set in the constructor.
		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.healthEventProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.healthEvent = (Event) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.healthEvent",
				e);
		}

		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.livenessChecksProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.livenessChecks = (Instance) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.livenessChecks",
				e);
		}

		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.livenessEventProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.livenessEvent = (Event) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.livenessEvent",
				e);
		}

		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.readinessChecksProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.readinessChecks = (Instance) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.readinessChecks",
				e);
		}

		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.readinessEventProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.readinessEvent = (Event) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.readinessEvent",
				e);
		}

		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.startupChecksProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.startupChecks = (Instance) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.startupChecks",
				e);
		}

		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.startupEventProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.startupEvent = (Event) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.startupEvent",
				e);
		}

		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.wellnessChecksProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.wellnessChecks = (Instance) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.wellnessChecks",
				e);
		}

		try {
			InjectableReferenceProvider provider = (InjectableReferenceProvider) this.wellnessEventProvider.get();
			CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
			reporter.wellnessEvent = (Event) provider.get(childContext);
		} catch (RuntimeException e) {
			throw new RuntimeException(
				"Error injecting jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.wellnessEvent",
				e);
		}

		// Runs only after all eighteen fields are set, so postConstruct may use any of them; an
		// exception from it leaves create unwrapped.
		reporter.postConstruct();
		return reporter;
	}

	@Override
	public SmallRyeHealthReporter create(CreationalContext context) {
		try {
			return this.doCreate(context);
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				throw new CreationException(e);
			}
		}
	}

	@Override
	public SmallRyeHealthReporter get(CreationalContext context) {
		return (SmallRyeHealthReporter) this.proxy();
	}

	public Set getTypes() {
		return this.types;
	}

	@Override
	public Class getScope() {
		return ApplicationScoped.class;
	}

	public Class getBeanClass() {
		return SmallRyeHealthReporter.class;
	}

	/**
	 * Always false, so this bean is never reported as suppressed.
	 */
	public boolean isSuppressed() {
		return false;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other == null) {
			return false;
		} else if (other instanceof InjectableBean) {
			return "tU9uQTc-JBRNPlFglBPEHSNymeU".equals(((InjectableBean) other).getIdentifier());
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// A fixed value, so every instance of this class hashes alike, which keeps instances that
		// equals treats as equal in the same bucket.
		return 1494475969;
	}

	@Override
	public String toString() {
		// Text form comes from the Beans helper, which receives this bean.
		return Beans.toString(this);
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, and the cast is erased, so the
		// original throwable is thrown as is; the RuntimeException return type only lets callers
		// write throw rethrow(...) so the compiler sees the path ending.
		throw (T) thrown;
	}
}
