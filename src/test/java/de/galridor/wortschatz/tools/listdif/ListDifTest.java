/*
 * Runs ListDif in a child JVM in a temporary directory holding two five-word lists, and checks the
 * printed distance, the statistics files and plots it writes, and its error messages. Output names
 * are built from both list names with a _statistics suffix unless a name is given. rows reads the
 * tab-separated element lines, written lists every file but the inputs, and assertJpeg checks a
 * plot file.
 */
package de.galridor.wortschatz.tools.listdif;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ListDif as the jar runs it, in a temporary working directory. */
class ListDifTest {

	@TempDir
	Path dir;

	@BeforeEach
	void lists() throws IOException {
		ChildJvm.write(dir.resolve("a.txt"), "der", "die", "und", "in", "zu");
		ChildJvm.write(dir.resolve("b.txt"), "die", "der", "und", "in", "von");
	}

	private ChildJvm run(String... args) throws Exception {
		return ChildJvm.run(dir, ListDif.class, args);
	}

	private double value(String... args) throws Exception {
		return Double.parseDouble(run(args).out.trim());
	}

	/** The lines of a statistics file that hold an element, decimal commas of a German locale as points. */
	private List<String> rows(String file) throws IOException {
		return ChildJvm.read(dir.resolve(file)).stream().filter(l -> l.contains("\t"))
				.map(l -> l.replace(',', '.')).collect(Collectors.toList());
	}

	private List<String> written() throws IOException {
		try (Stream<Path> files = Files.list(dir)) {
			// Input files a, b, c and e are left out, and sorting makes two listings comparable.
			return files.map(f -> f.getFileName().toString()).filter(f -> !f.matches("[abce]\\.txt"))
					.sorted().collect(Collectors.toList());
		}
	}

	private void assertJpeg(String file) throws IOException {
		byte[] data = Files.readAllBytes(dir.resolve(file));
		// A JPEG file begins with the bytes FF D8, and the length check rules out a near-empty
		// file.
		assertTrue(data.length > 100 && data[0] == (byte) 0xFF && data[1] == (byte) 0xD8, file);
	}

	@Test
	void helpPrintsTheGermanHelpText() throws Exception {
		String out = run("--help").out;
		assertTrue(out.startsWith("Programm zur Berechnung des Unterschieds zweier sortierter Listen"));
		assertTrue(out.contains("5\tKendalls Tau - basierend auf Rang (Ausgabe: 1-Kendalls Tau )"));
		assertTrue(out.contains("Aufruf dieser Hilfe: java -jar listdif.jar --help"));
	}

	@Test
	void plainListsPrintTheDefaultMeasureAndWriteRankStatistics() throws Exception {
		// Zipf: Frequenz 10*5/Rang, 1 - Cosinus der Logarithmen, von Hand gerechnet
		ChildJvm result = run("a.txt", "b.txt");
		assertEquals(0.12775410324906167, Double.parseDouble(result.out.trim()), 1e-12);
		assertEquals(Arrays.asList("zu\t5"), rows("list1_a_b_statistics.txt"));
		assertEquals(Arrays.asList("von\t5"), rows("list2_a_b_statistics.txt"));
		// groesster Wert zuerst, gleiche Werte bleiben alle erhalten
		assertEquals(Arrays.asList("die\t2\t1\t0.69314718", "in\t4\t4\t0.00000000", "und\t3\t3\t0.00000000",
				"der\t1\t2\t-0.69314718"), rows("both_lists_a_b_statistics.txt"));
		// A word missing from one list is printed with rank 0 but counted at rank 6 in the log, so
		// von gives ln(6/5) = 0.18232156.
		assertEquals(Arrays.asList("die\t2\t1\t0.69314718", "von\t0\t5\t0.18232156", "in\t4\t4\t0.00000000",
				"und\t3\t3\t0.00000000", "zu\t5\t0\t-0.18232156", "der\t1\t2\t-0.69314718"),
				rows("all_elements_a_b_statistics.txt"));
		assertEquals(result.out.trim(), ChildJvm.read(dir.resolve("result_a_b_statistics.txt")).get(0));
		assertJpeg("a_b_statistics.jpg");
	}

	@Test
	void frequencyListsWriteFrequencyStatisticsAndFourPlots() throws Exception {
		ChildJvm.write(dir.resolve("a.txt"), "der\t100", "die\t80", "und\t60", "in\t40");
		ChildJvm.write(dir.resolve("b.txt"), "die\t90", "der\t70", "und\t60", "von\t20");
		assertEquals(0.16750648255052147, value("a.txt", "b.txt"), 1e-12);
		assertEquals(Arrays.asList("in\t40"), rows("list1_a_b_statistics.txt"));
		assertEquals(Arrays.asList("von\t20"), rows("list2_a_b_statistics.txt"));
		// With frequencies, the column is the log of the ratio of relative frequencies over the
		// list totals 280 and 240: der gives ln((100/280)/(70/240)) = 0.20252426.
		assertEquals(Arrays.asList("der\t100\t70\t0.20252426", "und\t60\t60\t-0.15415068", "die\t80\t90\t-0.27193372"),
				rows("both_lists_a_b_statistics.txt"));
		assertEquals(Arrays.asList("in", "der", "und", "die", "von"), rows("all_elements_a_b_statistics.txt").stream()
				.map(l -> l.substring(0, l.indexOf('\t'))).collect(Collectors.toList()));
		for (String plot : new String[] { "ratio_plot_", "frequency_plot_",
				"frequency_ratio_plot_without_repetition_", "frequency_ratio_plot_with_repetition_" })
			assertJpeg(plot + "a_b_statistics.jpg");
		// No helper files named gnuplot* or temp_table.txt are left after plotting.
		assertFalse(written().stream().anyMatch(f -> f.startsWith("gnuplot") || f.equals("temp_table.txt")));
	}

