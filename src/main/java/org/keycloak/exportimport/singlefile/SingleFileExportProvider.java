/*
 * Exports realms to one JSON file. exportModel requires a file name and makes sure its folder
 * exists. It then writes either the named realm as a single object or all realms as an array, each
 * with its users. SingleFileImportProvider reads both shapes.
 */
package org.keycloak.exportimport.singlefile;

import java.io.File;
import java.io.IOException;
import java.util.List;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import org.jboss.logging.Logger;
import org.keycloak.exportimport.ExportProvider;
import org.keycloak.exportimport.util.ExportUtils;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.services.util.ObjectMapperResolver;

/**
 * Writes the realm given (one realm object) or every realm (an array of realms), users included, to one file.
 */
public class SingleFileExportProvider implements ExportProvider {

    private static final Logger logger = Logger.getLogger(SingleFileExportProvider.class);

    /**
     * One indented JSON writer is shared by all instances; the indentation changes only the layout
     * of the file.
     */
    private static final ObjectMapper MAPPER = ObjectMapperResolver.createObjectMapper().enable(SerializationFeature.INDENT_OUTPUT);

    private final KeycloakSession session;
    private final String file;
    private final String realmName;

    public SingleFileExportProvider(KeycloakSession session, String file, String realmName) {
        this.session = session;
        this.file = file;
        this.realmName = realmName;
    }

    @Override
    public void exportModel() throws IOException {
        if (file == null) {
            throw new IllegalStateException("File not given: --file is required");
        }
        File target = new File(file);
        // The absolute form gives a bare name such as realm.json the working directory as its
        // parent, so the folder chain is created whenever one can be named. The result of mkdirs
        // is not checked, so a failure shows up only when the file is written.
        if (target.getAbsoluteFile().getParentFile() != null) {
            target.getAbsoluteFile().getParentFile().mkdirs();
        }
        logger.infof("Exporting %s to %s", realmName == null ? "all realms" : "realm '" + realmName + "'", target);
        if (realmName != null) {
            RealmModel realm = session.realms().getRealmByName(realmName);
            // An unknown realm name fails before the file is written.
            if (realm == null) {
                throw new IllegalStateException("Realm '" + realmName + "' not found");
            }
            session.getContext().setRealm(realm);
            MAPPER.writeValue(target, ExportUtils.exportRealm(session, realm, true));
            return;
        }
        List<RealmRepresentation> realms = session.realms().getRealmsStream().map(realm -> {
            // Each realm becomes the session's current realm before its export, as in the
            // single-realm path. All realms are built in memory before anything is written.
            session.getContext().setRealm(realm);
            return ExportUtils.exportRealm(session, realm, true);
        }).toList();
        // With no realms, this writes an empty array.
        MAPPER.writeValue(target, realms);
    }

    @Override
    public void close() {
    }
}
