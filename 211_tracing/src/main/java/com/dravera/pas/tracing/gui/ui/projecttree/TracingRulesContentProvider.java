package com.dravera.pas.tracing.gui.ui.projecttree;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * The ContentProvider is responsible for providing the contents of the tree
 * view.
 * 
 */
public class TracingRulesContentProvider extends AdapterFactoryContentProvider {

	public TracingRulesContentProvider() {
		super(TracingAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		
		if (parentElement instanceof TRRootContainer) {
			TRRootContainer root = (TRRootContainer) parentElement;
			EList<PBaseObject> containedObjects = root.getChildren(true);
			Object children[] = new Object[containedObjects.size()];
			for (int i = 0; i < containedObjects.size(); i++) {
				children[i] = containedObjects.get(i);
			}
			return children;
		}
		// Elements other than the root container report null rather than an empty array.
		return null;
	}

	@Override
	public Object getParent(Object element) {
		// determine the containing model element
		if (element instanceof TraceRule) {
			// Only trace rules report a parent; the root container and other elements return null.
			return ((TraceRule) element).getParent();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof TRRootContainer) {
			TRRootContainer node = (TRRootContainer) element;
			// The rules are read from their files while the container holds none yet; a container
			// without rules shows no expand arrow.
			return !node.getChildren().isEmpty();
		}
		return false;
	}

}
