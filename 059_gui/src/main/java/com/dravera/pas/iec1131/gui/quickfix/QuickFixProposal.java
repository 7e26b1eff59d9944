/*
 * Completion proposal for one problem marker whose apply dispatches on its QuickFixProposalType.
 * Undeclared variables go to QuickFixVariableAction, code-check suppressions go to
 * QuickFixAddSuppressionAction, and unknown function blocks or data types go to createType.
 * createType reads the unknown type name and the marker's project and POU attributes, creates the
 * new POU in the project model, refreshes its problem markers and opens it in an editor. The
 * document argument is never read, which lets marker resolutions call apply(null).
 */
package com.dravera.pas.iec1131.gui.quickfix;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixAddSuppressionAction;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixVariableAction;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.quickassist.IQuickAssistInvocationContext;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

/**
 * Quick fix of one problem marker of a text editor: declares the undeclared variable, creates the
 * unknown type as a function block or a data type, or suppresses the code check at the place.
 */
public class QuickFixProposal implements ICompletionProposal {

	private final String _displayString;

	private final Image _image;

	private final IMarker _marker;

	private final QuickFixProposalType _type;

	private final IQuickAssistInvocationContext _context;

	public QuickFixProposal(String displayString, Image image, IMarker marker, QuickFixProposalType type,
			IQuickAssistInvocationContext context) {
		_displayString = displayString;
		_image = image;
		_marker = marker;
		_type = type;
		_context = context;
	}

	public QuickFixProposalType getType() {
		return _type;
	}

	public IMarker getMarker() {
		return _marker;
	}

	public void apply(IDocument document) {
		// A type without a case here does nothing, so a new enum constant needs its own case to
		// have any effect.
		switch (_type) {
		case UNDECLARED_VARIABLE:
			new QuickFixVariableAction(_displayString).run(_marker);
			break;
		case CRULE_SUPPRESSION:
			// The suppression action gets a fixed label rather than this proposal's display
			// string.
			new QuickFixAddSuppressionAction(ResourceMessages.QUICKFIXDIALOG_CODE_CHECK_SUPPRESSION).run(_marker);
			break;
		case UNDECLARED_FB:
		case UNDECLARED_DDT:
			createType();
			break;
		default:
			break;
		}
	}

	/**
	 * Creates the unknown type of the marker as a function block (in the language of the POU the
	 * marker is on) or as a structure, and opens it.
	 */
	private void createType() {
		try {
			Map<String, com.dravera.pas.hal.iec1131parsers.node.PTypeReference> typeRef = QuickFixProcessor
					.typeRefGetterFromMarker(_marker);
			// Without a type reference on the marker there is no name to create, so nothing
			// happens.
			if (typeRef == null || typeRef.isEmpty()) {
				return;
			}
			String name = typeRef.keySet().iterator().next();
			// The project is found by the name stored in the marker's markerForProject attribute,
			// and the POU by its POU_ID attribute.
			IPasProject project = PlatformLogicPlugin.getProjectManager()
					.getProjectByName((String) _marker.getAttribute("markerForProject")); //$NON-NLS-1$
			POU markerPou = ProjectNavigation.getPOUByID(project.getModel(), (String) _marker.getAttribute("POU_ID")); //$NON-NLS-1$
			POU created;
			if (_type == QuickFixProposalType.UNDECLARED_FB) {
				// Example: an unknown block used in a Program gets a new function block in that
				// Program's language; if the marker's POU is not a Program, or is not found, ST is
				// used.
				POULanguage language = markerPou instanceof Program ? ((Program) markerPou).getLanguage() : POULanguage.ST;
				created = POUController.createFunctionBlockPOU(ProjectNavigation.getPOUContainer(project.getModel()), name,
						language, ""); //$NON-NLS-1$
			} else {
				// Only UNDECLARED_DDT reaches this branch, so a new data type is always created as
				// a STRUCT.
				created = POUController.newType(ProjectNavigation.getTypeContainer(project.getModel()), name, "STRUCT", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Problem markers are refreshed for the new POU before its editor opens.
			new ProblemMarkerUtils().updateProblemMarkers(created.getProject(), created);
			EditorHelper.openEditor(created);
		} catch (CoreException e) {
			// A failure is only logged; the user sees no message, and anything already created
			// stays in place.
			ExceptionLogger.logException(e);
		}
	}

	public Point getSelection(IDocument document) {
		return null;
	}

	public String getAdditionalProposalInfo() {
		return null;
	}

	public String getDisplayString() {
		return _displayString;
	}

	public Image getImage() {
		return _image;
	}

	public IContextInformation getContextInformation() {
		return null;
	}

	public IQuickAssistInvocationContext getContext() {
		return _context;
	}
}
