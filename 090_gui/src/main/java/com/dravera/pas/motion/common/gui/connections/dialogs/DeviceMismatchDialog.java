package com.dravera.pas.motion.common.gui.connections.dialogs;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.DeviceImageRetriever;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.ImageUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Shows the expected and the discovered device side by side, and lets the caller learn whether
 * only the serial numbers differ or the device types differ.
 */
public class DeviceMismatchDialog extends TitleAreaDialog {

	/**
	 * Kind of mismatch between the expected and the discovered device.
	 */
	public static enum MismatchType {
		/**
		 * Same names but different serial numbers
		 */
		SERIAL_MISMATCH,
		/**
		 * DEVICE TYPE names do not match
		 */
		DEVICE_TYPE_MISMATCH
	}

	private static final String WARNING_IMAGE_PATH = "images/icons/deviceMismatchWarnIcon32.png"; //$NON-NLS-1$

	private MotionDeviceWrapper _expectedDevice;
	private MotionDeviceWrapper _discoveredDevice;

	private Label _lblImageDeviceExpected;
	private Label _lblImageDeviceDiscovered;
	private Image _imageExpected;
	private Image _imageFound;
	private Label _lblDeviceExpected;
	private Label _lblNameOfDeviceExpected;
	private Label _lblSerialNumberDeviceExpected;
	private Label _lblSerialNumberDeviceExpected2;
	private Label _lblDeviceFound;
	private Label _lblNameOfDeviceDiscovered;
	private Label _lblSerialDeviceDiscovered;
	private Label _lblSerialDeviceDiscovered2;
	private final MismatchType _mismatchType;

	private static final int HIGHLIGHTCOLOR = SWT.COLOR_RED;
	protected static final double SCALEPERCENTAGE = 0.5;
	// Min height of the image label
	private static final int IMAGELABEL_MIN_HEIGHT = 180;

	/**
	 * Creates a new {@link DeviceMismatchDialog}. Provides the user with a dialog explaining the mismatch discovered and
	 * stored device
	 *
	 * @param parentShell
	 *            Parent shell
	 * @param discoveredDevice
	 *            The newly discovered device
	 * @param expectedDevice
	 *            The expected device stored
	 */
	public DeviceMismatchDialog(final Shell parentShell, final MotionDevice discoveredDevice, final MotionDevice expectedDevice) {
		super(parentShell);
		setHelpAvailable(false);
		this._expectedDevice = new MotionDeviceWrapper(expectedDevice);
		this._discoveredDevice = new MotionDeviceWrapper(discoveredDevice);
		// Fixed at construction. It is SERIAL_MISMATCH whenever the types are equal, even if the
		// serials turn out to match.
		this._mismatchType = determineMismatchType();
	}

