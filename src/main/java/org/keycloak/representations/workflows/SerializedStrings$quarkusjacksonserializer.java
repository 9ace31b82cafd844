/*
 * Shared constants holding JSON field names as Jackson SerializedString values. The workflow
 * serializers pass these to writeFieldName instead of plain strings. A SerializedString keeps its
 * encoded form after first use, so writing the same name again skips re-encoding.
 */
package org.keycloak.representations.workflows;

import com.fasterxml.jackson.core.io.SerializedString;

public class SerializedStrings$quarkusjacksonserializer {
    /**
     * The Java keyword if cannot be used as a field name, so it gets a leading underscore. The
     * other names swap hyphens for underscores; for example, cancel_in_progress holds the key
     * cancel-in-progress.
     */
    static final SerializedString _if = new SerializedString("if");
    static final SerializedString after = new SerializedString("after");
    static final SerializedString batch_size = new SerializedString("batch-size");
    static final SerializedString cancel_in_progress = new SerializedString("cancel-in-progress");
    static final SerializedString concurrency = new SerializedString("concurrency");
    static final SerializedString enabled = new SerializedString("enabled");
    static final SerializedString errors = new SerializedString("errors");
    static final SerializedString id = new SerializedString("id");
    static final SerializedString name = new SerializedString("name");
    static final SerializedString on = new SerializedString("on");
    static final SerializedString restart_in_progress = new SerializedString("restart-in-progress");
    static final SerializedString schedule = new SerializedString("schedule");
    static final SerializedString scheduled_at = new SerializedString("scheduled-at");
    static final SerializedString state = new SerializedString("state");
    static final SerializedString steps = new SerializedString("steps");
    static final SerializedString uses = new SerializedString("uses");
}
