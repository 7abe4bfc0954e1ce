/*
 * Compares two ranked word lists, best word first, using several distance and similarity scores,
 * some of which also take frequency arrays that line up index for index with the lists. Each
 * method stands alone and returns a double. A method finds a word's position by scanning a list
 * and keeping the last match; a word missing from a list counts as ranked just past its end
 * (position n, or rank value 0). The tau variants score every ordered pair of distinct words in
 * the union of both lists, and the cosine variants build one vector per list over that union.
 * Methods that check input lengths return 9999.99 on a mismatch, and most of them print a message
 * first.
 */
package de.galridor.wortschatz.tools.listdif;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds no fields, so every method depends only on its arguments and calls may come in any order.
 */
public class Measures{
	
	/**
	 * Gibt ein Distanzmaß zwischen zwei geordneten Listen zurück
	 * 
	 * @param list1
	 *            Liste, Ergebnis wird auf die Listenlänge von list1
	 *            normalisiert!
	 * @param list2
	 *            Liste 2 (gleiche Länge wie list1 notwendig)
	 */
	public double distanceNorm(String[] list1, String[] list2){
		// Summe der Betraege log((i+1)/Position in der anderen Liste) in beide Richtungen, geteilt durch 2n
		double erg = 0;
		// Unequal lengths return the sentinel 9999.99 instead of a distance; with both lists empty
		// the final division is 0/0 and yields NaN.
		if(list1.length != list2.length){
			erg = 9999.99;
			return erg;
		}
		for(int i=0;i<list1.length;i++){
			// A word missing from list2 is placed at position n, the last rank; the inner loop
			// keeps the last match, so a repeated word counts at its lowest-ranked position.
			int found = list2.length;
			for (int j=0;j<list2.length;j++){
				if (list1[i].equals(list2[j])){
					found = j+1;
				}
			}
			// Each word adds |ln(rank here / rank there)| with 1-based ranks; for [a,b] vs [b,a],
			// a gives |ln(1/2)| and b gives |ln 2|, 0.693 each, so both passes sum to 2.772 and
			// the result is 2.772/4 = 0.693.
			double temp = Math.abs(Math.log((double)(i+1)/found));
			erg += temp;
		}
		// The mirror pass scores list2 against list1, which makes the total symmetric in the two
		// arguments.
		for(int i=0;i<list2.length;i++){
			int found = list1.length;
			for (int j=0;j<list1.length;j++){
				if (list2[i].equals(list1[j])){
					found = j+1;
				}
			}
			double temp = Math.abs(Math.log((double)(i+1)/found));
			erg += temp;
		}
		// Dividing by 2n averages over the 2n terms of both passes; identical lists give 0.
		return erg/(2*list1.length);
	}
	
