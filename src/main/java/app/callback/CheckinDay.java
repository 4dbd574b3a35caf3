package app.callback;

/**
 * One cell of the check-in calendar. A day of 0 is a padding cell before the first of the month.
 */
public final class CheckinDay {
  /**
   * Empty until set; DialogRequestCallback shows it in the makeup success toast.
   */
  public String date = "";
  public int day;
  public int points;
  // Not checked in (missed, today before check-in, or future)
  public boolean inactive;
  // Today
  public boolean special;
  // A future day
  public boolean dimmed;
  // Made up, or missed and still open to a makeup
  public boolean makeup;
  // Opens the makeup dialog
  public boolean clickable;
  // Checked in
  public boolean marked;
}
