/*
 * Checks an element's dependencies one by one and sorts each failing dependency into a list by
 * failure kind: missing, signature mismatch or checksum mismatch. checkWithElement clears all
 * three lists first, so the getters and has-methods describe only the most recent check and must
 * be read before the next one.
 */
package com.dravera.pas.librarymanagement.constraints;

import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks whether the dependencies of an element are satisfied. The collected
 * failed dependencies only reflect the element checked last.
 */
public class DependenciesSatisfiedConstraint extends ElementSetConstraint
{
	private final List<Dependency> missingDependencies = new ArrayList<Dependency>();
	private final List<Dependency> signatureFailedDependencies = new ArrayList<Dependency>();
	private final List<Dependency> crcFailedDependencies = new ArrayList<Dependency>();

	private boolean checkDependency(final Dependency dependency)
	{
		LibraryElementDependencyUtils.DependencyStatus status = LibraryElementDependencyUtils.isDependencySatisfied(dependency);
		// A status that no case matches falls through to return false without being recorded in
		// any list.
		switch (status)
		{
		case Good:
			return true;
		case ChecksumMismatch:
			crcFailedDependencies.add(dependency);
			return false;
		case SignatureMismatch:
			signatureFailedDependencies.add(dependency);
			return false;
		case Missing:
			missingDependencies.add(dependency);
			return false;
		}
		return false;
	}

	@Override
	public boolean checkWithElement(final LibraryElement element)
	{
		missingDependencies.clear();
		signatureFailedDependencies.clear();
		crcFailedDependencies.clear();
		boolean success = true;
		// The loop does not stop at the first failure, so every failing dependency is recorded; an
		// element with no dependencies passes.
		for (Dependency dependency : element.getDependencies())
		{
			if (!checkDependency(dependency))
			{
				success = false;
			}
		}
		return success;
	}

	/**
	 * The field lists themselves are returned, so the next check empties what a caller is holding.
	 */
	public List<Dependency> getMissingDependencies()
	{
		return missingDependencies;
	}

	public List<Dependency> getCRCFailedDependencies()
	{
		return crcFailedDependencies;
	}

	public List<Dependency> getSignatureFailedDependencies()
	{
		return signatureFailedDependencies;
	}

	public boolean hasSignatureFailedDependencies()
	{
		return !signatureFailedDependencies.isEmpty();
	}

	public boolean hasMissingDependencies()
	{
		return !missingDependencies.isEmpty();
	}

	public boolean hasCRCFailedDependencies()
	{
		return !crcFailedDependencies.isEmpty();
	}

}
