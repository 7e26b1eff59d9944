/*
 * Dialog that lets a user switch SNTP on or off for one project, choose either a device of the
 * project (from a drop-down) or an external IP address as time server, and decide whether PCs and
 * PMIs act as SNTP clients. The constructor loads the project's SNTP devices and the
 * ISNTPConfiguration service, createDialogArea builds the widgets from the stored settings, and
 * inner listener classes keep the widgets' enabled states in step. The shared field _sntpIPAddress
 * is rewritten by those listeners as the user changes the selection, and okPressed writes it back
 * through the service together with the checkbox states, but only for an active project.
 */
package com.dravera.pas.network.servers.ui.dialogs;

import com.dravera.pas.network.servers.ui.resources.PluginTexts;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog class for the SNTP Configuration
 */
public class SNTPConfigurationDialog extends TitleAreaDialog
{
    /**
     * Looks up a logger for this class from the platform core plugin on each call.
     */
    private static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(SNTPConfigurationDialog.class);
    }

    /**
     * Service used both to read the project's current SNTP settings when the widgets are built and
     * to store the user's choices in okPressed.
     */
    private ISNTPConfiguration        _sntpConfigMgr;

    private Button                    _enableSNTPCheckBox;
    private Button                    _includePCsCheckBox;
    private Button                    _includePMIsCheckBox;
    /**
     * Address handed to setLocalSNTPServer or setExternalSNTPServer on OK; it starts as the
     * default address, is replaced by the stored server address in createDialogArea, and is then
     * kept current by the combo, IP field, radio and enable listeners.
     */
    private String                    _sntpIPAddress        = "";
    private Button                    _sntpDeviceRadioBtn;
    private Button                    _sntpExternalDeviceRadioBtn;
    /**
     * Loaded once in the constructor; it fills the device combo, and an empty list leaves the
     * enable checkbox disabled.
     */
    private List<ISntpDevice>       _sntpDevices;
    private IPasProject             _project;

    /**
     * Constructor
     *
     * @param parentShell
     * @param project
     */
    public SNTPConfigurationDialog(final Shell parentShell, final IPasProject project)
    {
        super(parentShell);
        _project = project;

        // _project must be assigned first because the device lookup is made for that project.
        _sntpDevices = PASServicePlugin.<ISntpDeviceService> getPASService(ISntpDeviceService.class).getAllSntpDevices(_project);
        _sntpConfigMgr = PASServicePlugin.<ISNTPConfiguration> getPASService(ISNTPConfiguration.class);
        // Placeholder value until createDialogArea reads the address actually stored for the
        // project.
        _sntpIPAddress = _sntpConfigMgr.getDefaultIPAddress();
    }

    @Override
    protected void initializeBounds()
    {
        // Packing before super.initializeBounds makes the shell's size come from its content, so
        // the centering below works with the final width and height.
        getShell().pack();
        super.initializeBounds();

        // Places the dialog's center on the parent's center; for example a parent center at x=500
        // and a dialog 400 wide gives a left edge at x=300.
        final Point centerPointParent = getCenterPointParent(getShell());
        if (centerPointParent != null)
        {
            final Shell dialogShell = getShell();
            final Rectangle parentShellBounds = dialogShell.getBounds();
            dialogShell.setLocation(new Point(centerPointParent.x - parentShellBounds.width / 2,
                                              centerPointParent.y - parentShellBounds.height / 2));
        }
    }

    /**
     * Get the center position of the parent of a eclipse widget.
     *
     * @param shell The widget whose parent's center position will be calculated
     * @return The center position of the shell's parent
     */
    private Point getCenterPointParent(final Shell shell)
    {
        if (shell != null)
        {
            // The parent is cast to Shell, so this method expects a dialog whose parent is a
            // Shell.
            final Shell parentShell = (Shell) shell.getParent();
            final Rectangle parentShellBounds = parentShell.getBounds();
            // For a parent at x=100 with width 800 the center x is 100 + 400 = 500; y is derived
            // the same way from y and height.
            return new Point(parentShellBounds.x + parentShellBounds.width / 2, parentShellBounds.y + parentShellBounds.height / 2);
        }
        else
        {
            return null;
        }
    }

    @Override
    protected Control createDialogArea(final Composite parent)
    {
        getShell().setText(PluginTexts.SNTP_Configuration_Dialog_TITLE);
        setMessage(PluginTexts.SNTP_Configuration_User_Message, IMessageProvider.INFORMATION);
        parent.setLayout(new GridLayout());
        final Composite dialogContent = new Composite(parent, SWT.BORDER);
        dialogContent.setLayoutData(new GridData(GridData.FILL_BOTH));
        final GridLayout contentLayout = new GridLayout();
        contentLayout.numColumns = 1;
        contentLayout.makeColumnsEqualWidth = false;
        dialogContent.setLayout(contentLayout);

        // Every editable control below is enabled only when the project is active, so an inactive
        // project shows the settings read-only.
        boolean isActiveProject = isProjectActive();
        _enableSNTPCheckBox = new Button(dialogContent, SWT.CHECK | SWT.LEFT);
        _enableSNTPCheckBox.setText(PluginTexts.SNTP_Configuration_EnableLabel);
        final GridData enableSNTPCheckBoxLayoutData = new GridData(GridData.FILL_HORIZONTAL);
        enableSNTPCheckBoxLayoutData.horizontalSpan = 1;
        enableSNTPCheckBoxLayoutData.horizontalAlignment = SWT.LEFT;
        _enableSNTPCheckBox.setLayoutData(enableSNTPCheckBoxLayoutData);

        boolean isSNTPEnabled = _sntpConfigMgr.isSNTPEnabled(_project);
        _enableSNTPCheckBox.setSelection(isSNTPEnabled);
        // SNTP can only be switched on when the project has at least one SNTP device.
        _enableSNTPCheckBox.setEnabled(((_sntpDevices.size() > 0) && isActiveProject));

        _sntpDeviceRadioBtn = new Button(dialogContent, SWT.RADIO | SWT.LEFT);
        _sntpDeviceRadioBtn.setEnabled(isSNTPEnabled && isActiveProject);
        // The device radio starts selected only when no external server is stored and at least one
        // device exists; with no devices and no external server neither radio is selected.
        _sntpDeviceRadioBtn.setSelection(!_sntpConfigMgr.hasExternalSNTPServer(_project) && (_sntpDevices.size() > 0));        
        _sntpDeviceRadioBtn.setText(PluginTexts.SNTP_Configuration_DeviceComboLabel);
        final GridData enableSNTP_sntpDeviceRadioBtnLayoutData = new GridData(GridData.FILL_HORIZONTAL);
        enableSNTP_sntpDeviceRadioBtnLayoutData.horizontalIndent = 15;
        _sntpDeviceRadioBtn.setLayoutData(enableSNTP_sntpDeviceRadioBtnLayoutData);

        final Combo sntpDevicesCombo = new Combo(dialogContent, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.WRAP | SWT.LEFT);
        final GridData enableSNTPComboLayoutData = new GridData();
        enableSNTPComboLayoutData.horizontalIndent = 30;
        sntpDevicesCombo.setLayoutData(enableSNTPComboLayoutData);
        // The combo is editable only when SNTP is on, the device radio is chosen and the project
        // is active.
        boolean enableCombo = (isSNTPEnabled && _sntpDeviceRadioBtn.getSelection() &&
                               isActiveProject);
        sntpDevicesCombo.setEnabled(enableCombo);

        // The combo must be filled first because selectDefaultComboItem finds the entry to select
        // by its display string.
        populateDeviceCombo(sntpDevicesCombo);
        if (_sntpDeviceRadioBtn.getSelection() && isActiveProject)
        {
            selectDefaultComboItem(sntpDevicesCombo);
        }
        sntpDevicesCombo.addSelectionListener(new ComboSelectionListener());

        _sntpExternalDeviceRadioBtn = new Button(dialogContent, SWT.RADIO | SWT.LEFT);
        _sntpExternalDeviceRadioBtn.setEnabled(isSNTPEnabled && isActiveProject);
        _sntpExternalDeviceRadioBtn.setSelection(_sntpConfigMgr.hasExternalSNTPServer(_project));     
        _sntpExternalDeviceRadioBtn.setText(PluginTexts.SNTP_Configuration_ExternalDeviceComboLabel);
        final GridData enableSNTPExternalDevicLayoutData = new GridData(GridData.FILL_HORIZONTAL);
        enableSNTPExternalDevicLayoutData.horizontalIndent = 15;
        _sntpExternalDeviceRadioBtn.setLayoutData(enableSNTPExternalDevicLayoutData);

        final IPAddressComponent _ipAddressField = new IPAddressComponent(dialogContent, SWT.BORDER | SWT.LEFT);
        final GridData enableSNTPIPAddressLayoutData = new GridData();
        enableSNTPIPAddressLayoutData.horizontalIndent = 30;
        _ipAddressField.setLayoutData(enableSNTPIPAddressLayoutData);

        // The IP field shows the stored external address when one exists and the default address
        // otherwise.
        String ipAddress = _sntpConfigMgr.hasExternalSNTPServer(_project) ? 
                                   _sntpConfigMgr.getSNTPServerIPAddress(_project) : _sntpConfigMgr.getDefaultIPAddress();      
        _ipAddressField.createIPTextBox(_ipAddressField.toArray(ipAddress));

        boolean enableIPAddress = (isSNTPEnabled && _sntpExternalDeviceRadioBtn.getSelection() && isActiveProject);
        _ipAddressField.setEnabled(enableIPAddress);

        _includePCsCheckBox = new Button(dialogContent, SWT.CHECK | SWT.LEFT);
        _includePCsCheckBox.setText(PluginTexts.SNTP_Client_PC_ExcludeLabel);
        final GridData excludePCsCheckBoxLayoutData = new GridData(GridData.FILL_HORIZONTAL);
        excludePCsCheckBoxLayoutData.horizontalSpan = 1;

        // The PMI checkbox reuses this same GridData object further down.
        excludePCsCheckBoxLayoutData.horizontalIndent = 15;
        excludePCsCheckBoxLayoutData.horizontalAlignment = SWT.LEFT;
        _includePCsCheckBox.setLayoutData(excludePCsCheckBoxLayoutData);

        // The checkboxes are worded as "include" while the service stores "exclude" flags, so the
        // selection is the inverse of the stored value.
        boolean isPCExcluded = (_sntpConfigMgr.isExcludePC(_project));
        _includePCsCheckBox.setSelection(!isPCExcluded);
        _includePCsCheckBox.setEnabled(isSNTPEnabled && isActiveProject);
        
        _includePMIsCheckBox = new Button(dialogContent, SWT.CHECK | SWT.LEFT);
        _includePMIsCheckBox.setText(PluginTexts.SNTP_Client_PMI_ExcludeLabel);
        _includePMIsCheckBox.setLayoutData(excludePCsCheckBoxLayoutData);

        boolean isPMIExcluded = (_sntpConfigMgr.isExcludePMI(_project));
        _includePMIsCheckBox.setSelection(!isPMIExcluded);
        _includePMIsCheckBox.setEnabled(isSNTPEnabled && isActiveProject);
        
        // Pressing OK without touching any widget saves this stored server address again.
        _sntpIPAddress = _sntpConfigMgr.getSNTPServerIPAddress(_project);
        // Listeners are attached only after all initial values are set.
        _ipAddressField.addListener(SWT.Modify, new IPAddressModifyListener(_ipAddressField));

        // The enable listener gets every dependent widget so it can switch them together when SNTP
        // is turned on or off.
        _enableSNTPCheckBox.addSelectionListener(new EnableSNTPSelectionListener(_sntpDeviceRadioBtn, sntpDevicesCombo, _sntpExternalDeviceRadioBtn,
                                                                                 _ipAddressField));
        // One listener class serves both radios with its arguments swapped: the device radio
        // enables the combo and disables the IP field, the external radio does the opposite.
        _sntpDeviceRadioBtn.addSelectionListener(new SNTPServerTypeSelection(sntpDevicesCombo, _ipAddressField));
        _sntpExternalDeviceRadioBtn.addSelectionListener(new SNTPServerTypeSelection(_ipAddressField, sntpDevicesCombo));

        return parent;
    }

    /**
     * @param sntpDevicesCombo
     */
    private void populateDeviceCombo(final Combo sntpDevicesCombo)
    {
        // The display string is both the combo item and the key for the device stored as combo
        // data; two devices with the same name and address produce two items but share one key,
        // and the later device replaces the earlier one.
        for (final ISntpDevice currDevice : _sntpDevices)
        {
            String comboString = generateComboDisplayString(currDevice);
            sntpDevicesCombo.add(comboString);
            sntpDevicesCombo.setData(comboString, currDevice);
        }
    }

    /**
     * @param sntpDevicesCombo
     */
    private String selectDefaultComboItem(final Combo sntpDevicesCombo)
    {
        // Returns the address of the device it selects, or the default address when the combo is
        // empty or the device radio is not selected, in which case the combo is cleared. The
        // device comes first from the stored local server, then from a device matching the stored
        // server address, and otherwise the first combo entry is used.
        int comboIndex = 0;       
        String selectedIPAddress = _sntpConfigMgr.getDefaultIPAddress();
        boolean hasLocalSNTPServer = _sntpDeviceRadioBtn.getSelection();
        
        if ((sntpDevicesCombo.getItemCount() >= 1) && hasLocalSNTPServer)
        {

            // A stored local server device is preferred over matching by address.
            ISntpDevice localSNTPServer = _sntpConfigMgr.getLocalSNTPServerDevice(_project);

            if (localSNTPServer == null)
            {
                String externalIPAddress = _sntpConfigMgr.getSNTPServerIPAddress(_project);

                // A missing, empty or default stored address means no device is configured, so the
                // first entry is chosen.
                if ((externalIPAddress == null) || externalIPAddress.isEmpty() || 
                    externalIPAddress.equalsIgnoreCase(_sntpConfigMgr.getDefaultIPAddress()))
                {
                    comboIndex = 0;
                }
                else
                {
                    // A stored address that belongs to a device of the project selects that
                    // device's entry.
                    localSNTPServer = _sntpConfigMgr.getDeviceWithIPAddress(_project, externalIPAddress);                    
                    if (localSNTPServer != null)
                    {
                        comboIndex = sntpDevicesCombo.indexOf(generateComboDisplayString(localSNTPServer));                        
                    }
                    // indexOf returns -1 when the display string is not in the combo, which falls
                    // back to the first entry.
                    comboIndex = (comboIndex == -1) ? 0 : comboIndex;                     
                }    
                
                sntpDevicesCombo.select(comboIndex);
            }
            else
            {
                comboIndex = sntpDevicesCombo.indexOf(generateComboDisplayString(localSNTPServer));
            }

            // Repeats the -1 fallback for the branch that took the index from the local server
            // device.
            comboIndex = (comboIndex == -1) ? 0 : comboIndex;
            sntpDevicesCombo.select(comboIndex);

            // The selected item's text is the key under which populateDeviceCombo stored the
            // device.
            ISntpDevice selectedDevice = (ISntpDevice) sntpDevicesCombo.getData(sntpDevicesCombo.getItem(comboIndex));
            selectedIPAddress = selectedDevice.getDeviceIpAddress();
        }
        else
        {
            sntpDevicesCombo.deselectAll();
        }
        return selectedIPAddress;
    }

    /**
     * @return true if project is active, false otherwise
     */
    private boolean isProjectActive()
    {
        return _project.isActive();
    }

    private String generateComboDisplayString(final ISntpDevice sntpdevice)
    {
        return sntpdevice.getName() + " (" + sntpdevice.getDeviceIpAddress() + ")";
    }
    
    /**
     * Write user action and save button is pressed
     */
    @Override
    protected void okPressed()
    {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                      "Ok button is pressed on SNTP configuration dialog");

        // For an inactive project nothing is written and the dialog just closes.
        if (isProjectActive())
        {
            if (_enableSNTPCheckBox.getSelection())
            {
                PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "PCs excluded from being SNTP clients");
                // The stored exclude flag is the inverse of the include checkbox.
                _sntpConfigMgr.setExcludePC(_project, !_includePCsCheckBox.getSelection());
                
                PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "PMIs excluded from being SNTP clients");
                _sntpConfigMgr.setExcludePMI(_project, !_includePMIsCheckBox.getSelection());

                // When neither radio is selected only the client exclude flags are written and no
                // server is set.
                if (_sntpDeviceRadioBtn.getSelection())
                {
                    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                                  "Device in the project as SNTP sever, IP address " + _sntpIPAddress);
                    _sntpConfigMgr.setLocalSNTPServer(_project, _sntpIPAddress);
                }
                else if (_sntpExternalDeviceRadioBtn.getSelection())
                {
                    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                                  "External Device as SNTP Server, ip Address" + _sntpIPAddress);
                    _sntpConfigMgr.setExternalSNTPServer(_project, _sntpIPAddress);
                }

            }
            else
            {
                // With the checkbox cleared only disableSNTP is called; the client flags and
                // server address are not written.
                _sntpConfigMgr.disableSNTP(_project);
            }
            //tell the project to reset the properties in project explorer
            PlatformLogicPlugin.getDefault().notifyDevicePropertyUpdate();
        }
        // Closes the dialog with the OK return code after any saving above.
        super.okPressed();
    }

    /**
     * Reacts to edits in the IP field, whose event data carries a validation message: a non-empty
     * message is shown and disables OK, while an empty or missing one clears the error, enables OK
     * and copies the field's address into _sntpIPAddress.
     */
    private class IPAddressModifyListener implements Listener
    {
        IPAddressComponent _ipAddressField;

        public IPAddressModifyListener(IPAddressComponent ipAddressField)
        {
            _ipAddressField = ipAddressField;
        }

        @Override
        public void handleEvent(Event event)
        {
            if ((event.data != null) && !(event.data.toString().equals("")))
            {
                SNTPConfigurationDialog.this.setErrorMessage(event.data.toString());
                getButton(IDialogConstants.OK_ID).setEnabled(false);
            }
            else
            {
                SNTPConfigurationDialog.this.setErrorMessage(null);
                _sntpIPAddress = _ipAddressField.getIPAddressFields();
                getButton(IDialogConstants.OK_ID).setEnabled(true);
            }

        }
    }

    /**
     * Runs when the enable checkbox changes and re-applies the enabled state of the radios, combo,
     * IP field and client checkboxes from the new checkbox state, also recomputing the address to
     * be saved.
     */
    private class EnableSNTPSelectionListener implements SelectionListener
    {

        Button             sntpDeviceRadioBtn;
        Combo              sntpDevicesCombo;
        Button             sntpExternalDeviceRadioBtn;
        IPAddressComponent ipAddressField;

        public EnableSNTPSelectionListener(Button deviceRadioBtn, Combo deviceCombo, Button externaDevice, IPAddressComponent addressField)
        {
            sntpDeviceRadioBtn = deviceRadioBtn;
            sntpDevicesCombo = deviceCombo;
            sntpExternalDeviceRadioBtn = externaDevice;
            ipAddressField = addressField;
        }

        @Override
        public void widgetSelected(SelectionEvent e)
        {
            boolean isSNTPEnabled = _enableSNTPCheckBox.getSelection();
            sntpDeviceRadioBtn.setEnabled(isSNTPEnabled);

            // The combo becomes editable only if the device radio is also selected.
            sntpDevicesCombo.setEnabled(isSNTPEnabled && sntpDeviceRadioBtn.getSelection());
            //Update the IP address on selecting 'Enable SNTP'
            _sntpIPAddress = selectDefaultComboItem(sntpDevicesCombo);
            // selectDefaultComboItem returns the default address when the device radio is not
            // selected, so the external IP field's content replaces it here.
            if (sntpExternalDeviceRadioBtn.getSelection())
            {
                _sntpIPAddress = ipAddressField.getIPAddressFields();
            }

            sntpExternalDeviceRadioBtn.setEnabled(isSNTPEnabled);

            ipAddressField.setEnabled((isSNTPEnabled && sntpExternalDeviceRadioBtn.getSelection()));
            
            // The client checkboxes follow only the enable checkbox, not the choice of server
            // type.
            _includePCsCheckBox.setEnabled(isSNTPEnabled);
            _includePMIsCheckBox.setEnabled(isSNTPEnabled);
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e)
        {
            // Nothing to do here
        }

    }

    /**
     * Handles a change of server type: the widget given first is enabled and the second disabled,
     * and _sntpIPAddress is refreshed from whichever widget became active.
     */
    private class SNTPServerTypeSelection implements SelectionListener
    {

        Composite _enabledComponent;
        Composite _disabledComponent;

        public SNTPServerTypeSelection( Composite enabledComponent, Composite disabledComponent )
        {
            _enabledComponent = enabledComponent;
            _disabledComponent = disabledComponent;
        }

        @Override
        public void widgetSelected(SelectionEvent e)
        {
            // The source button's enabled state, not its selection, decides the toggling; a button
            // the user can click is enabled, so the first widget is enabled and the second
            // disabled.
            boolean isButtonEnabled = ( (Button) e.getSource() ).isEnabled();
            _enabledComponent.setEnabled(isButtonEnabled);
            _disabledComponent.setEnabled(!isButtonEnabled);
            
            // A validation error from the IP field is cleared once that field is disabled.
            if (_disabledComponent instanceof IPAddressComponent)
            {
                SNTPConfigurationDialog.this.setErrorMessage(null);
            }
            if (_enabledComponent instanceof Combo)
            {
                // Switching to the device radio re-runs the default selection, so the combo
                // returns to the stored or first device.
                _sntpIPAddress = SNTPConfigurationDialog.this.selectDefaultComboItem((Combo) _enabledComponent);
            }
            else if (_enabledComponent instanceof IPAddressComponent)
            {
                // Switching to the external radio refills the field with the stored address, or
                // the default when none is stored, so earlier edits in the field are replaced.
                String externalIPAddress = _sntpConfigMgr.getSNTPServerIPAddress(_project);
                if ((externalIPAddress == null) || externalIPAddress.isEmpty())
                { 
                    ((IPAddressComponent) _enabledComponent).setIPAddress(_sntpConfigMgr.getDefaultIPAddress());
                }
                else
                {
                    ((IPAddressComponent) _enabledComponent).setIPAddress(_sntpConfigMgr.getSNTPServerIPAddress(_project));    
                }
                // The address is read back from the field after setIPAddress has filled it.
                _sntpIPAddress = ((IPAddressComponent) _enabledComponent).getIPAddressFields();
            }
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e)
        {
            // Nothing to do here

        }
    }

    /**
     * Updates _sntpIPAddress when the user picks a device from the combo, finding the device
     * through the item text used as data key.
     */
    private class ComboSelectionListener implements SelectionListener
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            if (e.getSource() instanceof Combo)
            {
                //get user actionLogger
                PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Device in the project as SNTP sever, Device Name "
                        + _sntpConfigMgr.getDeviceWithIPAddress(_project, _sntpIPAddress));
                if (e.getSource() instanceof Combo)
                {
                    Combo combo = (Combo) e.getSource();
                    ISntpDevice sntpDevice = (ISntpDevice) combo.getData(combo.getText());
                    // No data is found for the text, so the device matching the current address is
                    // used instead.
                    if (sntpDevice == null)
                    { 
                        sntpDevice = _sntpConfigMgr.getDeviceWithIPAddress(_project, _sntpIPAddress);
                    }
                    _sntpIPAddress = sntpDevice.getDeviceIpAddress();
                }
            }
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e)
        {
            // Nothing to do here
        }
    }

}
