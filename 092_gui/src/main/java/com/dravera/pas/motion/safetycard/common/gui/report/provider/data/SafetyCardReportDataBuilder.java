/*
 * Builds the data for safety card reports. createPartDataSections picks the safety cards to report
 * on: the card selected in the project tree, or else every card in that item's project. For each
 * card it collects identification rows, parameter sections for units, encoder, motors, reset,
 * reactive current and safety functions, and page images of the IO editor, each group under a
 * fixed string key. While doing so it fills ioConnectionsMap with one connection row per wired
 * function IO, and getIOConnections returns those rows. Both fields are rebuilt on every
 * createPartDataSections call, so read getIOConnections only after that call.
 */
package com.dravera.pas.motion.safetycard.common.gui.report.provider.data;

import com.dravera.pas.motion.common.gui.report.util.ReportUtils;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.report.provider.data.IReportDataBuilder;
import com.dravera.pas.motion.common.logic.report.provider.data.ReportDataSection;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.logic.util.MotionDeviceModuleUtil;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.EnumMessages;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;
import com.dravera.pas.motion.safetycard.common.gui.properties.SafetyFunctionPropertyManager;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardStringUtils;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.model.Util;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOController;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.safety.SafetyLoopExceptionHandler;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardInspector;
import com.dravera.pas.motion.safetycard.common.logic.units.UnitsLabelProvider;
import com.dravera.pas.motion.safetycard.common.logic.units.calculators.ScalingCalculator;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyCardAxisLabelUtil;
import com.dravera.pas.motion.safetycard.common.model.IONames;
import com.dravera.pas.motion.safetycard.common.model.dis.BrakeType;
import com.dravera.pas.motion.safetycard.common.model.dis.CLRFAULT_Reset;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackType;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorType;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.ResetSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.ResetTriggerSS1;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Report data builder whose two non-constant fields hold state from the latest build. They are
 * reassigned at the start of each createPartDataSections call.
 */
public class SafetyCardReportDataBuilder implements IReportDataBuilder {
	/**
	 * Replaced with a fresh empty list at the start of each build, together with ioConnectionsMap.
	 */
	List<LinkedHashMap<String, HashMap<String, List<String>>>> _safetyFunctionIOConnectionsList = null;
	/**
	 * Maps a card's display name to its connection rows. It is null until the first build. Two
	 * cards with the same name share one key, so the later card's rows replace the earlier ones.
	 */
	Map<String, List<SafetyCardConnectionDetailsBean>> ioConnectionsMap = null;
	/**
	 * Padded with a space on each side because it is placed between the motor part and the load
	 * part of the gear ratio text.
	 */
	private final static String RATIO_SEPARATOR = " " + Messages.Ratio_Separator + " ";
 

