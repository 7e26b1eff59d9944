/*
 * Reconciles by calling only the inherited fancify on the POU and its editor; the partition passed
 * in is not handed on. A RuntimeException thrown there is logged and not rethrown.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.varsection;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.jface.text.IRegion;

/**
 * Reconciler of the variable section of a graphical (LD, SFC) powerflow view: the text is not
 * edited there, so it only colours the declarations; the sources are not sent to the AST.
 */
public class PowerflowReconciler extends Reconciler
{
	private final A1131TextEditor _editor;

	public PowerflowReconciler(POU pou, A1131TextEditor editor)
	{
		super(pou, editor);
		_editor = editor;
	}

	@Override
	public void reconcile(IRegion partition)
	{
		try
		{
			fancify(getPou(), _editor, false);
		}
		catch (RuntimeException e)
		{
			// Logging instead of rethrowing keeps the exception from reaching the caller of
			// reconcile.
			ExceptionLogger.logException(e);
		}
	}
}
