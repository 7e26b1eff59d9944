/*
 * Puts a given object into a resource as its root when the resource has no contents, then saves
 * it, running as a GMF transactional command on the given editing domain. Saving is controlled by
 * the PROJ_PERSISTENCE system property: a missing value or "true" in any letter case saves, and
 * any other value skips saving. Callers build the command and then run it through execute.
 */
package com.dravera.pas.diag.did;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class InitializeSemanticCommand extends AbstractTransactionalCommand {

  private Resource semanticResource = null;
  PBaseObject _p = null;
  /**
   * Create and initialize Semantic Resource
   * 
   * @param semanticResource
   *          The semantic Resource
   * @param domain
   *          EditingDomain
   * @param p
   *          The object added to the resource if it is empty
   */
  public InitializeSemanticCommand(Resource semanticResource, TransactionalEditingDomain domain, PBaseObject p) {
    // Collections.EMPTY_LIST passes an empty list of affected files to the command.
    super(domain, "Initialize semantic resource", Collections.EMPTY_LIST);
    // The check only runs when assertions are enabled; otherwise a null resource fails later, in
    // doExecuteWithResult.
    assert (semanticResource != null);
    this.semanticResource = semanticResource;
    _p = p;
  }


  @Override
  protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

    initializeSemanticResource();
    // Example: "TRUE" saves, while "false" or "no" skips saving; this save runs even when the
    // resource already had contents.
    String prjPersistence = System.getProperty("PROJ_PERSISTENCE");
    if ((prjPersistence == null) || (prjPersistence.compareToIgnoreCase("true") == 0))
      saveInitializedResources();
    return CommandResult.newOKCommandResult();
  }

  /**
   * Save the semantic resource
   */
  private void saveInitializedResources() {
    try {
      semanticResource.save(Collections.EMPTY_MAP);
    }
    catch (Exception myException) {
      // Save errors are only logged, so the command still reports OK.
      ExceptionLogger.logException(myException);
    }
  }

  /**
   * Initialize the semantic model
   */
  private void initializeSemanticResource() {
    // A resource that already has contents is left as it is, so running again never adds _p a
    // second time.
    if (this.semanticResource.getContents().size() == 0) {
      try {
        this.semanticResource.getContents().add(_p);
        String prjPersistence = System.getProperty("PROJ_PERSISTENCE");
        if ((prjPersistence == null) || (prjPersistence.compareToIgnoreCase("true") == 0))
          semanticResource.save(Collections.EMPTY_MAP);
      }
      catch (Exception myException) {
        ExceptionLogger.logException(myException);
      }
    }
  }

}