	public double tauPositionWeighted(String[] list1, String[] list2){
		if(list1.length != list2.length){
			System.out.println("Listen nicht gleich lang!!!");
			return 9999.99;
		}
		// delta holds descending weights n, n-1, ..., 1; p_summe[i] is the sum of the first i
		// weights, except that p_summe[0] is set to 1, and slot n lets the absent position n be
		// looked up. For n=3: delta = [3,2,1], p_summe = [1,3,5,6].
		int delta[] = new int[list1.length];
		int p_summe[] = new int[list1.length +1]; //hochnmuerieren und auf p_summe[list1.length]
		int temp = list1.length;
		for(int i=0;i<list1.length;i++){
			delta[i]=temp;
			temp--;
			
			if (i != 0){
				p_summe[i] = 0;
				for(int j=0;j<i;j++){
					p_summe[i] += delta[j];
				}
			} else{
				p_summe[i] = 1;
			}
		}
		// With empty lists this reads p_summe[-1] and throws ArrayIndexOutOfBoundsException.
		p_summe[list1.length] = p_summe[list1.length-1]+1;
		
		double p = 1;
		double erg = 0;
		// The loop indexes list2 with list1's indices, relying on the equal-length check above.
		Set<String> listU = new HashSet<String>();
		for (int i=0;i<list1.length;i++){
			listU.add(list1[i]);
			listU.add(list2[i]);
		}
		
		// Every ordered pair of distinct words is visited, so each unordered pair is scored twice;
		// the conditions and products are symmetric, so both visits add the same amount.
		Iterator iter1 = listU.iterator();
		while(iter1.hasNext()){
			String word1 = (String)iter1.next();
			Iterator iter2 = listU.iterator();
			while(iter2.hasNext()){
				String word2 = (String)iter2.next();
				if(word1.equals(word2)){
				}
				else {
					//alle nicht abgehandelten paare
					int list1word1 = list1.length;
					int list1word2 = list1.length;
					int list2word1 = list1.length;
					int list2word2 = list1.length;
					// Positions are 0-based and keep the last match; a word absent from a list
					// keeps position n, which ranks it below every present word.
					for(int i=0;i<list1.length;i++){
						if (list1[i].equals(word1)){
							list1word1 = i;
						}
						if (list1[i].equals(word2)){
							list1word2 = i;
						}
						if (list2[i].equals(word1)){
							list2word1 = i;
						}
						if (list2[i].equals(word2)){
							list2word2 = i;
						}
					}
					
					// Discordant pair: the lists order the two words oppositely. Absent words take
					// part through position n; for example, word1 only in list1 and word2 only in
					// list2 always lands here.
					if ((list1word1 < list1word2 && list2word1 > list2word2) || (list1word1 > list1word2 && list2word1 < list2word2)){ //disjunkt
						double pi = 0;
						double pj = 0;
						
						if (list1word1 == list2word1) {
							pi = 1;
						} else {
							// pi is the mean weight per step between the word's two positions,
							// (p_summe[a]-p_summe[b])/(a-b), with the cast making it a double
							// division. For n=3, positions 0 and 2 give (1-5)/(0-2) = 2; equal
							// positions skip the division and use 1.
							pi = (double)(p_summe[list1word1]-p_summe[list2word1])/(list1word1-list2word1);
						}
						if (list1word2 == list2word2) {
							pj = 1;
						} else {
							pj = (double)(p_summe[list1word2]-p_summe[list2word2])/(list1word2-list2word2);
						}
						
						erg += (pi*pj);
					} else if ((list1word1 < list1.length && list1word2 < list1.length && list2word1 == list2word2) || (list2word1 < list1.length && list2word2 < list1.length && list1word1 == list1word2)){ //weder disjunkt noch konkordant, mit p gewichtet
						double pi = 0;
						double pj = 0;
						
						if (list1word1 == list2word1) {
							pi = 1;
						} else {
							pi = (double)(p_summe[list1word1]-p_summe[list2word1])/(list1word1-list2word1);
						}
						if (list1word2 == list2word2) {
							pj = 1;
						} else {
							pj = (double)(p_summe[list1word2]-p_summe[list2word2])/(list1word2-list2word2);
						}
						erg += (p*pi*pj);
					}
				}
			}
		}
		
		// The fixed divisor 200 does not depend on the list length.
		return erg/200;
	}
	
	public double tauPositionDCGWeighted(String[] list1, String[] list2){	
		if(list1.length != list2.length){
			System.out.println("Listen nicht gleich lang!!!");
			return 9999.99;
		}
		double delta[] = new double[list1.length];
		double p_summe[] = new double[list1.length +1]; 
		for(int i=0;i<list1.length;i++){
			// Weights fall logarithmically, delta[i] = ln(n-i), so the last position weighs ln 1 =
			// 0. For n=3, delta = [1.099, 0.693, 0] and p_summe = [1, 1.099, 1.792, 1.792] once
			// slot n is filled.
			delta[i]=Math.log(list1.length-i);
			if (i != 0){
				p_summe[i] = 0;
				for(int j=0;j<i;j++){
					p_summe[i] += delta[j];
				}
			} else{
				p_summe[i] = 1;
			}
		}
		
		// Slot n holds the full sum of all weights; because delta[n-1] is 0, it equals
		// p_summe[n-1] whenever n is at least 2. Empty lists index nothing here and the method
		// returns 0.
		p_summe[list1.length] = 0; //hochnmuerieren und auf p_summe[list1.length]
		
		for(int j=0;j<list1.length;j++){
			p_summe[list1.length] += delta[j];
		}
		
		double p =1;
		double erg = 0;
		Set<String> listU = new HashSet<String>();
		for (int i=0;i<list1.length;i++){
			listU.add(list1[i]);
			listU.add(list2[i]);
		}
		
		Iterator iter1 = listU.iterator();
		while(iter1.hasNext()){
			String word1 = (String)iter1.next();
			Iterator iter2 = listU.iterator();
			while(iter2.hasNext()){
				String word2 = (String)iter2.next();
				if(word1.equals(word2)){
				}
				else {
					//alle nicht abgehandelten paare
					int list1word1 = list1.length;
					int list1word2 = list1.length;
					int list2word1 = list1.length;
					int list2word2 = list1.length;
					for(int i=0;i<list1.length;i++){
						if (list1[i].equals(word1)){
							list1word1 = i;
						}
						if (list1[i].equals(word2)){
							list1word2 = i;
						}
						if (list2[i].equals(word1)){
							list2word1 = i;
						}
						if (list2[i].equals(word2)){
							list2word2 = i;
						}
					}
					
					if ((list1word1 < list1word2 && list2word1 > list2word2) || (list1word1 > list1word2 && list2word1 < list2word2)){ //disjunkt
						double pi = 0;
						double pj = 0;
						
						if (list1word1 == list2word1) {
							pi = 1;
						} else {
							// The same mean-weight slope as in tauPositionWeighted, in doubles;
							// with the n=3 table, positions 0 and 2 give (1-1.792)/(0-2) = 0.396.
							pi = (p_summe[list1word1]-p_summe[list2word1])/(list1word1-list2word1);
						}
						if (list1word2 == list2word2) {
							pj = 1;
						} else {
							pj = (p_summe[list1word2]-p_summe[list2word2])/(list1word2-list2word2);
						}
						erg += (pi*pj);
					} else if ((list1word1 < list1.length && list1word2 < list1.length && list2word1 == list2word2) || (list2word1 < list1.length && list2word2 < list1.length && list1word1 == list1word2)){ //weder disjunkt noch konkordant, mit p gewichtet
						double pi = 0;
						double pj = 0;
						
						if (list1word1 == list2word1) {
							pi = 1;
						} else {
							pi = (p_summe[list1word1]-p_summe[list2word1])/(list1word1-list2word1);
						}
						if (list1word2 == list2word2) {
							pj = 1;
						} else {
							pj = (p_summe[list1word2]-p_summe[list2word2])/(list1word2-list2word2);
						}
						erg += (p*pi*pj);
					}
				}
			}
		}

		// Dividing by 2 leaves one contribution per unordered pair, since each pair was added
		// twice.
		return erg/2;
	}
	
