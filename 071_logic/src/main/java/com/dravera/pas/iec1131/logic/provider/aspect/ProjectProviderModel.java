/*
 * Prepares a new project model. For a Project it creates the type container and the POU container,
 * builds library info and attaches it to the project, then creates the resource global variables;
 * any other model object is ignored. A CRC or platform exception in any of these steps is logged,
 * and the project manager then informs the user of the saving error and shuts down.
 */
package com.dravera.pas.iec1131.logic.provider.aspect;

import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.platform.core.checksum.PASCRCException;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import org.eclipse.osgi.util.NLS;

public class ProjectProviderModel implements IProjectProviderModel {
	
	@Override
	public String getTopOfMetaModelType() {
		// A folder is created only to read its object type, which is reported as the top of the
		// meta-model.
		return FrameworkFactory.eINSTANCE.createFolder().getObjectType();
	}

	@Override
	public void initModel(Object model) {
		if (model instanceof Project) {
			Project project = (Project)model;
			try {
				POUController.createTypeContainer("-IEC61131D", project, ""); //$NON-NLS-1$ //$NON-NLS-2$
				POUController.createPOUContainer("-IEC61131P", project, ""); //$NON-NLS-1$ //$NON-NLS-2$
				
				LibraryInfo libInfo = POUController.createLibraryInfo(project);
				IEC1131TEDUtils.addLibraryInfoToProject((PBaseObject)model, libInfo);
				
				POUController.createResourceGlobalVariable(project);
			} catch (PASCRCException | PASException e) {
				ExceptionLogger.logException(e);
				String message = NLS.bind(PASMessages.PAS_ERROR_SAVING_CRC, new String[] { project.getName() });
				PlatformLogicPlugin.getProjectManager().informUserOfErrorAndShutDown(PASMessages.PAS_ERROR_SAVING_CRC, message);
			} 
		}
	}
	
}
