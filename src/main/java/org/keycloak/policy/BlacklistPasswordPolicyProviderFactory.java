/*
 * Creates blacklist providers and owns one cache of loaded blacklists, keyed by trimmed file name
 * and shared by every provider it creates. init must run before any lookup, because it fixes the
 * base directory (from config or the subclass default) and the false-positive rate used for every
 * filter. A file loads on its first request: the name is confined to the base directory, non-blank
 * lines are counted to size a Bloom filter, and each line is added trimmed and lower-cased.
 * Lookups lower-case the password but do not trim it. A stored entry always matches, and an
 * unlisted password matches at roughly the configured rate.
 */
package org.keycloak.policy;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.BitSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Rejects passwords listed in a blacklist file (one password per line, compared case-insensitively). The rule's
 * value is the file name, resolved in the blacklists directory; each file is loaded once into a Bloom filter.
 */
public abstract class BlacklistPasswordPolicyProviderFactory implements PasswordPolicyProviderFactory {

    public static final String PROVIDER_ID = "passwordBlacklist";
    public static final String BLACKLISTS_PATH_PROPERTY = "blacklists-path";
    public static final String FALSE_POSITIVE_PROBABILITY_PROPERTY = "false-positive-probability";
    public static final double DEFAULT_FALSE_POSITIVE_PROBABILITY = 0.0001;

    /**
     * Under ConcurrentHashMap.computeIfAbsent, concurrent first requests for one name load the
     * file once. A load that throws records no entry, so the next request tries again.
     */
    private final Map<String, PasswordBlacklist> blacklists = new ConcurrentHashMap<>();
    /**
     * Null until init runs; load resolves every name against this directory.
     */
    private Path blacklistsBasePath;
    private double falsePositiveProbability;

    /**
     * Subclasses supply the directory used when blacklists-path is not configured.
     */
    protected abstract Path getDefaultBlacklistsBasePath();

    @Override
    public PasswordPolicyProvider create(KeycloakSession session) {
        // Every provider gets this factory, so all of them share one cache.
        return new BlacklistPasswordPolicyProvider(this);
    }

