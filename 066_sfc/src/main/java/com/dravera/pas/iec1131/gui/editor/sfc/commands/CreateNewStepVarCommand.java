/*
 * Base command whose helper gathers the assignment names of the given steps and has
 * CreateStepVarDeclaration declare them as step variables in the POU.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.model.POU;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.gef.commands.Command;

public class CreateNewStepVarCommand extends Command {

	public void createStepVariable(POU pou, List<Step> steps) {
		// A set drops repeated names, so two steps with the same name produce only one
		// declaration.
		Set<String> stepNames = new HashSet<String>();
		for (Step step : steps) {
			stepNames.add(step.getAssignment().getName());
		}
		CreateStepVarDeclaration newStepVarDec = new CreateStepVarDeclaration(pou, stepNames);
		newStepVarDec.insertNewStepVarDeclaration();
	}
}
