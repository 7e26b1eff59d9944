/*
 * Combines every model-object resolver registered at its own extension point, loaded and kept as a
 * singleton in the same way as the item provider. How answers are combined depends on the query.
 * Resource mapping merges all providers' maps and puts unclaimed resources under the project.
 * Repository-path matching returns the first non-null result. Boolean checks are true when any
 * provider agrees. Duplicate-ID derivation gathers every provider's objects, and the post-resolve
 * notification reaches every provider in order.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * 
 * This class identifies and initializes all available interfaceModel extensions.
 *
 */
public class ModelObjectProvider implements IModelObjectProvider {
    private static final String                 EXT_PT_PROVIDER = "com.dravera.pas.platform.interaspect.interface.model.DomainObjectResolver"; //$NON-NLS-1$

    private static ModelObjectProvider          INSTANCE        = null;

    /**
     * Providers in registry order; that order decides map overwrites and which provider answers
     * first.
     */
    private List<IModelObjectProvider> _implementers  = null;

    public static ModelObjectProvider getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ModelObjectProvider(EXT_PT_PROVIDER);
        }
        return INSTANCE;
    }

    protected ModelObjectProvider(String extensionPoint) {
        init(extensionPoint);
    }

    /**
     * Initalize this module by the given extension point
     * 
     * @param extensionPointId
     *            fully qualified name of the extension point
     */
    private void init(String extensionPointId) {
        // Loading of the interaspect module extensions
        IExtensionRegistry registry = Platform.getExtensionRegistry(); 
		IExtensionPoint extensionPoint = registry.getExtensionPoint(extensionPointId);
		IConfigurationElement[] configElems = extensionPoint.getConfigurationElements(); 

        _implementers = new ArrayList<>();
        for (IConfigurationElement elem : configElems) {
            try {
                Object extension = elem.createExecutableExtension("class"); //$NON-NLS-1$
                _implementers.add((IModelObjectProvider) extension);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public Map<Object, List<IResource>> getDisplayableModelObject(IProject project, Set<IResource> allResources) {
        Map<Object, List<IResource>> modelObjectsToResources = new HashMap<>();

        // Collect the supported model object from all the implementer
        for (IModelObjectProvider provider : _implementers) {
            Map<Object, List<IResource>> result = provider.getDisplayableModelObject(project, allResources);
            if (result != null && !result.isEmpty()) {
                // If two providers map the same key, the later provider's resource list replaces
                // the earlier one.
                modelObjectsToResources.putAll(result);
            }
        }

        // Add remaining resources
        List<IResource> processedResources = new ArrayList<>();
        // Flattens every claimed resource so the unclaimed rest can be found by set difference.
        for (List<IResource> objectResources : modelObjectsToResources.values()) {
            processedResources.addAll(objectResources);
        }

        // Processed resource should contain all given resources
        allResources.removeAll(processedResources);
        if (!allResources.isEmpty()) {

            // The map contains the project
            if (modelObjectsToResources.containsKey(project)) {
                // Appends to the list already stored for the project, which is the list a provider
                // returned.
                modelObjectsToResources.get(project).addAll(allResources);
            } else {
                // Copies the leftovers into a new list, so the map does not share the caller's
                // set.
                modelObjectsToResources.put(project, new ArrayList<>(allResources));
            }

        }

        return modelObjectsToResources;
    }

    @Override
    public DomainMatchResult getDisplayableModelObjectFromRepoPaths(ChangedPathData originalData) {
        for (IModelObjectProvider provider : _implementers) {
        	// The first provider returning a non-null match ends the search.
        	DomainMatchResult result = provider.getDisplayableModelObjectFromRepoPaths(originalData);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
    
    @Override
	public boolean isResolvable(Object domainObject, List<IResource> conflictedResources) {
		// anyMatch stops at the first provider that returns true, so later providers are not
		// called.
		return _implementers.stream().anyMatch(e -> e.isResolvable(domainObject, conflictedResources));
	}

	@Override
	public boolean shouldMergeProgrammatically(IResource conflictedResource) {
		return _implementers.stream().anyMatch(e -> e.shouldMergeProgrammatically(conflictedResource));
	}

	@Override
	public boolean mergeConflicted(IResource localFile, IResource remoteFile, IResource baseFile) {	
		// Only providers up to and including the first one returning true are invoked; with no
		// providers the result is false.
		return _implementers.stream().anyMatch(e -> e.mergeConflicted(localFile,remoteFile,baseFile));
	}

	@Override
	public boolean isSupportedModelObjectResource(String resource) {
		return _implementers.stream().anyMatch(e -> e.isSupportedModelObjectResource(resource));
	}
	@Override 
	public boolean isLockableNode(Object domainModelObject) {
		return _implementers.stream().anyMatch(e -> e.isLockableNode(domainModelObject));
	}

	@Override
	public Collection<PBaseObject> deriveObjectsWithDuplicateID(IProject project, Collection<IResource> resources) {
		Collection<PBaseObject> objectsWithIDCollisions = new ArrayList<>();
		
		for (IModelObjectProvider provider : _implementers) {
			// Concatenates without removing duplicates, so an object reported by two providers
			// appears twice.
			objectsWithIDCollisions.addAll(provider.deriveObjectsWithDuplicateID(project, resources));
		}
		
		return objectsWithIDCollisions;
	}

	@Override
	public void postIDCollisionResolve(IProject project, Map<String, Set<PBaseObject>> oldIDToObjectsWithNewIDs) {
		for (IModelObjectProvider provider : _implementers) {
			// Every provider receives the same map, one after another in list order.
			provider.postIDCollisionResolve(project, oldIDToObjectsWithNewIDs);
		}
	}


}
