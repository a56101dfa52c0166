package classifier.utilities;

import classifier.features.numeric.Feature;
import classifier.model.ClassifierData;
import classifier.model.Sense;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Pattern;

import mysql.utilities.MySQLConnection;

/**
 * Loads senses from the database or from files in the Sense.getDataString() layout.
 */
public class ClassifierDataUtils {

	// Senses from the rows of table; a NULL label reads -1 and NULL features are left unset
	public static List<ClassifierData> getSensesFromDb(String database, String table, String where, String labelColumn) {
		MySQLConnection moby = MySQLConnection.getInstance("localhost", database, "root", "");
		List<String> select = new ArrayList<String>();
		select.add("sense_key");
		select.add("title");
		select.add("gloss");
		select.add("uncleaned_gloss");
		select.add(labelColumn);
		select.add("parse");
		for (Feature f : Feature.FEATURE_INDEXES.values()) {
			select.add(f.getDBName());
		}
		List<ClassifierData> senses = new ArrayList<ClassifierData>();
		for (String[] r : moby.selectQuery(select, table, where)) {
			Sense s = new Sense(r[0], r[1], r[2], r[3], r[4] == null ? -1 : Integer.parseInt(r[4]));
			s.setParse(r[5]);
			int i = 6;
			for (int key : Feature.FEATURE_INDEXES.keySet()) {
				if (r[i] != null) {
					s.setFeature(key, Double.parseDouble(r[i]));
				}
				i++;
			}
			senses.add(s);
		}
		return senses;
	}

	/*
	 * Senses from lines of key, title, gloss, uncleaned gloss and label, each followed by
	 * Sense.DELIM, then "id:value " pairs
	 */
	public static List<ClassifierData> getSensesFromFile(File file) {
		List<ClassifierData> senses = new ArrayList<ClassifierData>();
		for (String line : readLines(file)) {
			if (line.trim().length() == 0) {
				continue;
			}
			String[] parts = line.split(Pattern.quote(Sense.DELIM), -1);
			Sense s = new Sense(parts[0].trim(), parts[1].trim(), parts[2].trim(), parts[3].trim(), Integer.parseInt(parts[4].trim()));
			for (String pair : parts[5].trim().split(" ")) {
				if (pair.length() > 0) {
					String[] kv = pair.split(":");
					s.setFeature(Integer.parseInt(kv[0]), Double.parseDouble(kv[1]));
				}
			}
			senses.add(s);
		}
		return senses;
	}

	// The lines of a file; an unreadable file prints its stack trace and gives none
	public static List<String> readLines(File file) {
		try {
			return Files.readAllLines(file.toPath());
		} catch (IOException e) {
			e.printStackTrace();
			return new ArrayList<String>();
		}
	}

	// How many senses there are, and how many of each label
	public static String getGeneralDataAnalysis(List<ClassifierData> data) {
		TreeMap<Integer, Integer> counts = new TreeMap<Integer, Integer>();
		for (ClassifierData cd : data) {
			counts.put(cd.getLabel(), counts.getOrDefault(cd.getLabel(), 0) + 1);
		}
		String s = "Number of senses: " + data.size() + "\n";
		for (int label : counts.keySet()) {
			s += "Number with label " + label + ": " + counts.get(label) + "\n";
		}
		return s;
	}
}
