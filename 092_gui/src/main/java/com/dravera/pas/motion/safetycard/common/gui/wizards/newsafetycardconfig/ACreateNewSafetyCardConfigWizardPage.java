package com.dravera.pas.motion.safetycard.common.gui.wizards.newsafetycardconfig;

import com.dravera.pas.motion.common.gui.extwizard.APASmotionWizardPage;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.project.CreateNewSafetyCardConfigController;

/**
 * Base class for the pages of the wizard creating a new safety card configuration.
 */
public abstract class ACreateNewSafetyCardConfigWizardPage extends
											APASmotionWizardPage {

	protected final CreateNewSafetyCardConfigController _controller;


	/**
	 * Used for initializing the layout just once.
	 */
	protected boolean _initPage = true;


	/**
	 * Every page shares the same controller, so settings made on one page are visible to the
	 * others.
	 */
	protected ACreateNewSafetyCardConfigWizardPage(CreateNewSafetyCardConfigController controller, String pageName) {
		super(pageName);
		this.setTitle(Messages.CreateNewSafetyCardConfigWizard_Title);
		this._controller = controller;

	}


}
