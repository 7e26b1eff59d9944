package com.dravera.pas.motion.safetycard.common.logic.project;

import com.dravera.pas.motion.common.logic.device.IRawDevice;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.AddMotionComponentProjectDataReferenceModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.extension.LogicUserNotifier;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.model.AddSafetyCardConfigModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.InitSafetyCardProjectResourceBasedOnMotionProjectLocationModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.SafetyLoopValidator;
import com.dravera.pas.motion.safetycard.common.logic.safety.SafetyLoopExceptionHandler;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardConfigContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer;
import com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Package;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * This class handles the registered {@link SafetyCardProject} in the eclipse
 * host, by providing methods to get, load or create project. Also it can get
 * associated projects for safety cards
 */
public class SafetyCardProjectManager {

	/**
	 * Lazily created singleton; getInstance has no synchronization, so only the first call that
	 * finds it null creates it.
	 */
	private static SafetyCardProjectManager _instance = null;

	private List<SafetyCardProject> _safetyCardProjectList;

	private SafetyCardProjectManager() {
		// Copy-on-write so lookups can iterate while projects are added or removed;
		// SafetyCardProject instances also receive this list in their constructor.
		_safetyCardProjectList = new CopyOnWriteArrayList<SafetyCardProject>();
	}

	public static SafetyCardProjectManager getInstance() {
		if (_instance == null) {
			_instance = new SafetyCardProjectManager();
		}
		return _instance;
	}

	/**
	 * gets the linked motion device for the safety card parameter
	 * 
	 * @param card
	 *            . the safety card which has a link to the motion device
	 * @return MotionDevice. the linked motion device inside a project
	 */
	public MotionDevice getLinkedMotionDeviceForSafetyCard(SafetyCard card) {
		MotionDevice device = null;
		// Matches the card's device id case-sensitively, unlike getAssociatedDriveForSafetyCard,
		// which ignores case. Returns null when the card is in no registered project or no device
		// id matches.
		SafetyCardProject safetyCardProject = SafetyCardProjectManager
				.getInstance().getRegisteredSafetyCardProject(card);

		if (null != safetyCardProject) {
			MotionProject motionProject = safetyCardProject
					.getMotionProject();
			if (null != motionProject) {
				EList<MotionDevice> motionDevices = motionProject.getModel()
						.getMotionDevices();

				for (MotionDevice motionDevice : motionDevices) {
					String deviceid = motionDevice.getDeviceId();
					if (deviceid.equals(card.getInformation().getDeviceid())) {
						device = motionDevice;
						break;
					}
				}
			}
		}
		return device;
	}

	/**
	 * Initializes the safetycard in project. If there isn't a safety Card
	 * instance, one will be created. If a safetycard file is found in the
	 * project hierarchy on the file system, it will be loaded. If no
	 * sc.dat file is found, an empty SafetyCardProject will be
	 * initialized.
	 * 
	 * @param motionProject
	 *            , {@link MotionProject}
	 * @return An {@link SafetyCardProject} instance, or null if a new empty
	 *         project was initialized.
	 * @throws Exception
	 * 
	 * @see SafetyCardProject
	 */
	public SafetyCardProject loadProject(MotionProject motionProject)
			throws Exception {
		// Lookup order: an already registered project, then a data container already in the motion
		// model, then sc.dat on disk, and finally a new empty project.
		SafetyCardProject scp = getRegisteredSafetyCardProject(motionProject);

		if (scp == null) {
			// now look, if we already have the data in the file
			for (EObject eo : motionProject.getModel()
					.getMotionComponentsData()) {
				if (eo instanceof SafetyCardProjectDataContainer) {
					SafetyCardProjectDataContainer pdc = (SafetyCardProjectDataContainer) eo;
					// The container already in the model is wrapped directly, without the firmware
					// and safety-loop checks that the file path runs.
					scp = new SafetyCardProject(motionProject, pdc,
							_safetyCardProjectList);
					break;
				}
			}

			if (scp == null) {
				scp = loadProjectFromFile(motionProject);
				if (scp != null) {
					// Only the project loaded from file is added here; the wrapping above is not
					// added to the list by this method.
					_safetyCardProjectList.add(scp);
				}
			}
			if (scp == null) {
				// no file was found, so initialize the project
				createProject(motionProject);
			}
			return scp;
		} else {
			return scp;
		}
	}

