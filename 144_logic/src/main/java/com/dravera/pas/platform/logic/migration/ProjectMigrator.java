package com.dravera.pas.platform.logic.migration;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.migration.xmi.MigrationXMIFactoryImpl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EPackageRegistryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.Bundle;

/**
 * 
 * Provides methods to migrate UAI Project to the latest version
 * 
 */
public class ProjectMigrator {

	private static final String ECORES_DIR = "/ecores/"; //$NON-NLS-1$

	public static final String MIGRATION_LOG_PATH = "\\src\\NonCRC\\migrationlog.txt"; //$NON-NLS-1$

	public static final String MIGRATOR_EXT_PT = "com.dravera.pas.platform.logic.projectMigrator"; //$NON-NLS-1$

	/**
	 * Migrates the project to latest version
	 * 
	 * @param pathFromStr
	 *            The path of the original project
	 * @param pathToStr
	 *            the path to the migrated project
	 * @param destinationVersion
	 *            not used; the project is always migrated to the latest
	 *            {@link ModelVersion}
	 * @param monitor
	 *            The progress Monitor Object
	 * @return The model version that the old model was migrated from
	 * @throws MigrationException
	 *             If there is any error during migration
	 */
	public static ModelVersion migrateProject(String pathFromStr, String pathToStr, final ModelVersion destinationVersion,
			IProgressMonitor monitor)
					throws MigrationException {
		try {
			// First we make sure the project is legal for migration
			MigrationFileUtils.ensureFilesOkForMigration(pathFromStr, pathToStr);

			// Find old version
			ModelVersion oldVersion = MigrationFileUtils.getModelVersionFromProject(pathFromStr);

			if (oldVersion == null) {
				throw new MigrationException("Version of old project not Detected", false);
			}

			// Initialize the progress monitor
			int overallWorkCount = 2 + ((ModelVersion.getLatestVersion().ordinal() - oldVersion.ordinal()) * 4);
			monitor.beginTask(PASMessages.ProjectMigrate_MigratingProject, overallWorkCount);

			// Get list of Migrators to be used
			List<IProjectMigrator> migrators = getDomainMigrators();
			// Exactly one registered migrator is expected; zero or several fail this assertion
			// before any file is written.
			Assert.isTrue(migrators.size() == 1);
			IProjectMigrator platformMigrator = migrators.get(0);

			// Copy over non-project files initially
			MigrationFileUtils.copyNonProjectFiles(new HashMap<>(), pathFromStr,
					pathToStr,
					monitor);

			monitor.worked(1);

			ModelVersion currentVersion = oldVersion;

			// Step through each going from one oldmodel version to a new one one at
			// atime
			while (currentVersion != ModelVersion.getLatestVersion()) {
				monitor.subTask(NLS.bind(PASMessages.ProjectMigrate_MigratingProgress,
						new String[] { currentVersion.getModelVersionDisplayString(),
								ModelVersion.getLatestVersion().getModelVersionDisplayString() }));
				// Initialize Context for migratio step
				MigrationContext context = new MigrationContext(pathToStr, currentVersion, monitor);

				platformMigrator.migrate(context);

				monitor.worked(1);

				// Finally perform CRC and version fixup
				Set<String> modifiedFileNames = new HashSet<String>();
				// A fresh set is filled per step so names collected by one context do not leak
				// into the next step's version and CRC updates.
				modifiedFileNames.addAll(context.getModifiedFileNames());
				// Properties and CRCs are stamped with the version just reached, not the one
				// migrated from.
				MigrationFileUtils.addLatestVersionsToPropertiesFiles(new File(pathToStr), currentVersion.next(),
						modifiedFileNames);
				MigrationFileUtils.updateCRCsForModifiedFiles(new File(pathToStr), modifiedFileNames,
						currentVersion.next());

				// The version is advanced before dispose so the loop condition sees the new
				// version even if dispose has side effects.
				currentVersion = currentVersion.next();
				context.dispose();
			}

			// Now, perform final clean up

			// Make sure marker file is created in migrated project, so that we
			// prevent old tool from opening the project.
			MigrationFileUtils.createMigrationMarkerFile(pathToStr);

			BuildSynchronisationUtil.updateSyncProperty(pathFromStr, pathToStr, ModelVersion.getLatestVersion());
			monitor.worked(1);
			return oldVersion;
		} catch (MigrationException e) {
			ExceptionLogger.logException(e);
			throw e;
		} catch (Exception exception) {
			String errorText = exception.getMessage();
			if (errorText == null || errorText.isEmpty()) {
				errorText = PASMessages.ProjectMigrate_MigratingErrorUpdate;
			}
			MigrationException exc = new MigrationException(errorText, exception, false);
			ExceptionLogger.logException(exc);
			throw exc;
		}
	}

