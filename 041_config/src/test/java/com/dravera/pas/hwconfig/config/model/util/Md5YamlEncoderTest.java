/*
 * Runs the Md5YamlEncoder tool's main on temporary folders and checks the files and console text
 * it leaves. A yaml file gains a first line with the lowercase hex MD5 of its old content, a csv
 * file stays as it was, and a second run leaves the yaml file unchanged. A missing folder has its
 * path printed. The run helper swaps System.out for a buffer around main and restores it in
 * finally, so the printed text can be checked.
 */
package com.dravera.pas.hwconfig.config.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The tool main Md5YamlEncoder: run on a folder of static configuration files, it puts the MD5
 * hash of each yaml file's content in front of it, once; a folder that is not there is named.
 */
public class Md5YamlEncoderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void prefixesEachYamlFileWithTheHashOfItsContent() throws Exception {
		String sep = System.lineSeparator();
		String content = "variants:" + sep + "  default:" + sep + "    name: PDP67";
		File folder = tmp.newFolder("static");
		File yaml = new File(folder, "PDP67.yaml");
		Files.writeString(yaml.toPath(), content);
		File csv = new File(folder, "palette.csv");
		Files.writeString(csv.toPath(), "a;b");

		String out = run(folder.getPath());
		// The MD5 of the content's bytes as a 32-digit, zero-padded hex number; BigInteger with
		// signum 1 reads the digest as positive.
		String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content.getBytes())));
		assertEquals("hashCode: " + md5 + sep + content, Files.readString(yaml.toPath()));
		assertEquals("a;b", Files.readString(csv.toPath()));
		assertTrue(out, out.contains("Done!"));

		// a second run hashes the content again, not the header
		run(folder.getPath());
		assertEquals("hashCode: " + md5 + sep + content, Files.readString(yaml.toPath()));
	}

	@Test
	public void namesAFolderThatIsNotThere() throws Exception {
		File missing = new File(tmp.getRoot(), "missing");
		String out = run(missing.getPath());
		assertTrue(out, out.contains("No such folder: " + missing.getPath()));
	}

	private static String run(String... args) {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			Md5YamlEncoder.main(args);
		} finally {
			System.setOut(old);
		}
		return bytes.toString();
	}
}
