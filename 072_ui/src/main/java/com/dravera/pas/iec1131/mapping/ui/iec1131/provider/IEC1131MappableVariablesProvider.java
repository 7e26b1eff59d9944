/*
 * Finds the IEC 1131 variables whose name matches a given name. getMappableVariables gets the
 * IIEC1131DataService from the service plugin and gathers the project's located local and located
 * global interfaces into one collection, locals first. It passes that collection to
 * collectMatches, which walks every variable and, recursively, all of its sub variables, keeping
 * each one that matches accepts. Results therefore follow the walk order, with a parent always
 * placed before its matching members.
 */
package com.dravera.pas.iec1131.mapping.ui.iec1131.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappableVariablesProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Provides the IEC 1131 mappable variables matching a variable name. It uses the
 * IIEC1131DataService for requesting the located locals and globals.
 */
public class IEC1131MappableVariablesProvider implements IMappableVariablesProvider
{

	
	public IEC1131MappableVariablesProvider() 
	{
		
	}


	@Override
	public Collection<IMAbstractVariable> getMappableVariables(IPasProject pasProject, String variableName)
	{
		Collection<IMAbstractVariable> mappableVariables = new ArrayList<IMAbstractVariable>();
		
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		
		Project project = pasProject.getModel();
		Collection<IMInterface> imInterfaces = new ArrayList<>();
		imInterfaces.addAll(service.getLocatedLocalIMInterfaces(project));
		imInterfaces.addAll(service.getLocatedGlobalIMInterfaces(project));
		
		collectMatches(imInterfaces, variableName, mappableVariables);
		
		return mappableVariables;
	}
	
	private void collectMatches(Collection<? extends IMInterface> imInterfaces, String variableName, Collection<IMAbstractVariable> mappableVariables)
	{
		for (IMInterface imInterface : imInterfaces) 
		{
			if (imInterface instanceof IMAbstractVariable)
			{
				IMAbstractVariable variable = (IMAbstractVariable) imInterface;
				if (matches(variable, variableName))
				{
					mappableVariables.add(variable);
				}
				
				// Sub variables are searched whether or not the parent matched, so a member can be
				// found under a structure whose own name does not match.
				collectMatches(variable.getSubVariables(), variableName, mappableVariables);
			}
		}
	}

	private boolean matches(IMAbstractVariable variable, String variableName)
	{
		String name = MappingUtilities.getName(variable);
		
		// The comparison ignores case. A name matches when it equals variableName or ends with a
		// dot followed by it. For variableName "speed", both "speed" and "Main.Motor.Speed" match,
		// but "Main.MotorSpeed" does not, because the dot is required.
		if (name.equalsIgnoreCase(variableName) || name.toLowerCase().endsWith(new StringBuilder(String.valueOf('.')).append(variableName).toString().toLowerCase()))
			return true;
		else
			return false;
	}

}
