/*
 * Lets a running build check for cancellation and report its current task to the one who started
 * it.
 */
package com.dravera.pas.platform.logic.buildsystemprovider;

/**
 * What a build asks of the one who started it: whether it was cancelled, and where to show the
 * task it is working on.
 */
public interface IBuildSystemCallback {

	public boolean isBuildCancelled();

	public void setCurrentBuildTaskName(String taskName);

	public boolean isCleanBuild();
}