	/**
	 * Returns one key-to-sections map per card. A card whose identification, function or image
	 * work throws SafetyLoopException is reported to the user and left out of the list. Exceptions
	 * of any other type thrown outside the inner try blocks propagate out of this method.
	 */
	@Override
	public List<HashMap<String, List<ReportDataSection>>> createPartDataSections() {
		// Fresh containers per call, so rows from an earlier report never leak into this one.
		ioConnectionsMap = new HashMap<String, List<SafetyCardConnectionDetailsBean>>();
		_safetyFunctionIOConnectionsList = new ArrayList<LinkedHashMap<String, HashMap<String, List<String>>>>();
		List<HashMap<String, List<ReportDataSection>>> listOfSectionsPerSafetyCard = new ArrayList<HashMap<String, List<ReportDataSection>>>();
		List<SafetyCard> allSafetyCardsInProject = getAllSafetyCardsInProject();
		for (SafetyCard safetyCard : allSafetyCardsInProject) {
								// Connection rows are recorded before any section is built. A card
								// that later fails with SafetyLoopException still has its IO rows
								// in the map.
								ioConnectionsMap.put(safetyCard.getInformation().getName(), updateConnectionListTable(safetyCard));
				
			EList<Function> safetyFunctions = safetyCard.getFunctionsContainer().getFunctions();
			// Sorting decides the order in which the function parameter sections appear after the
			// device sections.
			List<Function> sortedSafetyFunctions =  SafetyCardConfigUtil.sortSafetyFunctions(safetyFunctions);

			HashMap<String, List<ReportDataSection>> partDataSections = null;
			List<ReportDataSection> deviceSections = new ArrayList<ReportDataSection>();
			// One units section per conversion settings entry, each titled with its axis label.
			for (UnitConversionSettings unitConversionSetting : safetyCard.getUnitContainer().getUnits()) {
				deviceSections.add(extractUnitsParameters(safetyCard,unitConversionSetting));
			}			
			// Only legacy cards get an external encoder section. Any exception while building it,
			// such as a non-numeric encoder type, is logged, and the card goes on without that
			// section.
			try {
				if(SafetyCardConfigUtil.isLegacySafetyCard(safetyCard)) {
					deviceSections.add(createExternalEncoderSection(safetyCard));
				}
			} catch (Exception e1) {
				MotionLogger.logError(e1);
				e1.printStackTrace();
			}			
						
			// One motor section per motor. It is built outside any try, so a parse failure here
			// ends the whole build.
			for(Motor motor:safetyCard.getMotorContainer().getMotors()){
				deviceSections.add(createMotorSection(safetyCard,motor));
			}
			deviceSections.add(createResetSection(safetyCard));
			
			// One reactive current section per settings entry, again one per axis.
			for(ReactiveCurrentSettings reactiveCurrent : safetyCard.getReactiveCurrentSettingsContainer().getReactiveCurrentSettings()) {
				deviceSections.add(createReactiveCurrentSection(safetyCard,reactiveCurrent));
			}
			ReportDataSection identificationSection = null;
			// This try covers identification, the function sections and the image rendering. Only
			// SafetyLoopException is caught here.
			try {
				identificationSection = extractIdentificationSection(safetyCard);
				List<ReportDataSection> idList = new ArrayList<ReportDataSection>();
				idList.add(identificationSection);

				partDataSections = new HashMap<String, List<ReportDataSection>>();
				// Consumers find the groups by these three literal keys, so renaming one breaks
				// the lookup on the other side.
				partDataSections.put("IDENTIFICATION_SAFETYCARD_DATA_KEY", idList);
				for(Function function:sortedSafetyFunctions){
					function.getLocation().getY();
					// Only SafetyFunction instances carry safe parameters. Other Function kinds
					// get no parameter section.
					if (function instanceof SafetyFunction) {
						SafetyFunction safetyFunction = (SafetyFunction) function;
						EMap<String, SafeParameter> safetyParameters=safetyFunction.getSafetyParametersContainer().getSafetyParameters();
						ReportDataSection extractParametersFromSafetyCard = extractParametersFromSafetyCard(safetyCard, safetyFunction,safetyParameters);
						deviceSections.add(extractParametersFromSafetyCard);						
					}
				}
				
	
				// deviceSections holds units, encoder, motors, reset, reactive current, then the
				// functions in sorted order.
				partDataSections.put("PARAMETERS_SAFETYCARD_DATA_KEY", deviceSections);
				
				
				ArrayList<ReportDataSection> imagesSectionList = new ArrayList<ReportDataSection>();
				// Renders the card's IO editor off screen, once per card.
				ReportDataSection safetyFunctionEditorImagesSection = createImagesFromSafetyCard(safetyCard);
				imagesSectionList.add(safetyFunctionEditorImagesSection);
				partDataSections.put("SAFETYCARD_REPORT_IMAGES_SECTIONS_KEY", imagesSectionList);
				
				listOfSectionsPerSafetyCard.add(partDataSections);
			} catch (SafetyLoopException e) {
				// The message names only the exception's class, not its text.
				String ERR_MSG=ResourceStringFormatter.formatResource(Messages.Report_SafetyCard_GenerationError,e.getClass().getName());
				if (e instanceof SafetyLoopException) {
					SafetyLoopExceptionHandler.inform(ERR_MSG,false);
				}
				else {
					MotionMessageBox.showMessage(ERR_MSG, SWT.ICON_ERROR);
				}
			}
		}	
		return listOfSectionsPerSafetyCard;		
		}	
 
/**
 * Builds one row for each pair of a function IO and a card IO wired to it. The order follows the
 * function container, not the sorted order used for the sections.
 */
private ArrayList<SafetyCardConnectionDetailsBean> updateConnectionListTable(SafetyCard safetyCard) {
	ArrayList<SafetyCardConnectionDetailsBean> _ioconnectionList=new ArrayList<SafetyCardConnectionDetailsBean>();

	safetyCard.getConnectionsContainer().getConnections();
	EList<Function> functions = safetyCard.getFunctionsContainer().getFunctions();
	// Precomputed wiring map, looked up once per function IO instead of scanning the connections
	// each time.
	Map<FunctionIO, Set<SafetyCardIO>> map = SafetyCardInspector.getFunctionIOToSafetyCardIOsMap(safetyCard);
	
	for(Function function:functions) {
		Function safetyFunction = function;
		
		EList<FunctionIO> functionIOs = safetyFunction.getFunctionIOContainer().getFunctionIOs();
		for (FunctionIO safetyFunctionIO:functionIOs) {
			
			// A null set means the function IO is not wired to any card IO. It produces no rows.
			Set<SafetyCardIO> set = map.get(safetyFunctionIO);
			if (set != null) {
	
			for (SafetyCardIO safetyCardIO : set)
			{
 
				IOType ioType = safetyFunctionIO.getIoType();
				IOSystem ioSystem = safetyCardIO.getIoSystem();

				if (safetyCardIO != null) {
					String ioName = IONames.getDisplayName(safetyFunction, safetyFunctionIO);
					String cardName = safetyCard.getInformation().getName();
					String sFuncName = safetyFunction.getInformation().getName();
					String addrStr = Util.getFriendlyNameForIO(safetyCard, safetyCardIO, false);
					// Non-safety functions keep their plain name and an empty axis label.
					String axisLabel ="";
					// A missing equipment ID becomes an empty string, so the bean never receives
					// null for that column.
					String equipmentId=safetyCardIO.getEquipmentID()==null ? "":safetyCardIO.getEquipmentID();
					if (function instanceof SafetyFunction) {
						int axisId = ((SafetyFunction) function).getAxisID();
						axisLabel = SafetyCardAxisLabelUtil.getAxisLabel(safetyCard, axisId, SafetyCardAxisLabelUtil.AxisLabelFormat.IndexAndLabel);
						// The axis label is joined to the function name with the report's pipe
						// helper, so rows for the same function type on different axes stay
						// distinct.
						sFuncName = ReportUtils.createPipeBetweenStrings(sFuncName, axisLabel);
					}
					// When an alternative FSoE name exists it is appended in parentheses; for
					// example, address A and alternative B give "A (B)".
					String alternativeAddrStr = SafetyCardConfigUtil.getAlternativeFSoEName(safetyCardIO,ioType,ioSystem);
					if (!alternativeAddrStr.equals("")) {
						addrStr = addrStr+" ("+alternativeAddrStr+")";
					}			
					SafetyCardConnectionDetailsBean bean = new SafetyCardConnectionDetailsBean(cardName, ioName, ioType.getName(), sFuncName, addrStr,equipmentId);
					
					_ioconnectionList.add(bean);
				}
			}
			}
		}
	}
	return _ioconnectionList;
	}
/**
 * Returns the map itself, not a copy, as filled by the latest createPartDataSections call. It is
 * null if no build has run yet.
 */
public Map<String, List<SafetyCardConnectionDetailsBean>> getIOConnections() {
	return ioConnectionsMap;
}

	
 

