/*
 * Chooses the icon for one node of the instance tree by visiting the parse-tree node behind it.
 * Each case method writes its choice into one shared field, and the caller reads it afterwards
 * through getImage. Variables, array types and struct members get an input or output icon, split
 * by safety of the type, when the instance tree node has mappings, and a base object icon
 * otherwise; external variables are judged by their global declaration. Program units take the
 * icon their item provider gives, and user defined types try that lookup before falling back to
 * the variable rule. reset must run between visits, because several paths leave the field
 * untouched.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.Activator;
import com.dravera.pas.iec1131.logic.ld.logicUtil.NoErrorPOUItemProvider;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;
import java.util.Optional;

import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * Visitor bound to one instance tree node. The mapping checks in the case methods read that node,
 * not the visited parse-tree node, so one getter only answers for the instance tree node it was
 * built with. A case method must run before getImage returns anything useful.
 */
public class ITImageGetter extends AnalysisAdapter {

	/**
	 * Result of the last visit. It is null before any case sets it, after reset, after visiting
	 * global variables, and whenever a program unit lookup finds nothing on a fresh getter.
	 */
	private Image _image;
	/**
	 * Instance tree node whose mapping list decides between mapping icons and the base icon. It is
	 * also the start of the upward walk to the enclosing variable entry used for structures,
	 * arrays and struct members.
	 */
	private IEC1131InstanceTreeNode _pitNode;

	/**
	 * Binds the getter to one instance tree node for its whole life; the field is assigned only
	 * here.
	 */
	public ITImageGetter(IEC1131InstanceTreeNode pitNode)
	{
		_pitNode = pitNode;
	}

	/**
	 * Clears the result so the next visit starts from null. This is needed before reusing the
	 * getter. The user defined variable cases test the field for null to decide whether to fall
	 * back, and the program unit paths may return without writing it, so a stale image would
	 * otherwise survive.
	 */
	public void reset()
	{
		_image = null;
	}

	/**
	 * Returns whatever the last case method stored, possibly null; it visits nothing itself.
	 */
	@SuppressWarnings("restriction")
	public Image getImage()
	{
		return _image;
	}

	/**
	 * Function blocks, functions and programs share the same program unit lookup. The image
	 * changes only when that lookup ends at a ProgramImpl and the workbench is running.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node)
	{
		setImageForPOU(node);
	}

	/**
	 * Same lookup as for function blocks. The field stays as it was when no project or model
	 * object is found for the node.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseAFunctionElem(AFunctionElem node)
	{
		setImageForPOU(node);
	}

	/**
	 * Aspects always get the container icon, whatever the mappings of the instance tree node are.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseAAspect(AAspect node) 
	{
		_image = Activator.getDefault().getImageRegistry().get("images.POUContainer.gif");
	}

	/**
	 * Global variable blocks clear the field, so callers see null for them even without a reset
	 * beforehand.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseAGlobalVariables(AGlobalVariables node) 
	{
		_image = null;
	}

	/**
	 * Programs share the program unit path with function blocks and functions.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseAProgramPou(AProgramPou node) 
	{
		setImageForPOU(node);
	}

	/**
	 * Picks between the mapping icon and the base icon from the instance tree node's mappings. The
	 * visited node matters only in the mapping branch, where its type and location prefix are
	 * read. Example: mappings null or an empty list give the base object icon; a list with one
	 * entry leads to getMappingImage.
	 */
	@SuppressWarnings("restriction")
	private void getImageForVariable(PVariable node)
	{
		// use iMPS or base image
		List<String> mappings = PITUtils.getMappingsFor(this._pitNode);
		// Null and empty lists both count as having no mappings.
		if ((mappings != null) && (mappings.isEmpty() == false))
		{
			this.getMappingImage(node);
		}
		else
		{
			// Base icon used for variables that have no mappings, and for type nodes through
			// getImageForType.
			String _imageName = "images.pbaseobject.gif";
			_image = Activator.getDefault().getImageRegistry().get(_imageName);
		}
	}

