/*
 * Resolves the dotted access fb.x to the variable x of the function block or program that fb is an
 * instance of. It gets the prefix's type with VariableRefTypeRetriever and resolves it to its
 * elementary type. It then uses StructElemRefReplacer to turn x into a foreign-POU variable
 * reference, and links that reference to the first declaration of its name in the POU. Only a
 * changed link is reported.
 */
package com.dravera.pas.hal.internal.semantics.decorate.variable_refs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref.StructElemRefReplacer;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableDeclCollector;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

/**
 * AST Visitor that links the name after the dot of <code>fb.x</code> to the declaration of x in
 * the function block (or program) the instance fb is of. When the instance is of a structure, the
 * name stays unlinked; the structure element decoration turns it into an element reference.
 *
 * @see DecorationUpdater
 */
public class UpdateFBElemRef extends DecorationUpdater {

	public UpdateFBElemRef(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	@Override
	public void outASubVariableReference(ASubVariableReference node) {
		if (node.getVariableReference() == null) {
			return;
		}
		// Takes the type of the prefix; an unresolved prefix leaves the dotted access as it is.
		VariableRefTypeRetriever retriever = new VariableRefTypeRetriever(_astController);
		node.getVariableReference().apply(retriever);
		IType type = retriever.getType();
		if (type == null) {
			return;
		}
		UserDefinedResolver resolver = new UserDefinedResolver(_astController);
		type.recogniseType(resolver);
		IType pouType = resolver.getElementaryIType();
		// Only function block and program instances go on; for any other type x stays a structure
		// element.
		if (!(pouType instanceof AFunctionblockPou || pouType instanceof AProgramPou)) {
			return;
		}
		// The parser reads fb.x as a structure element access; of an instance, x is a variable of
		// the block.
		if (node.getForeignPouVar() == null && node.getField() instanceof AStructElemRef) {
			node.getField().apply(new StructElemRefReplacer());
		}
		// After the replacement the foreign-POU slot must hold a plain variable reference; any
		// other kind is not linked here.
		if (!(node.getForeignPouVar() instanceof AVariableReference)) {
			return;
		}
		AVariableReference member = (AVariableReference) node.getForeignPouVar();
		if (member.getName() == null) {
			return;
		}
		// Declarations are collected from the element containing the type's node, and a type not
		// in the tree yields no POU and no link.
		PElem pou = Utilities.getContainingElem(pouType.getNode());
		if (pou == null) {
			return;
		}
		VariableDeclCollector collector = new VariableDeclCollector();
		pou.apply(collector);
		// The member name is looked up in upper case; with duplicates the first declaration is
		// taken.
		ArrayList<PVariable> declarations = collector.getVariableDeclarations().get(member.getName().getText().toUpperCase());
		PVariable declaration = declarations == null || declarations.isEmpty() ? null : declarations.get(0);
		// An undeclared member gets null, and a change either way is reported by identity.
		if (declaration != member.getVariable()) {
			member.setVariable(declaration);
			_decorationManager.addToChangedVarRef(member);
		}
	}
}
