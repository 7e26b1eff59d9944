package com.dravera.pas.platform.gui.common.ipAddressComponent.listeners;

import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;

/**
 * User defined class that implements the SWT TraverseListener and allows for editing the IP Address
 * Component using the TAB, SHIFT, LEFT_ARROW and RIGHT_ARROW keys.  
 */
public class IPAddressTraverseListener implements TraverseListener {
	private IPAddressComponent ipComposite;
	
	public IPAddressTraverseListener(IPAddressComponent ipComposite){
		this.ipComposite = ipComposite;
	}

	/**
	 * Traverses the cursor or current SWT focus through the different widget elements 
	 * that display the IP address components.
	 * 
	 */
	public void keyTraversed(TraverseEvent event) {
		switch (event.detail){
		/* If the shift key is pressed with the tab key then traverse counter clockwise through the 4 IP
		 * address components. 
		 */
		case SWT.TRAVERSE_TAB_PREVIOUS: {
			// An emptied box is refilled from the stored address part before focus leaves it, so
			// the user never leaves a blank part behind.
			if (ipComposite.getCurrentAddressBox().getText().isEmpty()){
				ipComposite.getCurrentAddressBox().setText(ipComposite.ipAddress[ipComposite.getCurrentAddressBoxIndex()].toString());			
			}
			// Focus moves first, so the following getCurrentAddressBox call refers to the newly
			// focused box, whose text is then selected for overwriting.
			ipComposite.getPreviousAddressBox().setFocus();
			ipComposite.getCurrentAddressBox().selectAll();
			break;
		}
		/* If the tab key is pressed then traverse clockwise through the 4 IP address components. 
		 */
		case SWT.TRAVERSE_TAB_NEXT: {
			if(ipComposite.getCurrentAddressBox().getText().isEmpty()){
				ipComposite.getCurrentAddressBox().setText(ipComposite.ipAddress[ipComposite.getCurrentAddressBoxIndex()].toString());			
			}
			ipComposite.getNextAddressBox().setFocus();
			ipComposite.getCurrentAddressBox().selectAll();
			break;
		}
		/*
		 * Support left arrow key functionality
		 */
		case SWT.TRAVERSE_ARROW_PREVIOUS: {
			// The arrow only leaves the box when the caret is already at the start; otherwise it
			// moves the caret inside the text as usual.
			if(ipComposite.getCurrentAddressBox().getCaretPosition() == 0) {
				if(ipComposite.getCurrentAddressBox().getText().isEmpty()){
					ipComposite.getCurrentAddressBox().setText(ipComposite.ipAddress[ipComposite.getCurrentAddressBoxIndex()].toString());			
				}
				ipComposite.getPreviousAddressBox().setFocus();
				ipComposite.getCurrentAddressBox().selectAll();
			}
			break;
		}
		/*
		 * Support right arrow key functionality
		 */
		case SWT.TRAVERSE_ARROW_NEXT: {
			// Leaves the box only when the caret sits after the last character; for an empty box
			// that is position 0.
			if(ipComposite.getCurrentAddressBox().getCaretPosition() == ipComposite.getCurrentAddressBox().getText().length()) {
				if(ipComposite.getCurrentAddressBox().getText().isEmpty()){
					ipComposite.getCurrentAddressBox().setText(ipComposite.ipAddress[ipComposite.getCurrentAddressBoxIndex()].toString());			
				}
				ipComposite.getNextAddressBox().setFocus();
				ipComposite.getCurrentAddressBox().selectAll();
			}
			break;
		}
		// Other traversal kinds are left for SWT to handle normally.
		default: {
		}
		}
	}
}
