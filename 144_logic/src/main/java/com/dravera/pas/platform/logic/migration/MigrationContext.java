/*
 * Holds the state of one migration step of a project folder and hands it to the migrators of that
 * step. Two resource sets are made on first use: one reads the project with the packages of the
 * source version, the other takes the objects the MigrationCopier makes for the next version.
 * Migrators get the destination project or copy other objects, place them into files with
 * assignFilename, and may save them early; every file saved or assigned is recorded as modified.
 * dispose must come last: it saves the destination resources still loaded, then unloads both sets
 * and drops the cached objects, so getters called afterwards build everything anew.
 */
package com.dravera.pas.platform.logic.migration;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * One step of the migration of a project, from its source model version to the next. The project
 * is read with the models of the source version; what the migrators make goes into resources with
 * the models of the next version, which are saved at the end of the step.
 */
public class MigrationContext {

	/**
	 * Path of the project file relative to the project folder; the source project and its copy
	 * both live in this same file.
	 */
	private static final String PROJECT_FILE = "src/pasproject.config"; //$NON-NLS-1$

	private final String _projectFolderTo;
	private final ModelVersion _sourceVersion;
	private final IProgressMonitor _monitor;

	/**
	 * Created lazily by the synchronized getters below and left null until then, which is why
	 * unloadAll and dispose accept null.
	 */
	private ResourceSet _sourceResourceSet;
	private ResourceSet _destinationResourceSet;
	private MigrationCopier _copier;
	private EObject _sourceProject;
	private EObject _destinationProject;

	/**
	 * Shared by all migrators of the step, so one migrator can leave data for a later one; the
	 * keys are chosen by the migrators and dispose clears the map.
	 */
	private final Map<Object, Object> _migratorDataMap = new HashMap<Object, Object>();
	/**
	 * A LinkedHashSet keeps each path once, in the order the files were first assigned or saved.
	 */
	private final Set<String> _modifiedFileNames = new LinkedHashSet<String>();
	/**
	 * Only the resources created by assignFilename are listed; resources that get into the
	 * destination set otherwise are not listed and not saved by dispose.
	 */
	private final List<Resource> _toResources = new ArrayList<Resource>();

	/**
	 * @param projectFolderTo the folder of the project being migrated
	 * @param sourceVersion the model version the project has before this step
	 * @param monitor the progress of the migration
	 */
	public MigrationContext(String projectFolderTo, ModelVersion sourceVersion, IProgressMonitor monitor) {
		_projectFolderTo = projectFolderTo;
		_sourceVersion = sourceVersion;
		_monitor = monitor;
	}

	public ModelVersion getSourceVersion() {
		return _sourceVersion;
	}

	/**
	 * Computed on every call from the source version, so it always matches the version whose
	 * packages the destination resource set was built with.
	 */
	public ModelVersion getDestinationVersion() {
		return _sourceVersion.next();
	}

	public IProgressMonitor getMonitor() {
		return _monitor;
	}

	/**
	 * @return data the migrators of this step share
	 */
	public Map<Object, Object> getMigratorDataMap() {
		return _migratorDataMap;
	}

	public String getProjectFolderTo() {
		return _projectFolderTo;
	}

	/**
	 * For example, folder /work/p gives /work/p/src on a system whose separator is '/'.
	 */
	public String getProjectSrcFolderTo() {
		return _projectFolderTo + File.separator + "src"; //$NON-NLS-1$
	}

	public File getDestinationFolder() {
		return new File(_projectFolderTo);
	}

	/**
	 * synchronized so that concurrent first calls still build only one resource set.
	 */
	private synchronized ResourceSet getSourceResourceSet() {
		if (_sourceResourceSet == null) {
			_sourceResourceSet = ProjectMigrator.createResourceSetForVersion(_sourceVersion, new ArrayList<EPackage>(),
					true);
		}
		return _sourceResourceSet;
	}

