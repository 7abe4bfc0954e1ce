/*
 * Compares the word lists of two corpora and writes the result as JSON. The constructor totals
 * each corpus's absolute frequencies and walks the sorted union of both word sets. It files every
 * word under only-source or only-target, or, for shared words, under more-in-source and/or
 * more-in-target, each entry carrying its relative frequency. write then serializes the whole
 * object with Gson and stores the similarity value in a separate file.
 */
package de.galridor.wortschatz.tools.listdif;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class Output {

    /**
     * Pairs a shared word's source and target entries and holds the log of their
     * relative-frequency ratio for the moreSource and moreTarget lists.
     */
    private static class DoubleOutputWordRecord {

        private static class OutputWordRecord {

            private long wId;
            private double relFreq;
           
            private double absFreq;
            private String pos;

            public OutputWordRecord(Output.OutputWordRecord record) {
                this.wId = record.getWId();
                this.relFreq = record.getRelFreq();
               
                this.absFreq = record.getAbsFreq();
                this.pos = record.getPos();
            }
        }
        private OutputWordRecord sourceRecord, targetRecord;
        private double logRelativeRatio;
        private String pos;
        private String word;

        private DoubleOutputWordRecord(Output.OutputWordRecord source, Output.OutputWordRecord target) {
            this.sourceRecord = new OutputWordRecord(source);
            this.targetRecord = new OutputWordRecord(target);
            // Part of speech falls back to the target's when the source's is empty.
            this.pos = (source.getPos().equals("")) ? target.getPos() : source.getPos();
            this.word = source.getWord();
            // Natural log of source over target relative frequency: 0.02 against 0.01 gives ln 2 ≈
            // 0.693, so positive values mark words relatively commoner in the source.
            this.logRelativeRatio = Math.log(source.getRelFreq() / target.getRelFreq());
        }

        public OutputWordRecord getSourceRecord() {
            return sourceRecord;
        }

        public OutputWordRecord getTargetRecord() {
            return targetRecord;
        }

        public double getLogRelativeRatio() {
            return logRelativeRatio;
        }

        public String getPos() {
            return pos;
        }
    }

    private Corpus source;
    private Corpus target;
    private double sim;
    private List<OutputWordRecord> onlySource = new ArrayList<>();
    private List<OutputWordRecord> onlyTarget = new ArrayList<>();
    private List<DoubleOutputWordRecord> moreSource = new ArrayList<>();
    private List<DoubleOutputWordRecord> moreTarget = new ArrayList<>();

    protected Output(Corpus source, Corpus target, double sim) {
        this.source = source.getMetaCorpus();
        this.target = target.getMetaCorpus();
        this.sim = sim;
        // TreeSet keeps records in compareTo order and merges any that compare equal, so the total
        // below counts each distinct record once.
        Set<Corpus.WordRecord> sourceWords = new TreeSet<>(source.words());
        int sourceAbsFreqSum = 0;
        for (Corpus.WordRecord sourceWord : sourceWords) {
            sourceAbsFreqSum += sourceWord.absFreq;
        }
        Set<Corpus.WordRecord> targetWords = new TreeSet<>(target.words());
        int targetAbsFreqSum = 0;
        for (Corpus.WordRecord targetWord : targetWords) {
            targetAbsFreqSum += targetWord.absFreq;
        }
        Set<Corpus.WordRecord> unionWords = new TreeSet<>(sourceWords);
        unionWords.addAll(targetWords);
        for (Corpus.WordRecord unionWord : unionWords) {
            // Each union member is looked up in both sets with equals; a fresh iterator is needed
            // for every lookup because findWord consumes it.
            Corpus.WordRecord foundTarget = findWord(unionWord, targetWords.iterator());
            Corpus.WordRecord foundSource = findWord(unionWord, sourceWords.iterator());
            if (foundTarget == null) {
                // A union member missing from the target must come from the source.
                assert foundSource != null;
                // Relative frequency is the count over the corpus total, e.g. 30 of 6000 gives
                // 0.005.
                onlySource.add(new OutputWordRecord(foundSource, (double) foundSource.getAbsFreq() / sourceAbsFreqSum));
            }
            else {
                if (foundSource == null) {
                    onlyTarget.add(new OutputWordRecord(foundTarget, (double) foundTarget.getAbsFreq() / targetAbsFreqSum));
                }
                else {
                    OutputWordRecord sourceRecord = new OutputWordRecord(foundSource, (double) foundSource.getAbsFreq() / sourceAbsFreqSum);
                    OutputWordRecord targetRecord = new OutputWordRecord(foundTarget, (double) foundTarget.getAbsFreq() / targetAbsFreqSum);
                    DoubleOutputWordRecord doubleRecord = new DoubleOutputWordRecord(sourceRecord, targetRecord);
                    // Compared by absolute counts, not relative frequencies; both checks run, so
                    // equal counts such as 5 and 5 put the pair in both lists.
                    if (foundSource.getAbsFreq() >= foundTarget.getAbsFreq()) {
                        moreSource.add(doubleRecord);
                    }
                    if (foundSource.getAbsFreq() <= foundTarget.getAbsFreq()) {
                        moreTarget.add(doubleRecord);
                    }
                }
            }
        }
    }

    /**
     * Writes this object's JSON to fileName and the bare similarity value to fileName plus .sim;
     * if the first write throws, the second file is not written.
     */
    public void write(String fileName) throws IOException {
        BufferedWriter writer = Files.newBufferedWriter((new File(fileName)).toPath());
        Gson gson = new Gson();
        writer.write(gson.toJson(this));
        writer.close();
        writer = Files.newBufferedWriter((new File(fileName + ".sim")).toPath());
        writer.write(String.valueOf(sim));
        writer.close();
    }

    /**
     * Returns the first record equal to unionWord from the remaining iterator, or null once it is
     * exhausted.
     */
    private Corpus.WordRecord findWord(Corpus.WordRecord unionWord, Iterator<Corpus.WordRecord> wordIt) {
        while (wordIt.hasNext()) {
            Corpus.WordRecord word = wordIt.next();
            if (unionWord.equals(word)) {
                return word;
            }
        }
        return null;
    }

    /**
     * Word record extended with its relative frequency within its own corpus.
     */
    private static class OutputWordRecord extends Corpus.WordRecord {

        private double relFreq;

        private OutputWordRecord(Corpus.WordRecord other, double relFreq) {
            super(other.getWId(), other.getWord(), other.getPos(), other.getAbsFreq(), other.getRank());
            this.relFreq = relFreq;
        }

        private OutputWordRecord(long wId, String word, String pos, int absFreq, int rank, double relFreq) {
            super(wId, word, pos, absFreq, rank);
            this.relFreq = relFreq;
        }

        public double getRelFreq() {
            return relFreq;
        }
    }
}
