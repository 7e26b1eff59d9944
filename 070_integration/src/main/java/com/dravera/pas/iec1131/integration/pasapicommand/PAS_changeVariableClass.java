/*
 * Changes the class keyword that heads a variable section of a POU's source, for example VAR to
 * VAR_EXTERNAL, and returns the outcome to the API caller as a map. startCommand reads the POU
 * name, the old and new class and a list of variable names from the parameter data, resolves the
 * POU and passes them to changeVariableClass. That method replaces the section header line in the
 * editor-section document. Only for VAR to VAR_EXTERNAL does it also rewrite each listed
 * declaration; it then writes the document to file and updates the project.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * 
 *         This command is used to change the class of one or more variables of a POU
 *         (e.g., from VAR to VAR_EXTERNAL).
 * 
 */
public class PAS_changeVariableClass extends BasePASAPICommand {
    /**
     * Set only on the failure paths of changeVariableClass; startCommand returns it as
     * MethodMessage next to MethodResult.
     */
    protected String _errorMsg = "";
    protected Map<String, Object> _methodResult = new HashMap<String, Object>();

    public PAS_changeVariableClass() {
    	super();
    	
    	System.out.println("loading command.................");
    }
    
    /**
     *  @see IPASAPICommand#getCommandNamespace()
     */
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.changeVariableClass"; //$NON-NLS-1$
    }
    
    /**
     * @see IPASAPICommand#initialise(java.util.Map, 
     * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager)
     */
    @Override
    public boolean initialise(final Map<String, Object> paramData, final IPASAPIManager mgr) {
    	return super.initialise(paramData, mgr);
    }

    
    /**
     * @see IPASAPICommand#inspectCommand(java.util.Map)
     */
    public Map<String, Object> inspectCommand(final Map<String, Object> data) {
        // Returns null, so no inspect data is offered for this command.
        return null; 
    }
    
    /**
     *  @see IPASAPICommand#stopCommand(java.util.Map)
     */
    public Map<String, Object> stopCommand(final Map<String, Object> data) {
       return null;
    }

    /**
     * @see IPASAPICommand#startCommand()
     */
    public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_changeVariableClass :: startCommand () method.");

    	Map<String,Object> methodResult = new HashMap<String,Object> ();
    	// Any RuntimeException below, such as a ClassCastException from a parameter of the wrong
    	// type, becomes MethodResult false with the exception message instead of propagating.
    	try {
	    	String pouName = (String)getParamData().get("POUName"); //$NON-NLS-1$
	    	String oldClass = (String)getParamData().get("OldVarClass"); //$NON-NLS-1$
	    	String newClass = (String)getParamData().get("NewVarClass"); //$NON-NLS-1$
	    	// Read only in the VAR to VAR_EXTERNAL case; there a null list throws when iterated,
	    	// and the catch below reports that.
	    	ArrayList<String> variablesToChange = (ArrayList<String>)getParamData().get("VariablesToChange"); //$NON-NLS-1$
	    	Program pou = ProjectNavigation.getPOUByName(pouName);
	    	
	    	boolean result = changeVariableClass(pou, oldClass, newClass, variablesToChange);

	    	methodResult.put("MethodResult", result); //$NON-NLS-1$
	    	methodResult.put("MethodMessage", _errorMsg); //$NON-NLS-1$
	    	
			return methodResult;
    	}
    	catch (RuntimeException e) {
    		e.printStackTrace();
    		methodResult.put("MethodResult", false); //$NON-NLS-1$
    		methodResult.put("MethodMessage", e.getMessage()); //$NON-NLS-1$
    		return methodResult;
    	}
    }

    
    /**
     * This method will change the class of the variables. (e.g., from VAR to VAR_EXTERNAL)
     * @param pou
     * @param oldVarClass
     * @param newVarClass
     * @param variablesToChange Names of the variables to change.
     * @return true if the variable class was changed; false if not.
     */
    protected boolean changeVariableClass(POU pou, final String oldVarClass, final String newVarClass, final ArrayList<String> variablesToChange) {
    	
        // The result is a 1-based line number, hence lineNo - 1 for the 0-based IDocument calls;
        // -1 means no header of that class was found.
        int lineNo = EditPOUUtils.getLineNoForClass(pou, oldVarClass);
        
        if (lineNo == -1) {
        	_errorMsg = "This variable section is not in the POU";
        	return false;
        }
        
    	EditorSections section = EditorSections.VAR_SECTION;
    	if (pou instanceof GlobalVariablesImpl) {
    		section = EditorSections.GLOBAL_SECTION;
    	}
   
        IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, section);
        
        try {
        	// The header line is rewritten only if its trimmed text equals oldVarClass ignoring
        	// case; otherwise nothing is changed and false is returned.
        	int len = doc.getLineLength(lineNo - 1);
        	int offset = doc.getLineOffset(lineNo -1);
        	String source = doc.get(offset, len);
        	if (source.trim().equalsIgnoreCase(oldVarClass)) {
        		// An IDocument line length includes the line delimiter, so the replacement ends in
        		// "\n" to keep the next line separate; for example "VAR\n" becomes
        		// "VAR_EXTERNAL\n".
        		doc.replace(offset, len, new StringBuilder(newVarClass.toString()).append("\n").toString());
        	}
        	else {
        		_errorMsg = "The variable section header could not be changed";
        		return false;
        	}
        	
        	// No other pair of classes touches the declarations; they only get the header
        	// replaced.
        	if (oldVarClass.equalsIgnoreCase("VAR") && //$NON-NLS-1$
        		newVarClass.equalsIgnoreCase("VAR_EXTERNAL")) { //$NON-NLS-1$
            
            	doc = SourceFileUtils.getDocumentsForEditorSection(pou, section);
    			for (String name : variablesToChange) {
    				// One unknown name returns false before writeToFile, so edits already made in
    				// the document are not saved.
    				lineNo = EditPOUUtils.getLineNo(pou, name);
    				if (lineNo == -1) {
    		        	_errorMsg = "This variable is not in the POU";
    		        	return false;
    		        }
    				
    				section = EditorSections.VAR_SECTION;
    		        // For global variable lists the section stays GLOBAL_SECTION, matching the
    		        // section the document being edited was taken from.
    		        if (pou instanceof GlobalVariablesImpl) {
    		        	section = EditorSections.GLOBAL_SECTION;
    		        }
    		        
    		        try {
    		        	len = doc.getLineLength(lineNo - 1);
    		        	offset = doc.getLineOffset(lineNo -1);
    		        	source = doc.get(offset, len);
    		        	int index = source.indexOf(':');
    		        	// Only a line with a colon and a single name before it is rewritten; "a, b
    		        	// : INT;" is left unchanged. The line becomes the listed name plus
    		        	// everything from the colon on, so "  x AT %I* : BOOL;\n" becomes "x:
    		        	// BOOL;\n", dropping the indentation and any location.
    		        	if (index != -1 && source.substring(0, index).indexOf(',') == -1) {

    		        		StringBuffer newVars = new StringBuffer();
    		        		newVars.append(name);
    		        		newVars.append(source.substring(index));
    		        		doc.replace(offset, len, newVars.toString());
    		        	}
    		        }
    		        catch (BadLocationException e) {
    		        	e.printStackTrace();
    		        	_errorMsg = "There was an error changing the variable name in the document";
    		        	return false;
    		        }
    			}
        	}
        	
        	// Runs only after the header and every declaration edit succeeded.
        	SourceFileUtils.writeToFile(pou, section, doc.get());
        	EditPOUUtils.updateProject(pou);
        	return true;
        }
        catch (BadLocationException e) {
        	e.printStackTrace();
        	_errorMsg = "There was an error changing the variable name in the document";
        	return false;
        }
    }
}
