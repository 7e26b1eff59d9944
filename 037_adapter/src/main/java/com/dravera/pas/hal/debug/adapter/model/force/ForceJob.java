/*
 * Adds a device handle and a hosting entity id to the job items. Both are null after the
 * one-argument constructor and can be set later through the setters, or given together to the
 * three-argument constructor.
 */
package com.dravera.pas.hal.debug.adapter.model.force;

import com.dravera.pas.hal.debug.adapter.model.common.AJob;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;

import java.util.Map;

/**
 * A job that keeps its items at their values while forcing. Once registered, the device knows it
 * by its handle, on the entity hosting it.
 */
public class ForceJob extends AJob {

	private Integer _handle;
	private String _hostingEntityId;

	public ForceJob(Map<String, JobItem> job) {
		super(job);
	}

	/**
	 * Nothing ties the handle and the entity id together; either one may be null.
	 */
	public ForceJob(Map<String, JobItem> job, Integer handle, String hostingEntityId) {
		super(job);
		_handle = handle;
		_hostingEntityId = hostingEntityId;
	}

	public Integer getHandle() {
		return _handle;
	}

	public void setHandle(Integer handle) {
		_handle = handle;
	}

	public String getHostingEntityId() {
		return _hostingEntityId;
	}

	public void setHostingEntityId(String hostingEntityId) {
		_hostingEntityId = hostingEntityId;
	}

}
