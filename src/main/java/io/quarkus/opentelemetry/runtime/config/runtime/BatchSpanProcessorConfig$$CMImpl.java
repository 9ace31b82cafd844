/*
 * Binds the batch span processor settings: an export timeout, a maximum export batch size, a
 * maximum queue size and a schedule delay. The context constructor reads each one under the
 * current name prefix in its own try block and resets the shared name builder after each. Keys
 * therefore never pile up, and one failing value does not stop the rest. Accessors return the
 * stored values, and equals and hashCode use all four fields.
 */
package io.quarkus.opentelemetry.runtime.config.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class BatchSpanProcessorConfig$$CMImpl implements BatchSpanProcessorConfig {

    private Duration exportTimeout;

    private Integer maxExportBatchSize;

    private Integer maxQueueSize;

    private Duration scheduleDelay;

    /**
     * Maps relative keys to default text, such as 512 for max.export.batch.size. getProperties
     * hands out this same mutable map.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(6);
    static {
        PROPERTIES.put("export.timeout", "30s");
        PROPERTIES.put("max.export.batch.size", "512");
        PROPERTIES.put("max.queue.size", "2048");
        PROPERTIES.put("schedule.delay", "5s");
    }

    public BatchSpanProcessorConfig$$CMImpl() {
    }

    /**
     * Remembers the builder length on entry, so every key below is built as prefix, then '.', then
     * its relative name. For example, prefix p gives p.export.timeout and then
     * p.max.export.batch.size.
     */
    public BatchSpanProcessorConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder;
        int nameLength;
        nameBuilder = context.getNameBuilder();
        nameLength = nameBuilder.length();
        context.propertyName();
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append("export.timeout");
            this.exportTimeout = ((Duration) ConfigMappingContext.ObjectCreator.<Duration>value(
                    context, nameBuilder.toString(), Duration.class, null));
        } catch (RuntimeException e) {
            // A failed read leaves exportTimeout null and moves on to the next key. The context
            // gathers the problems.
            context.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append("max.export.batch.size");
            this.maxExportBatchSize = ((Integer) ConfigMappingContext.ObjectCreator.<Integer>value(
                    context, nameBuilder.toString(), Integer.class, null));
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // Without this reset the next key would become p.max.export.batch.size.max.queue.size.
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append("max.queue.size");
            this.maxQueueSize = ((Integer) ConfigMappingContext.ObjectCreator.<Integer>value(
                    context, nameBuilder.toString(), Integer.class, null));
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append("schedule.delay");
            this.scheduleDelay = ((Duration) ConfigMappingContext.ObjectCreator.<Duration>value(
                    context, nameBuilder.toString(), Duration.class, null));
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // Leaves the builder exactly as it was on entry for the caller that owns it.
        nameBuilder.setLength(nameLength);
    }

    @Override()
    public Duration exportTimeout() {
        return exportTimeout;
    }

    @Override()
    public Integer maxExportBatchSize() {
        return maxExportBatchSize;
    }

    @Override()
    public Integer maxQueueSize() {
        return maxQueueSize;
    }

    @Override()
    public Duration scheduleDelay() {
        return scheduleDelay;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override()
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        // The getClass comparison means only instances of this exact class compare equal, never a
        // subclass or another implementation of the interface.
        if (o == null || getClass() != o.getClass())
            return false;
        final BatchSpanProcessorConfig$$CMImpl other = (BatchSpanProcessorConfig$$CMImpl) o;
        return (java.util.Objects.equals(exportTimeout(), other.exportTimeout())) &&
                (java.util.Objects.equals(maxExportBatchSize(), other.maxExportBatchSize())) &&
                (java.util.Objects.equals(maxQueueSize(), other.maxQueueSize())) &&
                (java.util.Objects.equals(scheduleDelay(), other.scheduleDelay()));
    }

    @Override()
    public int hashCode() {
        return java.util.Objects.hash(exportTimeout, maxExportBatchSize, maxQueueSize, scheduleDelay);
    }
}
