/*
 * Resolves every named type reference, first among the project's user defined types and then in
 * the library. It writes the result only when it differs from the current link, and reports those
 * references as changed. UpdateFormalParamsToVariable.postIterateFullAst reads these changes to
 * link calls on the affected instances. Unresolved names are registered as incomplete decorations.
 */
package com.dravera.pas.hal.internal.semantics.decorate.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.ArrayList;

/**
 * AST Visitor that links each reference to a type by name (the type of a user defined variable,
 * structure element, array element, LD block) to the type: a data type or function block of the
 * project, else one of the library. A reference to a type declared nowhere waits for it
 * (incomplete decoration); the proxy links it when the type comes.
 *
 * @see DecorationUpdater
 */
public class UpdateTypeReferences extends DecorationUpdater {

	public UpdateTypeReferences(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	@Override
	public void outATypeReference(ATypeReference node) {
		if (node.getName() == null) {
			return;
		}
		String name = node.getName().getText();
		IType type = null;
		// Types are keyed in upper case; a project type shadows a library type of the same name,
		// and with duplicates the first wins.
		ArrayList<IType> types = _astController.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().get(name.toUpperCase());
		if (types != null && !types.isEmpty()) {
			type = types.get(0);
		} else {
			type = _astController.getLibManager().getTypeFromLibraryByName(name);
		}
		// The change is by identity, so an unchanged link is not reported again, while a type that
		// went away (null) is.
		if (type != node.getType()) {
			node.setType(type);
			_decorationManager.getChangedTypeRefs().add(node);
		}
		// Registered on every pass while unresolved, not only when the link changed.
		if (type == null) {
			_decorationManager.getIncompleteTypeDecorations().addDecoration(name, node);
		}
	}
}
