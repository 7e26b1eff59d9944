/*
 * Walks a POU depth first and sets one flag that stays set until reset. Any node whose class
 * simple name starts with ASafe sets it. A user-defined variable or external of a structure type
 * also sets it, either when that structure's element is already in the shared collection or when a
 * StructSafeGetter finds the structure safe. Structure elements found safe here are added to that
 * collection, which the caller hands in and shares across POUs.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

import java.util.Collection;

/**
 * Finds out whether a POU holds safety code: a declaration of a safe type (SAFEBOOL, SAFEINT, ...
 * variables, externals, array and subrange specifications) or of a variable of a structure with
 * safe elements. The elements of the structures found safe are kept in the collection handed in, so
 * that later POUs of the same pass need not look at them again.
 */
public class SafePOUCollector extends DepthFirstAdapter {

	private final Collection<PElem> _safeTypeElems;
	private boolean _foundSafe = false;

	public SafePOUCollector(Collection<PElem> safeTypeElems) {
		_safeTypeElems = safeTypeElems;
	}

	public void reset() {
		_foundSafe = false;
	}

	public boolean foundSafe() {
		return _foundSafe;
	}

	@Override
	public void defaultIn(Node node) {
		// Matching on the class simple name covers every node kind named ASafe without listing
		// them; once the flag is set, later nodes are not tested.
		if (!_foundSafe && node.getClass().getSimpleName().startsWith("ASafe")) {
			_foundSafe = true;
		}
	}

	@Override
	public void inAUserDefinedVariable(AUserDefinedVariable node) {
		checkType(node, node.getType());
	}

	@Override
	public void inAUserDefinedExternalVariable(AUserDefinedExternalVariable node) {
		checkType(node, node.getType());
	}

	private void checkType(Node declaration, IType type) {
		// Once the flag is set, later declarations skip the structure checks; non-structure types
		// are left to the name test in defaultIn.
		if (_foundSafe || !(type instanceof AStructureType)) {
			return;
		}
		AStructureType struct = (AStructureType) type;
		PElem typeElem = Utilities.getContainingElem(struct);
		if (typeElem != null && _safeTypeElems.contains(typeElem)) {
			_foundSafe = true;
			return;
		}
		// Without an AstController for the declaration, the structure is not examined and the flag
		// stays as it was.
		Object controller = declaration.getAstControllerFor();
		if (controller instanceof AstController) {
			StructSafeGetter safeGetter = new StructSafeGetter((AstController) controller);
			struct.apply(safeGetter);
			if (safeGetter.isSafe()) {
				_foundSafe = true;
				if (typeElem != null) {
					_safeTypeElems.add(typeElem);
				}
			}
		}
	}
}
