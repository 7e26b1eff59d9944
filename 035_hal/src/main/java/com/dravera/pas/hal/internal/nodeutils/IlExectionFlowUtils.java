/*
 * Null-tolerant readers of the execution flow info attached to an IL operation. Each returns false
 * or null when the operation carries no info.
 */
package com.dravera.pas.hal.internal.nodeutils;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IlExecutionFlowInfo;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

/**
 * Reads what the flow of an instruction list tells about the accumulator at an IL operation (see
 * {@link IlExecutionFlowInfo}, set by the IL decorations).
 */
public final class IlExectionFlowUtils {

	private IlExectionFlowUtils() {
	}

	/**
	 * True when the accumulator can have at least one known type at the operation.
	 */
	public static boolean hasAccumulatorTypes(PIlOperation operation) {
		IlExecutionFlowInfo info = operation.getExecutionFlowInfo();
		// A count of zero means no accumulator type is known at the operation, which is reported
		// the same as missing info.
		return info != null && info.getAccumTypeCount() > 0;
	}

	/**
	 * True when the accumulator has exactly one possible type at the operation.
	 */
	public static boolean hasOneAccumulatorType(PIlOperation operation) {
		IlExecutionFlowInfo info = operation.getExecutionFlowInfo();
		return info != null && info.getAccumTypeCount() == 1;
	}

	/**
	 * The type of the accumulator at the operation when only one is possible, else null.
	 */
	public static IType getAccumulatorType(PIlOperation operation) {
		IlExecutionFlowInfo info = operation.getExecutionFlowInfo();
		// Unlike the two checks above, this does not test the count itself. Only a missing info is
		// turned into null here.
		return info == null ? null : info.getAccumType();
	}
}
