/*
 * SWT composite for entering an IPv4-style address as four text fields separated by three disabled
 * dot fields in a seven-column grid. createIPTextBox must run before any other method that touches
 * the fields, since they stay null until then. Each field gets traverse, digit-verify and modify
 * listeners, and the first three also get a key listener; the modify listeners are handed the
 * ipAddress array and their field index. Fields are read back with getIPAddress or
 * getIPAddressFields and set with setIPAddress, and the focus helpers report which field is active
 * and its neighbours.
 */
package com.dravera.pas.platform.gui.common.ipAddressComponent;

import com.dravera.pas.platform.gui.common.ipAddressComponent.listeners.IPAddressTraverseListener;
import com.dravera.pas.platform.gui.common.ipAddressComponent.listeners.ModifyIPDigitListener;
import com.dravera.pas.platform.gui.common.ipAddressComponent.listeners.ThreeDigitsEnteredListener;
import com.dravera.pas.platform.gui.common.ipAddressComponent.listeners.VerifyDigitListener;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

public class IPAddressComponent extends Composite {

	private static final String EMPTY = "";

	private static final String ZERO = "0";

	private static final char DOT = '.';

	/**
	 * Octet strings in field order. The array is passed by reference to the modify listeners when
	 * they are created, and getIPAddress and setIPAddress replace it with a different array.
	 */
	public String ipAddress[] = { "0", "0", "0", "0" };

	Text ipDigit1;

	Text ipDigit2;

	/**
	 * Near-white colour for the dot fields and for enabled children; this component owns it and
	 * frees it through the parent's dispose listener.
	 */
	private Color _offGrey;

	Text ipDigit3;

	Text ipDigit4;
	
	public Text getIpDigit1() {
		return ipDigit1;
	}

	public void setIpDigit1(Text ipDigit1) {
		this.ipDigit1 = ipDigit1;
	}

	public Text getIpDigit2() {
		return ipDigit2;
	}

	public void setIpDigit2(Text ipDigit2) {
		this.ipDigit2 = ipDigit2;
	}

	public Text getIpDigit3() {
		return ipDigit3;
	}

	public void setIpDigit3(Text ipDigit3) {
		this.ipDigit3 = ipDigit3;
	}

	public Text getIpDigit4() {
		return ipDigit4;
	}

	public void setIpDigit4(Text ipDigit4) {
		this.ipDigit4 = ipDigit4;
	}

	/**
	 * Collects messages appended through setErrorMessages; nothing shown here clears it.
	 */
	ArrayList<String> errorMessages = new ArrayList<String>();

	Composite composite = null;

