/*
 * Shows a title-area dialog with four OPC server sections, each an OPCDeviceConfigurator, where
 * the user chooses which devices of the active project act as OPC servers and sets their IP, OPC
 * type, ports, read-only access and array access. createDialogArea loads the project's OPC-capable
 * devices, fills the sections from devices already flagged as servers, and wires listeners that
 * re-run filterBasedOnSelection and validateDetails as the user edits. validateDetails checks the
 * sections in list order, shows the first problem as an error and disables OK through showError.
 * okPressed writes the sections to the devices: it clears each device's server type, applies each
 * section, then notifies the platform, runs the device version check and refreshes the device
 * tree. The namespace-export checkbox writes its project property directly on each toggle.
 */
package com.dravera.pas.network.servers.ui.dialogs;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.DeviceVersionChangeValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.servers.ui.resources.PluginTexts;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.help.HelpDialogUtil;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Implements HelpDialogUtil.IHelpButtonListener so that the help image button built in
 * createHelpControl calls back into helpPressed on this dialog.
 */
public class OPCConfigurationDialog extends TitleAreaDialog implements HelpDialogUtil.IHelpButtonListener {

    /**
     * Holds one configurator per section in section order, so the entry for section n sits at
     * index n - 1; enableCurrentSection and enableNextSection rely on that mapping when they look
     * up a section by its device number.
     */
    private final List<OPCDeviceConfigurator> opcConfigurationUIBeans = new ArrayList<>(MAX_NUM_OPC_SERVERS);
    /**
     * Filled in createDialogArea from the OPC device service for the active project and read again
     * in okPressed, where every device in it is reset to OPCType.NONE before the sections are
     * applied.
     */
    private List<IOPCDevice> allOPCCapableDevices;

    /**
     * The loop in createDialogArea builds exactly this many sections, whether or not that many
     * devices exist.
     */
    private static final int MAX_NUM_OPC_SERVERS = 4;

    /**
     * Upper bound used by validatePortRangeValues and shown in the invalid-port error text; values
     * above it are rejected.
     */
    protected static final Integer MAX_PORT_VALUE = 65535;

    private static final String OPC_CONTEXT_HELP_KEY = "opc_configuration";

    /**
     * Devices already placed in a section during construction. The same set instance is handed to
     * every configurator, and a section's device is added only after its configurator is built, so
     * section n sees the devices of sections 1 to n - 1 at that point.
     */
    private final Collection<IOPCDevice> listedOPCDevies = new HashSet<>();
    /**
     * Created at the end of createDialogArea; EnableExportCheckboxListener enables it only while
     * some section has a selected device.
     */
    private Button enableOPCExportCheckbox;

    /**
     * Constructor
     * 
     * @param shell
     * @throws ExecutionException
     */
    public OPCConfigurationDialog(final Shell shell) throws ExecutionException {
        super(shell);
    }

    @Override
    protected Control createContents(final Composite parent) {
        // The superclass builds the dialog area before the button bar, so validateDetails runs
        // here, after both exist, because it enables or disables the OK button through getButton.
        final Control c = super.createContents(parent);
        validateDetails();
        return c;
    }
    
