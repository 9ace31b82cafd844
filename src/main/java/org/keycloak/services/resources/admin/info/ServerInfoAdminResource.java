/*
 * Builds the answer of the server info endpoint from the session factory, the feature Profile, the
 * crypto integration, the theme providers and JVM properties. getInfo is the only public method,
 * and it fills a ServerInfoRepresentation with one helper per section. Only themes and
 * isMasterRealmAdmin use instance state; the other helpers are static. The system, memory and CPU
 * sections are filled only when isMasterRealmAdmin is true. Protocol mapper and component type
 * listings share properties() to turn config properties into ordered maps.
 */
package org.keycloak.services.resources.admin.info;

import java.lang.management.ManagementFactory;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.stream.Collectors;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.eclipse.microprofile.config.ConfigProvider;
import org.keycloak.Config;
import org.keycloak.common.Profile;
import org.keycloak.common.crypto.CryptoIntegration;
import org.keycloak.common.crypto.CryptoProvider;
import org.keycloak.common.enums.SslRequired;
import org.keycloak.component.ComponentFactory;
import org.keycloak.crypto.ClientSignatureVerifierProvider;
import org.keycloak.events.EventType;
import org.keycloak.events.admin.OperationType;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RoleModel;
import org.keycloak.policy.PasswordPolicyProvider;
import org.keycloak.policy.PasswordPolicyProviderFactory;
import org.keycloak.protocol.ProtocolMapper;
import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;
import org.keycloak.representations.idm.PasswordPolicyTypeRepresentation;
import org.keycloak.representations.info.CpuInfoRepresentation;
import org.keycloak.representations.info.CryptoInfoRepresentation;
import org.keycloak.representations.info.FeatureRepresentation;
import org.keycloak.representations.info.MemoryInfoRepresentation;
import org.keycloak.representations.info.ProfileInfoRepresentation;
import org.keycloak.representations.info.ProviderRepresentation;
import org.keycloak.representations.info.ServerInfoRepresentation;
import org.keycloak.representations.info.SpiInfoRepresentation;
import org.keycloak.representations.info.SystemInfoRepresentation;
import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.theme.Theme;
import org.keycloak.theme.ThemeProvider;

/**
 * Information about the server (version, providers, themes...), at /admin/serverinfo. The system, memory and CPU
 * information is given to the administrators of the master realm only.
 */
public class ServerInfoAdminResource {

    private final KeycloakSession session;
    /**
     * May be null; isMasterRealmAdmin then returns false, and the restricted sections are left
     * unset.
     */
    private final AdminAuth auth;

