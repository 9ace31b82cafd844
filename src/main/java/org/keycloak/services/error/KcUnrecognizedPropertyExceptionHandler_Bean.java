/*
 * Tells the Arc container how to build and look up the one KcUnrecognizedPropertyExceptionHandler
 * instance. The constructor keeps a supplier for the KeycloakSession provider and loads the bean's
 * types by name. When the handler is requested, get passes this bean to the active Singleton
 * context, which calls create when it has no instance yet. create runs doCreate, which builds the
 * handler and fills its session field.
 */
package org.keycloak.services.error;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.keycloak.models.KeycloakSession;

public class KcUnrecognizedPropertyExceptionHandler_Bean implements InjectableBean, Supplier {
  /**
   * Yields the InjectableReferenceProvider for KeycloakSession; it is read only in doCreate, so
   * the session is resolved when the handler is built, not when this bean is constructed.
   */
  private final Supplier sessionProviderSupplier;

  private final Set types;

  public KcUnrecognizedPropertyExceptionHandler_Bean(Supplier sessionProviderSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.sessionProviderSupplier = sessionProviderSupplier;
      // The second argument false loads these classes without initializing them; the set lists the
      // handler class, ExceptionMapper<UnrecognizedPropertyException> and Object as the types the
      // container can match to this bean.
      this.types = Sets.of(Class.forName("org.keycloak.services.error.KcUnrecognizedPropertyExceptionHandler", false, contextClassLoader), new ParameterizedTypeImpl(Class.forName("jakarta.ws.rs.ext.ExceptionMapper", false, contextClassLoader), new Type[] {Class.forName("com.fasterxml.jackson.databind.exc.UnrecognizedPropertyException", false, contextClassLoader)}, null), Object.class);
    }
    catch (Throwable e) {
      // rethrow never returns; the throw keyword only satisfies the compiler, and a
      // ClassNotFoundException leaves the constructor unwrapped.
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "fwRNITWrT6dSkg-_aZwtWZqgLO4";
  }

  public Object get() {
    return this;
  }

  private KcUnrecognizedPropertyExceptionHandler doCreate(final CreationalContext creationalContext) {
    KcUnrecognizedPropertyExceptionHandler instance = new KcUnrecognizedPropertyExceptionHandler();
    try {
      Supplier sessionSupplier = sessionProviderSupplier;

      InjectableReferenceProvider <?> reference = (InjectableReferenceProvider <?>) sessionSupplier.get();
      // The child context links the session reference to the handler's creational context, so
      // objects created for the session belong to the handler.
      CreationalContextImpl ctx = CreationalContextImpl.child(reference, creationalContext);
      Object injectableReference = reference.get(ctx);
      instance.session = (KeycloakSession) injectableReference;
    }
    catch (RuntimeException e) {
      // Only unchecked failures are caught here; the new message names the field that could not be
      // injected and keeps the cause attached.
      throw new RuntimeException("Error injecting org.keycloak.models.KeycloakSession org.keycloak.services.error.KcUnrecognizedPropertyExceptionHandler.session", e);
    }
    return instance;
  }

  public KcUnrecognizedPropertyExceptionHandler create(final CreationalContext creationalContext) {
    try {
      return doCreate(creationalContext);
    }
    catch (Exception e) {
      // Unchecked failures pass through unchanged; any other Exception is wrapped in
      // CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException )e;
      }
      throw new CreationException(e);
    }
  }

  public KcUnrecognizedPropertyExceptionHandler get(CreationalContext creationalContext) {
    // The passed context is ignored; a new one for this bean goes to the Singleton context, which
    // returns its existing instance or creates one through create.
    return (KcUnrecognizedPropertyExceptionHandler)Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return KcUnrecognizedPropertyExceptionHandler.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // Equality rests on the identifier alone, so any InjectableBean reporting the same string
    // counts as equal, whatever its class.
    if (o instanceof InjectableBean) {
      InjectableBean other = (InjectableBean)o;
      return ("fwRNITWrT6dSkg-_aZwtWZqgLO4").equals(other.getIdentifier());
    }
    return false;
  }

  public int hashCode() {
    return 1058857680;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Lets checked exceptions pass through without being declared.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
