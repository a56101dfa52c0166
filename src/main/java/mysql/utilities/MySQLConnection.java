package mysql.utilities;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One JDBC connection to a MySQL-protocol server per host and database. A failed statement prints
 * its stack trace.
 */
public class MySQLConnection {

	private static final Map<String, MySQLConnection> INSTANCES = new HashMap<String, MySQLConnection>();

	private Connection connection;

	private MySQLConnection(String host, String database, String user, String password) {
		try {
			connection = DriverManager.getConnection("jdbc:mariadb://" + host + "/" + database, user, password);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// Gets the connection to database on host, opening it on first use
	public static synchronized MySQLConnection getInstance(String host, String database, String user, String password) {
		String key = host + "/" + database;
		if (!INSTANCES.containsKey(key)) {
			INSTANCES.put(key, new MySQLConnection(host, database, user, password));
		}
		return INSTANCES.get(key);
	}

	// The stored distance from one word to another, or null when the table has no such row
	public Double selectFromDistanceTable(String table, String from, String to) {
		List<String[]> rows = selectQuery(Arrays.asList("distance"), table, " WHERE word1 = ? AND word2 = ? ", from, to);
		if (rows.isEmpty() || rows.get(0)[0] == null) {
			return null;
		}
		return Double.parseDouble(rows.get(0)[0]);
	}

	// The first column of the first row of SELECT select FROM table where; null when there is no row
	public String selectQuerySingle(String select, String table, String where) {
		List<String[]> rows = selectQuery(Arrays.asList(select), table, where);
		if (rows.isEmpty()) {
			return null;
		}
		return rows.get(0)[0];
	}

	// All rows of the columns, as strings in column order; params fill the where clause's ? marks
	public List<String[]> selectQuery(List<String> columns, String table, String where, Object... params) {
		List<String[]> rows = new ArrayList<String[]>();
		String sql = "SELECT " + String.join(", ", columns) + " FROM " + table + " " + where;
		try (PreparedStatement ps = connection.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				String[] row = new String[columns.size()];
				for (int i = 0; i < row.length; i++) {
					row[i] = rs.getString(i + 1);
				}
				rows.add(row);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rows;
	}

	// Sets column to each key's value in the row whose keyColumn holds that key
	public void updateCaseColumn(String table, String column, String keyColumn, Map<String, Double> values) {
		updateCase(table, column, keyColumn, values);
	}

	public void updateCaseColumnString(String table, String column, String keyColumn, Map<String, String> values) {
		updateCase(table, column, keyColumn, values);
	}

	// One UPDATE ... SET column = CASE keyColumn WHEN ? THEN ? ... END for the whole map
	private void updateCase(String table, String column, String keyColumn, Map<String, ?> values) {
		if (values.isEmpty()) {
			return;
		}
		String sql = "UPDATE " + table + " SET " + column + " = CASE " + keyColumn;
		sql += " WHEN ? THEN ?".repeat(values.size());
		sql += " END WHERE " + keyColumn + " IN (" + String.join(", ", Collections.nCopies(values.size(), "?")) + ")";
		try (PreparedStatement ps = connection.prepareStatement(sql)) {
			int i = 1;
			for (Map.Entry<String, ?> entry : values.entrySet()) {
				ps.setObject(i++, entry.getKey());
				ps.setObject(i++, entry.getValue());
			}
			for (String key : values.keySet()) {
				ps.setObject(i++, key);
			}
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
