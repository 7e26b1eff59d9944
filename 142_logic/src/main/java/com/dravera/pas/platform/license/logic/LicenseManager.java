/*
 * Loads or creates the project's license model, keeps one manager per project, and gives callers
 * the license, its cost manager and the licensed flag, notifying Observable listeners on each
 * setLicense call. The constructor loads the license through createAndSaveLicense inside an EMF
 * transaction, then builds a CostManager from the license catalogue. getProjectLicense fills in a
 * default PASunit credit the first time it finds none and saves the resource. Static helpers pass
 * trimmed codes to a WibuTelephoneActivator for telephone activation.
 */
package com.dravera.pas.platform.license.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.logic.CostManager;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.logic.commands.SetLicenseCommand;
import com.dravera.pas.platform.license.logic.external.WibuException;
import com.dravera.pas.platform.license.logic.external.WibuTelephoneActivator;
import com.dravera.pas.platform.license.logic.utils.PersistenceUtils;
import com.dravera.pas.platform.license.model.LicenseFactory;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.Observable;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Class used to communicate with the PAS licence model. This class will help the control and view
 * layer communicate with the model.
 * 
 */
public class LicenseManager extends Observable
{
	/**
	 * Created on first use by getLogger.
	 */
	private static Logger _logger = null;

	/**
	 * Root object of the project's license model, set while the constructor runs and read by every
	 * accessor; null when loading or creating it failed.
	 */
	private ProjectLicense _projectLicense = null;

	private IPasProject _pasProject = null;

	/**
	 * Built in the constructor when a license exists; otherwise created lazily by getCostManager.
	 */
	private CostManager _costManager = null;

	private static Logger getLogger()
	{
		if (_logger == null)
		{
			_logger = PlatformCorePlugin.getLogger(LicenseManager.class);
		}
		return _logger;
	}

	/**
	 * Returns the manager cached on the project under LicenseManager.class; when none is mapped
	 * yet, a new one is built (loading the license) and mapped, so later calls for the same
	 * project share it.
	 */
	public static LicenseManager getInstance(IPasProject activePASProject)
	{
		LicenseManager ret = (LicenseManager) activePASProject
						.getMappedObject(LicenseManager.class);

		if (ret == null)
		{
			ret = new LicenseManager(activePASProject);
			activePASProject.mapObject(ret);
		}

		return ret;
	}

	/**
	 * Resolves the model Project to its IPasProject through the project manager and delegates to
	 * the other getInstance.
	 */
	public static LicenseManager getInstance(Project project)
	{
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager()
						.getPasProject(project);

		return getInstance(pasProj);
	}

	private LicenseManager(IPasProject pasProject)
	{
		this._pasProject = pasProject;
		// _projectLicense is still null here, so initaliseLicense always goes on to
		// createAndSaveLicense.
		this._projectLicense = initaliseLicense(pasProject);

		// Skipped when loading failed; getCostManager then builds the CostManager later.
		if (_projectLicense != null)
		{
			_costManager = new CostManager(_pasProject,
							getProjectLicense().getCatalogue());
		}
	}
	
	public static String generateInstallationIDForTelephoneActivation(String productCode)throws WibuException
	{
		// A null product code throws NullPointerException at trim, before any activator is
		// created.
		productCode = productCode.trim();
		WibuTelephoneActivator telephoneActivator = new WibuTelephoneActivator();
		return telephoneActivator.getCmActInstallationID(productCode);
	}
	
	/**
	 * Returns whatever setActivationCode reports; the code is trimmed first, so whitespace around
	 * pasted input does not matter.
	 */
	public static boolean activateTelephoneLicense(String activationCode)
	{
		boolean activatedSuccessfully = false;
		activationCode = activationCode.trim();
		WibuTelephoneActivator telephoneActivator = new WibuTelephoneActivator();
		activatedSuccessfully = telephoneActivator.setActivationCode(activationCode);
		return activatedSuccessfully;
	}

