/*
 * Calls Measures and ListDif.distance directly on three-word lists. Identical lists must give
 * distance 0 under every measure from -1 to 9, and disjoint lists must give 1 for all but measure
 * 6. Swapped lists must give a positive weighted tau. Lists of unequal length, or a frequency
 * array that is too short, must give the error value 9999.99.
 */
package de.galridor.wortschatz.tools.listdif;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MeasuresTest {

	private final Measures measures = new Measures();
	private final String[] list = { "der", "die", "und" };
	private final String[] swapped = { "die", "der", "und" };
	private final String[] other = { "ist", "auf", "von" };
	/**
	 * One frequency column serves both lists, so only the word order differs between cases.
	 */
	private final double[] freq = { 30, 15, 10 };

	@Test
	void weightedTauVariantsAreZeroForIdenticalListsAndMoreForSwappedOnes() {
		// Each weighted tau variant takes only the two word arrays, with no frequencies.
		assertEquals(0.0, measures.tauPositionWeighted(list, list));
		assertEquals(0.0, measures.tauPositionDCGWeighted(list, list));
		assertEquals(0.0, measures.tauElementDifWeighted(list, list));
		assertEquals(0.0, measures.tauElementWeighted(list, list));
		assertTrue(measures.tauPositionWeighted(list, swapped) > 0);
		assertTrue(measures.tauPositionDCGWeighted(list, swapped) > 0);
		assertTrue(measures.tauElementDifWeighted(list, swapped) > 0);
		assertTrue(measures.tauElementWeighted(list, swapped) > 0);
	}

	@Test
	void identicalListsGiveZeroAndDisjointListsOneForCosineBaselineAndTau() {
		ListDif listdif = new ListDif();
		for (int measure = -1; measure <= 9; measure++)
			assertEquals(0.0, listdif.distance(list, list, freq, freq, measure)[0], 1e-12, "Mass " + measure);
		for (int measure : new int[] { 0, 1, 2, 3, 4, 5, 7, 8, 9 })
			assertEquals(1.0, listdif.distance(list, other, freq, freq, measure)[0], 1e-12, "Mass " + measure);
	}

	@Test
	void distanceNormTakesAMissingWordAtTheListLength() {
		// |log(1/2)| + |log(2/1)| + |log(4/5)| in beide Richtungen, geteilt durch 2*5
		assertEquals(0.32188758248682003, measures.distanceNorm(new String[] { "der", "die", "und", "in", "von" },
				new String[] { "die", "der", "und", "ist", "auf" }), 1e-12);
	}

	@Test
	void unequalListsOrAMissingFrequencyColumnGiveTheErrorValue() {
		String[] shorter = { "der", "die" };
		assertEquals(9999.99, measures.distanceNorm(list, shorter));
		assertEquals(9999.99, measures.tau(list, shorter));
		assertEquals(9999.99, measures.cosinusRang(list, shorter));
		assertEquals(9999.99, measures.cosinusLogFreqUnequal(list, shorter, freq, new double[1]));
	}
}