	/**
	 * Produces the unit section for one axis: an info row, the axis model heading with numerator,
	 * denominator, unit and decimals, the derived scaling factor, then the user-defined unit
	 * labels.
	 */
	private ReportDataSection extractUnitsParameters(SafetyCard safetyCard, UnitConversionSettings unitConversionSettings) {
		String axisLabel = SafetyCardAxisLabelUtil.getAxisLabel(safetyCard, unitConversionSettings.getAxisID(), SafetyCardAxisLabelUtil.AxisLabelFormat.IndexAndLabel);	
		String sectionTitle = Messages.Unit_Parameters+" "+axisLabel;
		String title = getFormattedReportTitle(safetyCard,sectionTitle);
		ReportDataSection section = new ReportDataSection(title);
			
		String scalingUnit = SafetyCardConfigUtil.getParameterValue(unitConversionSettings, SafetyParameterNames.UNITS_POSITION_NAME.getParamName());		
		SafetyCardConfigUtil.getParameterValue(unitConversionSettings, SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName());
		SafetyCardConfigUtil.getParameterValue(unitConversionSettings, SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName());

		
		section.addParameter(Messages.Units_Component_Information_Message_Left, Messages.Units_Component_Information_Message_Right);
		// Heading rows use reserved literal keys rather than message texts. The two headings use
		// different suffixes.
		section.addParameter("$subtitle1$", Messages.Axis_model_PSC);
		section.addParameter(Messages.Numerator,SafetyCardConfigUtil.getParameterValue(unitConversionSettings, SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName()));
		section.addParameter(Messages.Denominator, SafetyCardConfigUtil.getParameterValue(unitConversionSettings, SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName()));
		section.addParameter(Messages.Unit, SafetyCardConfigUtil.getParameterValue(unitConversionSettings, SafetyParameterNames.UNITS_POSITION_NAME.getParamName()));
		section.addParameter(Messages.DecimalPoints, SafetyCardConfigUtil.getParameterValue(unitConversionSettings, SafetyParameterNames.UNITS_POSITION_DEC.getParamName()));
		
		// The factor comes from the numerator/denominator settings and is always shown with five
		// decimals; for example, 0.5 becomes "0.50000" and 1/3 becomes "0.33333".
		ScalingCalculator sc = new ScalingCalculator();
		double scaling_factor = sc.calculateScaling(unitConversionSettings);
		DecimalFormat df = new DecimalFormat("0.00000");
		String scalingFactor = df.format(scaling_factor);

		// If the unit is increments itself, the bare factor is shown. Otherwise it is written as a
		// rate; for example, unit "mm" gives "0.50000 <increments text>/mm".
		if(scalingUnit.contentEquals(Messages.Units_Component_Increments)) {
			
		
			section.addParameter(Messages.Units_Component_Scaling_Factor, scalingFactor);
		}else {
			String scalingUnitText =  Messages.Units_Component_Scaling_Factor;
			
			String units_component_Scaling_Message = scalingFactor + " "+ Messages.Units_Component_Increments+ "/"+scalingUnit;
		
			section.addParameter(scalingUnitText, units_component_Scaling_Message);
		}
		
		section.addParameter("$subtitle2$", Messages.User_Defined_Units_Group_Name);
		// The provider is refreshed once and then asked for the label of each of the three unit
		// categories.
		UnitsLabelProvider labelProvider = new UnitsLabelProvider(unitConversionSettings);
		labelProvider.refresh();
		
		String unitPosition = Messages.Units_Component_Position;
		String unitPositionValue = labelProvider.getUnitLabel(UserDefinedUnitCategory.POSITION);
		
		section.addParameter(unitPosition, unitPositionValue);
		
		String unitSpeed = Messages.Units_Component_Speed;
		String unitSpeedValue = labelProvider.getUnitLabel(UserDefinedUnitCategory.SPEED);
		
		section.addParameter(unitSpeed, unitSpeedValue);

		String unitAcceleration = Messages.Units_Component_Acceleration;
		String unitAccelerationValue = labelProvider.getUnitLabel(UserDefinedUnitCategory.ACCELERATION);
		section.addParameter(unitAcceleration, unitAccelerationValue);
		return section;
	}

