/*
 * Computes the cosine similarity of two corpora's word lists, each word weighted by its rank, its
 * absolute frequency or the log of that frequency. Both lists, optionally cut to the shorter
 * length, are sorted into TreeSets. Their words are merged into a sorted union, and the two
 * vectors are filled in one merge-style pass.
 */
package de.galridor.wortschatz.tools.listdif.measures;

import de.galridor.wortschatz.tools.listdif.Corpus;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class CosineMeasure extends Measure {
    private boolean useFreq = false; // false => rank(frequency)
    private boolean useLog = false; // false => freq
    private boolean trimLists = false; // false => use the full lists
    public CosineMeasure(boolean useFreq, boolean useLog, boolean trimLists) {
        this.useFreq = useFreq;
        this.useLog = useLog;
        this.trimLists = trimLists;
    }
    @Override
    public double execute(Corpus corpus1, Corpus corpus2) {
        /* vector-building */
        int trimLength = Math.min(corpus1.getSize(), corpus2.getSize());
        Set<Corpus.WordRecord> words1 = new TreeSet<>();
        // With trimming, both lists take their first min(size) entries, e.g. 80 each for sizes 100
        // and 80; otherwise all entries are used.
        for (int i = 0; i < (trimLists ? trimLength : corpus1.words().size()); i++) {
            words1.add(corpus1.words().get(i));
        }
        Set<Corpus.WordRecord> words2 = new TreeSet<>();
        for (int i = 0; i < (trimLists ? trimLength : corpus2.words().size()); i++) {
            words2.add(corpus2.words().get(i));
        }
        Set<String> wordsUnion = new TreeSet<>();
        for (Corpus.WordRecord wordRecord : words1) {
            wordsUnion.add(wordRecord.getWord());
        }
        for (Corpus.WordRecord wordRecord : words2) {
            wordsUnion.add(wordRecord.getWord());
        }
        /* cosine calculation */
        double v1 = 0;
        double v2 = 0;
        double dotProduct = 0;
        double norm1 = 0;
        double norm2 = 0;
        Iterator<String> itu = wordsUnion.iterator();
        Iterator<Corpus.WordRecord> it1 = words1.iterator();
        Iterator<Corpus.WordRecord> it2 = words2.iterator();
        // Placeholder records keep word1 and word2 non-null when a set is empty.
        Corpus.WordRecord word1 = new Corpus.WordRecord();
        Corpus.WordRecord word2 = new Corpus.WordRecord();
        if (it1.hasNext()) {
            word1 = it1.next();
        }
        if (it2.hasNext()) {
            word2 = it2.next();
        }
        /* fills the vectors simultaneously (like merge join) */
        while (itu.hasNext()) {
            v1 = 0;
            v2 = 0;
            String wordu = itu.next();
            // The walk relies on the sets' order lining up with the union's string order; a side
            // whose current record matches this union word takes its weight and advances,
            // otherwise it contributes 0 for this word.
            if (word1.equals(wordu)) {
                v1 = useFreq ? (useLog ? Math.log(word1.getAbsFreq()) : word1.getAbsFreq()) : word1.getRank();
                if (it1.hasNext()) {
                    word1 = it1.next();
                }
            }
            if (word2.equals(wordu)) {
                v2 = useFreq ? (useLog ? Math.log(word2.getAbsFreq()) : word2.getAbsFreq()) : word2.getRank();
                if (it2.hasNext()) {
                    word2 = it2.next();
                }
            }
            norm1 += Math.pow(v1, 2);
            norm2 += Math.pow(v2, 2);
            dotProduct += v1 * v2;
        }
        // Dot product over the product of the norms: v1 = (1, 0) and v2 = (1, 1) give 1 / √2 ≈
        // 0.707.
        return dotProduct / (Math.sqrt(norm1) * Math.sqrt(norm2));
    }
}
