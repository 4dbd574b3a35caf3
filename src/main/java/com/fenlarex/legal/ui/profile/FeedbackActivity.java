/*
 * Builds the feedback form and keeps its state in fields: the chosen category, a 1–5 star rating,
 * the picked screenshot URIs with their upload results, and a count of uploads in progress.
 * onCreate registers a multi-select content picker and attaches listeners that carry this activity
 * plus an index and a mode. It then draws every part once from the starting values. Each refresh
 * or rebuild method redraws one part purely from those fields, so any code that changes a field
 * must call the matching method afterwards. readUriBytes reads a picked image fully into memory.
 */
package com.fenlarex.legal.ui.profile;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.base.EdgeToEdgeActivity;
import app.callback.DispatchingTextWatcher;
import app.callback.FeedbackActionListener;
import app.callback.FeedbackItemClickListener;
import app.callback.TaggedListener;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Feedback form: category, star rating, description, contact and up to 4 screenshots, which are
 * uploaded as soon as they are picked.
 */
public class FeedbackActivity extends EdgeToEdgeActivity {
  public final ApiClient api = new ApiClient();
  public ActivityResultLauncher<String> imagePicker;
  /**
   * Images in pick order. The size of this list drives both the grid and the four-image cap, and
   * each thumbnail's delete listener holds its index into this list.
   */
  public final ArrayList<Uri> imageUris = new ArrayList<>();
  // Uploaded URLs, index-aligned with imageUris; "" while an upload is pending
  public final ArrayList<String> pendingUris = new ArrayList<>();
  /**
   * Number of screenshot uploads under way. Above zero, the submit label shows it: 2 gives
   * "截图上传中（2）".
   */
  public int uploadCount;
  public EditText contentInput;
  public EditText contactInput;
  public TextView hintLabel;
  /**
   * Order matters: tab i in categoryLayout is matched to entry i here by refreshCategoryTabs. The
   * first entry is the default category.
   */
  public final String[] categoryNames = {"功能建议", "内容纠错", "使用问题", "其他"};
  public String selectedCategory = categoryNames[0];
  /**
   * Stars 1 through rating are drawn filled, so the default of 5 lights every star.
   */
  public int rating = 5;
  private LinearLayout categoryLayout;
  private LinearLayout imageGrid;
  private View addImageTile;
  private TextView submitLabel;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback);
    applyWindowStyle(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), true);
    // GetMultipleContents returns all chosen URIs in one list, which goes to the TaggedListener
    // with tag 1.
    imagePicker = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new TaggedListener(this, 1));
    contactInput = findViewById(2131362457);
    contentInput = findViewById(2131362458);
    hintLabel = findViewById(2131362461);
    categoryLayout = findViewById(2131362460);
    imageGrid = findViewById(2131362467);
    submitLabel = findViewById(2131362468);
    addImageTile = findViewById(2131362469);
    contentInput.addTextChangedListener(new DispatchingTextWatcher(this, 0));
    findViewById(2131362456).setOnClickListener(new FeedbackActionListener(this, 1));
    findViewById(2131362459).setOnClickListener(new FeedbackActionListener(this, 2));
    addImageTile.setOnClickListener(new FeedbackActionListener(this, 0));
    findViewById(2131362481).setOnClickListener(new FeedbackActionListener(this, 3));
    // Tabs are created in array order, so child i of categoryLayout always pairs with
    // categoryNames[i]. Each tab's listener gets its index and mode 1.
    for (int i = 0; i < categoryNames.length; i++) {
      TextView tab = new TextView(this);
      tab.setText(categoryNames[i]);
      tab.setTextSize(13f);
      tab.setGravity(Gravity.CENTER);
      tab.setPadding(dp(12), dp(6), dp(12), dp(6));
      tab.setOnClickListener(new FeedbackItemClickListener(this, i, 1));
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      lp.setMarginEnd(dp(8));
      categoryLayout.addView(tab, lp);
    }
    // The five star views are looked up at hintLabel's ID plus the star number. Each star's
    // listener gets that number (1–5) and mode 2.
    for (int star = 1; star <= 5; star++) {
      findViewById(2131362461 + star).setOnClickListener(new FeedbackItemClickListener(this, star, 2));
    }
    // Draws every part once from the starting field values, since no change has happened yet to
    // trigger a redraw.
    refreshCategoryTabs();
    refreshRatingStars();
    rebuildImageGrid();
    updateSubmitLabel();
  }

  public final void refreshCategoryTabs() {
    for (int i = 0; i < categoryLayout.getChildCount(); i++) {
      TextView tab = (TextView) categoryLayout.getChildAt(i);
      // The selection is matched by text, so a selectedCategory that is not in categoryNames
      // leaves every tab unselected.
      boolean selected = categoryNames[i].equals(selectedCategory);
      tab.setBackgroundResource(selected ? R.drawable.bg_category_selected : R.drawable.bg_input_soft);
      tab.setTextColor(getColor(selected ? R.color.text_on_primary : R.color.text_primary));
    }
  }

  public final void refreshRatingStars() {
    for (int star = 1; star <= 5; star++) {
      ((ImageView) findViewById(2131362461 + star)).setImageResource(star <= rating ? R.drawable.ic_star_filled : R.drawable.ic_star_empty);
    }
  }

  /** One thumbnail with a delete mark per picked image; the add tile hides at 4 images. */
  public final void rebuildImageGrid() {
    // The grid is rebuilt from scratch, so the index each delete mark captures always matches the
    // current list position.
    imageGrid.removeAllViews();
    for (int i = 0; i < imageUris.size(); i++) {
      FrameLayout cell = new FrameLayout(this);
      ImageView thumb = new ImageView(this);
      thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
      thumb.setImageURI(imageUris.get(i));
      cell.addView(thumb, new FrameLayout.LayoutParams(dp(72), dp(72)));
      TextView delete = new TextView(this);
      delete.setText("×");
      delete.setTextColor(getColor(R.color.text_on_primary));
      delete.setBackgroundColor(0x88000000);
      delete.setPadding(dp(6), 0, dp(6), 0);
      // The delete mark carries position i with mode 0. After any removal the grid must be
      // rebuilt, or later marks would point at shifted entries.
      delete.setOnClickListener(new FeedbackItemClickListener(this, i, 0));
      cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(72), dp(72));
      lp.setMarginEnd(dp(8));
      imageGrid.addView(cell, lp);
    }
    // More images can be added only while fewer than 4 are picked. At 4 the add tile is GONE, so
    // it takes no space in the row.
    addImageTile.setVisibility(imageUris.size() < 4 ? View.VISIBLE : View.GONE);
  }

  public final void updateSubmitLabel() {
    // With 0 uploads pending, the label shows the plain submit text.
    submitLabel.setText(uploadCount > 0 ? "截图上传中（" + uploadCount + "）" : "提交反馈");
  }

  /**
   * Copies the stream into memory 8 KB at a time until read returns -1. Try-with-resources closes
   * the stream even when a read throws.
   */
  public final byte[] readUriBytes(Uri uri) throws Exception {
    try (InputStream in = getContentResolver().openInputStream(uri)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) != -1; ) {
        out.write(buf, 0, n);
      }
      return out.toByteArray();
    }
  }

  private int dp(int value) {
    // Converts dp to whole pixels by rounding: at density 2.75, 12 dp gives 33 px.
    return Math.round(value * getResources().getDisplayMetrics().density);
  }
}
