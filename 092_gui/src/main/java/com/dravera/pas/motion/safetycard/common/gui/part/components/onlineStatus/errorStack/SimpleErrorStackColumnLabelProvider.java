/*
 * Base label provider for error stack table columns. Each instance is bound to one safety
 * parameter and one column, and shows that parameter's value for an ErrorStackEntry row.
 * Subclasses override getText to transform the value, and the tooltip code here calls the
 * overridden getText, so it works on the text actually displayed. Tooltips combine the cell text,
 * when it is too wide for the column, with a remedy looked up for the entry.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.errorStack;

import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.parser.ErrorStackHelper;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackEntry;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.wb.swt.ResourceManager;

public class SimpleErrorStackColumnLabelProvider extends ColumnLabelProvider
{
	private final TableViewerColumn _tableViewerColumn;
	private final SafetyParameterNames _safetyParameterName;
		
	public SimpleErrorStackColumnLabelProvider(SafetyParameterNames safetyParameterName, TableViewerColumn tableViewerColumn)
	{
		_safetyParameterName = safetyParameterName;
		_tableViewerColumn = tableViewerColumn;
	}
	
	/**
	 * Returns an empty string, never null, both for rows that are not ErrorStackEntry and for a
	 * missing parameter, so callers can use the result directly.
	 */
	protected String getErrorStackValueFromModel(Object element, SafetyParameterNames safetyParameterName)
	{
		String value = null;
		if (element instanceof ErrorStackEntry)
		{
			ErrorStackEntry entry = (ErrorStackEntry)element;
			value = SafetyCardConfigUtil.getParameterValue(entry, safetyParameterName.getParamName());
		}
			
		return value != null ? value : ""; //$NON-NLS-1$
	}

	protected String getRemedy(Object element)
	{
		String remedy = null;
		if (element instanceof ErrorStackEntry)
		{
			ErrorStackEntry entry = (ErrorStackEntry)element;
			String offset = SafetyCardConfigUtil.getParameterValue(entry, SafetyParameterNames.ERROR_STACK_OFFSET.getParamName());
			String index  = SafetyCardConfigUtil.getParameterValue(entry, SafetyParameterNames.ERROR_STACK_INDEX.getParamName());
			// The remedy is looked up by the entry's offset and index values, not by the column's
			// own parameter, so every column shows the same remedy for a given row.
			remedy = ErrorStackHelper.getInstance().getRemedy(offset, index);
		}
			
		return remedy != null ? remedy : ""; //$NON-NLS-1$
	}

	@Override
	public String getText(Object element)
	{
		return getErrorStackValueFromModel(element, _safetyParameterName);
	}
	
	
	   @Override
	    public String getToolTipText(Object element)
	    {
	        int colWidth = _tableViewerColumn.getColumn().getWidth();
	        String text = getText(element);
	        // The GC is created on the viewer's control only to measure the text in that control's
	        // font. It is disposed right away because it holds a native resource.
	        GC gc = new GC(_tableViewerColumn.getViewer().getControl());
	        Point extent = gc.textExtent(text);
	        gc.dispose();
	        
	        StringBuilder tooltipBuilder = new StringBuilder();
	        
	        String remedy = getRemedy(element);
	        
	        boolean displayText = false;
	        
	        // Example: text 120 pixels wide in an 80-pixel column is repeated in the tooltip,
	        // while text that fits, or blank text, is left out.
	        if (extent.x > colWidth && !text.isBlank())
	        {
	        	displayText = true;
	            tooltipBuilder.append(text);
	        }
	        
	        if (!remedy.isBlank())
	        {
	        	// write remedy to tooltip text
	        	if(displayText)
	        		tooltipBuilder.append("\n\n"); //$NON-NLS-1$
	        	
	        	tooltipBuilder.append(Messages.SimpleErrorStackColumnLabelProvider_TooltipText_Remedy);
	        	tooltipBuilder.append("\n"); //$NON-NLS-1$
	        	tooltipBuilder.append(remedy);
	        }
	        
	        // The result is empty when the text fits and there is no remedy.
	        return tooltipBuilder.toString();
	    }
	    
	    public Image getToolTipImage(Object object)
	    {
	    	String remedy = getRemedy(object);
	    	// The info icon appears exactly when getToolTipText adds a remedy section.
	    	if(!remedy.isBlank())
	    		return ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/cards/info_icon.png"); //$NON-NLS-1$ //$NON-NLS-2$
	    	else	
	    		return null;
	    }

	public TableViewerColumn getTableViewerColumn()
	{
		return _tableViewerColumn;
	}

	public SafetyParameterNames getSafetyParameterName()
	{
		return _safetyParameterName;
	}
	
}
