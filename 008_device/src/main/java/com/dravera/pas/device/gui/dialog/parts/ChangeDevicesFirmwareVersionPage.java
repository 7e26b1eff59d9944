/*
 * Offers a read-only combo of firmware release cycle numbers that all the given devices support,
 * each shown as a firmware version string, so the devices can be changed to one version together.
 * Building the page first creates the combo. It then asks the DDF service for each device's
 * available numbers and intersects them. It picks the device whose list begins with that
 * intersection to turn numbers into labels, and fills the combo in reverse order. A two-slot
 * message array decides the page message: slot 0 holds the outcome of that setup, slot 1 any
 * message set from outside, and slot 0 wins.
 */
package com.dravera.pas.device.gui.dialog.parts;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.utils.DeviceVersionChangeValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ChangeDevicesFirmwareVersionPage extends WizardPage {

    private ComboViewer _deviceReleaseCycleNumberCombo;

    private List<Device> _devices = null;

    private IDDFService _ddfService = null;

    /**
     * Release cycle number preselected when the page was built, or 0 when the devices did not all
     * share one; exposed through getInitialVersion.
     */
    private int _initialVersion;

    /**
     * message tupples array.
     *
     * 0-Overall check from the logic
     *
     * 1-Message from onChange listener
     *
     */
    private DialogMessageTuple[] _mtuples =
    {
        new DialogMessageTuple(), new DialogMessageTuple()
    };

    /**
     * @param pageName
     * @param device
     */
    public ChangeDevicesFirmwareVersionPage(String pageName, List<Device> device)
    {

        super(pageName);
        // The DDF service is fetched once here and used both for the available numbers and for the
        // version labels.
        _ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        _devices = device;
    }

    /**
     * @param parent
     */
    @Override
    public void createControl(Composite parent)
    {
        Composite composite = new Composite(parent, SWT.NONE);
        
        GridLayout layout = new GridLayout();
        layout.verticalSpacing = 10;
        layout.horizontalSpacing = 10;
        layout.numColumns = 2;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // The combo must exist before setReleaseCycleNumbers fills it. The message is shown only
        // after that call, because setReleaseCycleNumbers writes slot 0.
        createDeviceVersionControls(composite);
        setReleaseCycleNumbers(_devices);

        setControl(composite);
        setErrorMessage();
    }

    /**
     * @return the combo width hint, 10% wider than the base size
     */
    private int getComboBoxSize()
    {
        int size = 154;
        // 154 + 15.4 = 169.4, which the int cast truncates to a width hint of 169.
        return (int) (size + 0.1 * size);
    }

    /**
     * @param message
     * @param code
     */
    public void setOtherMessage(String message, int code)
    {
        _mtuples[1].message = message;
        _mtuples[1].code = code;
        setErrorMessage();
    }

    private void setErrorMessage()
    {

        // Priority: the setup message in slot 0, then the external message in slot 1, else the
        // default description as information.
        if (_mtuples[0].message != null)
        {
            setMessage(_mtuples[0].message, _mtuples[0].code);
        }
        else if (_mtuples[1].message != null)
        {
            setMessage(_mtuples[1].message, _mtuples[1].code);
        }
        else
        {
            setMessage(Messages.ChangeDeviceWizard_LABEL_Title_Description, IMessageProvider.INFORMATION);
        }
    }

    /**
     * @param composite
     */
    private void createDeviceVersionControls(Composite composite)
    {
        Label versionLabel = new Label(composite, SWT.LEFT);
        versionLabel.setText(Messages.Device_Version_LABEL);

        _deviceReleaseCycleNumberCombo = new ComboViewer(composite, SWT.READ_ONLY | SWT.DROP_DOWN | SWT.BORDER);
        _deviceReleaseCycleNumberCombo.setContentProvider(new ArrayContentProvider());

        _deviceReleaseCycleNumberCombo.setLabelProvider(new LabelProvider()
        {
            @Override
            public String getText(final Object element)
            {
                Integer releaseCycleNumber = (Integer) element;

                // Every number is labelled through the order number of limitingDevice, which
                // getCommonVersions sets before the combo receives its input.
                return _ddfService.getFirmwareVersion(limitingDevice.getOrderNo(), releaseCycleNumber);
            }

        });

        _deviceReleaseCycleNumberCombo.addSelectionChangedListener(new ISelectionChangedListener()
        {
            @Override
            public void selectionChanged(final SelectionChangedEvent event)
            {

                // Once a real number is chosen, the default description replaces the shown message
                // without clearing the tuples, so a later setErrorMessage call can bring a tuple
                // message back.
                if (getSelectedReleaseCycleNumber() != 0)
                {
                    setMessage(Messages.ChangeDeviceWizard_LABEL_Title_Description, IMessageProvider.INFORMATION);
                }

            }
        });

        GridDataFactory gdf = GridDataFactory.fillDefaults().grab(false, false).align(SWT.BEGINNING, SWT.CENTER).hint(getComboBoxSize(), 0);
        gdf.applyTo(_deviceReleaseCycleNumberCombo.getControl());
    }

    /**
     * @return the selected release cycle number, or 0 if nothing is selected
     */
    public Integer getSelectedReleaseCycleNumber()
    {
        IStructuredSelection iStructuredSelection = (IStructuredSelection) _deviceReleaseCycleNumberCombo.getSelection();
        Object firstElement = iStructuredSelection.getFirstElement();

        // The combo only holds Integers, so the element is unboxed; no selection maps to 0.
        int releaseCycleNumber = firstElement == null ? 0 : (int) firstElement;

        return releaseCycleNumber;
    }

    /**
     * @param devices
     */
    private void setReleaseCycleNumbers(List<Device> devices)
    {
        List<Integer> commIntegers = getCommonVersions(devices);

        _deviceReleaseCycleNumberCombo.getControl().setEnabled(true);

        // setInput triggers labelling, which needs the limitingDevice set by the call above.
        _deviceReleaseCycleNumberCombo.setInput(commIntegers);

        // Preselect only when every device reports the same current number: for example 5, 5, 5
        // selects 5, while 5, 6 leaves the combo empty.
        if (devices.stream().map(e -> e.getReleaseCycleNumber()).collect(Collectors.toSet()).size() == 1)
        {
            _deviceReleaseCycleNumberCombo.setSelection(new StructuredSelection(devices.get(0).getReleaseCycleNumber()));

        }
        _initialVersion = getSelectedReleaseCycleNumber();

        // The devices differ but a shared choice exists, so the user is told to pick one.
        if (getSelectedReleaseCycleNumber() == 0 && !commIntegers.isEmpty())
        {
            _mtuples[0].message = Messages.ChangeDeviceWizard_Warning_MSG_No_Common_Firmware_Version;
            _mtuples[0].code = IMessageProvider.INFORMATION;
        }
        // No shared number at all: the combo is disabled and this message takes slot 0, replacing
        // the one above.
        if (commIntegers.isEmpty())
        {
            _mtuples[0].message = Messages.ChangeDeviceWizard_Warning_MSG_No_Common_Firmware_Version_Not_Change;
            _mtuples[0].code = IMessageProvider.INFORMATION;
            _deviceReleaseCycleNumberCombo.getControl().setEnabled(false);
        }

    }

    private Device limitingDevice = null;

    /**
     * Expects at least one device, since the first device's list seeds the intersection. Example:
     * [1,2,3] and [2,3,4] give [2,3], kept in the first list's order.
     */
    private List<Integer> getCommonVersions(List<Device> devices)
    {

        List<List<Integer>> devicesVersionList = devices.stream().map(e ->
        {
            return _ddfService.getAvailableReleaseCycleNumbers(e.getOrderNo());
              
        }).collect(Collectors.toList());

        List<Integer> commIntegers = new ArrayList<>(devicesVersionList.get(0));
        devicesVersionList.forEach(e -> commIntegers.retainAll(e));

        // Runs the validator once per device with the shared list and that device's product type,
        // before the label device is chosen.
        devices.forEach(e -> DeviceVersionChangeValidator.validReleaseCycleNumbers(commIntegers, e.getProductType()));

        // the device whose available versions start with the common versions, otherwise the first one
        limitingDevice = devices.stream().filter(e ->
        {

            List<Integer> orders = _ddfService.getAvailableReleaseCycleNumbers(e.getOrderNo());

            // indexOfSubList returns 0 only when the device's list begins with the shared numbers
            // in the same order, e.g. [2,3,4] against [2,3]; any other position or -1 rejects the
            // device.
            int startIndex = Collections.indexOfSubList(orders, commIntegers);
            if (startIndex == 0)
            {
                return true;
            }
            return false;

        }).findFirst().orElse(devices.get(0));

        // Reversed for display, so [2,3] is offered as 3 then 2.
        Collections.reverse(commIntegers);
        return commIntegers;

    }

    public int getInitialVersion()
    {
        return _initialVersion;
    }
}
