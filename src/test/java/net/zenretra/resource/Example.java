/*
 * Builds a three-row table in an in-memory H2 database using the plain connection, then reads it
 * back through a StatementComponent under a fresh root ResourceThing. Titles, Blob sizes, Clob
 * text and column labels all come through the tracked wrappers. After the result set is closed,
 * calling next prints the SQLException that the closed wrapper raises, and clearing the root
 * releases whatever is still registered.
 */
package net.zenretra.resource;

import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

/** Wraps an in-memory H2 database's statement and reads it through the tracked wrappers. */
public class Example {

    public static void main(String[] args) throws SQLException {
        // The named in-memory database lasts only while a connection to it is open;
        // try-with-resources closes this one when main ends.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:example")) {
            connection.createStatement().execute(
                "CREATE TABLE note (id INT PRIMARY KEY, title VARCHAR(40), data BLOB, body CLOB)");
            PreparedStatement insert = connection.prepareStatement("INSERT INTO note VALUES (?, ?, ?, ?)");
            String[] titles = {"first", "second", "third"};
            for (int index = 0; index < titles.length; index++) {
                insert.setInt(1, index + 1);
                insert.setString(2, titles[index]);
                insert.setBytes(3, titles[index].getBytes(StandardCharsets.UTF_8));
                insert.setString(4, "the " + titles[index] + " note");
                insert.executeUpdate();
            }

            ResourceThing root = new ResourceThing();
            // The statement is registered under root, and the result set it returns is registered
            // under the statement, so the root reaches both.
            Statement statement = new StatementComponent(root, connection.createStatement());
            ResultSet resultSet = statement.executeQuery("SELECT * FROM note ORDER BY id");
            while (resultSet.next()) {
                Blob data = resultSet.getBlob("data");
                Clob body = resultSet.getClob("body");
                System.out.println(resultSet.getString("title") + ", " + data.length() + " bytes, "
                    + body.getSubString(1, (int) body.length()));
            }
            // The metadata is read after next has returned false, which still works because the
            // result set has not been closed yet.
            ResultSetMetaData metaData = resultSet.getMetaData();
            for (int column = 1; column <= metaData.getColumnCount(); column++) {
                System.out.println("column " + column + ": " + metaData.getColumnLabel(column));
            }
            resultSet.close();
            try {
                // On the closed wrapper, next throws SQLException instead of reaching the driver.
                resultSet.next();
            }
            catch (SQLException closed) {
                System.out.println(closed.getMessage());
            }
            // Clearing the root closes the statement wrapper and anything still registered beneath
            // it.
            root.clearComponents();
        }
    }
}
