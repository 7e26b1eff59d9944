/*
 * Maps workspace resources under a project's /src/-TRACINGRULES folder to the tracing model
 * objects they belong to, and turns changed repository paths into display entries. For resources,
 * it filters by path, derives the model object from each resource's folder, and substitutes a
 * shared deleted placeholder when none can be derived. The resources are then grouped per object
 * and post-processed. For repository paths, it parses the path with the complex trace pattern to
 * build an entry with a node name, grouping key and the trace rule icon.
 */
package com.dravera.pas.tracing.logic.resourcemapping;

import com.dravera.pas.platform.interaspect.interfaceModel.AModelObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;
import com.dravera.pas.platform.interaspect.interfaceModel.DomainMatchResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.ModelResourceUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.util.FileUtils;
import com.dravera.pas.tracing.model.provider.Tracing_ruleEditPlugin;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Provides the results of searching for model objects in resources.
 */
public class TRModelObjectProvider extends AModelObjectProvider {

    @Override
    public Map<Object, List<IResource>> getDisplayableModelObject(IProject project, Set<IResource> allResources) {
        Map<Object, List<IResource>> modelObjectToResources = new HashMap<>();
        Map<String, PBaseObject> deletedObjects = new HashMap<>();
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName());
        // A project that is not open in Eclipse gives an empty map.
        if (!pasProject.isEclipseProjectOpen()) {
            return modelObjectToResources;
        }
        for (IResource resource : allResources) {
            if (resource == null) {
                continue;
            }
            if (TracingFileUtils.isModelObjectPath(resource.getFullPath().toString())) {
                PBaseObject modelObject = getModelFromResource(resource, pasProject);
                // if it does not exist, map it to a deleted placeholder object
                if (modelObject == null) {
                    // Placeholders are keyed by folder path, so every resource of one vanished
                    // rule folder, for example its trace_rule and config files, maps to the same
                    // TRDeletedPBaseObject and stays in one group.
                    String resourcePath = FileUtils.getFolderPath(resource).toString();
                    if (!deletedObjects.containsKey((resourcePath))) {
                        TRDeletedPBaseObject object = new TRDeletedPBaseObject(resourcePath);
                        object.setResource(resource);
                        deletedObjects.put(resourcePath, object);
                    }
                    modelObject = deletedObjects.get(resourcePath);

                }
                addToMap(modelObjectToResources, resource, modelObject);
            }
        }
        postProcessMappings(modelObjectToResources);
        return modelObjectToResources;
    }


    @Override
    public boolean isSupportedModelObjectResource(String resourcePath) {
        // Same folder test as used for filtering, so any path at or below /src/-TRACINGRULES is
        // supported.
        return TracingFileUtils.isModelObjectPath(resourcePath);
    }

    @Override
    public DomainMatchResult getDisplayableModelObjectFromRepoPaths(ChangedPathData originalData) {
        if (TracingFileUtils.isModelObjectPath(originalData.getFullResourcePath())) {
            Optional<DomainMatchResult> resultOptional = getMatchForType(originalData, TracingFileUtils.COMPLEX_TRACE_PATH_PATTERN);
            // A tracing path outside an R$ folder, for example the bare /p/src/-TRACINGRULES
            // folder, does not match the complex pattern and gives null.
            return resultOptional.orElse(null);
        }
        return null;
    }

    private PBaseObject getModelFromResource(IResource resource, IPasProject pasProject) {
        PBaseObject modelObject = null;
        // A resource that no longer exists gives null, which the caller replaces with a deleted
        // placeholder.
        if (resource.exists()) {
            // generate modelObject out of the resource
            Collection<String> extnsOfInterest = Arrays.asList("trace_rule", "config");
            // use ModelResourceUtil to derive the object. If it cannot be derived,
            // it is a non-model resource
            IPath parentPath = FileUtils.getFolderPath(resource);
            // The resource's containing folder is searched for elements with the trace_rule or
            // config extensions.
            Collection<PBaseObject> modelObjects = ModelResourceUtil.deriveAllElementsBelow(
                                                    Collections.singletonList(parentPath),
                                                    extnsOfInterest,
                                                    pasProject,
                                                    Optional.of(1));
            // Exactly one derived object is needed: a null collection, none, or several all give
            // null.
            modelObject = (modelObjects != null && modelObjects.size()==1 ? modelObjects.iterator().next() : null);
        }
        return modelObject;
    }

    /**
     * Looks up the 16x16 trace rule icon from the edit plugin and wraps it as a descriptor through
     * EMF's image registry.
     */
    public ImageDescriptor getTraceRuleImageDescriptor() {
        return ExtendedImageRegistry.getInstance().getImageDescriptor(Tracing_ruleEditPlugin.INSTANCE.getImage("full/obj16/tracing_rule_16x16.png"));
    }

    private Optional<DomainMatchResult> getMatchForType(ChangedPathData originalData, Pattern pathPattern) {
        Optional<DomainMatchResult> matchResult = Optional.empty();
        Matcher m = pathPattern.matcher(originalData.getFullResourcePath());
        // Example: /p/src/-TRACINGRULES/R$MyRule/rule.trace_rule gives group 1 "/p" and group 2
        // "MyRule", because the lazy name group stops where "/rule.trace_rule" can match the
        // optional file suffix.
        if (m.matches()) {
            String nodeName = m.group(2);
            String groupingKey = getKeyViaPath(originalData);
            StringBuilder pathToShow = new StringBuilder(m.group(1));
            // The entry keeps the original action, uses the rule name as node name and the part
            // before /src as the path to show, and is grouped by the key derived from the original
            // data.
            ChangedPathData data = new ChangedPathData(originalData.action, nodeName, groupingKey, pathToShow.toString(), getTraceRuleImageDescriptor());
            matchResult = Optional.of(new DomainMatchResult(data, Collections.emptySet()));
        }

        return matchResult;
    }
}
