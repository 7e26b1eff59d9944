/*
 * Acts as the build-system participant for licensing: it produces the license document for a
 * device and converts it into binary and XML files. buildXmlModels creates one license document
 * per device. When conversion is asked for, it also registers a converter for that document under
 * the device name. preBuild and postBuild share the static isBuildAction flag. After a successful
 * interactive build, postBuild refills the project license catalogue from the cost manager's
 * chargeable items, saves the license resource and refreshes observers on the UI thread.
 * convertDocument writes the binary data under an MD5-based file name, and the XML copy beside it.
 */
package com.dravera.pas.platform.license.logic.builders;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.commands.AddChargeableItemCommand;
import com.dravera.pas.platform.license.logic.commands.ClearProjectCatalogue;
import com.dravera.pas.platform.license.logic.utils.PersistenceUtils;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinConverter;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IDocumentConverter;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

import renretra.xml2bin_lit4AST.XML2BIN_DM_PROJECT_LICENCE;

/**
 * Class used to build the license information for the device
 * 
 */

public class LicenseBuilder implements IBuildInterface, IDocumentConverter {

	private static Logger logger = null;

	/**
	 * Creates the logger lazily on first use.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(LicenseManager.class);
		}
		return logger;
	}

	/**
	 * Static, so it is shared by all instances. preBuild sets it, and postBuild reads it and
	 * resets it, so the two calls must pair up within the same build.
	 */
	private static boolean isBuildAction = false;