	/**
	 * Ignores the node it receives, so every type node routed here gets the same base object icon.
	 */
	@SuppressWarnings("restriction")
	private void getImageForType(TextNode node)
	{
		String _imageName = "images.pbaseobject.gif";
		_image = Activator.getDefault().getImageRegistry().get(_imageName);
	}

	/**
	 * Check safety types and InputLocationPrefix and set appropriate icon
	 */
	@SuppressWarnings("restriction")
	private void getMappingImage(PVariable node)
	{
		// Safety is taken from the declared type of the variable, not from the mapping entries.
		boolean safestatus = Utilities.isTypeSafe(node.getType());
		// Only an input location prefix counts as input. Any other prefix, including a null one,
		// which fails instanceof, falls to the output icons. Example: a safe type with an input
		// prefix gives safeinput; a standard type with no prefix gives standardoutput.
		if (node.getLocationPrefix() instanceof AInputLocationPrefix)
		{ 
			if (safestatus)
			{
				// Safe input icon: the type is safe and the prefix is an input prefix.
				_image = Activator.getDefault().getImageRegistry().get("images.safeinput.gif");
			}
			else
			{
				_image = Activator.getDefault().getImageRegistry().get("images.standardinput.gif");
			}
		}
		else
		{
			// is ouput or something else.
			if (safestatus)
			{
				// Safe output icon also covers safe variables with no location prefix at all.
				_image = Activator.getDefault().getImageRegistry().get("images.safeoutput.gif");
			}
			else
			{
				_image = Activator.getDefault().getImageRegistry().get("images.standardoutput.gif");
			}
		}
	}

	/**
	 * Resolves a parse-tree node to its model object through the owning project. It returns
	 * without writing the field when the node belongs to no project or no model object matches.
	 */
	@SuppressWarnings("restriction")
	private void setImageForPOU(TextNode node)
	{
		Optional<IPasProject> iPasProject = Utilities.getIPasProjectForTextNode(node);
		// Without a project there is no model to search, so the earlier value of the field is
		// kept.
		if(!iPasProject.isPresent())
		{
			return;
		}
		
		// The project model is searched for the program unit that the parse-tree node declares.
		POU pou = ProjectNavigation.getPOUfromNode(iPasProject.get().getModel(),node);

		if (pou != null)
		{
			// Only a non-null result is passed on; the overload below would ignore null anyway
			// through its instanceof test.
			this.setImageForPOU(pou);
		}
	}

	/**
	 * Gives an icon only to ProgramImpl instances. A null pou or any other POU implementation
	 * class fails the test and leaves the field unchanged.
	 */
	@SuppressWarnings("restriction")
	private void setImageForPOU(POU pou) {
		if (pou instanceof ProgramImpl) 
		{
			// A new adapter factory and provider are built on every call; no provider state is
			// kept between calls.
			ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();
			NoErrorPOUItemProvider provider = new NoErrorPOUItemProvider(factory);
			// The item provider yields an EMF image object rather than an SWT Image; a null result
			// means there is no icon, and the field stays as it was.
			Object url = provider.getImage(pou, false);
			if (url != null)
			{
				// Without a running workbench no SWT image is created and the field keeps its
				// previous value, so headless use after reset yields null.
				if(PlatformUI.isWorkbenchRunning())
				{
					// ExtendedImageRegistry converts the provider's image object into an SWT
					// Image.
					_image = ExtendedImageRegistry.getInstance().getImage(url);
				}

			}
		}
	}

