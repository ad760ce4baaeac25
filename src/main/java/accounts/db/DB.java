/*
 * Opens connections to the H2 database and runs parameterised SQL on them. connect runs the
 * bundled schema script on every new connection before returning it. query opens and closes its
 * own connection for every call, binds the parameters in order, and copies any result rows into
 * plain arrays.
 */
package accounts.db;

import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.h2.tools.RunScript;

public class DB {

	public static Connection connect() throws SQLException {
		// The db.url system property wins over the file default, so a test can point every later
		// call at another database by setting it first.
		Connection c = DriverManager.getConnection(System.getProperty("db.url", "jdbc:h2:./data/accounts"));
		// The schema script runs on every connection, so it has to tolerate running again on a
		// database that already has its tables.
		RunScript.execute(c, new InputStreamReader(DB.class.getResourceAsStream("/schema.sql")));
		return c;
	}

	// Runs the statement and returns the rows of its result, if any.
	public static ArrayList<Object[]> query(String sql, Object... params) {
		ArrayList<Object[]> rows = new ArrayList<>();
		try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				// JDBC parameters are 1-based, so params[0] binds to the first ?.
				ps.setObject(i + 1, params[i]);
			}
			// execute returns true only when the statement yields a result set, so inserts and
			// updates leave rows empty.
			if (ps.execute()) {
				ResultSet rs = ps.getResultSet();
				int n = rs.getMetaData().getColumnCount();
				while (rs.next()) {
					Object[] row = new Object[n];
					for (int i = 0; i < n; i++) {
						row[i] = rs.getObject(i + 1);
					}
					rows.add(row);
				}
			}
		} catch (SQLException e) {
			// SQL failures surface unchecked, so callers never handle SQLException.
			throw new RuntimeException(e);
		}
		return rows;
	}
}
