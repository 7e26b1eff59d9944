// Stand-in for org.eclipse.emf.edit.ui.provider.UnwrappingSelectionProvider (EMF Edit UI), which
// Maven Central does not serve. The selection of a viewer with its wrapped elements (feature map
// entries, wrapper item providers) replaced by the objects they wrap, as contributed menus need.
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class UnwrappingSelectionProvider implements ISelectionProvider {

	private final ISelectionProvider delegate;

	public UnwrappingSelectionProvider(ISelectionProvider delegate) {
		this.delegate = delegate;
	}

	@Override
	public ISelection getSelection() {
		ISelection selection = delegate.getSelection();
		if (!(selection instanceof IStructuredSelection)) {
			return selection;
		}
		List<Object> unwrapped = new ArrayList<Object>();
		for (Object element : ((IStructuredSelection) selection).toList()) {
			unwrapped.add(AdapterFactoryEditingDomain.unwrap(element));
		}
		return new StructuredSelection(unwrapped);
	}

	@Override
	public void setSelection(ISelection selection) {
		delegate.setSelection(selection);
	}

	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		// Listeners are put straight on the delegate, so their events carry the wrapped selection;
		// EMF's provider listens itself and fires the unwrapped one.
		delegate.addSelectionChangedListener(listener);
	}

	@Override
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		delegate.removeSelectionChangedListener(listener);
	}
}
