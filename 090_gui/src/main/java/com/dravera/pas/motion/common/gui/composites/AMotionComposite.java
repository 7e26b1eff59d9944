/*
 * Base for editor tab composites that ties a tab controller to the observer controls found
 * anywhere in the widget tree. The tree is searched by IMotionObserverScrapper for polling and
 * read-only changes, and by ILoadableComponentScrapper for loading. The parameter names of the
 * drive controls become a polling task for the controller's device. Subclasses supply refreshUI
 * and may override the empty connection hooks.
 */
package com.dravera.pas.motion.common.gui.composites;

import com.dravera.pas.motion.common.gui.controls.ADriveObserverControl;
import com.dravera.pas.motion.common.gui.controls.ILoadableComponent;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.observe.IMotionObserver;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.DefaultDrivePollingTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.IPollingTask;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

public abstract class AMotionComposite extends Composite
{
    protected MotionEditorTabController _motionEditorController;
	protected boolean _scrollable = true;
	private boolean _isReadOnly;
	private List<String> _filteredList;

	public AMotionComposite(final Composite parent, final int style)
	{
		super(parent, style);
	}

	/**
	 * Collects the non-empty parameter names of every ADriveObserverControl in the tree and lets
	 * the controller drop the unsupported ones. The result is cached on first call and never
	 * rebuilt here, so controls added later are not polled. The controller must be set before the
	 * first call.
	 */
	protected List<String> getPollingParameters()
	{
		if (_filteredList == null) 
		{
			List<String> listAllParams = new ArrayList<String>();
			if (!isDisposed())
			{
				List<IMotionObserver> motionObservers = IMotionObserverScrapper.getObserversFromComposite(this);
				for (IMotionObserver control : motionObservers) 
				{
					if (control instanceof ADriveObserverControl)
					{
						ADriveObserverControl paramControl = (ADriveObserverControl) control;
						String paramname = paramControl.getDriveParameterName();
						if (paramname != null && paramname.length() > 0) 
						{
							listAllParams.add(paramname);
						}
					}
				}
			}
			_filteredList = _motionEditorController.filterUnsupportedPollingParamaters(listAllParams);
		}
		// A copy is returned so callers cannot change the cache.
		return new ArrayList<String>(_filteredList);
	}

	/**
	 * Returns null when no controller is set, when the device is not a drive, or when this
	 * composite is disposed.
	 */
	public IPollingTask getPollingTask() 
	{
		DefaultDrivePollingTask task = null;
		if (_motionEditorController != null) 
		{
			final MotionDeviceWrapper dev = new MotionDeviceWrapper(_motionEditorController.getDevice());
			if (dev != null && dev.isDrive(false) && !isDisposed()) 
			{
				task = new DefaultDrivePollingTask(getPollingParameters(),
						dev.getDevice());
			}
		}
		return task;
	}

	protected boolean isReadOnly()
	{
		return _isReadOnly;
	}

	/**
	 * Observer controls are updated later on the display thread, but the flag and refreshUI run at
	 * once on the caller's thread. refreshUI can therefore run before the controls change. Only
	 * ADriveObserverControl instances are affected.
	 */
	public void setComponentsInTabReadOnly(final boolean isReadOnly)
	{
		GUIUtils.getDisplay().asyncExec(new Runnable() 
		{
			public void run() 
			{
				List<IMotionObserver> list = IMotionObserverScrapper.getObserversFromComposite(AMotionComposite.this);
				for (IMotionObserver mo : list) 
				{
					if (mo instanceof ADriveObserverControl)
					{
						((ADriveObserverControl) mo).setReadOnly(isReadOnly);
					}
				}
			}
		});

		this._isReadOnly = isReadOnly;
		refreshUI();
	}

	public MotionEditorTabController getMotionEditorController()
	{
		return _motionEditorController;
	}

	public void setMotionEditorController(MotionEditorTabController motionEditorController)
	{
		_motionEditorController = motionEditorController;
	}

	public abstract void refreshUI();

	/**
	 * Calls load on each loadable component in the tree: descendants in depth-first order, then
	 * this composite last if it is loadable itself.
	 */
	public void initLoadableComponents()
	{
        List<ILoadableComponent> loadableComonents = ILoadableComponentScrapper.getComponentsFromComposite(this);
        for (ILoadableComponent component : loadableComonents)
        {
            component.load();
        }
	}

	/**
	 * Empty hook, called on connection close, for subclasses to override.
	 */
	public void handleConnectionClosed()
	{

	}

	public void handleConnectionOpen()
	{

	}

	public boolean isScrollable()
	{
		return _scrollable;
	}

	public void setScrollable(boolean scrollable)
	{
		_scrollable = scrollable;
	}
}
