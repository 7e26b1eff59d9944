/*
 * Supplies the Modbus behaviour of a device compare action. Actions are enabled only for Modbus
 * configurations and connections, or, on a single side, for go-to locations that wrap them. The
 * helpers getModbusConfiguration and getConnection turn a compare node into its configuration and
 * connection, and the base class uses the configuration to reach the device. A single-side action
 * opens the configuration's file in the Modbus editor, selects the matching connection row and
 * then asks that connection's details page to focus the node's property. The order matters: the
 * editor must be open before its connection table and details pages can be read.
 */
package com.dravera.pas.modbus.ui.compare.action;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.gui.compare.action.ADeviceCompareAction;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.GoToLocation;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.pages.AbstractPageUpdate;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;

import java.util.Arrays;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.core.resources.IFile;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Class providing the compare actions on Sia compare objects for modbus
 * domain.
 * <p>
 * It is based on {@link ADeviceCompareAction}.
 *
 */
public class ModbusCompareAction extends ADeviceCompareAction {

	@Override
	public CompareEditorInput run(CompareConfiguration config, Object left, Object right) {
		
		// In a headless compare, no editor input is built and null is returned instead of
		// delegating to the base class.
		if (CompareActionRegistry.isHeadless(config)) {
			return null;
		}
		
		return super.run(config, left, right);
	}
	
	@Override
	protected boolean isEnabledDoubleSideAction(Object left, Object right) {

		boolean areBothSidesModbus = false;

		// If either side is null, the action stays disabled. Unlike the single-side check, go-to
		// location wrappers are not accepted here.
		if (left != null && right != null) {
			
			areBothSidesModbus = isModbusObject(left) && isModbusObject(right);
		}

		return areBothSidesModbus;
	}

	@Override
	protected boolean isEnabledSingleSideAction(Object node) {

		boolean isEnabledSingleSideAction = false;

		if (node != null) {

			if (isModbusObject(node)) {
				isEnabledSingleSideAction = true;
			} else if (node instanceof GoToLocation) {

				// A go-to location counts when its model, not its location, is a Modbus
				// configuration or connection.
				GoToLocation gtLoc = (GoToLocation) node;
				isEnabledSingleSideAction = isModbusObject(gtLoc.getModel());
			}
		}

		return isEnabledSingleSideAction;
	}

	@Override
	public void runSingleSideAction(Object node) {

		if (node != null) {
			
			ModbusConfiguration mc = getModbusConfiguration(node);
			
			if(mc != null) {
				
				// The editor opens in the active workbench page, and nothing happens when there is
				// no active page.
				IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				
				if (activePage != null) {

					// The configuration must live in an existing workspace file, because the
					// editor is opened on a FileEditorInput for that file.
					IFile mcfile = WorkspaceSynchronizer.getFile(mc.eResource());
					
					if(mcfile != null && mcfile.exists()) {
						
						try {
							
							// With activate set to true, an editor already open on this file is
							// reused and brought to the front. The returned part is later cast to
							// ModbusFormEditor.
							IEditorPart modbusEditorPart = activePage.openEditor(new FileEditorInput(mcfile), "com.dravera.pas.modbus.ui.ModbusEditorID", true); //$NON-NLS-1$
							
							// Rows are selected only when the node resolves to a connection; a
							// configuration node just opens the editor.
							Connection gotoConnection = getConnection(node);
							
							if (gotoConnection != null) {

								ModbusFormEditor mfe = (ModbusFormEditor) modbusEditorPart;

								ModbusConnectionMaster mcm = (ModbusConnectionMaster) mfe.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();

								TableViewer conTableViewer = mcm.getConnectionTableViewer();

								for (int i = 0; i < conTableViewer.getTable().getItems().length; i++) {

									// Rows are matched on the text of column index 2 against the
									// connection name. Each match replaces the table selection, so
									// the last matching row ends up selected and scrolled into
									// view.
									if (conTableViewer.getTable().getItem(i).getText(2).equals(gotoConnection.getConnectionName())) {

										conTableViewer.getTable().setSelection(i);
										
										DeviceUiUtils.showWithinOverallScrolledForm(conTableViewer.getTable().getItem(i).getParent());
									}
								}

								// The viewer turns the widget selection back into model elements,
								// so the first element is the connection of the selected row,
								// passed to the master as a one-element list.
								StructuredSelection sSelect = (StructuredSelection) conTableViewer.getSelection();

								mcm.setSelectedConnections(Arrays.asList((Connection) sSelect.getFirstElement()));
								
								// navigate to the selected object
								setFocusToProperty(node, mcm, gotoConnection);						
							
							}

						} catch (PartInitException e) {
							// The failure is logged and then rethrown unchecked, so the caller
							// does not continue as if the editor had opened.
							ExceptionLogger.logException(e);
							throw new RuntimeException(e);
						}
					}
				}
			}
		}
	}

