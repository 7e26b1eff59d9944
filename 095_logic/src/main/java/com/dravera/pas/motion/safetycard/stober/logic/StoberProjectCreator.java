package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.common.logic.MotionDeviceFactory;
import com.dravera.pas.motion.common.logic.about.BuildVersion;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.model.wrapper.ProjectData;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.logic.util.ProjectUtils;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.DISOnlineData;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.PMC;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.XMLSerializationUtil;
import com.dravera.pas.motion.safetycard.common.logic.project.NewSafetyCardConfigCreationException;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectException;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.project.SaveSafetyCardResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.transfer.TransferController;
import com.dravera.pas.motion.safetycard.common.model.compatible.Dis3TransferCompat;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device_Sx6;
import com.dravera.pas.motion.safetycard.stober.logic.drive.StoberDrive;
import com.dravera.pas.motion.safetycard.stober.logic.exception.DriveSectionProcessException;
import com.dravera.pas.motion.safetycard.stober.logic.exception.FatalProjectSyncException;
import com.dravera.pas.motion.safetycard.stober.logic.ini.BasicDriveSectionData;
import com.dravera.pas.motion.safetycard.stober.logic.ini.BasicDriveSectionDataValidator;
import com.dravera.pas.motion.safetycard.stober.logic.ini.DriveSectionData;
import com.dravera.pas.motion.safetycard.stober.logic.ini.DriveSectionData4StoberUtil;
import com.dravera.pas.motion.safetycard.stober.logic.ini.DriveSectionDataListVsProjectsValidator;
import com.dravera.pas.motion.safetycard.stober.logic.ini.FromPASmotion;
import com.dravera.pas.motion.safetycard.stober.logic.ini.IniUtil;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;
import com.dravera.pas.motion.safetycard.stober.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.stober.logic.util.StoberUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Builds the Eclipse project, motion model and safety card project described by the
 * WriteToPASmotion ini file, then adds one Stober drive per valid drive section. A project that
 * already exists with the same name and ini path is reused, not rebuilt.
 */
public class StoberProjectCreator {

	/** Reference to the WriteToPASmotion ini file */
	private WriteToPASmotion write2pasmotionIniFile;

	/** Reference to safety loop stuff */
	private final FromPASmotion _fromPasMotion;

	/**
	 * Constructor
	 *
	 * @param progArgs
	 */
	public StoberProjectCreator(ProgramArguments progArgs) {

		// Both ini views come from the program arguments. The write side supplies the project and
		// drive sections, and the read side is passed to each DriveSectionData4StoberUtil.
		write2pasmotionIniFile = progArgs.getWriteToPASmotion();
		_fromPasMotion = progArgs.getFromPASmotion();
	}