    public ServerInfoAdminResource(KeycloakSession session, AdminAuth auth) {
        this.session = session;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ServerInfoRepresentation getInfo() {
        // Shared by the crypto, providers, protocol mapper, component type and password policy
        // sections.
        KeycloakSessionFactory factory = session.getKeycloakSessionFactory();
        ServerInfoRepresentation info = new ServerInfoRepresentation();
        // System, memory and CPU details are added only for a master realm administrator; every
        // other caller gets the rest of the answer without them.
        if (isMasterRealmAdmin()) {
            info.setSystemInfo(systemInfo());
            info.setMemoryInfo(memoryInfo());
            CpuInfoRepresentation cpu = new CpuInfoRepresentation();
            // Reports the number of processors available to the JVM.
            cpu.setProcessorCount(Runtime.getRuntime().availableProcessors());
            info.setCpuInfo(cpu);
        }
        info.setProfileInfo(profileInfo());
        // Lists every Profile.Feature constant, whatever its state, each with its own enabled
        // flag. profileInfo instead groups feature names by state and type.
        info.setFeatures(Arrays.stream(Profile.Feature.values()).map(ServerInfoAdminResource::feature)
                .collect(Collectors.toList()));
        info.setCryptoInfo(cryptoInfo(factory));
        info.setThemes(themes());
        info.setProviders(providers(factory));
        info.setProtocolMapperTypes(protocolMapperTypes(factory));
        info.setComponentTypes(componentTypes(factory));
        // Each factory registered for PasswordPolicyProvider is cast to
        // PasswordPolicyProviderFactory, and a factory of any other type fails the cast.
        info.setPasswordPolicies(factory.getProviderFactoriesStream(PasswordPolicyProvider.class)
                .map(f -> (PasswordPolicyProviderFactory) f).map(ServerInfoAdminResource::passwordPolicy)
                .collect(Collectors.toList()));
        // These five sections are always set to empty collections, so they are present but hold
        // nothing.
        info.setSocialProviders(new ArrayList<>());
        info.setIdentityProviders(new ArrayList<>());
        info.setClientImporters(new ArrayList<>());
        info.setBuiltinProtocolMappers(new LinkedHashMap<>());
        info.setClientInstallations(new LinkedHashMap<>());
        info.setEnums(enums());
        return info;
    }

    private boolean isMasterRealmAdmin() {
        // The caller must exist, belong to the realm named by Config.getAdminRealm(), and hold
        // that realm's "admin" realm role. A master realm user without the role, or a realm with
        // no such role, gets false.
        if (auth == null || !Config.getAdminRealm().equals(auth.getRealm().getName())) {
            return false;
        }
        RoleModel admin = auth.getRealm().getRole("admin");
        return admin != null && auth.getUser().hasRole(admin);
    }

    private static SystemInfoRepresentation systemInfo() {
        SystemInfoRepresentation system = new SystemInfoRepresentation();
        // Uptime in milliseconds from the JVM runtime MXBean. The division by 1000 drops the
        // sub-second part before formatting, while the raw value is kept in uptimeMillis.
        long uptime = ManagementFactory.getRuntimeMXBean().getUptime();
        // Read from the MicroProfile config key quarkus.application.version; null when the key is
        // absent.
        system.setVersion(ConfigProvider.getConfig().getOptionalValue("quarkus.application.version", String.class)
                .orElse(null));
        // Date.toString formats the current time in the JVM's default time zone.
        system.setServerTime(new Date().toString());
        system.setUptime(formatUptime(uptime / 1000));
        system.setUptimeMillis(uptime);
        system.setJavaVersion(System.getProperty("java.version"));
        system.setJavaVendor(System.getProperty("java.vendor"));
        system.setJavaVm(System.getProperty("java.vm.name"));
        system.setJavaVmVersion(System.getProperty("java.vm.version"));
        system.setJavaRuntime(System.getProperty("java.runtime.name"));
        system.setJavaHome(System.getProperty("java.home"));
        system.setOsName(System.getProperty("os.name"));
        system.setOsArchitecture(System.getProperty("os.arch"));
        system.setOsVersion(System.getProperty("os.version"));
        system.setFileEncoding(Charset.defaultCharset().name());
        system.setUserName(System.getProperty("user.name"));
        system.setUserDir(System.getProperty("user.dir"));
        system.setUserTimezone(TimeZone.getDefault().getID());
        system.setUserLocale(Locale.getDefault().toString());
        return system;
    }

    /**
     * Splits whole seconds into units, with the singular form only for exactly 1. Example: 90061
     * gives 1 day (90061/86400), 1 hour (3661/3600), 1 minute (61/60) and 1 second, so "1 day, 1
     * hour, 1 minute, 1 second"; 3725 gives "0 days, 1 hour, 2 minutes, 5 seconds".
     */
    private static String formatUptime(long seconds) {
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        return days + (days == 1 ? " day, " : " days, ") + hours + (hours == 1 ? " hour, " : " hours, ") + minutes
                + (minutes == 1 ? " minute, " : " minutes, ") + secs + (secs == 1 ? " second" : " seconds");
    }

    private static MemoryInfoRepresentation memoryInfo() {
        Runtime runtime = Runtime.getRuntime();
        MemoryInfoRepresentation memory = new MemoryInfoRepresentation();
        // Total is the heap ceiling (maxMemory), not the heap committed now, while used is
        // committed minus free. Free therefore also counts heap not yet committed, and the JVM
        // reports Long.MAX_VALUE as the ceiling when there is no limit.
        long total = runtime.maxMemory();
        long used = runtime.totalMemory() - runtime.freeMemory();
        memory.setTotal(total);
        memory.setTotalFormated(formatMemory(total));
        memory.setUsed(used);
        memory.setUsedFormated(formatMemory(used));
        memory.setFree(total - used);
        memory.setFreeFormated(formatMemory(total - used));
        // Integer arithmetic truncates, and the zero check avoids a division by zero. Example: a
        // 4096 MB total with 1024 MB used gives 3072*100/4096 = 75.
        memory.setFreePercentage(total == 0 ? 0 : (total - used) * 100 / total);
        return memory;
    }

    private static String formatMemory(long bytes) {
        // Switches to GB only strictly above 1 GiB and truncates. Exactly 1 GiB shows "1024 MB",
        // 1.5 GiB shows "1 GB", and anything under 1 MiB shows "0 MB".
        return bytes > 1024L * 1024 * 1024 ? bytes / (1024L * 1024 * 1024) + " GB" : bytes / (1024L * 1024) + " MB";
    }

    private static ProfileInfoRepresentation profileInfo() {
        ProfileInfoRepresentation profile = new ProfileInfoRepresentation();
        profile.setName("community");
        Map<Profile.Feature, Boolean> features = Profile.getFeatures();
        // A null type with enabled=false lists disabled features of every type. The preview and
        // experimental lists pass enabled=null, so they hold both enabled and disabled features of
        // that type.
        profile.setDisabledFeatures(names(features, null, false));
        profile.setPreviewFeatures(names(features, Profile.Type.PREVIEW, null));
        profile.setExperimentalFeatures(names(features, Profile.Type.EXPERIMENTAL, null));
        return profile;
    }

    /**
     * A null type or enabled argument turns that filter off. Names keep the iteration order of the
     * map from Profile.getFeatures.
     */
    private static List<String> names(Map<Profile.Feature, Boolean> features, Profile.Type type, Boolean enabled) {
        return features.entrySet().stream().filter(e -> type == null || e.getKey().getType() == type)
                .filter(e -> enabled == null || enabled.equals(e.getValue())).map(e -> e.getKey().name())
                .collect(Collectors.toList());
    }

    private static FeatureRepresentation feature(Profile.Feature feature) {
        FeatureRepresentation rep = new FeatureRepresentation();
        rep.setName(feature.name());
        rep.setLabel(feature.getLabel());
        rep.setType(feature.getType().name());
        // The enabled flag comes from Profile.isFeatureEnabled, not from the features map that
        // profileInfo uses.
        rep.setIsEnabled(Profile.isFeatureEnabled(feature));
        rep.setDependencies(feature.getDependencies().stream().map(Enum::name).collect(Collectors.toSet()));
        return rep;
    }

    private static CryptoInfoRepresentation cryptoInfo(KeycloakSessionFactory factory) {
        CryptoInfoRepresentation crypto = new CryptoInfoRepresentation();
        // With no crypto provider, the provider name and keystore types stay unset, but the
        // algorithm lists are still filled.
        CryptoProvider provider = CryptoIntegration.getProvider();
        if (provider != null) {
            crypto.setCryptoProvider(provider.getClass().getSimpleName());
            crypto.setSupportedKeystoreTypes(provider.getSupportedKeyStoreTypes().collect(Collectors.toList()));
        }
        // Verifier factory ids are sorted alphabetically. Ids starting with "HS" go to the
        // symmetric list and all others to the asymmetric list, and both keep the sorted order.
        List<String> algorithms = factory.getProviderFactoriesStream(ClientSignatureVerifierProvider.class)
                .map(ProviderFactory::getId).sorted().collect(Collectors.toList());
        crypto.setClientSignatureSymmetricAlgorithms(algorithms.stream().filter(a -> a.startsWith("HS"))
                .collect(Collectors.toList()));
        crypto.setClientSignatureAsymmetricAlgorithms(algorithms.stream().filter(a -> !a.startsWith("HS"))
                .collect(Collectors.toList()));
        return crypto;
    }

    /**
     * For each Theme.Type, in declaration order, collects theme names from all ThemeProvider
     * instances, removes duplicates, sorts them and wraps each as a {"name": ...} map. The key is
     * the lower-cased type name.
     */
    private Map<String, List<Object>> themes() {
        Map<String, List<Object>> themes = new LinkedHashMap<>();
        for (Theme.Type type : Theme.Type.values()) {
            List<Object> names = session.getAllProviders(ThemeProvider.class).stream()
                    .flatMap(p -> p.nameSet(type).stream()).distinct().sorted()
                    .map(name -> (Object) Map.of("name", name)).collect(Collectors.toList());
            themes.put(type.name().toLowerCase(), names);
        }
        return themes;
    }

    private static Map<String, SpiInfoRepresentation> providers(KeycloakSessionFactory factory) {
        // TreeMaps sort SPIs by name and each SPI's providers by id. If two factories of one SPI
        // share an id, the later one replaces the earlier.
        Map<String, SpiInfoRepresentation> spis = new TreeMap<>();
        for (Spi spi : factory.getSpis()) {
            SpiInfoRepresentation spiInfo = new SpiInfoRepresentation();
            spiInfo.setInternal(spi.isInternal());
            Map<String, ProviderRepresentation> providers = new TreeMap<>();
            factory.getProviderFactoriesStream(spi.getProviderClass()).forEach(f -> {
                ProviderRepresentation provider = new ProviderRepresentation();
                // Only the order is set on each provider entry.
                provider.setOrder(f.order());
                providers.put(f.getId(), provider);
            });
            spiInfo.setProviders(providers);
            spis.put(spi.getName(), spiInfo);
        }
        return spis;
    }

    private static Map<String, List<Object>> protocolMapperTypes(KeycloakSessionFactory factory) {
        Map<String, List<Object>> types = new TreeMap<>();
        // Groups mapper descriptions by protocol in a sorted map; within one protocol, entries
        // keep the factory stream's order. Each factory is cast to ProtocolMapper to read its
        // display data.
        factory.getProviderFactoriesStream(ProtocolMapper.class).map(f -> (ProtocolMapper) f).forEach(mapper -> {
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("id", mapper.getId());
            type.put("name", mapper.getDisplayType());
            type.put("category", mapper.getDisplayCategory());
            type.put("helpText", mapper.getHelpText());
            type.put("priority", mapper.order());
            type.put("properties", properties(mapper.getConfigProperties()));
            types.computeIfAbsent(mapper.getProtocol(), k -> new ArrayList<>()).add(type);
        });
        return types;
    }

    /**
     * Walks every SPI and keeps only the factories that implement ComponentFactory. Entries are
     * grouped under the provider interface's class name, which for user storage is the same value
     * UserStorageProviderResource.storageComponent compares with a component's provider type.
     */
    private static Map<String, List<Object>> componentTypes(KeycloakSessionFactory factory) {
        Map<String, List<Object>> types = new TreeMap<>();
        for (Spi spi : factory.getSpis()) {
            factory.getProviderFactoriesStream(spi.getProviderClass()).filter(f -> f instanceof ComponentFactory)
                    .forEach(f -> {
                        Map<String, Object> type = new LinkedHashMap<>();
                        type.put("id", f.getId());
                        type.put("helpText", ((ComponentFactory<?, ?>) f).getHelpText());
                        // Uses getConfigProperties for factories that implement
                        // ConfiguredProvider, and getConfigMetadata for all others.
                        type.put("properties", properties(f instanceof ConfiguredProvider
                                ? ((ConfiguredProvider) f).getConfigProperties() : f.getConfigMetadata()));
                        types.computeIfAbsent(spi.getProviderClass().getName(), k -> new ArrayList<>()).add(type);
                    });
        }
        return types;
    }

    /**
     * Turns config properties into ordered maps, and a null list gives an empty one. The
     * defaultValue and options keys appear only when those values are non-null; all other keys are
     * always present, even with null values.
     */
    private static List<Map<String, Object>> properties(List<ProviderConfigProperty> properties) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (properties == null) {
            return result;
        }
        for (ProviderConfigProperty property : properties) {
            Map<String, Object> rep = new LinkedHashMap<>();
            rep.put("name", property.getName());
            rep.put("label", property.getLabel());
            rep.put("helpText", property.getHelpText());
            rep.put("type", property.getType());
            if (property.getDefaultValue() != null) {
                rep.put("defaultValue", property.getDefaultValue());
            }
            if (property.getOptions() != null) {
                rep.put("options", property.getOptions());
            }
            rep.put("secret", property.isSecret());
            rep.put("required", property.isRequired());
            rep.put("readOnly", property.isReadOnly());
            result.add(rep);
        }
        return result;
    }

