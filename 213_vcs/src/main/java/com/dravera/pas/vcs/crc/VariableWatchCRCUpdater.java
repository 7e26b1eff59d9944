/*
 * Updates the CRC of the watch-list root's config file. updateCRC runs the model switch, whose
 * caseWatchListRoot resolves "VariableWatch.config" in the root's folder and passes that file to
 * the project.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.util.ModelSwitch;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;

public class VariableWatchCRCUpdater extends ModelSwitch<WatchListRoot> implements ICRCUpdater
{
  private IPasProject _pasProject;

  public VariableWatchCRCUpdater(IPasProject pasProject)
  {
    _pasProject = pasProject;
  }

  @Override
  public WatchListRoot caseWatchListRoot(WatchListRoot object)
  {
    IFile file = object.getFolder().getFile("VariableWatch.config");
    _pasProject.updateCRC(file);
    return object;
  }

  @Override
  public boolean canUpdateCRC(EObject pBaseObject)
  {
    // Accepts only WatchListRoot instances, the one case this switch overrides.
    return WatchListRoot.class.isInstance(pBaseObject);
  }

  @Override
  public void updateCRC(EObject pBaseObject)
  {
    this.doSwitch(pBaseObject);
  }
}
