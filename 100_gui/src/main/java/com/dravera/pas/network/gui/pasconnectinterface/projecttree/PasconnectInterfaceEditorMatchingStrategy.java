/*
 * Tells the workbench whether an already open editor shows the same input. Two PASconnect
 * interface editor inputs match only when both carry a non-null project and the projects are
 * equal, and inputs of any other type never match.
 */
package com.dravera.pas.network.gui.pasconnectinterface.projecttree;

import com.dravera.pas.network.gui.pasconnectinterface.editor.PasconnectInterfaceEditorInput;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;

public class PasconnectInterfaceEditorMatchingStrategy implements IEditorMatchingStrategy
{

	public PasconnectInterfaceEditorMatchingStrategy()
	{
		// default
	}

	public boolean matches(final IEditorReference editorRef, final IEditorInput input)
	{
		try
		{
			// Reading the reference's input can throw PartInitException; it is logged and then
			// rethrown unchecked, so the caller sees a RuntimeException rather than a false
			// result.
			final IEditorInput refInput = editorRef.getEditorInput();
			final IEditorInput input2 = input;
			if ((refInput instanceof PasconnectInterfaceEditorInput) && (input2 instanceof PasconnectInterfaceEditorInput))
			{
				final IPasProject project1 = ((PasconnectInterfaceEditorInput) refInput).getPasProject();
				final IPasProject project2 = ((PasconnectInterfaceEditorInput) input2).getPasProject();
				// A null project on either side, including both sides null, counts as no match.
				if ((project1 != null) && (project2 != null) && project1.equals(project2))
				{
					return true;
				}

				return false;
			}
			return false;
		}
		catch (final PartInitException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
}
