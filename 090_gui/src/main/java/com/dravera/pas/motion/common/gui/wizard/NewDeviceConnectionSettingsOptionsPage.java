/*
 * Drives the connection-settings page of the new-device wizard. It builds history, serial and
 * Ethernet settings composites inside the inherited display group and reads the device type
 * literal from the wizard's dialog settings under "DEVICE_TYPE_KEY". It then pushes that type, or
 * its scan capability, into the composites. Button and history-table listeners swap the page image
 * between an Ethernet and a serial icon. For three device types they also switch the page message
 * between the root-device text and the default. Settings are re-read each time the page is shown,
 * and getConnectionSettings falls back to the serial or Ethernet composite, chosen by device
 * capability, when the base class reports no connection details.
 */
package com.dravera.pas.motion.common.gui.wizard;

import com.dravera.pas.motion.common.gui.connections.composites.EthernetSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.HistoryConnectionSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.SerialSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.wizards.AMotionConnectionWizard;
import com.dravera.pas.motion.common.gui.connections.wizards.pages.AConnectionSettingsOptionsPage;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.util.CommunicationCapabilityHelper;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.CommunicationCapability;
import com.dravera.pas.motion.common.model.DeviceType;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class NewDeviceConnectionSettingsOptionsPage extends AConnectionSettingsOptionsPage {

    /**
     * Page message used only when Ethernet is chosen for one of the device types matched by
     * isProtegoOrTendo.
     */
    private final String ROOT_DEVICE_PAGE_MESSAGE = Messages.Connection_uses_root_device_Label;

    /**
     * Both icons are created once per page instance, through the static factory, and are reused by
     * updateConnectionImageLabel on every switch.
     */
    private final Image ETHERNET_IMAGE = createConnectionImage(ConnectionUtility.CONNECTION_TYPES.ETHERNET);
    private final Image SERIAL_IMAGE = createConnectionImage(ConnectionUtility.CONNECTION_TYPES.SERIAL);
    private Button _connectToDevice;
    private Composite _composite;
    private Image _connectionImage;
    private Group _connectToDeviceGroup;

    /**
     * Stays null until determineDeviceTypeAndPopulateSettings finds a non-empty literal that maps
     * to a type. isProtegoOrTendo returns false for null, so no message change happens before
     * then.
     */
    private DeviceType _deviceType;

    /**
     * Creates the connection settings options page.
     * 
     * @param pageName name for the page
     * @param wizard owning wizard
     */
    public NewDeviceConnectionSettingsOptionsPage(final String pageName, final AMotionConnectionWizard wizard) {
        super(pageName, wizard);
    }

    @Override
    public void createControl(final Composite parent) {
        // The page's own composite must exist before anything adds the connect-to-device group,
        // because that group is parented on _composite.
        _composite = new Composite(parent, SWT.NONE);
        _composite.setLayout(new GridLayout());
        // The dispose listener runs when this composite is disposed, together with the wizard
        // page's controls.
        _composite.addDisposeListener(new MotionTasksDisposeListener());

        // The default message is set before the inherited controls are built, so the page never
        // starts without a message.
        setPageDefaultMessage();

        super.createControl(_composite);

        setControl(_composite);

    }

    /**
     * The group uses two equal-width columns and fills the top area. The checkbox always starts
     * unchecked, and it is disabled whenever MotionCoreLogic reports any device connected, so in
     * that state it stays unchecked.
     */
    private void addConnectToDeviceCheckButton() {
        _connectToDeviceGroup = new Group(_composite, SWT.NONE);
        _connectToDeviceGroup.setLayout(new GridLayout(2, true));
        _connectToDeviceGroup.setLayoutData(LayoutUtils.getFillTopGrabBothGridData());

        _connectToDevice = new Button(_connectToDeviceGroup, SWT.CHECK);
        _connectToDevice.setText(Messages.DeviceWizardScanNetworkCheckButton);
        _connectToDevice.setSelection(false);
        if (MotionCoreLogic.getInstance().isAnyDeviceConnected()) {

            _connectToDevice.setEnabled(false);
        }

    }

    /**
     * @param connectionType the connection type whose image is shown on the page.
     */
    protected void updateConnectionImageLabel(final ConnectionUtility.CONNECTION_TYPES connectionType) {

        // Any type other than ETHERNET, including SERIAL, maps to the serial icon. The chosen
        // image is wrapped in a descriptor and becomes the page image.
        Image connectionImage = null;
        // initialize the image label
        switch (connectionType) {
        case ETHERNET:
            connectionImage = ETHERNET_IMAGE;
            break;
        case SERIAL:
        default:
            connectionImage = SERIAL_IMAGE;
            break;
        }

        ImageDescriptor imageDescriptor = ImageDescriptor.createFromImage(connectionImage);
        setImageDescriptor(imageDescriptor);
    }

    /**
     * Only valid after createSettingsComposites has run with a non-null wizard, since that is
     * where the checkbox is created.
     */
    public boolean getConnectToDeviceCheckboxStatus() {
        return _connectToDevice.getSelection();
    }

    @Override
    protected void createSettingsComposites() {
        // The wizard must be a CreateNewDeviceWizard or the cast throws. With no wizard nothing is
        // built, and the composite fields keep whatever the base class set.
        final CreateNewDeviceWizard wizard = (CreateNewDeviceWizard) getWizard();
        if (wizard != null) {

            // All three composites are children of the base class's _displayGroup.
            _historySettingsComposite = new HistoryConnectionSettingsComposite(_displayGroup, this);
            _ethernetSettingsComposite = new EthernetSettingsComposite(_displayGroup, this, false);
            _serialSettingsComposite = new SerialSettingsComposite(_displayGroup, this);

            // attach button listeners to handle their corresponding function
            _historyBtn.addListener(SWT.Selection, new ButtonSelectionListener(_historyBtn));
            // One listener instance per button, each remembering its own button, so a single
            // handler class can tell the three apart.
            _serialBtn.addListener(SWT.Selection, new ButtonSelectionListener(_serialBtn));
            _ethernetBtn.addListener(SWT.Selection, new ButtonSelectionListener(_ethernetBtn));
            // A row selection in the history table re-derives the icon and message from that row.
            _historySettingsComposite.getTable().addListener(SWT.Selection, new TableItemSelectionListener());

            // This order is required: the composites must exist before
            // determineDeviceTypeAndPopulateSettings, which dereferences all three without null
            // checks.
            addConnectToDeviceCheckButton();
            // enable correct settings composite
            // based on device type, we can now decide explicitly what composites we will present
            determineDeviceTypeAndPopulateSettings();

            // update image to the correct image for the current history table selection
            updateImageAndPageMessageBasedOnHistoryTableItemSelection();
        }
    }

    /**
     * Listener-class for the selection of items in the historyentries-table
     * 
     */
    private class TableItemSelectionListener implements Listener {
        /**
         * Called for every selection event on the history table, including a change back to no
         * selection.
         */
        @Override
        public void handleEvent(final Event event) {
            updateImageAndPageMessageBasedOnHistoryTableItemSelection();

        }
    }

    /**
     * For other device types the current message is left as it is, not reset.
     */
    private void setEthernetPageMessageForSpecificDevices() {

        if (isProtegoOrTendo(_deviceType)) {
            setMessage(ROOT_DEVICE_PAGE_MESSAGE);
        }
    }

    /**
     * Undoes the root-device message for the matching device types by restoring the default
     * message; other types keep their current message.
     */
    private void setSerialPageMessageForSpecificDevices() {

        if (isProtegoOrTendo(_deviceType)) {
            setPageDefaultMessage();
        }
    }

    /**
     * True for exactly three enum constants; any other value, including null, yields false.
     */
    private boolean isProtegoOrTendo(final DeviceType deviceType) {

        boolean isProtegoOrTendo = false;
        if (deviceType == DeviceType.PMCPROTEGOD || deviceType == DeviceType.PMCTENDODD4
                || deviceType == DeviceType.PMCTENDODD5) {
            isProtegoOrTendo = true;
        }
        return isProtegoOrTendo;

    }

    private class MotionTasksDisposeListener implements DisposeListener {
        @Override
        public void widgetDisposed(final DisposeEvent e) {
            // Disposes only an image still held and alive, so a second dispose event does nothing.
            if (_connectionImage != null && !_connectionImage.isDisposed()) {
                _connectionImage.dispose();
            }

        }
    }

    /**
     * An empty text (no row selected) or the generic Ethernet label selects Ethernet; any other
     * text selects serial. For example, with no row selected the text is "", so the Ethernet icon
     * is shown.
     */
    private void updateImageAndPageMessageBasedOnHistoryTableItemSelection() {
        String selectedTableItemText = getSelectedTableItemText();

        if (selectedTableItemText.isEmpty() || selectedTableItemText.equals(Messages.Generic_Ethernet)) {
            updateConnectionImageLabel(ConnectionUtility.CONNECTION_TYPES.ETHERNET);
            setEthernetPageMessageForSpecificDevices();
        } else {
            updateConnectionImageLabel(ConnectionUtility.CONNECTION_TYPES.SERIAL);
            setSerialPageMessageForSpecificDevices();
        }
    }

    /**
     * Reads column index 1 of the first selected row. With several rows selected only the first
     * counts, and with none the result is "".
     */
    private String getSelectedTableItemText() {
        Table historyCompTable = _historySettingsComposite.getTable();

        TableItem selectedItem = null;
        String selectedItemText = "";

        if (historyCompTable.getSelection().length > 0) {
            selectedItem = historyCompTable.getSelection()[0];

            selectedItemText = selectedItem.getText(1);
        }

        return selectedItemText;
    }

    /**
     * Base-class connection details take priority. Only when they are null is a composite
     * consulted, using the device type from the dialog settings rather than _deviceType.
     */
    public ConnectionSettings getConnectionSettings() {

        // this method should get the connection details set by user interaction
        ConnectionSettings connectionSettings = getConnectionDetails();
        if (connectionSettings == null) {
            // no history entry is used
            // there is no external data set by user interaction at this point, so we
            // should just take what's been sent via DialogSettings in the wizard and work with that.
            final DeviceType devType = DeviceType.get(getDeviceTypeLiteralFromSettings());

            // User has selected new device or his new model type
            final CommunicationCapability comCap = CommunicationCapabilityHelper.getCommunicationCapability(devType);
            // A device that is both serial- and Ethernet-capable gets serial settings. If the
            // matching composite was never created, the result stays null.
            if (comCap.isSerialCapable() && _serialSettingsComposite != null) {
                connectionSettings = _serialSettingsComposite.getConnectionsDetails();
            } else if (comCap.isEthernetCapable() && _ethernetSettingsComposite != null) {
                connectionSettings = _ethernetSettingsComposite.getConnectionsDetails();
            }
        }
        return connectionSettings;
    }

    /**
     * Make the serial button visible or not.
     * 
     * @param visible if <b>true</b> the button is visible
     */
    public void setSerialButtonVisible(final boolean visible) {
        // Requires that _serialBtn has already been created by the base class.
        _serialBtn.setVisible(visible);
    }

    /**
     * Helper method to determine deviceType and pass appropriate deviceType to composites responsible for managing
     * serial, ethernet, and device history settings
     */
    public void determineDeviceTypeAndPopulateSettings() {
        // A null or empty literal leaves _deviceType and all composites unchanged, as does a
        // literal that DeviceType.get maps to null.
        final String deviceTypeLiteral = getDeviceTypeLiteralFromSettings();

        if (deviceTypeLiteral != null && deviceTypeLiteral.length() > 0) {
            _deviceType = DeviceType.get(deviceTypeLiteral);
            if (_deviceType != null) {
                _historySettingsComposite.setDeviceType(_deviceType);
                _historySettingsComposite.populateCompositeDefaults();

                // Serial and history composites receive the device type itself. The Ethernet
                // composite only gets its scan-button visibility from the type's capability before
                // its defaults are filled.
                SerialSettingsComposite serialSettingsComposite = _serialSettingsComposite;
                serialSettingsComposite.setDeviceType(_deviceType);
                serialSettingsComposite.populateCompositeDefaults();

                EthernetSettingsComposite ethernetSettingsComposite = _ethernetSettingsComposite;
                final CommunicationCapability comCapability = CommunicationCapabilityHelper.getCommunicationCapability(
                                                                                                                       _deviceType);
                ethernetSettingsComposite.setShowScanButton(comCapability.isScanCapable());
                ethernetSettingsComposite.populateCompositeDefaults();
            }
        }
    }

    @Override
    public void setVisible(final boolean visible) {
        // Runs before the inherited setVisible, so a device type written to the dialog settings
        // after page creation is applied and the icon and message match it when the page appears.
        // This applies both when showing and when hiding the page.
        determineDeviceTypeAndPopulateSettings();

        // update image to the correct image for the current history table selection
        updateImageAndPageMessageBasedOnHistoryTableItemSelection();

        super.setVisible(visible);
    }

    /**
     * Returns the device type from the dialog settings.
     * 
     * @return the device type string from the dialog settings.
     */
    private String getDeviceTypeLiteralFromSettings() {
        // Returns null when there is no wizard, no dialog settings, or no value under the key.
        String deviceTypeLiteral = null;
        final IWizard wizard = getWizard();
        if (wizard != null) {
            IDialogSettings settings = wizard.getDialogSettings();
            if (settings != null) {
                deviceTypeLiteral = settings.get("DEVICE_TYPE_KEY"); //$NON-NLS-1$
            }
        }
        return deviceTypeLiteral;
    }

    @Override
    public ConnectionButtonType getDefaultConnectionButton() {
        // History wins whenever the history composite yields details. Otherwise a DRIVE-category
        // device gets SERIAL only if the serial composite is complete, and stays ETHERNET if not.
        // Any other category, or no category, gives ETHERNET. For example, a drive with an
        // incomplete serial composite and no history entry yields ETHERNET.
        ConnectionButtonType defaultType = ConnectionButtonType.ETHERNET;
        if (_historySettingsComposite.getConnectionsDetails() != null) {
            defaultType = ConnectionButtonType.HISTORY;
        } else {
            final MotionDeviceTypeHelper.Category category = MotionDeviceTypeHelper.getCategoryForDeviceType(_deviceType);
            if (category != null && category.equals(MotionDeviceTypeHelper.Category.DRIVE)) {
                if (_serialSettingsComposite != null && _serialSettingsComposite.isCompositeComplete()) {
                    defaultType = ConnectionButtonType.SERIAL;
                }
            } else {
                defaultType = ConnectionButtonType.ETHERNET;
            }
        }
        return defaultType;
    }

    /**
     * Static because it is called from field initializers before the constructor body runs. Each
     * call loads a new image from the plugin's icon folder, and any type other than ETHERNET gets
     * the serial icon.
     */
    private static Image createConnectionImage(final ConnectionUtility.CONNECTION_TYPES connectionType) {
        Image connectionImage = null;
        // initialize the image label
        switch (connectionType) {
        case ETHERNET:
            connectionImage = GUIUtils.createImage("com.dravera.pas.motion.common.gui", "images/icons/EthernetConnection.png"); //$NON-NLS-1$ //$NON-NLS-2$
            break;
        case SERIAL:
        default:
            connectionImage = GUIUtils.createImage("com.dravera.pas.motion.common.gui", "images/icons/SerialConnection.png"); //$NON-NLS-1$ //$NON-NLS-2$
            break;
        }
        return connectionImage;
    }

    /**
     * Listener-class for the selection of the serial, ethernet or history button
     * to update the image in the wizard page.
     * 
     */
    private class ButtonSelectionListener implements Listener {
        /**
         * The button this listener was attached to, compared against the inherited button fields
         * on each event.
         */
        private Button _selectedButton;

        public ButtonSelectionListener(Button button) {
            _selectedButton = button;
        }

        @Override
        public void handleEvent(final Event event) {

            // Compared by equals against the base-class buttons. The history button matches
            // neither branch, so it falls through to the table-based update.
            if (_selectedButton.equals(_ethernetBtn)) {
                updateConnectionImageLabel(ConnectionUtility.CONNECTION_TYPES.ETHERNET);
                setEthernetPageMessageForSpecificDevices();
            } else if (_selectedButton.equals(_serialBtn)) {
                updateConnectionImageLabel(ConnectionUtility.CONNECTION_TYPES.SERIAL);
                setSerialPageMessageForSpecificDevices();
            } else {
                updateImageAndPageMessageBasedOnHistoryTableItemSelection();
            }
        }
    }
}
