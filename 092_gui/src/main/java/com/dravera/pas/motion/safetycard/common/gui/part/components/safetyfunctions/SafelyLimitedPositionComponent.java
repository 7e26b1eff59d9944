/*
 * Builds the SLP page and keeps its two set-current-position buttons in step with the card. The
 * left middle section holds the monitor checkbox, a max and a min position field (each followed by
 * a button that copies the current position from a StatDataStore into it) and a units warning. The
 * right middle section holds the safe-range checkbox, and the bottom holds the delay time.
 * _slpMonitoring picks which of two data stores every lookup uses. addBottomArea adds a stat
 * component and registers connectionStateChanged, and destroyUIControls notifies the listener
 * helper before the base teardown.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.OnlineStatusListenerHelper;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.SafetyCardStatComponent;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.StatDataStore;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafelyLimitedPositionController;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

public class SafelyLimitedPositionComponent extends ASafetyFunctionComponentWithSections
{
	/**
	 * Both buttons stay null until populateLeftMiddleSection runs, which is why every later access
	 * checks them for null or disposal.
	 */
	private Button _setMaxSpeedCurrentPosition;
	private Button _setMinSpeedCurrentPosition;
	/**
	 * Created in addBottomArea; it is null before that, so the focus methods check it.
	 */
	private SafetyCardStatComponent _statComponent;
	private OnlineStatusListenerHelper _onlineStatusListenerHelper;
	/**
	 * True selects getSafelyLimitedPositionMonitorDataStore instead of
	 * getSafelyLimitedPositionDataStore wherever a timestamp, a position or the stat data store is
	 * read.
	 */
	private boolean _slpMonitoring;

	public SafelyLimitedPositionComponent(ISafetyFunctionController controller, boolean slpMonitoring)
	{
		super(controller);
		_slpMonitoring = slpMonitoring;
		// Made in the constructor so the helper exists for both addBottomArea and
		// destroyUIControls.
		_onlineStatusListenerHelper = new OnlineStatusListenerHelper(controller);
	}

	@Override
	public void populateTopSection(Composite topSection)
	{
		LayoutUtils.setGridDataVerticalIndent(topSection, 20);
		LayoutUtils.setGridDataHorizontalAlignment(topSection, SWT.LEFT);

		Composite infoComp = new Composite(topSection, SWT.NONE);
		infoComp.setLayout(new GridLayout(1, false));

		GridData infoCompGD = new GridData();
		// The outer composite reserves 715 pixels across, while the Information group inside is
		// capped at 465 by 40, leaving the rest of the row empty.
		infoCompGD.widthHint = 715;

		infoComp.setLayoutData(infoCompGD);

		Group group = new Group(infoComp, SWT.NONE);
		group.setText(Messages.Information);
		group.setLayout(new GridLayout());
		GridData groupGridData = new GridData();
		groupGridData.verticalAlignment = SWT.TOP;
		groupGridData.heightHint = 40;
		groupGridData.widthHint = 465;
		group.setLayoutData(groupGridData);

		Label label = new Label(group, SWT.WRAP);
		GridData labelData = new GridData(SWT.LEFT, SWT.FILL, true, true);
		label.setLayoutData(labelData);
		label.setText(Messages.SLP_EncoderInfo);
	}

	@Override
	protected void destroyUIControls()
	{
		// The helper was used in addBottomArea to attach connectionStateChanged, so it is notified
		// here before the base class teardown.
		_onlineStatusListenerHelper.onDestroyUIControls();
		super.destroyUIControls();
	}

	public void connectionStateChanged(ConnectionState state)
	{
		// asyncExec runs the update later on the SWT UI thread, the only thread allowed to touch
		// widgets, so this handler works whatever thread calls it.
		GUIUtils.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run()
			{
				SafetyCardInformation safetyCardInformation = _controller.getCardController().getSafetyCardModel().getInformation();
				StatDataStore slpDataStore = _controller.getCardController().getSafelyLimitedPositionDataStore();
				if (_slpMonitoring)
				{
					slpDataStore = _controller.getCardController().getSafelyLimitedPositionMonitorDataStore();
				}
				// Buttons are enabled only when the state is CLOSED, the card information grants
				// FullAccess and the store's timestamp differs from the Not_Available text; for
				// example, a CLOSED connection with full access but a Not_Available timestamp
				// still disables both.
				boolean enabled = state.getState() == ConnectionState.State.CLOSED && SafetyCardPermissions.FullAccess.hasPermission(safetyCardInformation)
						&& !slpDataStore.getTimestamp().equals(Messages.Not_Available);
				// When the queued runnable runs, either button may not exist yet or may be
				// disposed, so each is checked separately.
				if (_setMaxSpeedCurrentPosition != null && !_setMaxSpeedCurrentPosition.isDisposed())
					_setMaxSpeedCurrentPosition.setEnabled(enabled);
				if (_setMinSpeedCurrentPosition != null && !_setMinSpeedCurrentPosition.isDisposed())
					_setMinSpeedCurrentPosition.setEnabled(enabled);
			}
		});
	}

	@Override
	public void populateLeftMiddleSection(Composite middleLeftSection)
	{
		SafetyFunctionCheckBox contMon = new SafetyFunctionCheckBox(middleLeftSection, getController(), getTitleArea(), getController().getConstMonitorParameter());

		GridData contMonLD = new GridData();
		contMonLD.horizontalIndent = 5;

		contMon.setLayoutData(contMonLD);

		SafetyFunctionNumericField maxPosition = new PositionUnitField(middleLeftSection, getController(), getTitleArea(), true, getController().getMaxPositionParameter());
		GridData maxpGD = new GridData();
		maxpGD.verticalIndent = 10;

		maxPosition.setLayoutData(maxpGD);

		_setMaxSpeedCurrentPosition = new Button(middleLeftSection, SWT.NONE);
		_setMaxSpeedCurrentPosition.setImage(ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/CurrentPosition.png"));
		// Button texts use the GUI Messages bundle by its full name because the imported Messages
		// class is the logic bundle.
		_setMaxSpeedCurrentPosition.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Set_Current_Position);
		_setMaxSpeedCurrentPosition.setToolTipText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Current_Position_Max_Tooltip);

		SafetyCardInformation safetyCardInformation = _controller.getCardController().getSafetyCardModel().getInformation();

		String timestamp = _controller.getCardController().getSafelyLimitedPositionDataStore().getTimestamp();
		if (_slpMonitoring)
		{
			timestamp = _controller.getCardController().getSafelyLimitedPositionMonitorDataStore().getTimestamp();
		}
		// Initial enablement checks only permission and timestamp; only connectionStateChanged
		// also requires a CLOSED connection.
		_setMaxSpeedCurrentPosition.setEnabled(SafetyCardPermissions.FullAccess.hasPermission(safetyCardInformation) && !timestamp.equals(Messages.Not_Available));
		_setMaxSpeedCurrentPosition.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// The position is read at click time, so the field gets the store's latest
				// position text, with _slpMonitoring again choosing the store.
				String currentPosition = _controller.getCardController().getSafelyLimitedPositionDataStore().getPos();
				if (_slpMonitoring)
				{
					currentPosition = _controller.getCardController().getSafelyLimitedPositionMonitorDataStore().getPos();
				}
				if (maxPosition != null && !maxPosition.isDisposed())
				{
					maxPosition.getField().setText(currentPosition);
				}
				maxPosition.displayDefaultMessage();
			}

		});

		SafetyFunctionNumericField minPosition = new PositionUnitField(middleLeftSection, getController(), getTitleArea(), true, getController().getMinPositionParameter());
		GridData minpGD = new GridData();
		// The larger indent of 80 leaves room for the max field's button before the min field.
		minpGD.verticalIndent = 80;

		minPosition.setLayoutData(minpGD);

		_setMinSpeedCurrentPosition = new Button(middleLeftSection, SWT.NONE);
		_setMinSpeedCurrentPosition.setImage(ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/CurrentPosition.png"));
		_setMinSpeedCurrentPosition.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Set_Current_Position);
		_setMinSpeedCurrentPosition.setToolTipText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Current_Position_Min_Tooltip);

		// Reuses the timestamp read for the max button, so both buttons start with the same
		// enabled state.
		_setMinSpeedCurrentPosition.setEnabled(SafetyCardPermissions.FullAccess.hasPermission(safetyCardInformation) && !timestamp.equals(Messages.Not_Available));
		_setMinSpeedCurrentPosition.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				String currentPosition = _controller.getCardController().getSafelyLimitedPositionDataStore().getPos();
				if (_slpMonitoring)
				{
					currentPosition = _controller.getCardController().getSafelyLimitedPositionMonitorDataStore().getPos();
				}
				if (minPosition != null && !minPosition.isDisposed())
				{
					minPosition.getField().setText(currentPosition);
				}
				minPosition.displayDefaultMessage();
			}

		});

		// The Warning group holds the SLP_UnitsInfo text; its fixed 200 by 90 size and the
		// wrapping label make the text wrap inside that box.
		Group group = new Group(middleLeftSection, SWT.SHADOW_ETCHED_IN);
		group.setText(Messages.Warning);
		group.setLayout(new GridLayout(1, false));

		GridData groupGD = new GridData();
		groupGD.verticalIndent = 70;
		groupGD.horizontalIndent = 10;
		groupGD.heightHint = 90;
		groupGD.widthHint = 200;

		group.setLayoutData(groupGD);

		Label label = new Label(group, SWT.WRAP);
		GridData labelData = new GridData(SWT.LEFT, SWT.FILL, true, true);
		label.setLayoutData(labelData);
		label.setText(Messages.SLP_UnitsInfo);
		label.pack();
	}

	@Override
	public void populateRightMiddleSection(Composite middleRightSection)
	{
		new SafetyFunctionCheckBox(middleRightSection, getController(), getTitleArea(), getController().getSafeRangeParameter());
	}

	@Override
	public void populateBottomSection(Composite bottomSection)
	{
		SafetyFunctionNumericField stoDelay = new SafetyFunctionNumericField(bottomSection, getController(), getTitleArea(), false, getController().getDelayTimeParameter());
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.RIGHT;
		gd.horizontalIndent = 215;

		stoDelay.setLayoutData(gd);
	}

	@Override
	public void addBottomArea(Composite parentComposite)
	{
		// A bordered strip, 60 pixels high and stretched across the parent, holds the stat
		// component.
		Composite bottomComposite = new Composite(parentComposite, SWT.BORDER);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.heightHint = 60;

		GridLayout statusAndProgressGridLayout = new GridLayout(1, false);

		bottomComposite.setLayout(statusAndProgressGridLayout);
		bottomComposite.setLayoutData(gridData);

		StatDataStore slpDataStore = _controller.getCardController().getSafelyLimitedPositionDataStore();
		if (_slpMonitoring)
		{
			slpDataStore = _controller.getCardController().getSafelyLimitedPositionMonitorDataStore();
		}
		// The stat component gets the same data store chosen by _slpMonitoring, an empty string
		// and a label made of the GUI bundle's Current_Position text plus a colon.
		_statComponent = new SafetyCardStatComponent(_controller, bottomComposite, this, true, slpDataStore, "",
				com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Current_Position + ":", true);
		addChildComponent(_statComponent);
		// Attaching the listener here means connection updates start only after addBottomArea has
		// run; destroyUIControls later passes cleanup to the same helper.
		_onlineStatusListenerHelper.attachListenerToDriveOnlineState(this::connectionStateChanged);
	}

	@Override
	public void updateFromModel()
	{
		super.updateFromModel();

		// Recomputes button enablement from permission and timestamp on each model refresh; unlike
		// connectionStateChanged, it does not look at the connection state, so a refresh can
		// re-enable buttons that the connection handler disabled.
		SafetyCardInformation safetyCardInformation = _controller.getCardController().getSafetyCardModel().getInformation();

		boolean permission = SafetyCardPermissions.FullAccess.hasPermission(safetyCardInformation);
		StatDataStore slpDataStore = _controller.getCardController().getSafelyLimitedPositionDataStore();
		if (_slpMonitoring)
		{
			slpDataStore = _controller.getCardController().getSafelyLimitedPositionMonitorDataStore();
		}
		// Both buttons must exist and not be disposed; if either is missing or disposed, neither
		// is changed.
		if (!isNullOrDisposed(_setMaxSpeedCurrentPosition) && !isNullOrDisposed(_setMinSpeedCurrentPosition))
		{
			boolean availability = !slpDataStore.getTimestamp().equals(Messages.Not_Available);
			_setMaxSpeedCurrentPosition.setEnabled(permission && availability);
			_setMinSpeedCurrentPosition.setEnabled(permission && availability);
		}
	}

	@Override
	public void focusGained()
	{
		super.focusGained();
		// Null until addBottomArea runs, so focus changes before then reach only the base class.
		if (_statComponent != null)
		{
			_statComponent.focusGained();
		}
	}

	@Override
	public void focusLost()
	{
		super.focusLost();
		if (_statComponent != null)
		{
			_statComponent.focusLost();
		}
	}

	@Override
	public SafelyLimitedPositionController getController()
	{
		// Narrows the return type so the SLP parameter getters can be called; the controller must
		// be a SafelyLimitedPositionController or this cast throws.
		return (SafelyLimitedPositionController)super.getController();
	}

	@Override
	public Image getIcon()
	{
		return getImageFromRegistry("/images/safetyfunctions/icons/SLP.png");
	}

	@Override
	public String getLongName()
	{
		return Messages.SLP_LongName;
	}
}
