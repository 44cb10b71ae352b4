/*
 * Wraps a driver's Statement by checking the open state before each call and then passing the call
 * through. Result sets from executeQuery, getResultSet and getGeneratedKeys are wrapped in
 * ResultSetComponent with this statement as their parent, which registers them in its component
 * list. close detaches the statement from its own parent and clears it. Clearing first clears
 * those result sets and then closes the driver's statement; a parent that clears its components
 * reaches the same clear without the detach. All other results, such as counts, warnings, batch
 * results and the connection, come back exactly as the driver returns them.
 */
package net.zenretra.resource;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/** Wrapper implementation of {@link java.sql.Statement} for resource tracking. */
public class StatementComponent extends ResourceComponent implements Statement {

    // instance creation
    public StatementComponent(ResourceThing parent, Statement rawResourceComponent) {
        // The superclass constructor adds this statement to the parent's list, so clearing the
        // parent, for example a root ResourceThing, closes it too.
        super(parent, rawResourceComponent);
    }

    // direct raw resource component access
    private Statement myRawResourceComponent() {
        // The cast holds because the constructor accepts only a Statement. After clear the field
        // is null, which is why each caller runs checkActive first.
        return (Statement)this.rawResourceComponent;
    }

    /**
     * Failures while closing the driver's statement are swallowed, as in ResultSetComponent. ThreadDeath
     * is the one Throwable let through.
     */
    @Override
    protected void closeRawResource() {
        try {
            // By the time this runs, clear has already cleared every result set registered under
            // this statement. Those wrappers are therefore closed before the driver's statement
            // is.
            this.myRawResourceComponent().close();
        }
        catch (Throwable ignored) {
            if (ignored instanceof ThreadDeath) {
                throw (ThreadDeath) ignored;
            }
        }
    }


    /**
     * The result sets handed back are tracked under this statement, so closing it clears them.
     */
    public ResultSet executeQuery(String sql) throws SQLException {
        this.checkActive();
        ResultSet answer = this.myRawResourceComponent().executeQuery(sql);
        // The wrapper's constructor adds it to this statement's components. Each call makes a new
        // wrapper, and it stays registered until it is closed or this statement is cleared.
        answer = new ResultSetComponent(this, answer);
        return answer;
    }


    public void close() throws SQLException {
        // A repeat close returns quietly, because isClosed is already true.
        if (!this.isClosed()) {
            this.checkActive();
            // Detaching has to happen before clear, which sets parent to null and leaves the
            // parent's list alone. The tests check that the root no longer holds the statement.
            this.parent.removeComponent(this);
            this.clear(true);
        }
    }


    public ResultSet getResultSet() throws SQLException {
        this.checkActive();
        ResultSet answer = this.myRawResourceComponent().getResultSet();
        // Under JDBC, null means the current result is an update count or there are no more
        // results. It is returned as null, so nothing is registered.
        if (answer != null) {
            answer = new ResultSetComponent(this, answer);
        }
        return answer;
    }


    public ResultSet getGeneratedKeys() throws SQLException {
        this.checkActive();
        ResultSet answer = this.myRawResourceComponent().getGeneratedKeys();
        if (answer != null) {
            // With no generated keys, null passes through in the same way and nothing is
            // registered under this statement.
            answer = new ResultSetComponent(this, answer);
        }
        return answer;
    }


    public int executeUpdate(String sql) throws SQLException {
        this.checkActive();
        // The driver's row count is returned, for example 3 when the tests uppercase the name of
        // all three rows.
        int answer = this.myRawResourceComponent().executeUpdate(sql);
        return answer;
    }