	/**
	 * Creates a stober project, safety card project and all the drive things.
	 *
	 * @return A StoberProjectCreationResult which is a summary of the actions
	 *         performed during the project creation. It includes any exceptions
	 *         which occurred during the processing of the drive sections.
	 * @throws FatalProjectSyncException
	 *             When the processing of the sync commands resulted on an
	 *             inconsistent data model An inconsistent model was detected.
	 */
	public StoberProjectCreationResult createProjectStructure()
		throws FatalProjectSyncException, SafetyLoopException {

		// Stays null until createNewProject returns. The cleanup path relies on this to tell
		// whether there is anything to delete.
		StoberProject stoberProject = null;

		// Collect names & ids.
		String iniProjectName = write2pasmotionIniFile.getProjectName();
		// The ini file path reduced to one word acts as the project's identity, so the same ini
		// file always maps to the same ProjectData.
		String uuidWrite2PasMotionINIPathString = StoberUtils.getPathAsSingleWordString(write2pasmotionIniFile.getFile());
		String projectName = StoberUtils.createEclipseStoberProjectName(write2pasmotionIniFile);

		// Init collections for checks and results.
		ProjectData projectData = new ProjectData(uuidWrite2PasMotionINIPathString);
		ArrayList<DriveSectionProcessException> sectionDataProcessExceptions = new ArrayList<DriveSectionProcessException>();

		// Check if there exists already a project with the given data.
		Optional<MotionProject> existingMotionProjectOptional= MotionProjectManager.getAllProjects().stream()
				.filter(mProject -> (mProject.getName().equals(projectName) && mProject.getProjectData().equals(projectData)))
				.findFirst();

		if(!existingMotionProjectOptional.isPresent()){ // Create new project, since no such project exists.

			try {
				// create new stober project & it's setup (e.g. eclipse stuff)
				stoberProject = createNewProject(projectData, iniProjectName, projectName,
						write2pasmotionIniFile.getProjectID());
				// The drive manager hears of the project before any drive is added, because
				// processDeviceSection registers drives against it.
				StoberDriveManager.INSTANCE.onProjectCreate(stoberProject);
				SafetyCardProject safetyCardProject
					= SafetyCardProjectManager.getInstance().createProject(stoberProject);
	
				// Get drive sections & create stober drives
				List<BasicDriveSectionData> drives = write2pasmotionIniFile.getAllDrives();

				// Create real driveSectionData objects from generic ones (validate for 
				// invalid or missing information).
				BasicDriveSectionDataValidator basicDriveSectionDataValidator 
					= new BasicDriveSectionDataValidator();
				// The two validations run before any drive is processed. An exception here aborts
				// the whole creation, and the project is deleted.
				List<DriveSectionData> driveSectionDataList = basicDriveSectionDataValidator.validate(drives);
				DriveSectionDataListVsProjectsValidator.validate(stoberProject, driveSectionDataList);

				ArrayList<SectionDataProcessResult> sectionDataProcessResult = new ArrayList<SectionDataProcessResult>();
				// Sections are processed one at a time. A DriveSectionProcessException only skips
				// that section and is reported in the result, so the other drives are still
				// created.
				for (DriveSectionData driveSectionData : driveSectionDataList) {
					try {
						SectionDataProcessResult result = processDeviceSection(stoberProject, driveSectionData);
						sectionDataProcessResult.add(result);
					} catch (DriveSectionProcessException dspe) {
						sectionDataProcessExceptions.add(dspe);
					}
				}
	
				// Saves the above created SafetyCardProject.
				safetyCardProject.saveProject();
				
			} catch(SafetyLoopException sle){
				// Safety loop errors are rethrown as they are, without deleting the project. Every
				// other failure triggers cleanup below.
				throw sle;
			} catch (Exception ex) {
				// The drive manager is told before the project is deleted, which reverses the
				// order used at creation. If cleanup itself fails, both messages are reported in a
				// single fatal exception.
				try {
					if (stoberProject != null) {
						StoberDriveManager.INSTANCE.onProjectDelete(stoberProject);
						MotionProjectManager.getInstance().deleteProject(stoberProject, true, true);
					}
				} catch (Exception exDel) {
					throw new FatalProjectSyncException(ResourceStringFormatter.formatResource(Messages.StoberProjectCreator_FatalProjectCleanupErrorAfterOtherErrorExceptionMsg, new String[] {//
							exDel.getLocalizedMessage(), ex.getLocalizedMessage() //
					}));
				}
				throw new FatalProjectSyncException(ResourceStringFormatter.formatResource(Messages.StoberProjectCreator_ProjectSyncFailedExceptionMsg, //
						ex.getLocalizedMessage()), ex);
			}

		} else { // Project already available.

			// A repeated sync request with the same name and ini path is logged and not treated as
			// an error. The existing project is returned with an empty exception list.
			String warnMsg = new StringBuilder("received a project with the same name and ini file (uuid), refusing to create it. UUID: ") //$NON-NLS-1$
					.append(projectData.getCustomData().toString())
					.toString();
			MotionLogger.logWarning(warnMsg);

			MotionProject motionProject = existingMotionProjectOptional.get(); 
			// A match that is not a StoberProject means the workspace holds a project that clashes
			// with this ini file. This cannot be resolved, so it is fatal.
			if (!(motionProject instanceof StoberProject)) {
				throw new FatalProjectSyncException(ResourceStringFormatter.formatResource(//
					Messages.StoberProjectCreator_ProjectSyncInternalInconsistencyExceptionMsg,
					new String[] {motionProject.getName(),
						write2pasmotionIniFile.getFileName()}));
			}

			stoberProject = (StoberProject)motionProject;

		}
		return new StoberProjectCreationResult(// 
			stoberProject, sectionDataProcessExceptions);
	}

