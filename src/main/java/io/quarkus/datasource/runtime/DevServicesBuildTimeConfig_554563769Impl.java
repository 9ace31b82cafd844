/*
 * Reads thirteen settings from a ConfigMappingContext: seven Optional values, one OptionalInt, one
 * boolean and four string-to-string maps. The constructor repeats one step per property. It
 * extends the context's shared path builder with a dot and the naming-strategy form of the name,
 * reads the value at that path, reports any RuntimeException to the context, and cuts the builder
 * back to its saved length. Because failures are collected rather than thrown, a bad value for one
 * property does not stop the later ones from being read. The accessors return the stored fields as
 * they are, including null for any field whose read failed.
 */
package io.quarkus.datasource.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;

public class DevServicesBuildTimeConfig_554563769Impl implements ConfigMappingObject, DevServicesBuildTimeConfig {

    private Optional imageName;
    private Map containerEnv;
    private Map containerProperties;
    private Optional dbName;
    private Optional initScriptPath;
    private Map volumes;
    private boolean reuse;
    private Optional enabled;
    private Map properties;
    private OptionalInt port;
    private Optional command;
    private Optional password;
    private Optional username;

    /**
     * Leaves the Optional, OptionalInt and Map fields null and reuse false, so accessors such as
     * port() return null rather than an empty value.
     */
    public DevServicesBuildTimeConfig_554563769Impl() {
    }

    public DevServicesBuildTimeConfig_554563769Impl(final ConfigMappingContext mc) {
        // len saves the length of the enclosing path so each property can return to it. ns
        // produces each key segment; under kebab case "initScriptPath" becomes "init-script-path".
        StringBuilder sb; int len = (sb = mc.getStringBuilder()).length(); io.smallrye.config.ConfigMapping.NamingStrategy ns = mc.applyNamingStrategy(null);
            // With prefix "quarkus.datasource.devservices" and kebab case this builds
            // "quarkus.datasource.devservices.image-name". The dot is left out when the prefix is
            // empty.
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("imageName"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorImageName = mc.new ObjectCreator(sb.toString());
            try {
                imageName = (Optional) creatorImageName.optionalValue(java.lang.String.class, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            // Without this reset the next key would be built on top of the previous one, giving
            // "quarkus.datasource.devservices.image-name.container-env".
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("containerEnv"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorContainerEnv = mc.new ObjectCreator(sb.toString());
            try {
                // values(...) reads the entries below this key into a map whose key and value
                // types are both String, with the remaining arguments null. If the read fails, the
                // catch reports it and containerEnv() returns null, not an empty map.
                containerEnv = (Map) creatorContainerEnv.values(java.lang.String.class, null, java.lang.String.class, null, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("containerProperties"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorContainerProperties = mc.new ObjectCreator(sb.toString());
            try {
                containerProperties = (Map) creatorContainerProperties.values(java.lang.String.class, null, java.lang.String.class, null, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("dbName"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorDbName = mc.new ObjectCreator(sb.toString());
            try {
                dbName = (Optional) creatorDbName.optionalValue(java.lang.String.class, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("initScriptPath"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorInitScriptPath = mc.new ObjectCreator(sb.toString());
            try {
                initScriptPath = (Optional) creatorInitScriptPath.optionalValue(java.lang.String.class, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("volumes"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorVolumes = mc.new ObjectCreator(sb.toString());
            try {
                volumes = (Map) creatorVolumes.values(java.lang.String.class, null, java.lang.String.class, null, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("reuse"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorReuse = mc.new ObjectCreator(sb.toString());
            try {
                // Same pattern as the other primitive flags: the result is unboxed into reuse, so
                // a failed read or a null result is reported and reuse keeps false.
                reuse = (Boolean) creatorReuse.value(java.lang.Boolean.class, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("enabled"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorEnabled = mc.new ObjectCreator(sb.toString());
            try {
                // enabled is read through optionalValue as a Boolean, so an empty Optional stays
                // distinct from a present false, unlike reuse, which has no unset state.
                enabled = (Optional) creatorEnabled.optionalValue(java.lang.Boolean.class, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("properties"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorProperties = mc.new ObjectCreator(sb.toString());
            try {
                properties = (Map) creatorProperties.values(java.lang.String.class, null, java.lang.String.class, null, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("port"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorPort = mc.new ObjectCreator(sb.toString());
            try {
                // port is read through value() with OptionalInt as the target type, not through
                // optionalValue, so presence is carried by the OptionalInt itself.
                port = (OptionalInt) creatorPort.value(java.util.OptionalInt.class, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("command"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorCommand = mc.new ObjectCreator(sb.toString());
            try {
                command = (Optional) creatorCommand.optionalValue(java.lang.String.class, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("password"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorPassword = mc.new ObjectCreator(sb.toString());
            try {
                password = (Optional) creatorPassword.optionalValue(java.lang.String.class, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
            if (sb.length() != 0) sb.append('.'); sb.append(ns.apply("username"));
            io.smallrye.config.ConfigMappingContext.ObjectCreator creatorUsername = mc.new ObjectCreator(sb.toString());
            try {
                username = (Optional) creatorUsername.optionalValue(java.lang.String.class, null).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            // The final reset leaves the context's builder at the length it had on entry.
            sb.setLength(len);
    }



    public Optional imageName() {
        return this.imageName;
    }

    public Map containerEnv() {
        return this.containerEnv;
    }

    public Map containerProperties() {
        return this.containerProperties;
    }

    public Optional dbName() {
        return this.dbName;
    }

    public Optional initScriptPath() {
        return this.initScriptPath;
    }

    public Map volumes() {
        return this.volumes;
    }

    public boolean reuse() {
        return this.reuse;
    }

    public Optional enabled() {
        return this.enabled;
    }

    public Map properties() {
        return this.properties;
    }

    public OptionalInt port() {
        return this.port;
    }

    public Optional command() {
        return this.command;
    }

    public Optional password() {
        return this.password;
    }

    public Optional username() {
        return this.username;
    }
}
