/*
 * Keeps the job items in the very map passed in, not in a copy, or in a new empty HashMap when
 * given null, so callers holding that map see each other's changes.
 */
package com.dravera.pas.hal.debug.adapter.model.common;

import java.util.HashMap;
import java.util.Map;

/**
 * A job on the device: the items to operate on, keyed by their fully qualified variable names.
 * The map is live, so items are added and replaced through {@link #getJob()}.
 */
public abstract class AJob {

	private final Map<String, JobItem> _job;

	protected AJob(Map<String, JobItem> job) {
		_job = job != null ? job : new HashMap<String, JobItem>();
	}

	public Map<String, JobItem> getJob() {
		return _job;
	}

}
