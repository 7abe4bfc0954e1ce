package de.galridor.wortschatz.tools.listdif;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Keeps one open connection and at most one current query result; each new query replaces the
 * previous one.
 */
public class DBAccess {

    private Connection con;

    private Statement sm1;

    private Statement sm2;

    ResultSet rs;

    int length = 0;

    /**
     * Initializes the connection to the database
     * @param user the database user
     * @param pw the passwort to access the database
     * @param db the database to read from
     */
    public void init(String user, String pw, String db) {
        try {
            // Loads the MySQL driver so DriverManager can find it. Failures are only printed,
            // which leaves con null.
            Class.forName("com.mysql.jdbc.Driver");
            // db is the JDBC URL; DriverManager takes it first, unlike the parameter order of
            // init.
            con = DriverManager.getConnection(db, user, pw);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Executes a SQL-statment that cannot return a ResultSet.
     * 
     * @param statement
     *        a SQL-statement that is to be executed.
     */
    public void executeStatement(String statement) {
        try {
            sm1 = con.createStatement();
            sm1.executeUpdate(statement);
            sm1.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Executes a SQL-statement that returns a ResultSet and stores it.
     * 
     * @param statement
     *        the SQL-statement to be executed
     */
    public void executeQuery(String statement) {
        try {
            // Reset first so that a failing query reports length 0 and not the previous count.
            length = 0;
            if (sm2 != null) {
                sm2.close(); // closes the ResultSet of the previous query too
            }
            // The result must be scrollable because length() and the column readers jump to the
            // last row and back to before the first.
            sm2 = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            rs = sm2.executeQuery(statement);
            length = length();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the length of the given ResultSet.
     * 
     * @return the length
     */
    public int getLength() {
        return length;
    }

    /**
     * Gives the length of the given ResultSet that is needed later to be able to
     * get the data that is stored inside the ResultSet.
     * 
     * @return the length
     */
    private int length() {
        try {
            // On an empty result last() finds no row and getRow() returns 0.
            rs.last();
            length = rs.getRow();
            // first() then previous() puts the cursor before the first row, so the next loop over
            // next() starts at row 1.
            rs.first();
            rs.previous();
            return length;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Closes the connection to the database.
     */
    public void closeCon() {
        try {
            con.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the entries of a stringfield attribute from a ResultSet as array.
     * 
     * @param column
     *        the attribute that shall be returned as array
     * @return the entries of the given column as array
     */
    public String[] getString(String column) {
        // Sized from the stored length. The cursor is rewound afterwards so several columns can be
        // read from the same result.
        String[] strings = new String[length];
        int count = 0;
        try {
            while (rs.next()) {
                strings[count] = rs.getString(column);
                count += 1;
            }
            rs.first();
            rs.previous();
            return strings;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return strings;
    }

    /**
     * Gives the entries of an intfield attribute from a ResultSet back as
     * array.
     * 
     * @param column
     *        the attribute that shall be returned as array
     * @return the entries of the given column as array
     */
    public int[] getInt(String column) {
        // Same rewind rule as getString; an SQL NULL comes back as 0.
        int[] ints = new int[length];
        int count = 0;
        try {
            while (rs.next()) {
                ints[count] = rs.getInt(column);
                count += 1;
            }
            rs.first();
            rs.previous();
            return ints;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ints;
    }

    /**
     * Closes the current ResultSet.
     */
    public void closeRs() {
        try {
            rs.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
