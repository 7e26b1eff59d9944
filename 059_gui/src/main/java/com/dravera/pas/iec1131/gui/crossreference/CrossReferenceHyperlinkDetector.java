/*
 * Turns the identifier under the mouse in a source editor into a hyperlink to the program or type
 * definition of that name in the active project. detectHyperlinks widens the hovered offset to a
 * word region with the editor's text hover and asks the editor for the target text under it. It
 * then resolves that text by name, first as a POU and then as a type definition. The link it
 * returns carries the region and the resolved object, and opening it hands that object to the
 * cross-reference manager.
 */
package com.dravera.pas.iec1131.gui.crossreference;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorTextHover;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;

public class CrossReferenceHyperlinkDetector implements IHyperlinkDetector {

	private ASourceEditor fEditor = null;

	public CrossReferenceHyperlinkDetector(ASourceEditor ed) {
		fEditor = ed;
	}

	public IHyperlink[] detectHyperlinks(ITextViewer textViewer,
			IRegion region, boolean canShowMultipleHyperlinks) {
		IHyperlink[] returnVal = null;
		ProgramImpl programPOU = null;

		if (region == null)
			return null;

		// retrieving the tooltiphover to get the text over the hover region.
		SSPTextEditorTextHover hover = new SSPTextEditorTextHover((POU) fEditor
				.getPOU(), fEditor);
		// Only the offset of the incoming region is kept; the hover computes the region that is
		// actually linked, so the caller's length is discarded.
		region = hover.getHoverRegion(textViewer, region.getOffset());

		// getting the target under the region.
		String linkTarget = fEditor.findTarget(region);
		if (linkTarget == null) {
			return null;
		}

		programPOU = getUnderlyingPOUAsHyperlink(linkTarget);
		if (programPOU != null) {
			// Library and hidden objects get no link, so null is returned even though the name
			// matched.
			if (!programPOU.isInLibrary() && !programPOU.isHidden())
				return new IHyperlink[] { new CrossReferenceHyperlinkElement(
						region, programPOU) };
			return null;
		}
		return returnVal;
	}

	private ProgramImpl getUnderlyingPOUAsHyperlink(String variable) {
		ProgramImpl program = null;
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();
		program = ProjectNavigation.getPOU(project, variable);
		// if not a program then it can be a typelibrary
		if (program == null) {
			program = (ProgramImpl) ProjectNavigation
					.getTypeDefinitionByName(project,variable	);
		}
		return program;
	}

}
