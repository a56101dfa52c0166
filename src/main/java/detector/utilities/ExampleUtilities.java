package detector.utilities;

import classifier.model.ClassifierData;
import classifier.utilities.ClassifierDataUtils;

import detector.model.Example;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import mysql.utilities.MySQLConnection;

/**
 * Loads examples from the database or from files in the Example.getDetectionString() layout.
 */
public class ExampleUtilities {

	// Examples from the rows of table; a NULL label reads -1; params fill the where clause's ? marks
	public static List<ClassifierData> getExamplesFromDb(String database, String table, String where, String labelKind, Object... params) {
		MySQLConnection moby = MySQLConnection.getInstance("localhost", database, "root", "");
		List<String> select = new ArrayList<String>();
		select.add("sense_key");
		select.add("title");
		select.add("text");
		select.add(labelKind);
		List<ClassifierData> examples = new ArrayList<ClassifierData>();
		for (String[] r : moby.selectQuery(select, table, where, params)) {
			examples.add(new Example(r[3] == null ? -1 : Integer.parseInt(r[3]), r[1], r[2], r[0]));
		}
		return examples;
	}

	// Examples from lines of key, title, text and label separated by Example.DELIM
	public static List<ClassifierData> getExamplesFromFile(File file) {
		List<ClassifierData> examples = new ArrayList<ClassifierData>();
		for (String line : ClassifierDataUtils.readLines(file)) {
			if (line.trim().length() == 0) {
				continue;
			}
			String[] parts = line.split(Pattern.quote(Example.DELIM), -1);
			examples.add(new Example(Integer.parseInt(parts[3].trim()), parts[1].trim(), parts[2].trim(), parts[0].trim()));
		}
		return examples;
	}
}
