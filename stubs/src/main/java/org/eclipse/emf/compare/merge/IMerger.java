// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Copies one difference from one side to the other; the registry picks the merger for a difference.
package org.eclipse.emf.compare.merge;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Diff;

public interface IMerger {

	boolean isMergerFor(Diff target);

	int getRanking();

	void setRanking(int ranking);

	/**
	 * Makes the right side agree with the left side as far as the difference goes.
	 */
	void copyLeftToRight(Diff target, Monitor monitor);

	/**
	 * Makes the left side agree with the right side as far as the difference goes.
	 */
	void copyRightToLeft(Diff target, Monitor monitor);

	/**
	 * The mergers to choose from.
	 */
	interface Registry {

		/**
		 * @return the merger of highest ranking for the difference, or null
		 */
		IMerger getHighestRankingMerger(Diff target);

		/**
		 * @return the merger of the same class that was registered before, or null
		 */
		IMerger add(IMerger merger);

		IMerger remove(String className);
	}

	/**
	 * The registry of mergers, keyed by class name.
	 */
	class RegistryImpl implements Registry {

		private final Map<String, IMerger> mergers = Collections.synchronizedMap(new LinkedHashMap<>());

		/**
		 * @return a registry holding the attribute and reference change mergers
		 */
		public static Registry createStandaloneInstance() {
			// Only two mergers are registered here. EMF Compare's standalone registry also holds
			// mergers for other kinds of difference, such as resource attachment and feature map
			// changes, and those differences find no merger in this stub.
			RegistryImpl registry = new RegistryImpl();
			IMerger attributeMerger = new AttributeChangeMerger();
			attributeMerger.setRanking(10);
			registry.add(attributeMerger);
			IMerger referenceMerger = new ReferenceChangeMerger();
			referenceMerger.setRanking(10);
			registry.add(referenceMerger);
			return registry;
		}

		@Override
		public IMerger getHighestRankingMerger(Diff target) {
			IMerger best = null;
			synchronized (mergers) {
				for (IMerger merger : mergers.values()) {
					if (merger.isMergerFor(target) && (best == null || merger.getRanking() > best.getRanking())) {
						best = merger;
					}
				}
			}
			return best;
		}

		@Override
		public IMerger add(IMerger merger) {
			return mergers.put(merger.getClass().getName(), merger);
		}

		@Override
		public IMerger remove(String className) {
			return mergers.remove(className);
		}
	}
}
