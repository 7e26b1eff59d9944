/*
 * Runs an ErrorCollector over a parsed syntax tree and turns each non-suppressed TextError it
 * gathers into a HalTextErrorGUI with a localized message, wrapped in a HalErrorListGUI. Both
 * query methods clear the collector and walk the whole tree again on every call, so each result
 * reflects the tree as it is at call time. The list built by the latest call is also kept in a
 * field.
 */
package com.dravera.pas.hal.errorhandling.internal;

import com.dravera.pas.hal.ErrorCollector;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.internal.i18nresources.HALMessages;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * Extractor of Errors and Warnings
 *
 * 
 */
public class ErrorExtractor {
	private final Node _ast;
	/**
	 * One collector is reused by every query; each query clears it before walking the tree.
	 */
	private ErrorCollector _errorCollector;
	/**
	 * Holds the list from the latest query; it is null before any query and after
	 * getErrorsOnlyNoWarnings finds no errors.
	 */
	private HalErrorListGUI _halErrorGUI = null;

	/**
	 * Creates an extractor for the errors of the given AST.
	 * 
	 * @param ast
	 *            AST
	 * 
	 */
	public ErrorExtractor(Node ast) {
		_ast = ast;
		_errorCollector = new ErrorCollector();
	}
	
	/**
	 * Creates an extractor for the errors of the given AST.
	 * 
	 * @param ast
	 *            AST
	 * @param suppressErrors
	 *            flag passed on to the error collector
	 * 
	 */
	public ErrorExtractor(Node ast, boolean suppressErrors) {
		_ast = ast;
		_errorCollector = new ErrorCollector(suppressErrors);
	}

	/**
	 * 
	 * @return HalErrorListGUI
	 */
	public HalErrorListGUI getErrors() {
	    String      message;
		// Without this clear, errors gathered by an earlier walk would be reported again alongside
		// the new ones.
		_errorCollector.clear();
		_ast.apply(_errorCollector);

		// Errors come grouped in lists under string keys; a null map simply yields an empty list.
		HashMap<String, ArrayList<TextError>> tErrors = _errorCollector.getTextErrors();
		ArrayList<HalTextErrorGUI> halTextErrorList = new ArrayList<HalTextErrorGUI>();
		
		if (tErrors != null) {
	    for (String key : tErrors.keySet()) {
	    	for (TextError textError : tErrors.get(key)) {
	    		// ErrorCodes.valueOf throws IllegalArgumentException when the error code string
	    		// names no constant, so every collected code must match one.
	    		if (!textError.isSuppressed()) {
		    		// Concatenate Message ressource key, error code and parameters (if applicable) 
	    			message = HALMessages.getString("MSG_" + textError.getErrorCode());
		    		// NLS.bind fills the {0}, {1}, ... placeholders in list order; with no params
		    		// the resource text is used unchanged.
		    		if (textError.getParams() != null)
		    			message = NLS.bind(message, textError.getParams().toArray());
		
		    	    // Errors with an ID also pass their position ID, so they use the wider
		    	    // constructor.
		    	    if (textError instanceof IdableTextError) {
	        			halTextErrorList.add(new HalTextErrorGUI(
	    		    		ErrorCodes.valueOf(ErrorCodes.class, textError.getErrorCode()), 
	    		    		message, 
	    		    		((IdableTextError)textError).getPosition(), 
	    		    		((IdableTextError)textError).getPositionID(), 
	    		    		textError.getParams()));
	        		} else {
	    	    		halTextErrorList.add(new HalTextErrorGUI(ErrorCodes.valueOf(ErrorCodes.class, textError.getErrorCode()), message, textError.getPosition(), textError.getParams()));
	        		}
	    		}
	    	}
		}
	    }
		_halErrorGUI = new HalErrorListGUI(halTextErrorList);
		return _halErrorGUI;
	}

	/**
	 * 
	 * @return HalErrorListGUI without warnings
	 */
	public HalErrorListGUI getErrorsOnlyNoWarnings() {
		String      message;
		_errorCollector.clear();
		_ast.apply(_errorCollector);

		HashMap<String, ArrayList<TextError>> tErrors = _errorCollector.getTextErrors();
		ArrayList<HalTextErrorGUI> halTextErrorList = new ArrayList<HalTextErrorGUI>();
		
		if (tErrors != null) {
		    for (String key : tErrors.keySet()) {
		    	for (TextError textError : tErrors.get(key)) {
		    		if (!textError.isSuppressed()) {
		        		// Only codes whose severity is ERROR pass; warnings and any other severity
		        		// are dropped before a message is looked up.
		        		if ((ErrorCodes.valueOf(ErrorCodes.class, textError.getErrorCode())).getSeverity() == ErrorCodes.Severity.ERROR) {
	        				message = HALMessages.getString("MSG_" + textError.getErrorCode());
	        				if (textError.getParams() != null)
	        					message = NLS.bind(message, textError.getParams().toArray());
		        			
	        			    // Here the ID case is built from the position ID and not from the
	        			    // position.
	        			    if (textError instanceof IdableTextError) {
	            				halTextErrorList.add(new HalTextErrorGUI(
	        		    			ErrorCodes.valueOf(ErrorCodes.class, textError.getErrorCode()), 
	        		    			message, 
	        		    			((IdableTextError)textError).getPositionID(),
	        		    			textError.getParams()));
		        			} else {
		    	    			halTextErrorList.add(new HalTextErrorGUI(ErrorCodes.valueOf(ErrorCodes.class, textError.getErrorCode()), 
		    	    				message, textError.getPosition(),textError.getParams()));
		        			}
		        		}
		    		}
		    	}
			}
		}
		// When nothing qualifies, the field is reset, so this returns null.
		if (halTextErrorList.size() > 0) {
			_halErrorGUI = new HalErrorListGUI(halTextErrorList);
		} else {
			_halErrorGUI = null;
		}
		return _halErrorGUI;
	}
}
