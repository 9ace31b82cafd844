/*
 * Subclass of ConfigProducer whose eighteen producer methods each pass through one around-invoke
 * interceptor bound by the ConfigStaticInitCheck literal. The constructor gets the interceptor
 * instance and builds one InterceptedMethodMetadata per method, all sharing one chain and one
 * binding set. Each override checks arc$constructed. Before arc$markConstructed is called, it
 * calls the superclass directly. Afterwards it runs performAroundInvoke with its metadata, whose
 * lambda ends at the matching $$superforward method. Checked exceptions from the chain are wrapped
 * in ArcUndeclaredThrowableException; runtime exceptions pass through unchanged.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.runtime.ConfigStaticInitCheck_ArcAnnotationLiteral;
import io.smallrye.config.ConfigValue;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.function.Supplier;

public class ConfigProducer_Subclass extends ConfigProducer implements Subclass {
    /**
     * Stays false until arc$markConstructed is called. volatile makes the switch visible to every
     * thread calling the producers.
     */
    private volatile boolean arc$constructed;
    /**
     * Each arc$N field pairs with one producer method, in the order arc$initMetadata0 assigns
     * them. These fields cannot be final, because they are assigned in a helper method rather than
     * in the constructor body. This one serves produceConfigValue.
     */
    private InterceptedMethodMetadata arc$1;
    /**
     * Metadata for produceBooleanConfigProperty; its chain result is cast to Boolean.
     */
    private InterceptedMethodMetadata arc$2;
    /**
     * Metadata for produceByteConfigProperty.
     */
    private InterceptedMethodMetadata arc$3;
    /**
     * Metadata for produceCharacterConfigProperty.
     */
    private InterceptedMethodMetadata arc$4;
    /**
     * Metadata for produceDoubleConfigProperty.
     */
    private InterceptedMethodMetadata arc$5;
    /**
     * Metadata for produceFloatConfigProperty.
     */
    private InterceptedMethodMetadata arc$6;
    /**
     * Metadata for getIntegerValue.
     */
    private InterceptedMethodMetadata arc$7;
    /**
     * Metadata for getLongValue.
     */
    private InterceptedMethodMetadata arc$8;
    /**
     * Metadata for produceShortConfigProperty.
     */
    private InterceptedMethodMetadata arc$9;
    /**
     * Metadata for produceStringConfigProperty.
     */
    private InterceptedMethodMetadata arc$10;
    /**
     * Metadata for producesListConfigProperty.
     */
    private InterceptedMethodMetadata arc$11;
    /**
     * Metadata for producesMapConfigProperty.
     */
    private InterceptedMethodMetadata arc$12;
    /**
     * Metadata for produceOptionalConfigProperty.
     */
    private InterceptedMethodMetadata arc$13;
    /**
     * Metadata for produceOptionalDoubleConfigProperty.
     */
    private InterceptedMethodMetadata arc$14;
    /**
     * Metadata for produceOptionalIntConfigProperty.
     */
    private InterceptedMethodMetadata arc$15;
    /**
     * Metadata for produceOptionalLongConfigProperty.
     */
    private InterceptedMethodMetadata arc$16;
    /**
     * Metadata for producesSetConfigProperty.
     */
    private InterceptedMethodMetadata arc$17;
    /**
     * Metadata for produceSupplierConfigProperty, the last of the eighteen.
     */
    private InterceptedMethodMetadata arc$18;

    public ConfigProducer_Subclass(CreationalContext creationalContext, InjectableInterceptor interceptor) {
        // The interceptor instance is obtained once per subclass instance, using a child of the
        // given creational context. It is then shared by all eighteen methods.
        Object interceptorInstance = interceptor.get(CreationalContextImpl.child(creationalContext));
        Map chains = new HashMap();
        // The single-element chain under key "i1" is the only chain. Every metadata object gets
        // this same list.
        chains.put("i1", Collections.singletonList(InterceptorInvocation.aroundInvoke(interceptor, interceptorInstance)));
        Map bindings = new HashMap();
        // The binding set holds just the ConfigStaticInitCheck literal instance.
        bindings.put("b1", Collections.singleton(ConfigStaticInitCheck_ArcAnnotationLiteral.INSTANCE));
        // The keys "i1" and "b1" must match those read in arc$initMetadata0. A mismatch would
        // yield a null chain or binding.
        arc$initMetadata0(chains, bindings);
    }

    private void arc$initMetadata0(Map chains, Map bindings) {
        List chain = (List) chains.get("i1");
        Set binding = (Set) bindings.get("b1");
        // findMethod looks up the superclass method by name with one InjectionPoint parameter, so
        // each string must match a ConfigProducer method exactly. The lambda casts target back to
        // this subclass and reads parameter 0 of the one-element array that the override builds.
        arc$1 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "produceConfigValue", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).produceConfigValue$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$2 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "produceBooleanConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).produceBooleanConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$3 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "produceByteConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).produceByteConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$4 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "produceCharacterConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).produceCharacterConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$5 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "produceDoubleConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).produceDoubleConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$6 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "produceFloatConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).produceFloatConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
        // getIntegerValue and getLongValue keep ConfigProducer's own names, which do not follow
        // the produce prefix. The lookup strings follow the actual names.
        arc$7 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "getIntegerValue", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).getIntegerValue$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$8 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "getLongValue", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).getLongValue$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$9 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "produceShortConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).produceShortConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$10 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "produceStringConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).produceStringConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
        // The List, Map and Set producers are spelled with "produces", and their strings here keep
        // that spelling.
        arc$11 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "producesListConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).producesListConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$12 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "producesMapConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).producesMapConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$13 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "produceOptionalConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).produceOptionalConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$14 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "produceOptionalDoubleConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).produceOptionalDoubleConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$15 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "produceOptionalIntConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).produceOptionalIntConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$16 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "produceOptionalLongConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).produceOptionalLongConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$17 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "producesSetConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).producesSetConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
        arc$18 = new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, "produceSupplierConfigProperty", InjectionPoint.class), binding,
                (target, ctx) -> ((ConfigProducer_Subclass) target).produceSupplierConfigProperty$$superforward((InjectionPoint) ctx.getParameters()[0]));
    }

    /**
     * Until this is called, calls made during construction, including any made by the
     * ConfigProducer constructor, go straight to the superclass and skip the interceptor.
     */
    public void arc$markConstructed() {
        arc$constructed = true;
    }

    /**
     * Calls the superclass directly and skips the override. It is the end point of arc$1's lambda,
     * so the chain reaches the real producer instead of re-entering the override and looping.
     */
    public ConfigValue produceConfigValue$$superforward(InjectionPoint injectionPoint) {
        return super.produceConfigValue(injectionPoint);
    }

    @Override
    public ConfigValue produceConfigValue(InjectionPoint injectionPoint) {
        // If called before construction is marked, the interceptor is skipped entirely.
        if (!arc$constructed) {
            return produceConfigValue$$superforward(injectionPoint);
        }
        try {
            // Example: the argument array is [injectionPoint]. The interceptor proceeds, the
            // lambda reads index 0 and calls produceConfigValue$$superforward, and the result is
            // cast to ConfigValue. A different return type from the interceptor would throw
            // ClassCastException.
            return (ConfigValue) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$1);
        } catch (RuntimeException e) {
            // Runtime exceptions, including the ClassCastException above, are rethrown unchanged.
            throw e;
        } catch (Exception e) {
            // performAroundInvoke can throw checked exceptions that this override does not
            // declare, so those are wrapped.
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$2's lambda.
     */
    public Boolean produceBooleanConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceBooleanConfigProperty(injectionPoint);
    }

    @Override
    public Boolean produceBooleanConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceBooleanConfigProperty$$superforward(injectionPoint);
        }
        try {
            // The interceptor result is cast to Boolean. A null result passes the cast and is
            // returned as null.
            return (Boolean) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$2);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$3's lambda; it calls the superclass without re-entering the override.
     */
    public Byte produceByteConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceByteConfigProperty(injectionPoint);
    }

    @Override
    public Byte produceByteConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceByteConfigProperty$$superforward(injectionPoint);
        }
        try {
            // The Byte result comes through arc$3's chain. The boxed type allows a null result.
            return (Byte) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$3);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$4's lambda.
     */
    public Character produceCharacterConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceCharacterConfigProperty(injectionPoint);
    }

    @Override
    public Character produceCharacterConfigProperty(InjectionPoint injectionPoint) {
        // Bypasses interception while arc$constructed is false.
        if (!arc$constructed) {
            return produceCharacterConfigProperty$$superforward(injectionPoint);
        }
        try {
            // Cast to Character; a differently typed interceptor result throws ClassCastException,
            // which the next catch rethrows.
            return (Character) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$4);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$5's lambda.
     */
    public Double produceDoubleConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceDoubleConfigProperty(injectionPoint);
    }

    @Override
    public Double produceDoubleConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceDoubleConfigProperty$$superforward(injectionPoint);
        }
        try {
            // The chain uses arc$5 and its result is cast to Double.
            return (Double) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$5);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$6's lambda.
     */
    public Float produceFloatConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceFloatConfigProperty(injectionPoint);
    }

    @Override
    public Float produceFloatConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceFloatConfigProperty$$superforward(injectionPoint);
        }
        try {
            // The chain uses arc$6 and its result is cast to Float.
            return (Float) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$6);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$7's lambda. It keeps the superclass name getIntegerValue.
     */
    public Integer getIntegerValue$$superforward(InjectionPoint injectionPoint) {
        return super.getIntegerValue(injectionPoint);
    }

    @Override
    public Integer getIntegerValue(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return getIntegerValue$$superforward(injectionPoint);
        }
        try {
            // The metadata index follows the order in arc$initMetadata0, so this call uses arc$7,
            // not a name-based lookup.
            return (Integer) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$7);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$8's lambda.
     */
    public Long getLongValue$$superforward(InjectionPoint injectionPoint) {
        return super.getLongValue(injectionPoint);
    }

    @Override
    public Long getLongValue(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return getLongValue$$superforward(injectionPoint);
        }
        try {
            // The chain uses arc$8 and its result is cast to Long.
            return (Long) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$8);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$9's lambda.
     */
    public Short produceShortConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceShortConfigProperty(injectionPoint);
    }

    @Override
    public Short produceShortConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceShortConfigProperty$$superforward(injectionPoint);
        }
        try {
            // The chain uses arc$9 and its result is cast to Short.
            return (Short) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$9);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$10's lambda.
     */
    public String produceStringConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceStringConfigProperty(injectionPoint);
    }

    @Override
    public String produceStringConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceStringConfigProperty$$superforward(injectionPoint);
        }
        try {
            // The chain uses arc$10. The String cast also accepts null from the chain.
            return (String) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$10);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$11's lambda.
     */
    public List producesListConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.producesListConfigProperty(injectionPoint);
    }

    @Override
    public List producesListConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return producesListConfigProperty$$superforward(injectionPoint);
        }
        try {
            // The raw List cast does not check element types; only the List type itself is
            // checked.
            return (List) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$11);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$12's lambda.
     */
    public Map producesMapConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.producesMapConfigProperty(injectionPoint);
    }

    @Override
    public Map producesMapConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return producesMapConfigProperty$$superforward(injectionPoint);
        }
        try {
            // The raw Map cast does not check key or value types.
            return (Map) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$12);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$13's lambda.
     */
    public Optional produceOptionalConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceOptionalConfigProperty(injectionPoint);
    }

    @Override
    public Optional produceOptionalConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceOptionalConfigProperty$$superforward(injectionPoint);
        }
        try {
            // The chain uses arc$13 and its result is cast to Optional.
            return (Optional) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$13);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$14's lambda.
     */
    public OptionalDouble produceOptionalDoubleConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceOptionalDoubleConfigProperty(injectionPoint);
    }

    @Override
    public OptionalDouble produceOptionalDoubleConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceOptionalDoubleConfigProperty$$superforward(injectionPoint);
        }
        try {
            // The chain uses arc$14. OptionalDouble has a separate metadata slot from Optional.
            return (OptionalDouble) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$14);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$15's lambda.
     */
    public OptionalInt produceOptionalIntConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceOptionalIntConfigProperty(injectionPoint);
    }

    @Override
    public OptionalInt produceOptionalIntConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceOptionalIntConfigProperty$$superforward(injectionPoint);
        }
        try {
            // The chain uses arc$15 and its result is cast to OptionalInt.
            return (OptionalInt) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$15);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$16's lambda.
     */
    public OptionalLong produceOptionalLongConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceOptionalLongConfigProperty(injectionPoint);
    }

    @Override
    public OptionalLong produceOptionalLongConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceOptionalLongConfigProperty$$superforward(injectionPoint);
        }
        try {
            // The chain uses arc$16 and its result is cast to OptionalLong.
            return (OptionalLong) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$16);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$17's lambda.
     */
    public Set producesSetConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.producesSetConfigProperty(injectionPoint);
    }

    @Override
    public Set producesSetConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return producesSetConfigProperty$$superforward(injectionPoint);
        }
        try {
            // The chain uses arc$17; the raw Set cast leaves element types unchecked.
            return (Set) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$17);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * End point of arc$18, the last metadata entry.
     */
    public Supplier produceSupplierConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceSupplierConfigProperty(injectionPoint);
    }

    @Override
    public Supplier produceSupplierConfigProperty(InjectionPoint injectionPoint) {
        // Bypasses interception before arc$markConstructed, like the other seventeen overrides.
        if (!arc$constructed) {
            return produceSupplierConfigProperty$$superforward(injectionPoint);
        }
        try {
            // The chain uses arc$18 and its result is cast to Supplier.
            return (Supplier) InvocationContexts.performAroundInvoke(this, new Object[] { injectionPoint }, arc$18);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Wrapped with the same message as every other override, so the exception's message
            // does not name the method.
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }
}
