/*
 * Tags attach objects such as widgets, viewers, warners and observables to a marker object,
 * keeping them in separate lists per bucket number. Lookups by class check that no more than one
 * matching object exists in the bucket. A static registry reads the static Tag fields of
 * registered container classes, so each tag can report the name of the field that holds it and
 * whole containers can be untagged for one bucket.
 */
package com.dravera.pas.device.utils.ui;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Button;

public class Tag {
	
	private Map<Integer, List<Object>> buckets = new HashMap<Integer, List<Object>>();
	
	/**
	 * Returns null when nothing matches; more than one object of the class in the bucket fails the
	 * Assert.
	 */
	public final <T> T getTaggedObject(Integer bucket, Class<T> clz) {
		Integer count = 0;
		T theOne = null;
		for (Object o:getTaggedObjects(bucket)) {
			if (clz.isAssignableFrom(o.getClass())) {
				count++;
				theOne = (T) o;
			}
		}
		Assert.isTrue (count <= 1);
		return theOne;
	}
	
	public final <T> T getTaggedButtonFromGroup(Integer bucket, Class<T> clz, String displayName) {
		Integer count = 0;
		T theOne = null;
		for (Object o:getTaggedObjects(bucket)) {
			// Each object that matches clz must also be a Button, since its label is read through
			// a cast; labels are compared without regard to case.
			if (clz.isAssignableFrom(o.getClass()) && ((Button) o).getText().equalsIgnoreCase(displayName)) {
				count++;
				theOne = (T) o;
			}
		}
		Assert.isTrue (count <= 1);
		return theOne;
	}

	public final Object getTaggedObject(Integer bucket) {
		Assert.isTrue (getTaggedObjects(bucket).size() <= 1);
		// A bucket holding one object returns it whatever its type; an empty bucket returns null.
		if (getTaggedObjects(bucket).size() == 1)
			return getTaggedObjects(bucket).get(0);
		else
			return null;
	}
	
	public final List<Object> getTaggedObjects(Integer bucket) {
		List<Object> list = buckets.get(bucket);
		if (list == null) {
			// An absent bucket is created and stored, so the list handed back is live and tag()
			// appends to it.
			buckets.put(bucket, list = new ArrayList<Object>());
		}
		return list;
	}
	
	public Tag() {
	}
	
	public Tag(Integer bucket, Object tagee) {
		tag(bucket, tagee);
	}

	public void tag(Integer bucket, Object tagee) {
		getTaggedObjects(bucket).add(tagee);
	}

	public static void tag(Integer bucket, Object tagee, Tag tag) {
		tag.tag(bucket, tagee);
	}
	
	public boolean isSetFor(Integer bucket, Object o) {
		// Membership goes by the objects' equals and hashCode, through a copy of the bucket made
		// on each call.
		return new HashSet<Object>(getTaggedObjects(bucket)).contains(o);
	}
	
	public static void untagAll(Integer bucket, Class registered) {
		// The class must have been registered first, because allTags returns null for any other
		// class.
		for (Tag t: allTags(registered)) {
			t.buckets.remove(bucket);
		}
	}

	public <K, J extends K> Set<J> taggedObjects(Integer bucket, Iterable<K> input) {
		Set<J> result = new HashSet<J>();
		for (Object o: input) {
			if (isSetFor(bucket, o)) {
				result.add((J) o);
			}
		}
		return result;
	}
	
	private static Map<Tag, String> tagNames = new HashMap<Tag, String>();
	
	private static Set<Class> tagContainerClasses = new HashSet<Class>();
	
	/**
	 * Tag fields are read with get(null), so they must be static and accessible; an inaccessible
	 * field throws a RuntimeException.
	 */
	public static void registerTagContainer(Class<?> registeredClz) {
		// map every tag field of the registered containers to its field name
		
		if (tagContainerClasses.contains(registeredClz))
			{
			return;
			}
		tagContainerClasses.add(registeredClz);
		
		// Each new registration scans every registered class again, which only rewrites names that
		// are already present.
		for (Class clz: tagContainerClasses) {
			for (Field f: clz.getDeclaredFields()) {
				if (Tag.class.isAssignableFrom(f.getType())) {
					Tag t = null;
					try {
						t = (Tag) f.get(null);
					} catch (IllegalArgumentException e) {
						throw new RuntimeException(e);
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
					String name = f.getName();
					tagNames.put(t, name);
				}
			}
		}
	}
	
	public static Collection<Tag> allTags(Class<?> tagClass) {
		List<Tag> result = new ArrayList<Tag>();
		if (!tagContainerClasses.contains(tagClass)) {
			return null;
		}
		
		for (Field f: tagClass.getDeclaredFields()) {
			// Fields whose declared type can hold a Tag are read and returned in declaration
			// order.
			if (f.getType().isAssignableFrom(Tag.class)) {
				Tag t = null;
				try {
					t = (Tag) f.get(null);
				} catch (IllegalArgumentException e) {
					throw new RuntimeException(e);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
				result.add(t);
			}
		}
		
		return result;
	}
	
	public static String getTagName(Tag tag) {
		return tagNames.get(tag);
	}
	
	@Override
	public String toString() {
		// Tags outside every registered container have no name, so this returns null.
		String name = getTagName(this);
		return name;
	}
}
