/*
 * Keeps one project's deployment controller current with library edits. Only an element being
 * added to a library owned by the same project invalidates the controller. The other callbacks do
 * nothing, and initElementReplaced always answers false.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.annotation.NonNull;

public class DeploymentLibraryManagementListener implements ILibraryManagementListener
{
  private IPasProject _project;
  
  public DeploymentLibraryManagementListener(IPasProject project)
  {
    _project = project;
  }
  
  @Override
  public void libraryAdded(Library library)
  {
  }
  
  @Override
  public void elementAdded(Library library, LibraryElement element)
  {
    // Ownership is decided by comparing getIdUniquePerInstance of this project's model with that
    // of the library's project. Libraries without a project are skipped.
    if (library.getProject() != null && _project.getModel().getIdUniquePerInstance().equals(library.getProject().getIdUniquePerInstance()))
    {
      // Projects that DeploymentController ignores return before getInstance, so no controller is
      // looked up for them.
      if (DeploymentController.ignoreProject(_project))
        return;
      
      final DeploymentController dc = DeploymentController.getInstance(_project);
      dc.invalidate(true);
    }
  }
  
  @Override
  public void libraryRemoved(Library library)
  {
  }
  
  @Override
  public void elementRemoved(Library library, LibraryElement element)
  {
  }
  
  @Override
  public void elementReplaced(@NonNull Library library, @NonNull LibraryElement oldElement, @NonNull LibraryElement newElement)
  {}
  
  @Override
  public void projectReferencedLibraryChanged(@NonNull IProject pasProject, Library library)
  {}
  
  @Override
  public void projectLibraryCreated(@NonNull IProject pasProject, Library library)
  {}
  
  @Override
  public boolean initElementReplaced(@NonNull Library library, @NonNull LibraryElement outdated, @NonNull LibraryElement updated)
  {
    return false;
  }
  
}
