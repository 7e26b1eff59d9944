/*
 * Supplies the rows for the trace rules confirmation table by casting the viewer input to a list
 * of DownloadableRule and returning it as an array; it keeps no state, so dispose and inputChanged
 * do nothing.
 */
package com.dravera.pas.tracing.gui.dialogs;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides table content for the trace rules confirmation table.
 *
 */
public class ConfirmTraceRulesTableContentProvider implements IStructuredContentProvider
{


    public Object[] getElements(Object inputElement){
    	@SuppressWarnings("unchecked")
    	List<DownloadableRule> listTraceRules = (List<DownloadableRule>) inputElement;
        return listTraceRules.toArray();
    }


    public void dispose(){
    }


    public void inputChanged(Viewer viewer, Object oldInput, Object newInput){
    }
}
