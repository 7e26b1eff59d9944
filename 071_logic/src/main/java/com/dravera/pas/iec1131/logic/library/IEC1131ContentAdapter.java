/*
 * Reads the code and variable source files that sit beside a Program's resource, decrypting them
 * when the POU's protection status is READ or READ_CERTIFY, and exposes Program metadata through
 * IContentAdapter. A source path is built from the resource's file path with its last segment
 * removed and the program's relative source location appended; every step returns null when a
 * piece is absent, so callers get null rather than an exception for missing files. For Ladder
 * Diagram programs the stored text is XMI, which getCodeSource parses and regenerates into textual
 * source while getLadderXMIFromFile returns it raw. Most getters cast content to Program
 * unchecked, so callers should pass only content for which canAdapt returns true.
 */
package com.dravera.pas.iec1131.logic.library;

import com.dravera.pas.hal.IContentAdapter;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.logic.ld.modelGenerator.LDSourceGenerator;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class IEC1131ContentAdapter implements IContentAdapter {

	/**
	 * For any other status the text is returned unchanged; if reading the protection property or
	 * decrypting throws, the exception is logged and the input is returned as is, so callers
	 * cannot tell a failed decryption from plain text.
	 */
	private static String decryptIfNecessary(PObject content,
			String possiblyEncrypted) {
		Program pou = (Program) content;

		try {
			ProtectionStatus status = pou.getPouProtectionProperty()
					.getProtectionStatus();

			if (status == ProtectionStatus.READ
					|| status == ProtectionStatus.READ_CERTIFY) {
				EncryptionCalculator calculator = EncryptionCalculator
						.getInstance();

				return calculator.decryptToStringFromHex(possiblyEncrypted);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}

		return possiblyEncrypted;
	}

	private static IPath resourcePath(EObject object) {

		Resource resource = object.eResource();
		if (resource != null) {
			URI resourceURI = resource.getURI();
			if (resourceURI != null) {
				// Query and fragment are stripped so toFileString yields a bare path; toFileString
				// returns null for non-file URIs, so such resources resolve to no path at all.
				resourceURI = resourceURI.trimQuery().trimFragment();
				String fileString = resourceURI.toFileString();
				if (fileString != null) {
					return new Path(fileString);
				}
			}
		}

		return null;
	}

	private static IPath getAbsoluteCodeSourceLocation(Program pou) {
		IPath platformContentLocation = resourcePath(pou);
		if (platformContentLocation != null) {
			// Drops the resource's own file name, so a resource at /proj/lib/pou.xmi with source
			// location src/a.st resolves to /proj/lib/src/a.st.
			platformContentLocation = platformContentLocation
					.removeLastSegments(1);

			String sourceLocation = pou.getSourceFileLocation();
			if (sourceLocation != null) {
				return platformContentLocation.append(sourceLocation);
			}
		}

		return null;
	}

	private static IPath getAbsoluteVarSourceLocation(Program pou) {
		IPath platformContentLocation = resourcePath(pou);
		if (platformContentLocation != null) {
			// Same resolution as the code source, using the variable file location instead.
			platformContentLocation = platformContentLocation
					.removeLastSegments(1);

			String varSourceLocation = pou.getVarFileLocation();
			if (varSourceLocation != null) {
				return platformContentLocation.append(varSourceLocation);
			}
		}

		return null;
	}

	/**
	 * Returns null when the path is not a regular file or when reading throws; the stream is
	 * closed in the finally block in both cases.
	 */
	private static String getContentsOfFile(IPath path) {
		File file = new File(path.toOSString());
		FileInputStream inputStream = null;

		if (file.isFile()) {
			// The buffer is sized from the file length and the bytes become text through the
			// platform default charset.
			byte[] buffer = new byte[(int) file.length()];
			try {
				inputStream = new FileInputStream(file);
				inputStream.read(buffer);
				return new String(buffer);
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			} finally {
				try {
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (IOException ignore) {
					ExceptionLogger.logException(ignore);
				}
			}
		}

		return null;
	}

	public boolean canAdapt(PObject content) {
		return content instanceof Program;
	}

	public String getCodeSource(PObject content) {
		if (content instanceof Program) {

			final Program prog = (Program) content;
			final String codeSectionStr = getDecryptedSource(prog);
			if (codeSectionStr != null) {
				// Non-LD programs return the decrypted text directly; LD text is XMI that must be
				// rebuilt into source, and when parsing yields no model the method falls through
				// to null.
				if (prog.getLanguage() != POULanguage.LD) {
					return codeSectionStr;
				} else {
					// special handling for LD types
					final LadderDiagram ldModel = HalPouSourceUtils
							.getLadderDiagramFromXMIString(codeSectionStr);
					if (ldModel != null) {
						final LDSourceGenerator ldgen = new LDSourceGenerator();
						return ldgen.generateLDSource(ldModel, prog.getType());
					}
				}
			}
		}

		return null;
	}

	public String getLadderXMIFromFile(PObject content) {
		if (content instanceof Program) {
			Program pou = (Program) content;
			// Unlike getCodeSource, the XMI is returned without conversion, and non-LD programs
			// yield null.
			if (pou.getLanguage().equals(POULanguage.LD)) {
				return getDecryptedSource(pou);
			}
		}
		return null;
	}

	private String getDecryptedSource(final Program prog) {
		final IPath codeSourceLocation = IEC1131ContentAdapter
				.getAbsoluteCodeSourceLocation(prog);
		if (codeSourceLocation != null) {
			final String possiblyEncrypted = IEC1131ContentAdapter
					.getContentsOfFile(codeSourceLocation);
			if (possiblyEncrypted != null) {
				return IEC1131ContentAdapter.decryptIfNecessary(prog,
						possiblyEncrypted);
			}
		}
		return null;
	}

	public String getHierarchicalCRC(PObject content) {
		Program program = (Program) content;
		POUProtectionProperty protection = program.getPouProtectionProperty();
		return protection.getHierCrcNumber();
	}

	public String getName(PObject content) {
		return content.getName();
	}

	public String getType(PObject content) {
		ProgramType type = ((Program) content).getType();
		// The three standard kinds map to their IEC keywords; any other type falls back to the
		// enum's own toString.
		switch (type) {
		case PROGRAM_LITERAL:
			return "PROGRAM";
		case FUNCTION_BLOCK_LITERAL:
			return "FUNCTION_BLOCK";
		case FUNCTION_LITERAL:
			return "FUNCTION";
		default:
			return type.toString();
		}
	}

	public String getVarSource(PObject content) {

		IPath varSourceLocation = getAbsoluteVarSourceLocation((Program) content);
		if (varSourceLocation != null) {
			final String possiblyEncrypted = getContentsOfFile(varSourceLocation);
			if (possiblyEncrypted != null) {
				// Variables follow the same protection rule as the code, so READ and READ_CERTIFY
				// files are decrypted too.
				return decryptIfNecessary(content, possiblyEncrypted);
			}
		}

		return null;

	}

	public boolean isCertified(PObject content) {
		Program program = (Program) content;
		POUProtectionProperty protection = program.getPouProtectionProperty();
		// READ_CERTIFY is the only status counted as certified; READ content is decrypted but
		// reports false here.
		if (protection.getProtectionStatus() == ProtectionStatus.READ_CERTIFY) {
			return true;
		}

		return false;
	}

    public boolean isHidden (PObject pou)
    {
        Program program = (Program) pou;
        boolean isHidden = false;
        // The hidden flag is consulted only for ProgramImpl instances; any other Program
        // implementation reports false.
        if (program instanceof ProgramImpl)
        {
            if (program.isHidden ())
            {
                isHidden = true;
            }
        }
        return isHidden;
    }

	public Safetytype getSafetyType(PObject content) {
		Program program = (Program) content;
		return program.getSafetytype();
	}

	public Date getLastModificationDate(PObject content) {
		Program program = (Program) content;
		return program.getLastModificationDate();
	}

	public String getProtectedBy(PObject content) {
		Program program = (Program) content;
		return program.getPouProtectionProperty().getProtectedBy();
	}

	public String getCRC(PObject content) {
		Program program = (Program) content;
		POUProtectionProperty protection = program.getPouProtectionProperty();
		return protection.getCrcNumber();
	}

	public String getLanguage(PObject content) {
		Program program = (Program) content;
		return program.getLanguage().getName();
	}

}
