/*
 * Base type of the list-similarity measures, each turning two corpora into one double; getMeasure
 * maps a numeric code to a configured instance.
 */
package de.galridor.wortschatz.tools.listdif.measures;

import de.galridor.wortschatz.tools.listdif.Corpus;

public abstract class Measure {
    public abstract double execute(Corpus corpus1, Corpus corpus2);
    public static Measure getMeasure(int code) {
        // Codes 0, 3 and any unlisted code give the log-frequency cosine over full lists; 7 to 9
        // are trimmed cosine variants.
        switch (code) {
            case 7: return new CosineMeasure(false, false, true);
            case 8: return new CosineMeasure(true, false, true);
            case 9: return new CosineMeasure(true, true, true);
            case 2: return new CosineMeasure(true, false, false);
            case 1: return new CosineMeasure(false, false, false);
            case 0:
            case 3: return new CosineMeasure(true, true, false);
            case 4: return new BaselineMeasure();
            case 5: return new KendallsTauMeasure();
            case 6: return new UQMeasure();
            default: return new CosineMeasure(true, true, false);
        }
    }
}
