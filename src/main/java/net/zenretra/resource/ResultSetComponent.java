/*
 * Wraps a driver result set so its lifetime can be tracked under a parent resource, and forwards
 * each java.sql.ResultSet call to that driver object. Nearly every method runs the inherited
 * checkActive guard first, then delegates through myRawResourceComponent and returns the driver's
 * value unchanged. getMetaData and getStatement are different: on every call they wrap their
 * result in a new tracking component whose parent is this result set. getBlob and getClob do the
 * same for non-null values. close detaches the wrapper from its parent and clears it, and
 * closeRawResource closes the driver object while swallowing its errors.
 */
package net.zenretra.resource;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/** Wrapper implementation of {@link java.sql.ResultSet} for resource tracking. */
public class ResultSetComponent extends ResourceComponent implements ResultSet {

    // instance creation
    public ResultSetComponent(ResourceThing parent, ResultSet rawResourceComponent) {
        // The inherited constructor stores the parent and the raw driver object. close later calls
        // parent.removeComponent with this wrapper, so the parent passed here is the one it is
        // detached from.
        super(parent, rawResourceComponent);
    }

    // direct raw resource component access
    private ResultSet myRawResourceComponent() {
        // Every delegating method goes through this accessor, so the cast from the inherited field
        // back to ResultSet happens in one place only.
        return (ResultSet)this.rawResourceComponent;
    }

    /**
     * Closes the driver result set when the inherited release logic asks for it. Any failure from
     * the driver is discarded, so an error while closing the cursor cannot stop the release from
     * completing.
     */
    @Override
    protected void closeRawResource() {
        try {
            this.myRawResourceComponent().close();
        }
        catch (Throwable ignored) {
            // Only ThreadDeath is rethrown, because swallowing it would keep running a thread that
            // Thread.stop is ending. Every other Throwable, including SQLException and other
            // Errors, is dropped here.
            if (ignored instanceof ThreadDeath) {
                throw (ThreadDeath) ignored;
            }
        }
    }

    // java.sql.ResultSet contract below

    public Object getObject(int columnIndex) throws SQLException {
        // The inherited guard runs before the driver is touched, and every delegating method below
        // follows the same order. The driver's object is returned as built, with no tracking
        // wrapper.
        this.checkActive();
        Object answer = this.myRawResourceComponent().getObject(columnIndex);
        return answer;
    }

    /**
     * The driver resolves the label. Under JDBC, when several columns share a label, the first
     * matching column is the one read.
     */
    public Object getObject(String columnLabel) throws SQLException {
        this.checkActive();
        Object answer = this.myRawResourceComponent().getObject(columnLabel);
        return answer;
    }


    /**
     * The map ties SQL user-defined type names to Java classes. It is a raw Map and is handed to
     * the driver as received, with no check made here.
     */
    public Object getObject(int columnIndex, Map map) throws SQLException {
        this.checkActive();
        Object answer = this.myRawResourceComponent().getObject(columnIndex, map);
        return answer;
    }


    public Object getObject(String columnLabel, Map map) throws SQLException {
        this.checkActive();
        Object answer = this.myRawResourceComponent().getObject(columnLabel, map);
        return answer;
    }


