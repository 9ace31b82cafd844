/*
 * Builds an OTelBuildConfig from a ConfigMappingContext and keeps the result in plain fields. The
 * context constructor reads the properties in a fixed order. For each one it appends that
 * property's name to the context's shared name builder, reads a scalar, list or nested group, and
 * cuts the builder back to its starting length. A RuntimeException from any read is passed to
 * context.reportProblem, and the constructor moves on to the next property. PROPERTIES holds
 * default strings keyed by relative property name, and equals and hashCode use all eight fields.
 */
package io.quarkus.opentelemetry.runtime.config.build;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/** 
  * Configuration of OpenTelemetry
  */
public class OTelBuildConfig$$CMImpl
    implements OTelBuildConfig {
    
    /**
     * This is a primitive, so if its read fails and is reported it keeps the Java default of
     * false.
     */
    private boolean enabled;
    private InstrumentBuildTimeConfig instrument;
    private LogsBuildConfig logs;
    private MetricsBuildConfig metrics;
    /**
     * Raw List whose elements are read as String at construction.
     */
    private List propagators;
    private OTelBuildConfig.SecurityEvents securityEvents;
    private boolean simple;
    private TracesBuildConfig traces;
    
    /**
     * Keys are relative to the mapping's prefix and values are the default strings, so a list
     * default such as "tracecontext,baggage" is one comma-separated string.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>( 31 );
    
    static {
        PROPERTIES.put( "enabled", "true" );
        PROPERTIES.put( "instrument.grpc", "true" );
        PROPERTIES.put( "instrument.messaging", "true" );
        PROPERTIES.put( "instrument.rest", "true" );
        PROPERTIES.put( "instrument.resteasy", "true" );
        PROPERTIES.put( "instrument.resteasy-client", "true" );
        PROPERTIES.put( "logs.enabled", "false" );
        PROPERTIES.put( "logs.exporter", "cdi" );
        // The [*] entries carry null and pair with the plain key above them, which alone holds the
        // default.
        PROPERTIES.put( "logs.exporter[*]", null );
        PROPERTIES.put( "metrics.enabled", "false" );
        PROPERTIES.put( "metrics.exporter", "cdi" );
        PROPERTIES.put( "metrics.exporter[*]", null );
        PROPERTIES.put( "propagators", "tracecontext,baggage" );
        PROPERTIES.put( "propagators[*]", null );
        PROPERTIES.put( "security-events.enabled", "false" );
        PROPERTIES.put( "security-events.event-types", "ALL" );
        PROPERTIES.put( "security-events.event-types[*]", null );
        PROPERTIES.put( "simple", "false" );
        PROPERTIES.put( "traces.enabled", "true" );
        PROPERTIES.put( "traces.eusp.enabled", "false" );
        PROPERTIES.put( "traces.exporter", "cdi" );
        PROPERTIES.put( "traces.exporter[*]", null );
        PROPERTIES.put( "traces.sampler", "parentbased_always_on" );
    }
    
    /**
     * Leaves booleans false and every object field null.
     */
    public OTelBuildConfig$$CMImpl() {}
    
    public OTelBuildConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder;
        // Records the caller's prefix length so that every property below can restore it before
        // the next one is added.
        int originalLength = (nameBuilder = context.getNameBuilder()).length();
        // Set before propertyName() is fetched so that the returned function turns camelCase names
        // into kebab case, for example securityEvents into security-events.
        context.applyNamingStrategy( ConfigMapping.NamingStrategy.KEBAB_CASE );
        context.applyBeanStyleGetters( false );
        Function propertyNameFunction = context.propertyName();
        try {
            // A dot is added only after a non-empty prefix: a prefix p gives p.enabled, and an
            // empty builder gives just enabled.
            if (nameBuilder.length() != 0) nameBuilder.append( '.' );
            nameBuilder.append( (String)propertyNameFunction.apply( "enabled" ) );
            
            // The value is cast to Boolean and then unboxed into the primitive field.
            enabled = (Boolean) ConfigMappingContext.ObjectCreator.value( context, nameBuilder.toString(), Boolean.class, null );
        }
        catch (RuntimeException e) {
            // Reporting instead of rethrowing lets every other property still be read, so problems
            // can be collected together.
            context.reportProblem( e );
        }
        // The builder is shared, so without this reset the next name would be appended after
        // "enabled".
        nameBuilder.setLength( originalLength );
        try {
            if (nameBuilder.length() != 0) nameBuilder.append( '.' );
            nameBuilder.append( (String)propertyNameFunction.apply( "instrument" ) );
            
            // The builder still holds the full "instrument" path while the group is built, so the
            // nested mapping appends its own names below it.
            instrument = (InstrumentBuildTimeConfig)context.new ObjectCreator(nameBuilder.toString()).group( InstrumentBuildTimeConfig.class ).get();
        }
        catch (RuntimeException e) {
            context.reportProblem( e );
        }
        nameBuilder.setLength( originalLength );
        try {
            if (nameBuilder.length() != 0) nameBuilder.append( '.' );
            nameBuilder.append( (String)propertyNameFunction.apply( "logs" ) );
            
            logs = (LogsBuildConfig)context.new ObjectCreator(nameBuilder.toString()).group( LogsBuildConfig.class ).get();
        }
        catch (RuntimeException e) {
            context.reportProblem( e );
        }
        nameBuilder.setLength( originalLength );
        try {
            if (nameBuilder.length() != 0) nameBuilder.append( '.' );
            nameBuilder.append( (String)propertyNameFunction.apply( "metrics" ) );
            
            metrics = (MetricsBuildConfig)context.new ObjectCreator(nameBuilder.toString()).group( MetricsBuildConfig.class ).get();
        }
        catch (RuntimeException e) {
            context.reportProblem( e );
        }
        nameBuilder.setLength( originalLength );
        try {
            if (nameBuilder.length() != 0) nameBuilder.append( '.' );
            nameBuilder.append( (String)propertyNameFunction.apply( "propagators" ) );
            
            // Reads each element as a String into a List, falling back to the
            // "tracecontext,baggage" default, which gives two elements.
            propagators = (List) ConfigMappingContext.ObjectCreator.values( context, nameBuilder.toString(), String.class, null, List.class );
        }
        catch (RuntimeException e) {
            context.reportProblem( e );
        }
        nameBuilder.setLength( originalLength );
        try {
            if (nameBuilder.length() != 0) nameBuilder.append( '.' );
            // Under kebab naming this becomes security-events, which matches the keys in
            // PROPERTIES.
            nameBuilder.append( (String)propertyNameFunction.apply( "securityEvents" ) );
            
            securityEvents = (OTelBuildConfig.SecurityEvents)context.new ObjectCreator(nameBuilder.toString()).group( OTelBuildConfig.SecurityEvents.class ).get();
        }
        catch (RuntimeException e) {
            context.reportProblem( e );
        }
        nameBuilder.setLength( originalLength );
        try {
            if (nameBuilder.length() != 0) nameBuilder.append( '.' );
            nameBuilder.append( (String)propertyNameFunction.apply( "simple" ) );
            
            simple = (Boolean) ConfigMappingContext.ObjectCreator.value( context, nameBuilder.toString(), Boolean.class, null );
        }
        catch (RuntimeException e) {
            context.reportProblem( e );
        }
        nameBuilder.setLength( originalLength );
        try {
            if (nameBuilder.length() != 0) nameBuilder.append( '.' );
            nameBuilder.append( (String)propertyNameFunction.apply( "traces" ) );
            
            traces = (TracesBuildConfig)context.new ObjectCreator(nameBuilder.toString()).group( TracesBuildConfig.class ).get();
        }
        catch (RuntimeException e) {
            context.reportProblem( e );
        }
        // The final reset hands the builder back to the caller exactly as it was received.
        nameBuilder.setLength( originalLength );
    }
    
    @Override
    public boolean enabled() {
        return enabled;
    }
    
    @Override
    public InstrumentBuildTimeConfig instrument() {
        return instrument;
    }
    
    @Override
    public LogsBuildConfig logs() {
        return logs;
    }
    
    @Override
    public MetricsBuildConfig metrics() {
        return metrics;
    }
    
    /**
      * A comma-separated list of the trace context propagators.
      *
      */
    @Override
    public List propagators() {
        return propagators;
    }
    
    @Override
    public OTelBuildConfig.SecurityEvents securityEvents() {
        return securityEvents;
    }
    
    @Override
    public boolean simple() {
        return simple;
    }
    
    @Override
    public TracesBuildConfig traces() {
        return traces;
    }
    
    /**
     * Exposes the default table to callers outside the instance.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        // The exact getClass check means another implementation of OTelBuildConfig is never equal
        // to this one, even with the same values.
        if (obj == null || getClass() != obj.getClass()) return false;
        OTelBuildConfig$$CMImpl other = (OTelBuildConfig$$CMImpl) obj;
        // Booleans compare with ==, and Objects.equals handles null in fields left unset after a
        // reported failure.
        return enabled() == other.enabled() &&
               Objects.equals(instrument(), other.instrument()) &&
               Objects.equals(logs(), other.logs()) &&
               Objects.equals(metrics(), other.metrics()) &&
               Objects.equals(propagators(), other.propagators()) &&
               Objects.equals(securityEvents(), other.securityEvents()) &&
               simple() == other.simple() &&
               Objects.equals(traces(), other.traces());
    }
    
    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, which keeps the two consistent.
        return Objects.hash(enabled, instrument, logs, metrics, propagators, securityEvents, (Boolean)simple, traces);
    }
}
