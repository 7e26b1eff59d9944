package com.dravera.pas.platform.interaspect.interfaceModel;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Contains information representing any changed path.
 * Two change paths are equal when they have the same resourceGroupingKey
 * 
 *
 */

public class ChangedPathData {
	/**
	 * The kind of change recorded for a path.
	 */
	public static enum ChangeType{
		ADDED,
		DELETED,
		REPLACED,
		MODIFIED;
	}
	
	/**
	 * Action associated with the resource
	 */
	public final ChangeType action;
	/**
	 * Resource name which was affected.
	 */
	public final String resourceName;
	
	/**
	 * this is used for creation of domain objects.
	 * When domain object can be constructed from multiple file, in that case multiple resources will have the same grouping key.
	 * The key may be the common folder of the files.
	 */
	public final String resourceGroupingKey;
	
	/**
	 * resource path to the resource
	 */
	public final String resourcePath;
	
	/*
	 * Image Type Associated with a resource
	 */
	public final ImageDescriptor image;
	
	/**
	 * Not final and not part of equality, unlike the other fields; it is zero unless set.
	 */
	private long selectedRevision;
	/**
	 *  Revision which will be selected
	 * @param action
	 * @param resourceName
	 * @param groupingKey
	 * @param path
	 * @param image
	 * @param selectedRevision
	 */
	public ChangedPathData(final ChangeType action, final String resourceName, final String groupingKey, final String path, final ImageDescriptor image, final long selectedRevision) {
		this(action, resourceName, groupingKey, path, image);
		setSelectedRevision(selectedRevision);
	}
	
	public ChangedPathData(final ChangeType action, final String resourceName, final String groupingKey, final String path, final ImageDescriptor image) {
		this.action = action;
		this.resourceName = resourceName;
		this.resourceGroupingKey = groupingKey;
		this.resourcePath = path;
		this.image = image;
	}
	
	/**
	 * Get the full path to the resource. Path immediately followed by resource name is returned
	 */
	public String getFullResourcePath() {
		// No separator is added for an empty path, so path "" with name "f" gives "f", and path
		// "a/b" gives "a/b/f". A null path throws.
		return new StringBuilder().append(resourcePath).append(resourcePath.length() > 0 ? "/": "").append(resourceName).toString();
	}
	
	@Override
	public String toString() {
		return new StringBuilder().append(action.name()).append(":").append(resourceName).toString();
	}
	
	/**
	 * Equality and hash use only the grouping key, so different files with the same key collapse
	 * into one entry in a set or map. A null key throws.
	 */
	@Override
	public boolean equals(Object arg0) {
		if (arg0 instanceof ChangedPathData) {
			return this.resourceGroupingKey.equals(((ChangedPathData) arg0).resourceGroupingKey);
		}
		return super.equals(arg0);
	}
	
	@Override
	public int hashCode() {
		return this.resourceGroupingKey.hashCode();
	}
	
	public long getSelectedRevision() {
		return selectedRevision;
	}

	public void setSelectedRevision(long selectedRevision) {
		this.selectedRevision = selectedRevision;
	}
	
}
