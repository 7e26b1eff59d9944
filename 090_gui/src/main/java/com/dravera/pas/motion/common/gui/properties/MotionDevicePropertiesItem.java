/*
 * Shows a selected motion device's name, type, serial numbers and connection settings as rows of
 * an SWT property table, and lets the user edit some of them. The model object is set first.
 * createTableItems then builds rows, and which rows it builds depends on whether the device is a
 * controller and whether Ethernet is its preferred connection. updateTableItemData fills those
 * rows from the device, so both calls expect the same device and table. The row fields are shared
 * with the inner selection listener, which matches the clicked row by identity to choose an edit
 * dialog and then saves the device resource.
 */
package com.dravera.pas.motion.common.gui.properties;

import com.dravera.pas.motion.common.gui.handler.EditPMCDeviceConnectionSettingsHandler;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.ResourceRenameUtil;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.properties.IPropertyValidator;
import com.dravera.pas.motion.common.logic.properties.SerialNumberValidator;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorPart;

public class MotionDevicePropertiesItem implements IPropertiesItem {
	/**
	 * Returned by getID as this item's identifier.
	 */
	private static final long serialVersionUID = -7002953562524125533L;
	
	/**
	 * The device whose properties are shown. It is null until setPropertiesModelObject receives a
	 * MotionDevice or a NetworkNode, and while it is null the create, update and edit paths do
	 * nothing.
	 */
	protected MotionDevice _selectedMotionDevice;
	
	/**
	 * Rows of the current table, created in createTableItems and compared by reference in
	 * editProperty to decide which edit to run.
	 */
	protected TableItem _itemDeviceName;
    protected TableItem _itemDeviceType;
    protected TableItem _itemDeviceSerial;
	/**
	 * Drive serial row for combined controller-drive devices. setSerialNumbers creates it lazily
	 * rather than createTableItems, so it stays null for other device types.
	 */
	private TableItem _itemDeviceSerial2;    

	/**
	 * Only some connection rows are created for a given device and the rest stay null, so updates
	 * check each one before writing it.
	 */
	private TableItem _itemCanChannel;
	private TableItem _itemCanAddress;
	private TableItem _itemCanNode;
	private TableItem _itemIPAddress;
	private TableItem _itemSerialPort;
	private TableItem _itemSerialBaud;
	  
 	private static final int MAXIMUM_INDEX_OF_ALLOWED_SERIAL_NUMBER_FOR_A_MOTION_DEVICE = 1;
	/**
	 * Index of the Ethernet flag in the connection preferences array read by isEthernetUsed.
	 */
	private static final int FIRST_ELEMENT_OF_ZERO_BASED_ARRAY = 0;
	/**
	 * Only when the helper reports exactly this many serials is the second one shown.
	 */
	private static final int MAXIMUM_NUMBER_OF_ALLOWED_SERIAL_NUMBERS_FOR_A_MOTION_DEVICE = 2;