    @Override
    protected Control createDialogArea(final Composite parent) {
        this.getShell().setText(PluginTexts.OPC_Configuration_Dialog_TITLE);
        setMessage(PluginTexts.OPC_Configuration_User_Message, IMessageProvider.INFORMATION);
        setHelpAvailable(true);
        
        // The content grid has two columns; the export checkbox added below spans both.
        final Composite dialogContent = new Composite(parent, SWT.BORDER);
        
        final GridLayout layout = new GridLayout();
        layout.marginHeight = 12;
        layout.marginWidth = 12;
        layout.verticalSpacing = 12;
        layout.horizontalSpacing = 0;
        layout.numColumns = 2;
        dialogContent.setLayout(layout);
        
        IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        IOPCDeviceService OPCService = PASServicePlugin.getPASService(IOPCDeviceService.class);
        // All OPC-capable devices of the active project; those already flagged as OPC servers are
        // copied next so they prefill the sections in the order the service returns them.
        allOPCCapableDevices = OPCService.getAllOPCServerDevices(activeProject);
        
        // Create a list of devices which are set as OPC Server option in P@S
        final List<IOPCDevice> allOPCSetDevices = new ArrayList<>(allOPCCapableDevices.size());
        for(IOPCDevice device : allOPCCapableDevices) {
            if (device.isOPCServer()) {
                allOPCSetDevices.add(device);
            }
        }
        // Runs in step with the section number, always i - 1, and indexes both the prefilled
        // device list and the capable device count.
        int currentOPCDevice = 0;
        for (int i = 1; i <= MAX_NUM_OPC_SERVERS; i++) {
            // Example: with three flagged devices A, B and C, sections 1 to 3 get A, B and C and
            // section 4 gets null, an empty section.
            final IOPCDevice configuredIOPCDevice = (currentOPCDevice < allOPCSetDevices.size())
                    ? allOPCSetDevices.get(currentOPCDevice)
                    : null;
            final OPCDeviceConfigurator opcDeviceConfigUIBean = new OPCDeviceConfigurator(dialogContent, i, configuredIOPCDevice,
                    allOPCCapableDevices, listedOPCDevies);
            opcConfigurationUIBeans.add(opcDeviceConfigUIBean);

            if (opcDeviceConfigUIBean.getDeviceSet() != null) {
                listedOPCDevies.add(opcDeviceConfigUIBean.getDeviceSet());
            }
            
            // Passes validate as false because the OK button does not exist yet during dialog area
            // creation; validateDetails is run from createContents instead.
            enableCurrentSection(opcDeviceConfigUIBean, false);
            // In an active project, an empty section gets its device combo enabled only while its
            // index is below the number of capable devices. Example: two capable devices, one
            // flagged: section 1 shows it, section 2 (index 1) gets an enabled combo, sections 3
            // and 4 (index 2 and 3) stay disabled.
            if (activeProject.isActive() && configuredIOPCDevice == null && currentOPCDevice < allOPCCapableDevices.size()) {
                opcDeviceConfigUIBean.setIOPCDeviceComboEnabled();
            }
            
            currentOPCDevice++;

            // On each device choice the section is enabled or reset, and the other combos are
            // refiltered before validation runs, so validation sees the new assignment.
            opcDeviceConfigUIBean.addDeviceListener(new SelectionListener() {
          
                @Override
                public void widgetSelected(final SelectionEvent e) {
                    enableCurrentSection(opcDeviceConfigUIBean, true);
                    enableNextSection();
                    filterBasedOnSelection(opcDeviceConfigUIBean);
                    validateDetails();
                    // the section's controls are shown now: the dialog takes their size, as when it opens
                    getShell().pack();
                }

                @Override
                public void widgetDefaultSelected(final SelectionEvent e) {
                }
                
                private void enableNextSection() {
                    final String currentSelectedText = opcDeviceConfigUIBean.getCurrentDeviceSelection();
                    // Looks up the list entry at deviceNumber - 1 and enables its whole group
                    // whenever the combo text is anything other than the deselect option.
                    final int index = opcDeviceConfigUIBean.getDeviceNumber() - 1;
                    boolean noneSelected = currentSelectedText.equals(PluginTexts.OPC_Configuration_DeviceComboDeselectDeviceOption);
                    if (!noneSelected && index < MAX_NUM_OPC_SERVERS) {
                        opcConfigurationUIBeans.get(index).setFullGroupEnabled(true);
                    }
                }
            });
            
            // Each section reports to EnableExportCheckboxListener so the export checkbox's
            // enabled state is recomputed from all sections.
            opcDeviceConfigUIBean.addEnableExportListener(new EnableExportCheckboxListener());

            // The IP, OPC type, port and read-only listeners are attached only for an active
            // project; otherwise edits to those fields do not re-run validateDetails.
            if (activeProject.isActive()) {
                opcDeviceConfigUIBean.addIPListener(new ModifyListener() {
    
                    @Override
                    public void modifyText(final ModifyEvent e) {
                        OPCConfigurationDialog.this.validateDetails();
                    }
                });
    
                opcDeviceConfigUIBean.addOPCTypeListener(new SelectionListener() {
    
                    @Override
                    public void widgetSelected(final SelectionEvent e) {
                        OPCConfigurationDialog.this.validateDetails();
                    }
    
                    @Override
                    public void widgetDefaultSelected(final SelectionEvent e) {
                        OPCConfigurationDialog.this.validateDetails();
                    }
                });
    
                opcDeviceConfigUIBean.addPortListener(new ModifyListener() {
    
                    @Override
                    public void modifyText(final ModifyEvent e) {
                        validateDetails();
                    }
                });

                opcDeviceConfigUIBean.addReadOnlyListener(new SelectionListener() {
    
                    @Override
                    public void widgetDefaultSelected(final SelectionEvent arg0) {
                        validateDetails();
                    }
    
                    @Override
                    public void widgetSelected(final SelectionEvent arg0) {
                       OPCConfigurationDialog.this.validateDetails();
                    }
                });
            }
        }

        // Runs after all sections exist, so each prefilled device is removed from the combos of
        // every other section, including sections built before it.
        for (OPCDeviceConfigurator opcDeviceConfigUIBean : opcConfigurationUIBeans) {
            if (opcDeviceConfigUIBean.getDeviceSet() != null) {
                filterBasedOnSelection(opcDeviceConfigUIBean);
            }
        }
        
        final String exportNamespaceProp = activeProject.getProperty(IPasProject.Prop.EXPORT_OPC_NAMESPACE_CSV);
        // Only the exact value Y checks the box; a missing property or any other value leaves it
        // unchecked.
        boolean isChecked = "Y".equals(exportNamespaceProp);

        // Checkbox for exporting the OPC namespace as CSV
        final GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
        layoutData.horizontalSpan = 2; // make this checkbox span the entire dialog area.
        enableOPCExportCheckbox = new Button(dialogContent, SWT.CHECK);
        enableOPCExportCheckbox.setText(PluginTexts.OPC_Configuration_Export_OPC_CSV);
        enableOPCExportCheckbox.setLayoutData(layoutData);
        enableOPCExportCheckbox.setSelection(isChecked);

        // The listener keeps the project and writes the property as soon as the box is toggled,
        // independent of OK or Cancel.
        final SelectionListener enableExportSelectionListener = new EnableExportSelectionListener(activeProject);
        enableOPCExportCheckbox.addSelectionListener(enableExportSelectionListener);
        // The initial enabled state uses the same rule as EnableExportCheckboxListener: enabled
        // when any section has a selected device.
        final boolean opcExportCheckboxEnabled = 
                opcConfigurationUIBeans
                .stream()
                .anyMatch(o -> o.getSelectedDevice() != null);
        enableOPCExportCheckbox.setEnabled(opcExportCheckboxEnabled);

        return parent;
    }
    
