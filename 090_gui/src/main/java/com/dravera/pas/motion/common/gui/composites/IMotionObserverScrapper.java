/*
 * Finds every IMotionObserver in a widget tree, including controls nested at any depth and data
 * objects attached to table rows. The search appends to one shared list in depth-first order. The
 * root composite goes last if it is an observer.
 */
package com.dravera.pas.motion.common.gui.composites;

import com.dravera.pas.motion.common.logic.observe.IMotionObserver;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Helper class for obtaining the contents of a tab page.
 */
public class IMotionObserverScrapper
{
	public static List<IMotionObserver> getObserversFromComposite(final Composite composite) 
	{
		List<IMotionObserver> list = new ArrayList<IMotionObserver>();
		if(composite != null) 
		{
			final Control[] children = composite.getChildren();
			list = getIMotionObservers(children, list);
			
			if (composite instanceof IMotionObserver) 
			{
				IMotionObserver observer = (IMotionObserver) composite;
				list.add(observer);
			}
		}
		return list;
	}	
	
	/**
	 * An SWT Table is also a Composite, so a Table child has its child controls searched and then
	 * its row data scanned.
	 */
	private static List<IMotionObserver> getIMotionObservers(final Control[] children, final List<IMotionObserver> list) 
	{
		if(children != null ) 
		{
			for(Control child : children) 
			{
				if(child instanceof IMotionObserver)
				{
					IMotionObserver observer = (IMotionObserver) child;
					list.add(observer);
				}
				
				if(child instanceof Composite)
				{
					Composite composite = (Composite) child;
					final Control[] grandchildren = composite.getChildren();
					getIMotionObservers(grandchildren, list);
				}
				
				if(child instanceof Table)
				{
					Table table = (Table) child;
					final TableItem[] grandchildren = table.getItems();
					getIMotionObservers(grandchildren, list);
				}
			}
		}
		else 
		{
			return list;
		}
		
		return list;
	}
	
	/**
	 * Only row data is checked. Rows with data of any other type, or with none, are skipped.
	 */
	private static List<IMotionObserver> getIMotionObservers(final TableItem[] children, final List<IMotionObserver> list) 
	{
		if(children != null ) 
		{
			for(TableItem row : children) 
			{
				final Object rowData = row.getData();
				if(rowData instanceof IMotionObserver)
				{
					final IMotionObserver observer = (IMotionObserver) rowData;
					list.add(observer);
				}
			}
		}
		else 
		{
			return list;
		}
		
		return list;
	}
}
