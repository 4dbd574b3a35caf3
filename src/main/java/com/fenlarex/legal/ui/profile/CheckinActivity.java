/*
 * Daily check-in screen organised by month. onCreate moves month to day 1 and calls
 * loadCheckinData, which requests /checkins?month=yyyy-MM through NetworkResponseCallback.
 * bindCheckinData renders that payload into the calendar grid, the streak text, the check-in
 * button and the task rows. It may reset month from the payload's own "month" value. shiftMonth
 * moves month by a number of months and reloads. Calendar cells are CheckinDay objects in the
 * adapter's list, shown 7 to a row.
 */
package com.fenlarex.legal.ui.profile;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.media.session.AppSession;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.EdgeToEdgeActivity;
import app.callback.ActionClickListener;
import app.callback.CheckinDay;
import app.callback.CheckinTask;
import app.callback.DismissClickListener;
import app.callback.LegalListAdapter;
import app.callback.NavigationClickListener;
import app.callback.NetworkResponseCallback;
import app.callback.TaggedListener;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Daily check-in: a month calendar (missed days can be made up for points), the streak, the
 * check-in button and the daily tasks.
 */
public class CheckinActivity extends EdgeToEdgeActivity {
  public final ApiClient api = new ApiClient();
  public final LegalListAdapter adapter = new LegalListAdapter(new TaggedListener(this, 0));
  // First day of the month on show
  public final Calendar month = Calendar.getInstance();
  /**
   * Set true by each loadCheckinData call.
   */
  public boolean loading;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_checkin);
    // The layout has no dedicated top bar id, so the first child of the content view is styled.
    applyWindowStyle(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), true);
    RecyclerView grid = findViewById(R.id.calendarGrid);
    // Seven columns, one for each weekday.
    grid.setLayoutManager(new GridLayoutManager(this, 7));
    grid.setAdapter(adapter);
    setClickRunnable(findViewById(R.id.topActionSpace), new CheckinTask(this, 0));
    setClickRunnable(findViewById(R.id.prevMonthButton), new CheckinTask(this, 1));
    setClickRunnable(findViewById(R.id.nextMonthButton), new CheckinTask(this, 2));
    setClickRunnable(findViewById(R.id.btnCheckin), new CheckinTask(this, 3));
    ((TextView) findViewById(R.id.userNameText)).setText(AppSession.prefs().getString("nickname", ""));
    // Day 1 must be set before loading. bindCheckinData reads the weekday of the 1st from month,
    // and adding months to a day-1 date never clamps to a shorter month's end.
    month.set(Calendar.DAY_OF_MONTH, 1);
    loadCheckinData();
  }

  public final void shiftMonth(int delta) {
    // Calendar rolls the year as needed: one month back from January gives December of the year
    // before.
    month.add(Calendar.MONTH, delta);
    loadCheckinData();
  }

  public final void loadCheckinData() {
    loading = true;
    // MONTH is 0-based, hence the +1; March (index 2) gives "-03" after the four-digit year.
    // Locale.US keeps the digits ASCII.
    String key = String.format(Locale.US, "%04d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
    api.get("/checkins?month=" + key, new NetworkResponseCallback(this, 0));
  }

  /**
   * Renders a calendar payload: month "yyyy-MM", today, checkedToday, streak, days
   * [{date, points, checked, makeup, canMakeup}] and tasks [{title, points, action, done}].
   */
  public static void bindCheckinData(CheckinActivity a, JSONObject json) {
    String monthKey = json.optString("month", "");
    // A value shorter than 7 characters, or none at all, leaves month as it was; it expects
    // "yyyy-MM".
    if (monthKey.length() >= 7) {
      // Still pinned to day 1, so the padding below stays correct.
      a.month.set(Integer.parseInt(monthKey.substring(0, 4)), Integer.parseInt(monthKey.substring(5, 7)) - 1, 1);
    }
    ((TextView) a.findViewById(R.id.calendarMonthText)).setText(a.month.get(Calendar.YEAR) + "年" + (a.month.get(Calendar.MONTH) + 1) + "月");
    ((TextView) a.findViewById(R.id.degreeText)).setText("已连续签到 " + json.optInt("streak", 0) + " 天");
    boolean checkedToday = json.optBoolean("checkedToday", false);
    TextView button = a.findViewById(R.id.btnCheckin);
    // Disabled once today is checked in, so the button cannot submit a second check-in.
    button.setEnabled(!checkedToday);
    button.setText(checkedToday ? "今日已签到" : "立即签到");
    String today = json.optString("today", "");
    ArrayList<CheckinDay> days = (ArrayList<CheckinDay>) a.adapter.items;
    days.clear();
    // Monday first: padding cells fill the week before the 1st.
    int padding = (a.month.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    for (int i = 0; i < padding; i++) {
      // Blank cells with default values only hold the grid position.
      days.add(new CheckinDay());
    }
    JSONArray list = json.optJSONArray("days");
    for (int i = 0; list != null && i < list.length(); i++) {
      JSONObject item = list.optJSONObject(i);
      if (item == null) continue;
      CheckinDay day = new CheckinDay();
      day.date = item.optString("date", "");
      // Takes characters 8 to 9 of a "yyyy-MM-dd" date, so "...-07" gives day 7; a date shorter
      // than 10 characters throws.
      day.day = Integer.parseInt(day.date.substring(8, 10));
      day.points = item.optInt("points", 0);
      day.marked = item.optBoolean("checked", false);
      // Any day not checked is drawn as inactive.
      day.inactive = !day.marked;
      day.special = day.date.equals(today);
      // A plain string comparison gives date order only because both values are zero-padded
      // "yyyy-MM-dd"; days after today are dimmed.
      day.dimmed = day.date.compareTo(today) > 0;
      day.clickable = item.optBoolean("canMakeup", false);
      // A cell shows as makeup when it can still be made up or the server says it already was.
      day.makeup = day.clickable || item.optBoolean("makeup", false);
      days.add(day);
    }
    a.adapter.notifyDataSetChanged();
    LinearLayout taskList = a.findViewById(R.id.checkinTaskList);
    taskList.removeAllViews();
    JSONArray tasks = json.optJSONArray("tasks");
    for (int i = 0; tasks != null && i < tasks.length(); i++) {
      JSONObject task = tasks.optJSONObject(i);
      if (task == null) continue;
      boolean done = task.optBoolean("done", false);
      TextView row = new TextView(a);
      // A task titled "X" worth 5 points and not done reads "X  +5 积分    去完成 >".
      row.setText(task.optString("title") + "  +" + task.optInt("points", 0) + " 积分    " + (done ? "已完成" : "去完成 >"));
      row.setTextSize(14f);
      row.setTextColor(a.getColor(done ? R.color.text_secondary : R.color.text_primary));
      int pad = Math.round(12 * a.getResources().getDisplayMetrics().density);
      row.setPadding(0, pad, 0, pad);
      // Only unfinished tasks are tappable; the listener is given that task's JSON.
      if (!done) row.setOnClickListener(new NavigationClickListener(0, a, task));
      taskList.addView(row);
    }
  }

  /**
   * Kind 1 is the reward notice, kind 2 the makeup confirmation. The secondary button only closes
   * a confirmation; elsewhere it leads to the study tab.
   */
  public final Dialog createResultDialog(int kind, String title, String message, String secondaryText, String primaryText) {
    Dialog dialog = new Dialog(this);
    dialog.setContentView(R.layout.dialog_checkin_makeup);
    // A transparent window background lets the layout's own shape and corners show.
    if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    ((TextView) dialog.findViewById(2131362140)).setText(title);
    ((TextView) dialog.findViewById(2131362139)).setText(message);
    ((TextView) dialog.findViewById(2131362133)).setText(secondaryText);
    ((TextView) dialog.findViewById(R.id.btnPrimary)).setText(primaryText);
    // The flag passed is true for every kind except 1.
    dialog.findViewById(2131362135).setOnClickListener(new ActionClickListener(this, dialog, kind != 1, 0));
    dialog.findViewById(R.id.btnPrimary).setOnClickListener(new DismissClickListener(dialog, 0));
    // This view only closes the dialog, the same as the primary button.
    dialog.findViewById(2131362131).setOnClickListener(new DismissClickListener(dialog, 0));
    return dialog;
  }
}
