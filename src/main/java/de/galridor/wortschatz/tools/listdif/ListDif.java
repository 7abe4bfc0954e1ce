/*
 * Compares two ranked word lists read from text files and prints a distance value on standard
 * output. main turns the arguments into two file names, a measure number, a prefix length and an
 * output name, then hands them to start. start reads both files, estimates Zipf frequencies where
 * none were given, trims the lists as the measure or length requires, and calls distance, which
 * delegates to a Measures instance. Unless the output name is "no_output", one of the
 * CreateDifFile methods then writes per-word comparison files, and the plot_graph methods run
 * gnuplot on temporary data files, which are written and closed before plotting and deleted
 * afterwards.
 */
package de.galridor.wortschatz.tools.listdif;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * Declares no fields, so every method works only on its arguments and on files in the working
 * directory; main creates one instance just to reach the instance methods.
 */
public class ListDif
{

	public static void main (String[] args)
	{
		ListDif listdif = new ListDif();
		

		/**
		 * Beispiel: Hilfe
		 */
		if (args.length > 0 && args[0].equalsIgnoreCase("--help"))
		{
			// Reached only when the first argument is --help, in any letter case; any further
			// arguments are ignored and nothing is computed.
			System.out.println("Programm zur Berechnung des Unterschieds zweier sortierter Listen");
			System.out.println("Aufruf: java -jar listdif.jar Liste1 Liste2 [Mass] [Laenge] [Statistics_outfile]");
			System.out.println("Rueckgabe des Ergebnisses auf stdout");
			System.out.println("Ausgabe von Statistiken in [Statistics_outfile], Name wird im Fall des Fehlens automatisch gewaehlt.");
			System.out.println("Zur Verhinderung der Statistikausgabe \"no_output\" stattdessen angeben");
			System.out.println("");
			System.out.println("Die Listen sollen auf jeder Zeile ein Element (Wort) enthalten.");
			System.out.println("Die Liste muss sortiert sein, haeufige/wichtige Elemente oben.");
			System.out.println("Alternativ kann jede Zeile ein Element und eine dazugeh\u00f6rige Frequenz enthalten, separiert mit Tabulator.");
			System.out.println("");
			System.out.println("Ergebnis des Vergleiches zwischen den Listen ist ein Wert zwischen 0 und 1");
			System.out.println("0...identische Listen, 1...maximal unterschiedliche Listen");
			System.out.println("Der Cosinus wird durch (1-Cosinus) ersetzt um leichter vergleichbar zu sein");
			System.out.println("");
			System.out.println("Auswahl des Vergleichsmasses per integer");
			System.out.println("Folgende Vergleichsmasse stehen zur Wahl");
			System.out.println("");
			System.out.println("0\tStandardmass (3) - Cosinus - basierend auf dem Logarithmus der Frequenzen");
			System.out.println("0\tFalls keine Frequenzen vorhanden, werden diese entsprechend dem Zipfschen Gesetz geschaetzt");
			System.out.println("");
			System.out.println("1\tCosinus - basierend auf Rang (Listenlaenge minus Rang)");
			System.out.println("2\tCosinus - basierend auf Frequenz");
			System.out.println("3\tCosinus - basierend auf dem Logarithmus der Frequenzen");
			System.out.println("4\tAnteil unterschiedlicher Woerter - (Baseline)");
			System.out.println("");
			System.out.println("Masse 1-4 arbeiten auf beliebig langen Listen.");
			System.out.println("Masse 5-9 arbeiten auf gleich langen Listen.");
			System.out.println("Die laengere Liste wird automatisch gekuerzt.");
			System.out.println("5\tKendalls Tau - basierend auf Rang (Ausgabe: 1-Kendalls Tau )");
			System.out.println("6\tMass nach UQ - basierend auf Rang");
			System.out.println("7\tCosinus - basierend auf Rang (Listenlaenge minus Rang)");
			System.out.println("8\tCosinus - basierend auf Frequenz");
			System.out.println("9\tCosinus - basierend auf dem Logarithmus der Frequenzen");
			System.out.println("");
			System.out.println("Bei Benutzung eines Masses, das Frequenzinformationen benoetigt,");
			System.out.println("werden die Frequenzen Zipf entsprechend geschaetzt, wenn nicht vorhanden.");
			System.out.println("Ist dies nicht gewollt oder nicht sinnvoll, bitte rangbasiertes Mass verwenden.");
			System.out.println("");
			System.out.println("Angabe der zu nutzenden Listenlaenge");
			System.out.println("Die ersten [Laenge] Elemente werden f\u00fcr den Vergleich herangezogen");
			System.out.println("Bei Eingabe von 0 werden alle Elemente genutzt");
			System.out.println("");
			System.out.println("Aufruf dieser Hilfe: java -jar listdif.jar --help");
		}
		/**
		 * Beispiel: 2 Argumente
		 */
		else if (args.length == 2)
		{
			String listname1 = args[0];
			String listname2 = args[1];
			int measure = 0; //Standard-Mass
			// With two arguments the statistics name is derived from the input names, for example
			// "/data/de.txt" and "en.txt" give "de_en_statistics.txt".
			String outfile = listdif.createOutFilename(listname1, listname2, 0);
			int length = 0; 
			listdif.start(listname1, listname2, measure, outfile, length);

		}
		/**
		 * Beispiel: 3 Argumente            
		 */
		else if (args.length == 3)
		{
			String listname1 = args[0];
			String listname2 = args[1];
			int measure = 0;
			int length = 0;
			String outfile = "";
			
			try 
			{
				// A third argument below 10 is read as the measure number, anything from 10 up as
				// a prefix length; for example "500" gives measure 0, length 500 and the file name
				// "a_b_500_statistics.txt", while "7" gives measure 7 and all elements. Negative
				// numbers also count as measures because they are below 10.
				int arg2 = Integer.parseInt(args[2]);
				if(arg2 < 10){
					measure=arg2;
					length = 0;
				}
				else{
					measure = 0;
					length = arg2;
				}
				outfile = listdif.createOutFilename(listname1, listname2, length);
			} 
			catch (NumberFormatException e) 
			{
				// Argument 3 ist der Name der Ausgabedatei
				measure = 0;
				length = 0;
				outfile = args[2];
			}
			listdif.start(listname1, listname2, measure, outfile,length);
		}
		/**
		 * Beispiel: 4 Argumente
		 */
		else if (args.length == 4)
		{
			String listname1 = args[0];
			String listname2 = args[1];
			int measure = 0;
			int length = 0;
			int temp = 0;
			
			try 
			{
				// With four arguments the third must parse as an integer, otherwise the program
				// ends with exit status 1 before anything is read.
				temp = Integer.parseInt(args[2]);
			} 
			catch (NumberFormatException e) 
			{
				System.out.println("Argument 3 muss integer sein");
				System.out.println("Aufruf: java -jar listdif.jar Liste1 Liste2 [Mass] [Laenge] [Statistics_outfile]");
				System.out.println("Aufruf der Hilfe: java -jar listdif.jar --help");
				System.exit(1);
			}
			//Argument 4 kann auch outfile sein
			try{
				// If the fourth argument is numeric, the third is taken as the measure and the
				// fourth as the length, and the file name includes that length.
				length = Integer.parseInt(args[3]);
				measure = temp;
				String outfile = listdif.createOutFilename(listname1, listname2, length);
				listdif.start(listname1, listname2, measure, outfile,length);
			}
			catch (NumberFormatException e){
				// doppeldeutiges Argument 3 -> weiterversuchen
				length = 0;
				measure = 0;
				// A non-numeric fourth argument is the statistics file name, so the third argument
				// is split by the same rule as with three arguments: below 10 a measure, otherwise
				// a length.
				if(temp < 10)
					measure = temp;
				else
					length = temp;
				String outfile =args[3];
				listdif.start(listname1, listname2, measure, outfile,length);
				
			}
		}
		/**
		 * Beispiel: 5 Argumente
		 */
		else if (args.length == 5)
		{
			try 
			{
				String listname1 = args[0];
				String listname2 = args[1];
				// With five arguments the positions are fixed: measure, length, statistics name;
				// either of the two numbers failing to parse ends the program with exit status 1.
				int measure = Integer.parseInt(args[2]);
				int length = Integer.parseInt(args[3]);
				String outfile = args[4];
				
				listdif.start(listname1, listname2, measure, outfile,length);
			}	
			catch (NumberFormatException e) 
			{
				System.out.println("Argumente 3 und 4 muessen vom Typ integer sein");
				System.out.println("Aufruf: java -jar listdif.jar Liste1 Liste2 [Mass] [Laenge] [Statistics_outfile]");
				System.out.println("Aufruf der Hilfe: java -jar listdif.jar --help");
				System.exit(1);
			}
		}
		/**
		 * Beispiel: falsche Argumentzahl
		 */
		else
		{
			// Any other argument count prints usage and returns normally, so the exit status stays
			// 0.
			System.out.println("Falsche Argumentzahl.");
			System.out.println("Aufruf: java -jar listdif.jar Liste1 Liste2 [Mass] [Laenge] [Statistics_outfile]");
			System.out.println("Aufruf der Hilfe: java -jar listdif.jar --help");
		}
	}

	
	/**
	 * Erzeugt aus den übergebenen Listen einen sprechenden Namen für die Ausgabe-Datei
	 * erzeuge einen geeigneten Ausgabefile-Namen- Fall File-Namen nicht mitgegeben
	 */
	private String createOutFilename(String listname1, String listname2,int length) {
		// Finds the last separator of either style; with none, the position is -1, so the base
		// name below starts at index 0.
		int posstart1 = Math.max(listname1.lastIndexOf("/"), listname1.lastIndexOf("\\")); // Unix und Windows
		int posstart2 = Math.max(listname2.lastIndexOf("/"), listname2.lastIndexOf("\\")); // Unix und Windows
		// The last dot marks the extension; a dot that sits before the last separator belongs to a
		// directory, so for "./lists/words" the whole name "words" is kept.
		int pos1 = listname1.lastIndexOf(".");
		int pos2 = listname2.lastIndexOf(".");
		// Punkt nur im Verzeichnisteil -> keine Dateiendung
		if (pos1 == -1 || pos1 < posstart1) 
			pos1 = listname1.length();
		if (pos2 == -1 || pos2 < posstart2) 
			pos2 = listname2.length();
		
		String result = "";
		// Builds "<base1>_<base2>_statistics.txt", inserting the length only when it is non-zero;
		// for example "/data/de.words.txt", "en.txt" and 300 give
		// "de.words_en_300_statistics.txt".
		if (length == 0)
			result = listname1.substring(posstart1+1, pos1) + "_" + listname2.substring(posstart2+1, pos2) + "_statistics.txt";
		else
			result = listname1.substring(posstart1+1, pos1) + "_" + listname2.substring(posstart2+1, pos2) + "_" +length+ "_statistics.txt";
		return result;
	}


