/*
 * Keeps a graphical viewer's selection of ladder symbols shaped per rung: when two or more
 * selected symbols share one rung, the selection is widened to the nodes that MinimalRungSelection
 * returns for them. appendSelection, setSelection and deselect all route through applyMinimalRung,
 * which appends the computed nodes through the superclass so the override is not re-entered.
 * Symbols spread over several rungs, with each rung holding at least one selected symbol, are
 * passed to the superclass unchanged. setSelection acts only while the default or marquee
 * selection tool is active.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.editor;

import com.dravera.pas.iec1131.gui.editor.ld.DomainToolType;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungSelection;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections15.map.HashedMap;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.SelectionManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LadderMinimalRungSelectionManager extends SelectionManager {

	/**
	 * Holds no per-selection state here; each applyMinimalRung call hands it the current symbols
	 * and appends whatever nodes it returns.
	 */
	private MinimalRungSelection _minimalSelection = new MinimalRungSelection();

	/**
	 * @see org.eclipse.gef.SelectionManager#appendSelection(EditPart)
	 */
	@Override
	public void appendSelection(EditPart part) {
		// Copies the viewer's list so adding the new part here does not alter the live selection
		// before the decision is made.
		List<EditPart> selectedEditParts = new ArrayList<EditPart>(getViewer()
				.getSelectedEditParts());
		if (part.isSelectable()) {

			selectedEditParts.add(part);
			// With two or more parts in one rung, the part itself is not appended directly; only
			// the nodes returned for the whole group are.
			if (isMinimalRungSelectionAlgAppliable(selectedEditParts)) {
				applyMinimalRung(selectedEditParts);
			}

			else if (selectedEditParts.size() == 1
					|| isMultiRungSelection(selectedEditParts)) {
				// Reached for a lone part or a valid multi-rung selection; any other mix leaves
				// the selection unchanged.
				super.appendSelection(part);

			}
		}
	}

	/**
	 * Requires at least two parts, so a single symbol never triggers widening.
	 */
	private boolean isMinimalRungSelectionAlgAppliable(
			List<EditPart> selectedEditParts) {

		if (!selectedEditParts.isEmpty() &&
			haveCommonRung(selectedEditParts)  &&
			selectedEditParts.size() > 1) {
			return true;
		}
		return false;

	}

	/**
	 * Uses the first part's rung as the reference; a first part without a symbol or rung makes the
	 * result false.
	 */
	private boolean haveCommonRung(List<EditPart> selectedEditParts) {
		if (!selectedEditParts.isEmpty()) {
			EditPart firstParent = selectedEditParts.get(0);
			INode firstSymbol = extractSymbol(firstParent);
			if (firstSymbol != null && LadderModelUtil.getRung(firstSymbol) != null) {
				Rung firstRung = LadderModelUtil.getRung(firstSymbol);
				if(checkIfInTheSameRung(firstRung,
						selectedEditParts.subList(1, selectedEditParts.size()))){
					return true;
				}
			}
		}
		return false;
	}

	private boolean checkIfInTheSameRung(Rung rung,
			List<EditPart> subList) {
		for(EditPart ep : subList){
			INode nextSymbol = extractSymbol(ep);
			// Compares rungs by identity, so a part with no symbol, or a symbol in another rung
			// object, fails the check.
			if(nextSymbol == null || LadderModelUtil.getRung(nextSymbol) != rung )
				return false;
		}
		return true;

	}

	/**
	 * Returns the INode wrapped by a ProxyModel, or null for any other model, such as a rung or
	 * comment.
	 */
	private INode extractSymbol(EditPart editPart) {
		INode child = null;
		if (isContaintSymbol(editPart)) {
			child = (INode) ((ProxyModel) editPart.getModel()).getModel();
			return child;
		}
		return null;
	}

	private boolean isContaintSymbol(EditPart firstParent) {
		if (firstParent.getModel() instanceof ProxyModel) {
			ProxyModel pm = (ProxyModel) firstParent.getModel();
			if (pm.getModel() instanceof INode) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Keeps input order and size, adding null for parts that carry no symbol.
	 */
	private Collection<INode> extractSymbols(List<EditPart> selectedEditParts) {
		List<INode> symbols = new ArrayList<INode>(selectedEditParts.size());
		for (Object o : selectedEditParts) {
			EditPart ep = (EditPart) o;
			INode symbol = extractSymbol(ep);
			symbols.add(symbol);
		}
		return symbols;
	}

	/**
	 * @see org.eclipse.gef.SelectionManager#setSelection(ISelection)
	 */
	@Override
	public void setSelection(ISelection newSelection) {
		// A null selection bypasses the tool check and goes straight to the superclass.
		if (newSelection == null) {
			super.setSelection(newSelection);
			return;
		}

		DomainToolType activeTool = LadderUtility.getActiveTool(getViewer().getEditDomain());
		switch (activeTool) {
		 case DEFAULT_SELECTION:
		 case MARQUEE_SELECTION:
			handleSetSelection(newSelection);
			break;
		// Under any other tool the requested selection is ignored and the current one is kept.
		default:
			break;
		}
	}

	private void handleSetSelection(ISelection newSelection) {
		if (! (getSelection() instanceof IStructuredSelection)) {
			return;
		}

		// Unchecked cast; every element is treated as an EditPart.
		List<EditPart> orderedSelection = ((IStructuredSelection) newSelection).toList();

		//keep all selected rungs (including rungs of selected symbols) don't touch them!!!
		if (isMultiRungSelection(orderedSelection)) {
			// Rung and symbol parts are kept exactly as requested in this case.
			super.setSelection(newSelection);
			return;
		}

		List<EditPart> selectedLadderEditParts = new ArrayList<EditPart>();


		for (int i=0; i < orderedSelection.size(); i++ ) {
			EditPart part = orderedSelection.get(i);
			if (part instanceof RungEditPart ||
				part instanceof MainEditPart) {
			// rungs are added at the last step
			//and will not be taken into account by the algorithm
			} else if (!(part instanceof LadderNodeEditPart)) {
				// Zero is the GEF value for not selected; the part is also removed from the
				// viewer's selection.
				part.setSelected(0);
				getViewer().deselect(part);
			} else {
				selectedLadderEditParts.add(part);
			}
		}

		//clear all selection
		super.deselectAll();
		// Example: two contacts in one rung are widened to the computed nodes; one contact alone
		// restores the requested selection; two symbols in different rungs, with some rung showing
		// none selected, leave only rungs appended below.
		if (isMinimalRungSelectionAlgAppliable(selectedLadderEditParts)) {
			applyMinimalRung(selectedLadderEditParts);
		} else  if (selectedLadderEditParts.size() == 1) {
			super.setSelection(newSelection);
		}

		//append rungs (they are not taken into account by the algorithm)
		for (int i=0; i < orderedSelection.size(); i++ ) {
			EditPart part = orderedSelection.get(i);
			if (part instanceof RungEditPart ||
				part instanceof MainEditPart) {
				// Goes through the overriding appendSelection, so each rung is checked against
				// what has been selected so far.
				appendSelection(part);
			}
		}
	}

	/**
	 * @param selectedParts
	 * @return true if symbols are selected in different rungs
	 */
	private boolean isMultiRungSelection(List<EditPart> selectedParts) {

		// Maps each rung part to its count of selected symbols, with rung or comment parts added
		// at zero if not yet present.
		HashedMap<EditPart, Integer> rungs = getRungs(selectedParts);

		// Example: two nodes in rung A and one in rung B give {A=2, B=1} and true; a node in A
		// plus rung B alone gives {A=1, B=0} and false.
		if (rungs.size() > 1) {
			//if at least one rung has no selected symbol
			//then it is not a multi rung selection

			for (EditPart key : rungs.keySet()) {
				if (rungs.get(key)  <= 0) {
					return false;
				}

			}

			return true;
		}
		return false;
	}

	private HashedMap<EditPart, Integer> getRungs(List<EditPart> selectedParts) {
		HashedMap<EditPart, Integer> rungs = new HashedMap<EditPart, Integer>();

		for (EditPart part : selectedParts) {
			if (part instanceof LadderNodeEditPart) {
				// Counts a node under its parent edit part, creating the entry at 1 on first
				// sight.
				int childrenNumber = (rungs.get(part.getParent()) == null) ? 0 : rungs.get(part.getParent());
				rungs.put(part.getParent(), ++childrenNumber);
			} else if (part instanceof RungEditPart ||
					   part instanceof CommentEditPart) {
				// Records a directly selected rung or comment without raising its count, so it
				// alone never makes a rung count as having symbols.
				int childrenNumber = (rungs.get(part) == null) ? 0 : rungs.get(part);
				rungs.put(part, childrenNumber);
			}
		}
		return rungs;
	}

	@Override
	public void deselect(EditPart editpart) {
		List<EditPart> selectedEditParts = new ArrayList<EditPart>(getViewer()
				.getSelectedEditParts());
		if (!selectedEditParts.isEmpty() &&
			editpart instanceof LadderNodeEditPart) {
			 selectedEditParts.remove(editpart);
			 super.deselect(editpart);
			 // Recomputes from the symbols still selected, so removing one node can shrink the
			 // widened selection.
			 applyMinimalRung(selectedEditParts);
		} else
			super.deselect(editpart);
	}

	private void applyMinimalRung(List<EditPart> selectedEditParts) {
		Collection<INode> selectedSymbols = extractSymbols(selectedEditParts);

		Collection<INode> symboslToSelect = _minimalSelection
				.getMinimalRungElements(selectedSymbols);

		for (INode symbol : symboslToSelect) {
			EditPart symbolEditPart = GEFUtils.findEditPart(getViewer(),
					symbol);
			// Calls the superclass so these appends do not rerun the minimal-rung logic.
			super.appendSelection(symbolEditPart);
		}
	}
}