	public IPAddressComponent(Composite parent, int style) {
		super(parent, style);

		GridLayout gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = 0;
		gridLayout.numColumns = 7;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		setLayout(gridLayout);
		composite = this;
		_offGrey = new Color(Display.getCurrent(), 254, 254, 254);

		parent.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				_offGrey.dispose();
				_offGrey = null;
			}
		});
	}

	/**
	 * Builds the fields inside this component, then overwrites them with the given octets, or
	 * clears all four if the array does not have exactly four elements.
	 */
	public void createIPTextBox(String[] defaultIPAddress) {
		createIPTextBox(composite);
		setDefaultIPAddress(defaultIPAddress);
	}

	public void createIPTextBox(Composite composite) {

		ipDigit1 = newIPTextNumber(composite);
		ipDigit1.setText(ipAddress[0]);
		newIPTextDot(composite);

		ipDigit2 = newIPTextNumber(composite);
		ipDigit2.setText(ipAddress[1]);
		newIPTextDot(composite);

		ipDigit3 = newIPTextNumber(composite);
		ipDigit3.setText(ipAddress[2]);
		newIPTextDot(composite);

		ipDigit4 = newIPTextNumber(composite);
		ipDigit4.setText(ipAddress[3]);

		ipDigit1.addTraverseListener(new IPAddressTraverseListener(this));
		ipDigit2.addTraverseListener(new IPAddressTraverseListener(this));
		ipDigit3.addTraverseListener(new IPAddressTraverseListener(this));
		ipDigit4.addTraverseListener(new IPAddressTraverseListener(this));

		ipDigit1.addVerifyListener(new VerifyDigitListener());
		ipDigit2.addVerifyListener(new VerifyDigitListener());
		ipDigit3.addVerifyListener(new VerifyDigitListener());
		ipDigit4.addVerifyListener(new VerifyDigitListener());

		ipDigit1.addKeyListener(new ThreeDigitsEnteredListener(this));
		ipDigit2.addKeyListener(new ThreeDigitsEnteredListener(this));
		ipDigit3.addKeyListener(new ThreeDigitsEnteredListener(this));

		ipDigit1.addModifyListener(new ModifyIPDigitListener(0, ipAddress));
		ipDigit2.addModifyListener(new ModifyIPDigitListener(1, ipAddress));
		ipDigit3.addModifyListener(new ModifyIPDigitListener(2, ipAddress));
		ipDigit4.addModifyListener(new ModifyIPDigitListener(3, ipAddress));
	}

	public ArrayList<String> getErrorMessages() {
		return errorMessages;
	}

	public void setErrorMessages(String message) {
		errorMessages.add(message);
	}

	/**
	 * Reads the four fields as typed, without validation, and stores them as the new ipAddress
	 * array.
	 */
	public String[] getIPAddress() {

		ipAddress = new String[] { ipDigit1.getText(), ipDigit2.getText(),
				ipDigit3.getText(), ipDigit4.getText() };
		return ipAddress;

	}

	public void setIPAddress(String [] ipAddress){
		this.ipAddress = ipAddress;
		setDefaultIPAddress(ipAddress);
	}
	
	/**
	 * Splits the dotted text first; for example "10.0.1" gives three parts, so all four fields end
	 * up empty.
	 */
	public void setIPAddress(String ipAddress) {
		String[] ipAddressArray = toArray(ipAddress);
		setIPAddress(ipAddressArray);
	}

	public String getIPAddressFields() {
		String[] ipAddressOctets = { getIpDigit1().getText(),
				getIpDigit2().getText(), getIpDigit3().getText(),
				getIpDigit4().getText() };
		return toString(ipAddressOctets);
	}

	/**
	 * Only a four-element array is applied; any other length blanks every field instead of filling
	 * some of them.
	 */
	private void setDefaultIPAddress(String[] ipAddress) {

		if (ipAddress.length == 4) {
			ipDigit1.setText(ipAddress[0]);
			ipDigit2.setText(ipAddress[1]);
			ipDigit3.setText(ipAddress[2]);
			ipDigit4.setText(ipAddress[3]);
		} else {
			ipDigit1.setText(EMPTY);
			ipDigit2.setText(EMPTY);
			ipDigit3.setText(EMPTY);
			ipDigit4.setText(EMPTY);
		}

	}

	public Text getCurrentAddressBox() {
		if (ipDigit1.isFocusControl()) {
			return ipDigit1;
		} else if (ipDigit2.isFocusControl()) {
			return ipDigit2;
		} else if (ipDigit3.isFocusControl()) {
			return ipDigit3;
		} else if (ipDigit4.isFocusControl()) {
			return ipDigit4;
		}
		return null;
	}

	/**
	 * Returns 0 both for the first field and when no field has focus.
	 */
	public int getCurrentAddressBoxIndex() {
		if (ipDigit1.isFocusControl()) {
			return 0;
		} else if (ipDigit2.isFocusControl()) {
			return 1;
		} else if (ipDigit3.isFocusControl()) {
			return 2;
		} else if (ipDigit4.isFocusControl()) {
			return 3;
		}
		return 0;
	}

	/**
	 * Wraps around, so the field after the fourth is the first; returns null when no field has
	 * focus.
	 */
	public Text getNextAddressBox() {
		if (ipDigit1.isFocusControl()) {
			return ipDigit2;
		} else if (ipDigit2.isFocusControl()) {
			return ipDigit3;
		} else if (ipDigit3.isFocusControl()) {
			return ipDigit4;
		} else if (ipDigit4.isFocusControl()) {
			return ipDigit1;
		}
		return null;
	}

	/**
	 * Wraps from the first field back to the fourth.
	 */
	public Text getPreviousAddressBox() {
		if (ipDigit1.isFocusControl()) {
			return ipDigit4;
		} else if (ipDigit2.isFocusControl()) {
			return ipDigit1;
		} else if (ipDigit3.isFocusControl()) {
			return ipDigit2;
		} else if (ipDigit4.isFocusControl()) {
			return ipDigit3;
		}
		return null;
	}

	@Override
	public void setEnabled(boolean enable) {

		super.setEnabled(enable);

		// Enabled children, dots included, get the near-white colour; when disabled they get the
		// system widget background.
		Color color = _offGrey;

		if (!enable) {
			color = (((Composite) composite).getDisplay()
					.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		}

		for (Control compositeController : composite.getChildren()) {
			compositeController.setBackground(color);
		}

		ipDigit1.setEnabled(enable);
		ipDigit2.setEnabled(enable);
		ipDigit3.setEnabled(enable);
		ipDigit4.setEnabled(enable);

	}

	public void setEditable(boolean editable) {

		ipDigit1.setEditable(editable);
		ipDigit2.setEditable(editable);
		ipDigit3.setEditable(editable);
		ipDigit4.setEditable(editable);

	}

	/**
	 * Fields are centred, about 20 pixels wide and limited to three characters. Storing this
	 * component under "ParentComposite" lets code that holds only the Text look it up.
	 */
	private Text newIPTextNumber(Composite area) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = 0;
		gridData.widthHint = 20;
		Text text = new Text(area, SWT.CENTER);
		text.setLayoutData(gridData);
		text.setTextLimit(3);
		text.setText(ZERO);
		text.setData("ParentComposite", this); 
		return text;
	}

	/**
	 * Dot separators are disabled, so they take no input.
	 */
	private void newIPTextDot(Composite composite) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = 0;
		gridData.widthHint = 2;
		Text text = new Text(composite, SWT.CENTER | SWT.NO_BACKGROUND);
		text.setLayoutData(gridData);
		text.setEnabled(false);
		text.setBackground(_offGrey);
		text.setText(String.valueOf(DOT));
	}

	/**
	 * Splitting with limit -1 keeps trailing empty parts, so "1.2.3." yields four parts with an
	 * empty last one, and fewer than four parts are returned as split. With four or more parts,
	 * the first three dots are cut off in turn and the fourth element keeps the rest, so
	 * "1.2.3.4.5" gives 1, 2, 3 and "4.5".
	 */
	public String[] toArray(String ipAddress) {
		String local = ipAddress.substring(0);
		String[] parts = local.split("\\.", -1);
		if (parts.length < 4) {
			return parts;
		}
		String first = local.substring(0, local.indexOf(DOT));
		local = local.substring(local.indexOf(DOT) + 1);
		String second = local.substring(0, local.indexOf(DOT));
		local = local.substring(local.indexOf(DOT) + 1);
		String third = local.substring(0, local.indexOf(DOT));
		local = local.substring(local.indexOf(DOT) + 1);
		String fourth = local;

		return new String[] { first, second, third, fourth };
	}

	/**
	 * Starts with the first part and adds a dot before each later one.
	 */
	public String toString(String[] ipAddress) {
		String ipAddressString = EMPTY;
		for (String ipDigit : ipAddress) {
			if (ipAddressString == EMPTY) {
				ipAddressString = ipDigit;
			} else {
				ipAddressString = ipAddressString + DOT + ipDigit;
			}
		}
		return ipAddressString;
	}

	/**
	 * Adds the same listener to all four fields, so it fires for a change in any of them; call
	 * this after createIPTextBox.
	 */
	public void addModifyListener(ModifyListener modifyListener) {
		ipDigit1.addModifyListener(modifyListener);
		ipDigit2.addModifyListener(modifyListener);
		ipDigit3.addModifyListener(modifyListener);
		ipDigit4.addModifyListener(modifyListener);
		
	}

	@Override
	public void dispose() {
		super.dispose();
	}

}
