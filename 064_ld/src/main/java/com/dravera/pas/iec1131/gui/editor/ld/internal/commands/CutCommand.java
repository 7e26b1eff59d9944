/*
 * Cuts the selected models by first copying them to the GEF default clipboard through the
 * inherited copy logic, then deleting each one inside a single compound command. For each copied
 * CallSymbol it also records whether its unused interfaces were hidden, so that setting travels
 * with the clipboard content. Rungs, comments and all other nodes each get their own delete
 * command. When selection after cut is enabled and an edit part was given, a focus command is
 * added after the last node deletion.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.IBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.ui.actions.Clipboard;

public class CutCommand extends CopyCommand implements IAffected {

	/**
	 * Null when built through the one-argument constructor; without it no hidden-interface data is
	 * copied and no focus command is added.
	 */
	private MainEditPart _mainEditPart;
	/**
	 * Starts as true and can be switched off through selectNodeAfterCut, which must be called
	 * before execute to have any effect.
	 */
	private boolean _selectNodeAfterCut;

	public CutCommand(List<Object> models) {
		this(models, null);
	}

	public CutCommand(List<Object> models, MainEditPart mainEditPart) {
		super(models);
		_selectNodeAfterCut = true;
		_mainEditPart = mainEditPart;
	}

	@Override
	public void execute() {
		// Keeps only the DeleteCommand built for the last plain node in the loop; it stays null if
		// every model is a rung or a comment, and then no focus command is added.
		DeleteCommand deleteCommand = null;
		if(canExecute())
		{
			// The copy is taken before any delete command is built, so it reads the models while
			// they are still in the diagram.
			Map<String, CopiedObjectInfo> tempModels = copySelectedObjects();
			
			if(tempModels != null && _mainEditPart != null && _mainEditPart.getBlockVisibilityProvider() != null)
			{
				addHiddenInterfaceConfigurationData(tempModels, _mainEditPart.getBlockVisibilityProvider());
			}
			// Replaces whatever the shared default clipboard held with the copied map.
			Clipboard.getDefault().setContents(tempModels);
			CompoundCommand cmds = new CompoundCommand();
			for(Object model : _models){
				if(model instanceof Rung){
					cmds.addCommand(new DeleteRungCommand((Rung) model));
				}else if (model instanceof Comment) {
					cmds.addCommand(new DeleteCommentCommand((Comment) model));
				}else{
					// Any model that is neither a Rung nor a Comment is cast to INode, so another
					// type would fail here with a ClassCastException.
					deleteCommand = new DeleteCommand((INode) model);
					cmds.addCommand(deleteCommand);
				}
			}
			// Added after all delete commands, and it uses the last node's DeleteCommand, which is
			// where the element to focus is found.
			if(_selectNodeAfterCut && deleteCommand != null && _mainEditPart != null) {
			    cmds.addCommand(new SetFocusOnDeleteCommand(deleteCommand, _mainEditPart));
			}
			cmds.execute();
		}
	}

	/**
	 * This method will add the Hide unused interfaces configuration info to the
	 * copied CallSymbol if the unused interfaces of a Callsymbol is hidden.
	 * 
	 * @param tempModels
	 *            Map containing original object Ids and their
	 *            CopiedObjectInfo.
	 * @param visProvider
	 *            BlockInterfaceVisibilityProvider.
	 */
	private void addHiddenInterfaceConfigurationData(Map<String, CopiedObjectInfo> tempModels,
														IBlockInterfaceVisibilityProvider visProvider)
	{
		Iterator<Map.Entry<String, CopiedObjectInfo>> entriesIter = tempModels.entrySet().iterator();
		while(entriesIter.hasNext())
		{
			Map.Entry<String, CopiedObjectInfo> entry = entriesIter.next();
			
			String originalObjectId = entry.getKey();
			CopiedObjectInfo copiedObject = entry.getValue();
			
			/* check whether the copied model is a CallSymbol */
			if(copiedObject.getCopiedObject() instanceof CallSymbol)
			{
				// Looked up by the original object's id, not by the copy; the stored flag is the
				// inverse of visibility, so true means the unused interfaces were hidden.
				boolean unusedInterfacesHidden = !visProvider.isUnusedInterfacesVisible(originalObjectId);
				copiedObject.addConfigurationValue("ladder.hide.unused.interfaces.action", new Boolean(unusedInterfacesHidden));
			}
		}
	}

	@Override
	public Rung getAffectedRung() {
		return null;
	}

	@Override
	public List<Object> getAffectedObjects() {
		return new ArrayList<Object>();
	}

	@Override
	public List<Object> getNewObjects() {
		return new ArrayList<Object>();
	}
	
	/**
	 * Only the value held when execute runs is used.
	 */
	public void selectNodeAfterCut(boolean selectNodeAfterCut) {
	    _selectNodeAfterCut = selectNodeAfterCut;
	}
}
