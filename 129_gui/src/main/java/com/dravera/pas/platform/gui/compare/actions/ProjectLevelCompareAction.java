/*
 * Base for compare actions that accept two objects of a subclass-chosen type and compare the
 * projects they adapt to. isEnabled checks both inputs against getTemplateClass. run adapts each
 * input to IPasProject and asks the subclass for the editor input. In headless mode it returns
 * that input; otherwise it sets read-only, labeled sides, opens the compare editor and returns
 * null.
 */
package com.dravera.pas.platform.gui.compare.actions;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;

public abstract class ProjectLevelCompareAction<T extends IAdaptable> implements ICompareAction {

	@Override
	public boolean isEnabled(Object left, Object right) {

		// Both sides must be non-null instances of the template class or a subtype, so a pair with
		// one null side is never enabled.
		if (isAssignable(left) && isAssignable(right))
			return true;
		return false;
	}

	@Override
	public boolean canCompareWhenNoDifferences(Object left, Object right) {
		// Never offered for inputs without differences.
		return false;
	}

	@Override
	public CompareEditorInput run(CompareConfiguration config, Object left, Object right) {

		IPasProject project1 = getPasProject(left);
		IPasProject project2 = getPasProject(right);
		// Enabled inputs can still fail to adapt to a project, and then nothing is opened.
		if (project1 == null || project2 == null)
			return null;

		CompareEditorInput input = createInput(config, project1, project2);
		// Headless mode returns before any configuration change, so labels and images stay unset.
		// On the interactive path, config is dereferenced and must not be null.
		if (CompareActionRegistry.isHeadless(config))
			return input;
		config.setLeftEditable(false);
		config.setRightEditable(false);
		config.setLeftLabel(getLabel(project1));
		config.setRightLabel(getLabel(project2));
		
		config.setLeftImage(getImage());
		config.setRightImage(getImage());
		CompareUI.openCompareEditor(input);

		return null;
	}

	protected abstract Class<T> getTemplateClass();

	protected abstract CompareEditorInput createInput(CompareConfiguration config, IPasProject project1,
			IPasProject project2);

	protected abstract String getLabelFormat();

	protected abstract Image getImage();

	private boolean isAssignable(Object object) {
		// Checks the runtime class, so subclasses of T qualify too.
		return object != null && getTemplateClass().isAssignableFrom(object.getClass());
	}

	private IPasProject getPasProject(Object object) {
		return object instanceof IAdaptable ? ((IAdaptable) object).getAdapter(IPasProject.class) : null;
	}

	private String getLabel(IPasProject project) {
		// The label format receives the project name as argument {0}.
		return NLS.bind(getLabelFormat(), project.getName());
	}

}
