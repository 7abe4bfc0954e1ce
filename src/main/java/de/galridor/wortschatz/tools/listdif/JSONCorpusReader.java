/*
 * Parses the whole JSON file at the given path into one Corpus with Gson, and closes the reader
 * even when parsing fails.
 */
package de.galridor.wortschatz.tools.listdif;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;

public class JSONCorpusReader extends CorpusReader {

	@Override
	public Corpus read(String filepath) throws IOException {
		try (Reader reader = Files.newBufferedReader(Paths.get(filepath))) {
			return new Gson().fromJson(reader, Corpus.class);
		}
	}
}