	/**
	 * Berechnung der Unterschiede mit verschiedenen Massen.
	 * @param stopWords1   Liste der Wörter der ersten (sortierten) Liste
	 * @param stopWords2   Liste der Wörter der zweiten (sortierten) Liste
	 * @param measure     Art der Unterschiedsberechnung (default ist 0)
	 * @param freq1        Frequenzangaben zur ersten Liste
	 * @param freq2        Frequenzangaben zur zweiten Liste
	 * @return             Array mit dem Ergebnis zwischen 0 und 1
	 *
	 */
	public  double[] distance(String[] stopWords1 , String[] stopWords2, double[] freq1, double[] freq2, int measure)
	{
	
		// Returns a one-element array in every case; start prints every element of whatever array
		// it gets.
		Measures measures = new Measures();
		
		switch(measure)
		{
     		// Measure -1 is not listed in the help text and returns the Measures result unchanged.
     		case -1:
     			double erg10 = measures.percentdifference(stopWords1, stopWords2, freq1, freq2);
     			double result10[] = {erg10};
     			return result10;

			case 0:
				// The cosine-based cases return 1 minus the similarity, so identical vectors with
				// cosine 1 give 0.
				double erg0 = 1-measures.cosinusLogFreqUnequal(stopWords1, stopWords2, freq1, freq2);
				double result0[] = {erg0};
				return result0;
				
			case 1:
				double erg1 = 1-measures.cosinusRangUnequal(stopWords1, stopWords2);
				double result1[] = {erg1};
				return result1;
			
			case 2:
				double erg2 = 1-measures.cosinusFreqUnequal(stopWords1, stopWords2, freq1, freq2);
				double result2[] = {erg2};
				return result2;
			
			case 3:
				double erg3 = 1-measures.cosinusLogFreqUnequal(stopWords1, stopWords2, freq1, freq2);
				double result3[] = {erg3};
				return result3;
			
			case 4:
				// Measures 4, 5, 6 and -1 pass the Measures value through without subtracting it
				// from 1.
				double erg4 = measures.countCommonWords(stopWords1, stopWords2);
				double result4[] = {erg4};
				return result4;
			
			case 5:
				double erg5 = measures.tau(stopWords1, stopWords2);
				double result5[] = {erg5};
				return result5;
				
			case 6:
				double erg6 = measures.distanceNorm(stopWords1, stopWords2);
				double result6[] = {erg6};
				return result6;
			
			case 7:
				double erg7 = 1-measures.cosinusRang(stopWords1, stopWords2);
				double result7[] = {erg7};
				return result7;			
			
			case 8:
	      		double erg8 = 1-measures.cosinusFreq(stopWords1, stopWords2,  freq1,  freq2);
	      		double result8[] = {erg8};
				return result8;
				
			case 9:
				double erg9 = 1-measures.cosinusLogFreq(stopWords1, stopWords2,  freq1,  freq2);
				double result9[] = {erg9};
				return result9;
				
			default:

				// Any unlisted measure number, such as 12 or -3, falls back to the same
				// log-frequency cosine as measures 0 and 3.
				double ergx = 1-measures.cosinusLogFreqUnequal(stopWords1, stopWords2, freq1, freq2);
				double resultx[] = {ergx};
				return resultx;
		}
		
	}

	
	/**
	 * Erzeugt Zipf-Frequenzen
	 * (Frequenz = 10*Laenge/Rang)
	 * @param length - Länge des Zipf-Vektors
	 * @return result - Vektor mit den Frequenzen
	 *
	 */
	private double[] createZipfFreq(int length)
	{  

		double result[] = new double[length]; 
		// The constant is 10 times the length, so the last entry is always 10; for length 4 the
		// result is 40, 20, 13.33…, 10. A length of 0 gives an empty array.
		int c = 10*length;  //Zipf konstant
    	
		for (int i=0; i<length; i++) 
			result[i] = (double)c/(i+1);
			
		return result;
   	}
	
	
	/**
	 * Erzeugt Dateien mit Unterschieden beider Listen (frequenzbasiert) und die zugehörigen Plots
	 * @param list1, list2     Listen mit den Wortelementen
	 * @param freq1, freq2     Frequenzangaben zu den Listen
	 * @param output           Name für die Ausgabedatei
	 * @param value            Ergebniswert
	 *
	 */	
	private void CreateDifFile(String[] list1, String[] list2, double[] freq1, double[] freq2, String output, double value)
		{      
			
			// befehl "gnuplot" muss bekannt sein! 
	      
			DecimalFormat f = new DecimalFormat("#0.##");	//Zahlenformate festlegen
			// The first pattern prints up to two decimals, the second exactly eight; both use the
			// default locale, so the decimal separator may be a comma, which is why the gnuplot
			// output below replaces commas with dots.
			DecimalFormat f2 = new DecimalFormat("#0.00000000"); 
			
			//Frequenzen normieren, falls Listen von unterschiedlicher Groesse sind und damit Korpora unterschiedlicher Größe.
			int listlen = Math.min(list1.length, list2.length);
			// Sums only the first entries that both lists have, so a longer list does not win just
			// because it has more rows.
			double sum1 = 0;
			double sum2 = 0;
	
			for (int i=0; i<listlen; i++)
			{
				sum1+= freq1[i];
				sum2+= freq2[i];
			}
	
			// Normierung der Datensätze
			double normfreq1[] = new double[list1.length];
			double normfreq2[] = new double[list2.length];
	   
			// kleinere Liste wird auf das Maß der Größeren skaliert
			if(sum1>sum2)
			{
	   
				// The list with the smaller sum is scaled up; for example sums 100 and 50 give
				// every freq2 value a factor of 2, while freq1 is copied as is.
				for (int i=0; i<list1.length; i++)
					normfreq1[i]  = freq1[i];
				for (int i=0; i<list2.length; i++)
					normfreq2[i]  = freq2[i]*(sum1/sum2);
			}
	   
			else
			{
	   
				// Also taken when the sums are equal, where the factor is 1 and both arrays end up
				// as copies.
				for (int i=0; i<list1.length; i++)
					normfreq1[i]  = freq1[i]*(sum2/sum1);
				for (int i=0; i<list2.length; i++)
					normfreq2[i]  = freq2[i];
			}
   
			//Default-Freq setzen, Default-Freq = (kleinste Frequenz - 1) * value
			double freqmin1 = 1;
			double freqmin2 = 1;

			//verhindere Default-Freq == 0, damit keine Division durch 0
			double equal = 1-value;
			// equal serves as the fallback when the value-scaled minimum is not positive; with
			// value exactly 1 it would be 0, so it becomes 0.01 to keep the later division
			// defined.
			if(equal == 0)
				equal = 0.01;
    
			freqmin1 = (normfreq1[normfreq1.length-1]-1)*value;
			freqmin2 = (normfreq2[normfreq2.length-1]-1)*value;
	
			if(freqmin1 <=0)
				freqmin1 = equal;
			if(freqmin2 <=0)
				freqmin2 = equal;
   

			try{			
					//list1 daten bereit stellen
					BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("list1_"+output),"UTF8"));
					out.write("Nur in Liste 1 - Frequenz:\n\n");
	   
