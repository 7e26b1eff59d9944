package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditDomain;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;

/**
 * TraverseListener for tab-support when editing
 * <br>
 * The listener distinguishes with a separate Switch between variable and call traversal.
 */
public class CellEditorTraverseListener implements TraverseListener {

	private GraphicalEditPart	_source;
	private IFigure				_associatedLabel;

	/**
	 * Switch to handle the different type of objects on which traversal takes place (
	 * {@link NamedCallSymbol}, {@link CallSymbol} and {@link IWithTwoVars} instances)
	 * 
	 */
	private class TraverseHandlerSwitch<T> extends LldSwitch<EObject> {
		private boolean	_forwardsTraversal;

		public TraverseHandlerSwitch(TraverseEvent e) {
			// Tab alone moves forwards; Shift+Tab moves backwards.
			_forwardsTraversal = (e.stateMask & SWT.SHIFT) == 0;
		}

		/**
		 * Only sockets owned by a CallSymbol take part; other sockets are returned without moving
		 * the selection.
		 */
		@Override
		public EObject caseISocket(ISocket object) {
			EObject callSymbol = object.eContainer();
			if (callSymbol instanceof CallSymbol) {
				handleCallSymbolTraversal(object, callSymbol);
			}
			return object;
		}

		/**
		 * traverse differently for functions/function blocks
		 * 
		 * @param socket
		 * @param callSymbol
		 */
		private void handleCallSymbolTraversal(ISocket socket, EObject callSymbol) {
			EList<InputSocket> inputSockets = ((CallSymbol) callSymbol).getInputSockets();
			EList<OutputSocket> outputSockets = ((CallSymbol) callSymbol).getOutputSockets();
			String idToTraverseTo = getNextTraversalIDForCallSymbol(socket, inputSockets, outputSockets,
				_forwardsTraversal);
			if (idToTraverseTo != null) {
				traverseToElemWithID(idToTraverseTo);
			}
		}

		@Override
		public EObject caseNamedCallSymbol(NamedCallSymbol object) {
			// A null socket means the edit was on the block's name, so traversal starts at the
			// boundary.
			handleCallSymbolTraversal(null, object);
			return object;
		}

		/**
		 * traverse between the top and the bottom variable of a compare contact.
		 */
		@Override
		public EObject caseIWithTwoVars(IWithTwoVars object) {
			IFigure nodeFigure = _source.getFigure();
			if (nodeFigure instanceof CompareContactFigure) {
				CompareContactFigure compareFigure = (CompareContactFigure) nodeFigure;

				ULabel bottomLabel = compareFigure.getBottomLabel();
				ULabel topLabel = compareFigure.getLabel();

				// Tab toggles between the two variables; a label that is neither leaves the ID
				// null and nothing happens.
				String varToTraverseToID = null;
				if (_associatedLabel.equals(topLabel)) {
					varToTraverseToID = object.getSecondVar().getId();
				} else if (_associatedLabel.equals(bottomLabel)) {
					varToTraverseToID = object.getFirstVar().getId();
				}

				if (varToTraverseToID != null) {
					traverseToElemWithID(varToTraverseToID);
				}
			}
			return object;
		}

		/**
		 * @param currentSocket
		 *            the socket currently edited
		 * @param inputSockets
		 *            sockets on the left
		 * @param outputSockets
		 *            sockets on the right
		 * @param isForward
		 *            true if we traverse forwards, false otherwise
		 * @return the id of the next object to traverse to (the first traversible object on a boundary if
		 *         currentSocket is null)
		 */
		private String getNextTraversalIDForCallSymbol(ISocket currentSocket, EList<InputSocket> inputSockets,
			EList<OutputSocket> outputSockets, boolean isForward) {
			IWithID nextObject = null;
			if (currentSocket == null) {
				nextObject = getNextBoundaryObject(inputSockets, outputSockets, isForward, currentSocket);
			} else {
				boolean currentIsInput = currentSocket instanceof InputSocket;

				// Index 0 on each side is never a traversal target. E.g. moving back from index 1
				// gives 0, then the skip gives -1, which throws and falls through to the boundary
				// logic.
				int index = currentIsInput ? inputSockets.indexOf(currentSocket) : outputSockets.indexOf(currentSocket);
				index += isForward ? 1 : -1;
				if (index == 0) { // must never attempt to traverse to the socket at index 0
					index += isForward ? 1 : -1; // skip it
				}

				// Stepping past either end is caught here and handed to getNextBoundaryObject,
				// which wraps to the other side.
				try {
					ISocket nextSocket = currentIsInput ? inputSockets.get(index) : outputSockets.get(index);
					// A socket without a prime object yields null, so the traversal stops there
					// instead of skipping on.
					if (nextSocket != null) {
						nextObject = LadderModelUtil.getPrimeFromSocket(nextSocket);
					}
				} catch (IndexOutOfBoundsException e) {
					nextObject = getNextBoundaryObject(inputSockets, outputSockets, isForward, currentSocket);
				}
			}

			return nextObject != null ? nextObject.getId() : null;
		}

