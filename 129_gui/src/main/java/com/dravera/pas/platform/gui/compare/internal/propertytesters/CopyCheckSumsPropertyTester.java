/*
 * Enables an expression by building a new copy-checksums action and reporting whether it is
 * enabled; the receiver, property, arguments and expected value are ignored.
 */
package com.dravera.pas.platform.gui.compare.internal.propertytesters;

import com.dravera.pas.platform.gui.compare.internal.handlers.CopyCheckSumsAction;

import org.eclipse.core.expressions.PropertyTester;

public class CopyCheckSumsPropertyTester
    extends PropertyTester
{

    @Override
    public boolean test( Object receiver, String property, Object[] args, Object expectedValue )
    {
        CopyCheckSumsAction copyCheckSumsAction = new CopyCheckSumsAction();
        return copyCheckSumsAction.isEnabled();
    }

}