	@Override
	public void updateTableItemData(Table table) {
		// Calls made before a device is set, or with a missing or disposed table, are ignored.
		if (_selectedMotionDevice != null) {
			if (table != null && !table.isDisposed()) {
				MotionDeviceWrapper deviceWrapped = new MotionDeviceWrapper(_selectedMotionDevice);
            	
            	String deviceName = _selectedMotionDevice.getName();
            	
            	
            	// get(0) needs the helper to return at least one serial. For a list of two
            	// entries, the second becomes serialNumber2; for a single entry, serialNumber2
            	// stays empty.
            	List<String> serialz = MotionDeviceTypeHelper.getAllSerialFromDevice(_selectedMotionDevice);
            	String serialNumber = serialz.get(0);
            	String serialNumber2 = "";
            	if (serialz.size() == MAXIMUM_NUMBER_OF_ALLOWED_SERIAL_NUMBERS_FOR_A_MOTION_DEVICE) {
            		serialNumber2 = serialz.get(1);
            	}
            	
            	String type = getDeviceTypeInfo();
            	
            	String canChannel = deviceWrapped.getCANChannelNumber();
            	String canNode = deviceWrapped.getCANNodeNumber();
            	String canAddress = deviceWrapped.getCANAddress();
            	
            	_itemDeviceName.setText(new String[]{Messages.PropSheet_Name, deviceName});
            	_itemDeviceType.setText(new String[]{Messages.PropSheet_Type, type});
            	// Serial rows are labelled by device category instead of a fixed label, and a
            	// combined device may gain an extra row here.
            	setSerialNumbers(_selectedMotionDevice, serialNumber, serialNumber2, table);
            	
            	if (_itemCanChannel != null) {
            		_itemCanChannel.setText(new String[]{Messages.PropSheet_CanChannel, canChannel});
            	}
            	
            	
            	if (_itemCanNode != null) {
            		_itemCanNode.setText(new String[]{Messages.PropSheet_CanNode, canNode});
            	}
            	// Uses the same test as createTableItems: controllers have no address row, so none
            	// is written.
            	if (!deviceWrapped.isController(true)) {
            		if (_itemCanAddress != null) {
            			_itemCanAddress.setText(new String[]{Messages.PropSheet_Address, canAddress});
            		}
            	}	
            	// The Ethernet preference is read again here. If it differs from the value used at
            	// creation, the rows for this branch may be null and are skipped.
            	if (isEthernetUsed()) {
            		if (_itemIPAddress != null) {
            			String ipAddress = deviceWrapped.getIPAddress();
                		_itemIPAddress.setText(new String[]{Messages.PropSheet_IPAddress, ipAddress});
            		}
            		
            	} else {
            		if (_itemSerialPort != null && _itemSerialBaud != null) {
                		
                		String serialPort = deviceWrapped.getSerialPort();
                		
                		// The int baud rate becomes text by string concatenation, for example 9600
                		// becomes "9600".
                		int baudRate = deviceWrapped.getSerialConnectionSettings().getBaudRate();
                		String baudRateString = "" + baudRate;
                		
                		_itemSerialPort.setText(new String[]{Messages.PropSheet_SerialPort, serialPort});
                		_itemSerialBaud.setText(new String[]{Messages.PropSheet_SerialBaud, baudRateString});
                	}
            
            	}
			}
		}
	}
	


	/**
	 * Supplies the text for the type row. It is protected, so a subclass may override it.
	 */
	protected String getDeviceTypeInfo() {
		return MotionDeviceInspectorUtils.getUserReadableDetailedDeviceType(_selectedMotionDevice);
	}
	
