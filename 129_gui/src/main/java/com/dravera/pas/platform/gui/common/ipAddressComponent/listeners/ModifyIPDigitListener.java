package com.dravera.pas.platform.gui.common.ipAddressComponent.listeners;

import com.dravera.pas.platform.gui.common.ipAddressComponent.events.IPErrorEvent;
import com.dravera.pas.platform.gui.common.ipAddressComponent.validators.ValidateIPAddress;
import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * User defined class that implements the SWT ModifyListener and validates each digit in the IP Address
 * Component. <br>Also validates the entire numeric IP Address when an individual digit is entered into an input box.
 */
public class ModifyIPDigitListener implements ModifyListener {
	/**
	 * Index of the address part this listener writes, expected in 0 to 3.
	 */
	private int ipDigit = 0;
	private String ipAddress[] = new String[4];
	private int severity = 0;
	private String errorMessage = null;
	
	public ModifyIPDigitListener(int i, String[] ipaddress) {
		ipDigit = i;
		// The array is shared with the caller, so each edit updates the caller's copy and the
		// other boxes' values are seen here.
		ipAddress = ipaddress;
	}
	
	/**
	 * Validates each digit in the IP Address Component as the text changes within the input 
	 * box of a specific digit.
	 * 
	 */
	public void modifyText(ModifyEvent e) {
		// The raw text is stored even when invalid, so the later check over all four parts sees
		// the current contents.
		String entry_array = ((Text)e.getSource()).getText().toString();
		// Assign value to current IP Address Component
		ipAddress[ipDigit] = entry_array;
		/*
		 * If an invalid input is entered into an input box then display an error message
		 */
		if (ValidateIPAddress.validateDigit(entry_array)) {
			// Assign value to current IP Address Component
			ipAddress[ipDigit] = entry_array;
			// A valid part clears the message and severity; a later check of the other parts
			// can set the error again.
			errorMessage = null;
			severity = 0;
		} else {
			errorMessage = PASMessages.Assign_IP_Address_Invalid_Address_Entered;
			severity = 4;
		}
		/*
		 * Check the other 3 input boxes of the IP Address Component to make sure they are valid
		 */
		int i=0;
		// Every other part must also validate, so an error stays reported until all four boxes are
		// valid, not just the one being edited.
		while( i < ipAddress.length ) {
			if( i != ipDigit ) {
				if( !ValidateIPAddress.validateDigit(ipAddress[i]) ) {
					errorMessage = PASMessages.Assign_IP_Address_Invalid_Address_Entered;
					severity = 4;					
					break;
				}
			}
			i++;
		}
		/*
		 * Notify the parent composite of the validation result for the IP Address Component. 
		 */
		if (e.getSource() instanceof Text) {
			// The parent composite is found through the widget data key "ParentComposite", which
			// must be set on each box or the cast and call fail.
			Text currentBox = (Text) e.getSource();
			((Composite) currentBox.getData("ParentComposite")).notifyListeners(SWT.Modify, new IPErrorEvent(severity, errorMessage));			
		}
	}
}