	private ProjectLicense createAndSaveLicense(IPasProject pasProject)
	{
		// Final so the anonymous operation can read it.
		final URI licenseURI = PersistenceUtils.getProjectCreditURI(pasProject);
		IUndoableOperation operation = new PASAbstractEMFOperation(
						pasProject.getTransactionalEditingDomain(),
						"Add License Conatiner to the project")
		{

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
							IAdaptable info) throws ExecutionException
			{
				ResourceSet resourceSet = pasProject.getResourceSet();
				// Looks the resource up without loading it (false), so a license resource already
				// in the set is reused rather than read again.
				Resource licenseResource = resourceSet.getResource(licenseURI,
								false);
				if (licenseResource == null)
				{
					IFile crlFile = ResourcesPlugin.getWorkspace().getRoot()
									.getFile(new Path(licenseURI
													.toPlatformString(true)));

					// An existing file is loaded; a missing one means the project has no license
					// yet, and one is created.
					if (crlFile.exists())
					{
						// The returned model is not used here.
						pasProject.getModel();

						URI resourceURI = URI.createPlatformResourceURI(
										crlFile.getFullPath().toString(), true);

						Resource memberResource = resourceSet.getResource(
										resourceURI, false);
						// Loads (true) only when the resource is absent, not yet loaded or has
						// unsaved changes; when it is already loaded and unmodified,
						// _projectLicense keeps its earlier value.
						if (memberResource == null
										|| !memberResource.isLoaded()
										|| memberResource.isModified())
						{
							memberResource = resourceSet.getResource(
											resourceURI, true);
							_projectLicense = (ProjectLicense) memberResource
											.getContents().get(0);
						}
					}
					else
					{
						// The new resource gets a fresh ProjectLicense as its only root and is
						// saved at once, so the file exists on the next load.
						licenseResource = resourceSet.createResource(licenseURI);
						licenseResource.getContents().add(LicenseFactory.eINSTANCE.createProjectLicense());
						_projectLicense = (ProjectLicense)licenseResource.getContents().get(0);
						PlatformLogicPlugin.getProjectManager()
										.saveResourceOf(_projectLicense);
					}
				}
				else
				{
					// The resource is already in the set, so its first root is taken as the
					// license.
					_projectLicense = (ProjectLicense) licenseResource
									.getContents().get(0);
				}
				return Status.OK_STATUS;
			}

		};
		try
		{
			// Runs on the project's editing domain with no progress monitor and no info.
			operation.execute(null, null);
		}
		catch (ExecutionException e)
		{
			// On failure the error is logged and whatever _projectLicense holds is returned, which
			// may be null.
			ExceptionLogger.logException(e);
			getLogger().error("LicenseManager: Error adding license container to project", e);
		}
		return _projectLicense;
	}

	/**
	 * Returns null without loading when a license is already held.
	 */
	private synchronized ProjectLicense initaliseLicense(IPasProject pasProject)
	{
		if (_projectLicense == null)
		{

			return createAndSaveLicense(pasProject);
		}

		return null;

	}

	/**
	 * Builds the CostManager from the license catalogue on first call, so it needs a loaded
	 * license.
	 */
	public CostManager getCostManager()
	{
		if (_costManager == null)
		{
			_costManager = new CostManager(_pasProject,
							getProjectLicense().getCatalogue());
		}

		return _costManager;
	}

	public ProjectLicense getProjectLicense()
	{
		// Ensures the license has a credit before any caller sees it.
		setDefaultValueForProjectCredit();
		return _projectLicense;
	}

	private void setDefaultValueForProjectCredit()
	{
		// Acts once per license: after a PASunit has been set, later calls skip the transaction.
		if (_projectLicense != null
						&& _projectLicense.getProjectCredit() == null)
		{
			TransactionalEditingDomain domain = _pasProject
							.getTransactionalEditingDomain();
			IUndoableOperation operation = new PASAbstractEMFOperation(domain,
							"Set default project credit")
			{

				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
								IAdaptable info) throws ExecutionException
				{
					// A fresh PASunit with factory defaults becomes the project credit, and the
					// license resource is saved inside the same operation.
					PASunit unit = CostFactory.eINSTANCE.createPASunit();
					_projectLicense.setProjectCredit(unit);
					PlatformLogicPlugin.getProjectManager().saveResourceOf(
									_projectLicense);
					return Status.OK_STATUS;
				}

			};
			try
			{
				operation.execute(null, null);
			}
			catch (ExecutionException e)
			{
				ExceptionLogger.logException(e);
				getLogger().error("LicenseManager: Error setting default PASCredit option", e);
			}
		}
	}

	public void setLicense(boolean license)
	{
		// Requires a loaded license.
		boolean isLicense = _projectLicense.isIsLicensed();
		// Example: setLicense(false) on an unlicensed project skips the command and the save but
		// still notifies observers.
		if (license != isLicense)
		{
			TransactionalEditingDomain domain = _pasProject
							.getTransactionalEditingDomain();
			try
			{
				SetLicenseCommand setLicense = new SetLicenseCommand(
								_projectLicense, domain, license);
				// The flag change runs as a SetLicenseCommand on the project's editing domain.
				setLicense.execute(new NullProgressMonitor(), null);
			}
			catch (ExecutionException setLicenseException)
			{
				ExceptionLogger.logException(setLicenseException);
				getLogger().error("LicenseManager: Failure to set license flag.", setLicenseException);
			}

			// Runs even when the command threw, because the save sits outside the try.
			PersistenceUtils.saveLicenseResource(_pasProject);
		}
		// Called whether or not the flag changed.
		notifyObservers();
	}

	/**
	 * Returns this manager itself, so callers can register with addObserver.
	 */
	public Observable getObservable()
	{
		return this;
	}

	@Override
	public void notifyObservers()
	{
		// Observable.notifyObservers does nothing unless the changed flag is set, so it is set
		// first; the superclass clears the flag again after notifying.
		super.setChanged();
		super.notifyObservers();

	}
}