	public double tauElementDifWeighted(String[] list1, String[] list2){
		if(list1.length != list2.length){
			System.out.println("Listen nicht gleich lang!!!");
			return 9999.99;
		}
		int delta[] = new int[list1.length];
		int p_summe[] = new int[list1.length +1]; //hochnmuerieren und auf p_summe[list1.length]
		int temp = list1.length;
		for(int i=0;i<list1.length;i++){
			delta[i]=temp;
			temp--;
			
			if (i != 0){
				p_summe[i] = 0;
				for(int j=0;j<i;j++){
					p_summe[i] += delta[j];
				}
			} else{
				p_summe[i] = 1;
			}
		}
		// With empty lists this reads index -1 and throws ArrayIndexOutOfBoundsException.
		p_summe[list1.length] = p_summe[list1.length-1]+1;
		
		double p = 1;
		double erg = 0;
		Set<String> listU = new HashSet<String>();
		for (int i=0;i<list1.length;i++){
			listU.add(list1[i]);
			listU.add(list2[i]);
		}
		
		Iterator iter1 = listU.iterator();
		while(iter1.hasNext()){
			String word1 = (String)iter1.next();
			Iterator iter2 = listU.iterator();
			while(iter2.hasNext()){
				String word2 = (String)iter2.next();
				if(word1.equals(word2)){
				}
				else {
					//alle nicht abgehandelten paare
					int list1word1 = list1.length;
					int list1word2 = list1.length;
					int list2word1 = list1.length;
					int list2word2 = list1.length;
					for(int i=0;i<list1.length;i++){
						if (list1[i].equals(word1)){
							list1word1 = i;
						}
						if (list1[i].equals(word2)){
							list1word2 = i;
						}
						if (list2[i].equals(word1)){
							list2word1 = i;
						}
						if (list2[i].equals(word2)){
							list2word2 = i;
						}
					}
					
					if ((list1word1 < list1word2 && list2word1 > list2word2) || (list1word1 > list1word2 && list2word1 < list2word2)){ //disjunkt
						double pi = 1;
						double pj = 1;
						
						// A word's weight is n minus its better position, from 1 up to n; for n=3,
						// positions 0 and 2 give 3 - 0 = 3.
						pi = list1.length - (Math.min(list1word1,list2word1));
						pj = list1.length - (Math.min(list1word2,list2word2));
						
						// Each weight is also multiplied by ln of that word's position shift,
						// floored at ln 2 = 0.693, so shifts of 0, 1 and 2 count alike; a shift of
						// 4 gives ln 4 = 1.386.
						erg += (pi*pj*Math.log(Math.max(2, Math.abs(list1word1-list2word1)))*Math.log(Math.max(2, Math.abs(list1word2-list2word2))));
					} else if ((list1word1 < list1.length && list1word2 < list1.length && list2word1 == list2word2) || (list2word1 < list1.length && list2word2 < list1.length && list1word1 == list1word2)){ //weder disjunkt noch konkordant, mit p gewichtet
						double pi = 1;
						double pj = 1;
						
						pi = list1.length - (Math.min(list1word1,list2word1));
						pj = list1.length - (Math.min(list1word2,list2word2));
						erg += (p*pi*pj*Math.log(Math.max(2, Math.abs(list1word1-list2word1)))*Math.log(Math.max(2, Math.abs(list1word2-list2word2))));
					}
				}
			}
		}
		

		// The fixed divisor 5000 does not depend on the list length.
		return erg/5000;
	}
	
