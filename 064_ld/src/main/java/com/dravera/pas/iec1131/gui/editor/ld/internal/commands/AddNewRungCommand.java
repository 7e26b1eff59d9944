package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * This Command adds a new Rung to a
 * LadderDiagram.
 * A Rung can only be added before or after
 * any other Object in the Rungs List.
 */
public class AddNewRungCommand implements ICommand, IAffected  {

	private Rung _rung;
	private LadderDiagram _ladder;
	/**
	 * This may be any diagram element in the rungs list, not only a Rung, so the new rung can also
	 * be placed next to a comment.
	 */
	private PLadderDiagramElement _currentRung;
	
	private boolean _afterBefore;
	private boolean _populateNewRung; 
	
	/**
	 * Creates a Command to add a Rung
	 * before or after the currentRung.
	 * 
	 * @param rung The Rung, rung != null
	 * @param currentRung An element to add the
	 * 						Rung before or after.
	 * 						This element has to be an
	 * 						Element in the Rungs List
	 * 						of the LadderDiagram to which
	 * 						the currentRung points. 
	 * @param afterBefore true add the rung after,
	 * 				false add it before.	
	 * @param populateNewRung true to populate the new rung
	 * 				with its initial content.
	 */
	public AddNewRungCommand(Rung rung, PLadderDiagramElement currentRung, boolean afterBefore, boolean populateNewRung){
		_rung = rung;
		_ladder = (LadderDiagram)currentRung.eContainer();
		_currentRung = currentRung;
		_afterBefore = afterBefore;
		_populateNewRung = populateNewRung; 
	}

	
	@Override
	public void execute() {
		// Example: for an element at index 4, "after" inserts at 5 and "before" inserts at 4,
		// moving the element to 5.
		int index = _ladder.getRungs().indexOf(_currentRung);
		int indexOfNewRung = 0;

		if(_afterBefore){
			// add child after currentRung
			indexOfNewRung = index + 1;
		}
		else{
			// add child before currentRung
			indexOfNewRung = index;
		}		
		
	
		_ladder.getRungs().add(indexOfNewRung, _rung);
		
		// Population runs after insertion, so the new rung already belongs to the ladder when its
		// content is built.
		if(_populateNewRung)
			populateNewRung();
		
		// Numbering is refreshed last so that it covers the inserted rung at its final position.
		LadderUtility.updateRungNumbers(_ladder);
	}


	/**
	 * Populates the new rung with its initial content.
	 */
	private void populateNewRung() {
		// The resource and editing domain come from the neighbouring element, because that element
		// is already in a resource.
		Resource res = _currentRung.eResource();
		TransactionalEditingDomain ted = null;
		
		// With no resource, population still runs, but with a null resource and a null editing
		// domain.
		if(res != null){
			IPasProject project 
			 = PlatformLogicPlugin.getProjectManager().getPasProject(_currentRung);
			
			ted = project.getTransactionalEditingDomain();
		}
		LadderModelUtils.populateInitialRung(res, ted, _rung);
	}

	@Override
	public Rung getAffectedRung() {
		// Returns null when the neighbour is not a Rung, so callers must handle that case.
		if(_currentRung instanceof Rung){
			return (Rung)_currentRung;
		}
		return null;
	}
	@Override
	public List<Object> getAffectedObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.add(_currentRung);
		return objects;
	}
	
	@Override
	public List<Object> getNewObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.add(_rung);
		return objects;
	}
	
}
