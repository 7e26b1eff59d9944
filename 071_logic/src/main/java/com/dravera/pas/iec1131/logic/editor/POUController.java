/*
 * Creates, saves and refreshes the logic model objects of a project: top-level POU and type
 * containers, subfolders, POUs, data type definitions and the built-in global variables. Each
 * creator gets an object with a new ID from ProgFactory and sets its name, author and dates. It
 * then creates a workspace folder with a metadata file and registers the object with its parent
 * through IEC1131SplitUtils under a kind-specific XMI extension. It writes the source sections
 * through SourceFileUtils and saves the object's resource. POU creation also updates the project
 * AST through SyncManager and adjusts safety types; unless called in silent mode, POU and type
 * creation end with a link notification and a navigator refresh. The savePOU overloads all lead
 * into one method that writes the editor text of a section and can restamp and save the POU's
 * model properties.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.IEC1131SplitUtils;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.platform.model.util.FileUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Has only static members; the one piece of shared state is the logger, which getLogger creates on
 * first use.
 */
public class POUController {

	/**
	 * The POU container of the active project, null without an active project.
	 */
	public static POUContainer findPOUContainer() {
		// Returns null when no project is active, so callers must handle a null container;
		// otherwise ProjectNavigation resolves the container from the project.
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		return project != null ? ProjectNavigation.getPOUContainer(project) : null;
	}

	/**
	 * Create a PASE object POUContainer - This is top class of all the Folders
	 * (Containers)
	 *
	 */
	public static POUContainer createPOUContainer(String folderName, PBaseObject parent, String comment)
			throws PASException {
		// The factory object gets its new ID before createContainer names it, creates its folder
		// and saves it.
		POUContainer folder = (POUContainer) Utils.populateNewID(ProgFactory.eINSTANCE.createPOUContainer());
		createContainer(folderName, parent, comment, folder);
		return folder;
	}

	/**
	 * Used by both top-level container kinds: it sets the properties, creates a folder named after
	 * the container directly under the project's "src" folder, and writes a metadata file tied to
	 * the project model ID. It then registers the object with its parent and saves its resource. A
	 * PASException from any step propagates at once, and earlier steps, such as a folder that was
	 * already created, are not undone.
	 */
	private static void createContainer(String folderName, PBaseObject parent, String comment, IEC1131Container folder)
			throws PASException {
		setContainerProperties(folder, folderName, parent, comment);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(parent);
		IFolder srcLocation = pasProject.getFolder("src");
		IFolder folderLocation = FileUtils.createFolder(srcLocation, folderName);
		// Create metadata file
		PlatformModelLogicUtil.createMetadataFile(folderLocation, true, pasProject.getModel().getId());
		// Any container that is not a POUContainer, for example the TypeContainer from
		// createTypeContainer, gets the data type container extension.
		String xmiName = (folder instanceof POUContainer) ? "poucontainerxmi" : "dtcontainerxmi";
		IEC1131SplitUtils.createAndInitialiseContained(pasProject, parent, folder, false, xmiName, folderLocation);
		PlatformLogicPlugin.getProjectManager().saveResourceOf(folder);
	}

	/**
	 * Same path as createPOUContainer, but the instanceof check in createContainer picks the data
	 * type XMI extension.
	 */
	public static TypeContainer createTypeContainer(String folderName, PBaseObject parent, String comment)
			throws PASException {
		TypeContainer folder = (TypeContainer) Utils.populateNewID(ProgFactory.eINSTANCE.createTypeContainer());
		createContainer(folderName, parent, comment, folder);
		return folder;
	}

	/**
	 * Creation and last-modification dates share one Date instance, so a new container shows both
	 * as the same instant; the author is the operating system user running the JVM, read from the
	 * standard "user.name" property.
	 */
	private static void setContainerProperties(IEC1131Container folder, String folderName, PBaseObject parent, String comment) {
		folder.setName(folderName);
		folder.setComment(comment);
		Date applicationCreationDate = new Date();
		folder.setCreationDate(applicationCreationDate);
		folder.setLastModificationDate(applicationCreationDate);
		folder.setAuthor(System.getProperty("user.name"));
	}

	/**
	 * creates or return {@link LibraryInfo} to project
	 *
	 */
	public static LibraryInfo createLibraryInfo(Project project) {
		// add library data structure
		PBaseObject libInfo = (PBaseObject) project.getChild(LibraryInfo.class);
		// An existing LibraryInfo child of the project is returned as is, so repeated calls do not
		// make a second one; only when none exists is a fresh one built with library-loaded set to
		// false.
		if (libInfo != null) {
			return (LibraryInfo) libInfo;
		}
		LibraryInfo info = (LibraryInfo) Utils.populateNewID(ProgFactory.eINSTANCE.createLibraryInfo());
		info.setLibraryLoaded(false);
		return info;
	}

