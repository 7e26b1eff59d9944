/*
 * Handles activation of Modbus problem entries in the markers view, extending the workbench's
 * open-marker action. run takes the first selected problem marker on a file and either reveals the
 * named device in the project navigator or opens the Modbus form editor on that file. In the
 * editor case, the marker's type and its ISSUE_ORIGIN attribute pick a handler. Most handlers read
 * a connection name from the marker's location, select the matching row in the editor's connection
 * table, pass that selection to the connection master and move keyboard focus to the field tied to
 * the issue.
 */
package com.dravera.pas.modbus.ui.actions;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.views.markers.internal.ActionOpenMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

public class OpenModbusMarkerAction extends ActionOpenMarker {
	
	
	/**
	 * Index of the connection-table column whose text is compared with the connection name taken
	 * from the marker.
	 */
	private static final int CONNECTION_NAME_COLUMN = 2;
	
	public OpenModbusMarkerAction(IWorkbenchPart part,ISelectionProvider provider) {
		super(part,provider);
	}

	@Override
	public void run() {
		// Null unless the first selected entry is a problem marker; markers on resources that are
		// not files are also ignored here.
		IMarker marker = getSelectedMarkerLocal();
				
		if((marker != null)&&(marker.getResource() instanceof IFile ))
		{
			try {
				
				// Markers carrying this attribute point at a device rather than at the Modbus
				// file, so the project name, device name and navigator are used instead of the
				// editor. run returns afterwards whether or not the device was found.
				if(marker.getAttribute("MODBUS_UNSUPPORTED") != null){
					final String projectName = (String)marker.getAttribute("markerForProject");
					final IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
							.getProjectByName(projectName);
					final String deviceName = (String)marker.getAttribute("DEVICE_NAME");
					final Device toSelect = DeviceServiceUtils.getDevice(pasProject, deviceName);
					if(toSelect != null){
						// The project and then the device's parent link are expanded one level
						// each, so the device's tree item exists before it is selected.
						ProjectViewManager.getCommonViewer().expandToLevel(pasProject,1);
						ProjectViewManager.getCommonViewer().expandToLevel(toSelect.getParentLink(),1);
						// The property sheet is shown before the navigator, so the navigator is
						// the view left active when the selection is set.
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().
							showView("com.dravera.pas.PropertySheet"); //$NON-NLS-1$
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.showView("com.dravera.pas.platform.cnf.view");
						ProjectViewManager.getCommonViewer().setSelection( 
								new StructuredSelection(toSelect));
						ProjectViewManager.getCommonViewer().expandToLevel(toSelect,1); 
						
					}
					return;
				}
				
				IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				
				// Opening with activate true brings an editor already open on the same file to the
				// front. The returned part is cast to ModbusFormEditor.
				IEditorPart modbusEditorPart = activePage.openEditor(new FileEditorInput((IFile)marker.getResource()), 
					"com.dravera.pas.modbus.ui.ModbusEditorID", true);
				ModbusFormEditor mfe = (ModbusFormEditor)modbusEditorPart;
				ModbusConfiguration modbusConfig = mfe.getModbusConfiguration(); 
				// This marker type is checked before ISSUE_ORIGIN is read. It only switches to the
				// connection page and does not select a row.
				if(marker.isSubtypeOf("com.dravera.pas.modbus.ui.MaxConnectionsExceededMarker")){
					
					handleOpenEditorViaGotoMarker(modbusConfig,modbusEditorPart);
					return;
				}
				// Each listed origin code maps to one handler, and code 6 shares the
				// max-connections handling. Any other code leaves the editor open with nothing
				// else changed.
				int origin = (Integer)marker.getAttribute("ISSUE_ORIGIN");
				switch(origin){
				
					case 8:
						handleRemoteIPAddressRelatedMarker(modbusConfig,modbusEditorPart, marker);
						break;
						
					case 7:
						handleLocalPortRelatedMarker(modbusConfig, modbusEditorPart, marker);
						break;
						
					case 9:
						handleRemotePortRelatedMarker(modbusConfig,modbusEditorPart, marker);
						break;
					case 23:
						handleNotConfiguredSATMarker(modbusConfig,modbusEditorPart);
						break;
	
					case 21:
						handleConnectionCycleTimeRelatedMarker(modbusConfig,modbusEditorPart, marker);
						break;
					case 12:
						handleMulticastGroupIPMarker(modbusConfig,modbusEditorPart, marker);
						break;
					case 14:
						handleMulticastDestinationIPMarker(modbusConfig, modbusEditorPart, marker);
						break;
					case 27:
						handleUnsupportedFeatureSendOnlyIfModifiedMarker(modbusConfig,modbusEditorPart, marker);
						break;
					case 29:
						handleUnsupportedFeatureTimeToLiveMarker(modbusConfig,modbusEditorPart, marker);
						break;
					case 6:
						handleOpenEditorViaGotoMarker(modbusConfig,modbusEditorPart);
						break;
					default:
						break;
					
				}
				
			} catch (PartInitException pie) {
				// A failure to open the editor or to read marker attributes is logged and ends the
				// action without further UI changes.
				ExceptionLogger.logException(pie);
				return;
			} catch (CoreException ce) {
				ExceptionLogger.logException(ce);
				return;
			}
		
	}
}

