package com.dravera.pas.profibus.modules.model.util;

import com.dravera.pas.profibus.modules.model.FixedSubmodulePosition;
import com.dravera.pas.profibus.modules.model.PI;
import com.dravera.pas.profibus.modules.model.PII;
import com.dravera.pas.profibus.modules.model.PIO;
import com.dravera.pas.profibus.modules.model.ProcessImage;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;
import com.dravera.pas.profibus.modules.model.ProfibusModulesList;
import com.dravera.pas.profibus.modules.model.Structure;
import com.dravera.pas.profibus.modules.model.i18n.Messages;

import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeValidator;
import org.eclipse.osgi.util.NLS;

/**
 * <!-- begin-user-doc --> The <b>Validator</b> for the model. It validates every class of the model with the default constraints and checks the
 * maximum length of '<em>Longt String</em>' values. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage
 */
public class ProfibusModuleDefinitionValidator extends EObjectValidator {

	/**
	 * The cached instance of this validator.
	 * 
	 */
	public static final ProfibusModuleDefinitionValidator INSTANCE = new ProfibusModuleDefinitionValidator();

	/**
	 * The source of the diagnostics created by this validator.
	 * 
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.dravera.pas.profibus.modules.model";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants. <!-- begin-model-doc --> <!-- end-model-doc -->
	 * 
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class. <!--
	 * begin-model-doc --> <!-- end-model-doc -->
	 * 
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * A reference to the XML type validator.
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected XMLTypeValidator xmlTypeValidator = XMLTypeValidator.INSTANCE;

	/**
	 * Returns the package of this validator switch.
	 *
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	protected EPackage getEPackage() {
		// The package is read fresh on each call rather than cached in a field as the switch and
		// adapter factory do.
		return ProfibusModuleDefinitionPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	protected boolean validate(int classifierID, Object value,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Classes get only the generic EMF constraint checks; the string length check under
		// LONGT_STRING is the only model-specific rule.
		switch (classifierID) {
		case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION:
			return validateProfibusModuleDefinition(
					(ProfibusModuleDefinition) value, diagnostics, context);
		case ProfibusModuleDefinitionPackage.PROCESS_IMAGE:
			return validateProcessImage((ProcessImage) value, diagnostics,
					context);
		case ProfibusModuleDefinitionPackage.STRUCTURE:
			return validateStructure((Structure) value, diagnostics, context);
		case ProfibusModuleDefinitionPackage.PII:
			return validatePII((PII) value, diagnostics, context);
		case ProfibusModuleDefinitionPackage.PIO:
			return validatePIO((PIO) value, diagnostics, context);
		case ProfibusModuleDefinitionPackage.PI:
			return validatePI((PI) value, diagnostics, context);
		case ProfibusModuleDefinitionPackage.PROFIBUS_MODULES_LIST:
			return validateProfibusModulesList((ProfibusModulesList) value,
					diagnostics, context);
		case ProfibusModuleDefinitionPackage.FIXED_SUBMODULE_POSITION:
			return validateFixedSubmodulePosition(
					(FixedSubmodulePosition) value, diagnostics, context);
		// The value is cast to String and then dereferenced for its length, so a null value throws
		// NullPointerException rather than passing.
		case ProfibusModuleDefinitionPackage.LONGT_STRING:
			return validateLongtString((String) value, diagnostics, context);
		// Any classifier this switch does not list passes with no check.
		default:
			return true;
		}
	}

	/**
	 * Validates the every_default_constraint constraint of '<em>Profibus Module Def</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateProfibusModuleDefinition(
			ProfibusModuleDefinition profibusModuleDefinition,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(profibusModuleDefinition,
				diagnostics, context);
	}

	/**
	 * Validates the every_default_constraint constraint of '<em>Process Image</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateProcessImage(ProcessImage processImage,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(processImage, diagnostics,
				context);
	}

	/**
	 * Validates the every_default_constraint constraint of '<em>Structure</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateStructure(Structure structure,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(structure, diagnostics, context);
	}

	/**
	 * Validates the every_default_constraint constraint of '<em>PII</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validatePII(PII pii, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(pii, diagnostics, context);
	}

	/**
	 * Validates the every_default_constraint constraint of '<em>PIO</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validatePIO(PIO pio, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(pio, diagnostics, context);
	}

	/**
	 * Validates the every_default_constraint constraint of '<em>PI</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validatePI(PI pi, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(pi, diagnostics, context);
	}

	/**
	 * Validates the every_default_constraint constraint of '<em>Profibus Modules List</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateProfibusModulesList(
			ProfibusModulesList profibusModulesList,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(profibusModulesList,
				diagnostics, context);
	}

	/**
	 * Validates the every_default_constraint constraint of '<em>Fixed Submodule Position</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateFixedSubmodulePosition(
			FixedSubmodulePosition fixedSubmodulePosition,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(fixedSubmodulePosition,
				diagnostics, context);
	}

	/**
	 * Validates the MaxLength constraint of '<em>Longt String</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLongtString(String longtString,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Only the MaxLength check is made, so its result is the whole result for this data type.
		boolean result = validateLongtString_MaxLength(longtString, diagnostics,
				context);
		return result;
	}

	/**
	 * Validates the MaxLength constraint of '<em>Longt String</em>'.
	 * 
	 * <!-- begin-user-doc --> Reports a violation with a localized message. <!-- end-user-doc -->
	 */
	public boolean validateLongtString_MaxLength(String longtString,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The length counts UTF-16 code units, so characters outside the Basic Multilingual Plane
		// count as two.
		int length = longtString.length();
		// The limit is inclusive: a 1000-character string passes and a 1001-character string
		// fails.
		boolean result = length <= 1000;
		// A violation is reported only when a diagnostic chain is given; with null diagnostics the
		// caller gets false and no message.
		if (!result && diagnostics != null)
			reportMaxLengthViolationLocal(ProfibusModuleDefinitionPackage.Literals.LONGT_STRING,
					longtString, length, 1000, diagnostics, context);
		return result;
	}