	/**
	 * Creates a new, empty {@code StoberProject} with it's corresponding, empty
	 * eclipse project.
	 *
	 * @param projectData
	 * @param iniProjectName
	 * @param eclipseProjectName
	 * @param dcsProjectID
	 * @return
	 * @throws Exception
	 */
	private StoberProject createNewProject(//
			ProjectData projectData, String iniProjectName, String eclipseProjectName,
			String dcsProjectID) throws Exception {

		// Create & open new eclipse project.
		IProject project = ResourcesPlugin.getWorkspace().getRoot()
			.getProject(eclipseProjectName);
		// The location is set explicitly under the Stober workspace path. mkdirs makes sure the
		// folder exists before the project is created there.
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProjectDescription description = workspace.newProjectDescription(eclipseProjectName);
		Path projectPath = StoberUtils.getWorkspacePath();
		File projectDir = new File(new StringBuilder().append(projectPath)
			.append(File.separator).append(eclipseProjectName)
			.toString());
		String projectAbsolutePath = projectDir.getAbsolutePath();
		projectDir.mkdirs();
		description.setLocation(new org.eclipse.core.runtime.Path(projectAbsolutePath));

		// Ein neues PMC erzeugen
		String author = System.getProperty("user.name"); //$NON-NLS-1$

		// Leerer Kommentar und Build-Version aus BuildVersion
		// muessen fuer Structure mit uebergeben
		// werden
		String comment = ""; //$NON-NLS-1$
		// The comment and version are given to the motion model as its structure data. The comment
		// is deliberately empty.
		String version = BuildVersion.getVersionLabel();

		// The project has to be created and opened before its charset can be set and the model
		// stored in it.
		project.create(description, new NullProgressMonitor());
		project.open(new NullProgressMonitor());

		project.setDefaultCharset(StandardCharsets.UTF_8.toString(), null);

		PMC motionModel = MotionProjectManager.getInstance().createMotionModelProject(//
			author, comment, version);

		StoberProject stoberProject 
		= new StoberProject(project, motionModel, projectData, //
			dcsProjectID, iniProjectName);

		// Registers the new wrapper with the motion project manager. Later lookups such as
		// getAllProjects can then find it.
		MotionProjectManager.getInstance().updateProject(stoberProject);

		return stoberProject;
	}