	/**
	 * Finds the connection whose name matches the last segment of the marker's location and
	 * selects its table row. For a UDP connection it focuses the first octet of the multicast
	 * destination address; other connection kinds are only selected.
	 */
	private void handleMulticastDestinationIPMarker(ModbusConfiguration modbusConfig, final IEditorPart modbusEditorPart,
			IMarker marker) throws CoreException {
		String conName = getConnectionNameFromMarker(marker);
		
		if(conName == null)
			return;
		for(Connection c : modbusConfig.getConnections()){
			if(c.getConnectionName().equals(conName)){
				ModbusFormEditor mfe = (ModbusFormEditor)modbusEditorPart;
				ModbusConnectionMaster mcm = (ModbusConnectionMaster)
					mfe.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
				TableViewer conTableViewer = mcm.getConnectionTableViewer();
				// Every row whose name column equals conName is selected in turn.
				// Table.setSelection replaces the previous selection, so if names repeat, the last
				// matching row wins. Rows are matched by their text, not by model index.
				for(int i=0; i < conTableViewer.getTable().getItems().length; i++){
					if(conTableViewer.getTable().getItem(i).getText(CONNECTION_NAME_COLUMN).equals(conName))
						conTableViewer.getTable().setSelection(i);
				}
				// SWT's setSelection does not notify listeners, so the viewer's selection is read
				// back and handed to the master explicitly. If no row matched, this passes
				// whatever was selected before.
				StructuredSelection sSelect =(StructuredSelection)conTableViewer.getSelection();
				mcm.setSelectedConnections(Arrays.asList(new Connection[]{(Connection)sSelect.getFirstElement()}));
				if(c instanceof UDPConnection){
					mcm.getUDPConnectionDetailsPage().getMultiCastDestIPAddressComponent().getIpDigit1().setFocus();
				}
			}
		}
		
	}