	/**
	 * Berechnet die Kosinus Ähnlichkeit zweier Listen
	 * 
	 * @param list1 Liste 1
	 * @param list2 Liste 2 (gleiche länge wie list1 notwendig)
	 * @return Kosinus Ähnlichkeit normiert auf Intervall [0 1]
	 */
	public double cosinusRang(String[] list1, String[] list2){
		// This check also guards the union loop below, which indexes list2 with list1's indices.
		if(list1.length != list2.length){
			return 9999.99;
		}
		Set<String> listU = new HashSet<String>();
		for (int i=0;i<list1.length;i++){
			listU.add(list1[i]);
			listU.add(list2[i]);
		}
		// Counts the distinct words by walking the set, then copies them in iteration order; that
		// order is arbitrary but shared by both vectors, so the cosine does not depend on it.
		Iterator iter1 = listU.iterator();
		int arrayLength = 0;
		while(iter1.hasNext()){
			iter1.next();
			arrayLength++;
		}
		String words[] = new String[arrayLength];
		Iterator iter2 = listU.iterator();
		arrayLength = 0;
		while(iter2.hasNext()){
			words[arrayLength] = (String)iter2.next();
			arrayLength++;
		}
		
		int cosVec[][] = new int[2][arrayLength];
		//words2 = words
		String words2[] = new String[arrayLength];
		//Rangvektoren über alle Worte aufbauen
		for(int i=0;i<arrayLength;i++){
			words2[i] = words[i];
			cosVec[0][i] = 0;
			cosVec[1][i] = 0;
			for (int j=0;j<list1.length;j++){
				if (words2[i].equals(list1[j])){
					// The rank value n - j gives the top word n and the last word 1, while a word
					// missing from a list stays 0; if a word repeats, its last match wins.
					cosVec[0][i] = list1.length - j; //weil hoher Rang niedrige Zahl
				}
			}
			for (int j=0;j<list2.length;j++){
				if (words2[i].equals(list2[j])){
					cosVec[1][i] = list2.length - j;
				} 
			}
			
		}
		
		//Kosinus Ähnlichkeit
		double skalar = 0;
		double l1 = 0;
		double l2 = 0;
		for(int i=0;i<arrayLength;i++){
			skalar += ((double)cosVec[0][i] * cosVec[1][i]);
		}
		
		
		for(int i=0;i<arrayLength;i++){
			l1 += Math.pow(cosVec[0][i], 2);
			l2 += Math.pow(cosVec[1][i], 2);
		}
		
		// All entries are non-negative, so the result lies in [0,1]; [a,b] vs [b,a] gives vectors
		// (2,1) and (1,2), dot 4, norms sqrt(5)*sqrt(5), result 0.8. Empty lists make both norms 0
		// and the result NaN.
		double cosinus = skalar/(Math.sqrt(l1)*Math.sqrt(l2));
		
		return cosinus;
	}
	
	/**
	 * Like cosinusRang but with no length check: each list enters the union in full and is ranked
	 * against its own length. [a,b,c] vs [a,d] gives (3,2,1,0) and (2,0,0,1) over a,b,c,d, dot 6,
	 * cosine 6/sqrt(70) = 0.717.
	 */
	public double cosinusRangUnequal(String[] list1, String[] list2){
		
		Set<String> listU = new HashSet<String>();
		for (int i=0;i<list1.length;i++){
			listU.add(list1[i]);
		}
		for (int i=0;i<list2.length;i++){
			listU.add(list2[i]);
		}
		Iterator iter1 = listU.iterator();
		int arrayLength = 0;
		while(iter1.hasNext()){
			iter1.next();
			arrayLength++;
		}
		String words[] = new String[arrayLength];
		Iterator iter2 = listU.iterator();
		arrayLength = 0;
		while(iter2.hasNext()){
			words[arrayLength] = (String)iter2.next();
			arrayLength++;
		}
		
		int cosVec[][] = new int[2][arrayLength];
		//words2 = words
		String words2[] = new String[arrayLength];
		//Rangvektoren über alle Worte aufbauen
		for(int i=0;i<arrayLength;i++){
			words2[i] = words[i];
			cosVec[0][i] = 0;
			cosVec[1][i] = 0;
			for (int j=0;j<list1.length;j++){
				if (words2[i].equals(list1[j])){
					cosVec[0][i] = list1.length - j; //weil hoher Rang niedrige Zahl
				}
			}
			for (int j=0;j<list2.length;j++){
				if (words2[i].equals(list2[j])){
					cosVec[1][i] = list2.length - j;
				} 
			}
			
		}
		
		//Cosinus Ähnlichkeit
		double skalar = 0;
		double l1 = 0;
		double l2 = 0;
		for(int i=0;i<arrayLength;i++){
			skalar += ((double)cosVec[0][i] * cosVec[1][i]);
		}
		
		
		for(int i=0;i<arrayLength;i++){
			l1 += Math.pow(cosVec[0][i], 2);
			l2 += Math.pow(cosVec[1][i], 2);
		}
		
		// If either list is empty its norm is 0 and the result is NaN.
		double cosinus = skalar/(Math.sqrt(l1)*Math.sqrt(l2));
		
		return cosinus;
	}
	
