/*
 * Keeps one deployment model per project in an EMF XMI file under src/-DEPLOYMENT, whose first
 * root is a DeploymentContainer and whose second is a TaskContainer. A static map holds one
 * controller per project. The constructor loads or creates that resource, wraps it in a
 * transactional editing domain bound to an operation history, and registers a resource set
 * listener. Public mutators build undoable EMF operations and run them through execute. After each
 * commit the listener refreshes runtime data, recalculates markers, notifies controller listeners,
 * sends link notifications and saves the file. A flag stops a refresh from starting while another
 * one is running.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.internal.operations.AddDeploymentsOperation;
import com.dravera.pas.platform.deployment2.internal.operations.AddTasksOperation;
import com.dravera.pas.platform.deployment2.internal.operations.DeleteDeploymentsOperation;
import com.dravera.pas.platform.deployment2.internal.operations.DeleteTasksOperation;
import com.dravera.pas.platform.deployment2.internal.operations.RefactorOperation;
import com.dravera.pas.platform.deployment2.internal.operations.SetDeploymentTaskOperation;
import com.dravera.pas.platform.deployment2.internal.operations.UpdateTaskOperation;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.DetatchedDevice;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNodeProvider;
import com.dravera.pas.platform.deployment2.logic.IDeploymentTargetProvider;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.DefaultOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.ui.PlatformUI;

/**
 * Instances come only from getInstance, since the constructor is private, and leave through the
 * static dispose.
 */
public class DeploymentController {

	/**
	 * getDeploymentFile and setupEditingDomainResourceAndContainers both place this name inside
	 * src/-DEPLOYMENT.
	 */
	public static final String DEPLOYMENT_XMI_FILE_NAME = "deployment.depxmi";
	public static final String DEPLOYMENT_CONTAINER_FOLDER = "-DEPLOYMENT";
	public static final String DEPLOYMENT_FILE_EXT = "depxmi";
	/**
	 * Transaction option key: when the committing transaction carries it, updateLinkNotifiers
	 * returns at once, but refresh and save in the listener still run.
	 */
	public static final String DONT_NOTIFY = "DONT_NOTIFY";

	private final IPasProject _pasProject;
	/**
	 * Replaced by a new array from the node providers on each internalRefresh; findNode searches
	 * this array.
	 */
	private DeployableItemNode[] _rootNodes;
	private TransactionalEditingDomain _editingDomain;
	private final DeploymentResourceListener _resourceListener;
	/**
	 * Root index 0 holds the DeploymentContainer and index 1 the TaskContainer; the getters below
	 * read these positions.
	 */
	private Resource _deploymentResource;

	/**
	 * Final list that is cleared and refilled in place on each refresh, so any caller holding it
	 * sees the new contents.
	 */
	private final List<AbstractDeploymentTarget> _allDeploymentTargets = new ArrayList<AbstractDeploymentTarget>();
	/**
	 * Providers are read from the extension registry once, when the controller is built, and
	 * queried on every refresh.
	 */
	private final List<IDeploymentNodeProvider> _nodeProviders = new ExtensionHelper("com.dravera.pas.platform.deployment.deploymentItemProvider")
			.<IDeploymentNodeProvider> getList();
	private final List<IDeploymentTargetProvider> _targetProviders = new ExtensionHelper(
			"com.dravera.pas.platform.deployment.deploymentTargetProvider").<IDeploymentTargetProvider> getList();

	private MarkerHandler _markerHandler;
	/**
	 * Set only while internalRefresh runs; a nested refresh throws instead of recursing.
	 */
	private boolean _refreshing = false;
	private Set<IDeploymentControllerListener> _listeners = new HashSet<IDeploymentControllerListener>();
	/**
	 * Created lazily by getOperationHistory and then kept for the controller's lifetime.
	 */
	private IOperationHistory _oh;
	private ILibraryManagementListener _iLibraryManagementListener;

	/**
	 * Keyed by project; entries are added by getInstance and removed by the static dispose.
	 */
	private static Map<IPasProject, DeploymentController> _instanceMap = new HashMap<IPasProject, DeploymentController>();

	/**
	 * Removes the entry before disposing, so a later getInstance for the same project builds a new
	 * controller; does nothing if none exists.
	 */
	public static void dispose(IPasProject pasProj) {
		DeploymentController controller = _instanceMap.get(pasProj);
		if (controller != null) {
			_instanceMap.remove(pasProj);
			controller.dispose();
		}
	}

	/**
	 * Releases the editing domain, the library listener registered in the constructor, and the
	 * marker handler if one was created.
	 */
	private void dispose() {
		_editingDomain.dispose();
		LibraryManagement.getDefault().getLibraryManager().removeListener(_iLibraryManagementListener);
		if (_markerHandler != null) {
			_markerHandler.dispose();
		}
	}

