/*
 * Dialog that shows a device's current IP address, subnet mask and gateway as disabled fields,
 * with editable copies below a separator. Each editable field has a listener that treats a
 * non-empty event.data on a modify event as a validation failure. The listener records a message
 * in a map shared by the dialog, keyed by the field's label text, then shows the highest-priority
 * message and enables OK only while the map is empty. On OK, each value that differs from the
 * device is written through its own command, in the order subnet mask, gateway, then IP address,
 * and the device's resource is saved.
 */
package com.dravera.pas.device.gui.dialog;

import com.dravera.pas.device.gui.dialog.validation.SubnetModifyListener;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.command.SetGatewayIPCommand;
import com.dravera.pas.device.logic.command.SetIPAddressCommand;
import com.dravera.pas.device.logic.command.SetSubnetMaskCommand;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.IPAddressUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.HashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class AssignDeviceIPAddressDialog
    extends TitleAreaDialog {
    /**
     * Source of the current values shown in both rows and the target of every set command.
     */
    private Device _device;
    private IPAddressComponent _newIpAddress;
    private IPAddressComponent _newSubnetMask;
    private IPAddressComponent _newGatewayAddress;

    /**
     * Current validation errors keyed by the label message of the failing field, with the text to
     * display as value; an empty map enables OK.
     */
    private HashMap<Object, String> _errorManager;

    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(AssignDeviceIPAddressDialog.class);
    }

    public AssignDeviceIPAddressDialog(Shell parentShell, Device device) {
        super(parentShell);
        _device = device;
        _errorManager = new HashMap<Object, String>();
    }

    @Override
    protected Point getInitialSize() {
        int width = 380;
        // The default height is kept only when taller than 400, e.g. 450 stays 450 while 300
        // becomes 400.
        int height = Math.max(super.getInitialSize().y, 400);
        return new Point(width, height);
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(PASMessages.DefaultDialogHeader_TITLE);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite dialogComposite = (Composite) super.createDialogArea(parent);

        // Two-column grid: label in the first column, address field in the second.
        Composite composite = new Composite(dialogComposite, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.verticalSpacing = 10;
        layout.horizontalSpacing = 10;
        layout.numColumns = 2;
        composite.setLayout(layout);

        setMessage(Messages.AssignIPAddress_TITLE, IMessageProvider.INFORMATION);

        createCurrentIPAddress(composite);
        createCurrentSubnetMask(composite);
        createCurrentGatewayAddress(composite);

        Label separator = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL | SWT.CENTER);
        // The separator spans both columns and divides the read-only current values from the
        // editable new ones.
        separator.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false, 2, 1));

        createNewIPAddress(composite);
        createNewSubnetMask(composite);
        createNewGatewayAddress(composite);

        return composite;
    }

    private void createCurrentIPAddress(Composite parentComposite) {

        Label deviceLabel = new Label(parentComposite, SWT.LEFT);
        deviceLabel.setText(Messages.AssignIPAddress_LABEL_CurrentAddress);

        // Read-only display of the stored address, split into parts by toArray and then disabled.
        IPAddressComponent text = new IPAddressComponent(parentComposite, SWT.BORDER);
        String[] currentIPAddress = text.toArray(_device.getIpAddress());
        text.createIPTextBox(currentIPAddress);
        text.setEnabled(false);
    }

    private void createCurrentSubnetMask(Composite parentComposite) {

        Label subnetLabel = new Label(parentComposite, SWT.LEFT);
        subnetLabel.setText(Messages.AssignSubnetMaskAddress_LABEL_CurrentAddress);

        IPAddressComponent subnetTextBox = new IPAddressComponent(parentComposite, SWT.BORDER);
        String[] currentSubnetMask = subnetTextBox.toArray(_device.getSubnetMask());
        subnetTextBox.createIPTextBox(currentSubnetMask);
        subnetTextBox.setEnabled(false);
    }

    private void createCurrentGatewayAddress(Composite parentComposite) {

        Label gatewayLabel = new Label(parentComposite, SWT.LEFT);
        gatewayLabel.setText(Messages.AssignGatewayAddress_LABEL_CurrentAddress);

        IPAddressComponent gatewayTextBox = new IPAddressComponent(parentComposite, SWT.BORDER);
        String[] currentGatewayIPAddress = gatewayTextBox.toArray(_device.getGatewayAddress());
        gatewayTextBox.createIPTextBox(currentGatewayIPAddress);
        gatewayTextBox.setEnabled(false);
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {

        // OK is the default button; both buttons get the same 92-pixel width hint.
        Button buttonOK = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);

        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.widthHint = 92;
        buttonOK.setLayoutData(data);

        Button buttonCancel = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.widthHint = 92;
        buttonCancel.setLayoutData(data);
    }

    private void createNewIPAddress(Composite parentComposite) {

        Label deviceLabel = new Label(parentComposite, SWT.LEFT);
        deviceLabel.setText(Messages.AssignIPAddress_LABEL_NewAddress);

        _newIpAddress = new IPAddressComponent(parentComposite, SWT.BORDER);
        // Pre-filled with the current address, so leaving the field untouched leaves the device's
        // IP address unchanged on OK.
        String[] currentIPAddress = _newIpAddress.toArray(_device.getIpAddress());
        _newIpAddress.createIPTextBox(currentIPAddress);

        // Keyed by the same label message that getError checks first, so an IP address error is
        // shown before any other.
        _newIpAddress.addListener(SWT.Modify, new IPAddressModifyListener(Messages.AssignIPAddress_LABEL_NewAddress) {
            @Override
            public String getOverrideErrorMessage(Event event) {
                return Messages.AssignIPAddressDialog_Invalid_IPAddress_Entered;
            }
        });
    }

    private void createNewGatewayAddress(Composite parentComposite) {

        Label deviceLabel = new Label(parentComposite, SWT.LEFT);
        deviceLabel.setText(Messages.AssignGatewayAddress_LABEL_NewAddress);

        _newGatewayAddress = new IPAddressComponent(parentComposite, SWT.BORDER);
        String[] currentGatewayIPAddress = _newGatewayAddress.toArray(_device.getGatewayAddress());
        _newGatewayAddress.createIPTextBox(currentGatewayIPAddress);

        _newGatewayAddress.addListener(SWT.Modify, new IPAddressModifyListener(Messages.AssignGatewayAddress_LABEL_NewAddress) {
            @Override
            public String getOverrideErrorMessage(Event event) {
                return Messages.AssignIPAddressDialog_Invalid_GatewayAddress_Entered;
            }
        });
    }

    private void createNewSubnetMask(Composite parentComposite) {

        Label deviceLabel = new Label(parentComposite, SWT.LEFT);
        deviceLabel.setText(Messages.AssignSubnetMaskAddress_LABEL_NewAddress);

        _newSubnetMask = new IPAddressComponent(parentComposite, SWT.BORDER);
        String[] currentSubnetMask = _newSubnetMask.toArray(_device.getSubnetMask());
        _newSubnetMask.createIPTextBox(currentSubnetMask);
        // The subnet field gets a SubnetModifyListener in addition to the error-tracking listener
        // below.
        _newSubnetMask.addModifyListener(new SubnetModifyListener());

        _newSubnetMask.addListener(SWT.Modify, new IPAddressModifyListener(Messages.AssignSubnetMaskAddress_LABEL_NewAddress) {
            @Override
            public String getOverrideErrorMessage(Event event) {
                return Messages.AssignIPAddressDialog_Invalid_SubnetMask_Entered;
            }
        });
    }

    /**
     * Runs after each modify event. It shows the highest-priority error, or clears the message
     * when getError returns null. OK stays greyed out while any error is recorded.
     */
    private void enableFinishButton() {
        setErrorMessage(getError());
        getButton(IDialogConstants.OK_ID).setEnabled(_errorManager.isEmpty());
    }

    @Override
    protected void okPressed() {

        // Each field's parts are joined back into one address string so it can be compared with
        // the device's stored string.
        String ipString = IPAddressUtils.composeIP(_newIpAddress.getIPAddress());
        String subnetString = IPAddressUtils.composeIP(_newSubnetMask.getIPAddress());
        String gatewayString = IPAddressUtils.composeIP(_newGatewayAddress.getIPAddress());

        SetIPAddressCommand setAddressDetailsCommand = new SetIPAddressCommand(_device, ipString);
        SetSubnetMaskCommand setSubnetMaskCommand = new SetSubnetMaskCommand(_device, subnetString);
        SetGatewayIPCommand setGatewayIpCommand = new SetGatewayIPCommand(_device, gatewayString);

        try {
            // Only changed values run a command, so pressing OK without edits runs none. If one
            // command throws, the commands after it are skipped. The resource is still saved and
            // the dialog still closes.
            if (!subnetString.equals(_device.getSubnetMask())) {
                PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                    "Ok Pressed on Change IP Address Dialog, new Subnet mask is " + subnetString);
                setSubnetMaskCommand.execute(null, null);
            }
            if (!gatewayString.equals(_device.getGatewayAddress())) {
                PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                    "Ok Pressed on Change IP Address Dialog, new Gateway Address is " + gatewayString);
                setGatewayIpCommand.execute(null, null);
            }
            if (!ipString.equals(_device.getIpAddress())) {
                PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                    "Ok Pressed on Change IP Address Dialog, new IP address is " + ipString);
                setAddressDetailsCommand.execute(null, null);
            }

        } catch (ExecutionException setCommandException) {
            ExceptionLogger.logException(setCommandException);
            getLogger().error("Unable to set addresses", setCommandException);
        }

        // Saves the device's resource after the commands, whether or not they all succeeded.
        PlatformLogicPlugin.getProjectManager().saveResourceOf(_device);

        super.okPressed();
    }

    /**
     * Priority is IP address, then subnet mask, then gateway. With errors on both subnet and
     * gateway, only the subnet message is returned; with no errors it returns null.
     */
    private String getError() {

        if (_errorManager.containsKey(Messages.AssignIPAddress_LABEL_NewAddress))
            return _errorManager.get(Messages.AssignIPAddress_LABEL_NewAddress);
        else if (_errorManager.containsKey(Messages.AssignSubnetMaskAddress_LABEL_NewAddress))
            return _errorManager.get(Messages.AssignSubnetMaskAddress_LABEL_NewAddress);
        else if (_errorManager.containsKey(Messages.AssignGatewayAddress_LABEL_NewAddress))
            return _errorManager.get(Messages.AssignGatewayAddress_LABEL_NewAddress);
        return null;
    }

    /**
     * Tracks one field's validity. The stored message comes from the subclass's
     * getOverrideErrorMessage, not from event.data itself.
     */
    private abstract class IPAddressModifyListener implements Listener {

        /**
         * Key into _errorManager; each dialog field passes its new-address label message.
         */
        private Object _id;

        public IPAddressModifyListener(Object id) {
            _id = id;
        }

        @Override
        public void handleEvent(Event event) {
            // Null or empty data clears this field's entry; removing a key that is not present
            // changes nothing.
            if ((event.data != null) && (!event.data.toString().equals(""))) {
                _errorManager.put(_id, getOverrideErrorMessage(event));
            } else {
                _errorManager.remove(_id);
            }
            enableFinishButton();

        }

        /**
         * Supplies the field-specific error text stored when the field reports a failure.
         */
        public abstract String getOverrideErrorMessage(Event event);
    }

}