	/**
	 * Processes a section data entry from the object list.
	 *
	 * @param driveSection
	 * @throws Exception
	 */
	public SectionDataProcessResult processDeviceSection(//
			StoberProject stoberProject, DriveSectionData driveSection) throws Exception {

		// 1 Check device
		MotionDevice motionDevice = null;
		// These start as null so the catch block deletes only what was actually created.
		SafetyCard safetyCard = null;
		SafetyCardProject safetyCardProject = null;

		// An invalid section that has an ID fails only that drive. One without an ID cannot be
		// reported per drive, so the whole sync fails.
		if (!driveSection.isValid()) {
			if (driveSection.hasID()) {
				throw new DriveSectionProcessException(ResourceStringFormatter.formatResource(//
					Messages.StoberProjectCreator_CanNotCreateStoberDriveExceptionMsg,
					driveSection.getValidationException().getLocalizedMessage()),
					driveSection);
				
			} else {
				throw new FatalProjectSyncException(ResourceStringFormatter.formatResource(//
					Messages.StoberProjectCreator_DriveSectionWithoutIDExceptionMsg,
					driveSection.getSectionName()));
			}
		}
		
		DriveSectionData4StoberUtil driveSectionData4StoberUtil = new DriveSectionData4StoberUtil(_fromPasMotion);

		try {
			// Create device & safetycard via SafetyCardFactory
			String driveName = driveSection.getDriveName();
			MotionDeviceFactory movingMotionDeviceFactory = new MotionDeviceFactory();

			motionDevice = movingMotionDeviceFactory.createMotionDevice( //
				stoberProject, driveName, DeviceType.GENERIC_STOBER_DRIVE, "");

			boolean readOnly = driveSection.isSafetyCardReadOnly();
			String path = driveSection.getXmlPath();
			safetyCardProject 
				= SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(// 
					stoberProject);

			boolean createdFromFile = false;
			// An existing XML at the section's path is imported. Otherwise a blank card is built
			// from the configured card type.
			Path safetyCardXMLFilePath = Paths.get(path); 
			if (Files.exists(safetyCardXMLFilePath)) {
				safetyCard = createFromExistingXML(// 
					readOnly, motionDevice, safetyCardXMLFilePath, safetyCardProject, driveSection.getAxisCount());
				createdFromFile = true;
			} else {
				safetyCard = createNewSafetyCard(// 
					motionDevice, readOnly, safetyCardProject, driveSection);
			}

			setSafetyCardOnlineDataInMotionCapability(motionDevice, safetyCard);

			StoberDrive stoberDrive 
				= new StoberDrive(stoberProject, motionDevice, safetyCard, driveSection);

			// Validation comes after StoberDrive is constructed and before the drive is
			// registered. A constraint failure therefore leaves no registered drive behind.
			safetyCardProject.validateAllModelConstraints(safetyCard);

			// Setup communication logic.
			if (stoberDrive.isConnected()) {
				// Only connected drives get communication logic. Every drive is still added to the
				// manager.
				StoberDriveManager.INSTANCE.setUpCommunicationLogic(stoberDrive);
			}
			StoberDriveManager.INSTANCE.addStoberDrive(stoberProject, stoberDrive);

			// The SM config validity is written back to the ini only for cards imported from a
			// file.
			if (createdFromFile) {
				driveSectionData4StoberUtil.updateDriveSection(safetyCard, //
					DriveSectionData4StoberUtil.SectionInfoType.SM_CONFIG_VALIDITY);
			}
			
			SectionDataProcessResult result
				= new SectionDataProcessResult(driveSection, motionDevice, safetyCard);
			return result;

		} catch (SafetyLoopException | SafetyCardProjectException ex) {
			// These two exceptions pass through with no cleanup and no wrapping, unlike every
			// other failure.
			throw ex;
		} catch (Exception ex) {
			MotionLogger.logError(ex);

			// Something got messed up, delete all the things!

			try {
				// The card is deleted before its device. Modules left empty once the device is
				// gone are removed as well.
				if (safetyCard != null) {
					SafetyCardConfigUtil.deleteSafetyCard(safetyCard);
				}
				if (motionDevice != null) {
					StoberUtils.deleteMotionDevice(motionDevice);
					ProjectUtils.removeAllEmptyModules(stoberProject);
				}
			} catch (Exception e) {
				// If cleanup fails, the model may be left half-built, so this escalates to a fatal
				// sync error instead of a per-drive one.
				throw new FatalProjectSyncException(Messages.StoberProjectCreator_ProjectCleanupErrorAfterProjectCreationErrorExceptionMsg, e);
			}

			throw new DriveSectionProcessException(ResourceStringFormatter.formatResource(//
				Messages.StoberProjectCreator_ProcessDriveSectionFailureExceptionMsg,
				ex.getLocalizedMessage()), driveSection, ex);
		}
	}

	/**
	 * @param motionDevice
	 * @param safetyCard
	 */
	private void setSafetyCardOnlineDataInMotionCapability(MotionDevice motionDevice, SafetyCard safetyCard) {
		// Existing online data is left as it is. The model is changed and saved only when the
		// entry is missing.
		if (motionDevice.getDriveMotionCapability().getSafetyCardOnlineData() == null) {
			IEMFModifier modifier = new MotionCapabilityModifier(motionDevice, safetyCard);
			try {
				EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
				motionDevice.eResource().save(null);
			} catch (Exception e) {
				MotionLogger.logError(e);
				// The cause is reduced to its message, so the original stack trace appears only in
				// the log.
				throw new RuntimeException(e.getMessage());
			}
		}
	}

