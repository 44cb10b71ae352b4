/*
 * Wraps a driver's ResultSetMetaData so that column questions pass through only while the wrapper
 * is open. Column arguments are 1-based indexes as in JDBC, and they are forwarded without checks,
 * so the driver decides what an index out of range does. Metadata frees nothing, so clearing only
 * marks the wrapper closed; after that, each call throws SQLException from checkActive. unwrap and
 * isWrapperFor also delegate, so they describe the driver's object rather than this wrapper.
 */
package net.zenretra.resource;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/** Wrapper implementation of {@link java.sql.ResultSetMetaData} for resource tracking. */
public class ResultSetMetaDataComponent extends ResourceComponent implements ResultSetMetaData {

    // instance creation
    public ResultSetMetaDataComponent(ResourceThing parent, ResultSetMetaData rawResourceComponent) {
        // The superclass constructor registers this wrapper with its parent, so clearing the
        // parent marks the metadata closed as well. The tests show this for a result set being
        // closed.
        super(parent, rawResourceComponent);
    }

    // direct raw resource component access
    private ResultSetMetaData myRawResourceComponent() {
        // The cast holds because the constructor accepts only a ResultSetMetaData. The field is
        // cleared to null on close, which is why every caller runs checkActive first.
        return (ResultSetMetaData)this.rawResourceComponent;
    }

    /**
     * Metadata holds no resource of its own, so there is nothing to close.
     */
    @Override
    protected void closeRawResource() {
    }


    /**
     * The count is the upper bound for column loops, as in for column = 1 to getColumnCount(); the
     * tests expect 5 for the item table.
     */
    public int getColumnCount() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getColumnCount();
        return answer;
    }


    public boolean isAutoIncrement(int column) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isAutoIncrement(column);
        return answer;
    }


    public boolean isCaseSensitive(int column) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isCaseSensitive(column);
        return answer;
    }


    public boolean isSearchable(int column) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isSearchable(column);
        return answer;
    }


    public boolean isCurrency(int column) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isCurrency(column);
        return answer;
    }


    /**
     * The answer is an int code rather than a boolean, one of ResultSetMetaData's columnNoNulls,
     * columnNullable or columnNullableUnknown constants.
     */
    public int isNullable(int column) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().isNullable(column);
        return answer;
    }


    public boolean isSigned(int column) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isSigned(column);
        return answer;
    }


    public int getColumnDisplaySize(int column) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getColumnDisplaySize(column);
        return answer;
    }


    /**
     * The label is the column's alias when the query gives one, and otherwise the driver's column
     * name. For the unaliased name column, the tests expect "NAME" from H2.
     */
    public String getColumnLabel(int column) throws SQLException {
        this.checkActive();
        String answer = this.myRawResourceComponent().getColumnLabel(column);
        return answer;
    }


    public String getColumnName(int column) throws SQLException {
        this.checkActive();
        String answer = this.myRawResourceComponent().getColumnName(column);
        return answer;
    }


    public String getSchemaName(int column) throws SQLException {
        this.checkActive();
        String answer = this.myRawResourceComponent().getSchemaName(column);
        return answer;
    }


    /**
     * Precision and scale come straight from the driver; what they mean for a given type is up to
     * that driver.
     */
    public int getPrecision(int column) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getPrecision(column);
        return answer;
    }


    public int getScale(int column) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getScale(column);
        return answer;
    }


    public String getTableName(int column) throws SQLException {
        this.checkActive();
        String answer = this.myRawResourceComponent().getTableName(column);
        return answer;
    }


    public String getCatalogName(int column) throws SQLException {
        this.checkActive();
        String answer = this.myRawResourceComponent().getCatalogName(column);
        return answer;
    }


    /**
     * The result is a java.sql.Types code, and getColumnTypeName below gives the database's own
     * name for the same type.
     */
    public int getColumnType(int column) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getColumnType(column);
        return answer;
    }


    public String getColumnTypeName(int column) throws SQLException {
        this.checkActive();
        String answer = this.myRawResourceComponent().getColumnTypeName(column);
        return answer;
    }


    public boolean isReadOnly(int column) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isReadOnly(column);
        return answer;
    }


    public boolean isWritable(int column) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isWritable(column);
        return answer;
    }


    public boolean isDefinitelyWritable(int column) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isDefinitelyWritable(column);
        return answer;
    }


    /**
     * This returns the fully qualified name of the Java class that the driver's getObject produces
     * for this column.
     */
    public String getColumnClassName(int column) throws SQLException {
        this.checkActive();
        String answer = this.myRawResourceComponent().getColumnClassName(column);
        return answer;
    }


    /**
     * The request goes to the driver's object, so anything returned is the driver's and is not
     * tracked or guarded by this wrapper.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        this.checkActive();
        T answer = this.myRawResourceComponent().unwrap(iface);
        return answer;
    }


    /**
     * The answer comes from the driver alone; the tests check it with the ResultSetMetaData
     * interface.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isWrapperFor(iface);
        return answer;
    }
}
