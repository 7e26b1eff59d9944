/*
 * Copies a source code listing into a new BinaryCodeListing and, for six POU names, adds a
 * built-in arm_32_elf code block. The header fields and the x86_32_elf, cf5480_elf and
 * ppc5200B_elf code are taken over unchanged. The name is compared without regard to case. Each
 * private builder returns a new block holding a fixed code string and two resolve rows, both
 * naming one system function. For every other POU name the new listing gets no arm_32_elf code.
 */
package com.dravera.ssp.compiler.backend.utils.temporary;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeBlock;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.model.library.BinaryCodeBlock;
import com.dravera.ssp.compiler.common.model.library.BinaryCodeListing;
import com.dravera.ssp.compiler.common.model.library.ResolveRow;

public class TemporaryLibPatcher {
	
	/**
	 * Returns a new listing and does not change the source. The source must be a
	 * BinaryCodeListing, or the casts below throw ClassCastException. A null POU name throws
	 * NullPointerException at the first name comparison.
	 */
	public static ICodeListingBase get( ICodeListingBase source ) {
		BinaryCodeListing listing = new BinaryCodeListing();
		
		listing.setCodeType(source.getCodeType());
		listing.setPouName(source.getPouName());
		listing.setPouType(source.getPouType());
		listing.setCodeAccessID(source.getCodeAccessID());
		listing.setDataAccessID(source.getDataAccessID());
		
		// Only these three targets are copied from the source, so any arm_32_elf code the source
		// holds is not carried over.
		listing.setCode("x86_32_elf", ((BinaryCodeListing)source).getCode( "x86_32_elf" ) );
		listing.setCode("cf5480_elf", ((BinaryCodeListing)source).getCode( "cf5480_elf" ) );
		listing.setCode("ppc5200B_elf", ((BinaryCodeListing)source).getCode( "ppc5200B_elf" ) );
		
		// At most one branch matches. The block each branch builds is new, so the returned
		// listings never share a block.
		if( source.getPouName().equalsIgnoreCase("pssgetmstickcounter") ) {
			listing.setCode("arm_32_elf", createMsTickCountBlock() );
		} else if( source.getPouName().equalsIgnoreCase("pssgetchecksumfsproject") ) {
			listing.setCode("arm_32_elf", createFsCrcBlock() );
		} else if( source.getPouName().equalsIgnoreCase("pssreleaseudpsocket") ) {
			listing.setCode("arm_32_elf", createUdpReleaseBlock() );
		} else if( source.getPouName().equalsIgnoreCase("psscreateudpsocket") ) {
			listing.setCode("arm_32_elf", createUdpCreateBlock() );
		} else if( source.getPouName().equalsIgnoreCase("pssudpsend") ) {
			listing.setCode("arm_32_elf", createUdpSendBlock() );
		} else if( source.getPouName().equalsIgnoreCase("pssudpreceive") ) {
			listing.setCode("arm_32_elf", createUdpReceiveBlock() );
		}
		
		return listing;
	}
	


	/**
	 * Builds the same code string as the send and create blocks; only the function id in the
	 * resolve rows differs. The two rows sit 4 bytes apart, at offsets 12 and 16, and use
	 * algorithms 43 and 44 in that order.
	 */
	private static IBinaryCodeBlock createUdpReceiveBlock() {
		BinaryCodeBlock bcb = new BinaryCodeBlock();
		bcb.setTarget("arm_32_elf");
		bcb.setCode(":1000000010402DE9063081E2B420D1E1004000E348:0C001000004040E334FF2FE11080BDE809:00000001FF");
		
		ResolveRow rr = new ResolveRow();
		rr.setFunctionId("ssp.platform.sw_domain::rpl.systemfunctions.u32UDPReceive");
		rr.setOffset(12);
		rr.setAddendum(0);
		rr.setAlgorithm(43);
		bcb.getResolveRows().add(rr);
		
		rr = new ResolveRow();
		rr.setFunctionId("ssp.platform.sw_domain::rpl.systemfunctions.u32UDPReceive");
		rr.setOffset(16);
		rr.setAddendum(0);
		rr.setAlgorithm(44);
		bcb.getResolveRows().add(rr);;
		
		return bcb;
	}

	/**
	 * Same layout as the receive block, with both resolve rows naming the UDP send system
	 * function.
	 */
	private static IBinaryCodeBlock createUdpSendBlock() {
		BinaryCodeBlock bcb = new BinaryCodeBlock();
		bcb.setTarget("arm_32_elf");
		bcb.setCode(":1000000010402DE9063081E2B420D1E1004000E348:0C001000004040E334FF2FE11080BDE809:00000001FF");
		
		ResolveRow rr = new ResolveRow();
		rr.setFunctionId("ssp.platform.sw_domain::rpl.systemfunctions.u32UDPSend");
		rr.setOffset(12);
		rr.setAddendum(0);
		rr.setAlgorithm(43);
		bcb.getResolveRows().add(rr);
		
		rr = new ResolveRow();
		rr.setFunctionId("ssp.platform.sw_domain::rpl.systemfunctions.u32UDPSend");
		rr.setOffset(16);
		rr.setAddendum(0);
		rr.setAlgorithm(44);
		bcb.getResolveRows().add(rr);;
		
		return bcb;
	}