					//sortierte Map initialisieren für ausgabe
					HashMap<String,Double> map = new HashMap<String,Double>();
					// Each HashMap gets a TreeMap built on a ValueComparator over that same map;
					// the TreeMaps are filled with putAll only after their HashMap is complete.
					// map holds words present in both lists, map2 every word.
					ValueComparator bvc = new ValueComparator(map);
					TreeMap<String,Double> sorted_map = new  TreeMap<String,Double>(bvc);

					//sortierte Map initialisieren für alle elemente
					HashMap<String,Double> map2 = new HashMap<String,Double>();
					ValueComparator bvc2 = new ValueComparator(map2);
					TreeMap<String,Double> sorted_map2 = new TreeMap<String,Double>(bvc2);

					// Plot data collected only for shared words: lines holds both normalized
					// frequencies, lines2 the log ratio with a count of 1, and lines3 the log
					// ratio with the mean frequency as weight.
					List<String> lines = new ArrayList<String>();
					List<String> lines2 = new ArrayList<String>();
					List<String> lines3 = new ArrayList<String>();
					
					// Both bounds start at 0, so the histogram range always includes 0 even if
					// every log ratio has the same sign.
					double lines2_min = 0;
					double lines2_max = 0;

					// Gemeinsame Elemente bestimmen
					for(int i=0; i<list1.length; i++)
					{    
						//ist das element in der zweiten liste vorhanden?
						if(Arrays.asList(list2).contains(list1[i]))
						{
			    
							//gleiches element gefunden -- differenz item  + frequenz1 + Frequenz2 + log(ratio) berechnen
							for(int j=0; j<list2.length; j++)
							{
								// Uses the first position in list2 that holds the word; the break
								// stops further matches, so a duplicate in list2 is compared only
								// once.
								if(list1[i].equals(list2[j]))
								{			 
									//fuer sortierte Liste
									map.put(list1[i]+"\t"+f.format(freq1[i])+"\t"+f.format(freq2[j])+"\t"+f2.format(Math.log(normfreq1[i]/normfreq2[j])),Math.log(normfreq1[i]/normfreq2[j]));
									
									//für gnuplot
									lines.add(""+normfreq1[i]+"\t"+normfreq2[j]+"");
									// A positive log ratio means the word is relatively more
									// frequent in list 1 after normalization; for example, 20
									// against 10 gives log 2 ≈ 0.693.
									lines2.add(""+Math.log(normfreq1[i]/normfreq2[j])+"\t1");
									lines3.add(""+Math.log(normfreq1[i]/normfreq2[j])+"\t"+(normfreq1[i]+normfreq2[j])/2+"");
									// Tracks the extreme log ratios of shared words only; they set
									// the x range of the two histogram plots.
									if(Math.log(normfreq1[i]/normfreq2[j])>lines2_max)
										lines2_max = Math.log(normfreq1[i]/normfreq2[j]);
									if(Math.log(normfreq1[i]/normfreq2[j])<lines2_min)
										lines2_min = Math.log(normfreq1[i]/normfreq2[j]);
									//für alle elemente - sortierte ausgabe auch
									map2.put(list1[i]+"\t"+f.format(freq1[i])+"\t"+f.format(freq2[j])+"\t"+ f2.format(Math.log(normfreq1[i]/normfreq2[j])),Math.log(normfreq1[i]/normfreq2[j]));			   						   
			  						break;
			 					}      
							}
						}
		
						//item nicht in list2 vorhanden
						else
						{ 
							// Words only in list 1 are listed with their raw frequency and enter
							// map2 with the second frequency shown as 0, but their ratio uses
							// freqmin2 so the logarithm stays finite.
							out.write(list1[i]+"\t"+f.format(freq1[i])+"\n");   
							map2.put(list1[i]+"\t"+ f.format(freq1[i])+"\t"+0+"\t"+f2.format(Math.log(normfreq1[i]/freqmin2)), Math.log(normfreq1[i]/freqmin2));
						}
					}
		
