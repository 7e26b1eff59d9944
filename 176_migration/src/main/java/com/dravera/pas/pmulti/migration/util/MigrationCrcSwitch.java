/*
 * Computes a single checksum for a migration project model. The constructor walks the project's
 * contained objects and dispatches each to a type-specific case method, which turns some of that
 * object's properties into a text descriptor made of (Key=value) groups. Each descriptor is
 * MD5-hashed and XORed into the running value in _crc, so the result does not depend on the order
 * in which objects are visited. getCrc returns the final value. When CRC debugging is enabled in
 * the plugin, every descriptor is also collected, and can be written to a log file or read back as
 * text.
 */
package com.dravera.pas.pmulti.migration.util;

import com.dravera.pas.hal.builder.runtimemodel.logic.POUCRCUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.pmulti.logic.crc.MultiMD5;
import com.dravera.pas.pmulti.migration.MigrationPlugin;
import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MBlockType;
import com.dravera.pas.pmulti.migration.model.MCategory;
import com.dravera.pas.pmulti.migration.model.MComponent;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MInfo;
import com.dravera.pas.pmulti.migration.model.MInterface;
import com.dravera.pas.pmulti.migration.model.MLadderPoint;
import com.dravera.pas.pmulti.migration.model.MPage;
import com.dravera.pas.pmulti.migration.model.MPageInfo;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MProject;
import com.dravera.pas.pmulti.migration.model.util.MigrationSwitch;