    /**
     * Under JDBC, SQL NULL comes back as false here, so it looks the same as a stored false until
     * wasNull is asked. The numeric getters below behave the same way and return 0 for NULL.
     */
    public boolean getBoolean(int columnIndex) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().getBoolean(columnIndex);
        return answer;
    }


    public boolean getBoolean(String columnLabel) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().getBoolean(columnLabel);
        return answer;
    }


    public byte getByte(int columnIndex) throws SQLException {
        this.checkActive();
        byte answer = this.myRawResourceComponent().getByte(columnIndex);
        return answer;
    }


    public byte getByte(String columnLabel) throws SQLException {
        this.checkActive();
        byte answer = this.myRawResourceComponent().getByte(columnLabel);
        return answer;
    }


    /**
     * Under JDBC, the driver throws SQLException when the stored value cannot be converted to a
     * short. That happens, for example, with a text value that is not a number.
     */
    public short getShort(int columnIndex) throws SQLException {
        this.checkActive();
        short answer = this.myRawResourceComponent().getShort(columnIndex);
        return answer;
    }


    public short getShort(String columnLabel) throws SQLException {
        this.checkActive();
        short answer = this.myRawResourceComponent().getShort(columnLabel);
        return answer;
    }


    /**
     * Column indexes start at 1. For SELECT a, b, c, index 3 reads c, while index 0 or 4 makes the
     * driver throw SQLException.
     */
    public int getInt(int columnIndex) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getInt(columnIndex);
        return answer;
    }


    public int getInt(String columnLabel) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getInt(columnLabel);
        return answer;
    }


    /**
     * The long value is passed through as the driver converted it. This wrapper does no range
     * checks or conversion of its own.
     */
    public long getLong(int columnIndex) throws SQLException {
        this.checkActive();
        long answer = this.myRawResourceComponent().getLong(columnIndex);
        return answer;
    }


    public long getLong(String columnLabel) throws SQLException {
        this.checkActive();
        long answer = this.myRawResourceComponent().getLong(columnLabel);
        return answer;
    }


    public float getFloat(int columnIndex) throws SQLException {
        this.checkActive();
        float answer = this.myRawResourceComponent().getFloat(columnIndex);
        return answer;
    }


    public float getFloat(String columnLabel) throws SQLException {
        this.checkActive();
        float answer = this.myRawResourceComponent().getFloat(columnLabel);
        return answer;
    }


    /**
     * As with the other primitive getters, a NULL column yields 0.0, and wasNull is the only way
     * to tell it apart from a stored zero.
     */
    public double getDouble(int columnIndex) throws SQLException {
        this.checkActive();
        double answer = this.myRawResourceComponent().getDouble(columnIndex);
        return answer;
    }


    public double getDouble(String columnLabel) throws SQLException {
        this.checkActive();
        double answer = this.myRawResourceComponent().getDouble(columnLabel);
        return answer;
    }


    /**
     * The driver's array is returned as is, and no copy is made here. SQL NULL gives null rather
     * than an empty array.
     */
    public byte[] getBytes(int columnIndex) throws SQLException {
        this.checkActive();
        byte[] answer = this.myRawResourceComponent().getBytes(columnIndex);
        return answer;
    }


    public byte[] getBytes(String columnLabel) throws SQLException {
        this.checkActive();
        byte[] answer = this.myRawResourceComponent().getBytes(columnLabel);
        return answer;
    }


    /**
     * Advances the driver cursor. On a fresh result set the first call lands on row 1, and false
     * means the cursor has moved past the last row. The active check runs before every move.
     */
    public boolean next() throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().next();
        return answer;
    }


    /**
     * The driver builds the URL from the stored value and throws SQLException when that value is
     * not a well-formed URL.
     */
    public URL getURL(int columnIndex) throws SQLException {
        this.checkActive();
        URL answer = this.myRawResourceComponent().getURL(columnIndex);
        return answer;
    }


    public URL getURL(String columnLabel) throws SQLException {
        this.checkActive();
        URL answer = this.myRawResourceComponent().getURL(columnLabel);
        return answer;
    }


    /**
     * Returns one of the TYPE_ constants of ResultSet. Any cursor move other than next needs a
     * type other than TYPE_FORWARD_ONLY.
     */
    public int getType() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getType();
        return answer;
    }


    /**
     * Works only on scrollable result sets. On a forward-only one the driver throws SQLException,
     * and false means the cursor is now before the first row.
     */
    public boolean previous() throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().previous();
        return answer;
    }


    /**
     * The isClosed test makes a repeated close after a successful one do nothing, so a second call
     * neither runs the guard again nor touches the parent.
     */
    public void close() throws SQLException {
        if (!this.isClosed()) {
            this.checkActive();
            // The wrapper is removed from the parent's tracking before it is cleared. Because of
            // this order, the parent no longer holds it even if the later clear throws.
            this.parent.removeComponent(this);
            this.clear(true);
        }
    }


    /**
     * Unlike the primitive getters, SQL NULL comes back as null here, so wasNull is not needed to
     * detect it.
     */
    public String getString(int columnIndex) throws SQLException {
        this.checkActive();
        String answer = this.myRawResourceComponent().getString(columnIndex);
        return answer;
    }


    public String getString(String columnLabel) throws SQLException {
        this.checkActive();
        String answer = this.myRawResourceComponent().getString(columnLabel);
        return answer;
    }


    /**
     * The Ref is returned unwrapped, so later use of it is not guarded by this wrapper's active
     * check.
     */
    public Ref getRef(int columnIndex) throws SQLException {
        this.checkActive();
        Ref answer = this.myRawResourceComponent().getRef(columnIndex);
        return answer;
    }


    public Ref getRef(String columnLabel) throws SQLException {
        this.checkActive();
        Ref answer = this.myRawResourceComponent().getRef(columnLabel);
        return answer;
    }


    public Time getTime(int columnIndex) throws SQLException {
        this.checkActive();
        Time answer = this.myRawResourceComponent().getTime(columnIndex);
        return answer;
    }


    public Time getTime(String columnLabel) throws SQLException {
        this.checkActive();
        Time answer = this.myRawResourceComponent().getTime(columnLabel);
        return answer;
    }


    /**
     * The calendar gives the time zone the driver uses when the database stores none. For example,
     * a stored 09:00 read with a UTC calendar is taken as 09:00 UTC.
     */
    public Time getTime(int columnIndex, Calendar calendar) throws SQLException {
        this.checkActive();
        Time answer = this.myRawResourceComponent().getTime(columnIndex, calendar);
        return answer;
    }


    public Time getTime(String columnLabel, Calendar calendar) throws SQLException {
        this.checkActive();
        Time answer = this.myRawResourceComponent().getTime(columnLabel, calendar);
        return answer;
    }


    public Date getDate(int columnIndex) throws SQLException {
        this.checkActive();
        Date answer = this.myRawResourceComponent().getDate(columnIndex);
        return answer;
    }


    public Date getDate(String columnLabel) throws SQLException {
        this.checkActive();
        Date answer = this.myRawResourceComponent().getDate(columnLabel);
        return answer;
    }


    /**
     * Same rule as the time variant: the calendar's zone tells the driver how to read a date
     * stored without zone information.
     */
    public Date getDate(int columnIndex, Calendar calendar) throws SQLException {
        this.checkActive();
        Date answer = this.myRawResourceComponent().getDate(columnIndex, calendar);
        return answer;
    }


    public Date getDate(String columnLabel, Calendar calendar) throws SQLException {
        this.checkActive();
        Date answer = this.myRawResourceComponent().getDate(columnLabel, calendar);
        return answer;
    }


    /**
     * Reports on the column read most recently, so it must be called right after that getter and
     * before any other column is read. For example, getInt returning 0 followed by wasNull
     * returning true means the column held SQL NULL.
     */
    public boolean wasNull() throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().wasNull();
        return answer;
    }


    /**
     * The scale sets how many digits follow the decimal point in the result. With scale 2, the
     * value comes back with exactly two fractional digits.
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        this.checkActive();
        BigDecimal answer = this.myRawResourceComponent().getBigDecimal(columnIndex, scale);
        return answer;
    }


    public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
        this.checkActive();
        BigDecimal answer = this.myRawResourceComponent().getBigDecimal(columnLabel, scale);
        return answer;
    }


    /**
     * Without a scale argument, the value keeps the full precision the driver reports for the
     * column.
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        this.checkActive();
        BigDecimal answer = this.myRawResourceComponent().getBigDecimal(columnIndex);
        return answer;
    }


    public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
        this.checkActive();
        BigDecimal answer = this.myRawResourceComponent().getBigDecimal(columnLabel);
        return answer;
    }


    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        this.checkActive();
        Timestamp answer = this.myRawResourceComponent().getTimestamp(columnIndex);
        return answer;
    }


    public Timestamp getTimestamp(String columnLabel) throws SQLException {
        this.checkActive();
        Timestamp answer = this.myRawResourceComponent().getTimestamp(columnLabel);
        return answer;
    }


    /**
     * The calendar plays the same role as in getTime and getDate: it gives the zone used to read a
     * timestamp stored without one.
     */
    public Timestamp getTimestamp(int columnIndex, Calendar calendar) throws SQLException {
        this.checkActive();
        Timestamp answer = this.myRawResourceComponent().getTimestamp(columnIndex, calendar);
        return answer;
    }


    public Timestamp getTimestamp(String columnLabel, Calendar calendar) throws SQLException {
        this.checkActive();
        Timestamp answer = this.myRawResourceComponent().getTimestamp(columnLabel, calendar);
        return answer;
    }


    /**
     * Streams are returned without a wrapper, so reads from them are not preceded by checkActive.
     * Under JDBC, a column's stream should be read fully before the next getter call, because that
     * call may close it.
     */
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        this.checkActive();
        InputStream answer = this.myRawResourceComponent().getAsciiStream(columnIndex);
        return answer;
    }


    public InputStream getAsciiStream(String columnLabel) throws SQLException {
        this.checkActive();
        InputStream answer = this.myRawResourceComponent().getAsciiStream(columnLabel);
        return answer;
    }


    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        this.checkActive();
        InputStream answer = this.myRawResourceComponent().getUnicodeStream(columnIndex);
        return answer;
    }


    public InputStream getUnicodeStream(String columnLabel) throws SQLException {
        this.checkActive();
        InputStream answer = this.myRawResourceComponent().getUnicodeStream(columnLabel);
        return answer;
    }


    /**
     * The binary stream follows the same rule as the ASCII stream. SQL NULL yields null rather
     * than an empty stream.
     */
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        this.checkActive();
        InputStream answer = this.myRawResourceComponent().getBinaryStream(columnIndex);
        return answer;
    }


    public InputStream getBinaryStream(String columnLabel) throws SQLException {
        this.checkActive();
        InputStream answer = this.myRawResourceComponent().getBinaryStream(columnLabel);
        return answer;
    }


    /**
     * The driver's warning chain is returned directly, or null when there are none. Further
     * warnings in the chain are reached with getNextWarning.
     */
    public SQLWarning getWarnings() throws SQLException {
        this.checkActive();
        SQLWarning answer = this.myRawResourceComponent().getWarnings();
        return answer;
    }


    /**
     * Empties the driver's chain, so a getWarnings call right after this returns null.
     */
    public void clearWarnings() throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().clearWarnings();
    }


    public String getCursorName() throws SQLException {
        this.checkActive();
        String answer = this.myRawResourceComponent().getCursorName();
        return answer;
    }


    /**
     * Each call creates a new ResultSetMetaDataComponent whose parent is this result set. Two
     * calls therefore return distinct objects, each tracked under this wrapper.
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        this.checkActive();
        ResultSetMetaData answer = this.myRawResourceComponent().getMetaData();
        answer = new ResultSetMetaDataComponent(this, answer);
        return answer;
    }


    /**
     * Returns the 1-based index of the first column with a matching label, for use with the
     * index-based methods. The driver throws SQLException for an unknown label.
     */
    public int findColumn(String columnLabel) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().findColumn(columnLabel);
        return answer;
    }


    public Reader getCharacterStream(int columnIndex) throws SQLException {
        this.checkActive();
        Reader answer = this.myRawResourceComponent().getCharacterStream(columnIndex);
        return answer;
    }


    public Reader getCharacterStream(String columnLabel) throws SQLException {
        this.checkActive();
        Reader answer = this.myRawResourceComponent().getCharacterStream(columnLabel);
        return answer;
    }


    /**
     * Under JDBC this returns false when the result set has no rows. Before any move, a false
     * result therefore means the result set is empty.
     */
    public boolean isBeforeFirst() throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isBeforeFirst();
        return answer;
    }


    public boolean isAfterLast() throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isAfterLast();
        return answer;
    }


    public boolean isFirst() throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isFirst();
        return answer;
    }


    /**
     * Under JDBC, answering this may make the driver fetch ahead to see whether another row
     * exists.
     */
    public boolean isLast() throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isLast();
        return answer;
    }


    /**
     * Does nothing when the result set contains no rows, and needs a scrollable type like the
     * other absolute moves.
     */
    public void beforeFirst() throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().beforeFirst();
    }


    public void afterLast() throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().afterLast();
    }


    /**
     * Returns false and leaves no current row when the result set is empty.
     */
    public boolean first() throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().first();
        return answer;
    }


    public boolean last() throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().last();
        return answer;
    }


    /**
     * Returns 0 when there is no current row, for example before the first row or after the last.
     */
    public int getRow() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getRow();
        return answer;
    }


    /**
     * Positive values count from the start and negative values from the end. absolute(1) is the
     * first row and absolute(-1) the last, while absolute(0) moves before the first row and
     * returns false.
     */
    public boolean absolute(int row) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().absolute(row);
        return answer;
    }


    /**
     * Moves by an offset from the current row. relative(0) keeps the cursor where it is, and
     * moving past either end leaves it before the first row or after the last, returning false.
     */
    public boolean relative(int rows) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().relative(rows);
        return answer;
    }


    /**
     * Takes FETCH_FORWARD, FETCH_REVERSE or FETCH_UNKNOWN as a hint. How it is honoured is up to
     * the driver.
     */
    public void setFetchDirection(int direction) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().setFetchDirection(direction);
    }


    public int getFetchDirection() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getFetchDirection();
        return answer;
    }


    /**
     * Hints how many rows the driver fetches per round trip. A value of 0 leaves the choice to the
     * driver, and a negative value makes it throw SQLException.
     */
    public void setFetchSize(int rows) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().setFetchSize(rows);
    }


    public int getFetchSize() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getFetchSize();
        return answer;
    }


    /**
     * The update, insert and delete methods below only succeed when this returns CONCUR_UPDATABLE.
     */
    public int getConcurrency() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getConcurrency();
        return answer;
    }


    /**
     * Under JDBC, whether the driver can detect updated, inserted or deleted rows is reported
     * through DatabaseMetaData. When it cannot, these three methods return false.
     */
    public boolean rowUpdated() throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().rowUpdated();
        return answer;
    }


    public boolean rowInserted() throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().rowInserted();
        return answer;
    }


    public boolean rowDeleted() throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().rowDeleted();
        return answer;
    }


    /**
     * Update methods change only the current row, or the insert row after moveToInsertRow. Nothing
     * reaches the database until updateRow or insertRow is called.
     */
    public void updateNull(int columnIndex) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateNull(columnIndex);
    }


    public void updateNull(String columnLabel) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateNull(columnLabel);
    }


    public void updateBoolean(int columnIndex, boolean value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBoolean(columnIndex, value);
    }


    public void updateBoolean(String columnLabel, boolean value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBoolean(columnLabel, value);
    }


    public void updateByte(int columnIndex, byte value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateByte(columnIndex, value);
    }


    public void updateByte(String columnLabel, byte value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateByte(columnLabel, value);
    }


    public void updateShort(int columnIndex, short value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateShort(columnIndex, value);
    }


    public void updateShort(String columnLabel, short value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateShort(columnLabel, value);
    }


    /**
     * Like every update method here, the value goes straight to the driver with no checks by this
     * wrapper.
     */
    public void updateInt(int columnIndex, int value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateInt(columnIndex, value);
    }


    public void updateInt(String columnLabel, int value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateInt(columnLabel, value);
    }


    public void updateLong(int columnIndex, long value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateLong(columnIndex, value);
    }


    public void updateLong(String columnLabel, long value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateLong(columnLabel, value);
    }


    public void updateFloat(int columnIndex, float value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateFloat(columnIndex, value);
    }


    public void updateFloat(String columnLabel, float value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateFloat(columnLabel, value);
    }


    public void updateDouble(int columnIndex, double value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateDouble(columnIndex, value);
    }


    public void updateDouble(String columnLabel, double value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateDouble(columnLabel, value);
    }


    /**
     * A null BigDecimal is passed through, and under JDBC the driver may store it as SQL NULL.
     */
    public void updateBigDecimal(int columnIndex, BigDecimal value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBigDecimal(columnIndex, value);
    }


    public void updateBigDecimal(String columnLabel, BigDecimal value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBigDecimal(columnLabel, value);
    }


    public void updateString(int columnIndex, String value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateString(columnIndex, value);
    }


    public void updateString(String columnLabel, String value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateString(columnLabel, value);
    }


    /**
     * The array is handed to the driver as received. This wrapper makes no copy, so later changes
     * to it by the caller are the driver's concern.
     */
    public void updateBytes(int columnIndex, byte[] value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBytes(columnIndex, value);
    }


    public void updateBytes(String columnLabel, byte[] value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBytes(columnLabel, value);
    }


    public void updateDate(int columnIndex, Date value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateDate(columnIndex, value);
    }


    public void updateDate(String columnLabel, Date value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateDate(columnLabel, value);
    }


    public void updateTime(int columnIndex, Time value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateTime(columnIndex, value);
    }


    public void updateTime(String columnLabel, Time value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateTime(columnLabel, value);
    }


    public void updateTimestamp(int columnIndex, Timestamp value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateTimestamp(columnIndex, value);
    }


    public void updateTimestamp(String columnLabel, Timestamp value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateTimestamp(columnLabel, value);
    }


    /**
     * The length is the number of bytes the driver takes from the stream. The long overloads
     * further down carry the same kind of count with a wider range.
     */
    public void updateAsciiStream(int columnIndex, InputStream inputStream, int length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateAsciiStream(columnIndex, inputStream, length);
    }


    public void updateAsciiStream(String columnLabel, InputStream inputStream, int length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateAsciiStream(columnLabel, inputStream, length);
    }


    public void updateBinaryStream(int columnIndex, InputStream inputStream, int length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBinaryStream(columnIndex, inputStream, length);
    }


    public void updateBinaryStream(String columnLabel, InputStream inputStream, int length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBinaryStream(columnLabel, inputStream, length);
    }


    /**
     * Here the length counts characters from the reader, not bytes.
     */
    public void updateCharacterStream(int columnIndex, Reader reader, int length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateCharacterStream(columnIndex, reader, length);
    }


    public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateCharacterStream(columnLabel, reader, length);
    }


    /**
     * Under JDBC, the int gives the digits after the decimal point for BigDecimal values and the
     * length for streams and readers. Other value types ignore it.
     */
    public void updateObject(int columnIndex, Object value, int scaleOrLength) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateObject(columnIndex, value, scaleOrLength);
    }


    public void updateObject(int columnIndex, Object value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateObject(columnIndex, value);
    }


    public void updateObject(String columnLabel, Object value, int scaleOrLength) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateObject(columnLabel, value, scaleOrLength);
    }


    public void updateObject(String columnLabel, Object value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateObject(columnLabel, value);
    }


    /**
     * Only valid while the cursor is on the insert row. Every column that does not accept null
     * must have been given a value first.
     */
    public void insertRow() throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().insertRow();
    }


    /**
     * Writes the pending changes of the current row. Calling it while on the insert row makes the
     * driver throw SQLException.
     */
    public void updateRow() throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateRow();
    }


    public void deleteRow() throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().deleteRow();
    }


    /**
     * Re-reads the current row from the database. Updates not yet sent with updateRow are lost.
     */
    public void refreshRow() throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().refreshRow();
    }


    /**
     * Discards pending updates on the current row. Called after updateRow, or with nothing
     * pending, it has no effect.
     */
    public void cancelRowUpdates() throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().cancelRowUpdates();
    }


    /**
     * The driver remembers the cursor position, so moveToCurrentRow can later return to it.
     */
    public void moveToInsertRow() throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().moveToInsertRow();
    }


    public void moveToCurrentRow() throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().moveToCurrentRow();
    }


    /**
     * On every call, the driver's statement is wrapped in a new StatementComponent whose parent is
     * this result set. Two calls therefore never return the same object.
     */
    public Statement getStatement() throws SQLException {
        this.checkActive();
        Statement answer = this.myRawResourceComponent().getStatement();
        answer = new StatementComponent(this, answer);
        return answer;
    }


    /**
     * Blob values are wrapped with this result set as parent, so their lifetime is tracked with
     * it; SQL NULL is returned as null. Array, Ref, URL and the stream getters return whatever the
     * driver gives, with no wrapper.
     */
    public Blob getBlob(int columnIndex) throws SQLException {
        this.checkActive();
        Blob answer = this.myRawResourceComponent().getBlob(columnIndex);
        if (answer != null) {
            answer = new BlobComponent(this, answer);
        }
        return answer;
    }


    public Blob getBlob(String columnLabel) throws SQLException {
        this.checkActive();
        Blob answer = this.myRawResourceComponent().getBlob(columnLabel);
        if (answer != null) {
            answer = new BlobComponent(this, answer);
        }
        return answer;
    }


    /**
     * Clob values get the same treatment as Blob values: a non-null result is wrapped in a
     * ClobComponent whose parent is this result set, and SQL NULL stays null.
     */
    public Clob getClob(int columnIndex) throws SQLException {
        this.checkActive();
        Clob answer = this.myRawResourceComponent().getClob(columnIndex);
        if (answer != null) {
            answer = new ClobComponent(this, answer);
        }
        return answer;
    }


    public Clob getClob(String columnLabel) throws SQLException {
        this.checkActive();
        Clob answer = this.myRawResourceComponent().getClob(columnLabel);
        if (answer != null) {
            answer = new ClobComponent(this, answer);
        }
        return answer;
    }


    public Array getArray(int columnIndex) throws SQLException {
        this.checkActive();
        Array answer = this.myRawResourceComponent().getArray(columnIndex);
        return answer;
    }


    public Array getArray(String columnLabel) throws SQLException {
        this.checkActive();
        Array answer = this.myRawResourceComponent().getArray(columnLabel);
        return answer;
    }


    public void updateRef(int columnIndex, Ref value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateRef(columnIndex, value);
    }


    public void updateRef(String columnLabel, Ref value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateRef(columnLabel, value);
    }


    /**
     * The given Blob is passed on unchanged. If it is a BlobComponent, the driver receives that
     * wrapper, not the driver object inside it.
     */
    public void updateBlob(int columnIndex, Blob value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBlob(columnIndex, value);
    }


    public void updateBlob(String columnLabel, Blob value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBlob(columnLabel, value);
    }


    public void updateClob(int columnIndex, Clob value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateClob(columnIndex, value);
    }


    public void updateClob(String columnLabel, Clob value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateClob(columnLabel, value);
    }


    public void updateArray(int columnIndex, Array value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateArray(columnIndex, value);
    }


    public void updateArray(String columnLabel, Array value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateArray(columnLabel, value);
    }


    /**
     * Returns HOLD_CURSORS_OVER_COMMIT or CLOSE_CURSORS_AT_COMMIT, which tells whether a commit
     * closes the driver's cursor.
     */
    public int getHoldability() throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().getHoldability();
        return answer;
    }


    /**
     * The RowId is returned unwrapped, and its lifetime is not tracked under this result set.
     */
    public RowId getRowId(int columnIndex) throws SQLException {
        this.checkActive();
        RowId answer = this.myRawResourceComponent().getRowId(columnIndex);
        return answer;
    }


    public RowId getRowId(String columnLabel) throws SQLException {
        this.checkActive();
        RowId answer = this.myRawResourceComponent().getRowId(columnLabel);
        return answer;
    }


    public void updateRowId(int columnIndex, RowId value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateRowId(columnIndex, value);
    }


    public void updateRowId(String columnLabel, RowId value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateRowId(columnLabel, value);
    }


    /**
     * Meant for NCHAR, NVARCHAR and LONGNVARCHAR columns. SQL NULL yields null.
     */
    public String getNString(int columnIndex) throws SQLException {
        this.checkActive();
        String answer = this.myRawResourceComponent().getNString(columnIndex);
        return answer;
    }


    public String getNString(String columnLabel) throws SQLException {
        this.checkActive();
        String answer = this.myRawResourceComponent().getNString(columnLabel);
        return answer;
    }


    public void updateNString(int columnIndex, String value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateNString(columnIndex, value);
    }


    public void updateNString(String columnLabel, String value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateNString(columnLabel, value);
    }


    /**
     * Unlike getClob, the NClob is returned without a tracking wrapper, even though NClob extends
     * Clob.
     */
    public NClob getNClob(int columnIndex) throws SQLException {
        this.checkActive();
        NClob answer = this.myRawResourceComponent().getNClob(columnIndex);
        return answer;
    }


    public NClob getNClob(String columnLabel) throws SQLException {
        this.checkActive();
        NClob answer = this.myRawResourceComponent().getNClob(columnLabel);
        return answer;
    }


    public void updateNClob(int columnIndex, NClob value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateNClob(columnIndex, value);
    }


    public void updateNClob(String columnLabel, NClob value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateNClob(columnLabel, value);
    }


    /**
     * The SQLXML object comes back unwrapped. Under JDBC, its content can be read only once.
     */
    public SQLXML getSQLXML(int columnIndex) throws SQLException {
        this.checkActive();
        SQLXML answer = this.myRawResourceComponent().getSQLXML(columnIndex);
        return answer;
    }


    public SQLXML getSQLXML(String columnLabel) throws SQLException {
        this.checkActive();
        SQLXML answer = this.myRawResourceComponent().getSQLXML(columnLabel);
        return answer;
    }


    public void updateSQLXML(int columnIndex, SQLXML value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateSQLXML(columnIndex, value);
    }


    public void updateSQLXML(String columnLabel, SQLXML value) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateSQLXML(columnLabel, value);
    }


    /**
     * The reader is returned unwrapped, like the other stream getters.
     */
    public Reader getNCharacterStream(int columnIndex) throws SQLException {
        this.checkActive();
        Reader answer = this.myRawResourceComponent().getNCharacterStream(columnIndex);
        return answer;
    }


    public Reader getNCharacterStream(String columnLabel) throws SQLException {
        this.checkActive();
        Reader answer = this.myRawResourceComponent().getNCharacterStream(columnLabel);
        return answer;
    }


    /**
     * The length counts characters the driver takes from the reader.
     */
    public void updateNCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateNCharacterStream(columnIndex, reader, length);
    }


    public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateNCharacterStream(columnLabel, reader, length);
    }


    /**
     * Without a length, the driver reads from the reader until it reaches the end.
     */
    public void updateNCharacterStream(int columnIndex, Reader reader) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateNCharacterStream(columnIndex, reader);
    }


    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateNCharacterStream(columnLabel, reader);
    }


    public void updateAsciiStream(int columnIndex, InputStream inputStream, long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateAsciiStream(columnIndex, inputStream, length);
    }


    public void updateAsciiStream(String columnLabel, InputStream inputStream, long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateAsciiStream(columnLabel, inputStream, length);
    }


    /**
     * The no-length form reads from the stream until it ends, and so do the binary and character
     * variants below.
     */
    public void updateAsciiStream(int columnIndex, InputStream inputStream) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateAsciiStream(columnIndex, inputStream);
    }


    public void updateAsciiStream(String columnLabel, InputStream inputStream) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateAsciiStream(columnLabel, inputStream);
    }


    public void updateBinaryStream(int columnIndex, InputStream inputStream, long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBinaryStream(columnIndex, inputStream, length);
    }


    public void updateBinaryStream(String columnLabel, InputStream inputStream, long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBinaryStream(columnLabel, inputStream, length);
    }


    public void updateBinaryStream(int columnIndex, InputStream inputStream) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBinaryStream(columnIndex, inputStream);
    }


    public void updateBinaryStream(String columnLabel, InputStream inputStream) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBinaryStream(columnLabel, inputStream);
    }


    public void updateCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateCharacterStream(columnIndex, reader, length);
    }


    public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateCharacterStream(columnLabel, reader, length);
    }


    public void updateCharacterStream(int columnIndex, Reader reader) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateCharacterStream(columnIndex, reader);
    }


    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateCharacterStream(columnLabel, reader);
    }


    /**
     * Under JDBC, the stream must hold exactly length bytes. A mismatch makes the driver throw
     * SQLException once the update is executed.
     */
    public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBlob(columnIndex, inputStream, length);
    }


    public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBlob(columnLabel, inputStream, length);
    }


    public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBlob(columnIndex, inputStream);
    }


    public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateBlob(columnLabel, inputStream);
    }


    /**
     * As with updateBlob, the length must match the number of characters the reader supplies.
     */
    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateClob(columnIndex, reader, length);
    }


    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateClob(columnLabel, reader, length);
    }


    public void updateClob(int columnIndex, Reader reader) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateClob(columnIndex, reader);
    }


    public void updateClob(String columnLabel, Reader reader) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateClob(columnLabel, reader);
    }


    /**
     * The NClob form follows the same length rule, for national character data.
     */
    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateNClob(columnIndex, reader, length);
    }


    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateNClob(columnLabel, reader, length);
    }


    public void updateNClob(int columnIndex, Reader reader) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateNClob(columnIndex, reader);
    }


    public void updateNClob(String columnLabel, Reader reader) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().updateNClob(columnLabel, reader);
    }


    /**
     * The driver converts the column to the requested class and throws SQLException when it does
     * not support the conversion. SQL NULL yields null.
     */
    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
        this.checkActive();
        T answer = this.myRawResourceComponent().getObject(columnIndex, type);
        return answer;
    }


    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
        this.checkActive();
        T answer = this.myRawResourceComponent().getObject(columnLabel, type);
        return answer;
    }


    /**
     * The driver object answers, so this wrapper is never what is returned. Objects obtained this
     * way bypass the active check and tracking.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        this.checkActive();
        T answer = this.myRawResourceComponent().unwrap(iface);
        return answer;
    }


    /**
     * Only the driver object is consulted. This wrapper's own type is not taken into account.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        this.checkActive();
        boolean answer = this.myRawResourceComponent().isWrapperFor(iface);
        return answer;
    }
}
