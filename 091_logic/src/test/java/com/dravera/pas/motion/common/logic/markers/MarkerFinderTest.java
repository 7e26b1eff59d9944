package com.dravera.pas.motion.common.logic.markers;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.junit.Test;

/**
 * The problems view lists the workspace's problem markers, filtered by the selected projects or
 * all of them, sorted by location; markers of other tools may have no location.
 */
public class MarkerFinderTest {

	private static IMarker marker(String location) {
		return (IMarker) Proxy.newProxyInstance(IMarker.class.getClassLoader(), new Class<?>[] { IMarker.class },
				(proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0] : location);
	}

	@Test
	public void markersWithoutLocationAreFilteredAndSorted() {
		IMarker located = marker("Proj1/Drive1/Card1/");
		IMarker unlocated = marker(null);
		IResource root = (IResource) Proxy.newProxyInstance(IResource.class.getClassLoader(),
				new Class<?>[] { IResource.class }, (proxy, method, args) -> new IMarker[] { located, unlocated });

		assertEquals(List.of(located), MarkerFinder.getMarkers(root, Set.of("Proj1"), true));
		assertEquals(List.of(unlocated, located), MarkerFinder.getMarkers(root, Collections.emptySet(), true));
	}
}
