/*
 * For each visited variable reference whose declared type is a structure, a named array or a user
 * type that resolves to a structure, an instance tree is built for that type. The chain of
 * enclosing sub-variable and array references is then walked upward, and a dotted path is matched
 * against that tree. Each field reference is decorated with the type of the matched node.
 * caseAVariableReference calls getStructDeclAndDecorate, which chooses the tree and the root name
 * of the path, and decorateElem does the walk. Sub-references whose foreign POU variable has no
 * declaration are rewritten into AStructElemRef fields along the way.
 */
package com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.ITNodeAnalysisAdapter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITPrintWalker;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinder;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.HashMap;
import java.util.Map;

public class UpdateStructElemRefsInStatements extends DecorationUpdater {

	/**
	 * When true, decorateElem prints each matched instance tree node to standard output with
	 * ITPrintWalker; nothing else reads this flag.
	 */
	private boolean _debug = false;

	public UpdateStructElemRefsInStatements(final AstController astController, final DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAVariableReference(final AVariableReference variableReference) {
		super.caseAVariableReference(variableReference);
		final AVariableReference ref = variableReference;

		getStructDeclAndDecorate(ref);
	}

	/**
	 * returns the declaration of the referenced variable mapped to its type per call of "getType()"<br>
	 * (the map is empty, if the variable is not available)
	 */
	private Map<TextNode, IType> getVarDefinition(final AVariableReference variableReference) {
		// Capacity 1 because at most one entry is stored: a local declaration takes precedence
		// over an external one when both are set.
		final Map<TextNode, IType> map = new HashMap<TextNode, IType>(1);
		// get type of variable
		if (variableReference.getVariable() != null) {
			map.put(variableReference.getVariable(), variableReference.getVariable().getType());
		} else if (variableReference.getExternalVariable() != null) {
			map.put(variableReference.getExternalVariable(), variableReference.getExternalVariable().getType());
		}
		return map;
	}

	public void getStructDeclAndDecorate(final AVariableReference varRef) {
		final AVariableReference ref = varRef;

		// get all variable declarations with type information
		final Map<TextNode, IType> varDefinition = getVarDefinition(varRef);

		// get type of variable
		IType type = null;
		// An empty map means the reference has no declaration, so the type stays null and nothing
		// is decorated; a declaration whose getType() returns null is skipped the same way.
		if (!varDefinition.isEmpty()) {
			type = varDefinition.values().iterator().next();
		}

		// only iff type != null
		if (type != null) {
			final IType varType = type;

			if (varType != null) {
				// start with type recognition
				varType.recogniseType(new TypeRecogniserAdapter() {

					@Override
					public void isAStructureType(final AStructureType astType) {
						// retrieve struct IT and decorate element with its
						// technical parent node "astChild"
						final IITNode structIT = getStructIT(varType);
						// For a structure, the path is rooted at the type name, because the tree
						// is built from the type's own node.
						UpdateStructElemRefsInStatements.this.decorateElem(structIT, ref, varType.getTypeName());
					}

					@Override
					public void isAArrayType(final AArrayType astType) {
						// A named array is handled like a structure. An unnamed one uses the
						// instance tree of the declared variable, so the path is rooted at the
						// variable name instead.
						if (astType.getName() == null) {
							// unnamed array type: use the instance tree of the variable itself
							final IITNode fbITNode =
								_astController
									.getDegeneratedInstanceTreeProxy()
									.getITFor(varDefinition.keySet().iterator().next(), true);
							final String varName = getVarName(varDefinition);
							// getVarName yields null for a declaration that is neither PVariable
							// nor PExternalVariable, and such references stay undecorated.
							if (varName != null) {
								UpdateStructElemRefsInStatements.this.decorateElem(fbITNode, ref, varName);
							}
						} else {
							// retrieve struct IT and decorate element with its
							// technical parent node "astChild"
							final IITNode structIT = getStructIT(varType);
							UpdateStructElemRefsInStatements.this.decorateElem(structIT, ref, varType.getTypeName());
						}
					}

					private String getVarName(final Map<TextNode, IType> varDefinition) {
						final TextNode nodeVariable = varDefinition.keySet().iterator().next();
						if (nodeVariable instanceof PVariable) {
							// For a declaration listing several names, only the first name is used
							// as the root.
							return ((TTkIdentifier) ((PVariable) nodeVariable).getVarNames().get(0)).getText();
						} else if (nodeVariable instanceof PExternalVariable) {
							return ((PExternalVariable) nodeVariable).getName().getText();
						}
						return null;
					}

					@Override
					public void isAUserType(final AUserType node) {
						// resolve Structure type in order to know whether it
						// is a struct type.
						final UserDefinedResolver udr = new UserDefinedResolver(_astController);
						// The same type is resolved again with a UserDefinedResolver; only a
						// result that is an AStructureType leads to decoration.
						varType.recogniseType(udr);
						if (udr.getElementaryIType() instanceof AStructureType) {
							// retrieve struct IT and decorate element with its
							// technical parent node "astChild"
							final IITNode structIT = getStructIT(udr.getElementaryIType());
							UpdateStructElemRefsInStatements.this.decorateElem(structIT, ref, udr
									.getElementaryIType().getTypeName());
						}
					};
				});
			}
		}
	}

	/**
	 * Climbs from astChild while its parent is a PVariableReference, extending the path at each
	 * level. A sub-reference with field x turns "T" into "T.x". An array reference appends "."
	 * plus "0," per subscript and then drops the last character, so a two-subscript access turns
	 * "T.x" into "T.x.0,0". Every index is therefore mapped to element 0 of the tree.
	 */
	final void decorateElem(final IITNode structIT, Node astChild, final String lastSubString) {
		final StringBuilder path = new StringBuilder(lastSubString);
		while (astChild.parent() instanceof PVariableReference) {
			if (astChild.parent() instanceof ASubVariableReference) { // split Sub-VariableRef to StructElemRef
				final ASubVariableReference subVarRef = (ASubVariableReference) astChild.parent();
				// A foreign POU variable without a resolved declaration is replaced by a struct
				// element field. It is first removed from the decoration manager's changed
				// references, because the rewrite detaches it from its sub-reference.
				if (subVarRef.getForeignPouVar() != null && subVarRef.getForeignPouVar().getVariable() == null) {
					// case: subVarRef's parent address is foreign POU.variable
					// remove SubVarRef of ChangedVars
					if (_astController.getDecorationManager().getChangedVarRefs().contains(subVarRef.getForeignPouVar())) {
						_astController.getDecorationManager().getChangedVarRefs().remove(subVarRef.getForeignPouVar());
					}
					replaceParamVariableRefStructElemRef((AVariableReference) subVarRef.getForeignPouVar());
				}
				if (subVarRef.getField() != null) {
					path.append(".").append(subVarRef.getField().getName().getText());

					// search the IT node match with the sub-variable
					final ITVisitorNodeFinder itVisitorNodeFinder = new ITVisitorNodeFinder(path.toString(), true);
					structIT.apply(itVisitorNodeFinder);
					final IITNode foundITNode = itVisitorNodeFinder.getFoundNode();
					if (_debug && foundITNode != null) {
						final ITPrintWalker walker = new ITPrintWalker();
						System.out.println("UpdateStructElemRefsInStatements.java  decorateElem  FoundNode => ");
						foundITNode.apply(walker);
					}
					if (foundITNode != null) {
						// decorate the StructElemRef with the type of the found IT node
						final StructElemToTypeDecorator sv2seRI =
							new StructElemToTypeDecorator(this._astController, (AStructElemRef) subVarRef.getField());
						foundITNode.apply(new ITNodeAnalysisAdapter(sv2seRI));
					} else {
						// On a miss, the field type of the inner level (astChild, not subVarRef)
						// is resolved. If it is a function block, StructElemRefReplacer is applied
						// to the outer field.
						if (astChild instanceof ASubVariableReference
								&& ((ASubVariableReference) astChild).getField() != null) {
							final IType type = ((ASubVariableReference) astChild).getField().getType();
							if (type != null) {
								// resolve the sub type; if it is a function block,
								// replace the struct element reference of the field
								final UserDefinedResolver udr = new UserDefinedResolver(_astController);
								type.recogniseType(udr);
								if (udr.getElementaryIType() instanceof AFunctionblockPou) {
									if (subVarRef.getField() != null) {
										final StructElemRefReplacer replacer = new StructElemRefReplacer();
										subVarRef.getField().apply(replacer);
									}
								}
							}
						}
					}
				}
			} else if (astChild.parent() instanceof AArrayVariableReference) {
				final AArrayVariableReference arrayExpr = (AArrayVariableReference) astChild.parent();
				path.append(".");
				for (int i = 0; i < arrayExpr.getSubscripts().getExprList().size(); i++) {
					path.append("0").append(",");
				}
				// Removes the trailing comma; with an empty subscript list it removes the dot
				// appended above.
				path.setLength(path.length() - 1);
			}
			// Steps one level up, so the next iteration inspects the grandparent.
			astChild = astChild.parent();
		}
	}

	/**
	 * A fresh tree is built from the type's declaration node on every call; the result is not
	 * cached.
	 */
	final IITNode getStructIT(final IType type) {
		final ITFromNodeBuilder itFromNode = new ITFromNodeBuilder(this._astController, false);
		type.getNode().apply(itFromNode);
		final IITNode structIT = itFromNode.getIT();
		return structIT;
	}

	/**
	 * replace VariableRef of Parameter with Struct Element Ref
	 * 
	 * @return artifical AStructElemRef for the variable
	 */
	public static AStructElemRef replaceParamVariableRefStructElemRef(AVariableReference var) {
		// Copies the name and the source span of the reference into a new AStructElemRef. This
		// element is set as the field of the parent sub-reference, replacing any existing field,
		// and the foreign POU variable is cleared. The parent must be an ASubVariableReference,
		// otherwise the casts throw ClassCastException.
		AStructElemRef structElemRef = new AStructElemRef();
		structElemRef.setName(var.getName());
		structElemRef.setLine(var.getLine());
		structElemRef.setLineEnd(var.getLineEnd());
		structElemRef.setPos(var.getPos());
		structElemRef.setPosEnd(var.getPosEnd());
		((ASubVariableReference) var.parent()).setField(structElemRef);
		((ASubVariableReference) var.parent()).setForeignPouVar(null);

		// The old reference is unregistered from its declaration only when one is resolved, so the
		// declaration no longer lists a node that has left the tree.
		if (var.getVariable() != null) {
			var.getVariable().delVariableRef(var);
		}

		return structElemRef;
	}

}
