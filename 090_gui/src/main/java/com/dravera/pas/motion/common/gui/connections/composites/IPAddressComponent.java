package com.dravera.pas.motion.common.gui.connections.composites;

import com.dravera.pas.motion.common.logic.validation.ValidateIPAddress;
import com.dravera.pas.motion.common.logic.validation.VerifyIPDigitListener;

import java.util.StringTokenizer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A custom component for handling IP address entry. 
 *
 */
public class IPAddressComponent extends Composite {

	/**
	 * Name of first element in IP address.
	 */
	public static final String IPADDR_1_TEXT_NAME = "IPADDR_1_TEXT_NAME";

	/**
	 * Name of second element in IP address.
	 */
	public static final String IPADDR_2_TEXT_NAME = "IPADDR_2_TEXT_NAME";

	/**
	 * Name of third element in IP address.
	 */
	public static final String IPADDR_3_TEXT_NAME = "IPADDR_3_TEXT_NAME";

	/**
	 * Name of fourth element in IP address.
	 */
	public static final String IPADDR_4_TEXT_NAME = "IPADDR_4_TEXT_NAME";

	// Number of Digits allowable for an IP Address
	private static final int MIN_DIGITS = 1;
	/**
	 * Matches the text limit set on each box, so no box can hold more than three characters.
	 */
	private static final int MAX_DIGITS = 3;

	// Min / Max value for a IP Address component value
	private static final int MIN = 0;
	/**
	 * Exclusive upper bound: allNumbersWithinRange accepts 0 to 255, so 256 is rejected and 255
	 * passes.
	 */
	private static final int MAX = 256;

	// Default initial value for any IP Address
	private static final String DEFAULT_IP_FIELD_VALUE = "0";

	// Delimiter for IP Address digits
	private static final String DELIM = ".";

	// Current values of the four IP address parts and the text box for each part
	private String[] _ipAddress;
	private Text _ipDigit1;
	private Text _ipDigit2;
	private Text _ipDigit3;
	private Text _ipDigit4;

	/**
	 * Manages auto selection when receiving focus
	 */
	private static class IPDigitFocusListener implements FocusListener {
		@Override
		public void focusGained(FocusEvent e) {
			if (e.widget instanceof Text) {
				Text ipText = (Text) e.widget;
				// Whenever we get focus, make sure all contents inside it are
				// selected - easy entry/editing
				ipText.selectAll();
			}
		}

		@Override
		public void focusLost(FocusEvent e) {
		}
	}

	private IObservableConnectionSettingsComposite _observableComposite;
	private boolean _allowReservedAdresses = false;

	/**
	 * Create a composite which will take a String and convert it to an IP
	 * Address.
	 *
	 * @param parent
	 *            The parent for this component.
	 * @param observableComposite
	 *            IObservableConnectionSettings object which will allow this
	 *            composite to notify parent elements of validation error
	 *            updates.
	 */
	public IPAddressComponent(Composite parent,
			IObservableConnectionSettingsComposite observableComposite) {
		super(parent, SWT.NONE);

		_ipAddress = new String[4];
		_ipAddress[0] = DEFAULT_IP_FIELD_VALUE;
		_ipAddress[1] = DEFAULT_IP_FIELD_VALUE;
		_ipAddress[2] = DEFAULT_IP_FIELD_VALUE;
		_ipAddress[3] = DEFAULT_IP_FIELD_VALUE;

		// The boxes read _ipAddress while being built, so the array must be filled first.
		createIPTextBox();
		_observableComposite = observableComposite;
	}

	public Text getFirstDigit() {
		return _ipDigit1;
	}

	public Text getSecondDigit() {
		return _ipDigit2;
	}

	public Text getThirdDigit() {
		return _ipDigit3;
	}

	public Text getFourthDigit() {
		return _ipDigit4;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		_ipDigit1.setEnabled(enabled);
		_ipDigit2.setEnabled(enabled);
		_ipDigit3.setEnabled(enabled);
		_ipDigit4.setEnabled(enabled);
	}

	/**
	 * Set the IP Address of this component.
	 *
	 * @param ipAddress
	 *            The IP address to set.
	 */
	public void setIpAddress(String ipAddress) {
		// Only four parts are kept; tokens beyond the fourth are ignored, and missing parts are
		// left empty in their boxes.
		String[] ipAddressArray = new String[4];
		StringTokenizer tokenizer = new StringTokenizer(ipAddress, DELIM);
		int currIndex = 0;
		while (tokenizer.hasMoreTokens() && currIndex < ipAddressArray.length) {
			ipAddressArray[currIndex] = tokenizer.nextToken();
			++currIndex;
		}
		for (; currIndex < ipAddressArray.length; ++currIndex) {
			ipAddressArray[currIndex] = "";
		}
		// The listeners added below write into this new array, so the previous array stops
		// tracking the boxes.
		_ipAddress = ipAddressArray;
		_ipDigit1.setText(ipAddressArray[0]);
		_ipDigit2.setText(ipAddressArray[1]);
		_ipDigit3.setText(ipAddressArray[2]);
		_ipDigit4.setText(ipAddressArray[3]);

		// Each call adds another set of listeners without removing earlier ones, so calling this
		// repeatedly stacks listeners that each notify the observer on every edit.
		_ipDigit1.addModifyListener(new ModifyIPDigitListener(0, _ipAddress));
		_ipDigit2.addModifyListener(new ModifyIPDigitListener(1, _ipAddress));
		_ipDigit3.addModifyListener(new ModifyIPDigitListener(2, _ipAddress));
		_ipDigit4.addModifyListener(new ModifyIPDigitListener(3, _ipAddress));
	}

