package com.dravera.pas.motion.safetycard.common.gui.sx6;

import com.dravera.pas.motion.common.gui.adapter.UISyncedModelChangeAdapter;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.ConfigSyncWizardDialog;
import com.dravera.pas.motion.common.gui.editors.IPMCEditorInput;
import com.dravera.pas.motion.common.gui.editors.MotionEditorInput;
import com.dravera.pas.motion.common.gui.utils.DirtyDeviceEditorCheckAndSaveUtil;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.gui.connections.sync.wizard.SafetyCardConfigSyncWizard;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.part.outline.OutlineItem;
import com.dravera.pas.motion.safetycard.common.gui.passwords.PasswordLevelSelector;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.ISaveDISListener;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.project.SaveSafetyCardResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.di.Persist;
import org.eclipse.e4.ui.di.PersistState;
import org.eclipse.e4.ui.model.application.ui.MDirtyable;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.operations.RedoActionHandler;
import org.eclipse.ui.operations.UndoActionHandler;

/**
 * E4 part for the Sx6 Safetycard editor.
 */
public class Sx6CardPart {

	/** The part ID. */
	public static final String ID = "safetycard.common.gui.editor.sx6cardpart"; //$NON-NLS-1$

	/** Part services */
	@Inject
	private IEclipseContext context;
	@Inject
	private MDirtyable _dirtyable;
	@Inject
	private EPartService _partService;

	/** The drive online adapter. */
	private DriveOnlineAdapter _safetycardOnlinAdapter;

	/** The model changed content adapter. */
	private EContentAdapter _modelChangedAdapter;
	private UISyncedModelChangeAdapter _containerAdapter;

	/** The parent Composite as given by the {@link #createPartControl(Composite)} method. */
	private Composite _parent = null;

	/** The controller for this part. See also {@link #getController()} . */
	private SafetyCardPartController _controller = null;

	/** The components container. See also {@link #getContainer()} . */
	private Sx6CardComponentsContainer _container = null;

	private Sx6CardEditorWrapper _wrapper;

	/** The undo action handler. */
	private UndoActionHandler _undoActionHandler;

	/** The redo action handler. */
	private RedoActionHandler _redoActionHandler;

	/** The undo context. */
	private IUndoContext _undoContext;

	/** Flag indicating whether editor should be synced with device. */
	private boolean _shouldSync = false;

	/** Flag indicating whether editor has already been synced with device. */
	private boolean _alreadySynced = false;

	/** Set of safetycard IDs for safetycards being reopened. */
	private static Set<String> _reopeningSafetycards = new HashSet<String>();

	@PostConstruct
	public void createPartControl(Composite parent) {
		// The part uses a two-pixel margin on every side and a white background that fills its
		// parent.
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginTop = 2;
		gridLayout.marginBottom = 2;
		gridLayout.marginLeft = 2;
		gridLayout.marginRight = 2;
		parent.setLayout(gridLayout);
		parent.setLayoutData(LayoutUtils.getFilledGridData());
		GUIUtils.setBackground(parent, SWT.COLOR_WHITE);
		_parent = parent;
	}

	/**
	 * Initialize this part. This is equivalent to the parts "init" method in the old editor
	 * concept. This creates the components container and registers the model adapters.
	 *
	 * @param site
	 *            The site of the part.
	 * @param controller
	 *            The controller.
	 */
	public void initPart(IWorkbenchPartSite site, SafetyCardPartController controller, Sx6SafetyComponentsFactory componentsFactory) {
		_controller = controller;
		// init the component container
		_container = new Sx6CardComponentsContainer(_parent, _controller, componentsFactory);
		ContextInjectionFactory.inject(_container, context);

		// message handling content adapters
		setEContentAdapter();

		// initialize model modification and synch on opening semantics
		SafetyCard safetyCard = getSafetyCard();
		// Sync on opening only when the card is online and the part was not opened by a reopen
		// request. The reopen mark is consumed right after, so it affects only this single
		// opening.
		_shouldSync = !isSafetycardReopened(safetyCard) && SafetyCardConfigUtil.isSafetyCardOnline(safetyCard);
		removeSafetycardReopened(safetyCard);
	}

