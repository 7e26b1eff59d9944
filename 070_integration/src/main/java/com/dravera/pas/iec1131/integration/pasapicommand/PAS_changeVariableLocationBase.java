/*
 * Moves a variable to an input or output location, or removes its location, by editing its
 * declaration line in the POU source and then checking the result in the parsed syntax tree.
 * Subclasses call getMandatoryParams to load VarName and NewLocation into fields and
 * checkMandatoryParams to check them. changeLocation then rewrites and saves the line, and
 * validate compares the requested code with what getLocation reads back. The location is an
 * integer code: 0 for none, 1 for input, 2 for output.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.astvisitors.NamedVariableGetter;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * This is the base implementation used for implementing the change Variable Location command. Changes the location of a  
 * global or local variable.
 */
public class PAS_changeVariableLocationBase extends BasePASAPICommand {
	
	/**
	 * Set by getMandatoryParams and read by every later step, so getMandatoryParams must run
	 * first.
	 */
	private String _varName = ""; //$NON-NLS-1$
	/**
	 * Stays -1 until a NewLocation parameter is loaded, and isLocationValid rejects -1.
	 */
	private int _newLocation = -1;

	protected String _errorMsg = ""; //$NON-NLS-1$
	protected Map<String, Object> _methodResult = new HashMap<String, Object>();
	
	private static final int _NO_LOCATION = 0;
	private static final int _INPUT = 1;
	private static final int _OUTPUT = 2;
	
	@Override
	public String getCommandNamespace() {
		return ""; //$NON-NLS-1$
	}
	
	@Override	
	public boolean initialise(final Map<String, Object> paramData, final IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}
	
	/**
	 * Both values are stored only when both are present. NewLocation must be an Integer, because
	 * the cast and unboxing throw for any other type.
	 */
	protected boolean getMandatoryParams() {
		if (getParamData().get("VarName") == null || getParamData().get("NewLocation") == null) { //$NON-NLS-1$ //$NON-NLS-2$
			_methodResult.put("MethodResult", false); //$NON-NLS-1$
			_methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED); //$NON-NLS-1$
			return false;
		}
		
		_varName = (String)getParamData().get("VarName"); //$NON-NLS-1$
		_newLocation = (Integer)getParamData().get("NewLocation"); //$NON-NLS-1$
		
		return true;
	}
	
	/**
	 * Fails unless the location code is 0 to 2 and the variable name is declared in the POU.
	 */
	protected boolean checkMandatoryParams(final POU pou) {
		if (!isLocationValid() ||
			!EditPOUUtils.isVarNameInUse(pou, _varName)) {
			_methodResult.put("MethodResult", false); //$NON-NLS-1$
			_methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage()); //$NON-NLS-1$
			return false;
		}
		
		return true;
	}
	
	private boolean isLocationValid() {
		if (_newLocation < 0 || _newLocation > _OUTPUT) {
			return false;
		}
		else {
			return true;
		}
	}
	
	protected boolean changeLocation(final POU pou, final boolean isGlobal) {
        int lineNo = EditPOUUtils.getLineNo(pou, _varName);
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
        	
        	// The line is cut at " AT " (case-sensitive, spaces included) if present, otherwise
        	// just before the colon. The text up to the cut is kept and everything from the colon
        	// on is reused, so the line must contain a colon. For "  x : INT;" startLocation is 3
        	// and "  x " is kept. Code 1 then gives "  x  AT %I* : INT;" and code 0 gives "  x   :
        	// INT;". "  x AT %Q* : INT;" yields the same results.
        	int startLocation = source.indexOf(" AT "); //$NON-NLS-1$
        	if (startLocation == -1) {
        		startLocation = source.indexOf(':') - 1;   // subtract 1 as we want to insert before the colon
        	}
        	int endLocation = source.indexOf(':');
        	
        	StringBuffer newSource = new StringBuffer();
        	newSource.append(source.substring(0, startLocation + 1)); // keep everything up to and including startLocation
        	newSource.append(" "); // improves readability //$NON-NLS-1$
        	newSource.append(getNewLocation());
        	newSource.append(" "); //$NON-NLS-1$
        	newSource.append(source.substring(endLocation));
        	doc.replace(offset, len, newSource.toString());

        	// The save and the project update happen only after the line was replaced.
        	SourceFileUtils.writeToFile(pou, section, doc.get());
        	EditPOUUtils.updateProject(pou);
        	return true;
        }
        catch (BadLocationException e) {
        	ExceptionLogger.logException(e);
        	e.printStackTrace();
        	_errorMsg = "There was an error changing the variable name in the document";
        	return false;
        }
	}	
	
	
	/**
	 * A mismatch means the saved source did not parse to the requested location.
	 */
	protected boolean validate(final POU pou, final boolean isGlobalVar) {
		_errorMsg = ""; //$NON-NLS-1$
		
		if (_newLocation != getLocation(pou)) { 
			_errorMsg = "The location of the variable was not updated";
			return false;
		}
		
		return true;
	}
	
	/**
	 * Code 0 maps to the empty string, which removes the location from the line.
	 */
	private String getNewLocation() {
		String newLocation = ""; //$NON-NLS-1$
		
		switch (_newLocation) {
		case _INPUT:
			newLocation = "AT %I*"; //$NON-NLS-1$
			break;
		case _OUTPUT:
			newLocation = "AT %Q*"; //$NON-NLS-1$
			break;
		default:
			break;
		}
		
		return newLocation;
	}
	
	/**
	 * Walks the POU's AST with NamedVariableGetter to find the variable and maps its location
	 * prefix to a code. A missing AST, an unknown name, a node that is not a PVariable or a
	 * missing prefix each give 0.
	 */
	private int getLocation(final POU pou) {
		int location = _NO_LOCATION;
		PElem node = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		if (node != null) {
			NamedVariableGetter nvg = new NamedVariableGetter(node, _varName);
			node.apply(nvg);
			TextNode var = nvg.getNamedVariable();
			if (var instanceof PVariable) {
				PLocationPrefix prefix = ((PVariable)var).getLocationPrefix();
				if (prefix != null) {
					if (prefix instanceof AInputLocationPrefix) {
						location = _INPUT;
					}
					else if (prefix instanceof AOutputLocationPrefix) {
						location = _OUTPUT;
					}
				}
			}
		}
		return location;
	}
	
	@Override
	public Map<String, Object> startCommand() {
		return null;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