	/**
	 * Create the 4 text entry boxes for the device IP address.
	 *
	 * Formatted as: # . # . # . #
	 *
	 * Only 1-3 Digits accepted per-box
	 */
	private void createIPTextBox() {
		GridLayout gridLayout = new GridLayout();
		// Seven columns: four number boxes and the three dot separators between them, in that
		// order.
		gridLayout.numColumns = 7;
		gridLayout.marginLeft = 0;
		gridLayout.marginWidth = 0;

		this.setLayout(gridLayout);

		_ipDigit1 = newIPTextNumber(this);
		_ipDigit1.setData("name", IPADDR_1_TEXT_NAME);
		_ipDigit1.setText(_ipAddress[0]);
		newIPTextDot(this);

		_ipDigit2 = newIPTextNumber(this);
		_ipDigit2.setData("name", IPADDR_2_TEXT_NAME);
		_ipDigit2.setText(_ipAddress[1]);
		newIPTextDot(this);

		_ipDigit3 = newIPTextNumber(this);
		_ipDigit3.setData("name", IPADDR_3_TEXT_NAME);
		_ipDigit3.setText(_ipAddress[2]);
		newIPTextDot(this);

		_ipDigit4 = newIPTextNumber(this);
		_ipDigit4.setData("name", IPADDR_4_TEXT_NAME);
		_ipDigit4.setText(_ipAddress[3]);

		// Added after the initial text is set, so the default values are not passed through digit
		// verification.
		_ipDigit1.addVerifyListener(new VerifyIPDigitListener());
		_ipDigit2.addVerifyListener(new VerifyIPDigitListener());
		_ipDigit3.addVerifyListener(new VerifyIPDigitListener());
		_ipDigit4.addVerifyListener(new VerifyIPDigitListener());

		// Select the contents of an IP text box when it gains focus
		IPDigitFocusListener idfl = new IPDigitFocusListener();
		_ipDigit1.addFocusListener(idfl);
		_ipDigit2.addFocusListener(idfl);
		_ipDigit3.addFocusListener(idfl);
		_ipDigit4.addFocusListener(idfl);

		// Select first digit box
		_ipDigit1.forceFocus();
		_ipDigit1.selectAll();
	}

	/**
	 * Create a new Text widget for IP address entry.
	 *
	 * @param area
	 *            The parent widget to attach this Text object to.
	 *
	 * @return The created Text object.
	 */
	private Text newIPTextNumber(Composite area) //
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.LEFT;
		gridData.widthHint = 20;

		// Each box has its own default "0"; createIPTextBox then overwrites it from _ipAddress.
		Text text = new Text(area, SWT.CENTER | SWT.BORDER);

		text.setLayoutData(gridData);
		text.setTextLimit(MAX_DIGITS);
		text.setText(DEFAULT_IP_FIELD_VALUE);