	@Override
	public void createTableItems(Table table) {
        if (_selectedMotionDevice != null) {
        	if (table != null && !table.isDisposed()) {
        		// Table order follows creation order: name, type, serial, CAN channel, CAN node,
        		// then the address row for non-controllers, then either the IP row or the serial
        		// port and baud rows.
        		_itemDeviceName = new TableItem(table, SWT.NONE);
                _itemDeviceType = new TableItem(table, SWT.NONE);
                _itemDeviceSerial = new TableItem(table, SWT.NONE);
                _itemCanChannel = new TableItem(table, SWT.NONE);
                _itemCanNode = new TableItem(table, SWT.NONE);
                // Controllers get no address row; updateTableItemData applies the same test before
                // writing it.
                if (!new MotionDeviceWrapper(_selectedMotionDevice).isController(true)) {
                	_itemCanAddress = new TableItem(table, SWT.NONE);
                }
            	// The Ethernet preference chooses between a single IP row and the two serial-link
            	// rows.
            	if (isEthernetUsed()) {
            		_itemIPAddress = new TableItem(table, SWT.NONE);
            	} else {
                	_itemSerialPort = new TableItem(table, SWT.NONE);
                	_itemSerialBaud = new TableItem(table, SWT.NONE);	
            	}
        	}
        }
        
	}
	
	
	/**
	 * Reads the first flag of the device's user connection preferences, so the array must hold at
	 * least one element. A true value selects the IP row in both create and update.
	 */
	private boolean isEthernetUsed() {
		boolean ethernetIsUsed = false;
		MotionDeviceWrapper  deviceWrapped = new MotionDeviceWrapper(_selectedMotionDevice);
		boolean[] connectionPreferences = deviceWrapped.getUserConnectionPreferences();
        ethernetIsUsed = connectionPreferences[FIRST_ELEMENT_OF_ZERO_BASED_ARRAY];
        
        return ethernetIsUsed;
	}
	
	
	/**
	 * Labels and fills the serial rows according to the category of the device type. For a
	 * controller-drive device, the existing serial row gets the controller label with the second
	 * serial, and a second row gets the drive label with the first serial.
	 */
	private void setSerialNumbers(MotionDevice device, String motionDeviceSerial, String motionDeviceSerial2, Table table) {
		DeviceType type = device.getDeviceType();
		MotionDeviceTypeHelper.Category category = MotionDeviceTypeHelper.getCategoryForDeviceType(type);
		
		switch(category) {
			case CONTROLLER:
				_itemDeviceSerial.setText(new String[]{Messages.PropSheet_SerialNumberController, motionDeviceSerial});
				break;
			case DRIVE:
				_itemDeviceSerial.setText(new String[]{Messages.PropSheet_SerialNumberDrive, motionDeviceSerial});
				break;
			case CONTROLLER_DRIVE: {
				_itemDeviceSerial.setText(new String[]{Messages.PropSheet_SerialNumberController, motionDeviceSerial2});
				
				// The second row is added once per table for a combined device, appended after the
				// rows made in createTableItems.
				if (_itemDeviceSerial2 == null || _itemDeviceSerial2.isDisposed() || _itemDeviceSerial2.getParent() != table) {
					_itemDeviceSerial2 = new TableItem(table, SWT.NONE);
				}
				_itemDeviceSerial2.setText(new String[]{Messages.PropSheet_SerialNumberDrive, motionDeviceSerial});
				
				break;
			}
			// Other categories leave the serial row unchanged and only log an info message.
			default: {
	            MotionLogger.logInfo(new StringBuilder("An attempt was made to show serial number for ")
					.append(category).append(". But we don't support that in the MotionDevice Properties view.").toString(),
					"com.dravera.pas.motion.common.gui");
				break;
			}
		} 
	}
	
	/**
	 * Returns this class's static constant. Static fields are not dispatched virtually, so a
	 * subclass must override this method to report its own value.
	 */
	@Override
	public long getID() {
		return serialVersionUID;
	}
	
	
	
	
	


	/**
	 * Passes the text in the name row's value column (index 1) to the rename utility as the
	 * current name. createTableItems must have run first, because the row is used without a null
	 * check.
	 */
	private void showDeviceNameChangeDialog() {
		if (_selectedMotionDevice != null) {
			String currentRowtext = _itemDeviceName.getText(1);
			ResourceRenameUtil.renameMotionDevice(currentRowtext, _selectedMotionDevice);
		}
	}


	
	
	
	
	/**
	 * Acts only for controller-drive devices. It expects getAllSerialNumbers to return at least
	 * two entries, with index 0 as the controller serial and index 1 as the drive serial, and
	 * writes both back, keeping the one not being edited.
	 */
	private void updateSerialNumbers(String updatedSerialNumber, TableItem tableItemSelected, MotionDeviceWrapper wrapper) {
		if (wrapper.isControllerDrive()) {
			String[] serialNumbers = wrapper.getAllSerialNumbers();
			final String controllerSerial  = serialNumbers[0]; 
			final String driveSerial = serialNumbers[1];

			try {
				// getText() returns column 0, the row label, so the label decides which serial is
				// replaced; a row whose label matches neither label changes nothing.
				if (tableItemSelected.getText().equals(Messages.PropSheet_SerialNumberDrive)) {
					//  Setting drive serial number - keep controller serial number
					wrapper.setSerialNumber(controllerSerial, updatedSerialNumber);
				} else if (tableItemSelected.getText().equals(Messages.PropSheet_SerialNumberController)) {
					// Setting controller serial number - keep drive serial number
					wrapper.setSerialNumber(updatedSerialNumber, driveSerial);
				}
			} catch (ExecutionException e) {
				MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.gui",e.getMessage() , e));
				MessageDialog.openError(GUIUtils.getActiveShell(), Messages.Error_Common, Messages.PropSheet_ModifyError);
			}

		}
	}

