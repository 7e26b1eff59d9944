/*
 * Property tester that answers whether the selected tree elements can be deleted together. Each
 * element is adapted to PObject through the adapter manager. The first element fixes the object
 * type and the project, and every element, the first included, must match both.
 */
package com.dravera.pas.platform.gui.internal.custom.testers;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Tests whether the selected objects of the project tree can be deleted together: all must be
 * objects of the framework model (or adapt to one, as the delete handler adapts them: a PASmulti
 * page's node adapts to its page definition) of one type and of one project. A structural folder
 * is not deleted itself, only its children, so it counts only when it has children.
 */
public class PlatformDeleteTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (!(receiver instanceof IStructuredSelection)) {
			return false;
		}
		IStructuredSelection selection = (IStructuredSelection) receiver;
		// An empty selection gives null, which fails the check below, so an empty selection can
		// never be deleted.
		Object adapted = selection.isEmpty() ? null : adapt(selection.getFirstElement());
		if (!FrameworkPackage.eINSTANCE.getPObject().isInstance(adapted)) {
			return false;
		}

		PObject first = (PObject) adapted;
		String type = first.getObjectType();
		Project project = first.getProject();
		// Without a type or a project there is nothing to compare the other elements with.
		if (type == null || project == null) {
			return false;
		}

		List<?> elements = selection.toList();
		for (Object element : elements) {
			adapted = adapt(element);
			if (!(adapted instanceof PObject)) {
				return false;
			}
			PObject pObject = (PObject) adapted;
			if (!type.equals(pObject.getObjectType()) || !project.equals(pObject.getProject())) {
				return false;
			}
			// A structural folder is not deleted itself, only its children, so an empty one makes
			// the test false. Since all elements share one type, this check applies to every
			// element alike.
			if (MetaDataReader.INSTANCE.isStructuralFolder(type) && pObject.getChildren().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	private static Object adapt(Object element) {
		return Platform.getAdapterManager().getAdapter(element, PObject.class);
	}
}
