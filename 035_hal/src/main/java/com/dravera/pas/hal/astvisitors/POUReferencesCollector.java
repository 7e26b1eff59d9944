/*
 * Applied directly to one element, without descending, it lists where that POU is referenced. A
 * program or function block gathers the nodes its type references point to; a function gathers the
 * calls linked to its var section. Each reference is filed under its containing element, skipping
 * references inside the POU itself or outside any element.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Applied to a POU element, collects the places that refer to the POU, grouped by the element
 * holding them: for a program or function block the declarations of its instances, for a
 * function its calls. References inside the POU itself are left out.
 */
public class POUReferencesCollector extends AnalysisAdapter {
	/**
	 * Created on the first reference kept, so it stays null when none qualifies.
	 */
	private HashMap<PElem, ArrayList<TextNode>> _referenceList;

	/**
	 * Call between uses, since results otherwise accumulate.
	 */
	public void reset() {
		_referenceList = null;
	}

	/**
	 * The references by referring element, null when there is none.
	 */
	public HashMap<PElem, ArrayList<TextNode>> getReferenceList() {
		return _referenceList;
	}

	@Override
	public void caseAPouElem(APouElem node) {
		// Only a pou node that is also a typed node with references contributes.
		if (node.getPou() instanceof IType && ((IType) node.getPou()).getTypeRef() != null) {
			for (ITypeReference ref : ((IType) node.getPou()).getTypeRef()) {
				add(node, ref.getNode());
			}
		}
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// Any other var section kind yields no calls.
		if (node.getVarSection() instanceof AFunctionVarSection) {
			AFunctionVarSection section = (AFunctionVarSection) node.getVarSection();
			if (section.getFunctionDefinitionRef() != null) {
				for (PFunctionRef ref : section.getFunctionDefinitionRef()) {
					add(node, ref);
				}
			}
		}
	}

	private void add(PElem pou, TextNode ref) {
		if (ref == null) {
			return;
		}
		PElem holder = Utilities.getContainingElem(ref);
		if (holder == null || holder == pou) {
			return;
		}
		if (_referenceList == null) {
			_referenceList = new HashMap<PElem, ArrayList<TextNode>>();
		}
		ArrayList<TextNode> refs = _referenceList.get(holder);
		if (refs == null) {
			refs = new ArrayList<TextNode>();
			_referenceList.put(holder, refs);
		}
		refs.add(ref);
	}
}
