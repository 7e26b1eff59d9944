/*
 * Reports whether the active project holds any interface that counts as safety data. It asks the
 * interface services controller for all of the project's interfaces and returns at the first
 * match.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.List;

/**
 * Utility class to check if the active project contains safety data
 */
public class ProjectSafeDataChecker {

    public static boolean doesProjectContainSafeData() {

        IAMServicesController iamController = IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());

        List<IMInterface> list = iamController.getAllInterfaces();
        
        if(list!=null){
	        // An interface counts only when it is outside the library and its safety type is
	        // anything other than STANDARD. A null list, an empty list or no match gives false.
	        for(IMInterface val:list){
	        	// Interfaces of aspect 2 are not counted as safety data
	        	if(!val.isInLibrary() && val.getSafetytype()!=Safetytype.STANDARD && val.getAspectID()!=2)
	        	{
	        		return true;
	        	}
	        }
        }
        return false;

    }
}
