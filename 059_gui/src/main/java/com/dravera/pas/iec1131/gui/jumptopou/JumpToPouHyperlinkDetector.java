/*
 * Turns names in a source editor into a link to the program of that name in the editor's project.
 * detectHyperlinks takes the hover region at the offset, asks the editor for the name there, looks
 * it up first as a POU and then as a type definition, and returns one link only for programs that
 * are neither from a library nor hidden.
 */
package com.dravera.pas.iec1131.gui.jumptopou;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorTextHover;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.hyperlink.AbstractHyperlinkDetector;
import org.eclipse.jface.text.hyperlink.IHyperlink;

public class JumpToPouHyperlinkDetector extends AbstractHyperlinkDetector {

	private ASourceEditor _editor;

	public JumpToPouHyperlinkDetector(ASourceEditor editor) {
		super();
		_editor = editor;
	}

	@Override
	public IHyperlink[] detectHyperlinks(ITextViewer textViewer, IRegion region, boolean canShowMultipleHyperlinks) {
		SSPTextEditorTextHover textEditorTextHover = new SSPTextEditorTextHover(_editor);
		IRegion textHoverRegion = textEditorTextHover.getHoverRegion(textViewer, region.getOffset());
		
		// A null or empty name returns null, meaning no hyperlink here.
		String currentNodeName = _editor.findTarget(textHoverRegion);
		if ((currentNodeName == null) || (currentNodeName.isEmpty())) {
			return null;
		}

		IHyperlink[] project_as_hyperlink = null;
		// The editor's POU must be a PBaseObject to reach its project.
		Project project = ((PBaseObject) _editor.getPOU()).getProject();
		Program program_in_project = getUnderlyingPOUAsHyperlink(currentNodeName, project);

		if ((program_in_project != null) && (!program_in_project.isInLibrary()) && (!program_in_project.isHidden())) {
			project_as_hyperlink = new IHyperlink[1];
			project_as_hyperlink[0] = new JumpToPouHyperlinkElement(textHoverRegion, program_in_project);
		}
		// Stays null, not an empty array, when no eligible program was found.
		return project_as_hyperlink;
	}

	private Program getUnderlyingPOUAsHyperlink(String currentNodeName, Project project) {
		Program program_in_project = ProjectNavigation.getPOUByName(project, currentNodeName);
		if (program_in_project == null)
		{
			// Wenn Nicht, wird sie noch als Typdeklaration gesucht
			program_in_project = (ProgramImpl) ProjectNavigation.getTypeDefinitionByName(project, currentNodeName);
		}
		return program_in_project;
	}

	@Override
	public void dispose() {
		super.dispose();
		// Releases the editor reference once the base class has disposed.
		_editor = null;
	}
}
