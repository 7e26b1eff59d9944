/*
 * Reads a deployment description XML document with the VTD-XML parser and turns it into
 * engineering projects, filling each project's interface and connection models and returning the
 * resulting Project models. A caller first loads the document from a file or a string, which
 * leaves one VTDNav cursor in _navigator, and then calls parse, which walks each Project element
 * in turn. For each project it creates the project and lets extension-point builders add
 * application and network domains. It then reads the Deployment section to deploy programs to
 * resources and to create variable, IO point, Modbus and agree connections, after checking them
 * through registered rule extensions. The search steps push and pop the shared cursor so that
 * later steps start from the same element, and the debug dumps print the resulting models to the
 * console.
 */
package com.dravera.pas.platform.runtime.xmleng.parser;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ICMInterfaceImpl;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.impl.ICMSearchObject;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IDeployProgram;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IMappingRulesValidation;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IXML2EngModel;
import com.dravera.platform.runtime.integration.utils.CollectionFilter;
import com.dravera.platform.runtime.integration.utils.DeviceNameIOPointerInterfaceFilterCriteria;
import com.dravera.platform.runtime.integration.utils.ModuleTypeIOPointInterfaceFilterCriteria;
import com.dravera.platform.runtime.integration.utils.PlatformIntegrationUtils;
import com.ximpleware.AutoPilot;
import com.ximpleware.EntityException;
import com.ximpleware.NavException;
import com.ximpleware.ParseException;
import com.ximpleware.PilotException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Holds one loaded document and the project currently being built. The navigator, file directory
 * and project fields are shared by the methods below, so a load call must come before parse, and
 * one parse run builds one project at a time.
 */
public class  XML2EngModel implements IXML2EngModel 
{
	 /**
	  * Kinds of mapping that MapInterfaces can be asked to handle; MapInterfaces acts only on RES,
	  * which deploys a program, while any other value just reads the mapping's two names.
	  */
	 private enum MAPPING_TYPE { RES, ASPECT, VarToVar, VarToIo, IoToIo};
	 
	// Enables the model dumps on the console.
	private boolean _debug = true;
	
	/**
	 * Single VTD cursor over the loaded document, set by initialiseVTDParser and null until a load
	 * succeeds. Every traversal moves this same cursor, which is why the search methods save and
	 * restore its position with push and pop around their work.
	 */
	VTDNav _navigator = null;
	
	/**
	 * Directory of the last file given to loadFromFile, handed to each domain builder in
	 * searchForDomains; loading from a buffer leaves it unchanged, so it stays null unless a file
	 * was loaded earlier.
	 */
	String _xmlFileLocation = null;