	/**
	 * Opens an edit dialog prefilled with the row's current value and checked by a serial number
	 * validator bound to the device's project. Cancel changes nothing.
	 */
	private void showSerialChangeDialog(MotionDevice motionDevice, TableItem tableItem, String label) {
		MotionProject mproj = MotionProjectManager.getMotionProject(motionDevice);
		IPropertyValidator validator = new SerialNumberValidator(mproj, motionDevice);
		
		PropertyEditDialog dialog = new PropertyEditDialog(GUIUtils.getActiveShell(), label);
		dialog.setValidator(validator);
		dialog.setResult(tableItem.getText(1));
		
		// On OK, a plain controller or drive takes the new serial directly, while a combined
		// device goes through updateSerialNumbers. A device that is neither is left untouched.
		// Failures are logged as warnings and shown in an error dialog.
		if (dialog.open() == Window.OK) {
			String newSerial = dialog.getResult();
			
			try {
				MotionDeviceWrapper wrapper = new MotionDeviceWrapper(motionDevice);
				if (wrapper.isController(true) || wrapper.isDrive(true)) { // controller or drive device
					wrapper.setSerialNumber(newSerial);
				} else if (wrapper.isControllerDrive()) {
					updateSerialNumbers(newSerial, tableItem, wrapper);
				}
				
			} catch (ExecutionException e) {
				MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.gui",e.getMessage() , e));
				MessageDialog.openError(GUIUtils.getActiveShell(), Messages.Error_Common, Messages.PropSheet_ModifyError);
			}
		}
	}


	/**
	 * Accepts only MotionDevice instances, although setPropertiesModelObject also accepts a
	 * NetworkNode.
	 */
	@Override
	public boolean isValidPropertiesItem(EObject modelObject) {
		boolean isValidType = modelObject instanceof MotionDevice;
		return isValidType;
	}

	
	/**
	 * A MotionDevice is kept as it is and a NetworkNode is replaced by its device. Any other
	 * object, including null, leaves the current device unchanged.
	 */
	@Override
	public void setPropertiesModelObject(EObject emfObject) {
		if (emfObject instanceof MotionDevice) {
			_selectedMotionDevice = (MotionDevice)emfObject;
		}
		if (emfObject instanceof NetworkNode) {
			NetworkNode networkNode = (NetworkNode)emfObject;
			_selectedMotionDevice = networkNode.getDevice();
		}
	}

	@Override
	public EObject getPropertiesModelObject() {
		return _selectedMotionDevice;
	}

	

	/**
	 * Returns an empty list when no device is set. Otherwise it returns the device followed by its
	 * connection properties and both capability objects, so changes to any of them reach
	 * observers.
	 */
	@Override
	public List<EObject> getModelObjectsToObserve() {
		List<EObject> modelObjectList = new ArrayList<EObject>();
		if (_selectedMotionDevice != null) {
			ConnectionProperties connectionPorperties = _selectedMotionDevice.getConnectionProperties();
			DriveMotionCapability driveMotionCapability = _selectedMotionDevice.getDriveMotionCapability();
			ControllerMotionCapability controllerCapability = _selectedMotionDevice.getControllerMotionCapability();
			modelObjectList.add(_selectedMotionDevice);
			modelObjectList.add(connectionPorperties);
			modelObjectList.add(driveMotionCapability);
			modelObjectList.add(controllerCapability);
		}
		return modelObjectList;
	}

	
	
	/**
	 * The array always has six slots; entries for rows not created for this device are null.
	 */
	@Override
	public TableItem[] getEditableTableItems() {
		TableItem[] itemsForEditing = new TableItem[]{_itemDeviceName, _itemDeviceSerial, _itemDeviceSerial2,
				_itemIPAddress, _itemSerialBaud, _itemSerialPort};
		return itemsForEditing;
	}
	
	
	
	
	
