/*
 * Builds the home page of a safety card editor: a two-column area with the card picture on the
 * left and a Card Information group on the right. The rows of the group come from three sources:
 * the SafetyCardInformation model held by the controller, the SafetyCard model reached through its
 * card controller, and DataDefinitionFunctionController lookups that turn order numbers and
 * firmware versions into display names. Most rows are disabled text fields filled once while the
 * page is built. The online firmware field is the one that changes later: a repeating timer on the
 * default display rewrites it until that field is disposed.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.validation.NumberOnlyListener;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyTextField;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardImageFactory;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardStringUtils;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardHomeController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Base Safety Card Component for the SafetyCardHome view
 */
public class SafetyCardHomeComponent extends ABaseSafetyCardComponent{
	
	/**
	 * Shared by every field made through addReadOnlyTextFieldWithData: this layout goes on each
	 * field's wrapping composite and _layoutData on each Text. Their margins and size hints are
	 * set once in the constructor.
	 */
	GridLayout _gridLayout = new GridLayout();
	GridData _layoutData = new GridData (SWT.LEFT, SWT.TOP, true, true);
	
	/**
	 * Kept so the polling timer in addDetails can rewrite it; it starts with the unknown/offline
	 * message.
	 */
	private Text _textFirmware = null;
	
	
	/**
	 * The same controller passed to the base constructor, cast once here; any controller that is
	 * not a SafetyCardHomeController makes the constructor throw ClassCastException.
	 */
	private SafetyCardHomeController _controller;
	

	public SafetyCardHomeComponent(IBaseComponentController controller) {
		super(controller,true);

		_controller = (SafetyCardHomeController) controller;
		_gridLayout.marginHeight = 6;
		_gridLayout.marginWidth = 0;
		_layoutData.widthHint = 300;
		_layoutData.horizontalIndent = 12;
	}
	
	@Override
	public void addContents(Composite contentArea) {
		// Two columns, so the image composite and the details group sit side by side; the call
		// order below decides which is on the left.
		contentArea.setLayout(new GridLayout (2, false));

		addImage(contentArea);
		addDetails(contentArea);
		
	}
	
	private void addImage(Composite contentArea) {
		Composite imageComp = new Composite (contentArea, SWT.NONE);
		GridData imgGD = new GridData(SWT.LEFT, SWT.FILL, false, false);
		imageComp.setLayout(new GridLayout());
		imageComp.setLayoutData(imgGD);
		setImage(imageComp);
	}

	private void setImage(Composite imageComp) {
		// The picture is chosen by the order number of the information model; when the factory
		// returns null the label stays empty and only an info message is logged.
		SafetyCardInformation information = (SafetyCardInformation) _controller.getModel();
		String orderNumber = information.getOrderNumber();
		
		Label imgLbl = new Label(imageComp, SWT.NONE);
		Image safetyCardImage = SafetyCardImageFactory.createSafetyCardImage(orderNumber);
		if (safetyCardImage != null) {
			imgLbl.setImage(safetyCardImage);
		} else {
			MotionLogger.logInfo("SafetyCard Homepage image is not set", 
					"com.dravera.pas.motion.safetycard.common.gui");
		}
	}

	private void addDetails(Composite contentArea) {
		Group detailsGrp = new Group (contentArea, SWT.NONE);
		detailsGrp.setText(Messages.Card_Information);
		detailsGrp.setLayout(new GridLayout(2, false));
		GridData dtlsGD = new GridData(SWT.LEFT, SWT.TOP, false, false);
		detailsGrp.setLayoutData(dtlsGD);
		// Both rows are read-only, so the numeric flag on the Serial_Number row adds no
		// NumberOnlyListener, because addRow attaches it only to editable numeric rows; the name
		// is capped at 20 characters.
		SafetyTextField nameField = addRow (detailsGrp , Messages.Card_Name, 3, true, false);
		nameField.setMaximumCharacters(20);

		addRow (detailsGrp ,Messages.Serial_Number, 5, true, true);
		addUserFriendlyCardTypeAndOrderNumberTextField(detailsGrp);
		
		SafetyCardInformation information = (SafetyCardInformation) _controller.getModel();
		
		String fwVersion = information.getVersion();
		// The raw version string from the model is shown through its user-friendly name, not as
		// stored.
		String userFriendlyFwVersion = DataDefinitionFunctionController.getInstance().getUserFriendlyFirmwareVersionName(fwVersion);
		
		addReadOnlyTextFieldWithData(detailsGrp, Messages.Card_Firmware, userFriendlyFwVersion, _layoutData, _gridLayout);
		
		// Keeps the offline placeholder until the first poll returns a non-null version.
		_textFirmware = addReadOnlyTextFieldWithData(detailsGrp, Messages.Card_Firmware_Online, Messages.FSoE_Address_UnknownOffline, _layoutData, _gridLayout);
		
		SafetyCard card = _controller.getCardController().getSafetyCardModel();
		String safetyCrc = SafetyCardStringUtils.createSafetyCrcDisplayHexString(card);
		addReadOnlyTextFieldWithData(detailsGrp, Messages.Safety_CRC, safetyCrc, _layoutData, _gridLayout);
		
		// Poll the online firmware version until the field is disposed
		final Display display = Display.getDefault();
		// The first check runs after 500 ms, then every 1000 ms on the UI thread. The runnable
		// reschedules itself only while the field is alive, and a null version leaves the last
		// shown text in place.
		display.timerExec(500, new Runnable(){

			@Override
			public void run() {
				if(_textFirmware.isDisposed() == false){
					String firmwareVersion = SafetyCardConfigUtil.getFirmwareVersionOnline(_controller.getSafetyCard());
					if(firmwareVersion != null){
						_textFirmware.setText(firmwareVersion);
					}
					display.timerExec(1000, this);
				}
			}
		});
		
		
	}
	