	public MarkerHandler getMarkerHandler() {
		return _markerHandler;
	}

	/**
	 * Returns null when no controller exists and the Eclipse project is closed. Synchronized on
	 * the class so two callers cannot each create a controller for one project.
	 */
	public synchronized static DeploymentController getInstance(IPasProject pasProj) {
		DeploymentController controller = _instanceMap.get(pasProj);
		if (controller == null && pasProj.getEclipseProject().isOpen()) {
			controller = new DeploymentController(pasProj);
			_instanceMap.put(pasProj, controller);
		}
		return controller;
	}

	/**
	 * Order matters: the resource and editing domain must exist before the listener is attached
	 * and before internalRefresh reads tasks and deployments. The library listener is registered
	 * last, after the first refresh.
	 */
	private DeploymentController(IPasProject pasProject) {
		this._pasProject = pasProject;
		this._markerHandler = new MarkerHandler(pasProject);
		_resourceListener = new DeploymentResourceListener();
		setupEditingDomainResourceAndContainers();
		getEditingDomain().addResourceSetListener(_resourceListener);
		internalRefresh();
		_iLibraryManagementListener = new DeploymentLibraryManagementListener(pasProject);
		LibraryManagement.getDefault().getLibraryManager().addListener(_iLibraryManagementListener);
	}

	/**
	 * Returns null for nodes that are not deployable or are disabled, for unknown target types,
	 * and for a task without a device. A device that supports both resources gets a split
	 * deployment for a non-leaf node, so both sides get their own new default task. Otherwise the
	 * result is a single deployment with one new task, or one that reuses the dropped task.
	 */
	public IDeployment2 generateDeployment(final DeployableItemNode node, final IDeploymentEditorTargetSelection target, final boolean ignoreRemoval) {
		IDeployment2 deployment = null;
		if (node.isDeployable() && !node.isDisabled()) {
			if (target instanceof AbstractDeploymentTarget) {
				final AbstractDeploymentTarget device = (AbstractDeploymentTarget) target;
				if (!device.supportsResource(false) || !device.supportsResource(true)) {
					// When the device lacks one of the two resources, the flag picks the one it
					// has: a device with only FS gives true, and a device with only ST gives
					// false.
					deployment = createSingleDeployment(node, device, device.supportsResource(true));
				} else {
					if (node.isLeaf()) {
						// A leaf on a device with both resources goes to the side its own FS flag
						// names.
						deployment = createSingleDeployment(node, device, node.isFS() ? true : false);
					} else {
						final String deviceName = device.getName();
						deployment = createSplitDeployment(node, deviceName, ignoreRemoval);
					}
				}

			} else if (target instanceof PLCResource) {
				final PLCResource resource = (PLCResource) target;
				// Dropping on a resource uses that resource's device and its FS flag, so the new
				// default task belongs to that side.
				deployment = createSingleDeployment(node, resource.getDevice(), resource.isFS());
			} else if (target instanceof Task) {
				Task targetTask = (Task) target;
				AbstractDeploymentTarget targetDevice = targetTask.getDevice();
				if (targetDevice != null) {
					deployment = createSingleDeployment(node, targetTask);
					((SingleDeployment2) deployment).setTask(targetTask);
				}
			}

		}

		return deployment;
	}

	/**
	 * Same as the three-argument form with ignoreRemoval set to false.
	 */
	public List<IDeployment2> createDeployments(final DeployableItemNode[] nodes, final IDeploymentEditorTargetSelection right) {
		return createDeployments(nodes, right, false);
	}

	/**
	 * Nodes that yield null are skipped. All the others are added in one operation, so they form a
	 * single undo step. The returned list may be empty, and then nothing is executed.
	 */
	public List<IDeployment2> createDeployments(final DeployableItemNode[] nodes, final IDeploymentEditorTargetSelection right,
			final boolean ignoreRemoval) {
		final List<IDeployment2> newDeployments = new ArrayList<IDeployment2>();
		for (final DeployableItemNode node : nodes) {
			IDeployment2 deployment = generateDeployment(node, right, ignoreRemoval);
			if (deployment != null) {
				newDeployments.add(deployment);
			}
		}
		addDeployments(newDeployments);
		return newDeployments;
	}

	/**
	 * Runs as an undoable operation; the model changes only when the transaction commits.
	 */
	public void setDeploymentTask(final IDeployment2 deployment, final Task newTask) {
		final SetDeploymentTaskOperation operation = new SetDeploymentTaskOperation(this, deployment, newTask);
		execute(operation);
	}

