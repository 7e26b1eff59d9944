package com.dravera.pas.iec1131.debug.logic.provider;

import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchResourceFileUtils;
import com.dravera.pas.iec1131.debug.model.ModelFactory;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.Date;

/**
 * This class binds in extension points of the IProjectProviderModel to add any requisite model elements during project
 * creation.
 */
public class ProjectProviderModel implements IProjectProviderModel {
    /**
     * Returns the root for any "top" aspect elements.
     */
    public String getTopOfMetaModelType() {
        // A throwaway folder is created only to read its object type, so top aspect elements hang
        // under the folder type.
        return FrameworkFactory.eINSTANCE.createFolder().getObjectType();
    }

    /**
     * Performs initial model additions of the watch list to the given project.
     */
    public void initModel(Object parent) {
        // Any parent that is not a Project is ignored, so no watch list is added.
        if (parent instanceof Project) {
            WatchListRoot wl = ModelFactory.eINSTANCE.createWatchListRoot();

            // Creation and modification dates start out as separate Date objects with
            // near-identical times.
            wl.setCreationDate(new Date());
            wl.setLastModificationDate(new Date());
            wl.setName(ResourceMessages.Variable_Watch_List);
            // The watch list is added to the project first, then its resource is fetched,
            // presumably so the resource belongs to a project-owned object.
            IEC1131TEDUtils.addToProject((PBaseObject) parent, wl);

            VariableWatchResourceFileUtils.getVariableWatchResource(wl);
        }
    }
}
