package com.ibm.uspm.cda.kernel.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.uspm.cda.kernel.Session;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Kernel messages from the CDAKernel bundle, and tracing switched on by cda.properties. */
class MessageAndTraceTest {

	/** An absolute ID with no adapter name fails in the locator parser. */
	static Exception badLocator() throws Exception {
		Session session = new Session();
		return assertThrows(Exception.class, () -> session.createArtifactLocator("|Package(Name='p')"));
	}

	@Test
	void kernelErrorMessageComesFromTheBundle() throws Exception {
		// Message 12 is formatted with its argument, the parser's message 10, which has none.
		assertEquals("Could not resolve locator: com.ibm.uspm.cda.kernel.RSEKernelException: Adapter name expected.",
				badLocator().getMessage());
	}

	/** Run in its own virtual machine, since tracing is set up once per machine. */
	public static void main(String[] args) throws Exception {
		badLocator();
	}

	@Test
	void traceLinesGoToTheLogWhenEnabled(@TempDir Path cda) throws Exception {
		Files.writeString(cda.resolve("cda.properties"), "CDA_TRACE_ENABLED=true\n");
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", classPath, "-DCDA_DIRECTORY=" + cda, MessageAndTraceTest.class.getName())
				.redirectErrorStream(true).redirectOutput(cda.resolve("out.txt").toFile()).start();
		assertEquals(0, process.waitFor(), () -> read(cda.resolve("out.txt")));
		String log = read(cda.resolve("CDATrace.log"));
		assertTrue(log.matches("(?s)M0\\|[^|]+\\|main\\|error\\|com.ibm.uspm.cda.kernel.ArtifactLocatorDisplayName"
				+ "\\|Adapter name expected.\\R.*"), log);
	}

	static String read(Path file) {
		try {
			return Files.readString(file);
		} catch (Exception e) {
			return e.toString();
		}
	}
}
