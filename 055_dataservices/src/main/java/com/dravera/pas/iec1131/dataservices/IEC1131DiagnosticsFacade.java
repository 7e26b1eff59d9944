package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Diagnostics for IEC1131.
 */
public class IEC1131DiagnosticsFacade {

	private static Logger _logger = null;

	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin
					.getLogger(IEC1131DiagnosticsFacade.class);
		}
		return _logger;

	}

	private static IEC1131DiagnosticsFacade INSTANCE = null;

	public final static String PLUGIN_ID = "com.dravera.pas.iec1131.dataservices";

	/** Returns the instance mapped to the given project, creating and mapping it if needed. */
	public static IEC1131DiagnosticsFacade getInstance(IPasProject project) {
		// One instance is kept per project through the project's object map; the static field only
		// holds whichever project asked last.
		INSTANCE = (IEC1131DiagnosticsFacade) project
				.getMappedObject(IEC1131DiagnosticsFacade.class);
		if (INSTANCE == null) {
			INSTANCE = new IEC1131DiagnosticsFacade();
			project.mapObject(INSTANCE);
		}
		return INSTANCE;
	}

	private IEC1131DiagnosticsFacade() {
		// nothing to do here
	}
	
	/**
     * gets the pou or global variables for diagnostics of the given pou.
     * 
     * @param pou pou for which the pous or global variables are needed.
     * @return Set<IMInterface>
     */
    public Set<IMInterface> getDependenciessForDiag(final IMInterface pou) {
        // Resolves the AST controller from the POU's own project, so the result depends only on
        // that POU's project, not on the project used in getInstance.
        return LogicUtils.getDepsForDiag (pou.getProject (), AstControllerFactory.getInstance ().getAstController (pou.getProject ()), pou, pou.getId ());
    }
    
	public List<String> getPousForLibraryElement(final IMInterface pou) {
		final AstController controller = AstControllerFactory.getInstance().getAstController(pou.getProject());
		// Looks the element up by its interface name in the library manager of the POU's project.
		return controller.getLibManager().getPousForLibraryElement(pou.getInterfaceName());
	}
}