	/**
	 * Every plain variable case below routes to the same variable rule. The icon therefore depends
	 * only on the mappings, the safety of the type and the location prefix, never on the
	 * elementary type itself.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseAFixedVariable(AFixedVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseALfixedVariable(ALfixedVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseABoolVariable(ABoolVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAByteVariable(AByteVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAArrayVariable(AArrayVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAREdgeVariable(AREdgeVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseALintVariable(ALintVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseALwordVariable(ALwordVariable node)
	{
		this.getImageForVariable(node);
	}

	/**
	 * Subrange variables follow the same rule as elementary ones; the subrange bounds play no
	 * part.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseASubrangeVariable(ASubrangeVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseATimeVariable(ATimeVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseATodVariable(ATodVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAUdintVariable(AUdintVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAUintVariable(AUintVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAUsintVariable(AUsintVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAWordVariable(AWordVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAWideStringVariable(AWideStringVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseADateVariable(ADateVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseADintVariable(ADintVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseADwordVariable(ADwordVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAEnumVariable(AEnumVariable node)
	{
		// Enumerated variables also use the plain variable rule; their enumeration type is not
		// looked up.
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseARealVariable(ARealVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASintVariable(ASintVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAStringVariable(AStringVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAIntVariable(AIntVariable node)
	{
		this.getImageForVariable(node);
	}

	/**
	 * User defined variables first try the type-based lookup, and the ordinary variable rule runs
	 * only when that lookup leaves the field null. Example: a type resolving to a ProgramImpl
	 * keeps the program icon, while an unresolved type falls back to the mapping or base icon.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node)
	{
		this.handleUserDefinedType(node.getType());

		// This null test relies on reset having run before the visit; an image left from an
		// earlier visit would suppress the fallback.
		if (_image == null)
		{
			this.getImageForVariable(node);
		}
	}

	/**
	 * Does nothing when the type or its declaring node is null, which leaves the decision to the
	 * caller's fallback.
	 */
	private void handleUserDefinedType(IType iType) {
		if((iType != null) && (iType.getNode() != null) )
		{
			// Structure types are the only kind checked against the mappings here; every other
			// type goes straight to the program unit lookup.
			if (iType instanceof AStructureType)
			{
				// Mappings come from the instance tree node, so a mapped structure shows the same
				// input or output icon as its enclosing variable.
				List<String> mappings = PITUtils.getMappingsFor(this._pitNode);
				if ((mappings != null) && (mappings.isEmpty() == false))
				{
					// Walks up from the instance tree node to the nearest variable entry and casts
					// its parse-tree node to PVariable. This requires that the walk ends at a node
					// whose parse-tree node is a variable declaration.
					ITNode itNode = (ITNode)PITUtils.reverseUpToPVariableNode(this._pitNode).getNode();
					Node astNode = itNode.getASTNode();
					// The mapping icon is judged on the enclosing variable's type and prefix, not
					// on the structure type passed in.
					this.getMappingImage((PVariable)astNode);
				}
				else
				{
					// A structure without mappings is treated like any other user type and may end
					// with a program unit or type editor icon.
					this.getPOUImage(iType);
				}
			}
			else
			{
				// Non-structure user types, such as function block types, go through the program
				// unit lookup.
				this.getPOUImage(iType);
			}
		}
	}