	/**
	 * Same flow as the destination handler, but focus goes to the first octet of the multicast
	 * group address, again only for UDP connections.
	 */
	private void handleMulticastGroupIPMarker(ModbusConfiguration modbusConfig, final IEditorPart modbusEditorPart,
			IMarker marker) throws CoreException {
		
		String conName = getConnectionNameFromMarker(marker);
		
		if(conName == null)
			return;
		for(Connection c : modbusConfig.getConnections()){
			if(c.getConnectionName().equals(conName)){
				ModbusFormEditor mfe = (ModbusFormEditor)modbusEditorPart;
				ModbusConnectionMaster mcm = (ModbusConnectionMaster)
					mfe.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
				TableViewer conTableViewer = mcm.getConnectionTableViewer();
				for(int i=0; i < conTableViewer.getTable().getItems().length; i++){
					if(conTableViewer.getTable().getItem(i).getText(CONNECTION_NAME_COLUMN).equals(conName))
						conTableViewer.getTable().setSelection(i);
				}
				StructuredSelection sSelect =(StructuredSelection)conTableViewer.getSelection();
				mcm.setSelectedConnections(Arrays.asList(new Connection[]{(Connection)sSelect.getFirstElement()}));
				if(c instanceof UDPConnection){		
					mcm.getUDPConnectionDetailsPage().getMultiCastGroupIPAddressComponent().getIpDigit1().setFocus();
				}
			}
		}
		
	}
	/**
	 * Selects the named connection in the table and the master without moving focus to any field.
	 */
	private void handleUnsupportedFeatureSendOnlyIfModifiedMarker(ModbusConfiguration modbusConfig,
		final IEditorPart modbusEditorPart, IMarker marker) throws CoreException {

		String conName = getConnectionNameFromMarker(marker);
		
		if(conName == null)
			return;
		for(Connection c : modbusConfig.getConnections()){
			if(c.getConnectionName().equals(conName)){
				ModbusFormEditor mfe = (ModbusFormEditor)modbusEditorPart;
				ModbusConnectionMaster mcm = (ModbusConnectionMaster)
					mfe.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
				TableViewer conTableViewer = mcm.getConnectionTableViewer();
				for(int i=0; i < conTableViewer.getTable().getItems().length; i++){
					if(conTableViewer.getTable().getItem(i).getText(CONNECTION_NAME_COLUMN).equals(conName))
						conTableViewer.getTable().setSelection(i);
				}
				StructuredSelection sSelect =(StructuredSelection)conTableViewer.getSelection();
				mcm.setSelectedConnections(Arrays.asList(new Connection[]{(Connection)sSelect.getFirstElement()}));
			
			}
		}
		
	}

	/**
	 * Same selection-only flow as the send-only-if-modified handler, used for the time-to-live
	 * origin code.
	 */
	private void handleUnsupportedFeatureTimeToLiveMarker(ModbusConfiguration modbusConfig,
		final IEditorPart modbusEditorPart, IMarker marker) throws CoreException {

		String conName = getConnectionNameFromMarker(marker);
		
		if(conName == null)
			return;
		for(Connection c : modbusConfig.getConnections()){
			if(c.getConnectionName().equals(conName)){
				ModbusFormEditor mfe = (ModbusFormEditor)modbusEditorPart;
				ModbusConnectionMaster mcm = (ModbusConnectionMaster)
					mfe.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
				TableViewer conTableViewer = mcm.getConnectionTableViewer();
				for(int i=0; i < conTableViewer.getTable().getItems().length; i++){
					if(conTableViewer.getTable().getItem(i).getText(CONNECTION_NAME_COLUMN).equals(conName))
						conTableViewer.getTable().setSelection(i);
				}
				StructuredSelection sSelect =(StructuredSelection)conTableViewer.getSelection();
				mcm.setSelectedConnections(Arrays.asList(new Connection[]{(Connection)sSelect.getFirstElement()}));
			
			}
		}
		
	}

	/**
	 * Switches the editor to the connection master-details page and clears the connection table's
	 * selection by passing null.
	 */
	private void handleOpenEditorViaGotoMarker(ModbusConfiguration modbusConfig,final IEditorPart modbusEditorPart) {
		ModbusFormEditor mfe = (ModbusFormEditor)modbusEditorPart;
		mfe.setActivePage(mfe.getModbusConnectionMasterDetailsPage().getId());
		mfe.getModbusConnectionMasterDetailsPage().getConnectionTableViewer().setSelection(null);
	}

	/**
	 * Selects the first ModbusConnection in server mode, using its model index as the table row
	 * index, so rows must appear in the same order as the configuration's connection list.
	 * Example: connections [TCP, client Modbus, server Modbus] select row 2. With no server-mode
	 * connection, the table keeps its prior selection.
	 */
	private void handleNotConfiguredSATMarker(ModbusConfiguration modbusConfig,final IEditorPart modbusEditorPart) {
		ModbusFormEditor mfe = (ModbusFormEditor)modbusEditorPart;
		ModbusConnectionMaster mcm = (ModbusConnectionMaster)
			mfe.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
		TableViewer conTableViewer = mcm.getConnectionTableViewer();
		for(int i=0; i < modbusConfig.getConnections().size(); i++){
			if((modbusConfig.getConnections().get(i) instanceof ModbusConnection)&&
				(((ModbusConnection)modbusConfig.getConnections().get(i)).isServerMode())){
				conTableViewer.getTable().setSelection(i);
				break;
			}
		}
		StructuredSelection sSelect =(StructuredSelection)conTableViewer.getSelection();
		mcm.setSelectedConnections(Arrays.asList(new Connection[]{(Connection)sSelect.getFirstElement()}));
	}

