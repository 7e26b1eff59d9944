package com.dravera.pas.ethip.migration.r7;

import com.dravera.pas.device.model.utils.DeviceCommonDomainUtils;
import com.dravera.pas.ethip.migration.IEcoreFiles;
import com.dravera.pas.ethip.migration.utils.MigrationUtils;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Migrates the ethip domain from R6 to R7 by adding SLIDs to all modules.
 */
public class EthipDomainR6Migrator implements IProjectMigrator {

	/**
	 * Each pair is stored as referenced ecore URI to the ecore URI to load; the linked map keeps
	 * the order of the pairs in the array.
	 */
	@Override
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		Map<URI, URI> uris = null;

		uris = new LinkedHashMap<URI, URI>();
		for (final String[] ecoreFile : IEcoreFiles.ECORES_R6toR7) {
			// Index 1 of each pair is the ecore to load and index 0 is the ecore it is referenced
			// as.
			final URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
			final URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);	
			uris.put(referencesAsURI, ecoreURI);	
		}
		return uris;
	}

	/**
	 * The moduleName feature is tracked here so that migrateForward can later ask the copier for
	 * every module that owns it.
	 */
	@Override
	public void preMigrateForward(MigrationContext context) {
		final EPackage srcEthipPackage = context.getSourcePackage(MigrationUtils.ETHIP_URI);
		// The cast and the lookups assume the source package has an EthipModule class with a
		// moduleName feature; if it is missing, a null is passed on to the copier.
		final EClass srcModuleClass = (EClass) srcEthipPackage.getEClassifier("EthipModule");
		final EStructuralFeature srcModuleName = srcModuleClass.getEStructuralFeature("moduleName");
		context.getMigrationCopier().track(srcModuleName);
	}

	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {
		addSlidsToAllModules(context);
	}

	/**
	 * Adds a SLID to every migrated EthipModule.
	 * The SLIDs are created by the method provided by the domain.
	 */
	private void addSlidsToAllModules(MigrationContext context) {
		// first fetch the source EPackage, the source package contains all objects of the file we are currently reading from
		final EPackage srcEthipPackage = context.getSourcePackage(MigrationUtils.ETHIP_URI);
		// get the EthipModule class and its name feature tracked in preMigrateForward
		final EClass srcModuleClass = (EClass) srcEthipPackage.getEClassifier("EthipModule");
		// This must be the same feature object that was tracked in preMigrateForward, or
		// getTrackedOwners finds no modules.
		final EStructuralFeature srcModuleName = srcModuleClass.getEStructuralFeature("moduleName");
		// load all tracked EthipModules of the source
		Collection<EObject> trackedModules = context.getMigrationCopier().getTrackedOwners(srcModuleName);
		// One map is shared by all createSLID calls in this pass, so every SLID is created against
		// the same map.
		Map<String, Object> umap = new HashMap<String, Object>();
		// If no module is tracked, the loop does not run and no SLID is set.
		for (EObject srcModule : trackedModules) {
			// fetch the module which should be migrated from the destination file
			EObject destModule = context.getMigrationCopier().getCopiedObject(srcModule);

			// Use the domain method to calculate the SLID in a consistent way
			final String slid = DeviceCommonDomainUtils.createSLID(umap);
			// finally set the SLID on the destination object
			MigrationUtils.setFeature(destModule, "slid", slid);
		}
	}

	/**
	 * Both backward hooks are empty, so migrating back from R7 to R6 changes nothing.
	 */
	@Override
	public void preMigrateBackwards(MigrationContext context) {
		// No backward migration
	}

	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {
		// No backward migration
	}

}