    @Override
    protected void initializeBounds() {
        // Packs the shell to its contents before the superclass sets the initial bounds.
        this.getShell().pack();
        super.initializeBounds();
    }

    /**
     * Enables the current device selection combo if user selects any device from the previous combo
     * @param opcConfigurationUIBean
     * @param validate
     */
    private void enableCurrentSection(final OPCDeviceConfigurator opcConfigurationUIBean, boolean validate) {
        final String currentSelectedText = opcConfigurationUIBean.getCurrentDeviceSelection();
        // A section whose combo has no selection text is left as it is.
        if (currentSelectedText == null) {
            return;
        }
        final int index = opcConfigurationUIBean.getDeviceNumber() - 1;
        
        // Choosing the deselect option clears the whole section and, when asked, re-validates so
        // the message and OK button reflect the emptied section; any other choice only enables the
        // section's group.
        if (currentSelectedText.equals(PluginTexts.OPC_Configuration_DeviceComboDeselectDeviceOption)) {
            opcConfigurationUIBeans.get(index).resetFullGroup();
            if (validate) {
                validateDetails();
            }
        }
        else {
            opcConfigurationUIBeans.get(index).setGroupEnabled(true);
        }
    }

    /**
     * Filters devices available for selection based on the selection in the next previous device combo
     * 
     * @param configuredDeviceUIBean
     */
    private void filterBasedOnSelection(final OPCDeviceConfigurator configuredDeviceUIBean) {
        // User has selected a combo option
        if (configuredDeviceUIBean.getSelectedDevice() != null) {
            // Remove the option from other combo items
            for (final OPCDeviceConfigurator device : opcConfigurationUIBeans) {
                if (device == configuredDeviceUIBean) {
                    continue;
                }
                // Example: if section 1 switches from device A to device B, B is removed from
                // sections 2 to 4 and A, the last device set, is added back to them.
                device.removeDevice(configuredDeviceUIBean.getCurrentDeviceSelection());
                // If a device was previously selected and since here user selected a different option
                if (configuredDeviceUIBean.getLastDeviceSet() != null) {
                    device.addDevice(configuredDeviceUIBean.getLastDeviceSet());
                }
            }
        }
        // Re-add the option to the other combos as user unselected the option
        else if (configuredDeviceUIBean.getLastDeviceSet() != null) {
            // Example: deselecting in section 1 after A was chosen adds A back to sections 2 to 4
            // so it can be chosen elsewhere.
            for (final OPCDeviceConfigurator device : opcConfigurationUIBeans) {
                if (device == configuredDeviceUIBean) {
                    continue;
                }

                device.addDevice(configuredDeviceUIBean.getLastDeviceSet());
            }
        }
    }

