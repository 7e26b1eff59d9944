/*
 * Builds a summary execution sequence label for each compound block from the sequence numbers of
 * the blocks under it. Each call to updateSeqNumber records a prefix and number on the given
 * instance if it is compound, then on its compound ancestors, collecting them in a map keyed by
 * instance. Calling updateComponentBlockInstancesWithSeqNumSummary afterwards formats and writes
 * every collected label.
 */
package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashMap;
import java.util.TreeSet;

public class ComponetExeSeqNumberUpdater implements
		IComponetExeSeqNumberUpdater {

	private HashMap<BlockInstance, ComponentBlockDisplay> _map = new HashMap<>();

	@Override
	public void updateComponentBlockInstancesWithSeqNumSummary() {
		for (ComponentBlockDisplay display : _map.values()) {
			display.updateSeqnum();
		}
	}

	@Override
	public void updateSeqNumber(BlockInstance parentInstance, String pPrefix,
			int pNumber) {
		if (parentInstance.getAbstractBlock() instanceof CompoundBlock) {
			ComponentBlockDisplay display = _map.get(parentInstance);
			if (display == null) {
				display = new ComponentBlockDisplay(parentInstance);
				_map.put(parentInstance, display);
            }
			display.addSeqNum(pPrefix, pNumber);
        }
		// The climb stops at the first parent that is not compound, so compound blocks above such
		// a parent receive nothing.
		BlockInstance parent = parentInstance.getParentInstance();
		if (parent != null
				&& parent.getAbstractBlock() instanceof CompoundBlock) {
			updateSeqNumber(parent, pPrefix, pNumber);
        }
    }

	class ComponentBlockDisplay {
		private BlockInstance _instance;
		private Range _range;
		private TreeSet<String> _seqNos = new TreeSet<>();

		public ComponentBlockDisplay(BlockInstance pInstance) {
			_instance = pInstance;
        }

		public void addSeqNum(String pPrefix, int pNumber) {
			_seqNos.add(pPrefix);
			// Numbers widen the range only while a single prefix has been seen; once a second
			// prefix arrives, the range is no longer updated.
			if (_seqNos.size() == 1) {
				if (_range == null) {
					_range = new Range(pPrefix);
                }
				_range.updateRangeToIncludeExeSeqNum(pNumber);
            }
        }

		public void updateSeqnum() {
			String DASH = "-";
			String seqNum;
			if (_seqNos.size() > 1) {
				// The TreeSet keeps prefixes in string order, so prefixes A, C, B give "A-C".
				seqNum = _seqNos.first() + DASH + _seqNos.last();
			} else {
				seqNum = _range.toString();
            }

			// The label is written through the project's transactional editing domain rather than
			// set directly.
			MultiUtils.executeTransactionCommand(MultiModelUtils
					.getTransactionalEditingDomain(_instance.getProject()),
					new Runnable() {

						@Override
						public void run() {
							_instance.setExecutionSeqNum(seqNum);
                        }
                    });
        }
    }

	class Range {
		private String _prefix;
		/**
		 * With min starting at 10000 and max at 0, a first number of 7 makes both 7.
		 */
		private int _seqNumMin = 10000;
		private int _seqNumMax = 0;

		public Range(String pPrefix) {
			_prefix = pPrefix;
        }

		public void updateRangeToIncludeExeSeqNum(int pExeSeqNum) {
			_seqNumMin = Math.min(_seqNumMin, pExeSeqNum);
			_seqNumMax = Math.max(_seqNumMax, pExeSeqNum);
        }

		public int getSeqNumMin() {
			return _seqNumMin;
        }

		public int getSeqNumMax() {
			return _seqNumMax;
        }

		@Override
		public String toString() {
			// Prefix S with numbers 3 and 7 gives "S(3-7)"; only 5 gives "(S5)".
			if (_seqNumMin == _seqNumMax) {
				return "(" + _prefix + _seqNumMin + ")";
            } else {
				return _prefix + "(" + _seqNumMin + "-" + _seqNumMax + ")";
            }
        }
    }

}
