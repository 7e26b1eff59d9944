/*
 * Provides the R7 step of ethip domain migration by mapping each referenced ecore to the ecore to
 * load, while every forward and backward hook stays empty.
 */
package com.dravera.pas.ethip.migration.r7;

import com.dravera.pas.ethip.migration.IEcoreFiles;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;

public class EthipDomainR7Migrator implements IProjectMigrator {

	@Override
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		Map<URI, URI> uris = null;

		uris = new LinkedHashMap<URI, URI>();
		// ECORES_R7toRNext holds one pair whose paths are both the version-controlled ethip.ecore,
		// so the result has one entry mapping that URI to itself.
		for (final String[] ecoreFile : IEcoreFiles.ECORES_R7toRNext) {
			final URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
			final URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);	
			// Index 0 becomes the key and index 1 the value, and the LinkedHashMap keeps pairs in
			// array order.
			uris.put(referencesAsURI, ecoreURI);	
		}
		return uris;
	}

	@Override
	public void preMigrateForward(MigrationContext context) {
		// Nothing to migrate
	}

	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {
		// Nothing to migrate
	}

	@Override
	public void preMigrateBackwards(MigrationContext context) {
		// No backward migration
	}

	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {
		// No backward migration
	}

}
