/*
 * Lets the user choose the password level applied to the upload device before synchronising.
 * initPage decides whether the page is shown at all: only a compare task with cached status OK and
 * a sync flag other than READ builds the selection composite. A READ sync silently sets READONLY,
 * and every other case moves on to the next page. nextButtonPressed writes the chosen level to the
 * model without undo support and advances only when the password validates.
 */
package com.dravera.pas.motion.safetycard.common.gui.connections.sync.wizard.pages;

import com.dravera.pas.motion.common.gui.connections.synch.CompareTask;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.AConfigSyncWizard;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.ASyncWizardPage;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.model.SyncFlagType;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.passwords.PasswordLevelSelectComposite;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.model.SetPasswordLevelModifier;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPasswordUtils;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;
import java.util.Objects;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class PasswordEntryPage  extends ASyncWizardPage<SafetyCard>
{
	private PasswordLevelSelectComposite passwordComp;
	
	public PasswordEntryPage(AConfigSyncWizard<SafetyCard> wiz) 
	{
		super("PasswordEntryPage", wiz); //$NON-NLS-1$
		setMessage(Messages.SafetyCard_Sync_Wizard_Password_Page_Titlearea_Message);
	}

	public void createControl(Composite parent) 
	{
		super.createControl(parent);

	}

	/**
	 * Next is always enabled; the real gate is nextButtonPressed, which stays on this page when
	 * the password does not validate.
	 */
	public boolean canFlipToNextPage()
	{
		return true;
	}

	public boolean isPageComplete()
	{
		return matchingPassword();
	}
	
	
	/**
	 * Stays false until initPage has created the composite, so a skipped page is never complete.
	 */
	private boolean matchingPassword()
	{
		if(passwordComp != null && passwordComp.validatePassword())
		{
			return true;
		}
		return false;
	}

	
	/**
	 * Finishing from this page is never allowed; the wizard has to move on to later pages.
	 */
	public boolean canFinish() 
	{
		return false;
	}
	
	@Override
	public boolean nextButtonPressed()
	{
		boolean result = false;
		try
		{
			if(matchingPassword())
			{
				// The level is applied to the upload device, not the local device, using the level
				// selected in the composite.
				SetPasswordLevelModifier pwlm = new SetPasswordLevelModifier( (SafetyCard) _syncWizard.getUploadDevice(),
																			  passwordComp
																				.getPasswordLevel());
				EMFResourceModifier.modifyWithoutUndoRedoSupport(pwlm);
				result = super.nextButtonPressed();
			}
		} 
		catch (ExecutionException e)
		{
			// On failure the user is told, and result stays false, so the wizard remains on this
			// page.
			MotionMessageBox.showMessage(Messages.SafetyCard_sync_wizard_Password_Page_Failed_To_Set_Password);
		}
		return result;
	}

	
	public void initPage()
	{
		// The page is skipped unless the non-READ branch below builds the password composite.
		boolean skipPage = true;
		
		if (_syncWizard.getCompareTask() != null)
		{
			CompareTask.DeviceStatus cachedDeviceStatus = _syncWizard.getCompareTask()
					.getCachedDeviceStatus();
			if (cachedDeviceStatus == CompareTask.DeviceStatus.OK)
			{
				if(Objects.equals(SyncFlagType.READ, 
								  _syncWizard.getSyncFlag()))
				{
					try
					{
						// A READ sync needs no password choice, so READONLY is set directly. A
						// failure here is only logged, and the page is still skipped.
						SetPasswordLevelModifier pwlm = new SetPasswordLevelModifier( (SafetyCard) _syncWizard.getUploadDevice(),
																					  PasswordLevel.READONLY);
						EMFResourceModifier.modifyWithoutUndoRedoSupport(pwlm); 
					}
					catch (ExecutionException e)
					{
						MotionLogger.logError("Failed to init password level read-only during upload of safety config", 
										      "com.dravera.pas.motion.safetycard.common.gui",
										      e);
					}
				}
				else
				{
					SafetyCard uploadDevice = (SafetyCard) _syncWizard.getUploadDevice();
					
					List<PasswordLevel> safetyCardPasswordLevels = SafetyCardUIUtils
							.getSafetyCardPasswordLevel(uploadDevice);
					
					// The composite is filled with the device's available levels, its current
					// level and password, and its current password level.
					passwordComp = new PasswordLevelSelectComposite(getPageComposite(), 
																	SWT.NONE, 
																	safetyCardPasswordLevels, 
																	SafetyCardUIUtils.getSafetyCardPasswordLevelAndPassword(uploadDevice), 
																	false, 
																	SafetyCardPasswordUtils.getPasswordLevel(uploadDevice),
																	true);
					
					skipPage = false;
					super.initPage(); 
				}
			}
		}
		
		if(skipPage)
		{
			// Skipping is done by immediately showing the next page in place of this one.
			getContainer().showPage(getNextPage());
		}
	}
	
}
