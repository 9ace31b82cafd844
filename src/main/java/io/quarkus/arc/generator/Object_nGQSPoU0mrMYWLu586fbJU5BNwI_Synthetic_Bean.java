/*
 * A synthetic bean that supplies a String[] under the @Any and CommandLineArguments qualifiers,
 * typed as both String[] and Object. Its value does not come from a constructor but from a
 * provider function that ArcRecorder stores in syntheticBeanProviders. The call path is create,
 * then doCreate, which builds a SyntheticCreationalContextImpl, then createSynthetic, which looks
 * up and applies the provider. get(CreationalContext) makes a new array on each call and links it
 * to the parent context only when that context already holds dependent instances.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.annotations.CommandLineArguments_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class Object_nGQSPoU0mrMYWLu586fbJU5BNwI_Synthetic_Bean implements InjectableBean, Supplier {

  private final Set types;
  private final Set qualifiers;
  private final Map params;

  {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      // Class.forName with the array descriptor loads String[] itself, and passing false loads it
      // without initializing it. Any failure here is rethrown unchanged by the catch below.
      this.types =
          Sets.of(
              Class.forName("[Ljava.lang.String;", false, classLoader),
              Object.class);
      this.qualifiers =
          Sets.of(
              Any.Literal.INSTANCE,
              CommandLineArguments_ArcAnnotationLiteral.INSTANCE);
      this.params = Collections.emptyMap();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public String getIdentifier() {
    // equals compares only this identifier, so any InjectableBean that reports the same string
    // counts as equal to this one.
    return "nGQSPoU0mrMYWLu586fbJU5BNwI";
  }

  @Override
  public Object get() {
    // Implementing Supplier this way lets code that expects a Supplier of the bean receive the
    // bean object itself.
    return this;
  }

  private String[] doCreate(CreationalContext creationalContext) {
    try {
      // This bean has no injection points and its params map is empty, so the provider sees only
      // the wrapped creational context.
      Map injections=Collections.emptyMap();
      Map params=this.params;
      SyntheticCreationalContextImpl context=new SyntheticCreationalContextImpl(
          creationalContext, params, injections);
      try {
        return createSynthetic(context);
      } catch (Exception e) {
        // Every Exception is wrapped here, including the CreationException and ClassCastException
        // that createSynthetic can raise. A missing provider therefore surfaces as a message such
        // as "Error creating synthetic bean [id]: jakarta.enterprise.inject.CreationException:
        // Synthetic bean instance ... not initialized yet", with the original exception kept as
        // the cause.
        throw new CreationException(
            new StringBuilder()
                .append("Error creating synthetic bean [")
                .append(getIdentifier())
                .append("]: ")
                .append(e.toString())
                .   toString(),
            e);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private String[] createSynthetic(SyntheticCreationalContext creationalContext) {
    try {
      // The provider is looked up by key on every call rather than cached. An instance created
      // after the recorder stores the function therefore succeeds, even if an earlier attempt
      // failed.
      Function function=(Function) ArcRecorder.syntheticBeanProviders
          .get("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a");
      if (function!=null) {
        // If the provider returns anything other than a String[], this cast throws
        // ClassCastException, which doCreate then wraps.
        return (String[]) function.apply(creationalContext);
      }
      throw new CreationException(
          "Synthetic bean instance for java.lang.Object not initialized yet: java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public String[] create(CreationalContext creationalContext) {
    try {
      try {
        return doCreate(creationalContext);
      } catch (Exception e) {
        // Unchecked exceptions pass through unchanged, and only checked ones gain a
        // CreationException wrapper.
        if (e instanceof RuntimeException) {
          throw (RuntimeException) e;
        }
        throw new CreationException(e);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public String[] get(CreationalContext creationalContext) {
    // Each call creates a new array, and nothing is reused between callers.
    String[] instance = create(creationalContext);
    // The cast assumes the caller passes a CreationalContextImpl. The new instance is registered
    // with the parent only when the context holds dependent instances, and is otherwise returned
    // untracked.
    if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
      return instance;
    }
    InjectableBean bean = this;
    CreationalContextImpl.addDependencyToParent(bean, instance, creationalContext);
    return instance;
  }

  public Set getTypes() {
    return types;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public Class getBeanClass() {
    return Object.class;
  }

  public Class getImplementationClass() {
    return Object.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  public boolean equals(Object o) {
    if (this != o) {
      if (o != null) {
        if (o instanceof InjectableBean) {
          return (getIdentifier().equals(((InjectableBean) o).getIdentifier()));
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public int hashCode() {
    // The hash is a fixed constant, so it never depends on instance state and stays the same for
    // every object of this class.
    return -1769711213;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // Generics erase the cast, so the original throwable, checked or not, propagates as is. The
    // RuntimeException return type lets callers write "throw rethrow(t)" so the compiler sees the
    // branch end.
    throw (T)t;
  }
}
