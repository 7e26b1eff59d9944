/*
 * Migrates the IEC1131 project model forward. The ecore map loads the same prog and debug model
 * files it references. The pre-pass tracks Program.hidden and Project.children in the copier, and
 * the main pass adds one new TypeContainer under the project root and then runs the
 * hidden-attribute fixer. The fixer's name set is stored in the context's migrator data map, where
 * IEC1131DomainR7Migrator reads it back during backward migration to restore the hidden flag. The
 * backward steps here do nothing.
 */
package com.dravera.pas.iec1131.migration;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.migration.r2Tor3.ProtectionHidenAttributeFixer;
import com.dravera.pas.iec1131.migration.utils.MigrationUtils;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class IEC1131DomainR6Migrator implements IProjectMigrator {

	public static final String TYPECONTAINER = "TypeContainer";//$NON-NLS-1$
	public static final String PROJECT = "Project";//$NON-NLS-1$
	public static final String CHILDREN = "children";//$NON-NLS-1$

	/**
	 * Key under which the fixer's name set is published in the migrator data map;
	 * IEC1131DomainR7Migrator reads this same key when reversing, so renaming it breaks that link.
	 */
	public static final String IEC1131_MIGRATOR_R6R7_PROTECTION_FIXER_KEY = "IEC1131_MIGRATOR_R6R7_PROTECTION_FIXER_KEY"; //$NON-NLS-1$
	/**
	 * Passed by reference both to ProtectionHidenAttributeFixer and to the data map, so both see
	 * one set; it is never cleared, so repeated forward runs on one instance accumulate entries.
	 */
	private HashSet<String> _fixedProtectionDuringMigration = new HashSet<String>();

	/**
	 * Maps each referenced ecore URI (entry[0]) to the file loaded in its place (entry[1]) as
	 * platform plugin URIs; modelVersion is ignored, and ECORES_R6 maps both files to themselves.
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
	 * Registers Program.hidden and Project.children with the copier; a tracked feature's owners
	 * can then be listed with getTrackedOwners, which the reverse passes of the later migrators
	 * use for Program.hidden.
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

		final EPackage dest1131Package = context.getDestinationPackage(IMigrationURI.IEC1131_URI);
		final EStructuralFeature idFeature = ((EClass) dest1131Package.getEClassifier("TypeContainer")) //$NON-NLS-1$
				.getEStructuralFeature("id"); //$NON-NLS-1$
		final EStructuralFeature objectTypeFeature = ((EClass) dest1131Package
				.getEClassifier("TypeContainer")).getEStructuralFeature("objectType"); //$NON-NLS-1$ //$NON-NLS-2$
		final EStructuralFeature nameFeature = ((EClass) dest1131Package
				.getEClassifier("TypeContainer")).getEStructuralFeature("name"); //$NON-NLS-1$ //$NON-NLS-2$

		final EStructuralFeature creationDateFeature = ((EClass) dest1131Package
				.getEClassifier("TypeContainer")).getEStructuralFeature("creationDate"); //$NON-NLS-1$ //$NON-NLS-2$
		final EStructuralFeature lastModificationDateFeature = ((EClass) dest1131Package
				.getEClassifier("TypeContainer")).getEStructuralFeature("lastModificationDate"); //$NON-NLS-1$ //$NON-NLS-2$
		final EStructuralFeature authorFeature = ((EClass) dest1131Package
				.getEClassifier("TypeContainer")).getEStructuralFeature("author"); //$NON-NLS-1$ //$NON-NLS-2$
		final EStructuralFeature commentFeature = ((EClass) dest1131Package
				.getEClassifier("TypeContainer")).getEStructuralFeature("comment"); //$NON-NLS-1$ //$NON-NLS-2$

		// The new folder gets a random UUID as its id, which also names its file below, so each
		// migration run yields a different file name.
		final EObject typeContainer = EcoreUtil.create((EClass) dest1131Package.getEClassifier(TYPECONTAINER));
		final String uniqueId = UUID.randomUUID().toString();

		typeContainer.eSet(idFeature, uniqueId);
		typeContainer.eSet(objectTypeFeature, TYPECONTAINER);
		typeContainer.eSet(nameFeature, ResourceMessages.TYPES_FOLDER);

		// One Date instance is used for both timestamps, so creation and last modification start
		// out equal.
		final Date applicationCreationDate = new Date();
		typeContainer.eSet(creationDateFeature, applicationCreationDate);
		typeContainer.eSet(lastModificationDateFeature, applicationCreationDate);

		// The author comes from the JVM user.name property, and the comment starts empty.
		typeContainer.eSet(authorFeature, System.getProperty("user.name")); //$NON-NLS-1$
		typeContainer.eSet(commentFeature, ""); //$NON-NLS-1$

		// The container is stored in its own resource, and its id is read back through the
		// object's own id feature; with id abc, the path becomes src/abc.dtcontainerxmi.
		context.assignFilename(typeContainer, new StringBuilder().append("src/") //$NON-NLS-1$
				.append(typeContainer.eGet(typeContainer.eClass().getEStructuralFeature("id"))).append(".dtcontainerxmi") //$NON-NLS-1$
				.toString());
		final EObject destProjectRoot = MigrationUtils.getDestinationModelRoot(context,
				IMigrationURI.PLATFORM_URI, "Project", CHILDREN); //$NON-NLS-1$
		// The cast assumes the children list is a BasicEList, which is what gives access to
		// addUnique.
		final BasicEList<EObject> projectChildren = (BasicEList<EObject>) destProjectRoot.eGet(destProjectRoot.eClass()
				.getEStructuralFeature(CHILDREN));
		final int x = projectChildren.size();

		// addUnique appends without the duplicate check, which holds here since the container was
		// just created; the assertion then checks that exactly one element was added, matching the
		// single removal IEC1131DomainR7Migrator asserts when going back.
		projectChildren.addUnique(typeContainer);
		Assert.isTrue(projectChildren.size() == x + 1);


		// The map holds the same set reference, so anything the fixer adds after this put is
		// visible to later readers of the key.
		context.getMigratorDataMap().put(IEC1131_MIGRATOR_R6R7_PROTECTION_FIXER_KEY, _fixedProtectionDuringMigration);
		ProtectionHidenAttributeFixer detect = new ProtectionHidenAttributeFixer(_fixedProtectionDuringMigration);
		detect.correctHiddenAttribute(context);

	}

	/**
	 * The TypeContainer added above and the hidden flags are reverted in
	 * IEC1131DomainR7Migrator.migrateBackwards, not here.
	 */
	@Override
	public void preMigrateBackwards(MigrationContext context) {
	}

	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {
	}
}
