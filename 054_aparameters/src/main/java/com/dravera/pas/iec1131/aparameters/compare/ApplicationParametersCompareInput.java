/*
 * Drives a two-sided text comparison of the application parameters of two projects. Each side's
 * text is produced per section by ApplicationParameterUtils, and in the interactive case
 * prepareInput also wraps each project's full contents into a compare item inside one diff node.
 * While not headless it listens for project-close and parameter add, change and remove events on
 * either project, closing the editor or rebuilding both items on the existing diff node. Headless
 * runs skip the listener and the diff node and pass a "$$" field separator that createTextElement
 * turns into line breaks.
 */
package com.dravera.pas.iec1131.aparameters.compare;

import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.text.SectionedTextCompareInput;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;

public class ApplicationParametersCompareInput
	extends SectionedTextCompareInput<ApplicationParametersCompareContentsSection>
	implements IPasEventListener, IContextHelpProvider {

    /**
     * Registered with PasNotifier and matched literally in handleEvent, so both places must stay
     * in step.
     */
    private static final String[] EVENT_TYPES = { //
	    "com.dravera.pas.platform.logic.project.close", //
	    "com.dravera.pas.iec1131.aparameters.control.event.ap.object.added", //
	    "com.dravera.pas.iec1131.aparameters.control.event.ap.object.changed", //
	    "com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed" };

    private final IPasProject _leftProject;

    private final IPasProject _rightProject;

    private ApplicationParametersDiffNode _diffNode;

    /**
     * Passed as the field separator only in headless comparisons; the escaped pattern below is the
     * same two characters as a regex, since a bare $ is an anchor.
     */
    private static final String PLACEHOLDER_FIELD_SEPARATOR = "$$";
    
    private static final String PLACEHOLDER_FIELD_SEPARATOR_REPLACE_PATTERN = "\\$\\$";

    public ApplicationParametersCompareInput(CompareConfiguration configuration, //
	    IPasProject leftProject, //
	    IPasProject rightProject) {
	super(configuration);

	_leftProject = leftProject;
	_rightProject = rightProject;

	setTitle(NLS.bind(Messages.ApplicationParametersCompareInput_Title,
		leftProject.getName(), rightProject.getName()));

	// Headless comparisons never register for events, so project changes neither refresh nor close
	// them.
	if (!CompareActionRegistry.isHeadless(configuration)) {
	    PasNotifier.getInstance().addListener(this, EVENT_TYPES);
	}
    }

    @Override
    public void handleEvent(IPasEvent event) {
	// Projects are matched by the model's per-instance id; events for any other project are
	// ignored.
	String id = getId(event.getProject());
	if (id.equals(getId(_leftProject)) || id.equals(getId(_rightProject))) {
	    switch (event.getType()) {
	    case "com.dravera.pas.platform.logic.project.close":
		// Closes the editor without a save prompt once either compared project is closed.
		close();
		break;
	    case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.added":
	    case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.changed":
	    case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed":
		refresh();
		break;
	    default:
		break;
	    }
	}
    }

    @Override
    public Viewer findContentViewer(Viewer oldViewer, ICompareInput input,
	    Composite parent) {
	return new ApplicationParametersCompareViewer(parent, getCompareConfiguration());
    }

    @Override
    protected Object prepareInput(IProgressMonitor monitor)
	    throws InvocationTargetException {
	// Headless comparisons leave input preparation to the base class and never create _diffNode.
	if (CompareActionRegistry.isHeadless(getCompareConfiguration())) {
	    return super.prepareInput(monitor);
	}

	ApplicationParametersCompareItem leftItem = createItem(_leftProject);
	ApplicationParametersCompareItem rightItem = createItem(_rightProject);
	_diffNode = new ApplicationParametersDiffNode(leftItem, rightItem);

	return _diffNode;
    }

    @Override
    protected void handleDispose() {
	PasNotifier.getInstance().removeListener(this, EVENT_TYPES);
	super.handleDispose();
    }

    @Override
    protected ApplicationParametersCompareContentsSection[] getSections() {
	return ApplicationParametersCompareContentsSection.values();
    }

    @Override
    protected String getLeft(ApplicationParametersCompareContentsSection section) {
	return getCompareContents(_leftProject, section);
    }

    @Override
    protected String getRight(ApplicationParametersCompareContentsSection section) {
	return getCompareContents(_rightProject, section);
    }

    private String getId(IPasProject pasProject) {
	return pasProject.getModel().getIdUniquePerInstance();
    }

    /**
     * Reuses the diff node from prepareInput and rebuilds both sides from the projects' current
     * contents; fireChange then notifies viewers on the UI thread.
     */
    private void refresh() {
	_diffNode.setLeft(createItem(_leftProject));
	_diffNode.setRight(createItem(_rightProject));
	_diffNode.fireChange();
    }

    private void close() {
	IWorkbenchPart workbenchPart = getWorkbenchPart();
	// Only an editor part is closed; in any other kind of part nothing happens.
	if (workbenchPart instanceof IEditorPart) {
	    IEditorPart editorPart = (IEditorPart) workbenchPart;
	    editorPart.getSite().getPage().closeEditor(editorPart, false);
	}
    }

    private ApplicationParametersCompareItem createItem(IPasProject pasProject) {
	final String contents = ApplicationParameterUtils.getCompareContents(//
		pasProject, isFSComparison());
	return new ApplicationParametersCompareItem(pasProject, contents);
    }
    
    @Override
    protected ITypedElement createTextElement(String text) {
        // Every placeholder separator becomes a platform line break, e.g. "a$$b" turns into a and
        // b on separate lines.
        text = text.replaceAll(PLACEHOLDER_FIELD_SEPARATOR_REPLACE_PATTERN, System.lineSeparator());
        return super.createTextElement(text);
    }
    
    private String getCompareContents(IPasProject pasProject, ApplicationParametersCompareContentsSection section) {
        // Interactive comparisons pass null and leave the separation to ApplicationParameterUtils.
        String fieldSeparator = CompareActionRegistry.isHeadless(getCompareConfiguration()) ? PLACEHOLDER_FIELD_SEPARATOR : null;
        return ApplicationParameterUtils.getCompareContents(pasProject, section, isFSComparison(), fieldSeparator);
    }

    private boolean isFSComparison() {
	return CompareActionRegistry.isFSComparison(getCompareConfiguration());
    }

    @Override
    public String getHelpID() {
	return "COMPARE_APPLICATION_PARAMETERS";
    }
}
