/*
 * Contract for extension classes that check and clean up errors in an editor.
 */
package com.dravera.pas.platform.gui.commands;

import org.eclipse.ui.IEditorPart;

public interface ICleanupErrorsInEditorHandler {	
	      
    public boolean isEnabled(IEditorPart editor);
    
    public void cleanUpErrors(IEditorPart editor);

}
