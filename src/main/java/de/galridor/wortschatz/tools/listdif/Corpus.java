/*
 * Holds one word frequency list as metadata plus an ordered list of word records that addRecord
 * fills one at a time. The copy constructor and getMetaCorpus make a second corpus with the same
 * metadata that either shares the parent's record list or has none. trim cuts the records down to
 * a leading prefix and caps the stated size to match. WordRecord identifies entries by their word
 * alone.
 */
package de.galridor.wortschatz.tools.listdif;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Corpus implements Cloneable {

	private String resourceId, name, displayName, description, genre;

	private int size;

	private Date date;

	/**
	 * Kept in insertion order, and trim relies on that order to keep the leading records.
	 */
	private List<WordRecord> words;

	public Corpus(String source, String name, String displayName, String descr,
			String genre, int size, Date date) {
		this.resourceId = source;
		this.name = name;
		this.displayName = displayName;
		this.description = descr;
		this.genre = genre;
		this.size = size;
		this.date = date;

		this.words = new ArrayList<>();
	}

	public Corpus(Corpus parent, boolean onlyMetaData) {
		this.resourceId = parent.getResourceId();
		this.name = parent.getName();
		this.displayName = parent.displayName;
		this.description = parent.description;
		this.genre = parent.genre;
		this.size = parent.getSize();
		this.date = parent.date;

		// The record list is shared, not copied, so trimming or adding through either corpus
		// changes both; with onlyMetaData it is null and addRecord throws a NullPointerException.
		this.words = onlyMetaData ? null : parent.words();
	}

	public Corpus getMetaCorpus() {
		return new Corpus(this, true);
	}

	public void addRecord(long wId, String word, String pos, int absFreq,
			int rank) {
		words.add(new WordRecord(wId, word, pos, absFreq, rank));
	}

	// keeps only the first length word records (0: all)
	public void trim(int length) {
		// For 10 records and size 500, trim(3) leaves 3 records and size 3; a length of 0, or one
		// at least the record count, changes nothing.
		if (length > 0 && length < words.size()) {
			words.subList(length, words.size()).clear();
			size = Math.min(size, length);
		}
	}

	public int getSize() {
		return size;
	}

	public List<WordRecord> words() {
		return this.words;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getName() {
		return name;
	}

	public static class WordRecord implements Comparable<WordRecord> {

		protected long wId;
		protected String word, pos;
		protected int absFreq, rank;

		public WordRecord() {
			this.wId = 0;
			this.word = "";
			this.pos = "";
			this.absFreq = 0;
			this.rank = 0;
		}

		public WordRecord(long wId, String word, String pos, int absFreq,
				int rank) {
			this.wId = wId;
			this.word = word;
			this.pos = pos;
			this.absFreq = absFreq;
			this.rank = rank;
		}

		@Override
		public int hashCode() {
			// Hashing, ordering and equality all use only the word, so records for the same word
			// with different pos or counts are treated as equal.
			return this.word.hashCode();
		}

		@Override
		public int compareTo(WordRecord o) {
			return this.word.compareTo(o.getWord());
		}

		@Override
		public boolean equals(Object o) {
			String oWord = null;
			if (o instanceof WordRecord)
				oWord = ((WordRecord) o).getWord();
			else if (o instanceof String)
				oWord = (String) o;

			return this.word.equals(oWord);
		}

		public long getWId() {
			return this.wId;
		}

		public String getWord() {
			return this.word;
		}

		public String getPos() {
			return this.pos;
		}

		public int getAbsFreq() {
			return this.absFreq;
		}

		public int getRank() {
			return this.rank;
		}

	}

}
