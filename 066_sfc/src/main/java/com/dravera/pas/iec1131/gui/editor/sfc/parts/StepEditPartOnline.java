/*
 * Online-mode step edit part that supplies its own model adapter through initialiseStepAdapter, so
 * a change of the step's active feature turns the highlight on the step figure on or off. When a
 * step becomes active and the parent diagram part is following active steps, the viewer scrolls to
 * reveal the step. The active-state update is allowed only on a powerflow edit part and throws
 * otherwise.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.sfc.figures.StepFigureContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;

/**
 *
 * Step part for online mode
 *
 */
public class StepEditPartOnline extends StepEditPart {

	public StepEditPartOnline(Step step) {
		super(step);
	}

	/**
	 * Reveal happens only when the step turns active, not when it turns inactive. The parent is
	 * cast to SFCDiagramEditPart, so this part must sit directly under a diagram part.
	 */
	private void setActive(boolean activeStep) {
		if (!isPfEditPart()) {
			throw new UnsupportedOperationException("Cannot use this method for a StepEditPart that is not a powerflow model element! ");
		}
		StepFigureContainer sFigureContainer = (StepFigureContainer) getFigure();
		sFigureContainer.getStepFigure().setActive(activeStep);
		if (activeStep) {
			if (((SFCDiagramEditPart) getParent()).isFollowingActiveSteps()) {
				getViewer().reveal(this);
			}
		}
	}

	private class StepAdapterOnline implements Adapter {

		@Override
		public void notifyChanged(Notification notification) {
			switch (notification.getFeatureID(Step.class)) {
			// active state of the step
			case 6:
				setActive(getModel().getActive());
				break;

			}

		}

		@Override
		public Notifier getTarget() {
			return getModel();
		}

		@Override
		public void setTarget(Notifier newTarget) {
		}

		@Override
		public boolean isAdapterForType(Object type) {
			return type.equals(Step.class);
		}

	}

	@Override
	protected void initialiseStepAdapter() {
		_stepAdapter = new StepAdapterOnline();
	}
}
