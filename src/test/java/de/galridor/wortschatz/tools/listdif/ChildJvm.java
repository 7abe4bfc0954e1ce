/*
 * Runs a main class in a separate JVM that reuses this JVM's java executable and class path, with
 * a chosen working directory, and captures its standard output. Tests use write to lay out input
 * files there and read to load what the program wrote, both as UTF-8.
 */
package de.galridor.wortschatz.tools.listdif;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs a main class in a child JVM inside a working directory, as the jar runs it (it writes there and may call System.exit). */
final class ChildJvm {

	final int exitCode;
	final String out;

	private ChildJvm(int exitCode, String out) {
		this.exitCode = exitCode;
		this.out = out;
	}

	static ChildJvm run(Path dir, Class<?> main, String... args) throws IOException, InterruptedException {
		List<String> command = new ArrayList<>(Arrays.asList(
				System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), main.getName()));
		command.addAll(Arrays.asList(args));
		// Standard output goes to a temporary file that is read only after waitFor returns, while
		// standard error passes through to the test's own console.
		Path stdout = Files.createTempFile("stdout", ".txt");
		Process process = new ProcessBuilder(command).directory(dir.toFile())
				.redirectOutput(stdout.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		int exitCode = process.waitFor();
		String out = new String(Files.readAllBytes(stdout), StandardCharsets.UTF_8);
		Files.delete(stdout);
		return new ChildJvm(exitCode, out);
	}

	static void write(Path file, String... lines) throws IOException {
		// Resolving to an absolute path first gives a bare name like a.txt a parent, so nested
		// inputs such as dir.v1/listb also get their directories.
		Files.createDirectories(file.toAbsolutePath().getParent());
		Files.write(file, Arrays.asList(lines), StandardCharsets.UTF_8);
	}

	static List<String> read(Path file) throws IOException {
		return Files.readAllLines(file, StandardCharsets.UTF_8);
	}
}
