package com.dravera.pas.iec1131.logic.library;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationHolder;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LibraryElementIconUtils;
import com.dravera.pas.iec1131.logic.logicaladdr.LibraryResolverAstCreator;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.util.ModelIconsUtils;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * Creates POUs for the library elements used by a project and keeps them in sync with library changes.
 */
public class LibraryLoader {

	private final Project _project;
	private static Logger _logger = null;

	private boolean _updatingLibraryInProgress = false;

	private ILibraryManagementListener _libraryMangementListener = null;

	private boolean _disposed = false;
	private Map<String, Program> programLookUpMap = new HashMap<String, Program>();

	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(LibraryLoader.class);
		}

		return _logger;
	}

	private LibraryLoader(Project project) {
		this._project = project;
		initialise();
	}

	private void initialise() {
		registerLibraryMangementListener();
		this._disposed = false;
	}

	/**
	 * The null check keeps a second listener from being added when initialise() runs again on a
	 * loader that is not disposed.
	 */
	private void registerLibraryMangementListener() {
		if (this._libraryMangementListener == null) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(this._project);
			IProject eclipseProject = pasProject.getEclipseProject();
			this._libraryMangementListener = new LibraryListener(eclipseProject);
			LibraryManagement.getDefault().getLibraryManager().addListener(this._libraryMangementListener);
		}
	}

	/**
	 * Returns the loader mapped to the project's IPasProject, creating and mapping one on first
	 * use. A loader that was disposed is reused and re-initialised, so the listener is registered
	 * again instead of a second instance being mapped.
	 */
	public static LibraryLoader getInstance(Project project) {
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		LibraryLoader loader = (LibraryLoader) pasProj.getMappedObject(LibraryLoader.class);
		if (loader == null) {
			loader = new LibraryLoader(project);
			pasProj.mapObject(loader);
		} else if (loader.isDisposed()) {
			loader.initialise();
		}
		return loader;
	}

	/**
	 * Disposes the library loader mapped to the given project, if there is one.
	 */
	public static void disposeInstance(Project project) {
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		LibraryLoader loader = (LibraryLoader) pasProj.getMappedObject(LibraryLoader.class);
		if (loader != null) {
			loader.dispose();
		}
	}

	/**
	 * Returns whether the library loader has been disposed
	 * @return True if disposed or false otherwise
	 */
	public boolean isDisposed() {
		return this._disposed;
	}

	/**
	 * Removes the library listener if set and marks the loader as disposed
	 */
	protected void dispose() {
		if (this._libraryMangementListener != null) {
			LibraryManagement.getDefault().getLibraryManager().removeListener(this._libraryMangementListener);
			this._libraryMangementListener = null;
		}
		this._disposed = true;
	}




	/**
	 * Retrieve a map giving for a given POU name, the name(s) of the IEC1131 POUs which instantiate
	 * that particular FB as a non-global variable.
	 * @param controller The AST controller of the project
	 * @param pouName The name of the FB to consider
	 * @return A map, keyed on the lower case FB name, to collections of the instantiating IEC1131 POU names.
	 *          The map will be empty if the pouName does not identify a valid FB.
	 */
	private Map<String, Collection<String>> getInstantiatingPousMapFor(AstController controller, String pouName) {
		Map<String, Collection<String>> parentMap = new HashMap<String, Collection<String>>(1);
		NamedPouGetter npg = new NamedPouGetter(pouName);
		controller.apply(npg);
		if (npg.getNamedPou() instanceof IType) {
			IType pouType = (IType)npg.getNamedPou();
			VarContextGetter vcg = new VarContextGetter();
			for (ITypeReference fbInstType : pouType.getTypeRef()) {
				if (fbInstType instanceof AUserDefinedVariable) {
					((AUserDefinedVariable)fbInstType).parent().apply(vcg);
					if (!vcg.getVariableContext().equals(VarContextGetter.VariableContext.GLOBAL_VAR)) {
						String instanciator = Utilities.getContainingPElemName(fbInstType.getNode()).toLowerCase();
						// The map only ever holds the single key pouName.toLowerCase(), so this
						// lookup finds the set built on earlier iterations.
						Collection<String> parents = parentMap.get(pouName.toLowerCase());
						if (parents == null) {
							parents = new HashSet<String>();
						}
						parents.add(instanciator);
						parentMap.put(pouName.toLowerCase(), parents);
					}
				}
			}
		}
		//else defs map remains empty
		return parentMap;
	}

	private void setLastModificationDate(Program pou) {
		AstController controller = AstControllerFactory.getInstance().getAstController(_project);

		Date date = controller.getLibManager().getLastModificationDate(pou.getName());

		pou.setLastModificationDate(date);
	}

	private void setProtectedBy(Program pou, POUProtectionProperty property) {
		AstController controller = AstControllerFactory.getInstance().getAstController(_project);

		String protectedBy = controller.getLibManager().getProtectedBy(pou.getName());

		property.setProtectedBy(protectedBy);
	}

	private void setCRC(Program pou, POUProtectionProperty property) {
		AstController controller = AstControllerFactory.getInstance().getAstController(_project);

		String crc = controller.getLibManager().getCRCForPou(pou.getName());

		property.setCrcNumber(crc);
	}

	private void setHierCRC(Program pou, POUProtectionProperty property) {
		AstController controller = AstControllerFactory.getInstance().getAstController(_project);

		String hierCrc = controller.getLibManager().getCRC(pou.getName());

		property.setHierCrcNumber(hierCrc);
	}

	/**
	 * Create a dummy POU for a library POU
	 *
	 * @param fbName          - name of the POU to be created.
	 * @param programObj      - A program object to be used used to create the POU
	 */
	private void createLibraryPOU(final String fbName, EObject programObj) {
		AstController controller = AstControllerFactory.getInstance().getAstController(_project);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(this._project);
		Program pou = ProjectNavigation.getPOUByName(_project, fbName);
		if (pou == null) {
			LibraryElement element = null;
			// first check the project library
			Library projectLibrary = LibraryManagement.getDefault().getLibraryManager()
					.getProjectLibrary(pasProject.getEclipseProject());
			if (projectLibrary != null) {
				List<LibraryElement> elements = projectLibrary.getElementById(fbName);
				element = (elements != null && !elements.isEmpty()) ? elements.get(0) : null;
			}
			if (element == null) {
				Library systemLib = LibraryManagement.getDefault().getLibraryManager()
						.getProjectReferencedLibrary(pasProject.getEclipseProject());
				if (systemLib != null) {
					List<LibraryElement> elements = systemLib.getElementById(fbName);
					element = (elements != null && !elements.isEmpty()) ? elements.get(0) : null;
				}
			}

			// programLookUpMap caches every Program in an element's content, keyed by lower-cased
			// name. An element is scanned only when fbName is not cached yet. Entries are never
			// removed, so later calls reuse the cached programs.
			if (element != null && !programLookUpMap.containsKey(fbName.toLowerCase())) {
				List<EObject> content = element.getContent();
				if (content != null) {
					for (EObject root : content) {
						if (root instanceof Program) {
							Program program = (Program) root;
							programLookUpMap.put(program.getName().toLowerCase(), program);
						}
					}
				}
			}

			// When the caller passes no program, the cached program from the library element is
			// used as the source of the language, type and protection status.
			if (programObj == null) {
				programObj = programLookUpMap.get(fbName.toLowerCase());
			}

			// Default to IL FB if we can't work out what it is
			POULanguage programLanguage;
			ProgramType programType;
			String author;
			String pilzAuthor = System.getProperty("Pilz"); //$NON-NLS-1$
			Safetytype safetyType;

			// If the library element was found then load the details from the library element definition
			if (element != null) {
				switch (element.getElementType()) {
					case FUNCTION: programType = ProgramType.FUNCTION_LITERAL; break;
					case TYPE: programType = ProgramType.TYPE_LITERAL; break;
					default: programType = ProgramType.FUNCTION_BLOCK_LITERAL;
				}
				switch (element.getUsedProgrammingLanguageType()) {
					case STL: programLanguage = POULanguage.ST; break;
					case LD: programLanguage = POULanguage.LD; break;
					default: programLanguage = POULanguage.IL;
				}
				safetyType = LibraryElementUtils.getSafetyTypeOfElement(element);
				// Only user-defined elements take their manufacturer as author. All others get the
				// value of the "Pilz" system property, which is null when that property is unset.
				if (element.getElementLocationType() == ElementLocationType.USER_DEFINED) {
					author = element.getManufacturerName();
				} else {
					author = pilzAuthor;
				}
			}
			else if (programObj != null) {
				Program program = (Program) programObj;
				programLanguage = program.getLanguage();
				programType = program.getType();
				author = program.getAuthor();
				safetyType = program.getSafetytype();
			}
			else {
				getLogger().warn("createLibraryPOU is having to use default values" + //$NON-NLS-1$
						" to construct a POU to represent " + fbName + "."); //$NON-NLS-1$ //$NON-NLS-2$
				programLanguage = POULanguage.IL;
				programType = ProgramType.FUNCTION_BLOCK_LITERAL;
				author = pilzAuthor;
				safetyType = controller.getLibManager().getSafetyType(fbName);
			}

			// Create POU
			pou = POUController.createPOU(fbName, programLanguage);
			pou.setType(programType);
			pou.setCreationDate(new Date(System.currentTimeMillis()));
			pou.setAuthor(author);
			pou.setInLibrary(true);
			pou.setHidden(true);
			pou.setSafetytype(safetyType);

			// Update the last modification date from the library manager
			this.setLastModificationDate(pou);

			// Update ICM path with FB info
			IEC1131TEDUtils.setUpICMInfoPOU(pou);

			// Create dummy protection property
			if (controller.getLibManager().isPouCertified(fbName)) {
				this.createDummyProtectionProperty(pou, ProtectionStatus.READ_CERTIFY);
			} else if (programObj != null) {
				// Preserve the protection status of the source program
				this.createDummyProtectionProperty(pou, ((Program) programObj).getPouProtectionProperty().getProtectionStatus());
			} else {
				this.createDummyProtectionProperty(pou, ProtectionStatus.NONE);
			}

			// Add the POU to the POU container
			POUContainer pouContainer = ProjectNavigation.getPOUContainer(_project);
			IEC1131TEDUtils.addPOUToModel(pou, pouContainer);
			// add the used library tree node in the model
			copyUsedLibraryElements(Collections.singletonList(pou));
		}
	}

	/**
	 * Copy used library element's to the project used library folder
	 *
	 * @param allPOUs - list of all copied POU's
	 */
	private void copyUsedLibraryElements(List<Program> allPOUs) {
		if (allPOUs.size() < 1) return;

		POU firstPOU = allPOUs.get(0);
		IPasProject activePASProject = PlatformLogicPlugin.getProjectManager().getPasProject(firstPOU);

		List<String> libraryElementsUsed = new ArrayList<String>();
		libraryElementsUsed.add(firstPOU.getName());
		LibraryElementDependencyUtils.addLibraryElementsToProject(activePASProject.getModel(), libraryElementsUsed);
	}

	private void createPOUProtectionProperty(Program pou,
			POUProtectionProperty property, CertifyProperty certProperty) {
		IEC1131TEDUtils.setProtectionStatusOnPOU(pou, property);
		IEC1131TEDUtils.setCertifyPropertyOnPOU(pou, certProperty);
	}

	/**
	 * Protected-by and both CRCs come from the library manager by POU name. A CertifyProperty with
	 * empty strings is attached only for READ_CERTIFY; for any other status null is passed.
	 */
	private void createDummyProtectionProperty(Program pou, ProtectionStatus status) {
		POUProtectionProperty property =
				SystementitiesFactory.eINSTANCE.createPOUProtectionProperty();
		property.setProtectedDate(""); //$NON-NLS-1$

		this.setProtectedBy(pou, property);
		this.setCRC(pou, property);
		this.setHierCRC(pou, property);
		property.setProtectionStatus(status);

		CertifyProperty certifyProperty = null;

		if (status == ProtectionStatus.READ_CERTIFY) {
			certifyProperty = ProgFactory.eINSTANCE.createCertifyProperty();
			certifyProperty.setCertificateNumber(""); //$NON-NLS-1$
			certifyProperty.setCertifiedBy(""); //$NON-NLS-1$
			certifyProperty.setCertifyAuthority(""); //$NON-NLS-1$
			certifyProperty.setCompanyName(""); //$NON-NLS-1$
			certifyProperty.setJustification(""); //$NON-NLS-1$
		}

		this.createPOUProtectionProperty(pou, property, certifyProperty);
	}

	/**
	 * Returns whether a library update is in progress.
	 * @return	True if a library update is in progress, and false otherwise.
	 */
	public boolean isUpdatingLibraryInProgress() {
		return _updatingLibraryInProgress;
	}

	/**
	 * Sets the flag returned by {@link #isUpdatingLibraryInProgress()}.
	 * @param updateComplete  - the new value of the flag
	 */
	public void setUpdatingLibraryComplete(final boolean updateComplete) {
		_updatingLibraryInProgress = updateComplete;
	}

	/**
	 * creates library POU for the library elements.
	 *
	 * @param libraryElementName - library element name.
	 * @return true when successfully created pou for the library element name otherwise false.
	 */
	public boolean createLibraryPOUIfNecessary(String libraryElementName) {
		getLogger().trace("Creating POU for library element: " + libraryElementName); //$NON-NLS-1$
		// Internal library elements get no POU
		if (isPilzInternalLibraryElement(_project, libraryElementName)) {
			return false;
		} else {

			POU pou = ProjectNavigation.getPOUByName(_project, libraryElementName);
			// Check if we already have a POU with the name and we don't make a new one
			if (Objects.isNull(pou)) {
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(this._project);
				// The creation runs in a non-undoable EMF operation on the project's transactional
				// editing domain, because it modifies the model.
				IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
						"create library element pou...") { //$NON-NLS-1$
					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
						ILibraryManager iLibraryManager = LibraryManagement.getDefault().getLibraryManager();
						Library libraryInUse =
							iLibraryManager.getProjectReferencedLibrary(pasProject.getEclipseProject());
						if (Objects.isNull(libraryInUse)) {
							// Falls back to the default system library when the project has no
							// referenced library.
							libraryInUse = iLibraryManager.getDefaultSystemLibrary();
						}

						String libraryElemPouName = libraryElementName;
						// We may potentially have been given the ID of a library element,
						// in which case we need to get the actual name of it to make a POU.
						List<LibraryElement> elementById = libraryInUse.getElementById(libraryElemPouName);
						if (Objects.nonNull(elementById) && !elementById.isEmpty()) {
							LibraryElement libraryElement = elementById.get(0);
							libraryElemPouName = libraryElement.getElementName();
						}
						LibraryLoader libLoader = getInstance(_project);
						libLoader.createLibraryPOU(libraryElemPouName, null);
						// Dependencies are loaded after the POU exists. Each dependency recurses
						// through createLibraryPOUIfNecessary, and that stops on names that
						// already have a POU, which ends cycles.
						LibraryLoader.this.loadDependencies(libraryElemPouName);
						return Status.OK_STATUS;
					}

					@Override
					public boolean canUndo() {
						return false;
					}
				};

				try {
					operation.execute(null, null);
					return true;
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					return false;
				}
			}
			getLogger().trace("Created POU for library element: " + libraryElementName); //$NON-NLS-1$
			// This is reached only when the POU already existed, so the trace message does not
			// mean a POU was created here.
			return false;
		}
	}

	/**
	 * Creates dummy Pous for all dependent library elements
	 * @param libType - id of the library element whose dependencies are loaded
	 */
	private void loadDependencies(String libType) {
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
		IProject eclipseProject = pasProj.getEclipseProject();
		Library[] libsToSearch = new Library[] {
				LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(eclipseProject),
				LibraryManagement.getDefault().getLibraryManager().getProjectReferencedLibrary(
						eclipseProject),
		};
		LibraryElement element = null;
		for (Library lib : libsToSearch) {
			if (lib == null) {
				continue;
			}
			List<LibraryElement> libElementList = lib.getElementById(libType);
			if (libElementList != null && !libElementList.isEmpty()) {
				element = libElementList.get(0);
				break;
			}
		}
		if (element == null) {
			//early exit
			return;
		}

		List<Dependency> deps = element.getDependencies();
		getLogger().debug("Creating POUs for library element's dependencies: " + deps); //$NON-NLS-1$

		if (deps != null && deps.size() > 0) {
			for (Dependency dep : deps) {
				createLibraryPOUIfNecessary(dep.getName());
			}
		}

		// Create POUs for the other programs defined in this element
		List<EObject> content = element.getContent();

		if (content == null) {
			return;
		}

		for (EObject root : content) {
			if (!(root instanceof Program)) {
				continue;
			}
			
			Program program = (Program) root;
			if (!program.getName().equalsIgnoreCase(libType)) {
				createLibraryPOUIfNecessary(program.getName());
			}
		}
	}


	/**
	 * Retrieve a flag that indicates whether a given library element is known to be PILZ internal.
	 * @param project The project to look in
	 * @param libraryElementName The name of a library element
	 * @return True if the element should be regarded as an internal library element,
	 *         and hence should not be decorated with a POU, false otherwise.
	 */
	private static boolean isPilzInternalLibraryElement(Project project, String libraryElementName) {
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		//Pilz block check
		LibraryManager libraryManager = astController.getLibManager();
		if (Objects.nonNull(libraryManager)) {
			if (libraryManager.isInR1Library(libraryElementName)) {
				if (!libraryManager.isInR2Library(libraryElementName)) {
					//internal r1 element
					return true;
				}
			}

			IProject eclipseProject =
					PlatformLogicPlugin.getProjectManager().getPasProject(project).getEclipseProject();
			ILibraryManager iLibraryManager = LibraryManagement.getDefault().getLibraryManager();
			Library projectLibrary = iLibraryManager.getProjectLibrary(eclipseProject);
			Library projectReferencedLibrary = iLibraryManager.getProjectReferencedLibrary(eclipseProject);

			//both libraries are not accessible, check if this is a valid program then
			//that is not to be considered internal
			if (Objects.isNull(projectLibrary) && Objects.isNull(projectReferencedLibrary)) {
				POU pou = ProjectNavigation.getPOUByName(project, libraryElementName);
				if (Objects.nonNull(pou)) {
					return pou.isInLibrary();
				}
				return true;
			} else {
				//process the possibility of an element existing in the project library
				//if so it can't internal
				if (Objects.nonNull(projectLibrary)) {
					List<LibraryElement> projectLibraryElementList =
							projectLibrary.getElementById(libraryElementName);
					if (Objects.nonNull(projectLibraryElementList) && !projectLibraryElementList.isEmpty()) {
						return false;
					}
				}

				boolean isR2TopLevel = libraryManager.isTopLevelR2LibraryElement(libraryElementName);
				if (isR2TopLevel) {
					//is something we know to be a valid r2 element
					//note that anything of this nature should not be internal or filtered
					return false;
				}

				LibraryElement libraryElement = null;
				List<LibraryElement> elementById = Objects.nonNull(projectReferencedLibrary)
						? projectReferencedLibrary.getElementById(libraryElementName) : null;
				if ((Objects.nonNull(elementById) && !elementById.isEmpty())) {
					libraryElement = elementById.get(0);
					if (Objects.nonNull(libraryElement) &&
							(libraryElement.getElementLocationType() != ElementLocationType.USER_DEFINED))
					{
						getLogger().debug("Found PILZ internal library element for: " + libraryElementName); //$NON-NLS-1$
						return true;
					}

				}

				//could be internal, if it is not in the list of known elements
				Collection<String> blockNames = libraryManager.getLibFBExceptSTDAndInternPilzBls();
				Optional<String> matchingFb =
						blockNames.parallelStream().filter(e -> e.equalsIgnoreCase(libraryElementName)).findAny();

				if (!matchingFb.isPresent()) {
					List<String> allDDTLibraryElements =
							libraryManager.getAllDDTLibraryElements(eclipseProject);
					Optional<String> matchingDDT =
							allDDTLibraryElements.stream().filter(e -> e.equalsIgnoreCase(libraryElementName))
							.findFirst();
					if (!matchingDDT.isPresent()) {
						getLogger()
								.debug("UFO detected... and an alien named: " + libraryElementName + " has landed!"); //$NON-NLS-1$ //$NON-NLS-2$
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Checks whether an FB that is not found in the referenced library is instantiated by a single
	 * Pilz internal POU.
	 * @param fbName Name of the FB to check
	 * @param project The current project to use for looking up instantiating programs.
	 * @param instantiators Names of the IEC1131 POUs which instantiate this FB
	 * @return True if we think this FB is Pilz internal, and false otherwise.
	 */
	private static boolean isThisPilzInternal(String fbName, Project project,
											Collection<String> instantiators) {
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		IProject eclipseProject = pasProj.getEclipseProject();

		Library projectLib = LibraryManagement.getDefault().getLibraryManager().
				getProjectReferencedLibrary(eclipseProject);
		if (projectLib != null) {
			List<LibraryElement> libElementList = projectLib.getElementById(fbName);
			if (libElementList != null && !libElementList.isEmpty()) {
				return false;
			}
			if (instantiators != null && instantiators.size() == 1) {
				LibraryElement element = null;
				for (String instantiator : instantiators) {
					POU p = ProjectNavigation.getPOUByName(project, instantiator);
					if (p == null) {
						return true; // no pou found for instantiator, means its elem is not valid
					}
					boolean isPilzBlock = ModelIconsUtils.checkForPilzBlock((Program) p);
					if (p.isInLibrary() && isPilzBlock) {
						return true;
					}

					List<LibraryElement> libElementList2 = projectLib.getElementById(p.getName());
					if (libElementList2 != null && !libElementList2.isEmpty()) {
						element = libElementList2.get(0);
						// The loop runs at most once, because instantiators.size() == 1 was
						// checked above.
						break; //we need the first occurence
					}

				} // end for
				if ((element != null && element.getElementLocationType() != ElementLocationType.USER_DEFINED)) {
					return true;
				}
			}
			return false;
		} //end if System lib is present

		return true;
	}

  /**
   * returns true if the libraryElement is present in the project library otherwise false.
   * @param name - Element Name.
   * @return true if the libraryElement is present in the project library otherwise false.
   */
    public static boolean isInProjectLibrary(IProject project, String name) {
      final Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(project);
        // This counts only a non-empty list as present, and it expects the
        // project library to exist.
        List<LibraryElement> elements = projectLibrary.getElementById(name);
        if (elements != null && !elements.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Removing the mapped resolver makes it be rebuilt on next use, so it reflects the changed
     * library contents.
     */
    public static void clearLibraryResolverAstCreator(IPasProject project) {
      project.removeMappedObject(LibraryResolverAstCreator.LibraryAstResolver.class);
    }

	/**
	 * Library management listener that keeps the library POUs of the project up to date.
	 */
	private class LibraryListener extends ILibraryManagementListener.Stub {

		private final IProject project;

		/**
		 * Constructor
		 * @param libManagementListenerProject the eclipse project to listen for
		 */
		public LibraryListener(final IProject libManagementListenerProject) {
			super();
			this.project = libManagementListenerProject;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void projectReferencedLibraryChanged(final IProject project, final Library library) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName());
			clearLibraryResolverAstCreator(pasProject);
			copyLibraryElementsReferencesByMigratedR1Project(project, library);
		}

		/**
		 * copy library element's references used by migrated R1 project.
		 *
		 * @param project - project for which referenced library element's needs to be copied.
		 */
		private void copyLibraryElementsReferencesByMigratedR1Project(IProject project, Library library) {
			AstController astController =
					AstControllerFactory.getInstance().getAstController(_project);
			ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
	      Library projectLib = libraryManager.getProjectLibrary(project);

			if ((projectLib != null)) {

				if (projectLib.getElements().size() == 0) {
					List<String> usedLibraryElementsNameList = getAllUsedLibraryElementsName(project);
					for (String libElemName : usedLibraryElementsNameList) {

						List<LibraryElement> libraryElementList = library.getElementById(libElemName);
						if (libraryElementList !=null) {
							libraryElementList.forEach(libraryElement -> {
								libraryManager.addLibraryElement(projectLib, libraryElement);

								// Update unresolved library element link in AST
							   astController.resetLibraryElemInAst(libraryElement.getId());
							   EditorController.updateProblemMarkers(_project);
							});
						}
					}
				}
			}
		}

		private List<String> getAllUsedLibraryElementsName(IProject project) {
		 List<String> usedLibraryElementNameList = new ArrayList<String>();
		 Project model = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName()).getModel();
		 AstController astCtrler = AstControllerFactory.getInstance().getAstController(model);
			if (astCtrler != null) {
			PAspect astRoot = astCtrler.getAstRoot();
			if (astRoot != null) {
				LinkedList<PElem> libraryElementList = astRoot.getLibelem();
				if (libraryElementList != null) {
					PouNameGetter png = new PouNameGetter();
					for (PElem elem : libraryElementList) {
						elem.apply(png);
						usedLibraryElementNameList.add(png.getName());
					}
				}
			}
			}
			return usedLibraryElementNameList;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void elementRemoved(final Library library, final LibraryElement element) {
			Library referencedLib = LibraryManagement.getDefault().getLibraryManager()
					.getProjectReferencedLibrary(project);

			// Identity comparison: only removals from this project's referenced library update
			// POUs. Any other library only has its project image removed.
			if (library == referencedLib) {
				List<EObject> content = element.getContent();

				if (content == null) {
					return;
				}

				for (EObject root : content) {
					if (!(root instanceof Program)) {
						continue;
					}

					Program program = (Program) root;

					// Make sure that the affected POUs get updated
					SyncManager manager = SyncManager.getInstance();
					AstController projASTController =
							AstControllerFactory.getInstance().getAstController(_project);
					HashSet<POU> pouSet = new HashSet<POU>();
					Map<String, Collection<String>> instantiatingPOUsMap =
						getInstantiatingPousMapFor(projASTController, program.getName());
					Collection<String> instantiatingPOUs =
						instantiatingPOUsMap.get(program.getName().toLowerCase());
					if (instantiatingPOUs != null && instantiatingPOUs.size() > 0) {
						for (String instantiatingPOU : instantiatingPOUs) {
							// getPOUByName may return null for an instantiator name, and the
							// HashSet then holds a null entry.
							pouSet.add(ProjectNavigation.getPOUByName(_project, instantiatingPOU));
						}
					}
					POU p = ProjectNavigation.getPOUOrTypeFromName(_project, program.getName());
					if (p != null) {
						pouSet.add(p);
					}

					// Update used library element resolver
					projASTController.resetLibraryElemInAst(element.getId());

					ArrayList<POU> pousToUpdate = new ArrayList<POU>();
					pousToUpdate.addAll(pouSet);
					manager.updateWithAllClosedPOUs(_project, pousToUpdate);

					EditorController.updateProblemMarkers(pouSet);
					IPasProject project =
							PlatformLogicPlugin.getProjectManager().getPasProject(library);
					clearLibraryResolverAstCreator(project);
					if (p != null) {
						Link link = new Link(null, p.getLink().getType());
						PlatformLinkNotifier.getInstance().notifyObjectsChanged(project,
								Link.Domain.IEC1131, Collections.singletonList(link));
					}
					LibraryElementIconUtils.removeSystemImage(element);
				}
			} else {// remove from local library
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
						_project);
				LibraryElementIconUtils.removeProjectImage(pasProject, element);
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void elementAdded(final Library library, final LibraryElement element) {
			Library projectLib =
					LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(project);
			Library referencedLib = LibraryManagement.getDefault().getLibraryManager()
					.getProjectReferencedLibrary(project);

			if (library == referencedLib || library == projectLib) {
				List<EObject> content = element.getContent();

				if (content == null) { return; }

				for (EObject root : content) {
					if (root instanceof Program) {
						Program program = (Program) root;
						LibraryManager libManager =
								AstControllerFactory.getInstance().getAstController(_project).getLibManager();
						String programName = program.getName();
						ProgramType programType = program.getType();
						boolean isR2TopLevelLibraryElement = libManager.isTopLevelR2LibraryElement(programName);
						boolean isR2DDTLibraryElement = libManager.isR2DDTLibraryElement(programName);
						boolean isR2 = libManager.isInR2Library(programName);

						// Skips R2 programs unless they are a top-level FB or function, or a DDT
						// type.
						if ((isR2) &&
							((programType != ProgramType.FUNCTION_BLOCK_LITERAL &&
							  programType != ProgramType.FUNCTION_LITERAL) ||
							  !isR2TopLevelLibraryElement) &&
							 (programType != ProgramType.TYPE_LITERAL || !isR2DDTLibraryElement)) {
							// skip R2 elements that are neither top level FBs/functions nor DDTs
							continue;
						}
						IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
						if (library == referencedLib) {
							LibraryElementIconUtils.updateSystemImage(pasProject, element);
						} else {
							LibraryElementIconUtils.updateProjectImage(pasProject, element);
						}
						// contains() is case-sensitive here, unlike the checks in
						// isPilzInternalLibraryElement. The method returns after the first
						// matching program, so at most one program per element is added.
						if (libManager.getLibFBExceptSTDAndInternPilzBls().contains(programName) &&
								 !isInProjectLibrary(pasProject.getEclipseProject(), programName)) {
							addNewElement(root, program);
							return;
						}
					}
				}

			}
		}

		/**
		 * Does nothing when no POU depends on the program. Markers are updated before the POU is
		 * created, and the resolver is cleared before the link notification.
		 */
		private void addNewElement(EObject root, Program program) {
			Set<POU> pouSetToBeUpdated = getDependentPOUs(program);

			if (!pouSetToBeUpdated.isEmpty()) {
				updateProblemMarkers(pouSetToBeUpdated);
				createLibraryPOUIfNecessary(program.getName());
				Program pou = ProjectNavigation.getPOUByName(_project, program.getName());
				if (pou != null) {
					LogicUtils.updateSafetyTypeForPOU(pou);
				}
				IPasProject project =
						PlatformLogicPlugin.getProjectManager().getPasProject(_project);
				clearLibraryResolverAstCreator(project);
				// Title images are updated only when the workbench is running and editors are
				// open, so headless runs skip the UI access.
				if (PlatformUI.isWorkbenchRunning()) {
					IEditorReference[] editorRef =
							PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().
								getEditorReferences();
					if ((editorRef != null) && (editorRef.length > 0)) {
						EditorController.updateTitleImage(pouSetToBeUpdated);
					}
				}
				Link link = new Link(null, program.getLink().getType());
				PlatformLinkNotifier.getInstance().notifyObjectsChanged(project,
						Link.Domain.IEC1131, Collections.singletonList(link));
			}
		}

		private Set<POU> getDependentPOUs(POU pou) {
			AstController projASTController = AstControllerFactory.getInstance().getAstController(
					_project);
			HashSet<POU> pouSetToBeUpdated = new HashSet<>();
			Set<PElem> dependentPElems = new HashSet<>();
			String programName = pou.getDisplayName();
			DecorationManager decorationManager = projASTController.getDecorationManager();

			// Use incomplete decorations to identify dependent POUs
			Optional<HashSet<DecorationHolder<ITypeReference>>> incompletetyprref =
					decorationManager.getIncompleteTypeDecorations().getIncompletDecorationsFor(programName);

			if (incompletetyprref.isPresent()) {
					incompletetyprref.get().forEach(e ->
					dependentPElems.add(Utilities.getContainingElem(e.getDecoration().getNode())));

			}

			Optional<HashSet<DecorationHolder<PFunctionRef>>> incompletefuncrref =
					decorationManager.getIncompleteFuncDecorations().getIncompletDecorationsFor(programName);
			if (incompletefuncrref.isPresent()) {
				incompletefuncrref.get().forEach(e ->
						dependentPElems.add(Utilities.getContainingElem(e.getDecoration().getFunctionName())));

			}

			// AST navigation over type and function references is used only when no incomplete
			// decorations named the program.
			if (dependentPElems.isEmpty()) {
				// AST Navigation
				NamedPouGetter npg = new NamedPouGetter(programName);
				projASTController.apply(npg);
				TextNode pouTextNode = npg.getNamedPou();
				if (pouTextNode instanceof IType) {
					for (ITypeReference typeReference : ((IType) pouTextNode).getTypeRef()) {
						dependentPElems.add(Utilities.getContainingElem(typeReference.getNode()));
					}
				} else if (pouTextNode instanceof AFunctionElem) {
					for (PFunctionRef funcRef : ((AFunctionVarSection) (((AFunctionElem) pouTextNode)
							.getVarSection())).getFunctionDefinitionRef()) {
						dependentPElems.add(Utilities.getContainingElem(funcRef
								.getFunctionDefinition()));
					}
				}
			}
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(
					project.getName());
			// A library element is resolved by its containing element's name, and a project
			// element by its id. Lookups that find nothing are dropped.
			for (PElem dependentPElem : dependentPElems) {
				if (Utilities.isLibraryElement(dependentPElem, projASTController)) {
					String pElemName = Utilities.getContainingPElemName(dependentPElem);
					Program pouOrTypeFromName =
							ProjectNavigation.getPOUOrTypeFromName(pasProject.getModel(), pElemName);
					if (Objects.nonNull(pouOrTypeFromName)) {
						pouSetToBeUpdated.add(pouOrTypeFromName);
					}
				} else {
					Program programFromID = ProjectNavigation.getProgramFromID(dependentPElem.getId(),
							pasProject.getModel());
					if (Objects.nonNull(programFromID)) {
						pouSetToBeUpdated.add(programFromID);
					}
				}
			}
			return pouSetToBeUpdated;
		}

		/**
		 * Update problem markers for updated POUs
		 * @param pouSet - set of updated pou's.
		 */
		private void updateProblemMarkers(Set<POU> pouSet) {

			ArrayList<POU> pousToUpdate = new ArrayList<POU>();
			pouSet.forEach(p -> {
				if (!EditorController.isDirty(p)) {
					pousToUpdate.add(p);
				}
			});
			SyncManager.getInstance().updateWithAllClosedPOUs(_project, pousToUpdate);
			EditorController.updateProblemMarkers(new HashSet<POU>(pouSet));
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void elementReplaced(final Library library, final LibraryElement oldLibraryElement,
				final LibraryElement newLibraryElement) {
			ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
			Library referencedLibrary = libraryManager.getProjectReferencedLibrary(project);
			IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
			IPasProject pasProject = projectManager.getPasProject(_project);
			if (library == referencedLibrary) {
				LibraryElementIconUtils.updateSystemImage(pasProject, newLibraryElement);
			} else {
				LibraryElementIconUtils.updateProjectImage(pasProject, newLibraryElement);
			}

			Library projectLibrary = libraryManager.getProjectLibrary(project);
			String newLibraryElementName = newLibraryElement.getElementName();
			List<LibraryElement> libraryElementList = (projectLibrary != null)
					? projectLibrary.getElementById(newLibraryElementName) : null;
			boolean inProjectLibrary = libraryElementList != null && !libraryElementList.isEmpty();

			// If (1)the library element to be replaced is missing in the project library
			// and referenced library must be replaced and(2) if it is found in the project library
			// then local library must be updated.
			if ((!inProjectLibrary && library == referencedLibrary) ||
					(inProjectLibrary && library == projectLibrary)) {

				List<EObject> content = newLibraryElement.getContent();
				if (content == null) { return; }

				// Prepare the links that will need to be updated
				List<Link> changedLinks = new ArrayList<Link>();

				for (EObject root : content) {
					if (root instanceof Program) {
						Program program = (Program) root;
						ProgramType programType = program.getType();
						String programName = program.getName();

						// Only FBs and types are processed; functions are ignored here.
						if (programType == ProgramType.FUNCTION_BLOCK_LITERAL || programType == ProgramType.TYPE_LITERAL) {
							POU p = ProjectNavigation.getPOUByName(_project, programName);
							if (p != null) {
								ArrayList<POU> allPOUs = new ArrayList<POU>();
								allPOUs.add(p);

								// create POU for fb when needed (e.g. for dep blocks)
								AstController projASTController = AstControllerFactory.
										getInstance().getAstController(_project);
								Map<String, Collection<String>> instantiatingPOUsMap =
									getInstantiatingPousMapFor(projASTController, programName);
								boolean isPilzInternal = isThisPilzInternal(programName, p.getProject(),
										instantiatingPOUsMap.get(programName.toLowerCase()));
								if (!isPilzInternal) {
									// createLibraryPOU returns at once because p exists, so this
									// call has no effect on this path.
									createLibraryPOU(programName, root); // will only process if pou does not exist
								}

								IEC1131TEDUtils.updateSafetyTypeinICM(program.getSafetytype().getLiteral(), p);
								LogicUtils.updateSafetyTypeForPOU(p);

								POUProtectionProperty origProtectionStatus =
										 ((Program) root).getPouProtectionProperty();
								IEC1131TEDUtils.updateProtectionStatusOnPaste(origProtectionStatus,
										 ((Program) p).getPouProtectionProperty());



								// Update the certify property with the values that were in the
								// copied (model) POU.
								CertifyProperty origCertifyProperty = ((Program) root).getCertifyProperty();
								IEC1131TEDUtils.updateCertifyPropertyOnPaste((Program) p, origCertifyProperty);

								// If we are setting a certify property
								if (origCertifyProperty != null) {
									// Get a list of all dependent POUs
									Set<POU> pouSet = new HashSet<POU>();
									pouSet.addAll(HalDependentPOUsUtils.getAllDependentPOUs(p, true));

									LinkedHashSet<Program> allDependent1131POUs = new LinkedHashSet<Program>();

									if ((pouSet != null) && (!pouSet.isEmpty())) {
										for (POU pou : pouSet) {
											if (pou instanceof Program) {
												allDependent1131POUs.add((Program) pou);
											}
										}
									}
									// Remove the replaced program from the watch list
									LogicUtils.removeFromVariableWatch(
											new HashSet<Program>(Collections.singletonList(((Program) root))),
											pasProject);
								}
								projectManager.saveResourceOf(p);
								changedLinks.add(new Link(null, p.getLink().getType()));
							} else { // pou does not exist so create one
								addNewElement(root, program);
								}
							}
					}//end if instanceof pou
				}
				// Notify a change of the links if necessary
				if (!changedLinks.isEmpty()) {
					IPasProject project = projectManager.getPasProject(library);
					clearLibraryResolverAstCreator(project);
					PlatformLinkNotifier.getInstance().notifyObjectsChanged(project,
							Link.Domain.IEC1131, changedLinks);
					}
				}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean initElementReplaced(final Library library,
				final LibraryElement oldVersion,
				final LibraryElement newVersion) {
			Library referencedLib = LibraryManagement.getDefault().getLibraryManager().
					getProjectReferencedLibrary(project);
			Library projectLib =
					LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(project);

			// Returns true when the change is to a project library that holds the element, or to
			// the referenced library when the project library lacks it. Only the first case
			// refreshes the AST and markers.
			List<LibraryElement> projectLibElements = projectLib.getElementById(newVersion.getElementName());
			boolean inProjectLib = projectLibElements != null && !projectLibElements.isEmpty();
			if (inProjectLib && (library == projectLib)) {
				List<EObject> content = newVersion.getContent();
				for (EObject root : content) {
					if (root instanceof Program) {
						AstController projASTController = AstControllerFactory.getInstance().
								getAstController(_project);
						if (projASTController.getAstRoot().getLibelem() != null) {
							// Update used library element resolver
							projASTController.resetLibraryElemInAst(newVersion.getElementName());
						}

						POU pou = ProjectNavigation.getPOUByName(_project, newVersion.getElementName());
						if (pou != null) {
							Set<POU> pouSet = new HashSet<POU>();
							pouSet.addAll(HalDependentPOUsUtils.getAllDependentPOUs(pou, true));
							// The cast works only because pouSet is created as a HashSet just
							// above.
							EditorController.updateProblemMarkers((HashSet<POU>) pouSet);
						}
					}
				}
				return true;
			} else if (!inProjectLib && (library == referencedLib)) {
				return true;
			}
			return false;
		}
	}
}
