/*
 * A radio-style menu action that sets every formattable displayer of one powerflow view instance
 * to a single format. The constructor picks the menu label from the format. run logs the click,
 * then builds and runs one ChangeDisplayerFormat for each displayer that implements
 * IFormattableDisplay. Ladder and SFC instances use the four-argument constructor with the
 * instance and false; other instances use the two-argument one. After the loop, ladder and SFC
 * views refresh the root edit part of their viewer, and other views call refreshView.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Changes the format of all displayers in the power flow view
 * according to a common format.
 *
 */
public class ChangeAllDisplayersFormat extends Action {

    /**
     * The format applied to all displayers, also returned by getFormat.
     */
    private FormatTypes _format;
    
    private APowerflowVWInstance _pwInstance;
    
    private static Logger logger = null;

    /**
     * Gets the logger instance.
     *
     * @return Logger instance
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ChangeAllDisplayersFormat.class);
        }
        return logger;
    }
    
    /**
     * Constructor.
     */
    public ChangeAllDisplayersFormat(FormatTypes format, APowerflowVWInstance pwInstance) {
        // Starts with empty text, which is replaced by the label chosen below. AS_RADIO_BUTTON
        // gives the menu item a checked state.
        super("", IAction.AS_RADIO_BUTTON); //$NON-NLS-1$
		
		String title = ""; //$NON-NLS-1$
		
		switch(format) {
	    	case BIN: 
				title = ResourceMessages.BINFormat_LABEL;
				break;
			case BOOL: 
				title = ResourceMessages.BOOLFormat_LABEL;
				break;
			case DEC: 
				title = ResourceMessages.DECFormat_LABEL;
				break;
			case HEX: 
				title = ResourceMessages.HEXFormat_LABEL;
				break;
			case OCT: 
				title = ResourceMessages.OCTFormat_LABEL;
				break;
			case DATE: 
				title = ResourceMessages.DATEFormat_LABEL;
				break;
			case DATEANDTIME: 
				title = ResourceMessages.DATEANDTIMEFormat_LABEL;
				break;
			case TIME: 
				title = ResourceMessages.TIMEFormat_LABEL;
				break;
			case TIMEOFDAY: 
				title = ResourceMessages.TIMEOFDAYFormat_LABEL;
				break;
	
			// Any format not listed, such as INDETERMINATE, keeps the empty label.
			default:				
			break;
		}
		
        setText(title);
		setEnabled(true);
		// Starts unchecked; nothing in this class sets it checked later.
		setChecked(false);
		
		_format = format;
		_pwInstance = pwInstance;
    }

    /**
     * @see Action#run()
     */
    public void run() {
    	PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), 
    			"Change format of all display elements to " + _format + " is clicked on powerflow view");
    	super.run();
    	ChangeDisplayerFormat act;
		
    	for (AADisplayer disp : _pwInstance.getDisplayers()) {
			if (disp instanceof IFormattableDisplay) {				
				// Ladder and SFC instances are passed on together with the false flag;
				// ChangeDisplayerFormat decides what that flag does.
				if (!(_pwInstance instanceof PowerflowVWInstanceLD) &&
						!(_pwInstance instanceof PowerflowVWInstanceSFC)) {
					act = new ChangeDisplayerFormat(disp , _format);					
				}
				else {
					act = new ChangeDisplayerFormat(disp , _format, _pwInstance, false);
				}				
				act.run();						
			}
		}
    	
    	// A single refresh runs after the loop rather than one per displayer. The graphical views
    	// redraw through their edit part tree.
    	if (_pwInstance instanceof PowerflowVWInstanceLD) {
    		((PowerflowVWInstanceLD)_pwInstance).getEditPartViewer().getContents().refresh();
    	}
    	else if (_pwInstance instanceof PowerflowVWInstanceSFC) {
    		((PowerflowVWInstanceSFC)_pwInstance).getEditPartViewer().getContents().refresh();
    	}
    	else {
    		_pwInstance.refreshView();
    	}
    }

	public FormatTypes getFormat() {
		return _format;
	}

}
