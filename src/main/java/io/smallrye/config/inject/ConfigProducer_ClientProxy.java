/*
 * Stands in for the application-scoped ConfigProducer: each public method asks the application
 * context for the current contextual instance and forwards the call to it. The constructor looks
 * the bean up by identifier in the running container and keeps the first context registered for
 * that bean's scope. Each method tests bean for null first. While ConfigProducer's own constructor
 * runs, this class's fields are not yet assigned, so any overridden method it calls takes the
 * superclass branch on the proxy itself rather than delegating.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.config.ConfigValue;
import io.smallrye.config.SmallRyeConfig;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.function.Supplier;

// Client proxy for io.smallrye.config.inject.ConfigProducer
public class ConfigProducer_ClientProxy extends ConfigProducer implements ClientProxy {

	/**
	 * Null only before this class's constructor assigns it; an unknown identifier makes the
	 * getScope call below throw instead.
	 */
	private final InjectableBean bean;

	/**
	 * The context is fixed here, so every later delegation uses the same application context.
	 */
	private final InjectableContext context;

	public ConfigProducer_ClientProxy(String beanId) {
		ArcContainer container = Arc.container();
		this.bean = container.bean(beanId);
		// Takes the first context for the scope, so at least one must be registered or get(0)
		// throws.
		this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
	}

	private ConfigProducer arc$delegate() {
		// A local copy is read once and passed on, so the field is read a single time per call.
		InjectableBean bean = this.bean;
		// The context supplies the instance and may create it on first use, so the real
		// ConfigProducer is built lazily.
		return (ConfigProducer) ClientProxies.getApplicationScopedDelegate(context, bean);
	}

	public Object arc_contextualInstance() {
		// Lets callers reach the real instance, as the producer-method bean does before calling
		// getConfig.
		return arc$delegate();
	}

	public InjectableBean arc_bean() {
		return bean;
	}

	public <T>Supplier<T> produceSupplierConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		// With the bean set, the call goes to the contextual instance; with it still null during
		// superclass construction, the inherited code runs on the proxy.
		return bean != null ? arc$delegate().produceSupplierConfigProperty(point) : super.produceSupplierConfigProperty(point);
	}

	public Byte produceByteConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().produceByteConfigProperty(point) : super.produceByteConfigProperty(point);
	}

	public OptionalLong produceOptionalLongConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().produceOptionalLongConfigProperty(point) : super.produceOptionalLongConfigProperty(point);
	}

	public String produceStringConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().produceStringConfigProperty(point) : super.produceStringConfigProperty(point);
	}

	public Float produceFloatConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().produceFloatConfigProperty(point) : super.produceFloatConfigProperty(point);
	}

	public ConfigValue produceConfigValue(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().produceConfigValue(point) : super.produceConfigValue(point);
	}

	public <T>List<T> producesListConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().producesListConfigProperty(point) : super.producesListConfigProperty(point);
	}

	public Short produceShortConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().produceShortConfigProperty(point) : super.produceShortConfigProperty(point);
	}

	public SmallRyeConfig getConfig() {
		// Returns the config held by the current contextual instance, not anything stored on the
		// proxy.
		return bean != null ? arc$delegate().getConfig() : super.getConfig();
	}

	public OptionalDouble produceOptionalDoubleConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().produceOptionalDoubleConfigProperty(point) : super.produceOptionalDoubleConfigProperty(point);
	}

	public Boolean produceBooleanConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().produceBooleanConfigProperty(point) : super.produceBooleanConfigProperty(point);
	}

	public <T>Set<T> producesSetConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().producesSetConfigProperty(point) : super.producesSetConfigProperty(point);
	}

	public OptionalInt produceOptionalIntConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().produceOptionalIntConfigProperty(point) : super.produceOptionalIntConfigProperty(point);
	}

	public Character produceCharacterConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().produceCharacterConfigProperty(point) : super.produceCharacterConfigProperty(point);
	}

	public Long getLongValue(jakarta.enterprise.inject.spi.InjectionPoint point) {
		// Each call resolves the delegate again, so a new contextual instance in the context is
		// picked up without rebuilding the proxy.
		return bean != null ? arc$delegate().getLongValue(point) : super.getLongValue(point);
	}

	public String toString() {
		// toString also delegates, so printing the proxy shows the contextual instance.
		return bean != null ? arc$delegate().toString() : super.toString();
	}

	public <T>Optional<T> produceOptionalConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().produceOptionalConfigProperty(point) : super.produceOptionalConfigProperty(point);
	}

	public Integer getIntegerValue(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().getIntegerValue(point) : super.getIntegerValue(point);
	}

	public <K, V>Map<K, V> producesMapConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		// The map's key and value types come from the caller's generic context; the proxy only
		// passes the injection point through.
		return bean != null ? arc$delegate().producesMapConfigProperty(point) : super.producesMapConfigProperty(point);
	}

	public Double produceDoubleConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint point) {
		return bean != null ? arc$delegate().produceDoubleConfigProperty(point) : super.produceDoubleConfigProperty(point);
	}
}
