/*
 * Picks the image shown for a Program in the model tree. When no error icon is requested, it
 * returns the small icon cached by LibraryElementIconUtils, if the name has a cache entry and the
 * library checks below allow it. Otherwise it resolves the image key from ModelIconsUtils through
 * the resource locator, with an error overlay when showErrorIcon is true.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.provider.TypeDefinitionsItemProvider;
import com.dravera.pas.iec1131.model.util.ModelIconsUtils;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Objects;

import org.eclipse.emf.common.notify.AdapterFactory;

public class NoErrorPOUItemProvider extends TypeDefinitionsItemProvider
{

	public NoErrorPOUItemProvider(AdapterFactory adapterFactory)
	{
		super(adapterFactory);
	}
	
	public Object getImage(Object object, boolean showErrorIcon)
	{
		final Program prg = (Program) object;
		
		// Show the cached library element icon if there is one for this element.
		if (!showErrorIcon)
		{
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(prg.getProject());
			final String progName = prg.getDisplayName();
			final AstController astController = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
			// Without a controller for the project's model the method returns null at once, so the
			// image-key fallback below is skipped too.
			if(Objects.isNull(astController))
			{
				return null;
			}
			final LibraryManager libManager = astController.getLibManager();
			if(LibraryElementIconUtils.containsKey(pasProject, progName))
			{
				// A name found in R1 but not in R2 takes the cached icon without consulting the
				// project library.
				if(libManager.isInR1Library(progName) && !libManager.isInR2Library(progName))
				{
					return LibraryElementIconUtils.get(pasProject, progName).getSmallIcon();
				}
				
				final Library library = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(pasProject.getEclipseProject());
				
				// An R2 name takes the cached icon only if the project library also holds an
				// element with that id; otherwise control falls through to the image key.
				if(libManager.isInR2Library(progName) && library.getElementById(progName) != null)
				{
					return LibraryElementIconUtils.get(pasProject, progName).getSmallIcon();
				}
			}
		}

		Object result = null;

		String imageKey = "";
		imageKey = ModelIconsUtils.getImageKey(prg);
		// A null or empty key leaves the result null.
		if (imageKey != null && !imageKey.isEmpty())
		{
			result = showErrorIcon ? ModelIconsUtils.overlayImage(object, getResourceLocator().getImage(imageKey))
					: getResourceLocator().getImage(imageKey);
		}
		return result;
	}
}