    /**
     * Validates fields in the dialog and notifies the user in case of any error.
     */
    private void validateDetails() {
        // Collects the alternative IPs seen in earlier sections for the duplicate check.
        final Set<String> configuredIPs = new HashSet<>(MAX_NUM_OPC_SERVERS);
        for (final OPCDeviceConfigurator opcConfigurationUIBean : opcConfigurationUIBeans) {
            // All checks in this loop, including port and type checks, run only for sections whose
            // alternative IP is non-empty; the first failure shows an error and returns, so one
            // message is shown at a time.
            if (opcConfigurationUIBean.getAlternativeIP() != null && !opcConfigurationUIBean.getAlternativeIP().isEmpty()) {
                if (configuredIPs.contains(opcConfigurationUIBean.getAlternativeIP())) {
                    showError(NLS.bind(PluginTexts.OPC_Configuration_Duplicate_IP_Error,
                            opcConfigurationUIBean.getAlternativeIP()));
                    return;
                }
                
                if (!opcConfigurationUIBean.getAlternativeIP().equals("0.0.0.0")) {
                    configuredIPs.add(opcConfigurationUIBean.getAlternativeIP());
                }

                // Validate alternative IP
                final String[] components = opcConfigurationUIBean.getAlternativeIP().split("\\.");
                // Example: 10.0.0 splits into three parts and is rejected.
                if (components.length != 4) {
                    showError(NLS.bind(PluginTexts.OPC_Configuration_Invalid_IP_Error,
                            opcConfigurationUIBean.getAlternativeIP()));
                    return;
                }
                
                for (final String ip : components) {
                    // A doubled dot, as in 10..0.1, yields an empty part and is rejected.
                    if (ip.isEmpty()) {
                        showError(NLS.bind(PluginTexts.OPC_Configuration_Invalid_IP_Error,
                                opcConfigurationUIBean.getAlternativeIP()));
                        return;
                    }
                    
                    try {
                        final int ipSegment = new Integer(ip);
                        if (ipSegment > 255 || ipSegment < 0) {
                            showError(NLS.bind(PluginTexts.OPC_Configuration_Invalid_IP_Error,
                                    opcConfigurationUIBean.getAlternativeIP()));
                            return;
                        }
                    }
                    catch (NumberFormatException e) {
                        showError(NLS.bind(PluginTexts.OPC_Configuration_Invalid_IP_Error,
                                opcConfigurationUIBean.getAlternativeIP()));
                        return;
                    }
                }

                // Check if OPC UA/Classic are supported by the device
                final IOPCDevice.OPCType opcTypeSelection = opcConfigurationUIBean.getOPCTypeSelection();
                final IOPCDevice opcDevice = opcConfigurationUIBean.getDeviceSet();
                
                if (opcDevice != null) {
                    final String opcDeviceName = opcDevice.getName();
                    
                    // The capability checks need a device; a section with an IP but no device set
                    // skips them.
                    switch (opcTypeSelection) {
                    	case UA:
                    		final String deviceId = opcConfigurationUIBean.getCurrentDeviceSelection();
                            final boolean isReadOnlySelected = opcConfigurationUIBean.getReadOnlyCheckBox().getSelection();
                    		// Both port results are computed up front but reported only after the
                    		// UA capability and read-only compatibility checks pass, in that
                    		// order.
                    		final String outOfRangePortvalidation = validatePortRangeValues(opcConfigurationUIBean, isReadOnlySelected);
                            final boolean uniquePortValidation =  validateUniquePortValues(opcConfigurationUIBean, isReadOnlySelected);
                            if (!opcConfigurationUIBean.getDeviceSet().isOPCUACapable()) {
                                showError(NLS.bind(PluginTexts.OPC_Configuration_OPCType_UA_NOT_Supported_Error, opcDeviceName));
                                return;
                            }
                            else if (isReadOnlySelected && !opcConfigurationUIBean.isDeviceReadOnlyCompatible()) {
                                showError(NLS.bind(PluginTexts.OPC_Configuration_Not_Read_Only_Capable, opcDeviceName));
                                return;
                            }
    	                    else if (outOfRangePortvalidation != null) {
    	                            showError(NLS.bind(PluginTexts.OPC_Configuration_Invalid_Port_Error, 
    	                                    new Object[]{
    	                                            outOfRangePortvalidation, 
    	                                            deviceId,
    	                                            MAX_PORT_VALUE	
                                                }));
    	                            return;
    	                    } else if (uniquePortValidation) {
    	                        showError(NLS.bind(PluginTexts.OPC_Configuration_Unique_Port_Error, 
    	                                new Object[]{
    	                                        deviceId 
                                            }));
    	                        return;                        
    	                    }
                            else if (opcConfigurationUIBean.getArrayAccessType() == 1) {
                                // Check if the device has OPC UA with Configurable Array Support
                                if (!opcDevice.isOPCUAConfigurableArrayAccessCapable()) {
                                    showError(NLS.bind(PluginTexts.OPC_Configuration_OPC_UA_Configurable_Array_Type_Not_Supported_Error, opcDeviceName));
                                    return;
                                }
                            }
                            else {
                                // Clear any error messages, if any
                                showError(null);
                            }
                    	break;
                    	case DA:
                    		// OPC type DA needs a device with classic OPC support; any type other
                    		// than UA and DA passes without checks here.
                    		if (!opcConfigurationUIBean.getDeviceSet().isOPCClassicCapable()) {
                    			showError(NLS.bind(PluginTexts.OPC_Configuration_OPCType_Classic_NOT_Supported_Error, opcDeviceName));
                    			return;
                    		}
                    	break;
                    	default:
                    }
                }
            }
        }
        
        // Reached only when no section failed above.
        final Predicate<OPCDeviceConfigurator> isConfiguredAsOPCClassicPredicate =
                d ->
                d.getDeviceSet() != null
                && d.getOPCTypeSelection() == IOPCDevice.OPCType.DA;
        
        final boolean isAnyDeviceConfiguredAsOPCClassic = opcConfigurationUIBeans
                .stream()
                .anyMatch(isConfiguredAsOPCClassicPredicate);
                
        // With any classic section the dialog shows the UA recommendation as information and
        // enables OK; otherwise showError(null) clears the message and enables OK, so OK ends
        // enabled either way.
        if (isAnyDeviceConfiguredAsOPCClassic){
        	setMessage(PluginTexts.OPC_Configuration_User_Message_UA_RecommendedServer, IMessageProvider.INFORMATION);
            getButton(IDialogConstants.OK_ID).setEnabled(true);
        }
        else {
        	// Clear any error messages, if any
            showError(null);
       	}
    }

