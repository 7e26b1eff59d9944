package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStringTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/***
 * Detect:
 *	 Generic type definitions for variables, 
 *   Alias type definitions for data type declarations,
 *   FBs as structure elements.
 *   POU's for creating an array of FBs or programs as local variables.
 */
public class UnsupportedGenericsAliasAndPOUArrays extends ErrorSetter{

	public UnsupportedGenericsAliasAndPOUArrays(AstController astController){
		super(astController);
	}

	@Override
	public void setErrorsFromCollection(){
		// Several errors may be found in one POU; collecting the POUs
		// in a set makes sure each one is traversed only once.
		// !!!  caveat: breaks ordered behavior
		Set<PElem> pous = new HashSet<>();
		
		// Each stale error is removed before its POU is visited again, so a problem that still
		// exists is reported once more and a fixed one disappears.
		if(_astCtrler.getDecorationManager().getChangedVars() != null){
			for(PVariable var: _astCtrler.getDecorationManager().getChangedVars()){
				// errors can only be removed from variables having type information
				if(var.getType() != null && var.getType().getNode() != null) {
					// removes a possible error for a FB or program being used as array type for a variable
					removeError(var.getType().getNode(), ErrorCodes.TYPE_UNSUPPORTED_POU_ARRAY_TYPE);
					// removes a possible generic type error
					removeError(var, ErrorCodes.VAR_GENERIC_TYPE_USED);
					removeError(var.getType().getNode(), ErrorCodes.VAR_GENERIC_TYPE_USED);
				}
				
				// collecting the pouelem to be rechecked to avoid multiple visits
				// are we inside a pou?
				PElem pou = Utilities.getContainingElem(var);
				if(pou != null) {
					pous.add(pou);
				}
			}
			
		}
		
		// The null check is made on the changed types, which is the list the loop walks.
		if(_astCtrler.getDecorationManager().getChangedTypes() != null){
			for(IType type: _astCtrler.getDecorationManager().getChangedTypes()){
				// Types with no node, or with a node outside any POU, are skipped before the
				// removals below, so errors on them are never cleared here.
				if(type.getNode() == null || Utilities.getContainingElem(type.getNode()) == null) {
					// only types contained in POUs are rechecked
					continue;
				}
				
				// collecting the pouelem to be rechecked to avoid multiple visits
				PElem pou = Utilities.getContainingElem(type.getNode());
				// we already know we are inside a pou
				pous.add(pou);
				
				// removes a possible error for a FB or program being used as array type
				removeError(type.getNode(), ErrorCodes.TYPE_UNSUPPORTED_POU_ARRAY_TYPE);
				// removes a possible generic type error
				removeError(type.getNode(), ErrorCodes.TYPE_GENERIC_TYPE_USED);
				// Only errors on the type node are cleared here; an error attached to a variable
				// node stays until that variable shows up among the changed variables.
				removeError(type.getNode(), ErrorCodes.TYPE_DEFINITION_UNSUPPORTED_ALIAS_TYPE);
				removeError(type.getNode(), ErrorCodes.TYPE_FB_IN_STRUCT);
				
			}
		}
		// do the work pou per pou
		pous.forEach(node -> node.apply(this));
		
	}
	
	/***
	 * Handling of all external and internal variables.
	 * The type recognition is run again on the variable's type
	 * instead of using the already resolved type information.
	 */
	