	/**
	 * 
	 * @param list1 erste wordliste
	 * @param list2 zweite wortliste
	 * @param freq1 freqlist erste wortliste
	 * @param freq2 freqlist zweite wortliste
	 * @return mittlere absolute Frequenzdifferenz gemeinsamer Worte, geteilt durch 100
	 */
	public double percentdifference(String[] list1, String[] list2, double[] freq1, double[] freq2){
		// Each word list must match its frequency array in length; the two word lists themselves
		// may differ in length.
		if(list1.length != freq1.length){
			System.out.println("Fehler in Eingabedatei1! Frequenzspalte enthalten?"); 
			return 9999.99;
		}
		if(list2.length != freq2.length){
			System.out.println("Fehler in Eingabedatei2! Frequenzspalte enthalten?"); 
			return 9999.99;
		}
		
		int common_elements = 0;
		double difference = 0;
		
		// Every matching index pair counts, so a word repeated in either list is counted once per
		// combination.
		for(int i=0; i<list1.length; i++){
			for(int j=0; j<list2.length; j++){
				if(list1[i].equals(list2[j])){
					common_elements++;
					difference += Math.abs(freq1[i]-freq2[j]);
				}
			}
		}
		// Prints this marker line to standard output on every call that passes the checks.
		System.out.println("test");
		// One shared word with frequencies 10 and 4 gives 6/(1*100) = 0.06. With no shared words
		// this is 0.0/0 and yields NaN.
		return difference/(common_elements*100);
	}
	
	//TODO mit frequenzdaten alle measures implementieren
	/**
	 * Berechnet die Kosinus Ähnlichkeit zweier Listen
	 * 
	 * @param list1 Liste 1
	 * @param list2 Liste 2
	 * @param freq1 Frequenzliste 1
	 * @param freq2 Frequenzliste 2
	 * @return Kosinus Ähnlichkeit normiert auf Intervall [0 1]
	 */
	public double cosinusFreq(String[] list1, String[] list2, double[] freq1, double[] freq2){
		if(list1.length != freq1.length){
			System.out.println("Fehler in Eingabedatei1! Frequenzspalte enthalten?"); 
			return 9999.99;
		}
		if(list2.length != freq2.length){
			System.out.println("Fehler in Eingabedatei2! Frequenzspalte enthalten?"); 
			return 9999.99;
		}
		
		// The union takes list2[i] only for i below list1.length: a shorter list2 throws
		// ArrayIndexOutOfBoundsException, and words that appear in a longer list2 only past that
		// index never enter either vector.
		Set<String> listU = new HashSet<String>();
		for (int i=0;i<list1.length;i++){
			listU.add(list1[i]);
			listU.add(list2[i]);
		}
		
		Iterator iter1 = listU.iterator();
		int arrayLength = 0;
		while(iter1.hasNext()){
			iter1.next();
			arrayLength++;
		}
		String words[] = new String[arrayLength];
		Iterator iter2 = listU.iterator();
		arrayLength = 0;
		while(iter2.hasNext()){
			words[arrayLength] = (String)iter2.next();
			arrayLength++;
		}
		
		double cosVec[][] = new double[2][arrayLength];
		//words2 = words
		String words2[] = new String[arrayLength];
		//Frequenzvektoren über alle Worte aufbauen
		for(int i=0;i<arrayLength;i++){
			words2[i] = words[i];
			cosVec[0][i] = 0;
			cosVec[1][i] = 0;
			for (int j=0;j<list1.length;j++){
				if (words2[i].equals(list1[j])){
					// Raw frequencies are the coordinates; a word absent from a list stays 0, and
					// a repeated word takes the frequency of its last occurrence.
					cosVec[0][i] = freq1[j];
				}
			}
			for (int j=0;j<list2.length;j++){
				if (words2[i].equals(list2[j])){
					cosVec[1][i] = freq2[j];
				} 
			}
			
		}
		
		//Kosinus Ähnlichkeit
		double skalar = 0;
		double l1 = 0;
		double l2 = 0;
		for(int i=0;i<arrayLength;i++){
			skalar += (cosVec[0][i] * cosVec[1][i]);
		}
		
		
		for(int i=0;i<arrayLength;i++){
			l1 += Math.pow(cosVec[0][i], 2);
			l2 += Math.pow(cosVec[1][i], 2);
		}
		
		// Zero vectors, from empty lists or all-zero frequencies, make this 0/0, i.e. NaN.
		double cosinus = skalar/(Math.sqrt(l1)*Math.sqrt(l2));
		
		return cosinus;
	}
	