	/**
	 * Handles objects for the {@link MigrationCopier}
	 * 
	 * 
	 */
	public static class MigrationProxyHandler implements MigrationCopier.IProxyHandler {

		public static final String BROKEN_HFEF_STRING = "PILZ_BROKENREF"; //$NON-NLS-1$

		private File _loggingFile;

		/**
		 * Without a root directory no log file is set, and broken references are then never
		 * written anywhere.
		 */
		public MigrationProxyHandler(File projectRootDir) {
			if (projectRootDir != null) {
				_loggingFile = new File(projectRootDir.getPath() + MIGRATION_LOG_PATH);
			}
		}

		@Override
		public void handleProxy(EObject source, EObject destination) throws MigrationException {

			// Only unresolved proxies are handled; resolved objects pass through untouched.
			if (source.eIsProxy()) {
				boolean brokenUAIReference = false;
				boolean brokenHref = false;
				URI proxyURI = ((InternalEObject) source).eProxyURI();
				// The destination is marked with the broken-reference URI so a later run
				// recognises it through BROKEN_HFEF_STRING and treats it as acceptable.
				if (proxyURI != null && proxyURI.segments() != null) {
					brokenUAIReference = proxyURI.lastSegment().endsWith(".uai"); //$NON-NLS-1$
					brokenHref = proxyURI.lastSegment().contains(BROKEN_HFEF_STRING);
					URI uri = URI.createURI(BROKEN_HFEF_STRING);
					((InternalEObject) destination).eSetProxyURI(uri);
				}
				IPreferencesService service = Platform.getPreferencesService();
				// References to .uai files and already-marked broken references are tolerated; any
				// other unresolved proxy is fatal unless the preference allows it.
				boolean referenceOK = brokenUAIReference || brokenHref;
				String errorDescription = "The proxy object:" + source + " could not be resolved. " //$NON-NLS-1$ 
						+ "This means there is a broken cross document reference in the project";

				// Log to the logging file if required
				if (!brokenHref && _loggingFile != null) {
					try {
						FileWriter fstream = new FileWriter(_loggingFile, true);
						final BufferedWriter out = new BufferedWriter(fstream);
						out.write(errorDescription + "\n"); //$NON-NLS-1$
						out.close();
					} catch (IOException e) {
						ExceptionLogger.handledException("Failure to write broken links to project in migration, no biggie", e);
					}
				}

				// The preference is read under the package name of MigrationCopier with a default
				// of "false", so only an explicit "true" ignores broken links.
				String pref = service.getString(MigrationCopier.class.getPackage().getName(), "ignoreBrokenLinks", "false", //$NON-NLS-1$ //$NON-NLS-2$
						null);
				boolean ignoreBrokenLinks = "true".equals(pref); //$NON-NLS-1$
				if (!referenceOK && !ignoreBrokenLinks) {
					throw new MigrationException(errorDescription, false);
				}
			}
		}
	}

