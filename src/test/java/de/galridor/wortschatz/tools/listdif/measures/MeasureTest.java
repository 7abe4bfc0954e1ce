/*
 * Runs the Measure objects chosen by code on corpora built in memory. The cosine codes return a
 * similarity, 1 for identical and 0 for disjoint words, while baseline 4 and Kendall's tau 5
 * return a distance, and code 6 must match Measures.distanceNorm.
 */
package de.galridor.wortschatz.tools.listdif.measures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import org.junit.jupiter.api.Test;

import de.galridor.wortschatz.tools.listdif.Corpus;
import de.galridor.wortschatz.tools.listdif.Measures;

class MeasureTest {

	private static final String[] LIST = { "der", "die", "und" };
	private static final String[] REVERSED = { "und", "die", "der" };
	private static final String[] OTHER = { "ist", "auf", "von" };

	/**
	 * Each word gets rank i+1 and absFreq 100*(n-i), so frequencies fall by 100 per place down to
	 * 100.
	 */
	private static Corpus corpus(String... words) {
		Corpus corpus = new Corpus("r", "n", "d", "d", "g", words.length, new Date());
		for (int i = 0; i < words.length; i++)
			corpus.addRecord(i + 1, words[i], "X", 100 * (words.length - i), i + 1);
		return corpus;
	}

	private static double measure(int code, String[] words1, String[] words2) {
		return Measure.getMeasure(code).execute(corpus(words1), corpus(words2));
	}

	@Test
	void cosineIsOneForIdenticalAndZeroForDisjointCorpora() {
		for (int code : new int[] { 0, 1, 2, 3, 7, 8, 9 }) {
			assertEquals(1.0, measure(code, LIST, LIST), 1e-12, "Mass " + code);
			assertEquals(0.0, measure(code, LIST, OTHER), 1e-12, "Mass " + code);
		}
	}

	@Test
	void baselineAndKendallsTauAreZeroForIdenticalCorpora() {
		assertEquals(0.0, measure(4, LIST, LIST));
		assertEquals(1.0, measure(4, LIST, OTHER));
		assertEquals(0.0, measure(5, LIST, LIST));
		// Reversing three words makes all three pairs discordant, which gives the full distance 1.
		assertEquals(1.0, measure(5, LIST, REVERSED));
	}

	@Test
	void uqMeasureEqualsDistanceNormOnTheSameLists() {
		String[] words1 = { "der", "die", "und", "in", "von" };
		String[] words2 = { "die", "der", "und", "ist", "auf" };
		assertEquals(new Measures().distanceNorm(words1, words2), measure(6, words1, words2), 1e-12);
		assertEquals(0.0, measure(6, LIST, LIST));
	}
}
