/*
 * A single-method interface, so Java callers can pass a lambda for onDate.
 */
package callbacks;

public interface DateCallback {
    /** day is the day's name, date is dd/MM/yyyy. */
    void onDate(String day, String date);
}
