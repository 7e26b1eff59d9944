/*
 * Tells the resource-mapping framework which files make up the variable watch model, which are
 * paths under src/NonCRC/-VWATCH. For a project's resources, each matching file that exists is
 * resolved to the single model object found in its folder. For changed repository paths, a
 * regex-based domain match is built only for VariableWatch.config. WatchListRoot objects are
 * reported as lockable.
 */
package com.dravera.pas.iec1131.debug.logic.resourcemapping;

import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.platform.interaspect.interfaceModel.AModelObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;
import com.dravera.pas.platform.interaspect.interfaceModel.ContainerPathSupplier;
import com.dravera.pas.platform.interaspect.interfaceModel.DomainMatchResult;
import com.dravera.pas.platform.interaspect.interfaceModel.FilenameDiscernableDomainObject;
import com.dravera.pas.platform.interaspect.interfaceModel.ModelObjectItemProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.ModelResourceUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.util.FileUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Extension point implementation for vendor to advertise the model object they understand to the fundamental logic of
 * resource mapping.
 */
public class VariableWatchModelObjectProvider extends AModelObjectProvider {
    /**
     * Group 1 captures everything before /src/NonCRC/-VWATCH, and the optional tail accepts the
     * folder itself, VariableWatch.config or .metadata. For example,
     * "/P/src/NonCRC/-VWATCH/VariableWatch.config" matches with group 1 "/P", but
     * "/P/src/NonCRC/-VWATCH/other.txt" does not, even though VARIABLE_WATCH_PATH_PATTERN accepts
     * it.
     */
    private static final String PATTERN_VARIABLE_WATCH_CONTAINER_PATH = "(^.+)/src/NonCRC/-VWATCH(?:/(?:VariableWatch.config|.metadata))?$";

    @Override
    public Map<Object, List<IResource>> getDisplayableModelObject(IProject project, Set<IResource> allResources) {
        final Map<Object, List<IResource>> modelObjectToResources = new HashMap<>();
        // The Eclipse project is matched to its platform project by name.
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName());
        // A project that is not open yields an empty map rather than null, and no resources are
        // examined.
        if (!pasProject.isEclipseProjectOpen()) {
            return modelObjectToResources;
        }
        for (final IResource resource : allResources) {
            // Null entries are skipped, and the path test runs on the resource's full workspace
            // path.
            if (resource != null && VariableWatchFileUtils.isVariableWatchModelObjectPath(resource.getFullPath().toString())) {
                final PBaseObject modelObject = getModelFromResource(resource, pasProject);
                // modelObject is null here when the resource is missing or its folder does not
                // resolve to exactly one object, and that null is passed to addToMap unchanged.
                addToMap(modelObjectToResources, resource, modelObject);
            }
        }
        return modelObjectToResources;
    }

    private PBaseObject getModelFromResource(IResource resource, IPasProject pasProject) {
        PBaseObject modelObject = null;
        if (resource.exists()) {
            final Collection<String> extnsOfInterest = Arrays.asList("config");
            // The search starts at the resource's containing folder, not at the resource itself,
            // so the .metadata file and VariableWatch.config resolve to the same object.
            final IPath parentPath = FileUtils.getFolderPath(resource);
            // Only files with the "config" extension are considered, with a depth argument of 1.
            final Collection<PBaseObject> modelObjects = ModelResourceUtil.deriveAllElementsBelow(Collections.singletonList(parentPath),
                                                                                                  extnsOfInterest, pasProject, Optional.of(1));
            // Zero results or several results both give null, so an ambiguous folder is never
            // resolved by picking one object.
            modelObject = (modelObjects != null && modelObjects.size() == 1) ? modelObjects.iterator().next() : null;
        }
        return modelObject;
    }

    @Override
    public DomainMatchResult getDisplayableModelObjectFromRepoPaths(ChangedPathData originalData) {
        // Only the config file produces a match; every other resource name, such as .metadata,
        // returns null.
        if ("VariableWatch.config".equals(originalData.resourceName)) {
            final String displayName = ModelObjectItemProvider.getInstance().getNameFromResourcePath(originalData.getFullResourcePath());
            final ImageDescriptor image = ModelObjectItemProvider.getInstance().getImageDescriptorFromResourcePath(originalData.getFullResourcePath());
            final FilenameDiscernableDomainObject userFile = new FilenameDiscernableDomainObject(
                                                                                                PATTERN_VARIABLE_WATCH_CONTAINER_PATH, FilenameDiscernableDomainObject.CompareType.REGEX, displayName, FilenameDiscernableDomainObject.Depth.SRC,
                                                                                                image);
            // The display path is derived from the same container regex, so the shown path is the
            // -VWATCH container rather than the file.
            userFile.setDisplayPathSupplier(new ContainerPathSupplier(PATTERN_VARIABLE_WATCH_CONTAINER_PATH));
            // The match result comes with an empty second set.
            return new DomainMatchResult(userFile.match(originalData), Collections.emptySet());
        }
        return null;
    }

    @Override
    public boolean isSupportedModelObjectResource(String resourcePath) {
        return VariableWatchFileUtils.isVariableWatchModelObjectPath(resourcePath);
    }

    @Override
    public boolean isLockableNode(final Object domainModelObject) {
        return domainModelObject instanceof WatchListRoot;
    }
}