	/**
	 * Creates a new safety card for the given drive section and adds it to the
	 * safety card project.
	 *
	 * @param motionDevice
	 * @param readOnly
	 * @param scProj
	 * @param basicDriveSectionData
	 * @return
	 * @throws NewSafetyCardConfigCreationException
	 * @throws IllegalArgumentException
	 * @throws ExecutionException
	 */
	private SafetyCard createNewSafetyCard(MotionDevice motionDevice, //
			boolean readOnly, SafetyCardProject scProj, //
			DriveSectionData basicDriveSectionData) throws NewSafetyCardConfigCreationException, //
			IllegalArgumentException, ExecutionException {

		String orderNumber = IniUtil.safetyCardType2OrderNumber(basicDriveSectionData.getSafetyCardType());
		// New cards start with no serial number. The firmware is the highest version known for the
		// order number.
		String serialNumber = "";
		String firmwareVersion = DataDefinitionFunctionController.getHighestKnownFirmwareVersion(orderNumber);
		String cardName = new StringBuilder(// 
			String.valueOf(DataDefinitionFunctionController.getUserFriendlyCardName(orderNumber)))//
				.append(": ")//$NON-NLS-1$
				.append(orderNumber)
				.toString();
		// A read-only section gets READONLY level and no password entries. Otherwise the card gets
		// FULL and MAINTENANCE password slots and level NONE.
		PasswordLevel level = (readOnly) ? PasswordLevel.READONLY : PasswordLevel.NONE;
		int axisCount = basicDriveSectionData.getAxisCount();

		SafetyCard card = SafetyCardConfigUtil.createNewSafetyCardInstance(//
			orderNumber, serialNumber, cardName, firmwareVersion, //
			getRequiredSecurityData(readOnly), level, motionDevice.getDeviceId(), axisCount);

		SafetyCardProjectManager.addCardToProject(card, scProj);
		return card;
	}

	private SafetyCard createFromExistingXML(boolean readOnly, MotionDevice motionDevice, 
			Path safetyCardXMLFilePath, SafetyCardProject scProj, int driveAxisCount) 
					throws IOException, // 
							   NewSafetyCardConfigCreationException, // 
							   SafetyLoopException, // 
							   SafetyCardProjectException {

		PasswordLevel level = (readOnly) ? PasswordLevel.READONLY : 
				PasswordLevel.NONE;

	    DIS3Transfer dis3Transfer
	    	= createRuntimeModelFromXML(safetyCardXMLFilePath);
	    	
		com.dravera.pas.motion.safetycard.common.model.dis3transfer.Project project = // 
				dis3Transfer.getProject();
		Device device = // 
				project.getDevice();
		String orderNumber = device.getOrder();
		String serialNumber = device.getSerial();
		String firmwareVersion = device.getFirmware();
		String name = device.getName();
		List<SecurityData> requiredSecurityData = getRequiredSecurityData(readOnly);
		// Axis count is read with the compatibility handler chosen by the XML's firmware version,
		// because the layout depends on that version. The single-axis layout keeps no axis count:
		// its card has the drive's axes, as a new card gets them, so its blocks on further axes
		// find their axis again.
		int axisCount = device instanceof Device_Sx6 ? Dis3TransferCompat.get(firmwareVersion).getAxisCount( // 
				device) : driveAxisCount;

		SafetyCard xmlCard = SafetyCardConfigUtil.createNewSafetyCardInstance(//
				orderNumber, serialNumber, name, firmwareVersion, //
				requiredSecurityData,level, motionDevice.getDeviceId(), axisCount);

		// Set password level
		xmlCard.getInformation().setPasswordLevel(level);
		// The card is added to the project before the import, so the converted data lands in a
		// card the project already holds.
		SafetyCardProjectManager.addCardToProject(xmlCard, scProj);

		// Now convert everything
		// (in a write transaction: the card is in the project's editing domain now)
		try {
			TransferController.importTransfer((DIS3SafetyCard) xmlCard, dis3Transfer);
		} catch (SafetyLoopException | SafetyCardProjectException e) {
			throw e;
		} catch (Exception e) {
			throw new SafetyCardProjectException(e.getMessage());
		}
		
		// Persist changes after successful modifications
		try {
			SaveSafetyCardResourceModifier modifier = new SaveSafetyCardResourceModifier(xmlCard, scProj, false);
			EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
		} catch (ExecutionException e) {
			MotionLogger.logError(e);
		}

		return xmlCard;
	}