	/**
	 * Selects the named connection, then focuses the first octet of the partner IP field on the
	 * TCP or UDP details page. Other connection kinds get no focus change.
	 */
	private void handleRemoteIPAddressRelatedMarker(ModbusConfiguration modbusConfig, 
			final IEditorPart modbusEditorPart,
			IMarker marker) throws CoreException {
		String conName = getConnectionNameFromMarker(marker);
		if(conName == null)
			return;
		for(Connection c : modbusConfig.getConnections()){
			if(c.getConnectionName().equals(conName)){
				ModbusFormEditor mfe = (ModbusFormEditor)modbusEditorPart;
				ModbusConnectionMaster mcm = (ModbusConnectionMaster)
					mfe.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
				TableViewer conTableViewer = mcm.getConnectionTableViewer();
				for(int i=0; i < conTableViewer.getTable().getItems().length; i++){
					if(conTableViewer.getTable().getItem(i).getText(CONNECTION_NAME_COLUMN).equals(conName))
						conTableViewer.getTable().setSelection(i);
				}
				StructuredSelection sSelect =(StructuredSelection)conTableViewer.getSelection();
				mcm.setSelectedConnections(Arrays.asList(new Connection[]{(Connection)sSelect.getFirstElement()}));
				if(c instanceof TCPConnection){
					mcm.getTCPConnectionDetailsPage().getPartnerIPAddress().
						getIpDigit1().setFocus();
				}
				else if(c instanceof UDPConnection){
					mcm.getUDPConnectionDetailsPage().getPartnerIPAddress().
					getIpDigit1().setFocus();

				}
			}
		}
	}

	/**
	 * Chooses the local port field by connection kind. Modbus connections are split by server or
	 * client mode into separate details pages, and TCP and UDP each use their own page.
	 * ModbusConnection is tested first here.
	 */
	private void handleLocalPortRelatedMarker(ModbusConfiguration modbusConfig, 
		final IEditorPart modbusEditorPart,
		IMarker marker) throws CoreException {
		String conName = getConnectionNameFromMarker(marker);
		if(conName == null)
			return;
		for(Connection c : modbusConfig.getConnections()){
			if(c.getConnectionName().equals(conName)){
				ModbusFormEditor mfe = (ModbusFormEditor)modbusEditorPart;
				ModbusConnectionMaster mcm = (ModbusConnectionMaster)
					mfe.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
				TableViewer conTableViewer = mcm.getConnectionTableViewer();
				for(int i=0; i < conTableViewer.getTable().getItems().length; i++){
					if(conTableViewer.getTable().getItem(i).getText(CONNECTION_NAME_COLUMN).equals(conName))
						conTableViewer.getTable().setSelection(i);
				}
				StructuredSelection sSelect =(StructuredSelection)conTableViewer.getSelection();
				
				mcm.setSelectedConnections(Arrays.asList(new Connection[]{(Connection)sSelect.getFirstElement()}));
				if(c instanceof ModbusConnection){
					if(c.isServerMode()){
						mcm.getModbusServerConnectionDetailsPage().getLocalPortWidget().setFocus();
					}
					else{
						mcm.getModbusClientConnectionDetailsPage().getLocalPortWidget().setFocus();
					}
				}
				else if(c instanceof TCPConnection){
					mcm.getTCPConnectionDetailsPage().getLocalPortTxt().setFocus();
				}
				else if(c instanceof UDPConnection){
					mcm.getUDPConnectionDetailsPage().getLocalPortTxt().setFocus();
				}
			}
		}
	}

