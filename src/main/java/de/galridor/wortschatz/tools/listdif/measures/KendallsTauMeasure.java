/*
 * Estimates Kendall's tau distance between the top entries of two word lists, both cut to the
 * shorter length. It counts record pairs that the two lists rank in opposite order and divides
 * that count by the number of pairs, n(n − 1)/2.
 */
package de.galridor.wortschatz.tools.listdif.measures;

import de.galridor.wortschatz.tools.listdif.Corpus;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class KendallsTauMeasure extends Measure {

    @Override
    public double execute(Corpus corpus1, Corpus corpus2) {
        int trimLength = Math.min(corpus1.getSize(), corpus2.getSize());
        Set<Corpus.WordRecord> words1 = new TreeSet<>();
        Set<Corpus.WordRecord> words2 = new TreeSet<>();
        for (int i = 0; i < trimLength; i++) {
            words1.add(corpus1.words().get(i));
            words2.add(corpus2.words().get(i));
        }
        int score = 0;
        for (Corpus.WordRecord record1 : words1) {
            for (Corpus.WordRecord record2 : words2) {
                // Sets iterate in ascending compareTo order, so the inner loop only visits records
                // of the second set ordered before record1 and stops at the first that is not.
                if (record2.compareTo(record1) < 0) {
                    Iterator<Corpus.WordRecord> it1 = words1.iterator();
                    Iterator<Corpus.WordRecord> it2 = words2.iterator();
                    // A record not found in a list keeps trimLength as its rank.
                    int list1word1 = trimLength, list1word2 = trimLength,
                            list2word1 = trimLength, list2word2 = trimLength;
                    while (it1.hasNext()) {
                        Corpus.WordRecord w1 = it1.next(),
                            w2 = it2.next();
                        if (record1.equals(w1)) {
                            list1word1 = w1.getRank();
                        }
                        if (record1.equals(w2)) {
                            list2word1 = w2.getRank();
                        }
                        if (record2.equals(w1)) {
                            list1word2 = w1.getRank();
                        }
                        if (record2.equals(w2)) {
                            list2word2 = w2.getRank();
                        }
                    }
                    // Discordant pair: with n = 4 there are 6 pairs, and 3 discordant ones give
                    // 0.5.
                    if (((list1word1 < list1word2) && (list2word1 > list2word2)) ||
                            ((list1word1 > list1word2) && (list2word1 < list2word2))) {
                        score++;
                    }
                }
                else {
                    break;
                }
            }
        }
        return (double)score / ((double)trimLength * (trimLength - 1) / 2);
    }
}