		// Lets code holding only a box find this component through its data.
		text.setData("ParentComposite", this);
		return text;
	}

	/**
	 * Create the seperators between each IP address field.
	 *
	 * @param composite
	 *            The parent composite.
	 */
	private void newIPTextDot(Composite composite) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.NONE;
		gridData.widthHint = 2;
		Text text = new Text(composite, SWT.CENTER);
		text.setLayoutData(gridData);
		// Disabled so the dot can't be focused or edited; the white background keeps it from
		// looking greyed out.
		text.setEnabled(false);
		// A new Color is created for every separator.
		text.setBackground(new Color(text.getDisplay(), 255, 255, 255));
		text.setText(DELIM);
	}

	/**
	 * Return the Text object that currently has been selected.
	 *
	 * @return Refrence to Text object.
	 */
	public Text getCurrentAddressBox() {
		Text box = null;
		if (_ipDigit1.isFocusControl()) {
			box = _ipDigit1;
		} else if (_ipDigit2.isFocusControl()) {
			box = _ipDigit2;
		} else if (_ipDigit3.isFocusControl()) {
			box = _ipDigit3;
		} else if (_ipDigit4.isFocusControl()) {
			box = _ipDigit4;
		}
		return box;
	}

	/**
	 * Return the next Text object in the sequence.
	 *
	 * @return Reference to text object.
	 */
	public Text getNextAddressBox() {
		// Returns null when none of the four boxes has focus.
		Text box = null;

		if (_ipDigit1.isFocusControl()) {
			box = _ipDigit2;
		} else if (_ipDigit2.isFocusControl()) {
			box = _ipDigit3;
		} else if (_ipDigit3.isFocusControl()) {
			box = _ipDigit4;
		} else if (_ipDigit4.isFocusControl()) {
			// Wraps around: the box after the fourth is the first, and previous wraps the other
			// way.
			box = _ipDigit1;
		}
		return box;
	}

	/**
	 * Return the previous Text object in the sequence.
	 *
	 * @return reference to text object.
	 */
	public Text getPreviousAddressBox() {
		Text box = null;

		if (_ipDigit1.isFocusControl()) {
			box = _ipDigit4;
		} else if (_ipDigit2.isFocusControl()) {
			box = _ipDigit1;
		} else if (_ipDigit3.isFocusControl()) {
			box = _ipDigit2;
		} else if (_ipDigit4.isFocusControl()) {
			box = _ipDigit3;
		}

		return box;
	}

	/**
	 * Obtain information about which text box is in focus.
	 *
	 * @return index of the focused text box, 0 if none has focus
	 */
	public int getCurrentAddressBoxIndex() {
		if (_ipDigit1.isFocusControl()) {
			return 0;
		} else if (_ipDigit2.isFocusControl()) {
			return 1;
		} else if (_ipDigit3.isFocusControl()) {
			return 2;
		} else if (_ipDigit4.isFocusControl()) {
			return 3;
		}
		// Also 0 when nothing has focus, so this can't be told apart from the first box being
		// focused.
		return 0;

	}

	/**
	 * Listener for each IP Address text box. Manages change in text box value.
	 *
	 *
	 */
	private class ModifyIPDigitListener implements ModifyListener {

		private int ipDigit = 0;
		private String[] ipAddress = new String[4];

		public ModifyIPDigitListener(int ipDigit, String[] ipAddress) {
			super();
			this.ipDigit = ipDigit;
			this.ipAddress = ipAddress;
		}

		@Override
		public void modifyText(ModifyEvent e) {
			// A value that fails validateDigit leaves the stored part unchanged, but the observer
			// is still notified so it can re-check the visible text.
			String ipDigitString = ((Text) e.getSource()).getText().toString();

			if (ValidateIPAddress.validateDigit(ipDigitString)) {
				ipAddress[ipDigit] = ipDigitString;
			}

			if (_observableComposite != null) {
				_observableComposite.notifyObserverOfValidationState();
			}
		}

	}

	private boolean allNumbersWithinRange() {
		// Reads the visible text, not _ipAddress, and throws NumberFormatException on empty or
		// non-numeric text; ipIsValid checks lengths first for that reason.
		int octet1 = Integer.parseInt(_ipDigit1.getText());
		int octet2 = Integer.parseInt(_ipDigit2.getText());
		int octet3 = Integer.parseInt(_ipDigit3.getText());
		int octet4 = Integer.parseInt(_ipDigit4.getText());

		if ((octet1 >= MIN && octet1 < MAX) && (octet2 >= MIN && octet2 < MAX)
				&& (octet3 >= MIN && octet3 < MAX)
				&& (octet4 >= MIN && octet4 < MAX)) {
			return true;
		}
		return false;
	}

	public boolean ipIsValid() {
		boolean isValid = false;

		// The length checks come first in the && chain, so an empty box is rejected before any
		// parsing.
		if (_ipDigit1.getText().length() <= MAX_DIGITS
				&& _ipDigit1.getText().length() >= MIN_DIGITS
				&& _ipDigit2.getText().length() <= MAX_DIGITS
				&& _ipDigit2.getText().length() >= MIN_DIGITS
				&& _ipDigit3.getText().length() <= MAX_DIGITS
				&& _ipDigit3.getText().length() >= MIN_DIGITS
				&& _ipDigit4.getText().length() <= MAX_DIGITS
				&& _ipDigit4.getText().length() >= MIN_DIGITS
				&& validateAddressAgainstKnownIPAddresses()) {

			if (allNumbersWithinRange()) {
				isValid = true;
			} else {
				isValid = false;
			}

		}
		return isValid;

	}

	/**
	 * Validate that the IP Address is not reserved e.g 0.0.0.0 (can't be
	 * contacted) or 255.255.255.255 (is broadcast IP Address)
	 */
	protected boolean validateAddressAgainstKnownIPAddresses() {

		boolean isValid = true;

		if (!_allowReservedAdresses) {
			String add1 = "0.0.0.0";
			String add2 = "255.255.255.255";
			String[] addressToValidate = new String[] { add1, add2 };

			for (String address : addressToValidate) {
				if (getAddressAsString().equals(address)) {
					isValid = false;
					break;
				}
			}
		}
		return isValid;
	}

	/**
	 * Set that the composite should allow special reserved addresses, such as 0.0.0.0 and 255.255.255.255
	 * @param allow
	 */
	public void setAllowReserved(boolean allow){
		_allowReservedAdresses = allow;
	}
	
	
	public String getAddressAsString() {
		final StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(getFirstDigit().getText());
		stringBuilder.append(DELIM);
		stringBuilder.append(getSecondDigit().getText());
		stringBuilder.append(DELIM);
		stringBuilder.append(getThirdDigit().getText());
		stringBuilder.append(DELIM);
		stringBuilder.append(getFourthDigit().getText());
		return stringBuilder.toString();
	}

}