    @Override
    protected void okPressed() {
        // Records the confirmation in the user actions log under the level resolved from the name
        // USER_ACTION.
        final Level user_action = Level.toLevel("USER_ACTION");
        PlatformCorePlugin.getUserActionsLogger().log(user_action, "Ok button pressed on OPC Configuration dialog");

        IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        
        // Reset OPC Servers
        for (IOPCDevice device : allOPCCapableDevices) {
            // Clearing every capable device first means a device taken out of all sections ends
            // with OPCType.NONE; the loop below then sets only the selected ones.
            device.setOPCServer(IOPCDevice.OPCType.NONE);
        }

        for (OPCDeviceConfigurator opcDeviceConfigUIBean : opcConfigurationUIBeans) {
            // Empty sections are skipped.
            final IOPCDevice opcDevice = opcDeviceConfigUIBean.getSelectedDevice();
            if (opcDevice == null) {
            	continue;
            }
            
            opcDevice.setOPCServer(opcDeviceConfigUIBean.getOPCTypeSelection());
            opcDevice.setOPCConnectionIPAddress(opcDeviceConfigUIBean.getAlternativeIP());
            if (opcDeviceConfigUIBean.getOPCTypeSelection() == IOPCDevice.OPCType.UA) {
            	// Ports are written only for UA. An empty port field falls back to the
            	// configurator's default port; the read-only port below follows the same rule with
            	// its own default.
            	if(opcDeviceConfigUIBean.getPortValue().isEmpty()) {
            		opcDevice.setPort(OPCDeviceConfigurator.getDefaultPort());
            	}
            	else {
            		opcDevice.setPort(opcDeviceConfigUIBean.getPortValue());
            	}
                opcDevice.setReadOnlyAccessEnabled(opcDeviceConfigUIBean.isReadOnlyEnabled());
                if (opcDeviceConfigUIBean.getReadOnlyPortValue().isEmpty()) {
                    opcDevice.setReadOnlyPort(OPCDeviceConfigurator.getDefaultROPort());
                }
                else {
                    opcDevice.setReadOnlyPort(opcDeviceConfigUIBean.getReadOnlyPortValue());
                }
            }
            // The array access type is written for every selected device, not only UA ones.
            opcDevice.setArrayAccessType(opcDeviceConfigUIBean.getArrayAccessType());
        }
        
        // Notify the project and other components about changes in the OPC server configuration
        PlatformLogicPlugin.getDefault().notifyDevicePropertyUpdate();
        
        // The version check and tree refresh run after the devices are updated and the platform
        // notified; super.okPressed then closes the dialog.
        checkDeviceVersionIsValid(activeProject);
        DeviceUiUtils.refreshDeviceTree(activeProject);

        super.okPressed();
    }

