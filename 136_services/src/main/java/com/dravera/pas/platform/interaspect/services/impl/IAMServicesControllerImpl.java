package com.dravera.pas.platform.interaspect.services.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.interaspect.services.util.DialogConfiguration;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesDialog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * This is the class which implements the IAMServicesController interface. This class manages the
 * display of dialog which is used to indicate to the user when a link is going to be
 * deleted and when certain objects have become deprecated.
 * 
 *
 */
public class IAMServicesControllerImpl implements IAMServicesController {

	/**
	 * Created lazily on first use; there is no synchronization, so two threads may each fetch a
	 * logger.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if(logger == null){
			logger = PlatformCorePlugin.getLogger(IAMServicesControllerImpl.class);
		}
		return logger;
	}
	
    /**
     * Result codes of the dialog methods; -1 is kept for a dialog that could not be shown.
     */
    public static final int YES_CONTINUE = 0;
    public static final int NO = 1;
    public static final int CANCEL = 2;

    /**
     * Editors the user confirmed; it collects across calls until resetSavedParts, and
     * confirmConnectionsMulti replaces it outright.
     */
    private Set<IEditorPart> savedEditors = new HashSet<IEditorPart>();
    
    private transient Project _project = null;

    /** Listeners on the interface connection model of the project. */
    private final List<IAMListener> _iamListeners = new CopyOnWriteArrayList<IAMListener>();

    /** Attribute changes of ICM interfaces made while the model was locked; told once it is free. */
    private final List<InterfaceAttributeChangedTransferObject> _pendingAttributeChanges = new ArrayList<InterfaceAttributeChangedTransferObject>();

    /** The interface connection model of the project. */
    private final InterfaceConnectionModel _icm = new InterfaceConnectionModel(new ICMAttributeAdapter());

    /**
     * This method returns an instance of IAMServicesControlerImpl 
     * 
     * @param pasProj - {@link IPasProject}.
     * 
     * @return {@link IAMServicesController}
     */
  	public static IAMServicesController getInstance(IPasProject pasProj) {
		// One controller per project, cached on the project through its object mapping; the lookup
		// and creation are not atomic.
		IAMServicesControllerImpl controller = (IAMServicesControllerImpl)pasProj.getMappedObject(IAMServicesControllerImpl.class);
  		if (controller == null) {
  			controller = new IAMServicesControllerImpl(pasProj);
  			pasProj.mapObject(controller);
  		}
  		return controller;
  	}
    
  /**
   * Obtains the controller instance for the project containing the specified EObject.
   */
	public static IAMServicesController getInstance(EObject eobject) {
		Assert.isNotNull(eobject);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(eobject);
		return getInstance(pasProject);
	}

	/**
	 * Obtains the controller instance for the active project.
	 * @deprecated This method is not the preferred means.
	 */
	@Deprecated
	public static IAMServicesController getInstanceForActiveProject() {
		Project proj = PlatformLogicPlugin.getProjectManager().getActiveProject();
		// The Project is passed on as an IPasProject, so it must also implement that interface or
		// the cast inside the call fails.
		if (proj != null) return getInstance(proj);
		return null;
	}
  
  	private IAMServicesControllerImpl(IPasProject pasProject) {
  		// Only the model is kept; confirmConnectionsMulti looks the IPasProject up again to get
  		// its name.
  		_project = pasProject.getModel();		
  	}

  
    /**
     * This inner class of IAMServicesControllerImpl implements the Runnable interface, 
     * and implements the methods which display and handle the actions which occur on the 
     * IAM Services dialog.  
     * 
     *
     */
	private class DisplayIAMServicesDialogRefreshRunnable implements Runnable{
		private IAMServicesDialog dialog = null;
		private Display display = null;
		private String title = null;
		private int dialogImageType = 0;
		private String[] dialogButtonLabels = null;
		private int defaultIndex = 0;
		private boolean toggleState = false;
		private String message = null;
		private int dialogType = 0;
		private List<String> dependents = null;
		
		public DisplayIAMServicesDialogRefreshRunnable (Display display, 
				String title, String[] dialogButtonLabels, int defaultIndex, boolean toggleState, 
				String message, int dialogType, List<String> dependents){
			this.display = display;
			this.title = title;
			this.dialogImageType = 0;
			this.dialogButtonLabels = dialogButtonLabels;
			this.defaultIndex = defaultIndex;
			this.toggleState = toggleState;
			this.message = message;
			this.dialogType = dialogType;
			this.dependents = dependents;
		}
		
