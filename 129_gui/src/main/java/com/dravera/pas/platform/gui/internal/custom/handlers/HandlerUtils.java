/*
 * Decides whether the active project may be deactivated by running three checks in turn and
 * stopping at the first failure. First, dirty editors must pass the error check, then no online
 * activity other than a firmware update may be running. Last, saving through the workbench advisor
 * helper must succeed. Only when all three pass does it return true.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.gui.internal.ApplicationWorkbenchAdvisorHelper;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;

import java.util.Arrays;
import java.util.List;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * This class is going to be a common place for all the methods which needs to
 * be called from more then one place..
 * 
 */

public class HandlerUtils {

	/**
	 * Reads the dirty editors from the active page of the active workbench window, so it needs an
	 * open window and page.
	 */
	public static boolean isOkToDeactivateCurrentActiveProject() {
		
		IEditorPart[] editors = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors();
		if (!ApplicationWorkbenchAdvisorHelper.isOKToContinueWithErrors(editors)) {
			return false;
		}
		
		// Firmware updates are excluded, so only other online activity blocks deactivation; the
		// helper is given the message to show in that case.
		List<IOnlineActivityValidator.ExclusionType> exclusions = Arrays.asList(IOnlineActivityValidator.ExclusionType.FIRMWARE_UPDATE);
		boolean booleanOnlineInPrograss = OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(exclusions, PASMessages.OnlineActivity_Cannot_Activate_Message);

		if (booleanOnlineInPrograss) {
			return false;
		}

		ApplicationWorkbenchAdvisorHelper application = new ApplicationWorkbenchAdvisorHelper();	
		// Saving comes last, so nothing is saved when an earlier check already refuses.
		if (!application.saveUsingICM(PlatformUI.getWorkbench(), false, 3)) {
			return false;
		}
		return true;
	}
}
