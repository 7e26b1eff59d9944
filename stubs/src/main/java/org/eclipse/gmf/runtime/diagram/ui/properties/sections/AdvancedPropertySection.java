// Stand-in for org.eclipse.gmf.runtime.diagram.ui.properties.sections.AdvancedPropertySection of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.properties.sections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.PropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * A tabbed property section that shows the properties of the selected model elements in a
 * property sheet page. The elements are listened to; their changes call
 * {@link #update(Notification, EObject)}.
 */
public abstract class AdvancedPropertySection extends AbstractPropertySection {

	/** The property sheet page of the section. */
	protected PropertySheetPage page;

	/** The first selected element. */
	protected EObject eObject;

	private final List<EObject> eObjects = new ArrayList<EObject>();

	private TransactionalEditingDomain editingDomain;

	private boolean disposed;

	private final AdapterImpl listener = new AdapterImpl() {
		@Override
		public void notifyChanged(Notification msg) {
			if (!msg.isTouch() && msg.getNotifier() instanceof EObject) {
				update(msg, (EObject) msg.getNotifier());
			}
		}
	};

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		page = new PropertySheetPage();
		page.createControl(composite);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);
		data.height = 100;
		data.width = 100;
		page.getControl().setLayoutData(data);
		setActionBars(aTabbedPropertySheetPage.getSite().getActionBars());
	}

	/**
	 * Hands the action bars to the property sheet page.
	 */
	public void setActionBars(IActionBars actionBars) {
		if (page != null) {
			page.setActionBars(actionBars);
		}
	}

	/**
	 * @return the provider of the property sources of the selected elements
	 */
	protected abstract IPropertySourceProvider getPropertySourceProvider();

	/**
	 * @return the element whose properties are shown for a selected object
	 */
	protected Object transformSelection(Object selected) {
		return selected;
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		removeListeners();
		eObjects.clear();
		eObject = null;
		if (selection instanceof IStructuredSelection) {
			for (Iterator it = ((IStructuredSelection) selection).iterator(); it.hasNext();) {
				Object next = it.next();
				if (next instanceof EObject) {
					eObjects.add((EObject) next);
				}
			}
		}
		if (!eObjects.isEmpty()) {
			eObject = eObjects.get(0);
			if (editingDomain == null) {
				editingDomain = TransactionUtil.getEditingDomain(eObject);
			}
		}
		for (EObject object : eObjects) {
			object.eAdapters().add(listener);
		}
		if (page != null) {
			page.selectionChanged(part, selection instanceof IStructuredSelection ? selection
					: StructuredSelection.EMPTY);
		}
	}

	private void removeListeners() {
		for (EObject object : eObjects) {
			object.eAdapters().remove(listener);
		}
	}

	public EObject getEObject() {
		return eObject;
	}

	public List<EObject> getEObjectList() {
		return eObjects;
	}

	protected TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	protected void setEditingDomain(TransactionalEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	/**
	 * @return the adapter factory of the element's editing domain, or null
	 */
	protected AdapterFactory getAdapterFactory(Object object) {
		if (editingDomain instanceof AdapterFactoryEditingDomain) {
			return ((AdapterFactoryEditingDomain) editingDomain).getAdapterFactory();
		}
		return null;
	}

	/**
	 * Told of a change of a shown element.
	 */
	public void update(Notification notification, EObject element) {
		if (!isDisposed()) {
			postUpdateRequest(new Runnable() {
				public void run() {
					if (!isDisposed()) {
						refresh();
					}
				}
			});
		}
	}

	/**
	 * Runs the update later on the display thread.
	 */
	protected void postUpdateRequest(Runnable runnable) {
		Display display = page != null && page.getControl() != null && !page.getControl().isDisposed()
				? page.getControl().getDisplay() : Display.getDefault();
		display.asyncExec(runnable);
	}

	/**
	 * Whether the notifier of the notification has been removed from its resource.
	 */
	protected boolean isNotifierDeleted(Notification notification) {
		if (!(notification.getNotifier() instanceof EObject)) {
			return false;
		}
		EObject notifier = (EObject) notification.getNotifier();
		return notifier.eResource() == null;
	}

	protected boolean isDisposed() {
		return disposed;
	}

	@Override
	public void refresh() {
		if (page != null) {
			page.refresh();
		}
	}

	@Override
	public boolean shouldUseExtraSpace() {
		return true;
	}

	@Override
	public void dispose() {
		removeListeners();
		disposed = true;
		if (page != null) {
			page.dispose();
			page = null;
		}
		super.dispose();
	}
}