	/**
	 * A null or empty collection returns before anything reaches the operation history.
	 */
	public void addDeployments(Collection<? extends IDeployment2> newDeployments) {
		AddDeploymentsOperation operation = new AddDeploymentsOperation(this, newDeployments);
		if (newDeployments == null || newDeployments.size() == 0) {
			return;
		}
		execute(operation);
	}

	/**
	 * Adds a single deployment to the deployment model.
	 */
	public void addDeployment(IDeployment2 newDeployment) {
		addDeployments(Collections.singletonList(newDeployment));
	}

	/**
	 * The task is only referenced here; this method does not add it to the task container.
	 */
	public SingleDeployment2 createSingleDeployment(final DeployableItemNode node, Task task) {
		SingleDeployment2 deployment = ModelFactory.eINSTANCE.createSingleDeployment2();
		deployment.setDeployableItemLink(node.getLink());
		deployment.setTask(task);
		return deployment;
	}

	/**
	 * Builds a fresh default task for the target's name and attaches it through the overload
	 * above.
	 */
	public SingleDeployment2 createSingleDeployment(final DeployableItemNode node, final AbstractDeploymentTarget target, final boolean isFS) {
		Task t = generateNewDefaultTask(target.getName(), isFS);
		return createSingleDeployment(node, t);
	}

	/**
	 * Creates two new default tasks for the same device, one FS and one ST, before the private
	 * overload may drop either.
	 */
	public SplitDeployment2 createSplitDeployment(final DeployableItemNode node, final String deviceName, final boolean ignoreRemoval) {
		final Task fsTask = generateNewDefaultTask(deviceName, true);
		final Task stTask = generateNewDefaultTask(deviceName, false);

		return createSplitDeployment(node, fsTask, stTask, ignoreRemoval);

	}

	public SplitDeployment2 createSplitDeployment(final DeployableItemNode node, Task fsTask, Task stTask) {
		return createSplitDeployment(node, fsTask, stTask, false);
	}

	/**
	 * Tasks are dropped only when no workbench is running and ignoreRemoval is false. A side whose
	 * doesSelectionUndeployedNodes check returns false then gets a null task. Under a running
	 * workbench both given tasks are kept.
	 */
	private SplitDeployment2 createSplitDeployment(final DeployableItemNode node, Task fsTask, Task stTask, final boolean ignoreRemoval) {

		if (!PlatformUI.isWorkbenchRunning() && !ignoreRemoval) {
			if (!NodeUtils.doesSelectionUndeployedNodes(node, true)) {
				fsTask = null;
			}

			if (!NodeUtils.doesSelectionUndeployedNodes(node, false)) {
				stTask = null;
			}
		}
		SplitDeployment2 deployment = ModelFactory.eINSTANCE.createSplitDeployment2();
		deployment.setFSTask(fsTask);
		deployment.setSTTask(stTask);
		deployment.setDeployableItemLink(node.getLink());
		return deployment;
	}

	/**
	 * Resolves to src/-DEPLOYMENT/deployment.depxmi inside the project; the file may not exist
	 * yet.
	 */
	public IFile getDeploymentFile() {
		return _pasProject.getFolder("src").getFolder(DEPLOYMENT_CONTAINER_FOLDER).getFile(DEPLOYMENT_XMI_FILE_NAME);
	}

	public Resource getDeploymentResource() {
		return _deploymentResource;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return _editingDomain;
	}

	/**
	 * Assumes the resource has at least one root; setupEditingDomainResourceAndContainers
	 * guarantees both roots only for a newly created file.
	 */
	private DeploymentContainer getDeploymentContainer() {
		return (DeploymentContainer) getDeploymentResource().getContents().get(0);
	}

	public TaskContainer getTaskContainer() {
		return (TaskContainer) getDeploymentResource().getContents().get(1);
	}

