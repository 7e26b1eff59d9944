/*
 * Answers an Eclipse core expression test with whether a deployment editor's project, from
 * getPasProject, is active.
 */
package com.dravera.pas.platform.deployment2.ui.testers;

import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;

import org.eclipse.core.expressions.PropertyTester;

public class IsEditorInActiveProjectTester extends PropertyTester {
    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
        if (receiver instanceof DeploymentEditor) {
            DeploymentEditor editor = (DeploymentEditor) receiver;
            return editor.getPasProject().isActive();
        }
        // Any other receiver, null included, yields false; property, args and expectedValue are
        // never read.
        return false;
    }
}
