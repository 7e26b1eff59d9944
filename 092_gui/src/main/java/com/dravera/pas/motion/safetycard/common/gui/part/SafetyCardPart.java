/*
 * Hosts the editor for one safety card as an e4 part and keeps the part's dirty state, undo/redo,
 * save and close in step with the card model. The part is built in stages: the injected parent is
 * stored first, then initPart builds the components container and attaches model adapters, then
 * setWrapper links the editor wrapper and sets up undo/redo. Edits to the card reach an EMF
 * content adapter that marks the part dirty. A second adapter on the card's motion device watches
 * for connect and disconnect and, through setFocus, may open a configuration sync wizard the first
 * time the visible editor sees the card online. On destroy the adapters are removed before unsaved
 * operations are undone, so the undo does not mark the part dirty again.
 */
package com.dravera.pas.motion.safetycard.common.gui.part;

import com.dravera.pas.motion.common.gui.adapter.UISyncedModelChangeAdapter;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.ConfigSyncWizardDialog;
import com.dravera.pas.motion.common.gui.editors.IPMCEditorInput;
import com.dravera.pas.motion.common.gui.editors.MotionEditorInput;
import com.dravera.pas.motion.common.gui.utils.DirtyDeviceEditorCheckAndSaveUtil;
import com.dravera.pas.motion.common.gui.utils.DisplayThreadExecSyncer;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.gui.connections.sync.wizard.SafetyCardConfigSyncWizard;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.part.components.SafetyCardComponentsContainer;
import com.dravera.pas.motion.safetycard.common.gui.part.components.factory.SafetyCardComponentsFactory;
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
import org.eclipse.core.runtime.NullProgressMonitor;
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
 * A e4 part GUI element to display the safetycard editor.
 */
public class SafetyCardPart
{
	public static final String ID = "safetycard.common.gui.editor.safetycardpart";
	private DriveOnlineAdapter _safetycardOnlinAdapter;
	private EContentAdapter _modelChangedAdapter;
	private UISyncedModelChangeAdapter _containerAdapter; 

	@Inject
	private IEclipseContext context;
	
	@Inject
	private MDirtyable _dirtyable;
	
	@Inject
	private EPartService  _partService;
	
	/**
	 * Editor wrapper set by setWrapper; setFocus, undo/redo setup and setPartDirty dereference it,
	 * so it must be set before any of them runs.
	 */
	private SafetyCardEditorWrapper _wrapper;
	private Composite _parent = null;
	private SafetyCardPartController _controller = null;
	private SafetyCardComponentsContainer _container = null;
	private UndoActionHandler _undoActionHandler;
	private RedoActionHandler _redoActionHandler;
	private IUndoContext _undoContext;
	/**
	 * True when the card should be synced on its next first connect; set in initPart and by
	 * setShouldSync, and cleared once the sync prompt starts.
	 */
	private boolean _shouldSync = false;
	/**
	 * Set once the first-connect handling has run; setShouldSync keeps it only while the card
	 * stays online and is not being reopened, so a disconnect and reconnect allows another sync
	 * prompt.
	 */
	private boolean _alreadySynced = false;
	/**
	 * Card IDs, shared by every part, of cards whose editor is being reopened; initPart reads and
	 * removes the entry, so each flag suppresses the sync prompt for one opening only.
	 */
	private static Set<String> _reopeningSafetycards = new HashSet<String>();

	/**
	 * The unit and time settings check in setFocus runs only on the first focus.
	 */
	private boolean _initialFocus=true;

