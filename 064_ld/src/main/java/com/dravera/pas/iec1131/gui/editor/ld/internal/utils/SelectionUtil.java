/*
 * Finds a ladder-diagram element by id, makes sure its rung or comment is unfolded, selects and
 * scrolls to its edit part in the GEF viewer, and can open direct editing on it; it also marks or
 * unmarks find-and-replace matches inside a figure. selectLDNode is the entry point: it branches
 * on the found element and its container, then hands off to handlePrimeSelection, selectLdNode or
 * the rung and comment paths. Each path unfolds before it selects, so the refreshed part can be
 * shown. Every direct-edit request is posted with Display.asyncExec, so it runs after the current
 * UI work has finished.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CommentObjectFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IWithAssignmentAndInterfaceFigureParts;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungWithFold;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.logic.ld.visitors.LDFindAndReplaceMatch;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.SelectionManager;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.swt.widgets.Display;

/**
 * Utility class to handle the post-editing of LD nodes.
 * <p>
 * It provides two different postediting
 * 1) In case post edit parameter is set to true it sets the focus of the editor
 * on the given symbol/rung or label depending of the type If the type denotes
 * to a rung, the rung's label will be set to the editing state
 * 2) In case the post edit parameter is set to false it only selects and scrolls to the
 * given symbol/rung
 */
public class SelectionUtil {
	
	/**
	 * This function selects the LD element with the given id in the given viewer /editor
	 * instance
	 */
	public static void selectLDNode(final GraphicalViewer viewer_p, LadderDiagram targetDiagram_p, final String id_p, final boolean enablePostEditing_p) {
		// An empty id selects nothing; id_p must not be null, since isEmpty is called on it
		// directly.
		if (!id_p.isEmpty()) {
			// The lookup covers any id-bearing element of the diagram, not only nodes, so the
			// branches below decide what to select from the found element and its container.
			IWithID modelItem = LadderModelUtils.findIDableNodeById(targetDiagram_p, id_p);	
			// PrimeInput and PrimeOutput are INodes, since handlePrimeSelection takes them as
			// such, so these checks must come before the generic INode branch or primes would be
			// handled as plain nodes.
			if (modelItem.eContainer() instanceof PrimeInput) {
				final PrimeInput model = (PrimeInput) modelItem.eContainer();
				final INode callSymbolNode = LadderModelUtil.getParentForPrimeInput(model);
				handlePrimeSelection(viewer_p, enablePostEditing_p, model, callSymbolNode);
			} else if (modelItem.eContainer() instanceof PrimeOutput) {
				final PrimeOutput model = (PrimeOutput) modelItem.eContainer();
				final INode callSymbolNode = LadderModelUtil.getParentForPrimeOutput(model);
				handlePrimeSelection(viewer_p, enablePostEditing_p, model, callSymbolNode);
			} else if (modelItem.eContainer() instanceof INode) {
				final INode node = (INode) modelItem.eContainer();
				unfoldRungIfFolded(viewer_p, node);
				selectLdNode(viewer_p, node, modelItem.getId(), enablePostEditing_p);
			} else if (modelItem instanceof Rung || modelItem.eContainer() instanceof Rung) {
				// Either the rung itself or an element held directly by it was found; both resolve
				// to the rung.
				final Rung rung = (Rung) (modelItem instanceof Rung ? modelItem : modelItem.eContainer());
				unfoldRungIfFolded(viewer_p, rung);
				final EditPart rungEditPart = GEFUtils.findEditPart(viewer_p, rung);
				selectEditPart(viewer_p, rungEditPart);
				scrollToEditPart(viewer_p, rungEditPart);
				if (enablePostEditing_p) {
					// id_p, not the rung's own id, goes into the request, so the rung edit part is
					// told which of its parts was found.
					setRungLabelOrCommentToEditingMode(viewer_p, rung, id_p);
				}
				
			} else if(modelItem instanceof Comment) {
				unfoldCommentIfFolded(viewer_p, (Comment)modelItem);
				final EditPart commentEditPart = GEFUtils.findEditPart(viewer_p, modelItem);
				selectEditPart(viewer_p, commentEditPart);
				scrollToEditPart(viewer_p, commentEditPart);
			} else {
				final INode model = LadderModelUtils.findNodeById(targetDiagram_p, id_p);
				// The element is not a node itself: retry with its container's id, climbing one
				// level per call until an ancestor fits a branch; the container must implement
				// IWithID or the cast fails.
				if(model==null) {
					//Nodes might be nested in FB / FC nodes, in this case we have to select the parent node and then the child node
					selectLDNode(viewer_p, targetDiagram_p, ((IWithID)modelItem.eContainer()).getId(), enablePostEditing_p);
					return;
				}
				unfoldRungIfFolded(viewer_p, model);
				final EditPart ep = GEFUtils.findEditPart(viewer_p, model);
				selectEditPart(viewer_p, ep);
			}
		}
	}
	
