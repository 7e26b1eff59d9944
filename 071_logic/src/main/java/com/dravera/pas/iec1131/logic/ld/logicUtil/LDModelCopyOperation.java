/*
 * Runs as an EMF operation without undo. It makes a detached copy of a program's ladder diagram by
 * serialising the diagram to an XMI string and parsing that string into a new LadderDiagram. The
 * copy can be read from getLadderDiagramCopy only after the operation has executed; before that it
 * is null.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Helper to obtain a copy of a LadderDiagram LDModel.  
 * The LDModel is serialized into an XMI string.  That string is then used to build
 * a new LadderDiagram Model.
 *
 */
public class LDModelCopyOperation extends NoUndoEMFOperation
{
	
	/**
	 * POU whose diagram is copied; it must be a Program, or doExecute fails with a
	 * ClassCastException.
	 */
	private POU  _pou;
	private LadderDiagram _ladderDiagramCopy;
	
	public LDModelCopyOperation(TransactionalEditingDomain domain, final String label, final POU pou )
	{
		super(domain, label);
		
		this._pou = pou;
		this._ladderDiagramCopy = null;
	}

	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
	{
		LadderDiagram model =  SourceFileUtils.getLadderDiagramModel((Program)_pou);
		
		// The round trip through XMI gives objects that share nothing with the editor's model, so
		// changes to the copy do not reach the original.
		String ldXMLString = LadderModelUtils.getLadderDiagramAsXMIString(model);
		
		_ladderDiagramCopy = HalPouSourceUtils.getLadderDiagramFromXMIString(ldXMLString);
		
		// Reports OK unconditionally.
		return Status.OK_STATUS;
	}
	
	public LadderDiagram getLadderDiagramCopy()
	{
		return _ladderDiagramCopy;
	}

}
