/*
 * Builds a read-only wizard page that lists device details as label and text-box pairs in a
 * two-column grid. createControl creates the grid composite, then calls one helper per row; each
 * helper adds its label before its text box, so the call order fixes both the row order and which
 * column each widget lands in. The text boxes are kept in fields, but only the device name box is
 * given any text here.
 */
package com.dravera.pas.device.gui.dialog.parts;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class NewDeviceOverviewPage extends WizardPage {

    /**
     * Page name offered as a constant; the constructor still takes its name as an argument, so the
     * two only match if callers pass this value.
     */
    public static final String PAGE_NAME = "NewDeviceOverviewPage";

    private Text _deviceNameText;
    private Text _ipAddressText;
    private Text _deviceFamilyText;
    private Text _deviceTypeText;
    private Text _orderNoText;

    /**
     * The title and description appear in the wizard's title area when this page is shown.
     */
    public NewDeviceOverviewPage(String pageName) {
        super(pageName);
        setTitle("New Device Overview");
        setDescription("new device overview");
    }

    @Override
    public void createControl(Composite parent) {
        // Spacing is in pixels; two columns place each label to the left of its text box on one
        // row.
        final int verticalSpacing = 10;
        final int horizontalSpacing = 10;
        final int numColumns = 2;

        //top-level composite
        Composite composite = new Composite(parent, SWT.NONE);

        //layout
        GridLayout layout = new GridLayout();
        layout.verticalSpacing = verticalSpacing;
        layout.horizontalSpacing = horizontalSpacing;
        layout.numColumns = numColumns;
        composite.setLayout(layout);
        // FILL_BOTH only takes effect when the parent lays out its children with a GridLayout.
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        //DeviceNameText
        createDeviceNameControls(composite);

        //IpAddressText
        createIpAddressControls(composite);

        //DeviceFamilyText
        createDeviceFamilyControls(composite);

        //DeviceTypeText
        createDeviceTypeControls(composite);

        //OrderNoText
        createOrderNoControls(composite);

        // JFace expects createControl to register the page's top control here; without it the
        // wizard has no control to show for this page.
        setControl(composite);
    }

    private void createDeviceNameControls(Composite composite) {
        Label versionLabel = new Label(composite, SWT.LEFT);
        versionLabel.setText("Device Name");

        // READ_ONLY stops the user editing the value, while SINGLE and BORDER give a one-line
        // framed box that looks like an input field.
        _deviceNameText = new Text(composite, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
        _deviceNameText.setText("sldkjfs lkdf");
        // Neither direction grabs spare space, so the widthHint of 140 pixels sets the box's width
        // rather than the column stretching it.
        GridData deviceVersionGD = new GridData(32, GridData.CENTER, false, false);
        deviceVersionGD.widthHint = 140;
        _deviceNameText.setLayoutData(deviceVersionGD);
    }

    private void createIpAddressControls(Composite composite) {
        Label versionLabel = new Label(composite, SWT.LEFT);
        versionLabel.setText("IP Address:");

        _ipAddressText = new Text(composite, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
        GridData ipAddressGD = new GridData(32, GridData.CENTER, false, false);
        ipAddressGD.widthHint = 140;
        _ipAddressText.setLayoutData(ipAddressGD);
    }

    private void createDeviceFamilyControls(Composite composite) {
        Label versionLabel = new Label(composite, SWT.LEFT);
        versionLabel.setText("Device Family:");

        _deviceFamilyText = new Text(composite, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
        GridData ipAddressGD = new GridData(32, GridData.CENTER, false, false);
        ipAddressGD.widthHint = 140;
        _deviceFamilyText.setLayoutData(ipAddressGD);
    }

    private void createDeviceTypeControls(Composite composite) {
        Label versionLabel = new Label(composite, SWT.LEFT);
        versionLabel.setText("Device Type:");

        _deviceTypeText = new Text(composite, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
        GridData ipAddressGD = new GridData(32, GridData.CENTER, false, false);
        ipAddressGD.widthHint = 140;
        _deviceTypeText.setLayoutData(ipAddressGD);
    }

    private void createOrderNoControls(Composite composite) {
        Label versionLabel = new Label(composite, SWT.LEFT);
        versionLabel.setText("Order No:");

        _orderNoText = new Text(composite, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
        GridData ipAddressGD = new GridData(32, GridData.CENTER, false, false);
        ipAddressGD.widthHint = 140;
        _orderNoText.setLayoutData(ipAddressGD);
    }
}
