package com.dravera.pas.platform.interaspect.interfaceModel;

import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Group based on container path. The key is the first group of the given
 * pattern matched against the full resource path, or an empty string if
 * the path does not match.
 *
 *
 */
public class ContainerPathSupplier implements Function<ChangedPathData, String> {
	private Pattern _containerPathPattern;

	public ContainerPathSupplier(final String patternContainerPaths) {
		_containerPathPattern = Pattern.compile(patternContainerPaths);
	}

	@Override
	public String apply(final ChangedPathData cData) {
		Matcher m = _containerPathPattern.matcher(cData.getFullResourcePath());
		// The pattern must match the whole path and needs at least one capture group. For example,
		// "(a/b)/.*" applied to "a/b/c.x" gives "a/b".
		return m.matches() ? m.group(1) : "";
	}
}
