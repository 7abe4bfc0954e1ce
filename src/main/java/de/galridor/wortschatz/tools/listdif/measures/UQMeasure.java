/*
 * Averages, over both directions, the absolute log ratio between a word's rank in one trimmed list
 * and its rank in the other. Unmatched words count with rank trimLength, and the total is divided
 * by 2·trimLength.
 */
package de.galridor.wortschatz.tools.listdif.measures;

import de.galridor.wortschatz.tools.listdif.Corpus;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class UQMeasure extends Measure {

    @Override
    public double execute(Corpus corpus1, Corpus corpus2) {
        int trimLength = Math.min(corpus1.getSize(), corpus2.getSize());
        Set<Corpus.WordRecord> words1 = new TreeSet<>();
        Set<Corpus.WordRecord> words2 = new TreeSet<>();
        for (int i = 0; i < trimLength; i++) {
            words1.add(corpus1.words().get(i));
            words2.add(corpus2.words().get(i));
        }
        double result = oneSide(words1, words2, trimLength) + oneSide(words2, words1, trimLength);
        return result / (2 * trimLength);
    }

    /**
     * Merge walk over two sets in ascending compareTo order: each record of the second set is
     * sought in the first, whose iterator only moves forward.
     */
    private double oneSide(Set<Corpus.WordRecord> words1, Set<Corpus.WordRecord> words2, int trimLength) {
        double result = 0;
        Iterator<Corpus.WordRecord> iterator = words1.iterator();
        Corpus.WordRecord record2 = iterator.hasNext() ? iterator.next() : null;
        for (Corpus.WordRecord record1 : words2) {
            int found = trimLength;
            while (record2 != null) {
                int ordering = record2.compareTo(record1);
                if (ordering > 0) {
                    break;
                }
                else if (ordering == 0) {
                    found = record2.getRank();
                    break;
                }
                record2 = iterator.hasNext() ? iterator.next() : null;
            }
            // Ranks 2 and 4 add |ln 0.5| ≈ 0.693; equal ranks add 0.
            result += Math.abs(Math.log((double)record1.getRank() / found));
        }
        return result;
    }
}
