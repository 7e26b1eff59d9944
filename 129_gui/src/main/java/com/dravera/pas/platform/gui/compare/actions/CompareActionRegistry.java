/*
 * Collects compare actions contributed through the pasCompareAction extension point and picks
 * which one handles a given pair of left and right objects. The single INSTANCE builds its list
 * once on construction, sorted by simple class name, so when several actions match, the first in
 * that order wins. Callers either ask canCompare first or call compareWithCheck, which does
 * nothing when no action applies. The nested Tester exposes the same check to enablement
 * expressions for a two-element selection, and the static helpers read boolean flags from a
 * CompareConfiguration.
 */
package com.dravera.pas.platform.gui.compare.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class CompareActionRegistry {

	/**
	 * Created eagerly on class load, so the extension registry is read once and the action list is
	 * never rebuilt afterward.
	 */
	public static CompareActionRegistry INSTANCE = new CompareActionRegistry();
	private List<ICompareAction> _compareActions = new ArrayList<>();
	/**
	 * Tester answers only this property name and returns false for any other.
	 */
	protected static final String TESTER_PROPERTY_HAS_ACTION = "hasAction";
	private static final String COMPARE_ACTION_EXTENSION_POINT = "pasCompareAction";
	private static final String ACTION = "action";
	private static final String ATTR_CLASS = "class";

	private CompareActionRegistry() {
		final IExtensionRegistry reg = Platform.getExtensionRegistry();
		// Reads only elements contributed to the extension point declared in the
		// com.dravera.pas.platform.gui namespace. Elements with a name other than action are
		// ignored.
		final IConfigurationElement[] exts = reg.getConfigurationElementsFor("com.dravera.pas.platform.gui",
				COMPARE_ACTION_EXTENSION_POINT);
		for (IConfigurationElement elem : exts) {
			if (ACTION.equals(elem.getName())) {
				try {
					_compareActions.add((ICompareAction)elem.createExecutableExtension(ATTR_CLASS));
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
			}
		}
		// Sorting makes lookup order deterministic. For example, a class named AProjectCompare is
		// tried before BProjectCompare, and getCompareAction returns the first enabled one.
		_compareActions.sort(getCompareActionComparator());
	}

	public ICompareAction getCompareAction(Object left, Object right) {
		// Only both-null is rejected here, so isEnabled can receive a pair where one side is null.
		// The no-differences lookup instead requires both sides.
		if (left == null && right == null)
			return null;
		for (ICompareAction compareAction : _compareActions)
			if (compareAction.isEnabled(left, right))
				return compareAction;
		return null;
	}
	
	private ICompareAction getCompareActionWhenNoDifferences(Object left, Object right) {
		if (left == null || right == null)
			return null;
		for (ICompareAction compareAction : _compareActions)
			if (compareAction.canCompareWhenNoDifferences(left, right))
				return compareAction;
		return null;
	}

	public boolean canCompare(Object left, Object right) {
		return getCompareAction(left, right) != null;
	}
	
	public boolean canCompareWhenNoDifferences(Object left, Object right) {
		return getCompareActionWhenNoDifferences(left, right) != null;
	}
	

	/**
	 * Runs the chosen action with a fresh configuration where none of the boolean flags read by
	 * isHeadless and its siblings are set. The editor input the action returns is discarded.
	 */
	public void compareWithCheck(Object left, Object right) {
		ICompareAction action = getCompareAction(left, right);
		if (action != null)
			action.run(new CompareConfiguration(), left, right);
	}
	
	public void compareWithCheckWhenNoDifferences(Object left, Object right) {
		ICompareAction action = getCompareActionWhenNoDifferences(left, right);
		if (action != null)
			action.run(new CompareConfiguration(), left, right);
	}


	public static class Tester extends PropertyTester {

		@Override
		public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

			// True only for a List of exactly two elements that some registered action can
			// compare. Arrays or other collections yield false.
			if (TESTER_PROPERTY_HAS_ACTION.equals(property) && receiver instanceof List) {
				if (((List<?>) receiver).size() == 2
						&& INSTANCE.canCompare(((List<?>) receiver).get(0), ((List<?>) receiver).get(1)))
					return true;
			}
			return false;
		}

	}

	public static boolean isHeadless(CompareConfiguration compareConfiguration) {
		return getBooleanProperty(compareConfiguration, ICompareAction.HEADLESS);
	}

	public static boolean isFSComparison(CompareConfiguration compareConfiguration) {
		return getBooleanProperty(compareConfiguration, ICompareAction.FS_COMPARISON);
	}

	public static boolean isOnlyDiffs(CompareConfiguration compareConfiguration) {
		return getBooleanProperty(compareConfiguration, ICompareAction.ONLY_DIFFS);
	}

	private static boolean getBooleanProperty(CompareConfiguration compareConfiguration, String propertyName) {
		// A null configuration, a missing property or a non-Boolean value all count as false.
		Object property = compareConfiguration == null ? null : compareConfiguration.getProperty(propertyName);
		return property instanceof Boolean ? ((Boolean) property).booleanValue() : false;
	}

	/**
	 * @return a comparator ordering compare actions by their simple class name
	 */
	private Comparator<ICompareAction> getCompareActionComparator() {
		// Ties between actions with equal simple names keep their registration order, since
		// List.sort is stable.
		return new Comparator<ICompareAction>() {

			@Override
			public int compare(ICompareAction o1, ICompareAction o2) {
				return o1.getClass().getSimpleName()
						.compareTo(o2.getClass().getSimpleName());
			}
		};
	}
}