	/**
	 * The file is refreshed from disk first, unless the project is hidden in the GUI, so the
	 * exists check below reflects the file system. A new resource gets both containers in index
	 * order and is saved at once. The editing domain is built on the same resource set and on the
	 * controller's operation history, so operations run by execute share that history.
	 */
	public void setupEditingDomainResourceAndContainers() {
		ResourceSetImpl resourceSet = new ResourceSetImpl();

		IFolder folder = _pasProject.getFolder("src").getFolder(DEPLOYMENT_CONTAINER_FOLDER);
		URI semanticResourceURI = _pasProject.getURIFromFolder(DEPLOYMENT_XMI_FILE_NAME, folder);

		try {
			// Projects hidden in the GUI are not refreshed.
			if (!_pasProject.isHiddenInGui()) {
				getDeploymentFile().refreshLocal(IResource.DEPTH_ONE, new NullProgressMonitor());
				getDeploymentFile().clearHistory(null);
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}

		// An existing file is loaded as is; its roots are not checked against the expected two
		// containers.
		if (getDeploymentFile().exists()) {
			this._deploymentResource = resourceSet.getResource(semanticResourceURI, true);
		} else {
			this._deploymentResource = resourceSet.createResource(semanticResourceURI);
			_deploymentResource.getContents().add(ModelFactory.eINSTANCE.createDeploymentContainer());
			_deploymentResource.getContents().add(ModelFactory.eINSTANCE.createTaskContainer());
			try {
				_deploymentResource.save(Collections.EMPTY_MAP);
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}

		// Resolves cross-document proxies before the editing domain is created on top of the
		// resource set.
		EcoreUtil.resolveAll(getDeploymentResource());
		this._editingDomain = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(resourceSet, getOperationHistory());
	}

	/**
	 * Read from the first root of the deployment resource; the call makes no new list.
	 */
	public List<IDeployment2> getAllDeployments() {
		return getDeploymentContainer().getDeployments();
	}

	public List<AbstractDeploymentTarget> getDeploymentTargets(boolean includeDetatched) {
		return _allDeploymentTargets;
	}

	/**
	 * Returns the array from the last refresh; it does not query the providers again.
	 */
	public DeployableItemNode[] getDeploymentRootNodes() {
		return _rootNodes;
	}

	public boolean isRefreshing() {
		return _refreshing;
	}

	/**
	 * Collects nodes from every provider in registry order and skips providers that return null.
	 * It does not store the result; internalRefresh does.
	 */
	public DeployableItemNode[] getFreshDeploymentRootNodes() {

		List<DeployableItemNode> rootNodesArray = new ArrayList<DeployableItemNode>();
		for (IDeploymentNodeProvider provider : _nodeProviders) {
			Collection<DeployableItemNode> nodes = provider.getDeploymentNodes(_pasProject);
			if (nodes != null) {
				for (DeployableItemNode node : nodes) {
					rootNodesArray.add(node);
				}
			}
		}
		final DeployableItemNode[] rootNodes = rootNodesArray.toArray(new DeployableItemNode[rootNodesArray.size()]);

		return rootNodes;
	}

	/**
	 * Gathers targets from all target providers in order and skips null lists; the result holds no
	 * detached devices.
	 */
	private List<AbstractDeploymentTarget> getFreshDeploymentTargets() {
		List<AbstractDeploymentTarget> result = new ArrayList<AbstractDeploymentTarget>();
		for (IDeploymentTargetProvider targetProvider : _targetProviders) {
			List<AbstractDeploymentTarget> deploymentTargets = targetProvider.getDeploymentTargets(_pasProject);
			if (deploymentTargets != null) {
				result.addAll(deploymentTargets);
			}
		}
		return result;
	}

	/**
	 * Creates a DetatchedDevice for every device referenced by a task that is not among the given deployment targets, then adds the given
	 * targets to the list of deployment targets.
	 */

	private void setupDetachedDevicesAndTasks(final Collection<? extends AbstractDeploymentTarget> deploymentTargets, Collection<Task> tasks) {

		// The shared list is cleared first so that repeated refreshes do not pile up entries.
		_allDeploymentTargets.clear();

		// Lookup uses the instance string of each task's device link as the device name.
		Map<String, AbstractDeploymentTarget> targetsMap = InternalDeploymentUtilities.getDeploymentTargetMap(deploymentTargets);
		// Ensures one detached device per unknown name. With targets {A} and tasks on A, B and B,
		// exactly one DetatchedDevice for B is added.
		Set<String> unknownDeviceIDSet = new HashSet<String>();
		for (Task t : tasks) {
			String deviceName = t.getDeviceLink().getInstance();
			if (!targetsMap.containsKey(deviceName) && !unknownDeviceIDSet.contains(deviceName)) {
				unknownDeviceIDSet.add(deviceName);
				_allDeploymentTargets.add(new DetatchedDevice(_pasProject, deviceName, t.getDeviceLink()));
			}
		}

		// Detached devices come first in the list, followed by the provided targets in provider
		// order.
		_allDeploymentTargets.addAll(deploymentTargets);
	}

	/**
	 * Runs in ResourceListener but should not cause the ResourceListener to run again (see deployment resource listener)
	 *
	 */
	private void internalRefresh() {
		// A nested call fails fast with this exception instead of refreshing again.
		if (_refreshing) {
			throw new IllegalStateException(
					"A recusrive loop has been found in deployment controller refresh. This should not happen. See offending stacktrace:");
		}
		try {
			_refreshing = true;
			// Targets are rebuilt before the root nodes. setupRuntimeInformation then links nodes,
			// targets, deployments and tasks, and the safety loop runs last over the linked
			// result.
			setupDetachedDevicesAndTasks(getFreshDeploymentTargets(), getAllTasks());
			this._rootNodes = getFreshDeploymentRootNodes();
			InternalDeploymentUtilities.setupRuntimeInformation(_pasProject, this._rootNodes, _allDeploymentTargets, getAllDeployments(), getAllTasks());
			DeploymentControllerSafetyLoop.run(this._rootNodes, _allDeploymentTargets, getAllDeployments());

		} finally {
			// Reset in finally so that an exception during one refresh does not block every later
			// one.
			_refreshing = false;
		}
	}

	/**
	 * Every project gets the model refresh. For projects that are not ignored, markers are then
	 * recalculated inside a workspace runnable, which batches resource change notifications, and
	 * listeners are told whether this was a model change, the inverse of isExternalEvent.
	 */
	public synchronized void invalidate(final boolean isExternalEvent) {
		internalRefresh();
		IWorkspaceRunnable operation = new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				_markerHandler.calculateErrors(false, isExternalEvent);
			}
		};
		if (!ignoreProject(_pasProject)) {

			try {
				getDeploymentFile().getWorkspace().run(operation, null);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}

			notifyListeners(!isExternalEvent);
		}
	}