	/**
	 * Selects the given edit part in the diagram
	 */
	public static void selectEditPart(final GraphicalViewer viewer_p, final EditPart editPart_p) {
		// A null part is ignored; otherwise any existing selection is replaced by this part alone,
		// and reveal scrolls the viewer to it.
		if (editPart_p != null) {
			final SelectionManager selectionManager_l = viewer_p.getSelectionManager();
			selectionManager_l.deselectAll();
			selectionManager_l.appendSelection(editPart_p);
			viewer_p.reveal(editPart_p);
		}
	}
	
	
	  /**
	   * Marks (selected_p true) or unmarks the part of a figure that holds a find-and-replace
	   * match; branches are tried in order and only the first that fits runs, so the figure must
	   * be of the type its branch casts to.
	   */
	  public static void highlight(final IFigure figure_p, final IWithID parentModelObject_p, final LDFindAndReplaceMatch ldFindAndReplaceMatch_p, final boolean selected_p) {
		  if (parentModelObject_p instanceof IWithTwoVars) {
	         final CompareContactFigure compareContactFigure =	(CompareContactFigure) figure_p;
	            final IWithTwoVars twoVarInput = (IWithTwoVars) parentModelObject_p;
	            // Compare contacts show two variables: a match on the first variable's id marks
	            // the top label, any other match marks the bottom label.
	            if (twoVarInput.getFirstVar().getId().equals(ldFindAndReplaceMatch_p.getWithId().getId())) {
	               final ULabel lblFirstKey = compareContactFigure.getLabel();
	               lblFirstKey.setMarkedForFind(selected_p);
	            } else {
	               final ULabel lblSecongKey = compareContactFigure.getBottomLabel();
	               lblSecongKey.setMarkedForFind(selected_p);
	            }
		  } else if(ldFindAndReplaceMatch_p.getWithId() instanceof Comment) {
			  CommentObjectFigure commentObjectFigure = (CommentObjectFigure) figure_p;
			  TextFlow textFlow = commentObjectFigure.getCommentText();
	            if (selected_p) {
	               // Only the first matching offset is highlighted; for offset 4 and matched
	               // string "abc" the selection spans 4 to 7. Unmarking collapses the selection to
	               // 0,0.
	               int selectionStart = ldFindAndReplaceMatch_p.getMatchingOffsets().get(0);
	               int selectionEnd = selectionStart + ldFindAndReplaceMatch_p.getMatchedString().length();
	               textFlow.setSelection(selectionStart, selectionEnd);
	            } else {
	               textFlow.setSelection(0, 0);
	            }
		  } else if(ldFindAndReplaceMatch_p.getWithId() instanceof Rung) {
			  RungWithFold	rungWithFold = (RungWithFold) figure_p;
			  RungFigure rungFigure = rungWithFold.getRungFigure();
			  TextFlow textFlow = rungFigure.getCommentText();
	            if (selected_p) {
	               // Same range rule as for comments, applied to the comment text inside the rung
	               // figure.
	               int selectionStart = ldFindAndReplaceMatch_p.getMatchingOffsets().get(0);
	               int selectionEnd = selectionStart + ldFindAndReplaceMatch_p.getMatchedString().length();
	               textFlow.setSelection(selectionStart, selectionEnd);
	            } else {
	               textFlow.setSelection(0, 0);
	            }		  	
		  } else if(ldFindAndReplaceMatch_p.getWithId() instanceof WithName && figure_p instanceof IWithAssignmentAndInterfaceFigureParts) {
				  IWithAssignmentAndInterfaceFigureParts iWithAssignmentAndInterfaceFigureParts = (IWithAssignmentAndInterfaceFigureParts) figure_p;
				  ULabel assignmentLbl = iWithAssignmentAndInterfaceFigureParts  .getAssignmentLabel();
				  assignmentLbl.setMarkedForFind(selected_p);		  
		  } else if(ldFindAndReplaceMatch_p.getWithId() instanceof WithName && figure_p instanceof RungWithFold) {
				  RungWithFold	rungWithFold = (RungWithFold) figure_p;
				  ULabel rungLabel = rungWithFold.getRungFigure().getRungLabel();
				  rungLabel.setMarkedForFind(selected_p);
		  } else if(parentModelObject_p instanceof IWithVarName) {
			  		InvisibleRectangleFigure invisibleRectangleFigure = (InvisibleRectangleFigure) figure_p;
			  		ULabel label = invisibleRectangleFigure.getLabel();
			  		label.setMarkedForFind(selected_p);
		  } else if(parentModelObject_p instanceof IWithLabelName) {
		  		InvisibleRectangleFigure invisibleRectangleFigure = (InvisibleRectangleFigure) figure_p;
		  		ULabel label = invisibleRectangleFigure.getLabel();
		  		label.setMarkedForFind(selected_p);
		  }    
	    }
	
