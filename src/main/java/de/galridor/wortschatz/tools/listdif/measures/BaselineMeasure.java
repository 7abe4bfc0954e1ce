/*
 * Scores how far two word lists diverge as union size minus the larger size, divided by the
 * smaller size; sizes 10 and 8 with a union of 14 give (14 − 10) / 8 = 0.5.
 */
package de.galridor.wortschatz.tools.listdif.measures;

import de.galridor.wortschatz.tools.listdif.Corpus;

import java.util.HashSet;
import java.util.Set;

public class BaselineMeasure extends Measure {
    @Override
    public double execute(Corpus corpus1, Corpus corpus2) {
        int minLength = Math.min(corpus1.getSize(), corpus2.getSize());
        int maxLength = Math.max(corpus1.getSize(), corpus2.getSize());
        Set<Corpus.WordRecord> listU = new HashSet<>();
        listU.addAll(corpus1.words());
        listU.addAll(corpus2.words());
        return (double)(listU.size() - maxLength) / minLength;
    }
}
