/*
 * Disconnects one Eclipse project from Subversion by running a DisconnectOperation on it directly
 * in the calling thread, with a NullProgressMonitor so no progress is reported.
 */
package com.dravera.pas.vcs.services;

import com.dravera.pas.services.core.logic.interfaces.IDisconnectProjectService;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.team.svn.core.operation.local.management.DisconnectOperation;

/**
 * VCS implementation of Disconnect project service.
 */
public class DisconnectProjectService implements IDisconnectProjectService
{
  @Override
  public void disconnectProject(IProject project)
  {
    final DisconnectOperation diconnectOp = new DisconnectOperation((new IProject[] { project }), true);
    diconnectOp.run(new NullProgressMonitor());
  }
}
