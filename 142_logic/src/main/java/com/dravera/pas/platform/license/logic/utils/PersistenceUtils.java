package com.dravera.pas.platform.license.logic.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.license.logic.commands.InitializeSemanticCommand;
import com.dravera.pas.platform.license.logic.commands.UpdateResourceSetCommand;
import com.dravera.pas.platform.license.model.LicenseFactory;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/***
 * UTILITY CLASS :
 * This class provides the core methods for Saving and Loading of the license resources
 * in the project resource set
 */
public class PersistenceUtils {

	private final static String UTF_8 = "UTF-8";
	/** 
	 * The file extension of the project license resource file. 
	 */
	public final static String projectCostFileExtension = "CRL";
	
	private final static String projectCreditFileName = "projectCredit";
	
	/**
	 * Folder name is the extension with a leading dash, "-CRL".
	 */
	private final static String PROJECT_CREDIT_FOLDER = "-" + projectCostFileExtension;
	
	
	/**
	 * The license root is expected as the first content element of the resource.
	 */
	private static final int PROJECT_LICENSE_INDEX = 0;

	private static Logger logger = null;

	
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PersistenceUtils.class);
		}
		return logger;
	}
	
	

	/**
	 * Finds the license resource of the given pasProject in its resource set and saves it.
	 * 
	 * If the resource is not yet in the resource set, it is created, initialised with a new
	 * <b>ProjectLicense</b> and serialised first.
	 * The resource set is synchronised with an UpdateResourceSetCommand before the resource
	 * is persisted.
	 * 
	 * @param aPasProject the project whose license resource is saved
	 */
	public static void saveLicenseResource(final IPasProject aPasProject) {
		// Repeated calls resolve the same URI, so lookups and creation target one resource per
		// project.
		URI licenseResourceURI = getProjectCreditURI(aPasProject);
		ResourceSet projectResourceSet = aPasProject.getResourceSet();
		// Lookup without loading; null means the resource was never added to the set and must be
		// created and initialised first.
		Resource licenseResource = projectResourceSet.getResource(licenseResourceURI, false);
		
		if (licenseResource == null) {// Has to be initialised
			licenseResource = createAndSerialiseSemanticResource(aPasProject);
		}
		
		// ensure that the credit resource set is synchronised
		try {
			// The resource set is synchronised before saving; a failure is only logged and the
			// save still runs.
			final UpdateResourceSetCommand updateResourceSet = new UpdateResourceSetCommand(licenseResource, aPasProject);
			updateResourceSet.execute(null,null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}

		saveResource(licenseResource);
	}

	private static void saveResource(final Resource licenseResource) {
		try {
			// Called before saving for its checks on references that would dangle; any exception
			// from it aborts the save.
			IAMServicesControllerHelper.getReferencesCausingDanglingRef(licenseResource, licenseResource.getResourceSet());
			licenseResource.save(getSaveOptions());
		} catch (final Exception myException) {
			ExceptionLogger.logException(myException);
			getLogger().error("Failed to saveInitialised Resource: PersistanceUtils");
			// Save failures are rethrown unchecked after logging, so callers of
			// saveLicenseResource see them.
			throw new RuntimeException(myException);
		}

	}
	/**
	 * Creates the license resource in the project resource set, initialises it with a new
	 * ProjectLicense and saves it.
	 * 
	 * @param aPasProject the project the license resource belongs to
	 * @return the initialised and saved license resource
	 */
	private static Resource createAndSerialiseSemanticResource(final IPasProject aPasProject) {
		ResourceSet resourceSet = aPasProject.getResourceSet();
		URI licenseResourceURI = getProjectCreditURI(aPasProject);
		// Locate the Project where the persistence file is residing
		// Otherwise Create the missing resource for the project
		if (ResourcesPlugin.getWorkspace().getRoot().exists(new Path(licenseResourceURI.toPlatformString(true)))) {
			if (getLogger().isTraceEnabled()) {
				getLogger().trace("------------------------------------------");
				getLogger().trace("This resource already exists... ");
				getLogger().trace(licenseResourceURI.toString());
				getLogger().trace("------------------------------------------");
			}
		} else {
			if( resourceSet.getResource(licenseResourceURI, false) != null) {
				try {
					resourceSet.getResource(licenseResourceURI, false).delete(null);
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					getLogger().error("PersistanceUtils: Failure to remove resource from resource set");
				}
			}
			resourceSet.createResource(licenseResourceURI);
		}
		// Covers the case where the file exists but was not yet in the resource set.
		Resource licenseResource = resourceSet.getResource(licenseResourceURI, false); // No load
		if (licenseResource == null) { // has not been initaliased
			resourceSet.createResource(licenseResourceURI);
			licenseResource = resourceSet.getResource(licenseResourceURI, false);
		}
		try {
			// Initialising replaces the content with a new ProjectLicense, even when the file
			// already existed, and the result is saved at once.
			initaliseResourceSet(licenseResource, aPasProject);
			licenseResource.save(getSaveOptions());
			return licenseResource;
		} catch (final IOException myException) {
			ExceptionLogger.logException(myException);
			getLogger().error("Failed to saveInitialised Resource: PersistanceUtils");
			throw new RuntimeException(myException);
		}
	}


	/**
	 * Private method to initialise a resource in the project resource set
	 * with a new ProjectLicense root element.
	 * @param aResource
	 * @param aPasProject
	 */
	private static void initaliseResourceSet(final Resource aResource, final IPasProject aPasProject) {
		ProjectLicense license = LicenseFactory.eINSTANCE.createProjectLicense();
		// start with a project wrapper
		initializeResource(aResource, license);
	}

	private static void initializeResource(final Resource pResource, final PBaseObject root) {
		// Initialisation runs on the workspace editing domain, not the project's own domain.
		TransactionalEditingDomain domain = PlatformTransactionUtils.getWorkspaceEditingDomain();
		try {
			InitializeSemanticCommand initializeCostProjectResourceCommand = new InitializeSemanticCommand(pResource, domain, root);
			initializeCostProjectResourceCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException myExecutionException) {
			// A failed initialisation is logged only; the resource is still saved afterwards,
			// possibly empty.
			ExceptionLogger.logException((Exception) myExecutionException);
			getLogger().error("InitialiseSemanticCommand failed", myExecutionException);
		}
	}
	
	/**
	 * Creates a URI for the license resource of the given pas project. The file
	 * is placed into the folder <code>src/NonCRC/-CRL</code> of the project.
	 * @param aPasProject - the pas project the license resource belongs to
	 * @return the URI pointing to the resource <code>src/NonCRC/-CRL/projectCredit.CRL</code> 
	 */
	public static URI getProjectCreditURI(final IPasProject aPasProject) {
		// Example: the file resolves to src/NonCRC/-CRL/projectCredit.CRL inside the project.
		IFolder srcFolder = aPasProject.getFolder("src");
		IFolder nonCRCFolder = srcFolder.getFolder("NonCRC");
		IFolder costModelFolder = nonCRCFolder.getFolder(PROJECT_CREDIT_FOLDER);

		URI projectCreditUri = aPasProject.getURIFromFolder(getProjectCostFileName(), costModelFolder );
		return projectCreditUri;
	}

	/**
	 * Returns the LOAD options map with "UTF-8" encoding.
	 * @return Load options map
	 */
	private static Map<String, Object> getLoadOptions() {
		Map<String, Object> loadOptions = new HashMap<String, Object>();
		loadOptions.put("ENCODING", UTF_8);
		return loadOptions;
	}

	/**
	 * Returns the SAVE options map with "UTF-8" encoding.
	 * @return Save options map
	 */
	private static Map<String, Object> getSaveOptions() {
		Map<String, Object> saveOptions = new HashMap<String, Object>();
		saveOptions.put("ENCODING", UTF_8);
		return saveOptions;
	}

	/**
	 * METHOD MAY TAKE TIME TO FINISH:
	 * <pre>{@code
	 * This method takes an (project) file with extension projectCostFileExtension
	 * and attempts to load the file details model into a ProjectLicense model element.
	 * <ul>
	 * <li>If the required file does not exist then the resource is created, initialised and saved.
	 * <li>If that resource does not hold a ProjectLicense then a new instance of the model is returned
	 * </ul>
	 * }
	 * @param aPasProject the project whose license resource is loaded
	 * @return ProjectLicense
	 */
	public static ProjectLicense loadLicenseResource(IPasProject aPasProject) {
		URI costResourceURI = getProjectCreditURI(aPasProject);
		// An existing file is loaded into a fresh ProjectLicense copy; a missing one is created,
		// initialised and saved first.
		if (ResourcesPlugin.getWorkspace().getRoot().exists(new Path(costResourceURI.toPlatformString(true)))) {
			ProjectLicense pLic = loadModelElements(costResourceURI, aPasProject);
			// The object type is set on every load.
			pLic.setObjectType("ProjectLicense");
			return pLic;
		} 
		// the resource file was missing from the project

		Resource costingResource = createAndSerialiseSemanticResource(aPasProject);
		
		// Only at most one root element is accepted; more roots fall through to the error and a
		// null return. An empty content list throws on get(0).
		if( costingResource.getContents() != null && costingResource.getContents().size() <= 1) {
			EObject rep = (EObject) costingResource.getContents().get(0);
			if (rep instanceof ProjectLicense) {
				return (ProjectLicense) rep;
			}
			// surely this cannot be a valid project license representation
			return LicenseFactory.eINSTANCE.createProjectLicense();	
		}
		getLogger().error("PersistenceUtils: Error loading resource file");
		return null;
	}

	private static ProjectLicense loadModelElements(URI costResourceURI, final IPasProject aPasProject) {
		// Always returns a new license; when the file's root is not a ProjectLicense, the result
		// keeps its factory defaults.
		ProjectLicense licenseInfo = LicenseFactory.eINSTANCE.createProjectLicense();
		ResourceSet resourceSet = aPasProject.getResourceSet();
		EObject projectCreditResource = load(costResourceURI, resourceSet);	
		if (projectCreditResource instanceof ProjectLicense ) {
			TransactionalEditingDomain _domain = aPasProject.getTransactionalEditingDomain();
			// Copying runs inside an operation on the project's editing domain so the change
			// happens in a transaction.
			IUndoableOperation myUpdateCostContainer = new PASAbstractEMFOperation( _domain, "Update License Conatiner") {
				protected  IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					ProjectLicense projectCredit = (ProjectLicense) projectCreditResource;
					licenseInfo.setProjectCredit(projectCredit.getProjectCredit());
					licenseInfo.setIsLicensed(projectCredit.isIsLicensed());
					// addAll moves the catalogue entries: with EMF containment they leave the
					// loaded license for this copy.
					licenseInfo.getCatalogue().addAll(projectCredit.getCatalogue());
					return Status.OK_STATUS;
				}				
			};
			try { myUpdateCostContainer.execute(null, null);
			} catch(ExecutionException myException) {
				ExceptionLogger.logException((Exception) myException);
				getLogger().error("PersistenceUtils: Error updating license container", myException);
			} 
		}
		return licenseInfo;
	}
	

	private static EObject load(URI uri, final ResourceSet aResourceSet) {
		EObject emfObject = null;
		// A new resource is created for the URI each time, so it is never reused from the set.
		Resource theResource = aResourceSet.createResource(uri);

		final Map<String, Object> options = getLoadOptions();
		try {
			// A failed load is logged and the possibly empty contents are still inspected, so the
			// caller gets null instead of an exception.
			theResource.load(options);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Load resource failed", e);
		}

		if (theResource.getContents().isEmpty()) {
			getLogger().error("Loaded resource file is empty");
		} else {
			emfObject = (EObject) theResource.getContents().get(PROJECT_LICENSE_INDEX);
		}
		return emfObject;
	}



	/**
	 * Toolbox Method: Provides a default name for the Project License resource file.
	 * 
	 * @return projectCreditFileName with the file extension
	 */
	public static String getProjectCostFileName() {
		// Example: "projectCredit" + "." + "CRL" gives "projectCredit.CRL".
		return projectCreditFileName + "." + projectCostFileExtension;
	}



}