	/**
	 * Handle first (auto) connect for the editor.
	 *
	 * @param controller
	 *            The part controller.
	 */
	private void handleFirstConnect(SafetyCardPartController controller) {
		final SafetyCard safetyCard = getSafetyCard();
		boolean cardNowOnline = SafetyCardConfigUtil.isSafetyCardOnline(safetyCard);
		// This is false until a wrapper is set, and false whenever another editor is active.
		boolean scardEditorVisible = _wrapper != null && GUIUtils.getActiveEditor().getEditorSite().equals(getPartSite());
		EList<SecurityData> safetyCardSecurity = safetyCard.getSafetyCardSecurity();
		boolean passwordSet = safetyCardSecurity != null && SafetyCardConfigUtil.hasPasswordsSet(safetyCard);
		// upload on wakeup or auto connect case
		if (!_alreadySynced && cardNowOnline && _shouldSync && scardEditorVisible) {
			_shouldSync = false;
			_alreadySynced = true;
			// sanity checks for this case
			if (SafetyCardPermissions.isInStoberReadOnlyOnline(safetyCard)) {
				handleStoberReadOnly(safetyCard);
			} else {
				// result of the dirty check, which runs on the SWT thread
				final DirtyDeviceEditorCheckAndSaveUtil.DirtyDeviceEditorCheckResult[] result = new DirtyDeviceEditorCheckAndSaveUtil.DirtyDeviceEditorCheckResult[1];
				// if we don't have permission to connect because of a password set and unknown password
				if (!SafetyCardPermissions.Upload.hasPermission(safetyCard) && passwordSet) {
					// request password from user
					PasswordLevelSelector ctrl = new PasswordLevelSelector(GUIUtils.getActiveShell(), safetyCard);
					List<PasswordLevel> safetyCardPasswordLevels = SafetyCardUIUtils.getSafetyCardPasswordLevel(safetyCard);
					ctrl.selectPasswordLevel(true, true, safetyCardPasswordLevels);
				}
				// check if the part is marked dirty and save it in case of
				GUIUtils.getDisplay().syncExec(() -> result[0] = DirtyDeviceEditorCheckAndSaveUtil.saveDirtyEditorOrCancel(_wrapper, _wrapper.getPartName()));
				// OK means the dirty editor was saved or there was nothing to save. Any other
				// result, or a missing upload permission on a password-protected card, closes the
				// active editor instead of opening the sync wizard.
				boolean editorDirty = result[0] == DirtyDeviceEditorCheckAndSaveUtil.DirtyDeviceEditorCheckResult.OK;
				if (editorDirty && (SafetyCardPermissions.Upload.hasPermission(safetyCard) || !passwordSet)) {
					// The workbench shell is forced to the front so that the sync wizard opens
					// over the active window.
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().forceActive();
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().forceFocus();
					SafetyCardConfigSyncWizard safetyCardConfigSyncWizard = new SafetyCardConfigSyncWizard(getSafetyCard());
					ConfigSyncWizardDialog configSyncWizardDialog = ConfigSyncWizardDialog.createDialog(safetyCardConfigSyncWizard);
					configSyncWizardDialog.open();
				} else {
					GUIUtils.closeEditor(GUIUtils.getActiveEditor());
				}
			}
		}
	}

	private void handleStoberReadOnly(final SafetyCard safetyCard) {
		MotionMessageBox.showMessage(Messages.SafetyCard_Insufficient_Privilages_Connect, SWT.ICON_WARNING);
	}

	public Sx6CardComponentsContainer getContainer() {
		return _container;
	}

	@Focus
	public void setFocus() {
		if (_container != null && !_container.isDisposed()) {
			_container.setFocus();
		}
		updateActionBar();
		// When this method is called, update common navigator selection
		final IEditorInput input = _wrapper != null ? _wrapper.getEditorInput() : null;
		if (input != null && input instanceof MotionEditorInput) {
			final SafetyCard cardFromInput = (SafetyCard) ((MotionEditorInput) input).getModelObject();
			GUIUtils.selectCommonNavigatorNode(cardFromInput);
		}

		// handle how to connect
		handleFirstConnect(_controller);
	}

	/**
	 * Gets the site of this part.
	 *
	 * @return the site
	 */
	private IWorkbenchPartSite getPartSite() {
		IWorkbenchPartSite site = null;

		// search for our editor
		final IEditorPart[] allOpenEditors = GUIUtils.getAllOpenEditors();
		for (final IEditorPart anEditor : allOpenEditors) {
			// the wrapper whose component is this part
			if (anEditor instanceof Sx6CardEditorWrapper && equals(((Sx6CardEditorWrapper) anEditor).getComponent())) {
				site = anEditor.getSite();
				break;
			}
		}

		return site;
	}

