/*
 * An AstController for checking elementary-type initial values. Its error manager is created by
 * reflection from a class the caller passes in. Its decoration manager is an
 * ElementaryTypeInitCheckDecorationManager built on first request. Compliance rule changes are
 * ignored.
 */
package com.dravera.pas.hal.errorhandling.custom;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.ErrorManager;
import com.dravera.pas.platform.compliance.control.ComplianceRuleChangeEvent;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Set;

public class ElemValueInitCheckingAstController extends AstController
{
	/**
	 * Creates the controller with an error manager of the given class
	 * @param t the class of the error manager to use
	 */
	public ElemValueInitCheckingAstController(Class<? extends ErrorManager> t)
    {
        super();
        try
        {
            // getConstructor finds only a public constructor that takes an AstController. This
            // controller is passed as that argument, which binds the new error manager to it.
            _errorMgr = t.getConstructor(new Class[]{AstController.class}).newInstance(new Object[]{this});
        }
        catch (NoSuchMethodException e)
        {
            // Each reflective failure is only logged. Construction still completes, and _errorMgr
            // keeps whatever value the superclass left.
            ExceptionLogger.logException(e);
        }
        catch (SecurityException e)
        {
            ExceptionLogger.logException(e);
        }
        catch (InstantiationException e)
        {
            ExceptionLogger.logException(e);
        }
        catch (IllegalAccessException e)
        {
            ExceptionLogger.logException(e);
        }
        catch (IllegalArgumentException e)
        {
            ExceptionLogger.logException(e);
        }
        catch (InvocationTargetException e)
        {
            ExceptionLogger.logException(e);
        }
    }

	/**
	 * This method does not do anything and returns an empty set
	 */
    @Override
    public Set<String> reconcileComplianceRule(final ComplianceRuleChangeEvent complianceRuleChangeEvent)
    {
        // The event is ignored, and the returned empty set is immutable.
        return Collections.<String> emptySet();
    }

    @Override
    public ErrorManager getErrorManager()
    {
        return _errorMgr;
    }
    
    @Override
    public DecorationManager getDecorationManager()
    {
        if(_decMgr == null)
        {
            // Created once and then cached; this controller is passed as both constructor
            // arguments.
            _decMgr = new ElementaryTypeInitCheckDecorationManager(this, this);
        }
        
        return _decMgr;
    }
}