	@Override
	protected Device extractDevice(Object side) {
		
		Device device = null;
		
        // Only a direct configuration or connection yields a device. A go-to location fails
        // isModbusObject here, so it returns null.
        if (side != null && isModbusObject(side)) {
            
        	ModbusConfiguration modbusConfig = getModbusConfiguration(side);        
            device = ModbusModelUtils.getDevice(modbusConfig);
        }

        return device;
	}

	/**
	 * Checks if passed object is connection {@link Connection} or
	 * {@link ModbusConfiguration}.
	 * 
	 * @param o
	 *            the object to look for
	 * @return true if object is {@link Connection}, {@link ModbusConfiguration}
	 */
	private boolean isModbusObject(Object o) {
		
		// Type checks use the EClass of the Modbus package rather than Java instanceof.
		if(ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(o) 
				|| ModbusPackage.eINSTANCE.getConnection().isInstance(o)) {
			return true;
		}
		
		return false;
	}

	/**
	 * Get the modbus configuration from given object.
	 * <p>
	 * If passed object is of type {@link GoToLocation}, it will be resolved.
	 * </p>
	 * 
	 * @param o
	 *            the object to get {@link ModbusConfiguration} from.
	 * @return the modbus configuration
	 */
	private ModbusConfiguration getModbusConfiguration(Object o) {

		ModbusConfiguration pc = null;

		if (o != null) {
			
			if(isModbusObject(o)) {
				
				if (ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(o)) {
					pc = (ModbusConfiguration) o;
				} else if (ModbusPackage.eINSTANCE.getConnection().isInstance(o)) {
					// A connection is mapped to its owning configuration through ModbusUtils.
					pc = ModbusUtils.getConfiguration((Connection) o);
				} 
			} else if (o instanceof GoToLocation) {

				GoToLocation gtLoc = (GoToLocation) o;

				// The model decides eligibility, but when the model is a connection the
				// configuration is taken from the location instead. For example, a connection
				// model with a non-connection location leaves the result null.
				if (isModbusObject(gtLoc.getModel())) {

					if (ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(gtLoc.getModel())) {
						pc = (ModbusConfiguration) gtLoc.getModel();
					} else if (ModbusPackage.eINSTANCE.getConnection().isInstance(gtLoc.getLocation())) {
						pc = ModbusUtils.getConfiguration((Connection) gtLoc.getLocation());
					}
				}
			}
		}

		return pc;
	}

	/**
	 * Get the connection object from a given object. 
	 * <p>
	 * If passed object is of type {@link GoToLocation}, it will be resolved.
	 * </p>
	 * 
	 * @param possibleConnection the object to resolve {@link Connection} from
	 * @return the connection
	 */
	private Connection getConnection(Object possibleConnection) {
		
		if (possibleConnection != null) {

			if (ModbusPackage.eINSTANCE.getConnection().isInstance(possibleConnection)) {
				return (Connection) possibleConnection;
			} else if (possibleConnection instanceof GoToLocation) {

				final GoToLocation gotoLocation = (GoToLocation) possibleConnection;

				// For a go-to location, only the location is checked; its model is never
				// consulted.
				if (ModbusPackage.eINSTANCE.getConnection().isInstance(gotoLocation.getLocation())) {
					return (Connection) gotoLocation.getLocation();
				}
			}
		}

		return null;
	}

	/**
	 * Sets the focus on the compare tree entry to an input field.
	 * 
	 */
	private void setFocusToProperty(Object node, ModbusConnectionMaster mcm, Connection gotoConnection) {
		
		// The property is resolved by the inherited getProperty. A null property ends here, so
		// only the row selection remains.
		Object property = getProperty(node);

        if (property == null) {
            return;
        }

        keyPressALT();
        
        // The connection is used as the key to find its details page. Only pages extending
        // AbstractPageUpdate can focus a widget for the property; any other page is skipped
        // silently.
        Object pageKey = mcm.getDetailsPageProvider().getPageKey(gotoConnection);
        IDetailsPage page = mcm.getDetailsPageProvider().getPage(pageKey);
        
        if (page instanceof AbstractPageUpdate) {
			
        	final AbstractPageUpdate abstractModbusPage = (AbstractPageUpdate) page;  
        	abstractModbusPage.setFocusToWidget(property);
		}
	}
}