		public IAMServicesDialog getIAMServicesDialog(){
			return this.dialog;
		}
		@Override
		public void run()
		{
			// Runs on the display thread through syncExec, so the active shell and the dialog are
			// created on the UI thread.
			Shell shell = display.getActiveShell();
			dialog = new  IAMServicesDialog(
					               shell, title, dialogImageType, 
					               dialogButtonLabels, defaultIndex, toggleState, message,dialogType,dependents);
			// Blocks until the dialog closes, so its result is available once syncExec returns.
			dialog.open();
		}
		
	}
 
	@Override
	public int confirmConnectionSingle(IEditorPart part, String message, int dialogForDisplay, Display display) {
		return confirmConnectionSingle(part, message, dialogForDisplay, null, display);
	}

	/*
	 * Note for the multi link display this does not consider the display object.
	 */
	@Override
    public int confirmConnectionsMulti(Set<IEditorPart> connectionsBeingDeleted, int dialogForDisplay) {
    	int retCode = -1;
    	String [] buttonStrings = DialogConfiguration.getButtonStrings(dialogForDisplay);
    	IPasProject pasProject;
		pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
			// The active workbench window is taken directly, so this must run on the UI thread.
			IAMServicesDialog dialog = new  IAMServicesDialog(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					DialogConfiguration.getDialogTitle(dialogForDisplay),3,
					buttonStrings, buttonStrings.length -1, true, DialogConfiguration.getDialogMessage(dialogForDisplay,null ,pasProject.getName()),
						1, null );
			
			dialog.setEditors(connectionsBeingDeleted);
			dialog.open();
			// The dialog's editor set replaces earlier saved editors instead of adding to them.
			savedEditors = dialog.getEditors();
			retCode = dialog.getResult();
			return retCode;
	}

	@Override
	public List<IEditorPart> getSavedParts(){
    	// A new list is returned on every call, so callers can change it without touching the
    	// stored set.
    	List<IEditorPart> parts = new ArrayList<IEditorPart>();
		if(savedEditors != null){
    		for(IEditorPart part:savedEditors ){
  			  parts.add(part);
    		}
    		return parts;
    	}
    	else{
    		return parts;
    	}
    }

	@Override
	public void resetSavedParts() {
		savedEditors = new HashSet<IEditorPart>();	
	}

	
	/*
	 * Checks whether the notification comes from an IMInterface and concerns one of the
	 * listed feature IDs.
	 */
	public boolean isIMInterfaceSetterNotification(Notification notification) {
		// Feature IDs are compared against three different classes, so one notification can match
		// on any of the listed numbers.
		if(notification.getNotifier() instanceof IMInterface){
			if(
					(notification.getFeatureID(IMInterface.class) == 3)||
                    (notification.getFeatureID(IMInterface.class) == 5)||
                    (notification.getFeatureID(IMAbstractVariable.class) == 9)||
                    (notification.getFeatureID(IMAbstractVariable.class) == 10)||
                    (notification.getFeatureID(IMAbstractVariable.class) == 11)||
                    (notification.getFeatureID(IMAbstractVariable.class) == 12)||
                    (notification.getFeatureID(IMVariableType.class) == 17)
                    
                        )
			{
				return true;
			}
		}
			return false;
	
	}