	private synchronized ResourceSet getDestinationResourceSet() {
		if (_destinationResourceSet == null) {
			_destinationResourceSet = ProjectMigrator.createResourceSetForVersion(getDestinationVersion(),
					new ArrayList<EPackage>(), false);
			// The key "*" maps every file extension to the XMI factory, so a file such as
			// pasproject.config is written as XMI whatever its extension.
			_destinationResourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", //$NON-NLS-1$
					new XMIResourceFactoryImpl());
		}
		return _destinationResourceSet;
	}

	/**
	 * @return the package of the namespace in the models of the source version
	 */
	public EPackage getSourcePackage(String nsURI) {
		return getSourceResourceSet().getPackageRegistry().getEPackage(nsURI);
	}

	/**
	 * @return the package of the namespace in the models of the next version
	 */
	public EPackage getDestinationPackage(String nsURI) {
		return getDestinationResourceSet().getPackageRegistry().getEPackage(nsURI);
	}

	/**
	 * @return the copier from the source version into the next
	 */
	public synchronized MigrationCopier getMigrationCopier() {
		// The copier uses the destination package registry, so classes are looked up in the
		// packages of the next version; one copier serves the whole step, so objects copied by
		// different migrators can refer to each other's copies.
		if (_copier == null) {
			_copier = new MigrationCopier(getDestinationResourceSet().getPackageRegistry(),
					new ProjectMigrator.MigrationProxyHandler(getDestinationFolder()));
		}
		return _copier;
	}

	/**
	 * @return the project object as the source version reads it
	 */
	public synchronized EObject getSourceProject() {
		if (_sourceProject == null) {
			// Loading on demand reads the file through the source resource set; only the first
			// root object is taken, and an empty file yields null.
			Resource resource = getSourceResourceSet().getResource(getFileURI(PROJECT_FILE), true);
			_sourceProject = resource.getContents().isEmpty() ? null : resource.getContents().get(0);
		}
		return _sourceProject;
	}

	/**
	 * @return the project object of the next version, copied from the source project on first use
	 *         and saved at the end of the step
	 */
	public synchronized EObject getDestinationProject() throws MigrationException {
		if (_destinationProject == null) {
			EObject source = getSourceProject();
			if (source == null) {
				throw new MigrationException("The project file of " + _projectFolderTo + " is empty", false); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// The copy goes through the shared copier, so later migrators can reach it with
			// getCopiedObject; if copyAndResolve throws, _destinationProject stays null and the
			// next call runs this block again.
			_destinationProject = getMigrationCopier().copyAndResolve(java.util.Collections.singletonList(source))
					.iterator().next();
			// Places the copy as the root of the same project file in the destination set, so
			// dispose saves it over the old file.
			assignFilename(_destinationProject, PROJECT_FILE);
		}
		return _destinationProject;
	}

	/**
	 * Puts the object of the next version as the root of the file, replacing the file.
	 *
	 * @param relativePath the path of the file, relative to the project folder
	 */
	public Resource assignFilename(EObject object, String relativePath) {
		// getResource with false only looks the resource up; a file assigned twice reuses its
		// resource and is listed once in _toResources, its old root replaced by the clear below.
		URI uri = getFileURI(relativePath);
		ResourceSet resourceSet = getDestinationResourceSet();
		Resource resource = resourceSet.getResource(uri, false);
		if (resource == null) {
			resource = resourceSet.createResource(uri);
			_toResources.add(resource);
		}
		resource.getContents().clear();
		resource.getContents().add(object);
		_modifiedFileNames.add(relativePath);
		return resource;
	}

	/**
	 * @return the resources of the next version made in this step
	 */
	public List<Resource> getAllToResources() {
		return _toResources;
	}

	/**
	 * Saves the resource and records its file as changed.
	 *
	 * @param unload true to unload it after saving
	 */
	public void saveResource(Resource resource, boolean unload) throws MigrationException {
		// The file is written in UTF-8; an IOException becomes a MigrationException not meant for
		// the user, and then nothing is recorded or unloaded.
		try {
			Map<Object, Object> options = new HashMap<Object, Object>();
			options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
			resource.save(options);
		} catch (IOException e) {
			throw new MigrationException("Cannot save " + resource.getURI(), e, false); //$NON-NLS-1$
		}
		// Only files inside the project folder are recorded; for folder /work/p and resource
		// /work/p/src/a.xmi the entry is "src/a.xmi".
		String relative = getRelativePath(resource.getURI());
		if (relative != null) {
			_modifiedFileNames.add(relative);
		}
		// An unloaded resource reports isLoaded false, so dispose does not save it a second time.
		if (unload) {
			resource.unload();
		}
	}

	/**
	 * @return the files changed in this step, relative to the project folder
	 */
	public Set<String> getModifiedFileNames() {
		return _modifiedFileNames;
	}

	/**
	 * Saves the resources of the next version that are still loaded and releases both models.
	 */
	public void dispose() {
		// Saving comes before unloading because unloading empties the contents; a failed save is
		// logged and the loop goes on, so the other files are still written and both sets still
		// unloaded.
		for (Resource resource : new ArrayList<Resource>(_toResources)) {
			if (resource.isLoaded()) {
				try {
					saveResource(resource, false);
				} catch (MigrationException e) {
					ExceptionLogger.logException(e);
				}
			}
		}
		unloadAll(_sourceResourceSet);
		unloadAll(_destinationResourceSet);
		_toResources.clear();
		_migratorDataMap.clear();
		_copier = null;
		_sourceProject = null;
		_destinationProject = null;
	}

	/**
	 * Unloads every resource and then empties the list, so the set keeps no reference to the
	 * objects; a set that was never created is null and skipped.
	 */
	private static void unloadAll(ResourceSet resourceSet) {
		if (resourceSet != null) {
			for (Resource resource : new ArrayList<Resource>(resourceSet.getResources())) {
				resource.unload();
			}
			resourceSet.getResources().clear();
		}
	}

	private URI getFileURI(String relativePath) {
		return URI.createFileURI(new File(_projectFolderTo, relativePath).getAbsolutePath());
	}

	/**
	 * Returns null for non-file URIs and for files outside the folder; the trailing separator on
	 * the root keeps /work/p2/a from matching /work/p, and separators become '/' so entries look
	 * alike on every system.
	 */
	private String getRelativePath(URI uri) {
		if (!uri.isFile()) {
			return null;
		}
		String path = new File(uri.toFileString()).getAbsolutePath();
		String root = new File(_projectFolderTo).getAbsolutePath() + File.separator;
		return path.startsWith(root) ? path.substring(root.length()).replace(File.separatorChar, '/') : null;
	}
}
