/*
 * Builds one row of an SWT dialog that links a device to an OPC connection setup. The row holds a
 * device combo, an OPC type combo, an alternative IP, a read-write port with its URL, radio
 * buttons for array access, and a read-only group with its own port and URL. The constructor
 * creates the widgets in a fixed order inside one four-column group, then fills them from the
 * given device, or from defaults when it is null. Listeners on the type combo, device combo, IP
 * and ports keep widget visibility, enablement and both connection URLs in step through
 * calculateUrl. The owning dialog reads values back through the getters and attaches its own
 * listeners through the add*Listener methods.
 */
package com.dravera.pas.network.servers.ui.dialogs;

import com.dravera.pas.network.servers.ui.resources.PluginTexts;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;
import com.dravera.pas.platform.gui.common.ipAddressComponent.listeners.VerifyDigitListener;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class OPCDeviceConfigurator
{

	public static final String RESET_IP = "0.0.0.0";
	/**
	 * Static, so it is loaded once when the class initialises, from a resource path resolved
	 * against OPCConfigurationDialog.
	 */
	private static final Image pasteIcon = new Image(Display.getDefault(), OPCConfigurationDialog.class.getResourceAsStream("/icons/paste_edit.gif"));
	/**
	 * Key for the per-widget name string; each name ends with deviceNumber, so widgets in
	 * different rows get distinct names.
	 */
	private final static String NAME_DATA_FIELD = "name";
	private final static String OPC_TCP_ADDRESS_PREFIX = "opc.tcp://";
	private static final String PORT_SEPARATOR = ":";
	/**
	 * Used for a new row and whenever the type combo switches to UA; the read-only default below
	 * is reset by defaultValuesReadOnly.
	 */
	private static final String DEFAULT_OPC_UA_PORT = "4853";
	private static final String DEFAULT_OPC_UA_PORT_READ_ONLY = "4854";
	private final static String EMPTY_STRING = "";
	/**
	 * The formatted "name (ip)" text is both the combo item and the setData key, which is how
	 * getSelectedDevice maps a selected item back to its device.
	 */
	private final static String DEVICE_COMBO_DISPLAY_FORMAT = "%s (%s)";

	private static final int GRID_MARGIN_LEFT = 12;
	private static final int GRID_MARGIN_RIGHT = 12;
	private final Combo iopcDeviceCombo;
	private final Combo type;
	private int deviceNumber;
	private IPAddressComponent alternativeIP;
	private Label ipLabel;
	
	/**
	 * Display.getCurrent() is non-null only on a UI thread, so this object must be constructed
	 * there.
	 */
	private final Clipboard cb = new Clipboard(Display.getCurrent());
	
	/**
	 * Filled by populateOPCTypes before the type combo is populated; each label also serves as the
	 * type combo's data key for its enum value.
	 */
	private final Map<IOPCDevice.OPCType, String> opcTypeToLabel;
	/**
	 * Devices already configured elsewhere; createDeviceCombo skips them when it preselects a
	 * device.
	 */
	private final Collection<IOPCDevice> _allOPCSetDevies;
	/**
	 * deviceUsed is the device this row holds now, and lastDeviceUsed is the one it held before
	 * the latest device-combo selection.
	 */
	private IOPCDevice deviceUsed;
	private IOPCDevice lastDeviceUsed;
	
	private Group _arrayAccessGroup;
	private Button _indexBasedAccessButton;
	private Button _dataTypeAccessButton;
	/**
	 * Set to 1 by the data-type radio button and to 0 by the index-based one; getArrayAccessType
	 * returns it.
	 */
	private short _arrayAccessType;

	/* RW STUFF */
	private Label _rwPortLabel;
	private Text _rwPort;	
	private Label _rwConnUrlLabel;
	private Text _rwConnUrl;
	private Button _rwCopyUrlButton;
	
	/* RO STUFF */
	private Group _roAccessGroup;
	private Button _roCheckBox;
	private Label _roPortLabel;
	private Text _roPort;
	private Button _roCopyUrlButton;
	private Label _roConnUrlLabel;
	private Text _roConnUrl;
	
	
	public OPCDeviceConfigurator(Composite dialogContent, int index, IOPCDevice opcDevice, Collection<IOPCDevice> allOPCCapableDevices, Collection<IOPCDevice> allOPCSetDevices)
	{
		super();		
		deviceNumber = index;
		_allOPCSetDevies = allOPCSetDevices;
		// populateOPCTypes must run before createOPCTypeSelector, because populateTypeComboContent
		// reads labels from this map.
		opcTypeToLabel = new HashMap<IOPCDevice.OPCType, String>(IOPCDevice.OPCType.values().length);
		populateOPCTypes();

		final Group group;
		GridData gd;

		group = new Group(dialogContent, SWT.NONE);
		group.setText(PluginTexts.OPC_Configuration_DeviceComboLabel);
		GridLayout contentLayout = new GridLayout();
		contentLayout.marginLeft = GRID_MARGIN_LEFT;
		contentLayout.marginRight = GRID_MARGIN_RIGHT;
		// Cells fill left to right in creation order: device combo (span 2), type label, type
		// combo; then IP label, IP, port label, port; then URL label, URL (span 2), copy button;
		// then the two span-4 groups.
		contentLayout.numColumns = 4;
		group.setLayout(contentLayout);

		// May preselect a device and set deviceUsed. Its listener touches alternativeIP and the
		// URL fields only when an event fires, so those fields can be created later.
		iopcDeviceCombo = createDeviceCombo(group, allOPCCapableDevices);

		final Label typeLabel = new Label(group, SWT.NONE);
		typeLabel.setText(PluginTexts.OPC_Configuration_TypeLabel);
		gd = new GridData(32);
		typeLabel.setLayoutData(gd);
		type = new Combo(group, SWT.DROP_DOWN | SWT.READ_ONLY);
		createOPCTypeSelector(opcDevice);

		ipLabel = new Label(group, SWT.NONE);
		ipLabel.setText(PluginTexts.OPC_Configuration_SecondaryAddress);
		gd = new GridData(32);
		gd.horizontalIndent = 10;
		ipLabel.setLayoutData(gd);
		// Constructed here, but its text boxes are built in createAlternativeIP.
		alternativeIP = new IPAddressComponent(group, SWT.BORDER);
		createAlternativeIP(opcDevice, group);
		

		/* RW STUFF */	
		_rwPortLabel = new Label(group, SWT.NONE);
		_rwPort = new Text(group, SWT.NONE);
		// The limit equals the number of characters in MAX_PORT_VALUE's decimal form.
		_rwPort.setTextLimit(OPCConfigurationDialog.MAX_PORT_VALUE.toString().length());
		
		_rwConnUrlLabel = new Label(group, SWT.NONE);
		_rwConnUrl = new Text(group, SWT.NONE);			
		String opcPortValue = opcDevice == null ? getDefaultPort() : opcDevice.getPort();
		// The read-write call passes a null composite. With isReadOnly false, the layout branches
		// that would use it are skipped.
		createPort(null, opcDevice,_rwPort, _rwPortLabel, _rwConnUrl, opcPortValue, false);
		
		createConnectionDisplay(null,_rwPort,_rwConnUrl,_rwConnUrlLabel, false);
		
		_rwCopyUrlButton = new Button(group, SWT.PUSH);
		createCopyButton(_rwCopyUrlButton, _rwConnUrl, false);
		
		// Array Access ----
		_arrayAccessType = opcDevice == null ? 1 : opcDevice.getArrayAccessType();
		
		// Create Group
		_arrayAccessGroup = new Group(group, SWT.NONE);
        _arrayAccessGroup.setText(PluginTexts.OPC_Configuration_ArrayAccessTypeLabel);
		GridLayout gLayout = new GridLayout();
        gLayout.numColumns = 2;
        _arrayAccessGroup.setLayout(gLayout);
        GridData layoutData = new GridData();
        layoutData.horizontalSpan = 4;
        _arrayAccessGroup.setLayoutData(layoutData);
		
		// Create dataTypeAccess button
        _dataTypeAccessButton = new Button(_arrayAccessGroup, SWT.RADIO);
		_dataTypeAccessButton.setText(PluginTexts.OPC_Configuration_ArrayDataTypeAccessLabel);
		_dataTypeAccessButton.setData(NAME_DATA_FIELD, PluginTexts.OPC_Configuration_ArrayDataTypeAccessLabel + deviceNumber);
		_dataTypeAccessButton.setSelection(_arrayAccessType == 1);
		
		_dataTypeAccessButton.addSelectionListener(new SelectionAdapter() 
		{			
			public  void widgetSelected(SelectionEvent e) 
			{
				_arrayAccessType = 1;
			}
		});
		
		// Create index based access button
		_indexBasedAccessButton = new Button(_arrayAccessGroup, SWT.RADIO);
		_indexBasedAccessButton.setText(PluginTexts.OPC_Configuration_ArrayIndexBasedAccessLabel);
		_indexBasedAccessButton.setData(NAME_DATA_FIELD, PluginTexts.OPC_Configuration_ArrayIndexBasedAccessLabel + deviceNumber);
		_indexBasedAccessButton.setSelection(opcDevice != null && _arrayAccessType == 0);
		
		_indexBasedAccessButton.addSelectionListener(new SelectionAdapter() 
		{
			public  void widgetSelected(SelectionEvent e) 
			{
				_arrayAccessType = 0;
			}
		});

		
		/* RO STUFF */ 
		_roAccessGroup = new Group(group, SWT.NONE);
		
		// The checkbox must exist before createCheckBox, which sets its text and the group's
		// one-column layout.
		_roCheckBox = new Button(_roAccessGroup, SWT.CHECK);
		createCheckBox(_roAccessGroup,PluginTexts.OPC_Configuration_ReadOnly_AccessLabel,PluginTexts.OPC_Configuration_CheckBox_ReadOnly_AccessLabel, _roCheckBox);
		
		if (opcDevice != null)
			_roCheckBox.setSelection(opcDevice.isReadOnlyAccessEnabled());
		else
			_roCheckBox.setSelection(false);	
		
		// createPort gives this composite two columns (label, port). createConnectionDisplay gives
		// the URL composite three (label, URL, copy button).
		final Composite roPortGroup = new Composite(_roAccessGroup, SWT.NONE);
		
		_roPortLabel = new Label(roPortGroup, SWT.NONE);
		_roPort = new Text(roPortGroup, SWT.NONE);
		_roPort.setTextLimit(OPCConfigurationDialog.MAX_PORT_VALUE.toString().length());
		
		final Composite roUrlGroup = new Composite(_roAccessGroup, SWT.NONE);				
		_roConnUrlLabel = new Label(roUrlGroup, SWT.NONE);
		_roConnUrl = new Text(roUrlGroup, SWT.NONE);
					
		opcPortValue = opcDevice == null ? getDefaultROPort() : opcDevice.getReadOnlyPort();
		createPort(roPortGroup, opcDevice, _roPort, _roPortLabel, _roConnUrl, opcPortValue, true);
				
		createConnectionDisplay(roUrlGroup,_roPort,_roConnUrl,_roConnUrlLabel, true);
		
		_roCopyUrlButton = new Button(roUrlGroup, SWT.PUSH);		
		createCopyButton(_roCopyUrlButton,_roConnUrl, true);
		
		// When unchecked, the read-only port stays visible with its default text but is disabled,
		// as is its copy button.
		if(!_roCheckBox.getSelection()){
			_roPort.setEnabled(false);
			_roPortLabel.setVisible(true);
			_roPort.setVisible(true);
			_roCopyUrlButton.setEnabled(false);
		}
		
		
		// Toggles only the port and copy button. The URL text stays disabled, as set in
		// createConnectionDisplay.
		_roCheckBox.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {		    
				boolean enabled = _roCheckBox.getSelection();							
				_roPort.setEnabled(enabled);
				_roCopyUrlButton.setEnabled(enabled);							
			}			
		});
		

		// Enable objects
		setFullGroupEnabled(opcDevice != null);
	}

	public int getDeviceNumber()
	{
		return deviceNumber;
	}

	/**
	 * One listener goes on the device combo and both radio buttons, so the caller hears about
	 * device changes and array-access changes alike.
	 */
	public void addDeviceListener(SelectionListener listener)
	{
		iopcDeviceCombo.addSelectionListener(listener);
		_indexBasedAccessButton.addSelectionListener(listener);
		_dataTypeAccessButton.addSelectionListener(listener);
	}

	public void addOPCTypeListener(SelectionListener listener)
	{
		type.addSelectionListener(listener);
	}

	public void addIPListener(ModifyListener listener)
	{
		alternativeIP.addModifyListener(listener);
	}

	public void addPortListener(ModifyListener modifyListener)
	{
		// Both port fields share the caller's listener.
		_rwPort.addModifyListener(modifyListener);
		_roPort.addModifyListener(modifyListener);
	}

	
	public void addReadOnlyListener(SelectionListener selectionListener)
	{
		_roCheckBox.addSelectionListener(selectionListener);
	}
	
	public String getCurrentDeviceSelection()
	{
		// Returns the displayed item text, or null when nothing is selected.
		if(iopcDeviceCombo.getSelectionIndex()==-1)
			return null;
		return iopcDeviceCombo.getItem(iopcDeviceCombo.getSelectionIndex());
	}

	public IOPCDevice getSelectedDevice()
	{
		if(iopcDeviceCombo.getSelectionIndex()==-1)
			return null;
		// The deselect option is stored with null data, so choosing it also yields null here.
		return (IOPCDevice) iopcDeviceCombo.getData(getCurrentDeviceSelection());
	}

	public IOPCDevice.OPCType getOPCTypeSelection()
	{
		// Resolves the selected label to its enum value through the type combo's data map.
		return (IOPCDevice.OPCType) type.getData(type.getItem(type.getSelectionIndex()));
	}
	
	public String getPortValue()
	{
		return _rwPort.getText();
	}
	
	public String getReadOnlyPortValue() {
		return _roPort.getText();
	}	

	public String getAlternativeIP()
	{
		return alternativeIP!=null?alternativeIP.getIPAddressFields():null;
	}
	
	public IOPCDevice getDeviceSet()
	{
		return deviceUsed;
	}

	public IOPCDevice getLastDeviceSet()
	{
		return lastDeviceUsed;
	}

	/**
	 * For UA, the flag drives all detail widgets. For any other type the details are hidden
	 * whatever the flag, and only the type combo follows it.
	 */
	public void setGroupEnabled(boolean enabled)
	{
		type.setEnabled(enabled);
		if (getOPCTypeSelection() == IOPCDevice.OPCType.UA)
		{
			toggleAltDetails(enabled);
			toggleConnectionDetails(enabled);
			alternativeIP.setEnabled(enabled);
			_rwPort.setEnabled(enabled);
			setArrayAccessGrpEnableVisible(enabled);
		}
		else
		{
			toggleAltDetails(false);
			toggleConnectionDetails(false);
			setArrayAccessGrpEnableVisible(false);
			setReadOnlyAccessGroup(false);
		}

	}

	/**
	 * Radio buttons and their group are shown and enabled together, so a hidden group never keeps
	 * active buttons.
	 */
	private void setArrayAccessGrpEnableVisible(boolean enabled) {
		
		if(_arrayAccessGroup!=null)
		{			
			_indexBasedAccessButton.setVisible(enabled);
			_indexBasedAccessButton.setEnabled(enabled);
			_dataTypeAccessButton.setVisible(enabled);
			_dataTypeAccessButton.setEnabled(enabled);
			_arrayAccessGroup.setVisible(enabled);
			_arrayAccessGroup.setEnabled(enabled);
		}
		
	}
	
	private void setReadOnlyAccessGroup(boolean b) {		
		if(_roAccessGroup!=null)
		{			
			_roAccessGroup.setEnabled(b);
			_roAccessGroup.setVisible(b);
		}		
	}

	/**
	 * Also drives the read-only and array-access groups, so a type or device change shows or hides
	 * them together with the IP and port.
	 */
	private void toggleAltDetails(boolean enabled)
	{
		ipLabel.setVisible(enabled);
		alternativeIP.setVisible(enabled);
		alternativeIP.setEnabled(enabled);
		_rwPort.setEnabled(enabled);		
		_rwPort.setVisible(enabled);
		_rwPortLabel.setVisible(enabled);							
		setReadOnlyAccessGroup(enabled);				
		setArrayAccessGrpEnableVisible(enabled);
	}

	private void toggleConnectionDetails(boolean enabled)
	{		
		_rwConnUrlLabel.setVisible(enabled);
		_rwConnUrl.setVisible(enabled);
		_rwCopyUrlButton.setVisible(enabled);		
	}

	/**
	 * Enables the device combo as well, whereas setGroupEnabled leaves it alone.
	 */
	public void setFullGroupEnabled(boolean enable)
	{
		iopcDeviceCombo.setEnabled(enable);
		setGroupEnabled(enable);
	}

	/**
	 * Setting the port text fires its modify listener, which recomputes the URL. The device
	 * selection and array access type are left unchanged.
	 */
	public void resetFullGroup()
	{
		type.setEnabled(false);
		_rwPort.setText(getDefaultPort());
		alternativeIP.setIPAddress(RESET_IP);
		toggleAltDetails(false);
		toggleConnectionDetails(false);		
		defaultValuesReadOnly();	
	}

	/**
	 * A programmatic setSelection in SWT fires no SelectionEvent, so the checkbox listener doesn't
	 * run; this method sets port and copy-button state itself.
	 */
	private void defaultValuesReadOnly() {
		_roPortLabel.setVisible(true);
		_roPort.setEnabled(false);
		_roPort.setText(getDefaultROPort());						
		_roCopyUrlButton.setEnabled(false);
		_roPort.setVisible(true);
		_roCheckBox.setSelection(false);
	}

	/**
	 * The group takes a one-column layout spanning all four parent columns, which stacks the
	 * checkbox, port composite and URL composite vertically.
	 */
	private void createCheckBox(Group groupAccess, String groupLabel, String checkBoxGroupText, Button chkBox) 
	{
		groupAccess.setText(groupLabel);
		GridLayout gl = new GridLayout();						
		gl.numColumns = 1;
		groupAccess.setLayout(gl);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 4;
		groupAccess.setLayoutData(gd);				
		// checkbox stuff
		chkBox.setText(checkBoxGroupText);			
		chkBox.setData(NAME_DATA_FIELD,String.format("roCheckBox%d",deviceNumber));		
	}

	private void createConnectionDisplay(Composite groupAccess,final Text port, final Text connectionUrl, final Label connectionLabel, boolean isReadOnly) 
	{
		GridData gd;		
		
		// Only the read-only call passes a composite. The read-write URL sits straight in the
		// four-column parent.
		if(isReadOnly)
		{
			final GridLayout gl = new GridLayout();		
			gl.numColumns = 3;
			groupAccess.setLayout(gl);
		}
		
		gd = new GridData(32);				 					
		connectionLabel.setText(PluginTexts.OPC_Configuration_ConnectionUrl);
		
		if(isReadOnly)
			groupAccess.setLayoutData(gd);
		
		// The first URL is built from whatever the IP, device combo and port hold at construction
		// time.
		connectionUrl.setText(calculateUrl(port));
		connectionUrl.setEnabled(false);
		connectionUrl.setData(NAME_DATA_FIELD,String.format(isReadOnly?"roConnectionUrl%d":"connectionUrl%d",deviceNumber));					
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// In the parent grid the URL spans 2, so label, URL and button fill a four-column row. The
		// three-column read-only composite needs only 1.
		gd.horizontalSpan = isReadOnly?1:2;
		gd.widthHint = 160;
		connectionUrl.setLayoutData(gd);
	}

	
	private void createPort(Composite groupAccess, IOPCDevice opcDevice, final Text port, Label portLabel, final Text connectionUrl,
			String opcPortValue, boolean isReadOnly) 
	{
		GridData gd;
		
		if(isReadOnly)
		{
			final GridLayout gl = new GridLayout();		
			gl.numColumns = 2;
			groupAccess.setLayout(gl);
		}
		
		portLabel.setText(PluginTexts.OPC_Configuration_PortLabel);
		
		if(isReadOnly)
			portLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
			
		port.setData("name", String.format(isReadOnly?"roPort%d":"rwPort%d", deviceNumber));
		
		// For a non-UA device the port is emptied, hidden and disabled. For UA it shows
		// opcPortValue, for example 4853 for the read-write field.
		if (opcDevice != null)
		{
			boolean isOPCUA = opcDevice.getOPCType() == IOPCDevice.OPCType.UA;
			String portText = isOPCUA ? opcPortValue : EMPTY_STRING;
			port.setEnabled(isOPCUA);
			port.setText(isOPCUA ? portText : EMPTY_STRING);
			portLabel.setVisible(isOPCUA);
			port.setVisible(isOPCUA);
		}
		else
		{
			// New rows show the default port passed in for this field, disabled until a device is
			// chosen.
			port.setText(opcPortValue);
			port.setEnabled(false);
			portLabel.setVisible(true);
			port.setVisible(true);
		}

		port.addVerifyListener(new VerifyDigitListener());

		// Runs on every text change, including setText calls from this class, so the URL always
		// matches the port.
		port.addModifyListener(new ModifyListener()
		{
			@Override
			public void modifyText(ModifyEvent e)
			{
				connectionUrl.setText(calculateUrl(port));
			}
		});
		// A fixed width and height hint keeps both port fields the same small size.
		gd = new GridData(30, 15);
		port.setLayoutData(gd);
	}

	private void createAlternativeIP(IOPCDevice opcDevice, Group group) 
	{
		GridData gd;
		alternativeIP.setData("name", String.format("alternativeIP%d", deviceNumber));

		if (opcDevice != null)
		{
			String ip = opcDevice.getOPCConnectionIPAddress() != null ? opcDevice.getOPCConnectionIPAddress() : opcDevice.getIpAddress();
			alternativeIP.createIPTextBox(ip.split("\\."));
		}
		else
		{
			alternativeIP.createIPTextBox(new String[] { EMPTY_STRING, EMPTY_STRING, EMPTY_STRING, EMPTY_STRING });
		}

		// Both URLs depend on the IP, so any IP edit rebuilds both.
		alternativeIP.addModifyListener(new ModifyListener()
		{
			@Override
			public void modifyText(ModifyEvent e)
			{
				_rwConnUrl.setText(calculateUrl(_rwPort));
				_roConnUrl.setText(calculateUrl(_roPort));
			}
		});

		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		alternativeIP.setLayoutData(gd);
	}

	private void createOPCTypeSelector(IOPCDevice opcDevice) 
	{
		GridData gd;
		type.setData("name", String.format("type%d", deviceNumber));
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		type.setLayoutData(gd);
		populateTypeComboContent(opcDevice);

		if (opcDevice != null)
		{
			// Falls back to the first entry when the device's type label isn't found in the combo.
			int index = type.indexOf(opcTypeToLabel.get(opcDevice.getOPCType()));
			type.select(index == -1 ? 0 : index);
		}
		else
		{
			type.select(0);
		}

		type.addSelectionListener(new SelectionListener()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				setPort();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				setPort();
			}

			// Switching type resets the read-write port to the default (UA) or empty, restores the
			// read-only defaults and unchecks the box, then shows or hides details to match.
			private void setPort()
			{
				IOPCDevice.OPCType selectedType = (IOPCDevice.OPCType) type.getData(type.getItem(type.getSelectionIndex()));
				boolean isOPCUA = selectedType == IOPCDevice.OPCType.UA;
				_rwPort.setEnabled(isOPCUA);
				// setText fires the port's modify listener, so the read-write URL is rebuilt
				// before the explicit update below.
				_rwPort.setText(isOPCUA ? getDefaultPort() : EMPTY_STRING);		
				defaultValuesReadOnly();
				toggleAltDetails(isOPCUA);
				toggleConnectionDetails(isOPCUA);
				
				if(selectedType == IOPCDevice.OPCType.NONE)
				{
					alternativeIP.setEnabled(false);
					_rwConnUrl.setText(EMPTY_STRING);								
					_roConnUrl.setText(EMPTY_STRING);								
				}
				else
				{
					alternativeIP.setEnabled(true);
					_rwConnUrl.setText(calculateUrl(_rwPort));
					_roConnUrl.setText(calculateUrl(_roPort));
				}
				
				if(isOPCUA == false)
				{					
					// A programmatic setSelection fires no listener, so _arrayAccessType is set
					// directly to match the selected radio button.
					_indexBasedAccessButton.setSelection(true);
					_dataTypeAccessButton.setSelection(false);
					_arrayAccessType = 0;
				}
			}
		});
	}

	/**
	 * Looks up each label by reflection as a public static PluginTexts field named after the enum,
	 * e.g. UA maps to OPC_Configuration_OPCType_UA. If the field is missing, it logs a warning and
	 * uses the enum name.
	 */
	private void populateOPCTypes()
	{
		for (IOPCDevice.OPCType type : IOPCDevice.OPCType.values())
		{
			if (type != IOPCDevice.OPCType.NONE)
			{
				try
				{
					Field field = PluginTexts.class.getField("OPC_Configuration_OPCType_" + type.name());
					// A null target works because the field is static.
					Object obj = field.get(null);
					opcTypeToLabel.put(type, (String) obj);
				}
				catch (IllegalAccessException | NoSuchFieldException e)
				{
					OPCConfigurationDialog.getLogger().warn("OPC_Configuration_OPCType_" + type.name() + " does not exist as a resource string in " + PluginTexts.class.getCanonicalName());
					opcTypeToLabel.put(type, type.name());
				}
			}
		}
	}

	private String calculateUrl(Text port)
	{
		if (!alternativeIP.getIPAddressFields().isEmpty())
		{
			StringBuilder url = new StringBuilder(OPC_TCP_ADDRESS_PREFIX);
			url.append(alternativeIP.getIPAddressFields());
			if (!port.getText().isEmpty())
				url.append(PORT_SEPARATOR).append(port.getText());
			return url.toString();
		}
		else if (iopcDeviceCombo.getSelectionIndex() != -1)
		{
			IOPCDevice selectedDevice = getSelectedDevice();
			if (selectedDevice != null)
			{
				StringBuilder url = new StringBuilder(OPC_TCP_ADDRESS_PREFIX);
				url.append(selectedDevice.getIpAddress());
				if (!port.getText().isEmpty())
					url.append(PORT_SEPARATOR).append(port.getText());
				return url.toString();
			}
		}
		else
		{
			return EMPTY_STRING;
		}

		return EMPTY_STRING;
	}

	private Combo createDeviceCombo(Composite dialogContent, Collection<IOPCDevice> allOpcDevices) 
	{
		Combo opcDeviceCombo = new Combo(dialogContent, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 2;
		gd.widthHint = 150;
		opcDeviceCombo.setLayoutData(gd);
		opcDeviceCombo.setData("name", String.format("device%d", deviceNumber));
		// Takes effect only when the user changes the selection. The select calls below fire no
		// event, so deviceUsed is set directly there.
		opcDeviceCombo.addListener(SWT.Selection, new Listener()
		{
			@Override
			public void handleEvent(Event e)
			{
				boolean deviceSelected = getSelectedDevice() != null;
				boolean showUADetails = true;
				// Keeps the previous device before overwriting, so getLastDeviceSet can report
				// what this row held before the change.
				lastDeviceUsed = deviceUsed;
				if (deviceSelected)
				{
					// A chosen device overwrites the alternative IP with its own address. The URLs
					// are then rebuilt explicitly.
					alternativeIP.setIPAddress(getSelectedDevice().getIpAddress());
					deviceUsed = getSelectedDevice();
				}
				else
				{
					deviceUsed = null;
				}

				toggleAltDetails(deviceSelected && showUADetails);				
				_rwConnUrl.setText(calculateUrl(_rwPort));
				_roConnUrl.setText(calculateUrl(_roPort));				
				toggleConnectionDetails(deviceSelected && showUADetails);
			}
		});

		if (!allOpcDevices.isEmpty())
		{				
			// Index 0 is the deselect option mapped to null, so the device at loop position i sits
			// at combo index i + 1.
			opcDeviceCombo.add(PluginTexts.OPC_Configuration_DeviceComboDeselectDeviceOption);
			opcDeviceCombo.setData(PluginTexts.OPC_Configuration_DeviceComboDeselectDeviceOption, null);
			deviceUsed = null;
			lastDeviceUsed = null;
			int index = 0;
			for (IOPCDevice currentOPCDevice : allOpcDevices)
			{
				String comboString = String.format(DEVICE_COMBO_DISPLAY_FORMAT, currentOPCDevice.getName(), currentOPCDevice.getIpAddress());
				opcDeviceCombo.add(comboString);
				opcDeviceCombo.setData(comboString, currentOPCDevice);
				// Preselects the first device that is an OPC server and isn't already configured.
				// If none qualifies, the deselect option is selected.
				if (deviceUsed == null && currentOPCDevice.isOPCServer() && !_allOPCSetDevies.contains(currentOPCDevice))
				{
					opcDeviceCombo.select(index + 1);
					deviceUsed = currentOPCDevice;
				}
				index++;
			}

			if (deviceUsed == null)
				opcDeviceCombo.select(0);
			
		}
		else
		{
			// With no devices the combo has no items and stays disabled.
			opcDeviceCombo.setEnabled(false);
		}
		return opcDeviceCombo;
	}

	private void populateTypeComboContent(IOPCDevice opcDevice)
	{
		for (IOPCDevice.OPCType opcType : IOPCDevice.OPCType.values())
		{
			if (opcType != IOPCDevice.OPCType.NONE)
			{
				// NONE is skipped, so it never appears as a choice.
				type.add(opcTypeToLabel.get(opcType));
				type.setData(opcTypeToLabel.get(opcType), opcType);
			}
		}
	}

	public void setIOPCDeviceComboEnabled()
	{
		iopcDeviceCombo.setEnabled(true);
	}

	/**
	 * Matches by display text and does nothing when the text is absent.
	 */
	public void removeDevice(String currentDeviceSelection)
	{
		if(iopcDeviceCombo.indexOf(currentDeviceSelection)!=-1)
			iopcDeviceCombo.remove(currentDeviceSelection);
	}

	public void addDevice(IOPCDevice deviceToAdd)
	{
		// Appends at the end with the same "name (ip)" key that getSelectedDevice uses.
		String comboString = String.format(DEVICE_COMBO_DISPLAY_FORMAT, deviceToAdd.getName(), deviceToAdd.getIpAddress());
		iopcDeviceCombo.add(comboString);
		iopcDeviceCombo.setData(comboString, deviceToAdd);		
	}
	
	private void createCopyButton(Button btn, final Text conUrl, boolean isReadOnly) 
	{
		btn.addListener(SWT.Selection, new Listener()
		{
			@Override
			public void handleEvent(Event e)
			{
				// An empty URL leaves the clipboard untouched. Otherwise the URL is placed on it
				// as plain text.
				if(!conUrl.getText().isEmpty())
					cb.setContents(new Object[]{conUrl.getText()}, new Transfer[]{TextTransfer.getInstance()});		
			
			}
		});
		btn.setImage(pasteIcon);				
		btn.setData(NAME_DATA_FIELD,String.format(isReadOnly?"copyButtonRO%d":"copyButton%d",deviceNumber));		
	}
	
	public short getArrayAccessType() 
	{
		return _arrayAccessType;
	}

	public static String getDefaultPort() {
		return DEFAULT_OPC_UA_PORT;
	}
	
	public static String getDefaultROPort() {
		return DEFAULT_OPC_UA_PORT_READ_ONLY;
	}

	public boolean isReadOnlyEnabled() {		
		return _roCheckBox.getSelection();
	}

	public Button getReadOnlyCheckBox() {		
		return _roCheckBox;
	}

	/**
	 * False when no device is selected.
	 */
	public boolean isDeviceReadOnlyCompatible() {
		if (deviceUsed != null)
			return deviceUsed.isOPCReadOnlyCapable();
		else
			return false;		
	}

	/**
	 * Only the device combo gets this listener.
	 */
	public void addEnableExportListener(SelectionListener selectionListener) 
	{
		iopcDeviceCombo.addSelectionListener(selectionListener);
	}	

}