	  private void addUserFriendlyCardTypeAndOrderNumberTextField(Group detailsGrp)
	  {
		// Exceptions from the controller or the name lookup are wrapped, logged and not rethrown,
		// so the rest of the details group is still built.
		try {
			int orderNumber = getController().getCardOrderNumber();
			String firmwareVersion = getController().getCardFirmwareVersion();
			String cardName = DataDefinitionFunctionController.getInstance().getUserFriendlyCardNameForOrderNumber(orderNumber, firmwareVersion);
			
			addReadOnlyTextFieldWithData(detailsGrp, Messages.Card_Type, cardName, _layoutData, _gridLayout);
		    
		} catch (Exception e) {
			MotionLogger.logError(new Exception("Error retrieving type from database", e)); //$NON-NLS-1$
		}
	  }
	  
	  /**
	   * Puts a label in the first column and, in the second, a composite holding a disabled
	   * bordered Text with the given data; the Text is returned so callers can change it later.
	   * SWT's setText rejects null, so data must be non-null.
	   */
	  private Text addReadOnlyTextFieldWithData(Composite parent,String title, String data, GridData gd, GridLayout gl){
			generateLabelAndSetNameForLabel(parent,title);
			Composite comp = new Composite(parent, SWT.NONE);
			comp.setLayout(gl);
			Text text = new Text(comp,SWT.BORDER);
			text.setEnabled(false);
			text.setText(data);
			text.setLayoutData(gd);
			return text;
		}
		
	/**
	 * Both the changeable and the permanent read-only flags follow isReadOnly. Example: the serial
	 * number row passes isReadOnly true and isNumeric true, so the digit filter is skipped because
	 * nothing can be typed there.
	 */
	private SafetyTextField addRow(Composite parent,String name, int emfFeatureID,boolean isReadOnly, boolean isNumeric){
		generateLabelAndSetNameForLabel(parent,name);
		SafetyTextField stf = new SafetyTextField(parent,getController(),getTitleArea(), emfFeatureID,""); //$NON-NLS-1$
		stf.setReadOnly(isReadOnly);
		stf.setPermanentlyReadOnly(isReadOnly);
		if(isNumeric&&!isReadOnly){
			stf.addKeyListener(new NumberOnlyListener(false, false));
		}
		return stf;
	}
	/**
	 * Generates the label
	 * @param parent The composite parent
	 * @param name String for the label
	 */
	private void generateLabelAndSetNameForLabel(Composite parent,String name) {
		Label nameLbl = new Label(parent, SWT.NONE);
		nameLbl.setText(name);
	}

	
	@Override
	public List<EObject> getModelObjectsToObserve() {
		// Holds the controller's model only when it is a SafetyCardInformation; otherwise the list
		// is empty, never null.
		List<EObject> objects = new ArrayList<EObject>();
		EObject model = getController().getModel();
		if(model instanceof SafetyCardInformation){
			objects.add(model);
		}
		return objects;
	}

	@Override
	public EObject getPropertiesItem() {
		// The whole SafetyCard model, not just its information object, is this page's properties
		// item.
		return _controller.getCardController().getSafetyCardModel();
	}

	@Override
	public SafetyComponentType getComponentType() {
		return SafetyComponentType.HOME;
	}

	@Override
	public Image getIcon() {
		return ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/outline/safetycard.png");
	}
	
	@Override
	public String getLongName()
	{
		return com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Safety_Card;
	}
	
	@Override
	public String getOutlineItemName() {
		// Reads the name through the card controller on every call, so it reflects the model's
		// current value.
		return _controller.getCardController().getSafetyCardModel().getInformation().getName();
	}

	@Override
	public SafetyCardHomeController getController() {
		// Narrows the base controller; the cast holds because the constructor already required a
		// SafetyCardHomeController.
		return (SafetyCardHomeController)super.getController();
	}
}
