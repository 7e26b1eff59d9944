/*
 * Receives the CRC callbacks of XMI model saving and passes them to the PAS project that owns the
 * file. saveCRC maps the resource URI to a workspace file and then to its project. It stores the
 * CRC only when the project manager knows that project and the project has a model.
 * setPasProjectCorrupt flags a project by its name.
 */
package com.dravera.pas.platform.logic.internal.resources;

import com.dravera.pas.platform.core.model.crc.provider.IModelCRCProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Keeps the CRCs of the model files of the PAS projects: a model file saved by the platform's XMI
 * resources gets the CRC of the written bytes stored as its project stores the CRC of every file
 * it writes (in the file's .metadata, else in the project's internal properties), so that the
 * project's own reads of the file find it unchanged. Resources outside the PAS projects (workspace
 * projects without a PAS project model) are left alone.
 */
public class ProjectModelCRCProvider implements IModelCRCProvider {

	/**
	 * Loaded model files are not checked here: the project checks a file's CRC when it reads the
	 * file (PasProject.readFileAndEnsureNotModified), and the model files of the library project
	 * have no stored CRC, so a check on every load would refuse the library.
	 */
	@Override
	public void verifyCRC(XMLResource model, String crc) {
	}

	@Override
	public void saveCRC(XMLResource model, String crc) {
		// getFile gives null for non-platform URIs, and getProject then gives null, so nothing is
		// stored.
		IFile file = getFile(model);
		IPasProject project = getProject(file);
		if (project != null) {
			project.saveCRC(file, crc);
		}
	}

	@Override
	public void setPasProjectCorrupt(String projectName) {
		// An unknown project name is ignored.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		if (project != null) {
			project.setProjectCorruptOnDisk(true);
		}
	}

	private static IFile getFile(XMLResource model) {
		URI uri = model.getURI();
		// A file: URI, for example, gives null here. toPlatformString(true) decodes escapes, so
		// "%20" in the URI becomes a space in the workspace path.
		if (uri == null || !uri.isPlatformResource()) {
			return null;
		}
		return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));
	}

	private static IPasProject getProject(IFile file) {
		// Without a project manager no project can be resolved, so saving is skipped.
		if (file == null || PlatformLogicPlugin.getProjectManager() == null) {
			return null;
		}
		IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(file.getProject().getName());
		// Workspace projects without a PAS model are treated as not found.
		return project != null && project.hasModel() ? project : null;
	}
}