	/**
	 * Listeners live in a HashSet, so the order in which they are called is not defined.
	 */
	private void notifyListeners(boolean modelChange) {
		for (IDeploymentControllerListener listener : _listeners) {
			listener.deploymentControllerChanged(this, modelChange);
		}
	}

	/**
	 * Being a set, adding the same listener twice keeps one entry.
	 */
	public void addListener(IDeploymentControllerListener listener) {
		if (!_listeners.contains(listener)) {
			_listeners.add(listener);
		}
	}

	public void removeListener(IDeploymentControllerListener listener) {
		if (_listeners.contains(listener)) {
			_listeners.remove(listener);
		}
	}

	/**
	 * Searches the root nodes of the last refresh; it does not trigger a refresh.
	 */
	public DeployableItemNode findNode(final Link link) {
		return (DeployableItemNode) NodeUtils.findNode(link, getDeploymentRootNodes());
	}

	public DeployableItemNode findNode(final String path) {
		return (DeployableItemNode) NodeUtils.findNode(path, getDeploymentRootNodes());
	}

	/**
	 * Deletes multiple deployments in one operation.
	 *
	 */
	public void deleteDeployments(Collection<? extends IDeployment2> deploymentsToDelete) {
		// Null or empty input returns without creating an operation.
		if (deploymentsToDelete == null || deploymentsToDelete.size() == 0) {
			return;
		}
		final DeleteDeploymentsOperation operation = new DeleteDeploymentsOperation(this, deploymentsToDelete);
		execute(operation);
	}

	/**
	 * Runs before commit to veto edits and after commit to refresh, save and notify. Because it is
	 * an aggregate precommit listener, it is called once for the whole root transaction rather
	 * than for each nested one.
	 */
	private class DeploymentResourceListener extends ResourceSetListenerImpl {

		@Override
		public boolean isPrecommitOnly() {
			return false;
		}

		@Override
		public boolean isAggregatePrecommitListener() {
			return true;
		}

		@Override
		public boolean isPostcommitOnly() {
			return false;
		}

		@Override
		public Command transactionAboutToCommit(ResourceSetChangeEvent event) throws RollbackException {
			// Rolls back any transaction on an inactive project, so no edit to its model commits.
			if (!_pasProject.isActive()) {
				throw new RollbackException(Status.CANCEL_STATUS);
			}
			return super.transactionAboutToCommit(event);
		}

		@Override
		public void resourceSetChanged(final ResourceSetChangeEvent event) {
			// Saving changes resource flags and raises resource notifications; skipping those
			// keeps saveAll from setting off another refresh and save.
			if (isSaveEvent(event)) {
				return;
			}
			// Refreshes first so that the derived data and markers match the committed model, then
			// sends link notifications, then writes the file.
			invalidate(false);
			updateLinkNotifiers(event);
			saveAll();
		}