					out.close();
	  
					//list2 daten bereit stellen
						BufferedWriter out2 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("list2_"+output),"UTF8"));
						out2.write("\nNur in Liste 2 - Frequenz:\n\n");
	   
						for(int i=0; i<list2.length; i++)
						{ 
							//elemente nicht in list1
							if(!Arrays.asList(list1).contains(list2[i]))
							{
								out2.write(list2[i]+"\t"+f.format(freq2[i])+"\n");
								// Mirror of the list-1 case: the missing frequency is freqmin1,
								// giving a negative log ratio when the list-2 frequency is larger.
								map2.put(list2[i]+"\t"+0+"\t"+f.format(freq2[i])+"\t"+ f2.format(Math.log(freqmin1/normfreq2[i])), Math.log(freqmin1/normfreq2[i]));
	
							}
						}
						out2.close();
		
						// Filled only after map is complete; iteration order is then the order
						// defined by the comparator.
						sorted_map.putAll(map);
	 
						//Elemente beider Listen mit Frequenzen und log-Verhaeltnis
						BufferedWriter out3 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("both_lists_"+output),"UTF8"));
						out3.write("\nElemente, die in beiden Listen vorhanden sind - Frequenz1 - Frequenz2 - log(Frequenz1/Frequenz2)(normiert):\n\n");
				
	 
						for (String key : sorted_map.keySet()) 
							out3.write(key+"\n");    			 
	    
						out3.close();
		
   
						sorted_map2.putAll(map2);
  
						//Alle elemente -> jeder wurde hineingespeichert
						BufferedWriter out4 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("all_elements_"+output),"UTF8"));
						BufferedWriter out6 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("gnuplot_"+output),"UTF8"));   //zweitens gnuplot
						BufferedWriter out7 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("gnuplot2_"+output),"UTF8"));  //Graph of freq1 and freq2....drittens gnuplot
						BufferedWriter out8 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("gnuplot3_"+output),"UTF8")); 
						BufferedWriter out9 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("gnuplot4_"+output),"UTF8")); 
	
						out4.write("\nAlle Elemente - Frequenz1 - Frequenz2 - log(Frequenz1/Frequenz2)(normiert):\n\n");
		
						for (String key : sorted_map2.keySet()) 
						{
							out4.write(key+"\n");
							// Keeps only the text after the last tab, the formatted log ratio, and
							// turns a locale comma into a dot so gnuplot can read the number.
							out6.write(key.substring(key.lastIndexOf("\t")+1).replaceAll(",", ".")+"\n");
						}

						for (int i=0; i<lines.size(); i++)
							out7.write(lines.get(i)+"\n");
						for (int i=0; i<lines2.size(); i++)
							out8.write(lines2.get(i)+"\n");
						for (int i=0; i<lines3.size(); i++)
							out9.write(lines3.get(i)+"\n");
	       
						out4.close();
						out6.close();   //zweitens gnuplot
						out7.close();   //Graph of freq1 and freq2....drittens gnuplot
						out8.close();
						out9.close();
						
						// Plots run after all data files are closed, so gnuplot sees complete
						// files; the output name is used with its extension replaced by ".jpg".
						plot_graph("gnuplot_"+output, "ratio_plot_"+output);
						plot_graph2("gnuplot2_"+output, "frequency_plot_"+output);
						plot_graph3("gnuplot3_"+output, "frequency_ratio_plot_without_repetition_"+output, lines2_min, lines2_max);
						plot_graph4("gnuplot4_"+output, "frequency_ratio_plot_with_repetition_"+output, lines2_min, lines2_max);
	
						//value in datei hineinspeichern
						BufferedWriter out5 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("result_"+output),"UTF8"));
						// Stores the distance value as plain text in its own file next to the
						// statistics.
						out5.write(value+"");
						out5.close();
					
						//temp-gnuplot löschen
						File file = new File("gnuplot_"+output);
						// The four gnuplot data files are only intermediates and are removed once
						// the plots exist; the listing and result files stay.
						if (file.exists()) 
							if (file.isFile()) 
								file.delete();
				
						//gnuplot2 löschen 
						file = new File("gnuplot2_"+output);
						if (file.exists()) 
							if (file.isFile()) 
								file.delete();
	
						//gnuplot3 löschen 
						file = new File("gnuplot3_"+output);
						if (file.exists()) 
							if (file.isFile()) 
								file.delete();
			
						//gnuplot4 löschen 
						file = new File("gnuplot4_"+output);
						if (file.exists()) 
							if (file.isFile()) 
								file.delete();

	      
				}catch (UnsupportedEncodingException e) 
				 {
				// An encoding failure prints a stack trace, while other I/O failures print a short
				// message; in either case the method returns without rethrowing, and files written
				// so far remain.
				e.printStackTrace();
				} 
				catch (FileNotFoundException e) 
				{
					System.out.println("Fehler beim Schreiben!");
				}
					catch (IOException e) 
				{
					System.out.println("Fehler beim Schreiben!"); 
				}
		
		}
	

	/**
	 * Erzeugt Dateien mit Unterschieden beider Listen (prozentwertbasiert) und den zugehörigen Plot
	 * Ergebnisdatei enthaelt folgende Informationen:
	 * Elemente, die in beiden Listen vorhanden sind: P1-P2
	 * Elemente, die nur in einer Liste vorhanden sind: P
	 * gnuplot: Liste der unterschiedlichen Elemente (zur Darstellung)
	 * @param list1, list2     Listen mit den Wortelementen
	 * @param freq1, freq2     Prozentwerte zu den Listen
	 * @param output           Name für die Ausgabedatei
	 * @param value            Ergebniswert
	 *
	 */	
	private void CreateDifFilepercent(String[] list1, String[] list2, double[] freq1, double[] freq2, String output, double value)
		{      
	 
				// befehl "gnuplot" muss bekannt sein! 
	     
			DecimalFormat f = new DecimalFormat("#0.##");	//Zahlenformate festlegen
			// Same layout as the frequency variant, but values are compared by plain difference
			// rather than log ratio.
			DecimalFormat f2 = new DecimalFormat("#0.00000000"); 

			int listlen = Math.min(list1.length, list2.length);
			double sum1 = 0;
			double sum2 = 0;

			for (int i=0; i<listlen; i++)
			{
				sum1+= freq1[i];
				sum2+= freq2[i];
			} 
	    

			// Übernahme der Werte (ohne Skalierung)
			double normfreq1[] = new double[list1.length];
			double normfreq2[] = new double[list2.length];

			// Both branches copy the values unchanged, so the sums computed above do not affect
			// the result here.
			if(sum1>sum2)
			{
				for (int i=0; i<list1.length; i++)
					normfreq1[i]  = freq1[i];
				for (int i=0; i<list2.length; i++)
					normfreq2[i]  = freq2[i];
			}
					
			else
			{
				for (int i=0; i<list1.length; i++)
					normfreq1[i]  = freq1[i];
				for (int i=0; i<list2.length; i++)
					normfreq2[i]  = freq2[i];
			}
				
			//Default-Freq setzen, Default-Freq = kleinste Frequenz - 1, mindestens 1
			double freqmin1 = 1;
			double freqmin2 = 1;

			// The fallback minimum is the last value minus 1 when that value is at least 2,
			// otherwise 1.
			if(normfreq1[normfreq1.length-1]>=2)
				freqmin1 = normfreq1[normfreq1.length-1] -1;
			if(normfreq2[normfreq2.length-1]>=2)
				freqmin2 = normfreq2[normfreq2.length-1] -1;

     
			try{

					//list1 daten bereit stellen
					BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("list1_"+output),"UTF8"));
					out.write("Nur in Liste 1 - Prozentwert:\n\n");

					//sortierte Map initialisieren für ausgabe
					HashMap<String,Double> map = new HashMap<String,Double>();
					ValueComparator bvc = new ValueComparator(map);
					TreeMap<String,Double> sorted_map = new  TreeMap<String,Double>(bvc);

					//sortierte Map initialisieren für alle elemente
					HashMap<String,Double> map2 = new HashMap<String,Double>();
					ValueComparator bvc2 = new ValueComparator(map2);
					TreeMap<String,Double> sorted_map2 = new TreeMap<String,Double>(bvc2);

					// Gemeinsame Elemente bestimmen
					for(int i=0; i<list1.length; i++)
					{    
						//ist das element in der zweiten liste vorhanden?
						if(Arrays.asList(list2).contains(list1[i]))
						{
			    
							//gleiches element gefunden -- differenz der Prozentwerte berechnen
							for(int j=0; j<list2.length; j++)
							{
								// Shared words are stored with both values and their difference; a
								// positive difference means a higher value in list 1.
								if(list1[i].equals(list2[j]))
								{
					 
									//for sorted list
									map.put(list1[i]+"\t"+f.format(normfreq1[i])+"\t"+f.format(normfreq2[j])+"\t"+f2.format(normfreq1[i]-normfreq2[j]),(normfreq1[i]-normfreq2[j]));
					                                   			 
									//for all items - sorted output as well
									map2.put(list1[i]+"\t"+f.format(normfreq1[i])+"\t"+f.format(normfreq2[j])+"\t"+ f2.format(normfreq1[i]-normfreq2[j]), (normfreq1[i]-normfreq2[j]));			   						   
									break;
								} 
							}
						}
		
						//außerhalb von liste2
						else
						{ 
							out.write(list1[i]+"\t"+f.format(normfreq1[i])+"\n"); 
							// Words only in list 1 are keyed by word, value and 0, and are sorted
							// by their own value.
							map2.put(list1[i]+"\t"+ f.format(normfreq1[i])+"\t"+0, normfreq1[i]);
						}
					}
		
					out.close();
		  
					//list2 daten bereit stellen

					BufferedWriter out2 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("list2_"+output),"UTF8"));
					out2.write("\nNur in Liste 2 - Prozentwert:\n\n");
		   
					for(int i=0; i<list2.length; i++)
					{ 
						if(!Arrays.asList(list1).contains(list2[i]))
						{
							out2.write(list2[i]+"\t"+f.format(normfreq2[i])+"\n");
							// Words only in list 2 are keyed with 0 in the first value column and
							// sorted by their value.
							map2.put(list2[i]+"\t"+0+"\t"+f.format(normfreq2[i]), normfreq2[i]);

						}
					}
					
					out2.close();

					sorted_map.putAll(map);
	
					//Elemente beider Listen mit Prozentwerten und Differenz
					BufferedWriter out3 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("both_lists_"+output),"UTF8"));
	    
					for (String key : sorted_map.keySet()) 
						out3.write(key+"\n");  
					  
					out3.close();

					sorted_map2.putAll(map2);
	
					//Alle elemente -> jeder wurde hineingespeichert
					BufferedWriter out4 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("all_elements_"+output),"UTF8"));
					BufferedWriter out6 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("gnuplot_"+output),"UTF8"));   //zweitens gnuplot
		        	 
					out4.write("\nAlle Elemente - Prozentwert1 - Prozentwert22 - (PW1/PW2):\n\n");
		             
					for (String key : sorted_map2.keySet()) 
					{
						out4.write(key+"\n");    
						// The plotted number is whatever follows the last tab of each key, with
						// commas turned into dots.
						out6.write(key.substring(key.lastIndexOf("\t")+1).replaceAll(",", ".")+"\n");
					}
						
					out4.close();  
					out6.close();  
		      
			     
					//graph erzeugen aus 2. datei
					plot_graph("gnuplot_"+output, output);


					//value in datei speichern
					BufferedWriter out5 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("result_"+output),"UTF8"));
					// The distance value is written after plotting, as plain text.
					out5.write(value+"");
					out5.close();
		      
				}
				catch (UnsupportedEncodingException e) 
					{
						e.printStackTrace();
					} 
				catch (FileNotFoundException e) 
					{
						System.out.println("Fehler beim Schreiben!");
					} 
				catch (IOException e) 
					{
						System.out.println("Fehler beim Schreiben!");
					}

		}




	/**
	 * Plots one value per line as a line chart with points into a 1024×768 JPEG; the regex strips
	 * the final extension, so "ratio_plot_x_statistics.txt" becomes "ratio_plot_x_statistics.jpg".
	 * The gnuplot executable must be found on the path.
	 */
	private void plot_graph(String outfile, String plotfile){

		// befehl "gnuplot" muss bekannt sein! 

		String[] s = { "gnuplot","-e", "set term jpeg large size 1024,768;set autoscale; set pointsize 0.2;set grid;set output '"+ plotfile.replaceFirst("\\.[^./\\\\]*$", "") + ".jpg';set ylabel 'ratio(log)';plot '"+outfile+"' title 'ratio plot' with linespoints;"};
     
		try{
               
			              Runtime rt = Runtime.getRuntime();
			 
			              // The command is passed as an array, so the script after -e reaches
			              // gnuplot as one argument, with no shell splitting.
			              Process proc = rt.exec(s);
			              InputStream stdin = proc.getErrorStream();
			              InputStreamReader isr = new InputStreamReader(stdin);
			              BufferedReader br = new BufferedReader(isr);
			 
			 
			              // Fehlerausgabe von gnuplot weiterreichen
			              String line = null;

			              // Drains gnuplot's error stream to the end before waiting, and echoes
			              // each line with a "gnuplot:" prefix so messages are not lost.
			              while ( (line = br.readLine()) != null)
			                  System.err.println("gnuplot:"+line);
			 
			              // wait for termination
			              proc.waitFor();
			 
			              // All three process streams are closed after exit; any exception,
			              // including a missing gnuplot binary, is printed and otherwise ignored.
			              proc.getInputStream().close();
			              proc.getOutputStream().close();
			              proc.getErrorStream().close();

			       } 
			       catch (Exception e) {
			              System.err.println("Fail: "+e);
			            }
              }


	/**
	 * Make visualization
	 * 
	 * @param outfile
	 * @param plotfile
	 * 
	 */
	private void plot_graph2(String outfile, String plotfile){

		// Scatter plot of the two normalized frequencies of each shared word, on logarithmic x and
		// y axes, into a 2000×1500 JPEG.
		String[] s = { "gnuplot","-e", "set term jpeg large size 2000,1500;set logscale xy;set autoscale; set grid;set pointsize 0.5;set output '"+ plotfile.replaceFirst("\\.[^./\\\\]*$", "") + ".jpg';set xlabel 'frequency1';set ylabel 'frequency2';plot '"+outfile+"' title 'frequency plot' with points;"};

		// befehl "gnuplot" muss bekannt sein! 
				       
		try
		{
                       Runtime rt = Runtime.getRuntime();
                       Process proc = rt.exec(s);
                       InputStream stdin = proc.getErrorStream();
                       InputStreamReader isr = new InputStreamReader(stdin);
                       BufferedReader br = new BufferedReader(isr);
                       // Fehlerausgabe von gnuplot weiterreichen
                       String line = null;
                       while ( (line = br.readLine()) != null)
                              System.err.println("gnuplot:"+line);
                       // wait for termination
                       proc.waitFor();
                       proc.getInputStream().close();
                       proc.getOutputStream().close();
                       proc.getErrorStream().close();
                       }
                       catch (Exception e) 
                       {
                              System.err.println("Fail: "+e);
                       }
		}

	/**
	 * Make visualization
	 * 
	 * @param outfile
	 * @param plotfile
	 * @param x_min
	 * @param x_max
	 * 
	 */
	private void plot_graph3(String outfile, String plotfile, double x_min, double x_max){

			// Histogram of log ratios with 300 bins over the range widened by 0.5 on each side;
			// for example min -2 and max 3 give -2.5 to 3.5 and a bin width of 0.02. hist maps
			// each value to its bin centre, and smooth freq adds 1.0 per point.
			String[] s = { "gnuplot","-e", "set term jpeg large size 2000,1500;n=300;max="+(x_max+0.5)+";min="+(x_min-0.5)+";width=(max-min)/n;hist(x,width)=width*floor(x/width)+width/2.0;set xrange [min:max];set yrange [0:];set boxwidth width*0.9;set style fill solid 0.5;set tics out nomirror;set grid;set output '"+ plotfile.replaceFirst("\\.[^./\\\\]*$", "") + ".jpg';set xlabel 'log(frequency ratio)';set ylabel 'count'; plot '"+outfile+"' u (hist($1,width)):(1.0) smooth freq w boxes lc rgb'red' notitle;"};

              
                       // befehl "gnuplot" muss bekannt sein! 
                       try{  
                            Runtime rt = Runtime.getRuntime();
                           // Same process handling as the other plot methods: stderr is forwarded,
                           // then the method waits for exit.
                           Process proc = rt.exec(s);
                            InputStream stdin = proc.getErrorStream();
                            InputStreamReader isr = new InputStreamReader(stdin);
                            BufferedReader br = new BufferedReader(isr);
                            // Fehlerausgabe von gnuplot weiterreichen
                            String line = null;
                            while ( (line = br.readLine()) != null)
                                   System.err.println("gnuplot:"+line);
                            // wait for termination
                            proc.waitFor();
                            proc.getInputStream().close();
                            proc.getOutputStream().close();
                            proc.getErrorStream().close();
                            }
                            catch (Exception e) 
                            {
                                   System.err.println("Fail: "+e);
                            }
       			}
       
	/**
	 * Make visualization
	 * 
	 * @param outfile
	 * @param plotfile
	 * @param x_min
	 * @param x_max
	 * 
	 */
	private void plot_graph4(String outfile, String plotfile, double x_min, double x_max){
		            		              
		// Fixed file name in the working directory, written by gnuplot's set table and read back
		// in the same script.
		String t = "'temp_table.txt'";            
		// Two passes in one gnuplot run: first the binned sums of column 2 (the mean frequency)
		// are tabulated into the temp file, then that table is plotted as boxes on a logarithmic y
		// axis. Bin layout matches plot_graph3.
		String[] s = { "gnuplot","-e", "n=300;max="+(x_max+0.5)+";min="+(x_min-0.5)+";width=(max-min)/n;hist(x,width)=width*floor(x/width)+width/2.0; unset logscale y; set table "+t+";plot '"+outfile+"' u (hist($1,width)):($2) smooth freq;unset table;set term jpeg large size 2000,1500;set output '"+ plotfile.replaceFirst("\\.[^./\\\\]*$", "") + ".jpg';set boxwidth width*0.9;set style fill solid 0.5;set tics out nomirror;set grid;set xlabel 'log(frequency ratio)'; set ylabel 'sum((f1+f2)/2)';set logscale y;plot "+t+" w boxes lc rgb'red' notitle;"};
             		              
		// befehl "gnuplot" muss bekannt sein! 
		try{
	        Runtime rt = Runtime.getRuntime();
	        Process proc = rt.exec(s);
	        InputStream stdin = proc.getErrorStream();
	        InputStreamReader isr = new InputStreamReader(stdin);
	        BufferedReader br = new BufferedReader(isr);
	        // Fehlerausgabe von gnuplot weiterreichen
	        String line = null;
	        while ( (line = br.readLine()) != null)
	               System.err.println("gnuplot:"+line);
	        // wait for termination
	        proc.waitFor();
	        proc.getInputStream().close();
	        proc.getOutputStream().close();
	        proc.getErrorStream().close();
         }
         catch (Exception e) 
          {
              System.err.println("Fail: "+e);
          }
        
        // Removes the temporary table after gnuplot has exited, whether or not plotting succeeded.
        File file = new File("temp_table.txt");
        if (file.exists()) 
     	   if (file.isFile()) 
     		   file.delete();
  			}
         		
	
	
	/**
	 * Erzeugt Dateien mit Unterschieden beider Listen (rangbasiert) und den zugehörigen Plot
	 * Ergebnisdatei fuer listdif.jar enthaelt folgende Informationen:
	 * Elemente, die in beiden Listen vorhanden sind: log(R1/R2)
	 * Elemente, die nur in einer Liste vorhanden sind: R
	 * gnuplot: Liste der unterschiedlichen Elemente (zur Darstellung)
	 * @param list1, list2     Listen mit den Wortelementen
	 * @param output           Name für die Ausgabedatei
	 * @param value            Ergebniswert
	 *
	 */	
	private void CreateDifFile(String[] list1, String[] list2, String output, double value)
		{      
	 
				// befehl "gnuplot" muss bekannt sein! 
	      
				DecimalFormat f = new DecimalFormat("#0.##");	//Zahlenformate festlegen
				DecimalFormat f2 = new DecimalFormat("#0.00000000"); 
		
				// Used when at least one list got Zipf-estimated frequencies, so ranks are
				// compared instead of frequencies; ranks are 1-based positions.
				int length1 = list1.length;
				int length2 = list2.length;

				try{
			
					//list1 daten bereit stellen
					BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("list1_"+output),"UTF8"));
					out.write("Nur in Liste 1 - Rang:\n\n");
	   
					//sortierte Map initialisieren für ausgabe
					HashMap<String,Double> map = new HashMap<String,Double>();
					ValueComparator bvc = new ValueComparator(map);
					TreeMap<String,Double> sorted_map = new  TreeMap<String,Double>(bvc);
	    
					//sortierte Map initialisieren für alle elemente
					HashMap<String,Double> map2 = new HashMap<String,Double>();
					ValueComparator bvc2 = new ValueComparator(map2);
					TreeMap<String,Double> sorted_map2 = new TreeMap<String,Double>(bvc2);

					// Gemeinsame Elemente bestimmen
					for(int i=0; i<list1.length; i++)
					{    
			   
						//ist das element in der zweiten liste vorhanden?
						if(Arrays.asList(list2).contains(list1[i]))
						{
			    
							//gleiches element gefunden -- item + rang1 + rang2 + log(rang1/rang2) berechnen
							for(int j=0; j<list2.length; j++)
							{
								// As in the frequency variant, only the first matching position in
								// list2 is used.
								if(list1[i].equals(list2[j]))
								{
									//fuer sortierte Liste
									map.put(list1[i]+"\t"+(i+1)+"\t"+(j+1)+"\t"+f2.format(Math.log((double)(i+1)/(j+1))), Math.log((double)(i+1)/(j+1)));
					  
									//für alle elemente - sortierte ausgabe auch
									map2.put(list1[i]+"\t"+(i+1)+"\t"+(j+1)+"\t"+f2.format(Math.log((double)(i+1)/(j+1))), Math.log((double)(i+1)/(j+1)));			   						   
									break;
								} 
			 				}
						}
	
						//item nicht in list2 vorhanden
						else
						{ 
							out.write(list1[i]+"\t"+(i+1)+"\n");   
			 				// A word missing from list 2 is given rank length2+1, just past its
			 				// end; for example rank 5 against a list of 100 gives log(5/101) ≈
			 				// -3.01.
			 				map2.put(list1[i]+"\t"+(i+1)+"\t"+0+"\t"+f2.format(Math.log((double)(i+1)/(length2+1))), Math.log((double)(i+1)/(length2+1)));
						}
					}
		
					out.close();
	  
					//list2 daten bereit stellen
					BufferedWriter out2 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("list2_"+output),"UTF8"));
		   
					out2.write("\nNur in Liste 2 - Rang:\n\n");
	   
					for(int i=0; i<list2.length; i++)
					{ 
			 
						//elemente nicht in list1
			 			if(!Arrays.asList(list1).contains(list2[i]))
			 			{
			 				out2.write(list2[i]+"\t"+(i+1)+"\n");
			 				// A word missing from list 1 is given rank length1+1, so the ratio is
			 				// positive and grows the higher the word ranks in list 2.
			 				map2.put(list2[i]+"\t"+0+"\t"+(i+1)+"\t"+f2.format(Math.log((double)(length1+1)/(i+1))), Math.log((double)(length1+1)/(i+1)));
			 			}
			 		}
			 
					sorted_map.putAll(map);
	    
					out2.close();
	   
					//Elemente in beiden Listen
					BufferedWriter out3 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("both_lists_"+output),"UTF8"));
					out3.write("\nIn beiden Listen - Rang1 - Rang2 - log(Rang1/Rang2):\n\n");
	    
					for (String key : sorted_map.keySet()) 
						out3.write(key+"\n");
	
					out3.close();
	   
					sorted_map2.putAll(map2);
	
					//Alle elemente -> jeder wurde hineingespeichert
					BufferedWriter out4 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("all_elements_"+output),"UTF8"));
		         
					// Only the log rank ratio is written to the gnuplot data file, one number per
					// line in sorted order.
					BufferedWriter out6 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("gnuplot_"+output),"UTF8"));                
	        
					out4.write("\nAlle Elemente - Rang - Rang - log(Rang1/Rang2):\n\n");
	             
			
					for (String key : sorted_map2.keySet())
					{
						out4.write(key+"\n");
						out6.write(key.substring(key.lastIndexOf("\t")+1).replaceAll(",", ".")+"\n");
					}
	        	
	        	out4.close();
	    		out6.close();

     
				// The plot takes the statistics name itself, with its extension replaced, for
				// example "a_b_statistics.jpg".
				plot_graph("gnuplot_"+output, output);

	 
				//value in datei speichern
				BufferedWriter out5 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("result_"+output),"UTF8"));
				out5.write(value+"");
				out5.close();
      
			} catch (UnsupportedEncodingException e) 
				{
					e.printStackTrace();
				} 
			  catch (FileNotFoundException e) 
			  	{
			  		System.out.println("Fehler beim Schreiben!");
			  	}
				catch (IOException e) 
				{
					System.out.println("Fehler beim Schreiben!");
				}


    }




	/**
	 *  Berechnung des 'Unterschiedes' der Listen, Ausgabe des Ergebnisses auf stdout
	 *
	 * @param file1, file2   Eingabedateien
	 * @param measure        Art der Unterschiedsberechnung (default ist 0)
	 * @param output         Name für die geschriebenen Dateien ("no_output" unterdrückt sie)
	 * @param length         Anzahl der zu nutzenden Elemente (0 = alle)
	 *
	 */	
	private void start(String file1, String file2,int measure,String output,int length){
      
		 // Set to 1 once a line with a numeric second column is read; afterwards plain one-column
		 // lines are no longer added.
		 int isFreq1 = 0;
		 int isFreq2 = 0;

		 try
		 {
			// Both inputs are decoded as UTF-8; list 2 is opened before list 1 is read, so a
			// missing second file aborts before any work.
			InputStreamReader reader1 = new InputStreamReader(new FileInputStream(file1), "UTF-8");
			InputStreamReader reader2 = new InputStreamReader(new FileInputStream(file2), "UTF-8");
	      
			//List of Elemente
			BufferedReader br1 = new BufferedReader(reader1);
			BufferedReader br2 = new BufferedReader(reader2);
	  
			String line = null;
			// Line rules: empty lines and lines with two or more tabs are skipped;
			// "word<TAB>number" adds the trimmed word and its number; a line without "x<TAB>y"
			// form is added untrimmed only until the first frequency line; a two-column line with
			// a non-numeric second part is dropped.
			List<String> lines1 = new ArrayList<String>();
			List<Double> doubles1 = new ArrayList<Double>();
	   
			// liste 1, datenanalyse
			while ( (line = br1.readLine()) != null)
			{
				//leere Zeilen und evtl. drei Spalten -> ueberspringen
				if(line.length()==0 || line.matches("(.*)\t(.*)\t(.*)"))
					continue;  
				else
					if (line.matches("(.+)\t(.+)") && isNumber(line.replaceAll(",", ".").substring(line.indexOf("\t")+1)))  
					{
						isFreq1 = 1;
						lines1.add(line.substring(0,line.indexOf("\t")).trim());
						// Commas are replaced with dots so "1,5" parses as 1.5; the replacement
						// keeps the length, so the tab index from the original line still lines
						// up.
						doubles1.add(Double.parseDouble(line.replaceAll(",", ".").substring(line.indexOf("\t")+1,line.length()).trim()));
					}
					else 
						if (!line.matches("(.+)\t(.+)")  && isFreq1==0) 
							lines1.add(line);    
			}

	   
			br1.close();
			reader1.close();
	   
			// Plain words seen before the first frequency line remain in the list without a
			// frequency, which makes the frequency array shorter than the list.
			String list1[] = lines1.toArray(new String[lines1.size()]);
			double freq1[];
	   
			if (isFreq1==1)
			{
				freq1 = ListToDoubleArray(doubles1);
			}
	 	   
			else
			{
				// A one-element placeholder, so that for lists longer than one the length check in
				// the next step triggers Zipf estimation.
				freq1 = new double[1];
			}
	
			//liste2 analyse
			line = null;
	   
			List<String> lines2 = new ArrayList<String>();
			List<Double> doubles2 = new ArrayList<Double>();
	   
			// Same parsing rules as for list 1, with a separate flag.
			while ( (line = br2.readLine()) != null)
			{
				//leere Zeilen und evtl. drei Spalten -> ueberspringen
				if(line.length()==0 || line.matches("(.*)\t(.*)\t(.*)"))
					continue;  
				else
					if (line.matches("(.+)\t(.+)") && isNumber(line.replaceAll(",", ".").substring(line.indexOf("\t")+1)))  
					{
						isFreq2 = 1;
						lines2.add(line.substring(0,line.indexOf("\t")).trim());
						doubles2.add(Double.parseDouble(line.replaceAll(",", ".").substring(line.indexOf("\t")+1,line.length()).trim()));
					}
					else 
						if (!line.matches("(.+)\t(.+)")  && isFreq2 == 0) 
							lines2.add(line);    
			}
				   
			br2.close();
			reader2.close();
		   
			String list2[] = lines2.toArray(new String[lines2.size()]);
			double freq2[];
	   
			if (isFreq2 == 1)
				freq2 = ListToDoubleArray(doubles2);
			else
				freq2 = new double[1];
	 
			// Sentinel pair printed as two lines when either list is empty, instead of a single
			// distance value.
			double result[] = {9999,9999};
	
			// Nur wenn beide Dateien Elemente enthalten
			if (list1.length>0 && list2.length>0)
			{
				// Records whether any list got estimated frequencies; it decides between the
				// frequency-based and rank-based statistics output.
				int freqCreated = 0;
				
				// fehlende Frequenzen nach Zipf schaetzen
				if (freq1.length != list1.length)
				{
					// Any length mismatch, from missing or partial frequencies, replaces that
					// list's whole frequency array with Zipf estimates.
					freq1 = createZipfFreq(list1.length);
					freqCreated = 1;			 
				}
				if (freq2.length != list2.length)
				{
					freq2 = createZipfFreq(list2.length);
					freqCreated = 1;
				}
		  
				// Diese Masse haben die Bedingung, dass beide Listen die gleiche Laenge haben...  Laenge auf die kleinste angleichen
				if (measure > 4 && list1.length != list2.length)
				{
					// Measures above 4 need equal lengths; for example lengths 300 and 200 give
					// 100 with length 100, but 200 with length 0 or 500. Both word and frequency
					// arrays are cut to the same prefix.
					int minimum = 0;
					if (length > 0 && length < list1.length && length < list2.length)
						minimum = length;
					else 
						minimum = Math.min(list1.length, list2.length);
					
					String list11[] = new String[minimum];
					String list22[] = new String[minimum];
					double freq11[] = new double[minimum];
					double freq22[] = new double[minimum];
					System.arraycopy(list1, 0, list11, 0, minimum);
					System.arraycopy(list2, 0, list22, 0, minimum);
					System.arraycopy(freq1, 0, freq11, 0, minimum);
					System.arraycopy(freq2, 0, freq22, 0, minimum);
					
					result = distance(list11, list22, freq11, freq22, measure);
					
					// The comparison with "no_output" ignores case; any other name writes the
					// statistics files.
					if (!output.equalsIgnoreCase("no_output"))
					{
						//File-Erstellung für Statistiken:
						if (freqCreated == 0)
							CreateDifFile(list11, list22, freq11, freq22, output, result[0]);
						else
							CreateDifFile(list11, list22, output, result[0]);
					}
				}
				else if (length > 0 && (length < list1.length || length < list2.length))
				{
					// Each list is cut to at most length entries independently; for example
					// lengths 300 and 200 with length 250 give 250 and 200. This also covers
					// measures above 4 when the lengths are already equal.
					int minimum = length;
					
					String list11[] = new String[Math.min(list1.length, minimum)];
					String list22[] = new String[Math.min(minimum, list2.length)];
					double freq11[] = new double[Math.min(list1.length, minimum)];
					double freq22[] = new double[Math.min(minimum, list2.length)];
					System.arraycopy(list1, 0, list11, 0, Math.min(list1.length, minimum));
					System.arraycopy(list2, 0, list22, 0, Math.min(minimum, list2.length));
					System.arraycopy(freq1, 0, freq11, 0, Math.min(list1.length, minimum));
					System.arraycopy(freq2, 0, freq22, 0, Math.min(minimum, list2.length));
					
					result = distance(list11, list22, freq11, freq22, measure);
					
					if (!output.equalsIgnoreCase("no_output"))
					{
						//File-Erstellung für Statistiken:
						if (freqCreated == 0)
							CreateDifFile(list11, list22, freq11, freq22, output, result[0]);
						else
							CreateDifFile(list11, list22, output, result[0]);
					}
				}
				else
				{
					// No truncation when length is 0 or when both lists are already within it.
					result = distance(list1, list2, freq1, freq2, measure);
					if (!output.equalsIgnoreCase("no_output"))
					{
						//File-Erstellung für Statistiken:
						if (freqCreated == 0)
							CreateDifFile(list1, list2, freq1, freq2, output, result[0]);
						else
							CreateDifFile(list1, list2, output, result[0]);
					}
				}
			}
			else 
			{
				// Also reached when every line of a file was skipped by the parsing rules, not
				// only for empty files.
				System.out.println("Fehler in  midnestens einer Eingabedatei");
				System.out.println("Aufruf: java -jar listdif.jar Liste1 Liste2 [Mass] [Laenge] [Statistics_outfile]");
				System.out.println("Aufruf der Hilfe: java -jar listdif.jar --help");
			}
	  
	     
			// Prints one line per array element: the distance normally, or both sentinel values on
			// the error path.
			for(int i=0; i<result.length;i++)
				 System.out.println(result[i]);    
	      
		 } catch (UnsupportedEncodingException e) 
		 {
			e.printStackTrace();
		 } catch (FileNotFoundException e) 
		 {
			// Raised for either input file; the message does not say which one was missing.
			System.out.println("Eingabedatei nicht gefunden!");
			System.out.println("Aufruf: java -jar listdif.jar Liste1 Liste2 [Mass] [Laenge] [Statistics_outfile]");
			System.out.println("Aufruf der Hilfe: java -jar listdif.jar --help");
		 }
		 catch (IOException e) 
		 {
			System.out.println("Fehler beim Lesen der Eingabedatei!");
			System.out.println("Aufruf: java -jar listdif.jar Liste1 Liste2 [Mass] [Laenge] [Statistics_outfile]");
			System.out.println("Aufruf der Hilfe: java -jar listdif.jar --help");
		 }
	}

  

	/**
	 *  konvertiert eine Integer-Liste zu einem int-Array
	 */
	public static int[] ListToIntArray(List<Integer> in)
	{   
		// Unboxes each element in list order; a null element throws NullPointerException.
		int[] out = new int[in.size()];
		for(int i=0; i<out.length; i++) 
			out[i] = in.get(i).intValue();
	      
		return out;        
	}

 
	/**
	 *  konvertiert eine Double-Liste zu einem double-Array
	 */
	public static double[] ListToDoubleArray(List<Double> in)
	{   
		// Unboxes each element in list order into a new array of the same size.
		double[] out = new double[in.size()];
		for(int i=0; i<out.length; i++) 
			out[i] = in.get(i).doubleValue();
	 
		return out;        
	}  
      
      
	/**
	 *  prüft ob ein string eine zahl enthält
	 */
	  private boolean isNumber(String numberstring)
	  {
	  	// Uses Double.parseDouble, which also accepts forms such as "NaN", "Infinity", "1e3" or a
	  	// trailing "d", and ignores surrounding whitespace.
	  	try
	  	{
	  		Double.parseDouble(numberstring);
	  		return true;
	  	}
	  	catch(NumberFormatException e)
		{
			return false;
		}
       }
}
