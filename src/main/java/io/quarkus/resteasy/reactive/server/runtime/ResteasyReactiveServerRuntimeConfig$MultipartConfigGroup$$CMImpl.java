/*
 * Maps the multipart group, whose single member is the nested input-part group. The constructor
 * appends the member's property name to the context's shared name builder and lets the context
 * build the InputPartConfigGroup at that path. It then cuts the builder back to its saved length.
 * Failures go to the context's problem report instead of propagating. PROPERTIES repeats the
 * nested group's default under the nested segment.
 */
package io.quarkus.resteasy.reactive.server.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class ResteasyReactiveServerRuntimeConfig$MultipartConfigGroup$$CMImpl
        implements ResteasyReactiveServerRuntimeConfig.MultipartConfigGroup {

    private ResteasyReactiveServerRuntimeConfig.InputPartConfigGroup inputPart;

    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {
        // The key is the input-part default "default-charset" prefixed with "input-part.", and the
        // top-level mapping prefixes it again with "multipart.".
        PROPERTIES.put("input-part.default-charset", "UTF-8");
    }

    /**
     * The no-argument constructor leaves inputPart null.
     */
    public ResteasyReactiveServerRuntimeConfig$MultipartConfigGroup$$CMImpl() {
    }

    public ResteasyReactiveServerRuntimeConfig$MultipartConfigGroup$$CMImpl(final ConfigMappingContext mc) {

        StringBuilder nameBuilder = mc.getNameBuilder();
        // The saved length marks the caller's prefix, for example "multipart", so it can be
        // restored after this group is built.
        int len = nameBuilder.length();
        Function<String, String> nameFunction = mc.propertyName();

        try {

            // The separator is skipped for an empty prefix, so a group read at the root resolves
            // to the bare segment.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            // Under kebab case, "inputPart" becomes "input-part", the segment used in the
            // PROPERTIES key.
            nameBuilder.append(nameFunction.apply("inputPart"));
            // The nested constructor appends its own segment and trims back to this path before
            // returning here.
            inputPart = mc.new ObjectCreator<ResteasyReactiveServerRuntimeConfig.InputPartConfigGroup>(nameBuilder.toString())
                    .group(ResteasyReactiveServerRuntimeConfig.InputPartConfigGroup.class).get();
        } catch (RuntimeException e) {
            // After a reported failure, inputPart stays null and the trim below still runs.
            mc.reportProblem(e);
        }
        nameBuilder.setLength(len);
    }

    public ResteasyReactiveServerRuntimeConfig.InputPartConfigGroup inputPart() {
        return inputPart;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        final ResteasyReactiveServerRuntimeConfig$MultipartConfigGroup$$CMImpl other = (ResteasyReactiveServerRuntimeConfig$MultipartConfigGroup$$CMImpl) o;

        // Equality delegates to the nested group's equals, which compares the charset.
        return Objects.equals(inputPart(), other.inputPart());
    }

    @Override
    public int hashCode() {
        return Objects.hash(inputPart);
    }
}