	/**
	 * Each call returns a new listener. The listener reads this item's fields when it runs, so it
	 * sees the device and rows current at click time.
	 */
	@Override
	public AMotionPropertySelectionAdapter getSelectionAdapter() {
		return new PropertySelectionListener();
	}
	
	
	/**
	 * An inner class, so doAction and editProperty can use the enclosing item's device, row fields
	 * and dialog methods.
	 */
	class PropertySelectionListener extends AMotionPropertySelectionAdapter {

		@Override
		public void doAction() {
			// Edit the property of the clicked row unless the device is online
	    	if (_selectedMotionDevice != null) {
	    				    		
	    		MotionDeviceWrapper deviceWrapper = new MotionDeviceWrapper(_selectedMotionDevice);
	    		
	    		// The editor may be dirty only if one is open; a dirty editor must be saved before
	    		// a property is edited.
	    		IEditorPart editor = GUIUtils.getOpenEditorForDevice(_selectedMotionDevice);
	    		boolean isEditorDirty = false;
	    		// Editor may be null if none is open for the device
	    		if (editor != null) {
	    			isEditorDirty = editor.isDirty();
	    		}
	    		
	    		// A connected device blocks editing entirely; only an information message naming
	    		// the device is shown.
	    		if (deviceWrapper.isConnected()) {
	    			String errorMessage = ResourceStringFormatter.formatResource(
	    					Messages.PropSheet_OnlineErrorDevice, _selectedMotionDevice.getName());
		    		MessageDialog.openInformation(GUIUtils.getActiveShell(), Messages.PASdrive, 
		    				errorMessage);
	    		}
	    		else if (isEditorDirty){
	    			String savePrompt = ResourceStringFormatter.formatResource(
	    					Messages.PropSheet_DirtyEditorSavePrompt, deviceWrapper.getName());
	    			// Save is button 0 and the default. open returns the index of the pressed
	    			// button, so Save gives 0, which equals Window.OK, and Cancel gives 1, which
	    			// ends without editing.
	    			MessageDialog dialog = 
	    				new MessageDialog(GUIUtils.getActiveShell(), Messages.PASdrive, null, savePrompt,
	    						MessageDialog.INFORMATION, new String[] {Messages.Dialog_Save, Messages.Dialog_Cancel}, 0);
	    			
	    			int dialogButtonPressed = dialog.open();	    			
	    			if (dialogButtonPressed == Window.OK) { 
	    				// On Save, save the device's editor and go on with editing the property
	    				GUIUtils.saveEditor(deviceWrapper.getDevice());
	    				editProperty(getButtonTableItem(), deviceWrapper);
	    			}
	    		} else {
	    			editProperty(getButtonTableItem(), deviceWrapper);
	    		}	    
	    	}
		}
		
		
		/**
		 * Matches the clicked row by reference. The name row opens the rename dialog, either
		 * serial row opens the serial dialog under its own label, and any connection row opens the
		 * connection settings editor. Type and CAN rows match nothing, yet the device resource is
		 * saved in every case, even after a cancelled dialog.
		 */
		private void editProperty(TableItem itemSelected, MotionDeviceWrapper deviceWrapper) {
			if (itemSelected == _itemDeviceName) {
				showDeviceNameChangeDialog();
			} else if ((itemSelected == _itemDeviceSerial)|| (itemSelected == _itemDeviceSerial2)) {
				showSerialChangeDialog(_selectedMotionDevice, itemSelected, itemSelected.getText(0));
			} else if((itemSelected == _itemIPAddress) || (itemSelected == _itemSerialBaud) || (itemSelected == _itemSerialPort)) {
				EditPMCDeviceConnectionSettingsHandler.launchEditConnectionSettings(deviceWrapper);
			}
			GUIUtils.saveMotionDeviceResource(_selectedMotionDevice);
		}
	}
}
