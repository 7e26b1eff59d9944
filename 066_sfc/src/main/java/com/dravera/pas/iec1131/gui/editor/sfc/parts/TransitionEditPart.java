/*
 * Edit part for an SFC transition whose figure shows the assignment name as styled text. activate
 * registers two model adapters and deactivate removes them: the transition adapter refreshes
 * connections when connection features change, and the assignment adapter refreshes visuals on any
 * change. refreshVisuals revalidates the figure and calls decoratePartInEditor. decorateAndFancify
 * looks up colouring and error entries keyed by the assignment ID, passes them to the flow page
 * and sets the border colour. A double-click inside the text area opens a direct-edit manager with
 * a StyledTextCellEditor unless the part is a powerflow part or modification is not allowed.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.SfcCustomFlowPage;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.TransitionFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.WithTextColorPropertiesFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.policies.StyledTextAttributeDirectEditPolicy;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.requests.LocationRequest;
import org.eclipse.swt.graphics.Color;

public class TransitionEditPart extends WithConnectionsEditPart implements SfcEditPartWithID, WithStyledTextEditPart {
	private TransitionAdapter _adapter;
	private WithNameAdapter _withNameAdapter;
	/**
	 * Colouring entries for the assignment text: null until decorateAndFancify first runs, then
	 * the looked-up list or an empty list.
	 */
	private List<ColoringInfo> _colourInfoList;

	public TransitionEditPart(Transition transition) {
		super();
		setModel(transition);
		// Both adapters are created once here and reused across every activate and deactivate
		// cycle.
		_adapter = new TransitionAdapter();
		_withNameAdapter = new WithNameAdapter(getModel().getAssignment());
	}

	@Override
	protected IFigure createFigure() {
		Transition transition = (Transition) getModel();
		TransitionFigure transitionFigure = new TransitionFigure(
				transition.getAssignment().getName());
		return transitionFigure;
	}

	@Override
	protected void createEditPolicies() {
		super.createEditPolicies();

		// Direct edit is installed only outside powerflow mode; the selection feedback policy is
		// installed in both modes.
		if (!isPfEditPart()) {
			installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new StyledTextAttributeDirectEditPolicy());
		}

		installEditPolicy("Selection Feedback", getDefaultSFCSelectionPolicy());
	}

	@Override
	public void performRequest(Request req) {
		// The flow page's parent is the text area. Its bounds decide where a double-click starts
		// editing and where the cell editor is placed.
		IFigure figureForStyledText = ((WithTextColorPropertiesFigure) getTransitionFigure()).getFlowPage().getParent();
		if (req instanceof LocationRequest
				&& SFCUIUtilities.isRequestWithinBoundsOf(figureForStyledText, (LocationRequest) req)
				&& req.getType() == RequestConstants.REQ_OPEN
				&& SFCUIUtilities.isModificationAllowed(getModel())
				&& !isPfEditPart()) {
			LabelDirectEditManger manager = new LabelDirectEditManger(this, StyledTextCellEditor.class,
					new StyledTextCellEditorLocator(figureForStyledText), getModel().getAssignment().getName());
			manager.show();
		}
	}

	public Transition getModel() {
		return (Transition) super.getModel();
	}

	@Override
	public void activate() {
		// The isActive guard keeps adapters from being added twice if activate runs on an already
		// active part; deactivate's guard mirrors it.
		if (!isActive()) {
			getModel().eAdapters().add(_adapter);
			getModel().getAssignment().eAdapters().add(_withNameAdapter);
		}
		super.activate();
	}

	@Override
	public void deactivate() {
		if (isActive()) {
			getModel().eAdapters().remove(_adapter);
			getModel().getAssignment().eAdapters().remove(_withNameAdapter);
		}
		super.deactivate();
	}

	@Override
	public List<ColoringInfo> getColourInfoList() {
		return _colourInfoList;
	}

	@Override
	public void decorateAndFancify(Map<String, List<ColoringInfo>> allColoringInfo, Map<String, List<Map<String, Object>>> errorMap) {
		Transition transition = (Transition) getModel();
		String transLabelId = transition.getAssignment().getId();
		if (allColoringInfo.containsKey(transLabelId)) {
			_colourInfoList = allColoringInfo.get(transLabelId);
		} else {
			_colourInfoList = Collections.emptyList();
		}
		// Errors default to an empty list, so the flow page gets a list even when the assignment
		// has no entry.
		List<Map<String, Object>> errors = Collections.emptyList();
		if (errorMap.containsKey(getModel().getAssignment().getId()))
			errors = errorMap.get(getModel().getAssignment().getId());
		getFlowPage().setAssignmentColorProperties(_colourInfoList, getModel().getAssignment().getName(), errors);

		// getBorderColor returns null when no error border applies.
		getTransitionFigure().setBorderColor(getBorderColor(errorMap, transLabelId));
		getTransitionFigure().repaint();
	}

	/**
	 * Returns the error colour when the transition's own ID has any error entry, or when the
	 * assignment's errors include a missing-argument code; otherwise null. For example, assignment
	 * errors with codes "X" and MISSING_ARGUMENT give the error colour, while "X" alone gives
	 * null.
	 */
	private Color getBorderColor(Map<String, List<Map<String, Object>>> errorMap, String labelId) {
		if (errorMap.containsKey(getModel().getId())) {
			return SWTConstants.ERROR_COLOR;
		}

		if (errorMap.containsKey(labelId)) {
			List<Map<String, Object>> errors = errorMap.get(labelId);
			Optional<Map<String, Object>> missingArgError = errors.stream()
					.filter(errInfo -> errInfo.get("ErrorCode").equals(ErrorCodes.MISSING_ARGUMENT.name()))
					.findFirst();
			if (missingArgError.isPresent()) {
				return SWTConstants.ERROR_COLOR;
			}
		}

		return null;
	}

	private TransitionFigure getTransitionFigure() {
		return (TransitionFigure) getFigure();
	}

	private class TransitionAdapter implements Adapter {

		@Override
		public void notifyChanged(Notification notification) {
			switch (notification.getFeatureID(Transition.class)) {
			// features affecting the connections
			case 1:
			case 2:
				refreshSourceConnections();
				refreshTargetConnections();
				break;
			}
		}

		@Override
		public Notifier getTarget() {
			return getModel();
		}

		@Override
		public void setTarget(Notifier newTarget) {
			// not used
		}

		@Override
		public boolean isAdapterForType(Object type) {
			return type.equals(Transition.class);
		}

	}

	@Override
	protected void refreshVisuals() {
		// Runs on every assignment change through the name adapter, revalidating the layout and
		// then reapplying decoration.
		figure.revalidate();
		decoratePartInEditor();
	}

	@Override
	public SfcCustomFlowPage getFlowPage() {
		TransitionFigure transitionFigure = (TransitionFigure) figure;
		return transitionFigure.getFlowPage();
	}

	public String getAssignmentText() {
		return getModel().getAssignment().getName();
	}

	@Override
	public String getAssociatedModelID() {
		return getModel().getId();
	}
}
