/*
 * Offers quick fixes for error markers on the one rung, node or anchor selected in a ladder
 * editor. calculateEnabled resolves the selection into a ladder model object and checks through
 * canFix whether any editor marker located on that object can be fixed and is permitted. It stores
 * the object, its edit part and any prime input/output IDs in fields that run and getProposals
 * read later, so enablement must be computed before run. getProposals turns each matching marker
 * into a proposal keyed in insertion order, and run shows them in a popup beside the selected
 * figure.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AnchorEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindIDableNodeByIdVisitor;
import com.dravera.pas.iec1131.gui.quickfix.GraphicalEditorQuickFixProposal;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProposalType;
import com.dravera.pas.iec1131.gui.quickfix.SingleMarkerQuickFixProposal;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixNodeGetter;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Level;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;

public class LadderQuickFixAction extends SelectionAction {
	public static final String ID = "com.dravera.pas.iec1131.gui.quickfix";
	/**
	 * Cast from the workbench part in the constructor, so the action only works when built for a
	 * LadderEditor.
	 */
	private LadderEditor _ladderEditor;
	/**
	 * Edit part chosen by calculateEnabled; run reselects it after the popup closes.
	 */
	private GraphicalEditPart _editPart;
	/**
	 * Model object resolved from the selection; marker locations are matched against it or against
	 * nodes found inside it.
	 */
	private PLadderObject _modelObj;
	/**
	 * Variable IDs of the prime inputs/outputs of a selected call symbol. A marker whose location
	 * is in this list matches directly, without searching the model.
	 */
	private ArrayList<String> _primeIOWithVarNames = new ArrayList<>();
	
	public LadderQuickFixAction(IWorkbenchPart part) {
		super(part);
		_ladderEditor = (LadderEditor) part;
		setId(ID);
		setText(ResourceMessages.LadderAction_quickFix);
	}

	@Override
	protected boolean calculateEnabled() {
		// Both checks run before the selection is read; the cast assumes the editor's POU is a
		// Program.
		if(LadderUtility.isAllowed(_ladderEditor.getPou()) && !(LadderUtility.isProtected((Program)_ladderEditor.getPou()))) {
			List<?> selectedParts = ((GraphicalViewer) _ladderEditor.getSelectionProvider()).getSelectedEditParts();

			// Exactly one selected part is required; zero or several disable the action.
			if ((selectedParts.size()>1) || (selectedParts.isEmpty()))
				return false;
			
			// Cleared on every evaluation, so IDs left over from an earlier call symbol cannot
			// match markers for the current selection.
			_primeIOWithVarNames.clear();

			if (selectedParts.get(0) instanceof RungEditPart) {
				RungEditPart rungEditPart = (RungEditPart) selectedParts.get(0);
				_modelObj = rungEditPart.getModel();
				_editPart = rungEditPart;
				return canFix(_ladderEditor.getMarkers());
			} else if (selectedParts.get(0) instanceof LadderNodeEditPart) {
				LadderNodeEditPart editPart = (LadderNodeEditPart) selectedParts.get(0);
				_editPart = editPart;
				// The node edit part's model wraps the ladder object, hence the second getModel().
				_modelObj = (PLadderObject)editPart.getModel().getModel();
				if (_modelObj instanceof CallSymbol) {
					LadderUtility.getPrimeInputOutputVarIds((CallSymbol)_modelObj, _primeIOWithVarNames);
				}
				return canFix(_ladderEditor.getMarkers());
			} else if (selectedParts.get(0) instanceof AnchorEditPart) {
				AnchorEditPart editPart = (AnchorEditPart) selectedParts.get(0);
				_editPart = editPart;
				_modelObj = (PLadderObject)editPart.getModel().getModel();
				// A connected socket is replaced by the owner of the socket on the other side of
				// its first connection. An input socket wired to an output of a prime input
				// becomes that prime input, so its own markers can be found.
				if (_modelObj instanceof InputSocket && !((InputSocket)_modelObj).getOutputs().isEmpty()) {
					_modelObj = ((OutputSocket)((InputSocket)_modelObj).getOutputs().get(0)).getParent();
				} else if (_modelObj instanceof OutputSocket && !((OutputSocket)_modelObj).getInputs().isEmpty()) {
					_modelObj = ((InputSocket)((OutputSocket)_modelObj).getInputs().get(0)).getParent();
				}
				// If the socket does not lead to a prime input or output, the fix targets the node
				// that owns the anchor, which is assumed to be a LadderNodeEditPart.
				if ((!(_modelObj instanceof PrimeInput)) && (!(_modelObj instanceof PrimeOutput))) {
					LadderNodeEditPart editPartParent = (LadderNodeEditPart) _editPart.getParent();
					_modelObj = (PLadderObject)editPartParent.getModel().getModel();
					if (_modelObj instanceof CallSymbol) {
						LadderUtility.getPrimeInputOutputVarIds((CallSymbol)_modelObj, _primeIOWithVarNames);
					}
				}
				return canFix(_ladderEditor.getMarkers());
			}
		}
		return false;
	}
	
	@Override
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "QuickFix Action called"); //$NON-NLS-1$
		Point point = getLocationOfPopUp();
		GraphicalEditorQuickFixProposal[] proposals = getProposals();
		// If the first slot is null, no popup is opened.
		if (proposals.length > 0 && proposals[0] != null) { // This case covers when no error marker in Rung or POU.
			final QuickFixDialogPopup dialog = new QuickFixDialogPopup(proposals,
					Display.getDefault().getActiveShell(), 16400, true, false, false, false, false, null, null);
			dialog.open(point.x, point.y);
			// Restores the selection on the edit part that calculateEnabled stored.
			_editPart.getViewer().setSelection(new StructuredSelection(_editPart));
		}
	}
	
	private Point getLocationOfPopUp() {
		List<?> selectedParts = ((GraphicalViewer) _ladderEditor.getSelectionProvider()).getSelectedEditParts();
		// Returns (0,0) when nothing suitable is selected.
		if (selectedParts.isEmpty() || !(selectedParts.get(0) instanceof GraphicalEditPart))
			return new Point();
		GraphicalEditPart editPart = (GraphicalEditPart) selectedParts.get(0);
		Rectangle bounds = editPart.getFigure().getBounds();
		Point topLeft;		
		// A rung anchors the popup at its top-left corner; every other part anchors at its
		// top-right corner.
		if (editPart instanceof RungEditPart) {
			topLeft = bounds.getTopLeft();		
		}
		else {
			topLeft = bounds.getTopRight();
		}
		IFigure figure = ((GraphicalEditPart) editPart).getFigure();
		// Converts figure-relative coordinates to viewer coordinates before the control's display
		// position is added to make screen coordinates.
		figure.translateToAbsolute(topLeft);
		Control control = editPart.getViewer().getControl();
		org.eclipse.swt.graphics.Point controlLocation = control.toDisplay(control.getLocation());
		int x = topLeft.x + controlLocation.x ;
		int y = topLeft.y + controlLocation.y;
		return new Point(x, y);
	}

	private Image getImage() {
		Image fieldImage = (Activator.getDefault()).getImageRegistry().get("images.add_obj.gif");
		return fieldImage;
	}

	private GraphicalEditorQuickFixProposal[] getProposals() {
		// A LinkedHashMap keeps proposals in marker order and lets a later proposal with the same
		// key replace an earlier one.
		final Map<String, GraphicalEditorQuickFixProposal> proposals = new LinkedHashMap<>(_ladderEditor.getMarkers().length);
		ArrayList<GraphicalEditorQuickFixProposal> callBlockProposals = new ArrayList<>();
		FindIDableNodeByIdVisitor<INode> findNodeVisitor = null;
		String modelObjId = null;
		try {
			for (final IMarker marker : _ladderEditor.getMarkers()) {
				String errorType = (String) marker.getAttribute("errorType");
				String locationLD = (String) marker.getAttribute("location");
				// Resolves the ID that the marker location must equal: the power rail ID for a
				// rung, the location itself when it is a prime IO ID, otherwise the ID of a node
				// with that ID inside the selected object.
				if (_modelObj instanceof Rung) {
					modelObjId = ((Rung)_modelObj).getPowerRail().getId();
				} else if (_primeIOWithVarNames.contains(locationLD)) {
					int index = _primeIOWithVarNames.indexOf(locationLD);
					modelObjId  = _primeIOWithVarNames.get(index);
				}
				else {
					findNodeVisitor = new FindIDableNodeByIdVisitor<INode>(locationLD);
					findNodeVisitor.doSwitch(_modelObj);
					IWithID node = findNodeVisitor.getNode();
					if (node != null) {
						modelObjId = node.getId();
					}
				}
				// A marker is turned into a proposal only when its location equals the resolved ID
				// and it carries an error type.
				if ((modelObjId != null) && (errorType != null)&& modelObjId.equals(locationLD)) {
					if (ComplianceRuleErrorUtil.isComplianceError(errorType)) {
						final String quickFixProposal = com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages.QUICKFIXDIALOG_CODE_CHECK_SUPPRESSION; //$NON-NLS-1$
						// Keyed by the fixed suppression text, so several compliance markers yield
						// one suppression entry, holding the last matching marker.
						proposals.put(quickFixProposal, new SingleMarkerQuickFixProposal(quickFixProposal, getImage(), marker, QuickFixProposalType.CRULE_SUPPRESSION));
					} else if (QuickFixUtils.isVariableUndeclaredError(errorType)) {
						Map<String, PVariableReference> varRef = getUndeclaredVariableNameForAnnotationLD(marker);
						if (varRef != null) {
							// Keyed by the node ID and labelled with the first undeclared variable
							// name that the lookup returns.
							proposals.put(modelObjId,
									new SingleMarkerQuickFixProposal(varRef.keySet().iterator().next(), getImage(), marker, QuickFixProposalType.UNDECLARED_VARIABLE));
							
							// A formal input or output parameter that is not declared also gets a
							// synchronise-POU proposal, keyed by its own text.
							if (errorType.equalsIgnoreCase(ErrorCodes.VAR_FORMAL_INPUT_PARAM_NOT_DECL.toString()) || errorType.equalsIgnoreCase(ErrorCodes.VAR_FORMAL_OUTPUT_PARAM_NOT_DECL.toString())){
								final String quickFixProposal = com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages.QUICKFIX_LadderAction_Sync_POU;
								proposals.put(quickFixProposal,
										new SingleMarkerQuickFixProposal(quickFixProposal, getImage(), marker, QuickFixProposalType.UNDECLARED_VARIABLE));
							}
						}	
					} else {
						Map<String, PTypeReference> typeRef = typeRefGetterFromMarker(marker);
						if(typeRef != null){
							if(typeRef.size() > 0){
								proposals.put(modelObjId,
										new SingleMarkerQuickFixProposal(typeRef.keySet().iterator().next(), getImage(), marker, QuickFixProposalType.UNDECLARED_FB)); //$NON-NLS-1$
								// The first type proposal ends the marker loop, so markers after
								// it are never examined.
								break;
							}
						}
					}

				}
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			// The exception is logged and then rethrown unchecked, because getProposals declares
			// no checked exceptions.
			throw new RuntimeException(e);
		}
		
		Collection<IMarker> fixableVariableMarkers;
		try {
			fixableVariableMarkers = getFixableVariableMarkers();
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		// A declare-all proposal appears only when two or more variable markers can be fixed; a
		// single marker is covered by its own proposal.
		LadderDeclareAllVariablesProposal declareAllVariablesProposal = fixableVariableMarkers.size() > 1 ? 
				new LadderDeclareAllVariablesProposal(getImage(), fixableVariableMarkers) : null; 
		if (declareAllVariablesProposal != null) {
			// The empty-string key keeps this entry apart from node-ID and message keys.
			proposals.put("", //$NON-NLS-1$
					declareAllVariablesProposal);
		}
		
		// For a call block the list is ordered by hand instead of by marker order, and proposals
		// stored under other keys are left out.
		if (_modelObj instanceof CallSymbol) {
			GraphicalEditorQuickFixProposal typeNameProposal = proposals.get(((CallSymbol)_modelObj).getType().getId());
			// An undeclared-type proposal, keyed by the type node's ID, takes the first place and
			// excludes the variable-name and prime IO proposals.
			if (typeNameProposal == null) {
				if (_modelObj instanceof NamedCallSymbol) {
					GraphicalEditorQuickFixProposal varNameProposal = proposals.get(((NamedCallSymbol)_modelObj).getVarName().getId());
					if (varNameProposal != null) {
						callBlockProposals.add(0, varNameProposal);		
					}					
				}
				// Prime IO proposals follow in the order that LadderUtility filled the list.
				for (String str : _primeIOWithVarNames) {
					GraphicalEditorQuickFixProposal ioVarQuickFixProposal = proposals.get(str);
					if (ioVarQuickFixProposal != null) {
						callBlockProposals.add(ioVarQuickFixProposal);		
					}
				}
			} else {
				callBlockProposals.add(0, typeNameProposal);	
			}
			
			if (declareAllVariablesProposal != null) {
				callBlockProposals.add(declareAllVariablesProposal);
			}

			GraphicalEditorQuickFixProposal synchroniseProposal = proposals.get(com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages.QUICKFIX_LadderAction_Sync_POU);
			if (synchroniseProposal != null) {
				callBlockProposals.add(synchroniseProposal);
			}
			GraphicalEditorQuickFixProposal suppressFixProposal = proposals.get(com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages.QUICKFIXDIALOG_CODE_CHECK_SUPPRESSION);
			if (suppressFixProposal != null) {
				callBlockProposals.add(suppressFixProposal);
			}
			
			return callBlockProposals.toArray(new GraphicalEditorQuickFixProposal[callBlockProposals.size()]);
			
		} else { // This case covers all other cases.
			// Every other selection shows all proposals in insertion order.
			return proposals.values().toArray(new GraphicalEditorQuickFixProposal[proposals.size()]);
		}
		
	}

	public static Map<String, PTypeReference> typeRefGetterFromMarker(IMarker marker) throws CoreException {
		Map<String, PTypeReference> typeRef;
		// A marker with an LD location is resolved through the graphical node ID; one without a
		// location falls back to the textual lookup by character start and line number.
		if(((String) marker.getAttribute("location")) != null){
			typeRef = QuickFixNodeGetter.getUndeclaredTypeNameForAnnotationLD(
					(String)marker.getAttribute("POU_ID"),
					(String)marker.getAttribute("location"),
					(String)marker.getAttribute("markerForProject"));
		} else {
			typeRef = QuickFixNodeGetter.getUndeclaredTypeNameForAnnotation(
					(String)marker.getAttribute("POU_ID"),
					(Integer)marker.getAttribute("AST_CHAR_START"),
					(Integer)marker.getAttribute("lineNumber"),
					(String)marker.getAttribute("markerForProject"));
		}
		return typeRef;
	}
	
	/**
	 * Returns true for the first matching marker that is fixable and permitted; returns false when
	 * none matches, or as soon as a matching node belongs to a call of a known function.
	 */
	private boolean canFix(IMarker[] markers) {
		IWithID node = null;
		String modelObjId = null;
		FindIDableNodeByIdVisitor<INode> findNodeVisitor = null;
		POU sourcePOU = _ladderEditor.getPou();
		
		try {
			for (final IMarker marker : markers) {
				String errorType = (String) marker.getAttribute("errorType");
				String locationLD = (String) marker.getAttribute("location");
				
				// Markers without an LD location cannot be matched to a ladder object and are
				// skipped.
				if (locationLD != null) {
					if (_modelObj instanceof Rung) {
						modelObjId = ((Rung)_modelObj).getPowerRail().getId();
					} else if (_primeIOWithVarNames.contains(locationLD)) {
						int index = _primeIOWithVarNames.indexOf(locationLD);
						modelObjId  = _primeIOWithVarNames.get(index);
					}
					else {
						findNodeVisitor = new FindIDableNodeByIdVisitor<INode>(locationLD);
						findNodeVisitor.doSwitch(_modelObj);
						node = findNodeVisitor.getNode();
						if (node != null) {
							modelObjId = node.getId();
						}
					}
					if ((modelObjId != null) && (errorType != null) && modelObjId.equals(locationLD)) {
						// A compliance suppression needs quick-fix permission on the POU open in
						// the editor.
						if (ComplianceRuleErrorUtil.isComplianceError(errorType)
								&& PermissionsUtils.canDo(sourcePOU, FeatureEnumeration.QUICK_FIX)) {
							return true;
						}
						// If the matched node sits in a named call symbol whose type name,
						// upper-cased, is a known function definition, the whole check returns
						// false, and no later marker is examined.
						if ((node != null) && (node.eContainer() != null) && (node.eContainer() instanceof NamedCallSymbol)) {
							String fbTypeName = ((NamedCallSymbol)node.eContainer()).getType().getName();
							AstController astCtrler = AccessHalUtility.getInstance().getAstControllerForPOU(_ladderEditor.getPou());
							if (astCtrler.getFuncCollectorProxy().getAllFunctionDefinitions().containsKey(fbTypeName.toUpperCase())) {
								return false;	
							}	
						}							
						if (QuickFixUtils.isVariableUndeclaredError(errorType)) {
							Map<String, PVariableReference> varRef = getUndeclaredVariableNameForAnnotationLD(marker);
							if (varRef != null) {											
								// The permission check uses the POU that owns the first undeclared
								// variable reference, found through the project of the first
								// reference node.
								Optional<IPasProject> project = Utilities.getIPasProjectForTextNode(varRef.values().iterator().next());
								if (project.isPresent()) {
									Iterator<String> iterator = varRef.keySet().iterator();
									if (iterator.hasNext()) {
										String varRefName = iterator.next();
										Program pou = QuickFixUtils.getPOUForVariable(project.get(), varRef.get(varRefName));
										if (PermissionsUtils.canDo(pou, FeatureEnumeration.QUICK_FIX)) {
											return true;
										}
									}
								}
							}
						} else if (QuickFixUtils.isTypeUndeclared(errorType)) {
							// An undeclared type counts as fixable with no permission check.
							return true;
						}

					}
				}
			}
		}
		catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return false;
	}

	/**
	 * Gets the undeclared variable name for the particular Marker.
	 * @param marker The current fixable marker.
	 */
	private Map<String, PVariableReference> getUndeclaredVariableNameForAnnotationLD(IMarker marker)throws CoreException {
		// The POU_ID default of null and the location read through getLocation feed the LD
		// variable lookup.
		return QuickFixNodeGetter.getUndeclaredVariableNameForAnnotationLD(
				marker.getAttribute("POU_ID", null),
				getLocation(marker),
				(String) marker.getAttribute("markerForProject"));
	}

	private Collection<IMarker> getFixableVariableMarkers() throws CoreException {
		List<IMarker> markers = new ArrayList<>();
		IMarker[] allMarkers = _ladderEditor.getMarkers();
		for (final IMarker marker : allMarkers) {
			// Collects markers for undeclared variables whose lookup yields at least one name;
			// these drive the declare-all proposal.
			String errorType = marker.getAttribute("errorType", null);
			if (errorType != null && QuickFixUtils.isVariableUndeclaredError(errorType)) {
				final Map<String, PVariableReference> map = getUndeclaredVariableNameForAnnotationLD(marker);
				if (map != null && !map.isEmpty()) {
					markers.add(marker);
				}
			}
		}
		
		Collections.sort(markers, new Comparator<IMarker>() {
			@Override
			public int compare(IMarker o1, IMarker o2) {
				// Orders markers by the number after the first character of their location. For
				// example, "a5" comes before "a12", because 5 < 12 is compared as a number and not
				// as text.
				return getIntLocation(o1) - getIntLocation(o2); 
			}

			private int getIntLocation(IMarker o1) {
				String location = getLocation(o1);
				// An empty location sorts first as -1.
				return location.isEmpty()?-1:Integer.parseInt(location.substring(1));
			}
		});
		
		return markers;
	}

	private String getLocation(IMarker marker) {
		// Returns null when the marker has no location attribute.
		return marker.getAttribute("location", null);
	}

}
