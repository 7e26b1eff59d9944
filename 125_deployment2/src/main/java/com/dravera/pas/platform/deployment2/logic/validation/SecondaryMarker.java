/*
 * Implements the marker interface over a plain attribute map, so the editor can treat these
 * in-memory problems like resource markers. Each instance fixes its id and creation time at
 * construction. The typed getters all read the same map, and every write funnels into
 * setAttribute(String, Object), which keeps the rule that a null value removes the key. delete
 * empties the map and turns exists to false.
 */
package com.dravera.pas.platform.deployment2.logic.validation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;

/**
 * A problem marker that lives only in memory. It carries a problem to the secondary items of the
 * deployment editor when there is no primary item, so no resource marker is created for it and it
 * has no resource. Its attributes are held in a map until it is deleted.
 */
public class SecondaryMarker implements IMarker {
	/**
	 * Ids count down from -1, so they never clash with the positive ids of resource markers.
	 */
	private static final AtomicLong NEXT_ID = new AtomicLong(-1);

	/**
	 * getAndDecrement hands out -1 to the first marker, -2 to the second and so on, and stays
	 * unique across threads.
	 */
	private final long _id = NEXT_ID.getAndDecrement();
	private final long _creationTime = System.currentTimeMillis();
	private final Map<String, Object> _attributes = new HashMap<String, Object>();
	private boolean _deleted;

	@Override
	public void delete() throws CoreException {
		// Emptying the map makes every typed getter return its default and getAttributes return an
		// empty map after deletion.
		_deleted = true;
		_attributes.clear();
	}

	@Override
	public boolean exists() {
		return !_deleted;
	}

	@Override
	public Object getAttribute(String attributeName) throws CoreException {
		return _attributes.get(attributeName);
	}

	@Override
	public int getAttribute(String attributeName, int defaultValue) {
		Object value = _attributes.get(attributeName);
		// A value stored under another type counts as absent: after setAttribute("x", "5"),
		// getAttribute("x", 0) returns 0.
		return value instanceof Integer ? ((Integer) value).intValue() : defaultValue;
	}

	@Override
	public String getAttribute(String attributeName, String defaultValue) {
		Object value = _attributes.get(attributeName);
		return value instanceof String ? (String) value : defaultValue;
	}

	@Override
	public boolean getAttribute(String attributeName, boolean defaultValue) {
		Object value = _attributes.get(attributeName);
		return value instanceof Boolean ? ((Boolean) value).booleanValue() : defaultValue;
	}

	@Override
	public Map<String, Object> getAttributes() throws CoreException {
		// A copy, so callers that change the returned map do not change the marker.
		return new HashMap<String, Object>(_attributes);
	}

	@Override
	public Object[] getAttributes(String[] attributeNames) throws CoreException {
		Object[] values = new Object[attributeNames.length];
		for (int i = 0; i < attributeNames.length; i++) {
			// A name with no attribute leaves null in its slot; the result always has the length
			// of attributeNames.
			values[i] = _attributes.get(attributeNames[i]);
		}
		return values;
	}

	@Override
	public long getCreationTime() throws CoreException {
		return _creationTime;
	}

	@Override
	public long getId() {
		return _id;
	}

	/**
	 * @return null, a secondary marker is not attached to a resource
	 */
	@Override
	public IResource getResource() {
		return null;
	}

	@Override
	public String getType() throws CoreException {
		// Every secondary marker reports the problem type, whatever attributes it holds.
		return IMarker.PROBLEM;
	}

	@Override
	public boolean isSubtypeOf(String superType) throws CoreException {
		// True only for the problem type and the base marker type; a query for any other marker
		// type does not match.
		return IMarker.PROBLEM.equals(superType) || IMarker.MARKER.equals(superType);
	}

	@Override
	public void setAttribute(String attributeName, int value) throws CoreException {
		// Boxed so ints pass through the same null check and map as other values.
		setAttribute(attributeName, Integer.valueOf(value));
	}

	@Override
	public void setAttribute(String attributeName, Object value) throws CoreException {
		// As for resource markers, a null value removes the attribute.
		if (value == null) {
			_attributes.remove(attributeName);
		} else {
			_attributes.put(attributeName, value);
		}
	}

	@Override
	public void setAttribute(String attributeName, boolean value) throws CoreException {
		setAttribute(attributeName, Boolean.valueOf(value));
	}

	@Override
	public void setAttributes(String[] attributeNames, Object[] values) throws CoreException {
		for (int i = 0; i < attributeNames.length; i++) {
			// The arrays are read in parallel by index, so values must be at least as long as
			// attributeNames.
			setAttribute(attributeNames[i], values[i]);
		}
	}

	/**
	 * Replaces all attributes with the given ones; null clears them.
	 */
	@Override
	public void setAttributes(Map<String, ? extends Object> attributes) throws CoreException {
		// Clearing first means attributes missing from the new map are removed rather than kept;
		// null values in the map add nothing.
		_attributes.clear();
		if (attributes != null) {
			for (Map.Entry<String, ? extends Object> entry : attributes.entrySet()) {
				setAttribute(entry.getKey(), entry.getValue());
			}
		}
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// No adapter of its own; every type goes to the platform adapter manager.
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}
}