	@Override
	public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node){
		if(node.getType() != null){
			processUserDefinedVar(node.getType(), node);
		}
	}
	
	/**
	 * Processing the type of the variable node:
	 * reports a generic elementary type.
	 * @param type
	 * @param errorAttachNode
	 */
	private void processUserDefinedVar(IType type, TextNode errorAttachNode){
		// Each call builds a fresh resolver so no state carries over from an earlier variable.
		UserDefinedResolver udr = new UserDefinedResolver(_astCtrler);
		type.recogniseType(udr);
		if(udr.getElementaryIType() != null){
			if( TypeRoleChecker.getInstance().
					isGenericType(udr.getElementaryIType())){
				createGenericTypeUsedError(errorAttachNode,
						udr.getElementaryIType().getTypeName());
				}
			}
	}
	
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node){
		if(node.getType() != null){
			processUserDefinedVar(node.getType(), node);
		}
	}
	
	
	
	
	@Override
	public void caseAArrayVariable(AArrayVariable node){
		if(node.getAnonType() != null){
			processArrayVar(node.getAnonType());
		}
	}
	
	@Override
	public void caseAArrayExternalVariable(AArrayExternalVariable node){
		if(node.getAnonType() != null){
			processArrayVar(node.getAnonType());
		}
	}
	
	private void processArrayVar(PArrayType node){
		if(node.getArraySpecInit() != null){
			ArraySpecInitVisitor asiv = new ArraySpecInitVisitor(_astCtrler);
			node.getArraySpecInit().apply(asiv);
			if(asiv.getArrayType() != null){
				if(TypeRoleChecker.getInstance().
						isGenericType(asiv.getArrayType())){
					createGenericTypeUsedError(node,
							asiv.getArrayType().getTypeName());
				}else if(asiv.getArrayType() instanceof AFunctionblockPou ||
						asiv.getArrayType() instanceof AProgramPou){
					setUnsupportedPouArrayType(node, 
							asiv.getArrayType().getTypeName());
					
				}
			}
		}
	}
	
	
	
	@Override
	public void caseAUserType(AUserType node){
		//we need to recheck because generics are only allowed as
		//top level DataType
		UserDefinedResolver udr = new UserDefinedResolver(_astCtrler);
		node.recogniseType(udr);
		
		// A missing type, or a type that resolves only to an elementary type, gets no check here;
		// generic elementary types on variables are reported by processUserDefinedVar instead.
		if(node.getType() == null || udr.getNonElementaryType() == null){
			return;
		}
		
		// A generic type ends the check, so the same node never also gets an alias or FB-in-struct
		// error.
		if(TypeRoleChecker.getInstance().
				isGenericType(udr.getNonElementaryType())){
			createGenericTypeUsedErrorDDT(node,udr.getNonElementaryType().getTypeName());
			return;
		}

		if(node.getUserType() != null && node.getUserType().getName() != null){
			IType type = node.getUserType().getType();
			// Inside a structure only FB or program element types are reported; any other named
			// user type outside a structure is reported as an alias.
			if(Utilities.isStructElement(node)){
				if(type instanceof AFunctionblockPou ||
					type instanceof AProgramPou){
					
					setUnSupportedFBInStruct(node, node.getUserType().getName().getText());
				}
			} else{
				setUnSupportedAliasType(node, node.getUserType().getName().getText());
			}
		}
	}
	
	@Override
	public void caseAArrayType(AArrayType node){
		if(node.getArraySpecInit() != null){
			ArraySpecInitVisitor asiv = new ArraySpecInitVisitor(_astCtrler);
			node.getArraySpecInit().apply(asiv);
			if(asiv.getArrayType() != null){
				if(TypeRoleChecker.getInstance().
						isGenericType(asiv.getArrayType())){
					createGenericTypeUsedErrorDDT(node,asiv.getArrayType().getTypeName());
				}else if(node.getType() instanceof AFunctionblockPou ||
					node.getType() instanceof AProgramPou){
					setUnsupportedPouArrayType(node, asiv.getArrayTypeIdentifier().getText());
			}
		}
		}
	}
	
	private void setUnSupportedFBInStruct(TextNode node,String typeName){
		List<String> args = new ArrayList<>();
		args.add(typeName);
		TextPosition pos = Utilities.createTextPositionFromNode(node);
		TextError ex = new TextError(ErrorCodes.TYPE_FB_IN_STRUCT,args,pos);
		node.addError(ex);
	}
	
	private void setUnSupportedAliasType(TextNode node,String typeName){
		List<String> args = new ArrayList<>();
		args.add(typeName);
		TextPosition pos = Utilities.createTextPositionFromNode(node);
		TextError ex = new TextError(ErrorCodes.TYPE_DEFINITION_UNSUPPORTED_ALIAS_TYPE,args,pos);
		node.addError(ex);
	}
	
	private void createGenericTypeUsedError(TextNode node,String typeName){
		ArrayList<String> args = new ArrayList<String>();
		args.add(typeName);
		TextPosition  pos = Utilities.createTextPositionFromNode(node);
		TextError ex = new TextError (ErrorCodes.VAR_GENERIC_TYPE_USED,
				args,pos);
		node.addError(ex);
	}
	
	private void createGenericTypeUsedErrorDDT(TextNode node,String typeName){
		ArrayList<String> args = new ArrayList<String>();
		args.add(typeName);
		TextPosition pos = Utilities.createTextPositionFromNode(node);
		TextError ex = new TextError(ErrorCodes.TYPE_GENERIC_TYPE_USED,
				args, pos);
		node.addError(ex);
	}
	
	private void setUnsupportedPouArrayType(TextNode node,String typeName){
		List<String> args = new ArrayList<>();
		args.add(typeName);
		TextPosition pos = Utilities.createTextPositionFromNode(node);
		TextError ex = new TextError(ErrorCodes.TYPE_UNSUPPORTED_POU_ARRAY_TYPE,
				args,pos);
		node.addError(ex);
	}
	
	/**
	 * Nodes that are not visited.
	 */
	
	@Override
	public void caseACodeSection(ACodeSection node){
		//do not visit code sections
	}
	
	/**
	 * Overriding these declaration cases stops the default descent, so their nodes are checked
	 * only through the enclosing user or array type.
	 */
	@Override 
	public void caseASimpleTypeDecl(ASimpleTypeDecl node){
		//do not visit, will be done for this node
		//in caseAUserType/caseAArrayType
	}
	
	public void caseAStringTypeDecl(AStringTypeDecl node){
		//do not visit, will be done for this node
		//in caseAUserType/caseAArrayType
	}
	
	public void caseASubrangeTypeDecl(ASubrangeTypeDecl node){
		//do not visit, will be done for this node
		//in caseAUserType/caseAArrayType
	}
	
	public void caseAEnumeratedTypeDecl(AEnumeratedTypeDecl node){
		//do not visit, will be done for this node
		//in caseAUserType/caseAArrayType
	}
}
