/*
 * A static helper with no state, used for fb.x and instance initialisations. It reads the
 * reference's name, collects the declarations of the element containing the given POU node, and
 * links the reference to the first declaration of that name.
 */
package com.dravera.pas.hal.internal.semantics.decorate.variable_refs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableDeclCollector;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * Links a reference to a variable of another POU (the x of <code>fb.x</code>, or of an instance
 * initialisation) to the declaration of x in that POU.
 */
public final class DecorateVarRefToForeignDeclUtil {

	private DecorateVarRefToForeignDeclUtil() {
	}

	/**
	 * Links the reference to the declaration of its name in the given POU; a name the POU does not
	 * declare leaves it unlinked.
	 */
	public static void doDecorationToForeignVariable(AstController astController, TextNode pou, PVariableReference ref) {
		// With no POU or no reference there is nothing to link, and nothing is reported.
		if (pou == null || ref == null) {
			return;
		}
		VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();
		ref.apply(nameGetter);
		if (nameGetter.getName() == null) {
			return;
		}
		PElem elem = Utilities.getContainingElem(pou);
		VariableDeclCollector collector = new VariableDeclCollector();
		(elem == null ? pou : elem).apply(collector);
		ArrayList<PVariable> declarations = collector.getVariableDeclarations().get(nameGetter.getName().getText().toUpperCase());
		// A name the POU does not declare writes null, which clears an older link.
		ref.setVariable(declarations == null || declarations.isEmpty() ? null : declarations.get(0));
		// The reference is reported as changed on every call, even when the link stayed the same.
		astController.getDecorationManager().addToChangedVarRef(ref);
	}
}
