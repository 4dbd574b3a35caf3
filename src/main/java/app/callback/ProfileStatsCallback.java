/*
 * Fills the profile tab's header from server replies. Kind 0 shows the avatar, name, ID, level,
 * points and the favorite, consult and check-in counts. Any other kind shows the first two
 * non-empty lines of an HTML body in the footer. Both return early when the fragment's binding is
 * null, so late replies are dropped, and errors are ignored.
 */
package app.callback;

import android.text.Html;

import com.fenlarex.legal.network.JsonObjectCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import app.home.ImageLoader;

public final class ProfileStatsCallback implements JsonObjectCallback {
  public final int kind;
  public final ProfileFragment fragment;

  public ProfileStatsCallback(ProfileFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onObject(JSONObject json) {
    ProfileFragment a = fragment;
    switch (kind) {
      case 0:
        if (a.binding == null) {
          return;
        }
        JSONObject counts = json.optJSONObject("counts");
        // Counts may sit in a nested counts object or at the top level of the reply. The fallback
        // reads them from the reply itself.
        if (counts == null) {
          counts = json;
        }
        String avatarUrl = json.optString("avatarUrl", "");
        String avatar = "null".equals(avatarUrl) ? "" : avatarUrl;
        ImageLoader.load(a.binding.avatarImage, avatar);
        // 资料接口没返回昵称时显示默认值。
        a.binding.nameText.setText(json.optString("nickname", "法小助用户"));

        // User ID: derived from userId or id
        long userId = json.optLong("userId", json.optLong("id", 0));
        // userId is used first, then id. A positive value is zero-padded to seven digits, so 42
        // shows as F0000042, and zero or a missing value shows "--".
        a.binding.titleText.setText("ID: " + (userId > 0 ? String.format(Locale.US, "F%07d", userId) : "--"));

        int points = json.optInt("pointsBalance", 0);
        // A level in the reply wins. Otherwise levelForPoints derives it from the balance.
        int level = json.has("level") ? json.optInt("level", ProfileFragment.levelForPoints(a, points)) : ProfileFragment.levelForPoints(a, points);
        // Without levelTitle, the title follows the thresholds 2000, 1000, 500 and 100. For
        // example, 750 points gives 进阶 and 99 gives 新手.
        String title = json.optString(
            "levelTitle",
            points >= 2000
                ? "专家"
                : points >= 1000
                ? "达人"
                : points >= 500 ? "进阶" : points >= 100 ? "入门" : "新手");
        a.binding.levelText.setText("Lv." + level + " " + title);
        a.binding.lastText.setText(String.valueOf(points));
        a.binding.subtitleText.setText(String.valueOf(counts.optInt("favoriteCount", 0)));
        a.binding.statusText.setText(String.valueOf(counts.optInt("consultCount", 0)));
        // 连续签到天数。
        int checkinStreak = json.optInt("checkinStreak", 0);
        a.binding.valueText.setText(String.valueOf(checkinStreak));
        break;
      default:
        if (a.binding == null) {
          return;
        }
        // Legacy HTML mode renders block breaks as newlines, which the split below depends on. The
        // trim check drops blank lines left by paragraph breaks.
        String raw = Html.fromHtml(json.optString("body", ""), Html.FROM_HTML_MODE_LEGACY).toString();
        // 取正文中前两条非空文本作为提示。
        ArrayList<String> lines = new ArrayList<>();
        for (String line : raw.split("\\n")) {
          String t = line.trim();
          if (!t.isEmpty()) {
            lines.add(t);
          }
        }
        if (!lines.isEmpty()) {
          a.binding.footerText.setText(lines.get(0));
        }
        if (lines.size() > 1) {
          a.binding.footerLabel.setText(lines.get(1));
        }
        break;
    }
  }

  @Override
  public final void onError(String message) {
    int field = this.kind;
  }
}