    /**
     * Looks up each SSP device of the project by name and passes it to
     * DeviceVersionChangeValidator together with the project name.
     */
    private static void checkDeviceVersionIsValid(final IPasProject pasProject) {
        final ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
        List<ISSPDevice> devices = deviceService.getAllSSPDevices(pasProject);
        
        // Check if device versions are valid
        String projectName = pasProject.getName();
        
        for (ISSPDevice pilzDevice : devices) {
            Device device = DeviceServiceUtils.getDevice(pilzDevice.getName());                    
            DeviceVersionChangeValidator.isValidDevice(projectName, device);
        }
    }
    
    /**
     * Single place that sets both the message and the OK state: null clears the message and
     * enables OK, any text is shown as an error and disables OK.
     */
    private void showError(String msg) {
        if (msg == null){
        	setMessage("");
        }
        else {
        	setMessage(msg, IMessageProvider.ERROR);
        }
        getButton(IDialogConstants.OK_ID).setEnabled((msg == null));
    }
    
    /**
     * Returns true when the ports clash, which validateDetails reports as an error. The two ports
     * are compared only with read-only selected and only when neither is empty; they are compared
     * as integers, so 5000 and 05000 count as equal.
     */
    private boolean validateUniquePortValues(final OPCDeviceConfigurator opcConfigurationUIBean, boolean isReadOnly) {
        if (isReadOnly) {
            final ArrayList<String> portList = new ArrayList<String>();
            portList.add(opcConfigurationUIBean.getPortValue());
            portList.add(opcConfigurationUIBean.getReadOnlyPortValue());
            try {
                if (!portList.contains("") && Integer.parseInt(portList.get(0)) == Integer.parseInt(portList.get(1))) {
                    return true;
                }
            }
            catch (NumberFormatException e) {
                // Unparsable ports are reported by the range validation
                return false;
            }
        }
        return false;
    }