	/**
	 * Same layout as the receive block, with both resolve rows naming the UDP create system
	 * function.
	 */
	private static IBinaryCodeBlock createUdpCreateBlock() {
		BinaryCodeBlock bcb = new BinaryCodeBlock();
		bcb.setTarget("arm_32_elf");
		bcb.setCode(":1000000010402DE9063081E2B420D1E1004000E348:0C001000004040E334FF2FE11080BDE809:00000001FF");
		
		ResolveRow rr = new ResolveRow();
		rr.setFunctionId("ssp.platform.sw_domain::rpl.systemfunctions.u32UDPCreate");
		rr.setOffset(12);
		rr.setAddendum(0);
		rr.setAlgorithm(43);
		bcb.getResolveRows().add(rr);
		
		rr = new ResolveRow();
		rr.setFunctionId("ssp.platform.sw_domain::rpl.systemfunctions.u32UDPCreate");
		rr.setOffset(16);
		rr.setAddendum(0);
		rr.setAlgorithm(44);
		bcb.getResolveRows().add(rr);;
		
		return bcb;
	}
	
	/**
	 * The code string is shorter than in the other UDP blocks, so its resolve rows sit at offsets
	 * 8 and 12 instead of 12 and 16.
	 */
	private static IBinaryCodeBlock createUdpReleaseBlock() {
		BinaryCodeBlock bcb = new BinaryCodeBlock();
		bcb.setTarget("arm_32_elf");
		bcb.setCode(":1000000010402DE9B420D1E1003000E3003040E39E:0800100033FF2FE11080BDE871:00000001FF");
		
		ResolveRow rr = new ResolveRow();
		rr.setFunctionId("ssp.platform.sw_domain::rpl.systemfunctions.u32UDPRelease");
		rr.setOffset(8);
		rr.setAddendum(0);
		rr.setAlgorithm(43);
		bcb.getResolveRows().add(rr);
		
		rr = new ResolveRow();
		rr.setFunctionId("ssp.platform.sw_domain::rpl.systemfunctions.u32UDPRelease");
		rr.setOffset(12);
		rr.setAddendum(0);
		rr.setAlgorithm(44);
		bcb.getResolveRows().add(rr);
		
		return bcb;
	}

	/**
	 * This block has the longest code string, and its resolve rows sit further in, at offsets 24
	 * and 28.
	 */
	private static IBinaryCodeBlock createFsCrcBlock() {
		BinaryCodeBlock bcb = new BinaryCodeBlock();
		bcb.setTarget("arm_32_elf");
		bcb.setCode(":1000000010402DE908D04DE2083081E200308DE546:10001000063081E2042081E2004000E3004040E33A:0C00200034FF2FE108D08DE21080BDE815:00000001FF");
		
		ResolveRow rr = new ResolveRow();
		rr.setFunctionId("ssp.platform.sw_domain::rpl.systemfunctions.u32GetFSCRC");
		rr.setOffset(24);
		rr.setAddendum(0);
		rr.setAlgorithm(43);
		bcb.getResolveRows().add(rr);
		
		rr = new ResolveRow();
		rr.setFunctionId("ssp.platform.sw_domain::rpl.systemfunctions.u32GetFSCRC");
		rr.setOffset(28);
		rr.setAddendum(0);
		rr.setAlgorithm(44);
		bcb.getResolveRows().add(rr);
		
		return bcb;
		
	}

	/**
	 * Like the other builders, it uses algorithm 43 for the first row and 44 for the row 4 bytes
	 * after it, both naming the same function.
	 */
	private static IBinaryCodeBlock createMsTickCountBlock() {
		BinaryCodeBlock bcb = new BinaryCodeBlock();
		bcb.setTarget("arm_32_elf");
		bcb.setCode(":1000000010402DE90120A0E10010A0E3003000E342:0C001000003040E333FF2FE11080BDE81A:00000001FF");
		
		ResolveRow rr = new ResolveRow();
		rr.setFunctionId("ssp.platform.sw_domain::rpl.systemfunctions.u32getmstickcount");
		rr.setOffset(12);
		rr.setAddendum(0);
		rr.setAlgorithm(43);
		bcb.getResolveRows().add(rr);
		
		rr = new ResolveRow();
		rr.setFunctionId("ssp.platform.sw_domain::rpl.systemfunctions.u32getmstickcount");
		rr.setOffset(16);
		rr.setAddendum(0);
		rr.setAlgorithm(44);
		bcb.getResolveRows().add(rr);

		
		return bcb;
	}

}