	/**
	 * Callback for the handling of selection in the outline view.
	 *
	 * @param item
	 *            The selected item.
	 */
	public void handleSelectionFromOutline(OutlineItem item) {
		_container.selectComponentWithoutTriggeringUpdateToOutlineView(item.getDisplayName());
	}

	private void initUndoRedo(IWorkbenchPartSite site) {
		// This runs once; later calls after both handlers exist are ignored. The history of this
		// context is capped at 100 operations.
		if (_undoActionHandler == null && _redoActionHandler == null) {
			IOperationHistory operationHistory = OperationHistoryFactory.getOperationHistory();
			IPMCEditorInput editorInput = (IPMCEditorInput) _wrapper.getEditorInput();
			// get the undo context
			_undoContext = editorInput.getUndoContext();
			operationHistory.setLimit(_undoContext, 100);

			// get the editors site
			if (site != null && site.getPage() != null) {
				_undoActionHandler = new UndoActionHandler(site, editorInput.getUndoContext());
				_undoActionHandler.addPropertyChangeListener(event -> {
					updateActionBar();
				});

				_redoActionHandler = new RedoActionHandler(site, editorInput.getUndoContext());
				_redoActionHandler.addPropertyChangeListener(event -> {
					updateActionBar();
				});
			}
			updateActionBar();
		}
	}

