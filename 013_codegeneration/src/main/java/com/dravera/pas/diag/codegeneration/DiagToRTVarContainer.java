/*
 * Bundles one runtime variable that a diagnostic depends on with its condition and a derived
 * identifier. During construction it builds a namespace path from the PLC resource, the project,
 * the diagnostic item and its ID. It hashes that path with DocumentUtils.getMD5 and stores both
 * the bytes and their lowercase hex text. Equality and hash code are keyed on the tree instance's
 * diagnostic information, while sorting is keyed on the hex text, so the two orderings can
 * disagree.
 */
package com.dravera.pas.diag.codegeneration;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;

/*
 * This is a container object for holding relevant information to each variable at runtime, on which a diagnostic is depending
 */
class DiagToRTVarContainer implements Comparable<DiagToRTVarContainer>{
	
	//Diagnostic Tree Instance Wrapper.
	private final DiagnosticTreeInstanceWrapper diagTreeInstance;
	//RT Variable Name.
	private final String runtimeVarName;
	//The condition model object.
	private final Condition condition;
		
	//MD5 SSPID in string format and its byte array.
	private final  String sspidString;
	private final  byte[] sspid;
	
	//Namespace of the variable.
	private final String varNameSpace;
	
	//Release cycle number of the device; selects the separator used in the namespace.
	private int releaseCycleNumber;

	public DiagToRTVarContainer(final PLCResource plcResource ,final DiagnosticTreeInstanceWrapper diagTreeInstance, final String runtimeVarName, final Condition condition) {
		this.diagTreeInstance = diagTreeInstance;
		this.runtimeVarName = runtimeVarName;
		this.condition = condition;
		
		// This must be assigned before buildVarNameSpace runs, because that method reads it to
		// pick the separator after "exec".
		this.releaseCycleNumber = plcResource.getDevice().getReleaseCycleNumber();
		this.varNameSpace = buildVarNameSpace(plcResource);
		// The hash depends on the finished namespace, so it must follow the line above, and the
		// hex text must follow the hash.
		this.sspid =  DocumentUtils.getMD5(varNameSpace);
		this.sspidString =  bytesToHex(this.sspid);
	}
	
	private String buildVarNameSpace(final PLCResource plcResource){
		//prj::<project>.<interface>.exec<separator><runtimeVar>.<diagItem>[<kind>_<class>_<number>]
		
		//Release cycles before 19 use a dot after "exec", later ones a colon.
		final String colon = releaseCycleNumber < 19 ? TextUtils.DOT : TextUtils.COLON;
		
		final DiagnosticItem diagItem = diagTreeInstance.getParentDiagnosticItem();
		final Project project = PlatformLogicPlugin.getProjectManager().getPasProject(diagItem).getModel();
		final DiagnosticID did = diagItem.getDiagnosticID();
		
		// Example: project P, interface I, release cycle 19, runtime variable v, display name D
		// and ID parts K, C and 1 give prj::P.I.exec:v.D[K_C_1]. Release cycle 18 gives
		// prj::P.I.exec.v.D[K_C_1].
		final StringBuilder sbNameSpace = new StringBuilder()
										.append(TextUtils.PRJ)
										.append(TextUtils.COLON).append(TextUtils.COLON)
										.append(project.getName()).append(TextUtils.DOT)
										.append(plcResource.getInterfaceName()).append(TextUtils.DOT)
										.append(TextUtils.EXEC).append(colon)
										.append(runtimeVarName).append(TextUtils.DOT)
										.append(diagItem.getDisplayName()).append(TextUtils.OPEN_BRACKET)
										.append(did.getKindPart()).append(TextUtils.UNDERSCORE)
										.append(did.getClassPart()).append(TextUtils.UNDERSCORE)
										.append(did.getNumberPart()).append(TextUtils.CLOSE_BRACKET);
		
		
		return sbNameSpace.toString();
	}
	
	/**
	 * Each byte becomes exactly two lowercase hex characters. Byte -1 masks to 0xFF, plus 0x100
	 * gives 0x1FF, which prints as "1ff" and is trimmed to "ff". Byte 5 gives 0x105, printed as
	 * "105" and trimmed to "05".
	 */
	private String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length);
	    for (int i = 0; i < bytes.length; i++) {
	    	int c = 0;
		    String s = "";
		    	
		    // The mask turns negative bytes into 0..255. Adding 0x100 forces a three-digit hex
		    // string, so the leading "1" can be dropped and small values keep their zero.
		    c = bytes[i] & 0xFF;
		    c += 0x100;
		    s = Integer.toHexString(c);

	        s = s.substring(1);
	        final String str = s.length() < 2 ? "0" : "";
	                    
	        sb.append(str + s);
	    }
	    return sb.toString();
	}
	
	public DiagnosticInformation getDiagnosticInformation(){
		return diagTreeInstance.getDiagInstanceModelObject().getDiagnosticInformation();
	}
	
	public Condition getDiagnosticCondition(){
		return this.condition;
	}
	
	public String getRuntimeVarName(){
		return this.runtimeVarName;
	}
	
	/**
	 * The type is read from the condition's variable logical address, not derived from
	 * runtimeVarName.
	 */
	public String getVarType(){
		return this.condition.getVariableLogicalAddress().getType();
	}
	
	//unique key.
	private Object getDiagnosticInformationKey(){
		// This is the same object that getDiagnosticInformation returns. It serves as the identity
		// of the container in equals and hashCode.
		return diagTreeInstance.getDiagInstanceModelObject().getDiagnosticInformation();
	}
	
	public String getVarNameSpace(){
		return this.varNameSpace;
	}
	
	/**
	 * The stored array itself is returned. sspidString was computed once in the constructor and is
	 * not recomputed from this array.
	 */
	public byte[] getSspid(){
		return this.sspid;
	}
	
	public String getSspidInString(){
		return this.sspidString;
	}
	
	@Override
	public int hashCode() {
		// Two containers for the same diagnostic information hash and compare equal even if their
		// runtime variables differ. A hash-based set therefore keeps only one of them.
		return this.getDiagnosticInformationKey().hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof DiagToRTVarContainer) {
			return this.getDiagnosticInformationKey().equals(((DiagToRTVarContainer) obj).getDiagnosticInformationKey());
		}
		// For any object that is not a container, this falls back to identity, which yields false
		// here.
		return super.equals(obj);
	}
	
	@Override
	public int compareTo(DiagToRTVarContainer o) {
		// The hex text of the namespace hash sets the sort order. Two containers with the same
		// namespace compare as 0.
		return getSspidInString().compareTo(o.getSspidInString());
	}
}
