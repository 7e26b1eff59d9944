/*
 * Gives one structure element reference a type decoration by being applied, node by node, to
 * candidate declaration nodes. Type cases record the visited declaration as changed in the
 * decoration manager. On a case-insensitive name match, they store the declaring type node as the
 * reference's type. Variable cases are a fallback that hands the reference to
 * DecorateVarRefToForeignDeclUtil when it is still untyped inside a function block. As an
 * AnalysisAdapter, each case handles only the node it is applied to.
 */
package com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ChangedElementsHashSet;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.DecorateVarRefToForeignDeclUtil;

/**
 * This class is used to set also the struct elem references with the TypeRefence as decoration
 * if struct element is not already used from the variable decoration with type references
 * (normal variables). This is reached with this class by implementation of the case block of each
 * variable node, which is the parent of the struct elem ref node
 * This class is part of the analysis of the variable refs (variable type refs and direct
 * address refs). 
 * 
 * Contents of Responsibility:
 *    Decorate the leftmost structure element references with a type reference, if locally declared structure elements are reachable.
 *    If upper variable or structure element reference is a structure, a type refence for this node can be added as decoration.
 *
 */
public class StructElemToTypeDecorator extends AnalysisAdapter {

	private final boolean _debug = false;
	
	/**
	 * Used to reach the decoration manager and to pass on to DecorateVarRefToForeignDeclUtil.
	 */
	private final AstController _astController;
	
	/**
	 * The single reference this instance decorates, fixed at construction. Each reference needs
	 * its own decorator instance.
	 */
	private final AStructElemRef _structElemRef;
	
