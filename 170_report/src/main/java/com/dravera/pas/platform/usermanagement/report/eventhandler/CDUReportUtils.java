package com.dravera.pas.platform.usermanagement.report.eventhandler;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.gui.usermanager.UserManagementEditor;
import com.dravera.pas.platform.usermanagement.gui.usermanager.UserManagementEditorInput;

import org.eclipse.birt.report.engine.api.script.IReportContext;

/**
 * Cutstom utility class 
 *
 */
public class CDUReportUtils {

	/**
	 * @param text - text to be wrapped
	 * @param MAX_CHAR - Maximum limit of text to be appended with space
	 * @return the wrapped text, empty if text is null
	 */
	public static String wrapText(String text, int MAX_CHAR) {
		// Returned as is when text is null, so callers get an empty string rather than null.
		String wrappedText = "";
		if (text != null) {
			String[] textArray = text.split(" ");
			for (int i = 0; i < textArray.length; i++) {
		    	// Only words longer than 10 characters are broken, whatever MAX_CHAR is; shorter
		    	// words stay whole even if MAX_CHAR is smaller.
		    	if (textArray[i].length() > 10) {
		    		String origTextRest = textArray[i];
		    		String origTextNewLine = "";
		    		String origTextSplitted = "";
					// Cuts the word into chunks of MAX_CHAR joined by spaces, e.g. a 45-character
					// word with MAX_CHAR 20 becomes 20 + space + 20 + space + 5. MAX_CHAR must be
					// positive or this loop never ends.
					while (origTextRest.length() > MAX_CHAR) {
			    		origTextNewLine = origTextRest.substring(0, MAX_CHAR);
			    		origTextRest = origTextRest.substring(MAX_CHAR);
			    		origTextSplitted += origTextNewLine + ' ';
			    	} 
					textArray[i] = origTextSplitted + origTextRest;
		    	}
		    }
		   
		    // Every word, including the last, is followed by a space, so the result always ends
		    // with one trailing space.
		    String origTextMerged = "";
		    for (int i = 0; i < textArray.length; i++) {
			    origTextMerged += textArray[i] + ' ';
			}
		    wrappedText = origTextMerged;
		    return wrappedText;
		}
		return wrappedText;
	}
	
	/**
	 * @param reportContext - {@link IReportContext}
	 * @return the active project, or null if there is none
	 */
	public static IPasProject getProject(IReportContext reportContext) {
		Object object = reportContext.getAppContext().get("pasProject");
		if (!(object instanceof IPasProject)) {
			return null;
		}
		IPasProject _pasProject = (IPasProject) object;
		if (!_pasProject.isActive()) {
			return null;
		}
		// When printing from a user management editor, the editor's project replaces the active
		// one from the app context.
		Object option = reportContext.getRenderOption().getOption("PRINT_REPORT");
		Object editor = reportContext.getAppContext().get("activeEditor");
		if ("YES".equals(option) && (editor != null && editor instanceof UserManagementEditor)) {
			UserManagementEditorInput editInput = (UserManagementEditorInput) ((UserManagementEditor) editor).getEditorInput();
			_pasProject = editInput.getPasProject();
		}
		
		return _pasProject;
	}
}
