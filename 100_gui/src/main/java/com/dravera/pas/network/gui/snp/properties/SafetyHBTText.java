package com.dravera.pas.network.gui.snp.properties;

import com.dravera.pas.network.logic.snpv2.FsSafetyNetpHBTController;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Date;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Manages functionalities of the HBT safety cycle time
 *
 */
public class SafetyHBTText extends ProjectSnpSectionText
{

	/**
	 * Constructor of the class which accepts param to be set on the text field
	 * @param composit
	 * @param maxLength
	 */
	public SafetyHBTText(Composite composit, int maxLength) {
		super(composit, maxLength);
	}

	/**
	 *
	 * action performed,if focus is lost
	 */
	@Override
	public void focusLost(FocusEvent e) 
	{
		/* if error message is not empty we need to set the original value again */
		if(!get_errorMsgLabel(2).getText().isEmpty()) 
		{
			// A shown error means the typed text is not saved: the field falls back to the stored
			// cycle time and the message is cleared.
			get_textField().setText(FsSafetyNetpHBTController.getFsNETpSHBCycleTimeAsString(get_project()));
			get_errorMsgLabel(2).setText("");
			return;
		}
		
		// Saves only when the text differs from the stored value, so leaving the field unedited
		// never marks the project for rebuild.
		if(!get_textField().getText().equals(FsSafetyNetpHBTController.getFsNETpSHBCycleTimeAsString(get_project())))
		{
			FsSafetyNetpHBTController.setFsNETpSHBCycleTime(this.get_project(), get_textField().getText(), false);
			// The current time in milliseconds records when a property changed, flagging the
			// project as needing a rebuild.
			get_project().setProperty(IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE, Long.toString(new Date().getTime()));
			
			// Redraw the rebuild required icon
			MenuItemUtil.refreshBuildRequiredIcon();
		}
	
	}

	/**
	 * Action to check the validation of HBT cycle time on key released
	 */
	@Override
	public void keyReleased(KeyEvent e) 
	{
		// Validation runs on every released key so the message follows each edit, while saving
		// waits until focus is lost.
		String errorMsg = FsSafetyNetpHBTController.validateSHBCycleTime(get_networkContainer(), get_textField().getText());
		get_errorMsgLabel(3).setText((errorMsg));
		
	}
	
}
