/*
 * Exercises the wrappers against an in-memory H2 database that is rebuilt for each test. It holds
 * three item rows, with row 2 having a null amount, and a scrollable, updatable statement wrapped
 * under a fresh root. Most tests check that reads, cursor moves, row changes, Blob and Clob values
 * and metadata pass through and come back wrapped. The rest check tracking: that closing or
 * clearing a thing closes everything opened under it at every depth, and that driver failures on
 * close are swallowed except ThreadDeath.
 */
package net.zenretra.resource;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import org.h2.jdbc.JdbcResultSet;
import org.h2.jdbc.JdbcStatement;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ResultSetComponentTest {

    private Connection connection;
    private ResourceThing root;
    private Statement statement;

    @BeforeEach
    void openDatabase() throws SQLException {
        // An unnamed "jdbc:h2:mem:" URL gives each connection a private database, so every test
        // starts from the same three rows.
        this.connection = DriverManager.getConnection("jdbc:h2:mem:");
        this.connection.createStatement().execute(
            "CREATE TABLE item (id INT PRIMARY KEY, name VARCHAR(20), amount INT, data BLOB, body CLOB)");
        PreparedStatement insert = this.connection.prepareStatement("INSERT INTO item VALUES (?, ?, ?, ?, ?)");
        Object[][] rows = {{1, "one", 10}, {2, "two", null}, {3, "three", 30}};
        for (Object[] row : rows) {
            insert.setObject(1, row[0]);
            insert.setObject(2, row[1]);
            insert.setObject(3, row[2]);
            insert.setBytes(4, ((String) row[1]).getBytes(UTF_8));
            insert.setString(5, "text " + row[1]);
            insert.executeUpdate();
        }
        this.root = new ResourceThing();
        // The scroll-insensitive, updatable type is needed by movesCursor's absolute and previous
        // calls and by changesRows's update, delete and insert calls.
        this.statement = new StatementComponent(this.root,
            this.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE));
    }

    @AfterEach
    void closeDatabase() throws SQLException {
        // Closing the connection drops the private database; wrappers still registered under root
        // are not cleared here.
        this.connection.close();
    }

    private ResultSet query() throws SQLException {
        return this.statement.executeQuery("SELECT * FROM item ORDER BY id");
    }

    @Test
    void readsRowValues() throws SQLException {
        ResultSet resultSet = this.query();
        assertTrue(resultSet.next());
        assertEquals(1, resultSet.getInt(1));
        assertEquals("one", resultSet.getString("name"));
        assertTrue(resultSet.next());
        // Row 2's amount is SQL NULL, so getInt returns 0 and wasNull reports the null.
        assertEquals(0, resultSet.getInt("amount"));
        assertTrue(resultSet.wasNull());
        assertEquals(3, resultSet.findColumn("amount"));
        assertEquals("two", resultSet.getNString(2));
        assertEquals(2, resultSet.getObject(1, Integer.class));
    }

    @Test
    void movesCursor() throws SQLException {
        ResultSet resultSet = this.query();
        // absolute(2) followed by relative(1) lands on row 3, the last row; previous then goes
        // back to row 2.
        assertTrue(resultSet.absolute(2));
        assertTrue(resultSet.relative(1));
        assertTrue(resultSet.isLast());
        assertTrue(resultSet.previous());
        assertEquals(2, resultSet.getRow());
        assertTrue(resultSet.first());
        assertTrue(resultSet.isFirst());
        assertTrue(resultSet.last());
        assertEquals(3, resultSet.getRow());
    }

    @Test
    void changesRows() throws SQLException {
        ResultSet resultSet = this.query();
        resultSet.next();
        resultSet.updateString("name", "uno");
        resultSet.updateRow();
        resultSet.next();
        resultSet.deleteRow();
        resultSet.moveToInsertRow();
        resultSet.updateInt("id", 4);
        resultSet.updateString("name", "four");
        resultSet.insertRow();
        ResultSet fresh = this.query();
        StringBuilder names = new StringBuilder();
        while (fresh.next()) {
            names.append(fresh.getString("name")).append(' ');
        }
        // Row 1 was renamed to uno, row 2 was deleted and row 4 was inserted, so ordering by id
        // gives "uno three four ".
        assertEquals("uno three four ", names.toString());
    }

    @Test
    void readsAndFreesBlobAndClob() throws SQLException {
        this.statement.executeUpdate("UPDATE item SET data = NULL, body = NULL WHERE id = 2");
        ResultSet resultSet = this.query();
        resultSet.absolute(2);
        // Null values come back as null rather than as a wrapper, whether looked up by index or by
        // label.
        assertNull(resultSet.getBlob(4));
        assertNull(resultSet.getBlob("data"));
        assertNull(resultSet.getClob(5));
        assertNull(resultSet.getClob("body"));
        resultSet.first();
        BlobComponent blob = assertInstanceOf(BlobComponent.class, resultSet.getBlob("data"));
        ClobComponent clob = assertInstanceOf(ClobComponent.class, resultSet.getClob("body"));
        assertArrayEquals("one".getBytes(UTF_8), blob.getBytes(1, (int) blob.length()));
        assertEquals("text one", clob.getSubString(1, (int) clob.length()));
        blob.free();
        clob.free();
        assertThrows(SQLException.class, blob::length);
        assertThrows(SQLException.class, clob::length);
    }

    @Test
    void readsMetaData() throws SQLException {
        ResultSetMetaDataComponent metaData =
            assertInstanceOf(ResultSetMetaDataComponent.class, this.query().getMetaData());
        assertEquals(5, metaData.getColumnCount());
        assertEquals("NAME", metaData.getColumnLabel(2));
    }

    @Test
    void getStatementWrapsEachCall() throws SQLException {
        ResultSet resultSet = this.query();
        Statement first = assertInstanceOf(StatementComponent.class, resultSet.getStatement());
        // Each getStatement call builds a new StatementComponent, so two calls return different
        // objects.
        assertNotSame(first, resultSet.getStatement());
        ResultSet count = first.executeQuery("SELECT COUNT(*) FROM item");
        count.next();
        assertEquals(3, count.getInt(1));
    }

    @Test
    void runsSql() throws SQLException {
        assertEquals(3, this.statement.executeUpdate("UPDATE item SET name = UPPER(name)"));
        assertTrue(this.statement.execute("SELECT name FROM item"));
        assertInstanceOf(ResultSetComponent.class, this.statement.getResultSet());
        assertFalse(this.statement.execute("DELETE FROM item WHERE amount IS NULL"));
        // Only row 2 has a null amount, so one row is deleted, and getResultSet then returns null.
        assertEquals(1, this.statement.getUpdateCount());
        assertNull(this.statement.getResultSet());
        this.statement.addBatch("UPDATE item SET amount = id");
        this.statement.addBatch("DELETE FROM item");
        // After that delete two rows remain, so both the update and the DELETE touch 2 rows each.
        assertArrayEquals(new int[] {2, 2}, this.statement.executeBatch());
        assertInstanceOf(ResultSetComponent.class, this.query());
    }

    @Test
    void forwardsSettingsAndWrapping() throws SQLException {
        this.statement.setFetchSize(2);
        assertEquals(2, this.statement.getFetchSize());
        ResultSet resultSet = this.query();
        assertNull(resultSet.getWarnings());
        assertTrue(resultSet.isWrapperFor(JdbcResultSet.class));
        assertInstanceOf(JdbcResultSet.class, resultSet.unwrap(JdbcResultSet.class));
        assertInstanceOf(JdbcStatement.class, this.statement.unwrap(JdbcStatement.class));
        assertTrue(resultSet.getMetaData().isWrapperFor(java.sql.ResultSetMetaData.class));
    }

    @Test
    void closeClearsWhatWasOpenedUnderIt() throws SQLException {
        ResultSet resultSet = this.query();
        resultSet.next();
        // The Blob, Clob, metadata and statement wrapper are all opened under the result set, so
        // closing it must mark all four closed.
        ResourceComponent[] opened = {(ResourceComponent) resultSet.getBlob("data"),
            (ResourceComponent) resultSet.getClob("body"), (ResourceComponent) resultSet.getMetaData(),
            (ResourceComponent) resultSet.getStatement()};
        resultSet.close();
        // The second close has to be a quiet no-op.
        resultSet.close();
        assertThrows(SQLException.class, resultSet::next);
        for (ResourceComponent component : opened) {
            assertTrue(component.isClosed());
        }
        // Closing also detaches the result set from the statement that opened it.
        assertFalse(((StatementComponent) this.statement).components.contains(resultSet));
    }

    @Test
    void closingStatementClosesItsResultSets() throws SQLException {
        ResultSet resultSet = this.query();
        ResultSet raw = resultSet.unwrap(ResultSet.class);
        Statement rawStatement = this.statement.unwrap(Statement.class);
        // Closing the statement wrapper must reach the driver's objects as well, which is checked
        // through the raw handles taken beforehand.
        this.statement.close();
        assertTrue(resultSet.isClosed());
        assertTrue(raw.isClosed());
        assertTrue(rawStatement.isClosed());
        assertFalse(this.root.components.contains(this.statement));
    }

    @Test
    void clearComponentsClosesEveryDepth() throws SQLException {
        ResultSet resultSet = this.query();
        resultSet.next();
        ResourceComponent blob = (ResourceComponent) resultSet.getBlob("data");
        // Clearing the root cascades from the statement to the result set to the Blob.
        this.root.clearComponents();
        assertTrue(this.statement.isClosed());
        assertTrue(resultSet.isClosed());
        assertTrue(blob.isClosed());
        assertTrue(this.root.components.isEmpty());
    }

    private static ResultSet failingOnClose(Throwable failure) {
        // Every method on this proxy throws the given failure, not only close.
        return (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (proxy, method, arguments) -> {
                throw failure;
            });
    }

    @Test
    void driverFailureOnCloseIsSwallowedButThreadDeathPasses() throws SQLException {
        ResultSetComponent failing = new ResultSetComponent(this.root, failingOnClose(new SQLException("boom")));
        // The SQLException from the driver's close is swallowed, and the wrapper still ends up
        // closed.
        failing.close();
        assertTrue(failing.isClosed());
        ResultSetComponent dying = new ResultSetComponent(this.root, failingOnClose(new ThreadDeath()));
        // ThreadDeath is not swallowed; it propagates out of close.
        assertThrows(ThreadDeath.class, dying::close);
    }
}