	/**
	 * Project being built; initialiseProject replaces it for each Project element, and the
	 * application and network searches pass its model to the domain builders before parse adds
	 * that model to the result list.
	 */
	private IPasProject _pasProject;
	private static Logger logger = null;
	/**
	 * Creates the class logger on first use and reuses it afterwards; only the mapping operation
	 * in searchForMapping logs through it, while the other handlers use ExceptionLogger and stack
	 * traces.
	 */
	private static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(XML2EngModel.class);
		}
		return logger;
	}
	
		
	/**
	 * Builds one Project model for each Project element in the loaded document and returns them in
	 * document order. A navigation error stops the scan but keeps the projects finished so far, so
	 * an empty list means either no Project element or a failure before the first one was done.
	 * loadFromFile or loadFromBuffer must run first, because the cursor is used without a null
	 * check.
	 */
	public List<Project> parse() 
	{
		
		List<Project> projList = new ArrayList<Project>();
		
		int nProj = 0;
		try 
		{
			// Search the navigator at the root for project information
			_navigator.toElement(VTDNav.ROOT);

			// The AutoPilot drives the shared cursor itself: each successful iterate() leaves
			// _navigator on the next Project element, so every step in the loop body works
			// relative to that element.
			AutoPilot projectAutoPilot = new AutoPilot(_navigator);
			projectAutoPilot.selectElement("Project");

			while (projectAutoPilot.iterate()) {
				
				// nProj counts from zero and only feeds the fallback project name, so the first
				// unnamed project becomes Dummy Project0.
				initialiseProject(_navigator, nProj++);
				
				
				// recursively find domains and map them accordingly
				searchForApplication(_navigator);
				// Network domains are built after the application domains of the same project,
				// through the same set of domain builder extensions.
				searchForNetwork(_navigator);
				// Now the connection Model for deployment needs to be created after all
				// interfaces have been created through the configurations.
				searchForDeployment(_navigator);
				
				// Dump model

				dumpInterfaceModel();
				// Both dumps print only while _debug is true, and they read the models through the
				// controller for the active project.
				dumpConnectionModel();

				// The model must be collected here, because the next iteration's initialiseProject
				// replaces _pasProject.
				projList.add(_pasProject.getModel());
								
			}
		} 
		catch (NavException e) 
		{
			// Only NavException is handled here; the list built up to the failing project is still
			// returned.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		

		return projList;
	}
	
	/**
	 * Parses the given text as the document and replaces any earlier one. String.getBytes uses the
	 * platform default charset. The file directory field is left as it is, so domain builders get
	 * whatever directory an earlier file load set.
	 */
	public void loadFromBuffer(String contents) {
		initialiseVTDParser(contents.getBytes());
		
	}
	
	/**
	 * Reads the whole file into memory and parses it, replacing any earlier document and recording
	 * the file's parent directory for the domain builders. A missing or unreadable file is logged
	 * and leaves the previous navigator in place, so a later parse would run over the old
	 * document, or over null if none was loaded.
	 */
	public void loadFromFile(String fileLocation) {
				
		FileInputStream fis = null;

		try {
			// File location
			System.out.println("Loading ddt file from location: " + fileLocation);
			File f = new File(fileLocation);

			// input stream
			fis = new FileInputStream(f);
			
			// Remember the directory of the loaded file
			_xmlFileLocation = f.getParent();

			// The buffer is sized from File.length cast to int, so the file must fit in an
			// int-sized array; one read call fills it.
			byte[] xmlByteArray = new byte[(int) f.length()];
			fis.read(xmlByteArray);

			// The bytes are already in memory when the finally block closes the stream, so closing
			// has no effect on the navigator built here.
			initialiseVTDParser(xmlByteArray);
			
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} finally {
			// The stream is closed on every path, including after a read error; a failure while
			// closing is only logged.
			try {
				if (fis != null)
					fis.close();
			} catch (IOException ignore) {
				ExceptionLogger.logException(ignore);
			}
		}
	}

	/**
	 * Runs the VTD-XML parser over the bytes and stores the resulting navigator in _navigator. On
	 * an entity or parse error the exception is logged and _navigator keeps its previous value, so
	 * callers cannot tell from this method whether the new document took effect.
	 */
	private void initialiseVTDParser(byte[] xmlByteArray) 
	{
		VTDGen vg =null;
		
		try 
		{
			vg = new VTDGen();

			vg.setDoc(xmlByteArray);

			// Passing true turns on namespace awareness in VTDGen.
			vg.parse(true);

			_navigator = vg.getNav();

		} 
		catch (EntityException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (ParseException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
	}

	/**
	 * Adds the IAM definition to the model of the current pas project.
	 */
	private void createInterfaceConnectionModel() 
	{
		// Called by initialiseProject right after the project is created, so the definition is
		// added before the domain builders and mappings of that project run.
		PlatformIntegrationUtils.addIAMDefinition(_pasProject.getXModel());
	}  

	
	/**
	 * Notifies each extension registered for the deployProgram point that a program goes to a
	 * device resource. A contributed class that fails to load is logged and skipped while the rest
	 * still run. With no extensions registered, nothing happens.
	 */
	private void deployProgramToResource(String deviceResourceName, String programName)
	{
		// To find the extension point for the deployment.ddt
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] extensions = registry
				.getConfigurationElementsFor("com.dravera.pas.platform.runtime.xmleng.deployProgram");
		
		
        for (IConfigurationElement configElement : extensions) 
        {
            try 
            {
            		IDeployProgram domain = (IDeployProgram) configElement
                                    .createExecutableExtension("deployProgramToDeviceResourceNotifierClass");
            		// The arguments go out in the opposite order from this method's parameters,
            		// program name first and resource name second. For a Res_Mapping whose
            		// deviceResource is R1 and program is P1, the extension is called with (P1,
            		// R1).
            		domain.deployProgramToResource(programName, deviceResourceName);
            } catch (CoreException e) 
            {
            	ExceptionLogger.logException(e);
            	e.printStackTrace();
            }
        }
	}
	
	
	/**
	 * Connects a variable to an IO point with the given cycle time and timeout. The IO point is
	 * resolved first, so a bad IO name is reported even when the variable is also missing, and
	 * findIOPointInterface can throw on its own before the null check. Failed validation and
	 * connection model errors both end in a RuntimeException that names the two ends.
	 */
	public void mapVariableToIOPoint(String variableName, String ioPointName,
			int cycleTime, int timeout) {
		
		ValidationResult validationResult=null;
		
		// Grab the IO point first
		IMInterface iopointInterface = findIOPointInterface(ioPointName);
		if(iopointInterface == null)
		{
			throw new RuntimeException("Var to IO Mapping Error: IO Point " + ioPointName + " does not exist");
		}

		// Now grab the variable
		IMInterface variableInterface = findVariableInterface(variableName);
		
		if(variableInterface== null)
		{
			throw new RuntimeException("Var to IO Mapping Error: Variable  " + variableName
					+ " does not exist");
		}
		
		// The IO point goes to the validator as the first argument and the variable as the second.
		validationResult = validateMapping(iopointInterface, variableInterface);
		
		// A null result means no validation extension was registered, none could be created, or a
		// validator returned null; the mapping then proceeds without a check.
		if(validationResult!=null)
		if(!validationResult.isResult())
		{
			System.out.println("DDT Error: " + validationResult.getErrorString());
			throw new RuntimeException("DDT Error in Mapping Validation" + validationResult.getErrorString());
		}
		
		// A fresh configuration object is created for each connection and carries the caller's
		// cycle time and timeout.
		ConnectionConfiguration connectionConfig = ConnectionFactory.eINSTANCE
				.createConnectionConfiguration();

		connectionConfig.setCycleTime(cycleTime);
		connectionConfig.setTimeout(timeout);

		
		try 
		{
			// Here the variable comes first and the IO point second, the reverse of the validation
			// call above. Any exception from the connection model is wrapped, so callers only ever
			// see RuntimeException.
			PlatformIntegrationUtils.addToConnectionModel(variableInterface, iopointInterface, connectionConfig);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException("Error mapping " + variableName + " to " + ioPointName
					+ ". Check Resource / Program Name." + e.getMessage());
		}
		
	}
	
	/**
	 * Runs each registered mapping rule validator on the pair and returns the result from the last
	 * one that loaded, or null when none is registered or none could be created. Both interfaces
	 * must be IMAbstractVariable instances: the casts are unguarded, and a ClassCastException is
	 * not caught here because only CoreException is.
	 */
	private ValidationResult validateMapping( IMInterface iopointInterface, IMInterface variableInterface) {
		ValidationResult validationResult=null;
		
		// Find the mapping rules validation extensions
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement[] extensions = reg
				.getConfigurationElementsFor("com.dravera.pas.platform.runtime.xmleng.validateMappingRules");
		
	        for (IConfigurationElement configElement : extensions) 
	        {
	            try 
	            {
	            	IMappingRulesValidation domain = (IMappingRulesValidation) configElement
	                                .createExecutableExtension("validateMappingRulesNotifierClass");
	                // A new validator instance is requested from its contribution on every call.
	                validationResult = domain.validate((IMAbstractVariable)iopointInterface, (IMAbstractVariable)variableInterface);
	                
	            } catch (CoreException e) 
	            {
	            	ExceptionLogger.logException(e);
	            	e.printStackTrace();
	            }
	        }
	        return validationResult;
	}
	
	/**
	 * Checks an agree mapping with the same null result rule as validateMapping, but calls
	 * validateAgree with two lists. The left list holds the second argument and then the first;
	 * the right list holds the third. For a call with data D, enable E and target T, the validator
	 * sees left = [E, D] and right = [T].
	 */
	private ValidationResult validateAndMapping( IMInterface iopointInterface1, IMInterface iopointInterface2, IMInterface iopointInterface3) {
		ValidationResult validationResult=null;
		
		// Find the mapping rules validation extensions
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement[] extensions = reg
				.getConfigurationElementsFor("com.dravera.pas.platform.runtime.xmleng.validateMappingRules");
		
	        for (IConfigurationElement configElement : extensions) 
	        {
	            try 
	            {
	            	IMappingRulesValidation domain = (IMappingRulesValidation) configElement
	                                .createExecutableExtension("validateMappingRulesNotifierClass");
	            	// Left side holds the enable and the data interface, right side the target.
	            	List<IMAbstractVariable> left = new ArrayList<IMAbstractVariable>();
	            	left.add((IMAbstractVariable)iopointInterface2);
	            	left.add((IMAbstractVariable)iopointInterface1);
	            	
	            	List<IMAbstractVariable> right = new ArrayList<IMAbstractVariable>();
	            	right.add((IMAbstractVariable)iopointInterface3);
	                // The lists are rebuilt inside the loop, so each validator gets its own
	                // copies.
	                validationResult = domain.validateAgree(left, right);
	                
	            } catch (CoreException e) 
	            {
	            	ExceptionLogger.logException(e);
	            	e.printStackTrace();
	            }
	        }
	        return validationResult;
	}
	
	

	/**
	 * Connects two variables found by name through findVariableInterface. They are checked in the
	 * order given, and the connection is created first-to-second with the caller's cycle time and
	 * timeout. Missing variables, failed validation and connection model errors all end in
	 * RuntimeException.
	 */
	private void mapVariableToVariable(String firstVariableName,
			String secondVariableName, int cycleTime, int timeout)
	{
		ValidationResult validationResult=null;
		// grab 1st variable ...could be a local var inside of a class.
		IMInterface  firstVariableInterface= findVariableInterface(firstVariableName);
				
		if(firstVariableInterface==null)
		{
			throw new RuntimeException("Var to Var Mapping Error: Variable " + firstVariableName + " does not exist");
		}

		// Now grab the second variable...could be a local variable in a class
		IMInterface  secondVariableInterface= findVariableInterface(secondVariableName);
		if(secondVariableInterface==null)
		{
			throw new RuntimeException("Var to Var Mapping Error: Variable " + secondVariableName + " does not exist");
		}
			
		// The first variable takes the validator's first position, the place the IO point takes in
		// mapVariableToIOPoint.
		validationResult = validateMapping(firstVariableInterface, secondVariableInterface);
		
		
		if(validationResult!=null)
		if(!validationResult.isResult())
		{
			System.out.println("DDT Error: " + validationResult.getErrorString());
			throw new RuntimeException("DDT Error in Mapping Validation " + validationResult.getErrorString());
		}
		
		
		//map the two variables
		ConnectionConfiguration connectionConfig = ConnectionFactory.eINSTANCE
				.createConnectionConfiguration();

		connectionConfig.setCycleTime(cycleTime);
		connectionConfig.setTimeout(timeout);

		try 
		{
			PlatformIntegrationUtils.addToConnectionModel(firstVariableInterface, secondVariableInterface, connectionConfig);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException("Mapping Error " + firstVariableName + " to " +
					secondVariableName + ". Check Resource / Program Name." + e.getMessage());
		}
	}
	
	/**
	 * Same flow as mapVariableToVariable for two IO points. Both are resolved through
	 * findIOPointInterface, which throws itself when the index is out of range, so a missing point
	 * can fail there before the null checks here.
	 */
	private void mapIOPointToIOPoint(String firstIoPointName, String secondIoPointName, int cycleTime, int timeout) {
		
		ValidationResult validationResult=null;
		
		// Grab the first IO point 
		IMInterface  firstIoPointInterface= findIOPointInterface(firstIoPointName);
				
		if(firstIoPointInterface==null)
		{
			throw new RuntimeException("IO to IO Mapping Error: IO " + firstIoPointName + " does not exist");
		}

		// Now grab the second IO point
		IMInterface   secondIoPointInterface= findIOPointInterface(secondIoPointName);
		if(secondIoPointInterface==null)
		{
			throw new RuntimeException("IO to IO Mapping Error: IO " + secondIoPointName + " does not exist");
		}
			
		validationResult = validateMapping(firstIoPointInterface, secondIoPointInterface);
		
		if(validationResult!=null)
		if(!validationResult.isResult())
		{
			System.out.println("DDT Error: " + validationResult.getErrorString());
			throw new RuntimeException("DDT Error in Mapping Validation " + validationResult.getErrorString());
		}
		
		//map the two IO's
		ConnectionConfiguration connectionConfig = ConnectionFactory.eINSTANCE
				.createConnectionConfiguration();

		connectionConfig.setCycleTime(cycleTime);
		connectionConfig.setTimeout(timeout);

		try 
		{
			PlatformIntegrationUtils.addToConnectionModel(firstIoPointInterface, secondIoPointInterface, connectionConfig);
		} catch (Exception e) 
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException("Error mapping " + firstIoPointName + " to " + secondIoPointName
					+ ". Check Resource / Program Name." + e.getMessage());
		}
				
		
	}
	
	/**
	 * Connects a Modbus register to an IO point. No timing is read from the document here: the
	 * connection always gets cycle time 10 and timeout 22. The register is found by exact
	 * interface name and must match exactly one interface.
	 */
	private void mapModbusToIOPoint(String modbusReg, String ioPointName) {
		ValidationResult validationResult=null;
		// Grab the Modbus register first and make sure it exists
		IMInterface  firstInterface = findModbusInterface(modbusReg);
		if(firstInterface == null)
		{
			throw new RuntimeException("Modbus to IO Mapping Error: Modbus " + modbusReg + " does not exist");
		}

		IMInterface  secondInterface= findIOPointInterface(ioPointName);
		if(secondInterface == null)
		{					
			throw new RuntimeException("Modbus to IO Mapping Error: IO " + ioPointName + " does not exist");
		}
			
		validationResult = validateMapping(firstInterface, secondInterface);
		
		if(validationResult!=null)
		if(!validationResult.isResult())
		{
			System.out.println("DDT Error: " + validationResult.getErrorString());
			throw new RuntimeException("DDT Error in Mapping Validation " + validationResult.getErrorString());
		}
		
		ConnectionConfiguration connectionConfig = ConnectionFactory.eINSTANCE
				.createConnectionConfiguration();

		// Fixed connection values
		connectionConfig.setCycleTime(10);
		connectionConfig.setTimeout(22);
		
		try 
		{
			PlatformIntegrationUtils.addToConnectionModel(firstInterface, secondInterface, connectionConfig);
		} catch (Exception e) 
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException("Error mapping " + modbusReg + " to " + ioPointName
					+ ". Check Resource / Program Name." + e.getMessage());
		}
	}


	/**
	 * Connects a Modbus register to a variable in the same way, with a fixed cycle time of 10 and
	 * timeout of 100; the variable is found through findVariableInterface.
	 */
	private void mapModbusToVar(String modbusReg, String varString) {
		ValidationResult validationResult=null;
		// Grab the Modbus register first and make sure it exists
		IMInterface  firstInterface = findModbusInterface(modbusReg);
		if(firstInterface == null)
		{
			throw new RuntimeException("Modbus to Var Mapping Error: Modbus " + modbusReg + " does not exist");
		}

		IMInterface  secondInterface= findVariableInterface(varString);
		if(secondInterface == null)
		{					
			throw new RuntimeException("Modbus to Var Mapping Error: Var " + varString + " does not exist");
		}
			
		validationResult = validateMapping(firstInterface, secondInterface);
		
		if(validationResult!=null)
		if(!validationResult.isResult())
		{
			System.out.println("DDT Error: " + validationResult.getErrorString());
			throw new RuntimeException("DDT Error in Mapping Validation " + validationResult.getErrorString());
		}
		
		ConnectionConfiguration connectionConfig = ConnectionFactory.eINSTANCE
				.createConnectionConfiguration();

		// Fixed connection values
		connectionConfig.setCycleTime(10);
		connectionConfig.setTimeout(100);
		
		try 
		{
			PlatformIntegrationUtils.addToConnectionModel(firstInterface, secondInterface, connectionConfig);
		} catch (Exception e) 
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException("Error mapping " + modbusReg + " to " + varString
					+ ". Check Resource / Program Name." + e.getMessage());
		}
	}
	
	/**
	 * Creates an agree mapping in which a data variable and an enable variable together drive a
	 * target IO point. All three names are resolved before any check, in the order data, enable,
	 * target, and the connection model receives them in that same order.
	 */
	private void mapDataVarAndEnableVarAgreeMapping(String dataVarName, String enableVarName,
			String targetIoName, int cycleTime, int timeout)
	{	
		ValidationResult validationResult=null;
		// grab the data variable ...could be a local var inside of a class.
		IMInterface  dataVariableInterface= findVariableInterface(dataVarName);
				
		if(dataVariableInterface==null)
		{
			throw new RuntimeException("AND mapping error: data variable " + dataVarName + " does not exist");
		}

		// grab the enable variable ...could be a local var inside of a class.
		IMInterface  enableVarInterface = findVariableInterface(enableVarName);
		if(enableVarInterface == null)
		{
			throw new RuntimeException("AND mapping error: enable variable " + enableVarName + " does not exist");
		}
		
		// Grab the target IO point 
		IMInterface  targetIoInterface = findIOPointInterface(targetIoName);
		if(targetIoInterface==null)
		{
			throw new RuntimeException("AND mapping error: target IO Point " + targetIoName + " does not exist");
		}
		
		// validate mapping
		validationResult = validateAndMapping(dataVariableInterface, enableVarInterface, targetIoInterface);
		// The same null-means-unchecked rule applies as for the pair mappings; validateAndMapping
		// puts enable before data in the validator's left list.
		if (validationResult != null)
		if (!validationResult.isResult())
		{
			System.out.println("DDT Error: " + validationResult.getErrorString());
			throw new RuntimeException("DDT Error in Mapping Validation" + validationResult.getErrorString());
		}
		
		// map data variable, enable variable to IO point
		try 
		{
			// A failure from the connection model is wrapped with the three names, followed on a
			// new line by the cause's message.
			PlatformIntegrationUtils.addAgreeMapping(dataVariableInterface, enableVarInterface, targetIoInterface);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException("Error mapping " + dataVarName + " and " + enableVarName + " to " + targetIoName
					+ "\n" + e.getMessage());
		}
	}
	
	/**
	 * Agree mapping variant whose enable signal is an IO point rather than a variable. The data
	 * side is still a variable and the target an IO point, and the three are resolved, checked and
	 * connected in the same order as in the variable-enable variant.
	 */
	private void mapDataVarAndEnableIoAgreeMapping(String dataVarName, String enableIoName,
			String targetIoName, int cycleTime, int timeout)
	{	
		ValidationResult validationResult=null;
		// grab the data variable ...could be a local var inside of a class.
		IMInterface  dataVariableInterface= findVariableInterface(dataVarName);
				
		if(dataVariableInterface==null)
		{
			throw new RuntimeException("AND mapping error: data variable " + dataVarName + " does not exist");
		}

		// grab the enable IO point.
		IMInterface  enableIoInterface = findIOPointInterface(enableIoName);
		if(enableIoInterface == null)
		{
			throw new RuntimeException("AND mapping error: enable IO " + enableIoName + " does not exist");
		}
		
		// Grab the target IO point 
		IMInterface  targetIoInterface = findIOPointInterface(targetIoName);
		if(targetIoInterface==null)
		{
			throw new RuntimeException("AND mapping error: target IO Point " + targetIoName + " does not exist");
		}
		
		// validate mapping
		validationResult = validateAndMapping(dataVariableInterface, enableIoInterface, targetIoInterface);
		if (validationResult != null)
		if (!validationResult.isResult())
		{
			System.out.println("DDT Error: " + validationResult.getErrorString());
			throw new RuntimeException("DDT Error in Mapping Validation" + validationResult.getErrorString());
		}
		
		// map data variable, enable IO to IO point
		try 
		{
			PlatformIntegrationUtils.addAgreeMapping(dataVariableInterface, enableIoInterface, targetIoInterface);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException("Error mapping " + dataVarName + " and " + enableIoName + " to " + targetIoName
					+ "\n" + e.getMessage());
		}
	}
	
	/**
	 * Agree mapping variant with an IO point as data and a variable as enable. Both IO names go
	 * through findIOPointInterface, which can throw on a bad index before the null checks here are
	 * reached.
	 */
	private void mapDataIoAndEnableVarAgreeMapping(String dataIoName, String enableVarName, String targetIoName, int cycleTime,
			int timeout) 
	{
		ValidationResult validationResult=null;
		// grab the data IO point.
		IMInterface  dataIoInterface= findIOPointInterface(dataIoName);
				
		if(dataIoInterface==null)
		{
			throw new RuntimeException("AND mapping error: data IO " + dataIoName + " does not exist");
		}

		// grab the enable variable ...could be a local var inside of a class.
		IMInterface  enableVarInterface = findVariableInterface(enableVarName);
		if(enableVarInterface == null)
		{
			throw new RuntimeException("AND mapping error: enable variable " + enableVarName + " does not exist");
		}
		
		// Grab the target IO point 
		IMInterface  targetIoInterface = findIOPointInterface(targetIoName);
		if(targetIoInterface==null)
		{
			throw new RuntimeException("AND mapping error: target IO Point " + targetIoName + " does not exist");
		}
		
		// validate mapping
		validationResult = validateAndMapping(dataIoInterface, enableVarInterface, targetIoInterface);
		if (validationResult != null)
		if (!validationResult.isResult())
		{
			System.out.println("DDT Error: " + validationResult.getErrorString());
			throw new RuntimeException("DDT Error in Mapping Validation" + validationResult.getErrorString());
		}
		
		// map data IO, enable variable to IO point
		try 
		{
			PlatformIntegrationUtils.addAgreeMapping(dataIoInterface, enableVarInterface, targetIoInterface);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException("Error mapping " + dataIoName + " and " + enableVarName + " to " + targetIoName
					+ "\n" + e.getMessage());
		}
	}

	/**
	 * Agree mapping variant where data, enable and target are all IO points, each resolved by the
	 * dotted device, module type and index form.
	 */
	private void mapDataIoAndEnableIoAgreeMapping(String dataIoName, String enableIoName, String targetIoName, int cycleTime,
			int timeout) 
	{
		ValidationResult validationResult=null;
		// grab the data IO point.
		IMInterface  dataIoInterface = findIOPointInterface(dataIoName);
				
		if(dataIoInterface==null)
		{
			throw new RuntimeException("AND mapping error: data IO " + dataIoName + " does not exist");
		}

		// grab the enable IO point.
		IMInterface  enableIoInterface = findIOPointInterface(enableIoName);
		if(enableIoInterface == null)
		{
			throw new RuntimeException("AND mapping error: enable IO " + enableIoName + " does not exist");
		}
		
		// Grab the target IO point 
		IMInterface  targetIoInterface = findIOPointInterface(targetIoName);
		if(targetIoInterface==null)
		{
			throw new RuntimeException("AND mapping error: target IO Point " + targetIoName + " does not exist");
		}
		
		// validate mapping
		validationResult = validateAndMapping(dataIoInterface, enableIoInterface, targetIoInterface);
		if (validationResult != null)
		if (!validationResult.isResult())
		{
			System.out.println("DDT Error: " + validationResult.getErrorString());
			throw new RuntimeException("DDT Error in Mapping Validation" + validationResult.getErrorString());
		}
		
		// map data IO, enable IO to IO point
		try 
		{
			PlatformIntegrationUtils.addAgreeMapping(dataIoInterface, enableIoInterface, targetIoInterface);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException("Error mapping " + dataIoName + " and " + enableIoName + " to " + targetIoName
					+ "\n" + e.getMessage());
		}
	}

	/**
	 * Prints the connection model when _debug is on. It lists the editor-to-network connections
	 * with a label for each, then the network-to-network ones, then one section per mapping kind
	 * through the display helpers. Everything is read from the controller of the active project.
	 */
	private void dumpConnectionModel() 
	{
		String output = new String ("");
		if(_debug)
		{		
			System.out.println("\n" + "*********\n" + "Dumping Following Connection Types from Connection model: \n");
			
			System.out.println("RTP <-> Instance Var");
			System.out.println("RTP <-> TypeVar");
			System.out.println("Resource <-> Type Var");
			System.out.println("Resource <-> RTP");
			System.out.println("*********");

			// Instance Var -> RTP
			System.out.println("Connection Instances:");
			IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
			List<IACConnection> allConnections = iamController.getConnectionsByAspectID(4, 2);
			if(allConnections.size()!=0)
			{
				for(IACConnection connection : allConnections)
				{
				
					List<IMInterface> connectedInterfaces = connection.getConnectedInterfaces();
					// Assert.isTrue throws Eclipse's AssertionFailedException, so a connection
					// with other than two ends stops the whole dump.
					Assert.isTrue(connectedInterfaces.size() == 2);
					IMInterface editorsInterface;
					IMInterface networkInterface;
					// The interface with aspect ID 4 is taken as the editor side whichever
					// position it holds; the other one is the network side.
					if (connectedInterfaces.get(0).getAspectID() == 4)
					{
						editorsInterface = connectedInterfaces.get(0);
						networkInterface = connectedInterfaces.get(1);
					}
					else
					{
						editorsInterface = connectedInterfaces.get(1);
						networkInterface = connectedInterfaces.get(0);
					}
					Assert.isNotNull(editorsInterface);
					Assert.isNotNull(networkInterface);
					// Only IACExecToVarConnection instances get a label, and the prefix stays
					// empty when the editor side is not an IMAbstractVariable.
					if (connection instanceof IACExecToVarConnection)
					{
						String prefix = new String("");
						if (editorsInterface instanceof IMAbstractVariable)
						{
							// Instance, Type, RTP....

							IMAbstractVariable editorsIMVariable = (IMAbstractVariable) editorsInterface;
							// Both sides are replaced by their domain interface before their type
							// references are tested, so the label depends on the domain objects
							// and not on the connection's own interfaces.
							editorsIMVariable = (IMAbstractVariable) IAMServicesControllerHelper
									.getDomainInterface(editorsIMVariable);

							// Labels come from two type reference tests. A variable with no type
							// reference is RTP <-> Instance Var. A typed variable whose execution
							// also has a type reference is RTP <-> TypeVar. A typed variable whose
							// execution has none is Resource <-> Type Var. The casts assume
							// IMVariable and IMExecution domain objects.
							if (((IMVariable) editorsIMVariable).getTypeRef() != null)
							{
								// Resource, Type, RTP
								IMAbstractExecution networkIMExecution = (IMAbstractExecution) networkInterface;
								networkIMExecution = (IMAbstractExecution) IAMServicesControllerHelper
										.getDomainInterface(networkIMExecution);
										
								if(((IMExecution)networkIMExecution).getTypeRef() != null)
								{
									// Type, RTP
									prefix = "RTP <-> TypeVar";
								}
								else
								{
									// Resource, Type
									prefix = "Resource <-> Type Var";
								}
							} 
							else
							{
								prefix = "RTP <-> Instance Var";
							}
						}
						output =prefix + " - [" + networkInterface.getInterfaceName() + " <--> "
								+ editorsInterface.getInterfaceName() + "] Connected";
							
					}
					System.out.println(output);
				}
			}
			else
			{
				System.out.println("Can't find any Editor <--> Network Connections!");
			}

			//  Network <-> Network Connection Model.
			allConnections = iamController.getConnectionsByAspectID(2, 2);
			// Network-to-network connections are printed only when they are exec-to-exec, with
			// their two ends in the order the connection lists them.
			if(allConnections.size()!=0)
			{
				for(IACConnection connection : allConnections)
				{
					List<IMInterface> connectedInterfaces = connection.getConnectedInterfaces();
					Assert.isTrue(connectedInterfaces.size() == 2);
					IMInterface networkInterface1 = connectedInterfaces.get(0);
					IMInterface networkInterface2 = connectedInterfaces.get(1);
					
					if (connection instanceof IACExecToExecConnection) 
					{
						String prefix = new String("");
						prefix = "Resource <-> RTP";
						output =prefix + " - [" + networkInterface1.getInterfaceName() + " <--> "
								+ networkInterface2.getInterfaceName() + "] Connected";
						System.out.println(output);
					}
				}
			}
			else
			{
				System.out.println("Can't find any Network <--> Network Connections!");
			}

			System.out.println("\n\n" + "Variable To IO Point Connections:");
			displayVariableToIoPointConnections(iamController);
			System.out.println("\n\n" + "Variable To Variable Connections:");
			displayVariableToVariableConnections(iamController);
			System.out.println("\n\n" + "IO Point To IO Point Connections:");
			displayIOPointToIOPointConnections(iamController);
			System.out.println("\n\n" + "Modbus To IO Point Connections:");
			displayModbusToIOPointConnections(iamController);
			System.out.println("\n\n" + "Modbus To Var Connections:");
			displayModbusToVarConnections(iamController);
			System.out.println("\n\n" + "Agree Connections:");
			displayAgreeConnections(iamController);
		}
	}

	/**
	 * Prints each Modbus-to-IO connection between aspect IDs 9 and 3 as device :: name on both
	 * sides, taking the aspect 9 side as the register whichever position it holds. A register's
	 * device comes from its domain object, and an IO point's device from its exec-to-var
	 * connection.
	 */
	private void displayModbusToIOPointConnections(
			IAMServicesController iamController) 
	{
		String output;
		List<IACConnection> allConnections;
		allConnections = iamController.getConnectionsByAspectID(9, 3);
		
		if(allConnections.size()==0)
		{
			System.out.println("No Modbus To IO Point Connections!");
			return;
		}
		
			for(IACConnection connection : allConnections)
			{
				List<IMInterface> connectedInterfaces = connection.getConnectedInterfaces();
				Assert.isTrue(connectedInterfaces.size() == 2);
				IMInterface modbusInterface;
				IMInterface deviceInterface;
				if(connectedInterfaces.get(0).getAspectID() == 9)
				{
					modbusInterface = connectedInterfaces.get(0);
					deviceInterface = connectedInterfaces.get(1);
				}
				else
				{
					modbusInterface = connectedInterfaces.get(1);
					deviceInterface = connectedInterfaces.get(0);
				}
				Assert.isNotNull(modbusInterface);
				Assert.isNotNull(deviceInterface);
				// Need the entire variable name not initial segment
				String modbusDeviceName = getDeviceNameContainingModbusRegister((IMAbstractVariable)modbusInterface);
				String ioPointDeviceName = getDeviceNameContainingIOPoint((IMAbstractVariable)deviceInterface);
				String connectionSide1 = modbusDeviceName + " :: " + modbusInterface.getInterfaceName();
				String connectionSide2 = ioPointDeviceName + " :: " + deviceInterface.getInterfaceName();
				
				output = " - [" + connectionSide1 + " <--> " + connectionSide2 + "] Connected";
				System.out.println(output);
			}		
	}
	
	/**
	 * Prints Modbus-to-variable connections between aspect IDs 9 and 4. The variable's side is
	 * labelled with the resource found by getDeviceResourceNameContaining1131Variable, which
	 * throws when it finds none.
	 */
	private void displayModbusToVarConnections(
			IAMServicesController iamController) 
	{
		String output;
		List<IACConnection> allConnections;
		allConnections = iamController.getConnectionsByAspectID(9, 4);
		
		if(allConnections.size()==0)
		{
			System.out.println("No Modbus To Var Connections!");
			return;
		}
		
		for(IACConnection connection : allConnections)
		{
			List<IMInterface> connectedInterfaces = connection.getConnectedInterfaces();
			Assert.isTrue(connectedInterfaces.size() == 2);
			IMInterface modbusInterface;
			IMInterface deviceInterface;
			if(connectedInterfaces.get(0).getAspectID() == 9)
			{
				modbusInterface = connectedInterfaces.get(0);
				deviceInterface = connectedInterfaces.get(1);
			}
			else
			{
				modbusInterface = connectedInterfaces.get(1);
				deviceInterface = connectedInterfaces.get(0);
			}
			Assert.isNotNull(modbusInterface);
			Assert.isNotNull(deviceInterface);
			String modbusDeviceName = getDeviceNameContainingModbusRegister((IMAbstractVariable)modbusInterface);
			String variableResourceName = getDeviceResourceNameContaining1131Variable((IMAbstractVariable)deviceInterface);
			String connectionSide1 = modbusDeviceName + " :: " + modbusInterface.getInterfaceName();
			String connectionSide2 = variableResourceName + " :: " + deviceInterface.getInterfaceName();
			
			output = " - [" + connectionSide1 + " <--> " + connectionSide2 + "] Connected";
			System.out.println(output);
		}		
	}
	
	/**
	 * Prints each agree connection as data & enable -> output, with each part labelled by
	 * getDebugString. Connections whose agree side is not an ICMAgreeInterface are skipped without
	 * a message.
	 */
	private void displayAgreeConnections(IAMServicesController iamController) 
	{
		List<IACAgreeConnection> andConnections = iamController.getAllAgreeConnections();
		
		if(andConnections.size()!=0)
		{
			for(final IACAgreeConnection connection : andConnections)
			{
				if (ICMAgreeInterface.class.isAssignableFrom(connection.getAgreeSide().getClass()) )
				{
					final ICMAgreeInterface agreeSide = (ICMAgreeInterface) connection.getAgreeSide();
					IMInterface data = agreeSide.getStandard();
					IMInterface enable = agreeSide.getSafe();
					IMInterface output = connection.getFsOutputSide();
					
					String dataStr = getDebugString(data);
					String enableStr = getDebugString(enable);
					String outputStr = getDebugString(output);
					
					String str = " - [" + dataStr+ " & " + enableStr + " -> " + outputStr + "]";
					System.out.println(str);
				}
			}
		}
		else
		{
			System.out.println("No AND Connections!");
		}
	}
	
	/**
	 * Builds the label used for agree connections: the interface name, prefixed with its owner for
	 * the three aspect IDs handled here. Aspect 4 gets the resource holding the variable, 3 the
	 * device holding the IO point, and 9 the device holding the register. For example, an IO point
	 * P on device D gives D :: P, and any other aspect ID gives just the name.
	 */
	private String getDebugString(IMInterface icmInterface) {
		Assert.isNotNull(icmInterface);
		String debugStr = icmInterface.getInterfaceName();
		if (icmInterface.getAspectID() == 4)
		{
			//Get the Resource that hooks to the Variable
			String variableDeviceName = getDeviceResourceNameContaining1131Variable((IMAbstractVariable) icmInterface);
			debugStr = variableDeviceName + " :: " + icmInterface.getInterfaceName();
		}
		// Get the Device that has the IO Point
		else if (icmInterface.getAspectID() == 3)
		{
			String ioPointDeviceName = getDeviceNameContainingIOPoint((IMAbstractVariable) icmInterface);
			debugStr = ioPointDeviceName + " :: " + icmInterface.getInterfaceName();
		}
		else if (icmInterface.getAspectID() == 9)
		{
			// Get the Device that has the Modbus Point
			String modbusDeviceName = getDeviceNameContainingModbusRegister((IMAbstractVariable) icmInterface);
			debugStr = modbusDeviceName + " :: " + icmInterface.getInterfaceName();
		}
		return debugStr;
	}

	/**
	 * Prints IO-to-IO connections, both ends with aspect ID 3, in the order the connection lists
	 * its ends; an IO point with no connected device is shown with the fallback name from
	 * getDeviceNameContainingIOPoint.
	 */
	private void displayIOPointToIOPointConnections(
			IAMServicesController iamController) 
	{
		List<IACConnection> allConnections = iamController.getConnectionsByAspectID(3, 3);
		
		if(allConnections.size() != 0 )
		{
			for(IACConnection connection : allConnections)
			{
				List<IMInterface> connectedInterfaces = connection.getConnectedInterfaces();
				Assert.isTrue(connectedInterfaces.size() == 2);
				IMInterface deviceInterface1;
				IMInterface deviceInterface2;
				
				deviceInterface1 = connectedInterfaces.get(0);
				deviceInterface2 = connectedInterfaces.get(1);
				
				Assert.isNotNull(deviceInterface1);
				Assert.isNotNull(deviceInterface2);
				// Need the entire variable name not initial segment
				String ioPointDeviceName1 = getDeviceNameContainingIOPoint((IMAbstractVariable)deviceInterface1);
				String ioPointDeviceName2 = getDeviceNameContainingIOPoint((IMAbstractVariable)deviceInterface2);
				String connectionSide1 = ioPointDeviceName1 + " :: " + deviceInterface1.getInterfaceName();
				String connectionSide2 = ioPointDeviceName2 + " :: " + deviceInterface2.getInterfaceName();
				String output = " - [" + connectionSide1 + " <--> " + connectionSide2 + "] Connected";
				System.out.println(output);
			}
		}
		else
		{
			System.out.println("No IO Point To IO Point Connections!");
		}		
	}
	
	/**
	 * Prints variable-to-IO connections between aspect IDs 4 and 3 with the IO point first and the
	 * variable second on each line, whatever the order inside the connection.
	 */
	private void displayVariableToIoPointConnections(
			IAMServicesController iamController) 
	{
		List<IACConnection> allConnections = iamController.getConnectionsByAspectID(4, 3);
		
		if(allConnections.size() != 0 )
		{
			for(IACConnection connection : allConnections)
			{
				List<IMInterface> connectedInterfaces = connection.getConnectedInterfaces();
				Assert.isTrue(connectedInterfaces.size() == 2);
				IMInterface editorsInterface;
				IMInterface deviceInterface;
				if(connectedInterfaces.get(0).getAspectID() == 4)
				{
					editorsInterface = connectedInterfaces.get(0);
					deviceInterface = connectedInterfaces.get(1);
				}
				else
				{
					editorsInterface = connectedInterfaces.get(1);
					deviceInterface = connectedInterfaces.get(0);
				}
				Assert.isNotNull(editorsInterface);
				Assert.isNotNull(deviceInterface);
				// Need the entire variable name not initial segment
				String ioPointDeviceName = getDeviceNameContainingIOPoint((IMAbstractVariable)deviceInterface);
				String variableDeviceName = getDeviceResourceNameContaining1131Variable((IMAbstractVariable)editorsInterface);
				String connectionSide1 = ioPointDeviceName + " :: " + deviceInterface.getInterfaceName();
				String connectionSide2 = variableDeviceName + " :: " + editorsInterface.getInterfaceName();
				String output = " - [" + connectionSide1 + " <--> " + connectionSide2 + "] Connected";
				System.out.println(output);
			}
		}
		else
		{
			System.out.println("No Variable To IO Point Connections!");
		}		
	}

	/**
	 * Finds the resource that a variable ends up on and returns its name. It scans the variable's
	 * aspect 4 connections for an exec-to-var link to this variable. An untyped execution there is
	 * the resource and is returned at once; a typed one is a runtime program, whose aspect 2
	 * exec-to-exec links are searched for the other end. The method ends either by returning a
	 * name or by throwing.
	 */
	public String getDeviceResourceNameContaining1131Variable(IMAbstractVariable variable)
	{
		IAMServicesController controller = IAMServicesControllerImpl
				.getInstanceForActiveProject();

		IMAbstractExecution runtimeProgram = null;
		IMAbstractExecution resource = null;
		controller.getConnections(variable);
		List<IACConnection> connectionsByAspectID = controller.getConnectionsByAspectID(variable, 4);
		
		for(IACConnection connection : connectionsByAspectID)
		{
			if(connection instanceof IACExecToVarConnection )
			{
				IACExecToVarConnection execToVarConnection = (IACExecToVarConnection) connection;
				// Matches with equals on the interface, while getDeviceNameContainingIOPoint
				// compares IDs.
				if(execToVarConnection.getVar().equals(variable))
				{
					// Check for string type
					ICMInterface variableConnector = (ICMInterface) execToVarConnection.getExec();
					// A type reference on the execution is what separates a runtime program from a
					// resource here: with one, the search goes on to the program's resource;
					// without one, the execution itself is the answer.
					if(variableConnector.getTypeRef() != null)
					{
						runtimeProgram = ((IMAbstractExecution)(variableConnector));
					}
					else
					{
						resource = ((IMAbstractExecution)(variableConnector));
						return resource.getInterfaceName();
					}
					
					// Find the resource the runtime program is connected to.
					// The runtime program may be on either side of the connection.
					connectionsByAspectID = controller.getConnectionsByAspectID(runtimeProgram, 2);
					
					// Reassigning the list does not change the outer loop, whose iterator came
					// from the original list. If this program leads to no resource, the outer loop
					// moves on to the variable's other connections, and runtimeProgram keeps the
					// last program seen.
					for(IACConnection resourceConnection : connectionsByAspectID)
					{
						if(resourceConnection instanceof IACExecToExecConnection )
						{
							IACExecToExecConnection execToExecConnection = (IACExecToExecConnection) resourceConnection;
							// The program may sit on either end of the exec-to-exec link, so both
							// ends are tested and the opposite end is returned; the first link
							// that includes the program wins.
							if(execToExecConnection.getRight().equals(runtimeProgram))
							{
								resource = ((IMAbstractExecution)(execToExecConnection.getLeft()));
								return resource.getInterfaceName();
							}
							else if (execToExecConnection.getLeft().equals(runtimeProgram))
							{
								resource = ((IMAbstractExecution)(execToExecConnection.getRight()));
								return resource.getInterfaceName();
							}
						}
					}
				}
			}
		}

		// Reaching this point means no name was found. With no runtime program, no execution was
		// linked to the variable at all; with one, none of its links led to a resource.
		if (runtimeProgram == null)
		{
			throw new RuntimeException("getDeviceContaining1131Variable: connection for variable not found: ");
		}
		if (resource == null)
        {
            throw new RuntimeException(
                    "getDeviceContaining1131Variable:  connection for resource not found: ");
        }
		
		return null;
	}
	
	
	/**
	 * Returns the name of the execution linked to the IO point by the first aspect 2 exec-to-var
	 * connection whose variable has the same ID; the match compares IDs rather than calling
	 * equals.
	 */
	public String getDeviceNameContainingIOPoint(IMAbstractVariable variable)
		{
			IAMServicesController controller = IAMServicesControllerImpl
					.getInstanceForActiveProject();
			IMAbstractExecution device = null;
			for (IACConnection object : controller.getConnectionsByAspectID(variable, 2)) 
			{
				if ( object instanceof IACExecToVarConnection) 
				{
					final IACExecToVarConnection execToVarConnection = (IACExecToVarConnection) object;

					if (execToVarConnection.getVar().getId().equals(variable.getId())) 
					{
						device = execToVarConnection.getExec();
						break;
					}
				}
			}
			if (device != null) 
			{
				// There was an interface found
				return device.getInterfaceName();
			}
			else
			{
				// No connected device found; fall back to a default name
				return "LED";
			}

		}

	/**
	 * The register must be an ICMInterface whose contained domain object is an IMVariable with a
	 * referenced execution; any other shape ends in a ClassCastException or NullPointerException
	 * rather than a fallback name.
	 */
	public String getDeviceNameContainingModbusRegister(IMAbstractVariable variable)
	{
		// The register's domain object references the device that owns it.
		return ((IMVariable)((ICMInterface) variable).getContainedDomainObject()).getReferencedExec().getInterfaceName();
	}
	
	/**
	 * Prints variable-to-variable connections from the aspect 4 connections, keeping only
	 * IACVarToVarConnection instances. The flag, not the list size, decides whether the empty
	 * message is printed, since the list may hold other connection types.
	 */
	private void displayVariableToVariableConnections(
			IAMServicesController iamController) 
	{
		List<IACConnection> allConnections = iamController.getConnectionsByAspectID(4, 4);
		boolean varToVarConnectionFound = false;
		for(final IACConnection connection : allConnections)
		{
			if(connection instanceof IACVarToVarConnection )
			{
				varToVarConnectionFound = true;
				List<IMInterface> connectedInterfaces = connection.getConnectedInterfaces();
				Assert.isTrue(connectedInterfaces.size() == 2);
				IMInterface editorsInterface1;
				IMInterface editorsInterface2;
				editorsInterface1 = connectedInterfaces.get(0);
				editorsInterface2 = connectedInterfaces.get(1);
				
				Assert.isNotNull(editorsInterface1);
				Assert.isNotNull(editorsInterface2);
				
				// Need the "resource" of the each of the variables
				String variableDeviceName1 = getDeviceResourceNameContaining1131Variable((IMAbstractVariable)editorsInterface1);
				String variableDeviceName2 = getDeviceResourceNameContaining1131Variable((IMAbstractVariable)editorsInterface2);
				String connectionSide1 = variableDeviceName1 + " :: " + editorsInterface1.getInterfaceName();
				String connectionSide2 = variableDeviceName2 + " :: " + editorsInterface2.getInterfaceName();

				String output = " - [" + connectionSide1 + " <--> " + connectionSide2 + "] Connected";
				System.out.println(output);
			}
		}
		if(varToVarConnectionFound == false)
		{
			System.out.println("No Variable To Variable Connections!");
		}
	}

	
	/**
	 * Prints the display name and path of each interface in the active project's model when _debug
	 * is on; each interface is cast to ICMInterfaceImpl to reach its path.
	 */
	private void dumpInterfaceModel() 
	{
		if(_debug)
		{
			System.out.println("\n" + "*********\n" + "Dumping interface model..." + "\n");
			
			IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
			List<IMInterface> allDevInterfaces = iamController.getAllInterfaces();
			if(allDevInterfaces.size() == 0)
			{
				System.out.println("Nothing in Interface Model!");
			}
			
			for(final IMInterface iDevInterface : allDevInterfaces)
			{	
				ICMInterfaceImpl inter = (ICMInterfaceImpl)iDevInterface;
				System.out.println(inter.getDisplayName() + " - " + inter.getPath());
			}
		}
	}

	/**
	 * Prints the names of all executions with aspect ID 2; after the empty message the loop simply
	 * has nothing to do.
	 */
	private void dumpDeviceInterfaces() 
	{
		System.out.println("Dumping Device Interfaces ...");
		
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
		List<IMAbstractExecution> allDevInterfaces = iamController.getExecutionsByAspectID(2);
		if(allDevInterfaces.size() == 0)
		{
			System.out.println("No Device Interfaces!");
		}
		
		for(final IMAbstractExecution iDevInterface : allDevInterfaces)
		{
			String displayName = iDevInterface.getInterfaceName();
			System.out.println(" - " + displayName);
		}
	}
	
	/**
	 * Prints each aspect 3 variable once per connected aspect 2 interface as parent :: name, so an
	 * IO point with no such connection prints nothing and one with two prints twice.
	 */
	private void dumpIOInterfaces() 
	{
		System.out.println("Dumping IO Interfaces ...");
		
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();	
		
		// IO interfaces first
		List<IMAbstractVariable> allIOInterfaces = iamController.getVariablesByAspectID(3);
		if(allIOInterfaces.size() == 0)
		{
			System.out.println("No IO Interfaces!");
		}
		
		for(final IMInterface iIOInterface : allIOInterfaces)
		{
			List<IMInterface>parentInterfaces = iamController.getConnectedInterfacesByAspectID(
					iIOInterface, 2);
			
			for(final IMInterface parentInterface : parentInterfaces)
			{
				String parentName = parentInterface.getInterfaceName();
				String ifaceName = iIOInterface.getInterfaceName();
				
				System.out.println(" - " + parentName + " :: " + ifaceName);
			}
		}
		
	}

	/**
	 * Prints the display names of all executions with aspect ID 4.
	 */
	private void dumpResInterface() 
	{
		System.out.println("Dumping Resource Interfaces ...");
		
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
		
		//Now Resource Interface
		List<IMAbstractExecution> allResInterfaces = iamController.getExecutionsByAspectID(4);
		if(allResInterfaces.size() == 0)
		{
			System.out.println("No Resource Interfaces!");
		}
		
		for(final  IMAbstractExecution  iResInterface : allResInterfaces)
		{	
			String displayName = iResInterface.getDisplayName();
			System.out.println(" - " + displayName);
		}
	}
	
	/**
	 * Prints each aspect 4 variable once per connected aspect 4 interface, with display names on
	 * both sides.
	 */
	private void dumpVarInterface() 
	{
		System.out.println("Dumping Variable Interfaces ...");
		
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
		List<IMAbstractVariable> allVarInterfaces = iamController.getVariablesByAspectID(4);
		if(allVarInterfaces.size() == 0)
		{
			System.out.println("No Variable Interfaces!");
		}
		
		for(final IMInterface  iVarInterface : allVarInterfaces)
		{	
			// Relationship between variable and resource is preserved
			// via connection.
			List<IMInterface>parentInterfaces = iamController.getConnectedInterfacesByAspectID(
					iVarInterface, 4);
			
			for(final IMInterface parentInterface : parentInterfaces)
			{
				String parentName = parentInterface.getDisplayName();
				String displayName = iVarInterface.getDisplayName();
				System.out.println(" - " + parentName + " :: " + displayName);
			}
		}
	}
	
	/**
	 * Searches the active project's interface model by name with aspect ID 2 and returns the first
	 * hit, or null when there is none; any further hits are ignored.
	 */
	private IMInterface findDeviceInterface(String deviceName) 
	{
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
		// create search object: name and aspect criteria
		ICMSearchObject sObj = new ICMSearchObject();
		// The criterion keyed 100 carries the name and the one keyed 101 the aspect ID, as in
		// findResourceInterface.
		sObj.addSearchCriteria(100, deviceName);
		sObj.addSearchCriteria(101, 2);
		
		// start the search.
		List<IMInterface> results = iamController.searchInterfaceModel(sObj);
		IMInterface deviceInterface = null;
		
		// should be only one result
		if(results.size()!=0)
		{
			deviceInterface = results.get(0);
		}
		
		return deviceInterface;
	}

	
	/**
	 * Resolves an IO point name whose last three dot-separated parts are device, module type and
	 * index. All aspect 3 interfaces are filtered by the device-name and module-type criteria, and
	 * the index picks an entry of the filtered list. For Plant.Dev1.DI.2 the parts are Plant,
	 * Dev1, DI and 2, so the third entry matching Dev1 and DI is returned. The index therefore
	 * depends on the order in which the controller returns the interfaces.
	 */
	public IMInterface findIOPointInterface(String ioPointName) 
	{
		String strParts[] = ioPointName.split("\\.");
		
		// Only a name made of dots alone splits into zero parts, because split drops trailing
		// empty strings. Names must have at least three parts, or the indexing below raises
		// ArrayIndexOutOfBoundsException.
		if(strParts.length == 0)
		{
			return null;
		}
		
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();	
		// IO interfaces first
		List<IMInterface> allIOInterfaces = iamController.getInterfacesByAspectID(3);
		
		if(_debug==true && allIOInterfaces.size() == 0)
		{
			System.out.println("No IO points in Interface Model");
		}

		// The IO point name ends with '<device>.<module type>.<index>'
		DeviceNameIOPointerInterfaceFilterCriteria filter1 = new DeviceNameIOPointerInterfaceFilterCriteria(strParts[strParts.length - 3]);
		ModuleTypeIOPointInterfaceFilterCriteria filter2 = new ModuleTypeIOPointInterfaceFilterCriteria(strParts[strParts.length - 2]);
		    
		CollectionFilter ioPointCollectionFilter = new CollectionFilter(); 
		// Add filters into the collection filter  
		ioPointCollectionFilter.addFilterCriteria(filter1);
		ioPointCollectionFilter.addFilterCriteria(filter2);
		
		// List of filtered elements of type IMInterface
		
		List<IMInterface> filterIOPointInterfaceList = (List<IMInterface>)ioPointCollectionFilter.filter(allIOInterfaces);
		
		// get the index out of the IO Point name
		int nIndex = Integer.parseInt(strParts[strParts.length - 1]);
		IMInterface imInterface = null;
		try
		{
			// get throws IndexOutOfBoundsException for a negative or too-large index, which
			// becomes a RuntimeException naming the IO point; a non-numeric index has already
			// thrown NumberFormatException on the line before.
			imInterface = filterIOPointInterfaceList.get(nIndex);
		}
		catch(IndexOutOfBoundsException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException("Couldn't find IO Point " + ioPointName + ". Check device and mapping names.");
		}
		return imInterface;
		
	}
	
	
	/**
	 * Searches by name with aspect ID 4 and returns the first result that is an IMVariable. If
	 * none is, the last result examined is returned, and null only when the search finds nothing,
	 * so callers may receive an interface that is not a variable.
	 */
	private IMInterface findResourceInterface(String resourceName) 
	{	
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
		
		// create search obj: name and aspect criteria
		ICMSearchObject sObj = new ICMSearchObject();
		sObj.addSearchCriteria(100, resourceName);
		
		sObj.addSearchCriteria(101, 4);
		
		// start the search.
		List<IMInterface> results = iamController.searchInterfaceModel(sObj);
		IMInterface resInterface= null;
		Iterator<IMInterface> resultIterator = results.iterator();
		
		while(resultIterator.hasNext())
		{
			resInterface = resultIterator.next();
			System.out.println("Resource interface = " +  resInterface.getDisplayName());
			
			if(isVar(resInterface))
			{
				break;
			}
		}
		
		return resInterface;
	}

	/**
	 * Checks whether the interface is an IMVariable.
	 */
	private boolean isVar(IMInterface resInterface) 
	{
		return resInterface instanceof IMVariable;
	}

	/**
	 * Variable names go through the aspect 4 name search in findResourceInterface; there is no
	 * separate lookup for variables.
	 */
	public IMInterface findVariableInterface(String variableName) 
	{
		// Variable could be local inside of a class, if connected to 
		// a port then it could be a variable configured as a 1131 port configuration
		// We are just expecting the connected interface to be a variable, so 
		// findResourceInterface() looks for the variable by name.
		return findResourceInterface(variableName);
	}
	
	/**
	 * Finds a Modbus register by exact interface name across all aspects. The console messages for
	 * zero or several matches are printed first; the Assert then throws AssertionFailedException
	 * unless exactly one interface matched, so this never returns null.
	 */
	private IMInterface findModbusInterface(String modbusRegister) 
	{		
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
		
		
		List<IMInterface> interfacesByName = iamController.getInterfacesByName(modbusRegister );
		
		if(interfacesByName.size() == 0)
		{
			System.out.println("Modbus interface not found: " + modbusRegister );
		}
		if(interfacesByName.size() > 1)
		{
			System.out.println("Multiple interfaces found: " + modbusRegister );
		}
		Assert.isTrue(interfacesByName.size() == 1);
		return interfacesByName.get(0);	
	}
	
	/**
	 * Creates the project for the Project element under the cursor and adds the IAM definition to
	 * its model. The name comes from the first child element called name when it has text;
	 * otherwise it is Dummy Project followed by projNum, so an unnamed second project (projNum 1)
	 * becomes Dummy Project1. The cursor is restored in finally, so parse's later searches start
	 * at the Project element again.
	 */
	private void initialiseProject(VTDNav navigator, int projNum) 
	{
		try 
		{
			// Get the project attributes
			navigator.push();
			// int i used to retrieve only the node information
			int i = navigator.getAttrVal("active");
			navigator.toNormalizedString(i);
			i = navigator.getAttrVal("persistence");
			navigator.toNormalizedString(i);
			
			String prjName = "Dummy Project" + projNum;

			// Take the project name from the first "name" child, if present.
			if (navigator.toElement(VTDNav.FC, "name")) 
			{
				i = navigator.getText();
				if (i != -1) 
				{
					prjName = navigator.toString(i);
					System.out.println("Project Name : " + prjName);
				}
			}
			
			_pasProject = PlatformIntegrationUtils.createProject(prjName);
			
			// Now initialize all Project IMs.
			createInterfaceConnectionModel(); 
		} 
		catch (NavException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		finally 
		{
			// Pops _navigator, which is the navigator that parse passes in, matching the push on
			// the parameter above.
			_navigator.pop();
		}
	}

	/**
	 * Walks each element below the cursor. For one that is a mapping element or has a mapping
	 * first child, it reads the source text from the first child named sourceString and the target
	 * text from the next sibling named targetString. Only the RES type acts on the pair, by
	 * calling deployProgramToResource. Elements that are not mappings have their name and text
	 * printed.
	 */
	private void MapInterfaces(VTDNav navigator, String sourceString, String targetString, MAPPING_TYPE mappingType)
	{
		try
		{	
			AutoPilot mappingAutoPilot = new AutoPilot(navigator);
			mappingAutoPilot.selectElement("*");
			
			while(mappingAutoPilot.iterate())
			{
				// The AutoPilot and the helpers below share one cursor, so moves made inside the
				// loop affect where iteration continues.
				String currentElement = navigator.toString(navigator.getCurrentIndex());
				// Handle each of the resource configurations
				if((currentElement.compareToIgnoreCase("mapping") == 0) || 
					navigator.toElement(VTDNav.FC, "mapping"))
				{
					// obtain source and destination string
					String sourceName = "dummySource";
					String targetName = "dummyTarget";				

					// The second half of the condition above is not a pure test: when it succeeds,
					// the cursor has moved down onto the mapping child, so the source is read from
					// that child's children.
					sourceName = retrieveNavigatorFirstChild(navigator,sourceString);
				
					targetName = retrieveNavigatorNextSibling(navigator,targetString);
					
					// compareTo on enum constants is zero only for the same constant, so this
					// branch runs only for RES.
					if(MAPPING_TYPE.RES.compareTo(mappingType) == 0)
					{
						deployProgramToResource(sourceName,targetName);
					}
				}
				else
				{
					String currentTagName = navigator.toString(navigator.getCurrentIndex());
					System.out.println("Element name ==> " + currentTagName);
					
					// So this is the element now we can get the full text content
					int index = navigator.getText();
					
					if (index != -1)
					{
						System.out.println("Text content ==> " + navigator.toNormalizedString(index));
					}
				}
			}
		}
		catch (NavException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	
	/**
	 * Reads one variable_to_io_mapping whose children must come in the order source, target, cycle
	 * time, timeout, because each value after the first is found by a forward sibling search from
	 * the one before. For
	 * <variable>V1</variable><iopoint>Plant.Dev1.DO.0</iopoint><cycleTime>50</cycleTime><timeout>200</timeout>
	 * it maps V1 to that IO point with 50 and 200.
	 */
	private void MapVarToIOInterfaces(VTDNav navigator, String sourceString, String targetString,
									  String cycleTimeString, String timeoutString)
	{
		try
		{	
			// obtain source and destination string
			String sourceName = "dummySource";
			String targetName = "dummyTarget";
			
			int cycleTime = 0;
			int timeout = 0;
			
			// Get the source string
			sourceName = retrieveNavigatorFirstChild(navigator,sourceString);
			
			// Now Retrieve the target name
			targetName = retrieveNavigatorNextSibling(navigator,targetString);
			
			// Now get the cycle time and timeout
			cycleTime = Integer.parseInt(retrieveNavigatorNextSibling(navigator, cycleTimeString));
			
			// A missing or empty cycleTime or timeout element yields an empty string, and
			// Integer.parseInt then throws NumberFormatException. Like the RuntimeException from
			// the mapping call, it is not caught here and reaches the operation in
			// searchForMapping.
			timeout = Integer.parseInt(retrieveNavigatorNextSibling(navigator, timeoutString));
			
			System.out.println("===================================================");
			//Now map the var to io point
			mapVariableToIOPoint(sourceName,targetName,cycleTime, timeout);
		}
		catch (NavException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads one data-variable-and-enable-variable agree mapping: data from the first matching
	 * child, then enable, target, cycle time and timeout from following siblings in that order,
	 * and hands them to the name-based overload. Number and mapping errors pass through to the
	 * caller.
	 */
	private void mapDataVarAndEnableVarAgreeMapping(VTDNav navigator,
			String dataVarString, String enableVarString,
			String targetIoString, String cycleTimeString,
			String timeoutString) 
	{
		try
		{	
			// obtain source and destination string
			String dataVarName = "dummyDataVarName";
			String enableVarName = "dummyEnableVarName";
			String targetIoName = "dummyTargetIoName";
			
			int cycleTime = 0;
			int timeout = 0;
			
			// Get the data variable string
			dataVarName = retrieveNavigatorFirstChild(navigator,dataVarString);
			
			// Now Retrieve the enable variable name
			enableVarName = retrieveNavigatorNextSibling(navigator,enableVarString);
			
			// Now Retrieve the target IO name
			targetIoName = retrieveNavigatorNextSibling(navigator,targetIoString);
			
			// Now get the cycle time
			cycleTime = Integer.parseInt(retrieveNavigatorNextSibling(navigator, cycleTimeString));
			
			timeout = Integer.parseInt(retrieveNavigatorNextSibling(navigator, timeoutString));
			
			System.out.println("===================================================");
			//Now map data variable and enable variable to IO point
			mapDataVarAndEnableVarAgreeMapping(dataVarName, enableVarName, targetIoName, cycleTime, timeout);
		}
		catch (NavException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Same reading order as the variable-enable reader, with the enable element looked up under
	 * enableIoString and the values sent to the IO-enable overload.
	 */
	private void mapDataVarAndEnableIoAgreeMapping(VTDNav navigator,
			String dataVarString, String enableIoString,
			String targetIoString, String cycleTimeString,
			String timeoutString) 
	{
		try
		{	
			// obtain source and destination string
			String dataVarName = "dummyDataVarName";
			String enableIoName = "dummyEnableIoName";
			String targetIoName = "dummyTargetIoName";
			
			int cycleTime = 0;
			int timeout = 0;
			
			// Get the data variable string
			dataVarName = retrieveNavigatorFirstChild(navigator,dataVarString);
			
			// Now Retrieve the enable IO name
			enableIoName = retrieveNavigatorNextSibling(navigator,enableIoString);
			
			// Now Retrieve the target IO name
			targetIoName = retrieveNavigatorNextSibling(navigator,targetIoString);
			
			// Now get the cycle time
			cycleTime = Integer.parseInt(retrieveNavigatorNextSibling(navigator, cycleTimeString));
			
			timeout = Integer.parseInt(retrieveNavigatorNextSibling(navigator, timeoutString));
			
			System.out.println("===================================================");
			//Now map data variable and enable IO point to IO point
			mapDataVarAndEnableIoAgreeMapping(dataVarName, enableIoName, targetIoName, cycleTime, timeout);
		}
		catch (NavException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Same reading order, with data read under dataIoString and the values sent to the overload
	 * that resolves data as an IO point.
	 */
	private void mapDataIoAndEnableVarAgreeMapping(VTDNav navigator,
			String dataIoString, String enableVarString, String targetIoString,
			String cycleTimeString, String timeoutString) 
	{
		try
		{	
			// obtain source and destination string
			String dataIoName = "dummyDataIoName";
			String enableVarName = "dummyEnableVarName";
			String targetIoName = "dummyTargetIoName";
			
			int cycleTime = 0;
			int timeout = 0;
			
			// Get the data IO string
			dataIoName = retrieveNavigatorFirstChild(navigator,dataIoString);
			
			// Now Retrieve the enable variable name
			enableVarName = retrieveNavigatorNextSibling(navigator,enableVarString);
			
			// Now Retrieve the target IO name
			targetIoName = retrieveNavigatorNextSibling(navigator,targetIoString);
			
			// Now get the cycle time
			cycleTime = Integer.parseInt(retrieveNavigatorNextSibling(navigator, cycleTimeString));
			
			timeout = Integer.parseInt(retrieveNavigatorNextSibling(navigator, timeoutString));
			
			System.out.println("===================================================");
			//Now map data IO point and enable variable to IO point
			mapDataIoAndEnableVarAgreeMapping(dataIoName, enableVarName, targetIoName, cycleTime, timeout);
		}
		catch (NavException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Same reading order, with data and enable both read as IO point names and sent to the all-IO
	 * overload.
	 */
	private void mapDataIoAndEnableIoAgreeMapping(VTDNav navigator,
			String dataIoString, String enableIoString, String targetIoString,
			String cycleTimeString, String timeoutString) 
	{
		try
		{	
			// obtain source and destination string
			String dataIoName = "dummyDataIoName";
			String enableIoName = "dummyEnableIoName";
			String targetIoName = "dummyTargetIoName";
			
			int cycleTime = 0;
			int timeout = 0;
			
			// Get the data IO point string
			dataIoName = retrieveNavigatorFirstChild(navigator,dataIoString);
			
			// Now Retrieve the enable IO point name
			enableIoName = retrieveNavigatorNextSibling(navigator,enableIoString);
			
			// Now Retrieve the target IO name
			targetIoName = retrieveNavigatorNextSibling(navigator,targetIoString);
			
			// Now get the cycle time
			cycleTime = Integer.parseInt(retrieveNavigatorNextSibling(navigator, cycleTimeString));
			
			timeout = Integer.parseInt(retrieveNavigatorNextSibling(navigator, timeoutString));
			
			System.out.println("===================================================");
			//Now map data IO point and enable IO point to IO point
			mapDataIoAndEnableIoAgreeMapping(dataIoName, enableIoName, targetIoName, cycleTime, timeout);
		}
		catch (NavException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Reads one variable_to_variable_mapping. Both tag names are variable, so the first variable
	 * child is the source and the next variable sibling after it is the target.
	 */
	private void MapVarToVarInterfaces(VTDNav navigator, String sourceString, String targetString, 
										String cycleTimeString, String timeoutString)
	{
		try
		{	
			// obtain source and destination string
			String sourceName = "dummySource";
			String targetName = "dummyTarget";
			
			int cycleTime = 0;
			int timeout = 0;
			
			// Get the source string
			sourceName = retrieveNavigatorFirstChild(navigator,sourceString);
			
			// Now Retrieve the target name
			targetName = retrieveNavigatorNextSibling(navigator,targetString);
			
			cycleTime = Integer.parseInt(retrieveNavigatorNextSibling(navigator, cycleTimeString));
			
			timeout = Integer.parseInt(retrieveNavigatorNextSibling(navigator, timeoutString));
			
			
			System.out.println("===================================================");
			// Now map the two variables
			mapVariableToVariable(sourceName, targetName, cycleTime, timeout);
			
		}
		catch (NavException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Reads one io_to_io_mapping; as with variables, both ends use the iopoint tag, so the first
	 * iopoint child is the source and the next iopoint sibling the target.
	 */
	private void MapIoToIoInterfaces(VTDNav navigator, String sourceString, String targetString, 
				  	String cycleTimeString, String timeoutString)
	{
		try
		{	
		// obtain source and destination string
			
			String sourceName = "dummySource";
			String targetName = "dummyTarget";
			
			int cycleTime = 0;
			int timeout = 0;
			
			// Get the source string
			sourceName = retrieveNavigatorFirstChild(navigator,sourceString);
			
			// Now Retrieve the target name
			targetName = retrieveNavigatorNextSibling(navigator,targetString);
			
			// Now cycle time and timeout
			cycleTime = Integer.parseInt(retrieveNavigatorNextSibling(navigator, cycleTimeString));
			
			timeout = Integer.parseInt(retrieveNavigatorNextSibling(navigator, timeoutString));

			System.out.println("===================================================");
			// Now map the IO to IO
			mapIOPointToIOPoint(sourceName,targetName, cycleTime, timeout);
			
		}
		catch (NavException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Moves the cursor forward to the next sibling element with the given tag and returns its
	 * text, or an empty string when there is no such sibling or it has no text. On success the
	 * cursor stays on that sibling, which lets a chain of calls read a row of child elements in
	 * order.
	 */
	public static String retrieveNavigatorNextSibling(VTDNav navigator, String tag) throws NavException
	{
		String tagValue = new String("");
		if (navigator.toElement(VTDNav.NS, tag))
		{
			int targetIndex = navigator.getText();
			if (targetIndex != -1)
			{
				tagValue = navigator.toString(targetIndex);
				System.out.println("XML Param : " + tagValue);
			}
		}
		return tagValue;	
	}
	
	
	/**
	 * Moves the cursor down to the first child element with the given tag and returns its text, or
	 * an empty string when there is none or it has no text. On success the cursor stays on the
	 * child, so the sibling reads that follow search among that element's children.
	 */
	public static String retrieveNavigatorFirstChild(VTDNav navigator, String tag) throws NavException
	{
		String tagValue = new String("");
		if (navigator.toElement(VTDNav.FC, tag))
		{
			int srcIndex = navigator.getText();
			if (srcIndex != -1)
			{
				tagValue = navigator.toString(srcIndex);
				System.out.println("XML Param : " + tagValue);
			}
		}
		return tagValue;	
	}
	

	/**
	 * Lets the domain builders process each Application element under the Project. The cursor is
	 * restored afterwards, so the network search starts from the Project element.
	 */
	private void searchForApplication(VTDNav navigator) 
	{
		try 
		{
			// Save the current navigator position
			_navigator.push();
			AutoPilot applicationAutoPilot = new AutoPilot(navigator);
			applicationAutoPilot.selectElement("Application");

			while (applicationAutoPilot.iterate()) 
			{
				int i = navigator.getAttrVal("name");
				navigator.toNormalizedString(i);

				// Recursively traverse all the application domains
				// & HMI Domains.
				 
				searchForDomains(navigator,_pasProject.getModel());

			}

			// Now all the Application Configuration objects
			// should have been created.
		}
		catch (PilotException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		catch (NavException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		finally
		{
			_navigator.pop();
		}
	}
	
	
	/**
	 * Handles each Aspect_Mapping element under the cursor through MapInterfaces with the variable
	 * and diagnostic tags; since the type is ASPECT, the pairs are only read and printed, and
	 * nothing is added to the model.
	 */
	private void searchForAspectMapping(VTDNav navigator) 
	{
		try 
		{
			navigator.push();
			AutoPilot aspectMappingAutoPilot = new AutoPilot(navigator);
			aspectMappingAutoPilot.selectElement("Aspect_Mapping");
			
			while(aspectMappingAutoPilot.iterate())
			{
				String sourceString = new String("variable");
				String targetString = new String("diagnostic");
				
				// Set the Mapping Type: Aspect_Mapping.
				MAPPING_TYPE mappingType = MAPPING_TYPE.ASPECT;
				MapInterfaces(_navigator,sourceString,targetString,mappingType);
			}
		}
		catch(PilotException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		catch (NavException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		finally
		{
			navigator.pop();
		}
	}
	
	/**
	 * For each Deployment element, runs resource mappings, then connection mappings, then aspect
	 * mappings. Each of the three saves and restores the cursor, so all of them start from the
	 * Deployment element.
	 */
	private void searchForDeployment(VTDNav navigator) 
	{
		try 
		{
			_navigator.push();
			AutoPilot deployAutoPilot = new AutoPilot(navigator);
			deployAutoPilot.selectElement("Deployment");

			while (deployAutoPilot.iterate()) 
			{
				searchForResMapping(navigator);
				searchForMapping(navigator);
				searchForAspectMapping(navigator);

			}
		}
		catch (PilotException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		catch (NavException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		finally
		{
			_navigator.pop();
		}
	}
	
	
	/**
	 * Hands the cursor, the file directory and the parent model object to each registered domain
	 * builder in registry order. The push and pop around each call give every builder the same
	 * starting element, whatever the one before did with the cursor. A builder class that fails to
	 * load is logged and the others still run.
	 */
	private void searchForDomains(VTDNav navigator, PBaseObject object) 
	{
			
		// Let every registered domain builder contribute to the model.
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement[] extensions = reg
				.getConfigurationElementsFor("com.dravera.pas.platform.runtime.xmleng.buildEngDomain");
		
        for (IConfigurationElement configElement : extensions) 
        {
            try 
            {
                IBuildEngModel domain = (IBuildEngModel) configElement
                                        .createExecutableExtension("buildEngDomainNotifierClass");
                navigator.push();
                domain.buildEngModel(navigator, _xmlFileLocation, object);
                navigator.pop();
            } catch (CoreException e) 
            {
            	ExceptionLogger.logException(e);
            	e.printStackTrace();
            }
        }
	}
	
	/**
	 * Builds an undoable operation on the workspace editing domain and runs it at once, so the
	 * connections for all Mapping elements are created inside that operation's doExecute rather
	 * than directly.
	 */
	private void searchForMapping(VTDNav navigator) 
	{
		final VTDNav      navigatorFinal = navigator;
		
		String operationDisplayName = "DDT - Create mappings";
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformTransactionUtils.getWorkspaceEditingDomain(),
				operationDisplayName) 
		{

			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {


				try
				{
					navigatorFinal.push();
					AutoPilot mappingAutoPilot = new AutoPilot(navigatorFinal);
					mappingAutoPilot.selectElement("Mapping");
					// Within each Mapping element the nine parsers run in a fixed order:
					// var-to-IO, var-to-var, IO-to-IO, Modbus-to-IO, Modbus-to-var, then the four
					// agree kinds. Each one pushes and pops the cursor, so all of them start from
					// the same Mapping element.
					while(mappingAutoPilot.iterate())
					{
						parseVarToIoMappings(navigatorFinal);
						
						parseVarToVarMappings(navigatorFinal);
						
						parseIoToIoMappings(navigatorFinal);
	
						parseModbusToIoMappings(navigatorFinal);
						
						parseModbusToVarMappings(navigatorFinal);
						
						parseDataVarAndEnableVarAgreeMappings(navigatorFinal);
						
						parseDataVarAndEnableIoAgreeMappings(navigatorFinal);
						
						parseDataIoAndEnableVarAgreeMappings(navigatorFinal);
						
						parseDataIoAndEnableIoAgreeMappings(navigatorFinal);
						
					}
				} 
				catch(Exception e)
				{
					// Any exception from a mapping, such as a missing interface or a failed check,
					// ends the loop here. The remaining mappings of this Deployment are skipped,
					// the error is logged twice, and the finally block still restores the cursor.
					ExceptionLogger.logException(e);
					getLogger().error(null,e);
					
				}
				finally
				{
					navigatorFinal.pop();
				}
				
				// The operation reports OK even when a mapping failed, so a failure shows only in
				// the logs.
				return Status.OK_STATUS;
			}
		};
			
		try 
		{
			// execute is called without a progress monitor or adaptable, and doExecute does not
			// use them.
			operation.execute(null, null);
		} catch (ExecutionException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Visits each variable_to_io_mapping under the cursor and reads it with MapVarToIOInterfaces,
	 * using variable and iopoint as the source and target tags and cycleTime and timeout as the
	 * timing tags.
	 */
	private void parseVarToIoMappings(VTDNav navigator) throws PilotException, NavException 
	{
		String cycleTimeString = "cycleTime";
		String timeoutString = "timeout";
		
		navigator.push();
		AutoPilot varToIoMappingAutoPilot = new AutoPilot(navigator);
		varToIoMappingAutoPilot.selectElement("variable_to_io_mapping");
		while(varToIoMappingAutoPilot.iterate())
		{
			String currentElement = navigator.toString(navigator.getCurrentIndex());
			// The AutoPilot selects only this element name; the case-insensitive check confirms
			// the cursor is on it before the children are read.
			if(currentElement.compareToIgnoreCase("variable_to_io_mapping") == 0)
			{
				String sourceString = new String("variable");
				String targetString = new String("iopoint");
				// _navigator is passed rather than the parameter; on the path from parse they are
				// the same object.
				MapVarToIOInterfaces(_navigator,sourceString, targetString,cycleTimeString,timeoutString);
			}
		}
		navigator.pop();
	}
	
	/**
	 * Visits each variable_to_variable_mapping and reads it with variable as both the source and
	 * the target tag.
	 */
	private void parseVarToVarMappings(VTDNav navigator) throws PilotException, NavException 
	{
		String cycleTimeString = "cycleTime";
		String timeoutString = "timeout";
		
		navigator.push();
		AutoPilot varToVarMappingAutoPilot = new AutoPilot(navigator);
		varToVarMappingAutoPilot.selectElement("variable_to_variable_mapping");
		while(varToVarMappingAutoPilot.iterate())
		{
			String currentElement = navigator.toString(navigator.getCurrentIndex());
			if(currentElement.compareToIgnoreCase("variable_to_variable_mapping") == 0)
			{
				String sourceString = new String("variable");
				String targetString = new String("variable");
				MapVarToVarInterfaces(_navigator,sourceString, targetString,cycleTimeString,timeoutString);
			}
		}
		navigator.pop();
	}
	
	/**
	 * Visits each io_to_io_mapping and reads it with iopoint as both the source and the target
	 * tag.
	 */
	private void parseIoToIoMappings(VTDNav navigator) throws PilotException, NavException 
	{
		String cycleTimeString = "cycleTime";
		String timeoutString = "timeout";
		
		navigator.push();
		AutoPilot varToVarMappingAutoPilot = new AutoPilot(navigator);
		varToVarMappingAutoPilot.selectElement("io_to_io_mapping");
		while(varToVarMappingAutoPilot.iterate())
		{
			String currentElement = navigator.toString(navigator.getCurrentIndex());
			if(currentElement.compareToIgnoreCase("io_to_io_mapping") == 0)
			{
				String sourceString = new String("iopoint");
				String targetString = new String("iopoint");
				MapIoToIoInterfaces(_navigator,sourceString, targetString,cycleTimeString,timeoutString);
			}
		}
		navigator.pop();
	}
	
	/**
	 * Modbus mappings read only the register and IO point names; the timing is fixed inside
	 * mapModbusToIOPoint, so no cycleTime or timeout tags are read.
	 */
	private void parseModbusToIoMappings(VTDNav navigator) throws PilotException, NavException 
	{
		navigator.push();
		AutoPilot varToVarMappingAutoPilot = new AutoPilot(navigator);
		varToVarMappingAutoPilot.selectElement("modbus_to_io_mapping");
		while(varToVarMappingAutoPilot.iterate())
		{
			String currentElement = navigator.toString(navigator.getCurrentIndex());
			if(currentElement.compareToIgnoreCase("modbus_to_io_mapping") == 0)
			{
				String sourceString = new String("modbusregister");
				String targetString = new String("iopoint");
				
				// The register is the first modbusregister child, and the IO point is the next
				// iopoint sibling after it.
				String sourceName = retrieveNavigatorFirstChild(navigator,sourceString);
				
				String targetName =  retrieveNavigatorNextSibling(navigator,targetString);
				
				System.out.println("**Mapping: " + sourceName + " to " + targetName);				
			
				mapModbusToIOPoint(sourceName,targetName);
			}
		}
		navigator.pop();
	}

	/**
	 * Same reading as the Modbus-to-IO parser, with a variable tag as the target; the timing is
	 * fixed in mapModbusToVar.
	 */
	private void parseModbusToVarMappings(VTDNav navigator) throws PilotException, NavException 
	{
		navigator.push();
		AutoPilot varToVarMappingAutoPilot = new AutoPilot(navigator);
		varToVarMappingAutoPilot.selectElement("modbus_to_variable_mapping");
		while(varToVarMappingAutoPilot.iterate())
		{
			String currentElement = navigator.toString(navigator.getCurrentIndex());
			if(currentElement.compareToIgnoreCase("modbus_to_variable_mapping") == 0)
			{
				String  sourceString = new String("modbusregister");
				String targetString = new String("variable");
				
				String sourceName =retrieveNavigatorFirstChild(navigator,sourceString);
				
				String targetName =  retrieveNavigatorNextSibling(navigator,targetString);
				
				System.out.println("**Mapping: " + sourceName + " to " + targetName);				
				mapModbusToVar(sourceName, targetName);
			}
		}
		navigator.pop();
	}
	
	/**
	 * Visits each data_variable_and_enable_variable_agree_mapping and reads it with the
	 * data_variable, enable_variable and output_iopoint tags.
	 */
	private void parseDataVarAndEnableVarAgreeMappings(VTDNav navigator)
			throws PilotException, NavException {
		String cycleTimeString = "cycleTime";
		String timeoutString = "timeout";

		navigator.push();
		AutoPilot varToIoMappingAutoPilot = new AutoPilot(navigator);
		varToIoMappingAutoPilot
				.selectElement("data_variable_and_enable_variable_agree_mapping");
		while (varToIoMappingAutoPilot.iterate())
		{
			String currentElement = navigator.toString(navigator
					.getCurrentIndex());
			if (currentElement
					.compareToIgnoreCase("data_variable_and_enable_variable_agree_mapping") == 0)
			{
				String dataVarString = new String("data_variable");
				String enableVarString = new String("enable_variable");
				String targetIoString = new String("output_iopoint");
				
				mapDataVarAndEnableVarAgreeMapping(_navigator, dataVarString,
						enableVarString, targetIoString, cycleTimeString,
						timeoutString);
			}
		}
		navigator.pop();
	}
	
	/**
	 * Visits each data_variable_and_enable_iopoint_agree_mapping; here the enable value is read
	 * from an enable_iopoint element.
	 */
	private void parseDataVarAndEnableIoAgreeMappings(VTDNav navigator)
			throws PilotException, NavException 
	{
		String cycleTimeString = "cycleTime";
		String timeoutString = "timeout";
		navigator.push();
		AutoPilot varToIoMappingAutoPilot = new AutoPilot(navigator);
		varToIoMappingAutoPilot
				.selectElement("data_variable_and_enable_iopoint_agree_mapping");
		while (varToIoMappingAutoPilot.iterate()) 
		{
			String currentElement = navigator.toString(navigator
					.getCurrentIndex());
			if (currentElement
					.compareToIgnoreCase("data_variable_and_enable_iopoint_agree_mapping") == 0)
			{
				String dataVarString = new String("data_variable");
				String enableIoString = new String("enable_iopoint");
				String targetIoString = new String("output_iopoint");
				
				mapDataVarAndEnableIoAgreeMapping(_navigator, dataVarString,
						enableIoString, targetIoString, cycleTimeString,
						timeoutString);
			}
		}
		navigator.pop();
	}

	/**
	 * Visits each data_iopoint_and_enable_variable_agree_mapping; here the data value is read from
	 * a data_iopoint element.
	 */
	private void parseDataIoAndEnableVarAgreeMappings(VTDNav navigator) 
			throws PilotException, NavException 
	{
		String cycleTimeString = "cycleTime";
		String timeoutString = "timeout";
		
			navigator.push();
			AutoPilot varToIoMappingAutoPilot = new AutoPilot(navigator);
			varToIoMappingAutoPilot.selectElement("data_iopoint_and_enable_variable_agree_mapping");
			while(varToIoMappingAutoPilot.iterate())
			{
				String currentElement = navigator.toString(navigator.getCurrentIndex());
				if(currentElement.compareToIgnoreCase("data_iopoint_and_enable_variable_agree_mapping") == 0)
				{
					String dataIoString = new String("data_iopoint");
					String enableVarString = new String("enable_variable");
					String targetIoString = new String("output_iopoint");
					
					mapDataIoAndEnableVarAgreeMapping(_navigator,dataIoString, enableVarString,
							targetIoString,cycleTimeString,timeoutString);
				}
			}
			navigator.pop();
	}
	
	/**
	 * Visits each data_iopoint_and_enable_iopoint_agree_mapping; all three names are IO points
	 * read from data_iopoint, enable_iopoint and output_iopoint.
	 */
	private void parseDataIoAndEnableIoAgreeMappings(VTDNav navigator) 
			throws PilotException, NavException 
	{
		String cycleTimeString = "cycleTime";
		String timeoutString = "timeout";
		navigator.push();
		AutoPilot varToIoMappingAutoPilot = new AutoPilot(navigator);
		varToIoMappingAutoPilot.selectElement("data_iopoint_and_enable_iopoint_agree_mapping");
		while(varToIoMappingAutoPilot.iterate())
		{
			String currentElement = navigator.toString(navigator.getCurrentIndex());
			if(currentElement.compareToIgnoreCase("data_iopoint_and_enable_iopoint_agree_mapping") == 0) 
			{
				String dataIoString = new String("data_iopoint");
				String enableVarString = new String("enable_iopoint");
				String targetIoString = new String("output_iopoint");
				mapDataIoAndEnableIoAgreeMapping(_navigator,dataIoString, enableVarString,
						targetIoString,cycleTimeString,timeoutString);
			}
		}
		navigator.pop();
	}
	

	/**
	 * Lets the domain builders process each Network element under the Project. The cursor is
	 * restored afterwards, so the deployment search also starts at the Project element.
	 */
	private void searchForNetwork(VTDNav navigator) 
	{
		try 
		{
			_navigator.push();
			AutoPilot networkAutoPilot = new AutoPilot(navigator);
			networkAutoPilot.selectElement("Network");

			while (networkAutoPilot.iterate()) 
			{
				// Recursively traverse all the network domains
				 
				searchForDomains(navigator,_pasProject.getModel());

			}
		} 
		catch (PilotException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		catch (NavException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		finally 
		{
			_navigator.pop();
		}
	}
	
	
	/**
	 * Handles each Res_Mapping element. Each mapping in it that names a deviceResource and a
	 * program triggers deployProgramToResource through MapInterfaces with the RES type.
	 */
	private void searchForResMapping(VTDNav navigator) 
	{
		try
		{
			navigator.push();
			AutoPilot resMappingAutoPilot = new AutoPilot(navigator);
			resMappingAutoPilot.selectElement("Res_Mapping");


			while(resMappingAutoPilot.iterate())
			{
				String sourceString = new String("deviceResource");
				String targetString = new String("program");
				
				// Set the Mapping Type: Res_Mapping.
				MAPPING_TYPE mappingType = MAPPING_TYPE.RES;
				MapInterfaces(_navigator,sourceString,targetString, mappingType);
			}
		}
		catch(PilotException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		catch (NavException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		finally
		{
			navigator.pop();
		}
	}
	
}