		/**
		 * A transaction with no notifications at all also counts as a save event, since the loop
		 * finds nothing that is not a Resource.
		 */
		private boolean isSaveEvent(ResourceSetChangeEvent event) {
			// An event whose notifications all come from resources is treated
			// as a save event.
			for (Notification notification : (List<Notification>) event.getNotifications()) {
				if (!(notification.getNotifier() instanceof Resource)) {
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Case-insensitive name match over the current target list, detached devices included; the
	 * first match wins and null means no match.
	 */
	private AbstractDeploymentTarget findDevice(final String name) {
		for (AbstractDeploymentTarget target : getDeploymentTargets(false)) {
			if (name.equalsIgnoreCase(target.getName())) {
				return target;
			}
		}
		return null;
	}

	public void addTask(final Task task) {
		final AddTasksOperation operation = new AddTasksOperation(this, task);
		execute(operation);
	}

	public void deleteTasks(final Collection<Task> tasksToDelete) {
		// An empty collection creates no operation.
		if (tasksToDelete.size() > 0) {
			final DeleteTasksOperation operation = new DeleteTasksOperation(this, tasksToDelete);
			execute(operation);
		}
	}

	/**
	 * Read-only view; tasks change only through the operations above.
	 */
	public List<Task> getAllTasks() {
		return Collections.unmodifiableList(getTaskContainer().getTasks());
	}

	/**
	 * Returns a new list that is empty when the device is unknown or lacks the requested resource.
	 */
	public List<Task> getTasks(String deviceName, boolean isFS) {
		List<Task> tasks = new ArrayList<Task>();
		AbstractDeploymentTarget device = findDevice(deviceName);
		if (device != null) {
			PLCResource resource = device.getResource(isFS);
			if (resource != null) {
				tasks.addAll(device.getResource(isFS).getTasks());
			}
		}
		return tasks;
	}

	public Task getOrCreateTask(final Task newTask) {
		// The task already belongs to the deployment resource.
		if (newTask.eResource() == _deploymentResource) {
			return newTask;
		}

		Task existingTask = null;
		// Every task is scanned, so if several tasks equal newTask apart from the name, the last
		// one in the container is returned.
		for (Task t : getTaskContainer().getTasks()) {
			if (newTask.equalsIgnoreName(t)) {
				existingTask = t;
			}
		}
		// With no match, the given task is added through an undoable operation and then returned
		// as the task to use.
		if (existingTask == null) {
			addTask(newTask);
			existingTask = newTask;
		}
		return existingTask;
	}

	/**
	 * The device is looked up by name, including detached devices. FS tasks take the service's FS
	 * default cycle time and ST-capable devices the ST default, both integer-divided by 1000, so
	 * 10000 gives 10 and 999 gives 0. Otherwise the value is 100. The task starts with no name,
	 * interval type and medium priority.
	 */
	public Task generateNewDefaultTask(final String deviceName, final boolean isFS) {
		final AbstractDeploymentTarget device = findDevice(deviceName);
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		int defaultCycleTime = 0;
		if (isFS) {
			defaultCycleTime = ddfService.getDefaultCycleTimeForFSRuntimeOnDevice(device.getOrderNumber(), device.getReleaseCycleNumber(), 4) / 1000;
		} else if (device.supportsResource(false)) {
			defaultCycleTime = ddfService.getDefaultCycleTimeForSTRuntimeOnDevice(device.getOrderNumber(), device.getReleaseCycleNumber(), 4) / 1000;
		} else {
			defaultCycleTime = 100;
		}

		final Task newTask = ModelFactory.eINSTANCE.createTask();
		newTask.setDeviceLink(findDevice(deviceName).getLink());
		newTask.setName(null);
		newTask.setIsFS(isFS);
		newTask.setTaskType(TaskType.INTERVAL);
		newTask.setCycleTime(defaultCycleTime);
		newTask.setTaskPriority(TaskPriority.MEDIUM);

		return newTask;
	}

	/**
	 * Writes only when the resource is flagged as modified. IO failures are logged and not
	 * rethrown, so callers cannot tell whether the save succeeded.
	 */
	public void saveAll() {
		try {
			final Resource resource = getDeploymentResource();
			if (resource.isModified()) {
				resource.save(Collections.EMPTY_MAP);
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Runs as an undoable operation that takes its values from taskToCopy.
	 */
	public void updateTask(final Task originalTask, final Task taskToCopy) {
		final UpdateTaskOperation operation = new UpdateTaskOperation(this, originalTask, taskToCopy);
		execute(operation);
	}

	public void refactorDeployments(Domain notifyingDomain, List<OldNewPair> oldNewPairs) {
		refactorDeployments(notifyingDomain, oldNewPairs, null);

	}

	/**
	 * The operation is executed directly, not through the operation history, so it is not added to
	 * undo. If it changed the model, the editing domain's command stack is flushed; otherwise the
	 * controller refreshes as for an external event. Failures are logged and rethrown unchecked.
	 */
	public void refactorDeployments(Domain notifyingDomain, List<OldNewPair> oldNewPairs, String rootPageName) {
		RefactorOperation operation = new RefactorOperation(this, notifyingDomain, oldNewPairs, rootPageName);
		try {
			operation.execute(new NullProgressMonitor(), null);
			if (operation.impactedDeploymentModel()) {
				getEditingDomain().getCommandStack().flush();
			} else {
				invalidate(true);
			}

		} catch (ExecutionException e) {
			e.printStackTrace();
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same as the three-argument refactorDeployments.
	 */
	public void refactorDeploymentsForIndependence(Domain notifyingDomain, List<OldNewPair> oldNewPairs, String rootPageName) {
		refactorDeployments(notifyingDomain, oldNewPairs, rootPageName);
	}

	/**
	 * Returns the operation history used by this controller: a standalone history for ignored projects, otherwise the one of the project
	 * manager.
	 */
	private IOperationHistory getOperationHistory() {
		// Chosen once: a project whose ignored state changes later keeps the history picked on the
		// first call.
		if (_oh == null) {
			if (ignoreProject(_pasProject)) {
				_oh = new DefaultOperationHistory();
			} else {
				_oh = PlatformLogicPlugin.getProjectManager().getOperationHistory();
			}
		}
		return _oh;
	}

	/**
	 * Executes the operation; an execution failure is rethrown as a runtime exception.
	 */
	public void execute(AbstractEMFOperation operation) {
		try {
			// The history runs the EMF operation in its own transaction; the resource listener
			// then reacts on commit.
			getOperationHistory().execute(operation, new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Ignore the project if it is inactive, in shadow mode, hidden in the GUI or closed.
	 */
	public static boolean ignoreProject(IPasProject project) {
		// The shadow-mode check goes through the project manager, so it applies to all projects at
		// once.
		if (project.isActive()) {
			if (PlatformLogicPlugin.getProjectManager().isShadowMode() || project.isHiddenInGui() || !project.getEclipseProject().isOpen()) {
				return true;
			} else {
				return false;
			}
		} else {
			// Ignore inactive projects
			return true;
		}
	}

	/*
	 * Notify everyone else about the changes in the Deployment resource set.
	 */
	private void updateLinkNotifiers(final ResourceSetChangeEvent event) {
		// Transactions carrying the DONT_NOTIFY option send no link notifications at all.
		if (event.getTransaction().getOptions().containsKey(DONT_NOTIFY)) {
			return;
		}
		final List<Link> linksAdded = new ArrayList<Link>();
		final List<Link> linksRemoved = new ArrayList<Link>();
		final List<Link> objectsChanged = new ArrayList<Link>();

		// Sorts each notification by its source. Deployment container changes give added or
		// removed item links, while task container changes and some task attribute changes give
		// changed device links.
		for (Notification notification : (List<Notification>) event.getNotifications()) {
			List<Link> links;
			Object value;
			if (notification.getNotifier() instanceof DeploymentContainer) {
				// Other event types on the deployment container, such as SET or MOVE, are skipped.
				if (notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.ADD_MANY) {
					links = linksAdded;
				} else if (notification.getEventType() == Notification.REMOVE || notification.getEventType() == Notification.REMOVE_MANY) {
					links = linksRemoved;
				} else {
					continue;
				}
				// Removals carry the old value and additions the new one; the ADD_MANY and
				// REMOVE_MANY values are collections.
				value = notification.getOldValue() == null ? notification.getNewValue() : notification.getOldValue();
				if (value instanceof Collection<?>) {
					for (Object item : (Collection<?>) value) {
						if (item instanceof IDeployment2) {
							links.add(((IDeployment2) item).getDeployableItemLink());
						}
					}
				} else if (value instanceof IDeployment2) {
					links.add(((IDeployment2) value).getDeployableItemLink());
				}
			} else if (notification.getNotifier() instanceof TaskContainer) {
				// Adding or removing a task is reported as a change of its device, not as an added
				// or removed link.
				switch (notification.getEventType()) {
				case Notification.ADD:
				case Notification.ADD_MANY:
				case Notification.REMOVE:
				case Notification.REMOVE_MANY:
					value = notification.getOldValue() == null ? notification.getNewValue() : notification.getOldValue();
					if (value instanceof Collection<?>) {
						for (Object it : (Collection<?>) value) {
							if (it instanceof Task) {
								objectsChanged.add(((Task) it).getDeviceLink());
							}
						}
					} else if (value instanceof Task) {
						objectsChanged.add(((Task) value).getDeviceLink());
					}
					break;
				}
			} else if (notification.getNotifier() instanceof Task) {
				// Only the two feature IDs listed produce a change notification; other task
				// attribute changes are ignored.
				int featureId = notification.getFeatureID(Task.class);
				switch (featureId) {
				case 0:
				case 2:
					objectsChanged.add(((Task) notification.getNotifier()).getDeviceLink());
					break;
				default:
					break;
				}
			}
		}
		// Each notifier call is made only when its list is non-empty. A device link can appear
		// more than once when several of its tasks change in one transaction.
		if (!linksAdded.isEmpty()) {
			PlatformLinkNotifier.getInstance().notifyLinksAdded(_pasProject, Domain.DEPLOYMENT, linksAdded);
		}

		if (!linksRemoved.isEmpty()) {
			PlatformLinkNotifier.getInstance().notifyLinksRemoved(_pasProject, Domain.DEPLOYMENT, linksRemoved);

		}
		if (!objectsChanged.isEmpty()) {
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(_pasProject, Domain.DEPLOYMENT, objectsChanged);
		}
	}

	/**
	 * Re-enables nodes by deleting their DisabledDeployment objects in a single operation; an
	 * empty collection executes nothing.
	 */
	public void include(Collection<DeployableItemNode> nodes) {
		Collection<DisabledDeployment> disabledDeploymentsToDelete = new ArrayList<DisabledDeployment>();
		for (DeployableItemNode node : nodes) {
			disabledDeploymentsToDelete.add(node.getDisabledDeployment());
		}
		deleteDeployments(disabledDeploymentsToDelete);
	}

	/**
	 * Disables nodes by adding one new DisabledDeployment per node, pointing at the node's link,
	 * all in one operation.
	 */
	public void exclude(Collection<DeployableItemNode> nodes) {
		Collection<DisabledDeployment> disabledDeployments = new ArrayList<DisabledDeployment>();
		for (DeployableItemNode node : nodes) {
			DisabledDeployment deployment = ModelFactory.eINSTANCE.createDisabledDeployment();
			deployment.setDeployableItemLink(node.getLink());
			disabledDeployments.add(deployment);
		}
		addDeployments(disabledDeployments);
	}

	/**
	 * Removes all deployments whose highest priority marker is an error, then removes the tasks of those deployments whose device resource
	 * has an error marker as well.
	 */

	public void cleanUpDeploymentErrors() {
		List<IDeployment2> deploymentsToRemove = new ArrayList<IDeployment2>();
		// Filled in the first pass so the second pass can reach each removed deployment's task and
		// device.
		List<DeployedNode> deployedNodes = new ArrayList<DeployedNode>();

		for (IDeployment2 deployment : getAllDeployments()) {
			IMarker marker = getMarkerHandler().getHighestPriorityMarker(deployment);
			if (marker != null) {
				int severity = MarkerHandler.getMarkerSeverity(marker);
				if (severity == IMarker.SEVERITY_ERROR) {
					deploymentsToRemove.add(deployment);
					if (deployment.getCachedNode() != null && deployment.getCachedNode().getDeployedLeafNode() != null) {
						deployedNodes.add(deployment.getCachedNode().getDeployedLeafNode());
					}

				}
			}
		}

		// Deleting first lets the resource listener refresh, and for projects that are not ignored
		// recalculate markers, so the resource markers checked below reflect the state after these
		// removals.
		deleteDeployments(deploymentsToRemove);
		List<Task> tasksToRemove = new ArrayList<Task>();
		for (DeployedNode deployedNode : deployedNodes) {
			boolean isFS = deployedNode.getTask().isIsFS();
			AbstractDeploymentTarget target = deployedNode.getDevice();
			// Picks the FS or ST resource of the device by the deployed task's flag, then removes
			// that task only if the resource's top marker is an error.
			PLCResource resource = target.getResource(isFS);
			IMarker marker = getMarkerHandler().getHighestPriorityMarker(resource);
			if (marker != null) {
				int severity = MarkerHandler.getMarkerSeverity(marker);
				if (severity == IMarker.SEVERITY_ERROR) {
					tasksToRemove.add(deployedNode.getTask());
				}
			}
		}
		deleteTasks(tasksToRemove);
	}

	/**
	 * Checks to see if the deployment for the given POU is in error.
	 *
	 * @param pouName
	 *            The name of the POU, compared against the location attribute of the resource markers.
	 *
	 * @return True if the POU is in error, otherwise false.
	 */
	public boolean hasPOUDeploymentError(String pouName) {
		boolean matchFound = false;
		// Refreshes as an external event first, so the markers read below are recalculated for
		// projects that are not ignored.
		invalidate(true);

		MarkerHandler markerHandler = getMarkerHandler();
		IMarker markerList[] = markerHandler.getResourceMarkers();

		// Returns true at the first marker whose location equals the name, ignoring case. A
		// CoreException ends the search early and returns false.
		for (int curMarkerIndex = 0; curMarkerIndex < markerList.length; curMarkerIndex++) {
			try {
				Object attribute = markerList[curMarkerIndex].getAttribute("location");
				String strLocation = (String) attribute;
				if (strLocation.equalsIgnoreCase(pouName)) {
					matchFound = true;
					return matchFound;
				}
			} catch (CoreException e) {
				ExceptionLogger.handledException("Could not find Location Marker", e);
				return matchFound;
			}
		}

		return matchFound;
	}

	public IPasProject getPasProject() {
		return _pasProject;
	}

}
