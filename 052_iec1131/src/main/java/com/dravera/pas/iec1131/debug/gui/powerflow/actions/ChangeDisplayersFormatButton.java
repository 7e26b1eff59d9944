/*
 * A toolbar drop-down action. Clicking the button resets each plain, formattable displayer that
 * has a value back to that value's default format. Opening the arrow builds a menu of
 * ChangeAllDisplayersFormat actions, one per selected format. The menu and its actions are built
 * anew, and the previous menu disposed, each time getMenu(Control) is called. Both paths act on
 * the powerflow view instance given to the constructor.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.PlainDisplayer;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.HashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

/**
 * A drop-down action which resets all displayers to their default format.
 * Its menu offers actions that change all displayers to a chosen format.
 *
 */
public class ChangeDisplayersFormatButton extends Action implements IMenuCreator {
	
	/**
	 * The menu from the last getMenu call, kept so it can be disposed before the next one is
	 * built.
	 */
	private Menu fMenu;
   
	private APowerflowVWInstance _pwInstance;
	
	/**
	 * Replaced by a new map each time the menu is built; it is filled but not read in this class.
	 */
	private HashMap<FormatTypes, ChangeAllDisplayersFormat> _formatActions;
	
	private static Logger logger = null;

    /**
     * Gets the logger instance.
     *
     * @return Logger instance
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ChangeDisplayersFormatButton.class);
        }
        return logger;
    }
	

    /**
     * Constructor.
     */
    public ChangeDisplayersFormatButton(APowerflowVWInstance pwInstance) {
        super(ResourceMessages.ChangeDisplayersFormatButton_ChangeDisplayers_TOOLTIP, IAction.AS_DROP_DOWN_MENU);
				
        _pwInstance = pwInstance;
        setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
                .getDescriptor("icon.changedisplayersformat"));
        
        setToolTipText(ResourceMessages.ChangeDisplayersFormatButton_ChangeDisplayers_TOOLTIP);
        
        // Registers this object as the menu source, so the framework calls getMenu when the
        // drop-down arrow is opened.
        setMenuCreator(this);     
    }
    
    /**
     * @see IMenuCreator#dispose()
     */
    public void dispose() {
       //do nothing
    }

    /**
     * @see IMenuCreator#getMenu(Control)
     */
    public Menu getMenu(Control parent) {
        // The old menu is disposed first, so each opening of the drop-down frees the widget built
        // the time before.
        if (fMenu != null) {
            fMenu.dispose();
        }        
        fMenu = new Menu(parent);
        
        addFormatActions();
        return fMenu;
    }
    
    /**
	 * Adds an action to this menu and assigns an
	 * accelerator to it.
	 */
	private void addActionToMenu(Menu parent, Action action, int accelerator) {
    	// Only accelerators 1 to 9 get a mnemonic prefix. For example, accelerator 3 on an action
    	// labelled HEX gives "&3 HEX", so pressing 3 picks it; a tenth item keeps its plain label.
    	if (accelerator < 10) {
			StringBuffer label= new StringBuffer();
			label.append('&');
			label.append(accelerator);
			label.append(' ');
			label.append(action.getText());
			action.setText(label.toString());
		}
		ActionContributionItem item= new ActionContributionItem(action);
		// Index -1 appends the item at the end of the menu.
		item.fill(parent, -1);
	}

    /**
     * @see IMenuCreator#getMenu(Menu)
     */
    public Menu getMenu(Menu parent) {
        // Returns null, so this action offers no cascading submenu when it sits inside another
        // menu.
        return null;
    }
    
    /*
     * Add default format actions.
     */
    private void addFormatActions() {
    
    	
    	// Fresh actions are created on each build, so the label prefix added by addActionToMenu is
    	// never applied twice to the same action.
    	_formatActions = new HashMap<FormatTypes, ChangeAllDisplayersFormat>();
    	
    	int accel = 1;    	
    	// Walks FormatTypes.VALUES in order and skips INDETERMINATE and the four date and time
    	// formats. Numbering follows that order and counts only the formats kept.
    	for (FormatTypes current : FormatTypes.VALUES) {    		
    		if (!current.equals(FormatTypes.INDETERMINATE) &&
    			!current.equals(FormatTypes.DATE) &&
				!current.equals(FormatTypes.TIME) &&
				!current.equals(FormatTypes.TIMEOFDAY) &&
				!current.equals(FormatTypes.DATEANDTIME)) {
    			ChangeAllDisplayersFormat act = new ChangeAllDisplayersFormat(current,_pwInstance);
                _formatActions.put(current, act);
                addActionToMenu(fMenu, act, accel );
                accel++;
    		}
    	}
    }
    

	/**
     * @see Action#run()
     */
    public void run() {
    	PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), 
    			"Change format of all display elements button is clicked on powerflow view");
    	super.run();
    	ChangeDisplayerFormat act;    	
    	for (AADisplayer disp : _pwInstance.getDisplayers()) {
			// Only displayers that are both IFormattableDisplay and PlainDisplayer with a non-null
			// value are reset, each to its own value's default format.
			if (disp instanceof IFormattableDisplay &&
				disp instanceof PlainDisplayer &&
				((PlainDisplayer)disp).getValue() != null) {
				
				act = new ChangeDisplayerFormat(disp , 
    				((PlainDisplayer)disp).getValue().getDefaultFormat());					
				act.run();	
				if (disp instanceof ADisplayerLD) {
					
				}
				// ADisplayer instances get their SWT control redrawn right after the change; no
				// explicit redraw is made here for the others.
				if (disp instanceof ADisplayer) {
					((ADisplayer)disp).getControl().redraw();
				}
			}
		}
    }     	  
}