	/**
	 * Finds the project from the type's declaring node and then the model object for the type.
	 * When no project is found it returns and the field is unchanged.
	 */
	private void getPOUImage(IType iType) 
	{
		Optional<IPasProject> proj = Utilities.getIPasProjectForTextNode(iType.getNode());
		
		if(proj.isPresent() == false)
		{
			return;
		}
		
		IPasProject project = proj.get();

		// With a declaring node, the model object is located from that node.
		if(iType.getNode() != null)
		{
			POU pou = ProjectNavigation.getPOUfromNode(project.getModel(),iType.getNode());
			// A null pou is harmless here, because setImageForPOU ignores anything that is not a
			// ProgramImpl.
			setImageForPOU(pou);
		}
		else
		{
			// Without a declaring node, the lookup goes by type name in the project model.
			Program pou = ProjectNavigation.getPOUOrTypeFromName(project.getModel(),iType.getTypeName());
			if(pou != null)
			{
				setImageForPOU(pou);
			}
			else
			{
				// When no model object matches, only structure and array types get the type editor
				// icon; other kinds keep the field unchanged.
				if((iType instanceof AStructureType) || (iType instanceof AArrayType))
				{
					// The safe or standard editor icon is chosen by the same safety test that
					// getMappingImage uses for variables.
					if(Utilities.isTypeSafe(iType)){
						_image = Activator.getDefault().getImageRegistry().get("images.type_editor_safe.gif");
					}
					else{
						_image = Activator.getDefault().getImageRegistry().get("images.type_editor.gif");
					}
				}
			}
		}
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseALrealVariable(ALrealVariable node)
	{
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAUlintVariable(AUlintVariable node)
	{
		this.getImageForVariable(node);
	}

	/**
	 * External references take everything from their global declaration: its type and location
	 * prefix decide the mapping icon. The mappings still come from this getter's instance tree
	 * node.
	 */
	@SuppressWarnings("restriction")
	private void getImageForExternalVariable(PExternalVariable node)
	{
		// The global declaration is passed on as the variable, so the external node's own prefix
		// is never read.
		this.getImageForVariable(node.getGlobalDecl());
	}

	/**
	 * Each external variable case below delegates to the global declaration rule.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseAArrayExternalVariable(AArrayExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASubrangeExternalVariable(ASubrangeExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAEnumExternalVariable(AEnumExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseABoolExternalVariable(ABoolExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAByteExternalVariable(AByteExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseADwordExternalVariable(ADwordExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAWordExternalVariable(AWordExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAIntExternalVariable(AIntExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseALintExternalVariable(ALintExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseALrealExternalVariable(ALrealExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseALwordExternalVariable(ALwordExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseARealExternalVariable(ARealExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASintExternalVariable(ASintExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAStringExternalVariable(AStringExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseATodExternalVariable(ATodExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAUintExternalVariable(AUintExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAUsintExternalVariable(AUsintExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseADateExternalVariable(ADateExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	/**
	 * Double integer externals follow the same global declaration rule as every other elementary
	 * external.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseADintExternalVariable(ADintExternalVariable node)
	{
		this.getImageForExternalVariable(node);

	}

	@SuppressWarnings("restriction")
	@Override
	public void caseATimeExternalVariable(ATimeExternalVariable node)
	{
		this.getImageForExternalVariable(node);

	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAUdintExternalVariable(AUdintExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAUlintExternalVariable(AUlintExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	/**
	 * Same two-step order as for user defined variables: the type lookup runs first, and the
	 * global declaration rule only runs if no image was chosen.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
	{
		// The type is read from the external node itself, while the fallback below reads its
		// global declaration.
		this.handleUserDefinedType(node.getType());

		if(_image == null){
			// The fallback also depends on reset having cleared the field before this visit.
			this.getImageForExternalVariable(node);
		}
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAWideStringExternalVariable(AWideStringExternalVariable node)
	{
		this.getImageForExternalVariable(node);
	}

	/**
	 * The fixed-point external cases call the variable rule on the global declaration directly,
	 * which is the same path getImageForExternalVariable takes.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseAFixedExternalVariable(AFixedExternalVariable node)
	{
		this.getImageForVariable(node.getGlobalDecl());
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node)
	{
		this.getImageForVariable(node.getGlobalDecl());
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseALfixedExternalVariable(ALfixedExternalVariable node)
	{
		this.getImageForVariable(node.getGlobalDecl());
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node)
	{
		this.getImageForVariable(node.getGlobalDecl());
	}

	/**
	 * User type nodes get the base object icon, unlike user defined variables, which try the
	 * program unit lookup first.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseAUserType(AUserType node)
	{
		this.getImageForType(node);
	}

	/**
	 * Array type nodes with mappings show the mapping icon of the enclosing variable found by
	 * walking up the instance tree; without mappings they get the base icon.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseAArrayType(AArrayType node)
	{
		// use iMPS or base image
		List<String> mappings = PITUtils.getMappingsFor(this._pitNode);
		if ((mappings != null) && (mappings.isEmpty() == false))
		{
			// The cast to ITNode and then to PVariable requires that the walk ends at a variable
			// entry backed by a variable declaration.
			ITNode itNode = (ITNode)PITUtils.reverseUpToPVariableNode(this._pitNode).getNode();
			Node astNode = itNode.getASTNode();
			this.getMappingImage((PVariable)astNode);
		}
		else
		{
			// Arrays without mappings share the base icon used for every other type node.
			this.getImageForType(node);
		}
	}

	/**
	 * Structure type nodes visited directly always get the application icon, without checking
	 * mappings. Structure types reached as a variable's type are handled in handleUserDefinedType
	 * instead.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseAStructureType(AStructureType node) {
		_image = Activator.getDefault().getImageRegistry().get("images.application.gif");

	}

	/**
	 * Struct members follow the same rule as array types: the mapping icon of the enclosing
	 * variable, or the base icon.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
	{
		// use iMPS or base image
		List<String> mappings = PITUtils.getMappingsFor(this._pitNode);
		if ((mappings != null) && (mappings.isEmpty() == false))
		{
			// The icon is judged on the enclosing variable's type and prefix, not on the member
			// declaration itself.
			ITNode itNode = (ITNode)PITUtils.reverseUpToPVariableNode(this._pitNode).getNode();
			Node astNode = itNode.getASTNode();
			this.getMappingImage((PVariable)astNode);
		}
		else
		{
			// Members of structures without mappings show the base object icon.
			this.getImageForType(node);
		}
	}

	/**
	 * Subrange, enumerated, string and wide string type nodes all receive the base object icon.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseASubrangeType(ASubrangeType node) 
	{
		this.getImageForType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAEnumeratedType(AEnumeratedType node) {
		this.getImageForType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAStringType(AStringType node) {
		this.getImageForType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAWideStringType(AWideStringType node) {
		this.getImageForType(node);
	}

	/**
	 * Safe variable cases use the same rule as standard ones. The safe or standard icon is chosen
	 * inside getMappingImage from the type, so without mappings a safe variable also shows the
	 * base icon.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseASafeFixedVariable(ASafeFixedVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeLfixedVariable(ASafeLfixedVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node){
		this.getImageForVariable(node);
	}


	/**
	 * Safe external variables resolve through their global declaration, like the standard ones.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeByteExternalVariable(ASafeByteExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeByteVariable(ASafeByteVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeDateExternalVariable(ASafeDateExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeDateVariable(ASafeDateVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeDintExternalVariable(ASafeDintExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeDintVariable(ASafeDintVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeIntExternalVariable(ASafeIntExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeIntVariable(ASafeIntVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeLintExternalVariable(ASafeLintExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeLintVariable(ASafeLintVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeRealExternalVariable(ASafeRealExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeRealVariable(ASafeRealVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeREdgeVariable(ASafeREdgeVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeSintExternalVariable(ASafeSintExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeSintVariable(ASafeSintVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeTodExternalVariable(ASafeTodExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeTodVariable(ASafeTodVariable node){
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	/**
	 * Safe unsigned double integer variables use the plain variable rule; safety only shows when
	 * mappings exist.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeUintExternalVariable(ASafeUintExternalVariable node){
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
		this.getImageForExternalVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		this.getImageForVariable(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
		this.getImageForExternalVariable(node);
	}

	/**
	 * Every simple type case, safe or standard, goes through processSimpleType to the base object
	 * icon; safety plays no part for type nodes.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseABoolSimpleType(ABoolSimpleType node){
		processSimpleType(node);
	}

	/**
	 * Single entry point for simple types, so changing this method changes the icon of every
	 * elementary type node at once.
	 */
	private void processSimpleType(PSimpleType node) {
		this.getImageForType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAIntSimpleType(AIntSimpleType node) {		
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAByteSimpleType(AByteSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAWordSimpleType(AWordSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseADwordSimpleType(ADwordSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseALwordSimpleType(ALwordSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASintSimpleType(ASintSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseADintSimpleType(ADintSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseALintSimpleType(ALintSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAUdintSimpleType(AUdintSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAUintSimpleType(AUintSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseADateSimpleType(ADateSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseALrealSimpleType(ALrealSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseARealSimpleType(ARealSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseATimeSimpleType(ATimeSimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Safe simple types get the same base icon as standard ones, unlike the type editor path,
	 * which separates them.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Fixed-point simple types, safe or not, also end with the base icon.
	 */
	@SuppressWarnings("restriction")
	@Override
	public void caseAFixedSimpleType(AFixedSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeFixedSimpleType(ASafeFixedSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseALfixedSimpleType(ALfixedSimpleType node) {
		processSimpleType(node);
	}

	@SuppressWarnings("restriction")
	@Override
	public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node) {
		processSimpleType(node);
	}
}