	/**
	 * @param pathToXML
	 * @return Builds a DIS3Transfer RuntimeModel from given path to xml.
	 * @throws IOException
	 */
	public static DIS3Transfer createRuntimeModelFromXML(Path pathToXML) throws IOException {

	    // Decoded with the runtime XML charset, not the platform default, so the same file parses
	    // the same way on every system.
	    String safetyCardXML = new String(Files.readAllBytes(pathToXML), EMFUtils.getRuntimeXMLCharset());
	    return (DIS3Transfer)XMLSerializationUtil.convertFromXML(safetyCardXML,DIS3Transfer.class);
	}

	/**
	 * Returns a list of {@link com.dravera.pas.motion.safetycard.common.model.dis.SecurityData SecurityData} 
	 * needed by stober card.  
	 * 
	 * @param isStoberReadOnly
	 * @return A list of required {@link com.dravera.pas.motion.safetycard.common.model.dis.SecurityData SecurityData}.
	 */
	private List<SecurityData> getRequiredSecurityData(boolean isStoberReadOnly){
		// For a read-only card the list is empty.
		List<SecurityData> passwords = new ArrayList<>();
		if (!isStoberReadOnly) {
			passwords.add(createSecurityData(PasswordLevel.FULL));
			passwords.add(createSecurityData(PasswordLevel.MAINTENANCE));
		}
		return passwords;
	}
	
	/**
	 * Creates a securityData object for the given password level.
	 * 
	 * 
	 * @param passwordLevel
	 *            The level of the returned securityData.
	 * @return The created securityData object.
	 */
	private SecurityData createSecurityData(PasswordLevel passwordLevel) {
		SecurityData securityData = DisFactory.eINSTANCE.createSecurityData();
		securityData.setPasswordLevel(passwordLevel);
		return securityData;
	}
	
	/**
	 * A modifier that sets the DISOnlineData of the DriveMotionCapability of a
	 * given motion device from the data of the given safety card.
	 *
	 * Does nothing when the capability already has a SafetyCardOnlineData entry.
	 *
	 */
	class MotionCapabilityModifier extends AEMFModifier {

		/** The motion device to serve the modification to. */
		private MotionDevice motionDevice;

		/** The corresponding safety card. */
		private SafetyCard safetyCard;

		/**
		 * Creates the modifier for the given device and card.
		 *
		 * @param motionDevice
		 * @param safetyCard
		 */
		public MotionCapabilityModifier(MotionDevice motionDevice, SafetyCard safetyCard) {

			this.motionDevice = motionDevice;
			this.safetyCard = safetyCard;
		}

		@Override
		public IStatus modify() throws ExecutionException {

			DriveMotionCapability capability = motionDevice.getDriveMotionCapability();
			DISOnlineData data = capability.getSafetyCardOnlineData();

			// Do nothing, when there is an entry for that already.
			if (data == null) {

				// Create DISOnlineData
				data = ConfigurationModelFactory.eINSTANCE.createDISOnlineData();
				data.setSerialNo(safetyCard.getInformation().getSerialNumber());
				data.setVersion(safetyCard.getInformation().getVersion());
				data.setArtNo(safetyCard.getInformation().getOrderNumber());

				// Attach it to the capability.
				capability.setSafetyCardOnlineData(data);
			}

			return Status.OK_STATUS;
		}

		@Override
		public String getDescriptionForUndoableStack() {

			return "Set DISOnlineData in DriveMotionCapability"; //$NON-NLS-1$
		}

		@Override
		public EObject getModifiableObject() {

			return motionDevice;
		}
	}
}