	/**
	 * Opens a dialog for the specified dialog type.
	 * @param part The editor from which the link is being deleted.
	 * @param message
	 * @param dialogForDisplay
	 * @param depList
	 * @param display 
	 * @return integer            0  - User has responded with "OK" on the IAM Services Dialog. 
	 *                            1  - User has responded with "NO" on the IAM Services Dialog.
	 *                            2  - User has responded with "Cancel" on the IAM Services Dialog.
	 *                           -1  - This would indicate an error in the code. (System error during display of IAM services dialog.)
	 */
	public int confirmConnectionSingle(IEditorPart part, String message,
			                            int dialogForDisplay, List<String> depList, Display display) {
    	int retCode = -1;
    	String [] buttonStrings = DialogConfiguration.getButtonStrings(dialogForDisplay);
    	
    	if(PlatformUI.isWorkbenchRunning())
    	{
    		Shell shell = null;
    		if(display != null)
    		{
    			DisplayIAMServicesDialogRefreshRunnable displayIAMServicesDialogRefreshRunnable = 
    				new DisplayIAMServicesDialogRefreshRunnable(display,
    						DialogConfiguration.getDialogTitle(dialogForDisplay),
    					    buttonStrings,buttonStrings.length -1,
    					    true, message, 0, depList);
    			// syncExec blocks the calling thread until the dialog is closed on the display
    			// thread.
    			display.syncExec(displayIAMServicesDialogRefreshRunnable);
    			// The dialog is set by run(); it is read here only after syncExec has returned.
    			retCode = displayIAMServicesDialogRefreshRunnable.getIAMServicesDialog().getResult();
    		}
    		else
    		{
    			shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    			IAMServicesDialog dialog = new  IAMServicesDialog(
    					shell,
    					DialogConfiguration.getDialogTitle(dialogForDisplay)
    					,2,buttonStrings, buttonStrings.length -1, true,
    					message, 0, depList);
    			dialog.open();
    			retCode = dialog.getResult();
    		}
    	}
    	else
    	{
    		// Without a running workbench no dialog can be shown, so the action counts as
    		// confirmed.
    		retCode = IAMServicesControllerImpl.YES_CONTINUE;
    	}

		// Remember the editor only for the dialog configurations 1, 4 and 5 when the user confirmed.
		if((dialogForDisplay == 1 || dialogForDisplay == 4 || dialogForDisplay == 5)
				&& retCode == IAMServicesControllerImpl.YES_CONTINUE){
				// The part may be null and is still added; duplicates merge because the store is a
				// set.
				savedEditors.add(part);		
		}
		return retCode;
	}

	@Override
	public int confirmClose(List<String> dependents, IEditorPart editor, int dialogConfiguration) {
		int retCode = 0;
		retCode = confirmConnectionSingle(
				   editor, 
				   NLS.bind(Messages.MSG_DoYouWantToSaveTheChanges, editor.getTitle()), 
                   dialogConfiguration, dependents,null);
		return retCode;	
	}

	// ------------------------------------------------------------------
	// Interface connection model
	// ------------------------------------------------------------------

	/**
	 * Hears the setter notifications of the ICM interfaces (see isIMInterfaceSetterNotification)
	 * and tells the listeners; changes made by the model itself are told once its lock is free.
	 */
	private class ICMAttributeAdapter extends AdapterImpl {
		@Override
		public void notifyChanged(Notification notification) {
			if (notification.isTouch() || !isIMInterfaceSetterNotification(notification)) {
				return;
			}
			InterfaceAttributeChangedTransferObject change =
					new InterfaceAttributeChangedTransferObject((IMInterface) notification.getNotifier());
			if (Thread.holdsLock(_icm)) {
				synchronized (_pendingAttributeChanges) {
					_pendingAttributeChanges.add(change);
				}
			} else {
				fireAttributeChanged(Collections.singletonList(change));
			}
		}
	}

	private void fireAttributeChanged(List<InterfaceAttributeChangedTransferObject> changes) {
		for (IAMListener listener : _iamListeners) {
			try {
				listener.attributeChanged(changes);
			} catch (RuntimeException e) {
				getLogger().error("An ICM listener failed on changed attributes", e);
			}
		}
	}

	/**
	 * Tells the listeners what a change of the model did: removed connections and interfaces first,
	 * then added interfaces and connections, then changed attributes.
	 */
	private void tell(InterfaceConnectionModel.Changes changes) {
		List<InterfaceAttributeChangedTransferObject> attributeChanges;
		synchronized (_pendingAttributeChanges) {
			attributeChanges = new ArrayList<InterfaceAttributeChangedTransferObject>(_pendingAttributeChanges);
			_pendingAttributeChanges.clear();
		}
		for (IAMListener listener : _iamListeners) {
			try {
				if (!changes.removedConnections.isEmpty()) {
					listener.connectionRemoved(Collections.unmodifiableList(changes.removedConnections));
				}
				if (!changes.removedInterfaces.isEmpty()) {
					listener.interfaceRemoved(Collections.unmodifiableList(changes.removedInterfaces));
				}
				if (!changes.addedInterfaces.isEmpty()) {
					listener.interfaceAdded(Collections.unmodifiableList(changes.addedInterfaces));
				}
				if (!changes.addedConnections.isEmpty()) {
					listener.connectionAdded(Collections.unmodifiableList(changes.addedConnections));
				}
			} catch (RuntimeException e) {
				getLogger().error("An ICM listener failed", e);
			}
		}
		if (!attributeChanges.isEmpty()) {
			fireAttributeChanged(attributeChanges);
		}
	}

