package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramUpdater;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of the hardware device: the diagram. Its module containers are stacked from top to
 * bottom.
 * 
 * @generated
 */
public class HardwareDeviceEditPart extends DiagramEditPart {

	/**
	 * @generated
	 */
	public final static String MODEL_ID = "Hwconfig"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 79;

	/**
	 * @generated
	 */
	public HardwareDeviceEditPart(View view) {
		super(view);
	}

	/**
	 * The rows are laid out in the width of the layer, which the viewport sets only after it laid
	 * the layer out: a new size lays the rows out again.
	 */
	@Override
	protected IFigure createFigure() {
		IFigure figure = new FreeformLayer() {
			@Override
			public void setBounds(Rectangle rect) {
				boolean resized = rect.width != bounds.width || rect.height != bounds.height;
				super.setBounds(rect);
				if (resized) {
					revalidate();
				}
			}
		};
		ToolbarLayout layout = new ToolbarLayout(false);
		layout.setSpacing(20);
		figure.setLayoutManager(layout);
		return figure;
	}

	@Override
	public void activate() {
		super.activate();
		synchronizeViews(getDiagramView());
	}

	/**
	 * A change of the model updates the views (canonical) and then the edit parts.
	 * 
	 * @generated NOT
	 */
	@Override
	protected void handleNotificationEvent(Notification notification) {
		synchronizeViews(getDiagramView());
		super.handleNotificationEvent(notification);
	}

	/**
	 * Brings the views of the diagram in step with its model, in a transaction that is not undone
	 * on its own (the views follow the model's undo).
	 */
	static void synchronizeViews(final Diagram diagram) {
		if (diagram == null || !HwconfigDiagramUpdater.needsSynchronize(diagram)) {
			return;
		}
		TransactionalEditingDomain domain = org.eclipse.emf.transaction.util.TransactionUtil.getEditingDomain(diagram);
		if (domain == null) {
			HwconfigDiagramUpdater.synchronize(diagram);
			return;
		}
		try {
			new NoUndoEMFOperation(domain, "Synchronize Hardware Configuration Diagram") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					HwconfigDiagramUpdater.synchronize(diagram);
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
}
