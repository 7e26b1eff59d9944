/*
 * Collects, without duplicates and in the order met, the elements that refer to declarations in
 * the walked element: type references of any typed node, calls linked to a function section, and
 * external declarations linked to a global variable. Code sections are skipped, so only
 * declarations are examined.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Gives the elements that use what the element it is applied to declares (in a decorated tree):
 * its data types or function block, its function, its global variables.
 */
public class ElemUsagesGetter extends DepthFirstAdapter {
	private final Collection<PElem> _usages = new LinkedHashSet<PElem>();
	/**
	 * The first PElem entered, normally the element the visitor is applied to; references from
	 * inside it are not usages.
	 */
	private PElem _self;

	public void reset() {
		_usages.clear();
		// Clearing _self lets the next apply take its new root as self.
		_self = null;
	}

	public Collection<PElem> getUsages() {
		return _usages;
	}

	private void add(Node user) {
		// A reference outside every element has no holder and is dropped.
		PElem elem = user == null ? null : Utilities.getContainingElem(user);
		if (elem != null && elem != _self) {
			_usages.add(elem);
		}
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	@Override
	public void defaultIn(Node node) {
		if (_self == null && node instanceof PElem) {
			_self = (PElem) node;
		}
		if (node instanceof IType && ((IType) node).getTypeRef() != null) {
			for (ITypeReference ref : ((IType) node).getTypeRef()) {
				add(ref.getNode());
			}
		}
		if (node instanceof AFunctionVarSection) {
			for (PFunctionRef call : ((AFunctionVarSection) node).getFunctionDefinitionRef()) {
				add(call);
			}
		}
		if (node instanceof PVariable && node.parent() instanceof AGlobalVariables) {
			for (PExternalVariable external : ((PVariable) node).getGlobalDeclRef()) {
				add(external);
			}
		}
	}
}
