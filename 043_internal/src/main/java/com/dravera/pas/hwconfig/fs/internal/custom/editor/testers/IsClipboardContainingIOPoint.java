/*
 * Decides, as an Eclipse expression property test, whether the receiver can accept IO points from
 * the clipboard. The project manager resolves the receiver's project and the authentication
 * service checks the EDIT_FS_ST_PROJECT feature for it. The receiver must also be in the active
 * project, and the project clipboard must hold at least one IOPointObject.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.testers;

import com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid.IOPointObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

public class IsClipboardContainingIOPoint extends PropertyTester
{

   public boolean test(Object receiver, String property, Object[] args,
         Object expectedValue)
   {
      // The receiver is later cast to both EObject and PObject, so it must be an instance of both.
      Assert.isNotNull(receiver);
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
            .getPasProject(((EObject) receiver));
      IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
            .getPASService(IAuthenticationService.class.getName());
      boolean isEnable = authenticationService.evaluateFeatureExpression(
            pasProject, "EDIT_FS_ST_PROJECT", false);
      // Folds the active-project check and the feature check into one flag, which the clipboard
      // loop below tests.
      boolean isReceiverActive = (PlatformLogicPlugin.getProjectManager()
            .isObjectInActiveProject((PObject) receiver) && isEnable);
      boolean result = false;
      Collection<?> clipboardObjects = PlatformLogicPlugin.getProjectManager()
            .getClipboard();
      // A null or empty clipboard gives false without checking anything else.
      if ((clipboardObjects == null) || (clipboardObjects.isEmpty()))
      {
         result = false;
      }
      else
      {
         for (Iterator<?> iterator = clipboardObjects.iterator(); iterator
               .hasNext();)
         {
            Object obj = iterator.next();
            // If the receiver is inactive, the loop runs to the end and the result stays false.
            // For example, with an active receiver and a clipboard holding a String and then an
            // IOPointObject, the second element sets the result to true.
            if ((obj instanceof IOPointObject) && isReceiverActive)
            {
               result = true;
               break;
            }
         }
      }
      return result;
   }

}
