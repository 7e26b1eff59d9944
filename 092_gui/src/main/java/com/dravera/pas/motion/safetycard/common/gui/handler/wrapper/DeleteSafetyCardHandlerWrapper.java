/*
 * Exposes DeleteSafetyCardHandler as a command handler through DIHandler and adds its own
 * enablement rule.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler.wrapper;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.handler.DeleteSafetyCardHandler;

import org.eclipse.e4.tools.compat.parts.DIHandler;

public class DeleteSafetyCardHandlerWrapper extends DIHandler<DeleteSafetyCardHandler> {

	public DeleteSafetyCardHandlerWrapper() {
		super(DeleteSafetyCardHandler.class);
	}

	/**
	 * The command is enabled only while GUIUtils reports that the project manager has focus, in
	 * place of DIHandler's own enablement check.
	 */
	@Override
	public boolean isEnabled() {
		return GUIUtils.hasProjectManagerFocusControl();
	}
}