	/**
	 * The enable row is always written. The encoder details follow only when the encoder is
	 * enabled. The encoder type is stored as an integer string and parsed into the enum, so a
	 * non-numeric value throws, and the caller logs that.
	 */
	private ReportDataSection createExternalEncoderSection(SafetyCard safetyCard) {
		String title = getFormattedReportTitle(safetyCard,Messages.Report_SafetyCard_External_Encoder);
		ReportDataSection section = new ReportDataSection(title);
	
		FeedbackSettings feedback = safetyCard.getFeedback();
		boolean encoderEnabled  = SafetyCardConfigUtil.getParameterBooleanValue(feedback,SafetyParameterNames.ENCODER_ENABLED.getParamName());		
		String enableEncoderKey = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Enable_external_encoder;
		String enableEncoderValue= booleanToString(encoderEnabled);
		section.addParameter(enableEncoderKey, enableEncoderValue);

		if (encoderEnabled  ) {

			String feedbacktype = SafetyCardConfigUtil.getParameterValue(feedback,SafetyParameterNames.ENCODER_TYPE.getParamName());
			String encoderTypeKey = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Encoder_Type;
			// The stored integer code is turned into its enum and then into that enum's display
			// text.
			String encoderTypeValue = EnumMessages.getEnumText(FeedbackType.get(Integer.parseInt(feedbacktype)));
			section.addParameter(encoderTypeKey, encoderTypeValue);

			String numberOfSsiBitsKey = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Number_of_SSI_bits;
			String numberOfSsiBitsValue = SafetyCardConfigUtil.getParameterValue(feedback,SafetyParameterNames.ENCODER_SSIBITS.getParamName());
			section.addParameter(numberOfSsiBitsKey, numberOfSsiBitsValue);
			String incrementsPerRevolutionKey = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Increments_per_revolution;
			String incrementsPerRevolutionValue = SafetyCardConfigUtil.getParameterValue(feedback,SafetyParameterNames.ENCODER_INCREV.getParamName());
			section.addParameter(incrementsPerRevolutionKey, incrementsPerRevolutionValue);
			String maxDeviationKey = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Maximum_Deviation;
			String maxDeviationValue = SafetyCardConfigUtil.getParameterValue(feedback,SafetyParameterNames.ENCODER_MAXDEV.getParamName());
			section.addParameter(maxDeviationKey, maxDeviationValue);
			String encoderOffsetKey = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Enocder_Offset;
			String encoderOffsetValue = SafetyCardConfigUtil.getParameterValue(feedback,SafetyParameterNames.ENCODER_OFFSET.getParamName());
			section.addParameter(encoderOffsetKey, encoderOffsetValue);
			String motorEncoderOffsetKey = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Motor_Encoder_Offset;
			String motorEncoderOffsetValue = SafetyCardConfigUtil.getParameterValue(feedback,SafetyParameterNames.ENCODER_MOTOROFFSET.getParamName());
			section.addParameter(motorEncoderOffsetKey, motorEncoderOffsetValue);
			boolean parameterBooleanValue = SafetyCardConfigUtil.getParameterBooleanValue(feedback,SafetyParameterNames.ENCODER_INVERT.getParamName());
			String invertedRoatationDirectionKey = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Inverted_rotation_direction;
			String invertedRoatationDirectionValue = booleanToString(parameterBooleanValue);
			section.addParameter(invertedRoatationDirectionKey, invertedRoatationDirectionValue);
			
			// Gear ratio example: gear in "3" and gear out "5" give "<motor text>
			// 3<separator><load text> 5".
			String gearRatioKey = Messages.Gear_Ratio;
			String encoderRatioMotor = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Motor_Name_SafetyCard;
			String gearIn = SafetyCardConfigUtil.getParameterValue(feedback,SafetyParameterNames.ENCODER_GEARIN.getParamName());
			String gearOut = SafetyCardConfigUtil.getParameterValue(feedback,SafetyParameterNames.ENCODER_GEAROUT.getParamName());
			String encoderRatioValue = encoderRatioMotor+" "+gearIn+RATIO_SEPARATOR+ com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Load + " "+gearOut;
			section.addParameter(gearRatioKey, encoderRatioValue);
		}
		
		return section;
	}
	
