/*
 * Reads the security-events group: its enabled flag and a list of event types. Both names are
 * appended under whatever prefix the context's name builder already holds, and each is trimmed off
 * again afterwards. A RuntimeException from either read goes to the context rather than being
 * thrown. PROPERTIES supplies the defaults false and ALL.
 */
package io.quarkus.opentelemetry.runtime.config.build;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class OTelBuildConfig$SecurityEvents$$CMImpl
    implements OTelBuildConfig.SecurityEvents {
    
    private boolean enabled;
    private List eventTypes;
    
    private static final Map<String, String> PROPERTIES = new HashMap<>( 5 );
    
    static {
        PROPERTIES.put( "enabled", "false" );
        PROPERTIES.put( "event-types", "ALL" );
        PROPERTIES.put( "event-types[*]", null );
    }
    
    public OTelBuildConfig$SecurityEvents$$CMImpl() {}
    
    public OTelBuildConfig$SecurityEvents$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder;
        int originalLength = (nameBuilder = context.getNameBuilder()).length();
        // No naming strategy is applied here, so eventTypes becomes event-types only if kebab case
        // is already active on the context, as the parent mapping sets it.
        Function propertyNameFunction = context.propertyName();
        try {
            if (nameBuilder.length() != 0) nameBuilder.append( '.' );
            nameBuilder.append( (String)propertyNameFunction.apply( "enabled" ) );
            
            enabled = (Boolean) ConfigMappingContext.ObjectCreator.value( context, nameBuilder.toString(), Boolean.class, null );
        }
        catch (RuntimeException e) {
            context.reportProblem( e );
        }
        nameBuilder.setLength( originalLength );
        try {
            if (nameBuilder.length() != 0) nameBuilder.append( '.' );
            nameBuilder.append( (String)propertyNameFunction.apply( "eventTypes" ) );
            
            // Each element is converted to SecurityEventType, and the default ALL gives a
            // single-element list.
            eventTypes = (List) ConfigMappingContext.ObjectCreator.values( context, nameBuilder.toString(), OTelBuildConfig.SecurityEvents.SecurityEventType.class, null, List.class );
        }
        catch (RuntimeException e) {
            context.reportProblem( e );
        }
        // Restores the parent's prefix so the parent can append its next property name.
        nameBuilder.setLength( originalLength );
    }
    
    @Override
    public boolean enabled() {
        return enabled;
    }
    
    @Override
    public List eventTypes() {
        return eventTypes;
    }
    
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        // Only another instance of this exact class can be equal.
        if (obj == null || getClass() != obj.getClass()) return false;
        OTelBuildConfig$SecurityEvents$$CMImpl other = (OTelBuildConfig$SecurityEvents$$CMImpl) obj;
        return enabled() == other.enabled() &&
               Objects.equals(eventTypes(), other.eventTypes());
    }
    
    @Override
    public int hashCode() {
        // Uses the same two fields as equals.
        return Objects.hash(enabled, eventTypes);
    }
}
