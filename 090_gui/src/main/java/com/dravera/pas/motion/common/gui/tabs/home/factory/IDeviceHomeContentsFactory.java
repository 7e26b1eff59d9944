package com.dravera.pas.motion.common.gui.tabs.home.factory;

import com.dravera.pas.motion.common.gui.composites.AMotionObserverComponent;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;

import org.eclipse.swt.widgets.Composite;

/**
 * This factory implementation should be implemented
 * for every device that has a unique Home Page UI
 *
 * In order to add Home Page functionality to your
 * device, you should do the following:
 * <ul>
 * <li>Create a sub-class of
 * {@link AMotionObserverComponent}
 * that overrides the doInitControls() and
 * updateUIInternal() methods and create the follwing:
 * <ol>
 * 	<li>A control that contains the device image.
 * 	This control should be created in the
 * 	createImageComponent factory method.</li>
 *  <li>A control that provides important facts
 *  about the device, such as power draw,
 *  temperature, connected drives, connected
 *  modules.</li>
 * </ol>
 * </li>
 * </ul>
 */
public interface IDeviceHomeContentsFactory {

	/**
	 * The image layout component will occupy the top
	 * of the Home Page view and is used to display
	 * a picture of the device for which this Home Page
	 * is presenting information.
	 *
	 * @param parent the parent composite for the image layout
	 *
	 * @return a new instance of the
	 *         {@link AMotionObserverComponent} type
	 *         for this class.  The layout data for
	 *         the returned component does not need to
	 *         be explicitly set, however it can be freely
	 *         modified if necessary.
	 */
	public abstract AMotionObserverComponent createImageComponent(final Composite parent);

	/**
	 * The plate components will occupy a vertical column
	 * on the Home Page view and can have icons, charts,
	 * drop-down lists, checkbox selection groups and other
	 * features integrated.
	 *
	 * @param parent the parent composite for the plate component
	 *
	 * @return a new instance of the
	 *         {@link AMotionObserverComponent} type
	 *         for this class.  The layout data for
	 *         the returned component does not need to
	 *         be explicitly set, however it can be freely
	 *         modified if necessary.
	 */
	public abstract AMotionObserverComponent createPlateComponent(final Composite parent,
            final MotionEditorTabController tabController);

	/**
	 * The device read-only data components will occupy a
	 * vertical column on the Home page, and display relevant
	 * read-only data captured by the device.
	 *
	 * @param parent the parent composite for the read-only data component
	 *
	 * @return a new instance of the
	 *         {@link AMotionObserverComponent} type
	 *         for this class.  The layout data for
	 *         the returned component does not need to
	 *         be explicitly set, however it can be freely
	 *         modified if necessary.
	 */
	public abstract AMotionObserverComponent createDeviceReadOnlyDataComponent(final Composite parent,
			final MotionEditorTabController tabController);

	/**
	 * The Service Tasks components will occupy a
	 * vertical column on the Home page, and display
	 * fields and controls for device service tasks.
	 *
	 * @param parent the parent composite for the service tasks component
	 *
	 * @return a new instance of the
	 *         {@link AMotionObserverComponent} type
	 *         for this class.  The layout data for
	 *         the returned component does not need to
	 *         be explicitly set, however it can be freely
	 *         modified if necessary.
	 */
	public abstract AMotionObserverComponent createServiceTasksComponent(final Composite parent,
			final MotionEditorTabController tabController);

	/**
	 * The LED status components will occupy a
	 * vertical column on the Home page, and display
	 * the current LED status of the motion device.
	 *
	 * @param parent The parent composite for the LED status component
	 *
	 * @return a new instance of the
	 *         {@link AMotionObserverComponent} type
	 *         for this class.  The layout data for
	 *         the returned component does not need to
	 *         be explicitly set, however it can be freely
	 *         modified if necessary.
	 */
	public abstract AMotionObserverComponent createLEDStatusComponent(final Composite parent,
			final MotionEditorTabController tabController);

}
