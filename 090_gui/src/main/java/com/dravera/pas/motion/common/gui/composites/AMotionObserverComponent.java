/*
 * Base for observer parts that are not widgets themselves: each one builds and owns a child
 * Composite with a filled grid layout and the parent's background. The constructor stores the
 * controller and category, lets the subclass design its controls, then runs the first update from
 * the model. The device is always read through the tab controller.
 */
package com.dravera.pas.motion.common.gui.composites;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.observe.IMotionObserver;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public abstract class AMotionObserverComponent implements IMotionObserver
{
	private Composite _motionComposite;
	private MotionDeviceTypeHelper.Category _category;

	protected MotionEditorTabController _tabController;

	public AMotionObserverComponent(final Composite parent, final int style, final MotionEditorTabController motionEditorTabController)
	{
		// The category is null when this constructor is used.
		this(parent, style, motionEditorTabController, null);
	}
	
	public AMotionObserverComponent(final Composite parent, final int style, final MotionEditorTabController motionEditorTabController, final MotionDeviceTypeHelper.Category category)
	{
		// The fields are set before designComponent and updateFromModel run, so those hooks can
		// use them. Subclass field initializers have not run yet at that point.
		_category = category;
		this._tabController = motionEditorTabController;
		_motionComposite = new Composite(parent, style);
		_motionComposite.setLayout(new GridLayout());
		_motionComposite.setLayoutData(LayoutUtils.getFilledGridData());
		_motionComposite.setBackground(parent.getBackground());
		
		designComponent(getComposite());

		updateFromModel();
	}
	
	protected Composite getComposite()
	{
		return _motionComposite;
	}
	
	public MotionDeviceTypeHelper.Category getCategory() 
	{
		return _category;
	}
	
	/**
	 * Read from the controller on each call, never cached.
	 */
	public MotionDevice getDevice()
	{
		return _tabController.getDevice();
	}

	public void setLayoutData(final Object lData) 
	{
		this._motionComposite.setLayoutData(lData);
	}
	
	protected abstract void designComponent(final Composite parent);
	
	public abstract void setComponentsInTabReadOnly(boolean isReadOnly);
}