	/**
	 * 
	 * @param modelVersion
	 *            version of the model to create. The modelVersion for constants in
	 *            the {@link ModelVersion} enumeration will have a folder that
	 *            matches its name with the Ecore files in the plugin
	 * @param ePackages
	 *            if the caller wants to collect all packages in this
	 *            resourceset,pass a collection of ePackages to populate. Pass null
	 *            if you don't need it
	 * @param patchForMigration
	 *            true if caller wants resultant {@link ResourceSet} to be patched,
	 *            false otherwise
	 * @return {@link ResourceSet} for the the given modelVersion.
	 */
	public static ResourceSet createResourceSetForVersion(ModelVersion modelVersion, Collection<EPackage> ePackages,
			boolean patchForMigration) {
		// Create new Resource Set
		final ResourceSet resourceSet = new ResourceSetImpl();

		final MigrationXMIFactoryImpl xmiFactory = new MigrationXMIFactoryImpl(modelVersion);
		// The wildcard key makes every file extension load through the version-specific XMI
		// factory.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", xmiFactory); //$NON-NLS-1$
		Map<Object, Object> loadOptions = resourceSet.getLoadOptions();

		// Start from a registry without the generated Pilz packages, so that the
		// ecores of this version are used to resolve URIs
		resourceSet.setPackageRegistry(new EPackageRegistryImpl(getBasicRegistry()));

		// Load Ecores into resource set
		for (URI ecoreURI : getEcoreURIsForVersion(modelVersion)) {
			Resource ecoreRes = resourceSet.getResource(ecoreURI, true);
			EcoreUtil.resolveAll(ecoreRes);
		}

		// Iterate through URIs (Again) to register the packages for the ecore so
		// that we can load the UAPs
		for (URI ecoreURI : getEcoreURIsForVersion(modelVersion)) {
			Resource ecoreRes = resourceSet.getResource(ecoreURI, true);
			// Visit packages in project
			if (ePackages != null) {
				ePackages.addAll(collectPackages(ecoreRes));
			}

			// Register packages so that references to them in other project files
			// can be resolved
			registerPackages(ecoreRes, resourceSet.getPackageRegistry());
		}

		// When patching is requested, ePackages must be non-null, because both fix-ups iterate it
		// directly.
		if (patchForMigration) {
			// Special Handling for old project Versions.
			removeInstanceTypeNames(ePackages);
			convertDefaultEnumNamesToLiterals(ePackages);
		}

		// turn off uri handler so that resolution does not happen during
		// load(lazy resolution will be performed on access)
		loadOptions.put(XMLResource.OPTION_URI_HANDLER, null);

		return resourceSet;
	}

	public static List<URI> getEcoreURIsForVersion(ModelVersion modelVersion) {
		Bundle pluginBundle = PlatformLogicPlugin.getDefault().getBundle();
		// The ecore folder is named after the enum constant name, e.g. /ecores/R21_VERSION,
		// searched recursively.
		Enumeration<URL> e = pluginBundle.findEntries(ECORES_DIR + modelVersion, "*.ecore", true); //$NON-NLS-1$

		List<URI> ecoreURIs = new ArrayList<URI>();

		// findEntries returns null when the folder is absent, so a version without an ecore folder
		// fails here.
		while (e.hasMoreElements()) {
			URL ecoreURL = e.nextElement();

			URI ecoreURI = URI
					.createPlatformPluginURI(pluginBundle.getSymbolicName() + ecoreURL.getPath(), true);
			ecoreURIs.add(ecoreURI);
		}

		return ecoreURIs;
	}

	/**
	 * 
	 * @return all Eclipse extensions that implement {@link IProjectMigrator}
	 */
	public static List<IProjectMigrator> getDomainMigrators() {
		final ExtensionHelper helper = new ExtensionHelper(ProjectMigrator.MIGRATOR_EXT_PT);
		return helper.getList();
	}

	/**
	 * 
	 * @return a basic registry initialized with only software packages
	 */
	public static EPackage.Registry getBasicRegistry() {
		EPackage.Registry basicRegistry = EPackageRegistryImpl.createGlobalRegistry();
		Assert.isNotNull(basicRegistry);
		EPackage.Registry completeRegistry = EPackage.Registry.INSTANCE;
		// Copy everything except the Pilz packages
		for (String key : completeRegistry.keySet()) {
			// Any namespace URI containing "pilz" in any case is left out, so the version-specific
			// ecores supply those packages instead of the generated ones.
			if (!key.toLowerCase().contains("pilz")) { //$NON-NLS-1$
				basicRegistry.put(key, completeRegistry.get(key));
			}
		}
		return basicRegistry;
	}

