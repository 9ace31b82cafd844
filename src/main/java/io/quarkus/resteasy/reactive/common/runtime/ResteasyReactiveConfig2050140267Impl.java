/*
 * Reads seven settings under the prefix in the context's shared string builder: one MemorySize,
 * two ints and four booleans, each keyed by the naming-strategy form of its field name. Every
 * setting follows the same steps: add a separator if a prefix exists, append the key, ask an
 * ObjectCreator for the converted value, report any RuntimeException to the context, then cut the
 * builder back to the saved length. Because failures are reported instead of thrown, each later
 * setting is still attempted, and a failed field keeps its default of null, 0 or false.
 */
package io.quarkus.resteasy.reactive.common.runtime;

import io.quarkus.runtime.configuration.MemorySize;
import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

public class ResteasyReactiveConfig2050140267Impl implements ConfigMappingObject, ResteasyReactiveConfig {
    private MemorySize inputBufferSize;
    private int minChunkSize;
    private int outputBufferSize;
    private boolean singleDefaultProduces;
    private boolean buildTimeConditionAware;
    private boolean failOnDuplicate;
    private boolean defaultProduces;

    public ResteasyReactiveConfig2050140267Impl() {
    }

    public ResteasyReactiveConfig2050140267Impl(final ConfigMappingContext mc) {
        StringBuilder builder;
        // originalLength marks where the caller's prefix ends; each key is built after it and
        // removed again before the next one.
        int originalLength = (builder = mc.getStringBuilder()).length();
        // Kebab-case is requested; with it, inputBufferSize becomes input-buffer-size, so under an
        // empty prefix that is the whole key.
        ConfigMapping.NamingStrategy namingStrategy = mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        ConfigMappingContext.ObjectCreator objectCreator;
        // An empty builder means there is no prefix, so no leading separator is added.
        if(builder.length() != 0) {
            builder.append((char) 46);
        }
        builder.append(namingStrategy.apply("inputBufferSize"));
        objectCreator = mc.new ObjectCreator(builder.toString());
        try {
            // Any RuntimeException from get() or from the cast is caught below, leaving
            // inputBufferSize null.
            this.inputBufferSize = (MemorySize)objectCreator.value(MemorySize.class, null).get();
        } catch(RuntimeException runtimeException) {
            mc.reportProblem(runtimeException);
        }
        builder.setLength(originalLength);
        if(builder.length() != 0) {
            builder.append((char) 46);
        }
        builder.append(namingStrategy.apply("minChunkSize"));
        objectCreator = mc.new ObjectCreator(builder.toString());
        try {
            // Unboxing a null Integer would throw NullPointerException, which is also a
            // RuntimeException, so it is reported and minChunkSize stays 0.
            this.minChunkSize = ((Integer)objectCreator.value(Integer.class, null).get()).intValue();
        } catch(RuntimeException runtimeException) {
            mc.reportProblem(runtimeException);
        }
        builder.setLength(originalLength);
        if(builder.length() != 0) {
            builder.append((char) 46);
        }
        builder.append(namingStrategy.apply("outputBufferSize"));
        objectCreator = mc.new ObjectCreator(builder.toString());
        try {
            // outputBufferSize is a plain int, unlike inputBufferSize, so it carries no size unit.
            this.outputBufferSize = ((Integer)objectCreator.value(Integer.class, null).get()).intValue();
        } catch(RuntimeException runtimeException) {
            mc.reportProblem(runtimeException);
        }
        builder.setLength(originalLength);
        if(builder.length() != 0) {
            builder.append((char) 46);
        }
        builder.append(namingStrategy.apply("singleDefaultProduces"));
        objectCreator = mc.new ObjectCreator(builder.toString());
        try {
            // The four boolean settings use the same pattern; a missing or unparsable value leaves
            // the field false after the problem is reported.
            this.singleDefaultProduces = ((Boolean)objectCreator.value(Boolean.class, null).get()).booleanValue();
        } catch(RuntimeException runtimeException) {
            mc.reportProblem(runtimeException);
        }
        builder.setLength(originalLength);
        if(builder.length() != 0) {
            builder.append((char) 46);
        }
        builder.append(namingStrategy.apply("buildTimeConditionAware"));
        objectCreator = mc.new ObjectCreator(builder.toString());
        try {
            this.buildTimeConditionAware = ((Boolean)objectCreator.value(Boolean.class, null).get()).booleanValue();
        } catch(RuntimeException runtimeException) {
            mc.reportProblem(runtimeException);
        }
        builder.setLength(originalLength);
        if(builder.length() != 0) {
            builder.append((char) 46);
        }
        builder.append(namingStrategy.apply("failOnDuplicate"));
        objectCreator = mc.new ObjectCreator(builder.toString());
        try {
            this.failOnDuplicate = ((Boolean)objectCreator.value(Boolean.class, null).get()).booleanValue();
        } catch(RuntimeException runtimeException) {
            mc.reportProblem(runtimeException);
        }
        builder.setLength(originalLength);
        if(builder.length() != 0) {
            builder.append((char) 46);
        }
        builder.append(namingStrategy.apply("defaultProduces"));
        objectCreator = mc.new ObjectCreator(builder.toString());
        try {
            this.defaultProduces = ((Boolean)objectCreator.value(Boolean.class, null).get()).booleanValue();
        } catch(RuntimeException runtimeException) {
            mc.reportProblem(runtimeException);
        }
        // The last reset returns the context's builder exactly as received, at originalLength, so
        // the caller's own later keys start from the same prefix.
        builder.setLength(originalLength);
    }

    /**
     * Accessors return the values fixed at construction; an instance made by the no-argument
     * constructor returns null, 0 or false.
     */
    public MemorySize inputBufferSize() {
        return this.inputBufferSize;
    }

    public int minChunkSize() {
        return this.minChunkSize;
    }

    public int outputBufferSize() {
        return this.outputBufferSize;
    }

    public boolean singleDefaultProduces() {
        return this.singleDefaultProduces;
    }

    public boolean buildTimeConditionAware() {
        return this.buildTimeConditionAware;
    }

    public boolean failOnDuplicate() {
        return this.failOnDuplicate;
    }

    public boolean defaultProduces() {
        return this.defaultProduces;
    }
}
