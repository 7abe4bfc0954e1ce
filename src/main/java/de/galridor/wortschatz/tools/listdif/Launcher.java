/*
 * Parses the command line, checks that two word list paths were given, and then either hands the
 * work to ListDif.main or, with -j, compares the lists itself. The JSON path reads both lists
 * through a JSONCorpusReader, trims them to the -l length, scores them with the measure numbered
 * by -m, and writes the result through Output before printing the score.
 */
package de.galridor.wortschatz.tools.listdif;

import de.galridor.wortschatz.tools.listdif.measures.Measure;

import java.io.IOException;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.fusesource.jansi.Ansi;

public class Launcher {
	private static boolean useJSON = false;
	/**
	 * Built once when the class loads, so main and printHelp share the same option set.
	 */
	private static Options options = getOptions();

	private static Options getOptions() {
		Options options = new Options();
		options.addOption("h", false, "Help");
		options.addOption("j", false, "Use json");
		options.addOption(
				"m",
				true,
				"Specify similarity measure for comparison\nAvailable measures are: \n\t1 - cosine on rank\n\t2 - cosine on frequency\n\t3 - cosine on log of frequency\n\t4 - proportion of disjoint words\n\t5 - kendalls tau on rank\n\t6 - UQ measure on rank\n\t7 - cosine on rank (trim to smaller list size)\n\t8 - cosine on frequency (trim to smaller list size)\n\t9 - cosine on log of frequency (trim to smaller list size)");
		options.addOption("o", true, "Specify output file name");
		options.addOption("l", true, "Only compare up to the first <arg> list entries");
		return options;
	}
	
	public static void main(String[] args){
		CommandLineParser parser = new DefaultParser();
		try {
			CommandLine cmd = parser.parse(options, args);
			chooseProgramPath(cmd);
		} catch (ParseException e) {
			System.out.println(Ansi.ansi()
					.fg(Ansi.Color.RED)
					.a("Parsing error:\n\t"+e.getMessage())
					.reset());
			printHelp();
		}
	}
	
	private static void printHelp(){
		HelpFormatter formatter = new HelpFormatter();
		formatter.printHelp("listdif [OPTION]... list1 list2", options);	
	}
	
	private static void chooseProgramPath(CommandLine cmd){
		// This check runs before -h is looked at, so -h without two lists still prints the error;
		// both exits use status 0.
		if (cmd.getArgs().length < 2){
			System.out.println(Ansi.ansi()
					.fg(Ansi.Color.RED)
					.a("Error:\n\t"
							+ " Please specify two wordlists to process")
					.reset());
			printHelp();
			System.exit(0);
		}
		if (cmd.hasOption('h')){
			printHelp();
			System.exit(0);
		}
		if (cmd.hasOption('j')){
			useJSON = true;
		}
		String[] files = cmd.getArgs();
		// A missing -l or -m defaults to 0, which trim treats as keeping every record; a
		// non-numeric value throws NumberFormatException, which is not caught here.
		int length = Integer.parseInt(cmd.getOptionValue("l", "0"));
		int measure = Integer.parseInt(cmd.getOptionValue("m", "0"));
		if (!useJSON){
			// ListDif.main receives the positional paths followed by the measure, the length and,
			// only with -o, the output name, e.g. a.txt b.txt 3 0 out.txt.
			List<String> aargs = cmd.getArgList();
			aargs.add(String.valueOf(measure));
			aargs.add(String.valueOf(length));
			if (cmd.hasOption('o')){
				aargs.add(cmd.getOptionValue("o"));
			}
			ListDif.main(aargs.toArray(new String[0]));
		} else {
			CorpusReader cr = new JSONCorpusReader();
			try {
				Corpus corpus1 = cr.read(files[0]);
				Corpus corpus2 = cr.read(files[1]);
				corpus1.trim(length);
				corpus2.trim(length);
				// Without -o the name joins each corpus's resource id and name, e.g. ids x and y
				// with names A and B give x:A_y:B.json.
				String fileName = cmd.getOptionValue("o", 
											corpus1.getResourceId() +
											":" +
											corpus1.getName() +
											"_" +
											corpus2.getResourceId() +
											":" +
											corpus2.getName() +
											".json"
											);
				double sim = Measure.getMeasure(measure).execute(corpus1, corpus2);
				new Output(corpus1, corpus2, sim).write(fileName);
				System.out.println(sim);
			} catch (IOException e) {
				System.out.println("Error reading files! Will exit now...");
				System.err.println(e);
				System.exit(1);
			}
		}
	}
}