    public int getMaxFieldSize() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getMaxFieldSize();
        return answer;
    }


    public void setMaxFieldSize(int max) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().setMaxFieldSize(max);
    }


    public int getMaxRows() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getMaxRows();
        return answer;
    }


    public void setMaxRows(int max) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().setMaxRows(max);
    }


    public void setEscapeProcessing(boolean enable) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().setEscapeProcessing(enable);
    }


    public int getQueryTimeout() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getQueryTimeout();
        return answer;
    }


    public void setQueryTimeout(int seconds) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().setQueryTimeout(seconds);
    }


    /**
     * Because cancel also goes through checkActive, it cannot be sent once this wrapper is closed.
     */
    public void cancel() throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().cancel();
    }


    public SQLWarning getWarnings() throws SQLException {
        this.checkActive();
        SQLWarning answer = this.myRawResourceComponent().getWarnings();
        return answer;
    }


    public void clearWarnings() throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().clearWarnings();
    }


    public void setCursorName(String name) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().setCursorName(name);
    }


    public boolean execute(String sql) throws SQLException {
        this.checkActive();
        // true means a result set is waiting, but it is only wrapped and tracked once it is
        // fetched through getResultSet.
        boolean answer = this.myRawResourceComponent().execute(sql);
        return answer;
    }


    public int getUpdateCount() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getUpdateCount();
        return answer;
    }


    public boolean getMoreResults() throws SQLException {
        this.checkActive();
        // A wrapper returned earlier by getResultSet stays in this statement's components; only
        // its own close or this statement's clear releases it.
        boolean answer = this.myRawResourceComponent().getMoreResults();
        return answer;
    }


    public void setFetchDirection(int direction) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().setFetchDirection(direction);
    }


    public int getFetchDirection() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getFetchDirection();
        return answer;
    }


    public void setFetchSize(int rows) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().setFetchSize(rows);
    }


    public int getFetchSize() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getFetchSize();
        return answer;
    }


    public int getResultSetConcurrency() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getResultSetConcurrency();
        return answer;
    }


    public int getResultSetType() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getResultSetType();
        return answer;
    }


    public void addBatch(String sql) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().addBatch(sql);
    }


    public void clearBatch() throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().clearBatch();
    }


    public int[] executeBatch() throws SQLException {
        this.checkActive();
        // There is one count per added command, in the order they were added; for example, {2, 2}
        // in the tests.
        int[] answer = this.myRawResourceComponent().executeBatch();
        return answer;
    }


    public Connection getConnection() throws SQLException {
        this.checkActive();
        // The connection is the driver's own, not wrapped or tracked, so closing this statement
        // never closes it.
        Connection answer = this.myRawResourceComponent().getConnection();
        return answer;
    }


    public boolean getMoreResults(int current) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().getMoreResults(current);
        return answer;
    }


    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().executeUpdate(sql, autoGeneratedKeys);
        return answer;
    }


    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().executeUpdate(sql, columnIndexes);
        return answer;
    }


    public int executeUpdate(String sql, String[] columnNames) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().executeUpdate(sql, columnNames);
        return answer;
    }


    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().execute(sql, autoGeneratedKeys);
        return answer;
    }


    public boolean execute(String sql, int[] columnIndexes) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().execute(sql, columnIndexes);
        return answer;
    }


    public boolean execute(String sql, String[] columnNames) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().execute(sql, columnNames);
        return answer;
    }


    public int getResultSetHoldability() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getResultSetHoldability();
        return answer;
    }


    public void setPoolable(boolean poolable) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().setPoolable(poolable);
    }


    public boolean isPoolable() throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isPoolable();
        return answer;
    }


    public void closeOnCompletion() throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().closeOnCompletion();
    }


    public boolean isCloseOnCompletion() throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isCloseOnCompletion();
        return answer;
    }


    public <T> T unwrap(Class<T> iface) throws SQLException {
        this.checkActive();
        // The interface is forwarded to the driver, so unwrap(Statement.class) yields the driver's
        // statement. The tests use that handle to confirm the driver's statement was closed.
        T answer = this.myRawResourceComponent().unwrap(iface);
        return answer;
    }


    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        this.checkActive();
        // Only the driver's object is consulted; this wrapper's own classes are not checked here.
        boolean answer = this.myRawResourceComponent().isWrapperFor(iface);
        return answer;
    }
}
