/*
 * Maps a workspace file to a LocalFile whose path comes from its model object's ancestor ids. It
 * looks up the file's id in each open project model and uses the first project whose name appears
 * in the file's text form. It returns null if none matches.
 */
package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;

public class TextSearchUtility {

	public static IFile fileToPasFormat(IFile file) {
		String id = TextSearchExtManager.getInstance().getId(file);
		IFile formattedFile =null;
		PBaseObject prsObj = null;
		boolean foundFile = false;

		for (IPasProject prj : PlatformLogicPlugin.getProjectManager().getOpenProjectsOnly()) {

			if (!foundFile) {
				Project p = prj.getModel();
				prsObj = p.getChildById(id);
				if (prsObj != null) {
					if(file.toString().contains(p.getName())){
						if (file.toString().contains(p.getName())) {
							foundFile = true;
						}
					}
				}
			}

		}

		if (foundFile) {
			String pasProjectAndFilePath = "";
			// Each PObjectImpl ancestor id is prepended. For example, parent A under B gives
			// "B/A/".
			PBaseObject temp = prsObj.getParent();
			while (temp != null) {
				if (temp instanceof PObjectImpl) {
					PObjectImpl p = (PObjectImpl) temp;
					pasProjectAndFilePath = p.getId() + "/" + pasProjectAndFilePath;
				}
				temp = temp.getParent();
			}

			Workspace space = (Workspace) file.getWorkspace();
			formattedFile = new LocalFile(new Path(pasProjectAndFilePath + "/" + file.getName()), space, file);
		}
		return formattedFile;

	}
}