	/**
	 * The motor type and brake type are stored as integer strings and mapped to enum display
	 * texts. A non-numeric value throws NumberFormatException, which the caller does not catch.
	 * The pole count is copied as stored.
	 */
	private ReportDataSection createMotorSection(SafetyCard safetyCard, Motor motor) {
		String axisLabel = SafetyCardAxisLabelUtil.getAxisLabel(safetyCard, motor.getAxisID(), SafetyCardAxisLabelUtil.AxisLabelFormat.IndexAndLabel);	
		String sectionTitle = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Motor_Name_SafetyCard+" "+axisLabel;
		String title = getFormattedReportTitle(safetyCard,sectionTitle);
		ReportDataSection section = new ReportDataSection(title);
		String motorTypeText = EnumMessages.getEnumText(MotorType.get(Integer.parseInt(SafetyCardConfigUtil.getParameterValue(motor,SafetyParameterNames.MOTOR_TYPE.getParamName()))));
		String motorbrakeType = EnumMessages.getEnumText(BrakeType.get(Integer.parseInt(SafetyCardConfigUtil.getParameterValue(motor, SafetyParameterNames.MOTOR_BRAKE.getParamName()))));
		String motorTypeKey = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Motor_Type;
		String motorTypeValue = motorTypeText;
		section.addParameter(motorTypeKey, motorTypeValue);
		String readText = SafetyCardConfigUtil.getParameterValue(motor,SafetyParameterNames.MOTOR_POLES.getParamName());
		String numberOfMotorPoleKey = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Number_of_Motor_Pole;
		String numberOfMotorPoleValue = readText;
		section.addParameter(numberOfMotorPoleKey, numberOfMotorPoleValue);
		String motorHoldingBrakeKey = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Motor_holding_brake;
		String motorHoldingBrakeValue = motorbrakeType ;
		section.addParameter(motorHoldingBrakeKey, motorHoldingBrakeValue);
		return section;
	}

	/**
	 * Both reset triggers are stored as integer codes and shown through their enum texts. As with
	 * the motor section, this runs outside any try in the caller, so a bad code ends the build.
	 */
	private ReportDataSection createResetSection(SafetyCard safetyCard) {
		String title = getFormattedReportTitle(safetyCard,Messages.Report_SafetyCard_Reset);
		ReportDataSection section = new ReportDataSection(title);
		ResetSettings reset = safetyCard.getResetSettings();
		String comboValue = SafetyCardConfigUtil.getParameterValue(reset,SafetyParameterNames.RESET_SS1_RESET.getParamName());
		String ResetTriggerEnumText = EnumMessages.getEnumText(ResetTriggerSS1.get(Integer.parseInt(comboValue)));
		String keySS1Reset = Messages.RESET_Trigger_SS1;
		String valueSS1Reset = ResetTriggerEnumText;
		section.addParameter(keySS1Reset, valueSS1Reset);
		String parameterValue = SafetyCardConfigUtil.getParameterValue(reset,SafetyParameterNames.RESET_CLEAR_FAULT.getParamName());
		String enumText = EnumMessages.getEnumText(CLRFAULT_Reset.get(Integer.parseInt(parameterValue)));
		String keyClearFault = Messages.RESET_Trigger_QUITT_Command;
		String valueClearFault = enumText;
		section.addParameter(keyClearFault, valueClearFault);
		return section;
	}
	
	/**
	 * A single row whose key is the parameter's user-friendly name at index 0. The value gets the
	 * unit text appended; for example, "50" becomes "50 <unit>".
	 */
	private ReportDataSection createReactiveCurrentSection(SafetyCard safetyCard, ReactiveCurrentSettings reactiveCurrentSettings) {
		String axisLabel = SafetyCardAxisLabelUtil.getAxisLabel(safetyCard, reactiveCurrentSettings.getAxisID(), SafetyCardAxisLabelUtil.AxisLabelFormat.IndexAndLabel);	
		String sectionTitle = Messages.Report_SafetyCard_Reactive_Current+" "+axisLabel;
		String title = getFormattedReportTitle(safetyCard, sectionTitle);
		ReportDataSection section = new ReportDataSection(title);
		String key = SafetyParameterNames.REACTIVECURRENTSETTINGS_REACTIVE_CURRENT.getUserFriendlyName(0);		
		String parameterValue0 = SafetyCardConfigUtil.getParameterValue(
				SafetyCardConfigUtil.getParameter(reactiveCurrentSettings, 
						SafetyParameterNames.REACTIVECURRENTSETTINGS_REACTIVE_CURRENT.getParamName()));
		String value = parameterValue0 + " " + Messages.ReactiveCurrentUnit;
		section.addParameter(key,value);
		return section;
	}

