/*
 * Resolves the one symbol selected in the ladder editor to the variable node in the parsed program
 * text, plus the short name shown for it. The selected edit part and the point where the context
 * menu opened (or else the cursor) pick a label. getModelObject turns the part into a ladder model
 * object, and that object's id is used to search the POU's syntax tree with GetIdableByNodeID. The
 * operand's variable reference then supplies the node and the name. A failure at any step returns
 * null instead of a partial result.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.GetIdableByNodeID;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AnchorEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.WithConnectionsEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Holds no state; all members are static, and each call reads the editor's current selection
 * afresh.
 */
public class LadderNodeSelectionInfo {

	/**
	 * The result pair: the syntax-tree node of the variable, and the name shown for it. Both start
	 * null, and the name stays null for reference kinds other than plain, sub and array
	 * references.
	 */
	public static class LadderNodeInfo {
		private String name = null;
		private TextNode node = null;

		/**
		 * @return the name
		 */
		public String getName() {
			return name;
		}

		/**
		 * @param name
		 *            the name to set
		 */
		public void setName(String name) {
			this.name = name;
		}

		/**
		 * @return the node
		 */
		public TextNode getNode() {
			return node;
		}

		/**
		 * @param node
		 *            the node to set
		 */
		public void setNode(TextNode node) {
			this.node = node;
		}

	}

	/**
	 * Returns null unless exactly one element is selected and it is a WithConnectionsEditPart. A
	 * null location, a null model object, no matching operand, or a non-variable operand also
	 * gives null.
	 */
	public static LadderNodeInfo getSelectedLadderNodeInfo(LadderEditor ladEd,
			POU pou) {
		LadderNodeInfo info = new LadderNodeInfo();
		final StructuredSelection sel = (StructuredSelection) ladEd
				.getSelectionProvider().getSelection();

		if (sel.isEmpty() || (sel.size() != 1)) {
			return null;
		}

		if (!(sel.getFirstElement() instanceof WithConnectionsEditPart)) {
			return null;
		}

		WithConnectionsEditPart part = (WithConnectionsEditPart) sel
				.getFirstElement();

		String text = "";
		// The menu location comes first, so an action started from a context menu resolves the
		// label where the menu opened, not where the pointer has since moved.
		Point location = ladEd.getMenuRootLocation();
		if (location == null) {
			location = GEFUtils.getCursorPosition((GraphicalViewer) ladEd
					.getAdapter(GraphicalViewer.class));
		}
		if (location == null) {
			return null;
		}
		// A compare contact shows two operands, and the label nearest the point chooses between
		// them. Other figures leave text empty; it is filled in later from the model through
		// getLabel.
		if (part.getFigure() instanceof CompareContactFigure) {
			text = GEFUtils.findLabelTextClosestTo(
					(CompareContactFigure) part.getFigure(), location);

		} else if (part.getFigure() instanceof InvisibleRectangleFigure) {

			text = ((InvisibleRectangleFigure) part.getFigure()).getVarName();
		}

		IWithID id = getModelObject(part, text);
		if (id == null) {
			return null;
		}

		AOperandIdable idAble = (AOperandIdable) getTextNodefromLadderModel(
				pou, ladEd, id);

		if (idAble == null) {
			return null;
		}

		if (!(idAble.getOperand() instanceof AVariableOperand)) {
			return null;
		}
		AVariableOperand avarOper = (AVariableOperand) idAble.getOperand();

		if (avarOper == null) {
			return null;
		}

		// For a plain reference, the node is the variable itself and the name is the whole label
		// text.
		if (avarOper.getVariableReference() instanceof AVariableReference) {

			info.setNode(avarOper.getVariableReference().getVariable());

			if (info.getNode() == null) {
				return null;
			}
			if (text.equals("")) {
				text = getLabel(id);
			}

			info.setName(text);
		}

		// The name keeps only the part after the last dot, so "a.b" gives "b". The node is the
		// field, unless the reference names a variable of another POU, in which case that variable
		// is used.
		if (avarOper.getVariableReference() instanceof ASubVariableReference) {

			if (((ASubVariableReference) avarOper.getVariableReference())
					.getForeignPouVar() == null) {
				info.setNode(((ASubVariableReference) avarOper
						.getVariableReference()).getField());
			} else {
				info.setNode(((ASubVariableReference) avarOper
						.getVariableReference()).getForeignPouVar());
			}
			if (info.getNode() == null) {
				return null;
			}
			if (text.equals("")) {
				text = getLabel(id);
			}
			info.setName(text.substring(text.lastIndexOf(".") + 1));

		} else if (avarOper.getVariableReference() instanceof AArrayVariableReference) {

			// If the array's descendant is a sub-reference, its field is used. Otherwise the node
			// is set only when the descendant sits directly under an array reference; in any other
			// case the node stays null and the method returns null.
			PVariableReference ref = Utilities
					.getArrayDecendent((AArrayVariableReference) avarOper
							.getVariableReference());

			if (ref instanceof ASubVariableReference) {
				info.setNode(((ASubVariableReference) ref).getField());
			} else {
				if (ref.parent() instanceof AArrayVariableReference) {
					info.setNode(ref);
				}
			}

			if (info.getNode() == null) {
				return null;
			}
			if (text.equals("")) {
				text = getLabel(id);
			}
			// Takes the text between the last dot and the last bracket, so "a.b[3]" gives "b"; when
			// the dot follows the bracket, as in "a[3].b", the text after the dot is taken.
			int dotIndex = text.lastIndexOf(".");
			int bracketIndex = text.lastIndexOf("[");
			info.setName(dotIndex > bracketIndex ? text.substring(dotIndex + 1)
					: text.substring(dotIndex + 1, bracketIndex));

		} else {

			// Plain references also reach this branch, because the if/else chain above starts at
			// sub-references; here the node is set again to the same variable and the name is left
			// as it was.
			info.setNode(avarOper.getVariableReference().getVariable());
		}

		return info;
	}