	@Override
	public void sync(List<?> domainInterfaces, int aspectID, String editorID) {
		tell(_icm.sync(domainInterfaces, aspectID, editorID));
	}

	@Override
	public List<IMInterface> presync(List<? extends IMInterface> domainInterfaces, int aspectID, String editorID) {
		return _icm.presync(domainInterfaces, aspectID, editorID);
	}

	@Override
	public void removeInterfaceBatchWithExecute(List<? extends IMInterface> domainInterfaces, String editorID) {
		tell(_icm.removeInterfaces(domainInterfaces, editorID));
	}

	@Override
	public void removeConnectionsWithExecute(Collection<? extends IACConnection> connections) {
		tell(_icm.removeConnections(connections));
	}

	@Override
	public IACConnection createConnection(IMInterface left, IMInterface right) {
		tell(_icm.connect(left, right));
		return findConnection(left, right);
	}

	@Override
	public IACAgreeConnection createAgreeConnection(IMInterface agreeSide, IMInterface fsOutputSide) {
		tell(_icm.connectAgree(agreeSide, fsOutputSide));
		return (IACAgreeConnection) findConnection(agreeSide, fsOutputSide);
	}

	/**
	 * The connection joining the two interfaces, or null.
	 */
	private IACConnection findConnection(IMInterface one, IMInterface two) {
		IMInterface other = _icm.getContainingInterface(two);
		for (IACConnection connection : _icm.getConnections(one)) {
			if (connection.getConnectedInterfaces().contains(other)) {
				return connection;
			}
		}
		return null;
	}

	@Override
	public List<IMInterface> getAllInterfaces() {
		return _icm.getAllInterfaces();
	}

	@Override
	public List<IMInterface> getInterfacesByName(String interfaceName) {
		return _icm.getInterfacesByName(interfaceName);
	}

	@Override
	public List<IMInterface> getInterfacesByAspectID(int aspectID) {
		return _icm.getInterfacesByAspectID(aspectID);
	}

	@Override
	public List<IMInterface> getInterfacesByAspectIDandEditorID(int aspectID, String editorID) {
		return _icm.getInterfacesByAspectIDandEditorID(aspectID, editorID);
	}

	@Override
	public List<IMAbstractVariable> getVariablesByAspectID(int aspectID) {
		return _icm.getVariablesByAspectID(aspectID);
	}

	@Override
	public List<IMAbstractExecution> getExecutionsByAspectID(int aspectID) {
		return _icm.getExecutionsByAspectID(aspectID);
	}

	@Override
	public List<IMInterface> searchInterfaceModel(ICMSearchObject searchObject) {
		return _icm.search(searchObject);
	}

	@Override
	public IMInterface getContainingInterface(IMInterface imInterface) {
		return _icm.getContainingInterface(imInterface);
	}

	@Override
	public List<IACConnection> getConnections(IMInterface imInterface) {
		return _icm.getConnections(imInterface);
	}

	@Override
	public List<IACConnection> getConnectionsByAspectID(int aspectID1, int aspectID2) {
		return _icm.getConnectionsByAspectID(aspectID1, aspectID2);
	}

	@Override
	public List<IACConnection> getConnectionsByAspectID(IMInterface imInterface, int aspectID) {
		return _icm.getConnectionsByAspectID(imInterface, aspectID);
	}

	@Override
	public List<IMInterface> getConnectedInterfacesByAspectID(IMInterface imInterface, int aspectID) {
		return _icm.getConnectedInterfacesByAspectID(imInterface, aspectID);
	}

	@Override
	public List<IACAgreeConnection> getAllAgreeConnections() {
		return _icm.getAllAgreeConnections();
	}

	@Override
	public void addIAMListener(IAMListener listener) {
		if (listener != null && !_iamListeners.contains(listener)) {
			_iamListeners.add(listener);
		}
	}

	@Override
	public void removeIAMListener(IAMListener listener) {
		_iamListeners.remove(listener);
	}

}