	/**
	 * Try to load the project file
	 * 
	 * @param motionProject
	 * @return
	 */
	private SafetyCardProject loadProjectFromFile(MotionProject motionProject)
			throws Exception {
		SafetyCardProject scp = null;

		// Touching the package class registers the EMF package before the resource is loaded, so
		// the file contents can be resolved to model classes.
		Dis3Package.eINSTANCE.eClass();
		IPath projectLocation = motionProject.getEclipseProject().getLocation()
				.append("SafetyCard" + File.separator + "sc.dat");

		URI scProjectURI = URI.createFileURI(projectLocation.toOSString());
		if (new File(scProjectURI.toFileString()).exists()) {
			TransactionalEditingDomain ted = motionProject
					.getTransactionalEditingDomain();
			Resource res = ted.loadResource(scProjectURI.toString());
			// Assumes the file's first root object is the project data container; an empty
			// resource would throw here.
			SafetyCardProjectDataContainer dpdc = (SafetyCardProjectDataContainer) res
					.getContents().get(0);

			// firmware and order number validator to ensure that only cards
			// which are allowed in the project are loaded to config
			List<SafetyCard> cardsWithUnsupFw = getCardsWithUnsupportedFwVersAndOrderNums(dpdc);

			// notify if any cards use unsupported fw ; block for load
			notifyUserOfCardLoadFailures(cardsWithUnsupFw);

			// If no cards use unsupported firmwares, we are allowed to
			// continue
			if (cardsWithUnsupFw.size() == 0) {
				try {
					// Check data of project is consistent with project
					// type, device number, project crc and invalidate those
					// parts of project which are inconsistent
					SafetyLoopValidator.runSafetyCardProjectSafetyLoop(dpdc);

					// add the data container to the motion components and
					// save the model
					AddMotionComponentProjectDataReferenceModifier amcpdrm = new AddMotionComponentProjectDataReferenceModifier(
							motionProject.getModel(), dpdc);
					EMFResourceModifier.modify(amcpdrm, null);

					// each safety card configuration contains its own
					// serialization of data. Thus any data to be read from a
					// safety card must
					// be validated in the following way
					// Check data of each card is consistent with card type,
					// fw version, order num, serial no and checksum and
					// take action if any attributes are inconsistent.
					// If data can still be used it should be reloaded it
					// from the file
					// If data cannot be used it should be invalidated and
					// marked for upgrade
					List<SafetyCard> allSafetyCards = dpdc
							.getSafetyCardConfigurations().getSafetyCards();
					loadEachSafetyCardConfig(allSafetyCards);

				} catch (SafetyLoopException e) {
					// The user is informed and the exception is rethrown, so the caller sees the
					// failure and no project is built.
					SafetyLoopExceptionHandler.inform(e.getMessage(), false);
					throw e;
				}

				// add the new project to the manager
				scp = new SafetyCardProject(motionProject, dpdc,
						_safetyCardProjectList);
			}
		}
		return scp;
	}