	/**
	 * For a two-variable object, returns the name of whichever variable has the same id as the
	 * object itself. Returns null when no branch matches.
	 */
	private static String getLabel(IWithID idable) {

		if (idable instanceof WithName) {
			return ((WithName) idable).getName();
		} else if (idable instanceof IWithVarName) {
			return ((IWithVarName) idable).getVarName().getName();
		} else if (idable instanceof IWithTwoVars) {
			if (((IWithTwoVars) idable).getFirstVar().getId()
					.equals(idable.getId())) {
				return ((IWithTwoVars) idable).getFirstVar().getName();
			} else if (((IWithTwoVars) idable).getSecondVar().getId()
					.equals(idable.getId())) {
				return ((IWithTwoVars) idable).getSecondVar().getName();
			}

		}
		return null;

	}

	/**
	 * The pou argument chooses the project and its AST controller. The element searched is then
	 * looked up by the editor's own POU id.
	 */
	private static TextNode getTextNodefromLadderModel(POU pou,
			LadderEditor ladEd, IWithID id) {

		IPasProject project = PlatformLogicPlugin.getProjectManager()
				.getPasProject(pou);
		AstController astCtrl = AstControllerFactory.getInstance()
				.getAstController(project.getModel());
		PElem pelem = astCtrl.getElemById(ladEd.getPou().getId());
		return getIdable(pelem, id);
	}

	/**
	 * The visitor walks the whole subtree under the element and keeps the idable whose id matches;
	 * getFoundNode may return null when nothing matches.
	 */
	private static PIdable getIdable(TextNode pelem, IWithID id) {
		GetIdableByNodeID idableFinder = new GetIdableByNodeID(getVarId(id));
		pelem.apply(idableFinder);
		PIdable idable = idableFinder.getFoundNode();
		return idable;
	}

	/**
	 * Only WithName and IWithVarName objects supply an id; any other object gives null, and the
	 * search then runs with a null id.
	 */
	private static String getVarId(IWithID idable) {

		if (idable instanceof WithName) {
			return ((WithName) idable).getId();
		} else if (idable instanceof IWithVarName) {
			return ((IWithVarName) idable).getVarName().getId();
		}
		return null;
	}

	private static IWithID getModelObject(WithConnectionsEditPart editPart,
			String text) {
		IWithID withID = null;
		if (editPart instanceof LadderNodeEditPart) {
			withID = (IWithID) editPart.getModel().getModel();
			// This must agree with getSelectedLadderNodeInfo. Text equal to the bottom label
			// selects the second variable; any other text, including an empty one, selects the
			// first.
			if (withID instanceof IWithTwoVars) {
				CompareContactFigure fig = (CompareContactFigure) editPart
						.getFigure();
				if (fig.getBottomLabel().getText().equals(text)) {
					withID = ((IWithTwoVars) withID).getSecondVar();
				} else {
					withID = ((IWithTwoVars) withID).getFirstVar();
				}
			}

		} else if (editPart instanceof AnchorEditPart) {
			withID = (IWithID) editPart.getModel().getModel();

			if (withID instanceof InputSocket) {
				// A socket is resolved to the symbol on the other side of its first connection; an
				// unconnected socket gives null.
				if (((InputSocket) withID).getOutputs().isEmpty()) {
					return null;
				}
				// The cast expects the far end of the input socket's first connection to be an
				// OutputSocket; its parent is the symbol that gets returned.
				withID = ((OutputSocket) ((InputSocket) withID).getOutputs()
						.get(0)).getParent();
			} else if (withID instanceof OutputSocket) {
				if (((OutputSocket) withID).getInputs().isEmpty()) {
					return null;
				}
				withID = ((InputSocket) ((OutputSocket) withID).getInputs()
						.get(0)).getParent();
			}

		}
		return withID;
	}

}
