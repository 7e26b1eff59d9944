/*
 * Runs on declarations only and, after each initialisation element, finds the variable the
 * initialisation belongs to. It resolves that variable's type and, if it is a function block,
 * turns the element name into a parameter reference using StructElemRefReplacer.
 * DecorateVarRefToForeignDeclUtil then links that reference to the block's declaration of that
 * name, and the result is recorded as the initialisation's POU parameter.
 */
package com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.DecorateVarRefToForeignDeclUtil;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * AST Visitor for the initialisation of a function block instance in its declaration
 * (<code>t : TON := (PT := T#1s)</code>): the names given, parsed as structure element
 * references, become parameter references linked to the inputs of the function block, and the
 * initialisation notes the input.
 *
 * @see DecorationUpdater
 */
public class UpdateStructElemRef extends DecorationUpdater {

	public UpdateStructElemRef(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	/**
	 * Code sections are skipped, since instance initialisations occur only in declarations.
	 */
	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	@Override
	public void defaultOut(Node node) {
		if (!(node instanceof PStructElemInit)) {
			return;
		}
		PStructElemInit init = (PStructElemInit) node;
		Node owner = init.parent();
		// The walk up stops at an enclosing initialisation too, so the element of a nested
		// initialisation is not taken as a parameter of the outer variable's type.
		while (owner != null && !(owner instanceof AUserDefinedVariable) && !(owner instanceof PStructElemInit)) {
			owner = owner.parent();
		}
		if (!(owner instanceof AUserDefinedVariable) || ((AUserDefinedVariable) owner).getType() == null) {
			return;
		}
		// The declared type is resolved to its elementary type, and only a function block
		// qualifies; structures keep their element references.
		UserDefinedResolver resolver = new UserDefinedResolver(_astController);
		((AUserDefinedVariable) owner).getType().recogniseType(resolver);
		IType type = resolver.getElementaryIType();
		if (!(type instanceof AFunctionblockPou)) {
			return;
		}
		// A parameter name already made in an earlier pass is reused instead of replacing the
		// element again.
		PVariableReference param = init.getParamName();
		if (param == null && init.getElement() instanceof AStructElemRef) {
			StructElemRefReplacer replacer = new StructElemRefReplacer();
			init.getElement().apply(replacer);
			param = replacer.getNewVarRef();
		}
		if (param != null) {
			// The declaration found, or null for a name the block does not declare, is also
			// recorded as the initialisation's POU parameter.
			DecorateVarRefToForeignDeclUtil.doDecorationToForeignVariable(_astController, (AFunctionblockPou) type, param);
			init.setPouParameterVarDecl(param.getVariable());
		}
	}
}