	/**
	 * This is used to find any cards in the current project which have unsupported fw versions or order numbers
	 * We run the loop and return the cards which are invalid
	 * @param cardProjData
	 * @return
	 */
	private List<SafetyCard> getCardsWithUnsupportedFwVersAndOrderNums(SafetyCardProjectDataContainer cardProjData) {
		// Collects every card whose order number and firmware version pair is not supported; an
		// empty result means the project may load.
		List<SafetyCard> allCardsInProj = cardProjData.getSafetyCardConfigurations().getSafetyCards();
		List<SafetyCard> cardsWithUnsupportFirmwareVers = new ArrayList<SafetyCard>();
		for(SafetyCard card : allCardsInProj){
			String fwVer = card.getInformation().getVersion();
			String orderNum = card.getInformation().getOrderNumber();
			boolean fwVerIsValid = DataDefinitionFunctionController.isSupportedFirmwareVersion(orderNum, fwVer);
			if(!fwVerIsValid){
				cardsWithUnsupportFirmwareVers.add(card);
			}
		}
		return cardsWithUnsupportFirmwareVers;

	}

	/**
	 * We parallel the function which is used on SC load, and notify user for each card
	 * @param messages
	 */
	private void notifyUserOfCardLoadFailures(
			List<SafetyCard> messages) {
		for(SafetyCard card : messages){
			String orderNum = card.getInformation().getOrderNumber();
			String firmwareVer = card.getInformation().getVersion();
			// The message placeholders are filled with the firmware version first, then the order
			// number.
			String errMsg = ResourceStringFormatter.formatResource(Messages.SafetyCard_UnsupportedFwVerOrOrderNumOnLoad, new String[]{firmwareVer, orderNum});
			// Messages are shown asynchronously, so loading continues without waiting for the user
			// to dismiss them.
			getUserNotifierObject().notifyUserOfFailureWithMessage(errMsg, LogicUserNotifier.BLOCKING_BEHAVIOR.ASYNC,
					LogicUserNotifier.MSG_TYPE.ERROR);

		}

	}

	/**
	 * Gets the notifier object
	 * 
	 * @return
	 */
	public static LogicUserNotifier getUserNotifierObject() {
		// Returns the first contributed extension that is a LogicUserNotifier. Returns null if
		// none is registered or if creation fails, and callers dereference it without checking.
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		LogicUserNotifier userNotifier = null;
		IConfigurationElement[] config = registry
				.getConfigurationElementsFor("com.dravera.pas.motion.safetycard.common.UserLogicNotifier");

		try {
			for (IConfigurationElement e : config) {
				final Object o = e.createExecutableExtension("NotifierObject");
				if (o instanceof LogicUserNotifier) {
					userNotifier = (LogicUserNotifier) o;
					return userNotifier;
				}
			}
		} catch (CoreException ex) {
			MotionLogger.logError(ex);
		}
		return userNotifier;

	}

	private void loadEachSafetyCardConfig(List<SafetyCard> allSafetyCards)
			throws SafetyLoopException {
		for (SafetyCard safetyCard : allSafetyCards) {
			// Each card is validated in list order; the first SafetyLoopException stops the loop
			// and leaves the remaining cards unchecked.
			SafetyLoopValidator.runLoadSafetyCardSafetyLoop(safetyCard);
		}
	}

	/**
	 * Returns the {@link SafetyCardProject} for a {@link MotionProject} if opened.
	 * 
	 * @param motionProject
	 *            , the MotionProject to be searched
	 * @return an {@link SafetyCardProject} instance or null, if not opened.
	 * 
	 * @see SafetyCardProject
	 */
	public SafetyCardProject getRegisteredSafetyCardProject(
			MotionProject motionProject) {
		SafetyCardProject loadedSCP = null;

		// No break here, so if two entries share a motion project, the last one in the list wins.
		for (SafetyCardProject scp : _safetyCardProjectList) {

			if (scp.getMotionProject().equals(motionProject)) {
				loadedSCP = scp;
			}
		}
		return loadedSCP;
	}

