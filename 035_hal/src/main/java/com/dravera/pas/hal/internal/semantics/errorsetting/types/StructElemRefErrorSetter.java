/*
 * Sets and clears two struct-related errors on the syntax tree. A struct element reference with no
 * recorded type gets an undeclared error, and a struct element declaration whose type has no
 * recorded references gets a not-used error. setErrorsFromCollection takes the nodes the
 * decoration manager reports as changed and applies this visitor to them. The case methods then
 * decide for each node, and each one either adds its error or removes that same error code, so a
 * re-run leaves every visited node in step with its current state.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public class StructElemRefErrorSetter extends ErrorSetter
{
	public StructElemRefErrorSetter(AstController controller) {
        super(controller);
    }

    @Override
    public void setErrorsFromCollection()
    {
    	// A changed reference is walked from its outermost containing variable reference, so every
    	// struct element access in the whole chain is checked again, not only the changed part.
    	// Several changed references can share one outermost reference; each is walked once, so an
    	// error is not set twice.
    	java.util.Set<Node> walked = new java.util.HashSet<Node>();
    	for (PVariableReference node: _astCtrler.getDecorationManager().getChangedVarRefs()) {
    		Node container = Utilities.reverseUpToContainingVarRef(node);
    		if (walked.add(container)) {
    			container.apply(this);
    		}
    	}
    	// Changed struct element declarations are walked directly. They reach the case methods
    	// below, which check whether the element's type is referenced.
    	for (PStructElementDeclaration node : _astCtrler.getDecorationManager().getChangedStructElemDecl()) {
    		node.apply(this);
    	}
        
    	// Among changed variables, only those that carry an initial value are walked again. A
    	// user-defined variable without one is skipped, and so is any variable that is neither
    	// user-defined nor an array.
    	for (PVariable variable : _astCtrler.getDecorationManager().getChangedVars()) {
        	if(variable instanceof AUserDefinedVariable) {
        		AUserDefinedVariable userDefVar = (AUserDefinedVariable)variable;
        		if(userDefVar.getInitialValue() != null) {
        			variable.apply(this);
        		}
        	} else if(variable instanceof AArrayVariable) {
        		// An array variable is walked only when its type is an array type, its element
        		// type is set and not elementary, and its array spec has an initial value. For
        		// example, an array with a non-elementary element type and an initializer is
        		// walked, while an array of an elementary type is skipped even when it has an
        		// initializer.
        		IType baseType = variable.getType();
        		if(baseType instanceof AArrayType) {
        			IType arrayElementType = ((AArrayType)baseType).getType();
        			if(arrayElementType != null) {
        				boolean isTypeElem = Utilities.isElemType(arrayElementType);
        				if(!isTypeElem) {
        	        		PArraySpecInit arraySpecInit = ((AArrayType)baseType).getArraySpecInit();
        	        		if(arraySpecInit != null && arraySpecInit.getInitialValue() != null) {
        	        			variable.apply(this);
        	        		}
        				}
        			}
        		} 
        	}
        }
    	
    	// Changed type references count only when they are user types with an initial value. The
    	// walk is applied to the node returned by getNode(), not to the reference object itself.
    	for(ITypeReference node : _astCtrler.getDecorationManager().getChangedTypeRefs()) {
    		if(node instanceof AUserType) {
    			AUserType userType = ((AUserType)node);
    			if(userType.getInitialValue() != null) {
    				node.getNode().apply(this);
    			}
    		}
    	}
    }
    
    @Override
	public void caseAStructElemRef(AStructElemRef node) {
    	// A null type means no struct element type was recorded for this reference. Otherwise any
    	// earlier undeclared error on the node is removed, so a reference that now resolves loses
    	// its stale error.
    	if(node.getType() == null) {
    		createNotDeclaredError(node);
    	} else {
    		removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_UNDECLARED);
    	}
    }
    
    @Override
	public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node) {
		// The superclass traversal runs first. The declaration is then judged by the reference
		// list of its array type: an empty list, such as zero entries after the last use was
		// removed, yields the not-used error named after that type, and a non-empty list clears
		// it.
		super.caseAArrayStructElementDeclaration(node);
		if(node.getArrayType().getTypeRef().size() == 0) {
			createNotUsedError(node, node.getArrayType().getName().getText());
		} else {
			removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_NOT_USED);
		}
	}
	
	@Override
	public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node) {
		// The same rule as for array elements, applied to the enumerated type's reference list.
		super.caseAEnumStructElementDeclaration(node);
		if(node.getEnumeratedType().getTypeRef().size() == 0) {
			createNotUsedError(node, node.getEnumeratedType().getName().getText());
		} else {
			removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_NOT_USED);
		}
	}
	
	@Override
	public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node) {
		// The same rule, applied to the subrange type's reference list.
		super.caseASubrangeStructElementDeclaration(node);
		if(node.getSubrangeType().getTypeRef().size() == 0) {
			createNotUsedError(node, node.getSubrangeType().getName().getText());
		} else {
			removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_NOT_USED);
		}
	}
	
	@Override
	public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
		super.caseASimpleStructElementDeclaration(node);
		if(node.getSimpleType().getTypeRef().size() == 0) {
			createNotUsedError(node, node.getSimpleType().getName().getText());
		} else {
			removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_NOT_USED);
		}
	}
	
	@Override
	public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node) {
		super.caseAUserTypeStructElementDeclaration(node);
		if(node.getUserType().getTypeRef().size() == 0) {
			createNotUsedError(node, node.getUserType().getName().getText());
		} else {
			removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_NOT_USED);
		}
	}
	
	@Override
	public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node) {
		super.caseAStringStructElementDeclaration(node);
		if(node.getStringType().getTypeRef().size() == 0) {
			createNotUsedError(node, node.getStringType().getName().getText());
		} else {
			removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_NOT_USED);
		}
	}
    
    /**
     * Builds the undeclared error with the element name as its only parameter. Its form depends on
     * whether the reference sits in a graphic or a textual language.
     */
    private void createNotDeclaredError(AStructElemRef node){
    	ArrayList<String> parameterList = new ArrayList<String>();
    	parameterList.add(node.getName().getText());
    	TextError error = null;
    	
    	// In a graphic language the error carries the node id of the enclosing PIdable
    	if(Utilities.isGraphLanguage(node)) {
    		PIdable parentIdable = Utilities.ReverseUpToPIdableLDNode(node);
    		// The node id of the enclosing PIdable ties the error to the graphic element. A text
    		// position is added here only in the SFC case below.
    		error = new IdableTextError(ErrorCodes.TYPE_STRUCT_ELEM_UNDECLARED, parameterList, parentIdable.getNodeId().getText());
    		TextNode parentSfcNode = Utilities.ReverseUpToPSfcNodeOrParameter(node);
    		// Inside an SFC node or parameter, the error also gets the position of the element name
    		if(parentSfcNode != null) {
    			error.setPosition(Utilities.createTextPositionFromNode(node.getName()));
    		}
    	} else {
    		// In textual code, the error points at the element name rather than at the whole
    		// reference.
    		TextPosition textPos = Utilities.createTextPositionFromNode(node.getName());
        	error = new TextError(ErrorCodes.TYPE_STRUCT_ELEM_UNDECLARED, parameterList, textPos);
    	}
    	node.addError(error);
    }
    
    /**
     * Unlike the undeclared error, the not-used error is positioned on the whole declaration node,
     * and the type name is its only parameter.
     */
    private void createNotUsedError(TextNode node, String typeName) {
		TextPosition textPos = Utilities.createTextPositionFromNode(node);
    	ArrayList<String> parameterList = new ArrayList<String>();
    	parameterList.add(typeName);
    	TextError error = new TextError(ErrorCodes.TYPE_STRUCT_ELEM_NOT_USED, parameterList, textPos);
    	node.addError(error);
    }
}