	/**
	 * Refreshes the whole navigator tree. Each guard returns silently: no running workbench, a
	 * workbench that is closing, no active window or page, or a navigator view that is not open.
	 * Unlike the collection overload it does not switch to the display thread, so it runs on
	 * whatever thread calls it.
	 */
	public static void refreshNavTree() {
		if (PlatformUI.isWorkbenchRunning()) {
			IWorkbench workbench = PlatformUI.getWorkbench();
			if (!workbench.isClosing()) {
				IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
				if (workbenchWindow != null && workbenchWindow.getActivePage() != null) {
					IViewPart view = workbenchWindow.getActivePage()
							.findView("com.dravera.pas.platform.cnf.view");
					// Casting a null view yields null, so the check below also covers a navigator
					// view that is not open.
					CommonNavigator commonNavigator = (CommonNavigator) view;
					if (commonNavigator != null) {
						CommonViewer vw = commonNavigator.getCommonViewer();
						vw.refresh();
					}
				}
			}
		}
	}

	/**
	 * Updates the given POUs in the project navigator one by one.
	 *
	 */
	public static void refreshNavTree(final Collection<POU> pous) {//in order to refresh Icons in project navigator
		// syncExec runs the block on the SWT display thread and blocks the caller until it
		// finishes. Only the given POUs are updated, not the whole tree; JFace update with null
		// properties does a full relabel of each element.
		if (PlatformUI.isWorkbenchRunning()) {
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					if (window == null || window.getActivePage() == null) {
						return;
					}
					IViewPart view = window.getActivePage()
							.findView("com.dravera.pas.platform.cnf.view");
					// The instanceof test rejects both a view that is not open (null) and a view
					// of another type under that ID.
					if (view instanceof CommonNavigator) {
						pous.forEach(p -> ((CommonNavigator) view).getCommonViewer().update(p, null));
					}
				}
			});
		}
	}

	/**
	 * Create a PASE object TypeContainerFolder -> corresponding type folder of a
	 * POUContainer
	 *
	 */
	public static TypeContainerFolder createTypeContainerFolder(String folderName, PBaseObject parent, String comment)
			throws PASException {
		// Passes isForPOU false, so the folder is registered with the data type folder extension.
		TypeContainerFolder newFolder = (TypeContainerFolder) Utils.populateNewID(ProgFactory.eINSTANCE.createTypeContainerFolder());
		updateAndSaveNewFolder(folderName, parent, comment, false, newFolder);
		return newFolder;
	}

	/**
	 * Create a PASE object POUContainerFolder
	 *
	 */
	public static POUContainerFolder createPOUContainerFolder(String folderName, PBaseObject parent, String comment)
			throws PASException {
		// Passes isForPOU true, so the folder is registered with the POU folder extension.
		POUContainerFolder newFolder = (POUContainerFolder) Utils.populateNewID(ProgFactory.eINSTANCE.createPOUContainerFolder());
		updateAndSaveNewFolder(folderName, parent, comment, true, newFolder);
		return newFolder;
	}

	/**
	 * Creates a POUContainerFolder or TypeContainerFolder on disk and saves it
	 * together with its parent.
	 */
	private static void updateAndSaveNewFolder(String folderName, PBaseObject parent, String comment, boolean isForPOU,
			IEC1131Container newFolder) throws PASException {
		// Unlike createContainer, the disk folder is made inside the parent's own folder rather
		// than under "src", and no last-modification date is set. After registration, a link for
		// the folder name is announced in the IEC1131 domain. Parent and new folder are then saved
		// together in the parent's transactional editing domain, and the whole navigator is
		// refreshed.
		Date applicationCreationDate = new Date();
		newFolder.setName(folderName);
		newFolder.setComment(comment);
		newFolder.setCreationDate(applicationCreationDate);
		newFolder.setAuthor(System.getProperty("user.name"));
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(parent);
		IFolder folder = FileUtils.createFolder(parent.getFolder(), folderName);
		PlatformModelLogicUtil.createMetadataFile(folder, true, pasProject.getModel().getId());
		String fileExtension = (isForPOU) ? "poufolderxmi" : "dtfolderxmi";
		IEC1131SplitUtils.createAndInitialiseContained(pasProject, parent, newFolder, true, fileExtension, folder);

		PlatformLinkNotifier.getInstance().notifyLinksAdded(PlatformLogicPlugin.getProjectManager().getPasProject(pasProject),
				Link.Domain.IEC1131, Collections.singletonList(new Link(null, folderName)));

		// save parent and new element
		Set<EObject> toSave = new HashSet<EObject>();
		toSave.add(parent);
		toSave.add(newFolder);
		PlatformLogicPlugin.getProjectManager().saveResourcesOf(
				PlatformLogicPlugin.getProjectManager().getPasProject(parent).getTransactionalEditingDomain(),
				toSave);
		refreshNavTree();
	}

	/**
	 * Create a POU
	 *
	 */
	public static Program createPOU(String name, POULanguage language) {
		// Sets only the ID, name and language; no folder, file or AST entry is made here, which
		// newPOU adds. The Program type is used for every POU kind, and the kind itself is set
		// afterwards with setType.
		Program program = (Program) Utils.populateNewID(ProgFactory.eINSTANCE.createProgram());
		program.setName(name);
		program.setLanguage(language);
		return program;
	}

	/**
	 * This overload stores empty protectedBy and CRC values and no protection date; only the
	 * status is meaningful.
	 */
	public static void createPOUProtectionProperty(Program pou, ProtectionStatus status) {
		POUProtectionProperty property = SystementitiesFactory.eINSTANCE.createPOUProtectionProperty();
		property.setProtectedBy("");
		property.setCrcNumber("");
		property.setProtectionStatus(status);
		IEC1131TEDUtils.setProtectionStatusOnPOU(pou, property);
	}

	/**
	 * The stored object is a new property each call; setProtectionStatusOnPOU attaches it to the
	 * POU passed in.
	 */
	public static void createPOUProtectionProperty(Program pou, String protectedBy, String CrcNumber,
			Date protectedOnDate, ProtectionStatus status) {
		POUProtectionProperty property = SystementitiesFactory.eINSTANCE.createPOUProtectionProperty();
		property.setProtectedOnDate(protectedOnDate);
		property.setProtectedBy(protectedBy);
		property.setCrcNumber(CrcNumber);
		property.setProtectionStatus(status);
		IEC1131TEDUtils.setProtectionStatusOnPOU(pou, property);
	}

	/**
	 * Created on first use by getLogger and read only through that method.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(POUController.class);
		}
		return logger;
	}

	/**
	 * Function blocks and programs pass an empty return type; only createFunctionPOU carries one
	 * into the initial variable section.
	 */
	public static POU createFunctionBlockPOU(POUContainer folder, String name, POULanguage language, String comment) {
		String type = ProgramType.FUNCTION_BLOCK_LITERAL.getName();
		return newPOU(folder, name, language, type, "", comment);
	}

	public static POU createFunctionPOU(POUContainer folder, String name, POULanguage language, String returnType,
			String comment) {

		// The type travels as the literal's name and is turned back into the enum by
		// ProgramType.getByName in the full newPOU.
		String type = ProgramType.FUNCTION_LITERAL.getName();

		POU pou = newPOU(folder, name, language, type, returnType, comment);
		return pou;
	}

	public static POU createProgramPOU(POUContainer folder, String name, POULanguage language, String comment) {

		String type = ProgramType.PROGRAM_LITERAL.getName();
		return newPOU(folder, name, language, type, "", comment);
	}

	/**
	 * Create a POU - Basic
	 *
	 */
	public static POU newPOU(POUContainer pous, String name, POULanguage language, String pouType, String returnType,
			String comment) {

		// NewPOUFile builds the initial variable section from the container, name, kind, return
		// type, comment and language. For LD and SFC the code section starts as XMI content; for
		// every other language it is text source chosen by POU kind.
		NewPOUFile pouFile = new NewPOUFile();
		StringBuilder varSection = pouFile.setInitialContentsVariable(pous, name, pouType, returnType, comment, language);
		StringBuilder source = null;

		if (language != POULanguage.LD && language != POULanguage.SFC) {
			source = pouFile.setInitialContentsSource(pouType);
		} else {
			source = pouFile.setInitialContentsXMI();
		}
		// Path taken: this seven-argument overload, then the eleven-argument one with protection
		// NONE, then the twenty-one-argument one, and finally the full method with silent false.
		return newPOU(pous, name, language, pouType, comment, varSection.toString(), source.toString());
	}

	/**
	 * Create a POU - Advance
	 *
	 */
	public static POU newPOU(POUContainer pous, String name, POULanguage language, String pouType, String commentText,
			String varSection, String codeSection, String protectedBy, String crcNumber, Date protectedOnDate,
			ProtectionStatus protectionStatus) {

		// The nulls mean: modification date and author fall back to now and the OS user, every
		// certification field is null so no certify property is created, and reviewer name and
		// date stay null.
		return newPOU(pous, name, language, pouType, null, null, commentText, varSection, codeSection, protectedBy,
				crcNumber, protectedOnDate, protectionStatus, null, null, null, null, null, null, null, null);
	}

	/**
	 * Create a POU; when 'silent' is set, no link notification and navigator
	 * refresh take place.
	 *
	 */
	public static POU newPOU(POUContainer pouContainer, String name, POULanguage language, String pouType,
			Date lastModFromDeploy, String author, String comment, String varSection, String codeSection,
			String protectedBy, String CrcNumber, Date protectedOnDate, ProtectionStatus protectionStatus,
			String certifiedBy, Date certifiedOnDate, String certifyNumber, String company, String authority,
			String justification, String reviewerName, Date reviewDate, boolean silent) {

		// Every POU kind is stored as a Program; its kind comes from the type name, for example
		// the name of ProgramType.FUNCTION_LITERAL from createFunctionPOU.
		Program pou = createPOU(name, language);
		pou.setType(ProgramType.getByName(pouType));
		pou.setCreationDate(new Date(System.currentTimeMillis()));
		// The fallback date is applied only further down, after the source files are written, so
		// the POU ends up with either the given date or the time of creation.
		if (lastModFromDeploy == null) {
			lastModFromDeploy = new Date(System.currentTimeMillis());
		}
		pou.setReviewerName(reviewerName);
		pou.setReviewDate(reviewDate);
		pou.setComment(comment);
		if (author == null) {
			author = System.getProperty("user.name");
		}
		pou.setAuthor(author);
		IEC1131TEDUtils.setUpICMInfoPOU(pou);
		// protectionStatus must not be null, because it is compared with equals further down; a
		// null protectedBy is stored as an empty string, and the stored CRC is always empty here.
		createPOUProtectionProperty(pou, protectedBy == null ? "" : protectedBy, "", protectedOnDate, protectionStatus);
		// A certify property is attached only when all six certification values are non-null.
		createCertifyProperty(pou, certifiedBy, certifiedOnDate, certifyNumber, company, authority, justification);

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pouContainer);
		// For example a Program named "Motor" gets the folder "P$Motor" inside the container's
		// folder.
		String pouFolder = buildFolderName(pou, pou.getName());
		// A PASException from folder, metadata or registration is logged and rethrown unchecked,
		// so the method has no throws clause; nothing after this block runs in that case.
		try {
			IFolder folder = FileUtils.createFolder(pouContainer.getFolder(), pouFolder);
			PlatformModelLogicUtil.createMetadataFile(folder, true, pasProject.getModel().getId());
			IEC1131SplitUtils.createAndInitialiseContained(pasProject, pouContainer, pou, true, "pouxmi", folder);
		} catch (PASException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}

		// Both sections are written in plain form first; for READ or READ_CERTIFY protection of an
		// LD POU, writeEncryptedToFile then works on the code section already written.
		SourceFileUtils.writeToNewFile(pou, EditorSections.VAR_SECTION, varSection);
		SourceFileUtils.writeToNewFile(pou, EditorSections.CODE_SECTION, codeSection);
		// read protected LD code is stored encrypted
		if ((protectionStatus.equals(ProtectionStatus.READ) || protectionStatus.equals(ProtectionStatus.READ_CERTIFY))
				&& language.equals(POULanguage.LD)) {
			SourceFileUtils.writeEncryptedToFile(pasProject, pou, EditorSections.CODE_SECTION);
		}

		pou.setLastModificationDate(lastModFromDeploy);
		// Gathers the new POU plus every POU reached by the safety update and the usage hierarchy
		// below.
		Set<POU> impactedPOUSet = new HashSet<POU>();
		impactedPOUSet.add(pou);
		Project project = pou.getProject();
		AstControllerFactory astControllerFactory = AstControllerFactory.getInstance();
		// The AST controller is needed for the function lookup and the usage hierarchy below; when
		// the project has none, one is created from the library root element.
		AstController astController = astControllerFactory.getAstController(project);
		if (astController == null) {
			// project file not loaded
			LibElement element = Library.getInstance().getRootElement();
			astController = astControllerFactory.createAstController(project, element);
		}
		int pouTypeValue = pou.getType().getValue();
		ArrayList<POU> pouList = new ArrayList<POU>(1);
		pouList.add(pou);
		// Runs before the AST lookups below, which search for the new POU by name and by ID.
		SyncManager.getInstance().updateWithAllClosedPOUs(project, pouList);
		// 2 is the type value of a function
		if (pouTypeValue == 2) {

			// If no function element of that name is found, the safety type is left as it is. A
			// return type judged safe by Utilities.isTypeSafe makes updateSafetyTypeForPOU run and
			// adds the POUs it returns; any other return type records STANDARD in the ICM info.
			NamedPouGetter npg = new NamedPouGetter(name);
			astController.apply(npg);
			AFunctionElem functionElem = (AFunctionElem) npg.getNamedPou();
			if (functionElem != null) {
				AFunctionVarSection functionVarSection = (AFunctionVarSection) functionElem.getVarSection();
				IType type = functionVarSection.getReturnVariable().getType();
				if (type != null && Utilities.isTypeSafe(type)) {
					// set safety type for pou and also set all parents to safety
					impactedPOUSet.addAll(LogicUtils.updateSafetyTypeForPOU(pou));
				} else {
					IEC1131TEDUtils.updateSafetyTypeinICM(Safetytype.STANDARD.getLiteral(), pou);
					impactedPOUSet.add(pou);
				}
			}
		}

		// Each element in the usage hierarchy of the new POU is mapped back to its POU by ID and
		// added to the impacted set.
		PElem pouPElem = astController.getElemById(pou.getId());
		Collection<PElem> usageHierarchy = Utilities.getUsageHierarchy(pouPElem);
		for (PElem pElem : usageHierarchy) {
			impactedPOUSet.add(ProjectNavigation.getPOUByID(project, pElem.getId()));
		}

		// One save of the POU resource, after files, dates, protection, certification and safety
		// updates are all in place.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(pou);

		// Only when not silent: a change for the POU's link type is broadcast in the IEC1131
		// domain and the whole navigator is refreshed.
		if (!silent) {
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(PlatformLogicPlugin.getProjectManager().getPasProject(project),
					Link.Domain.IEC1131, Collections.singletonList(new Link(null, pou.getLink().getType())));
			refreshNavTree();
		}
		return pou;
	}

	/**
	 * Build the name of the POU folder inside the folder structure.
	 *
	 * @return POU folder name
	 */
	public static String buildFolderName(PBaseObject pou, String folderName) {
		// TypeDefinitions is tested before Program because a type definition is also passed where
		// a Program is required (see newType), so it would otherwise get "P$". A data type "Speed"
		// becomes "D$Speed", a program "Speed" becomes "P$Speed", and any other object keeps its
		// plain name.
		StringBuilder fldName = new StringBuilder();
		if (pou instanceof TypeDefinitions) {
			fldName.append("D");
			fldName.append("$");
		} else if (pou instanceof Program) {
			fldName.append("P");
			fldName.append("$");
		}
		fldName.append(folderName);
		return fldName.toString();
	}

	/**
	 * Create a POU
	 *
	 */
	public static POU newPOU(POUContainer pous, String name, POULanguage language, String pouType,
			Date lastModFromDeploy, String author, String comment, String varSection, String codeSection,
			String protectedBy, String CrcNumber, Date protectedOnDate, ProtectionStatus protectionStatus,
			String certifiedBy, Date certifiedOnDate, String certifyNumber, String company, String authority,
			String justification, String reviewerName, Date reviewDate) {
		// Same as the full version with silent false, so the link notification and navigator
		// refresh always happen.
		return newPOU(pous, name, language, pouType, lastModFromDeploy, author, comment, varSection, codeSection,
				protectedBy, CrcNumber, protectedOnDate, protectionStatus, certifiedBy, certifiedOnDate, certifyNumber,
				company, authority, justification, reviewerName, reviewDate, false);

	}

	private static void createCertifyProperty(Program pou, String certifiedBy, Date certifiedOnDate, String certifyNumber,
			String company, String authority, String justification) {
		// Any null among the six values means no property at all, never a partially filled one.
		if (certifiedBy != null && certifiedOnDate != null && certifyNumber != null && company != null && authority != null
				&& justification != null) {
			CertifyProperty property = ProgFactory.eINSTANCE.createCertifyProperty();
			property.setCertifiedBy(certifiedBy);
			property.setDateOfCertification(certifiedOnDate);
			property.setCertificateNumber(certifyNumber);
			property.setCertifyAuthority(authority);
			property.setCompanyName(company);
			property.setJustification(justification);
			IEC1131TEDUtils.setCertifyPropertyOnPOU(pou, property);
		}

	}

	public static POU newPOU(POUContainer pous, String name, POULanguage language, String pouType, String commentText,
			String varSection, String codeSection) {
		// No protection data: protectedBy, CRC and date are null and the status is NONE.
		return newPOU(pous, name, language, pouType, commentText, varSection, codeSection, null, null, null,
				ProtectionStatus.NONE);
	}

	public static void savePOU(ASourceEditor editor, IEditorInput input, String text) {
		// Writes with a null domain object ID and a null editor section, then saves the POU's
		// properties.
		savePOU(editor, input, text, true);
	}

	public static void savePOU(ASourceEditor editor, String pasDomainObjectId, EditorSections editorSection) {
		IEditorInput editorInput = editor.getEditorInput();
		// Takes the text straight from the editor's current document, so unsaved buffer contents
		// are what gets written.
		savePOU(editor, editorInput, editor.getDocumentProvider().getDocument(editorInput).get(), true, pasDomainObjectId,
				editorSection);
	}

	public static void savePOU(ASourceEditor editor, IEditorInput input, String text, boolean saveProject) {
		// The saveProject flag decides only whether updateSavedProperties runs after the file is
		// written.
		savePOU(editor, input, text, saveProject, null, null);
	}

	public static void savePOU(ASourceEditor editor, IEditorInput input, String text, boolean saveProject,
			String pasDomainObjectId, EditorSections editorSection) {

		// input must be a POUEditorInput; this cast sits outside the try block, so a wrong type
		// throws instead of being logged.
		POUEditorInput myInput = (POUEditorInput) input;
		try {
			POU pou = myInput.getPOU();
			// Only saves of a Program's variable section reach these checks. For IL and ST POUs
			// whose code section is over 1400 lines, a warning dialog is shown, and after it is
			// closed the save goes on.
			if (pou instanceof Program && myInput.getType().equals(EditorSections.VAR_SECTION.toString())) {
				Program program = (Program) pou;
                if (program.getLanguage().equals(POULanguage.IL) || program.getLanguage().equals(POULanguage.ST)) {
					if (!performPowerflow(program)) {
						String errors = NLS.bind(ResourceMessages.POU_TOO_LARGE_TO_POWERFLOW, program.getName());
						MessageDialog errorDialog = new MessageDialog(Display.getCurrent().getActiveShell(), "PAS4000",
								null, errors, MessageDialog.WARNING, new String[] { IDialogConstants.OK_LABEL }, 0);
						errorDialog.open();
					}
				}
				// Every occurrence of the full name in the text is replaced, so a 300-character
				// name becomes its first 256 characters wherever it appears.
				Optional<String> pouName = LogicUtils.getPOUNameAsIsinAST(pou);
				if (pouName.isPresent() && pouName.get().length() > 256) {
					String shortPouName = pouName.get().substring(0, 256);
					text = text.replace(pouName.get(), shortPouName);
				}
			}

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
			// editorSection may be null when reached through the three- or four-argument
			// overloads. After writing, the build-required menu icon is refreshed.
			SourceFileUtils.writeToFile(pasProject, editorSection, myInput.getFile(), text);
			MenuItemUtil.refreshBuildRequiredIcon();
			if (saveProject) {
				updateSavedProperties(myInput);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}

	}

	/**
	 * Powerflow is only performed for POUs whose code section has at most 1400
	 * lines.
	 *
	 */
	public static boolean performPowerflow(POU pou) {
		// The line count comes from the code section document: 1400 lines gives true, 1401 gives
		// false.
		boolean performPowerflow = true;
		IDocument document = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
		if (document.getNumberOfLines() > 1400) {
			performPowerflow = false;
		}
		return performPowerflow;
	}

	/**
	 * Re-applies the current protection status and date with a null third argument, stamps the
	 * modification date and saves. total holds the start time, so the log shows the milliseconds
	 * spent on the stamp and the save.
	 */
	public static void updateSavedProperties(Program myProgram) {
		IEC1131TEDUtils.updateProtectionStatusOnPOU(myProgram.getPouProtectionProperty(),
				myProgram.getPouProtectionProperty().getProtectionStatus(), null,
				myProgram.getPouProtectionProperty().getProtectedOnDate());
		long total = System.currentTimeMillis();
		IEC1131TEDUtils.setLastModificationDate(myProgram);
		PlatformLogicPlugin.getProjectManager().saveResourceOf(myProgram);
		getLogger()
				.info("================================== Save POU-Program file:" + (System.currentTimeMillis() - total));
	}

	public static void updateSavedProperties(POUEditorInput myInput) {
		// Program includes TypeDefinitions here; other POUs, such as global variables, only get a
		// new modification date and a save, and a null POU is skipped.
		if (myInput.getPOU() instanceof Program) {
			Program myProgram = (Program) myInput.getPOU();
			updateSavedProperties(myProgram);

		} else {
			long total = System.currentTimeMillis();
			POU myPOU = myInput.getPOU();
			if (myPOU != null) {
				IEC1131TEDUtils.setLastModificationDate(myPOU);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(myPOU);
				getLogger()
						.info("================================== Save POU file:" + (System.currentTimeMillis() - total));
			}
		}
	}

	public static void savePOU(Program pou, String variable, String source) {
		// Writes both variable and code sections through setProgramResource.
		setProgramResource(pou, variable, source);
	}

	public static void saveGlobalVariables(GlobalVariables globals, String variable) {
		// Global variables have only one section, so the source argument is null.
		setProgramResource(globals, variable, null);
	}

	public static void setProgramResource(POU pou, String variable, String source) {

		try {
			// TypeDefinitions must be tested before Program because it is also a Program; a type
			// definition writes only its type section and the source is ignored. Anything that is
			// neither goes to the global section, and every exception is logged and swallowed.
			if (pou instanceof TypeDefinitions) {
				SourceFileUtils.writeToFile(pou, EditorSections.TYPE_SECTION, variable);
			} else if (pou instanceof Program) {
				SourceFileUtils.writeToFile(pou, EditorSections.VAR_SECTION, variable);
				SourceFileUtils.writeToFile(pou, EditorSections.CODE_SECTION, source);
			} else {
				SourceFileUtils.writeToFile(pou, EditorSections.GLOBAL_SECTION, variable);

			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}

	public static POU newType(TypeContainer typeContainer, String name, String returnType, String commentText) {

		NewPOUFile f = new NewPOUFile();
		// Initial type source comes from the name and return type; every protection and
		// certification value below is null, including the protection status.
		StringBuilder source = f.setInitialContentsDataType(name, returnType);
		return newType(typeContainer, name, null, null, commentText, source.toString(), null, null, null, null, null,
				null, null, null, null, null);
	}

	public static TypeDefinitions newType(TypeContainer typeContainer, String name, Date lastModificationDate, String author, String comment,
			String source, String protectedBy, String CrcNumber, Date protectedOnDate, ProtectionStatus protectionStatus, String certifiedBy,
			Date certifiedOnDate, String certifyNumber, String company, String authority, String justification) {
		// Same as the full version with silent false, so the notification and refresh always run.
		return newType(typeContainer, name, lastModificationDate, author, comment, source, protectedBy, CrcNumber, protectedOnDate,
				protectionStatus, certifiedBy, certifiedOnDate, certifyNumber, company, authority, justification, false);
	}

	/**
	 * Create a data type definition; when 'silent' is set, no link notification
	 * and navigator refresh take place.
	 *
	 */
	public static TypeDefinitions newType(TypeContainer typeContainer, String name, Date lastModFromDeploy, String author,
			String comment, String source, String protectedBy, String CrcNumber, Date protectedOnDate,
			ProtectionStatus protectionStatus, String certifiedBy, Date certifiedOnDate, String certifyNumber,
			String company, String authority, String justification, boolean silent) {

		// Follows the same path as the full newPOU but with a single type section, the "D$" folder
		// prefix and the data type extension. A PASException during folder creation is logged and
		// rethrown unchecked.
		TypeDefinitions typeDefn = (TypeDefinitions) Utils.populateNewID(ProgFactory.eINSTANCE.createTypeDefinitions());
		typeDefn.setType(ProgramType.TYPE_LITERAL);
		typeDefn.setName(name);
		typeDefn.setCreationDate(new Date(System.currentTimeMillis()));
		typeDefn.setComment(comment);
		if (author == null) {
			author = System.getProperty("user.name");
		}
		typeDefn.setAuthor(author);
		IEC1131TEDUtils.setUpICMInfoPOU(typeDefn);

		createPOUProtectionProperty(typeDefn, protectedBy == null ? "" : protectedBy, "", protectedOnDate,
				protectionStatus);
		createCertifyProperty(typeDefn, certifiedBy, certifiedOnDate, certifyNumber, company, authority, justification);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(typeContainer);
		String ddtFolder = buildFolderName(typeDefn, typeDefn.getName());
		try {
			IFolder folder = FileUtils.createFolder(typeContainer.getFolder(), ddtFolder);
			PlatformModelLogicUtil.createMetadataFile(folder, true, pasProject.getModel().getId());
			IEC1131SplitUtils.createAndInitialiseContained(pasProject, typeContainer, typeDefn, true, "dtxmi", folder);
		} catch (PASException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		SourceFileUtils.writeToNewFile(typeDefn, EditorSections.TYPE_SECTION, source);
		// The given date wins; a null date is replaced by the current time at this point, after
		// the source has been written.
		IEC1131TEDUtils.setLastModificationDate(typeDefn, Objects.nonNull(lastModFromDeploy) ? lastModFromDeploy : new Date());
		// The AST learns of the new type before the safety update runs on it.
		SyncManager.getInstance().updateASTWithClosedPOU(typeDefn.getProject(), typeDefn);
		// Saved twice: first the synced definition, then again so that any change made by
		// updateSafetyTypeForPOU is also stored.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(typeDefn);
		LogicUtils.updateSafetyTypeForPOU(typeDefn);
		PlatformLogicPlugin.getProjectManager().saveResourceOf(typeDefn);
		if (!silent) {
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(
					PlatformLogicPlugin.getProjectManager().getPasProject(typeDefn.getProject()), Link.Domain.IEC1131,
					Collections.singletonList(new Link(null, typeDefn.getLink().getType())));
			refreshNavTree();
		}
		return typeDefn;
	}

	/**
	 * Alias for the four-argument newType, so it creates, saves and notifies in the same way.
	 */
	public static POU createTypeDefinitions(TypeContainer folder, String name, String returnType, String comment) {
		return newType(folder, name, returnType, comment);
	}

	public static void savePOUComment(POU pou) {

		// The flag is read from the workbench preference store under the enum constant's name;
		// when it is false nothing changes.
		boolean commentFeature = PlatformUI.getPreferenceStore().getBoolean(FeatureEnumeration.POUCOMMENT_PREFERENCE.name());

		if (commentFeature) {
			String commentfromHal = getCommentStringFromHal(pou);
			// A null comment from the AST leaves the POU's current comment untouched.
			if (commentfromHal != null) {
				IEC1131TEDUtils.setPOUComment(pou, commentfromHal);
			}

		}
	}

	public static String getCommentStringFromHal(POU pou) {
		// The visitor walks the POU's AST element; with a null ID it is never applied and its
		// unvisited result is returned.
		POUCommentVisitor visitor = new POUCommentVisitor();
		AstControllerFactory factory = AstControllerFactory.getInstance();
		AstController astCtrlr = factory.getAstController(pou.getProject());
		if (pou.getId() != null) {
		  astCtrlr.getElemById(pou.getId()).apply(visitor);
		}
		return visitor.getResults();
	}

	public static boolean isProtected(Program program) {
		// For example READ, WRITE or READ_CERTIFY gives true, while NONE or any other status gives
		// false.
		boolean isSealed = program.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY);
		boolean isWrite = program.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.WRITE);
		boolean isRead = program.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ);

		if (!isSealed && !isWrite && !isRead) {
			return false;
		}
		return true;
	}

	public static boolean isUserAuthorized(EObject object) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(object);
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class);
		// The answer comes from the authentication service evaluating the "EDIT_FS_ST_PROJECT"
		// feature expression for the object's project, with false as the third argument.
		return authenticationService.evaluateFeatureExpression(pasProject,
				"EDIT_FS_ST_PROJECT", false);
	}

	/**
	 * Create the built-in {@link GlobalVariables} for the project,
	 * persist it to resource and save it to file
	 * 
	 * @param parent
	 * @throws PASException 
	 */
	public static GlobalVariables createResourceGlobalVariable(PBaseObject parent) throws PASException {
		// The global variables always live in the fixed folder "-IEC61131G" under "src" and are
		// registered with flag false like the top-level containers. Their section starts with
		// NewPOUFile's initial global contents, and a PASException from folder creation or
		// registration propagates.
		GlobalVariables resourceGlobalVariable = (GlobalVariables) Utils.populateNewID(ProgFactory.eINSTANCE.createGlobalVariables());
		resourceGlobalVariable.setCreationDate(new Date());
		resourceGlobalVariable.setAuthor(System.getProperty("user.name"));
		resourceGlobalVariable.setName(ResourceMessages.GLOBAL_VARIABLES);
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(parent);
		IFolder srcLocation = pasProject.getFolder("src");
		IFolder folder = FileUtils.createFolder(srcLocation, "-IEC61131G");
		PlatformModelLogicUtil.createMetadataFile(folder, true, pasProject.getModel().getId());
		IEC1131SplitUtils.createAndInitialiseContained(pasProject, parent, resourceGlobalVariable, false, "pougvxmi", folder);

		SourceFileUtils.writeToNewFile(resourceGlobalVariable, EditorSections.GLOBAL_SECTION, NewPOUFile.getInitialContentsGlobal().toString());
		// saving resource Global Variable
		PlatformLogicPlugin.getProjectManager().saveResourceOf(resourceGlobalVariable);
		return resourceGlobalVariable;
	}

}
