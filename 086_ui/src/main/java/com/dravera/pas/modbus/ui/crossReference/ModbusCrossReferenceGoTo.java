package com.dravera.pas.modbus.ui.crossReference;

import com.dravera.pas.device.gui.crossReference.ISubDomainCrossReferenceGoTo;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.logicaladdress.ModbusLogicalAddressHelper;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.pages.ModbusServerConnectionDetailsPage;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

public class ModbusCrossReferenceGoTo implements ISubDomainCrossReferenceGoTo {

	@Override
	public boolean isLinkSubDomain(final String action, final Link link, final IPasProject project) {

		// Only device links whose sub-domain is MODBUS are handled here.
		if (DeviceLinkResolverUtils.isDeviceLinkWithSubDomainOf(link, Link.Domain.MODBUS)) {
			
			return true;
		}

		return false;
	}

	@Override
	public void performCrossReferenceGoTo(final String action, final Link link, final Device device, final IPasProject project) {
		
		// Devices without a Modbus configuration make the go-to a no-op.
		ModbusConfiguration modbus = (ModbusConfiguration) DeviceServiceUtils.
											getConfigurationOnDevice(device, ModbusConfiguration.class);
		
		if (modbus != null) {

			IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

			if (activePage != null) {
				
				IFile mcfile = WorkspaceSynchronizer.getFile(modbus.eResource());

				if (mcfile != null && mcfile.exists()) {

					try {

						IEditorPart modbusEditorPart = activePage.openEditor(new FileEditorInput(mcfile), "com.dravera.pas.modbus.ui.ModbusEditorID", true); //$NON-NLS-1$

						// The link is resolved with the device address prepended, since it is
						// relative to the device.
						final LinkResult domainLinkResult = LinkResolverService.getInstance().resolve(project, DeviceLinkResolverUtils.prependDeviceAddr(device, link));

						// Navigation happens only when the link resolves to an interface;
						// otherwise the editor is just opened.
						if (domainLinkResult.getInterface() != null) {
							
							// special handling for servertable links  
							if(isServerAllocationTableLink(link)) {
								
								// Server table links point into the server table of a connection,
								// so a server connection is selected first.
								Optional<Connection> serverConnection = getFirstModbusServerConnection(modbus);
								
								if(serverConnection.isPresent()) {
									
									String serverConnName = serverConnection.get().getName();
									
									// select the first server connection
									selectConnectionByName(serverConnName, modbusEditorPart);
									
									// now navigate to the register in server connection
									String modbusServerRangeName = 	ModbusLogicalAddressHelper.getConnection(link.getElements()).getInstance();
									// Requires the connection selection above so the server
									// connection details page is showing.
									selectServerTableElementByName(modbusServerRangeName, modbusEditorPart);
								}
								
								// Returns so the link is not also treated as an ordinary
								// connection link.
								return;
							}
							
							// The instance element of the link holds the connection name to
							// select.
							String connectionName = 	ModbusLogicalAddressHelper.getConnection(link.getElements()).getInstance();
							selectConnectionByName(connectionName, modbusEditorPart);
						}
					} catch (PartInitException e) {
						ExceptionLogger.logException(e);
					}
				}
			}
		}
	}
	
	/**
	 * Checks if given link is a link to modbus server table.
	 * 
	 * @param domainLink the link to check for
	 * @return true if modbus server table link
	 */
	@SuppressWarnings("nls")
	private boolean isServerAllocationTableLink(Link domainLink) {

		String connectionType = ModbusLogicalAddressHelper.getConnection(domainLink.getElements()).getType();

		// Exact, case-sensitive comparison against the connection type of the link.
		if ("servertable".compareTo(connectionType) == 0) {
			return true;
		}

		return false;
	}

	/**
	 * Get the first modbus server connection, from given modbus configuration.
	 * 
	 * @param modbus the modbus configuration to get server from.
	 * @return the optional of {@link Connection}, never null but maybe empty
	 */
	private Optional<Connection> getFirstModbusServerConnection(ModbusConfiguration modbus) {
		
		// A server connection is a ModbusConnection without client settings.
		Predicate<Connection> instanceCheck = e -> e instanceof ModbusConnection && 
				((ModbusConnection) e).getModbusClientSettings() == null;	
		return modbus.getConnections().stream().filter(instanceCheck).findFirst();
	}

	/**
	 * Selects a modbus server table element, with the given name.
	 * 
	 * @param modbusRegisterName the name of the modbus server range to select
	 * @param modbusEditorPart the modbus editor part
	 */
	private void selectServerTableElementByName(final String modbusRegisterName, final IEditorPart modbusEditorPart) {
		
		ModbusFormEditor mfe = (ModbusFormEditor) modbusEditorPart;
		ModbusConnectionMaster mcm = (ModbusConnectionMaster) mfe.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
		
		// set focus on Modbus server connection
		ModbusServerConnectionDetailsPage mscdp = mcm.getModbusServerConnectionDetailsPage();
		TableViewer tViewer = mscdp.getServerTableViewer();		
		
		final Map<Object, Object> lookupMap = getLookupMap();

		// Table rows are mapped to server table features by row index, so row order must match the
		// lookup map.
		for (int i = 0; i < tViewer.getTable().getItems().length; i++) {

			TableItem tableItem = tViewer.getTable().getItem(i);
			ModbusServerRange msr = (ModbusServerRange) tableItem.getData();

			// Throws if a row's data is not a ModbusServerRange or its name is null.
			if (msr.getName().compareTo(modbusRegisterName) == 0) {
				
				// Rows beyond index 5 find no feature and pass null.
				mscdp.setFocusToWidget(lookupMap.get(i));
			}
		}		
	}

	/**
	 * Get the lookup map of server table ranges. Read/write separated
	 * 
	 * @return the lookup map
	 */
	private Map<Object, Object> getLookupMap() {
		
		// Keys are row indexes of the server table; each maps to the read or write feature of a
		// range, with ranges 1 and 3 having only read entries.
		Map<Object, Object> lookupMap = new HashMap<>();
		lookupMap.put(0, ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange0Read());
		lookupMap.put(1, ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange0Write());
		lookupMap.put(2, ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange1Read());
		lookupMap.put(3, ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange3Read());
		lookupMap.put(4, ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange4Read());
		lookupMap.put(5, ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange4Write());

		return lookupMap;
	}

	/**
	 * Selects a connection with given name in modbus editor part
	 * 
	 * @param connectionName the name of the connection to select
	 * @param modbusEditorPart the modbus editor part
	 */
	private void selectConnectionByName(final String connectionName, final IEditorPart modbusEditorPart) {
		
		ModbusFormEditor mfe = (ModbusFormEditor) modbusEditorPart;
		ModbusConnectionMaster mcm = (ModbusConnectionMaster) mfe.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
		TableViewer conTableViewer = mcm.getConnectionTableViewer();

		for (int i = 0; i < conTableViewer.getTable().getItems().length; i++) {

			// Matches column 2 text; with duplicate names the last match stays selected.
			if (conTableViewer.getTable().getItem(i).getText(2).equals(connectionName)) {
				
				conTableViewer.getTable().setSelection(i);
			}
		}

		StructuredSelection sSelect = (StructuredSelection) conTableViewer.getSelection();
		// If nothing matched, a list holding null is set as the selected connections.
		mcm.setSelectedConnections(Arrays.asList((Connection) sSelect.getFirstElement()));
	}
}
