/*
 * Editor input for a SafetyCard model. It takes its name from the card's information, using an
 * empty string when the card or name is null, and finds its motion project through the
 * SafetyCardProjectManager registry.
 */
package com.dravera.pas.motion.safetycard.common.gui.part;

import com.dravera.pas.motion.common.gui.editors.MotionEditorInput;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.emf.ecore.EObject;

public class SafetyCardEditorInput extends MotionEditorInput
{

	public SafetyCardEditorInput(EObject modelObject)
	{
		super(modelObject);
	}

	public MotionProject getMotionProject()
	{
		// The card must be registered with SafetyCardProjectManager for this lookup to yield a
		// project.
		return SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject((SafetyCard) _modelObject).getMotionProject();
	}

	public String getName()
	{
		String name = "";
		// A null card or a null name gives the empty string. The information object itself is not
		// null-checked.
		if (((SafetyCard) _modelObject) != null)
		{
			if (((SafetyCard) _modelObject).getInformation().getName() != null)
			{
				name = ((SafetyCard) _modelObject).getInformation().getName();
			}
		}
		return name;
	}
}
