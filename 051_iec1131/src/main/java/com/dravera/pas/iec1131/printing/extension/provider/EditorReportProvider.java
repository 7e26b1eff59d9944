/*
 * Supplies the report framework with the IEC 1131 report design and decides, for each editor,
 * whether that design applies and which page layout to force. isSupported accepts split or POU
 * editor inputs. getDynamicPageProperty returns a page property only when the left pane of a split
 * editor shows a ladder code section, built from the workbench size and orientation preferences.
 */
package com.dravera.pas.iec1131.printing.extension.provider;

import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;

import java.net.URL;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Implements the <code>IEditorReportProvider</code> for
 * the IEC 1131 Editor. Return the URL to the Project report design file.
 */
public class EditorReportProvider implements IEditorReportProvider 
{

	private static final String PROJECT_REPORT_FILE = "iec1131.rptdesign";

	
	public URL getDesignFileURL() 
	{
		// Resolved relative to this class's package, so the design file must sit beside the class;
		// getResource yields null when it is absent.
		return this.getClass().getResource(PROJECT_REPORT_FILE);
	}

	public boolean isSupported(IEditorPart editor) 
	{
		IEditorInput input = editor.getEditorInput();
		if(input instanceof SplitEditorInput || input instanceof POUEditorInput)
		{
			return true;
		}
		return false;
	}

	public PrintConstants.PageProperty getDynamicPageProperty(IEditorPart editor) 
	{
		PrintConstants.PageProperty pageOrientation = null;
		IEditorInput input = editor.getEditorInput();
		if (input instanceof SplitEditorInput)
		{
			SplitEditorInput splitInput = (SplitEditorInput)input;
			IEditorInput[] inputs = splitInput.getEditorInputs();
			// Only the first input decides; an empty array would throw here.
			IEditorInput left = inputs[0];
			if (left instanceof POUEditorInput)
			{
				POUEditorInput leftInput = (POUEditorInput)left;
				POU leftPOU = leftInput.getPOU();
				if (SourceFileUtils.isLadderEditor(leftPOU, EditorSections.CODE_SECTION))
				{
					String pageOrient = PlatformUI.getPreferenceStore().getString("pageOrientation");
					String pageSize = PlatformUI.getPreferenceStore().getString("pageSizePreferences");
					
					// Any orientation other than Portrait, including an unset preference, falls
					// through to landscape.
					if (pageOrient.equalsIgnoreCase("Portrait"))
					{
						// The constant name is the size preference plus a P or L suffix; valueOf
						// throws IllegalArgumentException when no constant matches.
						pageOrientation = PrintConstants.PageProperty.valueOf(pageSize + "P");
					}
					else
					{
						pageOrientation = PrintConstants.PageProperty.valueOf(pageSize + "L");
					}
				}
				
			}
		}
		
		// Null means no dynamic page property, as for any plain POU input or any left pane that is
		// not ladder.
		return pageOrientation;
	}
	
}