    @Override
    public void init(Config.Scope config) {
        String path = config.get(BLACKLISTS_PATH_PROPERTY);
        blacklistsBasePath = path == null ? getDefaultBlacklistsBasePath() : Path.of(path);
        String probability = config.get(FALSE_POSITIVE_PROBABILITY_PROPERTY);
        // Double.parseDouble throws NumberFormatException on text that is not a number.
        falsePositiveProbability = probability == null ? DEFAULT_FALSE_POSITIVE_PROBABILITY : Double.parseDouble(probability);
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

    @Override
    public String getDisplayName() {
        return "Password Blacklist";
    }

    @Override
    public String getConfigType() {
        return PasswordPolicyProvider.STRING_CONFIG_TYPE;
    }

    @Override
    public String getDefaultConfigValue() {
        // An empty default names no file, so resolvePasswordBlacklist rejects it until a name is
        // set.
        return "";
    }

    @Override
    public boolean isMultiplSupported() {
        // A password policy can hold only one blacklist rule.
        return false;
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        return List.of(
                new ProviderConfigProperty(BLACKLISTS_PATH_PROPERTY, "Blacklists path",
                        "Directory holding the password blacklist files.", ProviderConfigProperty.STRING_TYPE, null),
                new ProviderConfigProperty(FALSE_POSITIVE_PROBABILITY_PROPERTY, "False positive probability",
                        "Probability that a password not in the list is taken as blacklisted.",
                        ProviderConfigProperty.STRING_TYPE, String.valueOf(DEFAULT_FALSE_POSITIVE_PROBABILITY)));
    }

    /**
     * The blacklist of the given file name.
     *
     * @throws PasswordPolicyConfigException when the name leaves the blacklists directory or the file cannot be read
     */
    public PasswordBlacklist resolvePasswordBlacklist(String name) {
        if (name == null || name.isBlank()) {
            throw new PasswordPolicyConfigException("Password blacklist name must not be empty");
        }
        // The key is trimmed, so " a.txt" and "a.txt" share one entry. Once cached, a blacklist is
        // not reloaded when its file changes.
        return blacklists.computeIfAbsent(name.trim(), this::load);
    }

    private PasswordBlacklist load(String name) {
        // Both paths are made absolute and normalized before startsWith, so ".." segments are
        // resolved first. Example: base /data/bl with name "../x" gives /data/x, which is
        // rejected. startsWith compares whole path elements, so /data/bl2 does not count as inside
        // /data/bl.
        Path base = blacklistsBasePath.toAbsolutePath().normalize();
        Path file = base.resolve(name).normalize();
        if (!file.startsWith(base) || !Files.isRegularFile(file)) {
            throw new PasswordPolicyConfigException("Password blacklist " + name + " not found in " + base);
        }
        try {
            long count;
            // A first pass counts non-blank lines to size the filter. It uses the same blank test
            // as the second pass, so the count equals the number of entries added.
            try (var lines = Files.lines(file, StandardCharsets.UTF_8)) {
                count = lines.filter(line -> !line.isBlank()).count();
            }
            BloomFilter filter = new BloomFilter(count, falsePositiveProbability);
            try (BufferedReader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.isBlank()) {
                        // Entries are trimmed and lower-cased with Locale.ROOT, so case folding
                        // does not depend on the server's default locale.
                        filter.add(line.trim().toLowerCase(Locale.ROOT));
                    }
                }
            }
            return new PasswordBlacklist(name, filter);
        } catch (IOException e) {
            // Read failures come back as PasswordPolicyConfigException, the same type used for a
            // bad name.
            throw new PasswordPolicyConfigException("Could not read password blacklist " + name + ": " + e.getMessage());
        }
    }

    /**
     * An immutable pair of the file name and its filter; it is the object cached per name and
     * handed to providers.
     */
    public static class PasswordBlacklist {

        private final String name;
        private final BloomFilter filter;

        PasswordBlacklist(String name, BloomFilter filter) {
            this.name = name;
            this.filter = filter;
        }

        public String getName() {
            return name;
        }

        public boolean contains(String password) {
            // The password is lower-cased as entries were but not trimmed, so surrounding spaces
            // make it differ from the stored line.
            return password != null && filter.mightContain(password.toLowerCase(Locale.ROOT));
        }
    }

    // Double hashing over two 64-bit FNV-1a hashes of the UTF-8 bytes.
    static class BloomFilter {

        /**
         * Holds size bits; every insertion and lookup sets or tests hashes of them.
         */
        private final BitSet bits;
        private final long size;
        private final int hashes;

        BloomFilter(long expected, double falsePositiveProbability) {
            // n is at least 1, so an empty file still gives a usable filter: 64 bits and round(64
            // × ln 2) = 44 hashes.
            long n = Math.max(1, expected);
            // Bit count m = −n·ln p / (ln 2)², never below 64. Example: n = 1000, p = 0.0001 gives
            // 1000 × 9.2103 / 0.48045 ≈ 19170.1, so m = 19171.
            size = Math.max(64, (long) Math.ceil(-n * Math.log(falsePositiveProbability) / (Math.log(2) * Math.log(2))));
            // BitSet takes int indexes, so the bit count must fit in an int.
            if (size > Integer.MAX_VALUE) {
                throw new PasswordPolicyConfigException("Password blacklist too large");
            }
            // Hash count k = (m/n)·ln 2 rounded, at least 1. For the example above: 19.171 ×
            // 0.6931 ≈ 13.29, so k = 13.
            hashes = Math.max(1, (int) Math.round((double) size / n * Math.log(2)));
            bits = new BitSet((int) size);
        }

        void add(String value) {
            long[] h = hash(value);
            for (int i = 0; i < hashes; i++) {
                // add sets the k bits that mightContain later requires, so an added value always
                // tests positive.
                bits.set(index(h, i));
            }
        }

        boolean mightContain(String value) {
            long[] h = hash(value);
            for (int i = 0; i < hashes; i++) {
                if (!bits.get(index(h, i))) {
                    // A single clear bit proves the value was never added.
                    return false;
                }
            }
            return true;
        }

        private int index(long[] h, int i) {
            // Index i is h0 + i·h1 modulo size, computed in long arithmetic. floorMod keeps the
            // result in [0, size) even when the sum wraps negative.
            return (int) Math.floorMod(h[0] + i * h[1], size);
        }

        private static long[] hash(String value) {
            long h1 = 0xcbf29ce484222325L;
            long h2 = 0x84222325cbf29ce4L;
            for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
                // b & 0xff treats each byte as unsigned before it is mixed in.
                h1 = (h1 ^ (b & 0xff)) * 0x100000001b3L;
                h2 = (h2 ^ (b & 0xff)) * 0x100000001b3L;
                // This extra shift-xor makes the second hash differ from the first in more than
                // its start value.
                h2 ^= h2 >>> 29;
            }
            // Setting the low bit keeps the step odd and never zero; a zero step would put all k
            // probes on the same bit.
            return new long[] { h1, h2 | 1 };
        }
    }
}
