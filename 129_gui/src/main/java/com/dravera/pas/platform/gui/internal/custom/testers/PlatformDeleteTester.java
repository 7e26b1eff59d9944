package com.dravera.pas.platform.gui.internal.custom.testers;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Tests whether the selected objects of the project tree can be deleted together: all must be
 * objects of the framework model of one type and of one project. A structural folder is not
 * deleted itself, only its children, so it counts only when it has children.
 */
public class PlatformDeleteTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (!(receiver instanceof IStructuredSelection)) {
			return false;
		}
		IStructuredSelection selection = (IStructuredSelection) receiver;
		if (selection.isEmpty()
				|| !FrameworkPackage.eINSTANCE.getPObject().isInstance(selection.getFirstElement())) {
			return false;
		}

		PObject first = (PObject) selection.getFirstElement();
		String type = first.getObjectType();
		Project project = first.getProject();
		if (type == null || project == null) {
			return false;
		}

		List<?> elements = selection.toList();
		for (Object element : elements) {
			if (!(element instanceof PObject)) {
				return false;
			}
			PObject pObject = (PObject) element;
			if (!type.equals(pObject.getObjectType()) || !project.equals(pObject.getProject())) {
				return false;
			}
			if (MetaDataReader.INSTANCE.isStructuralFolder(type) && pObject.getChildren().isEmpty()) {
				return false;
			}
		}
		return true;
	}
}
