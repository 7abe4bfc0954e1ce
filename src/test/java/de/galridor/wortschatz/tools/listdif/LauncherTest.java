/*
 * Runs the Launcher in a child JVM inside a fresh temporary directory and checks what it prints
 * and which files it writes. The cases are plain word lists with -m, -l and -o, JSON corpora with
 * -j, the usage text for help or bad arguments, and the message for a missing corpus. The corpus
 * helper builds the JSON input, and words reads a word column back from the written JSON result.
 */
package de.galridor.wortschatz.tools.listdif;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The Launcher as the jar runs it, in a temporary working directory. */
class LauncherTest {

	private static final String USAGE = "usage: listdif [OPTION]... list1 list2";
	/**
	 * Escape prefix that the launcher prints before its error messages.
	 */
	private static final String RED = "\u001B[31m";

	@TempDir
	Path dir;

	private String run(String... args) throws Exception {
		return ChildJvm.run(dir, Launcher.class, args).out;
	}

	/**
	 * Gives the words falling frequencies from 100 times their count down to 100, and ranks from
	 * 1. Five words get absFreq 500, 400, 300, 200, 100, and size is the word count.
	 */
	private static String corpus(String resourceId, String name, String... words) {
		StringBuilder records = new StringBuilder();
		for (int i = 0; i < words.length; i++)
			records.append(i == 0 ? "" : ",").append("{\"wId\": ").append(i + 1).append(", \"word\": \"").append(words[i])
					.append("\", \"pos\": \"X\", \"absFreq\": ").append(100 * (words.length - i)).append(", \"rank\": ")
					.append(i + 1).append("}");
		return "{\"resourceId\": \"" + resourceId + "\", \"name\": \"" + name + "\", \"displayName\": \"" + name
				+ "\", \"description\": \"test\", \"genre\": \"news\", \"size\": " + words.length
				+ ", \"date\": \"2012-06-01\", \"words\": [" + records + "]}";
	}

	/**
	 * Collects the word field of each record in the named array, keeping the array order.
	 */
	private static List<String> words(JsonObject output, String list) {
		List<String> words = new ArrayList<>();
		for (JsonElement record : output.getAsJsonArray(list))
			words.add(record.getAsJsonObject().get("word").getAsString());
		return words;
	}

	@Test
	void plainPathHandsListsMeasureLengthAndOutputNameOnToListDif() throws Exception {
		ChildJvm.write(dir.resolve("a.txt"), "der", "die", "und", "in");
		ChildJvm.write(dir.resolve("b.txt"), "die", "der", "und", "von");
		// Mass 6 auf den ersten 3 Elementen: 4*log(2) / (2*3)
		String printed = run("-m", "6", "-l", "3", "-o", "named.txt", "a.txt", "b.txt").trim();
		assertEquals(4 * Math.log(2) / 6, Double.parseDouble(printed), 1e-12);
		// The -o name also becomes the suffix of the result and both_lists files.
		assertEquals(printed, ChildJvm.read(dir.resolve("result_named.txt")).get(0));
		assertTrue(Files.exists(dir.resolve("both_lists_named.txt")));
	}

	@Test
	void helpUnknownOptionAndASingleListPrintTheUsage() throws Exception {
		assertTrue(run("-h").contains(USAGE));
		String unknown = run("-x", "a.txt", "b.txt");
		assertTrue(unknown.startsWith(RED + "Parsing error:"));
		assertTrue(unknown.contains("-x") && unknown.contains(USAGE));
		String single = run("a.txt");
		assertTrue(single.startsWith(RED + "Error:"));
		assertTrue(single.contains("Please specify two wordlists to process") && single.contains(USAGE));
	}

	@Test
	void jsonCorporaAreComparedAndWrittenWithTheirMetadata() throws Exception {
		ChildJvm.write(dir.resolve("c1.json"), corpus("deu_news_2012", "news", "der", "die", "und", "in", "von"));
		ChildJvm.write(dir.resolve("c2.json"), corpus("deu_web_2015", "web", "die", "der", "und", "ist", "auf"));
		String printed = run("-j", "-m", "6", "c1.json", "c2.json").trim();
		// This is the same value distanceNorm gives for these lists. In one direction in misses at
		// rank 4 and counts at 5, and in the other ist does; so each direction adds 2*log(2) +
		// log(5/4), and the sum over both is divided by 2*5.
		assertEquals(0.32188758248682003, Double.parseDouble(printed), 1e-12);
		// The default output name joins resourceId:name of source and target with an underscore.
		String name = "deu_news_2012:news_deu_web_2015:web.json";
		JsonObject output = JsonParser.parseString(ChildJvm.read(dir.resolve(name)).get(0)).getAsJsonObject();
		assertEquals("deu_news_2012", output.getAsJsonObject("source").get("resourceId").getAsString());
		assertEquals("web", output.getAsJsonObject("target").get("name").getAsString());
		// The corpus metadata is copied into the output without its word list.
		assertFalse(output.getAsJsonObject("source").has("words"));
		assertEquals(printed, output.get("sim").getAsString());
		assertEquals(Arrays.asList("in", "von"), words(output, "onlySource"));
		assertEquals(Arrays.asList("auf", "ist"), words(output, "onlyTarget"));
		assertEquals(Arrays.asList("der", "und"), words(output, "moreSource"));
		assertEquals(Arrays.asList("die", "und"), words(output, "moreTarget"));
		// A file with .sim appended to the output name holds just the printed value.
		assertEquals(Arrays.asList(printed), ChildJvm.read(dir.resolve(name + ".sim")));
		// -o names the output; Mass 4: 2 von 5 Woertern nicht in beiden Listen
		assertEquals(0.4, Double.parseDouble(run("-j", "-m", "4", "-o", "out.json", "c1.json", "c2.json").trim()));
		assertTrue(Files.exists(dir.resolve("out.json")) && Files.exists(dir.resolve("out.json.sim")));
		// -l 3 vergleicht nur der, die, und mit die, der, und: 4*log(2) / (2*3)
		String first3 = run("-j", "-m", "6", "-l", "3", "-o", "first3.json", "c1.json", "c2.json").trim();
		assertEquals(4 * Math.log(2) / 6, Double.parseDouble(first3), 1e-12);
	}

	@Test
	void aMissingCorpusFileIsReported() throws Exception {
		ChildJvm.write(dir.resolve("c1.json"), corpus("a", "b", "der"));
		assertEquals("Error reading files! Will exit now...", run("-j", "c1.json", "missing.json").trim());
	}
}
