/*
 * Wraps another section-based safety function component and passes almost every call through to
 * it, so subclasses can add controls around the wrapped content. Because the decorator is itself a
 * component with sections, decorators can be stacked. Name, icon, control, title area, image
 * composite and observer all come from the directly wrapped component. Long name and the
 * boolean-parameter control maps come instead from the innermost host that getHostComponent finds.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.decorators;

import com.dravera.pas.motion.common.logic.observe.IMotionObserver;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ISafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.DynamicImageComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import java.util.Map;
import java.util.Observable;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public abstract class ASafetyFunctionDecorator extends ASafetyFunctionComponentWithSections implements
		IComponentDecorator
{

	// region RInstanceVariables
	protected final ASafetyFunctionComponentWithSections _safetyFunctionComponent;

	// end region

	protected ASafetyFunctionDecorator(
			final ISafetyFunctionController controller,
			final ASafetyFunctionComponentWithSections safetyFunctionComponent )
	{
		// The decorator is a component in its own right with its own controller; the wrapped
		// component keeps the one it was built with.
		super( controller );
		_safetyFunctionComponent = safetyFunctionComponent;

	}

	/**
	 * Get the long name of sft comp
	 */
	@Override
	public String getLongName()
	{
		// Reads the innermost host, so a decorator stack shows the base component's long name; the
		// cast fails if that host is not an ABaseSafetyCardComponent.
		final ABaseSafetyCardComponent host = (ABaseSafetyCardComponent) getHostComponent();
		return host.getLongName();
	}

	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	@Override
	public String getName()
	{
		return _safetyFunctionComponent.getName();
	}

	/**
	 * Gets the observer.
	 *
	 * @return the observer
	 */
	@Override
	public IMotionObserver getObserver()
	{
		// Observers end up registered on the wrapped component rather than the decorator; update
		// forwards to it for the same reason.
		return _safetyFunctionComponent;
	}

	/**
	 * Update.
	 *
	 * @param o the o
	 * @param arg the arg
	 */
	@Override
	public void update( final Observable o, final Object arg )
	{
		_safetyFunctionComponent.update( o, arg );
	}

	/**
	 * Gets the icon.
	 *
	 * @return the icon
	 */
	@Override
	public Image getIcon()
	{
		return _safetyFunctionComponent.getIcon();
	}

	@Override
	public void populateTopSection( final Composite topSection )
	{
		_safetyFunctionComponent.populateTopSection( topSection );
	}

	@Override
	public void populateLeftMiddleSection( final Composite leftMiddleSection )
	{
		_safetyFunctionComponent.populateLeftMiddleSection( leftMiddleSection );
	}

	@Override
	public void populateRightMiddleSection( final Composite rightMiddleSection )
	{
		_safetyFunctionComponent.populateRightMiddleSection( rightMiddleSection );
	}

	@Override
	public void populateBottomSection( final Composite bottomSection )
	{
		_safetyFunctionComponent.populateBottomSection( bottomSection );
	}

	/**
	 * Gets the dynamic image composite.
	 *
	 * @return the image composite
	 */
	@Override
	public DynamicImageComposite getImageComposite()
	{
		return _safetyFunctionComponent.getImageComposite();
	}

	/**
	 * Gets the host component.
	 *
	 * @return the host component
	 */
	@Override
	public ISafetyCardComponent getHostComponent()
	{
		// Unwraps one level and lets the wrapped decorator do the rest. For A wrapping B wrapping
		// C, A asks B, B finds C is not a decorator and returns C, so A gets C.
		ISafetyCardComponent host = _safetyFunctionComponent;
		if ( host instanceof IComponentDecorator )
		{
			host = ( (IComponentDecorator) host ).getHostComponent();
		}
		return host;
	}

	@Override
	public Composite getControl()
	{
		return _safetyFunctionComponent.getControl();
	}

	@Override
	public Map<String, ASafetyControl[]> getBooleanParamToEnableControlsMap()
	{
		// Both maps come from the innermost host cast to ASafetyFunctionComponent, so every layer
		// of a stack reports the same maps.
		final ASafetyFunctionComponent host = (ASafetyFunctionComponent) getHostComponent();
		return host.getBooleanParamToEnableControlsMap();
	}

	@Override
	public Map<String, ASafetyControl[]> getBooleanParamToDisableControlsMap()
	{
		final ASafetyFunctionComponent host = (ASafetyFunctionComponent) getHostComponent();
		return host.getBooleanParamToDisableControlsMap();
	}

	/**
	 * Creates the dynamic image composite through the decorated component and
	 * stores it there.
	 *
	 * @return the image composite
	 */
	@Override
	public DynamicImageComposite createImageComposite( final Composite middleSection )
	{
		// Storing the composite on the wrapped component means the forwarding getImageComposite
		// returns this same instance.
		final DynamicImageComposite imgCom = _safetyFunctionComponent.createImageComposite( middleSection );
		_safetyFunctionComponent.setImageComposite( imgCom );
		return imgCom;
	}

	@Override
	public void initTitleArea( final boolean needsTitleArea )
	{
		_safetyFunctionComponent.initTitleArea( needsTitleArea );
	}

	@Override
	public ITitleArea getTitleArea()
	{
		return _safetyFunctionComponent.getTitleArea();
	}

	@Override
	public void focusLost()
	{
		_safetyFunctionComponent.focusLost();
	}

	@Override
	public void focusGained()
	{
		// The decorator's inherited focus handling runs before the wrapped component's; focusLost
		// only forwards.
		super.focusGained();
		_safetyFunctionComponent.focusGained();
	}

}
