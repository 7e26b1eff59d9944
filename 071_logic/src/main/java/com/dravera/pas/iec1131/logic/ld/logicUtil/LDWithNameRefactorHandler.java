/*
 * Renames named ladder elements within the shared WithName refactoring flow. generateChange maps
 * each AST reference to its ladder node by node id, works out the new reference text and records
 * one WithNameChange per node. It also notes the rung holding that node. setNewName later applies
 * a name to a model object and keeps LadderBlocksCache entries and their socket names in step. The
 * noted rungs decide whether the graphical editor is refreshed and which parts.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.hal.astvisitors.RefactoredPathGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.logic.refactoring.IRefactorLogicListener;
import com.dravera.pas.iec1131.logic.refactoring.WithNameChange;
import com.dravera.pas.iec1131.logic.refactoring.WithNameRefactorHandler;
import com.dravera.pas.iec1131.model.POU;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorPart;

public class LDWithNameRefactorHandler extends WithNameRefactorHandler 
{
	private LadderDiagram _ldDiagram;
	/**
	 * Rungs holding changed nodes; the set holds each rung once, and an empty set means no refresh
	 * is needed.
	 */
	private Set<Rung> _affectedRungs;

		
	public LDWithNameRefactorHandler(LadderDiagram ldDiagram, POU pou) 
	{
		super( pou);
		_ldDiagram = ldDiagram;
		_affectedRungs  = new HashSet<Rung>();
	}
	
	@Override
	protected String getFullObjectName(EObject withname) {
		// Objects that are not WithName have no name here and yield null.
		return withname instanceof WithName ?  ((WithName) withname).getName() : null;
	}
	
	@Override
	public void generateChange(TextNode referenceNode, String newName) 
	{
		// Walks up from the reference to the enclosing identifiable ladder node; with none found,
		// no change is recorded.
		final PIdable idable = Utilities.ReverseUpToPIdableLDNode(referenceNode);
		String refactoredPath = newName;
		if(idable != null)
		{
			// The path is computed only for the first reference of a node; later ones keep the
			// stored change.
			if (getChanges().containsKey(idable)) 
			{
				return;
			}
			refactoredPath = refactor(idable, referenceNode, newName);
			if(idable.getNodeId() != null)
			{
				final String nodeId = idable.getNodeId().getText();
				// Looks up the model node with the AST node's id. If none matches, no change and
				// no rung are recorded, although the path was already computed.
				final WithName wn = (WithName) LadderModelUtils.findIDableNodeById(_ldDiagram, nodeId);
				if(wn != null)
				{
					super.getChanges().put(idable, new WithNameChange(wn, refactoredPath));
					// The rung is found from the WithName's container, the element that carries
					// the name.
					_affectedRungs.add(LadderModelUtil.getRung((PLadderObject) wn.eContainer()));
				}
			}
		}
	}

	/**
	 * @return Refactored path, as per supplied referenceNode. Returns defaultNewName if no
	 * variable reference is found or the reference is a parameter reference.
	 */
	private String refactor(PIdable idable, TextNode referenceNode, String defaultNewName) 
	{
		// Finds the first variable reference in depth-first order below the node, stopping at the
		// first one.
		UppermostVarRefGetter vg  = new UppermostVarRefGetter();
		idable.apply(vg);
				
		if(vg.variableReference  != null)
		{			
			// Parameter references are not rewritten; they take the plain new name.
			if(vg.variableReference instanceof AParamVariableReference)
			{
				return defaultNewName;
			}

			RefactoredPathGetter refactorer = new RefactoredPathGetter(referenceNode, defaultNewName);
			vg.variableReference.apply(refactorer);
			String refactoredPath = refactorer.getPath();
			// The path is read before dispose, since the getter is not used afterwards.
			refactorer.dispose();
			return refactoredPath;
		}
		return defaultNewName;
	}
	
	/**
	 * Renames every socket whose name matches case-insensitively; for example, socket name "in1"
	 * matches pin "IN1".
	 */
	private static void updateMatchingSockets(String newName, String socketName, List<LadderBlockInterface> sockets)
	{
		for(LadderBlockInterface lbi : sockets)
		{
			if(lbi.getName().equalsIgnoreCase(socketName))
			{
				lbi.setName(newName);
			}
		}		
	}

	@Override
	protected void handleGraphicalEditorRefresh(IEditorPart editor) 
	{
		((IRefactorLogicListener) editor).handleRefreshGraphicalEditorParts(_affectedRungs);	
	}

	@Override
	public void setNewName(EObject obj, String newName) 
	{
		if(!(obj instanceof WithName))
		{
			return;
		}
		final WithName wn = (WithName) obj;
		// Ladder block name should match on WithCallSymbols. Sockets can have 
		// different names.
		final String socketName = wn.getName();
		// For a socket's name, this grandparent is the call symbol that owns the socket. It is
		// read before the branches, so the name must sit inside a container.
		EObject nodeParent = wn.eContainer().eContainer();			
		if(wn.eContainer() instanceof CallSymbol)
		{
			// A name held directly by a call symbol renames the block type. The cache entry is
			// moved by removing the old key before adding the block under the new one.
			CallSymbol callSymbol = (CallSymbol) wn.eContainer();
			String oldName = callSymbol.getType().getName();		
			final LadderBlock ladderBlock = LadderBlocksCache.getInstance().getLadderBlock(oldName);			
			if(ladderBlock != null)
			{
				ladderBlock.setName(newName);
				LadderBlocksCache.getInstance().removeFromCache(oldName);
				LadderBlocksCache.getInstance().addLadderBlock(newName, ladderBlock);
			}
		}
		else
			if(wn.eContainer() instanceof ISocket && nodeParent instanceof CallSymbol)
			{
				CallSymbol callSymbol = (CallSymbol) nodeParent;
				final LadderBlock ladderBlock = LadderBlocksCache.getInstance().getLadderBlock(callSymbol.getType().getName());
				if(ladderBlock != null)
				{
					// Input and output sockets update the block's input and output lists
					// respectively.
					if(wn.eContainer() instanceof InputSocket)
					{
						updateMatchingSockets(newName, socketName, ladderBlock.getInputs());						
					}
					else
						if(wn.eContainer() instanceof OutputSocket)
						{
							updateMatchingSockets(newName, socketName, ladderBlock.getOutputs());
						}					
				}
			}
		// Applied for every WithName, whether or not a cached block was found.
		wn.setName(newName);			
	}
	


	@Override
	protected boolean needToRefresh() 
	{
		// True once generateChange has recorded at least one change.
		return !_affectedRungs.isEmpty();
	}
	
	@Override
	public void dispose() 
	{
		super.dispose();
		// Releases the diagram and rung set; the handler cannot be used after dispose.
		_ldDiagram = null;
		_affectedRungs.clear();
		_affectedRungs = null;
	}
	
	/**
	 * Depth-first visitor that keeps the first variable reference it reaches. A parent reference
	 * is reached before any reference nested inside it, and each case sets _stopVisiting once it
	 * has recorded a match.
	 */
	private class UppermostVarRefGetter extends DepthFirstAdapter 
	{		
		PVariableReference variableReference;
		
		@Override
		public void caseAArrayVariableReference(AArrayVariableReference node) 
		{
			variableReference = node;
			_stopVisiting =  true;
		};
		
		public void caseAParamVariableReference(AParamVariableReference node) 
		{
			variableReference = node;
			_stopVisiting = true;			
		};
		
		@Override
		public void caseASubVariableReference(ASubVariableReference node) 
		{
			variableReference = node;
			_stopVisiting = true;			
		};
		
		@Override
		public void caseAVariableReference(AVariableReference node) 
		{
			variableReference = node;
			_stopVisiting =  true;
		};			
	}
}
