// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;

/**
 * The edit part of a notation view: its children are the edit parts of the view's visible child
 * views; a change of the view or of its model element refreshes it.
 */
public abstract class GraphicalEditPart extends AbstractGraphicalEditPart implements IGraphicalEditPart {

	private final AdapterImpl listener = new AdapterImpl() {
		@Override
		public void notifyChanged(final Notification msg) {
			if (msg.isTouch()) {
				return;
			}
			Display display = Display.getCurrent();
			if (display != null) {
				handleNotificationEvent(msg);
			} else if (getViewer() != null && getViewer().getControl() != null
					&& !getViewer().getControl().isDisposed()) {
				getViewer().getControl().getDisplay().asyncExec(new Runnable() {
					public void run() {
						if (isActive()) {
							handleNotificationEvent(msg);
						}
					}
				});
			}
		}
	};

	public GraphicalEditPart(EObject view) {
		setModel(view);
	}

	/** The notation view this edit part shows. */
	public View getNotationView() {
		Object model = getModel();
		return model instanceof View ? (View) model : null;
	}

	/** The model element of the view, or null. */
	public EObject resolveSemanticElement() {
		View view = getNotationView();
		return view == null ? null : view.getElement();
	}

	/** The editing domain of the view. */
	public TransactionalEditingDomain getEditingDomain() {
		return getNotationView() == null ? null : TransactionUtil.getEditingDomain(getNotationView());
	}

	@Override
	protected List getModelChildren() {
		View view = getNotationView();
		return view == null ? super.getModelChildren() : view.getVisibleChildren();
	}

	@Override
	public void activate() {
		super.activate();
		View view = getNotationView();
		if (view != null) {
			view.eAdapters().add(listener);
			EObject element = view.getElement();
			if (element != null) {
				element.eAdapters().add(listener);
			}
		}
	}

	@Override
	public void deactivate() {
		View view = getNotationView();
		if (view != null) {
			view.eAdapters().remove(listener);
			if (view.getElement() != null) {
				view.getElement().eAdapters().remove(listener);
			}
		}
		super.deactivate();
	}

	/**
	 * Told of a change of the view or of its element: refreshes the children and the visuals.
	 */
	protected void handleNotificationEvent(Notification notification) {
		// Any change that is not a touch refreshes the whole edit part in this stub; GMF's
		// GraphicalEditPart instead reacts to the notification's feature.
		refresh();
	}

	@Override
	protected void createEditPolicies() {
		// createDefaultEditPolicies has an empty body in this stub, so an edit part gets only the
		// policies its subclass installs; GMF's GraphicalEditPart installs default policies of its
		// own there.
		createDefaultEditPolicies();
	}

	/**
	 * Installs the edit policies of the edit part.
	 */
	protected void createDefaultEditPolicies() {
	}
}
