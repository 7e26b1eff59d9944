/*
 * Marks an interface by a path string with two independent flags, interRes and loopBack. MProgram
 * keeps a separate list for each.
 */
package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.ecore.EObject;

public interface MInterfaceDecoration extends EObject {
    public String getPath();

    public void setPath(String value);

    public boolean isInterRes();

    public void setInterRes(boolean value);

    public boolean isLoopBack();

    public void setLoopBack(boolean value);
}
