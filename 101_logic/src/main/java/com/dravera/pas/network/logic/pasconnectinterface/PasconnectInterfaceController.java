package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.network.pasconnectinterface.model.ModelFactory;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectDataService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.DefaultOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;

public class PasconnectInterfaceController implements IPasEventListener {
	
	/**
	 * The xmi filename for the pasconnect interface file 
	 * that holds the persisted list of pasconnect vars.
	 */
	public static final String PASCONNECT_INTERFACE_XMI_FILE_NAME =
			"pasconnect_interface.xmi";
	
	/**
	 * The xmi file extension for the pasconnect interface file
	 * that holds the persisted list of pasconnect vars.
	 */
	public static final String PASCONNECT_INTERFACE_XMI_FILE_EXT =
			"xmi";
	
	private IPasProject _pasProject;
	private PasconnectInterfaceResourceListener _resourceListener;
	private PasconnectInterfaceMappingManager _mappingManager;
	private TransactionalEditingDomain _editingDomain;
	private Resource _pasconnectInterfaceResource;
	private IOperationHistory _oh;
	private IPasConnectIdGenerator _pasConnectIdGenerator;
	
	private static final String[] PAS_EVENTS = {
		"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent",
		"com.dravera.pas.platform.logic.project.close",
		"com.dravera.pas.platform.logic.project.inactivefinalisation",
		"com.dravera.pas.platform.logic.project.predelete"
	};
	
	/**
	 * Factory method to get a singleton instance
	 * of this controller to a project 
	 */
	public static synchronized PasconnectInterfaceController getInstance(IPasProject pasProject) {
		PasconnectInterfaceController controller = 
				(PasconnectInterfaceController)
				pasProject.getMappedObject(PasconnectInterfaceController.class);
		// getInstance is synchronized, so concurrent callers for the same project share one
		// controller.
		if (controller == null) {
		  controller = 
			new PasconnectInterfaceController(pasProject);
		  pasProject.mapObject(controller);
		}
		return controller;
	}
	
	private PasconnectInterfaceController(IPasProject pasProject) {
		_pasProject = pasProject;
		_pasConnectIdGenerator = new PasConnectUUIdGenerator();
		_resourceListener = 
			new PasconnectInterfaceResourceListener(pasProject);
		setupEditingDomainResourceAndContainer();
		// The editing domain is created during setup, so the listener can only be attached after
		// that call.
		getEditingDomain().addResourceSetListener(_resourceListener);
		PasNotifier.getInstance().addListener(this, PAS_EVENTS);
		// This runs after setupEditingDomainResourceAndContainer because it reads the container's
		// variables, and the container only exists once the resource is loaded or created.
		_mappingManager = new PasconnectInterfaceMappingManager(pasProject, getPasconnectInterfaceContainer().getVariables());
	}
	
	/**
	 * Get the set of devices associated with this sub project's pasconnect model
	 * @return The set of devices, can be empty if none found/pasconnect model doesn't exist
	 */
	public HashSet<String> getPasconnectAssociatedWithDevice() {	
		HashSet<String> devices = new HashSet<String>();
		Map<String,Link> pasconnectVars = new HashMap<String,Link>();
		if (PASconnectUtils.isPASconnectSubProject(_pasProject)) {
		  for (PasconnectInterfaceVar var : getPasconnectInterfaceContainer().getVariables()) {
			  pasconnectVars.put(var.getLogicalAddress(), var.getLink());
		  }
				
		  devices = getDevices(_pasProject, pasconnectVars);
		}
		
		return devices;
	}
	
	private HashSet<String> getDevices(IPasProject project, Map<String,Link> pasconnectVars) {
		HashSet<String> devices = new HashSet<String>();
		
		PASconnectDataService dataService = PASconnectDataService.getInstance();
		Map<String, List<IPASconnectVar>> allMappableVariables = dataService.getAllMappableVariables(project);
		for (String deviceName : allMappableVariables.keySet()) {
			for (IPASconnectVar var : allMappableVariables.get(deviceName)) {
				// Each logical address is removed once it matches, so a var is counted for at most
				// one device. The first device visited that lists the address claims it, and
				// HashMap key order decides which device that is.
				Link pasConnectVarLink = pasconnectVars.remove(var.getEngLogicalAddress());
				if (pasConnectVarLink != null) {
					// Device names are stored in lower case, so two names that differ only in case
					// count as one device.
					devices.add(deviceName.toLowerCase());
					// One matching var is enough to mark the device, so the rest of that device's
					// list is skipped.
					break;
				}
			}
		}
		
		return devices;
	}
	
