/*
 * Wraps a map of job items as a control job and adds nothing to AJob, so a null map becomes an
 * empty one.
 */
package com.dravera.pas.hal.debug.adapter.model.control;

import com.dravera.pas.hal.debug.adapter.model.common.AJob;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;

import java.util.Map;

/**
 * A job that writes its items' values once.
 */
public class ControlJob extends AJob {

	public ControlJob(Map<String, JobItem> job) {
		super(job);
	}

}
