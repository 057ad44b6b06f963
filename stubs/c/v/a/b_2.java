// Stand-in for SupportSQLiteDatabase.
package c.v.a;

public interface b_2 {
}