import java.io.PrintWriter;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class MigrationCrcSwitch extends MigrationSwitch<MultiMD5>
{
	private static Logger _logger = PlatformCorePlugin.getLogger(MigrationCrcSwitch.class);

	private final InternalDebug DEBUG = new InternalDebug();

	/**
	 * Sentinel meaning that no descriptor has been hashed yet. xor compares against it by
	 * identity, so it must not be replaced by an equal but different instance.
	 */
	private static final MultiMD5 NULL_CRC = new MultiMD5(null);

	/**
	 * Running checksum, updated by every case method through xor(String).
	 */
	private MultiMD5 _crc = NULL_CRC;

	private MProject _project;

	/**
	 * Computes the CRC over all contents of the given project.
	 */
	public MigrationCrcSwitch(MProject project)
	{
		_project = project;

		// All hashing happens in the constructor, so getCrc is ready as soon as the object is
		// built; later changes to the model are not reflected.
		TreeIterator<EObject> allProperContents = EcoreUtil.getAllProperContents(project, true);

		while (allProperContents.hasNext())
		{
			EObject eObject = (EObject) allProperContents.next();
			doSwitch(eObject);
		}
	}

	@Override
	public MultiMD5 caseMComponent(MComponent object)
	{
		StringBuilder sb = new StringBuilder();
		// Child collections contribute only their sizes; the children themselves are hashed when
		// the traversal reaches them.
		append(sb,"Class", object.eClass().getInstanceTypeName());
		append(sb,"Name", object.getName());
		append(sb,"Blocks", object.getBlocks().size());
		append(sb,"Connections", object.getConnections().size());
		append(sb,"Inputs", object.getInputs().size());
		append(sb,"Outputs", object.getOutputs().size());
		return xor(sb.toString());
	}

	@Override
	public MultiMD5 caseMBlock(MBlock object)
	{
		StringBuilder sb = new StringBuilder();
		append(sb,"Class", object.eClass().getInstanceTypeName());
		append(sb,"Name", object.getName());
		// Blocks whose type is in the COMPONENT category always contribute an empty safety type,
		// so their own safety type never changes the checksum.
		String safetyType = "";
		if ( object.getBlockType().getCategory() != MCategory.COMPONENT)
		{
			safetyType = object.getSafetyType();
		}
		
		append(sb,"SafetyType", safetyType);
		append(sb,"BlockType", object.getBlockType().getName());
		append(sb,"Inputs", object.getInputs().size());
		append(sb,"Outputs", object.getOutputs().size());
		append(sb,"Z", object.getX());
		append(sb,"Y", object.getY());
		// Parameters are copied into a new map, so removing entries below leaves the block's own
		// parameter map untouched.
		Map<String,String>params = new HashMap<String,String>(object.getParameters().map());
		for (Iterator<Entry<String, String>> iterator = params.entrySet().iterator(); iterator.hasNext();)
		{
			Entry<String, String> param = iterator.next();
			// Null and empty values are dropped, so a parameter set to an empty string hashes the
			// same as an absent one. The listed diagnostic checkbox keys are dropped as well.
			if (param.getValue() == null || param.getValue().isEmpty() || isMigrationCRCExclusionParameter(object, param))
			{
				iterator.remove();
			}
		}
		append(sb,"Parameters", params);
		append(sb,"InstanceComment", object.getInstanceComment().map());
		return xor(sb.toString());
	}
	
	private boolean isMigrationCRCExclusionParameter(MBlock object, Entry<String, String> param)
	{
		// The analogue-input key is matched exactly, while the counter key is matched ignoring
		// case. Each applies only to the block types named with it.
		if ( ( object.getBlockType().getName().equals("FS_AnalogueInputDual") || object.getBlockType().getName().equals("FS_AnalogueInputSingle") ) && param.getKey().equals("SHOW_DIAG_INTERFACE_CHECKBOX_DiagInputNotValid"))
		{
			// Diagnostic checkbox parameter is left out of the CRC
			return true;
		}
		else
			if ( object.getBlockType().getName().equals("FS_CounterDual") && param.getKey().equalsIgnoreCase("SHOW_DIAG_INTERFACE_CHECKBOX_DiagStandStillError"))
			{
				// Diagnostic checkbox parameter is left out of the CRC
				return true;
			}

		return false;
	}

	@Override
	public MultiMD5 caseMProgram(MProgram object)
	{
		StringBuilder sb = new StringBuilder();
		append(sb,"Class", object.eClass().getInstanceTypeName());
		append(sb,"Name", object.getName());
		append(sb,"Blocks", object.getBlocks().size());
		append(sb,"Connections", object.getConnections().size());
		append(sb,"SequenceNumbers", object.getExpectedSeqNums().size());
		return xor(sb.toString());
	}

	@Override
	public MultiMD5 caseMProject(MProject object)
	{
		StringBuilder sb = new StringBuilder();
		append(sb,"Class", object.eClass().getInstanceTypeName());
		append(sb,"Name", object.getName());
		append(sb,"Components", object.getComponents().size());
		append(sb,"Programs", object.getPrograms().size());
		return xor(sb.toString());
	}

	@Override
	public MultiMD5 caseMLadderPoint(MLadderPoint object)
	{
		StringBuilder sb = new StringBuilder();
		append(sb,"Class", object.eClass().getInstanceTypeName());
		append(sb,"Name", object.getName());
		append(sb,"Category", object.getCategory());
		append(sb,"SafetyType", object.getSafetyType());
		append(sb,"Type", object.getType());
		append(sb,"Row", object.getRow());
		return xor(sb.toString());
	}

	@Override
	public MultiMD5 caseMConnection(MConnection object)
	{
		StringBuilder sb = new StringBuilder();
		append(sb,"Class", object.eClass().getInstanceTypeName());
		append(sb,"LeftSide", object.getLeftSide());
		append(sb,"RightSide", object.getRightSide());
		return xor(sb.toString());
	}

	@Override
	public MultiMD5 caseMPageInfo(MPageInfo object)
	{
		StringBuilder sb = new StringBuilder();
		append(sb,"Class", object.eClass().getInstanceTypeName());
		append(sb,"Author", object.getAuthor());
		append(sb,"Comment", object.getComment());
		append(sb,"Columns", object.getColumns());
		append(sb,"Distance", object.getDistance());
		append(sb,"Rows", object.getRows());
		return xor(sb.toString());
	}

	@Override
	public MultiMD5 caseMPage(MPage object)
	{
		StringBuilder sb = new StringBuilder();
		append(sb,"Class", object.eClass().getInstanceTypeName());
		append(sb,"Name", object.getName());
		append(sb,"Blocks", object.getBlocks().size());
		append(sb,"Connections", object.getConnections().size());
		return xor(sb.toString());
	}

	@Override
	public MultiMD5 caseMInfo(MInfo object)
	{
		StringBuilder sb = new StringBuilder();
		append(sb,"Class", object.eClass().getInstanceTypeName());
		append(sb,"Author", object.getAuthor());
		append(sb,"Comment", object.getComment());
		return xor(sb.toString());
	}

	@Override
	public MultiMD5 caseMInterface(MInterface object)
	{
		StringBuilder sb = new StringBuilder();
		append(sb,"Class", object.eClass().getInstanceTypeName());
		append(sb,"Name", object.getName());
		append(sb,"Category", object.getCategory());
		append(sb,"SafetyType", object.getSafetyType());
		append(sb,"Type", object.getType());
		append(sb,"Negated", object.isNegated());
		return xor(sb.toString());
	}

	@Override
	public MultiMD5 caseMBlockType(MBlockType object)
	{
		StringBuilder sb = new StringBuilder();
		append(sb,"Class", object.eClass().getInstanceTypeName());
		append(sb,"Name", object.getName());
		// The category is hashed by its literal text rather than by the enum value.
		append(sb,"Category", object.getCategory().getLiteral());
		append(sb,"TypeId", object.getTypeId());
		return xor(sb.toString());
	}

	public MultiMD5 getCrc()
	{
		// With debugging on, each call writes a new log file named after the project.
		if (DEBUG.isEnabled())
		{
			DEBUG.print(_project.getName());
		}
		// If no object was hashed, _crc still holds the sentinel, which is returned as is.
		return _crc == null ? NULL_CRC : _crc;
	}
	
	public String getDebugCrc()
	{
		return DEBUG.toString();
	}

	private void append(StringBuilder sb, String key, Map<String, String> map)
	{
		sb.append("(");
		sb.append(key);
		sb.append("=");
		sb.append(map.size());
		
		// Entries are sorted by key through a TreeMap, so the text does not depend on the source
		// map's iteration order. For example, the map {b=2, a=1} under key Parameters becomes
		// (Parameters=2[a=1][b=2]).
		Map<String, String> sortedMap = new TreeMap<String, String>(map);
		
		for (Entry<String, String> entry : sortedMap.entrySet())
		{
			sb.append("[");
			sb.append(entry.getKey());
			sb.append("=");
			sb.append(entry.getValue());
			sb.append("]");
		}

		sb.append(")");
	}

	private void append(StringBuilder sb, String key, boolean value)
	{
		sb.append("(");
		sb.append(key);
		sb.append("=");
		sb.append(value);
		sb.append(")");
	}

	private void append(StringBuilder sb, String key, int value)
	{
		sb.append("(");
		sb.append(key);
		sb.append("=");
		sb.append(value);
		sb.append(")");
	}

	private void append(StringBuilder sb, String key, String value)
	{
		// Null is written as an empty string, so a null value and an empty value give the same
		// descriptor, such as (Name=).
		value = value == null ? "" : value;
		sb.append("(");
		sb.append(key);
		sb.append("=");
		sb.append(value);
		sb.append(")");
	}

	private MultiMD5 xor(String crcValue)
	{
		byte[] crcBytes = null;
		try
		{
			// If MD5 is unavailable, the error is only logged and a MultiMD5 with null bytes is
			// folded in instead.
			crcBytes = MD5Calculator.calculateMD5(crcValue);
		}
		catch (NoSuchAlgorithmException e)
		{
			_logger.error(e);
		}

		MultiMD5 newCrc = new MultiMD5(crcBytes);
		// The first descriptor replaces the sentinel outright, and each later one is XORed with
		// the running value. The running value, not this object's own hash, is what gets returned
		// to the switch.
		_crc = _crc == NULL_CRC ? newCrc : xor(_crc, newCrc);
		
		if (DEBUG.isEnabled())
		{
			DEBUG.append(crcValue);
		}
		
		return _crc;
	}

	private MultiMD5 xor(MultiMD5 a, MultiMD5 b)
	{
		// Null operands are replaced by a MultiMD5 with null bytes before the combination is
		// delegated to POUCRCUtils.
		a = a == null ? new MultiMD5(null) : a;
		b = b == null ? new MultiMD5(null) : b;
		return new MultiMD5(POUCRCUtils.xor(a.getBytes(), b.getBytes()));
	}

	/**
	 * Collects descriptor text while CRC debugging is on; each MigrationCrcSwitch has its own
	 * instance.
	 */
	private final class InternalDebug
	{
		private final List<String> INFO = new ArrayList<String>();

		private void append(String line)
		{
			INFO.add(line);
		}

		private void print(String fileName)
		{
			try
			{
				// timestamp used in the log file name
				DateFormat df = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS");

				// get current date time with Calendar()
				String date = df.format(Calendar.getInstance().getTime());
				
				IPath stateLocation = MigrationPlugin.getPlugin().getStateLocation();
				// The file goes into the plugin state location, named after the project plus a
				// millisecond timestamp.
				stateLocation = stateLocation.append(fileName + "-" + date + ".log");

				PrintWriter writer = new PrintWriter(stateLocation.toOSString(), "UTF-8");
				// write in file
				Collections.sort(INFO);
				for (String line : INFO)
				{
					writer.println(line);
				}
				writer.close();
			}
			catch (Exception e)
			{
				// Any failure while writing is logged as a warning and does not affect the
				// returned checksum.
				_logger.warn(e);
			}
		}

		private boolean isEnabled()
		{
			// The flag is read on each call, so toggling it during a run changes which descriptors
			// are collected.
			return MigrationPlugin.getPlugin().isCrcDebugging();
		}
		
		public String toString()
		{
			StringBuilder sb = new StringBuilder();
			// Each line is followed by a newline. The order is traversal order unless print has
			// already sorted the list.
			for (String info : DEBUG.INFO)
			{
				sb.append(info);
				sb.append("\n");
			}
			
			return sb.toString();
		}
	}
}