	/**
	 * Dispose this controller. This method is responsible
	 * for freeing up any resources and removing
	 * any static references held by the controller.
	 */
	public static void dispose(IPasProject pasProject) {
		PasconnectInterfaceController controller = 
				(PasconnectInterfaceController)
				pasProject.getMappedObject(PasconnectInterfaceController.class);
		if (controller != null) {
			PasNotifier.getInstance().removeListener(controller, PAS_EVENTS);
			controller.dispose();
		}
	}
	/**
	 * Dispose this controller.
	 */
	private void dispose() {
		// The editing domain is disposed before the mapped object is removed. A later getInstance
		// for this project then builds a new controller with a new domain instead of returning
		// this disposed one.
		_editingDomain.dispose();
		_pasProject.removeMappedObject(PasconnectInterfaceController.class);
		_mappingManager.removeListeners();
		_mappingManager = null;
	}
	
	/**
	 * Setup the editing domain, the resource and container
	 * for the underlying model associated 
	 * with this controller.
	 */
	private void setupEditingDomainResourceAndContainer() {
		
		ResourceSet resourceSet = new ResourceSetImpl();
		IFolder srcFolder = 
			_pasProject.getFolder("src");
		IFolder pasConnectFolder =
				srcFolder.getFolder("-PASCONNECT");
		URI semanticResourceURI = 
			_pasProject.getURIFromFolder(PASCONNECT_INTERFACE_XMI_FILE_NAME, 
					pasConnectFolder);
		
		// check if the file exists, if it doesn't we'll create a template instance
		// of the file with a container object inside.
		try {
			// Refreshing first brings the workspace view in line with the disk, so the exists()
			// check below sees a file written outside Eclipse. A failed refresh is only logged,
			// and the exists() check then uses whatever state the workspace already had.
			getPasconnectInterfaceFile().refreshLocal(IResource.DEPTH_ONE, new NullProgressMonitor());
			getPasconnectInterfaceFile().clearHistory(null);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		if (getPasconnectInterfaceFile().exists()) {
			_pasconnectInterfaceResource = 
				resourceSet.getResource(semanticResourceURI, true);
		} else {
			_pasconnectInterfaceResource = resourceSet.createResource(semanticResourceURI);
			_pasconnectInterfaceResource.getContents().
					add(ModelFactory.eINSTANCE.createPasconnectInterfaceContainer());
			// A new resource counts as modified after the container is added, so saveAll writes
			// the template file at once. The next setup then loads it instead of creating it
			// again.
			saveAll();
		}
		// Every proxy is resolved before the editing domain wraps the resource set, so later reads
		// of the container don't load other resources lazily.
		EcoreUtil.resolveAll(_pasconnectInterfaceResource);
		_editingDomain = 
			WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(resourceSet,
					getOperationHistory());
	}
	
	/**
	 * Get the editing domain that is associated
	 * with this controller.
	 * 
	 * @return The transactional editing domain.
	 */
	public TransactionalEditingDomain getEditingDomain() {
		return _editingDomain;
	}
	
	/**
	 * Get the pasconnect interface file
	 * @return The IFile handle to the file
	 */
	public IFile getPasconnectInterfaceFile() {
		IFolder srcFolder = 
				_pasProject.getFolder("src");
		IFolder pasConnectFolder =
			srcFolder.getFolder("-PASCONNECT");
		return _pasProject.getFileFromFolder(PASCONNECT_INTERFACE_XMI_FILE_NAME, pasConnectFolder);
	}
	
	/**
	 * Get the underlying resource that holds the 
	 * persisted information about the mapping of 
	 * pasconnect vars to logical addresses/links.
	 * @return The resource.
	 */
	public Resource getPasconnectInterfaceResource() {
		return _pasconnectInterfaceResource;
	}
	
	/**
	 * Get the operation history that this controller will
	 * use that controls any undo/redo features.
	 * @return The operation history.
	 */
	private IOperationHistory getOperationHistory() {
		// The history is chosen once and kept. A project that is ignored at first keeps its
		// private DefaultOperationHistory, so its edits never enter the shared undo stack, even
		// after it becomes visible.
		if (_oh == null) {
			if (shouldIgnoreProject(_pasProject)) {
				_oh = new DefaultOperationHistory();
			} else {
				_oh = PlatformLogicPlugin.getProjectManager().getOperationHistory();
			}
		}
		return _oh;
	}
	
	/**
	 * A project is ignored when it is inactive. An active project is also ignored in shadow mode,
	 * when it is hidden in the GUI, or when its Eclipse project is closed.
	 */
	public static boolean shouldIgnoreProject(IPasProject project) {
		if (project.isActive()) {
			if (PlatformLogicPlugin.getProjectManager().isShadowMode()
					|| project.isHiddenInGui()
					|| !project.getEclipseProject().isOpen()) {
				return true;
			}
		} else {
			return true;
		}
		return false; // normal case
	}
	
	public void saveAll() {
		try {
			Resource resource = getPasconnectInterfaceResource();
			// The save only runs when the resource is modified, so an unchanged model is never
			// rewritten.
			if (resource.isModified()) {
				resource.save(Collections.EMPTY_MAP);
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * Get the container in the resource.
	 * @return The container.
	 */
	public PasconnectInterfaceContainer getPasconnectInterfaceContainer() {
		// This relies on the container being the first root object. The setup puts it there for a
		// new file, and an existing file is expected to hold it in the same place.
		return (PasconnectInterfaceContainer) getPasconnectInterfaceResource().getContents().get(0);
	}
	
	/**
	 * Execute the given operation, allows
	 * for error handling
	 * 
	 * @param op The operation to execute
	 * @throws RuntimeException if the execution fails.
	 */
	private IStatus execute(AbstractEMFOperation op) {
		try {
			IStatus status = getOperationHistory().execute(op, new NullProgressMonitor(), null);
			return status;
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			// A failed operation is logged and then rethrown unchecked, so callers of add, remove,
			// refactor and assign don't have to declare ExecutionException.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Add a new pasconnect var in the model.
	 * 
	 * @param variableToAdd The new variable to add in the model
	 */
	public void addVariable(PasconnectInterfaceVar variableToAdd) {
		addVariables(Collections.singleton(variableToAdd));
	}
	
	/**
	 * Add a collection of pasconnect vars in the model.
	 * 
	 * @param variablesToAdd The new variables to add in the model
	 */
	public void addVariables(Collection<PasconnectInterfaceVar> variablesToAdd) {
		// Null or empty input returns before any operation is run, so no empty undo entry is
		// recorded and no event fires.
		if (variablesToAdd == null || variablesToAdd.isEmpty())
			return;
		
		AddPasconnectVariableOperation op = new AddPasconnectVariableOperation(this, variablesToAdd);
		execute(op);
		firePasconnectVarAddedEvent(variablesToAdd);
	}
	
	/**
	 * Remove a pasconnect var in the model.
	 * 
	 * @param variableToRemove The variable to remove in the model
	 */
	public IStatus removeVariable(PasconnectInterfaceVar variableToRemove) {
		return removeVariables(Collections.singleton(variableToRemove));
	}
	
	/**
	 * Remove a collection of pasconnect vars in the model.
	 * 
	 * @param variablesToRemove The variables to remove in the model
	 */
	public IStatus removeVariables(Collection<PasconnectInterfaceVar> variablesToRemove) {
		// Null or empty input reports success without running an operation or firing an event.
		if (variablesToRemove == null || variablesToRemove.isEmpty())
			return Status.OK_STATUS;
		
		RemovePasconnectVariableOperation op = new RemovePasconnectVariableOperation(this, variablesToRemove);
		IStatus status = execute(op);
		// The removed event fires only when the status equals Status.OK_STATUS. Any other status,
		// warnings included, sends no event, while addVariables fires its event whatever the
		// status.
		if (status.equals(Status.OK_STATUS)) {
			firePasconnectVarRemovedEvent(variablesToRemove);
		}
		return status;
	}
	
	/**
	 * Get the map of all mappable logical addresses
	 * to pasconnect vars of all devices for this 
	 * project.
	 * 
	 * @return Returns the map of all mappable vars against
	 * their logical address keys.
	 */
	public Map<String, IPASconnectVar> getMappableVariables() {
		PASconnectDataService dataService =
				PASconnectDataService.getInstance();
		Map<String, List<IPASconnectVar>> vars = 
				dataService.getAllMappableVariables(_pasProject);
		Map<String, IPASconnectVar> mappableVariables = 
				new HashMap<String, IPASconnectVar>();
		for (List<IPASconnectVar> varList : vars.values()) {
			for (IPASconnectVar var : varList) {
				// If two devices expose the same logical address, the device iterated last wins.
				mappableVariables.put(var.getEngLogicalAddress(),
						var);
			}
		}
		return mappableVariables;
	}
	
	/**
	 * Create a new pasconnect var instance.
	 * 
	 * @param logicalAddress The logical address of the variable
	 * @return The new pasconnect var instance.
	 */
	public PasconnectInterfaceVar createPasconnectInterfaceVar(String logicalAddress) {
		PasconnectInterfaceVar pasconnectVar = 
				ModelFactory.eINSTANCE.createPasconnectInterfaceVar();
		pasconnectVar.setId(generateIdForPasConnectVar());
		pasconnectVar.setLogicalAddress(logicalAddress);
		return pasconnectVar;
	}
	
	/**
	 * Create a new pasconnect var instance.
	 * 
	 * @param pasConnectVar The pasconnect var to use
	 *    as a template to create the pasconnect var instance
	 *    from.
	 * @return The new pasconnect var instance.
	 */
	public PasconnectInterfaceVar createPasconnectInterfaceVar(IPASconnectVar pasConnectVar) {
		// The new var copies only the logical address of the template. It gets a fresh id and no
		// link.
		return createPasconnectInterfaceVar(pasConnectVar.getEngLogicalAddress());
	}
	
	/**
	 * Replacing the generator only affects ids created afterwards. Existing ids are not changed.
	 */
	public void setPasConnectIdGenerator(IPasConnectIdGenerator pasConnectIdGenerator) {
		_pasConnectIdGenerator = pasConnectIdGenerator;
	}
	
	protected String generateIdForPasConnectVar() {
		return _pasConnectIdGenerator.generateUniqueId();
	}
	
	/**
	 * Find a pasconnect interface variable based on its logical address.
	 * 
	 * @param addressToFind The logical address to find.
	 * @return The pasconnect var, or null if not found.
	 */
	public PasconnectInterfaceVar findPasconnectInterfaceVar(String addressToFind) {
		// Null or an empty address returns null without scanning the list.
		if (addressToFind == null || addressToFind.isEmpty())
			return null;
		
		EList<PasconnectInterfaceVar> variables = 
				getPasconnectInterfaceContainer().getVariables();
		for (PasconnectInterfaceVar var : variables) {
			// Addresses are compared ignoring case, and the first match in list order wins.
			if (addressToFind.equalsIgnoreCase(var.getLogicalAddress())) {
				return var;
			}
		}
		return null;
	}
	
	/**
	 * Find all pasconnect interface variables whose link contains the given link.
	 * 
	 * @param partialLink The link to look for.
	 */
	public List<PasconnectInterfaceVar> findPasconnectInterfaceReferences(Link partialLink) {
		List<PasconnectInterfaceVar> matches = new ArrayList<PasconnectInterfaceVar>();
		for (PasconnectInterfaceVar var : getPasconnectInterfaceContainer().getVariables()) {
			// Every var must have a non-null link here, or this loop throws.
			if (var.getLink().contains(partialLink)) {
				matches.add(var);
			}
		}
		return matches;
	}
	
	/**
	 * Fire an event, notifying listeners that new pasconnect vars
	 * have been added to the model.
	 * 
	 * @param pasconnectVariables The pasconnect vars that
	 * have been added.
	 */
	private void firePasconnectVarAddedEvent(Collection<? extends PasconnectInterfaceVar> pasconnectVariables) {
		PasconnectInterfaceEvent event = new PasconnectInterfaceEvent(pasconnectVariables, 
				"com.dravera.pas.network.pasconnectinterface.event.var.added", 
				_pasProject);
		PasNotifier.getInstance().sendEvent(event);
	}
	
	/**
	 * Fire an event, notifying listeners that pasconnect vars
	 * have been refactored in the model.
	 * 
	 * @param pasconnectVariables The pasconnect vars that
	 * have been refactored.
	 */
	private void firePasconnectVarRefactoredEvent(Collection<OldNewPair> pasconnectVariables) {
		PasconnectInterfaceEvent event = new PasconnectInterfaceEvent(pasconnectVariables, 
				"com.dravera.pas.network.pasconnectinterface.event.var.refactored", 
				_pasProject);
		PasNotifier.getInstance().sendEvent(event);
	}
	
	/**
	 * Fire an event, notifying listeners that pasconnect vars
	 * have been removed from the model.
	 * 
	 * @param pasconnectVariables The pasconnect vars that
	 * have been removed.
	 */
	private void firePasconnectVarRemovedEvent(Collection<? extends PasconnectInterfaceVar> pasconnectVariables) {
		PasconnectInterfaceEvent event = new PasconnectInterfaceEvent(pasconnectVariables, 
				"com.dravera.pas.network.pasconnectinterface.event.var.removed", 
				_pasProject);
		PasNotifier.getInstance().sendEvent(event);
	}

	@Override
	public void handleEvent(IPasEvent event) {
		if (_pasProject == null || ! _pasProject.hasModel())
			return;
		
		IPasProject project = event.getProject();
		// Events are dropped in shadow mode or for hidden projects. Only events for this
		// controller's own project are handled.
		if (PlatformLogicPlugin.getProjectManager().isShadowMode()
				|| project.isHiddenInGui()) {
			return;
		}
		if (project.equals(_pasProject)) {
		  String type = event.getType();
		  switch(type) {
		    case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent":
		      if (event instanceof ObjectsRefactoredEvent) {
		        handleRefactor((ObjectsRefactoredEvent)event);
		      }
			  break;
		    case "com.dravera.pas.platform.logic.project.inactivefinalisation":
		    case "com.dravera.pas.platform.logic.project.predelete":
		    case "com.dravera.pas.platform.logic.project.close":
		      // Close, pre-delete and inactive finalisation all end this controller. It
		      // deregisters first, so no later event reaches a disposed instance.
		      PasNotifier.getInstance().removeListener(this, PAS_EVENTS);
		      dispose();
		  }
		}
	}
	
	private void handleRefactor(ObjectsRefactoredEvent event) {
		List<OldNewPair> refactorPairs = event.getOldNewPairs();
		// A null pair list is skipped. The refactored event fires only when the operation actually
		// changed some vars.
		if (refactorPairs != null) {
			RefactorPasconnectVariableOperation op = new RefactorPasconnectVariableOperation(this, refactorPairs);
			execute(op);
			Collection<OldNewPair> changedVariables = 
					op.getRefactoredPasconnectVars();
			if (!changedVariables.isEmpty()) {
				firePasconnectVarRefactoredEvent(changedVariables);
			}
		}			
	}
	
	/**
	 * Resolve the given link to a resolved model object.
	 */
	public IMAbstractVariable resolveLink(Link link) {
		ILinkResolver resolver = LinkResolverService.getInstance().getResolver(link);
		if (resolver != null) {
			// The link is resolved against this controller's project. Anything that is not an
			// IMAbstractVariable, or has no resolver, gives null.
			IMInterface resolvedModelObject = resolver.resolve(_pasProject, link).getInterface();
			if (resolvedModelObject instanceof IMAbstractVariable) {
				return (IMAbstractVariable) resolvedModelObject;
			}
		}
		return null;
	}

	/**
	 * @return the _mappingManager
	 */
	public PasconnectInterfaceMappingManager getMappingManager() {
		return _mappingManager;
	}
	
	/**
	 * When two vars share a logical address, the later one in iteration order replaces the earlier
	 * one. Keys are matched exactly, with case counting.
	 */
	public static Map<String, PasconnectInterfaceVar> convertCollectionToMap(Collection<PasconnectInterfaceVar> variables) {
		Map<String, PasconnectInterfaceVar> varMap = new HashMap<String, PasconnectInterfaceVar>();
		for (PasconnectInterfaceVar var : variables) {
			varMap.put(var.getLogicalAddress(), var);
		}
		return varMap;
	}
	
	public void ensureVarsHaveId() {
		List<PasconnectInterfaceVar> varsWithNoId = 
				new ArrayList<PasconnectInterfaceVar>();
		for (PasconnectInterfaceVar var : getPasconnectInterfaceContainer().getVariables()) {
			// Only a null id counts as missing. An empty id is left as it is.
			if (var.getId() == null) {
				varsWithNoId.add(var);
			}
		}
		assignIdToVariables(varsWithNoId);
	}
	
	public void assignIdToVariables(Collection<PasconnectInterfaceVar> variablesToUpdate) {
		if (variablesToUpdate == null || variablesToUpdate.isEmpty())
			return;
		
		AssignIdPasconnectVariableOperation op = new AssignIdPasconnectVariableOperation(this, variablesToUpdate);
		execute(op);
		return;
	}

	/**
	 * Create a map of logical address to id for all vars
	 * @return Map of logical address to id
	 */
	public Map<String, String> createMapOfIds() {
		Map<String, String> resultMap = new HashMap<String, String>();
		for (PasconnectInterfaceVar var : getPasconnectInterfaceContainer().getVariables()) {
			// If two vars share a logical address, the later id overwrites the earlier one.
			resultMap.put(var.getLogicalAddress(), var.getId());
		}
		return resultMap;
	}
}
