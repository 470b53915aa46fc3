/*
 * Abstracts a compiled SQL statement: bind values by position, run it, and close it when done.
 */
package database;

public interface Statement {

    long executeInsert();

    void execute();

    void bindString(int location, String string);

    void bindDouble(int location, double value);

    void close();

    void bindLong(int location, long value);

    void clearBindings();

    Object getNative();
}
