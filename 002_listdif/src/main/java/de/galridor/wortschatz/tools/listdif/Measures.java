package de.galridor.wortschatz.tools.listdif;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Measures {
	
	/**
	 * Gibt ein Distanzmaß zwischen zwei geordneten Listen zurück
	 * 
	 * @param list1
	 *            Liste, Ergebnis wird auf die Listenlänge von list1
	 *            normalisiert!
	 * @param list2
	 *            Liste 2 (gleiche Länge wie list1 notwendig)
	 */
	public double distanceNorm(String[] list1, String[] list2) {
		if (list1.length != list2.length) {
			return 9999.99;
		}
		double erg = 0.0;
		for (int i = 0; i < list1.length; i++) {
			int found = list2.length;
			for (int j = 0; j < list2.length; j++) {
				if (list1[i].equals(list2[j])) {
					found = j + 1;
				}
			}
			double temp = (double) Math.abs(Math.log(((double) i + 1) / found));
			erg += temp;
		}
		for (int i = 0; i < list2.length; i++) {
			int found = list1.length;
			for (int j = 0; j < list1.length; j++) {
				if (list2[i].equals(list1[j])) {
					found = j + 1;
				}
			}
			double temp = (double) Math.abs(Math.log(((double) i + 1) / found));
			erg += temp;
		}		
		return erg / (2 * list1.length);
	}
	
	/**
	 * Berechnet die Kosinus Ähnlichkeit zweier Listen
	 * 
	 * @param list1 Liste 1
	 * @param list2 Liste 2 (gleiche länge wie list1 notwendig)
	 * @return Kosinus Ähnlichkeit normiert auf Intervall [0 1]
	 */
	public double cosinusRang(String[] list1, String[] list2){
		
		if (list1.length != list2.length){
			return 9999.99;
		}
		
		Set<String> listU = new HashSet<String>();
			
		for (int i = 0; i < list1.length;i++){
			listU.add(list1[i]);
			listU.add(list2[i]);
		}
		
		Iterator<String> iter1 = listU.iterator();
		Iterator<String> iter2 = listU.iterator();
		
		int arrayLength = 0;
		while (iter1.hasNext()) {
			iter1.next();
			arrayLength++;
		}
		
		String[] words = new String[arrayLength];
		arrayLength = 0;
		while (iter2.hasNext()) {
			words[arrayLength] = iter2.next();
			arrayLength++;
		}
		
		int[][] cosVec = new int[2][arrayLength];
		String[] words2 = new String[arrayLength];
		
		//Rangvektoren über alle Worte aufbauen
		for (int i=0; i < arrayLength; i++){
			words2[i] = words[i];
			cosVec[0][i] = 0;
			cosVec[1][i] = 0;
			for (int j = 0; j < list1.length;j++){
				if (words2[i].equals(list1[j])){
					cosVec[0][i] = list1.length-j;
				}
			}
			for (int j = 0; j < list2.length;j++){
				if (words2[i].equals(list2[j])){
					cosVec[1][i] = list2.length-j;
				}
			}
		}
		
		//Kosinus Ähnlichkeit
		double skalar = 0.0;
		double l1 = 0.0;
		double l2 = 0.0;
		
		for (int i = 0; i < arrayLength;i++){
			skalar += (double) cosVec[0][i]*cosVec[1][i];
		}
		for (int i = 0; i < arrayLength;i++){
			l1 += Math.pow(cosVec[0][i],2);
			l2 += Math.pow(cosVec[1][i],2);
		}
		
		double cosinus = skalar / (Math.sqrt(l1)*Math.sqrt(l2));
		
		return cosinus;
	}//end cosinus rang
	
	
public double cosinusRangUnequal(String[] list1, String[] list2){
		
		Set<String> listU = new HashSet<String>();
			
		for (int i = 0; i < list1.length;i++){
			listU.add(list1[i]);
		}
		for (int i = 0; i < list2.length;i++){
			listU.add(list2[i]);
		}
		
		Iterator<String> iter1 = listU.iterator();
		Iterator<String> iter2 = listU.iterator();
		
		int arrayLength = 0;
		while (iter1.hasNext()) {
			iter1.next();
			arrayLength++;
		}
		
		String[] words = new String[arrayLength];
		arrayLength = 0;
		while (iter2.hasNext()) {
			words[arrayLength] = iter2.next();
			arrayLength++;
		}
		
		int[][] cosVec = new int[2][arrayLength];
		String[] words2 = new String[arrayLength];
		
		//Rangvektoren über alle Worte aufbauen
		for (int i=0; i < arrayLength; i++){
			words2[i] = words[i];
			cosVec[0][i] = 0;
			cosVec[1][i] = 0;
			for (int j = 0; j < list1.length;j++){
				if (words2[i].equals(list1[j])){
					cosVec[0][i] = list1.length-j;
				}
			}
			for (int j = 0; j < list2.length;j++){
				if (words2[i].equals(list2[j])){
					cosVec[1][i] = list2.length-j;
				}
			}
		}
		
		//Cosinus Ähnlichkeit
		double skalar = 0.0;
		double l1 = 0.0;
		double l2 = 0.0;
		
		for (int i = 0; i < arrayLength;i++){
			skalar += (double) cosVec[0][i]*cosVec[1][i];
		}
		for (int i = 0; i < arrayLength;i++){
			l1 += Math.pow(cosVec[0][i],2);
			l2 += Math.pow(cosVec[1][i],2);
		}
		
		double cosinus = skalar / (Math.sqrt(l1)*Math.sqrt(l2));
		
		return cosinus;
	}//end cosinus rang
	
	
	
	/**
	 * 
	 * @param list1 erste wordliste
	 * @param list2 zweite wortliste
	 * @param freq1 freqlist erste wortliste
	 * @param freq2 freqlist zweite wortliste
	 * @return mittlere absolute Frequenzdifferenz gemeinsamer Worte, geteilt durch 100
	 */
	public double percentdifference(String[] list1, String[] list2, double[] freq1, double[] freq2) {
		if (list1.length != freq1.length) {
			System.out.println("Fehler in Eingabedatei1! Frequenzspalte enthalten?");
			return 9999.99;
		}
		if (list2.length != freq2.length) {
			System.out.println("Fehler in Eingabedatei2! Frequenzspalte enthalten?");
			return 9999.99;
		}
		int common_elements = 0;
		double difference = 0.0;
		
		for (int i = 0; i < list1.length; i++) {
			for (int j = 0; j < list2.length; j++) {
				if (list1[i].equals(list2[j])) {
					common_elements+=1;
					difference += Math.abs(freq1[i] - freq2[j]);
								
				}
			}
		}
		System.out.println("test");
		return difference/(common_elements * 100);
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
		
		if (list1.length != freq1.length){
			System.out.println("Fehler in Eingabedatei1! Frequenzspalte enthalten?");
			return 9999.99;
		}
		if (list2.length != freq2.length){
			System.out.println("Fehler in Eingabedatei2! Frequenzspalte enthalten?");
			return 9999.99;
		}
		
		Set<String> listU = new HashSet<String>();
			
		for (int i = 0; i < list1.length;i++){
			listU.add(list1[i]);
			listU.add(list2[i]);
		}
		
		Iterator<String> iter1 = listU.iterator();
		Iterator<String> iter2 = listU.iterator();
		
		int arrayLength = 0;
		while (iter1.hasNext()) {
			iter1.next();
			arrayLength++;
		}
		
		String[] words = new String[arrayLength];
		arrayLength = 0;
		while (iter2.hasNext()) {
			words[arrayLength] = iter2.next();
			arrayLength++;
		}
		
		double[][] cosVec = new double[2][arrayLength];
		String[] words2 = new String[arrayLength];
		
		//Frequenzvektoren über alle Worte aufbauen
		for (int i=0; i < arrayLength; i++){
			words2[i] = words[i];
			cosVec[0][i] = 0.0;
			cosVec[1][i] = 0.0;
			for (int j = 0; j < list1.length;j++){
				if (words2[i].equals(list1[j])){
					cosVec[0][i] = freq1[j];
				}
			}
			for (int j = 0; j < list2.length;j++){
				if (words2[i].equals(list2[j])){
					cosVec[1][i] = freq2[j];
				}
			}
		}
		
		//Kosinus Ähnlichkeit
		double skalar = 0.0;
		double l1 = 0.0;
		double l2 = 0.0;
		
		for (int i = 0; i < arrayLength;i++){
			skalar += cosVec[0][i]*cosVec[1][i];
		}
		for (int i = 0; i < arrayLength;i++){
			l1 += Math.pow(cosVec[0][i],2);
			l2 += Math.pow(cosVec[1][i],2);
		}
		
		double cosinus = skalar / (Math.sqrt(l1)*Math.sqrt(l2));
		
		return cosinus;
	}
	
	public double cosinusLogFreq(String[] list1, String[] list2, double[] freq1, double[] freq2){
		
		if (list1.length != freq1.length){
			System.out.println("Fehler in Eingabedatei1! Frequenzspalte enthalten?");
			return 9999.99;
		}
		if (list2.length != freq2.length){
			System.out.println("Fehler in Eingabedatei2! Frequenzspalte enthalten?");
			return 9999.99;
		}
		
		Set<String> listU = new HashSet<String>();
			
		for (int i = 0; i < list1.length;i++){
			listU.add(list1[i]);
			listU.add(list2[i]);
		}
		
		Iterator<String> iter1 = listU.iterator();
		Iterator<String> iter2 = listU.iterator();
		
		int arrayLength = 0;
		while (iter1.hasNext()) {
			iter1.next();
			arrayLength++;
		}
		
		String[] words = new String[arrayLength];
		arrayLength = 0;
		while (iter2.hasNext()) {
			words[arrayLength] = iter2.next();
			arrayLength++;
		}
		
		double[][] cosVec = new double[2][arrayLength];
		String[] words2 = new String[arrayLength];
		
		//Vektoren der Log-Frequenzen über alle Worte aufbauen
		for (int i=0; i < arrayLength; i++){
			words2[i] = words[i];
			cosVec[0][i] = 0.0;
			cosVec[1][i] = 0.0;
			for (int j = 0; j < list1.length;j++){
				if (words2[i].equals(list1[j])){
					cosVec[0][i] = Math.log(freq1[j]);
				}
			}
			for (int j = 0; j < list2.length;j++){
				if (words2[i].equals(list2[j])){
					cosVec[1][i] = Math.log(freq2[j]);
				}
			}
		}
		
		//Kosinus Ähnlichkeit
		double skalar = 0.0;
		double l1 = 0.0;
		double l2 = 0.0;
		
		for (int i = 0; i < arrayLength;i++){
			skalar += cosVec[0][i]*cosVec[1][i];
		}
		for (int i = 0; i < arrayLength;i++){
			l1 += Math.pow(cosVec[0][i],2);
			l2 += Math.pow(cosVec[1][i],2);
		}
		
		double cosinus = skalar / (Math.sqrt(l1)*Math.sqrt(l2));
		
		return cosinus;
	}
	
public double cosinusFreqUnequal(String[] list1, String[] list2, double[] freq1, double[] freq2){
		
		if (list1.length != freq1.length){
			System.out.println("Fehler in Eingabedatei1! Frequenzspalte enthalten?");
			return 9999.99;
		}
		if (list2.length != freq2.length){
			System.out.println("Fehler in Eingabedatei2! Frequenzspalte enthalten?");
			return 9999.99;
		}
		
		Set<String> listU = new HashSet<String>();
			
		for (int i = 0; i < list1.length;i++){
			listU.add(list1[i]);
		}
		for (int i = 0; i < list2.length;i++){
			listU.add(list2[i]);
		}
		
		Iterator<String> iter1 = listU.iterator();
		Iterator<String> iter2 = listU.iterator();
		
		int arrayLength = 0;
		while (iter1.hasNext()) {
			iter1.next();
			arrayLength++;
		}
		
		String[] words = new String[arrayLength];
		arrayLength = 0;
		while (iter2.hasNext()) {
			words[arrayLength] = iter2.next();
			arrayLength++;
		}
		
		double[][] cosVec = new double[2][arrayLength];
		String[] words2 = new String[arrayLength];
		
		//Frequenzvektoren über alle Worte aufbauen
		for (int i=0; i < arrayLength; i++){
			words2[i] = words[i];
			cosVec[0][i] = 0.0;
			cosVec[1][i] = 0.0;
			for (int j = 0; j < list1.length;j++){
				if (words2[i].equals(list1[j])){
					cosVec[0][i] = freq1[j];
				}
			}
			for (int j = 0; j < list2.length;j++){
				if (words2[i].equals(list2[j])){
					cosVec[1][i] = freq2[j];
				}
			}
		}
		
		//Kosinus Ähnlichkeit
		double skalar = 0.0;
		double l1 = 0.0;
		double l2 = 0.0;
		
		for (int i = 0; i < arrayLength;i++){
			skalar += cosVec[0][i]*cosVec[1][i];
		}
		for (int i = 0; i < arrayLength;i++){
			l1 += Math.pow(cosVec[0][i],2);
			l2 += Math.pow(cosVec[1][i],2);
		}
		
		double cosinus = skalar / (Math.sqrt(l1)*Math.sqrt(l2));
		
		return cosinus;
	}
	
public double cosinusLogFreqUnequal(String[] list1, String[] list2, double[] freq1, double[] freq2){
		
		if (list1.length != freq1.length){
			System.out.println("Fehler in Eingabedatei1! Frequenzspalte enthalten?");
			return 9999.99;
		}
		if (list2.length != freq2.length){
			System.out.println("Fehler in Eingabedatei2! Frequenzspalte enthalten?");
			return 9999.99;
		}
		
		Set<String> listU = new HashSet<String>();
			
		for (int i = 0; i < list1.length;i++){
			listU.add(list1[i]);
		}
		for (int i = 0; i < list2.length;i++){
			listU.add(list2[i]);
		}
		
		Iterator<String> iter1 = listU.iterator();
		Iterator<String> iter2 = listU.iterator();
		
		int arrayLength = 0;
		while (iter1.hasNext()) {
			iter1.next();
			arrayLength++;
		}
		
		String[] words = new String[arrayLength];
		arrayLength = 0;
		while (iter2.hasNext()) {
			words[arrayLength] = iter2.next();
			arrayLength++;
		}
		
		double[][] cosVec = new double[2][arrayLength];
		String[] words2 = new String[arrayLength];
		
		//Vektoren der Log-Frequenzen über alle Worte aufbauen
		for (int i=0; i < arrayLength; i++){
			words2[i] = words[i];
			cosVec[0][i] = 0.0;
			cosVec[1][i] = 0.0;
			for (int j = 0; j < list1.length;j++){
				if (words2[i].equals(list1[j])){
					cosVec[0][i] = Math.log(freq1[j]);
				}
			}
			for (int j = 0; j < list2.length;j++){
				if (words2[i].equals(list2[j])){
					cosVec[1][i] = Math.log(freq2[j]);
				}
			}
		}
		
		//Kosinus Ähnlichkeit
		double skalar = 0.0;
		double l1 = 0.0;
		double l2 = 0.0;
		
		for (int i = 0; i < arrayLength;i++){
			skalar += cosVec[0][i]*cosVec[1][i];
		}
		for (int i = 0; i < arrayLength;i++){
			l1 += Math.pow(cosVec[0][i],2);
			l2 += Math.pow(cosVec[1][i],2);
		}
		
		double cosinus = skalar / (Math.sqrt(l1)*Math.sqrt(l2));
		
		return cosinus;
	}
	
	/**
	 * 
	 * @param list1 Liste 1
	 * @param list2 Liste 2 (gleiche länge wie list1 notwendig)
	 * @return Wert zwischen [-1 1]
	 */
	public double tau(String[] list1, String[] list2){
		
		if (list1.length != list2.length){
			return 9999.99;
		}
		
		double p = 1.0;
		double erg = 0.0;
		Set<String> listU = new HashSet<String>();
		
		for (int i = 0; i < list1.length;i++){
			listU.add(list1[i]);
			listU.add(list2[i]);
		}
		
		Iterator iter1 = listU.iterator();
		while (iter1.hasNext()) {
			String word1 = (String)iter1.next();
			Iterator iter2 = listU.iterator();
			while (iter2.hasNext()) {
				String word2 = (String)iter2.next();
				if (!word1.equals(word2)){				
					//finde worte
					int list1word1 = list1.length;
					int list1word2 = list1.length;
					int list2word1 = list1.length;
					int list2word2 = list1.length;				
					for (int i = 0; i < list1.length; i++){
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
					}//end finde worte
							
					if (((list1word1 < list1word2) && (list2word1 > list2word2)) || ((list1word1 > list1word2) && (list2word1 < list2word2))){
						erg += 1;
					}else if (((list1word1 < list1.length && list1word2 < list1.length) && list2word1 == list2word2) || ((list2word1 < list1.length && list2word2 < list1.length) && (list1word1 == list1word2))){
						erg += p;
					}				
				}
			}
		}
		return erg / (((2.0*list1.length*list1.length-list1.length)*2.0));
	}
	
	
	public double countCommonWords(String[] list1, String[] list2){
		Set<String> listU = new HashSet<String>();
	
		for (int i = 0; i < list1.length;i++){
			listU.add(list1[i]);
		}
		for (int i = 0; i < list2.length;i++){
			listU.add(list2[i]);
		}
		
		Iterator<String> iter1 = listU.iterator();
		
		int arrayLength = 0;
		while (iter1.hasNext()) {
			iter1.next();
			arrayLength++;
		}
		int maxLength = Math.max(list1.length, list2.length);
		int minLength = Math.min(list1.length, list2.length);
		int notInBothLists = arrayLength - maxLength;
		
		double result = (double)notInBothLists/minLength;
		
		return result;		
	}
	
	
	
}