	/**
	 * Validates the MaxLength constraint of '<em>Longt String</em>', reporting a violation with the default EMF message.
	 */
	public boolean validateLongtString_MaxLengthGen(String longtString,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Same inclusive limit of 1000 as the localised variant, but this one reports the
		// violation through the inherited EMF message.
		int length = longtString.length();
		boolean result = length <= 1000;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(ProfibusModuleDefinitionPackage.Literals.LONGT_STRING,
					longtString, length, 1000, diagnostics, context);
		return result;
	}
	
	
	/**
	 * Builds the message from the project's own Messages bundle instead of the EMF resource
	 * locator; this is the violation path the validator uses.
	 */
	protected void reportMaxLengthViolationLocal(EDataType eDataType, Object value, int length, int bound,
		      DiagnosticChain diagnostics, Map<Object, Object> context) {
		    // The message gets only the bound as text, for example "1000". The data array still
		    // carries the value, its data type, its actual length and the bound for tools that
		    // read the diagnostic.
		    diagnostics.add
		      (createDiagnosticLocal
		        (Diagnostic.ERROR,
		         DIAGNOSTIC_SOURCE,
		         6,
		         "UI_Properties_MustNotBeGreaterThan",
		         new Object [] { Integer.toString(bound)},
		         new Object [] { value, eDataType, length, bound },
		         context));
		  }
	
	
	/**
	 * Creates a diagnostic whose message is looked up in {@link Messages} and bound with the given substitutions.
	 **/
	protected BasicDiagnostic createDiagnosticLocal(int severity, String source, int code, String messageKey, Object [] messageSubstitutions, Object [] data, Map<Object, Object> context) {
	    // NLS.bind fills the numbered placeholders in the looked-up text with the substitutions in
	    // array order. The context map is accepted but not used.
	    String message = NLS.bind(Messages.getString(messageKey), messageSubstitutions);
		return new BasicDiagnostic(severity, source, code, message, data);
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// This delegates unchanged to the superclass locator; the localised MaxLength message does
		// not go through it.
		return super.getResourceLocator();
	}

} // ProfibusModuleDefinitionValidator
