/*
 * Static helpers that turn hwconfig variables and I/O points into table text: the mapping
 * direction, the clamp, and a datatype name with a SAFE prefix for safe variables.
 */
package com.dravera.pas.hwconfig.mapping.ui.internal.icm.table;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.core.runtime.Assert;

public class HwconfigICMTableUtils {

	/**
	 * Input variables read as data source, and every other variable reads as data sink.
	 */
	public static String getTextFor(HwconfigIMVariable imvar) {
		Assert.isNotNull(imvar);
		if (imvar.isInput()) {
			return PluginTexts.MappingDirection_DataSource;
		} else {
			return PluginTexts.MappingDirection_DataSink;
		}
	}

	public static String getTextForClamp(IOPoint point) {

		Assert.isNotNull(point);
		// The EMF class check selects the Input cast; any point that is not an Input is handled as
		// an Output.
		if (HwconfigPackage.eINSTANCE.getInput().isInstance(point))
			return ((Input) point).getClamp();
		else
			return ((Output) point).getClamp();
	}

	public static String getSafeDatatypeString(HwconfigIMVariable hwconfigIMVariable) {

		AIfaceDataType datatype = hwconfigIMVariable.getDatatype();
		// User-defined datatypes never get the SAFE prefix, whatever their safety type.
		if (datatype instanceof IfaceDataTypeUserDefined) {
			return DatatypeUtilities.getStringForDatatype(datatype);
		}
		
		// For a safe variable whose datatype string is "BOOL", the result is "SAFEBOOL".
		if(hwconfigIMVariable.getSafetytype() == Safetytype.SAFE) {
			return new StringBuilder("SAFE").append(DatatypeUtilities.getStringForDatatype(datatype)).toString();  
		} else {
			return DatatypeUtilities.getStringForDatatype(datatype);
		}
		
	}
	
	/**
	 * Uses the same prefix rule as getSafeDatatypeString, but takes the safety type and datatype
	 * as separate values and has no user-defined exception.
	 */
	public static String createNameFor(Safetytype safetype, AIfaceDataType datatype) {
		if(safetype == Safetytype.SAFE) {
			return new StringBuilder("SAFE").append(DatatypeUtilities.getStringForDatatype(datatype)).toString();  
		} else {
			return DatatypeUtilities.getStringForDatatype(datatype);
		}
	}
}