	@Test
	void measureLengthAndOutfileArguments() throws Exception {
		// Mass 1: Cosinus auf (Listenlaenge - Rang): 1 - 53/55
		assertEquals(2.0 / 55, value("a.txt", "b.txt", "1"), 1e-12);
		assertTrue(Files.exists(dir.resolve("list1_a_b_statistics.txt")));
		// eine dritte Zahl ab 10 ist die Laenge
		assertEquals(0.12775410324906167, value("a.txt", "b.txt", "12"), 1e-12);
		assertTrue(Files.exists(dir.resolve("result_a_b_12_statistics.txt")));
		// A non-numeric third argument names the output files.
		assertEquals(0.12775410324906167, value("a.txt", "b.txt", "named.txt"), 1e-12);
		assertTrue(Files.exists(dir.resolve("both_lists_named.txt")));
		// Mass 7 auf den ersten 3 Elementen: 1 - 13/14
		assertEquals(1.0 / 14, value("a.txt", "b.txt", "7", "3"), 1e-12);
		assertTrue(Files.exists(dir.resolve("all_elements_a_b_3_statistics.txt")));
		// With a name instead of a length, measure 7 runs over all five elements and gives the
		// same value as measure 1.
		assertEquals(2.0 / 55, value("a.txt", "b.txt", "7", "out7.txt"), 1e-12);
		assertTrue(Files.exists(dir.resolve("list2_out7.txt")));
		// Kendalls Tau: 4 diskordante geordnete Paare von 2*(2*25-5)
		assertEquals(4.0 / 90, value("a.txt", "b.txt", "5", "0", "out5.txt"), 1e-12);
		assertTrue(Files.exists(dir.resolve("result_out5.txt")));
		// Masse 5-9 kuerzen beide Listen auf eine Laenge
		ChildJvm.write(dir.resolve("c.txt"), "die", "der", "und");
		assertEquals(1.0 / 14, value("a.txt", "c.txt", "7"), 1e-12);
		assertEquals(3, rows("all_elements_a_c_statistics.txt").size());
		List<String> before = written();
		// The name no_output writes no files at all.
		assertEquals(4.0 / 90, value("a.txt", "b.txt", "5", "0", "no_output"), 1e-12);
		assertEquals(before, written());
	}

	@Test
	void outputNameIgnoresDotsInTheDirectoryPart() throws Exception {
		ChildJvm.write(dir.resolve("lista"), "der", "die");
		ChildJvm.write(dir.resolve("dir.v1/listb"), "die", "der");
		// Directory parts, including the dot in dir.v1, are dropped before the names are joined.
		run("./lista", "dir.v1/listb");
		assertTrue(Files.exists(dir.resolve("result_lista_listb_statistics.txt")));
	}

	@Test
	void errorPathsPrintTheirGermanMessages() throws Exception {
		assertTrue(run("a.txt").out.startsWith("Falsche Argumentzahl."));
		assertTrue(run("a.txt", "b.txt", "1", "2", "x", "y").out.startsWith("Falsche Argumentzahl."));
		ChildJvm notANumber = run("a.txt", "b.txt", "x", "3");
		// A non-numeric measure ends the program with exit code 1.
		assertEquals(1, notANumber.exitCode);
		assertTrue(notANumber.out.startsWith("Argument 3 muss integer sein"));
		ChildJvm notNumbers = run("a.txt", "b.txt", "5", "x", "out.txt");
		assertEquals(1, notNumbers.exitCode);
		assertTrue(notNumbers.out.startsWith("Argumente 3 und 4 muessen vom Typ integer sein"));
		assertTrue(run("a.txt", "missing.txt").out.startsWith("Eingabedatei nicht gefunden!"));
		ChildJvm.write(dir.resolve("e.txt"));
		String empty = run("a.txt", "e.txt").out;
		assertTrue(empty.startsWith("Fehler in  midnestens einer Eingabedatei"));
		// The fourth and fifth printed lines carry the error value 9999.0.
		assertArrayEquals(new String[] { "9999.0", "9999.0" },
				Arrays.copyOfRange(empty.split("\n"), 3, 5));
		// None of the error paths leaves an output file.
		assertEquals(Arrays.asList(), written());
	}
}