	public double cosinusLogFreq(String[] list1, String[] list2, double[] freq1, double[] freq2){
		if(list1.length != freq1.length){
			System.out.println("Fehler in Eingabedatei1! Frequenzspalte enthalten?"); 
			return 9999.99;
		}
		if(list2.length != freq2.length){
			System.out.println("Fehler in Eingabedatei2! Frequenzspalte enthalten?"); 
			return 9999.99;
		}
		
		// The union is built as in cosinusFreq, so list2 must be at least as long as list1.
		Set<String> listU = new HashSet<String>();
		for (int i=0;i<list1.length;i++){
			listU.add(list1[i]);
			listU.add(list2[i]);
		}
		
		Iterator iter1 = listU.iterator();
		int arrayLength = 0;
		while(iter1.hasNext()){
			iter1.next();
			arrayLength++;
		}
		String words[] = new String[arrayLength];
		Iterator iter2 = listU.iterator();
		arrayLength = 0;
		while(iter2.hasNext()){
			words[arrayLength] = (String)iter2.next();
			arrayLength++;
		}
		
		double cosVec[][] = new double[2][arrayLength];
		//words2 = words
		String words2[] = new String[arrayLength];
		//Vektoren der Log-Frequenzen über alle Worte aufbauen
		for(int i=0;i<arrayLength;i++){
			words2[i] = words[i];
			cosVec[0][i] = 0;
			cosVec[1][i] = 0;
			for (int j=0;j<list1.length;j++){
				if (words2[i].equals(list1[j])){
					// Coordinates are natural logs, so a frequency of 1 maps to 0 and looks the
					// same as an absent word; frequencies below 1 give negative entries that can
					// pull the cosine below 0, and a frequency of 0 gives negative infinity.
					cosVec[0][i] = Math.log(freq1[j]);
				}
			}
			for (int j=0;j<list2.length;j++){
				if (words2[i].equals(list2[j])){
					cosVec[1][i] = Math.log(freq2[j]);
				} 
			}
			
		}
		
		//Kosinus Ähnlichkeit
		double skalar = 0;
		double l1 = 0;
		double l2 = 0;
		for(int i=0;i<arrayLength;i++){
			skalar += (cosVec[0][i] * cosVec[1][i]);
		}
		
		
		for(int i=0;i<arrayLength;i++){
			l1 += Math.pow(cosVec[0][i], 2);
			l2 += Math.pow(cosVec[1][i], 2);
		}
		
		double cosinus = skalar/(Math.sqrt(l1)*Math.sqrt(l2));
		
		return cosinus;
	}
	
	public double cosinusFreqUnequal(String[] list1, String[] list2, double[] freq1, double[] freq2){
		if(list1.length != freq1.length){
			System.out.println("Fehler in Eingabedatei1! Frequenzspalte enthalten?"); 
			return 9999.99;
		}
		if(list2.length != freq2.length){
			System.out.println("Fehler in Eingabedatei2! Frequenzspalte enthalten?"); 
			return 9999.99;
		}
		
		// Both lists enter the union in full, so they may differ in length; otherwise this matches
		// cosinusFreq.
		Set<String> listU = new HashSet<String>();
		for (int i=0;i<list1.length;i++){
			listU.add(list1[i]);
		}
		for (int i=0;i<list2.length;i++){
			listU.add(list2[i]);
		}
		
		Iterator iter1 = listU.iterator();
		int arrayLength = 0;
		while(iter1.hasNext()){
			iter1.next();
			arrayLength++;
		}
		String words[] = new String[arrayLength];
		Iterator iter2 = listU.iterator();
		arrayLength = 0;
		while(iter2.hasNext()){
			words[arrayLength] = (String)iter2.next();
			arrayLength++;
		}
		
		double cosVec[][] = new double[2][arrayLength];
		//words2 = words
		String words2[] = new String[arrayLength];
		//Frequenzvektoren über alle Worte aufbauen
		for(int i=0;i<arrayLength;i++){
			words2[i] = words[i];
			cosVec[0][i] = 0;
			cosVec[1][i] = 0;
			for (int j=0;j<list1.length;j++){
				if (words2[i].equals(list1[j])){
					cosVec[0][i] = freq1[j];
				}
			}
			for (int j=0;j<list2.length;j++){
				if (words2[i].equals(list2[j])){
					cosVec[1][i] = freq2[j];
				} 
			}
			
		}
		
		//Kosinus Ähnlichkeit
		double skalar = 0;
		double l1 = 0;
		double l2 = 0;
		for(int i=0;i<arrayLength;i++){
			skalar += (cosVec[0][i] * cosVec[1][i]);
		}
		
		
		for(int i=0;i<arrayLength;i++){
			l1 += Math.pow(cosVec[0][i], 2);
			l2 += Math.pow(cosVec[1][i], 2);
		}
		
		double cosinus = skalar/(Math.sqrt(l1)*Math.sqrt(l2));
		
		return cosinus;
	}
	
