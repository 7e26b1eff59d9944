/*
 * Build-system callback stub that never reports a cancelled or clean build and discards task
 * names.
 */
package com.dravera.pas.platform.headless;

import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;

public class DummyBuildSystemCallback implements IBuildSystemCallback
{  
  public boolean isBuildCancelled() 
  {
    return false;
  }

  public void setCurrentBuildTaskName(String taskName) 
  {
  }

  public boolean isCleanBuild() 
  {
    return false;
  }
}
