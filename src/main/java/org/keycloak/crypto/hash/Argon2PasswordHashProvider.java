/*
 * Hashes passwords with Argon2, using the type, version, memory, parallelism and hash length fixed
 * by the factory and a fresh random 16-byte salt for each new hash. verify redoes the hash with
 * the credential's salt and pass count and compares the results. Every hash takes a permit from
 * the semaphore, which the factory shares among all the providers it creates, so it caps
 * concurrent hashes across sessions.
 */
package org.keycloak.crypto.hash;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.Semaphore;

import org.keycloak.credential.hash.PasswordHashProvider;
import org.keycloak.models.credential.PasswordCredentialModel;

/**
 * Argon2 password hashing; at most as many hashes run at once as the semaphore allows, as each takes a lot of memory.
 */
public class Argon2PasswordHashProvider implements PasswordHashProvider {

    private static final int SALT_SIZE = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final int type;
    private final int version;
    private final int hashLength;
    private final int memory;
    private final int iterations;
    private final int parallelism;
    private final Semaphore cpuCores;

    public Argon2PasswordHashProvider(int type, int version, int hashLength, int memory, int iterations,
            int parallelism, Semaphore cpuCores) {
        this.type = type;
        this.version = version;
        this.hashLength = hashLength;
        this.memory = memory;
        this.iterations = iterations;
        this.parallelism = parallelism;
        this.cpuCores = cpuCores;
    }

    @Override
    public String encode(String rawPassword, int iterations) {
        byte[] salt = new byte[SALT_SIZE];
        RANDOM.nextBytes(salt);
        return Base64.getEncoder().encodeToString(hash(rawPassword, iterations == -1 ? this.iterations : iterations, salt));
    }

    @Override
    public PasswordCredentialModel encodedCredential(String rawPassword, int iterations) {
        // -1 means no count was asked for and selects the configured one, 5 by default.
        int passes = iterations == -1 ? this.iterations : iterations;
        byte[] salt = new byte[SALT_SIZE];
        RANDOM.nextBytes(salt);
        String encoded = Base64.getEncoder().encodeToString(hash(rawPassword, passes, salt));
        // The salt and pass count go into the credential so verify can repeat the computation. The
        // other Argon2 settings aren't stored, so they must stay as they were when the credential
        // was made.
        return PasswordCredentialModel.createFromValues(Argon2PasswordHashProviderFactory.PROVIDER_ID, salt, passes, encoded);
    }

    @Override
    public boolean verify(String rawPassword, PasswordCredentialModel credential) {
        byte[] expected = Base64.getDecoder().decode(credential.getValue());
        return MessageDigest.isEqual(expected, hash(rawPassword, credential.getHashIterations(), credential.getSalt()));
    }

    private byte[] hash(String rawPassword, int iterations, byte[] salt) {
        // Blocks until a permit is free, ignoring interrupts. The finally returns the permit even
        // when hashing throws, so failures don't shrink the pool.
        cpuCores.acquireUninterruptibly();
        try {
            return Argon2.hash(type, version, rawPassword.getBytes(StandardCharsets.UTF_8), salt, new byte[0],
                    new byte[0], iterations, memory, parallelism, hashLength);
        } finally {
            cpuCores.release();
        }
    }

    @Override
    public void close() {
    }
}
