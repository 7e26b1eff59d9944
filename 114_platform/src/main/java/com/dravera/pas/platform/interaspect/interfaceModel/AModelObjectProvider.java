package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.util.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.ConflictKind;
import org.eclipse.emf.compare.command.ICompareCopyCommand;
import org.eclipse.emf.compare.domain.ICompareEditingDomain;
import org.eclipse.emf.compare.domain.impl.EMFCompareEditingDomain;
import org.eclipse.emf.compare.ide.ui.internal.structuremergeviewer.actions.MergeNonConflictingRunnable;
import org.eclipse.emf.compare.internal.domain.IMergeAllNonConflictingRunnable;
import org.eclipse.emf.compare.internal.merge.MergeMode;
import org.eclipse.emf.compare.merge.IMerger;
import org.eclipse.emf.compare.rcp.EMFCompareRCPPlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Base abstract class for implementing {@link IModelObjectProvider}.
 * The interface methods return <code>null</code> or <code>false</code> by default.
 *
 */
public abstract class AModelObjectProvider implements IModelObjectProvider {

	@Override
	public Map<Object, List<IResource>> getDisplayableModelObject(IProject project, Set<IResource> allResources) {
		return null;
	}
	
	@Override
	public DomainMatchResult getDisplayableModelObjectFromRepoPaths(ChangedPathData originalData) {
		return null;
	}

	@Override
	public boolean isResolvable(Object domainObject, List<IResource> conflictedResources) {
		return false;
	}

	@Override
	public boolean mergeConflicted(IResource localFile, IResource remoteFile, IResource baseFile) {
		//Merge capabilities are not supported currently.
		return false;
	}

	@Override
	public boolean shouldMergeProgrammatically(IResource conflictedResource) {
		return false;
	}
	
	@Override
	public boolean isSupportedModelObjectResource(String resource) {
		return false;
	}

	@Override
	public boolean isLockableNode(Object domainModelObject) {
		return false;
	}
	
	/**
	 * Does nothing when either the map or the model object is null; a null resource is still added
	 * to the list. Resources accumulate per model object, so calling twice with the same resource
	 * adds it twice.
	 */
	protected void addToMap(final Map<Object, List<IResource>> modelObjectToResources, final IResource resource,final EObject modelObject) {
		if (modelObject == null || modelObjectToResources == null) {
			return;
		}

		if (modelObjectToResources.get(modelObject) != null) {
			modelObjectToResources.get(modelObject).add(resource);
		} else {
			List<IResource> objResources = new ArrayList<>();
			objResources.add(resource);
			modelObjectToResources.put(modelObject, objResources);
		}	
	}

	/**
	 * A name containing a dot is treated as a file, so the key is its parent path; otherwise the
	 * full path is used. For example, name "a.xmi" under "p/x" gives "p/x", while name "x" under
	 * "p" gives "p/x".
	 */
	protected String getKeyViaPath(ChangedPathData pathData) {
		return pathData.resourceName.contains(".") ? pathData.resourcePath : pathData.getFullResourcePath();
	}
	
	protected void postProcessMappings(Map<Object, List<IResource>> modelObjectToResources) {
		/* 
		 * We need to post process all deleted Objects as only when all resources 
		 * are finalized for a deleted Element we can get a meaningful 
		 * name for displaying ( Based on Convention we extract the name from the folder Names)
		 */
		for (Object obj: modelObjectToResources.keySet()) {
			// Every key is cast to PBaseObject, so a key of any other type throws
			// ClassCastException here before the deleted-object check is reached.
			PBaseObject o = ((PBaseObject) obj);
			if (o != null) {
				List<IResource> resourcesForElement = modelObjectToResources.get(obj);
				if (obj instanceof ADeletedPBaseObject) {
					ADeletedPBaseObject deletedObject = (ADeletedPBaseObject)obj;
					// The name and icon are filled only after all resources for the object are
					// collected, so this pass must run after the map is complete.
					deletedObject.getResources().addAll(resourcesForElement);
					populateName(deletedObject, resourcesForElement);
					populateIconType(deletedObject,resourcesForElement);
				}
			}
		}

		
		// The removal goes through the iterator because removing from the key set while iterating
		// it in a for-each loop would throw ConcurrentModificationException.
		Iterator<Object> keysIter = modelObjectToResources.keySet().iterator();
		//Deal with object that could not be resolved
		while(keysIter.hasNext()) {
			Object key = keysIter.next();
			// Deleted objects that still have no name after the first pass are dropped from the
			// map; all other keys are kept.
			if (key instanceof ADeletedPBaseObject) {
				ADeletedPBaseObject d = (ADeletedPBaseObject)key;
				if (d.getName() != null && !d.getName().isEmpty()) {
					continue;
				}
				keysIter.remove();
			}
		}
	}
	
