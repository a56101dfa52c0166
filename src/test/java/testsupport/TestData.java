package testsupport;

import de.tudarmstadt.ukp.jwktl.JWKTL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import mysql.updates.UpdateSenseDataStrings;

/**
 * The README's example as test data: the schema and rows loaded into MariaDB, and the example
 * dump parsed by JWKTL into a temporary directory.
 */
public class TestData {

	private static File parsed;

	// Resets the example database to sql/schema.sql and example/data.sql
	public static void loadExample() throws Exception {
		run("jdbc:mariadb://localhost/?allowMultiQueries=true",
				new String(Files.readAllBytes(Paths.get("sql/schema.sql")), "UTF-8"),
				new String(Files.readAllBytes(Paths.get("example/data.sql")), "UTF-8"));
	}

	// The example rows with title, gloss and uncleaned gloss filled by UpdateSenseDataStrings
	public static void loadExampleWithStrings() throws Exception {
		loadExample();
		UpdateSenseDataStrings.main(new String[] {"idioms", "sense_data", wiktionary().getPath(), "2,3,4", "WHERE 1"});
	}

	public static synchronized File wiktionary() throws Exception {
		if (parsed == null) {
			parsed = Files.createTempDirectory("wiktionary").toFile();
			JWKTL.parseWiktionaryDump(new File("example/wiktionary.xml"), parsed, true);
		}
		return parsed;
	}

	// Runs statements on the example database
	public static void sql(String... statements) throws Exception {
		run("jdbc:mariadb://localhost/idioms", statements);
	}

	private static void run(String url, String... statements) throws Exception {
		try (Connection c = DriverManager.getConnection(url, "root", ""); Statement st = c.createStatement()) {
			for (String s : statements) {
				st.execute(s);
			}
		}
	}

	// The first column of every row of a query on the example database
	public static List<String> column(String query) throws Exception {
		List<String> values = new ArrayList<String>();
		try (Connection c = DriverManager.getConnection("jdbc:mariadb://localhost/idioms", "root", "");
				Statement st = c.createStatement(); ResultSet rs = st.executeQuery(query)) {
			while (rs.next()) {
				values.add(rs.getString(1));
			}
		}
		return values;
	}

	// What the code prints to System.out while it runs
	public static String printed(ThrowingRunnable code) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			code.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}

	public interface ThrowingRunnable {
		void run() throws Exception;
	}
}
