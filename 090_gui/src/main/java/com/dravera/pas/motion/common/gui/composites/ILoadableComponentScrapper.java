package com.dravera.pas.motion.common.gui.composites;

import com.dravera.pas.motion.common.gui.controls.ILoadableComponent;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Helper class for obtaining the contents of a tab page.
 */
public class ILoadableComponentScrapper
{

	/**
	 * Returns the loadable components in depth-first order, with the composite itself last if it
	 * is loadable. A null composite gives an empty list.
	 */
	public static List<ILoadableComponent> getComponentsFromComposite(final Composite composite) 
	{
		List<ILoadableComponent> list = new ArrayList<ILoadableComponent>();
		if(composite != null) 
		{
			final Control[] children = composite.getChildren();
			list = getILoadableComponents(children, list);
			
			if (composite instanceof ILoadableComponent) 
			{
				ILoadableComponent observer = (ILoadableComponent) composite;
				list.add(observer);
			}
		}
		return list;
	}	
	
	/**
	 * Fills and returns the same list. A child that is both loadable and a Composite is added and
	 * then searched further.
	 */
	private static List<ILoadableComponent> getILoadableComponents(final Control[] children, final List<ILoadableComponent> list) 
	{
		if(children != null ) 
		{
			for(Control child : children) 
			{
				if(child instanceof ILoadableComponent)
				{
					ILoadableComponent component = (ILoadableComponent) child;
					list.add(component);
				}

				if(child instanceof Composite)
				{
					Composite composite = (Composite) child;
					final Control[] grandchildren = composite.getChildren();
					getILoadableComponents(grandchildren, list);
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
