package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Replaces the current {@link AxisInfo} of the {@link SafetyCard} with the given axisInfo-map 
 * <p>
 * To avoid losing references all {@link AxisInfo}s with the same key will be replaced, instead of replacing the map
 */
public class UpdateEditorAxisInfoModifier extends AEMFModifier {

	private final Map<Integer, AxisInfo> _newAxisInfoMap;
	private final SafetyCard _safetyCard;

	/**
	 * Constructor
	 * @param safetyCard The {@link SafetyCard} that should get the new {@link AxisInfo}-Map
	 * @param newAxisInfoMap The new {@link AxisInfo}-map to replace all existing AxisInfos 
	 */
	public UpdateEditorAxisInfoModifier(SafetyCard safetyCard, Map<Integer, AxisInfo> newAxisInfoMap) {
		_safetyCard = safetyCard;
		_newAxisInfoMap = newAxisInfoMap;
	}
	
	@Override
	public IStatus modify() throws ExecutionException {
		// Edits the live map in place so references to surviving AxisInfo entries stay valid.
		EMap<Integer, AxisInfo> axisInfoMap = _safetyCard.getEditorData().getAxisInfoMap();
		// collect first, removing while iterating the key set is not allowed
		List<Integer> obsoleteKeys = new ArrayList<Integer>();
		for(Integer axisInfoKey : axisInfoMap.keySet()) {
			if (!_newAxisInfoMap.containsKey(axisInfoKey)) {
				obsoleteKeys.add(axisInfoKey);
			}
		}
		// Keys missing from the new map are dropped; e.g. old keys {1,2,3} with new {2,4} remove 1
		// and 3.
		for(Integer obsoleteKey : obsoleteKeys) {
			axisInfoMap.removeKey(obsoleteKey);
		}
		for(Map.Entry<Integer, AxisInfo> newAxisInfoEntry : _newAxisInfoMap.entrySet()) {
			// For a key in both maps, EcoreUtil.replace puts the new object into the old one's
			// place, so containers and references point to the new AxisInfo.
			if (axisInfoMap.containsKey(newAxisInfoEntry.getKey())) {
				AxisInfo oldAxisInfo = axisInfoMap.get(newAxisInfoEntry.getKey());
				AxisInfo newAxisInfo = newAxisInfoEntry.getValue();
				EcoreUtil.replace(oldAxisInfo, newAxisInfo);
			}
			else {
				// Keys only in the new map are added; in the example key 4 is put and key 2 is
				// replaced.
				axisInfoMap.put(newAxisInfoEntry.getKey(), newAxisInfoEntry.getValue());
			}
		}
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return Messages.UpdateEditorAxisInfoModifier_UndoStackMessage;
	}

	@Override
	public EObject getModifiableObject() {
		return _safetyCard;
	}

}
