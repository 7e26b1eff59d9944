/*
 * Computes MD5-based stamps for safety card models and a table-driven 16-bit CRC for raw bytes.
 * ModelTransformer or CRCSafetyFunctionCalculator turns each stamped part of a card into bytes,
 * which are wrapped in a CRC. The digests of all parts are XORed together with MD5s of the serial
 * and order numbers to give the card's stamp, keyed by its SafetyCardInformation. Project-level
 * stamps XOR those card stamps in turn. A single model object is copied with its own CRC cleared,
 * written to XML, serialized through an ObjectOutputStream and hashed with MD5.
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.model.converter.EMFResourceToXMLStringConverter;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.functions.CRCSafetyFunctionCalculator;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ICRC;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardConfigContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIOsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class CRCCalculator
{

	/** Standard project CRC length. */
	private static final int		STANDARD_PILZ_PROJECT_CRC_LENGTH	= 8;
	
	public final static String CALCULATION_NOT_POSSIBLE = "0";

	/**
	 * Algorithm name passed to MessageDigest.getInstance; a NoSuchAlgorithmException from that
	 * call is rethrown as SafetyLoopException.
	 */
	private static final String		MD5_ALGORITHIM						= "MD5";

	/** Used for CRC16 calculation. */
	private final static int[]		CRC_16_TABLE_1201					=
	{
		0,
		4609,
		9218,
		13827,
		18436,
		23045,
		27654,
		32263,
		36872,
		33289,
		46090,
		42507,
		55308,
		51725,
		64526,
		60943,
		12817,
		8208,
		5651,
		1042,
		31253,
		26644,
		24087,
		19478,
		41497,
		45080,
		34331,
		37914,
		59933,
		63516,
		52767,
		56350,
		25634,
		30243,
		16416,
		21025,
		11302,
		15911,
		2084,
		6693,
		62506,
		58923,
		53288,
		49705,
		48174,
		44591,
		38956,
		35373,
		22067,
		17458,
		29233,
		24624,
		7735,
		3126,
		14901,
		10292,
		50747,
		54330,
		57913,
		61496,
		36415,
		39998,
		43581,
		47164,
		51268,
		55877,
		60486,
		65095,
		32832,
		37441,
		42050,
		46659,
		22604,
		19021,
		31822,
		28239,
		4168,
		585,
		13386,
		9803,
		64085,
		59476,
		56919,
		52310,
		45649,
		41040,
		38483,
		33874,
		27229,
		30812,
		20063,
		23646,
		8793,
		12376,
		1627,
		5210,
		44134,
		48743,
		34916,
		39525,
		58466,
		63075,
		49248,
		53857,
		15470,
		11887,
		6252,
		2669,
		29802,
		26219,
		20584,
		17001,
		40567,
		35958,
		47733,
		43124,
		54899,
		50290,
		62065,
		57456,
		3711,
		7294,
		10877,
		14460,
		18043,
		21626,
		25209,
		28792,
		33417,
		37000,
		42635,
		46218,
		51853,
		55436,
		61071,
		64654,
		4737,
		128,
		13955,
		9346,
		23173,
		18564,
		32391,
		27782,
		45208,
		41625,
		38042,
		34459,
		63644,
		60061,
		56478,
		52895,
		8336,
		12945,
		1170,
		5779,
		26772,
		31381,
		19606,
		24215,
		59051,
		62634,
		49833,
		53416,
		44719,
		48302,
		35501,
		39084,
		30371,
		25762,
		21153,
		16544,
		16039,
		11430,
		6821,
		2212,
		54458,
		50875,
		61624,
		58041,
		40126,
		36543,
		47292,
		43709,
		17586,
		22195,
		24752,
		29361,
		3254,
		7863,
		10420,
		15029,
		19149,
		22732,
		28367,
		31950,
		713,
		4296,
		9931,
		13514,
		56005,
		51396,
		65223,
		60614,
		37569,
		32960,
		46787,
		42178,
		30940,
		27357,
		23774,
		20191,
		12504,
		8921,
		5338,
		1755,
		59604,
		64213,
		52438,
		57047,
		41168,
		45777,
		34002,
		38611,
		12015,
		15598,
		2797,
		6380,
		26347,
		29930,
		17129,
		20712,
		48871,
		44262,
		39653,
		35044,
		63203,
		58594,
		53985,
		49376,
		7422,
		3839,
		14588,
		11005,
		21754,
		18171,
		28920,
		25337,
		36086,
		40695,
		43252,
		47861,
		50418,
		55027,
		57584,
		62193,
		0,
	};

	/**
	 * Only static methods are offered, so no instances are created.
	 */
	private CRCCalculator()
	{
		super();
	}


	/** Calculates the CRC values of a safetyCard. */
	public static Map<ICRC, CRC> calculateCRC(SafetyCard safetyCard) throws SafetyLoopException
	{
		// Keys are the model objects whose stamps are computed; CRCStamper later writes each value
		// back onto its key.
		Map<ICRC, CRC> crcMap = new HashMap<ICRC, CRC>();
		// Starts null so the first xor call returns a copy of the first digest unchanged.
		byte[] md5 = null;
		
		// ConnectionContainer. Connection is part of connection container. So ignoring single connections.
		ConnectionsContainer connectionsContainer = safetyCard.getConnectionsContainer();
		List<Connection> connections = connectionsContainer.getConnections();
		
		// All connections are hashed as one block under the container key, so single connections
		// get no entry of their own.
		byte[] connectionsData = ModelTransformer.convertConnections(connections);
		CRC connectionsCRC = new CRC(connectionsData);
		crcMap.put(connectionsContainer, connectionsCRC);

		// SCIO
		SafetyCardIOsContainer scIoContainer = safetyCard.getSafetyCardIOConfigs();
		EList<SafetyCardIO> safetyCardIOConfigs = scIoContainer.getIos();
		for (SafetyCardIO safetyCardIO : safetyCardIOConfigs)
		{
			byte[] convertSafetyCardIO = ModelTransformer.convertSafetyCardIO(safetyCardIO);
			CRC cardIOCRC = new CRC(convertSafetyCardIO);
			crcMap.put(safetyCardIO, cardIOCRC);
		}
		
		// Reset 
		byte[] resetData = ModelTransformer.convertReset(safetyCard.getResetSettings());
		CRC resetCRC = new CRC(resetData);
		crcMap.put(safetyCard.getResetSettings(), resetCRC);
		
		ModelTransformer.convertNetwork();
		
		// ReactiveCurrentSettingsContainer
		for (ReactiveCurrentSettings current : safetyCard.getReactiveCurrentSettingsContainer().getReactiveCurrentSettings())
		{
			byte[] currentData = ModelTransformer.convertCurrent(current);
			CRC currentCRC = new CRC(currentData);
			crcMap.put(current, currentCRC);
		}
		
		// SetpointSettings
		byte[] setPointData = ModelTransformer.convertSetpoint(safetyCard.getSetpointSettings());
		CRC setpointCRC = new CRC(setPointData);
		crcMap.put(safetyCard.getSetpointSettings(), setpointCRC);

		// Encoder
		byte[] encoderData = ModelTransformer.convertEncoder(safetyCard.getFeedback());
		CRC encoderCRC = new CRC(encoderData);
		crcMap.put(safetyCard.getFeedback(), encoderCRC);
		
		// MotorContainer
		MotorContainer motorContainer = safetyCard.getMotorContainer();
		// A card without a motor container simply contributes no motor entries; the same holds for
		// the function container below.
		if (motorContainer != null) {
			List<Motor> motors = motorContainer.getMotors();
			for (Motor motor : motors)
			{
				byte[] motorData = ModelTransformer.convertMotor(motor);
				CRC motorCRC = new CRC(motorData);
				crcMap.put(motor, motorCRC);
			}
		}
		
		// UnitContainer
		for (UnitConversionSettings unit : safetyCard.getUnitContainer().getUnits())
		{
			byte[] unitsData = ModelTransformer.convertUnits(unit);
			CRC unitsCRC = new CRC(unitsData);
			crcMap.put(unit, unitsCRC);			
		}
		
		// FunctionContainer
		FunctionContainer functionsContainer = safetyCard.getFunctionsContainer();
		if (functionsContainer != null)
		{
			List<Function> safetyFunctions = functionsContainer.getFunctions();
			for (Function function : safetyFunctions)
			{
				// Only SafetyFunction entries get a CRC, computed by CRCSafetyFunctionCalculator;
				// any other Function subtype is logged and left out of both the map and the card
				// stamp.
				if (function instanceof SafetyFunction)
				{
					SafetyFunction safetyFunction = (SafetyFunction) function;
					CRC crc = CRCSafetyFunctionCalculator.calculateCRC(safetyFunction);
					crcMap.put(safetyFunction, crc);
				}
				else
				{
					MotionLogger.logWarning(function.getClass().toString() + " not part of CRC calculation");
				}
			}
		}
		
		// SafetyCardInformation
		// Order and Serial is currently part of Model.ProjectData.SaftycardInformations
		// Start with an initial Byte 0 array, xoring all others over it.
		
		Iterator<Map.Entry<ICRC, CRC>> mapIterator = crcMap.entrySet().iterator();
		// HashMap iteration order is unspecified, but XOR is commutative and associative, so the
		// combined digest is the same in any order.
		while (mapIterator.hasNext())
		{
			Map.Entry<ICRC, CRC> pair = mapIterator.next();
			CRC crc = pair.getValue();
			md5 = xor(md5, crc.getMD5());
		}
		// Serial and order number MD5s are folded in after all part stamps, and the information
		// entry is only put into the map afterwards, so its own value never feeds into itself.
		SafetyCardInformation information = safetyCard.getInformation();
		String serialNumber = information.getSerialNumber();
		// Hashed through toMD5(String), so the digest covers the Java serialization of the string,
		// not its raw characters.
		byte[] serialNumberMD5 = toMD5(serialNumber);
		md5 = xor(md5, serialNumberMD5);
		String orderNumber = information.getOrderNumber();
		byte[] orderNumberMD5 = toMD5(orderNumber);
		md5 = xor(md5, orderNumberMD5);
		CRC safetyCardCRC = new CRC(md5);
		crcMap.put(information, safetyCardCRC);

		// Callers read the card stamp back with CRCHelper.getSafetyCardCRC.
		return crcMap;
	}

	/** Calculates the MD5 stamp.
	 * 
	 * @throws SafetyLoopException */
	public static CRC calculateCRC(ICRC modelObject) throws SafetyLoopException
	{
		
		// A project data container must go through calculateSafetyCardsContainerCRC, which
		// combines card stamps instead of hashing the container's XML.
		if (modelObject instanceof SafetyCardProjectDataContainer)
		{
			throw new SafetyLoopException("Invalid CRC Calculation. SafetyCardProjectDataContainer CRC is calculated using CRCCalculator.calculateSafetyCardsContainerCRC() instead.");
		}
		if (modelObject == null)
		{
			throw new SafetyLoopException("Cannot calculate CRC for Null.");
		}
		
		// Works on a copy so clearing the CRC leaves the live model alone; otherwise a stamp
		// already stored in the object would be hashed, and each restamp would change the result.
		ICRC clonedModelObject = (ICRC) EcoreUtil.copy(modelObject);
		
		// CRC is not part of CRC calculation
		clonedModelObject.setCrc(null);
		
		byte[] md5 = calculateSafetyComponentCRC(clonedModelObject);
		return new CRC(md5);
	}

	/** Calculates the MD5 stamp of the whole safetyCardsContainer. */
	public static CRC calculateSafetyCardsContainerCRC(SafetyCardProjectDataContainer safetyCardsContainer) throws SafetyLoopException
	{
		CRC crc = null;

		SafetyCardConfigContainer configContainer = safetyCardsContainer.getSafetyCardConfigurations();
		List<SafetyCard> safetyCards = configContainer.getSafetyCards();
		
		byte[] md5 = null;
		// Each card contributes its SafetyCardInformation stamp, recomputed from scratch rather
		// than read from the model; with no cards md5 stays null when passed to the CRC
		// constructor.
		for (SafetyCard safetyCard : safetyCards)
		{
			
			Map<ICRC, CRC> allCardCRCs = calculateCRC(safetyCard);
			CRC safetyCardCRC = CRCHelper.getSafetyCardCRC(allCardCRCs);
			md5 = xor(md5, safetyCardCRC.getMD5());
		}
		crc = new CRC(md5);
		return crc;
	}

	/** Calculates the CRC of an object of the Integration Schema. */
	public static byte[] calculateSafetyComponentCRC(EObject safetyComponent) throws SafetyLoopException
	{
		// A fresh output stream pair per call keeps bytes from an earlier object out of this
		// digest.
		byte[] md5 = new byte[0];
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();

		ObjectOutput out = null;
		try
		{
			// Constructing the ObjectOutputStream writes the serialization header into bos, so the
			// header is part of every hash.
			out = new ObjectOutputStream(bos);
			md5 = toMD5(safetyComponent, out, bos);
		}
		catch (IOException e)
		{

			MotionLogger.logError(e);
			// The IOException is logged and rethrown carrying only its message.
			throw new SafetyLoopException(e.getMessage());
		}

		return md5;
	}

	/**
	 * Result length is that of a, or of b when a is null; b must be at least as long. Example:
	 * xor(null, {0x0F, 0xF0}) turns a into {0, 0} and returns a new array {0x0F, 0xF0}, so inputs
	 * are never altered.
	 */
	public static byte[] xor(byte[] a, byte[] b)
	{
		// A null array is treated as all zeros of the other array's length.
		if ((a == null) && (b == null))
		{
			return null;
		}
		if (a == null)
		{
			a = new byte[b.length];
		}
		if (b == null)
		{
			b = new byte[a.length];
		}
		

		byte[] result = new byte[a.length];
		for (int i = 0; i < a.length; i++)
		{
			result[i] = (byte) (a[i] ^ b[i]);
		}
		return result;
	}

	/** Calculates the CRC16 value.
	 * 
	 * @param dataAsByteArray
	 *            data for which the CRC-Value has to be calculated
	 * @return CRC-Value */
	protected static String calculateCRC(final byte[] dataAsByteArray)
	{
		// Starts from 0, so an empty array yields "0".
		int crc = 0;
		for (int i = 0; i < dataAsByteArray.length; i++)
		{
			// The top byte of the running value XOR the data byte picks a table entry, which is
			// XORed onto the low byte shifted up and masked to 16 bits. The final & 0xff undoes
			// sign extension: byte 0xFF reads as -1, and (0 ^ -1) & 0xff gives index 255.
			crc = ((crc << 8) & 0xffff) ^ CRC_16_TABLE_1201[(((crc >> 8) & 0xff) ^ dataAsByteArray[i]) & 0xff];
		}
		// Returned in decimal, from "0" to "65535", not in hex.
		return Integer.toString(crc);
	}

	protected static byte[] toMD5(final EObject modelObject, ObjectOutput out, ByteArrayOutputStream bos) throws SafetyLoopException
	{
		MessageDigest messageDigest;
		try
		{
			messageDigest = MessageDigest.getInstance(MD5_ALGORITHIM);
		}
		catch (NoSuchAlgorithmException e)
		{
			MotionLogger.logError(e);
			throw new SafetyLoopException(e.getMessage());
		}
		messageDigest.reset();
		
		// The object is hashed as its XML text, so two objects with equal XML get equal digests.
		String eObjectAsXML = EMFResourceToXMLStringConverter.convert(modelObject);
		return toMD5(eObjectAsXML, messageDigest, out, bos);
	}

	/** Does not need ByteArray Streams. Which makes it easy to perform a MD5 on a String.
	 * @throws SafetyLoopException */
	public static byte[] toMD5(final String someTextValue) throws SafetyLoopException
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutput out = null;
		MessageDigest messageDigest;
		try
		{
			out = new ObjectOutputStream(bos);
			messageDigest = MessageDigest.getInstance(MD5_ALGORITHIM);
			messageDigest.reset();
		}
		catch (NoSuchAlgorithmException | IOException e)
		{
			MotionLogger.logError(e);
			throw new SafetyLoopException(e.getMessage());
		}
		return toMD5(someTextValue, messageDigest, out, bos);
	}

	protected static byte[] toMD5(final String stringrepesentationOfObject, MessageDigest md5, ObjectOutput out, ByteArrayOutputStream bos) throws SafetyLoopException
	{
		try
		{
			// Writes the string as a serialized object into out, which must wrap bos; the digest
			// is taken over everything bos holds, header included.
			out.writeObject(stringrepesentationOfObject);
		}
		catch (IOException e)
		{
			MotionLogger.logError(e);
			throw new SafetyLoopException(e.getMessage());
		}
		byte[] containerBytes = bos.toByteArray();
		md5.update(containerBytes);
		// digest returns the 16-byte MD5, so every array XORed in this class is 16 bytes long.
		return md5.digest();
	}

	public static int getTrimmedSafetyCardLength()
	{
		// Fixed at 8.
		return STANDARD_PILZ_PROJECT_CRC_LENGTH;
	}
	
	public static String toHexString (byte[] bytes) {
		if (bytes != null) {
	        StringBuffer ret = new StringBuffer(bytes.length);
	        for (int i = 0; i < bytes.length; i++) {
	            // Adding 0x0100 forces three hex digits, so substring(1) keeps a zero-padded pair:
	            // byte 0x0A gives "10a" then "0a", and byte -1 gives "1ff" then "ff". A 16-byte
	            // MD5 becomes 32 lowercase characters.
	            String hex = Integer.toHexString(0x0100 + (bytes[i] & 0x00FF)).substring(1);
	            ret.append((hex.length() < 2 ? "0" : "")+hex);
	        }
	        return ret.toString();
		} else {
			// Null input yields an empty string rather than an exception.
			return "";
		}
    }

}
