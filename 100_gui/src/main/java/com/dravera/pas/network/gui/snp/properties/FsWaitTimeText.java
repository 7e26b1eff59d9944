/*
 * Text field for the FsNETp wait time. Each key release validates the typed text. When focus is
 * lost, a changed value is committed and the project is marked for rebuild; otherwise the stored
 * value is restored.
 */
package com.dravera.pas.network.gui.snp.properties;

import com.dravera.pas.network.logic.snpv2.FsSafetyNetpUtil;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Date;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;

/** Extends the ProjectSnpSectionText to validate the input to the FsNETp wait time */
public class FsWaitTimeText extends ProjectSnpSectionText {

	/**
	 * Creates the wait time text field.
	 * 
	 * @param composit
	 * @param maxLength
	 */
	public FsWaitTimeText(Composite composit, int maxLength) {
		super(composit,  maxLength);
	}
	
	@Override
	public void focusLost(FocusEvent e) {

		// An empty label 2 lets the typed text go on to be committed. Otherwise the field is reset
		// to the stored wait time and the label is cleared.
		if (get_errorMsgLabel(2).getText().isEmpty()) {
			/* Set only if it is changed. */
			if (!get_textField().getText().equals(
					FsSafetyNetpUtil.getCurrentSNpWaitTime(get_project()))) {
				FsSafetyNetpUtil
						.setFsNETpWaitTime(get_project(), get_textField().getText());

				// The rebuild timestamp and icon refresh happen only when the value actually
				// changed.
				get_project().setProperty(
						IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE,
						Long.toString(new Date().getTime()));
				MenuItemUtil.refreshBuildRequiredIcon();
			}
		} else {
			get_textField().setText(FsSafetyNetpUtil.getCurrentSNpWaitTime(get_project()));
			get_errorMsgLabel(2).setText("");
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		String errorMessage = FsSafetyNetpUtil.validateWaitTime(get_networkContainer(),
				get_textField().getText()); 
		get_errorMsgLabel(3).setText(errorMessage);
	}

}