	/**
	 * Creates an safety card project configuration for a motion project. If the
	 * {@link SafetyCardProject} is already existing it returns the existing
	 * instance.
	 * 
	 * @param motionProject
	 *            , the motion project
	 * @return an SafetyCardProject instance.
	 */
	public SafetyCardProject createProject(MotionProject motionProject)
			throws Exception {
		SafetyCardProject scp = getRegisteredSafetyCardProject(motionProject);
		// Idempotent: an existing registered project is returned unchanged, with no new resource
		// or model reference.
		if (scp == null) {
			scp = createNewProjectInstance(motionProject,
					_safetyCardProjectList);

			InitSafetyCardProjectResourceBasedOnMotionProjectLocationModifier modifier = new InitSafetyCardProjectResourceBasedOnMotionProjectLocationModifier(scp);
			// The resource must be set up first, so the container has a location before it is
			// referenced from the motion model.
			EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);

			// add the project data contaniner to motion cp
			AddMotionComponentProjectDataReferenceModifier amcpdrm = new AddMotionComponentProjectDataReferenceModifier(
					motionProject.getModel(), scp
							.getSafetyCardProjectDataContainer());
			EMFResourceModifier.modifyWithoutUndoRedoSupport(amcpdrm);

		}

		return scp;
	}

	/**
	 * Builds a container with an empty config container, so callers can read
	 * getSafetyCardConfigurations without a null check.
	 */
	private SafetyCardProject createNewProjectInstance(
			MotionProject motionProject, List<SafetyCardProject> addtoList) {
		SafetyCardProjectDataContainer pdc = DisFactory.eINSTANCE
				.createSafetyCardProjectDataContainer();

		SafetyCardConfigContainer sccc = DisFactory.eINSTANCE
				.createSafetyCardConfigContainer();
		pdc.setSafetyCardConfigurations(sccc);

		SafetyCardProject scp = new SafetyCardProject(motionProject, pdc,
				addtoList);
		return scp;
	}

	/**
	 * Closes the {@link SafetyCardProject} instance of a motion project if
	 * registered
	 * 
	 * @param motionProject
	 *            , the motion project whose instance is to be closed.
	 * 
	 * @see SafetyCardProject
	 */
	public void closeProject(MotionProject motionProject) {
		closeProject(getRegisteredSafetyCardProject(motionProject));
	}

	private void closeProject(SafetyCardProject safetyCardProject) {
		if (safetyCardProject != null) {
			_safetyCardProjectList.remove(safetyCardProject);
		}
	}

	/**
	 * Saves the current project
	 * 
	 * @param motionProject
	 * @throws ExecutionException
	 * @throws IOException
	 */
	public void saveProject(MotionProject motionProject) throws IOException,
			ExecutionException {
		saveProject(getRegisteredSafetyCardProject(motionProject));
	}

	/**
	 * saves a {@link SafetyCardProject} instance.
	 * 
	 * @param safetyCardProject
	 *            , the instance to save.
	 * @throws ExecutionException
	 * @throws IOException
	 * 
	 * @see SafetyCardProject
	 */
	protected void saveProject(SafetyCardProject safetyCardProject)
			throws IOException, ExecutionException {
		if (safetyCardProject != null) {
			// Projects without data are not written, so an empty project creates no files.
			if (safetyCardProject.hasData()) {
				// saves the cards of the project config
				safetyCardProject.saveProject();
			}
		}
	}

	/**
	 * Returns the {@link SafetyCardProject} for a {@link SafetyCard}.
	 * 
	 * @param safetyCard
	 *            , the safety card to be searched
	 * @return an {@link SafetyCardProject} instance or null, if not opened.
	 * 
	 * @see SafetyCard
	 * @see SafetyCardProject
	 */
	public SafetyCardProject getRegisteredSafetyCardProject(SafetyCard safetyCard) {
		SafetyCardProject result = null;
		if (safetyCard != null) {
			for (SafetyCardProject scp : _safetyCardProjectList) {
				if (scp.containsSafetyCard(safetyCard)) {
					result = scp;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Returns the {@link SafetyCardProject} for a safetycard id if opened.
	 * 
	 * @param safetyCardId
	 * @return an {@link SafetyCardProject} instance or null, if not opened.
	 * 
	 * @see SafetyCardProject
	 */
	public SafetyCardProject getRegisteredProjectForSafetyCardId(
			String safetyCardId) {
		SafetyCardProject result = null;
		for (SafetyCardProject scp : _safetyCardProjectList) {
			if (scp.containsSafetyCardWithId(safetyCardId)) {
				result = scp;
				break;
			}
		}
		return result;
	}

	public MotionDevice getAssociatedDriveForSafetyCard(SafetyCard safetyCard) {
		MotionDevice foundDevice = null;

		SafetyCardProject registeredSafetyCardProject = getRegisteredSafetyCardProject(safetyCard);
		// Throws NullPointerException if the card belongs to no registered project.
		MotionProject motionProject = registeredSafetyCardProject
				.getMotionProject();
		EList<MotionDevice> motionDevices = motionProject.getModel()
				.getMotionDevices();
		for (MotionDevice motionDevice : motionDevices) {
			String cardID = safetyCard.getInformation().getDeviceid();
			String driveID = motionDevice.getDeviceId();
			// Device ids are compared case-insensitively here.
			if (cardID.equalsIgnoreCase(driveID)) {
				foundDevice = motionDevice;
				break;
			}

		}
		return foundDevice;
	}

	/**
	 * Returns the ->{@link SafetyCardProject} for a project name if opened. If
	 * no instance with the corresponding name is found, null is returned.
	 * 
	 * @param projectName
	 *            , the given project name
	 * @return an {@link SafetyCardProject} instance or null, if not opened.
	 * 
	 * @see SafetyCardProject
	 */
	public SafetyCardProject getProject(String projectName) {
		SafetyCardProject result = null;
		for (SafetyCardProject scp : _safetyCardProjectList) {
			// As in the motion-project lookup, the last match wins when names repeat.
			if (scp.getMotionProject().getName().equals(projectName)) {
				result = scp;
			}
		}
		return result;
	}

	/**
	 * Returns a copy of the list containing all ->{@link SafetyCardProject}<-
	 * instances.
	 * 
	 * @return a list.
	 */
	public List<SafetyCardProject> getCopyOfAllProjectList() {
		// A snapshot copy; changes to it do not affect the registered projects.
		return new ArrayList<SafetyCardProject>(_safetyCardProjectList);
	}

	/**
	 * Adds a safety card to the project and saves the project.
	 * 
	 * @param safetyCard
	 *            , the {@link SafetyCard} instance to be added
	 * @param project
	 *            , the {@link SafetyCardProject} to be used.
	 * @throws NewSafetyCardConfigCreationException
	 */
	public static void addCardToProject(SafetyCard safetyCard,
			SafetyCardProject project)
			throws NewSafetyCardConfigCreationException {
		try {
			// Add the new SafetyCardConfig
			AddSafetyCardConfigModifier modifier = new AddSafetyCardConfigModifier(
					project.getSafetyCardProjectDataContainer()
							.getSafetyCardConfigurations(), safetyCard);

			EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
			// The new card is written at once; only ExecutionException is wrapped into the checked
			// creation exception.
			project.saveProject();
		} catch (ExecutionException ex) {
			MotionLogger.logError(ex);
			throw new NewSafetyCardConfigCreationException(
					ex.getLocalizedMessage());
		}

	}

	/**
	 * Removes all linked Safety Cards from a Motion Device and its connections
	 * 
	 * @param irawDevice
	 *            , the raw device
	 * @throws ExecutionException
	 */
	public void deleteLinkedSafetyCards(IRawDevice irawDevice)
			throws ExecutionException {
		EObject device = irawDevice.getDevice();
		if (device instanceof MotionDevice) {
			SafetyCard safetyCardForMotionDevice = SafetyCardConfigUtil
					.getSafetyCardForMotionDevice((MotionDevice) device);
			if (safetyCardForMotionDevice != null) {
				// delete the card (also applys the old data)
				SafetyCardConfigUtil.deleteSafetyCard(safetyCardForMotionDevice);

			}

		}

	}
}
