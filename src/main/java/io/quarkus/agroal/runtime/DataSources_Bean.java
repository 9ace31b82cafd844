/*
 * Registers DataSources as a singleton CDI bean in the ArC container and builds it when needed.
 * The constructor turns the nine incoming suppliers, plus two Instance lookups, into suppliers of
 * InjectableReferenceProvider. There is one for each parameter of the eleven-argument DataSources
 * constructor. When the singleton context needs the instance, it goes through create() to
 * doCreate(), which resolves each argument in constructor order under a child creational context
 * and then calls the constructor. Equality and hashing rest on a fixed identifier string, not on
 * object identity.
 */
package io.quarkus.agroal.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;
import jakarta.transaction.TransactionManager;
import jakarta.transaction.TransactionSynchronizationRegistry;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.jboss.tm.XAResourceRecoveryRegistry;

/**
 * Serves both as the bean metadata the container queries (types, scope, bean class) and as the
 * factory for the bean. It also implements Supplier, so it can be handed out where a supplier of
 * the bean is expected.
 */
public class DataSources_Bean
  implements InjectableBean, Supplier
{
  /**
   * This constant is the only input to equals(), so two bean objects with the same identifier
   * count as the same bean.
   */
  public String getIdentifier() {
    return "H65pL_EQcrCG7W9O9pd1CVmn4Uk";
  }
  
  /**
   * As a Supplier, this object yields itself, which gives callers the bean metadata rather than a
   * DataSources instance.
   */
  public Object get() {
    return this;
  }
  
  /**
   * The first five suppliers are wrapped so that each injection also carries its injection point
   * metadata; the four transaction and support suppliers are stored as they are. Every supplier
   * must yield an InjectableReferenceProvider, because doCreate casts to that type. Any failure
   * here, including ClassNotFoundException from Class.forName, is rethrown unchecked.
   */
  public DataSources_Bean(Supplier buildTimeConfigSupplier, Supplier runtimeConfigSupplier, Supplier jdbcBuildTimeConfigSupplier, Supplier jdbcRuntimeConfigSupplier, Supplier transactionManagerConfigSupplier, Supplier transactionManagerSupplier, Supplier xaResourceRecoveryRegistrySupplier, Supplier transactionSynchronizationRegistrySupplier, Supplier agroalDataSourceSupportSupplier) {
    try {
      // Classes are loaded through the thread context loader with initialize set to false, so
      // looking them up does not run their static initializers.
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      
      Set qualifiers3 = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set<Annotation> annotations3 = Collections.emptySet();
      // Each wrapped parameter looks up the same eleven-argument DataSources constructor. Only the
      // position passed below differs, from 0 for this build-time config up to 4 for the
      // transaction manager config.
      Constructor constructor3 = Reflections.findConstructor(DataSources.class, new Class[] { DataSourcesBuildTimeConfig.class, DataSourcesRuntimeConfig.class, DataSourcesJdbcBuildTimeConfig.class, DataSourcesJdbcRuntimeConfig.class, TransactionManagerConfiguration.class, TransactionManager.class, XAResourceRecoveryRegistry.class, TransactionSynchronizationRegistry.class, AgroalDataSourceSupport.class, Instance.class, Instance.class });
      Class<?> cls3 = Class.forName("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", false, classLoader);
      // Default qualifiers and an empty annotation set describe a plain injection point of type
      // DataSourcesBuildTimeConfig at constructor position 0.
      CurrentInjectionPointProvider currentInjectionPointProvider = new CurrentInjectionPointProvider(this, buildTimeConfigSupplier, cls3, qualifiers3, annotations3, constructor3, 0, false);
      // FixedValueSupplier returns the same provider on every get, so this wrapper is built once
      // here and reused for each creation.
      this.buildTimeConfigProviderSupplier = new FixedValueSupplier((InjectableReferenceProvider)currentInjectionPointProvider);
      Set qualifiers2 = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set<Annotation> annotations2 = Collections.emptySet();
      Constructor constructor2 = Reflections.findConstructor(DataSources.class, new Class[] { DataSourcesBuildTimeConfig.class, DataSourcesRuntimeConfig.class, DataSourcesJdbcBuildTimeConfig.class, DataSourcesJdbcRuntimeConfig.class, TransactionManagerConfiguration.class, TransactionManager.class, XAResourceRecoveryRegistry.class, TransactionSynchronizationRegistry.class, AgroalDataSourceSupport.class, Instance.class, Instance.class });
      Class<?> cls2 = Class.forName("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", false, classLoader);
      CurrentInjectionPointProvider currentInjectionPointProvider1 = new CurrentInjectionPointProvider(this, runtimeConfigSupplier, cls2, qualifiers2, annotations2, constructor2, 1, false);
      this.runtimeConfigProviderSupplier = new FixedValueSupplier((InjectableReferenceProvider)currentInjectionPointProvider1);
      Set qualifiers1 = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set<Annotation> annotations1 = Collections.emptySet();
      Constructor constructor1 = Reflections.findConstructor(DataSources.class, new Class[] { DataSourcesBuildTimeConfig.class, DataSourcesRuntimeConfig.class, DataSourcesJdbcBuildTimeConfig.class, DataSourcesJdbcRuntimeConfig.class, TransactionManagerConfiguration.class, TransactionManager.class, XAResourceRecoveryRegistry.class, TransactionSynchronizationRegistry.class, AgroalDataSourceSupport.class, Instance.class, Instance.class });
      Class<?> cls1 = Class.forName("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", false, classLoader);
      CurrentInjectionPointProvider currentInjectionPointProvider3 = new CurrentInjectionPointProvider(this, jdbcBuildTimeConfigSupplier, cls1, qualifiers1, annotations1, constructor1, 2, false);
      this.jdbcBuildTimeConfigProviderSupplier = new FixedValueSupplier((InjectableReferenceProvider)currentInjectionPointProvider3);
      Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set<Annotation> annotations = Collections.emptySet();
      Constructor constructor = Reflections.findConstructor(DataSources.class, new Class[] { DataSourcesBuildTimeConfig.class, DataSourcesRuntimeConfig.class, DataSourcesJdbcBuildTimeConfig.class, DataSourcesJdbcRuntimeConfig.class, TransactionManagerConfiguration.class, TransactionManager.class, XAResourceRecoveryRegistry.class, TransactionSynchronizationRegistry.class, AgroalDataSourceSupport.class, Instance.class, Instance.class });
      Class<?> cls = Class.forName("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", false, classLoader);
      CurrentInjectionPointProvider currentInjectionPointProvider2 = new CurrentInjectionPointProvider(this, jdbcRuntimeConfigSupplier, cls, qualifiers, annotations, constructor, 3, false);
      this.jdbcRuntimeConfigProviderSupplier = new FixedValueSupplier((InjectableReferenceProvider)currentInjectionPointProvider2);
      Set qualifiers4 = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set<Annotation> annotations4 = Collections.emptySet();
      Constructor constructor4 = Reflections.findConstructor(DataSources.class, new Class[] { DataSourcesBuildTimeConfig.class, DataSourcesRuntimeConfig.class, DataSourcesJdbcBuildTimeConfig.class, DataSourcesJdbcRuntimeConfig.class, TransactionManagerConfiguration.class, TransactionManager.class, XAResourceRecoveryRegistry.class, TransactionSynchronizationRegistry.class, AgroalDataSourceSupport.class, Instance.class, Instance.class });
      Class<?> cls4 = Class.forName("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", false, classLoader);
      CurrentInjectionPointProvider currentInjectionPointProvider4 = new CurrentInjectionPointProvider(this, transactionManagerConfigSupplier, cls4, qualifiers4, annotations4, constructor4, 4, false);
      this.transactionManagerConfigProviderSupplier = new FixedValueSupplier((InjectableReferenceProvider)currentInjectionPointProvider4);
      // Positions 5 to 8 get no injection point wrapping, so the incoming suppliers are kept
      // directly.
      this.transactionManagerSupplier = transactionManagerSupplier;
      this.xaResourceRecoveryRegistrySupplier = xaResourceRecoveryRegistrySupplier;
      this.transactionSynchronizationRegistrySupplier = transactionSynchronizationRegistrySupplier;
      this.agroalDataSourceSupportSupplier = agroalDataSourceSupportSupplier;
      // Qualifying the lookup with @Any lets the injected Instance of AgroalPoolInterceptor see
      // interceptor beans whatever their qualifiers, not only those with the default one.
      HashSet<Annotation> hashSet1 = new HashSet<>();
      hashSet1.add(Any.Literal.INSTANCE);
      // This fills constructor position 9. The Instance type is built as a parameterized type so
      // the container resolves by its element type.
      InstanceProvider instanceProvider1 = new InstanceProvider((Type)new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.agroal.api.AgroalPoolInterceptor", false, Thread.currentThread().getContextClassLoader()) }, null), hashSet1, null, (Set)Set.of(), null, 9, false);
      this.poolInterceptorsProviderSupplier = new FixedValueSupplier((InjectableReferenceProvider)instanceProvider1);
      Set qualifiers5 = Qualifiers.IP_DEFAULT_QUALIFIERS;
      // This fills constructor position 10. With default qualifiers, this Instance only matches
      // AgroalOpenTelemetryWrapper beans that carry the default qualifier.
      InstanceProvider instanceProvider = new InstanceProvider((Type)new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.agroal.runtime.AgroalOpenTelemetryWrapper", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers5, null, (Set)Set.of(), null, 10, false);
      this.openTelemetryWrapperProviderSupplier = new FixedValueSupplier((InjectableReferenceProvider)instanceProvider);
      // The bean can be resolved by exactly two types, DataSources and Object.
      HashSet<Object> hashSet = new HashSet();
      hashSet.add(Class.forName("io.quarkus.agroal.runtime.DataSources", false, classLoader));
      hashSet.add(Object.class);
      this.types = Sets.of(hashSet.toArray());
    } catch (Throwable throwable) {
      // sneakyThrow never returns; the throw keyword is there only to satisfy the compiler's flow
      // analysis.
      throw sneakyThrow(throwable);
    } 
  }
  /**
   * Immutable set of bean types, returned as is by getTypes().
   */
  private final Set types;
  private final Supplier transactionManagerSupplier;
  private final Supplier xaResourceRecoveryRegistrySupplier;
  private final Supplier transactionSynchronizationRegistrySupplier;
  private final Supplier agroalDataSourceSupportSupplier;
  /**
   * These five suppliers hold the injection point wrappers built in the constructor. Each holds a
   * provider, not a value, so the actual argument is resolved again at each creation.
   */
  private final Supplier buildTimeConfigProviderSupplier;
  private final Supplier runtimeConfigProviderSupplier;
  private final Supplier jdbcBuildTimeConfigProviderSupplier;
  private final Supplier jdbcRuntimeConfigProviderSupplier;
  private final Supplier transactionManagerConfigProviderSupplier;
  /**
   * Supplies the Instance provider for pool interceptors, which is constructor position 9.
   */
  private final Supplier poolInterceptorsProviderSupplier;
  private final Supplier openTelemetryWrapperProviderSupplier;
  
  /**
   * Resolves the eleven constructor arguments in the constructor's parameter order, each through
   * its own provider and a child of the given context. Dependent objects created for an argument
   * are therefore tracked with this bean and released with it. If a provider returns an object of
   * the wrong type, the call fails with ClassCastException at the cast in the final constructor
   * call.
   */
  private DataSources doCreate(CreationalContext paramCreationalContext) {
    InjectableReferenceProvider injectableReferenceProvider1 = (InjectableReferenceProvider)this.buildTimeConfigProviderSupplier.get();
    CreationalContextImpl creationalContextImpl1 = CreationalContextImpl.child(injectableReferenceProvider1, paramCreationalContext);
    Object object1 = injectableReferenceProvider1.get((CreationalContext)creationalContextImpl1);
    InjectableReferenceProvider injectableReferenceProvider2 = (InjectableReferenceProvider)this.runtimeConfigProviderSupplier.get();
    CreationalContextImpl creationalContextImpl2 = CreationalContextImpl.child(injectableReferenceProvider2, paramCreationalContext);
    Object object2 = injectableReferenceProvider2.get((CreationalContext)creationalContextImpl2);
    InjectableReferenceProvider injectableReferenceProvider3 = (InjectableReferenceProvider)this.jdbcBuildTimeConfigProviderSupplier.get();
    CreationalContextImpl creationalContextImpl3 = CreationalContextImpl.child(injectableReferenceProvider3, paramCreationalContext);
    Object object3 = injectableReferenceProvider3.get((CreationalContext)creationalContextImpl3);
    InjectableReferenceProvider injectableReferenceProvider4 = (InjectableReferenceProvider)this.jdbcRuntimeConfigProviderSupplier.get();
    CreationalContextImpl creationalContextImpl4 = CreationalContextImpl.child(injectableReferenceProvider4, paramCreationalContext);
    Object object4 = injectableReferenceProvider4.get((CreationalContext)creationalContextImpl4);
    InjectableReferenceProvider injectableReferenceProvider5 = (InjectableReferenceProvider)this.transactionManagerConfigProviderSupplier.get();
    CreationalContextImpl creationalContextImpl5 = CreationalContextImpl.child(injectableReferenceProvider5, paramCreationalContext);
    Object object5 = injectableReferenceProvider5.get((CreationalContext)creationalContextImpl5);
    InjectableReferenceProvider injectableReferenceProvider6 = (InjectableReferenceProvider)this.transactionManagerSupplier.get();
    CreationalContextImpl creationalContextImpl6 = CreationalContextImpl.child(injectableReferenceProvider6, paramCreationalContext);
    Object object6 = injectableReferenceProvider6.get((CreationalContext)creationalContextImpl6);
    InjectableReferenceProvider injectableReferenceProvider7 = (InjectableReferenceProvider)this.xaResourceRecoveryRegistrySupplier.get();
    CreationalContextImpl creationalContextImpl7 = CreationalContextImpl.child(injectableReferenceProvider7, paramCreationalContext);
    Object object7 = injectableReferenceProvider7.get((CreationalContext)creationalContextImpl7);
    InjectableReferenceProvider injectableReferenceProvider8 = (InjectableReferenceProvider)this.transactionSynchronizationRegistrySupplier.get();
    CreationalContextImpl creationalContextImpl8 = CreationalContextImpl.child(injectableReferenceProvider8, paramCreationalContext);
    Object object8 = injectableReferenceProvider8.get((CreationalContext)creationalContextImpl8);
    InjectableReferenceProvider injectableReferenceProvider9 = (InjectableReferenceProvider)this.agroalDataSourceSupportSupplier.get();
    CreationalContextImpl creationalContextImpl9 = CreationalContextImpl.child(injectableReferenceProvider9, paramCreationalContext);
    Object object9 = injectableReferenceProvider9.get((CreationalContext)creationalContextImpl9);
    InjectableReferenceProvider injectableReferenceProvider10 = (InjectableReferenceProvider)this.poolInterceptorsProviderSupplier.get();
    CreationalContextImpl creationalContextImpl10 = CreationalContextImpl.child(injectableReferenceProvider10, paramCreationalContext);
    Object object10 = injectableReferenceProvider10.get((CreationalContext)creationalContextImpl10);
    InjectableReferenceProvider injectableReferenceProvider11 = (InjectableReferenceProvider)this.openTelemetryWrapperProviderSupplier.get();
    CreationalContextImpl creationalContextImpl11 = CreationalContextImpl.child(injectableReferenceProvider11, paramCreationalContext);
    Object object11 = injectableReferenceProvider11.get((CreationalContext)creationalContextImpl11);
    // The argument order here must match the Class array passed to Reflections.findConstructor and
    // the positions 0 to 10 given to the providers.
    return new DataSources((DataSourcesBuildTimeConfig)object1, (DataSourcesRuntimeConfig)object2, (DataSourcesJdbcBuildTimeConfig)object3, (DataSourcesJdbcRuntimeConfig)object4, (TransactionManagerConfiguration)object5, (TransactionManager)object6, (XAResourceRecoveryRegistry)object7, (TransactionSynchronizationRegistry)object8, (AgroalDataSourceSupport)object9, (Instance)object10, (Instance)object11);
  }
  
  /**
   * Checked exceptions are wrapped in CreationException, and unchecked ones pass through
   * unchanged. For example, an IOException thrown while building DataSources reaches the caller as
   * a CreationException whose cause is that IOException.
   */
  public DataSources create(CreationalContext paramCreationalContext) {
    try {
      try {
        return doCreate(paramCreationalContext);
      } catch (Exception exception) {
        if (exception instanceof RuntimeException) {
          throw (RuntimeException)exception;
        }
        throw new CreationException(exception);
      } 
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    } 
  }
  
  /**
   * The caller's context is not passed on. Instead, the singleton context receives a new
   * CreationalContextImpl for this bean. It returns the existing instance if there is one and
   * otherwise creates it through create(), so repeated calls yield the same DataSources object.
   */
  public DataSources get(CreationalContext paramCreationalContext) {
    ArcContainer arcContainer = Arc.container();
    return (DataSources)((Context)arcContainer.getActiveContext(Singleton.class)).get(this, new CreationalContextImpl(this));
  }
  
  public Set getTypes() {
    return this.types;
  }
  
  /**
   * The singleton pseudo-scope hands callers the instance itself, with no client proxy in between.
   */
  public Class getScope() {
    return Singleton.class;
  }
  
  public Class getBeanClass() {
    return DataSources.class;
  }
  
  /**
   * Always returns false, so this bean is never excluded from resolution.
   */
  public boolean isSuppressed() {
    boolean bool = false;
    return bool;
  }
  
  /**
   * Any InjectableBean with the same identifier is equal, even a different object, while a null or
   * non-bean argument is unequal.
   */
  public boolean equals(Object paramObject) {
    return (this == paramObject) ? true : ((paramObject == null) ? false : (!(paramObject instanceof InjectableBean) ? false : "H65pL_EQcrCG7W9O9pd1CVmn4Uk".equals(((InjectableBean)paramObject).getIdentifier())));
  }
  
  /**
   * A constant hash stays consistent with equals, because every equal bean shares the identifier
   * and therefore this value.
   */
  public int hashCode() {
    return 1366867457;
  }
  
  public String toString() {
    // The text form comes from the ArC Beans helper, not from the fields here.
    return Beans.toString(this);
  }
  
  // Rethrows any throwable without declaring it as checked
  private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable paramThrowable) throws T {
    // At run time the cast to T is erased, so the original throwable, checked or not, propagates
    // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...) so
    // that the branch ends.
    throw (T)paramThrowable;
  }
}
