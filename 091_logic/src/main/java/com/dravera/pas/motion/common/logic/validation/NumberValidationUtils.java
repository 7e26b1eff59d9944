/*
 * Static checks for numeric text, taken either from a string or from the SWT clipboard.
 */
package com.dravera.pas.motion.common.logic.validation;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Display;

public class NumberValidationUtils {

	
	public static boolean isNumericFloat(String inputData) {
	  // Needs digits on both sides of any point: "-3.5" and "+7" pass, but "3." and ".5" fail.
	  return inputData.matches("[-+]?\\d+(\\.\\d+)?");
	}
	
	public static boolean isPastedDataNumeric() {
		  // The clipboard is built on the current display and disposed straight after the text is
		  // read.
		  Clipboard clipboard = new Clipboard(Display.getCurrent());
		  String textData = (String)clipboard.getContents(TextTransfer.getInstance());
		  clipboard.dispose();
		  // the clipboard holds no text
		  if (textData == null) {
		    return false;
		  }
		  if (isNumericFloat(textData)){
		    
		    return true;
		  }
		  return false;
		}
	
	/**
	 * Long.parseLong decides, so text outside the long range, such as "99999999999999999999",
	 * fails.
	 */
	public static boolean isNumericLong(String str){
	    boolean isValid = true;
	    try
	    {
	         Long.parseLong(str);
	    }
	    catch(NumberFormatException e)
	    {
	        isValid = false;
	    }
	  return isValid;
	}

}