    /**
     * Returns the first port text that does not parse or exceeds MAX_PORT_VALUE, checking the main
     * port and, with read-only selected, the read-only port; null means all pass. Example: 70000
     * and abc are returned, an empty field fails parsing and is returned, 5000 gives null.
     */
    private String validatePortRangeValues(final OPCDeviceConfigurator opcConfigurationUIBean, final boolean isReadOnlySelected) {
        final ArrayList<String> portList = new ArrayList<String>();
        portList.add(opcConfigurationUIBean.getPortValue());
        if (isReadOnlySelected) {
            portList.add(opcConfigurationUIBean.getReadOnlyPortValue());
        }
        for (final String portValue : portList) {
            try {
                final int port = Integer.parseInt(portValue);
                if (port > MAX_PORT_VALUE) {
                    return portValue;
                }
            }
            catch (NumberFormatException e) {
                return portValue;
            }
        }
        return null;
    }
    
    /**
     * @return logger
     */
    public static Logger getLogger() {
        // Logger obtained from the platform core plugin for this class.
        return PlatformCorePlugin.getLogger(OPCConfigurationDialog.class);
    }
    
    /**
     * Creates the help control needed by the help listener
     * @param parent
     * @return the help control
     */
    @Override
    protected Control createHelpControl(Composite parent) {
        // Passing this dialog as the listener routes the button press to helpPressed.
        return HelpDialogUtil.createHelpImageButton(parent, this);
    }
    
    @Override
    public void helpPressed() {
        // Opens context help for the opc_configuration key.
        LaunchHelpHandler.launchContextSensitiveHelp(OPC_CONTEXT_HELP_KEY);
    }
    
    /**
     * Writes Y or N to the export property of the project given at construction on every toggle of
     * the checkbox.
     */
    private class EnableExportSelectionListener extends SelectionAdapter {
        
        private IPasProject _pasProject;
        
        public EnableExportSelectionListener(IPasProject pasProject) {
            _pasProject = pasProject;
        }
        
        @Override
        public void widgetSelected(final SelectionEvent e) {
            // The event source is the export checkbox, the only control this listener is added to
            // in this class.
            Button exportCheckbox = (Button) e.getSource();
            final boolean isChecked = exportCheckbox.getSelection();
            if (isChecked) {
                _pasProject.setProperty(IPasProject.Prop.EXPORT_OPC_NAMESPACE_CSV, "Y");
            }
            else {
                _pasProject.setProperty(IPasProject.Prop.EXPORT_OPC_NAMESPACE_CSV, "N");
            }
        }
    }
    
    private class EnableExportCheckboxListener extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			// Recomputes whether any section has a selected device and enables or disables the
			// export checkbox to match.
			final boolean opcExportCheckboxEnabled = 
                    opcConfigurationUIBeans
                    .stream()
                    .anyMatch(o -> o.getSelectedDevice() != null);
			enableOPCExportCheckbox.setEnabled(opcExportCheckboxEnabled);			
		}    	
    };
}