	/**
	 * A prime is selected through its owning call symbol: the rung is unfolded, the call symbol
	 * selected, and the view scrolled to the socket at the far end of the prime's first
	 * connection, which is also the target of direct editing.
	 */
	private static void handlePrimeSelection(final GraphicalViewer viewer_p, final boolean enablePostEditing_p, final INode prime, final INode callSymbolNode) {
		final Rung rung = LadderModelUtil.getRung(callSymbolNode);
		unfoldRungIfFolded(viewer_p, rung);
		final EditPart callSymbolEditPart = GEFUtils.findEditPart(viewer_p, callSymbolNode);
		// Skipping an already selected call symbol keeps the rest of a multiple selection, which
		// selectEditPart would otherwise clear.
		if (!viewer_p.getSelectedEditParts().contains(callSymbolEditPart)) {
			selectEditPart(viewer_p, callSymbolEditPart);
		}
		EList<? extends ISocket> connections = null;
		if (prime instanceof PrimeInput) {
			final PrimeInput pi = (PrimeInput) prime;
			// A prime input is reached through the inputs connected to its first output socket, a
			// prime output through the outputs connected to its first input socket; only element 0
			// of each list is used.
			connections = pi.getOutputSockets().get(0).getInputs();
		} else if (prime instanceof PrimeOutput) {
			final PrimeOutput po = (PrimeOutput) prime;
			connections = po.getInputSockets().get(0).getOutputs();
		}
		
		// With no connection there is nothing to scroll to or edit, so only the call symbol stays
		// selected.
		if (connections != null && !connections.isEmpty()) {
			final ISocket socket = connections.get(0);
			final EditPart anchorEditPart = GEFUtils.findEditPart(viewer_p, socket);
			if (anchorEditPart != null) {
				scrollToEditPart(viewer_p, anchorEditPart);
			}
			
			if (enablePostEditing_p) {
				Runnable r = new Runnable() {
					@Override
					public void run() {
						startEditing(viewer_p, socket, new DirectEditRequest());
					}
				}; 
				Display.getDefault().asyncExec(r);
			}
		}
	}
	