    /**
     * Copies the factory's id, display name, config type, default value and multiple-use flag into
     * the representation.
     */
    private static PasswordPolicyTypeRepresentation passwordPolicy(PasswordPolicyProviderFactory factory) {
        PasswordPolicyTypeRepresentation rep = new PasswordPolicyTypeRepresentation();
        rep.setId(factory.getId());
        rep.setDisplayName(factory.getDisplayName());
        rep.setConfigType(factory.getConfigType());
        rep.setDefaultValue(factory.getDefaultConfigValue());
        rep.setMultipleSupported(factory.isMultiplSupported());
        return rep;
    }

    /**
     * Lists the constants of three enums by name in declaration order; LinkedHashMap keeps the
     * keys in this insertion order.
     */
    private static Map<String, List<String>> enums() {
        Map<String, List<String>> enums = new LinkedHashMap<>();
        enums.put("sslRequired", names(SslRequired.values()));
        enums.put("eventType", names(EventType.values()));
        enums.put("operationType", names(OperationType.values()));
        return enums;
    }

    /**
     * Overloads the Map-based names helper, which is chosen instead when the argument is a feature
     * map.
     */
    private static List<String> names(Enum<?>[] values) {
        return Arrays.stream(values).map(Enum::name).collect(Collectors.toList());
    }
}
