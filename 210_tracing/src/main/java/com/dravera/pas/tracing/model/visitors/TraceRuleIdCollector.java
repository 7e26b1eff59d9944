package com.dravera.pas.tracing.model.visitors;

import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.util.TRModelSwitch;

import java.util.ArrayList;
import java.util.Collection;

/**
 * TraceRuleIdCollector visitor collects all Ids of each TRObject.
 */
public class TraceRuleIdCollector extends TRModelSwitch<TRObject> {

	private Collection<String> _ids = new ArrayList<>();

	/**
	 * Default constructor.
	 * <pre>
	 * Use doSwitch on object to visit afterwards!
	 * </pre>
	 */
	public TraceRuleIdCollector() {
	}

	/**
	 * Runs for every object that reaches the TRObject case, so ids are added in visit order and
	 * duplicates are kept.
	 */
	@Override
	public TRObject caseTRObject(TRObject object) {
		_ids.add(object.getId());
		return super.caseTRObject(object);
	}

	/**
	 * Returns all ids of each TRObject.
	 * 
	 * @return all TRObject ids of the model.
	 */
	public Collection<String> getTrObjectIds() {
		return _ids;
	}
}
