/*
 * Pastes the single element held on the GEF clipboard after the single selected element. The
 * constructor reads the clipboard once, and canExecute asks a paste decider whether the copied
 * element may go at the target. execute copies the clipboard element, gives the copy new IDs and
 * inserts it either into the diagram's chain or into a step's action list. Pasting a step also
 * passes its name to a step variable declaration helper for the POU.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.common.PasteLogicDecider;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCCopyPasteWrapper;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcModelUtil;
import com.dravera.pas.iec1131.model.POU;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Optional;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.Clipboard;

/**
 * use {@link SfcModelUtil} to paste items.
 * The copy wrapper {@link SFCCopyPasteWrapper} must be added to the clipboard and
 * the selected elements to this command
 * this command should be executed by the command stack
 */
public class PasteSFCElementCommand extends Command implements IWithObjectsForSelection{

	private Collection<SFCObject> _selectedObjects;
	private SFCCopyPasteWrapper _copyWrapper;
	/**
	 * -1 means no branch was chosen; the value is used only when the target is a divergent.
	 */
	private int _divergentBranchSelectedIndex = -1;

	private Object _objectForPreSelection;
	private Object _objectForPostSelection;
	
	private POU _pou;
	
	public PasteSFCElementCommand(Collection<SFCObject> selectedObjects, POU pou){
		this(selectedObjects, -1, pou);
	}
	
	public PasteSFCElementCommand(Collection<SFCObject> selectedObjects, int divergentBranchSelectedIndex, POU pou){
		_selectedObjects = selectedObjects;
		_divergentBranchSelectedIndex = divergentBranchSelectedIndex;
		_pou = pou;
		
		// If the clipboard holds anything else, the wrapper stays null and canExecute returns
		// false.
		if(Clipboard.getDefault().getContents() instanceof SFCCopyPasteWrapper){
			_copyWrapper = (SFCCopyPasteWrapper)Clipboard.getDefault().getContents();
		}
	}
	
	@Override
	public void execute() {
		SFCObject sfcObjectToPaste = _copyWrapper.getFirstObject();
		SFCObject insertAfterInstance = _selectedObjects.iterator().next();
		
		if(sfcObjectToPaste instanceof WithConnections){
			WithConnections objectToPaste = (WithConnections)sfcObjectToPaste;
			IWithMultipleConnections insertAfterObject = (IWithMultipleConnections)insertAfterInstance;

			// A proxy is resolved in the target's context before copying, so the copy gets real
			// content.
			if(objectToPaste.eIsProxy()){
				objectToPaste = (WithConnections)EcoreUtil.resolve(objectToPaste, insertAfterObject);
			}
			// Copying leaves the clipboard object unchanged, so it can be pasted again; new IDs
			// keep the copy distinct from the original.
			objectToPaste = (WithConnections)EcoreUtil.copy(objectToPaste);

			SfcModelUtil.setNewIDsForObject(objectToPaste);
			// The copy's links still point at the original's neighbours, so they are cleared
			// before the insert utility wires the copy into place.
			objectToPaste.setInput(null);
			objectToPaste.setOutput(null);
			
			this._objectForPostSelection = objectToPaste;
			_objectForPreSelection = insertAfterObject;
			
			// A divergent has several outputs, so the chosen branch index decides which one
			// receives the copy.
			if(insertAfterObject instanceof Divergent){
				SfcModelUtil.insertSFCElementAtDivergentIndex((Divergent)insertAfterObject, _divergentBranchSelectedIndex, objectToPaste);
			}else{
				SfcModelUtil.insertSFCElement(insertAfterObject, objectToPaste);
			}

			if(objectToPaste instanceof Step) {
				// check if we have to create variable for the step
				//TODO move CreateStepVarDeclaration to the appropriate utility method
				String stepName = ((Step)objectToPaste).getAssignment().getName();
				CreateStepVarDeclaration newStepVarDec = new CreateStepVarDeclaration(_pou, new HashSet<>(Arrays.asList(stepName)));
				newStepVarDec.insertNewStepVarDeclaration();
			}
		}else if(sfcObjectToPaste instanceof ActionContainer){
			Optional<Object> selectedOpt = Optional.empty();
			ActionContainer actionContainerToPaste = (ActionContainer)sfcObjectToPaste;
			// Defaults to the step that owned the copied action; it is replaced below when the
			// target is an action or a step.
			Step selectedStep = ((Step)actionContainerToPaste.eContainer());
			
			// For a selected action, the paste goes into that action's step with the action passed
			// as the position reference; a selected step receives it with no reference.
			if(insertAfterInstance instanceof ActionContainer){
				ActionContainer selectedActionCon = (ActionContainer)insertAfterInstance;
				selectedStep = ((Step)selectedActionCon.eContainer());
				selectedOpt = Optional.of(selectedActionCon);
				_objectForPreSelection = selectedActionCon;
				
			}else if(insertAfterInstance instanceof Step){
				_objectForPreSelection = insertAfterInstance;
				selectedStep = (Step)insertAfterInstance;
			}
			
			actionContainerToPaste = (ActionContainer)EcoreUtil.copy(actionContainerToPaste);
			SfcModelUtil.setNewIDsForObject(actionContainerToPaste);
			
			this._objectForPostSelection = actionContainerToPaste;
			CreateActionContainerCommand command = new CreateActionContainerCommand(
									selectedStep,
									actionContainerToPaste, 
									selectedOpt);
			// The create command is executed directly, so its change becomes part of this paste's
			// own execute.
			command.execute();
		}
	}

	@Override
	public boolean canExecute() {
		
		if(_selectedObjects.size() != 1){
			return false;
		}
		
		// Only one copied element can be pasted; the decider visits the target with doSwitch and
		// reports whether that kind of element may go there.
		if(_copyWrapper == null || _copyWrapper.getCopiedElements().size() != 1){
			return false;
		}else{
			SFCObject sfcObjectToPaste = _copyWrapper.getFirstObject();
			SFCObject whereToPaste = _selectedObjects.iterator().next();
			PasteLogicDecider pasteLogicDecider = new PasteLogicDecider(sfcObjectToPaste);
			pasteLogicDecider.doSwitch(whereToPaste);
			return pasteLogicDecider.isPasteAllowed();
		}
	}

	@Override
	public Optional<Object> getObjectForPreSelection() {
		return Optional.of(_objectForPreSelection);
	}
	
	@Override
	public Optional<Object> getObjectForPostSelection() {
		return Optional.of(_objectForPostSelection);
	}
}
