/*
 * Loads SBC2 parameters the way SBC does and then renames them so each key uses the SBC prefix.
 * Because the parent's loadParameters() calls this overridden loadParameters(String), renaming
 * happens before initSBC sets the ID.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EMap;

/**
 * SBC2 name/id is SBC id, not SBC2
 */
public class SBC2ParameterLoader extends SBCParameterLoader {
	private final String _replace = "SBC";
	private final String _sep = "#";

	public SBC2ParameterLoader(SafetyCard card, SafetyFunction function) {
		super(card, function);
	}

	@Override
	public void loadParameters(String functionName) {
		super.loadParameters(functionName);
		renameSafeParameter();

	}

	private void renameSafeParameter() {
		EMap<String, SafeParameter> param = this.getFunction().getSafetyParametersContainer().getSafetyParameters();
		Map<String, SafeParameter> tmp = new HashMap<>();
		for (String key : param.keySet()) {
			// Every occurrence of the text before the first '#' becomes "SBC", so "P#Q" turns into
			// "SBC#Q"; a key without '#' makes substring throw.
			String newName = key.replace(key.substring(0, key.indexOf(_sep)), _replace);
			tmp.put(newName, param.get(key));
			tmp.get(newName).setName(newName);
		}
		param.clear();
		param.putAll(tmp);
	}

}