	public StructElemToTypeDecorator(AstController astController, AStructElemRef structElemRef){
		_structElemRef = structElemRef;
		_astController = astController;
	}
	
	
	/**
	 * This declaration node itself is added to the changed set, while the other type cases add
	 * their parent. The cast requires the manager's set to be a ChangedElementsHashSet. The match
	 * compares the simple type's name, not the declaration node.
	 */
	public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node){
		((ChangedElementsHashSet)_astController.getDecorationManager().getChangedStructElemDecl()).add(node);
		
		if(node.getSimpleType().getName().getText().equalsIgnoreCase(_structElemRef.getName().getText())){
			_structElemRef.setType(node.getSimpleType());

			debugDecorating(node.getSimpleType().getName().getText(), node);	
		}
	}

	/**
	 * The parent is cast to PStructElementDeclaration, so this case expects the array type to sit
	 * directly under a structure element declaration. The declaration is recorded as changed
	 * whether or not the name matches.
	 */
	public void caseAArrayType(final AArrayType node){		
		_astController.getDecorationManager().getChangedStructElemDecl().add((PStructElementDeclaration)node.parent());
		
		// The comparison ignores case, so a reference "speed" matches a declaration named "SPEED".
		// When the same reference is run over several matching declarations, setType overwrites
		// the earlier result and the last match wins.
		if(node.getName().getText().equalsIgnoreCase(_structElemRef.getName().getText())){

			_structElemRef.setType(node);
			debugDecorating(node.getName().getText(), node);	
		}
	}

	/**
	 * Same recording and matching as the array case, applied to a string type node.
	 */
	public void caseAStringType(final AStringType node){		
		_astController.getDecorationManager().getChangedStructElemDecl().add((PStructElementDeclaration)node.parent());
		
		if(node.getName().getText().equalsIgnoreCase(_structElemRef.getName().getText())){

			_structElemRef.setType(node);
			debugDecorating(node.getName().getText(), node);	
		}
	}	

	/**
	 * Same recording and matching as the array case, applied to a user type node.
	 */
	public void caseAUserType(final AUserType node){		
		_astController.getDecorationManager().getChangedStructElemDecl().add((PStructElementDeclaration)node.parent());
		
		if(node.getName().getText().equalsIgnoreCase(_structElemRef.getName().getText())){

			_structElemRef.setType(node);
			debugDecorating(node.getName().getText(), node);	
		}
	}

	/**
	 * Same recording and matching as the array case, applied to an enumerated type node.
	 */
	public void caseAEnumeratedType(final AEnumeratedType node){		
		_astController.getDecorationManager().getChangedStructElemDecl().add((PStructElementDeclaration)node.parent());
		
		if(node.getName().getText().equalsIgnoreCase(_structElemRef.getName().getText())){

			_structElemRef.setType(node);
			debugDecorating(node.getName().getText(), node);	
		}
	}

	/**
	 * Same recording and matching as the array case, applied to a subrange type node.
	 */
	public void caseASubrangeType(final ASubrangeType node){		
		_astController.getDecorationManager().getChangedStructElemDecl().add((PStructElementDeclaration)node.parent());
		
		if(node.getName().getText().equalsIgnoreCase(_structElemRef.getName().getText())){

			_structElemRef.setType(node);
			debugDecorating(node.getName().getText(), node);	
		}
	}	
	
	/**
	 * Runs only while the reference has no type yet, so a type already set by a type case is left
	 * alone. It also requires an AFunctionblockPou exactly three parent levels above the variable
	 * node. If either condition fails, nothing is changed. Otherwise the reference is rewritten by
	 * a StructElemRefReplacer, and the replacer's new variable reference is decorated against that
	 * function block.
	 */
	private void replaceAndDecorateParamNode(TextNode node){
		
		//if no var ref...
		if((_structElemRef.getType() == null) 
			   &&
			   //but variable is located in funct block, otherwise it can not find a declaration
				(node.parent().parent().parent() instanceof AFunctionblockPou)){

			AFunctionblockPou foundFunctBlock = (AFunctionblockPou)node.parent().parent().parent();

			// The replacer must be applied before getNewVarRef is read, because the new reference
			// comes from that pass over the structure element reference.
			StructElemRefReplacer structElemRefReplacer = new StructElemRefReplacer();
			_structElemRef.apply(structElemRefReplacer);
			
			DecorateVarRefToForeignDeclUtil.doDecorationToForeignVariable(_astController, 
					foundFunctBlock, structElemRefReplacer.getNewVarRef());
		}
	}	

	/**
	 * Every plain variable case below delegates unchanged to replaceAndDecorateParamNode. A new
	 * variable kind needs a matching case here, or the adapter ignores it.
	 */
	public void caseABoolVariable(final ABoolVariable node){
		replaceAndDecorateParamNode(node);
	}

	public void caseAArrayVariable(final AArrayVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseAByteVariable(final AByteVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseADateVariable(final ADateVariable node){
		replaceAndDecorateParamNode(node);
	}

	public void caseADateAndTimeVariable(final ADateAndTimeVariable node){
		replaceAndDecorateParamNode(node);
	}

	public void caseADintVariable(final ADintVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseADwordVariable(final ADwordVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseAEnumVariable(final AEnumVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseAUserDefinedVariable(final AUserDefinedVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseAFEdgeVariable(final AFEdgeVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseAIntVariable(final AIntVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseALintVariable(final ALintVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseALrealVariable(final ALrealVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseALwordVariable(final ALwordVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseARealVariable(final ARealVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseAREdgeVariable(final AREdgeVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASintVariable(final ASintVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseAStringVariable(final AStringVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASubrangeVariable(final ASubrangeVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseATimeVariable(final ATimeVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseATodVariable(final ATodVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseAUdintVariable(final AUdintVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseAUintVariable(final AUintVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseAUlintVariable(final AUlintVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseAUsintVariable(final AUsintVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseAWideStringVariable(final AWideStringVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseAWordVariable(final AWordVariable node){		
		replaceAndDecorateParamNode(node);
	}

	//safe

	public void caseASafeBoolVariable(final ASafeBoolVariable node){
		// The safe variable kinds follow the same rule as the plain ones: each one delegates to
		// replaceAndDecorateParamNode.
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeByteVariable(final ASafeByteVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeDateAndTimeVariable(final ASafeDateAndTimeVariable node){
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeDateVariable(final ASafeDateVariable node){
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeDintVariable(final ASafeDintVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeDwordVariable(final ASafeDwordVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeFEdgeVariable(final ASafeFEdgeVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeIntVariable(final ASafeIntVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeLintVariable(final ASafeLintVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeLrealVariable(final ASafeLrealVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeLwordVariable(final ASafeLwordVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeRealVariable(final ASafeRealVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeREdgeVariable(final ASafeREdgeVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeSintVariable(final ASafeSintVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeTimeVariable(final ASafeTimeVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeTodVariable(final ASafeTodVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeUdintVariable(final ASafeUdintVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeUintVariable(final ASafeUintVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeUlintVariable(final ASafeUlintVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeUsintVariable(final ASafeUsintVariable node){		
		replaceAndDecorateParamNode(node);
	}

	public void caseASafeWordVariable(final ASafeWordVariable node){		
		replaceAndDecorateParamNode(node);
	}	
	
	//fixed
	
	public void caseAFixedVariable(final AFixedVariable node){
		// The fixed and lfixed kinds, both plain and safe, also delegate to
		// replaceAndDecorateParamNode.
		replaceAndDecorateParamNode(node);
	}
	
	public void caseASafeFixedVariable(final ASafeFixedVariable node){
		replaceAndDecorateParamNode(node);
	}	

	public void caseALfixedVariable(final ALfixedVariable node){
		replaceAndDecorateParamNode(node);
	}
	
	public void caseASafeLfixedVariable(final ASafeLfixedVariable node){
		replaceAndDecorateParamNode(node);
	}		
	
	/**
	 * Prints one line only when _debug is true. Example: "Decorating...Speed:AArrayType-<...>"
	 * shows the matched name, the node's class and its trimmed text.
	 */
	private void debugDecorating(String elementName, TextNode node){
		
		if(_debug){
			System.out.print("Decorating..."+ elementName + ":" + node.getClass().getSimpleName());
			if(node instanceof TextNode) {
				System.out.print("-<"+node.toString().trim()+">");
			}
			System.out.println();
		}	
	}
	
}