	/**
	 * Setpoint settings as a single yes/no row, rendered through booleanToString.
	 */
	private ReportDataSection createSetpointSettingsSection(SafetyCard safetyCard) {
		String title = getFormattedReportTitle(safetyCard, Messages.Report_SafetyCard_Setpoint_Settings);
		ReportDataSection section = new ReportDataSection(title);
		String key = SafetyParameterNames.SETPOINTSETTINGS_SETPOINT.getUserFriendlyName(0);		
		String parameterValue0 = booleanToString(SafetyCardConfigUtil.getParameterBooleanValue(
				safetyCard.getSetpointSettings(),
				SafetyParameterNames.SETPOINTSETTINGS_SETPOINT.getParamName()));
		String value = parameterValue0;
		section.addParameter(key,value);
		return section;
	}
	
	/**
	 * One section per safety function, titled with the function type and name. Each stored
	 * parameter is turned into a display key and value by the property manager, in the EMap's
	 * iteration order.
	 */
	private ReportDataSection extractParametersFromSafetyCard(SafetyCard safetyCard, SafetyFunction safetyFunction, EMap<String, SafeParameter> safetyParameters) {
		ReportDataSection section = null;
		
		String safetyFunctionType = safetyFunction.getSafetyFunctionType().getName();
		String safetyFunctionName = safetyFunction.getInformation().getName();
		int axisId = safetyFunction.getAxisID();
		
		SafetyFunctionType type = safetyFunction.getSafetyFunctionType();
		// SSO and SRL functions are titled without an axis label. Every other type gets the axis
		// index and label appended.
		if(!SafetyFunctionType.SSO.equals(type) && !SafetyFunctionType.SRL.equals(type)  ) {
			String axisLabel = SafetyCardAxisLabelUtil.getAxisLabel(safetyCard, axisId, SafetyCardAxisLabelUtil.AxisLabelFormat.IndexAndLabel);
			safetyFunctionName = ReportUtils.createPipeBetweenStrings(safetyFunctionName, axisLabel);
		}
		
		String title = getFormattedReportTitle(safetyCard, ReportUtils.formatFunctionTypeAndName(safetyFunctionType, safetyFunctionName));
		
		section = new ReportDataSection(title);		
		SafetyFunctionPropertyManager propertyManager = new SafetyFunctionPropertyManager(safetyFunction);
		for (Iterator iterator = safetyParameters.iterator(); iterator.hasNext();) {
			Map.Entry<String, SafeParameter> entry = (Map.Entry<String, SafeParameter>) iterator.next();
			// The property manager decides both the shown name and the formatted value of each
			// parameter.
			AbstractMap.SimpleEntry<String,String> data = propertyManager.getParamNameAndValue(entry.getValue());
			String key= data.getKey();
			String value = data.getValue();
			// An empty key means the property manager produced no display name, and that parameter
			// is left out of the report.
			if(!key.isEmpty())
				section.addParameter(key,value);
		}
		
		return section;
	}
	
