/*
 * Maps each viewer type to a new transformer for it, and TransformerType also gives the extension
 * of the file that transformer writes.
 */
package com.dravera.pas.tracing.logic.tracelog;

import com.dravera.pas.tracing.logic.tracelog.scope.PasScopeTransformer;

/**
 * The trace log transformers, by the viewer they write for.
 */
public final class TraceLogTransformerFactory {

	/**
	 * The viewers and the file extension of their logs.
	 */
	public enum TransformerType {
		Scope(".scope"); //$NON-NLS-1$

		private final String _fileExtension;

		TransformerType(final String fileExtension) {
			_fileExtension = fileExtension;
		}

		public String getFileExtension() {
			return _fileExtension;
		}
	}

	private TraceLogTransformerFactory() {
	}

	public static ITraceLogTransformer getTransformer(final TransformerType type) {
		switch (type) {
		case Scope:
			return new PasScopeTransformer();
		default:
			// A constant added to TransformerType without a case here fails at call time, with its
			// name as the message.
			throw new IllegalArgumentException(type.name());
		}
	}
}
