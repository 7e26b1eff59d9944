/*
 * Creates a user data type from the type declaration text in the "Content" parameter, optionally
 * inside a named type folder of the active project. The text is parsed, and a syntax error node in
 * the tree rejects it with its position. The target type container is then found or created from
 * "Folder". The type name and its named type node are taken from the AST, an empty definition of
 * that kind is created and filled with the full text through PAS_modifyTypeDefinition.addType, and
 * success is confirmed by looking the type up by name.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class PAS_createDataTypeDefinition extends BasePASAPICommand {

	private static final String	METHOD_RESULT	= "MethodResult";
	private static final String	METHOD_MESSAGE	= "MethodMessage";

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createDataTypeDefinition";
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_createDataTypeDefinition::startCommand() - Start.");

		String content = (String) getParamData().get("Content");
		String folder = (String) getParamData().get("Folder");
		Map<String, Object> result = new HashMap<>();
		// Null or empty content skips parsing and returns the "content is empty" failure.
		if ((content!= null)&&(!content.isEmpty()))
		{
			ParserFactory pf = new ParserFactory();
			Start typeAst = pf.Parse(ParserType.TYPE, content);

			// An empty map means no syntax error was found; any entry is already the failure
			// reply.
			result = validateInput(folder, typeAst);
			if (result.isEmpty())
			{
				IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
				TypeContainer typeContainer = ProjectNavigation.getTypeContainer(project.getModel());

				// A null, empty or whitespace-only Folder keeps the root type container.
				if (folder!=null&&folder.trim().length()>0)
				{
					Optional<TypeContainer> returnContainer = ProjectNavigation.getTypeFolder(typeContainer, folder);
					// An existing folder is reused; otherwise one is created under the root
					// container, and a PASException there becomes the reply.
					if (returnContainer.isPresent())
					{
						typeContainer=returnContainer.get();
					}
					else
					{
						try
						{
							typeContainer = POUController.createTypeContainerFolder(folder, typeContainer, null);
						}
						catch (PASException e)
						{
							ExceptionLogger.handledException("", e);
							result.put(METHOD_RESULT, Boolean.FALSE);
							result.put(METHOD_MESSAGE, e.getMessage());
							return result;
						}
					}
					if (typeContainer!= null)
					{
						A61131NameValidation validator = new A61131NameValidation();

						// The folder text is checked against the container resolved above, and the
						// validator's text is returned on failure.
						if (!validator.isPathAndNameValid(folder, typeContainer))
						{
							result.put(METHOD_RESULT, Boolean.FALSE);
							result.put(METHOD_MESSAGE, validator.getErrorText());
							return result;
						}
					}

				}

				PouNameGetter nameGetter = new PouNameGetter();
				typeAst.apply(nameGetter);
				// If the AST yields no name or no named type, result stays the empty map from
				// validateInput, so the reply then has no MethodResult.
				if (nameGetter.getName()!=null)
				{
					NamedPouGetter pTypeGetter = new NamedPouGetter(nameGetter.getName());
					typeAst.apply(pTypeGetter);

					if (pTypeGetter.getNamedDDT()!=null)
					{
						// Any named type that is not an AStructureType is created as ARRAY; e.g. a
						// STRUCT declaration gives "STRUCT" and every other kind gives "ARRAY".
						String ddtKind = pTypeGetter.getNamedDDT() instanceof AStructureType?"STRUCT":"ARRAY";
						TypeDefinitions ddtPou;
						try {
							ddtPou = (TypeDefinitions) POUController.createTypeDefinitions(typeContainer,nameGetter.getName(),ddtKind, null);
							PAS_modifyTypeDefinition modType = new PAS_modifyTypeDefinition();
							// The definition is created empty first and then filled with the whole
							// content text.
							modType.addType(ddtPou,content,Boolean.TRUE);
						}
						catch (Exception e)
						{
							result.put(METHOD_RESULT, Boolean.FALSE);
							result.put(METHOD_MESSAGE, new StringBuilder().append("Type creation failed with exception ").append(e.getMessage()).toString());
							// Any exception from creating or filling the type is reported with its
							// message prefixed.
							return result;
						}
						// Success is reported only if a type with the parsed name can now be
						// found.
						result = checkTypeCreated(nameGetter.getName());
					}
				}
			}
		}
		else
		{
			result.put(METHOD_RESULT, Boolean.FALSE);
			result.put(METHOD_MESSAGE, "Data type content is empty");
		}

		Activator.getLogger().debug("PAS_createProgram::startCommand() - Finish.");
		return result;
	}

	private Map<String, Object> validateInput(String folder, Start typeAst) {
		Map<String, Object> result = new HashMap<>();

		// Only the position of the syntax error node returned by the visitor is reported.
		ATextSyntaxError parseResult = isSyntaxOk(typeAst);
		if (parseResult!=null)
		{
			result.put(METHOD_RESULT, Boolean.FALSE);
			result.put(METHOD_MESSAGE, new StringBuilder().append("Syntax Error in content at position :").append(parseResult.getPosAsString()).toString());
		}
		return result;
	}

	private ATextSyntaxError isSyntaxOk(Start typeAst) {
		final HasErrorVisitor hasErrorVisitor = new HasErrorVisitor();
		typeAst.apply(hasErrorVisitor);
		return hasErrorVisitor.getError();
	}

	/**
	 * Depth-first visitor that stores the ATextSyntaxError node it reaches and sets the inherited
	 * _stopVisiting flag; getError returns null when no such node was visited.
	 */
	private class HasErrorVisitor extends DepthFirstAdapter
	{

		private ATextSyntaxError _hasErrorCount;

		@Override
		public void caseATextSyntaxError(ATextSyntaxError node)
		{
			_hasErrorCount=node;
			_stopVisiting=true;
		}

		public ATextSyntaxError getError()
		{
			return _hasErrorCount;
		}
	}


	private Map<String, Object> checkTypeCreated(String name) {
		Map<String, Object> result = new HashMap<>();

		// A null lookup turns into a false MethodResult even though creation raised no exception.
		TypeDefinitions type = ProjectNavigation.getTypeDefinitionByName(name);
		if (type==null)
		{

			result.put(METHOD_RESULT, Boolean.FALSE);
			result.put(METHOD_MESSAGE,new StringBuilder().append("Post-validation failed. Data type").append(name).append(" was not be created.").toString());
			return result;
		}
		// Success carries an empty message.
		result.put(METHOD_RESULT, Boolean.TRUE);
		result.put(METHOD_MESSAGE, "");
		return result;
	}



}