	/**
	 * Focuses the partner port field for TCP or UDP connections; other kinds are only selected.
	 */
	private void handleRemotePortRelatedMarker(ModbusConfiguration modbusConfig, 
			final IEditorPart modbusEditorPart,
			IMarker marker) throws CoreException {
		String conName = getConnectionNameFromMarker(marker);
		if(conName == null)
			return;
		for(Connection c : modbusConfig.getConnections()){
			if(c.getConnectionName().equals(conName)){
				ModbusFormEditor mfe = (ModbusFormEditor)modbusEditorPart;
				ModbusConnectionMaster mcm = (ModbusConnectionMaster)
					mfe.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
				TableViewer conTableViewer = mcm.getConnectionTableViewer();
				for(int i=0; i < conTableViewer.getTable().getItems().length; i++){
					if(conTableViewer.getTable().getItem(i).getText(CONNECTION_NAME_COLUMN).equals(conName))
						conTableViewer.getTable().setSelection(i);
				}
				StructuredSelection sSelect =(StructuredSelection)conTableViewer.getSelection();
				mcm.setSelectedConnections(Arrays.asList(new Connection[]{(Connection)sSelect.getFirstElement()}));
				if(c instanceof TCPConnection){
					mcm.getTCPConnectionDetailsPage().getPartnerPortTxt().setFocus();
				}
				else if(c instanceof UDPConnection){
					mcm.getUDPConnectionDetailsPage().getPartnerPortTxt().setFocus();
				}
			}
		}
	}

	/**
	 * Focuses the cycle-time widget by its model feature. A server-mode Modbus connection targets
	 * the server table's update-rate feature instead of the connection cycle time. Here TCP and
	 * UDP are tested before ModbusConnection.
	 */
	private void handleConnectionCycleTimeRelatedMarker(ModbusConfiguration modbusConfig, 
			final IEditorPart modbusEditorPart,
			IMarker marker) throws CoreException {
		String conName = getConnectionNameFromMarker(marker);
		if(conName == null)
			return;
		for(Connection c : modbusConfig.getConnections()){
			if(c.getConnectionName().equals(conName)){
				ModbusFormEditor mfe = (ModbusFormEditor)modbusEditorPart;
				ModbusConnectionMaster mcm = (ModbusConnectionMaster)
					mfe.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
				TableViewer conTableViewer = mcm.getConnectionTableViewer();
				for(int i=0; i < conTableViewer.getTable().getItems().length; i++){
					if(conTableViewer.getTable().getItem(i).getText(CONNECTION_NAME_COLUMN).equals(conName))
						conTableViewer.getTable().setSelection(i);
				}
				StructuredSelection sSelect =(StructuredSelection)conTableViewer.getSelection();
				mcm.setSelectedConnections(Arrays.asList(new Connection[]{(Connection)sSelect.getFirstElement()}));
				if(c instanceof TCPConnection){
					mcm.getTCPConnectionDetailsPage().setFocusToWidget(
							ModbusPackage.eINSTANCE.getConnection_ConnectionCycleTime());
				}
				else if(c instanceof UDPConnection){
					mcm.getUDPConnectionDetailsPage().setFocusToWidget(
							ModbusPackage.eINSTANCE.getConnection_ConnectionCycleTime());

				}
				else if(c instanceof ModbusConnection){
					
					if(c.isServerMode()){
						mcm.getModbusServerConnectionDetailsPage().setFocusToWidget(
								ModbusPackage.eINSTANCE.getModbusServerTable_UpdateRateValue());

					}
					else{
						mcm.getModbusClientConnectionDetailsPage().setFocusToWidget(
								ModbusPackage.eINSTANCE.getConnection_ConnectionCycleTime());

					}
				}
			}
		}
	}

	/**
	 * Only the first selected element is considered, and only when it is a ProblemMarker. Other
	 * marker kinds or an empty selection give null.
	 */
	private IMarker getSelectedMarkerLocal()
	{
		if(getStructuredSelection().getFirstElement() instanceof ProblemMarker)
		{
			ConcreteMarker selection = (ConcreteMarker)getStructuredSelection().getFirstElement();
			return selection.getMarker();
		}
		return null;
	}

	/**
	 * Returns the part of the location attribute after its last slash, e.g.
	 * "Config/Connections/Conn1" gives "Conn1". With no slash, lastIndexOf is -1 and the whole
	 * string is returned. A CoreException while reading is logged and yields null, which makes
	 * each handler return early.
	 */
	private String getConnectionNameFromMarker(IMarker marker) {
		try {
			String conName = marker.getAttribute("location").toString();
			return conName.substring(conName.lastIndexOf("/")+1);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			return null;
		}
	}
	
}