		/**
		 * @param o
		 *            the object to check
		 * @return true if this is a function block symbol, false otherwise
		 */
		private boolean isFunctionBlock(EObject o) {
			return o instanceof NamedCallSymbol;
		}

		/**
		 * Because index 0 is excluded, a side only has a target when it holds more than one
		 * socket. Function blocks use their instance name as the stop between the output and input
		 * sides.
		 */
		private IWithID getNextBoundaryObject(EList<InputSocket> inputSockets, EList<OutputSocket> outputSockets,
			boolean isForward, ISocket currentSocket) {
			ISocket nextSocket;

			if (isForward) {
				if (currentSocket == null) {
					// Go to the first input, or to the first output if there is no input
					nextSocket = inputSockets.size() > 1 ? inputSockets.get(1) : null; // first input
					if (nextSocket == null) {
						nextSocket = outputSockets.size() > 1 ? outputSockets.get(1) // first output
								: null;
					}
				} else if (currentSocket instanceof InputSocket) {
					// From input to first output
					nextSocket = outputSockets.size() > 1 ? outputSockets.get(1) : null;
					// With no outputs, a function block's instance name becomes the next stop; a
					// plain function returns null.
					if (nextSocket == null && isFunctionBlock(currentSocket.eContainer())) {
						// no output to go to: return the function block instance name
						return ((IWithVarName) currentSocket.eContainer()).getVarName();
					}
				} else {
					// From output to first input
					if (isFunctionBlock(currentSocket.eContainer())) {
						// function blocks return their instance name
						return ((IWithVarName) currentSocket.eContainer()).getVarName();
					}
					nextSocket = inputSockets.size() > 1 ? inputSockets.get(1) : null;
				}
			} else {
				if (currentSocket == null) {
					// Go from the last output to the last input
					nextSocket = outputSockets.size() > 1 ? outputSockets.get(outputSockets.size() - 1) : null;
					if (nextSocket == null) {
						nextSocket = inputSockets.size() > 1 ? inputSockets.get(inputSockets.size() - 1) : null;
					}
				} else if (currentSocket instanceof InputSocket) {
					// Go from current input to the last output
					if (isFunctionBlock(currentSocket.eContainer())) {
						// function blocks return their instance name
						return ((IWithVarName) currentSocket.eContainer()).getVarName();
					}
					nextSocket = outputSockets.size() > 1 ? outputSockets.get(outputSockets.size() - 1) : null;

				} else {
					// Go from current output to the last Input
					nextSocket = inputSockets.size() > 1 ? inputSockets.get(inputSockets.size() - 1) : null;
					if (nextSocket == null && isFunctionBlock(currentSocket.eContainer())) {
						// no input to go to: return the function block instance name
						return ((IWithVarName) currentSocket.eContainer()).getVarName();
					}
				}
			}

			// The prime object may be null, and so may the result.
			if (nextSocket != null) {
				return LadderModelUtil.getPrimeFromSocket(nextSocket);
			}
			return null;
		}

		/**
		 * traverse to ID
		 * 
		 * @param varToTraverseToID
		 *            id to traverse
		 */
		private void traverseToElemWithID(String varToTraverseToID) {
			// Assumes the viewer belongs to a LadderEditor through a LadderEditDomain; otherwise
			// the casts fail.
			GraphicalViewer graphicalViewer = (GraphicalViewer) _source.getViewer();
			LadderEditDomain editdomain = (LadderEditDomain) graphicalViewer.getEditDomain();
			LadderEditor editor = (LadderEditor) editdomain.getEditorPart();
			editor.selectLDNode(varToTraverseToID, true);
		}
	}

	/**
	 * constructor for the traverse listener
	 * 
	 * @param source
	 *            class under edit
	 * @param associatedLabel
	 *            associated label with the currently edited part
	 */
	public CellEditorTraverseListener(GraphicalEditPart source, IFigure associatedLabel) {
		this._source = source;
		this._associatedLabel = associatedLabel;
	}

	@Override
	public void keyTraversed(TraverseEvent e) {
		// Only TAB is handled; other traversal keys fall through and keep their default behaviour.
		switch (e.keyCode) {
		case SWT.TAB:
			// The source model must be a ProxyModel; non-EObject models are ignored.
			Object modelObject = ((ProxyModel) _source.getModel()).getModel();
			if (modelObject instanceof EObject) {
				TraverseHandlerSwitch<EObject> traverseHandler = new TraverseHandlerSwitch<EObject>(e);
				traverseHandler.doSwitch(((EObject) modelObject));
			}
			break;
		}
	}
}