	/**
	 * Plain call symbols are selected at once with no direct edit; every other node is looked up,
	 * selected and optionally put into direct edit inside an asyncExec runnable.
	 */
	private static void selectLdNode(final GraphicalViewer viewer_p, final INode node_p, final String id_p, final boolean enablePostEditing_p) {
		if (node_p instanceof CallSymbol && !(node_p instanceof NamedCallSymbol)) {
			// no direct edit of figure only edit name
			final EditPart editPart = GEFUtils.findEditPart(viewer_p, node_p);
			selectEditPart(viewer_p, editPart);
		} else {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					// The edit part is looked up inside the runnable, after the unfold refresh,
					// and must be an AbstractGraphicalEditPart.
					final AbstractGraphicalEditPart editPart = (AbstractGraphicalEditPart) GEFUtils.findEditPart(viewer_p, node_p);
					selectEditPart(viewer_p, editPart);
					
					if (enablePostEditing_p) {
						DirectEditRequest req = new DirectEditRequest();
						// The found id travels in the request's extended data under "LabelIdKey",
						// the same key the rung path uses.
						req.getExtendedData().put("LabelIdKey", id_p);
						// The request location is the top-centre point of the figure's bounds,
						// converted in place to absolute coordinates; the node's figure must be an
						// InvisibleRectangleFigure.
						final Point point = ((InvisibleRectangleFigure) editPart.getFigure()).getBounds().getTop();
						((InvisibleRectangleFigure) editPart.getFigure()).translateToAbsolute(point);
						req.setLocation(point);
						startEditing(viewer_p, node_p, req);
					}
				}
			});
		}
	}
	
	/**
	 * Builds the request now but performs it later on the UI thread, after the rung's selection
	 * and unfold have been processed.
	 */
	private static void setRungLabelOrCommentToEditingMode(final GraphicalViewer viewer_p, final Rung rung_p, final String id_p) {
		final DirectEditRequest req = new DirectEditRequest();
		req.getExtendedData().put("LabelIdKey", id_p);
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				startEditing(viewer_p, rung_p, req);
			}
		};
		Display.getDefault().asyncExec(runnable);
	}
	
	/**
	 * Looks up the edit part again at run time; the model must have an edit part in the viewer, as
	 * performRequest is called with no null check.
	 */
	private static void startEditing(final GraphicalViewer viewer_p, final Object model_p, final DirectEditRequest req_p) {
		final EditPart editPart = GEFUtils.findEditPart(viewer_p, model_p);
		editPart.performRequest(req_p);
	}
	
	/**
	 * Resolves the rung holding the node and delegates to the rung overload.
	 */
	private static void unfoldRungIfFolded(final GraphicalViewer viewer_p, final INode node_p) {
		final Rung rung = LadderModelUtil.getRung(node_p);
		unfoldRungIfFolded(viewer_p, rung);
	}
	
	private static void unfoldRungIfFolded(final GraphicalViewer viewer_p, final Rung rung_p) {
		final EditPart editPart = GEFUtils.findEditPart(viewer_p, rung_p);
		
		// Only a RungEditPart can fold; a missing part or another type leaves the view unchanged,
		// and refresh applies the new visibility to the figure.
		if (editPart instanceof RungEditPart) {
			RungEditPart rungEditPart = (RungEditPart) editPart;
			if(!rungEditPart.isRungVisible()) {
				rungEditPart.setRungVisible(true);
				rungEditPart.refresh();
				
			}
		}
	}
	
	private static void unfoldCommentIfFolded(final GraphicalViewer viewer_p, final Comment comment_p) {
		// Unlike the rung overload, the part is cast with no check, so the comment must be shown
		// by a CommentEditPart.
		CommentEditPart editPart = (CommentEditPart) GEFUtils.findEditPart(viewer_p, comment_p);
		if(!editPart.isCommentVisible()) {
			editPart.setCommentVisible(true);
			editPart.refresh();
		}
	}
	
	/**
	 * The visible area is rebuilt in canvas coordinates from the viewport's view location and
	 * size, then compared with the figure's bounds; the part must be an AbstractGraphicalEditPart
	 * and the viewer control a FigureCanvas.
	 */
	private static void scrollToEditPart(final GraphicalViewer viewer_p, final EditPart editPart_p) {
		final Object figureObj = ((AbstractGraphicalEditPart) editPart_p).getFigure();
		if (figureObj instanceof Figure) {
			final FigureCanvas figureCanvas = (FigureCanvas) viewer_p.getControl();
			final Point viewportLocation = figureCanvas.getViewport().getViewLocation();
			final Rectangle viewportBounds = figureCanvas.getViewport().getBounds();
			final Rectangle viewportBoundsInCanvas = new Rectangle(viewportLocation.x, viewportLocation.y, viewportBounds.width, viewportBounds.height);
			final Rectangle editPartBounds = ((Figure) figureObj).getBounds();

			if (!viewportBoundsInCanvas.contains(editPartBounds)) {
				int x = editPartBounds.x;
				// Only a figure not fully visible is scrolled to: its left edge goes to the view's
				// left, with 30 pixels kept above it, clamped at 0; a figure at y=200 scrolls to
				// 170, one at y=10 scrolls to 0.
				int y = Math.max(editPartBounds.y-30, 0);
				figureCanvas.scrollTo(x, y);
			}
		}
	}
}
