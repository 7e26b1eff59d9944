/*
 * Migrator for the R0 model release that only tells the framework which ecore files describe the
 * model. It resolves those files through getEcoreResourceURIs. Every migration hook, forward and
 * backward, is empty, so handing a project to this migrator changes no objects.
 */
package com.dravera.pas.iec1131.migration;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;

/**
 * Source migrator, which assigns the list of ecore files
 * needed to look up the model information for that release.
 */
public class IEC1131DomainR0Migrator implements IProjectMigrator {

    public IEC1131DomainR0Migrator() {
    }

    @Override
    public Map<URI, URI> getEcoreResourceURIs(ModelVersion modelVersion) {
        Map<URI, URI> uris = null;

        uris = new HashMap<URI, URI>();
        // Each entry holds the path a model refers to at index 0 and the real ecore file path at
        // index 1. The map is keyed by the referenced URI so that references can be redirected to
        // the ecore file. The modelVersion argument is ignored.
        for (String[] s : IEcoreFiles.ECORES_R2) {
            URI ecoreURI = URI.createPlatformPluginURI(s[1], true);
            URI referencesAsURI = URI.createPlatformPluginURI(s[0], true);
            uris.put(referencesAsURI, ecoreURI);
        }

        return uris;
    }

    /**
     * The pre-migration and migration hooks below are required by IProjectMigrator and do nothing
     * here.
     */
    @Override
    public void preMigrateForward(MigrationContext context) {
        // NOP
    }

    @Override
    public void migrateForward(MigrationContext context) throws MigrationException {
        // NOP
  
    }

    @Override
    public void preMigrateBackwards(MigrationContext context) {
        // NOP 
    }

    @Override
    public void migrateBackwards(MigrationContext context) throws MigrationException {
        // NOP
    }
}
