package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

/**
 * Interface that needs to be implemented to provide displayable model objects for an resource list.
 * 
 */
public interface IModelObjectProvider {
	/**
	 * Get the displayable model objects that exist for the resources, each mapped to the
	 * resources from which it was derived.
	 * 
	 */
	public Map<Object, List<IResource>> getDisplayableModelObject(IProject project, Set<IResource> resources);
	
	/**
	 * Get the match result for a changed repository path, containing the revised path data
	 * and the names of the files associated with it.
	 * 
	 */
	public DomainMatchResult getDisplayableModelObjectFromRepoPaths(ChangedPathData data);
	
	
	/**
	 * Based on the domain object and the files currently affected tell if it can be auto merged based on the affected containing files.
	 * 
	 * @param domainObject The representing Model Object. 
	 * @param resourcesWithConflict The list of resources affected by any conflict in this 
	 * @return
	 */
	public boolean isResolvable(Object domainObject, List<IResource> resourcesWithConflict);

	/**
	 * Based on the affected resource tell if the resource should be merged programmatically.
	 */
	public boolean shouldMergeProgrammatically(IResource resource);

	/**
	 * Perform a 3 way merge of the local, remote and base files and save the merged file.
	 * Return if the merge occurred.
	 * 
	 * @param localFile : Local version of the resource
	 * @param remoteFile : Remote version of the resource
	 * @param baseFile : Common base version of the resource
	 * @return : The outcome of trying to do the merge of the resources. Use the result to know 
	 *           if the resources were merged files could be marked as resolved
	 */
	public boolean mergeConflicted(IResource localFile, IResource remoteFile, IResource baseFile);

	/**
	 * Check if the path to the resource qualifies as being associated with the domain.
	 * @param resource
	 * @return
	 */
	public boolean isSupportedModelObjectResource(final String resource);
	
	/**
	 * Check if the passed in Model Object can be locked.
	 * @param domainModelObject
	 * @return true if the passed in PBaseObject can be locked for editing.
	 */
	public boolean isLockableNode(Object domainModelObject);
	
	/** 
	 * Derive objects with duplicate ID that occur locally. But not on the remote.
	 */
	default public Collection<PBaseObject> deriveObjectsWithDuplicateID(IProject project, Collection<IResource> unresolvableResources){
		// By default no duplicate IDs are reported.
		return Collections.emptyList();
	};
	
	/**
	 * Resolve any ID conflicts that may need to be resolved.
	 * 
	 * @param project
	 * @param oldIDToObjectsWithNewIDs Mapping from the old ID to the objects that received new IDs
	 */
	default public void postIDCollisionResolve(final IProject project, final Map<String, Set<PBaseObject>> oldIDToObjectsWithNewIDs) {
		
	};
}
