/*
 * Base for loaders that build a Corpus from a file path.
 */
package de.galridor.wortschatz.tools.listdif;

import java.io.IOException;

public abstract class CorpusReader {
	
	public abstract Corpus read(String filepath) throws IOException;
}
