/*
 * Creates gzip providers that all share one temporary cache directory, which is made on the first
 * create and marked for deletion at exit. It also decides, per content type, whether to gzip based
 * on the excluded-content-types setting. init must run before encodeContentType, because init
 * fills the exclusion set.
 */
package org.keycloak.encoding;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class GzipResourceEncodingProviderFactory implements ResourceEncodingProviderFactory {

    private final Set<String> excludedContentTypes = new HashSet<>();
    /**
     * volatile combined with the synchronized recheck ensures the directory is created only once,
     * even when sessions call create concurrently.
     */
    private volatile File cacheDir;

    @Override
    public ResourceEncodingProvider create(KeycloakSession session) {
        if (cacheDir == null) {
            synchronized (this) {
                if (cacheDir == null) {
                    try {
                        File dir = Files.createTempDirectory("kc-gzip-cache").toFile();
                        dir.deleteOnExit();
                        cacheDir = dir;
                    } catch (IOException e) {
                        throw new RuntimeException("Failed to create the gzip cache directory", e);
                    }
                }
            }
        }
        return new GzipResourceEncodingProvider(cacheDir);
    }

    @Override
    public void init(Config.Scope config) {
        // By default, PNG and JPEG are served uncompressed.
        String excluded = config.get("excluded-content-types", "image/png image/jpeg");
        // The split is on runs of whitespace. The empty leading token produced by text that starts
        // with a space is skipped.
        for (String type : excluded.split("\\s+")) {
            if (!type.isEmpty()) {
                excludedContentTypes.add(type);
            }
        }
    }

    @Override
    public boolean encodeContentType(String contentType) {
        // Matching is on the exact string, so a type with parameters, such as image/png; q=1, is
        // not excluded.
        return !excludedContentTypes.contains(contentType);
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "gzip";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        return List.of(new ProviderConfigProperty("excluded-content-types", "Excluded content types",
                "Space-separated content types that are served without gzip.", ProviderConfigProperty.STRING_TYPE,
                "image/png image/jpeg"));
    }
}
