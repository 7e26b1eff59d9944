package com.dravera.pas.iec1131.dataservices.multitransfer;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultTransferObject.iec1131MultiErrorCode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Analysis POUUsageTreeNodes for errors caused from multitransfer
 */
public class UseTreeTransferObjectErrorCollectorVisitor extends POUUsageTreeVisitor {

	private boolean _containsErrors = false;
	private AstController _astController = null;
	/**
	 * Transferobject with consolidated results from search multi elements
	 **/
	private MultiVarTransferObject _transferObject;
	private VarContextGetter _contextGetter = new VarContextGetter();
	private Node _rootNode = null;
	
	/**
	 * Constructor of UseTreeTransferObjectErrorCollectorVisitor
	 * @param rootNode Top most node in tree
	 * @param varTransferObject Transferobject with consolidated results from search multi elements
	 */
	public UseTreeTransferObjectErrorCollectorVisitor(Node rootNode, MultiVarTransferObject varTransferObject) {
		_rootNode = rootNode;
		// Throws NullPointerException for a null root node; the controller is taken once and used
		// for every visited node.
		_astController = (AstController)(rootNode).getAstControllerFor();
		_transferObject = varTransferObject;
	}

	/**
	 * Returns variable containsErrors
	 * @return containsErrors  True if errors
	 */
	public boolean containsErrors() {
		return _containsErrors;
	}

	@Override
	public void casePOUUsageNode(IPOUUsageNode node) {
		// The base visit runs first, so child usage nodes are handled before this node's own
		// checks.
		super.casePOUUsageNode(node);
		setAstErrorForNode(node.getASTNode());
		//check if type is set to SFC_REF
		checkIfTypeIsSfcRef(node.getASTNode());
		
		// Both casts to TextNode fail with ClassCastException if the usage node's AST node is of
		// another type.
		HashMap<String, ArrayList<PExternalVariable>> globalVars = _astController.getVariableDeclCollectorProxy().getExternalsFor((TextNode) node.getASTNode());
		// Any external declaration at all marks the transfer object VAR_GLOBAL, whichever variable
		// is searched.
		if ( (globalVars != null) && (!globalVars.isEmpty()) ){
			_transferObject.setStatus(iec1131MultiErrorCode.VAR_GLOBAL);
			_containsErrors = true;
		}
		HashMap<String, ArrayList<PVariable>> variables = _astController.getVariableDeclCollectorProxy().getLocalsFor((TextNode) node.getASTNode());

		if ( (variables != null) && (!variables.isEmpty()) ) {
            for (ArrayList<PVariable> varList : variables.values()) {
	           for (PVariable var : varList) {
	        	  // The in/out check applies only to variables of the root POU; nested POUs in the
	        	  // use tree are skipped for it.
	        	  if(_rootNode == node.getASTNode()){
	        		  // The shared context getter keeps state between variables, so it must be
	        		  // reset before each apply or an earlier context could leak into this result.
	        		  _contextGetter.reset();
	    	          var.parent().apply(_contextGetter);
	    	          if ( _contextGetter.getVariableContext().equals(VariableContext.IN_OUT_VAR)){ 
	    	            _transferObject.setStatus(iec1131MultiErrorCode.IN_OUT_VAR);
	    	            _containsErrors = true;
	    	          } 
	        	  }
	              //now examine the data type
	              if(var instanceof AUserDefinedVariable){
	            	  // Checks the node that contains the user-defined type's declaration, so
	            	  // errors in that type mark the transfer object too.
	            	  if( (var.getType()!=null) && (var.getType().getNode() != null) ) {
		            	  setAstErrorForNode(Utilities.getContainingElem(var.getType().getNode()));
	            	  }
	              }
	          }
            }
		}
	}
	
	/**
	 * Adds the node's faulty or recursive POU errors to the transfer object; a new status counts
	 * as an error found.
	 */
	private void setAstErrorForNode(Node node) {
		int statusCount = _transferObject.getStatus().size();
		_transferObject.setAstErrorForNode(node);
		if (_transferObject.getStatus().size() > statusCount) {
			_containsErrors = true;
		}
	}

	/**
	 * Function checks type of node and sets SFC Status
	 * @param node node to examine
	 */
	private void checkIfTypeIsSfcRef(Node node){
		//check if type is set to SFC_REF
		PouLangGetter pouLangGetter = new PouLangGetter();
		node.apply(pouLangGetter);
		if(pouLangGetter.getLanguage() == PouLangGetter.Language.SFC){
			_transferObject.setStatus(iec1131MultiErrorCode.SFC_POU);
			_containsErrors = true;
         }
	}

	/**
	 * Reset containsErrors
	 */
	public void reset() {
		// Only the error flag is cleared; statuses already added to the transfer object remain.
		_containsErrors = false;
	}
}