	@Override
	public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime network,
			IBuildSystemCallback callback) {
		// Adds nothing to the network runtime model.
		return false;
	}

	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice device,
			IBuildSystemCallback callback)
	{
		// Defaults to converting the document, so a converter is always registered through this
		// overload.
		return this.buildXmlModels(buildContext, device, callback, true);
	}

	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(
			BuildContext<?> buildContext,
			PilzDevice device,
			IBuildSystemCallback callback,
			boolean convertDocument)
	{

		// Devices the BuildManager marks as not to be reconfigured get null rather than an empty
		// list.
		if (BuildManager.shouldNotReconfigure(device)) {
			return null;
		}
		ArrayList<SSPDocumentType> documentList = new ArrayList<SSPDocumentType>();

		// Without a build context, the active project supplies the license data.
		IPasProject pasProject = buildContext == null ? PlatformLogicPlugin.getProjectManager().getActivePasProject()
				: buildContext.getProject();

		SSPDocumentType licenseDoc = (new LicenseXMLDocumentBuilder()).createLicense(pasProject,
				device);
		documentList.add(licenseDoc);

		if (convertDocument) {
			addLicenseConverterInformation(licenseDoc, device);
		}

		return documentList;
	}

	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> buildContext,
			PilzDevice device) {
		return null;
	}

	@Override
	public void postBuild(NetworkRuntime network) {
		// Paired with logEndOfCurrentTask at the end; no early return lies between them, so each
		// started task is closed.
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("License postBuild");

		// Check to see if we were running as a result of a build with a
		// callback.
		
		//Only when the workbench is running.
		if (PlatformUI.isWorkbenchRunning() && isBuildAction) {
			BuildManager buildManager = new BuildManager();
			if (buildManager.getBuildState() == IBuildSystemProvider.BuildState.Success) {
				// Copy pilz price list catalogue to the project catalogue
				BasicEList<ChargeableItem> buildCatalogue = new BasicEList<ChargeableItem>();

				IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
						.getActivePasProject();

				List<ChargeableItem> pilzPriceList = LicenseManager
						.getInstance(pasProject)
						.getCostManager()
						.getCharageableItems();

				for (ChargeableItem charageableItem : pilzPriceList) {
					buildCatalogue.add(charageableItem);
				}
				
				ProjectLicense projectLicense = LicenseManager
						.getInstance(pasProject).getProjectLicense();
				// Without a project license, the catalogue update, the save and the UI refresh are
				// all skipped.
				if(projectLicense != null) {

				EList<ChargeableItem> licenseCatalogue = projectLicense.getCatalogue();

				TransactionalEditingDomain domain = PlatformTransactionUtils
						.getWorkspaceEditingDomain();
				try {
					// Both commands run on the workspace editing domain. An ExecutionException
					// stops the remaining adds and is logged, but the save below still runs.
					ClearProjectCatalogue clearCatalogue = new ClearProjectCatalogue(
							licenseCatalogue, domain);
					clearCatalogue.execute(new NullProgressMonitor(), null);

					for (ChargeableItem item : buildCatalogue) {
						AddChargeableItemCommand addItem = new AddChargeableItemCommand(
								licenseCatalogue, domain, item);
						addItem.execute(new NullProgressMonitor(), null);
					}
				} catch (ExecutionException myExecutionException) {
					ExceptionLogger.logException(myExecutionException);
					getLogger()
							.error("LicenseBuilder: Failed to set post build licensing values",
									myExecutionException);
				}
				
				// Persists the license resource whether or not the catalogue commands succeeded.
				PersistenceUtils.saveLicenseResource(pasProject);

				Display display = PlatformUI.getWorkbench().getDisplay();
				Runnable redraw = new Runnable() {
					@Override
					public void run() {
						LicenseManager.getInstance(pasProject).getObservable().notifyObservers();
						if (PlatformLogicPlugin.getProjectManager().getStatusBarUpdater() != null) {
							PlatformLogicPlugin.getProjectManager().getStatusBarUpdater()
									.updateContributingStatusBarWidgets();
						}
					}
				};

				// syncExec runs the observer notification and status bar update on the UI thread
				// and blocks until they finish.
				display.syncExec(redraw);
				
				}
			}
		}
		// Cleared on every path, so a later postBuild with no preceding callback-driven preBuild
		// does nothing.
		isBuildAction = false;
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
	}

	@Override
	public void preBuild(BuildContext buildContext, NetworkRuntime network,
			IBuildSystemCallback callback) {

		// A non-null callback marks a build that postBuild should finish with catalogue handling;
		// setLicense(false) is applied to the active project's license manager.
		if (callback != null) {
			isBuildAction = true;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getActivePasProject();
			LicenseManager licenseManager = LicenseManager.getInstance(pasProject);
			licenseManager.setLicense(false);
		}
		else
		{
			isBuildAction = false;
		}
	}

	@Override
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(
			BuildContext<?> buildContext,
			PilzDevice device) {
		return null;
	}

	@Override
	public void phaseThreeXmlModelCreation(BuildContext<?> buildContext, NetworkRuntime network) {
	}

	/**
	 * Registers exactly one converter (index 1, Fsst.ST) for the license document, under the name
	 * of the device manager's parent device.
	 */
	private void addLicenseConverterInformation(SSPDocumentType licenseDoc,
			PilzDevice licenseSystemEntity) {

		List<ConverterInformation> converters = new ArrayList<>();
		String docName = DocumentUtils.getDocumentName(licenseDoc);
		String docType = DocumentUtils.getDocumentType(licenseDoc);

		// The entity name is set before getEntityName is read below, so the converter name lookup
		// uses the device manager entity name.
		DeviceManager _dmModel = (DeviceManager) licenseSystemEntity.getDeviceManager();
		_dmModel.setEntityName(SystemEntityNames.DEVICE_MANAGER_ENTITY);
		// The order number, release cycle and device name come from this parent device, not from
		// the parameter passed in.
		PilzDevice device = _dmModel.getParentDevice();

		String orderNumber = String.valueOf(device.getDeviceOrderNumber());
		// The release cycle number is narrowed to int for the converter name lookup.
		int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();

		String converterName = RuntimeUtils
				.getDocumentConverterName(orderNumber, releaseCycleNumber,
						_dmModel.getEntityName(), docType, 1);

		ConverterInformation converterInfo = new ConverterInformation(1,
				Fsst.ST, converterName);
		converters.add(converterInfo);

		String deviceName = device.getDeviceName();

		DocumentConverterMapUtil
				.getInstance(deviceName)
				.addDcoumentConverterMap(docName, converters);
	}

	/**
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IDocumentConverter#convertDocument
	 */
	@Override
	public void convertDocument(PilzDevice device, SSPDocumentType document, String binaryFileslocation) {
		XML2BIN_DM_PROJECT_LICENCE licenseConverter = new XML2BIN_DM_PROJECT_LICENCE();
		byte[] fileData = licenseConverter.convertContent(document, null);

		String documentName = DocumentUtils.getDocumentName(document);
		String md5Name = null;
		// If hashing fails, the error is logged and md5Name stays null when passed to writeFile.
		try {
			// The file name is the lower case MD5 of the document name
			md5Name = MD5Calculator.toMD5HexStr(documentName).toLowerCase();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			(PlatformCorePlugin.getLogger(LicenseBuilder.class))
					.error("Error getting MD5 of License document name. See LicenseBuilder.java");
		}

		// The binary file is written first, then the document is also written as XML into the same
		// folder.
		writeFile(md5Name, fileData, binaryFileslocation);
		try {
			XMLBinConverter converter = new XMLBinConverter();
			List<SSPDocumentType> documentInList = new ArrayList<SSPDocumentType>();
			documentInList.add(document);
			converter.writeToXmlFiles(documentInList, binaryFileslocation, false);
		} catch (PASException e) {
			ExceptionLogger.logException(e);
			(PlatformCorePlugin.getLogger(LicenseBuilder.class))
					.error("Error writing License document to XML. See LicenseBuilder.java");
		}

	}

	/**
	 * This method will be used to write the converted binary file into the
	 * build directory INDIVIDUALLY
	 * 
	 * @param documentName
	 * @param fileData
	 * @param binaryFileslocation
	 */
	private void writeFile(String documentName, byte[] fileData, String binaryFileslocation) {
		// Deletes any existing file and creates a new one. A failed delete is only printed, and a
		// failed create is logged, but writing is still attempted because FileOutputStream creates
		// or truncates the file itself.
		File file;

		try {

			// Make sure there is a destination file which we will write to
			file = new File(binaryFileslocation, documentName);

			if (file.exists()) {
				boolean deleted = file.delete();
				if (!deleted) {
					System.out.println("Failed to delete existing file:" + documentName);
				}
			}

			try {
				boolean created = file.createNewFile();
				if (!created) {
					throw new PASException("Unable to create file:" + documentName);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				(PlatformCorePlugin.getLogger(LicenseBuilder.class))
						.error("Unable to create file:" + documentName + "\n"
								+ e.getLocalizedMessage());
			}

			// Write out the converted data
			FileOutputStream fos = new FileOutputStream(file);
			int len = fileData.length;
			// The buffer is sized to the whole payload, so the data is passed to the file in a
			// single write when the stream is closed.
			BufferedOutputStream bos = new BufferedOutputStream(fos, len);
			bos.write(fileData, 0, len);

			// close the stream
			bos.close();

		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger()
					.error("Error in LicenseBuilder. File not found: " + documentName, e);
		} catch (IOException ioe) {
			ExceptionLogger.logException(ioe);
			ioe.printStackTrace();
			getLogger().error("Error in liceneBuilder. File not found: " + documentName,
					ioe);

		}
	}
}