	/**
	 * Creates dialog area.
	 *
	 * @param parent
	 *            parent composite
	 *
	 * @return dialog control
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		final Image warningImage = ResourceManager.getPluginImage("com.dravera.pas.motion.common.gui", "images/configwarning.gif"); //$NON-NLS-1$ //$NON-NLS-2$
		this.setTitleImage(warningImage);
		this.setTitle(Messages.DeviceMismatchDialog_DeviceConnection);

		// The two-column grid pairs each expected widget in the left column with its discovered
		// counterpart on the right, so widgets must be added in pairs.
		Group group = new Group(parent, SWT.NONE);

		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		group.setLayout(new GridLayout(2, false));

		this._lblDeviceExpected = new Label(group, SWT.CENTER);
		this._lblDeviceExpected.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD)); //$NON-NLS-1$
		this._lblDeviceExpected.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		this._lblDeviceExpected.setText(Messages.DeviceMismatchDialog_lblDeviceExpected);

		this._lblDeviceFound = new Label(group, SWT.CENTER);
		this._lblDeviceFound.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD)); //$NON-NLS-1$
		this._lblDeviceFound.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		this._lblDeviceFound.setText(Messages.DeviceMismatchDialog_lblDeviceFound);

		this._lblNameOfDeviceExpected = new Label(group, SWT.NONE);
		this._lblNameOfDeviceExpected.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		this._lblNameOfDeviceExpected.setText(_expectedDevice.getDeviceType().getLiteral());

		this._lblNameOfDeviceDiscovered = new Label(group, SWT.NONE);
		this._lblNameOfDeviceDiscovered.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		this._lblNameOfDeviceDiscovered.setText(_discoveredDevice.getDeviceType().getLiteral());
		
		// Serial labels exist only when the types are equal. determineCorrectTitleMessage reads
		// them only in that same case, so both checks must stay in line.
		if (checkDeviceTypesAreSame(_expectedDevice, _discoveredDevice)) {
			this.showSerialLabels(group);
		}

		this._lblImageDeviceExpected = new Label(group, SWT.CENTER | SWT.BORDER | SWT.SHADOW_IN);
		_lblImageDeviceExpected.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd__lblImageDeviceExpected = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd__lblImageDeviceExpected.minimumHeight = DeviceMismatchDialog.IMAGELABEL_MIN_HEIGHT;
		this._lblImageDeviceExpected
				.setLayoutData(gd__lblImageDeviceExpected);
		this._lblImageDeviceExpected.setImage(null);

		this._lblImageDeviceDiscovered = new Label(group, SWT.CENTER | SWT.BORDER | SWT.SHADOW_IN);
		_lblImageDeviceDiscovered.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd__lblImageDeviceDiscovered = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd__lblImageDeviceDiscovered.minimumHeight = DeviceMismatchDialog.IMAGELABEL_MIN_HEIGHT;
		this._lblImageDeviceDiscovered.setLayoutData(gd__lblImageDeviceDiscovered);
		this._lblImageDeviceDiscovered.setImage(null);

		// Both branches span two columns so the message sits below both images.
		if (this._mismatchType == MismatchType.SERIAL_MISMATCH) {
			Image warningIcon = GUIUtils.createImage("com.dravera.pas.motion.common.gui", WARNING_IMAGE_PATH); //$NON-NLS-1$
			Composite warningComposite = new Composite(group, SWT.NONE);
			warningComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
			warningComposite.setLayout(new GridLayout(2, false));

			Label warningMsg = new Label(warningComposite, SWT.NONE);
			warningMsg.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
			warningMsg.setImage(warningIcon);

			Label warningText = new Label(warningComposite, SWT.NONE);
			warningText.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
			warningText.setText(Messages.DeviceMismatchDialog_SerialNumberMismatchContinueMsg);
		} else {
			Label _lblProceedMessage = new Label(group, SWT.NONE);
			_lblProceedMessage.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			_lblProceedMessage.setImage(null);
			_lblProceedMessage.setText(Messages.DeviceMismatchDialog_ProceedMessage);
		}

		this.setImages();
		determineCorrectTitleMessage();
		// Returns the parent instead of the group. The group is already laid out inside it.
		return parent;
	}

	/**
	 * Returns the MismatchType - which type of device configuration mismatch occurred
	 *
	 * @return The mismatch between physically found and stored device
	 */
	public MismatchType getMismatchType() {
		return this._mismatchType;
	}

