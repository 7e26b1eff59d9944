/*
 * Answers, for one interface, whether its link is mapped by looking up the mapper of the
 * interface's project.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.cnf;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Mapping questions that the trees of the mapping editor ask about one interface.
 */
public class ICMMappingUtils {

	/**
	 * Holds only static methods, so it is never instantiated.
	 */
	private ICMMappingUtils() {
	}

	/**
	 * Whether the mapper of the interface's project holds a mapping of the interface's link.
	 */
	public static boolean isIMInterfaceMapped(IMInterface imInterface) {
		// Resolves the interface's project to its PAS project on every call, then asks that
		// project's mapper about the interface's link.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(imInterface.getProject());
		IMapper mapper = MapperFactory.getMapper(pasProject);
		return mapper.isMapped(imInterface.getLink());
	}
}
