/*
 * Builds the search-tree label for an SFC match by dispatching on the matched element's type.
 * Jumps and steps show their kind and assignment name; transitions and actions show their kind,
 * the line number of the first match and the text of that line. getText returns the label set by
 * the last doSwitch, which stays null until one of the four cases has run.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.search;

import com.dravera.pas.iec1131.gui.editor.sfc.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IRegion;

public class SfcSearchResultLabelProvider extends SfcSwitch<EObject> {

	private String _label;
	private EObject _searchItem;
	/**
	 * Match offsets into the element's text; only the first entry is read when building transition
	 * and action labels.
	 */
	private List<Integer> _searchItemOffset;

	public String getText() {
		return _label;
	}

	public SfcSearchResultLabelProvider(EObject searchItem, List<Integer> offset) {
		this._searchItem = searchItem;
		this._searchItemOffset = offset;
	}

	@Override
	public EObject caseJump(Jump jump) {
		_label = String.format("%s: %s", ResourceMessages.SfcSearch_Jump, jump.getAssignment().getName());
		return jump;
	}

	@Override
	public EObject caseStep(Step step) {
		_label = String.format("%s: %s", ResourceMessages.SfcSearch_Step, step.getAssignment().getName());
		return step;
	}

	@Override
	public EObject caseTransition(Transition transition) {
		_label = String.format("%s %s", ResourceMessages.SfcSearch_Transition,
				createLabelMessageForActionOrTransition(transition.getAssignment(), _searchItemOffset.get(0)));
		return transition;
	}

	@Override
	public EObject caseActionContainer(ActionContainer actionContainer) {
		_label = String.format("%s %s", ResourceMessages.SfcSearch_Action,
				createLabelMessageForActionOrTransition(actionContainer.getAssignment(), _searchItemOffset.get(0)));
		return actionContainer;
	}

	/**
	 * The name text is wrapped in a JFace Document so the first match offset can be turned into a
	 * line. For "a := 1;\nb := x;" and offset 10, the line index is 1 and the label is "2: b :=
	 * x;", without the line delimiter.
	 */
	private String createLabelMessageForActionOrTransition(WithName text, int offset) {
		String result = "";
		int lineNum = 1;
		Document doc = new Document(text.getName());
		try {
			lineNum = doc.getLineOfOffset(_searchItemOffset.get(0));
			IRegion lineRegion = doc.getLineInformation(lineNum);
			result = String.format("%d: %s", lineNum + 1, doc.get(lineRegion.getOffset(), lineRegion.getLength()));
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
		}
		return result;
	}
}