	@PostConstruct
	public void createPartControl(Composite parent)
	{
		//maximum space for the _container. 
		GridLayout gridLayout = new GridLayout();
		// Small margins and a white background; the parent is only stored here, and its content is
		// created later in initPart.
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
	 * Must run after createPartControl, because the container is built inside the stored parent.
	 * The site argument is not used here.
	 */
	public void initPart(IWorkbenchPartSite site, SafetyCardPartController controller, SafetyCardComponentsFactory componentsFactory)
	{
		_controller = controller;
		_container = new SafetyCardComponentsContainer(_parent, _controller, componentsFactory);
		ContextInjectionFactory.inject(_container, context);
		setEContentAdapter();
		SafetyCard safetyCard = getSafetyCard();
		// Example: a card that is online and not flagged for reopening gets _shouldSync true; a
		// reopened card gets false even when online.
		_shouldSync = !isSafetycardReopened(safetyCard) 
						&& SafetyCardConfigUtil.isSafetyCardOnline(safetyCard);
		// The flag is checked above before it is removed here; swapping the two lines would make
		// every reopened online card prompt for sync.
		removeSafetycardReopened(safetyCard);  //the reopening process is over now -  we can undo the flag. 
	}

	/**
	 * Starts the first-connect flow only when four conditions hold: not yet synced, the card is
	 * online, a sync is pending, and this part's site is the active editor's site.
	 */
	private void handleFirstConnect(final SafetyCardPartController controller)
	{
		SafetyCard safetyCard = getSafetyCard();
		final boolean cardNowOnline = SafetyCardConfigUtil.isSafetyCardOnline(safetyCard);
		final boolean scardEditorVisible = _wrapper != null && GUIUtils.getActiveEditor().getEditorSite().equals(getPartSite());

		final EList<SecurityData> safetyCardSecurity = safetyCard.getSafetyCardSecurity();
		boolean passwordSet = safetyCardSecurity != null && SafetyCardConfigUtil.hasPasswordsSet(safetyCard);
		if(!_alreadySynced && cardNowOnline && _shouldSync && scardEditorVisible)
		{ //trigger first connect
			// Both flags change before any dialog opens, so a setFocus call made again while the
			// dialogs are showing finds them set and does not start the flow twice.
			_shouldSync = false;
			_alreadySynced = true;
			if(SafetyCardPermissions.isInStoberReadOnlyOnline(safetyCard))
			{
				handleStoberReadOnly(safetyCard);
			}
			else
			{
				final DirtyDeviceEditorCheckAndSaveUtil.DirtyDeviceEditorCheckResult[] 
						result = new DirtyDeviceEditorCheckAndSaveUtil.DirtyDeviceEditorCheckResult[1];
				// A password level is requested only when passwords exist and the current level
				// cannot upload; the permission is checked again after the prompt.
				if(!SafetyCardPermissions.Upload.hasPermission(safetyCard) && passwordSet  )
				{
					PasswordLevelSelector ctrl = new PasswordLevelSelector(GUIUtils.getActiveShell(),safetyCard);
					List<PasswordLevel> safetyCardPasswordLevels = SafetyCardUIUtils.getSafetyCardPasswordLevel(safetyCard);
					ctrl.selectPasswordLevel(true, true, safetyCardPasswordLevels);
				}	
				// Runs the dirty-editor check on the display thread and passes the result out
				// through the one-element array, since a lambda cannot assign a local variable.
				GUIUtils.getDisplay().syncExec(() -> result[0] = 
						DirtyDeviceEditorCheckAndSaveUtil.saveDirtyEditorOrCancel(_wrapper, _wrapper.getPartName()));
				boolean editorDirty = result[0] == DirtyDeviceEditorCheckAndSaveUtil.DirtyDeviceEditorCheckResult.OK ;
				// The wizard opens only if the check returned OK and uploading is now allowed or
				// no passwords exist. Example: passwords are set and the chosen level still lacks
				// upload permission, so the active editor is closed.
				if(editorDirty && (
					SafetyCardPermissions.Upload.hasPermission(safetyCard) || !passwordSet 
					))
				  {
					// Brings the workbench window to the front before the wizard dialog opens.
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().forceActive();
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().forceFocus();
					final SafetyCardConfigSyncWizard safetyCardConfigSyncWizard 
							= new SafetyCardConfigSyncWizard(getSafetyCard());
					ConfigSyncWizardDialog configSyncWizardDialog 
						= ConfigSyncWizardDialog.createDialog(safetyCardConfigSyncWizard);
					configSyncWizardDialog.open();
				  }
				  else
				  {
					  GUIUtils.closeEditor(GUIUtils.getActiveEditor());
				  }
			}
			
		}
	}

	private void handleStoberReadOnly(SafetyCard safetyCard) 
	{
		MotionMessageBox.showMessage(Messages.SafetyCard_Insufficient_Privilages_Connect,
				SWT.ICON_WARNING);
	}

	public SafetyCardComponentsContainer getContainer()
	{
		return _container;
	}
	
	/**
	 * Besides focusing the container, this refreshes the undo/redo handlers for this site, selects
	 * the card in the navigator, runs the one-time unit and time settings check, and finally tries
	 * the first-connect flow.
	 */
	@Focus
	public void setFocus()
	{
		if(_container!= null && !_container.isDisposed())
		{
			_container.setFocus();
		}
		updateActionBar();
		IEditorInput input = _wrapper.getEditorInput();
		if(input != null && input instanceof MotionEditorInput)
		{
			SafetyCard cardFromInput = (SafetyCard) ((MotionEditorInput)input).getModelObject();
			GUIUtils.selectCommonNavigatorNode(cardFromInput);
		}
		if(_initialFocus)
		{
			_initialFocus=false;
			SafetyCardPartUnitSettingsTimeUsageDiscardUtil util = new SafetyCardPartUnitSettingsTimeUsageDiscardUtil(getController().getSafetyCardModel());
			SafetyCardPartUnitSettingsTimeUsageDiscardUtil.CheckUnitTimeSettingsResult unitTimeSettingsCheckResult = util.checkUnitTimeSettingsOnEditorOpen(); 
			// If the settings check says the editor cannot stay open, the part is hidden and the
			// first-connect flow is skipped.
			if(!unitTimeSettingsCheckResult.canEditorStayOpen())
			{
				closeMe();
				return;
			}
			else
			{
				if(unitTimeSettingsCheckResult.getSaveRequired())
				{
					doSave(new NullProgressMonitor());
				}
			}
		}
		handleFirstConnect(_controller);
	}

	/**
	 * Finds this part's site by scanning all open editors for the wrapper whose component is this
	 * part; returns null when none matches.
	 */
	private IWorkbenchPartSite getPartSite()
	{
		IWorkbenchPartSite site = null;
		for(IEditorPart anEditor : GUIUtils.getAllOpenEditors())
		{
			if(anEditor instanceof SafetyCardEditorWrapper)
			{
				SafetyCardEditorWrapper wrapper = (SafetyCardEditorWrapper)anEditor;
				if(this.equals(wrapper.getComponent()))
				{
					site = anEditor.getSite();
				}
			}
		}
		return site;
	}

	public void handleSelectionFromOutline(OutlineItem item) 
	{
		// Selects by display name without informing the outline, so the selection is not sent back
		// to the outline that started it.
		_container.selectComponentWithoutTriggeringUpdateToOutlineView(item.getDisplayName());
	}

	/**
	 * Runs once: after handlers are created, later calls do nothing. If the site or its page is
	 * null the handlers stay null, so a later call can still create them.
	 */
	private void initUndoRedo(IWorkbenchPartSite site)
	{
		if(_undoActionHandler == null && _redoActionHandler == null) 	
		{
			IOperationHistory operationHistory = OperationHistoryFactory.getOperationHistory();
			IPMCEditorInput editorInput = (IPMCEditorInput)_wrapper.getEditorInput();
			_undoContext = editorInput.getUndoContext();
			// Caps this editor's undo history at 100 operations.
			operationHistory.setLimit(_undoContext, 100);
			
			if(site != null && site.getPage() != null)
			{
				_undoActionHandler = new UndoActionHandler(site, editorInput.getUndoContext());
				// Any property change on either handler refreshes the global undo and redo actions
				// in the action bar.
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
	 * Registers this part's handlers as the global undo and redo actions; does nothing when the
	 * part's site or its action bars cannot be found.
	 */
	private void updateActionBar()
	{
		IEditorSite editorSite = (IEditorSite) getPartSite();
		IActionBars actionBars = editorSite != null ? editorSite.getActionBars() : null;
		if(actionBars != null)
		{
			actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(),_undoActionHandler);
			actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(),_redoActionHandler);
			actionBars.updateActionBars();
		}
	}
	/**
	 * Saves the safety card shown in this part.
	 * 
	 * @param monitor
	 */

	@Persist
	void doSave(IProgressMonitor monitor) 
	{
		// Writes the card through a resource modifier that bypasses undo/redo, so the save itself
		// cannot be undone.
		final SafetyCard safetycard = _controller.getSafetyCardModel();
		final SafetyCardProject project = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(safetycard);
		SaveSafetyCardResourceModifier modi = new SaveSafetyCardResourceModifier(_controller.getSafetyCardModel(), project, isDirty());
		try
		{
			boolean saveOk = EMFResourceModifier.modifyWithoutUndoRedoSupport(modi);
			// Only a successful save marks the part clean, clears the card's operation history and
			// tells listeners; this runs through the display-thread syncer.
			if(saveOk)
			{	new DisplayThreadExecSyncer(){
				@Override
				protected void doExec() {
					SafetyCardPart.this.setPartDirty(false);
					_controller.clearContextOperationHistoy();
					notifySaveListeners_OnEditorMarkedClean(project, safetycard);
		}}.exec(false);}}
		catch (ExecutionException e)
		{
			MotionMessageBox.showMessage(com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Save_SafetyCard_Exception_Error, SWT.ERROR);
			MotionLogger.logError(e);
		} 
	}

    private void notifySaveListeners_OnEditorMarkedClean(final SafetyCardProject project, final SafetyCard card)
    {
        for(ISaveDISListener saveListener : SafetyCardConfigUtil.getSafetycardSaveListeners())
		{
			saveListener.onSafetyCardEditorCleaned(project, card);
		}
    }
	
	

	/**
	 * Reads the state held by the injected MDirtyable.
	 */
	public boolean isDirty() {
		return _dirtyable.isDirty();
	}

	public void setWrapper(SafetyCardEditorWrapper wrappedEditor)
	{
		this._wrapper = wrappedEditor;
		initUndoRedo(getPartSite());
	}

	/**
	 * Attaches three adapters: card edits, device online state, and removal of the card from its
	 * project; removeAdapters takes them off in the same order.
	 */
	private void setEContentAdapter() 
	{
		addModelChangeAdapter();
		addOnlineChangeAdapter();
		addContainerRemoveAdapter();
	}

	private void addContainerRemoveAdapter()
	{
		// Listens on the project's data container and closes this part when a REMOVE notification
		// drops this exact card instance, compared by reference.
		_containerAdapter = new UISyncedModelChangeAdapter(UISyncedModelChangeAdapter.SuperCallType.MANUAL) 
		{  
			@Override
			public void handleNotifyChanged(Notification notification)
			{
				int eventType = notification.getEventType();
				switch(eventType)
				{	
					case Notification.REMOVE:
						Object oldValue = notification.getOldValue();
						if(oldValue != null && oldValue instanceof SafetyCard)
						{
							SafetyCard card = (SafetyCard) oldValue;
							boolean cardRemoved = card == getSafetyCard();
							if(cardRemoved)
							{
								closeMe();
							}
						}
						break;
				}
			}
		};
		SafetyCardProject project = SafetyCardProjectManager.getInstance()
				.getRegisteredProjectForSafetyCardId(getSafetyCard().getInformation().getCardID());
		project.getSafetyCardProjectDataContainer().eAdapters().add(_containerAdapter);
	}
	
	
	
	private void addOnlineChangeAdapter()
	{
		MotionDevice device = SafetyCardConfigUtil.getMotionDevice(getSafetyCard());
		if(device != null)
		{
			// No adapter is attached when the card has no motion device; removeAdapters then only
			// calls remove on a device it finds at that time.
			_safetycardOnlinAdapter = new DriveOnlineAdapter(this, device);
			device.eAdapters().add(_safetycardOnlinAdapter);
		}
	}
	
	private void addModelChangeAdapter()
	{
		_modelChangedAdapter =  new EContentAdapter(){
			@Override
			public void notifyChanged(Notification notification)
			{	if (notification.getEventType() <= Notification.MOVE)
				{
					Object feature = notification.getFeature();
					boolean isTransientChange = false;
					if(feature instanceof EStructuralFeature)
					{
						isTransientChange = (((EStructuralFeature)feature).isTransient());
					}
					Object newValue = notification.getNewValue();
					Object oldValue = notification.getOldValue();
					boolean valueChange = false;
					// Compares new and old values with equals. Example: a SET from 3 to 3 is
					// ignored, an ADD with new value X and old value null counts, and null to null
					// does not count.
					if(newValue != null)
					{	valueChange = !newValue.equals(oldValue);
					}
					else if(oldValue != null)
					{	valueChange = !oldValue.equals(newValue);
					}
					// Changes to transient features do not mark the part dirty.
					if (!isTransientChange  && valueChange ) 
					{
						/*
						 * We are listening to the safety card only and that is the containment parent for PMC component as well. 
						 * We need to set decIn pos to true when anything modifies the safety card.
						 */
						getSafetyCard().getSafetyCardMetaDataContained().setDecInPos(true);
						setPartDirty(true);
					}
				}
				// Called for every notification, including ignored ones, so the content adapter
				// keeps attaching itself to newly contained objects.
				super.notifyChanged(notification);
			}
		};
		this.getSafetyCard().eAdapters().add(_modelChangedAdapter);
		
	}

	/**
	 * Listeners are told only on a clean-to-dirty change. Example: false to true notifies, true to
	 * true and any change to false do not; the wrapper's property change fires every time.
	 */
	private void setPartDirty(boolean dirty) 
	{	
		boolean shouldNotifyListenerOfDirtyState = dirty && _dirtyable.isDirty() != dirty;
		_dirtyable.setDirty(dirty);
		if(shouldNotifyListenerOfDirtyState)
		{
			notifySaveListenersModified();
		}
		_wrapper.firePropertyChange();
	}

	private SafetyCard getSafetyCard()
	{
		return _controller.getSafetyCardModel();
	}

	/**
	 * Looks up the card and its registered project again for each listener.
	 */
	private void notifySaveListenersModified() 
	{
		for(ISaveDISListener saveListener : SafetyCardConfigUtil.getSafetycardSaveListeners())
		{
			SafetyCard safetyCard = getSafetyCard();
			SafetyCardProject proj = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(safetyCard);
			saveListener.onSafetyCardModified(proj, safetyCard);
		}
	}

	public SafetyCardPartController getController() 
	{
		return _controller;
	}

	/**
	 * Adapters are removed first, so undoing the unsaved operations below does not set the part
	 * dirty, set the decIn flag or notify listeners again.
	 */
	@PreDestroy
	public void preDestroy()
	{	removeAdapters();
		CommonNavigator cnav = GUIUtils.getCommonNavigator();
		if(cnav != null)
		{
			cnav.setFocus();
		}
		discardChangesUpToLastSave();
		_container.handleEditorPreDestroy();
	}

	public void closeMe() 
	{
		MPart part = SafetyCardUIUtils.getPartForSafetyCard(_partService, _controller.getSafetyCardModel());
		if(part != null)
		{
			// Hides the part with force set; nothing happens when no part is found for the card.
			_partService.hidePart(part, true);
		}
	}

	/**
	 * Discards all changes since the last save.
	 */
	public void discardChangesUpToLastSave() 
	{
		// Undoes once for each entry in the history snapshot, so every unsaved operation is
		// reverted; an ExecutionException aborts the loop as a RuntimeException and leaves the
		// history in place.
		if(_undoContext != null)
		{	IOperationHistory operationHistory = OperationHistoryFactory.getOperationHistory();
			IUndoableOperation[] operations = operationHistory.getUndoHistory(_undoContext);
			if(operations != null && operations.length > 0)
			{	for(int i=0;i<operations.length;i++)
				{	try
					{
						operationHistory.undo(_undoContext, null, null);
					} 
					catch (ExecutionException e)
					{
						throw new RuntimeException(e);
					}
				}
				_controller.clearContextOperationHistoy();
			}
		}
	}
	
	private void removeAdapters()
	{
		SafetyCard safetyCard = getSafetyCard();
		safetyCard.eAdapters().remove(_modelChangedAdapter);

        MotionDevice device = SafetyCardConfigUtil.getMotionDevice(safetyCard);
        if(device != null)
		{
			device.eAdapters().remove(_safetycardOnlinAdapter);
		} 

		SafetyCardProject project = SafetyCardProjectManager.getInstance()
				.getRegisteredProjectForSafetyCardId(safetyCard.getInformation().getCardID());
		if(project != null)
		{
			project.getSafetyCardProjectDataContainer().eAdapters().remove(_containerAdapter);
		}
	}
	
	@PersistState
	public void persistState()
	{}
	
	/**
	 * Watches the card's motion device for connect and disconnect, and follows the card to a new
	 * device when it is detached from the old one.
	 */
	public class DriveOnlineAdapter extends EContentAdapter
	{
		private final SafetyCardPart _safetyCardPart;

        private MotionDevice _device;

		public DriveOnlineAdapter(SafetyCardPart safetyCardPart, MotionDevice device)
		{
			_safetyCardPart = safetyCardPart;
            _device = device;
		}

		
		
		@Override
		public void notifyChanged(Notification notification)
		{
			// The superclass call runs first, so the content adapter is added to or removed from
			// the device's children before the checks below.
			super.notifyChanged(notification);
		
			
			//This adapter was removed: re-attach it to the current device.
			if(notification.getEventType() == Notification.REMOVING_ADAPTER && 
					notification.getOldValue().equals(this))
			{
				MotionDevice motionDevice = SafetyCardConfigUtil.getMotionDevice(_safetyCardPart.getSafetyCard());
				
				// When the device is unchanged, as when removeAdapters detaches it, the adapter is
				// not attached again, so the removal holds.
				if(_device != motionDevice )
				{
				   _device = motionDevice;
                   // Nothing is re-attached if the card no longer has a device.
                   if(motionDevice != null)
                   {
                       motionDevice.eAdapters().add(this);
                   }
				}
			}
			
			//5: communication mode feature of the motion device
            if(notification.getFeatureID(CommMode.class) == 5 && notification.getNewValue() instanceof CommMode)
			{
			    CommMode newValue = (CommMode) notification.getNewValue();
		        if(newValue == CommMode.CONNECTED || newValue == CommMode.DISCONNECTED)
		        {
		            // Only a real change between CONNECTED and DISCONNECTED counts; the same mode
		            // reported again does nothing.
		            if(newValue != notification.getOldValue())
		            {
		                // Runs later on the UI thread: it recomputes the sync flags from the
		                // card's online state and calls setFocus, which may open the sync wizard.
		                Display.getDefault().asyncExec(new Runnable()
		                {
		                    @Override
		                    public void run()
		                    {
		                        setShouldSync(SafetyCardConfigUtil.isSafetyCardOnline(getSafetyCard()));
                                _safetyCardPart.setFocus();
		                    }
		            
		                });
		                // Passes the device notification on to the card's own adapters.
		                _safetyCardPart.getSafetyCard().eNotify(notification);
		            }
		        }
			}
		}
		
		

	}

    private void setShouldSync(boolean shouldSync)
    {
        this._shouldSync = shouldSync;
        // Example: after a disconnect the card is offline, so _alreadySynced becomes false and the
        // next connect can prompt again; while the card stays online and is not reopening, the
        // flag keeps its value.
        this._alreadySynced &= SafetyCardConfigUtil.isSafetyCardOnline(getSafetyCard()) 
                && !isSafetycardReopened(getSafetyCard()) ;  //keep the synced flag only while the card is online and not being reopened.  
    }



	/**
	 * Called before a card's editor is reopened so that the next initPart for that card ID skips
	 * the sync prompt; adding the same ID twice still leaves one entry.
	 */
	public static void setSafetycardReopening(SafetyCard card) 
	{
		_reopeningSafetycards.add(card.getInformation().getCardID());
	}
	
	private static boolean isSafetycardReopened(SafetyCard card)
	{
		return _reopeningSafetycards.contains(card.getInformation().getCardID());
	}
	
	/**
	 * Returns whether the card ID had been flagged.
	 */
	private static boolean removeSafetycardReopened(SafetyCard card)
	{
		return _reopeningSafetycards.remove(card.getInformation().getCardID());
	}

}
