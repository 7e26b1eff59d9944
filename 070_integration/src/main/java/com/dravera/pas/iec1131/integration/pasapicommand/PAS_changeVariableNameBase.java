package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * This is the base implementation used for implementing the change Variable Name command.
 */
public class PAS_changeVariableNameBase extends BasePASAPICommand {

	String _oldName = ""; //$NON-NLS-1$
	String _newName = ""; //$NON-NLS-1$
	
	protected String _errorMsg = ""; //$NON-NLS-1$
	protected Map<String, Object> _methodResult = new HashMap<String, Object>();
	
	@Override
	public String getCommandNamespace() {
		return ""; //$NON-NLS-1$
	}
	
	/**
     * @see IPASAPICommand#initialise(java.util.Map, 
     * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager)
     */
    @Override
    public boolean initialise(final Map<String, Object> paramData, final IPASAPIManager mgr) {
    	return super.initialise(paramData, mgr);
    }
    
    protected boolean getMandatoryParams() {
    	
    	if (getParamData().get("OldName") == null || getParamData().get("NewName") == null) { //$NON-NLS-1$ //$NON-NLS-2$
    		_methodResult.put("MethodResult", false); //$NON-NLS-1$
    		_methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED); //$NON-NLS-1$
    		return false;
    	}
    	
    	_oldName = (String)getParamData().get("OldName"); //$NON-NLS-1$
    	_newName = (String)getParamData().get("NewName"); //$NON-NLS-1$
		
		return true;
    }
    
    protected boolean checkMandatoryParams(final POU pou) {
		// The new name must be valid and unused, and the old name must exist, so renaming to the
		// same name is rejected.
		if (!EditPOUUtils.isNameValid(_newName, true) ||
			EditPOUUtils.isVarNameInUse(pou, _newName) ||
			!EditPOUUtils.isVarNameInUse(pou, _oldName)) {
			_methodResult.put("MethodResult", false); //$NON-NLS-1$
			_methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage()); //$NON-NLS-1$
			return false;
		}
		
		return true;
	}
    
    /**
     * This method will change the name of the variable from oldVar to newVar
     * @param pou
     * @param oldVar
     * @param newVar
     * @param isGlobal
     * @return true if the variable name was changed; false if not.
     */
    protected boolean changeName(final POU pou, final String oldVar, final String newVar, final boolean isGlobal) {
    	boolean updated = true;
        int lineNo = EditPOUUtils.getLineNo(pou, oldVar);
        if (lineNo == -1) {
        	_errorMsg = "This variable is not in the POU";
        	return false;
        }
        
    	EditorSections section = EditorSections.VAR_SECTION;
        
        if (pou instanceof GlobalVariablesImpl) {
        	section = EditorSections.GLOBAL_SECTION;
        }
         
        IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, section);
        
        try {
        	int len = doc.getLineLength(lineNo - 1);
        	int offset = doc.getLineOffset(lineNo -1);
        	String source = doc.get(offset, len);
        	int index = source.indexOf(':');
        	// A line without a colon is left alone and the method still returns true without
        	// writing the file.
        	if (index != -1) {

        		StringBuffer newVars = new StringBuffer();
        		
        		int locationIndex = source.indexOf(" AT "); //$NON-NLS-1$
        		if (locationIndex != -1) {
        			// The name list ends at the location clause if there is one, so " AT ..."
        			// stays in the kept tail.
        			index = locationIndex;
        		}
        		
        		String vars = source.substring(0, index);
        		StringTokenizer st = new StringTokenizer(vars, ","); //$NON-NLS-1$
        		while (st.hasMoreTokens()) {
        			// Names are compared ignoring case, and every name on the line is rejoined
        			// with ", " regardless of its original spacing.
        			String token = st.nextToken().trim();
        			if (token.equalsIgnoreCase(oldVar)) {
        				token = newVar;
        			}
        			newVars.append(token);
        			if (st.hasMoreTokens()) {
        				newVars.append(", ");
        			}
        		}
        		// Example: "a,b : INT;" renaming b to c gives "a, c : INT;".
        		newVars.append(source.substring(index));
        		doc.replace(offset, len, newVars.toString());

	        	SourceFileUtils.writeToFile(pou, section, doc.get());
	        	
	        	updated = updateProject(pou, oldVar, isGlobal);
        	}
        	return updated;
        }
        catch (BadLocationException e) {
        	ExceptionLogger.logException(e);
        	e.printStackTrace();
        	_errorMsg = "There was an error changing the variable name in the document";
        	return false;
        }
    }	
    
    /**
     * Validate that the POU has been updated.
     * @param pou
     * @param oldName Old name of the variable
     * @param newName New name of the variable
     * @param isGlobalVar
     * @return true if the AST was updated correctly; false if not.
     */
    protected boolean validate(final POU pou, final String oldName, final String newName, final boolean isGlobalVar) {
    	
    	// Both checks run on the updated project: the old name must be gone and the new one
    	// present.
    	if (EditPOUUtils.isVarNameInUse(pou, oldName)) {
    		_errorMsg = "The old variable was not removed from the AST";
    		return false;
    	}
    	
    	if (!EditPOUUtils.isVarNameInUse(pou, newName)) {
    		_errorMsg = "The AST was not updated with the new name";
    		return false;
    	}
    	
    	
    	
    	_errorMsg = "";
    	return true;
    }
    
    /**
     * Update the AST.
     * @param pou
     * @param name
     * @param isGlobalVar
     * @return true if the AST was updated successfully; false if it was not.
     */
    protected boolean updateProject(final POU pou, final String name, final boolean isGlobalVar) {
    	try {
    		// Any exception from the project update is logged and becomes false instead of
    		// propagating to startCommand.
    		EditPOUUtils.updateProject(pou);
    	}
    	catch (Exception e) {
			ExceptionLogger.logException(e);
    		e.printStackTrace();
    		return false;
    	}
    	
    	return true;
    }
    
    
    @Override
    public Map<String, Object> startCommand()  {
       return null;
    }

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data)
			 {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data)  {
		return null;
	}
}
