/*
 * Maps a resource path to a .gz file under the cache directory and compresses the producer's
 * stream into it on the first request. Every call then opens the cached file. It returns null,
 * meaning no encoded copy, when the path leaves the cache directory, the producer has no content,
 * or an I/O step fails.
 */
package org.keycloak.encoding;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.GZIPOutputStream;

import org.jboss.logging.Logger;

/**
 * Gzips a resource once into the cache directory and serves the compressed file afterwards.
 */
public class GzipResourceEncodingProvider implements ResourceEncodingProvider {

    private static final Logger logger = Logger.getLogger(GzipResourceEncodingProvider.class);

    private final File cacheDir;

    public GzipResourceEncodingProvider(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    @Override
    public InputStream getEncodedStream(StreamSupplier producer, String... path) {
        try {
            File target = new File(cacheDir, String.join(File.separator, path) + ".gz");
            // normalize removes .. segments, so a path whose normalized form lies outside cacheDir
            // is refused.
            if (!target.toPath().normalize().startsWith(cacheDir.toPath())) {
                return null;
            }
            if (!target.isFile()) {
                try (InputStream in = producer.getInputStream()) {
                    if (in == null) {
                        return null;
                    }
                    target.getParentFile().mkdirs();
                    // The data is written to a temp file in the same directory and then moved
                    // atomically. A concurrent reader therefore never opens a half-written .gz,
                    // and REPLACE_EXISTING lets two racing writers both finish.
                    File tmp = File.createTempFile("gzip", ".tmp", target.getParentFile());
                    try (OutputStream out = new GZIPOutputStream(Files.newOutputStream(tmp.toPath()))) {
                        in.transferTo(out);
                    }
                    Files.move(tmp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
                }
            }
            return new FileInputStream(target);
        } catch (IOException e) {
            logger.warnf(e, "Failed to gzip resource %s", String.join("/", path));
            return null;
        }
    }

    @Override
    public String getEncoding() {
        return "gzip";
    }

    @Override
    public void close() {
    }
}
