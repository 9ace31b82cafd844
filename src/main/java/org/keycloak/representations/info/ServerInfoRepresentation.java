/*
 * Top-level container that groups the other info holders with maps and lists describing what the
 * server offers; it is filled field by field and then read back or serialized as one object. Every
 * field is a reference that stays null until its setter runs. Getters hand back the stored object
 * itself, so a caller that changes a returned list or map changes this instance. The providers map
 * leads to SpiInfoRepresentation, and that in turn leads to ProviderRepresentation, forming a
 * small tree.
 */
package org.keycloak.representations.info;

import org.keycloak.representations.idm.PasswordPolicyTypeRepresentation;
import org.keycloak.representations.idm.ProtocolMapperRepresentation;

import java.util.List;
import java.util.Map;

public class ServerInfoRepresentation {

    /**
     * The system, memory, CPU, profile and crypto details are kept as separate nested objects
     * rather than flattened here, so each can be filled on its own.
     */
    private SystemInfoRepresentation systemInfo;
    private MemoryInfoRepresentation memoryInfo;
    private CpuInfoRepresentation cpuInfo;
    private ProfileInfoRepresentation profileInfo;
    private List<FeatureRepresentation> features;
    private CryptoInfoRepresentation cryptoInfo;
    /**
     * Values typed List<Object> can carry entries of any shape, and nothing here checks their
     * contents, so consumers must know what the filling code put in.
     */
    private Map<String, List<Object>> themes;
    /**
     * Each entry is a loose string-to-string map rather than a typed object, so its keys are
     * whatever the building code chooses.
     */
    private List<Map<String, String>> socialProviders;
    private List<Map<String, String>> identityProviders;
    private List<Map<String, String>> clientImporters;
    /**
     * Keyed by string, and each value is an SpiInfoRepresentation whose own providers map leads to
     * ProviderRepresentation entries, giving a two-level lookup.
     */
    private Map<String, SpiInfoRepresentation> providers;
    private Map<String, List<Object>> protocolMapperTypes;
    /**
     * Unlike the List<Object> maps, these lists are typed as ProtocolMapperRepresentation.
     */
    private Map<String, List<ProtocolMapperRepresentation>> builtinProtocolMappers;
    /**
     * Three levels deep: a string key maps to a list of string-to-string maps.
     */
    private Map<String, List<Map<String, String>>> clientInstallations;
    private Map<String, List<Object>> componentTypes;
    private List<PasswordPolicyTypeRepresentation> passwordPolicies;
    private Map<String, List<String>> enums;

    public SystemInfoRepresentation getSystemInfo() {
        return systemInfo;
    }

    public void setSystemInfo(SystemInfoRepresentation systemInfo) {
        this.systemInfo = systemInfo;
    }

    public MemoryInfoRepresentation getMemoryInfo() {
        return memoryInfo;
    }

    public void setMemoryInfo(MemoryInfoRepresentation memoryInfo) {
        this.memoryInfo = memoryInfo;
    }

    public CpuInfoRepresentation getCpuInfo() {
        return cpuInfo;
    }

    public void setCpuInfo(CpuInfoRepresentation cpuInfo) {
        this.cpuInfo = cpuInfo;
    }

    public ProfileInfoRepresentation getProfileInfo() {
        return profileInfo;
    }

    public void setProfileInfo(ProfileInfoRepresentation profileInfo) {
        this.profileInfo = profileInfo;
    }

    public List<FeatureRepresentation> getFeatures() {
        return features;
    }

    /**
     * Stores the caller's list as is, so later changes the caller makes to that list show up here.
     */
    public void setFeatures(List<FeatureRepresentation> features) {
        this.features = features;
    }

    public CryptoInfoRepresentation getCryptoInfo() {
        return cryptoInfo;
    }

    public void setCryptoInfo(CryptoInfoRepresentation cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
    }

    public Map<String, List<Object>> getThemes() {
        return themes;
    }

    public void setThemes(Map<String, List<Object>> themes) {
        this.themes = themes;
    }

    public List<Map<String, String>> getSocialProviders() {
        return socialProviders;
    }

    public void setSocialProviders(List<Map<String, String>> socialProviders) {
        this.socialProviders = socialProviders;
    }

    public List<Map<String, String>> getIdentityProviders() {
        return identityProviders;
    }

    public void setIdentityProviders(List<Map<String, String>> identityProviders) {
        this.identityProviders = identityProviders;
    }

    public List<Map<String, String>> getClientImporters() {
        return clientImporters;
    }

    public void setClientImporters(List<Map<String, String>> clientImporters) {
        this.clientImporters = clientImporters;
    }

    /**
     * Returns the live map, so adding an entry through it alters this object without any setter
     * call.
     */
    public Map<String, SpiInfoRepresentation> getProviders() {
        return providers;
    }

    public void setProviders(Map<String, SpiInfoRepresentation> providers) {
        this.providers = providers;
    }

    public Map<String, List<Object>> getProtocolMapperTypes() {
        return protocolMapperTypes;
    }

    public void setProtocolMapperTypes(Map<String, List<Object>> protocolMapperTypes) {
        this.protocolMapperTypes = protocolMapperTypes;
    }

    public Map<String, List<ProtocolMapperRepresentation>> getBuiltinProtocolMappers() {
        return builtinProtocolMappers;
    }

    public void setBuiltinProtocolMappers(Map<String, List<ProtocolMapperRepresentation>> builtinProtocolMappers) {
        this.builtinProtocolMappers = builtinProtocolMappers;
    }

    public Map<String, List<Map<String, String>>> getClientInstallations() {
        return clientInstallations;
    }

    public void setClientInstallations(Map<String, List<Map<String, String>>> clientInstallations) {
        this.clientInstallations = clientInstallations;
    }

    public Map<String, List<Object>> getComponentTypes() {
        return componentTypes;
    }

    public void setComponentTypes(Map<String, List<Object>> componentTypes) {
        this.componentTypes = componentTypes;
    }

    public List<PasswordPolicyTypeRepresentation> getPasswordPolicies() {
        return passwordPolicies;
    }

    public void setPasswordPolicies(List<PasswordPolicyTypeRepresentation> passwordPolicies) {
        this.passwordPolicies = passwordPolicies;
    }

    public Map<String, List<String>> getEnums() {
        return enums;
    }

    public void setEnums(Map<String, List<String>> enums) {
        this.enums = enums;
    }
}
