/*
 * Reads the Argon2 settings once in init, rejects unknown or out-of-range values with
 * IllegalArgumentException, and passes the same values and a single semaphore to every provider it
 * creates, so all sessions share the cap on concurrent hashes. init must run before create; until
 * then the fields hold zeros and a null semaphore. getConfigMetadata lists the same keys and
 * defaults that init reads.
 */
package org.keycloak.crypto.hash;

import java.util.List;
import java.util.concurrent.Semaphore;

import org.keycloak.Config;
import org.keycloak.credential.hash.PasswordHashProvider;
import org.keycloak.credential.hash.PasswordHashProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Argon2 hashing, the default: Argon2id version 1.3, 32-byte hash, 7 MiB of memory, 5 iterations, 1 lane.
 */
public class Argon2PasswordHashProviderFactory implements PasswordHashProviderFactory {

    /**
     * Also stored in each credential made by Argon2PasswordHashProvider.encodedCredential.
     */
    public static final String PROVIDER_ID = "argon2";

    public static final String TYPE_KEY = "type";
    public static final String VERSION_KEY = "version";
    public static final String HASH_LENGTH_KEY = "hash-length";
    public static final String MEMORY_KEY = "memory";
    public static final String ITERATIONS_KEY = "iterations";
    public static final String PARALLELISM_KEY = "parallelism";
    public static final String CPU_CORES_KEY = "cpu-cores";

    private int type;
    private int version;
    private int hashLength;
    private int memory;
    private int iterations;
    private int parallelism;
    private Semaphore cpuCores;

    @Override
    public PasswordHashProvider create(KeycloakSession session) {
        return new Argon2PasswordHashProvider(type, version, hashLength, memory, iterations, parallelism, cpuCores);
    }

    @Override
    public void init(Config.Scope config) {
        // Names map to Argon2 constants. The default is id, and anything else, including a
        // different case such as "ID", throws.
        type = switch (config.get(TYPE_KEY, "id")) {
            case "id" -> Argon2.ARGON2_ID;
            case "i" -> Argon2.ARGON2_I;
            case "d" -> Argon2.ARGON2_D;
            default -> throw new IllegalArgumentException("Unknown Argon2 type: " + config.get(TYPE_KEY));
        };
        // Only "1.3" and "1.0" are known; the default is 1.3.
        version = switch (config.get(VERSION_KEY, "1.3")) {
            case "1.3" -> Argon2.VERSION_13;
            case "1.0" -> Argon2.VERSION_10;
            default -> throw new IllegalArgumentException("Unknown Argon2 version: " + config.get(VERSION_KEY));
        };
        hashLength = config.getInt(HASH_LENGTH_KEY, 32);
        // Memory is in KiB: the default of 7168 KiB is 7 MiB per hash in progress.
        memory = config.getInt(MEMORY_KEY, 7168);
        iterations = config.getInt(ITERATIONS_KEY, 5);
        parallelism = config.getInt(PARALLELISM_KEY, 1);
        // Lower bounds are a hash of at least 4 bytes, one pass, one lane, and 8 KiB of memory per
        // lane; for example, parallelism 4 needs memory of at least 32.
        if (hashLength < 4 || iterations < 1 || parallelism < 1 || memory < 8 * parallelism) {
            throw new IllegalArgumentException("Invalid Argon2 parameters: hash length " + hashLength + ", iterations "
                    + iterations + ", parallelism " + parallelism + ", memory " + memory + " KiB");
        }
        // Permits default to the processor count: on 8 processors up to 8 hashes run at once,
        // about 56 MiB with the default memory.
        cpuCores = new Semaphore(config.getInt(CPU_CORES_KEY, Runtime.getRuntime().availableProcessors()));
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    /**
     * The defaults here repeat those in init and must be changed together. cpu-cores has none
     * because it depends on the machine.
     */
    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        ProviderConfigProperty type = new ProviderConfigProperty(TYPE_KEY, "Type", "Argon2 variant: id, i or d.",
                ProviderConfigProperty.LIST_TYPE, "id");
        // These options match the strings the switch in init accepts.
        type.setOptions(List.of("id", "i", "d"));
        ProviderConfigProperty version = new ProviderConfigProperty(VERSION_KEY, "Version", "Argon2 version.",
                ProviderConfigProperty.LIST_TYPE, "1.3");
        version.setOptions(List.of("1.3", "1.0"));
        return List.of(type, version,
                new ProviderConfigProperty(HASH_LENGTH_KEY, "Hash length", "Length of the hash in bytes.",
                        ProviderConfigProperty.INTEGER_TYPE, 32),
                new ProviderConfigProperty(MEMORY_KEY, "Memory", "Memory used by one hash, in KiB.",
                        ProviderConfigProperty.INTEGER_TYPE, 7168),
                new ProviderConfigProperty(ITERATIONS_KEY, "Iterations", "Number of passes over the memory.",
                        ProviderConfigProperty.INTEGER_TYPE, 5),
                new ProviderConfigProperty(PARALLELISM_KEY, "Parallelism", "Number of lanes.",
                        ProviderConfigProperty.INTEGER_TYPE, 1),
                new ProviderConfigProperty(CPU_CORES_KEY, "CPU cores",
                        "Maximum number of hashes computed at the same time; defaults to the number of processors.",
                        ProviderConfigProperty.INTEGER_TYPE, null));
    }
}