	public double cosinusLogFreqUnequal(String[] list1, String[] list2, double[] freq1, double[] freq2){
		if(list1.length != freq1.length){
			System.out.println("Fehler in Eingabedatei1! Frequenzspalte enthalten?"); 
			return 9999.99;
		}
		if(list2.length != freq2.length){
			System.out.println("Fehler in Eingabedatei2! Frequenzspalte enthalten?"); 
			return 9999.99;
		}
		
		// Full union of both lists as in cosinusFreqUnequal, with log-frequency coordinates as in
		// cosinusLogFreq.
		Set<String> listU = new HashSet<String>();
		for (int i=0;i<list1.length;i++){
			listU.add(list1[i]);
		}
		for (int i=0;i<list2.length;i++){
			listU.add(list2[i]);
		}
		
		Iterator iter1 = listU.iterator();
		int arrayLength = 0;
		while(iter1.hasNext()){
			iter1.next();
			arrayLength++;
		}
		String words[] = new String[arrayLength];
		Iterator iter2 = listU.iterator();
		arrayLength = 0;
		while(iter2.hasNext()){
			words[arrayLength] = (String)iter2.next();
			arrayLength++;
		}
		
		double cosVec[][] = new double[2][arrayLength];
		//words2 = words
		String words2[] = new String[arrayLength];
		//Vektoren der Log-Frequenzen über alle Worte aufbauen
		for(int i=0;i<arrayLength;i++){
			words2[i] = words[i];
			cosVec[0][i] = 0;
			cosVec[1][i] = 0;
			for (int j=0;j<list1.length;j++){
				if (words2[i].equals(list1[j])){
					cosVec[0][i] = Math.log(freq1[j]);
				}
			}
			for (int j=0;j<list2.length;j++){
				if (words2[i].equals(list2[j])){
					cosVec[1][i] = Math.log(freq2[j]);
				} 
			}
			
		}
		
		//Kosinus Ähnlichkeit
		double skalar = 0;
		double l1 = 0;
		double l2 = 0;
		for(int i=0;i<arrayLength;i++){
			skalar += (cosVec[0][i] * cosVec[1][i]);
		}
		
		
		for(int i=0;i<arrayLength;i++){
			l1 += Math.pow(cosVec[0][i], 2);
			l2 += Math.pow(cosVec[1][i], 2);
		}
		
		double cosinus = skalar/(Math.sqrt(l1)*Math.sqrt(l2));
		
		return cosinus;
	}
	
	public double tauElementWeighted(String[] list1, String[] list2){
		if(list1.length != list2.length){
			System.out.println("Listen nicht gleich lang!!!");
			return 9999.99;
		}
		int delta[] = new int[list1.length];
		int p_summe[] = new int[list1.length +1]; //hochnmuerieren und auf p_summe[list1.length]
		int temp = list1.length;
		for(int i=0;i<list1.length;i++){
			delta[i]=temp;
			temp--;
			
			if (i != 0){
				p_summe[i] = 0;
				for(int j=0;j<i;j++){
					p_summe[i] += delta[j];
				}
			} else{
				p_summe[i] = 1;
			}
		}
		// With empty lists this reads p_summe[-1] and throws ArrayIndexOutOfBoundsException.
		p_summe[list1.length] = p_summe[list1.length-1]+1;
		
		double p = 1;
		double erg = 0;
		Set<String> listU = new HashSet<String>();
		for (int i=0;i<list1.length;i++){
			listU.add(list1[i]);
			listU.add(list2[i]);
		}
		
		Iterator iter1 = listU.iterator();
		while(iter1.hasNext()){
			String word1 = (String)iter1.next();
			Iterator iter2 = listU.iterator();
			while(iter2.hasNext()){
				String word2 = (String)iter2.next();
				if(word1.equals(word2)){
				}
				else {
					//alle nicht abgehandelten paare
					int list1word1 = list1.length;
					int list1word2 = list1.length;
					int list2word1 = list1.length;
					int list2word2 = list1.length;
					for(int i=0;i<list1.length;i++){
						if (list1[i].equals(word1)){
							list1word1 = i;
						}
						if (list1[i].equals(word2)){
							list1word2 = i;
						}
						if (list2[i].equals(word1)){
							list2word1 = i;
						}
						if (list2[i].equals(word2)){
							list2word2 = i;
						}
					}
					
					if ((list1word1 < list1word2 && list2word1 > list2word2) || (list1word1 > list1word2 && list2word1 < list2word2)){ //disjunkt
						double pi = 1;
						double pj = 1;
						
						// The weights match tauElementDifWeighted without the shift factor. For
						// [a,b] vs [b,a] each word weighs 2, both ordered pairs are discordant,
						// and erg = 8.
						pi = list1.length - (Math.min(list1word1,list2word1));
						pj = list1.length - (Math.min(list1word2,list2word2));
						
						erg += (pi*pj); 
					} else if ((list1word1 < list1.length && list1word2 < list1.length && list2word1 == list2word2) || (list2word1 < list1.length && list2word2 < list1.length && list1word1 == list1word2)){ //weder disjunkt noch konkordant, mit p gewichtet
						double pi = 1;
						double pj = 1;
						
						pi = list1.length - (Math.min(list1word1,list2word1));
						pj = list1.length - (Math.min(list1word2,list2word2));
						erg += (p*pi*pj);
					}
				}
			}
		}
		

		// (2n^2-n)*2 = 2n(2n-1) is the number of ordered pairs of distinct words when the union
		// reaches its largest size, 2n; the n=2 example gives 8/12 = 0.667.
		return erg/((2.0*list1.length*list1.length-list1.length)*2.0); //1/(2*(2*n^2-n)) 
	}
	