	/**
	 * Collects identification rows: project, host module and host device when known, then name,
	 * serial number, card type, firmware versions, CRCs and, for one order number, the FSoE
	 * address. A null card yields a null section. A non-numeric order number throws
	 * NumberFormatException, which is not caught here or by the caller.
	 */
	private ReportDataSection extractIdentificationSection(SafetyCard safetyCard) throws SafetyLoopException {
		ReportDataSection section = null;
		if (safetyCard != null) {
			
			String title = getFormattedReportTitle(safetyCard, Messages.Report_Description);
			section = new ReportDataSection(title);
			
			String name = safetyCard.getInformation().getName();
			// The section's name is set to the card name, separate from its display title.
			section.set_name(name);
			
			int orderNo = Integer.parseInt(safetyCard.getInformation().getOrderNumber());
			String fwNo = safetyCard.getInformation().getVersion();
			DataDefinitionFunctionController.getInstance().getDisplayOrderNumber(orderNo, fwNo);
			// The card type text depends on both the order number and the firmware version.
			String cardType = DataDefinitionFunctionController.getInstance().getUserFriendlyCardNameForOrderNumber(orderNo, fwNo);
			String projectName = "";
			String moduleName = "";
			String driveName = "";
			
			// Project, linked drive and drive module are resolved in a chain. A missing link
			// leaves that value and all later ones empty, and their rows are omitted.
			MotionProject mp = MotionProjectManager.getMotionProject(safetyCard);
			if (mp != null) {
				projectName = mp.getDisplayName();
				
				SafetyCardProjectManager pm = SafetyCardProjectManager.getInstance();
				MotionDevice drive = pm.getLinkedMotionDeviceForSafetyCard(safetyCard);
				if (drive != null) {
					driveName = drive.getName();
					MotionDeviceModule module = MotionDeviceModuleUtil.findMotionDeviceModule(drive);
					if (module != null) {
						moduleName = module.getModuleName();
					}
				}
			}
				
			String title2;
			String value;
			// isBlank also treats whitespace-only names as missing.
			if (!projectName.isBlank()) {
				title2 = Messages.Report_SafetyCard_ProjectName;
				value = projectName;
				section.addParameter(title2,value);
			}
			if (!moduleName.isBlank()) {
				title2 = Messages.Report_SafetyCard_HostDeviceModule_Name;
				value = moduleName;
				section.addParameter(title2,value);
			}			
			if (!driveName.isBlank()) {
				title2 = Messages.Report_SafetyCard_HostDevice_Name;
				value = driveName;
				section.addParameter(title2,value);
			}
			title2 = Messages.Report_SafetyCard_Name;
			value = safetyCard.getInformation().getName();
			section.addParameter(title2,value);
			
			title2 = Messages.Report_SafetyCard_Serial_Number;
			value = safetyCard.getInformation().getSerialNumber();
			section.addParameter(title2,value);
			
			title2 = Messages.Card_Type;
			value = cardType;
			section.addParameter(title2,value);
			
		
			String fwVersion = safetyCard.getInformation().getVersion();
			// The stored firmware string is swapped for its user-friendly name before being shown.
			fwVersion =DataDefinitionFunctionController.getInstance().getUserFriendlyFirmwareVersionName(fwVersion); 
			String keyVersion = Messages.Report_SafetyCard_Version;
			String valueVersion = fwVersion;
			section.addParameter(keyVersion, valueVersion);

			
			String keyVersionOnline = Messages.Report_SafetyCard_Version_Online;
			// The online firmware version is reported separately from the stored one.
			String valueVersionOnline = SafetyCardConfigUtil.getFirmwareVersionOnline(safetyCard);
			section.addParameter(keyVersionOnline, valueVersionOnline);

			String key = Messages.Report_SafetyCard_SafetyCRC;
			
			// Both CRCs are shown as hex display strings built by the string utilities.
			String valueSafetyCrc = SafetyCardStringUtils.createSafetyCrcDisplayHexString(safetyCard);
			section.addParameter(key,valueSafetyCrc );
			
			String keyProjectCrc = Messages.Report_SafetyCard_ProjectCRC;
			String valueProjectCrc = SafetyCardStringUtils.createProjectCrcDisplayHexString(safetyCard);
			section.addParameter(keyProjectCrc, valueProjectCrc);
			
			String orderNumber = safetyCard.getInformation().getOrderNumber();
			// The FSoE address row is added only for cards whose order number text equals this
			// literal exactly.
			if (orderNumber.equals("680120")) {
				String fsoe = SafetyCardStringUtils.createFsoeAddressDisplayInfo(safetyCard);
				section.addParameter(Messages.Safety_FSoE_Addr, fsoe);
			}
		}
		
		return section;
	}
	/**
	 * Renders the card's IO editor without showing it and paints its printable layer into one
	 * image. The image is cut into equal horizontal strips, one per workspace page, and each strip
	 * is saved as a temporary PNG. Parameter keys are page indexes "0", "1" and so on, and values
	 * are the file paths. A page that fails to save is logged and skipped, so the indexes may have
	 * gaps.
	 */
	private ReportDataSection createImagesFromSafetyCard(SafetyCard safetyCard) {
		String title = getFormattedReportTitle(safetyCard, com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.SafetyFunctions);
		
		ReportDataSection result = new ReportDataSection(title);
		
		result.set_name("SAFETYFUNCTION_EDITOR_IMAGES_SECTION");

		// The editor component gets its own controller chain built from the card, separate from
		// any open editor.
		IOController controller = new IOController(new SafetyCardPartController(safetyCard, null));
		IOComponent ioc = new IOComponent(controller);
		
		// A throwaway shell hosts the component so the graphical viewer and its figures can be
		// created and laid out.
		Shell shell = new Shell(GUIUtils.getDisplay());
		shell.setLayout(new GridLayout());
		ioc.initComponentComposite(shell);
		ioc.createContentArea();
		
		// The shell is made fully transparent and 1x1 pixels, so the editor is never seen while it
		// is painted.
		shell.setMaximized(false);
		shell.setAlpha(0);
		shell.setSize(1, 1);
		
		
		// Assumes the viewer's root edit part is a ScalableFreeformRootEditPart. Any other root
		// type throws ClassCastException.
		IFigure figure = ((ScalableFreeformRootEditPart)ioc.getGraphicalViewer().getContents().getParent()).getLayer("Printable Layers");
		
		
		if (figure != null) {

			// Page height example: figure height 2000 over 2 pages gives 1000, so strips start at
			// y = 0 and y = 1000. Integer division drops a remainder; height 2001 loses its last
			// row. A page count of zero throws ArithmeticException.
			int pages = safetyCard.getWorkspaceSettings().getPages();
			
			Rectangle rootFigureBounds = figure.getBounds();

			int halfPageHeight = rootFigureBounds.height / pages;
			int width = rootFigureBounds.width;
			
			Image sourceImage = new Image(shell.getDisplay(), width, rootFigureBounds.height);
			GC sourceGC = new GC(sourceImage);
			SWTGraphics sourceGraphics = new SWTGraphics(sourceGC);
			// The whole layer is painted once, and each page is copied out of this single image.
			figure.paint(sourceGraphics);

			for (int i = 0; i < pages; i++) {
				try {
					String imageFileName = savePage(sourceImage, width, halfPageHeight * i, halfPageHeight);
					result.addParameter(String.valueOf(i), imageFileName);
				} catch (IOException ioEx) {
					MotionLogger.logError(ioEx);
				}
			}
			
			// Disposed only after every page is saved, because savePage reads from sourceImage.
			sourceImage.dispose();
			sourceGC.dispose();
			sourceGraphics.dispose();
		}

		// Disposing the shell also disposes the temporary editor widgets created in it.
		shell.setVisible(false);
		shell.dispose();
	
		return result;
	}