	/**
	 * Helper method to update the action bar (when undo/redo action handler changes).
	 */
	private void updateActionBar() {
		// The site comes from a search of all open editors for the wrapper holding this part. It
		// is null before the wrapper exists, and then nothing is updated.
		IEditorSite editorSite = (IEditorSite) getPartSite();
		if (editorSite != null) {
			IActionBars actionBars = editorSite.getActionBars();
			if (actionBars != null) {
				actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), _undoActionHandler);
				actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), _redoActionHandler);
				actionBars.updateActionBars();
			}
		}
	}

	/**
	 * Handle save action on part.
	 */
	@Persist
	void doSave(IProgressMonitor monitor) {

		final SafetyCard safetycard = _controller.getSafetyCardModel();

		final SafetyCardProject project = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(safetycard);

		// The current dirty state is passed to the modifier. The part is marked clean and the
		// history cleared only when the save reports success.
		SaveSafetyCardResourceModifier modi = new SaveSafetyCardResourceModifier(_controller.getSafetyCardModel(), project, isDirty());
		try {
			// This save itself is kept out of the undo history, so it cannot be undone.
			boolean saveOk = EMFResourceModifier.modifyWithoutUndoRedoSupport(modi);
			if (saveOk) {
				setPartDirty(false);
				_controller.clearContextOperationHistoy();
				notifySaveListeners_OnEditorMarkedClean(project, safetycard);
			}
		} catch (ExecutionException | SafetyLoopException e) {
			MotionMessageBox.showMessage(com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Save_SafetyCard_Exception_Error, SWT.ICON_ERROR);
			MotionLogger.logError(e);
		}
	}

	private void notifySaveListeners_OnEditorMarkedClean(SafetyCardProject project, SafetyCard card) throws SafetyLoopException {
		for (ISaveDISListener saveListener : SafetyCardConfigUtil.getSafetycardSaveListeners()) {
			saveListener.onSafetyCardEditorCleaned(project, card);
		}
	}

	/**
	 * Returns whether the part is marked as "dirty".
	 *
	 * @return true if the part is marked as "dirty", false otherwise.
	 */
	public boolean isDirty() {
		return _dirtyable.isDirty();
	}

	/**
	 * The wrapper must be set before undo and redo can be initialised, since both the editor input
	 * and the site come from it.
	 */
	public void setWrapper(Sx6CardEditorWrapper wrappedEditor) {
		_wrapper = wrappedEditor;
		// init undo and redo support
		initUndoRedo(getPartSite());
	}

	private void setEContentAdapter() {
		addModelChangeAdapter();
		addOnlineChangeAdapter();
		addContainerRemoveAdapter();
	}

	private void addContainerRemoveAdapter() {
		_containerAdapter = new UISyncedModelChangeAdapter(UISyncedModelChangeAdapter.SuperCallType.MANUAL) {
			@Override
			public void handleNotifyChanged(Notification notification) {
				int eventType = notification.getEventType();
				if (eventType == Notification.REMOVE) {
					Object oldValue = notification.getOldValue();
					if (oldValue != null && oldValue instanceof SafetyCard) {
						// The card is matched by identity, so only removal of this part's card
						// object closes the part.
						boolean cardRemoved = oldValue == getSafetyCard();
						if (cardRemoved) {
							Sx6CardPart.this.closeMe(); // close safetycard part
							/*
							 * The card has been removed from the project data container. The part is closed without
							 * asking the user to save pending changes.
							 */
						}
					}
				}

			}
		};

		// add to project add adapt the project for the first safety card. That's enough for the relevant information
		final SafetyCardProject project = SafetyCardProjectManager.getInstance().getRegisteredProjectForSafetyCardId(getSafetyCard().getInformation().getCardID());
		project.getSafetyCardProjectDataContainer().eAdapters().add(_containerAdapter);
	}

	private void addOnlineChangeAdapter() {
		MotionDevice motionDevice = SafetyCardConfigUtil.getMotionDevice(getSafetyCard());
		if (motionDevice != null) {
			// watch devices online state
			_safetycardOnlinAdapter = new DriveOnlineAdapter(Sx6CardPart.this, motionDevice);
			motionDevice.eAdapters().add(_safetycardOnlinAdapter);
		}
	}

	private void addModelChangeAdapter() {
		_modelChangedAdapter = new EContentAdapter() {
			@Override
			public void notifyChanged(Notification notification) {
				// only if any kind of event occured
				int eventType = notification.getEventType();
				// Event types up to MOVE are the plain model edits such as SET, UNSET, ADD, REMOVE
				// and their MANY forms. Adapter removal and touch-only events never mark the part
				// dirty.
				if (eventType <= Notification.MOVE) {
					boolean isTransientChange = false;

					// is not transient
					Object feature = notification.getFeature();
					if (feature instanceof EStructuralFeature) {
						isTransientChange = ((EStructuralFeature) feature).isTransient();
					}

					// also a "real" change - e.g., not the same object
					Object newValue = notification.getNewValue();
					Object oldValue = notification.getOldValue();
					boolean valueChange = false;
					// A change counts only if old and new values differ. A null-to-null set is no
					// change, and setting an equal value is ignored.
					if (newValue != null) {
						valueChange = !newValue.equals(oldValue);
					} else if (oldValue != null) {
						valueChange = !oldValue.equals(newValue);
					}

					// mark part dirty
					if (!isTransientChange && valueChange) {
						// Every real, non-transient edit sets this flag on the card metadata
						// before the part is marked dirty.
						getSafetyCard().getSafetyCardMetaDataContained().setDecInPos(true);
						// part
						setPartDirty(true);
					}
				}

				// The super call keeps the content adapter attached to newly added child objects,
				// so changes deep in the card tree keep being tracked.
				super.notifyChanged(notification);
			}
		};

		getSafetyCard().eAdapters().add(_modelChangedAdapter);
	}

	private void setPartDirty(boolean dirty) {
		// Listeners hear only the clean-to-dirty transition. Marking an already dirty part dirty
		// again, or marking it clean, does not notify them. The check must read the state before
		// setDirty changes it.
		boolean shouldNotifyListenerOfDirtyState = dirty && _dirtyable.isDirty() != dirty;
		_dirtyable.setDirty(dirty);

		if (shouldNotifyListenerOfDirtyState) {
			notifySaveListenersModified();
		}

		// notify the wrapping editor of the dirty state change
		_wrapper.firePropertyChange();
	}

	private SafetyCard getSafetyCard() {
		return _controller.getSafetyCardModel();
	}

	private void notifySaveListenersModified() {
		for (ISaveDISListener saveListener : SafetyCardConfigUtil.getSafetycardSaveListeners()) {
			SafetyCard safetyCard = getSafetyCard();
			SafetyCardProject proj = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(safetyCard);
			saveListener.onSafetyCardModified(proj, safetyCard);
		}
	}

	public SafetyCardPartController getController() {
		return _controller;
	}

	@PreDestroy
	public void preDestroy() {
		// Adapters come off first, so undoing the unsaved changes below does not mark the disposed
		// part dirty again.
		removeAdapters();
		CommonNavigator cnav = GUIUtils.getCommonNavigator();
		if (cnav != null) {
			cnav.setFocus();
		}
		discardChangesUpToLastSave();
		_container.handleEditorPreDestroy();
	}

	public void closeMe() {
		// hide part
		MPart part = SafetyCardUIUtils.getPartForSafetyCard(_partService, _controller.getSafetyCardModel());
		if (part != null) {
			_partService.hidePart(part, true);
		}
	}

	public void discardChangesUpToLastSave() {
		if (_undoContext != null) {
			IOperationHistory operationHistory = OperationHistoryFactory.getOperationHistory();
			IUndoableOperation[] operations = operationHistory.getUndoHistory(_undoContext);
			if (operations != null && operations.length > 0) {
				// One undo is performed per recorded operation, rolling the model back to the last
				// save, which cleared the history. A failing undo aborts the loop with an
				// unchecked exception.
				for (int i = 0; i < operations.length; i++) {
					try {
						// undo without progress monitor and info adapter
						operationHistory.undo(_undoContext, null, null);
					} catch (ExecutionException e) {
						throw new RuntimeException(e);
					}
				}
				_controller.clearContextOperationHistoy();
			}
		}
	}

	private void removeAdapters() {
		SafetyCard safetyCard = getSafetyCard();
		safetyCard.eAdapters().remove(_modelChangedAdapter);
		MotionDevice motionDevice = SafetyCardConfigUtil.getMotionDevice(safetyCard);
		if (motionDevice != null) {
			motionDevice.eAdapters().remove(_safetycardOnlinAdapter);
		}
		final SafetyCardProject project = SafetyCardProjectManager.getInstance().getRegisteredProjectForSafetyCardId(safetyCard.getInformation().getCardID());
		if (project != null) {
			project.getSafetyCardProjectDataContainer().eAdapters().remove(_containerAdapter);
		}
	}

	@PersistState
	public void persistState() {
		// nothing to persist
	}

	private void setShouldSync(boolean shouldSync) {
		this._shouldSync = shouldSync;
		// The already-synced mark survives only while the card stays online and is not being
		// reopened. Going offline clears it, so the next connect triggers the first-connect
		// handling again.
		_alreadySynced &= SafetyCardConfigUtil.isSafetyCardOnline(getSafetyCard()) && !isSafetycardReopened(getSafetyCard());
	}

	/**
	 * Adapter that will recognize drive CommMode changes and re-focus the editor.
	 *
	 */
	public class DriveOnlineAdapter extends EContentAdapter {

		/** The safetycard part. */
		private final Sx6CardPart _safetyCardPart;

		/** The device that should be watched. */
		private MotionDevice _device;

		public DriveOnlineAdapter(Sx6CardPart safetyCardPart, MotionDevice device) {
			_safetyCardPart = safetyCardPart;
			this._device = device;
		}

		@Override
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);

			// when this adapter is removed from the device, re-attach it to the safety card's current device
			if (notification.getEventType() == Notification.REMOVING_ADAPTER && notification.getOldValue().equals(this)) {
				MotionDevice motionDevice = SafetyCardConfigUtil.getMotionDevice(_safetyCardPart.getSafetyCard());
				if (_device != motionDevice) {
					_device = motionDevice;
					motionDevice.eAdapters().add(this);
				}
			}

			// we want to hook in only if the comm mode changed
			if (notification.getFeatureID(CommMode.class) == 5 && notification.getNewValue() instanceof CommMode) {
				CommMode newValue = (CommMode) notification.getNewValue();
				// set new sync flag on connect and on disconnect
				if ((newValue == CommMode.CONNECTED || newValue == CommMode.DISCONNECTED) && (newValue != notification.getOldValue())) {
					// The flag update and refocus are queued on the SWT thread because device
					// notifications may arrive from a non-UI thread. The nested asyncExec runs
					// setFocus only after the flag is set.
					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run() {
							// set sync flag
							setShouldSync(SafetyCardConfigUtil.isSafetyCardOnline(getSafetyCard()));
							GUIUtils.getDisplay().asyncExec(() -> _safetyCardPart.setFocus());
						}
					});

					// forward the change to the safety card's adapters
					_safetyCardPart.getSafetyCard().eNotify(notification);
				}
			}

		}
	}

	/**
	 * @param card
	 *            The card to be reopened.
	 */
	public static void setSafetycardReopening(SafetyCard card) {
		// The card ID marks the next opening of this card as a reopen. The set is static and
		// shared by all parts, and a mark stays until that card's part is initialised.
		_reopeningSafetycards.add(card.getInformation().getCardID());
	}

	/**
	 * @param card
	 *            The card to be tested if it is reopened.
	 * @return <code>true</code> if the given card is reopened, otherwise <code>false</code>.
	 */
	private static boolean isSafetycardReopened(SafetyCard card) {
		return _reopeningSafetycards.contains(card.getInformation().getCardID());
	}

	/**
	 * @param card
	 *            The card to be removed.
	 * @return <code>true</code> if was removed, <code>false</code> otherwise.
	 */
	private static boolean removeSafetycardReopened(SafetyCard card) {
		return _reopeningSafetycards.remove(card.getInformation().getCardID());
	}

}
