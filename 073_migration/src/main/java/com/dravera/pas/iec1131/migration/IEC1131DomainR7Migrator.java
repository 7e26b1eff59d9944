/*
 * Forward migration runs the cert protection fixer and publishes its name set under its own key
 * for IEC1131DomainR8Migrator to read back. Backward migration undoes the changes made by
 * IEC1131DomainR6Migrator. Its pre-pass tracks Program.hidden and Project.children. The main pass
 * then removes the single TypeContainer child of the project root and sets hidden to true on every
 * copied Program whose interfaceName is in the R6 fixer's set.
 */
package com.dravera.pas.iec1131.migration;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.iec1131.migration.r2Tor3.CertProtectionHidenAttributeFixer;
import com.dravera.pas.iec1131.migration.utils.MigrationUtils;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class IEC1131DomainR7Migrator implements IProjectMigrator {

	public static final String TYPECONTAINER = "TypeContainer";//$NON-NLS-1$
	public static final String PROJECT = "Project";//$NON-NLS-1$
	public static final String CHILDREN = "children";//$NON-NLS-1$

	/**
	 * Key read by IEC1131DomainR8Migrator when reversing; the value is the same set instance
	 * passed to the fixer.
	 */
	public static final String IEC1131_MIGRATOR_R7R8_CERT_PROTECTION_FIXER_KEY = "IEC1131_MIGRATOR_R7R8_CERT_PROTECTION_FIXER_KEY"; //$NON-NLS-1$
	/**
	 * Never cleared here, so repeated forward runs on one instance keep adding to it.
	 */
	private HashSet<String> _fixedCertProtectionDuringMigration = new HashSet<String>();

	/**
	 * Same mapping as IEC1131DomainR6Migrator: ECORES_R6 entries as platform plugin URIs, with
	 * modelVersion unused.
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

	/**
	 * Tracks the same two source features as the R6 forward pre-pass.
	 */
	@Override
	public void preMigrateForward(MigrationContext context) {

		final EPackage srcProjectModelPackage = context.getSourcePackage(IMigrationURI.PLATFORM_URI);
		final EStructuralFeature srcProjectModelRootFeature = ((EClass) srcProjectModelPackage
				.getEClassifier(PROJECT)).getEStructuralFeature(CHILDREN);

		final EPackage srcProgPackage = context.getSourcePackage(IMigrationURI.IEC1131_URI);
		final EStructuralFeature srcProgramFeature = ((EClass) srcProgPackage.getEClassifier("Program")) //$NON-NLS-1$
				.getEStructuralFeature("hidden"); //$NON-NLS-1$
		context.getMigrationCopier().track(srcProgramFeature);
		context.getMigrationCopier().track(srcProjectModelRootFeature);


	}

	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {

		context.getMigratorDataMap().put(IEC1131_MIGRATOR_R7R8_CERT_PROTECTION_FIXER_KEY,
				_fixedCertProtectionDuringMigration);
		CertProtectionHidenAttributeFixer detect = new CertProtectionHidenAttributeFixer(
				_fixedCertProtectionDuringMigration);
		detect.correctCertAttribute(context);

	}

	/**
	 * Tracking Program.hidden here is what lets reversePOUProtection find the source Program
	 * objects through getTrackedOwners, so this must run before migrateBackwards.
	 */
	@Override
	public void preMigrateBackwards(MigrationContext context) {

		final EPackage srcProjectPackage = context.getSourcePackage(IMigrationURI.PLATFORM_URI);
		final EStructuralFeature srcProjectFeature = ((EClass) srcProjectPackage.getEClassifier(PROJECT))
				.getEStructuralFeature(CHILDREN);

		final EPackage srcProgPackage = context.getSourcePackage(IMigrationURI.IEC1131_URI);
		final EStructuralFeature srcProgramFeature = ((EClass) srcProgPackage.getEClassifier("Program")) //$NON-NLS-1$
				.getEStructuralFeature("hidden"); //$NON-NLS-1$
		context.getMigrationCopier().track(srcProgramFeature);
		context.getMigrationCopier().track(srcProjectFeature);

	}

	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {

		// The destination root is the Project whose children list IEC1131DomainR6Migrator added
		// the TypeContainer to.
		final EObject destProjectRoot = MigrationUtils.getDestinationModelRoot(context,
				IMigrationURI.PLATFORM_URI, PROJECT, CHILDREN);
		final BasicEList<EObject> removedContainers = new BasicEList<EObject>();
		final BasicEList<EObject> children = (BasicEList<EObject>) destProjectRoot.eGet(destProjectRoot.eClass()
				.getEStructuralFeature(CHILDREN));
		final int x = children.size();

		children.data();
		// Matches are collected first and removed after the loop, because removing from children
		// while iterating it would invalidate the iterator.
		for (EObject obj : children) {

			String objectType = (String) obj.eGet(obj.eClass().getEStructuralFeature("objectType")); //$NON-NLS-1$
			// objectType is compared ignoring case and null values are skipped, so children
			// without an objectType stay in the list.
			if (objectType != null && objectType.equalsIgnoreCase(TYPECONTAINER)) {

				removedContainers.add(obj);
			}
		}
		children.removeAll(removedContainers);
		// Exactly one TypeContainer must have been removed; with none, or with two, the assertion
		// throws and the backward pass stops before restoring protection.
		Assert.isTrue(children.size() == x - 1);

		reversePOUProtection(context);
	}

	/**
	 * Restores hidden to true on Programs whose interfaceName appears, ignoring case, in the set
	 * published by the R6 forward fixer; with set {Main}, interfaceName MAIN gives hidden true,
	 * while a name not in the set leaves the copied flag unchanged.
	 */
	private void reversePOUProtection(MigrationContext context) {

		HashSet<String> protectHiddenAttribute = (HashSet<String>) context.getMigratorDataMap().get(
				IEC1131DomainR6Migrator.IEC1131_MIGRATOR_R6R7_PROTECTION_FIXER_KEY);
		// A missing entry, or an empty set, means there are no recorded names to restore.
		if (protectHiddenAttribute == null || protectHiddenAttribute.isEmpty()) {

			return;
		}
		final EPackage iec1131Package = context.getSourcePackage(IMigrationURI.IEC1131_URI);
		final EStructuralFeature programRootFeature = ((EClass) iec1131Package.getEClassifier("Program")) //$NON-NLS-1$
				.getEStructuralFeature("hidden"); //$NON-NLS-1$
		// The owners are source objects; getCopiedObject maps each one to its destination copy,
		// which is the object modified.
		final Collection<EObject> instancesOfProgramRoot = context.getMigrationCopier().getTrackedOwners(
				programRootFeature);
		final Iterator iter = instancesOfProgramRoot.iterator();
		while (iter.hasNext()) {
			final EObject srcProgramRootInstance = (EObject) iter.next();
			final EObject pous = context.getMigrationCopier().getCopiedObject(srcProgramRootInstance);
			String editorName = (String) pous.eGet(pous.eClass().getEStructuralFeature("interfaceName")); //$NON-NLS-1$
			// Each POU is compared with every recorded name, so the work grows with the number of
			// Programs times the set size.
			for (String pouName : protectHiddenAttribute) {

				if (pouName.equalsIgnoreCase(editorName)) {
					pous.eSet(pous.eClass().getEStructuralFeature("hidden"), //$NON-NLS-1$
							true);
				}
			}
		}
	}

}
