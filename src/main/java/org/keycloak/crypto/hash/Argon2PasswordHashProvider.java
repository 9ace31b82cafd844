package org.keycloak.crypto.hash;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.Semaphore;

import org.keycloak.credential.hash.PasswordHashProvider;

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

    private byte[] hash(String rawPassword, int iterations, byte[] salt) {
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
