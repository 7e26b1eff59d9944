/*
 * Enables the upload-trace-logs action only when the base handler allows it and the active
 * editor's tree selection supports it.
 */
package com.dravera.pas.tracing.gui.editor.online;

public class UploadOnlineActionHandler extends OnlineActionHandler{

	@Override
	public boolean isEnabled() {
		if(!super.isEnabled())
			return false;
		return OnlineActionHandler.Actions.UPLOAD_TRACE_LOGS.actionSupportsSelection(getActiveEditor().getTreeSelection());
	}
}
