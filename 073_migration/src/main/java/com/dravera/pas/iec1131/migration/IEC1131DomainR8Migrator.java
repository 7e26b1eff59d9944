/*
 * Forward migration changes nothing. Backward migration clears the hidden flag on copied Programs
 * whose interfaceName is in the set recorded by the cert fixer of IEC1131DomainR7Migrator.
 * preMigrateBackwards tracks Program.hidden so the reverse pass can find the source Programs
 * through getTrackedOwners, and each Program's copy is then updated.
 */
package com.dravera.pas.iec1131.migration;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class IEC1131DomainR8Migrator implements IProjectMigrator {

	/**
	 * Uses the ECORES_R6 mapping, the same as the two other migrators.
	 */
	@Override
	public Map<URI, URI> getEcoreResourceURIs(ModelVersion modelVersion) {

		Map<URI, URI> uris = null;
		uris = new HashMap<URI, URI>();
		for (final String[] entry : IEcoreFiles.ECORES_R6) {

			final URI ecoreURI = URI.createPlatformPluginURI(entry[1], true);
			final URI referencesAsURI = URI.createPlatformPluginURI(entry[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	@Override
	public void preMigrateForward(MigrationContext context) {

		// nothing to do
	}

	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {

		// nothing to do
	}

	/**
	 * Tracks the features that the reverse pass later looks up with getTrackedOwners, so it has to
	 * run before migrateBackwards.
	 */
	@Override
	public void preMigrateBackwards(MigrationContext context) {

		final EPackage srcProjectPackage = context.getSourcePackage(IMigrationURI.PLATFORM_URI);
		final EStructuralFeature srcProjectFeature = ((EClass) srcProjectPackage.getEClassifier("Project"))
				.getEStructuralFeature("children");

		final EPackage srcProgPackage = context.getSourcePackage(IMigrationURI.IEC1131_URI);
		final EStructuralFeature srcProgramFeature = ((EClass) srcProgPackage.getEClassifier("Program")) //$NON-NLS-1$
				.getEStructuralFeature("hidden"); //$NON-NLS-1$
		context.getMigrationCopier().track(srcProgramFeature);
		context.getMigrationCopier().track(srcProjectFeature);

	}

	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {

		reverseCertProtectionHiden(context);
	}

	/**
	 * Mirror of IEC1131DomainR7Migrator.reversePOUProtection, except that it sets hidden to false;
	 * with set {Pump}, a copied Program whose interfaceName is PUMP ends with hidden false.
	 */
	private void reverseCertProtectionHiden(MigrationContext context) {

		HashSet<String> protectHiddenAttribute = (HashSet<String>) context.getMigratorDataMap().get(
				IEC1131DomainR7Migrator.IEC1131_MIGRATOR_R7R8_CERT_PROTECTION_FIXER_KEY);
		// Returns early when the R7 forward pass stored no set under its key or recorded no names.
		if (protectHiddenAttribute == null || protectHiddenAttribute.isEmpty()) {

			return;
		}
		final EPackage iec1131Package = context.getSourcePackage(IMigrationURI.IEC1131_URI);
		final EStructuralFeature programRootFeature = ((EClass) iec1131Package.getEClassifier("Program")) //$NON-NLS-1$
				.getEStructuralFeature("hidden"); //$NON-NLS-1$
		final Collection<EObject> instancesOfProgramRoot = context.getMigrationCopier().getTrackedOwners(
				programRootFeature);
		final Iterator iter = instancesOfProgramRoot.iterator();
		while (iter.hasNext()) {
			final EObject srcProgramRootInstance = (EObject) iter.next();
			// The flag is written on the destination copy, not on the tracked source object.
			final EObject pous = context.getMigrationCopier().getCopiedObject(srcProgramRootInstance);
			String editorName = (String) pous.eGet(pous.eClass().getEStructuralFeature("interfaceName")); //$NON-NLS-1$
			for (String pouName : protectHiddenAttribute) {

				if (pouName.equalsIgnoreCase(editorName)) {
					pous.eSet(pous.eClass().getEStructuralFeature("hidden"), //$NON-NLS-1$
							false);
				}
			}
		}
	}

}
