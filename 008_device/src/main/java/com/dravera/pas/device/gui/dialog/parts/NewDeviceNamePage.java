/*
 * Collects the name, IP address, subnet mask, gateway and serial number for a new device in a
 * wizard. A second bean of values is used when the device type chosen on the type page is a PC.
 * Each field's modify listener records or clears an error keyed by the field's label, copies the
 * value into whichever bean getDeviceCreationBean currently selects, and calls updatePage, which
 * shows the first error and sets completeness. Making the page visible swaps the name validators
 * for the current type, refills every field from the active bean, and hides the serial number row
 * for a PC.
 */
package com.dravera.pas.device.gui.dialog.parts;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent;
import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponentSpanning;
import com.dravera.pas.device.gui.dialog.validation.BasicNameValidation;
import com.dravera.pas.device.gui.dialog.validation.CommonNamingValidationRule;
import com.dravera.pas.device.gui.dialog.validation.CommonValidationRule;
import com.dravera.pas.device.gui.dialog.validation.DeviceNameValidationRule;
import com.dravera.pas.device.gui.dialog.validation.PASPCNameValidationRule;
import com.dravera.pas.device.gui.dialog.validation.SubnetModifyListener;
import com.dravera.pas.device.gui.dialog.validation.ValidateDeviceSerialNumber;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.utils.DeviceProjectUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.device.model.utils.IPAddressUtils;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class NewDeviceNamePage extends WizardPage {

    /*
     * GUI Components
     */
    private PilzTextComponentSpanning _deviceNameTextField = null;
    private IPAddressComponent _ipAddressTextBox = null;
    private IPAddressComponent _gatewayAddressTextBox = null;
    private IPAddressComponent _subnetMaskTextBox = null;
    private PilzTextComponent _serialNoTextField = null;

    /**
     * Maps a field label to its error message. A key's presence marks that field invalid, and an
     * empty map means the page is complete.
     */
    private Map<Object, String> _errorManager;

    /*
     * Others
     */
    private final NewDeviceTypePage _newDeviceType;

    /*
     * GUI Constants
     */
    private static final int SERIAL_NO_LIMIT = 18;
    /**
     * Read from Messages once when the class loads; default names append a number to it.
     */
    private static final String DEFAULT_DEVICE_NAME = Messages.Default_Device_Name;

    private Label _serialNoLabel;

    private IPasProject _pasProject;

    /**
     * Constructor
     *
     * @param newDeviceType
     */
    public NewDeviceNamePage(IPasProject projectContext, com.dravera.pas.device.gui.dialog.parts.NewDeviceTypePage newDeviceType)
    {

        super(Messages.Create_Device_DeviceType_LABEL);

        // Only its order number is used, queried on each call to isPASPC and isPMI.
        _newDeviceType = newDeviceType;
        _pasProject = projectContext;
        setMessage(Messages.Create_Device_DESCRIPTION, IMessageProvider.INFORMATION);
        // Must exist before updatePage below reads it.
        _errorManager = new HashMap<>();

        INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin.getPASService(INetworkAdapterService.class);

        String hostIpAddress = networkAdapterService.getPASPCIPAddress();

        // PC defaults: the local machine's name and the host adapter's IP address.
        _pcInfo = new DeviceCreationBean();
        _pcInfo.setName(RuntimeUtils.getLocalDeviceName());
        _pcInfo.setIpaddr(hostIpAddress);
        _pcInfo.setSerialNo("");
        _pcInfo.setSubnetMask("255.255.0.0");
        _pcInfo.setGatewayAddr("0.0.0.0");

        // Non-PC devices start from an address that DeviceProjectUtils derives from the project
        // and the host IP.
        String nextUniqueIPAddress = DeviceProjectUtils.getNextUniqueIPAddress(_pasProject, hostIpAddress);

        _genInfo = new DeviceCreationBean();
        _genInfo.setName(getNextDefaultDeviceName(_pasProject));
        _genInfo.setIpaddr(nextUniqueIPAddress);
        _genInfo.setSerialNo("");
        _genInfo.setSubnetMask("255.255.0.0");
        _genInfo.setGatewayAddr("0.0.0.0");

        // No controls exist yet and the error map is empty, so this only clears the error message
        // and marks the page complete.
        updatePage();
    }

    @Override
    public void setVisible(boolean b)
    {
        super.setVisible(b);
        // Runs each time the page is shown, so the fields reflect the type chosen on the previous
        // page. It needs createControl to have run, because the serial number widgets are used
        // directly.
        triggerRevalidation();
        _serialNoTextField.setVisible(!isPASPC());
        _serialNoLabel.setVisible(! isPASPC());
    }

    public void triggerRevalidation()
    {
        // The fields exist only after createControl; before that there is nothing to refill.
        if (_deviceNameTextField != null)
        {
            // PC and PMI types get the PC naming rule, all other types get the device naming rule.
            applyValidatorToTextFieldDependingOnType(isPASPC() || isPMI());
            _deviceNameTextField.setText(getDeviceCreationBean().getName());
            _ipAddressTextBox.setIPAddress(getDeviceCreationBean().getIpaddr());
            _serialNoTextField.setText(getDeviceCreationBean().getSerialNo());

            _subnetMaskTextBox.setIPAddress(getDeviceCreationBean().getSubnetMask());
            _gatewayAddressTextBox.setIPAddress(getDeviceCreationBean().getGatewayAddr());
        }           
    }

    private boolean isPMI()
    {
    	// Looks the service up on every call, so the answer follows the current selection on the
    	// type page.
    	IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
    	return ddfService.isPMIDevice(_newDeviceType.getOrderNumber());
    }

    private boolean isPASPC()
    {
        IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
        return ddfService.isPC(_newDeviceType.getOrderNumber());
    }

    /**
     * Created the dialog window contents
     *
     * @param parent - Parent composite
     */
    @Override
    public void createControl(Composite parent)
    {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.verticalSpacing = 11;
        layout.horizontalSpacing = 12;
        layout.numColumns = 2;
        // Two columns: each create method adds a label and its field, so the creation order below
        // sets the row order.
        composite.setLayout(layout);

        /*
         * Device Name Field
         */
        createDeviceNameComposite(composite);

        /*
         * IP Address Field
         */
        createDeviceIPComposite(composite);

        /*
         * Subnet Mask Field
         */
        createDeviceSubnetMaskComposite(composite);

        /*
         * Gateway Field
         */
        createDeviceGatewayComposite(composite);

        /*
         * Serial No Field
         */
        createSerialNumberComposite(composite);

        /*
         * Mandatory
         */
        setControl(composite);
    }

    private void applyValidatorToTextFieldDependingOnType(boolean is1131AndHyphenNaming)
    {
        // Replaces the rules set in createDeviceNameComposite; both sets include the project-wide
        // naming rule.
        _deviceNameTextField.removeAllValidationRules();
        _deviceNameTextField.addValidationRules(new CommonValidationRule());
        _deviceNameTextField.addValidationRules(new CommonNamingValidationRule(_pasProject.getModel()));

        if (is1131AndHyphenNaming)
        {
            _deviceNameTextField.addValidationRules(new PASPCNameValidationRule());
        }
        else
        {
            _deviceNameTextField.addValidationRules(new DeviceNameValidationRule());
        }
    }

    /**
     * Method to create Device Name field
     *
     * @param composite - Parent composite
     */
    private void createDeviceNameComposite(Composite composite)
    {
        Label deviceLabel = new Label(composite, SWT.LEFT);
        deviceLabel.setText(Messages.Device_Name_LABEL);

        _deviceNameTextField = new PilzTextComponentSpanning(composite, SWT.BORDER);

        _deviceNameTextField.addValidationRules(new BasicNameValidation());
        _deviceNameTextField.addValidationRules(new CommonNamingValidationRule(_pasProject.getModel()));

        DeviceCreationBean info = getDeviceCreationBean();
        _deviceNameTextField.setText(info.getName());

        _deviceNameTextField.addListener(SWT.Modify, new Listener()
        {

            public void handleEvent(Event event)
            {
                // The text component passes its validation result as the event data.
                IStatus status = (IStatus) event.data;

                if (status.getSeverity() == IStatus.OK)
                {
                    _errorManager.remove(Messages.Device_Name_LABEL);

                }
                else
                {
                    _errorManager.put(Messages.Device_Name_LABEL, status.getMessage());

                }

                // The name is stored even when it is invalid; only the error map decides
                // completeness.
                getDeviceCreationBean().setName(_deviceNameTextField.getText());


                updatePage();
            }
        });
        _deviceNameTextField.setFocus();

    }

    /**
     * Method to create the IP Address Field
     *
     * @param composite - Parent composite
     */
    private void createDeviceIPComposite(Composite composite)
    {
        Label deviceLabel = new Label(composite, SWT.LEFT);
        deviceLabel.setText(Messages.Device_IP_Address_LABEL);

        _ipAddressTextBox = new IPAddressComponent(composite, SWT.BORDER);

        DeviceCreationBean info = getDeviceCreationBean();
        // The field starts with the active bean's address split into its parts.
        _ipAddressTextBox.createIPTextBox(_ipAddressTextBox.toArray(info.getIpaddr()));

        _ipAddressTextBox.addListener(SWT.Modify, new IPAddressModifyListener(Messages.Device_IP_Address_LABEL)
        {

            @Override
            public void setData()
            {
                // The parts are joined back into dotted form for the bean.
                getDeviceCreationBean().setIpaddr(IPAddressUtils.composeIP(_ipAddressTextBox.getIPAddress()));

            }

            @Override
            public String getOverrideErrorMessage()
            {
                return Messages.MSG_Device_IPAddress_Invalid_Address_Entered;
            }

        });
    }

    /**
     * Method to create Gateway IP Address field
     *
     * @param composite - Parent composite
     */
    private void createDeviceGatewayComposite(Composite composite)
    {
        Label deviceLabel = new Label(composite, SWT.LEFT);
        deviceLabel.setText(Messages.Device_Gateway_IP_Address_LABEL);

        _gatewayAddressTextBox = new IPAddressComponent(composite, SWT.BORDER);

        DeviceCreationBean info = getDeviceCreationBean();
        _gatewayAddressTextBox.createIPTextBox(_gatewayAddressTextBox.toArray(info.getGatewayAddr()));

        _gatewayAddressTextBox.addListener(SWT.Modify, new IPAddressModifyListener(Messages.Device_Gateway_IP_Address_LABEL)
        {

            @Override
            public void setData()
            {
                getDeviceCreationBean().setGatewayAddr(IPAddressUtils.composeIP(_gatewayAddressTextBox.getIPAddress()));

            }

            @Override
            public String getOverrideErrorMessage()
            {
                return Messages.MSG_Device_Gateway_Invalid_Address_Entered;
            }

        });

    }

    /**
     * Method to create Subnet Mask field
     *
     * @param composite - Parent composite
     */
    private void createDeviceSubnetMaskComposite(Composite composite)
    {
        Label deviceLabel = new Label(composite, SWT.LEFT);
        deviceLabel.setText(Messages.Device_Subnet_Mask_LABEL);

        _subnetMaskTextBox = new IPAddressComponent(composite, SWT.BORDER);

        DeviceCreationBean info = getDeviceCreationBean();
        _subnetMaskTextBox.createIPTextBox(_subnetMaskTextBox.toArray(info.getSubnetMask()));

        // An extra listener from the validation package runs alongside the error-tracking listener
        // below.
        _subnetMaskTextBox.addModifyListener(new SubnetModifyListener());

        _subnetMaskTextBox.addListener(SWT.Modify, new IPAddressModifyListener(Messages.Device_Subnet_Mask_LABEL)
        {

            @Override
            public void setData()
            {
                getDeviceCreationBean().setSubnetMask(IPAddressUtils.composeIP(_subnetMaskTextBox.getIPAddress()));

            }

            @Override
            public String getOverrideErrorMessage()
            {
                return Messages.MSG_Device_Subnet_Mask_Invalid_Address_Entered;
            }

        });

    }

    /**
     * Method to check for any validation error
     *
     * @return null if no validation errors are found
     */
    public String getValidationError()
    {

        // Errors are reported one at a time in a fixed order: name, IP address, subnet mask,
        // gateway, serial number.
        if (_errorManager.containsKey(Messages.Device_Name_LABEL))
        {
            return _errorManager.get(Messages.Device_Name_LABEL);
        }

        if (_errorManager.containsKey(Messages.Device_IP_Address_LABEL))
        {
            return _errorManager.get(Messages.Device_IP_Address_LABEL);
        }

        if (_errorManager.containsKey(Messages.Device_Subnet_Mask_LABEL))
        {
            return _errorManager.get(Messages.Device_Subnet_Mask_LABEL);
        }

        if (_errorManager.containsKey(Messages.Device_Gateway_IP_Address_LABEL))
        {
            return _errorManager.get(Messages.Device_Gateway_IP_Address_LABEL);
        }

        if (_errorManager.containsKey(Messages.Device_Serial_Number_LABEL))
        {
            return _errorManager.get(Messages.Device_Serial_Number_LABEL);
        }

        return null;

    }

    /**
     * Create Serial Number field
     *
     */
    private void createSerialNumberComposite(Composite composite)
    {
        _serialNoLabel = new Label(composite, SWT.LEFT);
        _serialNoLabel.setText(Messages.Device_Serial_Number_LABEL);

        _serialNoTextField = new PilzTextComponent(composite, SWT.BORDER);
        _serialNoTextField.addValidationRules(new ValidateDeviceSerialNumber());

        // At most 18 characters can be typed.
        _serialNoTextField.getTextComponent().setTextLimit(SERIAL_NO_LIMIT);

        _serialNoTextField.addListener(SWT.Modify, new Listener()
        {

            public void handleEvent(Event event)
            {
                IStatus status = (IStatus) event.data;

                if (status.getSeverity() == IStatus.OK)
                {
                    _errorManager.remove(Messages.Device_Serial_Number_LABEL);

                }
                else
                {

                    String errorMessage = status.getMessage();

                    // An empty serial number is allowed. The no-name-entered status clears the
                    // error and returns before the bean is updated, so the bean keeps its previous
                    // serial number.
                    if (errorMessage.compareTo(Messages.MSG_Device_Name_No_Name_Entered) == 0)
                    {
                        _errorManager.remove(Messages.Device_Serial_Number_LABEL);
                        updatePage();
                        return;

                    }

                    _errorManager.put(Messages.Device_Serial_Number_LABEL, status.getMessage());
                }

                getDeviceCreationBean().setSerialNo(_serialNoTextField.getText());

                updatePage();
            }
        });

    }

    /**
     * Two beans keep the values typed for a PC apart from those for other devices, so switching
     * type on the first page brings back the other set.
     */
    private DeviceCreationBean _pcInfo;
    private DeviceCreationBean _genInfo;

    public DeviceCreationBean getDeviceCreationBean()
    {
        // Chosen again on each call by asking the DDF service about the type page's order number.
        return  isPASPC()? _pcInfo: _genInfo;
    }

    /**
     * Provides the default name of the device to be used in the project.
     *
     * @param pasProject
     * @return Returns a string of Device Name
     *
     */
    public static String getNextDefaultDeviceName(IPasProject pasProject)
    {

        int deviceNumber = 0;
        String nextDeviceName = DEFAULT_DEVICE_NAME + deviceNumber; // Name that will be checked against

        List<Device> devicesList = DeviceModelUtils.getDevicesFromProject(pasProject.getModel());
        // A project with no devices gets the default name followed by 0.
        if (!devicesList.isEmpty())
        {
            ListIterator<Device> listOfDevices = devicesList.listIterator(); //List from the project
            while (listOfDevices.hasNext())
            {
                listOfDevices.next();

                // The iterator advances only while the candidate is free. A taken name raises the
                // number and steps back, so the loop keeps trying until a free name appears.
                // Example: devices named <default>0 and <default>1 give 0 taken, 1 taken, 2 free,
                // and the method returns <default>2.
                if (isDeviceInProject(pasProject, nextDeviceName)) //If the generated name is taken, try the next number and step back
                {
                    nextDeviceName = DEFAULT_DEVICE_NAME + ++deviceNumber;

                    if (listOfDevices.hasPrevious())
                    {
                        listOfDevices.previous();
                    }
                }

            }

            return nextDeviceName;

        }

        return nextDeviceName;
    }

    /**
     * Checks whether any device with the name in it already exists.
     *
     * @param pasProject
     * @param devicename
     * @return true if a device with the given name is present in the project
     */
    private static boolean isDeviceInProject(IPasProject pasProject, String devicename)
    {

        // Fetches the device list again on each call. Matching is an exact, case-sensitive
        // comparison of display names.
        List<Device> devicesList = DeviceModelUtils.getDevicesFromProject(pasProject.getModel());
        if (!devicesList.isEmpty())
        {
            ListIterator<Device> listOfDevices = devicesList.listIterator();
            while (listOfDevices.hasNext())
            {
                Device deviceInList = listOfDevices.next();
                if (deviceInList.getDisplayName().equals(devicename))
                {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    /**
     * Updates the new device wizard page with all errors if occurred.
     *
     */
    private void updatePage()
    {

        // Only the first error in getValidationError's order is shown.
        if (_errorManager.size() > 0)
        {
            String errMsg = getValidationError();
            setErrorMessage(errMsg);
            setPageComplete(false);

        }
        else
        {
            setErrorMessage(null);
            setPageComplete(true);
        }

    }

    @Override
    public boolean isPageComplete()
    {
        // Completeness is worked out from the error map on each call, not from the flag that
        // updatePage sets.
        if (getValidationError() == null)
        {
            return true;
        }

        return false;
    }

    /**
     * Shared handler for the three address fields. The component signals a valid address with null
     * or empty event data. Anything else records this field's fixed message rather than the
     * event's text.
     */
    private abstract class IPAddressModifyListener implements Listener {

        /**
         * The field label, used as the error map key that getValidationError looks for.
         */
        private Object _id;

        public IPAddressModifyListener(Object id)
        {
            super();
            _id = id;
        }

        public void handleEvent(Event event)
        {

            if (event.data == null || event.data.toString().equals(""))
            {

                _errorManager.remove(_id);

            }
            else
            {
                _errorManager.put(_id, getOverrideErrorMessage());

            }

            // The bean is updated whether or not the address is valid.
            setData();

            updatePage();
        }

        public abstract void setData();

        public abstract String getOverrideErrorMessage();
    }
}