	/**
	 * @param res
	 *            resource to search packages in
	 * @param registry
	 *            package registry against which package registration is performed
	 */
	public static void registerPackages(Resource res, EPackage.Registry registry) {
		Set<EPackage> ePkgs = collectPackages(res);
		for (EPackage pkg : ePkgs) {
			// Register with the package registry
			registry.put(pkg.getNsURI(), pkg);
		}
	}

	/**
	 * @param res
	 *            {@link Resource} to search for packages
	 * @return packages and subpackages
	 */
	public static Set<EPackage> collectPackages(Resource res) {
		final Set<EPackage> ePkgs = new HashSet<EPackage>();
		for (final EObject obj : res.getContents()) {
			if (obj instanceof EPackage) {
				collectPackages((EPackage) obj, ePkgs);
			}
		}
		return ePkgs;
	}

	/**
	 * @param ePkg
	 *            package to collect subpackages from
	 * @param ePkgs
	 *            set of packages to populate, must understand it is being
	 *            populated in a recursive manner
	 */
	private static void collectPackages(EPackage ePkg, Set<EPackage> ePkgs) {
		// Subpackages are added recursively; the set removes duplicates if a package is reached
		// twice.
		ePkgs.add(ePkg);
		for (final EPackage subPkg : ePkg.getESubpackages()) {
			collectPackages(subPkg, ePkgs);
		}

	}

	/**
	 * Special method written to handle old versions of UAP. This will force Ecore to
	 * look up packages based on EClasses.
	 * 
	 * @param ePackages
	 *            packages that need fixup
	 */
	public static void removeInstanceTypeNames(Collection<EPackage> ePackages) {
		for (EPackage pkg : ePackages) {
			// Only direct contents of each package are visited; classifiers in subpackages are
			// covered only because collectPackages also added those subpackages.
			for (final EObject eObj : pkg.eContents()) {

				{
					if (eObj instanceof EClass) {
						((EClass) eObj).setInstanceClassName(null);
					}

					if (eObj instanceof EDataType) {
						EDataType eDType = (EDataType) eObj;
						eDType.getInstanceClass();
					}
				}
			}
		}
	}

	/**
	 * Special method written to handle old versions of UAP. Old UAPs have default
	 * enum names, but Ecore actually uses literals as defaults.This method fixesup
	 * Default literals for old UAPs to match the new method of setting defaults
	 * 
	 * @param ePackages
	 *            packages that need fixup
	 */
	public static void convertDefaultEnumNamesToLiterals(Collection<EPackage> ePackages) {
		for (final EPackage pkg : ePackages) {
			for (final EClassifier eClassifier : pkg.getEClassifiers()) {

				if (eClassifier instanceof EClass) {
					EClass eClass = (EClass) eClassifier;
					for (EStructuralFeature structFeature : eClass.getEStructuralFeatures()) {
						if (structFeature.getEType() instanceof EEnum) {
							EEnum eEnum = (EEnum) structFeature.getEType();
							String defaultLit = structFeature.getDefaultValueLiteral();
							// Empty defaults are normalised to null, which means no explicit
							// default.
							if (defaultLit == null || defaultLit.isEmpty()) {
								structFeature.setDefaultValueLiteral(null);
							} else {
								// Lookup order: literal first, then name, then the enum's own
								// default literal, so every enum feature ends with a valid literal
								// or null.
								EEnumLiteral enumLiteral = eEnum.getEEnumLiteralByLiteral(defaultLit);
								if (enumLiteral != null) {
									structFeature.setDefaultValueLiteral(enumLiteral.getLiteral());
								} else {
									enumLiteral = eEnum.getEEnumLiteral(defaultLit);
									if (enumLiteral != null) {
										// Default was previously name
										structFeature.setDefaultValueLiteral(enumLiteral.getLiteral());
									} else {
										String newDefault = ((EEnumLiteral) eEnum.getDefaultValue()).getLiteral();
										structFeature.setDefaultValueLiteral(newDefault);
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
