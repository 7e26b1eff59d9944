/*
 * Passes the fixed TYPE and the project to PasEvent and keeps the build state, set once at
 * construction, for listeners to read.
 */
package com.dravera.pas.platform.logic.pasevent;

import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Sent after a build of a project, with the state the build ended in.
 */
public class PostBuildEvent extends PasEvent {

	/**
	 * Handed to the super constructor as the event type, so a listener must register under exactly
	 * this string.
	 */
	public static final String TYPE = "com.dravera.pas.platform.logic.pasevent.postbuildevent";

	private final IBuildSystemProvider.BuildState _buildState;

	public PostBuildEvent(IPasProject project, IBuildSystemProvider.BuildState buildState) {
		super(TYPE, project);
		_buildState = buildState;
	}

	public IBuildSystemProvider.BuildState getBuildState() {
		return _buildState;
	}
}
