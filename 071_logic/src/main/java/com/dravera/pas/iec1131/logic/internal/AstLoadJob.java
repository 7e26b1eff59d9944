/*
 * Runs as a progress job that refreshes the AST of the project given at construction. It opens a
 * one-unit task labelled with the loading-sources message, has a new ProjectNotifier update the
 * project's AST, and then closes the monitor.
 */
package com.dravera.pas.iec1131.logic.internal;

import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.provider.aspect.ProjectNotifier;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Progress monitor job for loading project sources.
 * 
 */
public class AstLoadJob implements IRunnableWithProgress {

  private final Project _project;

  public AstLoadJob(final Project project_p) {
    _project = project_p;
  }

  @Override
  public void run(final IProgressMonitor monitor) throws InvocationTargetException,
      InterruptedException {
    // The task is declared with one work unit but never calls worked(); done() closes it once the
    // AST update returns.
    monitor.beginTask(ResourceMessages.MSG_LOADING_PROJECT_SOURCES, 1);
    final ProjectNotifier notifier = new ProjectNotifier();
    notifier.updateAst(_project);
    monitor.done();
  }
}
