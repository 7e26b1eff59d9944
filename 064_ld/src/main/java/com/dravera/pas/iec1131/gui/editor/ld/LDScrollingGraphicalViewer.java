/*
 * Graphical viewer for the ladder editor that installs its own domain event dispatcher whenever an
 * edit domain is set. The dispatcher and the viewer share one tooltip helper, created lazily the
 * first time the dispatcher asks for it. Hover tracking is passed on only while the default
 * selection tool is active.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.platform.gui.tooltip.ActivatableToolTipHelper;

import org.eclipse.draw2d.ToolTipHelper;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.parts.DomainEventDispatcher;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.events.MouseEvent;

/**
 * Scrolling graphical viewer with its own tooltip helper; the hover source is only
 * updated while the default selection tool is active.
 */
public class LDScrollingGraphicalViewer extends ScrollingGraphicalViewer
{
	/**
	 * Created by the dispatcher's getToolTipHelper and null until then, so the public getter at
	 * the end of the class can return null.
	 */
	private ToolTipHelper ttHelper;
	private DomainEventDispatcher dispatcher;
	private EditDomain editDomain;
	
	public void setEditDomain(EditDomain domain)
	{
		editDomain = domain;
		dispatcher = new LDEventDispatcher(domain, this);
		getLightweightSystem().setEventDispatcher(dispatcher);
	}
	
	public EditDomain getEditDomain()
	{
		return editDomain;
	}
	
	protected DomainEventDispatcher getEventDispatcher()
	{
		return dispatcher;
	}
	
	private class LDEventDispatcher extends DomainEventDispatcher 
	{
		public LDEventDispatcher(EditDomain domain, EditPartViewer viewer) {
			super(domain, viewer);
		}
		
		protected ToolTipHelper getToolTipHelper() 
		{
			
			if (ttHelper == null)
				ttHelper = new ActivatableToolTipHelper(control);
			return ttHelper;
		}
		
		/**
		 * With any other tool active the hover source is left as it was, so no new tooltip target
		 * is picked up.
		 */
		protected void updateHoverSource(MouseEvent event) {
			DomainToolType activeTool = LadderUtility.getActiveTool(LDScrollingGraphicalViewer.this.getEditDomain());
			if(activeTool == DomainToolType.DEFAULT_SELECTION)
				super.updateHoverSource(event);
		}
	}
	
	/** 
	 * Retrieves the tooltip helper
	 * @return ToolTipHelper
	 */
	public ToolTipHelper getToolTipHelper()
	{
		return ttHelper;
	}
}