	/**
	 * 
	 * @param list1 Liste 1
	 * @param list2 Liste 2 (gleiche länge wie list1 notwendig)
	 * @return Wert zwischen [-1 1]
	 */
	public double tau(String[] list1, String[] list2){
		if(list1.length != list2.length){
			return 9999.99;
		}
		double p = 1;
		double erg = 0;
		Set<String> listU = new HashSet<String>();
		for (int i=0;i<list1.length;i++){
			listU.add(list1[i]);
			listU.add(list2[i]);
		}
		
		Iterator iter1 = listU.iterator();
		while(iter1.hasNext()){
			String word1 = (String)iter1.next();
			Iterator iter2 = listU.iterator();
			while(iter2.hasNext()){
				String word2 = (String)iter2.next();
				if(word1.equals(word2)){
				}
				else {
					//alle nicht abgehandelten paare
					int list1word1 = list1.length;
					int list1word2 = list1.length;
					int list2word1 = list1.length;
					int list2word2 = list1.length;
					for(int i=0;i<list1.length;i++){
						if (list1[i].equals(word1)){
							list1word1 = i;
						}
						if (list1[i].equals(word2)){
							list1word2 = i;
						}
						if (list2[i].equals(word1)){
							list2word1 = i;
						}
						if (list2[i].equals(word2)){
							list2word2 = i;
						}
					}
					
					// A discordant ordered pair adds 1 and a tied pair adds p, so erg never
					// decreases and the result is never negative.
					if ((list1word1 < list1word2 && list2word1 > list2word2) || (list1word1 > list1word2 && list2word1 < list2word2)){ //disjunkt
						erg += 1;
						
					} else if ((list1word1 < list1.length && list1word2 < list1.length && list2word1 == list2word2) || (list2word1 < list1.length && list2word2 < list1.length && list1word1 == list1word2)){ //weder disjunkt noch konkordant, mit p gewichtet
						erg += p;
						
					}
				}
			}
		}
		

		// Identical lists give 0. Fully disjoint lists give 2n^2 discordant cross pairs plus
		// 2n(n-1) tied pairs, exactly 2n(2n-1), so 1. Reversed [a,b] vs [b,a] gives 2/12 = 0.167,
		// and empty lists give NaN.
		return erg/((2.0*list1.length*list1.length-list1.length)*2.0); //1/(2*(2*n^2-n)) 
	}
	
	public double countCommonWords(String[] list1, String[] list2){
		Set<String> listU = new HashSet<String>();
		for (int i=0;i<list1.length;i++){
			listU.add(list1[i]);
		}
		for(int i=0;i<list2.length;i++){
			listU.add(list2[i]);
		}
		Iterator iter1 = listU.iterator();
		int arrayLength = 0;
		while(iter1.hasNext()){
			iter1.next();
			arrayLength++;
		}
		
		// The union size minus the longer length counts the extra distinct words; for two lists of
		// n distinct words that share k words, it is n-k.
		int maxLength = Math.max(list1.length, list2.length);
		int minLength = Math.min(list1.length, list2.length);
		int notInBothLists = arrayLength - maxLength;
		
		// [a,b,c] vs [b,c,d] gives union 4, 4-3 = 1, and 1/3 = 0.333. Repeats within a list shrink
		// the union and can make the value negative; an empty shorter list divides by zero and
		// gives an infinite value or NaN.
		double result = (double)notInBothLists/minLength;
		return result;
	}
}
