package com.dravera.pas.iec1131.dataservices.multitransfer;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalErrorGUI;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.HashSet;
import java.util.Set;

/**
 * Transferobject for linkage of search results and associated errors  
 */
public abstract class MultTransferObject {
	
	/**
	 * A set, so each status is held at most once however often it is reported; order of insertion
	 * is not kept.
	 */
	private Set<iec1131MultiErrorCode> _status = new HashSet<iec1131MultiErrorCode>();
	
	/**
	 * Adds to the collected statuses rather than replacing them; the name notwithstanding, earlier
	 * statuses stay.
	 */
	public void setStatus(iec1131MultiErrorCode status) {
		_status.add(status);
	}
	
	/**
	 * Returns the live set, so changes by the caller show up in this object.
	 */
	public Set<iec1131MultiErrorCode> getStatus() {
		return _status;
	}
	
	 /**
	  * Gets the errors for the node and adds for current pou the errors to status
	  * @param node this element is used for error checking 
	  */
	 public void setAstErrorForNode(Node node) {
		 // A null node is ignored and leaves the status unchanged.
		 if (node != null) {
			 // Every error in the list is cast to HalTextErrorGUI below, so a list holding another
			 // error type throws ClassCastException.
			 HalErrorListGUI errors = ((AstController)node.getAstControllerFor()).collectErrors(node);
			 if (errors != null) {
			     for (HalErrorGUI error : errors.getError()) {
			        HalTextErrorGUI te = (HalTextErrorGUI) error;
			        // Recursion codes are checked first, so a recursion error is reported only as
			        // ERROR_RECURSIVE_CALL and never also as FAULTY_POU.
			        if (te.getErrorCode() == ErrorCodes.RECURSION_ERROR || te.getErrorCode() == ErrorCodes.RECURSION_CALL) {
		        	   setStatus(iec1131MultiErrorCode.ERROR_RECURSIVE_CALL);
			        }
			        else if (te.getErrorCode().getSeverity() == ErrorCodes.Severity.ERROR) {
			        	setStatus(iec1131MultiErrorCode.FAULTY_POU);
			        }
			    }
			 }
		 }
	 }
	
	 /**
	  * Common errors for search multi elements 
	  * Used for generic functional for search multi elements
	  */
	 public enum iec1131MultiErrorCode{
		/**
		 *  root cause is a recursive call
		 */
		ERROR_RECURSIVE_CALL,
		/**
		 *  if the variable is a in_out variable
		 */
		IN_OUT_VAR,
		/**
		 *  if the variable is a global variable
		 */
		VAR_GLOBAL,
		/**
		 *  if the findings for variable are in a program
		 */
		PROGRAM_POU,
		/**
		 *  rootCause is a faulty pou 
		 */
		FAULTY_POU,
		/**
		 *  On one or more references a syntax error exists
		 */
		UNRECOVERABLE_SYNTAX_ERROR,
		/**
		 * Pou in a SFC
		 */
		SFC_POU,
		/**
		 * Ddt with nested types
		 */
		DDT_WITH_NESTED_TYPES
	 }
}