	/**
	 * This is a hook that does nothing by default; subclasses override it to set the icon of a
	 * deleted object from its resources.
	 */
	protected void populateIconType(ADeletedPBaseObject deletedObject,List<IResource> resourcesForElement) {
	}
	
	private void populateName(ADeletedPBaseObject deletedObject, Collection<IResource> resourcesForElement) {
		// The last folder segment may look like "P$name" or "P$name$suffix". Only the part after
		// the first "$" is used, so "P$Motor$1" gives "Motor". A segment that does not match is
		// used unchanged.
		Pattern ELEMENT_NAME_PATTERN = Pattern.compile("(C|P|H|D|W|R)\\$(.+?)(\\$(.+?))?$");
		String name;
		// Only the first resource is used, because the loop breaks after one pass. An empty
		// collection leaves the name unset, and the object is later removed.
		for (IResource resource: resourcesForElement) {
			name = FileUtils.getFolderPath(resource).lastSegment();
			Matcher m = ELEMENT_NAME_PATTERN.matcher(name);
			if (m.matches()) {	
				name = m.group(2);	
			}
			deletedObject.setName(name);
			break;
		}
	}
	
	/**
	 * 
	 * Performs a non-conflicting merge from remote to local when the comparison has no real conflicts,
	 * and saves the local resource.
	 * 
	 * @param compareObjects local, remote and base objects
	 * @param comparison the comparison of the compare objects
	 * @return true if the merge was performed and saved
	 */
	protected boolean doMerge(final CompareObjects<? extends EObject> compareObjects, final Comparison comparison) {
		// Only REAL conflicts block the merge; pseudo conflicts still allow it.
		boolean hasRealConflicts = comparison.getConflicts()
                .stream()
                .anyMatch(p -> p.getKind().equals(ConflictKind.REAL));

		if (!hasRealConflicts) {
			//If no conflicts then do a merge.
			ICompareEditingDomain editingDomain = EMFCompareEditingDomain.create(compareObjects.getLocal(), compareObjects.getRemote(), compareObjects.getBase());
			if (editingDomain instanceof EMFCompareEditingDomain) {
				// RIGHT_TO_LEFT copies the remote (right) changes into the local (left) model.
				IMergeAllNonConflictingRunnable runnable = new MergeNonConflictingRunnable(true, true, MergeMode.RIGHT_TO_LEFT);
				
				
			    IMerger.Registry mergerRegistry = EMFCompareRCPPlugin.getDefault().getMergerRegistry();
			    ICompareCopyCommand mergeCommand = ((EMFCompareEditingDomain) editingDomain).createCopyAllNonConflictingCommand(
			        comparison, false, mergerRegistry, runnable);
			    editingDomain.getCommandStack().execute(mergeCommand);
			    
			  //Save the merged local resource, skipping the CRC check.
				try {
					Map<Object, Object> options = new HashMap<>();
					options.put("CHECK_CRC", Boolean.FALSE);
					options.put("PAS_OPTION_SAVE_CRC", "N");
					// This assumes the local object is still attached to a resource; eResource()
					// returning null would throw here.
					compareObjects.getLocal().eResource().save(options);
					return true;
				} catch (final IOException e) {
					ExceptionLogger.logException(e);
					return false;
				}
			}
		} else {
			//Has conflicts too handle return false. 
			return false;
		}

		// Reached when the created domain is not an EMFCompareEditingDomain, so nothing was
		// merged.
		return false;
			
	}
	
	/**
	 * Returns the first root object of the file, or null when it has no contents. A load failure
	 * is only logged, so the caller also gets null or partial content in that case.
	 */
	protected static EObject getModelFromFile(final IResource resource,final ResourceSet resourceSet) {
    	// Deserialize the XMI file
    	// Register XMI factory implementation to handle *.xmi extension
    	final Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
    	final Map<String, Object> m = reg.getExtensionToFactoryMap();
    	// This registers the XMI factory in the global registry, so every resource set in the
    	// process is affected, not only this one.
    	m.put("xmi", new XMIResourceFactoryImpl());
    	resourceSet.getPackageRegistry().put("xmi", new XMIResourceFactoryImpl());
    	
    	final URI uri = URI.createFileURI(resource.getLocation().toString());
    	final Resource res = resourceSet.createResource(uri);
    	EObject content;
		try {
			res.load(Collections.singletonMap("CHECK_CRC", Boolean.FALSE));
		} catch (final IOException e) {
			ExceptionLogger.logException(e);
		}
    	final EList<EObject> modelList = res.getContents();
    	content =   modelList.size() > 0 ? modelList.get(0) : null;
    	return content;
	}

}