	/**
	 * Creates buttons for button bar (OK/CANCEL).
	 *
	 * @param parent
	 *            parent composite
	 */
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		super.createButtonsForButtonBar(parent);
		Button cancelButton = getButton(IDialogConstants.CANCEL_ID);
		// Cancel is the default button and gets focus so that pressing Enter does not accept a
		// mismatched device by accident.
		cancelButton.getShell().setDefaultButton(cancelButton);
		cancelButton.forceFocus();
	}

	/**
	 *
	 * Overwrites the serial number of the expected {@link MotionDevice} with the serial number of the discovered
	 * device
	 *
	 */
	public void overwriteOfflineSerialWithOnline() {
		String discoveredSno = this._discoveredDevice.getSerialNumber();

		try {
			// Writes through the wrapper of the expected device. Failures are only logged and are
			// not reported to the caller.
			this._expectedDevice.setSerialNumber(discoveredSno);
		} catch (ExecutionException e) {
			MotionLogger.logError(e);
		}
	}

	/**
	 * Creates the labels showing the serial numbers of the expected and the discovered device
	 *
	 * @param group
	 *            The containing group
	 */
	private void showSerialLabels(Group group) {
		this._lblSerialNumberDeviceExpected = new Label(group, SWT.NONE);
		this._lblSerialNumberDeviceExpected.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));

		this._lblSerialDeviceDiscovered = new Label(group, SWT.NONE);
		this._lblSerialDeviceDiscovered.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));

		this._lblSerialNumberDeviceExpected2 = new Label(group, SWT.NONE);
		this._lblSerialNumberDeviceExpected2.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));

		this._lblSerialDeviceDiscovered2 = new Label(group, SWT.NONE);
		this._lblSerialDeviceDiscovered2.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));

		// The discovered device fills the right column and the expected device the left, in line
		// with the header labels.
		this.setLabelsForSerialNumbers(this._discoveredDevice, this._lblSerialDeviceDiscovered, this._lblSerialDeviceDiscovered2);
		this.setLabelsForSerialNumbers(this._expectedDevice, this._lblSerialNumberDeviceExpected, this._lblSerialNumberDeviceExpected2);
	}

	/**
	 * Determines the correct message for the title area of the dialog. Sets devicetype labels and serial number
	 * labels to error color (red) if they are not matching and shows a short message if something is found different
	 * than expected
	 */
	private void determineCorrectTitleMessage() {
		if ((this._expectedDevice != null) && (this._discoveredDevice != null)) {
			// Device Name
			if (!this._discoveredDevice.getDeviceType().equals(this._expectedDevice.getDeviceType())) {
				setMessage(Messages.DeviceMismatchDialog_Message);

				this.highlightLabelsForDeviceTypes();
			} else {
				boolean serialsMatching = false;

				ArrayList<String> serialsFound = new ArrayList<String>();
				// The comparison uses the label texts, including the category prefix, not the raw
				// serial numbers. Two devices of one type get the same prefix, so only the numbers
				// decide the result.
				serialsFound.add(this._lblSerialDeviceDiscovered.getText());
				serialsFound.add(this._lblSerialDeviceDiscovered2.getText());

				ArrayList<String> serialsDiscovered = new ArrayList<String>();
				serialsDiscovered.add(this._lblSerialNumberDeviceExpected.getText());
				serialsDiscovered.add(this._lblSerialNumberDeviceExpected2.getText());

				serialsMatching = checkSerialNumbers(serialsFound, serialsDiscovered);

				// Not matching, higlight on label
				if (!serialsMatching) {
					setMessage(Messages.DeviceMismatchDialog_SerialMismatch, IMessageProvider.WARNING);
					this.highlightLabelsForSerials();
				}
			}
		}

	}

	/**
	 * Checks the serial numbers in each array if they are matching
	 *
	 * @param serialsFound
	 *            The array of the serilas of the device which we are trying to connect to
	 * @param serialsDiscovered
	 *            The array of the serilas of the device which we have stored in the PilzProject
	 * @return <code>true</code> if the serial numbers are matching (same index)
	 */
	protected boolean checkSerialNumbers(ArrayList<String> serialsFound, ArrayList<String> serialsDiscovered) {
		// The lists are equal only if the elements match in the same order. For example, a
		// controller with "A" and a drive with "B" does not match "B" and "A".
		boolean doSerialsMatch = serialsDiscovered.equals(serialsFound);
		return doSerialsMatch;
	}

	/**
	 *
	 * Check if two {@link MotionDevice} instances have the same device type.
	 *
	 * @param device1
	 *            Looking at device type of this {@link MotionDeviceWrapper}.
	 * @param device2
	 *            Looking at device type of this {@link MotionDeviceWrapper}.
	 * @return <code>true</code> if both {@link MotionDevice} hast the same type.
	 */
	protected boolean checkDeviceTypesAreSame(MotionDeviceWrapper device1, MotionDeviceWrapper device2) {
		boolean areSame = false;
		if (device1.getDeviceType().equals(device2.getDeviceType())) {
			areSame = true;
		}
		return areSame;
	}

	/**
	 * Determines the mismatch type
	 *
	 * @return mismatch type
	 */
	private MismatchType determineMismatchType() {
		return checkDeviceTypesAreSame(this._expectedDevice, this._discoveredDevice) ? MismatchType.SERIAL_MISMATCH : MismatchType.DEVICE_TYPE_MISMATCH;
	}

	/**
	 * Sets the serial numbers of the device to the labels depending on the device category
	 *
	 * @param device
	 *            MotionDeviceWrapper for which we want the serial number
	 * @param label1
	 *            Label for the first serial number of the device
	 * @param label2
	 *            Label for the second serial number of the device
	 */
	private void setLabelsForSerialNumbers(MotionDeviceWrapper device, Label label1, Label label2) {

		String[] serialsForDeviceExpected = device.getAllSerialNumbers();

		MotionDeviceTypeHelper.Category category = MotionDeviceTypeHelper.getCategoryForMotionDevice(device.getDevice());

		// Index 1 is read only for CONTROLLER_DRIVE, so getAllSerialNumbers must return at least
		// two entries for that category and at least one for CONTROLLER or DRIVE.
		switch (category) {
		case CONTROLLER:
			label1.setText(Messages.DeviceMismatchDialog_SerialController + " " + serialsForDeviceExpected[0]);
			label2.setText(""); //$NON-NLS-1$
			break;
		case DRIVE:
			label1.setText(Messages.DeviceMismatchDialog_SerialDrive + " " + serialsForDeviceExpected[0]);
			label2.setText(""); //$NON-NLS-1$
			break;
		case CONTROLLER_DRIVE:
			label1.setText(Messages.DeviceMismatchDialog_SerialController + " " + serialsForDeviceExpected[0]);
			label2.setText(Messages.DeviceMismatchDialog_SerialDrive + " " + serialsForDeviceExpected[1]);
			break;
		default:
			// Unknown categories show blank serials, so the serials of two such devices always
			// compare as equal.
			label1.setText(""); //$NON-NLS-1$
			label2.setText(""); //$NON-NLS-1$
			break;
		}
	}

	/**
	 * Sets the images for the corresponding labels
	 */
	private void setImages() {
		this._imageExpected = DeviceImageRetriever.getImageForDevice(this._expectedDevice.getDevice());
		// The images are drawn at half size. For example, a 200-pixel-wide device image is shown
		// 100 pixels wide.
		Image _imageExpectedScaled = ImageUtils.getNewScaledImage(this._imageExpected, SCALEPERCENTAGE);

		this._imageFound = DeviceImageRetriever.getImageForDevice(this._discoveredDevice.getDevice());
		Image _imageFoundScaled = ImageUtils.getNewScaledImage(this._imageFound, SCALEPERCENTAGE);

		this._lblImageDeviceExpected.setImage(_imageExpectedScaled);
		this._lblImageDeviceDiscovered.setImage(_imageFoundScaled);
	}

	/**
	 * Sets the label foreground to red, if the serial numbers are not matching
	 */
	private void highlightLabelsForSerials() {
		// Each row is highlighted on its own, so only the differing controller or drive serial
		// turns red.
		if (!this._lblSerialDeviceDiscovered.getText().equals(this._lblSerialNumberDeviceExpected.getText())) {
			this._lblSerialDeviceDiscovered.setForeground(SWTResourceManager.getColor(HIGHLIGHTCOLOR));
			this._lblSerialNumberDeviceExpected.setForeground(SWTResourceManager.getColor(HIGHLIGHTCOLOR));
		}

		if (!this._lblSerialDeviceDiscovered2.getText().equals(this._lblSerialNumberDeviceExpected2.getText())) {
			this._lblSerialDeviceDiscovered2.setForeground(SWTResourceManager.getColor(HIGHLIGHTCOLOR));
			this._lblSerialNumberDeviceExpected2.setForeground(SWTResourceManager.getColor(HIGHLIGHTCOLOR));
		}
	}

	/**
	 * Sets the label foreground to red, if the Device type is not matching
	 */
	private void highlightLabelsForDeviceTypes() {
		this._lblNameOfDeviceExpected.setForeground(SWTResourceManager.getColor(HIGHLIGHTCOLOR));
		this._lblNameOfDeviceDiscovered.setForeground(SWTResourceManager.getColor(HIGHLIGHTCOLOR));
	}

	/**
	 * Configures dialog shell.
	 *
	 * @param shell
	 *            dialog shell
	 */
	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.DeviceMismatchDialog_Title);
	}
}