	/**
	 * Copies the strip from yPos to yPos + croppedHeight of the source to the top of a new image.
	 * It saves that image to a fresh temp file, deleted when the JVM exits, and returns the file's
	 * absolute path.
	 */
	private String savePage(Image sourceImage, int width, int yPos, int croppedHeight) throws IOException {
		File tmpFile = File.createTempFile("PSC_", ".png");
		tmpFile.deleteOnExit();
		String imageFileName = tmpFile.getAbsolutePath();

		int y = 0;

		
		Image croppedImage = new Image(null, width, croppedHeight);
		GC croppedImageGC = new GC(croppedImage);
		Graphics croppedImageGraphics = new SWTGraphics(croppedImageGC);
		// The source rectangle (0, yPos, width, croppedHeight) is drawn at (0, y) of the page
		// image at the same size, so no scaling occurs.
		croppedImageGraphics.drawImage(sourceImage, 0, yPos, width, croppedHeight, 0, y, width, croppedHeight);

		ImageLoader imgLoader = new ImageLoader();
		// The pixel data is taken before the image is disposed, and the loader writes it as PNG.
		imgLoader.data = new ImageData[] {croppedImage.getImageData()};
		imgLoader.save(imageFileName,SWT.IMAGE_PNG); 
		croppedImage.dispose();	
		croppedImageGC.dispose();
		croppedImageGraphics.dispose();
		
		return imageFileName;
	}

	/**
	 * Returns the printable layer of whichever graphical viewer is active. Like the image code, it
	 * relies on a ScalableFreeformRootEditPart root.
	 */
	protected IFigure getPrintableFigure() {
		IFigure result = null;
		GraphicalViewer viewer = GEFUtil.getActiveGraphicalViewer();
		RootEditPart rep = viewer.getRootEditPart();
		result = ((ScalableFreeformRootEditPart) rep)
				.getLayer("Printable Layers");
		return result;
	}	
	
	/**
	 * If the selected tree item holds a SafetyCard, only that card is returned. Otherwise every
	 * card of the selected item's project is returned, in the order the UI utility gives them.
	 */
	private List<SafetyCard> getAllSafetyCardsInProject() {
		MotionProject project = MotionProjectManager.getMotionProject(ProjectManagerTreeUtils.getPMCOfSelectedTreeItem());
		List<SafetyCard> safetyCards = new ArrayList<SafetyCard>();
		TreeItem selectedTreeItem = ProjectManagerTreeUtils.getSelectedTreeItem();
		
		if(selectedTreeItem != null && selectedTreeItem.getData() != null) {
			Object modelObject = selectedTreeItem.getData();
			if(modelObject instanceof SafetyCard) {
				safetyCards.add((SafetyCard)modelObject);
				return safetyCards;
			}
		}
		
		safetyCards.addAll(SafetyCardUIUtils.getAllSafetyCardsFromProject(project));
		return safetyCards;
	}
	
	

	/**
	 * Maps true and false to the report's localized texts. The parameter is unboxed, so it must
	 * not be null.
	 */
	private String booleanToString(Boolean value) {
		return value ? Messages.Report_SafetyCard_Parameter_True : Messages.Report_SafetyCard_Parameter_False;
	}
	
	/**
	 * Every section title starts with the formatted card name, joined to the section name by the
	 * pipe helper.
	 */
	private String getFormattedReportTitle(SafetyCard safetyCard, String name) {
		return ReportUtils.createPipeBetweenStrings(getFormattedSafetCardName(safetyCard), name);
	}
	
	/**
	 * Combines the safety card label text with the card's name through the report formatter.
	 */
	private String getFormattedSafetCardName(SafetyCard safetyCard) {
		return ReportUtils.formatSafetyCardName(com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Safety_Card, safetyCard.getInformation().getName());
	}
}
