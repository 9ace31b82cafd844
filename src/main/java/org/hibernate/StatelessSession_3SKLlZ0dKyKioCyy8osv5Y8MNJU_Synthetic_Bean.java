/*
 * Registers an application-scoped StatelessSession bean with the ArC container and builds its
 * instances when asked. The constructor loads the bean types (StatelessSession and Object) through
 * the thread's context class loader and sets the qualifiers for the keycloak-default persistence
 * unit. When the bean is injected, get(CreationalContext) hands out a client proxy that is created
 * lazily and then cached. When the container calls create, the code resolves a TransactionSessions
 * reference, wraps it in a SyntheticCreationalContextImpl, and applies the provider function
 * registered in ArcRecorder.syntheticBeanProviders. Two bean objects are equal exactly when their
 * identifiers match.
 */
package org.hibernate;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.hibernate.orm.PersistenceUnit_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.inject.Named_ArcAnnotationLiteral;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class StatelessSession_3SKLlZ0dKyKioCyy8osv5Y8MNJU_Synthetic_Bean
  implements
  InjectableBean,
  Supplier {

  private final Set types;
  private final Set qualifiers;
  private final Supplier injectProviderSupplier;
  private final Map params;
  /**
   * Cached client proxy. It is volatile so that a proxy written by one thread is seen by threads
   * that read the field later.
   */
  private volatile StatelessSession_q0eSIsJs9Yk6noQknUdY_IXbMm8_Synthetic_ClientProxy proxy;

  /**
   * Reads the field once into a local so that the check and the return agree. When the field is
   * still null, it builds a proxy and stores it.
   */
  private StatelessSession_q0eSIsJs9Yk6noQknUdY_IXbMm8_Synthetic_ClientProxy proxy() {
    StatelessSession_q0eSIsJs9Yk6noQknUdY_IXbMm8_Synthetic_ClientProxy v = proxy;
    if (v == null) {
      v = new StatelessSession_q0eSIsJs9Yk6noQknUdY_IXbMm8_Synthetic_ClientProxy(
        "3SKLlZ0dKyKioCyy8osv5Y8MNJU");
      proxy = v;
    }
    return v;
  }

  public StatelessSession_3SKLlZ0dKyKioCyy8osv5Y8MNJU_Synthetic_Bean(final Supplier injectProviderSupplier) {
    final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

    this.injectProviderSupplier = injectProviderSupplier;

    try {
      // Passing false looks up the class without running its static initializers. A missing class
      // is rethrown unchanged as a ClassNotFoundException.
      this.types = Sets.of(Class.forName("org.hibernate.StatelessSession", false, classLoader),Object.class);
    } catch (ClassNotFoundException e) {
      throw rethrow(e);
    }
    this.qualifiers = Sets.of(Default.Literal.INSTANCE,Any.Literal.INSTANCE,new PersistenceUnit_ArcAnnotationLiteral("keycloak-default"),new Named_ArcAnnotationLiteral("keycloak-default"));

    // There are no parameters, so the creational context built in doCreate always gets an empty
    // map.
    this.params = Collections.emptyMap();
  }

  public String getIdentifier() {
    return "3SKLlZ0dKyKioCyy8osv5Y8MNJU";
  }

  @Override
  public Object get() {
    // The Supplier view returns the bean object itself.
    return this;
  }

  private StatelessSession doCreate(final CreationalContext creationalContext) {
    // Each key pairs the TransactionSessions type with null qualifiers. Each value is the
    // reference resolved for that key, which the provider function can read from the context.
    final HashMap ip = new HashMap<>();
    final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    try {
      Class<?> injectionPointClazz = Class.forName("io.quarkus.hibernate.orm.runtime.TransactionSessions", false, classLoader);
      SyntheticCreationalContextImpl.TypeAndQualifiers tq = new SyntheticCreationalContextImpl.TypeAndQualifiers(
        injectionPointClazz, null);
      InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier.get();
      // The reference is resolved within a child of the passed context rather than the passed
      // context itself.
      CreationalContextImpl childCreationalContext = CreationalContextImpl.child(provider, creationalContext);
      Object injectionPoint = provider.get(childCreationalContext);
      ip.put(tq, injectionPoint);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting synthetic injection point of bean: 3SKLlZ0dKyKioCyy8osv5Y8MNJU", e);
    } catch (ClassNotFoundException e) {
      throw rethrow(e);
    }

    Map<String, Object> params = this.params;
    SyntheticCreationalContextImpl<StatelessSession> syntheticCreationalContext = new SyntheticCreationalContextImpl<>(
      creationalContext, params, ip);

    StatelessSession instance;
    try {
      instance = createSynthetic(syntheticCreationalContext);
    } catch (final Exception exception) {
      throw new CreationException("Error creating synthetic bean [" + "3SKLlZ0dKyKioCyy8osv5Y8MNJU" + "]: " + exception.toString(),
        exception);
    }
    // A null result is rejected because application scope is a normal scope, and its proxy needs a
    // real instance behind it.
    if (instance != null) {
      return instance;
    } else {
      throw new CreationException(
        "Null contextual instance was produced by a normal scoped synthetic bean: " + toString());
    }
  }

  @SuppressWarnings("unchecked")
  private StatelessSession createSynthetic(SyntheticCreationalContext creationalContext) {
    // A missing entry means no provider has been stored under this key yet. The error message
    // points to accessing the bean during STATIC_INIT as one way this happens.
    Function<SyntheticCreationalContext<StatelessSession>, StatelessSession> provider = (Function) ArcRecorder.syntheticBeanProviders
      .get("org_hibernate_StatelessSession_0929bd8b1a5d5d471240020dcfefa313d546c21a");
    if (provider != null) {
      return provider.apply(creationalContext);
    } else {
      throw new CreationException(
        "Synthetic bean instance for org.hibernate.StatelessSession not initialized yet: org_hibernate_StatelessSession_0929bd8b1a5d5d471240020dcfefa313d546c21a\n"
          + "\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n"
          + "\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    }
  }

  @Override
  public StatelessSession create(CreationalContext creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (Exception e) {
      // A ClassNotFoundException thrown through rethrow is checked, so it lands here and is
      // wrapped in a CreationException. RuntimeExceptions pass through unchanged.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      } else {
        throw new CreationException(e);
      }
    }
  }

  @Override
  public StatelessSession get(CreationalContext creationalContext) {
    // Ignores the passed context and returns the cached client proxy.
    return proxy();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public Class getBeanClass() {
    return StatelessSession.class;
  }

  public Class getImplementationClass() {
    return StatelessSession.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  /**
   * Any InjectableBean with the same identifier counts as equal, whatever its class.
   */
  public boolean equals(final Object other) {
    return this == other
      || (other != null
        && other instanceof InjectableBean
        && "3SKLlZ0dKyKioCyy8osv5Y8MNJU".equals(((InjectableBean) other)
          .getIdentifier()));
  }

  /**
   * Because the value is constant, it agrees with equals, which looks only at the identifier.
   */
  public int hashCode() {
    // this is needed to make hashCode equal for 2 different instances representing the same bean
    // at runtime
    return 1254393795;
  }

  public String toString() {
    // Beans.toString builds the text that the null-instance error message above includes.
    return Beans.toString(this);
  }

  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked exception escape without a throws clause. The declared
    // return type lets callers write throw rethrow(e), but the method never returns normally.
    throw (T) thrown;
  }
}
