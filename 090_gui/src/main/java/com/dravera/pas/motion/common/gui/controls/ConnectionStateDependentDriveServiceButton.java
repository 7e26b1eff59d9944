package com.dravera.pas.motion.common.gui.controls;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This class is responsible for the visualization of a drive's parameter value
 * dependent on the connection state status of the parameters owning device. The
 * visualization describes the following:
 * <ul>
 * <li>An enabled button is visible, if the parameter owning device is connected
 * with drive editor.</li>
 * </ul>
 */
public class ConnectionStateDependentDriveServiceButton extends
		AConnectionStateDependentDriveOberserControl {
	// toolkit used to create the button.
	private final FormToolkit formToolkit = new FormToolkit(Display
			.getCurrent());

	/**
	 * The button.
	 */
	protected Button button;

	/**
	 * Creates a new {@link ConnectionStateDependentDriveServiceButton}.
	 * 
	 * @param parent
	 *            {@inheritDoc}
	 * @param style
	 *            {@inheritDoc}
	 * @param btnText
	 *            the text of the button
	 * @param btnStyle
	 *            the SWT style of the button
	 */
	public ConnectionStateDependentDriveServiceButton(Composite parent,
			int style, String btnText, int btnStyle) {
		super(parent, style);
		addDisposeListener(e -> formToolkit.dispose());

		final GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.horizontalSpacing = 0;

		this.setLayout(gridLayout);

		button = formToolkit.createButton(this, btnText, btnStyle);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1,
				1));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void updateValueWidget() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void updateUnitWidget() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean translateToValue() {
		// The button carries no parameter value, so there is nothing to translate and this always
		// succeeds.
		return true;
	}

	/**
	 * Returns the internal button.
	 * 
	 * @return Returns the button.
	 */
	public Button getButton() {
		return button;
	}

	@Override
	protected void doUpdateControlState(boolean enabled) {
		// Enabling a disposed widget would throw an SWT exception, so the call is skipped once the
		// button is disposed.
		if (!button.isDisposed()) {
			button.setEnabled(enabled);
		}
	}

	@Override
	public Control getParamValueControl() {
		return getButton();
	}

	/**
	 * No mouse hover listener is added for this control.
	 */
	@Override
	protected void initDriveParameterMouseHoverListener() {
	}
}
