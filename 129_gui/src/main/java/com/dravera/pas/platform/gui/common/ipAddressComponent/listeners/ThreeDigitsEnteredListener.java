package com.dravera.pas.platform.gui.common.ipAddressComponent.listeners;

import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;

import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Text;

/**
 * User defined class that implements the SWT KeyListener and provides the necessary logic to
 * automatically traverse from one IP Address input box to the next. <br>Implements
 * KeyListener and allows the cursor to move from one input IP address box to the next without the TAB key. 
 * Automatically sends the cursor to the input box to the right when up to three digits are entered
 * into the current input box or when the '.' key is pressed.  
 */
public class ThreeDigitsEnteredListener implements KeyListener {
	private IPAddressComponent ipComposite;
	
	public ThreeDigitsEnteredListener(IPAddressComponent ipComposite){
		this.ipComposite = ipComposite;
	}
	
	public void keyPressed(KeyEvent e) {
		
	}

	/**
	 * Focus events implemented to put the cursor in the appropriate position
	 * when either digits
	 * are entered and/or the '.' key is pressed. 
	 */
	public void keyReleased(KeyEvent e) {
		// Read on key release, after the typed character is already in the text, so the caret
		// position includes it.
		int position = ((Text)e.getSource()).getCaretPosition();
		char keyPressed = e.character;
		if (Character.isDigit(keyPressed)){
			String ipBoxText = ((Text)e.getSource()).getText();
			// Text is expected to hold only digits, since VerifyDigitListener rejects other input.
			if (Integer.parseInt(ipBoxText)>=0 && Integer.parseInt(ipBoxText)<=255) {
				e.doit = true;
				// With at most three characters, caret position 3 means the box is full, so focus
				// jumps to the next part automatically.
				if(position == 3) {
					ipComposite.getNextAddressBox().setFocus();
					ipComposite.getCurrentAddressBox().selectAll();
				}			
			} else {
				e.doit = false;
			}
		}
		// A dot never reaches the text; it only moves on to the next part, like a Tab.
		if (keyPressed=='.') {
			e.doit = false;
			ipComposite.getNextAddressBox().setFocus();
			ipComposite.getCurrentAddressBox().selectAll();
		}
	}
}
