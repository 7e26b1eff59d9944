/*
 * Text field for the FsNETp maximum transmission delay. Each key release validates the typed text
 * against the network container. When focus is lost, a changed value is committed and the project
 * is flagged for rebuild; otherwise the field reverts to the stored delay.
 */
package com.dravera.pas.network.gui.snp.properties;

import com.dravera.pas.network.logic.snpv2.FsSafetyNetpHBTController;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Date;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;

/**  Extends the ProjectSnpSectionText to validate the input to the Max transmission delay property of FsNETp */
public class MaxTransDelayText extends ProjectSnpSectionText {
	
	/**
	 * Creates the max transmission delay text field.
	 * 
	 * @param composit
	 * @param maxLength
	 */
	public MaxTransDelayText(Composite composit, int maxLength) {
		super(composit,  maxLength);
	}
	
	@Override
	public void focusLost(FocusEvent e) {
		if(get_errorMsgLabel(2).getText().isEmpty()){
			// Comparing with the stored string keeps an unchanged value from being written and
			// from flagging a rebuild.
			if(!get_textField().getText().equals(
					FsSafetyNetpHBTController.getFsNETpSHBMaxDelayAsString(get_project()))){
				FsSafetyNetpHBTController.setFsNETpSHBMaxDelay(get_project(), get_textField().getText(), false);
				// The current time in milliseconds is stored as a string under the
				// rebuild-required property.
				get_project().setProperty(
						IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE,
						Long.toString(new Date().getTime()));
				MenuItemUtil.refreshBuildRequiredIcon();
			}
		}
		else{
				get_textField().setText(FsSafetyNetpHBTController.getFsNETpSHBMaxDelayAsString(get_project()));
				get_errorMsgLabel(2).setText("");
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		// Every key release recomputes the message from the whole current text.
		String errorMessage = FsSafetyNetpHBTController.validateSHBMaxDelay(get_networkContainer(),
				get_textField().getText());
		get_errorMsgLabel(3).setText(errorMessage);
	}

}
